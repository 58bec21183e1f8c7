// Part of the stand-in for the unavailable tmtemplate framework: timestamps "yyyy.MM.dd HH:mm:ss".
package tmtemplate.tmUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TmTimestamp {
    public static final String FORMAT = "yyyy.MM.dd HH:mm:ss";

    private TmTimestamp() {
    }

    public static String getCurTimeStamp() {
        return new SimpleDateFormat(FORMAT).format(new Date());
    }

    /** The timestamp as a Date; new Date(0) if it is empty or invalid, never null. */
    public static Date getDateFromTimeStamp(String ts) {
        return getDateFromTimeStamp(ts, FORMAT);
    }

    public static Date getDateFromTimeStamp(String ts, String pattern) {
        Date d = parse(ts, pattern);
        return d == null ? new Date(0) : d;
    }

    /** Strict parse of the whole text with the pattern; null if it does not fit. */
    static Date parse(String s, String pattern) {
        if (s == null) {
            return null;
        }
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setLenient(false);
        ParsePosition pos = new ParsePosition(0);
        Date d = f.parse(s.trim(), pos);
        return pos.getIndex() == s.trim().length() ? d : null;
    }
}
