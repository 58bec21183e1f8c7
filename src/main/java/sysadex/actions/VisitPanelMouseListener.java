/*
 * Turns a mouse press on the visit table into an action chosen by the index of the clicked Entry.
 * The entry comes from panel.getSelectedEntry with the data list given at construction, and the
 * table selection is cleared first. Each index then opens its own dialog or view: visit lookups in
 * table 1111, employee lookups in table 1100, new-visit dialogs prefilled from the cell's date and
 * label, a switch to the one-day view, or a status context menu. Row lookups compare the entry
 * label with the row id written as text, and most branches return silently when nothing matches.
 */
package sysadex.actions;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmUtils;
import sysadex.summary.Entry;

final class VisitPanelMouseListener extends MouseAdapter {

    /**
     * Data list handed to panel.getSelectedEntry on every press to resolve the clicked cell into
     * an Entry.
     */
    private List _Daten;
    /**
     * Panel whose table, controller, selected date and view controls the handlers read and change;
     * the refresh and menu listeners created here receive this listener, not the panel.
     */
    final VisitPanel panel;
    VisitPanelMouseListener(VisitPanel visitPanel,
            List _Daten) {
        panel = visitPanel;
        this._Daten = _Daten;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        // When no Entry is resolved, the handler stops after clearing the selection, so no cell
        // stays selected either way.
        Entry entry = panel.getSelectedEntry(this._Daten);
        panel.visitTable.clearSelection();
        if (entry == null) {
            return;
        }
        panel.visitTable.clearSelection();

        // Index 25: the visit row in table 1111 whose id equals the label opens in the visit
        // dialog; an unknown id ends the handler without feedback.
        if (entry.getIndex() == 25) {

            DataboxZeile row = null;
            Iterator rowCol = panel.controller.getData()
                                             .getTabelle(1111, 0)
                                             .getZeilen()
                                             .iterator();
            while (rowCol.hasNext()) {
                DataboxZeile zeile = (DataboxZeile) rowCol.next();

                if (entry.getLabel().equals(zeile.getId() + "")) {
                    row = zeile;
                    break;
                }
            }
            if (row == null) {
                return;
            }
            panel.openVisitDialog(row);

        } else if (entry.getIndex() == 26) {
            // Index 26: the label carries an employee id looked up in table 1100; without a match
            // nothing opens.
            DataboxZeile row = null;
            Iterator rowCol = panel.controller.getData()
                                             .getTabelle(1100, 0)
                                             .getZeilen()
                                             .iterator();
            while (rowCol.hasNext()) {
                DataboxZeile zeile = (DataboxZeile) rowCol
                                                            .next();

                if (entry.getLabel().equals(zeile.getId() + "")) {
                    row = zeile;
                    break;
                }
            }
            if (row == null) {
                return;
            }
            Date date = entry.getDate();

            // Reservierungen anzeigen
            InterfacePanelEinstellungen_Detail db = new PE_TAB_Dict_Combo_Detail(
                    panel.controller,
                    panel.controller.s("reservierungen"), 1111, 1, "");
            // The reservation list is read-only: the detail panel and the create, edit, delete,
            // duplicate, print, export and PDF buttons are hidden, and only the first filter stays
            // visible.
            PanelEinstellungListeConfig config = db.getConfig();
            config.setPanelDetailHide(true);
            config.setFilter1Hide(false);

            config.setButtonCreateHide(true);
            config.setButtonEditHide(true);
            config.setButtonDeleteHide(true);
            config.setButtonDublHide(true);

            config.setButtonPrintHide(true);
            config.setButtonExportHide(true);
            config.setButtonPDFHide(true);

            config.setDialogSize(new Dimension(850, 750));

            // Filter definieren
            PanelEinstellungListe_Filter_BenDef filterBereich = new PanelEinstellungListe_Filter_BenDef(
                    panel.controller);
            // Collects visits whose start and end both parse, whose range includes the clicked day
            // at both ends, and which panel.hasEntry accepts for this employee; a visit from the
            // 3rd to the 5th matches a click on the 3rd, 4th or 5th.
            List ids = new ArrayList();
            List articleZeilen = panel.controller.getData()
                                                .getTabelle(1111, 0)
                                                .getZeilen();
            Iterator col = articleZeilen.iterator();
            DataboxZeile lastVisit = null;
            while (col.hasNext()) {
                DataboxZeile visitRow = (DataboxZeile) col
                        .next();
                Date visitStart = TmDatum
                        .dbToDate(visitRow.get(6));
                Date visitEnd = TmDatum
                        .dbToDate(visitRow.get(10));

                if (visitStart != null && visitEnd != null
                        && !date.before(visitStart)
                        && !date.after(visitEnd)
                        && panel.hasEntry(
                                        visitRow,row.getId())) {
                    ids.add(visitRow.getId() + "");
                    lastVisit = visitRow;
                }
            }
            filterBereich.addBedingung(-1, ids);
            // With exactly one match, the list is skipped and that visit, kept in lastVisit, opens
            // directly; with zero or several matches, the filtered list dialog is shown.
            if (ids.size() == 1) {
                panel.openVisitDialog(lastVisit);
                return;
            }
            DialogEinstellungenDict filterDialog = new DialogEinstellungenDict(
                    panel.controller,
                    new PE_TAB(panel.controller, db,
                            filterBereich),
                            new RowUpdateListener(this));

            filterDialog.setVisible(true);
        } else if (entry.getIndex() == 23) {

            // Besuch anlegen
            int id = TmUtils.pars(entry.getLabel(), -1);
            // Index 23 cells are the free day cells made by VisitTableBuilder, labelled with the
            // employee id or -1 for the row without an employee. The dialog is preset to that day
            // at 09:00 for that id.
            Date date = entry.getDate();

            // Besuch auswaehlen
            BesuchDialog besuchDlg = new BesuchDialog(
                    panel.controller, new TableRefreshListener2(this),
                    null);
            besuchDlg.setStartAndEmployee(date, "09", "00", id);
            besuchDlg.setVisible(true);

        } else if ((entry.getIndex() == 3) || (entry.getIndex() == 4)) {
            // Besuchsdialog oeffnen
            entry.getDate();
            // Indexes 3 and 4 open a visit dialog with no date, employee or row preset.
            BesuchDialog besuchDlg = new BesuchDialog(
                    panel.controller,
                    new DetailRefreshListener(this), null);
            besuchDlg.setVisible(true);



        } else if ((entry.getIndex() == 5) || (entry.getIndex() == 27)) {
            // zum Eintageszeitraum wechseln
            panel.setCursor(new Cursor(Cursor.WAIT_CURSOR));

            // Indexes 5 and 27 (the calendar weekday and day-number cells, and visit cells) switch
            // to the one-day view. selectedDate must be set before showView so the view is built
            // for the clicked day, and the wait cursor covers the rebuild.
            panel.selectedDate = entry.getDate();

            panel.oneDayButton.setSelected(true);
            panel.oneDayButton.requestFocus();

            // Besuchsansicht anzeigen
            panel.showView();

            panel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        } else if (entry.getIndex() == 22) {
            // Index 22 cells are the hour headers from HeaderRowBuilder, named with the two-digit
            // hour such as "08"; the new visit starts on the cell's date at that hour and minute
            // 00.
            Date date = entry.getDate();

            // Besuch
            String startTime = entry.getName();
            BesuchDialog besuchDlg = new BesuchDialog(
                    panel.controller, new SearchRefreshListener(this),
                    null);
            besuchDlg.setStartDateTime(date, startTime, "00");
            besuchDlg.setVisible(true);
        } else if (entry.getIndex() == 24) {
            // Index 24 labels have the form id;quarterCount.
            String[] split = entry.getLabel().split(";");
            // Besuch Id
            int id = TmUtils.pars(split[0], -1);
            // Reihenzaehler
            int zaehler = TmUtils.pars(split[1], -1);
            int woche = 0;
            // Divides the quarter count by four through repeated subtraction: the quotient in
            // woche is used as the hour, and the remainder 0 to 3 picks minutes 00, 15, 30 or 45.
            // For example, the label "12;9" gives id 12, hour 2 and minutes 15.
            while (zaehler >= 4) {
                woche++;
                zaehler -= 4;
            }
            String minuten = "00";
            if (zaehler == 1) {
                minuten = "15";
            } else if (zaehler == 2) {
                minuten = "30";
            } else if (zaehler == 3) {
                minuten = "45";
            }

            Date date = entry.getDate();
            // Besuch auswaehlen

            BesuchDialog besuchDlg = new BesuchDialog(
                    panel.controller, new FilterRefreshListener(this),
                    null);
            besuchDlg.setStartAndEmployee(date, woche + "", minuten, id);
            besuchDlg.setVisible(true);

        } else if (entry.getIndex() == 30) {
            // Index 30 cells are the employee name cells from VisitTableBuilder, labelled with the
            // employee row id; the matching row of table 1100 goes to the booking dialog and to
            // its StatusUpdateListener.
            DataboxZeile row = null;
            Iterator rowCol = panel.controller.getData()
                                             .getTabelle(1100, 0)
                                             .getZeilen()
                                             .iterator();
            while (rowCol.hasNext()) {
                DataboxZeile zeile = (DataboxZeile) rowCol
                                                            .next();

                if (entry.getLabel().equals(zeile.getId() + "")) {
                    row = zeile;
                    break;
                }

            }

            BookingDialog dlg = new BookingDialog(panel.controller,
                    new StatusUpdateListener(this, row));

            dlg.setRow(row);
            dlg.setVisible(true);

        } else if (entry.getIndex() == 100) {
            // Index 100: the label is a visit id, and the matching row of table 1111 is bound to
            // every action of the context menu built below.
            int id = TmUtils.pars(entry.getLabel(), -1);
            DataboxZeile row = null;

            List articleZeilen = panel.controller.getData()
                                                .getTabelle(1111, 0)
                                                .getZeilen();
            Iterator col = articleZeilen.iterator();
            while (col.hasNext()) {
                DataboxZeile visitRow = (DataboxZeile) col
                        .next();
                if (visitRow.getId() == id) {
                    row = visitRow;
                    break;
                }
            }
            final DataboxZeile besuchRow = row;

            // Kontextmenu anzeigen
            JPopupMenu pop = new JPopupMenu();

            // Column 21 holds the visit status: "B" goes with the started item, "E" with the
            // finished item and empty with the reserved item. The item for the current status is
            // disabled and marked with the orange arrow, so only a change to a different status
            // can be chosen.
            JMenuItem item = new JMenuItem(new ArrivalAction(this,
                    panel.startedText, besuchRow));

            if (besuchRow.get(21).equals("B")) {
                item.setIcon(new ImageIcon(this.getClass().getResource(
                        "/arrow_orange_16.png")));
                item.setEnabled(false);
            }
            pop.add(item);

            item = new JMenuItem(new DepartureAction(this,
                    panel.finishedText, besuchRow));

            if (besuchRow.get(21).equals("E")) {
                item.setIcon(new ImageIcon(this.getClass().getResource(
                        "/arrow_orange_16.png")));
                item.setEnabled(false);
            }
            pop.add(item);
            item = new JMenuItem(new ClearAction(this,
                    panel.reservedText, besuchRow));
            if (besuchRow.get(21).equals("")) {
                item.setIcon(new ImageIcon(this.getClass().getResource(
                        "/arrow_orange_16.png")));
                item.setEnabled(false);
            }
            pop.add(item);
            pop.addSeparator();
            item = new JMenuItem(new ShowEntryAction(this,
                    panel.controller.s("besucher"), besuchRow));
            item.setIcon(new ImageIcon(this.getClass()
                    .getResource("/zoom24-24.png")));
            pop.add(item);
            pop.addSeparator();
            item = new JMenuItem(new EditEntryAction(this,
                    panel.controller.s("aendern"), besuchRow));
            item.setIcon(new ImageIcon(this.getClass().getResource(
                    "/Edit 24-24.png")));
            pop.add(item);
            item = new JMenuItem(new NoteAction(this,
                    panel.controller.s("interne_notiz"), besuchRow));
            item.setIcon(new ImageIcon(this.getClass().getResource(
                    "/notiz_24.png")));
            pop.add(item);
            pop.setAlignmentX(JPopupMenu.LEFT_ALIGNMENT);
            // The menu opens at the press point, shifted left by the popup's current width.
            pop
            .show(e.getComponent(), e.getX() - pop
                    .getWidth(), e.getY());
            return;
        }

    }

}
