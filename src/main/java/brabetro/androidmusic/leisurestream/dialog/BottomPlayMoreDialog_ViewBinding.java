/*
 * Connects a BottomPlayMoreDialog to its inflated layout. The constructor looks up three required
 * LinearLayout rows and stores each in the matching dialog field. It also attaches a click
 * listener to each row that calls that row's handler on the dialog. Each row view is also kept in
 * a field here, so unbind can later detach its listener. The constructor has to run before unbind,
 * and unbind may run only once.
 */
package brabetro.androidmusic.leisurestream.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brabetro.androidmusic.leisurestream.R;

public class BottomPlayMoreDialog_ViewBinding implements Unbinder {
  private BottomPlayMoreDialog target;

  private View view2131296535;

  private View view2131296530;

  private View view2131296524;

  public BottomPlayMoreDialog_ViewBinding(final BottomPlayMoreDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, citing the description string, if the id is missing from the
    // layout, so a layout without this row cannot be bound.
    view = Utils.findRequiredView(source, R.id.ll_play_now, "field 'mLlPlayNow' and method 'onMLlPlayNowClicked'");
    target.mLlPlayNow = Utils.castView(view, R.id.ll_play_now, "field 'mLlPlayNow'", LinearLayout.class);
    view2131296535 = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so a double tap reaches
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlPlayNowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'mLlDelete' and method 'onMLlDeleteClicked'");
    target.mLlDelete = Utils.castView(view, R.id.ll_delete, "field 'mLlDelete'", LinearLayout.class);
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlDeleteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_playlist, "field 'mLlAddPlaylist' and method 'onMLlAddPlaylistClicked'");
    target.mLlAddPlaylist = Utils.castView(view, R.id.ll_add_playlist, "field 'mLlAddPlaylist'", LinearLayout.class);
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlAddPlaylistClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target and then clearing it means a second unbind call finds null and throws.
    BottomPlayMoreDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlPlayNow = null;
    target.mLlDelete = null;
    target.mLlAddPlaylist = null;

    // Removing the listeners stops the row views from holding the dialog through the anonymous
    // listener objects.
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
  }
}
