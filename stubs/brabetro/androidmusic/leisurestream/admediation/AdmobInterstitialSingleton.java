// Stand-in for the AdMob interstitial (an ad service that is not rebuilt here): no ad is ever
// loaded, so showing one does nothing.
package brabetro.androidmusic.leisurestream.admediation;

import android.content.Context;

public class AdmobInterstitialSingleton {
    private static AdmobInterstitialSingleton sInstance;

    public static synchronized AdmobInterstitialSingleton getInstance(Context context) {
        if (sInstance == null) sInstance = new AdmobInterstitialSingleton();
        return sInstance;
    }

    public void showInterstitial() {
    }
}
