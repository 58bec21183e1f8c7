/*
 * Drives the visit dialog, the status actions and the journal and plan views of a visitor frame
 * built by VisitorFixture, then reads back table 1111 and the table models. Each test starts from
 * a fresh home directory, frame and visitor created in start. Visits are saved through
 * BesuchDialog with the listener the matching button uses, so each saved row also reaches the
 * journal or the plan. A visit keeps its status in field 21, and the plan's day view is read cell
 * by cell through VisitTableModel.
 */
package sysadex.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static sysadex.GuiTestHelper.field;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sysadex.BesuController;
import sysadex.besuch.BesuchFrame;
import sysadex.besuch.VisitorFixture;
import sysadex.bestellung.OrdersFixture;
import sysadex.besuch.table.view.VisitTableModel;
import sysadex.summary.Entry;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmDatum;

class VisitJournalTest {

    @TempDir
    Path home;

    private BesuController c;
    private VisitorJournalPanel tab;
    private BesucherJournalPanel journal;
    private DataboxZeile visitor;

    /**
     * Runs before every test with that test's own home directory, so no visit or setting carries
     * over between tests. The journal is the first tab of the journal tab's pane.
     */
    @BeforeEach
    void start() {
        BesuchFrame frame = VisitorFixture.frame(home);
        c = VisitorFixture.controller(frame);
        tab = VisitorFixture.journalTab(frame);
        journal = (BesucherJournalPanel) tab.tabs.getComponentAt(0);
        visitor = VisitorFixture.visitor(c, "Meier", "Hans");
    }

    /** a visit of the visitor, saved through the visit dialog as the "new visit" button does */
    private DataboxZeile newVisit() {
        BesuchDialog dialog = new BesuchDialog(c, new AddVisitorListener(new AddVisitorAction(journal)), null);
        dialog.setVisitorFields(visitor);
        dialog.save();
        // Picks the row with the highest id in table 1111, variant 0, as the one just saved. It
        // stays null only if the table is empty.
        DataboxZeile newest = null;
        for (DataboxZeile row : c.getData().getTabelle(1111, 0).getZeilen()) {
            newest = newest == null || row.getId() > newest.getId() ? row : newest;
        }
        return newest;
    }

    private List<Integer> journalIds() {
        List<Integer> ids = new ArrayList<>();
        // Goes through the rows the journal's table shows and maps each index through the model to
        // that row's id, so visits hidden by the filter do not appear.
        for (int i = 0; i < journal.table.getRowCount(); i++) {
            ids.add(journal.tableModel.getObjNachIndex(i).getId());
        }
        return ids;
    }

    @Test
    void visitSavedThroughTheDialogIsInTheTableAndTheJournal() {
        DataboxZeile visit = newVisit();
        // Field 17 holds the visitor's surname and field 14 the visitor's id as text. Field 21
        // holds the status, which is B for a newly saved visit.
        assertEquals(1, c.getData().getTabelle(1111, 0).getZeilen().size());
        assertEquals("Meier", visit.get(17));
        assertEquals(visitor.getId() + "", visit.get(14));
        assertEquals("B", visit.get(21));
        assertEquals(List.of(visit.getId()), journalIds());
    }

    @Test
    void arrivalAndDepartureSetStatusAndTime() {
        DataboxZeile visit = newVisit();
        VisitPanelMouseListener plan = new VisitPanelMouseListener(tab.journalPanel, new ArrayList());
        // ClearAction empties the status. ArrivalAction sets B, the started text and a HH:MM time
        // in field 38. DepartureAction sets E, the finished text and a time in field 41, and these
        // last values are checked on the row read back by id from the table.
        new ClearAction(plan, "", visit).actionPerformed(null);
        assertEquals("", visit.get(21));
        new ArrivalAction(plan, "", visit).actionPerformed(null);
        assertEquals("B", visit.get(21));
        assertEquals(tab.journalPanel.startedText, visit.get(22));
        assertTrue(visit.get(38).matches("\\d\\d:\\d\\d"), visit.get(38));
        new DepartureAction(plan, "", visit).actionPerformed(null);
        DataboxZeile stored = c.getData().getTabelle(1111, 0).getObjById(visit.getId() + "");
        assertEquals("E", stored.get(21));
        assertEquals(tab.journalPanel.finishedText, stored.get(22));
        assertTrue(stored.get(41).matches("\\d\\d:\\d\\d"), stored.get(41));
    }

    @Test
    void statusFilterKeepsOnlyMatchingVisits() throws Exception {
        DataboxZeile begun = newVisit();
        DataboxZeile ended = newVisit();
        DataboxZeile reserved = newVisit();
        VisitPanelMouseListener plan = new VisitPanelMouseListener(tab.journalPanel, new ArrayList());
        // All three visits start with status B. After these two actions there is one visit each
        // with B, E and an empty status, so every filter must show exactly one id.
        new DepartureAction(plan, "", ended).actionPerformed(null);
        new ClearAction(plan, "", reserved).actionPerformed(null);
        journal.refresh();
        assertEquals(List.of(begun.getId()), journalIds());
        // No refresh is called after a radio button is switched, so these assertions depend on the
        // selection refreshing the journal by itself.
        radio("endedRadio").setSelected(true);
        assertEquals(List.of(ended.getId()), journalIds());
        radio("reservedRadio").setSelected(true);
        assertEquals(List.of(reserved.getId()), journalIds());
    }

    private JRadioButton radio(String name) throws Exception {
        return (JRadioButton) field(journal, name);
    }

    /** plan columns of the day view (3 name columns, then the quarter-hours) that show the visit */
    private List<Integer> planColumns(DataboxZeile visit) {
        // Scans every row, and every column from 3 on, for an Entry with index 100 whose label is
        // the visit's id, and returns the matching columns in order.
        List<Integer> cols = new ArrayList<>();
        VisitTableModel model = (VisitTableModel) tab.journalPanel.visitTable.getModel();
        for (int r = 0; r < model.getRowCount(); r++) {
            for (int col = 3; col < model.getColumnCount(); col++) {
                Object cell = model.getValueAt(r, col);
                if (cell instanceof Entry && ((Entry) cell).getIndex() == 100 && ((Entry) cell).getLabel().equals(visit.getId() + "")) {
                    cols.add(col);
                }
            }
        }
        return cols;
    }

    @Test
    void editAndDeleteInTheJournalTableShowInThePlan() throws Exception {
        c.setEinstellung("besu.last.dauer.hh", "0");
        c.setEinstellung("besu.last.dauer.mm", "30");
        BesuchDialog dialog = new BesuchDialog(c, new AddVisitorListener(new AddVisitorAction(journal)), null);
        dialog.setVisitorFields(visitor);
        dialog.setStartDateTime(TmDatum.getCurDatum(), "10", "00");
        dialog.save();
        DataboxZeile visit = c.getData().getTabelle(1111, 0).getZeilen().get(0);
        // With a 30-minute duration, a 10:00 start gives columns 3 + 10 * 4 = 43 and 44, which are
        // two quarter-hours.
        assertEquals(List.of(43, 44), planColumns(visit));

        // the journal table's edit dialog (SelectedRowOpener)
        dialog = new BesuchDialog(c, new EditResultListener(new SelectedRowOpener(journal, journal.table)), visit);
        dialog.setStartDateTime(TmDatum.getCurDatum(), "12", "00");
        dialog.save();
        // Moving the start to 12:00 gives 3 + 12 * 4 = 51 and 52, and the old columns 43 and 44
        // must no longer show the visit.
        assertEquals(List.of(51, 52), planColumns(visit));

        journal.table.setRowSelectionInterval(0, 0);
        // The delete runs later on the event thread, where a message it shows would block. The
        // test thread closes that message with closeMessage, then waits on an empty task until the
        // queue has run before checking that no plan cell shows the visit.
        SwingUtilities.invokeLater(() -> new ObjectDeleteListener(journal, journal.table).actionPerformed(null));
        OrdersFixture.closeMessage();
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(List.of(), planColumns(visit));
    }

    @Test
    void rangeViewDatesTheCellsOfAVisitThatBeganBeforeItsFirstDay() throws Exception {
        // A 48-hour duration, with a start date moved back by getDatum_Plus, keeps the visit
        // running into the range view that the many-days button switches to.
        c.setEinstellung("besu.last.dauer.hh", "48");
        BesuchDialog dialog = new BesuchDialog(c, new AddVisitorListener(new AddVisitorAction(journal)), null);
        dialog.setVisitorFields(visitor);
        dialog.setStartDateTime(TmDatum.getDatum_Plus(TmDatum.getCurDatum(), 5, -2), "10", "00");
        dialog.save();
        VisitPanel plan = tab.journalPanel;
        SwingUtilities.invokeAndWait(((JRadioButton) field(plan, "manyDaysButton"))::doClick);
        VisitTableModel model = (VisitTableModel) plan.visitTable.getModel();
        // the range starts yesterday: its first cell of the visit is dated yesterday, the next today
        assertEquals(plan.startDate, ((Entry) model.getValueAt(4, 3)).getDate());
        assertEquals(TmDatum.getCurDatum(), ((Entry) model.getValueAt(4, 8)).getDate());
    }

    @Test
    void dayViewPutsAVisitInItsEmployeeRowAtItsQuarterHours() {
        // The employee row goes into table 1100 with 7 in field 4 and J in field 13. The plan is
        // then searched for a row naming this employee.
        DataboxZeile employee = c.newDto();
        employee.set(4, "7");
        employee.set(6, "Berger");
        employee.set(7, "Anna");
        employee.set(13, "J");
        c.getData().add(1100, employee);
        c.setEinstellung("besu.last.dauer.mm", "45");
        VisitPanel plan = tab.journalPanel;
        // a free quarter-hour cell of the plan opens the dialog with its time and employee
        BesuchDialog dialog = new BesuchDialog(c, new TableRefreshListener2(new VisitPanelMouseListener(plan, new ArrayList())), null);
        dialog.setStartAndEmployee(TmDatum.getCurDatum(), "9", "30", employee.getId());
        dialog.setVisitorFields(visitor);
        dialog.save();
        DataboxZeile visit = c.getData().getTabelle(1111, 0).getZeilen().get(0);
        assertEquals(employee.getId() + "", visit.get(29));

        VisitTableModel model = (VisitTableModel) plan.visitTable.getModel();
        // row stays -1 if no plan row names the employee. The assertion also requires the match to
        // lie past the first row.
        int row = -1;
        for (int r = 0; r < model.getRowCount(); r++) {
            if (model.getValueAt(r, 1) instanceof Entry && model.getValueAt(r, 1).toString().contains("Anna Berger")) {
                row = r;
            }
        }
        assertTrue(row > 0, "employee row");
        // 9:30 lies 9 * 4 + 2 = 38 quarter-hours into the day, and after the 3 name columns the
        // visit starts in column 41. 45 minutes cover columns 41 to 43, while columns 40 and 44
        // must hold a cell of index 24.
        int first = 3 + 9 * 4 + 2;
        for (int col = first - 1; col <= first + 3; col++) {
            Entry cell = (Entry) model.getValueAt(row, col);
            boolean visitCell = col >= first && col < first + 3;
            assertEquals(visitCell ? 100 : 24, cell.getIndex(), "column " + col);
            if (visitCell) {
                assertEquals(visit.getId() + "", cell.getLabel());
            }
        }
        assertEquals(plan.visitTable.getCellRect(row, first, true), plan.visitTable.getCellRect(row, first + 2, true),
                "one cell over the three quarter-hours");
    }
}
