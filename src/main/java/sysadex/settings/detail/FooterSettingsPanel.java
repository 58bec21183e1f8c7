/*
 * Sets up one list entry of a settings screen for table 10011, variant 0, and shows the first
 * selected row in two read-only fields. The constructor fills a PanelEinstellungListeConfig with a
 * localized tree name, an icon path, the table number and flags that hide both filters, the
 * refresh button and the detail panel and turn off multi-select; getConfig hands out that same
 * object. showDataboxZeile puts indexes 0 and 1 of the first selected row into the two fields, or
 * blanks them when the selection is empty. getPanelEinstellung_Edit builds a new FooterEditPanel
 * over the same controller on each call.
 */
package sysadex.settings.detail;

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

/**
 * Detail side of a settings list entry; the list hands it selections through showDataboxZeile and
 * its editor is a FooterEditPanel.
 */
public final class FooterSettingsPanel extends JPanel implements InterfacePanelEinstellungen_Detail {

    private Controller controller;
    private PanelEinstellungListe listPanel;
    /**
     * One config object per panel, filled in the constructor and returned by reference from
     * getConfig.
     */
    private PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();
    /**
     * Row from the latest selection, or null when nothing is selected.
     */
    private DataboxZeile currentZeile;
    private boolean initialised = false;
    private JLabel firstLabel;
    private JLabel secondLabel;
    private JTextField firstField;
    private JTextField secondField;

    /**
     * Builds the widgets before clearFields, since clearFields writes to them; the config is
     * complete once the constructor returns.
     */
    public FooterSettingsPanel(Controller controller) {
        this.controller = controller;
        initComponents();
        clearFields();
        config.setJtreeName(controller.s("fusszeile"));
        config.setJtreeIcon("16_16/fusszeilen_16_16.png");
        // The same table number that FooterEditPanel reads and updates when it sets the standard
        // flag.
        config.setTabelleNummer(10011);
        config.setTabellenVariante(0);
        config.setFilter1Hide(true);
        config.setFilter2Hide(true);
        // With multi-select off a selection should hold one row, and showDataboxZeile reads only
        // its first element.
        config.setMultiSelect(false);
        config.setButtonRefreshHide(true);
        config.setPanelDetailHide(true);
        config.setFeldNoDel(5);
        initialised = true;
    }

    @Override
    public InterfacePanel_Edit getPanelEinstellung_Edit() {
        // Returns a fresh FooterEditPanel on every call, so no edit state carries over from one
        // call to the next; only the controller is shared.
        return new FooterEditPanel(controller);
    }

    /**
     * Blanks both read-only fields; showDataboxZeile calls it for an empty selection.
     */
    private void clearFields() {
        firstField.setText("");
        secondField.setText("");
        if (currentZeile != null) {
            fillFields(currentZeile);
        }
    }

    /**
     * Shows index 0 in the first field and index 1 in the second; a null row leaves both fields as
     * they were.
     */
    private void fillFields(DataboxZeile currentZeile) {
        if (currentZeile == null) {
            return;
        }
        firstField.setText(currentZeile.get(0));
        secondField.setText(currentZeile.get(1));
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
        this.listPanel = panelTabelle;
    }

    /**
     * An empty list clears the fields; otherwise element 0 is cast to DataboxZeile and shown. An
     * element of another type throws ClassCastException, and a null list throws
     * NullPointerException.
     */
    @Override
    public void showDataboxZeile(List selectedRows) {
        if (selectedRows.isEmpty()) {
            currentZeile = null;
        } else {
            currentZeile = (DataboxZeile) selectedRows.get(0);
        }
        if (currentZeile == null) {
            clearFields();
        } else {
            fillFields(currentZeile);
        }
    }

    /**
     * Creates the two caption and field pairs; both fields are set read-only, so the user can only
     * view the row values here.
     */
    private void initComponents() {
        firstLabel = new JLabel();
        firstField = new JTextField();
        secondLabel = new JLabel();
        secondField = new JTextField();


        firstLabel.setText("jLabel1");

        // Read-only: the value comes from the selected row and is never written back from this
        // field.
        firstField.setEditable(false);
        firstField.setText("jTextField1");

        secondLabel.setText("jLabel2");

        secondField.setEditable(false);
        secondField.setText("jTextField2");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Captions sit to the left of their fields; the first field starts at 616 pixels wide and
        // grows with the panel.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(firstLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(firstField, GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE))
                .addGroup(layout.createSequentialGroup()
                .addComponent(secondLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(secondField)))
                .addContainerGap())
        );
        // Two baseline-aligned rows at the top; the stretchable bottom gap takes any extra height.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(firstLabel)
                .addComponent(firstField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(secondLabel)
                .addComponent(secondField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }
}
