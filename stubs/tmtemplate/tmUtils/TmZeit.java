// Part of the stand-in for the unavailable tmtemplate framework: time of day from a timestamp.
package tmtemplate.tmUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TmZeit {
    private TmZeit() {
    }

    /** The time of the timestamp in the given pattern; "" if ts is empty or no timestamp. */
    public static String getGuiZeitAusTS(String pattern, String ts) {
        Date d = TmTimestamp.parse(ts, TmTimestamp.FORMAT);
        return d == null ? "" : new SimpleDateFormat(pattern).format(d);
    }
}
