/*
 * Opens the channel screen for a playlist, from either a fetched PlaylistBean or a saved Folder,
 * and swaps in a fragment that reads the playlist_video collection.
 */
package brabetro.androidmusic.leisurestream.activity;

import android.content.Context;

import androidx.fragment.app.Fragment;

import brabetro.androidmusic.leisurestream.database.local.bean.Folder;
import brabetro.androidmusic.leisurestream.fragment.SearchResultForChannel;
import brabetro.androidmusic.leisurestream.home.HomeChannel;
import brabetro.androidmusic.leisurestream.module.PlaylistBean;

/**
 * A playlist's songs, titled by the playlist; a saved playlist folder keeps the playlist's id in
 * unique_id.
 */
public class TopListActivity extends ChannelActivity {

    public static void actionStart(Context context, PlaylistBean playlistBean) {
        actionStart(context, TopListActivity.class, new HomeChannel(playlistBean.getId(), playlistBean.getTitle()));
    }

    /**
     * A saved playlist's remote id lives in unique_id, while getId is only the folder's local row
     * id.
     */
    public static void actionStart(Context context, Folder folder) {
        actionStart(context, TopListActivity.class, new HomeChannel(folder.getUnique_id(), folder.getFolder_name()));
    }

    @Override
    protected Fragment newFragment(String id) {
        return SearchResultForChannel.newInstance("playlist_video", id);
    }
}
