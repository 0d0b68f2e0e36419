package brabetro.androidmusic.leisurestream.util;

import java.util.Locale;

public class CountryUtil {
    /**
     * The English name of an ISO country code ("US" gives "United States"); an unknown code comes
     * back as it is.
     */
    public static String getCountryNameByCode(String code) {
        return new Locale("", code).getDisplayCountry(Locale.ENGLISH);
    }
}
