/*
 * Shows a five-star rating dialog whose layout is bound with ButterKnife when the dialog is
 * created and unbound when its view is destroyed. Tapping a star records the level in star_level
 * and redraws the stars and message through showStar. Confirming dismisses the dialog and stores
 * that the user rated. It then opens the app's store page for three or more stars, or shows a
 * multi-choice feedback list for fewer. The later button only dismisses.
 */
package brabetro.androidmusic.leisurestream.dialog;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import brabetro.androidmusic.leisurestream.R;
import brabetro.androidmusic.leisurestream.sp.SuperSp;

import java.util.ArrayList;
import java.util.List;

public class RateDialog extends DialogFragment {
  /**
   * Set in onCreateDialog and released in onDestroyView, so onCreateDialog has to have run first.
   */
  Unbinder unbinder;
  @BindView(R.id.rate_star1)
  ImageButton mRateStar1;
  @BindView(R.id.rate_star2)
  ImageButton mRateStar2;
  @BindView(R.id.rate_star3)
  ImageButton mRateStar3;
  @BindView(R.id.rate_star4)
  ImageButton mRateStar4;
  @BindView(R.id.rate_star5)
  ImageButton mRateStar5;
  @BindView(R.id.btn_later)
  Button mBtnCancel;
  @BindView(R.id.btn_now)
  Button mBtnRate;
  @BindView(R.id.rate_tip_text)
  TextView mRateTip;
  @BindView(R.id.rate_result_text)
  TextView mRateResultTip;
  @BindView(R.id.star_layout)
  LinearLayout mStarLayout;
  @BindView(R.id.rate_hand)
  ImageView mRateHand;
  @BindView(R.id.rate_hand_layout)
  LinearLayout mRateHandLayout;
  /**
   * Stays 0 until a star is tapped, then 1 to 5; confirming without tapping any star counts as
   * below three and leads to the feedback list.
   */
  int star_level;
  /**
   * Holds the chosen feedback indexes joined with no separator; for example, ticking items 0, 2
   * and 4 gives "024".
   */
  private String user_feedback;

  @OnClick({R.id.rate_star1, R.id.rate_star2,
      R.id.rate_star3, R.id.rate_star4, R.id.rate_star5, R.id.btn_later, R.id.btn_now})
  public void onViewClicked(View view) {

    // One handler serves all seven bound views and tells them apart by the clicked view's id.
    int id = view.getId();
    switch (id) {
      case R.id.rate_star1:
        star_level = 1;
        showStar(star_level);
        break;
      case R.id.rate_star2:
        star_level = 2;
        showStar(star_level);
        break;
      case R.id.rate_star3:
        star_level = 3;
        showStar(star_level);
        break;
      case R.id.rate_star4:
        star_level = 4;
        showStar(star_level);
        break;
      case R.id.rate_star5:
        star_level = 5;
        showStar(star_level);
        break;
      case R.id.btn_later:
        dismiss();
        break;
      case R.id.btn_now:
        dismiss();
        // The rated flag is stored for every level, low ones included, before the level picks the
        // next step.
        SuperSp.setUserRateStatus(getContext(), true);
        // Three is the cut-off: 3, 4 or 5 opens the store page, while 0, 1 or 2 asks for feedback
        // instead.
        if (star_level >= 3) {
          showMarket(getContext());
        } else {
          final List<String> items = new ArrayList<>();
          items.add(getString(R.string.dialog_rate_checkbox_text_1));
          items.add(getString(R.string.dialog_rate_checkbox_text_2));
          items.add(getString(R.string.dialog_rate_checkbox_text_3));
          items.add(getString(R.string.dialog_rate_checkbox_text_4));
          items.add(getString(R.string.dialog_rate_checkbox_text_5));
          // The labels go in as an array in the order added, so selection indexes 0 to 4 map to
          // checkbox texts 1 to 5.
          new MaterialDialog.Builder(getContext())
              .title(R.string.dialog_rate_checkbox_title)
              .items(items.toArray(new CharSequence[items.size()]))
              .itemsCallbackMultiChoice(null, new MaterialDialog.ListCallbackMultiChoice() {
                @Override
                public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                  // Rebuilt from scratch on each call, so clearing every tick leaves an empty
                  // string.
                  user_feedback = "";
                  StringBuilder sb = new StringBuilder();
                  for (int i = 0; i < which.length; i++) {
                    sb.append(which[i]);
                  }
                  user_feedback = sb.toString();
                  // Returning true accepts the change, so the tick the user made stays selected.
                  return true;
                }
              })
              .alwaysCallMultiChoiceCallback()
              .positiveText(R.string.dialog_rate_submit)
              .negativeText(R.string.dialog_rate_cancel)
              .onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {

                }
              })
              .show();
        }
        break;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulls the bound view fields; the unbinder throws if this runs a second time.
    unbinder.unbind();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_rate, null);
    // Binding happens here because the view lives inside the returned AlertDialog; the annotated
    // fields can be used only after this call.
    unbinder = ButterKnife.bind(this, view);
    builder.setView(view);
    AlertDialog dialog = builder.create();
    dialog.setCancelable(true);
    return dialog;
  }

  /**
   * Fills the first level stars and empties the rest, then hides the prompt and shows the result
   * text for that level. Levels 1 and 2 end in purple_ea4335, and 3 to 5 end in greed_34a853. Any
   * other level changes nothing. For example, level 3 fills stars one to three, empties four and
   * five, and shows rate_result_3.
   */
  private void showStar(int level) {

    switch (level) {
      case 1:
        mRateStar1.setImageResource(R.drawable.ic_star_24dp);
        mRateStar2.setImageResource(R.drawable.ic_star_empty_24dp);
        mRateStar3.setImageResource(R.drawable.ic_star_empty_24dp);
        mRateStar4.setImageResource(R.drawable.ic_star_empty_24dp);
        mRateStar5.setImageResource(R.drawable.ic_star_empty_24dp);
        mRateTip.setVisibility(View.GONE);
        mRateResultTip.setVisibility(View.VISIBLE);
        mRateResultTip.setText(R.string.rate_result_1);
        mRateResultTip.setTextColor(ContextCompat.getColor(getContext(), R.color.purple_ea4335));
        break;
      case 2:
        mRateStar1.setImageResource(R.drawable.ic_star_24dp);
        mRateStar2.setImageResource(R.drawable.ic_star_24dp);
        mRateStar3.setImageResource(R.drawable.ic_star_empty_24dp);
        mRateStar4.setImageResource(R.drawable.ic_star_empty_24dp);
        mRateStar5.setImageResource(R.drawable.ic_star_empty_24dp);
        mRateTip.setVisibility(View.GONE);
        mRateResultTip.setVisibility(View.VISIBLE);
        mRateResultTip.setText(R.string.rate_result_2);
        mRateResultTip.setTextColor(ContextCompat.getColor(getContext(), R.color.purple_ea4335));
        break;
      case 3:
        mRateStar1.setImageResource(R.drawable.ic_star_24dp);
        mRateStar2.setImageResource(R.drawable.ic_star_24dp);
        mRateStar3.setImageResource(R.drawable.ic_star_24dp);
        mRateStar4.setImageResource(R.drawable.ic_star_empty_24dp);
        mRateStar5.setImageResource(R.drawable.ic_star_empty_24dp);
        mRateTip.setVisibility(View.GONE);
        mRateResultTip.setVisibility(View.VISIBLE);
        mRateResultTip.setText(R.string.rate_result_3);
        mRateResultTip.setTextColor(ContextCompat.getColor(getContext(), R.color.greed_34a853));
        break;
      case 4:
        mRateStar1.setImageResource(R.drawable.ic_star_24dp);
        mRateStar2.setImageResource(R.drawable.ic_star_24dp);
        mRateStar3.setImageResource(R.drawable.ic_star_24dp);
        mRateStar4.setImageResource(R.drawable.ic_star_24dp);
        mRateStar5.setImageResource(R.drawable.ic_star_empty_24dp);
        mRateResultTip.setTextColor(ContextCompat.getColor(getContext(), R.color.purple_ea4335));

        mRateTip.setVisibility(View.GONE);
        mRateResultTip.setVisibility(View.VISIBLE);
        mRateResultTip.setText(R.string.rate_result_4);
        mRateResultTip.setTextColor(ContextCompat.getColor(getContext(), R.color.greed_34a853));
        break;
      case 5:
        mRateStar1.setImageResource(R.drawable.ic_star_24dp);
        mRateStar2.setImageResource(R.drawable.ic_star_24dp);
        mRateStar3.setImageResource(R.drawable.ic_star_24dp);
        mRateStar4.setImageResource(R.drawable.ic_star_24dp);
        mRateStar5.setImageResource(R.drawable.ic_star_24dp);
        mRateTip.setVisibility(View.GONE);
        mRateResultTip.setVisibility(View.VISIBLE);
        mRateResultTip.setText(R.string.rate_result_5);
        mRateResultTip.setTextColor(ContextCompat.getColor(getContext(), R.color.greed_34a853));
        break;
      default:
        break;
    }

  }

  /**
   * show market
   */
  public static void showMarket(Context context) {
    // A null context, such as getContext on a detached fragment, makes this call do nothing.
    if (context == null) {
      return;
    }
    String packageName = context.getPackageName();
    try {
      // getLaunchIntentForPackage returns null when the store app is not installed; setComponent
      // then throws, and the catch opens the web page instead.
      Intent intent = context
          .getPackageManager()
          .getLaunchIntentForPackage("com.android.vending");
      ComponentName comp =
          new ComponentName(
              "com.android.vending",
              "com.google.android.finsky.activities.LaunchUrlHandlerActivity");

      intent.setComponent(comp);
      intent.setData(Uri.parse("market://details?id=" + packageName));
      context.startActivity(intent);
    } catch (Exception e) {
      context.startActivity(
          new Intent(
              Intent.ACTION_VIEW,
              Uri.parse(
                  "https://play.google.com/store/apps/details?id=" + packageName)));
    }
  }
}
