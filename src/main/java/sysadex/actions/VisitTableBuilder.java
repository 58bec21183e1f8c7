/*
 * Lays out the visit table as a list of cell lists, one per table row, each with headerOffset
 * leading name cells followed by five cells per shown day. loadVisits must run first, because it
 * stores the visits overlapping the period and fillRows iterates that list. fillRows adds one row
 * for visits without an employee and one row per marked employee matching the filter, writes visit
 * cells through fillVisitCells, then turns each still-free day cell into a new-visit cell. Each
 * day block also gets a CellRange appended to the shared spans list.
 */
package sysadex.actions;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmUtils;
import sysadex.summary.CellRange;
import sysadex.summary.Entry;

/**
 * Baut die Zeilen der Besuchstabelle. Namen und Besuche werden pro Tag in
 * Spaltenlisten eingetragen, anschliessend werden leere Tageszellen als
 * Erfassungszellen markiert.
 *
 */
public final class VisitTableBuilder {

    private Controller controller;

    /**
     * Caller's list that receives the CellRange objects; it is stored as given, not copied.
     */
    private List spans;

    /**
     * Caller's list of table rows; each new row is appended here, so columns.size() - 1 is the
     * index of the row being filled.
     */
    private List columns;

    /**
     * Visit rows of table 1111 chosen by loadVisits; null until that method runs.
     */
    private List visits;

    /**
     * Leading cells per row for the three employee fields; day blocks start at this offset.
     */
    private int headerOffset = 3;

    /**
     * erzeugt einen Builder fuer die Besuchstabelle
     * @param controller Hauptcontroller
     * @param spans Zellbereiche
     * @param columns anzuhaengende Datenspalten
     */
    public VisitTableBuilder(
            Controller controller, List spans, List columns) {
        this.controller = controller;
        this.spans = spans;
        this.columns = columns;
    }

    /**
     * fuellt die Datenzeilen eines Tagesbereichs und markiert offene
     * Tageszellen fuer neue Besuchserfassungen
     * @param columnWidth nicht verwendet
     * @param start Anfang des Zeitraums
     * @param visitColumns Anzahl der angezeigten Tage
     * @param filter Suchfilter aus dem Panel
     */
    public final void fillRows(final int columnWidth, Date start,
            final int visitColumns, String filter) {

        Date tempDate;
        int pos;
        String addFlag;
        String mitarbeiter;
        String mitarbeiter_Name;
        String pruefString;
        List zeile;
        Entry entry;

        tempDate = start;

        // First row: visits whose column 29 parses to -1, the fallback, meaning no employee; their
        // cells are labelled -1.
        zeile = this.addColumn(this.columns, visitColumns * 5 + headerOffset);

        Iterator iter = this.visits.iterator();
        while (iter.hasNext()) {
            DataboxZeile row = (DataboxZeile) iter.next();
            // kein Mitarbeiterbesuch
            if (TmUtils.pars(row.get(29), -1) == -1) {
                fillVisitCells(zeile, row, start, visitColumns, TmDatum
                        .dbToDate(row.get(6)),
                        TmDatum.dbToDate(row.get(10)), -1);
            }
        }


        // Walks the day blocks in steps of five, one day per step. It records a span for each
        // block and puts an Entry(23), labelled -1 and dated that day, into blocks no visit
        // filled; only the first cell of a block is checked and written.
        pos = headerOffset;

        while (pos < zeile.size()) {
            addFlag = "-1";
            entry = new Entry(23);
            entry.setLabel(addFlag);
            entry.setDate(tempDate);

            spans.add(new CellRange(this.columns.size() - 1, 1, pos, 5));

            if (zeile.get(pos).equals("")) {
                zeile.set(pos, entry);
            }
            pos += 5;
            tempDate = TmDatum.getDatum_Plus(tempDate, 5, 1);
        }


        // Records one further range starting at cell 0 whose last argument is headerOffset,
        // covering the leading name cells.
        spans.add(new CellRange(4, 1, 0, headerOffset));

        // Mitarbeiter aufsuchen
        String pruefName;

        Iterator iterCol = controller.getData()
                .getTabelle(1100, 0).getZeilen().iterator();
        while (iterCol.hasNext()) {

            DataboxZeile row = (DataboxZeile) iterCol.next();

            int zeilenId = row.getId();

            // Only employees whose column 13 is "J" get a row; column 4, the name built from
            // columns 7 and 6, and column 11 fill the three leading cells.
            mitarbeiter = row.get(4);
            // Nur markierte Mitarbeiter nehmen
            if (row.get(13).equals("J")) {
                // Filter beruecksichtigen
                mitarbeiter_Name = row.get(7) + " "
                        + row.get(6);
                mitarbeiter_Name = mitarbeiter_Name.trim();

                pruefName = row
                .get(11);

                // The filter is matched case-insensitively against code#name#column11, so it can
                // hit any of the three fields; an empty filter keeps every marked employee, and
                // the filter must not be null.
                pruefString = mitarbeiter + "#" + mitarbeiter_Name
                + "#" + pruefName;
                if (filter.isEmpty()
                        || pruefString.toUpperCase().contains(filter.toUpperCase())) {

                    tempDate = start;
                    zeile = this.addColumn(columns, headerOffset
                            + visitColumns * 5);
                    // Name
                    entry = new Entry(30);
                    // Each of the three leading cells is an Entry(30) labelled with the employee
                    // row id, which the mouse listener uses to open the booking dialog.
                    entry.setName(" " + mitarbeiter);
                    // Zeilen Id
                    entry.setLabel(zeilenId + "");


                    zeile.set(0, entry);
                    // Name
                    entry = new Entry(30);
                    entry.setName(" " + mitarbeiter_Name);
                    // Zeilen Id
                    entry.setLabel(zeilenId + "");


                    zeile.set(1, entry);
                    // Name
                    entry = new Entry(30);
                    entry.setName(" " + pruefName);
                    // Zeilen Id
                    entry.setLabel(zeilenId + "");


                    zeile.set(2, entry);

                    // Besuche fuer Mitarbeiter
                    iter = this.visits.iterator();
                    // Only visits whose column 29 equals this employee's id are placed in this
                    // row.
                    while (iter.hasNext()) {
                        DataboxZeile row2 = (DataboxZeile) iter.next();

                        if (TmUtils.pars(row2
                                .get(29), -1) == zeilenId) {
                            fillVisitCells(zeile, row2, start,
                                    visitColumns, TmDatum.dbToDate(row2
                                            .get(6)), TmDatum
                                            .dbToDate(row2
                                                    .get(10)),
                                                    zeilenId);
                        }
                    }

                    // Erfassungszellen fuer den Mitarbeiter herstellen
                    pos = headerOffset;
                    // Same free-day cells as in the first row, but labelled with the employee id
                    // so the new visit is preset for this employee.
                    while (pos < zeile.size()) {
                        addFlag = zeilenId + "";
                        entry = new Entry(23);
                        entry.setLabel(addFlag);
                        entry.setDate(tempDate);

                        spans.add(new CellRange(this.columns.size() - 1, 1, pos,
                                        5));

                        if (zeile.get(pos).equals("")) {
                            zeile.set(pos, entry);
                        }
                        pos += 5;
                        tempDate = TmDatum.getDatum_Plus(tempDate, 5, 1);
                    }
                }

            }
        }
    }

    /**
     * Writes one Entry(27) into the first cell of each day block the visit covers, clipped to the
     * shown period. With visitColumns 7, a visit running from before the start to the third day
     * gives startPos 3 and endPos 13 and fills cells 3, 8 and 13.
     */
    private void fillVisitCells(
            List column, DataboxZeile row, Date startDatum,
            int visitColumns, Date visit_Start, Date visit_End
            , int id_benutzer) {

        Entry entry;

        Date visit_tempDate;
        int startPos;
        int endPos;
        int zaehler;

        Date tempDate = TmDatum.getDatum_Plus(startDatum, 5,
                visitColumns - 1);
        // Besuchsstart und -ende
        startPos = this.columnIndex(startDatum, tempDate, visit_Start,
                visitColumns, -2);
        endPos = this.columnIndex(startDatum, tempDate, visit_End,
                visitColumns, -2);

        // Info in editierbare Zelle schreiben

        visit_tempDate = TmDatum.getDatum_Plus(
                visit_Start.before(startDatum) ? startDatum : visit_Start, 5, 0);
        // A cell that already holds an Entry keeps a running count in its name, so each further
        // visit on that day raises it. The first visit shows its details through DayVisitLoader;
        // later ones replace the cell with the count only.
        while (startPos <= endPos) {
            zaehler = 0;
            if (column.get(startPos) instanceof Entry) {
                zaehler = TmUtils.pars(((Entry) column.get(startPos))
                        .getName(), 0);
            }
            // Zellfarben setzen
            entry = new Entry(27);
            setCellColor(entry, row);

            entry.setLabel(id_benutzer + "");
            zaehler++;
            entry.setName(zaehler + "");
            entry.setDate(visit_tempDate);

            // Besuchsinfo
            if (zaehler == 1) {
                DayVisitLoader.load(controller,entry, row);
            } else {
                setVisitCount(entry, zaehler);
            }
            column.set(startPos, entry);

            startPos += 5;
            visit_tempDate = TmDatum.getDatum_Plus(visit_tempDate, 5, 1);
        }

    }

    private void setVisitCount(Entry entry, int zaehler) {
        entry.setDescription("<html>" + controller.s("anzahl_der_besuche_am_tag") + ": "
                + zaehler + "<br /></html>");
    }

    /**
     * Gray when column 22 of the visit is empty, yellow otherwise.
     */
    private static void setCellColor(Entry entry, DataboxZeile row) {
        // Zellenfarben setzen
        Color color = new Color(255, 255, 255);

        if (row.get(22).isEmpty()) {
            color = new Color(229, 229, 229);
        } else {
            color = new Color(255, 255, 0);
        }

        entry.setColor(color);
    }

    /**
     * Maps a date to the first cell of its day block. A date before the period gives headerOffset,
     * a date after it gives headerOffset + visitColumns*5 - 2 (36 for seven days, which still ends
     * the caller's loop after the last block at 33), and any other date gives headerOffset + 5 *
     * dayIndex. The result is -1 when stepping day by day passes the date without an exact match.
     */
    private int columnIndex(Date start, Date end, Date visit, int visitColumns,
            int defaultValue) {
        if (visit.before(start)) {
            return headerOffset;
        }
        if (visit.after(end)) {
            return headerOffset + visitColumns * 5 - 2;
        }

        int pos = 0;
        Date column = TmDatum.getDatum_Plus(start, 5, 0);
        while (true) {
            if (column.equals(visit)) {
                return headerOffset + pos * 5 + 2 - 2;
            }
            pos++;
            column = TmDatum.getDatum_Plus(column, 5, 1);
            if (column.after(visit)) {
                return -1;
            }
        }
    }

    /**
     * laedt die Besuchsdaten, die den angezeigten Zeitraum beruehren
     * @param startDate Anfang des Zeitraums
     * @param visitColumns Anzahl der angezeigten Tage
     */
    public final void loadVisits(Date startDate, int visitColumns) {
        // Keeps visits whose start and end both parse and whose range overlaps the shown days
        // inclusively; for days 1 to 7, a visit from day 0 to day 1 and one from day 7 to day 9
        // are both kept.
        Date endDate = TmDatum.getDatum_Plus(startDate, 5, visitColumns - 1);
        this.visits = new ArrayList();

        Iterator iterCol = controller.getData()
        .getTabelle(1111, 0).getZeilen().iterator();
        while (iterCol.hasNext()) {
            DataboxZeile row2 = (DataboxZeile) iterCol.next();
            Date visitStart = TmDatum.dbToDate(row2.get(6));
            Date visitEnd = TmDatum.dbToDate(row2.get(10));
            if (visitStart != null && visitEnd != null
                    && !visitStart.after(endDate) && !visitEnd.before(startDate)) {
                this.visits.add(row2);
            }
        }
    }

    /**
     * Appends a new row of empty-string cells to columns and returns it; the empty string is what
     * the later checks treat as a free cell.
     */
    private static List addColumn(List columns, int rows) {
        List column = new ArrayList();
        columns.add(column);
        for (int i = 0; i < rows; i++) {
            column.add("");
        }
        return column;
    }

}
