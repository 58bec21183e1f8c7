// Part of the stand-in for the unavailable tmtemplate framework: a view of one table's rows in a variant's order.
package tmtemplate.databox;

import java.math.BigDecimal;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import tmtemplate.data.TabellenSortierungen;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.tmUtils.TmDatum;

public class DataboxTabelle {
    private static final Collator COLLATOR = Collator.getInstance();
    private final List<DataboxZeile> zeilen;
    private final TabellenSortierungen sortierungen;
    private final int nr;
    private final int variante;

    /** zeilen is the live row list of table nr, shared by all variants. */
    public DataboxTabelle(List<DataboxZeile> zeilen, TabellenSortierungen sortierungen, int nr, int variante) {
        this.zeilen = zeilen;
        this.sortierungen = sortierungen;
        this.nr = nr;
        this.variante = variante;
    }

    /** A fresh copy of the rows (the row objects are shared), sorted by the variant's sort definition if any. */
    public List<DataboxZeile> getZeilen() {
        List<DataboxZeile> res = new ArrayList<>(zeilen);
        TabellenSortierung s = sortierungen.getTabellenSortierungNachTabNr(nr, variante);
        if (s != null && s.getFelder() != null) {
            Comparator<DataboxZeile> cmp = (a, b) -> 0;
            for (TabellenSortierungsFeld f : s.getFelder()) {
                cmp = cmp.thenComparing((a, b) -> vergleiche(a.get(f.getFeld()), b.get(f.getFeld()), f.getTyp()));
            }
            res.sort(s.isAufsteigend() ? cmp : cmp.reversed());
        }
        return res;
    }

    public List<DataboxZeile> getZeilenForUpdate() {
        return getZeilen();
    }

    /** The first row whose field equals wert exactly, or null. */
    public DataboxZeile suchen(int feld, String wert) {
        for (DataboxZeile z : new ArrayList<>(zeilen)) {
            if (z.get(feld).equals(wert)) {
                return z;
            }
        }
        return null;
    }

    /** The row with that id, or null (also for text that is no number). */
    public DataboxZeile getObjById(String id) {
        int i;
        try {
            i = Integer.parseInt(id.trim());
        } catch (RuntimeException e) {
            return null;
        }
        for (DataboxZeile z : new ArrayList<>(zeilen)) {
            if (z.getId() == i) {
                return z;
            }
        }
        return null;
    }

    /**
     * Compares two field values by column type: 3 DB dates, 6 numbers, 7 DB amounts by value (empty or unreadable
     * values first); timestamps (1, 2) as text, which sorts them in time; 0 and 5 as text in the locale's order.
     */
    public static int vergleiche(String a, String b, int typ) {
        if (typ == 3) {
            Date da = TmDatum.dbToDate(a);
            Date db = TmDatum.dbToDate(b);
            return da == null || db == null ? Boolean.compare(da != null, db != null) : da.compareTo(db);
        }
        if (typ == 6 || typ == 7) {
            BigDecimal na = zahl(a);
            BigDecimal nb = zahl(b);
            return na == null || nb == null ? Boolean.compare(na != null, nb != null) : na.compareTo(nb);
        }
        if (typ == 1 || typ == 2) {
            return a.compareTo(b);
        }
        synchronized (COLLATOR) {
            return COLLATOR.compare(a, b);
        }
    }

    private static BigDecimal zahl(String s) {
        try {
            return new BigDecimal(s.trim().replace(".", "").replace(',', '.'));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
