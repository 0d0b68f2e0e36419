/*
 * Drives the library screens under Robolectric. Helpers make songs and saved folders, tap views
 * and run the main looper, lay out a RecyclerView to read its rows, and check which activity
 * starts next. Each test builds data through DBHelper, opens a screen and acts as a user would,
 * then checks both what the screen shows and what DBHelper and QueueLab hold. The tests cover
 * folder navigation, folder creation, the folder screen's play, delete, add, order, shuffle and
 * clear actions, folder deletion, download playback and DBHelper's storage rules.
 */
package brabetro.androidmusic.leisurestream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import brabetro.androidmusic.leisurestream.activity.FolderActivity;
import brabetro.androidmusic.leisurestream.activity.MainActivity;
import brabetro.androidmusic.leisurestream.activity.ManageListActivity;
import brabetro.androidmusic.leisurestream.activity.NewArtistListActivity;
import brabetro.androidmusic.leisurestream.activity.TopListActivity;
import brabetro.androidmusic.leisurestream.database.local.DBHelper;
import brabetro.androidmusic.leisurestream.database.local.bean.Folder;
import brabetro.androidmusic.leisurestream.download.DownloadActivity;
import brabetro.androidmusic.leisurestream.module.MusicBean;
import brabetro.androidmusic.leisurestream.player.QueueLab;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /**
     * Makes a song with only an id and the title "Song <id>", which is the text the list rows
     * show.
     */
    public static MusicBean song(String id) {
        MusicBean bean = new MusicBean();
        bean.setId(id);
        bean.setTitle("Song " + id);
        return bean;
    }

    /**
     * Saves the folder at once, so it already exists when a screen is set up and reads the folder
     * list.
     */
    public static Folder folder(String name, String type, String dbType) {
        Folder folder = new Folder();
        folder.setFolder_name(name);
        folder.setFolder_type(type);
        folder.setDb_type(dbType);
        DBHelper.createUserFolder(folder);
        return folder;
    }

    /**
     * Runs everything posted to the main looper, such as work that a click or a dialog queues for
     * later.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and lets the main thread run, as a user's tap does. */
    public static void tap(View view) {
        // performClick fires the view's listeners, and idle then runs any main-thread work they
        // post before the test asserts.
        view.performClick();
        idle();
    }

    public static List<String> rows(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // The measure and the tall layout make the RecyclerView bind its rows as children; without
        // them it has none. A 1000 by 5000 pixel layout fits the few rows these tests use.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row layout in these lists shows its title in type_iv, so this returns the
            // titles in display order.
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.type_iv)).getText().toString());
        }
        return titles;
    }

    public static Intent next(Activity activity, Class<?> screen) {
        // Takes the next started activity intent and checks its target class, so each call
        // consumes one launch.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void libraryRowsOpenTheirScreensAndFoldersOpenByType() {
        // Folder type and db type decide which screen a row opens: a user folder opens
        // FolderActivity, "artist" opens NewArtistListActivity and "playlist" opens
        // TopListActivity, as the taps below expect.
        folder("Mine", "FOLDER_TYPE_USER", null);
        folder("An artist", "FOLDER_TYPE_PLAYLIST", "artist");
        folder("A playlist", "FOLDER_TYPE_PLAYLIST", "playlist");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        tap(main.findViewById(R.id.rl_recently));
        assertEquals("History", next(main, FolderActivity.class).<Folder>getParcelableExtra("FOLDER_NAME").getFolder_name());
        tap(main.findViewById(R.id.rl_my_favorite));
        assertEquals("Favorite", next(main, FolderActivity.class).<Folder>getParcelableExtra("FOLDER_NAME").getFolder_name());
        tap(main.findViewById(R.id.download));
        next(main, DownloadActivity.class);
        tap(main.findViewById(R.id.btn_edit));
        next(main, ManageListActivity.class);

        RecyclerView list = main.findViewById(R.id.rv_playlist);
        // The rows keep the order in which the folders were created.
        assertEquals(List.of("Mine", "An artist", "A playlist"), rows(main, R.id.rv_playlist));
        tap(list.getChildAt(0));
        next(main, FolderActivity.class);
        tap(list.getChildAt(1));
        next(main, NewArtistListActivity.class);
        tap(list.getChildAt(2));
        next(main, TopListActivity.class);
    }

    @Test
    public void createFolderSavesANamedFolderOnly() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        tap(main.findViewById(R.id.rl_create_folder));
        // Confirming with an empty name saves nothing.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_now));
        // getFoldersToManage counts only user-made folders; the last test shows that History and
        // Favorite are left out.
        assertEquals(0, DBHelper.getFoldersToManage().size());

        tap(main.findViewById(R.id.rl_create_folder));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit)).setText("Road trip");
        tap(dialog.findViewById(R.id.btn_now));
        // The named folder is now the only row in the main screen's list.
        assertEquals(List.of("Road trip"), rows(main, R.id.rv_playlist));
    }

    @Test
    public void folderScreenPlaysShufflesDeletesAddsAndClears() {
        Folder mine = folder("Mine", "FOLDER_TYPE_USER", null);
        for (String id : new String[]{"a", "b", "c"}) DBHelper.addVideoToFolder(mine, song(id));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        tap(((RecyclerView) main.findViewById(R.id.rv_playlist)).getChildAt(0));
        ActivityController<FolderActivity> controller = Robolectric.buildActivity(FolderActivity.class, next(main, FolderActivity.class)).setup();
        FolderActivity screen = controller.get();
        // The rows list the newest song first: adding a, b and c gives c, b, a.
        assertEquals(List.of("Song c", "Song b", "Song a"), rows(screen, R.id.rv_content));

        RecyclerView list = screen.findViewById(R.id.rv_content);
        // Reads the title before deleting, because the row at position 1 holds another song
        // afterwards.
        String middle = ((TextView) list.getChildAt(1).findViewById(R.id.type_iv)).getText().toString();
        tap(list.getChildAt(1).findViewById(R.id.more));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_delete));
        assertEquals(2, DBHelper.getVideoByFolder(mine).size());
        assertTrue(!rows(screen, R.id.rv_content).contains(middle));

        tap(list.getChildAt(0).findViewById(R.id.more));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_add_playlist));
        AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
        pick.getListView().performItemClick(null, 0, 0);
        // Picking item 0 in the picker puts the song into Favorite.
        assertEquals(1, DBHelper.getVideoByFolder(DBHelper.getFavoriteFolder()).size());

        // After b is deleted the rows are c and then a, so position 1 is a.
        tap(list.getChildAt(1));
        assertEquals("a", QueueLab.getQueueLab().getCurrentMusic().getId());
        // The started service receives the song under "music", which is YTService's extra key.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("a", play.<MusicBean>getParcelableExtra("music").getId());
        screen = controller.recreate().get(); // as on rotation: the menu reaches the restored list
        shadowOf(screen).clickMenuItem(R.id.action_order);
        // Play in order makes the first row, c, current, with a next.
        assertEquals("c", QueueLab.getQueueLab().getCurrentMusic().getId());
        assertEquals("a", QueueLab.getQueueLab().next().getId());
        shadowOf(screen).clickMenuItem(R.id.action_shuffle_2);
        // Shuffle may start with either remaining song.
        assertTrue(List.of("a", "c").contains(QueueLab.getQueueLab().getCurrentMusic().getId()));

        shadowOf(screen).clickMenuItem(R.id.action_clear);
        assertEquals(0, DBHelper.getVideoByFolder(mine).size());
        // Clear empties both the saved folder and the list on screen.
        assertEquals(List.of(), rows(screen, R.id.rv_content));
    }

    @Test
    public void editDeletesAFolderWithItsSongsAfterAsking() {
        Folder gone = folder("Gone", "FOLDER_TYPE_USER", null);
        folder("Kept", "FOLDER_TYPE_USER", null);
        DBHelper.addVideoToFolder(gone, song("a"));
        ManageListActivity screen = Robolectric.setupActivity(ManageListActivity.class);
        ListView list = screen.findViewById(R.id.list);
        // Taps Gone, the first folder, and then confirms the dialog.
        list.performItemClick(null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any main-thread work that the confirm button left queued.
        idle();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Kept", list.getAdapter().getItem(0));
        // Deleting a folder removes its songs as well.
        assertEquals(0, DBHelper.getVideoByFolder(gone).size());
    }

    @Test
    public void downloadsListsTheFilesAndPlaysOne() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(dir, "song.mp3");
        assertTrue(file.createNewFile());
        // Registers the empty file with ShadowMediaPlayer as 1000 ms of media, ready with no
        // delay, so preparing and playing it succeeds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        final List<MediaPlayer> players = new ArrayList<>();
        // Collects each MediaPlayer as it is created, so the test can check the one the screen
        // starts.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        DownloadActivity screen = Robolectric.setupActivity(DownloadActivity.class);
        ListView list = screen.findViewById(R.id.list);
        assertEquals("song.mp3", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        assertTrue(players.get(0).isPlaying());
    }

    @Test
    public void dbKeepsASongOncePerFolderAndHistoryAndFavoritesApart() {
        Folder history = DBHelper.getHistoryFolder();
        // History is created only once: a second call returns the same folder.
        assertEquals(history.getId(), DBHelper.getHistoryFolder().getId());
        DBHelper.getFavoriteFolder();
        assertEquals(0, DBHelper.getFoldersToManage().size());

        DBHelper.addVideoToFolder(history, song("a"));
        DBHelper.addVideoToFolder(history, song("b"));
        // Adding a again keeps a single copy, and a is then the first song returned.
        DBHelper.addVideoToFolder(history, song("a"));
        List<MusicBean> songs = DBHelper.getVideoByFolder(history);
        assertEquals(2, songs.size());
        assertEquals("a", songs.get(0).getId());

        Folder mine = folder("Mine", "FOLDER_TYPE_USER", null);
        DBHelper.addVideoToFolder(mine, song("a"));
        DBHelper.deleteFolder(mine);
        // Deleting a folder removes only its own songs; the same song id in History stays.
        assertEquals(0, DBHelper.getVideoByFolder(mine).size());
        assertEquals(2, DBHelper.getVideoByFolder(history).size());
    }
}
