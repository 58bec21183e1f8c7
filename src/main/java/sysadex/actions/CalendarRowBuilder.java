package sysadex.actions;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmDatum;
import sysadex.summary.CellRange;
import sysadex.summary.Entry;

/**
 * Erzeugt die Monats-, Kalenderwochen-, Wochentag- und Tageszeilen im
 * Besuchsplan. Jeder Tag belegt fuenf Zellen.
 *
 */
public final class CalendarRowBuilder {

    /**
     * Used only to get the month-and-year text, the week text and the word for today.
     */
    private Controller controller;

    /**
     * erzeugt einen Builder fuer Kalenderzeilen
     * @param controller Hauptcontroller
     */
    public CalendarRowBuilder(Controller controller) {
        this.controller = controller;
    }

    /**
     * erzeugt die Monatszeile
     * @param _this Zellbereiche
     * @param _item neue Spalte
     * @param _Englisch nicht verwendet
     * @param startDate Startdatum
     * @param rows Anzahl Tage
     * @param visitColumns nicht verwendet
     */
    public final void addMonthRow(List _this, List _item,
            int _Englisch, Date startDate, int rows,
            int visitColumns) {
        int zellen;
        int zaehler;
        int monat;

        String zelleMitText;

        Date pruefDatum;
        List zeile;

        // Each day gets five cells after three leading cells: rows 7 gives 38 cells, and the days
        // start at cells 3, 8, … 33.
        zeile = this.addColumn(_item, rows, 3);

        // Monat

        pruefDatum = (Date) startDate.clone();

        // endDatum is one step past the last shown day, so a span stops when it reaches that date.
        Date endDatum = TmDatum.getDatum_Plus(startDate, 5, rows);
        // zellen and pruefDatum move together, one date step for each five-cell block.
        for (zellen = 3; zellen < zeile.size(); zellen = zellen
                + 5) {


            zaehler = TmDatum.getDD_int_ausDate(pruefDatum);
            // A month span starts on the 1st or on the first shown day, so a view that begins
            // mid-month still gets its first span.
            if ((zaehler == 1) || (pruefDatum.equals(startDate))) {
                // Jeweils den ganzen Monat
                Date monatDatum = pruefDatum;

                monat = TmDatum.getMM_int_ausDate(monatDatum);
                zaehler = 0;
                // Counts the shown days left in this month. The break at endDatum keeps the span
                // inside the view.
                while (monat == TmDatum.getMM_int_ausDate(monatDatum)) {
                    zaehler++;
                    monatDatum = TmDatum.getDatum_Plus(monatDatum, 5, 1);
                    if (monatDatum.equals(endDatum)) {
                        break;
                    }
                }
                // Breite definieren
                _this.add(new CellRange(0, zellen, zaehler * 5));

                // Only spans of more than three days get the month text. A view starting on the
                // 30th of a 31-day month gives a 2-day span of 10 cells with no text.
                if (zaehler > 3) {
                    zelleMitText = TmDatum
                            .getMonat_Jahr_ausDate(controller, pruefDatum);
                    zeile.set(zellen, zelleMitText);
                }

            }
            // Keeps pruefDatum on the day of the next five-cell block.
            pruefDatum = TmDatum.getDatum_Plus(pruefDatum, 5, 1);
        }

    }

    /**
     * erzeugt die Kalenderwochenzeile
     * @param _this Zellbereiche
     * @param _item neue Spalte
     * @param _Englisch nicht verwendet
     * @param startDate Startdatum
     * @param rows Anzahl Tage
     * @param visitColumns nicht verwendet
     */
    public final void addWeekRow(List _this, List _item,
            int _Englisch, Date startDate, int rows,
            int visitColumns) {
        int zellen;
        int zaehler;
        int wi;
        String zelleMitText;


        Date pruefDatum;
        List zeile;

        zeile = this.addColumn(_item, rows, 3);

        // Kalenderwoche
        pruefDatum = (Date) startDate.clone();

        Date endDatum = TmDatum.getDatum_Plus(startDate, 5, rows);
        for (zellen = 3; zellen < zeile.size(); zellen = zellen
                + 5) {

            zaehler = TmDatum.getWochentag_int_ausDate(pruefDatum);
            // A week span starts where getWochentag_int_ausDate gives 1, or on the first shown
            // day.
            if ((zaehler == 1) || (pruefDatum.equals(startDate))) {
                // Dann immer eine Woche
                Date wochenDatum = pruefDatum;
                wi = TmDatum.getWochentag_int_ausDate(wochenDatum);
                zaehler = 1;
                // Grows until the weekday value reaches 7 or the view ends. zaehler++ comes after
                // the break, so the step that lands on endDatum, which is not shown, is not
                // counted.
                while (wi < 7) {
                    wochenDatum = TmDatum.getDatum_Plus(wochenDatum, 5, 1);
                    wi = TmDatum.getWochentag_int_ausDate(wochenDatum);
                    if (wochenDatum.equals(endDatum)) {
                        break;
                    }
                    zaehler++;
                }
                // Breite definieren
                _this.add(new CellRange(1, zellen, zaehler * 5));

                // Only spans of more than two days get the week text.
                if (zaehler > 2) {
                    zelleMitText = TmDatum.getKw(controller, pruefDatum);
                    zeile.set(zellen, zelleMitText);
                }
            }
            pruefDatum = TmDatum.getDatum_Plus(pruefDatum, 5, 1);
        }

    }

    /**
     * erzeugt die Wochentagszeile
     * @param _this Zellbereiche
     * @param _item neue Spalte
     * @param _Englisch nicht verwendet
     * @param startDate Startdatum
     * @param rows Anzahl Tage
     * @param visitColumns nicht verwendet
     */
    public final void addWeekdayRow(List _this,
            List _item, int _Englisch, Date startDate,
            int rows, int visitColumns) {
        int zellen;

        List zelle;

        String zelleMitText;
        Entry entry;

        Date pruefDatum;

        zelle = this.addColumn(_item, rows, 3);

        // Tag

        pruefDatum = (Date) startDate.clone();

        Date datum = TmDatum.getCurDatum();
        for (zellen = 3; zellen < zelle.size(); zellen = zellen
                + 5) {
            // Every day has its own five-cell span in row 2.
            _this.add(new CellRange(2, zellen, 5));

            zelleMitText = TmDatum.getWochentagKurz_ausDate(controller,
                    pruefDatum);

            // Heute visuell herausheben
            entry = new Entry(5);

            // Date.equals compares the exact time value, so today is marked only when both dates
            // carry the same time.
            if (pruefDatum.equals(datum)) {
                entry.setColor(Color.ORANGE);
                entry.setDescription(controller.s("heute"));
            }

            entry.setName(zelleMitText);


            entry.setDate(pruefDatum);

            zelle.set(zellen, entry);

            pruefDatum = TmDatum.getDatum_Plus(pruefDatum, 5, 1);
        }

    }

    /**
     * erzeugt die Tageszeile
     * @param _this Zellbereiche
     * @param _item neue Spalte
     * @param _Englisch nicht verwendet
     * @param startDate Startdatum
     * @param rows Anzahl Tage
     * @param visitColumns nicht verwendet
     */
    public final void addDayNumberRow(List _this,
            List _item, int _Englisch, Date startDate,
            int rows, int visitColumns) {
        int zellen;
        int zaehler;

        List zelle;

        Entry entry;

        Date pruefDatum;

        zelle = this.addColumn(_item, rows, 3);

        // Tag
        pruefDatum = (Date) startDate.clone();

        Date datum = TmDatum.getCurDatum();
        for (zellen = 3; zellen < zelle.size(); zellen = zellen
                + 5) {
            // The day of the month becomes the cell text, for example "17".
            zaehler = TmDatum.getDD_int_ausDate(pruefDatum);


            // Every day has its own five-cell span in row 3.
            _this.add(new CellRange(3, zellen, 5));

            // Heute hervorheben
            entry = new Entry(5);

            if (pruefDatum.equals(datum)) {
                entry.setColor(Color.ORANGE);
                entry.setDescription(controller.s("heute"));
            }

            entry.setName(zaehler + "");
            entry.setDate(pruefDatum);

            zelle.set(zellen, entry);
            pruefDatum = TmDatum.getDatum_Plus(pruefDatum, 5, 1);
        }

    }

    /**
     * Fills the column with "" so that set() at any day index works. The length is rowz * 5 +
     * zusatzspalten.
     */
    private static List addColumn(List zeile, int rowz, int zusatzspalten) {
        List column = new ArrayList();
        zeile.add(column);
        for (int i = 0; i < rowz * 5 + zusatzspalten; i++) {
            column.add("");
        }
        return column;
    }

}
