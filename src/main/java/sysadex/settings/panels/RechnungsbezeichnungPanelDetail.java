/*
 * Provides the list screen for Rechnungsbezeichnung settings. The constructor fills a
 * PanelEinstellungListeConfig that points the list at table 10005, variant 0. The list side calls
 * getConfig to set itself up and setPanelTabelle to register itself. It calls showDataboxZeile
 * when the selection changes and getPanelEinstellung_Edit to get a form for a row. The selected
 * row is kept in selectedZeile, and columns 0 and 1 of that row appear in two read-only text
 * fields.
 */
package sysadex.settings.panels;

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

public final class RechnungsbezeichnungPanelDetail extends JPanel implements InterfacePanelEinstellungen_Detail {
    private Controller controller;
    private PanelEinstellungListe panelTabelle;
    /**
     * Created together with the panel; the constructor fills it, and getConfig hands out this same
     * object.
     */
    private PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();
    /**
     * Row most recently passed to showDataboxZeile, or null when the selection is empty;
     * resetFields and fillFields both read it.
     */
    private DataboxZeile selectedZeile;    
    private boolean initialised = false;
    private JLabel bezeichnungLabel;
    private JLabel nummerLabel;
    private JTextField bezeichnungField;
    private JTextField nummerField;

    public RechnungsbezeichnungPanelDetail(Controller controller) {
        this.controller = controller;
        // initComponents must run before resetFields, because resetFields writes to the fields
        // that initComponents creates. selectedZeile is still null here, so resetFields only
        // clears the placeholder texts.
        initComponents();
        resetFields();
        // The tree entry label comes from the controller's text lookup under the key
        // rechnungsbezeichnungen.
        config.setJtreeName(controller.s("rechnungsbezeichnungen"));
        config.setJtreeIcon("16_16/tag16.png");
        
        // Rows come from table 10005, variant 0.
        config.setTabelleNummer(10005);
        config.setTabellenVariante(0);

        // Both filters and the refresh button are hidden, and multi-select is off, so at most one
        // row is selected; showDataboxZeile reads only the first list element.
        config.setFilter1Hide(true);
        config.setFilter2Hide(true);
        config.setMultiSelect(false);
        config.setButtonRefreshHide(true);
        config.setPanelDetailHide(true);
        config.setFeldNoDel(6);
        initialised = true;
    }
    
    @Override
    public InterfacePanel_Edit getPanelEinstellung_Edit() {
        // Returns a new DefaultFlagEditPanel on every call, so no form state carries over between
        // openings.
        return new DefaultFlagEditPanel(controller);
    }
    /**
     * Clears both fields, then refills them from selectedZeile when a row is selected; with no
     * selection both fields stay empty.
     */
    private void resetFields() {
        bezeichnungField.setText("");
        nummerField.setText("");
        
        // Wenn eine Tabellenzeile ausgewählt wurde, Felder mit selektierter Zeile füllen
        if (selectedZeile != null) {
            fillFields(selectedZeile);
        }
    }
    
    /**
     * Copies column 0 into the Bezeichnung field and column 1 into the Nummer field; a null row
     * leaves both fields unchanged.
     */
    private void fillFields(DataboxZeile Zeile) {
        if (Zeile == null) {
            return; // Wenn keine Zeile ausgewählt ist, Felder nicht ändern
        }    
        
        bezeichnungField.setText(Zeile.get(0));
        nummerField.setText(Zeile.get(1));
    }
    
    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public PanelEinstellungListeConfig getConfig() {
        return config;
    }

    @Override
    public void setPanelTabelle(PanelEinstellungListe panelTabelle) {
        this.panelTabelle = panelTabelle;
    }

    @Override
    public void showDataboxZeile(List zeile) {
        // zeile must not be null, since isEmpty is called on it directly; an empty list means
        // nothing is selected.
        if (zeile.isEmpty()) {
            selectedZeile = null;
        } else {
            // Only the first element is used; it must be a DataboxZeile, otherwise the cast throws
            // ClassCastException.
            selectedZeile = (DataboxZeile) zeile.get(0);
        }
                // Wenn die Zeile null ist, Felder zurücksetzen
        if (selectedZeile == null) {
            // selectedZeile is null at this point, so resetFields only clears the fields and does
            // not refill them.
            resetFields();
            return;
        }
        
        // Wenn eine gültige Zeile vorhanden ist, Felder mit den Daten aus der Zeile füllen
        fillFields(selectedZeile);
    }

      /**
       * Creates the labels and text fields and lays them out; every method that touches these
       * widgets depends on this having run first.
       */
      @SuppressWarnings("unchecked")

    private void initComponents() {
        bezeichnungLabel = new JLabel();
        bezeichnungField = new JTextField();
        nummerLabel = new JLabel();
        nummerField = new JTextField();

        bezeichnungLabel.setText("jLabel1");

        // Both fields are read-only; values are changed only through the form from
        // getPanelEinstellung_Edit.
        bezeichnungField.setEditable(false);
        bezeichnungField.setText("jTextField1");

        nummerLabel.setText("jLabel2");

        nummerField.setEditable(false);
        nummerField.setText("jTextField2");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Each label sits left of its field, separated by an unrelated gap; the Bezeichnung field
        // has a preferred width of 616 pixels and may grow without limit.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(bezeichnungLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(bezeichnungField, GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(nummerLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(nummerField)))
                .addContainerGap())
        );
        // The two label and field rows are baseline-aligned, the fields keep their preferred
        // height, and the bottom gap absorbs any extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(bezeichnungLabel)
                    .addComponent(bezeichnungField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(nummerLabel)
                    .addComponent(nummerField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }      

}
