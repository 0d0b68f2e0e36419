/*
 * Defers a subclass's data loading until the fragment is both shown to the user and past
 * onActivityCreated, then calls fetchData once. setUserVisibleHint and onActivityCreated each
 * record one condition and call prepareFetchData, so whichever arrives second triggers the load,
 * in either order.
 */
package brabetro.androidmusic.leisurestream.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    protected boolean isViewInitiated;
    protected boolean isVisibleToUser;
    protected boolean isDataInitiated;

    /**
     * 当显示/隐藏Fragment时会回调
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    /**
     * 当activity创建完成后会回调这个方法
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    public boolean prepareFetchData() {
       return prepareFetchData(false);
    }

    /**
     * 只有当fragment显示中且视图已创建，才会加载数据
     */
    public boolean prepareFetchData(boolean forceUpdate) {
        // forceUpdate bypasses only the already-loaded flag; a hidden fragment or one with no view
        // still skips the fetch and returns false.
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            fetchData();
            isDataInitiated = true;
            return true;
        }
        return false;
    }

    public abstract void fetchData();

}
