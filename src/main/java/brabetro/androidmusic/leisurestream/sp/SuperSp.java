package brabetro.androidmusic.leisurestream.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences.
 */
public class SuperSp {
    private static final String NAME = "super_sp";
    private static final String USER_RATE_STATUS = "user_rate_status";
    private static final String IS_FROM_FACEBOOK = "is_from_facebook";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void setUserRateStatus(Context context, boolean rated) {
        sp(context).edit().putBoolean(USER_RATE_STATUS, rated).apply();
    }

    /**
     * Ads are shown only to users who came from Facebook; false unless the preference is set.
     */
    public static boolean isFromFacebook(Context context) {
        return sp(context).getBoolean(IS_FROM_FACEBOOK, false);
    }
}
