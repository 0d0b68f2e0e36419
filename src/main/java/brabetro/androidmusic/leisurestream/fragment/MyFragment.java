/*
 * Shows the user's library screen: fixed entries for recent history, favorites and downloads, plus
 * a list of folders read from the database. onCreateView binds the views, registers with EventBus
 * and, only when SuperSp.isFromFacebook reports true, loads a native ad into mLlSignin. onResume
 * rebuilds the folder list each time the fragment returns to the foreground, so folders changed on
 * other screens appear on return. Clicks go through ButterKnife bindings to the annotated methods,
 * which open activities or the create-folder dialog.
 */
package brabetro.androidmusic.leisurestream.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import brabetro.androidmusic.leisurestream.R;
import brabetro.androidmusic.leisurestream.activity.FolderActivity;
import brabetro.androidmusic.leisurestream.activity.ManageListActivity;
import brabetro.androidmusic.leisurestream.activity.NewArtistListActivity;
import brabetro.androidmusic.leisurestream.activity.TopListActivity;
import brabetro.androidmusic.leisurestream.adapter.FolderAdapter;
import brabetro.androidmusic.leisurestream.admediation.AdmobConfig;
import brabetro.androidmusic.leisurestream.admediation.AdmobNative;
import brabetro.androidmusic.leisurestream.admediation.AmListener;
import brabetro.androidmusic.leisurestream.app.AppContext;
import brabetro.androidmusic.leisurestream.bus.FBEvent;
import brabetro.androidmusic.leisurestream.database.local.DBHelper;
import brabetro.androidmusic.leisurestream.database.local.bean.Folder;
import brabetro.androidmusic.leisurestream.dialog.CreateFolderDialog;
import brabetro.androidmusic.leisurestream.dialog.IDialogInterface;
import brabetro.androidmusic.leisurestream.download.DownloadActivity;
import brabetro.androidmusic.leisurestream.module.ArtistBean;
import brabetro.androidmusic.leisurestream.sp.SuperSp;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends Fragment {

    @BindView(R.id.rl_recently)
    RelativeLayout mRlRecently;

    @BindView(R.id.rl_my_favorite)
    RelativeLayout mRlMyFavorite;

    @BindView(R.id.download)
    RelativeLayout mDownload;

    @BindView(R.id.rv_playlist)
    RecyclerView mRvPlaylist;

    @BindView(R.id.rl_create_folder)
    RelativeLayout mRlCreateFolder;

    @BindView(R.id.btn_edit)
    TextView mBtnEdit;

    @BindView(R.id.ll_signIn)
    LinearLayout mLlSignin;

    FolderAdapter mFolderAdapter;

    List<Folder> mFolderList;

    AdmobNative mAdmobNative;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.playlist_fragment, container, false);
        ButterKnife.bind(this, view);
        // This pairs with the unregister in onDestroyView, so the subscription lasts as long as
        // this view does; any exception from unregister is only printed.
        EventBus.getDefault().register(this);

        if (SuperSp.isFromFacebook(AppContext.getAppContext()) ){
            loadAdS();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadAdS() {
        mAdmobNative = new AdmobNative();
        mAdmobNative.load(getContext(), AdmobConfig.AD_NATIVE_SPLASH, mLlSignin, R.layout.ad_native_background_xl, new AmListener() {
            @Override
            public void success() {
                // The callback can arrive after the fragment is detached, so the container is
                // shown only while the fragment is still added.
                if (isAdded())
                    mLlSignin.setVisibility(View.VISIBLE);
            }

            @Override
            public void failed() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAllData();
    }

    void loadAllData() {
        // Each call builds a fresh list and adapter, both from onResume and after a folder is
        // created, and replaces the previous adapter instead of updating it.
        mFolderList = DBHelper.getFoldersToManage();
        mFolderAdapter = new FolderAdapter(getContext(), mFolderList
                , mRvPlaylist, new FolderAdapter.IFolderListener() {
            @Override
            public void onFolderItemClick(Folder folder) {

                // The order of these checks matters: an artist entry opens the artist screen even
                // if its folder type would also match, user folders open FolderActivity, and every
                // other folder opens TopListActivity. Putting the literal first keeps a null type
                // from throwing.
                if ("artist".equals(folder.getDb_type())) {
                    // The artist screen takes an ArtistBean, so one is built from the folder's
                    // name, unique id and thumbnail.
                    ArtistBean artistBean = new ArtistBean();
                    artistBean.setTitle(folder.getFolder_name());
                    artistBean.setId(folder.getUnique_id());
                    artistBean.setThumbnail(folder.getThumbnail());
                    NewArtistListActivity.actionStart(artistBean, getContext());
                } else if ("FOLDER_TYPE_USER".equals(folder.getFolder_type())) {
                    FolderActivity.actionStart(getContext(), folder);
                }else {
                    TopListActivity.actionStart(getContext(), folder);
                }
            }
        });

        mRvPlaylist.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvPlaylist.setAdapter(mFolderAdapter);
    }


    @OnClick(R.id.download)
    public void onDownload() {
        startActivity(new Intent(getActivity(), DownloadActivity.class));
    }

    @OnClick(R.id.btn_edit)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), ManageListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_recently)
    void OnRecently() {
        // History and favorites are fixed folders fetched from DBHelper at click time and shown in
        // the same FolderActivity as user folders.
        FolderActivity.actionStart(getContext(), DBHelper.getHistoryFolder());
    }

    @OnClick(R.id.rl_my_favorite)
    void OnMyFavorite() {
        FolderActivity.actionStart(getContext(), DBHelper.getFavoriteFolder());
    }

    @OnClick(R.id.rl_create_folder)
    void onCreateFolder() {
        CreateFolderDialog.createAddDialog(getActivity(),
                new IDialogInterface() {
                    @Override
                    public void OnPositiveClick() {
                        // Only a confirmed create reloads the list so the new folder appears;
                        // cancelling leaves the list as it is.
                        loadAllData();
                    }

                    @Override
                    public void OnNegativeClick() {

                    }
                }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void countryNotice(FBEvent event) {

    }

}
