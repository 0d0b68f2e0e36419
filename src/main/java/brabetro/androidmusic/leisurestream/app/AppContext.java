package brabetro.androidmusic.leisurestream.app;

import android.app.Application;
import android.content.Context;

/**
 * The application; hands its context to code that has none of its own (the database, preferences).
 */
public class AppContext extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return sContext;
    }
}
