/*
 * Configures the list view for data table 1120 and shows columns 0 and 1 of the selected row in
 * two read-only text fields. The constructor fills a PanelEinstellungListeConfig that the list
 * framework reads through getConfig. It sets the tree name and icon, the table number and variant,
 * visible filters, multi-select, a hidden detail panel and duplicate button, and setFeldNoDel(6).
 * getPanelEinstellung_Edit supplies a fresh EditPanel for editing, and selection changes arrive
 * through showDataboxZeile.
 */
package sysadex.billing.edit;

import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

public final class ObjDetailPanel extends JPanel implements InterfacePanelEinstellungen_Detail {
    private Controller controller;
    private PanelEinstellungListe tabelle;
    /**
     * Created when the field is initialized, so it exists before the constructor body configures
     * it.
     */
    private PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();
    private DataboxZeile zeile;
    private boolean initialized = false;
    private JLabel label1;
    private JLabel label2;
    private JTextField field1;
    private JTextField field2;


    /**
     * initComponents must run before refreshFields, which writes to the text fields. Because zeile
     * is still null at that point, refreshFields clears the placeholder texts.
     */
    public ObjDetailPanel(final Controller controller) {
        initComponents();
        this.controller = controller;
        this.refreshFields();
        this.config.setJtreeName(this.controller.s("besucher_plural"));
        this.config.setJtreeIcon("16_16/rechnungspositionen_16_16.png");
        this.config.setTabelleNummer(1120);
        this.config.setTabellenVariante(0);
        this.config.setFilter1Hide(false);
        this.config.setFilter2Hide(false);
        this.config.setMultiSelect(true);
        this.config.setPanelDetailHide(true);
        this.config.setFeldNoDel(6);
        this.config.setButtonDublHide(true);
        this.initialized = true;
    }


    /**
     * Each call returns a new EditPanel with a null owner and a null row, so that panel has no
     * InterfaceOpenReiter to notify.
     */
    public final InterfacePanel_Edit getPanelEinstellung_Edit() {
        return new EditPanel(this.controller, null, null);
    }


    /**
     * Clears both fields, then refills them from the stored row if there is one; with no row, the
     * fields stay empty.
     */
    private void refreshFields() {
        this.field1.setText("");
        this.field2.setText("");
        if (this.zeile != null) {
            this.fillFields(this.zeile);
        }
    }


    /**
     * A null row leaves the fields as they are.
     */
    private void fillFields(final DataboxZeile row) {
        if (row == null) {
            return;
        }
        this.field1.setText(row.get(0));
        this.field2.setText(row.get(1));
    }


    public final JPanel getPanel() {
        return this;
    }


    @Override
    public final PanelEinstellungListeConfig getConfig() {
        return this.config;
    }


    public final void setPanelTabelle(final PanelEinstellungListe tabelle) {
        this.tabelle = tabelle;
    }


    /**
     * Only the first row of the list is shown, even with multi-select on; for example, selecting
     * three rows displays columns 0 and 1 of the first. An empty list clears the stored row and
     * blanks the fields.
     */
    public final void showDataboxZeile(final List zeilen) {
        if (zeilen.isEmpty()) {
            this.zeile = null;
        } else {
            this.zeile = (DataboxZeile) zeilen.get(0);
        }
        if (this.zeile == null) {
            this.refreshFields();
        } else {
            this.fillFields(this.zeile);
        }
    }


    /**
     * The placeholder texts set here are cleared by refreshFields during construction. Each label
     * sits on a shared baseline with its field, and the first field stretches from a preferred
     * width of 616 px.
     */
    private void initComponents() {
        this.label1 = new JLabel();
        this.field1 = new JTextField();
        this.label2 = new JLabel();
        this.field2 = new JTextField();
        this.label1.setText("jLabel1");
        this.field1.setEditable(false);
        this.field1.setText("jTextField1");
        this.label2.setText("jLabel2");
        this.field2.setEditable(false);
        this.field2.setText("jTextField2");
        final GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(this.label1).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.field1, GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE)).addGroup(layout.createSequentialGroup().addComponent(this.label2).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.field2))).addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.label1).addComponent(this.field1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.label2).addComponent(this.field2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    }
}
