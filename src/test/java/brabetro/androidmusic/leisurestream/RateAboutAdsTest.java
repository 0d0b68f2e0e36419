/*
 * Robolectric tests of the rate dialog, the about screen, the library with the ad flag set, and
 * the up button on several screens. Results are read back from the "super_sp" preferences and from
 * the intents, dialogs and finishing state that Robolectric records.
 */
package brabetro.androidmusic.leisurestream;

import static brabetro.androidmusic.leisurestream.LibraryTest.rows;
import static brabetro.androidmusic.leisurestream.LibraryTest.song;
import static brabetro.androidmusic.leisurestream.LibraryTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import brabetro.androidmusic.leisurestream.activity.AboutusActivity;
import brabetro.androidmusic.leisurestream.activity.FolderActivity;
import brabetro.androidmusic.leisurestream.activity.GenresAllActivity;
import brabetro.androidmusic.leisurestream.activity.MainActivity;
import brabetro.androidmusic.leisurestream.activity.ManageListActivity;
import brabetro.androidmusic.leisurestream.activity.TopListActivity;
import brabetro.androidmusic.leisurestream.database.local.DBHelper;
import brabetro.androidmusic.leisurestream.download.DownloadActivity;
import brabetro.androidmusic.leisurestream.module.PlaylistBean;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RateAboutAdsTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Mode 0 is MODE_PRIVATE, and the name must match the file the app writes; otherwise the
     * user_rate_status check reads the default false.
     */
    SharedPreferences prefs() {
        return app.getSharedPreferences("super_sp", 0);
    }

    /**
     * Each call clicks the rate menu item again and taps the given ids in order. The dialog is
     * returned even after a tap has dismissed it, so callers can check isShowing.
     */
    Dialog openRate(MainActivity main, int... taps) {
        shadowOf(main).clickMenuItem(R.id.action_rate);
        LibraryTest.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int id : taps) tap(dialog.findViewById(id));
        return dialog;
    }

    @Test
    public void rateShowsEachStarThenGoesToTheStoreOrFeedbackAndAboutShowsTheVersion() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // One star alone, with no button tapped, fills the result text with the one-star string in
        // the purple colour.
        TextView result = openRate(main, R.id.rate_star1).findViewById(R.id.rate_result_text);
        assertEquals(app.getString(R.string.rate_result_1), result.getText().toString());
        assertEquals(app.getColor(R.color.purple_ea4335), result.getCurrentTextColor());

        // Three stars then "now": the dialog must close, the rated flag must be stored, and an
        // activity must be started whose data ends in "?id=" plus the package name.
        Dialog dialog = openRate(main, R.id.rate_star3, R.id.btn_now);
        assertFalse(dialog.isShowing());
        assertTrue(prefs().getBoolean("user_rate_status", false));
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("?id=" + app.getPackageName()));

        // Tapping "now" without choosing a star must leave a MaterialDialog with five items as the
        // latest dialog.
        openRate(main, R.id.btn_now);
        assertEquals(5, ((MaterialDialog) ShadowDialog.getLatestDialog()).getItems().size());
        assertFalse(openRate(main, R.id.btn_later).isShowing());

        shadowOf(main).clickMenuItem(R.id.action_about);
        Activity about = Robolectric.buildActivity(AboutusActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("V1.0.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
    }

    @Test
    public void withAdsOnTheLibraryAndAFolderStillWork() {
        // commit() writes synchronously, so the flag is stored before MainActivity is created. The
        // ad stubs report every load as failed, and the folder must still list its song.
        prefs().edit().putBoolean("is_from_facebook", true).commit();
        DBHelper.addVideoToFolder(DBHelper.getFavoriteFolder(), song("a"));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        tap(main.findViewById(R.id.rl_my_favorite));
        Activity screen = Robolectric.buildActivity(FolderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(List.of("Song a"), rows(screen, R.id.rv_content));
    }

    @Test
    public void upClosesEveryScreenThatShowsIt() throws Exception {
        // Both actionStart calls only record intents on the application's shadow, and the first
        // two getNextStartedActivity calls take them back in the same order.
        TopListActivity.actionStart(app, new PlaylistBean());
        FolderActivity.actionStart(app, DBHelper.getFavoriteFolder());
        Intent[] screens = {shadowOf(app).getNextStartedActivity(), shadowOf(app).getNextStartedActivity(),
                new Intent(app, AboutusActivity.class), new Intent(app, ManageListActivity.class),
                new Intent(app, DownloadActivity.class), new Intent(app, GenresAllActivity.class).putExtra("type_name", "Genres")};
        for (Intent intent : screens) {
            // The class to build comes from each intent's component, so every screen receives its
            // own intent and extras.
            AppCompatActivity activity = (AppCompatActivity) Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            // Up arrives as a menu click on android.R.id.home, and the intent text is the failure
            // message, so a failing screen is named.
            shadowOf(activity).clickMenuItem(android.R.id.home);
            assertTrue(intent.toString(), activity.isFinishing());
        }
    }
}
