/*
 * Lists the songs of one local folder. The Folder arrives as a parcelable extra, its songs are
 * fetched through DBHelper.getVideoByFolder and handed to a FolderListFragment, and the toolbar
 * menu forwards shuffle, in-order play and clear to that fragment. mFolderListFragment is shared
 * between onCreate and the menu handler, so it must point to whichever fragment is in the
 * container. A native ad is loaded into adContainer only when SuperSp.isFromFacebook returns true.
 */
package brabetro.androidmusic.leisurestream.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import brabetro.androidmusic.leisurestream.R;
import brabetro.androidmusic.leisurestream.admediation.AdmobConfig;
import brabetro.androidmusic.leisurestream.admediation.AdmobNativeBanner;
import brabetro.androidmusic.leisurestream.admediation.AmListener;
import brabetro.androidmusic.leisurestream.database.local.DBHelper;
import brabetro.androidmusic.leisurestream.database.local.bean.Folder;
import brabetro.androidmusic.leisurestream.fragment.FolderListFragment;
import brabetro.androidmusic.leisurestream.module.MusicBean;
import brabetro.androidmusic.leisurestream.sp.SuperSp;

import java.util.ArrayList;
import java.util.List;

public class FolderActivity extends BaseActivity {
    /**
     * Set in onCreate either to the newly added fragment or to the restored one. It stays null
     * when onCreate skips the intent branch, which is why the menu cases check it.
     */
    FolderListFragment mFolderListFragment;
    List<MusicBean> mDataList;
    Folder mFolder;
    @BindView(R.id.genres_toolbar)
    Toolbar mGenresToolbar;
    @BindView(R.id.adContainer)
    LinearLayout adContainer;
    /**
     * Stores the folder under "FOLDER_NAME", the key onCreate reads back.
     */
    public static void actionStart(Context context, Folder folder) {
        Intent intent = new Intent(context, FolderActivity.class);
        intent.putExtra("FOLDER_NAME", folder);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            mFolder = getIntent().getParcelableExtra("FOLDER_NAME");
            mDataList = DBHelper.getVideoByFolder(mFolder);
            setSupportActionBar(mGenresToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // The folder named History gets the localized history string as its title; every other
            // folder shows its stored name as is.
            if ("History".equals(mFolder.getFolder_name())) {
                mGenresToolbar.setTitle(getString(R.string.history));

            } else {
                mGenresToolbar.setTitle(mFolder.getFolder_name());
            }
            FragmentManager manager = getSupportFragmentManager();
            Fragment fragment = manager.findFragmentById(R.id.frame_layout);
            if (fragment == null) {
                // The songs are copied into a new ArrayList before they go to the fragment, so the
                // fragment receives its own list object rather than mDataList itself.
                mFolderListFragment = FolderListFragment.newInstance(new ArrayList<>(mDataList), mFolder);
                // commitAllowingStateLoss lets the add go through even if the activity state was
                // already saved, at the cost that the add may be missing after a restore.
                manager.beginTransaction().add(R.id.frame_layout, mFolderListFragment).commitAllowingStateLoss();
            } else {
                // After recreation the restored fragment is the one the menu acts on.
                mFolderListFragment = (FolderListFragment) fragment;
            }

        }
        if (SuperSp.isFromFacebook(getApplicationContext())) {
            loadAd();
        }
    }
    private void loadAd() {
        // The listener's callbacks are empty, so a failed, closed or successful ad changes nothing
        // on this screen.
        new AdmobNativeBanner().load(this, AdmobConfig.AD_NATIVE_SPLASH, adContainer,new AmListener(){
            @Override
            public void failed() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void success() {

            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_ar_folder, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_shuffle_2:
                // mFolderListFragment is the added or the restored fragment; menu actions act on it.
                if (mFolderListFragment != null) {
                    mFolderListFragment.playAllMusicShuffle();
                }
                break;
            case R.id.action_order:
                if (mFolderListFragment != null) {
                    mFolderListFragment.playAllMusicOrder();
                }
                break;
            case R.id.action_clear:
                if (mFolderListFragment != null) {
                    mFolderListFragment.cleanAllItem();
                }
                break;
            // The up arrow enabled in onCreate arrives as android.R.id.home and closes the screen.
            case android.R.id.home:
                finish();
                break;
        }
        // Every item, handled or not, still falls through to the superclass handler.
        return super.onOptionsItemSelected(menuItem);
    }
}
