/*
 * Connects an AboutusActivity to its layout. The constructor fills the three annotated view fields
 * from the source view, and fails if any id is absent or has the wrong type. unbind clears the
 * fields again, so the activity no longer holds the views.
 */
package brabetro.androidmusic.leisurestream.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brabetro.androidmusic.leisurestream.R;

public class AboutusActivity_ViewBinding implements Unbinder {
  private AboutusActivity target;

  @UiThread
  public AboutusActivity_ViewBinding(AboutusActivity target, View source) {
    this.target = target;

    target.mAboutToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mAboutToolbar'", Toolbar.class);
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersion'", TextView.class);
    target.mLlProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'mLlProgress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutusActivity target = this.target;
    // A second unbind is an error, not a no-op: target is nulled on the first call, so this check
    // catches any repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAboutToolbar = null;
    target.mVersion = null;
    target.mLlProgress = null;
  }
}
