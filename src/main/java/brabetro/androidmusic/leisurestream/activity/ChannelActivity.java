/*
 * Opens a screen showing the songs for one HomeChannel passed as a parcelable extra. actionStart
 * packs the channel into the intent, and onCreate reads it back, titles the toolbar and places the
 * fragment from newFragment in the frame layout. Subclasses can be started through the
 * package-level actionStart and override newFragment to show a different list for the same id.
 */
package brabetro.androidmusic.leisurestream.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import brabetro.androidmusic.leisurestream.R;
import brabetro.androidmusic.leisurestream.fragment.SearchResultForChannel;
import brabetro.androidmusic.leisurestream.home.HomeChannel;

public class ChannelActivity extends BaseActivity {

    @BindView(R.id.setting_toolbar)
    Toolbar mSettingToolbar;

    @BindView(R.id.frame_layout)
    FrameLayout mFragmentContainer;
    HomeChannel mHomeChannel;
    /**
     * The key under which actionStart stores the HomeChannel and onCreate reads it back; both
     * sides must use this same key.
     */
    private static String PARAM = "HomeChannel";

    public static void actionStart(Context context, HomeChannel homeChannel) {
        actionStart(context, ChannelActivity.class, homeChannel);
    }

    /**
     * Starts this screen or one built on it (artist, playlist) for the id and title in homeChannel.
     */
    static void actionStart(Context context, Class<? extends ChannelActivity> screen, HomeChannel homeChannel) {
        Intent intent = new Intent(context, screen);
        intent.putExtra(PARAM, homeChannel);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            mHomeChannel = getIntent().getParcelableExtra(PARAM);
        }

        // With no channel in the intent the screen stays empty: no title, no back icon and no
        // fragment.
        if (null != mHomeChannel) {
            mSettingToolbar.setNavigationIcon(R.drawable.ic_back);
            mSettingToolbar.setTitle(mHomeChannel.getChannelTitle());
            setSupportActionBar(mSettingToolbar);
            FragmentManager manager = getSupportFragmentManager();
            Fragment fragment = manager.findFragmentById(R.id.frame_layout);
            // After recreation the fragment manager restores the earlier fragment, so a new one is
            // added only on first creation. Without this check the list would be stacked twice in
            // the container.
            if (fragment == null) {
                manager.beginTransaction().add(R.id.frame_layout, newFragment(mHomeChannel.getChannelId())).commit();
            }
        }
    }

    /**
     * The song list for the id: a channel's songs here.
     */
    protected Fragment newFragment(String id) {
        return SearchResultForChannel.newInstance(id);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The back icon set above arrives here as android.R.id.home and closes the screen.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
