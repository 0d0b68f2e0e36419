/*
 * A single shared string constant that ad code refers to by name.
 */
package brabetro.androidmusic.leisurestream.admediation;

/**
 * Ad unit ids.
 */
public class AdmobConfig {
    public static final String AD_NATIVE_SPLASH = "native_splash";
}
