// Part of the stand-in for the unavailable tmtemplate framework: amounts ("19,00" in the DB, "1.234,56" on screen).
package tmtemplate.tmUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import tmtemplate.Controller;

public class TmBetrag implements Cloneable {
    private static final BigDecimal HUNDERT = BigDecimal.valueOf(100);
    private final BigDecimal wert;

    public TmBetrag() {
        this(BigDecimal.ZERO);
    }

    /** v whole units. */
    public TmBetrag(long v) {
        this(BigDecimal.valueOf(v));
    }

    private TmBetrag(BigDecimal w) {
        wert = w.setScale(2, RoundingMode.HALF_UP);
    }

    /** DB text as shown; "" for empty, the input itself if it is no amount. */
    public static String dbToGui(Controller c, String db) {
        if (db == null || db.trim().isEmpty()) {
            return "";
        }
        try {
            return getDbToTmbetrag(db).getTmbetragToGui(c);
        } catch (Exception e) {
            return db;
        }
    }

    /** Parses shown text ("1.234,56", "1234,5", "19"); throws on empty or invalid text. */
    public static TmBetrag getGuiToTmbetrag(Controller c, String gui) throws Exception {
        String s = gui == null ? "" : gui.trim();
        if (!s.matches("-?(\\d{1,3}(\\.\\d{3})+|\\d+)(,\\d+)?")) {
            throw new NumberFormatException("no amount: " + gui);
        }
        return new TmBetrag(new BigDecimal(s.replace(".", "").replace(',', '.')));
    }

    /** As getGuiToTmbetrag, but 0,00 on error. */
    public static TmBetrag parseGuiToTmbetrag_OhneException(Controller c, String gui) {
        try {
            return getGuiToTmbetrag(c, gui);
        } catch (Exception e) {
            return new TmBetrag();
        }
    }

    /** Parses DB text ("19,00", "-0,5", "2"); throws on empty or invalid text. */
    public static TmBetrag getDbToTmbetrag(String db) throws Exception {
        String s = db == null ? "" : db.trim();
        if (!s.matches("-?\\d+(,\\d+)?")) {
            throw new NumberFormatException("no amount: " + db);
        }
        return new TmBetrag(new BigDecimal(s.replace(',', '.')));
    }

    public static TmBetrag parseDbToTmbetrag_OhneException(String db) {
        try {
            return getDbToTmbetrag(db);
        } catch (Exception e) {
            return new TmBetrag();
        }
    }

    /** netto * (100 + ustsatz) / 100. */
    public static TmBetrag getBrutto(TmBetrag ustsatz, TmBetrag netto) {
        return new TmBetrag(netto.wert.multiply(HUNDERT.add(ustsatz.wert)).divide(HUNDERT, 2, RoundingMode.HALF_UP));
    }

    /** brutto * 100 / (100 + ustsatz). */
    public static TmBetrag getNetto(TmBetrag ustsatz, TmBetrag brutto) {
        return new TmBetrag(brutto.wert.multiply(HUNDERT).divide(HUNDERT.add(ustsatz.wert), 2, RoundingMode.HALF_UP));
    }

    /** brutto - netto. */
    public static TmBetrag getUst(TmBetrag netto, TmBetrag brutto) {
        return brutto.minus(netto);
    }

    public String getTmbetragToGui(Controller c) {
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.GERMANY)).format(wert);
    }

    public String getTmbetragToDb() {
        return wert.toPlainString().replace('.', ',');
    }

    public TmBetrag plus(TmBetrag b) {
        return new TmBetrag(wert.add(b.wert));
    }

    public TmBetrag minus(TmBetrag b) {
        return new TmBetrag(wert.subtract(b.wert));
    }

    public TmBetrag multiplizieren(TmBetrag b) {
        return new TmBetrag(wert.multiply(b.wert));
    }

    public TmBetrag multiplizieren(long f) {
        return new TmBetrag(wert.multiply(BigDecimal.valueOf(f)));
    }

    public TmBetrag dividieren(TmBetrag b) {
        return new TmBetrag(wert.divide(b.wert, 2, RoundingMode.HALF_UP));
    }

    public TmBetrag dividieren(long d) {
        return new TmBetrag(wert.divide(BigDecimal.valueOf(d), 2, RoundingMode.HALF_UP));
    }

    public boolean istKleiner(TmBetrag b) {
        return wert.compareTo(b.wert) < 0;
    }

    public boolean istGroesse(TmBetrag b) {
        return wert.compareTo(b.wert) > 0;
    }

    public boolean istGleich(TmBetrag b) {
        return wert.compareTo(b.wert) == 0;
    }

    /** The whole units. */
    public long getEuro() {
        return wert.longValue();
    }

    public double toDouble() {
        return wert.doubleValue();
    }

    @Override
    public TmBetrag clone() {
        return new TmBetrag(wert);
    }

    @Override
    public String toString() {
        return getTmbetragToDb();
    }
}
