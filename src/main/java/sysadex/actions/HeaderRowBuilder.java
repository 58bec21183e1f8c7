package sysadex.actions;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmDatum;
import sysadex.summary.CellRange;
import sysadex.summary.Entry;

/**
 * Erzeugt die Datums- und Stundenkoepfe des Tagesablaufplans. Jede Spalte hat
 * drei Kopfzellen und danach vier Zellen je Stunde.
 *
 */
public final class HeaderRowBuilder {

    /**
     * Used only to get the written-out date text.
     */
    private Controller controller;

    /**
     * erzeugt einen Builder fuer Kopfzeilen
     * @param controller Hauptcontroller
     */
    public HeaderRowBuilder(Controller controller) {
        this.controller = controller;
    }

    /**
     * erzeugt die Datumszeile
     * @param _this Zellbereiche
     * @param _item neue Spalte
     * @param _Englisch nicht verwendet
     * @param startDate Startdatum
     * @param rows nicht verwendet
     */
    public final void addDateHeader(List _this, List _item,
            int _Englisch, Date startDate, int rows) {
        List zelle;


        // The column has 3 leading cells plus 24 * 4 = 96 quarter-hour cells. Cell 3 holds the
        // date.
        zelle = this.addColumn(_item, 3);
        zelle.set(3, TmDatum
                .toDatumAusgeschrieben(controller, startDate));
        // One span in row 0 covers all 96 quarter-hour cells.
        _this.add(new CellRange(0, 3, 24 * 4 + 0));

    }

    /**
     * erzeugt die Stundenzeilen mit vier Zellen je Stunde
     * @param _this Zellbereiche
     * @param _item neue Spalte
     * @param _Englisch nicht verwendet
     * @param startDate Startdatum
     * @param rows nicht verwendet
     */
    public final void addHourRows(List _this,
            List _item, int _Englisch, Date startDate,
            int rows) {
        List zelle;

        String zelleMitText;
        Entry entry;

        zelle = this.addColumn(_item, 3);
        for (int f = 0; f < 24; f++) {
            zelleMitText = f + "";
            // Hours below 10 get a leading zero. The name of an Entry(22) is passed as the hour
            // string when a visit is created at that hour.
            if (f < 10) {
                zelleMitText = "0" + f;
            }
            entry = new Entry(22);
            entry.setName(zelleMitText);
            entry.setDate(startDate);
            // f << 2 is f * 4, so hour 10 starts at cell 43 and spans 4 cells in row 1.
            zelle.set((f << 2) + 3, entry);

            _this.add(new CellRange(1, (f << 2) + 3, 4));

        }
    }

    /**
     * 3 + 96 = 99 cells, all "", so that set() at any hour index works.
     */
    private static List addColumn(List zeile, int zusatzspalten) {
        List column = new ArrayList();
        zeile.add(column);
        for (int i = 0; i < zusatzspalten + 24 * 4; i++) {
            column.add("");
        }
        return column;
    }

}
