/*
 * Read-only detail view that shows the first two columns of one selected row in two non-editable
 * text fields, and supplies the list configuration and edit-panel factory that
 * InterfacePanelEinstellungen_Detail requires. The constructor builds the widgets, blanks them and
 * fills the config object. After that, showDataboxZeile is the entry point: it replaces the held
 * row and refreshes the fields. The config points at table 10000, the same table EditPanel writes
 * to.
 */
package sysadex.bestellung;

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

public final class DetailPanel extends JPanel implements InterfacePanelEinstellungen_Detail {

    private Controller controller;
    private PanelEinstellungListe listPanel;
    /**
     * Created with the panel and filled once by init; getConfig returns this same instance every
     * time.
     */
    private PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();
    /**
     * Row currently shown; null until showDataboxZeile receives a non-empty list.
     */
    private DataboxZeile row;
    private boolean formInitialised = false;
    private JLabel label1;
    private JLabel label2;
    private JTextField textField1;
    private JTextField textField2;
    
    public DetailPanel(Controller controller) {
        // initComponents must run first, because clearFields writes to the text fields it creates
        // and would otherwise dereference null.
        initComponents();
        this.controller = controller;
        // row is still null at this point, so this call only blanks the placeholder texts set by
        // the generated code.
        clearFields();
        init();
        formInitialised = true;
    }

    /**
     * Interfacemethoden
     */
    public final InterfacePanel_Edit getPanelEinstellung_Edit() {
        // Each call builds a new EditPanel with no tab host and no row, so it starts out as a new,
        // unsaved record.
        return new EditPanel(controller, null, null);
    }

    /**
     * Eigene Methoden.
     */
    private void init() {
        config.setJtreeName(controller.s("rechnungen"));
        config.setJtreeIcon("16_16/rechnungspositionen_16_16.png");
        config.setTabelleNummer(10000); //Nummer der Tabelle
        config.setTabellenVariante(0);
        config.setFilter1Hide(false);
        config.setFilter2Hide(false);
        config.setMultiSelect(true);
        config.setPanelDetailHide(true);
        config.setFeldNoDel(8);
        config.setButtonDublHide(true);
    }

    /**
     * Clear-Methode
     */
    private void clearFields() {
        // Blanking comes first so that a null row leaves empty fields; when a row is held, it is
        // filled back in right afterwards.
        textField1.setText("");
        textField2.setText("");
        if (row != null) {
            fillFields(row);
        }
    }

    /**
     * Fill-Methode
     */
    private void fillFields(DataboxZeile row) {
        // A null row leaves whatever the fields currently show untouched instead of clearing them.
        if (row == null) {
            return;
        }
        // Column 0 feeds the first field and column 1 the second.
        textField1.setText(row.get(0));
        textField2.setText(row.get(1));
    }

    /**
     * Systemeigene Methoden
     */
    public final JPanel getPanel() {
        return this;
    }

    @Override
    public final PanelEinstellungListeConfig getConfig() {
        return config;
    }

    public final void setPanelTabelle(PanelEinstellungListe panel) {
        listPanel = panel;
    }

    /**
     * System-Methoden
     */
    public final void showDataboxZeile(List rows) {
        // Only the first selected row is shown even with multi-select on; for example, rows [A, B]
        // displays A. An empty list drops the held row and clears both fields. The list itself
        // must not be null.
        if (rows.isEmpty()) {
            row = null;
        } else {
            row = (DataboxZeile) rows.get(0);
        }
        if (row == null) {
            clearFields();
        } else {
            fillFields(row);
        }
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {

        label1 = new JLabel();
        textField1 = new JTextField();
        label2 = new JLabel();
        textField2 = new JTextField();

        label1.setText("jLabel1");

        // Both fields are display-only; the placeholder texts set here are overwritten by
        // clearFields during construction.
        textField1.setEditable(false);
        textField1.setText("jTextField1");

        label2.setText("jLabel2");

        textField2.setEditable(false);
        textField2.setText("jTextField2");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(label1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(textField1, GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(label2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(textField2)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(label1)
                    .addComponent(textField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(label2)
                    .addComponent(textField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents
    
}
