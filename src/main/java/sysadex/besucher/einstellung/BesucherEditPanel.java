/*
 * Edit form for one record: number, salutation, three name fields, birth date and language.
 * `setObjToGui` fills the form from an existing row. For null it instead proposes a new number,
 * made from a stored prefix plus a stored counter, and skips numbers already used in table 1120.
 * `sindEingabenKorrekt` rejects a duplicate or empty number, an invalid date and an empty `name1`.
 * `setGuiToObj` saves the counter and writes the fields into the row at the same column indices
 * `setObjToGui` reads. `dtoId` and `nummerZaehler` are set in `setObjToGui` and only take effect
 * in `setGuiToObj` if that call came first.
 */
package sysadex.besucher.einstellung;

import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import sysadex.billing.edit.ContactEditPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.Databox_Combobox_Anrede;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;

public final class BesucherEditPanel extends javax.swing.JPanel implements InterfacePanel_Edit {

    private Controller controller;
    private DataboxZeile zeile;
    private boolean initialisiert = false;
    /**
     * Identifies the record during the duplicate check and is written to column 0 on save. It
     * starts as the construction time and is replaced by column 0 of an existing row when that
     * column is non-empty.
     */
    private String zeitstempel;
    private int tabelleNummer = 1120;
    private int variante = 0;

    /**
     * Zero means no id is known; `setGuiToObj` only copies a non-zero id into the row.
     */
    private int dtoId;
    /**
     * Stays 0 when an existing row is edited, so the stored counter changes only after a number
     * has been proposed for a new entry.
     */
    private int nummerZaehler;

    public BesucherEditPanel(Controller controller, DataboxZeile data) {
        // Must come first, because the label and field calls below use components created there.
        initComponents();
        this.controller = controller;
        this.zeile = null;

        zeitstempel = TmTimestamp.getCurTimeStamp();

        // Replaces the fixed German label texts from `initComponents` with texts from
        // `controller.s`, each followed by a colon.
        labelNummer.setText(controller.s("nummer") + ":");
        labelAnrede.setText(controller.s("anrede") + ":");
        labelName.setText(controller.s("name1") + ":");
        labelVorname.setText(controller.s("name2") + ":");
        labelName3.setText(controller.s("name3") + ":");
        labelGeburtsdatum.setText(controller.s("geburtsdatum") + ":");
        labelSprache.setText(controller.s("sprache") + ":");

        textNummer.setText("");
        Databox_Combobox_Anrede.initComboAnrede(controller, anredeCombo);
        textName.setText("");
        textVorname.setText("");
        textName3.setText("");
        textGeburtsdatum.setText("");
        // The arguments 1133, 0, 2 must match the ones in `saveComboToDataboxLookup` inside
        // `setGuiToObj`.
        Databox_Combobox.fillComboAusDatabox(controller, spracheCombo, 1133, 0, 2);

        initialisiert = true;
    }

    // --------------------------------------------------------------------------
    @Override
    public String getPanelTitelEdit() {
        return controller.s("aendern");
    }

    // --------------------------------------------------------------------------
    @Override
    public String getPanelTitelNew() {
        return controller.s("neuer_besucher");
    }

    // --------------------------------------------------------------------------
    @Override
    public void setObjToGui(DataboxZeile obj) {

        // Neuanlage
        if (obj == null) {
            // For a new entry, an id is taken from `controller.newDto()` and later copied into the
            // row by `setGuiToObj`.
            dtoId = controller.newDto().getId();

            // A missing prefix setting counts as an empty prefix, so numbers are then plain
            // digits.
            String prefix = controller.getEinstellung(ContactEditPanel.numberPrefixKey);
            if (prefix == null) {
                prefix = "";
            }
            // Starts one past the stored counter and steps on while the number is taken. Example:
            // prefix "B", stored 41, and B42 and B43 already in use. B42 and B43 fail the check,
            // B44 is shown and `nummerZaehler` becomes 44.
            nummerZaehler = controller.getEinstellungInt(ContactEditPanel.numberCounterKey) + 1;
            while (istNummerVergeben(prefix + nummerZaehler)) {
                nummerZaehler++;
            }
            textNummer.setText(prefix + nummerZaehler);
            // Returns early, so the remaining fields keep the empty values set in the constructor.
            return;
        }

        dtoId = obj.getId();
        // A row with an empty column 0 keeps the construction-time stamp, which `setGuiToObj` then
        // writes as its column 0.
        if (!obj.get(0).isEmpty()) {
            this.zeitstempel = obj.get(0);
        }

        // Columns 4–9 and 12 map to the fields; `setGuiToObj` writes back to exactly these
        // indices.
        textNummer.setText(obj.get(4));
        TmUtils.setComboItem(obj.get(5), anredeCombo);
        textName.setText(obj.get(6));
        textVorname.setText(obj.get(7));
        textName3.setText(obj.get(8));
        // The stored date is converted to display form; `setGuiToObj` converts it back with
        // `guiToDb_onheNull`.
        textGeburtsdatum.setText(TmDatum.dbToGui(controller, obj.get(9)));
        TmUtils.setComboItem(obj.get(12), spracheCombo);
    }

    // Nummer gilt als vergeben, wenn ein anderer Besucher sie bereits nutzt
    private boolean istNummerVergeben(String nummer) {
        // Scans every row of table 1120, variant 0, so the cost grows with the number of rows. The
        // raw cast exists only to iterate the rows as `DataboxZeile`.
        for (DataboxZeile contact : (List<DataboxZeile>) (List) controller.getData().getTabelle(1120, 0).getZeilen()) {
            // A row whose column 0 equals `zeitstempel` is the record being edited, so keeping its
            // own number is not a conflict. A new entry has a fresh stamp, so any match counts.
            if (contact.get(4).equals(nummer) && !contact.get(0).equals(zeitstempel)) {
                return true;
            }
        }

        return false;
    }

    // --------------------------------------------------------------------------
    @Override
    public void setGuiToObj(DataboxZeile zeile) {

        // The saved counter is the proposed value, not the text in `textNummer`. For example, if
        // 44 was proposed and the user typed B50, the counter still becomes 44.
        if (nummerZaehler != 0) {
            controller.setEinstellung(ContactEditPanel.numberCounterKey, "" + nummerZaehler);
        }

        if (this.dtoId != 0) {
            zeile.setId(dtoId);
        }

        // Both combo lookups are saved before the row is written.
        Databox_Combobox_Anrede.saveComboAnredeToLookup(controller, anredeCombo);
        Databox_Combobox.saveComboToDataboxLookup(controller, spracheCombo, 1133, 0, 2);

        // Column 2 empty (a new row) gets the same stamp as column 0. Otherwise it gets the
        // current time, so an existing row keeps column 0 and refreshes column 2.
        zeile.set(0, zeitstempel);
        if (zeile.get(2).isEmpty()) {
            zeile.set(2, zeitstempel);
        } else {
            zeile.set(2, TmTimestamp.getCurTimeStamp());
        }

        zeile.set(4, textNummer.getText());
        zeile.set(5, TmUtils.getComboValue(anredeCombo));
        zeile.set(6, textName.getText());
        zeile.set(7, textVorname.getText());
        zeile.set(8, textName3.getText());

        // Reverses the `dbToGui` conversion done in `setObjToGui`.
        zeile.set(9, TmDatum.guiToDb_onheNull(controller, textGeburtsdatum.getText()));

        zeile.set(12, TmUtils.getComboValue(spracheCombo));

    }

    // --------------------------------------------------------------------------
    @Override
    public boolean sindEingabenKorrekt() {

        // Field errors are collected here and shown together at the end. The duplicate check is
        // the exception: it shows its own dialog and returns at once.
        final FehlerMeldungController fehlerCont = new FehlerMeldungController(controller);

        // If the duplicate check below returns early, a date error found here is never shown.
        fehlerCont.checkGuiDatum(textGeburtsdatum);

        // ---nummer---
        if (istNummerVergeben(textNummer.getText())) {
            JOptionPane.showMessageDialog(null, controller.s("die_nummer_ist_bereits_vergeben._bitte_waehlen_sie_eine_andere_nummer_aus."), controller.s("fehler"), JOptionPane.ERROR_MESSAGE);
            return false;
        }

        // `trim` makes a number of only spaces count as empty. The duplicate check above compares
        // the text untrimmed.
        if (textNummer.getText().trim().isEmpty()) {
            fehlerCont.addFehlerLeeresFeld(controller.s("nummer"));
        }

        // ---anrede---
        String anredeTemp = anredeCombo.getSelectedItem().toString();
        if (anredeTemp.isEmpty()) {
        }

        // ---name1---
        if (textName.getText().trim().isEmpty()) {
            fehlerCont.addFehlerLeeresFeld(controller.s("name1"));
        }

        // ---name2---
        if (textVorname.getText().trim().isEmpty()) {
        }

        // ---name3---
        if (textName3.getText().trim().isEmpty()) {
        }

        // ---geburtsdatum---
        if (textGeburtsdatum.getText().trim().isEmpty()) {
        }

        // ---sprache---
        String spracheTemp = spracheCombo.getSelectedItem().toString();
        if (spracheTemp.isEmpty()) {
        }

        // ---
        if (fehlerCont.istFehlerhaft()) {
            fehlerCont.showFehlermeldung();
            return false;
        } else {
            return true;
        }

    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    // --------------------------------------------------------------------------
    @Override
    public void feldeGeaendert(int nummer) {

    }

    // --------------------------------------------------------------------------
    @Override
    public boolean isFormInitialisiert() {
        // True once the constructor has finished.
        return initialisiert;
    }

    // --------------------------------------------------------------------------
    @Override
    public boolean tabEscFragen() {
        // No question is asked on Escape, so the question title and message below are empty.
        return false;
    }

    // --------------------------------------------------------------------------
    @Override
    public String tabFrageTitle() {
        return "";
    }

    // --------------------------------------------------------------------------
    @Override
    public String tabFrageMess() {
        return "";
    }

    // --------------------------------------------------------------------------
    @Override
    public boolean tabEscClickSave() {
        return true;
    }

    // --------------------------------------------------------------------------
    @Override
    public void tabEscClickCancel() {
    }

    // --------------------------------------------------------------------------
    @Override
    public void tabClose(int index) {
    }

    // --------------------------------------------------------------------------
    @Override
    public DataboxZeile getObj() {
        return zeile;
    }

    // --------------------------------------------------------------------------
    @Override
    public void setEnterKeyListener(IListener listener) {
        // Enter handling is registered on the five text fields only; the two combo boxes are not
        // registered.
        TmListeners.initEnterListener(listener, textNummer);
        TmListeners.initEnterListener(listener, textName);
        TmListeners.initEnterListener(listener, textVorname);
        TmListeners.initEnterListener(listener, textName3);
        TmListeners.initEnterListener(listener, textGeburtsdatum);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        labelNummer = new javax.swing.JLabel();
        labelAnrede = new javax.swing.JLabel();
        labelName = new javax.swing.JLabel();
        labelVorname = new javax.swing.JLabel();
        labelName3 = new javax.swing.JLabel();
        labelGeburtsdatum = new javax.swing.JLabel();
        labelSprache = new javax.swing.JLabel();
        textNummer = new javax.swing.JTextField();
        textName = new javax.swing.JTextField();
        textVorname = new javax.swing.JTextField();
        textName3 = new javax.swing.JTextField();
        textGeburtsdatum = new javax.swing.JTextField();
        anredeCombo = new javax.swing.JComboBox<>();
        spracheCombo = new javax.swing.JComboBox<>();

        labelNummer.setText("Nummer:");

        labelAnrede.setText("Anrede:");

        labelName.setText("Name:");

        labelVorname.setText("Vorname:");

        labelName3.setText("Name3:");

        labelGeburtsdatum.setText("Geburtsdatum:");

        labelSprache.setText("Sprache:");

        textNummer.setText("jTextField1");

        textName.setText("jTextField3");

        textVorname.setText("jTextField4");

        textName3.setText("jTextField5");

        textGeburtsdatum.setText("jTextField6");

        // Both combos are editable, so values not in the list can be typed. The placeholder items
        // are replaced in the constructor by `initComboAnrede` and `fillComboAusDatabox`.
        anredeCombo.setEditable(true);
        anredeCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        spracheCombo.setEditable(true);
        spracheCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Labels sit right-aligned in one column and inputs in the next. The number and birth-date
        // fields have fixed widths of 82 and 79, and the other inputs stretch.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(labelSprache)
                    .addComponent(labelGeburtsdatum)
                    .addComponent(labelName3)
                    .addComponent(labelVorname)
                    .addComponent(labelName)
                    .addComponent(labelAnrede)
                    .addComponent(labelNummer))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(textName)
                    .addComponent(textVorname)
                    .addComponent(textName3)
                    .addComponent(anredeCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(textNummer, javax.swing.GroupLayout.PREFERRED_SIZE, 82, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(textGeburtsdatum, javax.swing.GroupLayout.PREFERRED_SIZE, 79, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 158, Short.MAX_VALUE))
                    .addComponent(spracheCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(labelNummer)
                    .addComponent(textNummer, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(labelAnrede)
                    .addComponent(anredeCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(labelName)
                    .addComponent(textName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(labelVorname)
                    .addComponent(textVorname, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(labelName3)
                    .addComponent(textName3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(labelGeburtsdatum)
                    .addComponent(textGeburtsdatum, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(labelSprache)
                    .addComponent(spracheCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JComboBox<String> anredeCombo;
    private javax.swing.JComboBox<String> spracheCombo;
    private javax.swing.JLabel labelAnrede;
    private javax.swing.JLabel labelGeburtsdatum;
    private javax.swing.JLabel labelName;
    private javax.swing.JLabel labelName3;
    private javax.swing.JLabel labelNummer;
    private javax.swing.JLabel labelSprache;
    private javax.swing.JLabel labelVorname;
    private javax.swing.JTextField textGeburtsdatum;
    private javax.swing.JTextField textName;
    private javax.swing.JTextField textName3;
    private javax.swing.JTextField textNummer;
    private javax.swing.JTextField textVorname;
    // End of variables declaration//GEN-END:variables
}
