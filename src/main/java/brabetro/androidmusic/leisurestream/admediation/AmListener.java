package brabetro.androidmusic.leisurestream.admediation;

/**
 * What an ad load reports back.
 */
public interface AmListener {
    void success();

    void failed();

    void onAdClosed();
}
