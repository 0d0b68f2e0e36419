/*
 * Connects FolderListFragment's RecyclerView field to the rv_content view on bind and clears it on
 * unbind. findRequiredViewAsType fails if the layout lacks that view or it is not a RecyclerView,
 * and a second unbind throws IllegalStateException because target is already null.
 */
package brabetro.androidmusic.leisurestream.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brabetro.androidmusic.leisurestream.R;

public class FolderListFragment_ViewBinding implements Unbinder {
    private FolderListFragment target;

    @UiThread
    public FolderListFragment_ViewBinding(FolderListFragment target, View source) {
        this.target = target;

        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FolderListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvContent = null;
    }
}
