/*
 * Shows columns 0 and 1 of one selected row of table 10033 in two read-only fields. It also
 * provides the list configuration and a new VatRateEditPanel for that table. The constructor
 * builds and clears the widgets before filling the config returned by getConfig. showDataboxZeile
 * then displays the first row of each selection.
 */
package sysadex.settings.panels;

import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import sysadex.BesuController;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

public final class VatRateDetailPanel extends JPanel implements InterfacePanelEinstellungen_Detail {
   private Controller controller;
   private PanelEinstellungListe listPanel;
   private PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();
   /**
    * Row last taken from showDataboxZeile; null before any selection or after an empty one.
    */
   private DataboxZeile selectedRow;
   /**
    * Set true only after the constructor has finished configuring.
    */
   private boolean initialized = false;
   private JLabel firstLabel;
   private JLabel secondLabel;
   private JTextField firstField;
   private JTextField secondField;

   public VatRateDetailPanel(BesuController controller) {
      // Runs first because refreshFields writes into text fields that initComponents creates.
      this.initComponents();
      // A BesuController is stored as a plain Controller; only controller.s and the edit panel's
      // constructor use it here.
      this.controller = controller;
      // No row is selected yet, so this only blanks the placeholder texts.
      this.refreshFields();
      this.config.setJtreeName(this.controller.s("umsatzsteuersatz"));
      this.config.setJtreeIcon("16_16/percent_16.png");
      // The same table number VatRateEditPanel uses when it clears other rows' default flag.
      this.config.setTabelleNummer(10033);
      this.config.setTabellenVariante(0);
      this.config.setFilter1Hide(true);
      this.config.setFilter2Hide(true);
      this.config.setMultiSelect(false);
      this.config.setButtonRefreshHide(true);
      this.config.setPanelDetailHide(true);
      this.config.setFeldNoDel(5);
      this.initialized = true;
   }

   public InterfacePanel_Edit getPanelEinstellung_Edit() {
      // Each call yields a new edit form, so nothing typed earlier carries over.
      return new VatRateEditPanel(this.controller);
   }

   /**
    * Empties both fields, then refills them if selectedRow is set; with no row they stay blank.
    */
   private void refreshFields() {
      this.firstField.setText("");
      this.secondField.setText("");
      if(this.selectedRow != null) {
         this.fillFields(this.selectedRow);
      }

   }

   /**
    * Copies columns 0 and 1 into the first and second field; a null row changes nothing.
    */
   private void fillFields(DataboxZeile zeile) {
      if(zeile != null) {
         this.firstField.setText(zeile.get(0));
         this.secondField.setText(zeile.get(1));
      }
   }

   public JPanel getPanel() {
      return this;
   }

   @Override
   public PanelEinstellungListeConfig getConfig() {
      return this.config;
   }

   public void setPanelTabelle(PanelEinstellungListe listPanel) {
      this.listPanel = listPanel;
   }

   /**
    * rows must be non-null, and only its first element is shown. For example, [] blanks both
    * fields, and [a, b] shows a's columns 0 and 1.
    */
   public void showDataboxZeile(List rows) {
      if(rows.isEmpty()) {
         this.selectedRow = null;
      } else {
         this.selectedRow = (DataboxZeile)rows.get(0);
      }

      // The null case clears via refreshFields, while a row goes straight to fillFields, which
      // overwrites both fields.
      if(this.selectedRow == null) {
         this.refreshFields();
      } else {
         this.fillFields(this.selectedRow);
      }
   }

   /**
    * Both fields are read-only; their placeholder texts are replaced during construction.
    */
   private void initComponents() {
      this.firstLabel = new JLabel();
      this.firstField = new JTextField();
      this.secondLabel = new JLabel();
      this.secondField = new JTextField();
      this.firstLabel.setText("jLabel1");
      this.firstField.setEditable(false);
      this.firstField.setText("jTextField1");
      this.secondLabel.setText("jLabel2");
      this.secondField.setEditable(false);
      this.secondField.setText("jTextField2");

      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      // The first field prefers 616 pixels and can widen without limit; both rows share one
      // column.
      layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(this.firstLabel).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.firstField, GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE)).addGroup(layout.createSequentialGroup().addComponent(this.secondLabel).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.secondField))).addContainerGap()));
      // Labels align to their fields' baselines, and the closing gap takes any extra height.
      layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.firstLabel).addComponent(this.firstField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.secondLabel).addComponent(this.secondField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
   }
}
