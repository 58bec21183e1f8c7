/*
 * Tabbed editor for one record of table 10000, holding seven sub-panels and a save button.
 * setObjToGui must run before the title is read or the record is saved, because it creates the
 * sub-panels that getPanelTitelNew and setGuiToObj use. A save first passes validation in the
 * invoice and payment tabs. It then copies five tabs' fields into one row and either adds that row
 * or updates the existing one. The save button's enabled state acts as the unsaved-changes flag:
 * field edits enable it and successful saves disable it.
 */
package sysadex.bestellung;

import java.awt.event.ActionEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.LayoutStyle;
import javax.swing.event.ChangeEvent;

import sysadex.print.ui.TabbedReiterPanel;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmTimestamp;

public final class EditPanel extends JPanel implements InterfacePanel_Edit {

    private Controller controller;
    private InterfaceOpenReiter tabHost;
    /**
     * Record being edited; null for a new record until save adds one and keeps it here.
     */
    private DataboxZeile row;
    private boolean formInitialised = false;
    /**
     * Id handed to every sub-panel, taken from the row or from a fresh DTO for a new record; zero
     * makes setGuiToObj leave the target row's id unchanged.
     */
    private int rowId;
    private InvoicePanel positionenTab;
    private TextTemplatePanel zahlungTab;
    private DeliveryNotePanel druckTab;
    private TabbedReiterPanel printPreviewTab;
    private PaymentPanel attachmentTab;
    private NotesPanel notesTab;
    private AddressSettingsPanel extraTab;
    private int tableNumber = 10000; //Nummer der Tabelle
    private int tableVariant = 0;

    
    public EditPanel(Controller controller, BestellungTabPanel tabHost, DataboxZeile row) {
        // The generated widgets must exist before init sets the save button's text.
        initComponents();
        this.controller = controller;
        this.tabHost = tabHost;
        this.row = row;
        init();
        formInitialised = true;
    }

    /**
     * Interfacemethoden
     */
    public final String getPanelTitelEdit() {
        return getPanelTitelNew();
    }

    public final String getPanelTitelNew() {
        // Depends on positionenTab, so it works only after setObjToGui; for example, the localized
        // "rechnung" text with number 4711 yields that text followed by " 4711".
        return controller.s("rechnung") + " " + positionenTab.getNumber();
    }

    /**
     * Systemeigene Methoden
     */
    public final void setObjToGui(DataboxZeile row) {
        // The parameter only decides the id: a null row takes a new id from a fresh DTO and
        // enables save so the new record can be stored. The tabs themselves receive the row given
        // to the constructor.
        if (row == null) {
            rowId = controller.newDto().getId();
            saveButton.setEnabled(true);
        } else {
            rowId = row.getId();
        }
        // One timestamp is taken here and passed to all five data tabs, so they share the same
        // value.
        String timestamp = TmTimestamp.getCurTimeStamp();
        positionenTab = new InvoicePanel(controller, this, this.row, rowId, timestamp);
        // Each panel is constructed before its title is read; NotesPanel, for example, sets its
        // static title inside its constructor.
        tabbedPane.add(InvoicePanel.allgemein, positionenTab);
        zahlungTab = new TextTemplatePanel(controller, this, this.row, rowId, timestamp);
        tabbedPane.add(TextTemplatePanel.invoiceText, zahlungTab);

        druckTab = new DeliveryNotePanel(controller, rowId, this);
        tabbedPane.add(controller.s("druckansicht"), druckTab);

        printPreviewTab = new TabbedReiterPanel(controller, rowId, this);
        tabbedPane.add(TabbedReiterPanel.documentsTitle, printPreviewTab);

        attachmentTab = new PaymentPanel(controller, this, this.row, rowId, timestamp);
        tabbedPane.add(PaymentPanel.zahlungsdatenTitle, attachmentTab);
        notesTab = new NotesPanel(controller, this, this.row, rowId, timestamp);
        tabbedPane.add(NotesPanel.noteTitle, notesTab);
        extraTab = new AddressSettingsPanel(controller, this, this.row, rowId, timestamp);
        tabbedPane.add(AddressSettingsPanel.settingsTitle, extraTab);
    }

    public final void setGuiToObj(DataboxZeile row) {
        if (rowId != 0) {
            row.setId(rowId);
        }
        // The five data tabs write into the same row; the print-view and document tabs add
        // nothing.
        positionenTab.saveToRecord(row);
        zahlungTab.saveToRow(row);
        attachmentTab.writeTo(row);
        notesTab.writeToRow(row);
        extraTab.saveToRow(row);
    }

    public final boolean sindEingabenKorrekt() {
        // Stops at the first failure: invoice tab, then payment tab, then a new
        // FehlerMeldungController, whose message is shown if it reports an error.
        if (!positionenTab.validateInput()) {
            return false;
        }
        if (!attachmentTab.checkInput()) {
            return false;
        }
        FehlerMeldungController msgC = new FehlerMeldungController(controller);
        if (msgC.istFehlerhaft()) {
            msgC.showFehlermeldung();
            return false;
        }
        return true;
    }

    public final void save() {
        // A disabled save button means nothing has changed since the last save, so the call does
        // nothing.
        if (saveButton.isEnabled() == false) {
            return;
        }
        if (!sindEingabenKorrekt()) {
            // Validation runs before the wait cursor is set, so a rejected save leaves the cursor
            // as it was.
            return;
        }
        controller.setCursorWait();
        //Neue Zeile wird erzeugt
        if (row == null) {
            DataboxZeile neueZeile = controller.newDto();
            setGuiToObj(neueZeile);
            controller.getData().add(tableNumber, neueZeile);
            // Keeping the new row here makes the next save update it instead of adding a second
            // row.
            row = neueZeile;
        //Vorhandene Zeile wird aktualisiert
        } else {
            setGuiToObj(row);
            controller.getData().updateTabelle(tableNumber, row);
        }
        // After either branch the host refreshes its table and this tab's title, then the button
        // is disabled to mark the record as saved.
        tabHost.refreshTabelle(null);
        tabHost.refreshTabName(this, getPanelTitelNew());
        saveButton.setEnabled(false);
        controller.setCursorDefault();
    }

    public final JPanel getPanel() {
        return this;
    }

    public final boolean tabEscFragen() {
        // True when save is disabled (no unsaved changes); false while the save button is enabled.
        if (saveButton.isEnabled() == false) {
        } else {
            return false;
        }
        return true;
    }

    public final String tabFrageTitle() {
        return controller.s("bestaetigung");
    }

    public final String tabFrageMess() {
        return controller.s("moechten_sie_die_vorgenommenen_aenderungen_speichern");
    }

    /**
     * Follows the same store path as save, but skips the enabled check, the cursor change and the
     * tab rename, and does not keep the newly created row in row.
     */
    public final boolean tabEscClickSave() {
        if (!sindEingabenKorrekt()) {
            return false;
        }
        //Neue Zeile wird erzeugt
        if (row == null) {
            DataboxZeile neueZeile = controller.newDto();
            setGuiToObj(neueZeile);
            controller.getData().add(tableNumber, neueZeile);
        //Vorhandene Zeile wird aktualisiert
        } else {
            setGuiToObj(row);
            controller.getData().updateTabelle(tableNumber, row);
        }
        tabHost.refreshTabelle(null);
        saveButton.setEnabled(false);
        return true;
    }

    public final void tabEscClickCancel() {
    }

    @Override
    public final void feldeGeaendert(int feldNrAusKlasse) {
        // Code 0 marks a content edit and enables save (NotesPanel registers its text area with
        // this code). Code 1 refreshes the tab title when a host exists. Any other code is
        // ignored.
        if (feldNrAusKlasse == 0) {
            saveButton.setEnabled(true);
        } else if (feldNrAusKlasse == 1) {
            if (tabHost != null) {
                tabHost.refreshTabName(this.getPanel(), this.getPanelTitelEdit());
            }
        }
    }

  public final boolean isFormInitialisiert() {
     return formInitialised;
  }

     public final void tabClose(int tabType) {
         // Hands closing over to the host, so this requires a non-null tab host.
         tabHost.tabClose(tabType);
     }

    public final DataboxZeile getObj() {
        // Null for a record that has not yet been stored through save.
        return row;
    }

    public final void setEnterKeyListener(IListener enterKeyListener) {
    }

    /**
     * Eigene Methoden
     */
    private void init() {
        saveButton.setText(controller.s("speichern"));
    }
        
    /**
     * Events
     */
    void jTabbedPaneStateChanged(ChangeEvent evt) {//GEN-FIRST:event_jTabbedPaneStateChanged
    }//GEN-LAST:event_jTabbedPaneStateChanged

    void saveButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_saveButtonActionPerformed
        save();
    }//GEN-LAST:event_saveButtonActionPerformed
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {

        tabbedPane = new JTabbedPane();
        saveButton = new JButton();

        tabbedPane.addChangeListener(new EditPanelChangeListener(this));
        // The icon is loaded from the classpath root; the text set next is replaced by the
        // localized text in init.
        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png")));
        saveButton.setText("Speichern");
        // Starts disabled: a loaded record counts as unchanged until a field reports an edit or
        // setObjToGui runs without a row.
        saveButton.setEnabled(false);
        saveButton.addActionListener(new EditPanelSaveListener(this));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 929, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(saveButton)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(saveButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 411, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton saveButton;
    private JTabbedPane tabbedPane;
    // End of variables declaration//GEN-END:variables
    
}
