/*
 * Binds FolderActivity's toolbar and ad container from the source view, failing fast on a missing
 * or mistyped id. unbind clears both fields once and throws on a second call.
 */
package brabetro.androidmusic.leisurestream.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brabetro.androidmusic.leisurestream.R;

public class FolderActivity_ViewBinding implements Unbinder {
  private FolderActivity target;

  @UiThread
  public FolderActivity_ViewBinding(FolderActivity target, View source) {
    this.target = target;

    target.mGenresToolbar = Utils.findRequiredViewAsType(source, R.id.genres_toolbar, "field 'mGenresToolbar'", Toolbar.class);
    // adContainer must be a LinearLayout in the layout, because the cast type is fixed here.
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.adContainer, "field 'adContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FolderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the next unbind hit the check above.
    this.target = null;

    target.mGenresToolbar = null;
    target.adContainer = null;
  }
}
