/*
 * Builds the general tab page for one record: a fixed-height block of personal fields on top, and
 * below it a master-data block with number, department, role, availability flag, internal note and
 * creation and change stamps. The constructor lays out the widgets, then initInternalTexts
 * replaces the labels with translated texts and empties the inputs. load copies a row's columns
 * into the widgets or, for a new record, proposes the next free number. writeTo copies the widgets
 * back into the same columns and stores the number counter, and validateInput checks the two
 * required fields.
 */
package sysadex.mitarbeiter;

import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

/**
 * Innere Seite
 */
public final class PersonPanel extends JPanel {
    private Controller controller;
    /**
     * Static and shared by all instances: each construction overwrites it with the translated text
     * for "allgemein", so the panel constructed last decides the value.
     */
    public static String generalTitle = "";
    private boolean initialized = false;
    /**
     * Setting keys read in load: numberPrefixKey gives the text placed before the number, and
     * numberKey gives the last stored counter value.
     */
    public static String numberPrefixKey = "num.praefix.1100";
    public static String numberKey = "num.nummer.1100";
    /**
     * Zero until load proposes a number for a new record. writeTo stores it under numberKey only
     * when it is nonzero, and nothing in this class resets it to zero afterwards.
     */
    private int numberCounter = 0;

    /**
     * Baut die Oberfläche auf und initialisiert die Texte.
     */
    public PersonPanel(Controller controller) {
        super();
        personalDataPanel = new JPanel();
        nameLabel = new JLabel();
        firstNameLabel = new JLabel();
        additionalNameLabel = new JLabel();
        nameField = new JTextField();
        firstNameField = new JTextField();
        additionalNameField = new JTextField();
        birthDateLabel = new JLabel();
        birthDateField = new JTextField();
        birthPlaceLabel = new JLabel();
        birthPlaceField = new JTextField();
        salutationLabel = new JLabel();
        salutationCombo = new JComboBox<>();
        masterDataPanel = new JPanel();
        numberLabel = new JLabel();
        numberField = new JTextField();
        createdDateLabel = new JLabel();
        createdTimeLabel = new JLabel();
        updatedDateLabel = new JLabel();
        updatedTimeLabel = new JLabel();
        createdLabel = new JLabel();
        updatedLabel = new JLabel();
        availableCheckBox = new JCheckBox();
        roleField = new JTextField();
        noteScroll = new JScrollPane();
        noteArea = new JTextArea();
        roleLabel = new JLabel();
        internalNoteLabel = new JLabel();
        departmentField = new JTextField();
        departmentLabel = new JLabel();

        // A titled border is required here, because initInternalTexts casts the border to
        // TitledBorder to replace its title; any other border type would raise a
        // ClassCastException there.
        personalDataPanel.setBorder(BorderFactory.createTitledBorder("Persönliche Daten"));

        nameLabel.setText("Name:");

        firstNameLabel.setText("Vorname:");

        additionalNameLabel.setText("Zusatzname:");

        nameField.setText("jTextField1");

        firstNameField.setText("jTextField2");

        additionalNameField.setText("jTextField3");

        birthDateLabel.setText("Gebirtsdatum:");

        birthDateField.setText("jTextField4");

        birthPlaceLabel.setText("Geburtsort:");

        birthPlaceField.setText("jTextField5");

        salutationLabel.setText("Anrede:");

        // Editable, so a value that is not in the list can be typed in. initInternalTexts later
        // passes this combo to Databox_Combobox.fillComboAusDatabox.
        salutationCombo.setEditable(true);
        salutationCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        GroupLayout personalDataPanelLayout = new GroupLayout(personalDataPanel);
        personalDataPanel.setLayout(personalDataPanelLayout);
        // Horizontally, the labels share one right-aligned column and the inputs share a second
        // column. The birth date field is fixed at 115 pixels with the birth place beside it, and
        // the salutation combo is fixed at 200 pixels, followed by a stretchable gap.
        personalDataPanelLayout.setHorizontalGroup(
            personalDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(personalDataPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(personalDataPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(salutationLabel)
                    .addComponent(birthDateLabel)
                    .addGroup(personalDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(additionalNameLabel)
                        .addComponent(firstNameLabel, GroupLayout.Alignment.TRAILING)
                        .addComponent(nameLabel, GroupLayout.Alignment.TRAILING)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(personalDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(nameField)
                    .addComponent(firstNameField)
                    .addComponent(additionalNameField)
                    .addGroup(personalDataPanelLayout.createSequentialGroup()
                        .addComponent(birthDateField, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(birthPlaceLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(birthPlaceField, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE))
                    .addGroup(personalDataPanelLayout.createSequentialGroup()
                        .addComponent(salutationCombo, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Vertically, the rows run salutation, name, first name and additional name, then birth
        // date and birth place on one baseline. The leading container gap stretches while the
        // bottom gap is fixed at 86 pixels, so any extra height goes above the rows.
        personalDataPanelLayout.setVerticalGroup(
            personalDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, personalDataPanelLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(personalDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(salutationLabel)
                    .addComponent(salutationCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(personalDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(nameLabel)
                    .addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(personalDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(firstNameLabel)
                    .addComponent(firstNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(personalDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(additionalNameLabel)
                    .addComponent(additionalNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(personalDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(birthDateLabel)
                    .addComponent(birthDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(birthPlaceLabel)
                    .addComponent(birthPlaceField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(86, 86, 86))
        );

        masterDataPanel.setBorder(BorderFactory.createTitledBorder("Stammdaten"));

        numberLabel.setText("Nummer:");

        numberField.setText("jTextField6");

        createdDateLabel.setText("jLabel9");

        createdTimeLabel.setText("jLabel10");

        updatedDateLabel.setText("jLabel12");

        updatedTimeLabel.setText("jLabel13");

        createdLabel.setText("createdt:");

        updatedLabel.setText("updatedt:");

        availableCheckBox.setSelected(true);
        availableCheckBox.setText("Verfügbar");

        roleField.setText("jTextField10");

        // The note area uses the text field font so it matches the single-line inputs.
        // Word-boundary wrapping keeps long notes within the scroll pane's width instead of
        // scrolling sideways.
        noteArea.setColumns(20);
        noteArea.setFont(UIManager.getFont("TextField.font"));
        noteArea.setLineWrap(true);
        noteArea.setRows(3);
        noteArea.setWrapStyleWord(true);
        noteScroll.setViewportView(noteArea);

        roleLabel.setText("Rolle:");

        internalNoteLabel.setText("Interne Notiz:");

        departmentField.setText("jTextField7");

        departmentLabel.setText("Abteilung:");

        GroupLayout masterDataPanelLayout = new GroupLayout(masterDataPanel);
        masterDataPanel.setLayout(masterDataPanelLayout);
        // Labels are right-aligned in one column after a 31-pixel indent. The number field is
        // fixed at 152 pixels, while role, department and the note stretch to the full width.
        masterDataPanelLayout.setHorizontalGroup(
            masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(masterDataPanelLayout.createSequentialGroup()
                .addGap(31, 31, 31)
                .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(numberLabel)
                    .addComponent(createdLabel)
                    .addComponent(updatedLabel)
                    .addComponent(roleLabel)
                    .addComponent(internalNoteLabel)
                    .addComponent(departmentLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(roleField)
                    .addComponent(noteScroll, GroupLayout.DEFAULT_SIZE, 437, Short.MAX_VALUE)
                    .addGroup(masterDataPanelLayout.createSequentialGroup()
                        .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(masterDataPanelLayout.createSequentialGroup()
                                .addComponent(createdDateLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(createdTimeLabel))
                            .addComponent(numberField, GroupLayout.PREFERRED_SIZE, 152, GroupLayout.PREFERRED_SIZE)
                            .addGroup(masterDataPanelLayout.createSequentialGroup()
                                .addComponent(updatedDateLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(updatedTimeLabel))
                            .addComponent(availableCheckBox))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(departmentField))
                .addContainerGap())
        );
        // Vertical order: availability check box, number, department, role, then the 51-pixel note
        // with the created and changed stamp rows stacked under it. The note label is top-aligned
        // beside the note.
        masterDataPanelLayout.setVerticalGroup(
            masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(masterDataPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(availableCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(numberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(numberLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(departmentField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(departmentLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(roleField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(roleLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(masterDataPanelLayout.createSequentialGroup()
                        .addComponent(noteScroll, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(createdDateLabel)
                                .addComponent(createdTimeLabel))
                            .addComponent(createdLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(updatedTimeLabel)
                                .addComponent(updatedDateLabel))
                            .addComponent(updatedLabel)))
                    .addComponent(internalNoteLabel))
                .addContainerGap(32, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(personalDataPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(masterDataPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The personal block is fixed at 205 pixels high, and the master-data block takes all
        // remaining height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(personalDataPanel, GroupLayout.PREFERRED_SIZE, 205, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(masterDataPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Assigned before initInternalTexts, which reads every text through the controller.
        this.controller = controller;
        initInternalTexts();
    }

    private void initInternalTexts() {
        // Sets the static page title and then the translated texts. The two border titles are
        // replaced through a cast to TitledBorder, which holds only because the constructor
        // created titled borders.
        generalTitle = controller.s("allgemein");
        ((TitledBorder) personalDataPanel.getBorder()).setTitle(controller.s("persoenliche_daten"));
        salutationLabel.setText(controller.s("anrede") + ":");
        nameLabel.setText(controller.s("name1") + ":");
        firstNameLabel.setText(controller.s("name2") + ":");
        additionalNameLabel.setText(controller.s("name3") + ":");
        birthDateLabel.setText(controller.s("geburtsdatum") + ":");
        birthPlaceLabel.setText(controller.s("geburtsort") + ":");

        ((TitledBorder) masterDataPanel.getBorder()).setTitle(controller.s("stammdaten"));
        // Each label gets its translation plus a colon; the check box text, which stands beside
        // its box, gets none.
        availableCheckBox.setText(controller.s("verfuegbar"));
        numberLabel.setText(controller.s("nummer") + ":");
        departmentLabel.setText(controller.s("abteilung") + ":");
        roleLabel.setText(controller.s("rolle") + ":");
        internalNoteLabel.setText(controller.s("interne_notiz") + ":");

        createdLabel.setText(controller.s("createdt") + ":");
        updatedLabel.setText(controller.s("geaendert") + ":");

        // All inputs are emptied and the check box is checked, so a fresh panel shows an empty
        // record. load relies on this for new records, because it then sets only the number field.
        nameField.setText("");
        firstNameField.setText("");
        additionalNameField.setText("");
        birthPlaceField.setText("");
        birthDateField.setText("");
        numberField.setText("");
        departmentField.setText("");
        roleField.setText("");
        TmTextArea.turnOffTabs(noteArea);
        // The stamp labels stay empty here; load fills them only for an existing record.
        createdDateLabel.setText("");
        createdTimeLabel.setText("");
        updatedDateLabel.setText("");
        updatedTimeLabel.setText("");
        roleField.setText("");
        noteArea.setText("");
        availableCheckBox.setSelected(true);
        // initTabelleCombo receives the entries "frau" and "herr", and the combo is then filled
        // using the same pair 10015, 0 with argument 2. writeTo saves back with these same
        // numbers, so all three calls must stay consistent.
        Databox_Combobox.initTabelleCombo(controller, 10015, 0, "1.02",
                Arrays.asList(new String[] { "frau", "herr" }));
        Databox_Combobox.fillComboAusDatabox(controller, salutationCombo, 10015, 0, 2);
        initialized = true;
    }

    private JCheckBox availableCheckBox;
    private JComboBox salutationCombo;
    private JLabel nameLabel;
    private JLabel createdTimeLabel;
    private JLabel updatedLabel;
    private JLabel updatedDateLabel;
    private JLabel updatedTimeLabel;
    private JLabel departmentLabel;
    private JLabel roleLabel;
    private JLabel firstNameLabel;
    private JLabel internalNoteLabel;
    private JLabel additionalNameLabel;
    private JLabel birthDateLabel;
    private JLabel birthPlaceLabel;
    private JLabel numberLabel;
    private JLabel salutationLabel;
    private JLabel createdLabel;
    private JLabel createdDateLabel;
    private JPanel personalDataPanel;
    private JPanel masterDataPanel;
    private JScrollPane noteScroll;
    private JTextArea noteArea;
    private JTextField nameField;
    private JTextField roleField;
    private JTextField firstNameField;
    private JTextField additionalNameField;
    private JTextField birthDateField;
    private JTextField birthPlaceField;
    private JTextField numberField;
    private JTextField departmentField;

    /**
     * Laden
     *
     * @param stammdatenCurrentRow Zu ladende Stammdatenzeile, null bei neuem Datensatz
     * @param createdTs Zeitstempel der Erstellung
     * @param updatedTs Zeitstempel der letzten Änderung
     */
    public final void load(DataboxZeile stammdatenCurrentRow, String createdTs, String updatedTs) {
        // For a new record (null row) a number is proposed: the stored counter plus one, placed
        // after the prefix, and raised until no existing row uses it.
        if (stammdatenCurrentRow == null) {
            // Nummernvorschlag generieren
            String prefix = controller.getEinstellung(numberPrefixKey);
            // A missing prefix setting counts as no prefix, so the proposal is the counter alone,
            // for example "42".
            if (prefix == null) {
                prefix = "";
            }
            // Example: with prefix "MA" and a stored counter of 41, the first candidate is "MA42".
            // If a row in table 1100, 0 holds "MA42" in column 4 and a non-empty column 0, the
            // loop tries "MA43", and so on.
            numberCounter = controller.getEinstellungInt(numberKey) + 1;
            // The loop ends only when a candidate matches no row, and every retry scans all rows
            // again.
            while (true) {
                String result = prefix + numberCounter;
                boolean found = false;
                for (DataboxZeile row : controller.getData().getTabelle(1100, 0).getZeilen()) {
                    // Only rows with a non-empty column 0 count as using a number; a row whose
                    // column 0 is empty is ignored even if column 4 matches.
                    if (row.get(4).equals(result) && !row.get(0).equals("")) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    numberCounter += 1;
                } else {
                    // The free candidate goes into numberField. numberCounter keeps its value,
                    // which writeTo later stores under numberKey.
                    numberField.setText(prefix + numberCounter);
                    break;
                }

            }
        }
        // After the number proposal, a new record shows no stamp captions. Every other input keeps
        // the value it already had.
        if (stammdatenCurrentRow == null) {
            // Neuer Datensatz ohne Zeitstempel
            createdLabel.setText("");
            updatedLabel.setText("");
            return;
        }
        // Column layout of the row, mirrored in writeTo: 4 number, 5 salutation, 6 name, 7 first
        // name, 8 additional name, 9 birth date, 10 birth place, 11 role, 12 note, 13
        // availability, 14 department.
        TmUtils.setComboItem(stammdatenCurrentRow.get(5), salutationCombo);
        nameField.setText(stammdatenCurrentRow.get(6));
        firstNameField.setText(stammdatenCurrentRow.get(7));
        additionalNameField.setText(stammdatenCurrentRow.get(8));
        birthDateField.setText(stammdatenCurrentRow.get(9));
        birthPlaceField.setText(stammdatenCurrentRow.get(10));
        numberField.setText(stammdatenCurrentRow.get(4));
        departmentField.setText(stammdatenCurrentRow.get(14));
        roleField.setText(stammdatenCurrentRow.get(11));
        noteArea.setText(stammdatenCurrentRow.get(12));
        // Only the exact text "J" checks the box; any other value, such as "N", clears it.
        if (stammdatenCurrentRow.get(13).equals("J")) {
            availableCheckBox.setSelected(true);
        } else {
            availableCheckBox.setSelected(false);
        }
        // Timestamp der Erstellung und Änderung
        createdDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, createdTs));
        // The stamps come from the createdTs and updatedTs parameters, not from the row. Each one
        // is split into a date label and a time label, the time using the controller's long time
        // format.
        createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createdTs));
        updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, updatedTs));
        updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), updatedTs));
    }

    /**
     * Eingaben in Databox-Zeile schreiben
     *
     * @param stammdatenCurrentRow Zu beschreibende Stammdatenzeile
     */
    public final void writeTo(DataboxZeile stammdatenCurrentRow) {
        // Evtl. Counter wieder abspeichern
        if (numberCounter != 0) {
            // Written whenever it is nonzero, so saving after a new-record load advances the
            // stored setting. The stored value is the counter, not the text in numberField, which
            // the user may have edited.
            controller.setEinstellung(numberKey, "" + numberCounter);
        }

        // The salutation value goes into column 5. The combo's contents are then saved back with
        // the same 10015, 0, 2 arguments used to fill it in initInternalTexts.
        stammdatenCurrentRow.set(5, TmUtils.getComboValue(salutationCombo));
        Databox_Combobox.saveComboToDataboxLookup(controller, salutationCombo, 10015, 0, 2);
        stammdatenCurrentRow.set(6, nameField.getText());
        stammdatenCurrentRow.set(7, firstNameField.getText());
        stammdatenCurrentRow.set(8, additionalNameField.getText());
        stammdatenCurrentRow.set(9, birthDateField.getText());
        stammdatenCurrentRow.set(10, birthPlaceField.getText());
        // Column 4 takes the number as text, including any prefix; it is the column that load
        // scans when looking for a free number.
        stammdatenCurrentRow.set(4, numberField.getText());
        stammdatenCurrentRow.set(11, roleField.getText());
        stammdatenCurrentRow.set(14, departmentField.getText());
        stammdatenCurrentRow.set(12, noteArea.getText());
        // Availability is stored as "J" or "N", matching the check in load.
        if (availableCheckBox.isSelected()) {
            stammdatenCurrentRow.set(13, "J");
        } else {
            stammdatenCurrentRow.set(13, "N");
        }
    }

    /**
     * Eingaben validieren
     *
     * @return true, wenn alle Pflichtfelder gefüllt sind
     */
    public final boolean validateInput() {
        // Errors for all empty required fields are collected first and shown by a single
        // showFehlermeldung call, so both missing fields are reported together.
        FehlerMeldungController flist = new FehlerMeldungController(controller);
        // Only name and number are required. Because of trim, text made only of spaces, such as "
        // ", counts as empty.
        if (nameField.getText().trim().isEmpty()) {
            flist.addFehlerLeeresFeld(controller.s("name1"));
        }
        if (numberField.getText().trim().isEmpty()) {
            flist.addFehlerLeeresFeld(controller.s("nummer"));
        }
        if (flist.istFehlerhaft()) {
            flist.showFehlermeldung();
            return false;
        }
        return true;
    }

    /**
     * Attaches the listener to the eight single-line text fields; the note area, the salutation
     * combo and the check box are not given it.
     */
    public final void addEnterListeners(IListener listener) {
        TmListeners.initEnterListener(listener, nameField);
        TmListeners.initEnterListener(listener, firstNameField);
        TmListeners.initEnterListener(listener, additionalNameField);
        TmListeners.initEnterListener(listener, birthDateField);
        TmListeners.initEnterListener(listener, birthPlaceField);
        TmListeners.initEnterListener(listener, numberField);
        TmListeners.initEnterListener(listener, departmentField);
        TmListeners.initEnterListener(listener, roleField);
    }
}
