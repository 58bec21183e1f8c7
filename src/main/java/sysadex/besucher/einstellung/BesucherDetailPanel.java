/*
 * Shows the first selected row of a settings list as a read-only detail view, and supplies that
 * list's configuration and its edit panel to the tmtemplate list framework. The constructor builds
 * the two text fields, clears them, then fills the `config` object that `getConfig` hands out.
 * `showDataboxZeile` keeps the first element of the selection in `zeile` and copies its columns 0
 * and 1 into the fields. `getPanelEinstellung_Edit` builds a new `BesucherEditPanel` on every
 * call.
 */
package sysadex.besucher.einstellung;

import java.util.List;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

public final class BesucherDetailPanel extends javax.swing.JPanel implements InterfacePanelEinstellungen_Detail {

    private Controller controller;
    private PanelEinstellungListe panelEinstellung;
    /**
     * Created when the field is declared, so `getConfig` never returns null. The constructor
     * writes its settings into this same instance, and `getConfig` returns it unchanged.
     */
    private PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();
    private DataboxZeile zeile;
    private boolean initialisiert = false;

    public BesucherDetailPanel(Controller controller) {
        this.controller = controller;

        // Must run before `leereFelder`, because it creates `textFirst` and `textSecond`; calling
        // it later would throw a NullPointerException.
        initComponents();

        // leere Vorgabe
        leereFelder();

        // Konfiguration
        config.setJtreeName(controller.s("besucher_plural"));
        // These values are passed to the framework as they stand. Table number 1120 is also the
        // table that `BesucherEditPanel` scans for duplicate numbers.
        config.setJtreeIcon("16_16/rechnungspositionen_16_16.png");
        config.setTabelleNummer(1120);
        config.setTabellenVariante(1);

        config.setFilter1Hide(false);
        config.setFilter2Hide(false);
        config.setMultiSelect(true);

        config.setPanelDetailHide(true);

        config.setFeldNoDel(6);
        config.setButtonDublHide(true);

        // Turns true only as the last constructor step, after the config is complete.
        initialisiert = true;
    }

    // --------------------------------------------------------------------------
    @Override
    public InterfacePanel_Edit getPanelEinstellung_Edit() {
        // A fresh panel is built for each request and given null as data. It receives its row
        // later through `setObjToGui`.
        return new BesucherEditPanel(controller, null);
    }

    // --------------------------------------------------------------------------
    private void leereFelder() {
        // Both fields are blanked first. If a row is already stored, `fuelleFelder` then fills
        // them again, so the call only leaves them empty when `zeile` is null.
        textFirst.setText("");
        textSecond.setText("");

        if (zeile != null) {
            fuelleFelder(zeile);
        }

    }

    // --------------------------------------------------------------------------
    private void fuelleFelder(DataboxZeile z) {
        // A null row leaves the fields as they are.
        if (z == null) {
            return;
        }

        // Column 0 is the column that `BesucherEditPanel.setGuiToObj` writes its `zeitstempel`
        // into.
        textFirst.setText(z.get(0));
        textSecond.setText(z.get(1));
    }

    // --------------------------------------------------------------------------
    @Override
    public JPanel getPanel() {
        return this;
    }

    // --------------------------------------------------------------------------
    @Override
    public PanelEinstellungListeConfig getConfig() {
        return config;
    }

    // --------------------------------------------------------------------------
    public void setPanelTabelle(PanelEinstellungListe einstellungen) {
        this.panelEinstellung = einstellungen;

    }

    @Override
    public void showDataboxZeile(List zeilen) {
        // `zeilen` must not be null. Multi-select is enabled in the config, but only the first
        // element is used: with three rows selected, the fields show `zeilen.get(0)`.
        if (zeilen.isEmpty()) {
            zeile = null;
        } else {
            // The element must be a `DataboxZeile`, or the cast throws a ClassCastException.
            zeile = (DataboxZeile) zeilen.get(0);
        }
        // Here `zeile` has just been set, so in the null case `leereFelder` skips its refill step
        // and the fields end up empty.
        if (zeile == null) {
            leereFelder();
        } else {
            fuelleFelder(zeile);
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        labelFirst = new javax.swing.JLabel();
        textFirst = new javax.swing.JTextField();
        labelSecond = new javax.swing.JLabel();
        textSecond = new javax.swing.JTextField();

        labelFirst.setText("jLabel1");

        // Both fields are read-only. The placeholder texts set below are overwritten in the
        // constructor by `leereFelder`.
        textFirst.setEditable(false);
        textFirst.setText("jTextField1");

        labelSecond.setText("jLabel2");

        textSecond.setEditable(false);
        textSecond.setText("jTextField2");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Two rows, each a label followed by its field. `textFirst` prefers a width of 616 and can
        // grow without limit.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(labelFirst)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(textFirst, javax.swing.GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(labelSecond)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(textSecond)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(labelFirst)
                    .addComponent(textFirst, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(labelSecond)
                    .addComponent(textSecond, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel labelFirst;
    private javax.swing.JLabel labelSecond;
    private javax.swing.JTextField textFirst;
    private javax.swing.JTextField textSecond;
    // End of variables declaration//GEN-END:variables
}
