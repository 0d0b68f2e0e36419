// Stand-in for the AdMob native ad (an ad service that is not rebuilt here): no ad network, so
// every load reports failed() and nothing is shown.
package brabetro.androidmusic.leisurestream.admediation;

import android.content.Context;
import android.widget.LinearLayout;

public class AdmobNative {
    public void load(Context context, String adUnitId, LinearLayout container, int layoutId, AmListener listener) {
        listener.failed();
    }
}
