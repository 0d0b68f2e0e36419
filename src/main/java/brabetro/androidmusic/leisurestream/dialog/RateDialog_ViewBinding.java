/*
 * Connects a RateDialog to its inflated layout. The constructor finds twelve required views by id
 * and stores each in the matching dialog field. Clicks on the five stars and the two buttons all
 * go to the single onViewClicked handler, which receives the clicked view. Those seven clickable
 * views are also kept in fields here so unbind can remove their listeners, while the other five
 * are only looked up and cast. unbind clears every field and may run only once.
 */
package brabetro.androidmusic.leisurestream.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brabetro.androidmusic.leisurestream.R;

public class RateDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the bindings as released.
   */
  private RateDialog target;

  /**
   * Each of the seven view fields holds one clickable view only so unbind can reach it; all are
   * written once in the constructor.
   */
  private View view2131296674;

  private View view2131296675;

  private View view2131296676;

  private View view2131296677;

  private View view2131296678;

  private View view2131296318;

  private View view2131296330;

  public RateDialog_ViewBinding(final RateDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing and castView throws if the view has another
    // type, so the layout and the field types must agree.
    view = Utils.findRequiredView(source, R.id.rate_star1, "field 'mRateStar1' and method 'onViewClicked'");
    target.mRateStar1 = Utils.castView(view, R.id.rate_star1, "field 'mRateStar1'", ImageButton.class);
    view2131296674 = view;
    // Debouncing turns two quick taps into one call, so the rate button cannot dismiss and launch
    // twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onViewClicked tells the seven sources apart by its
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_star2, "field 'mRateStar2' and method 'onViewClicked'");
    target.mRateStar2 = Utils.castView(view, R.id.rate_star2, "field 'mRateStar2'", ImageButton.class);
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_star3, "field 'mRateStar3' and method 'onViewClicked'");
    target.mRateStar3 = Utils.castView(view, R.id.rate_star3, "field 'mRateStar3'", ImageButton.class);
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_star4, "field 'mRateStar4' and method 'onViewClicked'");
    target.mRateStar4 = Utils.castView(view, R.id.rate_star4, "field 'mRateStar4'", ImageButton.class);
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_star5, "field 'mRateStar5' and method 'onViewClicked'");
    target.mRateStar5 = Utils.castView(view, R.id.rate_star5, "field 'mRateStar5'", ImageButton.class);
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_later, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_later, "field 'mBtnCancel'", Button.class);
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_now, "field 'mBtnRate' and method 'onViewClicked'");
    target.mBtnRate = Utils.castView(view, R.id.btn_now, "field 'mBtnRate'", Button.class);
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views get no listener, so findRequiredViewAsType does the lookup and cast in one
    // step and nothing is kept for unbind.
    target.mRateTip = Utils.findRequiredViewAsType(source, R.id.rate_tip_text, "field 'mRateTip'", TextView.class);
    target.mRateResultTip = Utils.findRequiredViewAsType(source, R.id.rate_result_text, "field 'mRateResultTip'", TextView.class);
    target.mStarLayout = Utils.findRequiredViewAsType(source, R.id.star_layout, "field 'mStarLayout'", LinearLayout.class);
    target.mRateHand = Utils.findRequiredViewAsType(source, R.id.rate_hand, "field 'mRateHand'", ImageView.class);
    target.mRateHandLayout = Utils.findRequiredViewAsType(source, R.id.rate_hand_layout, "field 'mRateHandLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RateDialog target = this.target;
    // Because target is cleared right after being read, a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the dialog's view fields are null, so its click handlers and showStar must not run
    // after onDestroyView.
    target.mRateStar1 = null;
    target.mRateStar2 = null;
    target.mRateStar3 = null;
    target.mRateStar4 = null;
    target.mRateStar5 = null;
    target.mBtnCancel = null;
    target.mBtnRate = null;
    target.mRateTip = null;
    target.mRateResultTip = null;
    target.mStarLayout = null;
    target.mRateHand = null;
    target.mRateHandLayout = null;

    // Removing each listener drops the reference to the dialog that the view held through it.
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
  }
}
