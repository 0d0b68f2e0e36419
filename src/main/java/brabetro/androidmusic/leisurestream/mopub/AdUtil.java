package brabetro.androidmusic.leisurestream.mopub;

import java.util.Random;

public class AdUtil {
    private static final Random RANDOM = new Random();

    /**
     * True in about percent of the calls out of 100.
     */
    public static boolean getRandomBoolean(int percent) {
        return RANDOM.nextInt(100) < percent;
    }
}
