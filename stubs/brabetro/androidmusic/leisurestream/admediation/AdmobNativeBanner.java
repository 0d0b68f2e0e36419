// Stand-in for the AdMob native banner (an ad service that is not rebuilt here): no ad network,
// so every load reports failed() and nothing is shown.
package brabetro.androidmusic.leisurestream.admediation;

import android.app.Activity;
import android.widget.LinearLayout;

public class AdmobNativeBanner {
    public void load(Activity activity, String adUnitId, LinearLayout container, AmListener listener) {
        listener.failed();
    }
}
