package brabetro.androidmusic.leisurestream.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utils {
    /**
     * The app's versionName, or "" when the package can't be read.
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
