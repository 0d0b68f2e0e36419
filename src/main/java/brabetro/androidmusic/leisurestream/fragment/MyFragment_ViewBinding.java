/*
 * Wires MyFragment's annotated fields and click handlers to views in its inflated layout, and
 * undoes that on unbind. The constructor looks up each view by id and stores it in the fragment
 * field. For each clickable view it attaches a DebouncingOnClickListener that forwards to the
 * matching fragment method. It also keeps its own reference to each clickable view, so unbind can
 * still detach the listeners after the fragment's fields have been nulled.
 */
package brabetro.androidmusic.leisurestream.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brabetro.androidmusic.leisurestream.R;

public class MyFragment_ViewBinding implements Unbinder {
    private MyFragment target;

    /**
     * One field per clickable view; the two views bound without a click handler, the playlist list
     * and the ad container, have no field here.
     */
    private View view7f0901bd;
    private View view7f0901ba;
    private View view7f0901b4;
    private View view7f0901b3;
    private View view7f090041;

    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout, and castView then checks
        // the type, so a layout change that drops or retypes one of these views fails at bind time
        // rather than at first use.
        view = Utils.findRequiredView(source, R.id.rl_recently, "field 'mRlRecently' and method 'OnRecently'");
        target.mRlRecently = Utils.castView(view, R.id.rl_recently, "field 'mRlRecently'", RelativeLayout.class);
        view7f0901bd = view;
        // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a double
        // tap opens the target screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnRecently();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_favorite, "field 'mRlMyFavorite' and method 'OnMyFavorite'");
        target.mRlMyFavorite = Utils.castView(view, R.id.rl_my_favorite, "field 'mRlMyFavorite'", RelativeLayout.class);
        view7f0901ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnMyFavorite();
            }
        });
        view = Utils.findRequiredView(source, R.id.download, "field 'mDownload' and method 'onDownload'");
        target.mDownload = Utils.castView(view, R.id.download, "field 'mDownload'", RelativeLayout.class);
        view7f0901b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDownload();
            }
        });
        target.mRvPlaylist = Utils.findRequiredViewAsType(source, R.id.rv_playlist, "field 'mRvPlaylist'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_create_folder, "field 'mRlCreateFolder' and method 'onCreateFolder'");
        target.mRlCreateFolder = Utils.castView(view, R.id.rl_create_folder, "field 'mRlCreateFolder'", RelativeLayout.class);
        view7f0901b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCreateFolder();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit, "field 'mBtnEdit' and method 'onViewClicked'");
        target.mBtnEdit = Utils.castView(view, R.id.btn_edit, "field 'mBtnEdit'", TextView.class);
        view7f090041 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mLlSignin = Utils.findRequiredViewAsType(source, R.id.ll_signIn, "field 'mLlSignin'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        // Nulling target first makes a second unbind throw here instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlRecently = null;
        target.mRlMyFavorite = null;
        target.mDownload = null;
        target.mRvPlaylist = null;
        target.mRlCreateFolder = null;
        target.mBtnEdit = null;
        target.mLlSignin = null;

        // Listeners are removed through the stored views because the fragment's own fields were
        // already nulled above; dropping the references afterwards means this binding no longer
        // holds the views.
        view7f0901bd.setOnClickListener(null);
        view7f0901bd = null;
        view7f0901ba.setOnClickListener(null);
        view7f0901ba = null;
        view7f0901b4.setOnClickListener(null);
        view7f0901b4 = null;
        view7f0901b3.setOnClickListener(null);
        view7f0901b3 = null;
        view7f090041.setOnClickListener(null);
        view7f090041 = null;
    }
}
