/*
 * Robolectric tests of the screens that list playlists and songs fetched through the Firestore
 * stub. Each test writes a JSON database, keyed by collection path, to one cache file and names it
 * in the system property "firestore.json", which the stub Query reads afresh on every get().
 * Screens are reached as the app reaches them, from a main-menu item or an actionStart call, and
 * the recorded intent is then built into the activity. assertSongsPlay is shared by the playlist,
 * artist and channel screens, which all expect the same two songs.
 */
package brabetro.androidmusic.leisurestream;

import static brabetro.androidmusic.leisurestream.LibraryTest.idle;
import static brabetro.androidmusic.leisurestream.LibraryTest.next;
import static brabetro.androidmusic.leisurestream.LibraryTest.rows;
import static brabetro.androidmusic.leisurestream.LibraryTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import brabetro.androidmusic.leisurestream.activity.ChannelActivity;
import brabetro.androidmusic.leisurestream.activity.GenresAllActivity;
import brabetro.androidmusic.leisurestream.activity.MainActivity;
import brabetro.androidmusic.leisurestream.activity.NewArtistListActivity;
import brabetro.androidmusic.leisurestream.activity.TopListActivity;
import brabetro.androidmusic.leisurestream.home.HomeChannel;
import brabetro.androidmusic.leisurestream.module.ArtistBean;
import brabetro.androidmusic.leisurestream.module.MusicBean;
import brabetro.androidmusic.leisurestream.player.QueueLab;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
    final File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "firestore.json");

    @After
    public void noDatabase() {
        // With the property gone, the stub Query skips the file and returns an empty result, so a
        // test that never calls write starts with no database even if an earlier test left the
        // file behind.
        System.clearProperty("firestore.json");
    }

    /**
     * The file is written before the property names it, and the stub rereads it on each query, so
     * a write made while a screen is open is seen at that screen's next fetch.
     */
    void write(String json) throws Exception {
        Files.write(file.toPath(), json.getBytes());
        System.setProperty("firestore.json", file.getPath());
    }

    /**
     * The stub DocumentSnapshot fills bean fields by key name, so doc("p7", "t007") gives
     * {"id":"p7","title":"t007","thumbnail":"p7.png"}.
     */
    static JSONObject doc(String id, String title) throws Exception {
        return new JSONObject().put("id", id).put("title", title).put("thumbnail", id + ".png");
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * The menu item only records an intent on MainActivity's shadow, and that intent, with its
     * extras, is used to build GenresAllActivity, which both the genres and the top items are
     * expected to open.
     */
    static GenresAllActivity openFromMenu(int item) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(main).clickMenuItem(item);
        return open(GenresAllActivity.class, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void genresShowsTheFirstHundredPlaylistsByTitleInThreeColumns() throws Exception {
        JSONArray playlists = new JSONArray();
        // 101 playlists are stored in reverse, t100 first. Zero padding keeps string order equal
        // to number order, which the stub's string comparison needs, and the grid must hold 100 of
        // the 101, starting at t000.
        for (int i = 100; i >= 0; i--) playlists.put(doc("p" + i, String.format("t%03d", i)));
        write(new JSONObject().put("music_db_201905/genres/playlist_list", playlists).toString());
        GenresAllActivity screen = openFromMenu(R.id.action_genres);
        RecyclerView grid = screen.findViewById(R.id.recycler_view);
        assertEquals(100, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(List.of("t000", "t001", "t002"), rows(screen, R.id.recycler_view).subList(0, 3));
    }

    @Test
    public void topWorldShowsCountryNamesInTwoColumns() throws Exception {
        // The expected rows are not the stored titles: the screen turns the ids "all" and "us"
        // into display names and puts Global first although it was stored second.
        write(new JSONObject().put("music_db_201905/country_topvideo/playlist_list",
                new JSONArray().put(doc("us", "US")).put(doc("all", "GLOBAL"))).toString());
        GenresAllActivity screen = openFromMenu(R.id.action_top);
        assertEquals("Top Charts", ((Toolbar) screen.findViewById(R.id.tool_bar)).getTitle().toString());
        assertEquals(2, ((GridLayoutManager) ((RecyclerView) screen.findViewById(R.id.recycler_view)).getLayoutManager()).getSpanCount());
        assertEquals(List.of("Global", "United States"), rows(screen, R.id.recycler_view));
    }

    @Test
    public void aBrokenDatabaseShowsTheRetryBlock() throws Exception {
        // Unparseable text makes the stub's JSONObject constructor throw, so get() returns a
        // failed task and the screen must swap its spinner for the retry block.
        write("{not json");
        GenresAllActivity screen = openFromMenu(R.id.action_genres);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.network_error_ll).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void retryLoadsThePlaylistsAndOneOpensWithItsSongs() throws Exception {
        // Nothing is written yet, so the query returns an empty result, and the error block is
        // expected for that as well.
        GenresAllActivity screen = openFromMenu(R.id.action_genres);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.network_error_ll).getVisibility());
        write(new JSONObject().put("music_db_201905/genres/playlist_list", new JSONArray().put(doc("rock", "Rock")))
                .put("music_db_201905/playlist_video/rock", new JSONArray().put(doc("s1", "One")).put(doc("s2", "Two")))
                .toString());
        tap(screen.findViewById(R.id.btn_retry));
        assertEquals(View.GONE, screen.findViewById(R.id.network_error_ll).getVisibility());
        assertEquals(List.of("Rock"), rows(screen, R.id.recycler_view));

        tap(((RecyclerView) screen.findViewById(R.id.recycler_view)).getChildAt(0));
        TopListActivity playlist = open(TopListActivity.class, next(screen, TopListActivity.class));
        assertEquals("Rock", ((Toolbar) playlist.findViewById(R.id.setting_toolbar)).getTitle().toString());
        assertSongsPlay(playlist);
    }

    @Test
    public void artistAndChannelScreensListTheChannelsSongs() throws Exception {
        write(new JSONObject().put("music_db_201905/channel_video/ch1",
                new JSONArray().put(doc("s1", "One")).put(doc("s2", "Two"))).toString());
        ArtistBean artist = new ArtistBean();
        artist.setId("ch1");
        artist.setTitle("An artist");
        NewArtistListActivity.actionStart(artist, RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewArtistListActivity screen = open(NewArtistListActivity.class, intent);
        assertEquals("An artist", ((Toolbar) screen.findViewById(R.id.setting_toolbar)).getTitle().toString());
        assertSongsPlay(screen);

        // The channel reuses the id ch1, so it lists the same channel_video/ch1 songs as the
        // artist screen.
        ChannelActivity.actionStart(RuntimeEnvironment.getApplication(), new HomeChannel("ch1", "A channel"));
        assertSongsPlay(open(ChannelActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
    }

    /** The screen lists "One" and "Two"; a tap plays, and "more" offers no delete. */
    static void assertSongsPlay(Activity screen) {
        assertEquals(List.of("One", "Two"), rows(screen, R.id.rv_content));
        RecyclerView list = screen.findViewById(R.id.rv_content);
        tap(list.getChildAt(1));
        assertEquals("s2", QueueLab.getQueueLab().getCurrentMusic().getId());
        // getNextStartedService takes the oldest start not yet taken, so when this runs twice in
        // one test, the second call reads the start made by its own tap.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("s2", play.<MusicBean>getParcelableExtra("music").getId());
        tap(list.getChildAt(0).findViewById(R.id.more));
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.ll_delete).getVisibility());
    }
}
