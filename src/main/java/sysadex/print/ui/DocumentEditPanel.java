/*
 * Edit tab for one document of table 10020: a save button above a tab pane holding a
 * DocumentDetailPanel and a PrintPreviewPanel. setObjToGui creates both subpanels, so it must run
 * before any save or title call. Change reports through feldeGeaendert enable the save button, and
 * its enabled state serves as the unsaved-changes flag. save and tabEscClickSave validate through
 * the detail panel, copy values into a new or existing row with setGuiToObj, write that row to the
 * data store, and refresh the host.
 */
package sysadex.print.ui;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.LayoutStyle;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmTimestamp;

public final class DocumentEditPanel extends JPanel implements InterfacePanel_Edit {

   private Controller controller;
   private InterfaceOpenReiter tabHost;
   private DocumentDetailPanel detailPanel;
   private PrintPreviewPanel tablePanel;
   private DataboxZeile currentRow;
   /**
    * Same table the detail panel searches for duplicate numbers.
    */
   private int tableNumber = 10020;
   private int initialRowId = 0;
   private boolean formInitialized = false;
   private int category;
   private int id;
   /**
    * Creation time for a new document: set to the current time at construction and replaced by the
    * row's own value when one exists.
    */
   private String createdAt;
   private String updatedAt;
   private JButton saveButton;
   private JTabbedPane tabbedPane;

   public DocumentEditPanel(Controller controller, TabbedReiterPanel tabHost, DataboxZeile row, int category) {
      this.controller = controller;
      this.tabHost = tabHost;
      this.currentRow = row;
      initComponents();
      this.saveButton.setText(this.controller.s("speichern"));
      this.createdAt = TmTimestamp.getCurTimeStamp();
      this.updatedAt = this.createdAt;
      this.category = category;
      this.formInitialized = true;
   }

   private void initComponents() {
      this.tabbedPane = new JTabbedPane();
      this.saveButton = new JButton();
      this.saveButton.setIcon(new ImageIcon(this.getClass().getResource("/save 24-24.png")));
      this.saveButton.setText("Speichern");
      // Starts disabled; setObjToGui enables it for a new document, and feldeGeaendert enables it
      // on the first edit.
      this.saveButton.setEnabled(false);
      this.saveButton.addActionListener(new SaveActionListener(this));
      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(this.tabbedPane, GroupLayout.DEFAULT_SIZE, 929, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup().addContainerGap().addComponent(this.saveButton).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
      layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING,
            layout.createSequentialGroup().addContainerGap().addComponent(this.saveButton)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.tabbedPane, GroupLayout.DEFAULT_SIZE, 411, Short.MAX_VALUE)));
   }

   /**
    * The name comes from the stored column 8 of currentRow, while the number comes from the live
    * form field.
    */
   public final String getPanelTitelEdit() {
      return this.currentRow.get(8) + " " + this.detailPanel.getNumber();
   }

   public final String getPanelTitelNew() {
      return this.controller.s("neues_dokument");
   }

   /**
    * A null row gets a fresh id from newDto and can be saved at once, without any edit. Both
    * subpanels are built from currentRow, the row given to the constructor.
    */
   public final void setObjToGui(DataboxZeile row) {
      if (row == null) {
         this.id = this.controller.newDto().getId();
         this.saveButton.setEnabled(true);
      } else {
         this.id = row.getId();
         if (!row.get(0).isEmpty()) {
            this.createdAt = row.get(0);
         }

         if (!row.get(2).isEmpty()) {
            this.updatedAt = row.get(2);
         }
      }

      this.detailPanel = new DocumentDetailPanel(this.controller, this, this.currentRow, this.id, this.createdAt);
      this.tabbedPane.add(DocumentDetailPanel.sectionTitle, this.detailPanel);
      // The preview receives the detail panel, so it can work with the current form values.
      this.tablePanel = new PrintPreviewPanel(this.controller, this, this.currentRow, this.id, this.createdAt, this.category, this.detailPanel);
      this.tabbedPane.add(PrintPreviewPanel.viewTitle, this.tablePanel);
   }

   /**
    * An id of 0 is treated as unassigned, and the row keeps its own id.
    */
   public final void setGuiToObj(DataboxZeile row) {
      if (this.id != 0) {
         row.setId(this.id);
      }

      this.detailPanel.writeToRow(row);
      row.set(3, this.category + "");
   }

   /**
    * The detail panel shows its own error messages, so false here needs no further message.
    */
   public final boolean sindEingabenKorrekt() {
      if (!this.detailPanel.validateInput()) {
         return false;
      } else {
         FehlerMeldungController fehlerMeldung = new FehlerMeldungController(this.controller);
         if (fehlerMeldung.istFehlerhaft()) {
            fehlerMeldung.showFehlermeldung();
            return false;
         } else {
            return true;
         }
      }
   }

   public final void save() {
      // Checking the button first turns a click after a finished save into a no-op.
      if (this.saveButton.isEnabled()) {
         if (this.sindEingabenKorrekt()) {
            this.controller.setCursorWait();
            // A new row is kept as currentRow after it is added, so the next save updates it
            // instead of adding a second row.
            if (this.currentRow == null) {
               DataboxZeile row = this.controller.newDto();
               this.setGuiToObj(row);
               this.controller.getData().add(this.tableNumber, row);
               this.currentRow = row;
            } else {
               this.setGuiToObj(this.currentRow);
               this.controller.getData().updateTabelle(this.tableNumber, this.currentRow);
            }

            this.tabHost.refreshTabelle(null);
            this.tabHost.refreshTabName(this, this.getPanelTitelNew());
            // Disabling the button marks the form as saved, until the next change report enables
            // it again.
            this.saveButton.setEnabled(false);
            this.controller.setCursorDefault();
         }
      }
   }

   public final JPanel getPanel() {
      return this;
   }

   /**
    * Returns true when nothing is unsaved (button disabled) and false while changes are pending.
    */
   public final boolean tabEscFragen() {
      if (!this.saveButton.isEnabled()) {
         return true;
      } else {
         return false;
      }
   }

   public final String tabFrageTitle() {
      return this.controller.s("bestaetigung");
   }

   public final String tabFrageMess() {
      return this.controller.s("moechten_sie_die_vorgenommenen_aenderungen_speichern");
   }

   /**
    * Unlike save, it does not check the button, change the cursor, rename the tab, or keep a new
    * row as currentRow. It returns false only when validation fails.
    */
   public final boolean tabEscClickSave() {
      if (!this.sindEingabenKorrekt()) {
         return false;
      } else {
         if (this.currentRow == null) {
            DataboxZeile row = this.controller.newDto();
            this.setGuiToObj(row);
            this.controller.getData().add(this.tableNumber, row);
         } else {
            this.setGuiToObj(this.currentRow);
            this.controller.getData().updateTabelle(this.tableNumber, this.currentRow);
         }

         this.tabHost.refreshTabelle(null);
         this.saveButton.setEnabled(false);
         return true;
      }
   }

   public final void tabEscClickCancel() {
   }

   @Override
   public final void feldeGeaendert(int changeType) {
      if (changeType == 0) {
         this.saveButton.setEnabled(true);
      }

      if (changeType == 1 && this.tabHost != null) {
         this.tabHost.refreshTabName(this.getPanel(), this.getPanelTitelEdit());
      }

   }

   public final void setEnterKeyListener(IListener listener) {
   }

   public final boolean isFormInitialisiert() {
      return this.formInitialized;
   }

   public final void tabClose(int index) {
      this.tabHost.tabClose(index);
   }

   public final DataboxZeile getObj() {
      return this.currentRow;
   }

}
