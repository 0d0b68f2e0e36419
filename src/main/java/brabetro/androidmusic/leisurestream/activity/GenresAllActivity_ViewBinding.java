/*
 * Binds GenresAllActivity's seven views from the source view and wires the retry button to
 * onViewClicked. The wiring goes through a DebouncingOnClickListener, which filters rapid repeated
 * clicks. The button view is kept in view7f09004b so unbind can remove its listener. unbind then
 * nulls every field, and a second unbind throws.
 */
package brabetro.androidmusic.leisurestream.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brabetro.androidmusic.leisurestream.R;

public class GenresAllActivity_ViewBinding implements Unbinder {
  private GenresAllActivity target;

  private View view7f09004b;

  @UiThread
  public GenresAllActivity_ViewBinding(final GenresAllActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mNetworkError = Utils.findRequiredViewAsType(source, R.id.network_error, "field 'mNetworkError'", ImageView.class);
    target.mTextError = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mTextError'", TextView.class);
    // The button is looked up once as a plain View, because the same reference is cast for the
    // field, kept for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'mBtnRetry' and method 'onViewClicked'");
    target.mBtnRetry = Utils.castView(view, R.id.btn_retry, "field 'mBtnRetry'", Button.class);
    view7f09004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final in the constructor so that the anonymous listener can call back into the
        // activity.
        target.onViewClicked();
      }
    });
    target.mNetworkErrorLl = Utils.findRequiredViewAsType(source, R.id.network_error_ll, "field 'mNetworkErrorLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenresAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mNetworkError = null;
    target.mTextError = null;
    target.mBtnRetry = null;
    target.mNetworkErrorLl = null;

    // Clearing the listener means the button no longer holds a listener that refers to the
    // activity.
    view7f09004b.setOnClickListener(null);
    view7f09004b = null;
  }
}
