/*
 * Form for one address row of table 10007. setObjToGui copies a row into the fields,
 * sindEingabenKorrekt checks them, and setGuiToObj writes them back into a row. Saving with the
 * standard box checked also clears the flag on every other flagged row of the table and updates
 * those rows, so at most one address stays standard. The creation timestamp is kept across edits,
 * while column 2 gets the current time on each save.
 */
package sysadex.app.einstellungen.listen.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmTimestamp;

/**
 * Eigene Adresse bearbeiten: 4 Standard, 5 Bezeichnung, 6-15 Zeile 1-10, 16 Adresse kurz
 */
public final class PanelEigeneAdressenEdit extends JPanel implements InterfacePanel_Edit {

    private Controller controller;
    private DataboxZeile zeile;
    private String datum;
    private JTextField bezeichnungField = new JTextField(30);
    private JCheckBox standardCheck = new JCheckBox();
    private JTextField[] zeilenFields = new JTextField[10];

    public PanelEigeneAdressenEdit(Controller controller) {
        this.controller = controller;
        // Default creation time for a new row; setObjToGui replaces it with a stored value from
        // column 0.
        datum = TmTimestamp.getCurTimeStamp();
        setLayout(new GridBagLayout());
        addZeile(0, controller.s("bezeichnung") + ":", bezeichnungField);
        standardCheck.setText(controller.s("standard"));
        // Checked by default, so a new address becomes the standard one unless the box is
        // unchecked.
        standardCheck.setSelected(true);
        addZeile(1, "", standardCheck);
        for (int i = 0; i < zeilenFields.length; i++) {
            zeilenFields[i] = new JTextField(30);
            addZeile(i + 2, controller.s("zeile_" + (i + 1)) + ":", zeilenFields[i]);
        }
    }

    /**
     * Places the label right aligned in the first cell of grid row y and the field in the second
     * cell, which takes all extra width.
     */
    private void addZeile(int y, String text, java.awt.Component feld) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = y;
        c.insets = new Insets(2, 6, 2, 6);
        c.anchor = GridBagConstraints.EAST;
        add(new JLabel(text), c);
        c.gridx = 1;
        c.weightx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        add(feld, c);
    }

    @Override
    public String getPanelTitelEdit() {
        return "";
    }

    @Override
    public String getPanelTitelNew() {
        return "";
    }

    @Override
    public void setObjToGui(DataboxZeile zeile) {
        this.zeile = zeile;
        // With null the fields keep whatever they showed before.
        if (zeile == null) return;
        // An empty column 0 keeps the timestamp taken in the constructor.
        if (!zeile.get(0).isEmpty()) datum = zeile.get(0);
        standardCheck.setSelected(zeile.get(4).equals("J"));
        bezeichnungField.setText(zeile.get(5));
        for (int i = 0; i < zeilenFields.length; i++) {
            zeilenFields[i].setText(zeile.get(6 + i));
        }
    }

    @Override
    public void setGuiToObj(DataboxZeile zeile) {
        zeile.set(0, datum);
        zeile.set(2, TmTimestamp.getCurTimeStamp());
        if (standardCheck.isSelected()) {
            // nur eine Adresse darf Standard sein
            for (DataboxZeile z : controller.getData().getTabelle(10007, 0).getZeilen()) {
                // Compares by id so the row being saved is neither demoted nor written separately
                // here.
                if (z.get(4).equals("J") && z.getId() != zeile.getId()) {
                    z.set(4, "N");
                    controller.getData().updateTabelle(10007, z);
                }
            }
            zeile.set(4, "J");
        } else {
            zeile.set(4, "N");
        }
        zeile.set(5, bezeichnungField.getText());
        for (int i = 0; i < zeilenFields.length; i++) {
            zeile.set(6 + i, zeilenFields[i].getText());
        }
        zeile.set(16, zeile.get(6) + " - " + zeile.get(7) + " - " + zeile.get(8));
    }

    @Override
    public boolean sindEingabenKorrekt() {
        FehlerMeldungController meldung = new FehlerMeldungController(controller);
        // Only the name is required, and trim makes a name of blanks count as empty.
        if (bezeichnungField.getText().trim().isEmpty()) {
            meldung.addFehlerLeeresFeld(controller.s("bezeichnung"));
        }
        if (meldung.istFehlerhaft()) {
            meldung.showFehlermeldung();
            return false;
        }
        return true;
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public boolean tabEscFragen() {
        return true;
    }

    @Override
    public String tabFrageTitle() {
        return "";
    }

    @Override
    public String tabFrageMess() {
        return "";
    }

    @Override
    public boolean tabEscClickSave() {
        return true;
    }

    @Override
    public void tabEscClickCancel() {
    }

    @Override
    public void feldeGeaendert(int nr) {
    }

    @Override
    public boolean isFormInitialisiert() {
        return true;
    }

    @Override
    public void tabClose(int nr) {
    }

    @Override
    public void setEnterKeyListener(IListener listener) {
    }

    @Override
    public DataboxZeile getObj() {
        return zeile;
    }
}
