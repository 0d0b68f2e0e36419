/*
 * Robolectric tests of playback and the sleep timer. Playback is driven by tapping a folder row,
 * building YTService from the start that the tap recorded, and calling onVideoEnded by hand. The
 * sleep dialog starts SleepService, whose static remainingSeconds and isRunning the tests read,
 * while idleFor moves the main looper's clock.
 */
package brabetro.androidmusic.leisurestream.player;

import static brabetro.androidmusic.leisurestream.LibraryTest.folder;
import static brabetro.androidmusic.leisurestream.LibraryTest.idle;
import static brabetro.androidmusic.leisurestream.LibraryTest.song;
import static brabetro.androidmusic.leisurestream.LibraryTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import brabetro.androidmusic.leisurestream.R;
import brabetro.androidmusic.leisurestream.activity.FolderActivity;
import brabetro.androidmusic.leisurestream.activity.MainActivity;
import brabetro.androidmusic.leisurestream.database.local.DBHelper;
import brabetro.androidmusic.leisurestream.database.local.bean.Folder;
import brabetro.androidmusic.leisurestream.notification.SleepService;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * The check looks for the quoted song id inside the last page the service loaded into its
     * WebView.
     */
    static String page(YTService service) {
        return shadowOf(service.mWebView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void songsPlayFromAFolderIntoHistoryAndOnToTheNextUntilTheLast() {
        Folder mine = folder("Mine", "FOLDER_TYPE_USER", null);
        // b is added before a, yet the first row is a and playback then moves on to b, so the list
        // and the queue run in reverse order of adding.
        DBHelper.addVideoToFolder(mine, song("b"));
        DBHelper.addVideoToFolder(mine, song("a"));
        FolderActivity.actionStart(app, mine);
        FolderActivity screen = Robolectric.buildActivity(FolderActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_content);
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two calls getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        tap(list.getChildAt(0));
        // The tap only records a service start, so the service is built from that intent and given
        // onCreate and one onStartCommand (flags 0, start id 1).
        YTService service = Robolectric.buildService(YTService.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1).get();
        assertEquals("a", QueueLab.getQueueLab().getCurrentMusic().getId());
        // Index 0 of the history folder is the song that started most recently.
        assertEquals("a", DBHelper.getVideoByFolder(DBHelper.getHistoryFolder()).get(0).getId());
        assertTrue(page(service).contains("\"a\""));

        service.onVideoEnded();
        idle();
        assertEquals("b", QueueLab.getQueueLab().getCurrentMusic().getId());
        assertEquals("b", DBHelper.getVideoByFolder(DBHelper.getHistoryFolder()).get(0).getId());
        assertTrue(page(service).contains("\"b\""));
        assertFalse(shadowOf(service).isStoppedBySelf());
        // b was the last song in the queue, so its end must make the service stop itself.
        service.onVideoEnded();
        idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /** The countdown timers started since {@code before} whose threads still run. */
    static int liveTimersSince(Set<Thread> before) throws InterruptedException {
        int live = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // java.util.Timer names its thread "Timer-" plus a number by default, and threads
            // already present in the snapshot are skipped.
            if (!thread.getName().startsWith("Timer-") || before.contains(thread)) continue;
            // Waiting up to half a second lets a cancelled timer's thread exit, so only timers
            // still scheduled are counted.
            thread.join(500);
            if (thread.isAlive()) live++;
        }
        return live;
    }

    Dialog openSleepDialog(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.action_sleep);
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void sleepTimerCountsDownThenStopsThePlayerAndItself() throws InterruptedException {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Dialog dialog = openSleepDialog(main);
        assertEquals("5 minutes", ((TextView) dialog.findViewById(R.id.time_text)).getText().toString());
        // Ticking the switch starts SleepService with the shown 5 minutes as 300 seconds.
        dialog.findViewById(R.id.checkbox).performClick();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(300, start.getIntExtra("sleep_time", 0));
        ServiceController<SleepService> timer = Robolectric.buildService(SleepService.class, start).create().startCommand(0, 1);
        // One second of main-looper time takes the count from 300 to 299.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(299, SleepService.remainingSeconds);
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        Dialog again = openSleepDialog(main);
        // While the timer runs, the dialog shows the remaining time as minutes and seconds instead
        // of "5 minutes".
        assertEquals("04:59", ((TextView) again.findViewById(R.id.time_text)).getText().toString());
        // A 200 by 200 size puts x = 200 at the seek bar's right end.
        again.findViewById(R.id.seek_bar).layout(0, 0, 200, 200);
        again.findViewById(R.id.seek_bar).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 100, 0));
        assertEquals(1, liveTimersSince(before)); // a moved seek bar replaces the dialog's countdown timer

        // 299 more seconds reach the 300 set at the start, so moving the dialog's seek bar did not
        // change the running countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(299));
        assertFalse(SleepService.isRunning);
        assertTrue(shadowOf(timer.get()).isStoppedBySelf());
        assertEquals(YTService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        timer.destroy();
    }

    @Test
    public void sleepSwitchTurnedOffStopsTheTimerEarly() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Dialog dialog = openSleepDialog(main);
        dialog.findViewById(R.id.checkbox).performClick();
        ServiceController<SleepService> timer = Robolectric.buildService(SleepService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        dialog.findViewById(R.id.checkbox).performClick();
        assertEquals(SleepService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Robolectric only records the stop and does not destroy the service, so destroy is called
        // here before the static fields are checked.
        timer.destroy();
        assertFalse(SleepService.isRunning);
        assertEquals(0, SleepService.remainingSeconds);
    }

    @Test
    public void aTouchOnTheSeekBarSetsTheMinutesShown() {
        Dialog dialog = openSleepDialog(Robolectric.setupActivity(MainActivity.class));
        dialog.findViewById(R.id.seek_bar).layout(0, 0, 200, 200);
        // On the 200-wide seek bar, a press at (200, 100) must show 30 minutes, and a move to
        // (100, 200) must show 60.
        dialog.findViewById(R.id.seek_bar).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 100, 0));
        assertEquals("30 minutes", ((TextView) dialog.findViewById(R.id.time_text)).getText().toString());
        dialog.findViewById(R.id.seek_bar).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 200, 0));
        assertEquals("60 minutes", ((TextView) dialog.findViewById(R.id.time_text)).getText().toString());
    }
}
