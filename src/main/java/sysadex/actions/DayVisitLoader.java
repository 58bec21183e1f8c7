/*
 * Builds the rows of a one-day visit grid into lists owned by the caller. loadVisits first caches
 * the visit rows of table 1111 that overlap the shown range. fillRows then appends one row for
 * visits without an employee and one row per matching employee, each with OFFSET name cells
 * followed by 96 quarter-hour cells. Free quarter-hour cells hold placeholder entries labelled
 * with employee id and quarter, and visits replace them. Ranges for merging cells are appended to
 * spans.
 */
package sysadex.actions;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmUtils;
import sysadex.summary.CellRange;
import sysadex.summary.Entry;

/**
 * Baut die Zeilen der Tagesansicht: eine Zeile fuer Besuche ohne Mitarbeiter
 * und eine je verfuegbarem Mitarbeiter, mit drei Namenszellen und 96
 * Viertelstundenzellen. Freie Viertelstunden legen einen Besuch an.
 */
public final class DayVisitLoader {

    /**
     * Number of leading name cells per row; quarter q lives at column OFFSET + q.
     */
    private static final int OFFSET = 3;

    private Controller controller;

    private List<CellRange> spans;

    private List<List<Object>> grid;

    /**
     * Filled by loadVisits and read by every addRow call, so loadVisits must run before fillRows.
     */
    private List<DataboxZeile> visits = new ArrayList<>();

    public DayVisitLoader(Controller controller, List<CellRange> spans, List<List<Object>> grid) {
        this.controller = controller;
        this.spans = spans;
        this.grid = grid;
    }

    /**
     * laedt die Besuche, die den Zeitraum beruehren
     * @param day erster Tag
     * @param days Anzahl der Tage
     */
    public final void loadVisits(Date day, int days) {
        Date end = TmDatum.getDatum_Plus(day, 5, days - 1);
        visits.clear();
        for (DataboxZeile row : controller.getData().getTabelle(1111, 0).getZeilen()) {
            Date visitStart = TmDatum.dbToDate(row.get(6));
            Date visitEnd = TmDatum.dbToDate(row.get(10));
            // Keeps a visit that overlaps the range, meaning it starts no later than end and ends
            // no earlier than day. A date in column 6 or 10 that converts to null drops the visit.
            if (visitStart != null && visitEnd != null && !visitStart.after(end) && !visitEnd.before(day)) {
                visits.add(row);
            }
        }
    }

    /**
     * haengt die Zeilen des Tages an
     * @param firstRow Nummer der ersten angehaengten Zeile
     * @param day der Tag
     * @param filter Suchfilter fuer die Mitarbeiter
     */
    public final void fillRows(int firstRow, Date day, String filter) {
        // Besuche ohne Mitarbeiter
        addRow(-1, day);
        // firstRow must be the grid index of the row just added, that is, grid.size() before this
        // call. The range covers that row's OFFSET empty name cells.
        spans.add(new CellRange(firstRow, 1, 0, OFFSET));

        for (DataboxZeile employee : controller.getData().getTabelle(1100, 0).getZeilen()) {
            String name = (employee.get(7) + " " + employee.get(6)).trim();
            // Search text joins column 4, the name and column 11 with #. The filter matches any
            // part case-insensitively, so mei matches a name Anna Meier.
            String pruefString = employee.get(4) + "#" + name + "#" + employee.get(11);
            // nur verfuegbare Mitarbeiter, Filter beruecksichtigen
            if (employee.get(13).equals("J")
                    && (filter.isEmpty() || pruefString.toUpperCase().contains(filter.toUpperCase()))) {
                List<Object> zeile = addRow(employee.getId(), day);
                String[] texte = { employee.get(4), name, employee.get(11) };
                for (int i = 0; i < OFFSET; i++) {
                    Entry entry = new Entry(30);
                    entry.setName(" " + texte[i]);
                    entry.setLabel(employee.getId() + "");
                    zeile.set(i, entry);
                }
            }
        }
    }

    /**
     * employeeId -1 collects the visits whose column 29 parses to -1, which is also the fallback
     * passed to pars.
     */
    private List<Object> addRow(int employeeId, Date day) {
        List<Object> zeile = new ArrayList<>();
        grid.add(zeile);
        for (int i = 0; i < OFFSET; i++) {
            zeile.add("");
        }
        // Erfassungszellen: Mitarbeiter und Viertelstunde
        for (int q = 0; q < 96; q++) {
            Entry entry = new Entry(24);
            entry.setLabel(employeeId + ";" + q);
            entry.setDate(day);
            zeile.add(entry);
        }
        for (DataboxZeile visit : visits) {
            if (TmUtils.pars(visit.get(29), -1) != employeeId) {
                continue;
            }
            int from = quarter(visit, 6, 7, 9, day, 0);
            // A visit starting on an earlier day begins at quarter 0, and one ending on a later
            // day runs to 96. to is exclusive and at least from + 1, so every visit gets one cell.
            // Example: 08:30 to 10:00 on this day gives from 34 and to 40, which fills cells 34 to
            // 39.
            int to = Math.max(quarter(visit, 10, 11, 12, day, 96), from + 1);
            Entry entry = new Entry(100);
            entry.setLabel(visit.getId() + "");
            entry.setName(" " + (visit.get(16) + " " + visit.get(17)).trim());
            entry.setDate(day);
            entry.setColor(visit.get(21).equals("B") ? new Color(255, 255, 0)
                    : visit.get(21).equals("E") ? new Color(153, 255, 153) : new Color(204, 204, 255));
            load(controller, entry, visit);
            // ein frueher eingetragener Besuch behaelt seine Zellen
            boolean free = true;
            for (int q = from; q < to; q++) {
                // 24 is the value the placeholder entries were created with. A cell already
                // holding an earlier visit keeps it, and the overlap marks this visit as not free.
                if (((Entry) zeile.get(OFFSET + q)).getIndex() == 24) {
                    zeile.set(OFFSET + q, entry);
                } else {
                    free = false;
                }
            }
            // Only a visit that got all its cells and covers more than one quarter is merged.
            // Cells 34 to 39, for example, become one range at column 37 with width 6.
            if (free && to - from > 1) {
                spans.add(new CellRange(grid.size() - 1, 1, OFFSET + from, to - from));
            }
        }
        return zeile;
    }

    /** Viertelstunde des Beginns bzw. Endes am Tag, sonst der Tagesrand */
    private static int quarter(DataboxZeile visit, int dateColumn, int hourColumn, int minuteColumn,
            Date day, int otherDay) {
        if (!visit.get(dateColumn).equals(TmDatum.dateToDb(day))) {
            return otherDay;
        }
        // Hour times 4 plus minute divided by 15, capped at 95; non-numeric parts count as 0, so
        // 23:59 gives 95.
        return Math.min(TmUtils.pars(visit.get(hourColumn), 0) * 4 + TmUtils.pars(visit.get(minuteColumn), 0) / 15, 95);
    }

    /**
     * schreibt die Angaben des Besuchs als Tooltip in den Eintrag
     */
    public static void load(Controller controller, Entry entry, DataboxZeile visit) {
        // Pads a one-character end minute, so 5 becomes 05.
        String endMinute = visit.get(12).length() == 1 ? "0" + visit.get(12) : visit.get(12);
        entry.setDescription("<html><b>" + (visit.get(16) + " " + visit.get(17)).trim() + "</b><br />"
                + controller.s("nummer") + ": " + visit.get(4) + "<br />"
                + controller.s("geplanter_beginn") + ": " + TmDatum.dbToGui(controller, visit.get(6)) + " "
                + visit.get(7) + ":" + visit.get(8) + "<br />"
                + controller.s("ende") + ": " + TmDatum.dbToGui(controller, visit.get(10)) + " "
                + visit.get(11) + ":" + endMinute + "<br />"
                + controller.s("mitarbeiter") + ": " + (visit.get(32) + " " + visit.get(31)).trim() + "<br />"
                + controller.s("status") + ": " + visit.get(22) + "<br />"
                + controller.s("terminzweck") + ": " + visit.get(25) + "</html>");
    }
}
