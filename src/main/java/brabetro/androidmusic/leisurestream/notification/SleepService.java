/*
 * Counts down on the main thread and stops YTService and then itself when the count reaches zero.
 * Each start replaces any countdown already running. onDestroy resets the shared static fields, so
 * a stopped service reads as not running with 0 seconds left.
 */
package brabetro.androidmusic.leisurestream.notification;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import brabetro.androidmusic.leisurestream.player.YTService;

/**
 * Sleep timer: counts the "sleep_time" extra (seconds) down once a second, then stops the player
 * and itself. isRunning and remainingSeconds tell SleepDialog where it stands.
 */
public class SleepService extends Service {
    public static boolean isRunning;
    public static int remainingSeconds;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Decrements before the check, so a sleep_time of 1, or 0 from a missing extra, ends
            // on the first tick, one second after the start.
            remainingSeconds--;
            if (remainingSeconds > 0) {
                mHandler.postDelayed(this, 1000);
                return;
            }
            remainingSeconds = 0;
            isRunning = false;
            stopService(new Intent(SleepService.this, YTService.class));
            stopSelf();
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Drops any pending tick, so a restart never runs two countdowns at once.
        mHandler.removeCallbacks(mTick);
        remainingSeconds = intent.getIntExtra("sleep_time", 0);
        isRunning = true;
        mHandler.postDelayed(mTick, 1000);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mTick);
        isRunning = false;
        remainingSeconds = 0;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
