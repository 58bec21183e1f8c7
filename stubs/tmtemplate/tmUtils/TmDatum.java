// Part of the stand-in for the unavailable tmtemplate framework: dates ("dd.MM.yyyy" in the DB and on screen).
package tmtemplate.tmUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import tmtemplate.Controller;

/** Months are 0-based (Calendar.MONTH), as the index of the month combo. */
public class TmDatum {
    public static final String FORMAT = "dd.MM.yyyy";

    private TmDatum() {
    }

    private static Locale locale(Controller c) {
        return Locale.forLanguageTag(c.getLang());
    }

    private static Calendar cal(Date d) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        return cal;
    }

    private static String format(Date d) {
        return new SimpleDateFormat(FORMAT).format(d);
    }

    /** A new date moved by amount units of the Calendar field; d is not changed. */
    public static Date getDatum_Plus(Date d, int calendarField, int amount) {
        Calendar cal = cal(d);
        cal.add(calendarField, amount);
        return cal.getTime();
    }

    /** Today at 00:00:00.000. */
    public static Date getCurDatum() {
        Calendar cal = cal(new Date());
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    public static String getCurDatum(Controller c) {
        return format(new Date());
    }

    public static String dateToDb(Date d) {
        return d == null ? "" : format(d);
    }

    /** The DB date at 00:00; null if empty or invalid. */
    public static Date dbToDate(String db) {
        return TmTimestamp.parse(db, FORMAT);
    }

    /** DB date as shown; "" for empty, the input itself if it is no date. */
    public static String dbToGui(Controller c, String db) {
        if (db == null || db.trim().isEmpty()) {
            return "";
        }
        Date d = dbToDate(db);
        return d == null ? db : format(d);
    }

    /** Shown date to DB; "" for empty or invalid input. */
    public static String guiToDb_onheNull(Controller c, String gui) {
        Date d = dbToDate(gui);
        return d == null ? "" : format(d);
    }

    /** The date part of a timestamp as shown; "" if ts is no timestamp. */
    public static String getGuiDatumAusTS(Controller c, String ts) {
        Date d = TmTimestamp.parse(ts, TmTimestamp.FORMAT);
        return d == null ? "" : format(d);
    }

    public static String getYYYY_ausDate(Date d) {
        return String.valueOf(cal(d).get(Calendar.YEAR));
    }

    public static int getMM_int_ausDate(Date d) {
        return cal(d).get(Calendar.MONTH);
    }

    public static String getMM_ausDate(Date d) {
        return String.valueOf(getMM_int_ausDate(d));
    }

    public static int getDD_int_ausDate(Date d) {
        return cal(d).get(Calendar.DAY_OF_MONTH);
    }

    public static String getdd_ausDate(Date d) {
        return String.valueOf(getDD_int_ausDate(d));
    }

    /** Two-digit hour, as the visit columns 36-41 store it. */
    public static String getHH_ausDate(Date d) {
        return new SimpleDateFormat("HH").format(d);
    }

    public static String getMIN_ausDate(Date d) {
        return String.valueOf(cal(d).get(Calendar.MINUTE));
    }

    /** Monday = 1 ... Sunday = 7. */
    public static int getWochentag_int_ausDate(Date d) {
        return (cal(d).get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
    }

    public static String getWochentagKurz_ausDate(Controller c, Date d) {
        return new SimpleDateFormat("EE", locale(c)).format(d);
    }

    public static String getMonat_Jahr_ausDate(Controller c, Date d) {
        return new SimpleDateFormat("LLLL yyyy", locale(c)).format(d);
    }

    /** s("kw") and the ISO calendar week. */
    public static String getKw(Controller c, Date d) {
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setMinimalDaysInFirstWeek(4);
        cal.setTime(d);
        return c.s("kw") + " " + cal.get(Calendar.WEEK_OF_YEAR);
    }

    public static String toDatumAusgeschrieben(Controller c, Date d) {
        return new SimpleDateFormat("EEEE, d. MMMM yyyy", locale(c)).format(d);
    }

    /** The date at 00:00 (mm 0-based); null if invalid. */
    public static Date getDateFrom_String(String dd, String mm, String yyyy) {
        return getDateFrom_String(dd, mm, yyyy, "0", "0");
    }

    public static Date getDateFrom_String(String dd, String mm, String yyyy, String hh, String min) {
        try {
            Calendar cal = Calendar.getInstance();
            cal.clear();
            cal.setLenient(false);
            cal.set(Integer.parseInt(yyyy.trim()), Integer.parseInt(mm.trim()), Integer.parseInt(dd.trim()),
                    Integer.parseInt(hh.trim()), Integer.parseInt(min.trim()), 0);
            return cal.getTime();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
