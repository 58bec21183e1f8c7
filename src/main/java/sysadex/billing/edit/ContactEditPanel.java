/*
 * Shows and edits one contact, held as a DataboxZeile, in a Swing form, and lists that contact's
 * visits in a table. The constructor builds the widgets, sets localized texts and combo contents
 * through the controller, and then copies the given row into the fields. When no row is given it
 * reserves the next free contact number instead. Change listeners are attached only after the
 * fields are filled. The owner is expected to call checkInput and, if it passes, saveToRow, which
 * writes the fields back using the same column indexes that loadFromRow reads. Package-level
 * static methods act as targets for the button listeners; they open lookup dialogs, refresh the
 * visit table and switch cursors.
 */
package sysadex.billing.edit;

import static javax.swing.GroupLayout.PREFERRED_SIZE;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.Databox_Combobox_Anrede;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.gui.standard.TmPanelMerkmale;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZahl;
import tmtemplate.tmUtils.TmZeit;

/**
 * Declared final. It implements TmListenersInterface, whose only callback here, feldeGeaendert,
 * has an empty body. Widget fields are declared at the end of the class and are null until
 * initComponents has run.
 */
public final class ContactEditPanel extends JPanel implements TmListenersInterface {
    /**
     * Static, so every instance shares it. Each construction overwrites it with the text for the
     * key allgemein, so it holds the text produced by the controller that was used most recently.
     */
    public static String generalSectionTitle;
    /**
     * The controller supplies localized text through s(), settings through getEinstellung and
     * setEinstellung, and the data tables through getData().
     */
    Controller controller;
    /**
     * Receives change notifications: registerChangeListeners hands it to TmListeners for every
     * editable control.
     */
    InterfacePanel_Edit editPanel;
    /**
     * The contact being edited. It is null for a new contact, which makes loadFromRow reserve a
     * number instead of copying values.
     */
    DataboxZeile dataRow;
    /**
     * Stays false until the last statement of the constructor, so isFormInitialisiert reports true
     * only after the whole setup finished without an exception.
     */
    private boolean formInitialised = false;
    /**
     * Used twice in the constructor: as the visit filter condition and as the owner id of the
     * Merkmale panel.
     */
    private int contactId;
    /**
     * Starts as the constructor argument and is replaced by column 0 of the row when that column
     * is not empty. saveToRow writes it back to column 0, and isNumberUsed compares it with column
     * 0 to recognise this contact's own row.
     */
    private String createdTimestamp;
    /**
     * Used only for the "last update" labels. It starts equal to createdTimestamp and takes column
     * 2 of the row when that column is not empty.
     */
    private String updatedTimestamp;
    /**
     * Package-visible. It starts empty, loadFromRow sets it from column 22, and saveToRow writes
     * it back to column 22 unchanged. For a new contact it is therefore saved as an empty string
     * unless something in the package assigns it.
     */
    String organisationId = "";
    /**
     * Kept as a field together with visitTableModel so that refreshVisits can reload the table
     * with the same filter later.
     */
    private PanelEinstellungListe_Filter_BenDef visitFilter;
    TabellenModell visitTableModel;
    /**
     * Settings key for the text placed before the generated contact number. It is public static
     * and not final, so other code can change which key is read.
     */
    public static String numberPrefixKey = "num.praefix.1120";
    /**
     * Settings key under which the last issued number counter is stored; loadFromRow reads it and
     * writes it back.
     */
    public static String numberCounterKey = "num.nummer.1120";
    /**
     * Counter reserved by loadFromRow for a new contact. It is only ever increased, starting from
     * the stored value plus one.
     */
    private int numberCounter;

    /**
     * The order matters. initComponents must run first because every later step uses the widgets
     * it creates. The controller, edit panel, row and timestamp must be assigned before
     * applyLocalizedTexts, because that method reads all of them. The editPanel argument has the
     * type EditPanel and is stored in a field typed as InterfacePanel_Edit.
     */
    public ContactEditPanel(Controller controller, EditPanel editPanel, DataboxZeile dataRow, int contactId, String createdTimestamp) {
        initComponents();
        this.controller = controller;
        this.editPanel = editPanel;
        this.dataRow = dataRow;
        this.createdTimestamp = createdTimestamp;
        this.contactId = contactId;
              
        // Besides setting texts, this call fills the combos, loads the row (or reserves a new
        // number) and attaches the change listeners. When it returns, the form already shows the
        // contact's data.
        applyLocalizedTexts();
        // Local aliases for the visit widgets. The tooltip strings are kept in locals because the
        // same strings are passed again to setBE_und_DoppelClick further down.
        JTable
        		  entryTable      = visitTable;
        JButton   btnAdd          = newVisitButton;
        String    addSRV          = controller.s("neuer_besuch");
                  newVisitButton.setToolTipText(addSRV);
        JButton   btnDel          = deleteVisitButton;
        String    delSRV          = controller.s("loeschen");
                  deleteVisitButton.setToolTipText(delSRV);
        JButton   btnEdit         = editVisitButton;
        String    editSRV         = controller.s("aendern");
                  editVisitButton.setToolTipText(editSRV);
        JButton   btnSettings     = visitSettingsButton;
        String    einstSRV        = controller.s("einstellungen");
                  visitSettingsButton.setToolTipText(einstSRV);
        JLabel    summaryLabel    = visitCountLabel;
                  refreshVisitsButton.setToolTipText(controller.s("aktualisieren"));

        // The filter must exist before the table model is built, because setTabMod receives it.
        // The condition is keyed by 14 and carries the contact id as text; for example, id 57
        // becomes "57".
        this.visitFilter = new PanelEinstellungListe_Filter_BenDef(controller);
        this.visitFilter.addBedingung(14, Integer.toString(contactId));
        // The returned model is kept in visitTableModel so refreshVisits can reload the same table
        // later; 1111 and 1 are the same arguments given to both initEinstPopup calls.
        visitTableModel = TmTabelle.setTabMod(controller, 1111, 1, entryTable, this.visitFilter);

                           // These listeners are added on top of the forwarders that
                           // initComponents already attached to the same buttons. A click on add,
                           // delete or edit therefore notifies both listeners.
                           btnAdd.addActionListener(new OpenSelectionActionListener(this));
                           btnDel.addActionListener(new DeleteRowsActionListener(this, entryTable, summaryLabel));
                           btnEdit.addActionListener(new EditRowActionListener(this, entryTable));
// initEinstPopup is called twice. This call is bound to the settings button and its return value
// is ignored. The second call gets null for the button, and its return value is passed to
// setBE_und_DoppelClick together with each button and its tooltip text.
TmTabelle.initEinstPopup(controller, btnSettings, 1111, 1, visitTableModel, entryTable);     
           TmTabelle.setBE_und_DoppelClick (entryTable,
                                            TmTabelle.initEinstPopup(controller, null, 1111, 1, visitTableModel, entryTable),
                                            btnAdd,    addSRV, 
                                            btnDel,    delSRV,
                                            btnEdit,   editSRV,
                                            btnSettings, einstSRV);
           // Shows the row count in brackets, formatted by TmZahl. With three rows, for example,
           // the label reads "[" followed by the formatted 3 and "]". refreshVisits repeats this
           // after a reload.
           visitCountLabel.setText("[" + TmZahl.getZahlToString(controller, visitTable.getRowCount()) + "]");
           
           // Builds the Merkmale panel for this contact and embeds it in merkmaleHolder. The
           // holder's 1×1 GridLayout lets the embedded panel fill the whole holder.
           TmPanelMerkmale merkmale = new TmPanelMerkmale(controller, contactId, 1130, 0, 1131,  0, 1132,0);
           merkmale.integrateIn(merkmaleHolder);
        // Set last on purpose, so a failure in any earlier step leaves the flag false.
        formInitialised = true;
    }

    /**
     * Replaces the designer texts with localized ones, clears every field, and fills the combos
     * from their data sources. Only then does it load the row and register listeners. Combos are
     * filled before loadFromRow so that setComboItem has the entries to pick from, and listeners
     * come last so the programmatic filling happens before any listener is attached.
     */
    private void applyLocalizedTexts() {
        // Overwrites the shared static title on every construction.
        generalSectionTitle = controller.s("allgemein");
        // For a new contact both the created and updated labels therefore show the creation time.
        // loadFromRow replaces the updated value only when the row has a non-empty column 2.
        updatedTimestamp = createdTimestamp;

        // Both timestamps are split into a date label and a time label. The time uses the
        // controller's long time format. loadFromRow formats them again after it may have replaced
        // the timestamps.
        createdDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, createdTimestamp));
        createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createdTimestamp));

        updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, updatedTimestamp));
        updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), updatedTimestamp));

        ((TitledBorder) generalPanel.getBorder()).setTitle(controller.s("stammdaten"));
        // The cast to TitledBorder just above works only because initComponents gave generalPanel
        // a titled border. The same holds for the profile, organisation, visits and remarks
        // panels; any other border type there would raise a ClassCastException.
        numberLabel.setText(controller.s("nummer") + ":");
        salutationLabel.setText(controller.s("anrede") + ":");
        nameLabel.setText(controller.s("name1") + ":");
        firstNameLabel.setText(controller.s("name2") + ":");
        additionalNameLabel.setText(controller.s("name3") + ":");
        genderLabel.setText(controller.s("geschlecht") + ":");
        // The radio buttons get plain texts without a trailing colon, unlike the field labels
        // around them.
        maleRadio.setText(controller.s("maennlich"));
        femaleRadio.setText(controller.s("weiblich"));
        createdLabel.setText(controller.s("createdt") + ":");
        updatedLabel.setText(controller.s("updatedt") + ":");

        birthDateLabel.setText(controller.s("geburtsdatum") + ":");
        birthPlaceLabel.setText(controller.s("geburtsort") + ":");
        languageLabel.setText(controller.s("sprache") + ":");
        personCountryLabel.setText(controller.s("land") + ":");
        extraLabel1.setText(controller.s("zusatzfeld_1") + ":");
        extraLabel2.setText(controller.s("zusatzfeld_2") + ":");
        extraLabel3.setText(controller.s("zusatzfeld_3") + ":");

        ((TitledBorder) profilePanel.getBorder()).setTitle(controller.s("profil"));
        categoryLabel.setText(controller.s("kategorie") + ":");
        typeLabel.setText(controller.s("typ") + ":");
        roleLabel.setText(controller.s("rolle") + ":");
        // All three profile select buttons and the organisation button share the same text key.
        categoryButton.setText(controller.s("auswaehlen..."));
        typeButton.setText(controller.s("auswaehlen..."));
        roleButton.setText(controller.s("auswaehlen..."));

        ((TitledBorder) organisationPanel.getBorder()).setTitle(controller.s("organisation"));
        organisationButton.setText(controller.s("auswaehlen..."));
        companyLabel.setText(controller.s("firma") + ":");
        branchLabel.setText(controller.s("branche") + ":");
        taxIdLabel.setText(controller.s("steuernummer") + ":");
        streetLabel.setText(controller.s("strasse,_hausnummer") + ":");
        zipLabel.setText(controller.s("plz") + ":");
        cityLabel.setText(controller.s("ort") + ":");
        organisationCountryLabel.setText(controller.s("land") + ":");
        phoneLabel.setText(controller.s("telefon") + ":");
        faxLabel.setText(controller.s("fax") + ":");
        emailLabel.setText(controller.s("e-mail") + ":");

        ((TitledBorder) visitsPanel.getBorder()).setTitle(controller.s("besuche"));
        ((TitledBorder) remarksPanel.getBorder()).setTitle(controller.s("bemerkung"));

        // Clears the placeholder texts that initComponents put into the fields, so a new contact
        // starts with an empty form.
        numberField.setText("");
        nameField.setText("");
        firstNameField.setText("");
        additionalNameField.setText("");
        birthDateField.setText("");
        birthPlaceField.setText("");
        // The salutation combo has its own helper. Language and country are filled from data
        // tables 1133 and 10014, with the arguments 0 and 2. saveToRow later passes the same three
        // combos, with the same numbers, to the matching lookup save helpers.
        Databox_Combobox_Anrede.initComboAnrede(controller, salutationCombo);
        Databox_Combobox.fillComboAusDatabox(controller, languageCombo, 1133, 0, 2);
        Databox_Combobox.fillComboAusDatabox(controller, countryCombo, 10014, 0, 2);
        extraField1.setText("");
        extraField2.setText("");
        extraField3.setText("");
        // Male is the default. loadFromRow switches to female only when column 20 is "1"; any
        // other value keeps this choice.
        maleRadio.setSelected(true);
        remarksArea.setText("");

        // Tables 923, 924 and 925 are the same ones the category, type and role dialogs edit, so
        // these combos and the dialogs work on the same lookup data.
        Databox_Combobox.fillComboAusDatabox(controller, categoryCombo, 923, 0, 2);
        Databox_Combobox.fillComboAusDatabox(controller, typeCombo, 924, 0, 2);
        Databox_Combobox.fillComboAusDatabox(controller, roleCombo, 925, 0, 2);
        companyField.setText("");
        branchField.setText("");
        taxIdField.setText("");
        streetField.setText("");
        zipField.setText("");
        cityField.setText("");
        phoneField.setText("");
        faxField.setText("");
        emailField.setText("");

        // countryField is the organisation's country, a disabled text field filled by
        // loadOrganisation. It is separate from countryCombo, which holds the person's country.
        countryField.setText("");

        // Loading comes before registerChangeListeners, so the values filled in here are set
        // before any listener is attached to the controls.
        loadFromRow(dataRow);
        registerChangeListeners();
    }

    /**
     * For a null row it generates a number and returns, leaving every other field as cleared by
     * applyLocalizedTexts. Otherwise it copies the row column by column. Each index must match the
     * one saveToRow writes, or a save would move values between fields.
     */
    private void loadFromRow(DataboxZeile zeile) {
        if (zeile == null) {
            // new contact: take the next free number after the stored counter
            String praefix = controller.getEinstellung(numberPrefixKey);
            if (praefix == null) {
                praefix = "";
            }
            // Worked example: with prefix "K-" and a stored counter of 41, the first candidate is
            // "K-42". If another row already uses "K-42", the loop moves on to "K-43", and so on.
            numberCounter = controller.getEinstellungInt(numberCounterKey) + 1;
            // isNumberUsed ignores rows whose column 0 equals this panel's createdTimestamp, so
            // only numbers of other rows block a candidate.
            while (isNumberUsed(praefix + numberCounter)) {
                numberCounter++;
            }
            // The counter is stored right away, when the form opens and not when the contact is
            // saved. The next new contact therefore starts after this number even if this one is
            // never saved.
            controller.setEinstellung(numberCounterKey, "" + numberCounter);
            numberField.setText(praefix + numberCounter);
            return;
        }

        // An empty column 0 keeps the timestamp passed to the constructor; the same rule applies
        // to column 2 just below.
        if (!zeile.get(0).isEmpty()) {
            createdTimestamp = zeile.get(0);
        }
        if (!zeile.get(2).isEmpty()) {
            updatedTimestamp = zeile.get(2);
        }
        // Repeats the label formatting from applyLocalizedTexts, because the timestamps may have
        // just been replaced by the row's values.
        createdDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, createdTimestamp));
        createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createdTimestamp));
        updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, updatedTimestamp));
        updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), updatedTimestamp));

        // Column layout shared with saveToRow: 4 number, 5 salutation, 6 to 8 the three name
        // fields, 9 birth date, 10 birth place, 12 language, 13 country. Column 11 is neither read
        // nor written by this panel.
        numberField.setText(zeile.get(4));
        TmUtils.setComboItem(zeile.get(5), salutationCombo);
        nameField.setText(zeile.get(6));
        firstNameField.setText(zeile.get(7));
        additionalNameField.setText(zeile.get(8));
        // The birth date is stored in database form and converted for display. saveToRow converts
        // it back with TmDatum.guiToDb_onheNull.
        birthDateField.setText(TmDatum.dbToGui(controller, zeile.get(9)));
        birthPlaceField.setText(zeile.get(10));
        TmUtils.setComboItem(zeile.get(12), languageCombo);
        TmUtils.setComboItem(zeile.get(13), countryCombo);
        
        // Columns 14 to 16 select category, type and role. setComboItem receives the stored value
        // and the combo that applyLocalizedTexts has already filled.
        TmUtils.setComboItem(zeile.get(14), categoryCombo);
        TmUtils.setComboItem(zeile.get(15), typeCombo);
        TmUtils.setComboItem(zeile.get(16), roleCombo);
        // The organisation is referenced only by its id in column 22. Its details are looked up
        // for display. If no organisation with that id is found, the organisation fields stay
        // empty as cleared earlier.
        this.organisationId = zeile.get(22);
        loadOrganisation(this.organisationId);
        extraField1.setText(zeile.get(17));
        extraField2.setText(zeile.get(18));
        extraField3.setText(zeile.get(19));
        // Column 20 holds "0" for male and "1" for female. Any other value, including an empty
        // one, leaves the male default selected.
        if (zeile.get(20).equals("0"))
                    maleRadio.setSelected(true);
        if (zeile.get(20).equals("1"))
                    femaleRadio.setSelected(true);
        
        // Column 21 holds the free-text remarks.
        remarksArea.setText(zeile.get(21));

    }

    /**
     * Scans every row of table 1120, part 0, and compares column 4 exactly, case included, with
     * the candidate. A match counts only if the row's column 0 differs from this panel's
     * createdTimestamp, so the contact never clashes with itself. For example, when editing the
     * row stamped T with number "K-7", that row matches but is skipped, while another row holding
     * "K-7" makes the result true. An empty candidate is reported as used if any other row has an
     * empty column 4.
     */
    private boolean isNumberUsed(String number) {
        for (DataboxZeile kontaktZeile : controller.getData().getTabelle(1120, 0).getZeilen()) {
            if (kontaktZeile.get(4).equals(number)) {
                if (!kontaktZeile.get(0).equals(createdTimestamp))
                    return true;
            }
        }
        return false;
    }

    /**
     * Writes every form value into the given row using the column layout of loadFromRow. It does
     * not validate anything, so callers should run checkInput first. It also saves the editable
     * combos' lookups as a side effect.
     */
    public final void saveToRow(DataboxZeile zeile) {
        zeile.set(0, createdTimestamp);
        // An empty column 2 marks a row that has never been saved, so its first update time equals
        // the creation time. Every later save stamps the current time.
        if (zeile.get(2).isEmpty()) {
            zeile.set(2, createdTimestamp);
        } else {
            zeile.set(2, TmTimestamp.getCurTimeStamp());
        }
        // Only the three editable combos (salutation, language and country) go through the lookup
        // save helpers, with the same table numbers used to fill them. Category, type and role are
        // not editable and are only read.
        Databox_Combobox_Anrede.saveComboAnredeToLookup(controller, salutationCombo);
        Databox_Combobox.saveComboToDataboxLookup(controller, languageCombo, 1133, 0, 2);
        Databox_Combobox.saveComboToDataboxLookup(controller, countryCombo, 10014, 0, 2);

        // The number is written as typed. Uniqueness is checked only in checkInput.
        zeile.set(4, numberField.getText());
        
        zeile.set(5, TmUtils.getComboValue(salutationCombo));
        zeile.set(6, nameField.getText());
        zeile.set(7, firstNameField.getText());
        zeile.set(8, additionalNameField.getText());
        // Converts the displayed birth date back to database form, the reverse of the dbToGui call
        // in loadFromRow.
        zeile.set(9, TmDatum.guiToDb_onheNull(controller, birthDateField.getText()));
        zeile.set(10, birthPlaceField.getText());
        zeile.set(12, TmUtils.getComboValue(languageCombo));
        zeile.set(13, TmUtils.getComboValue(countryCombo));
        
        zeile.set(14, TmUtils.getComboValue(categoryCombo));
        zeile.set(15, TmUtils.getComboValue(typeCombo));
        zeile.set(16, TmUtils.getComboValue(roleCombo));
        // Writes the organisationId field. Selecting an organisation through applyOrganisation
        // refreshes the display only and does not change this field.
        zeile.set(22, this.organisationId);        
        zeile.set(17, extraField1.getText());
        zeile.set(18, extraField2.getText());
        zeile.set(19, extraField3.getText());
        // genderGroup lets at most one of the two radio buttons be selected. If neither were
        // selected, column 20 would keep its previous value.
        if (maleRadio.isSelected())
            zeile.set(20, "0");
        if (femaleRadio.isSelected())
            zeile.set(20, "1");
        zeile.set(21, remarksArea.getText());
    }

    /**
     * Returns true only when the number is free and no error was collected. A duplicate number
     * shows its own dialog and returns false at once, so errors collected earlier, such as one
     * from the birth date check, are not shown in that case.
     */
    public final boolean checkInput() {
        // Collects the errors found below and shows them together in one message at the end.
        final FehlerMeldungController fehler = new FehlerMeldungController(controller);

        // Any problem found in birthDateField is held in fehler and reported only by the final
        // check below.
        fehler.checkGuiDatum (birthDateField);

        // Runs the same scan used for number generation, so a number shared only with this
        // contact's own row is accepted.
        if (isNumberUsed(numberField.getText())) {
            // A null parent makes JOptionPane use a default frame, so the dialog is not tied to
            // this panel's window.
            JOptionPane.showMessageDialog(null,
                    controller.s("die_nummer_ist_bereits_vergeben._bitte_waehlen_sie_eine_andere_nummer_aus."),
                    controller.s("fehler"), JOptionPane.ERROR_MESSAGE);
            return false;
        }

        // Trimmed before the check, so a name made only of spaces counts as empty. getContactName,
        // by contrast, returns the untrimmed text.
        String pflicht = nameField.getText().trim();
        if (pflicht.isEmpty()) {
            fehler.addFehlerLeeresFeld(controller.s("name1"));
        }

        // All collected errors are shown in one message, and saving should not go ahead.
        if (fehler.istFehlerhaft()) {
            fehler.showFehlermeldung();
            return false;
        }
        return true;
    }

    /**
     * Registers the same edit panel, with argument 0, on every editable control and on
     * companyField. The other organisation fields and the visit table are not registered.
     */
    private void registerChangeListeners() {
        TmListeners.initListener(this.editPanel, this.numberField, 0);
        TmListeners.initListener(this.editPanel, this.salutationCombo, 0);
        TmListeners.initListener(this.editPanel, this.nameField, 0);
        TmListeners.initListener(this.editPanel, this.firstNameField, 0);
        TmListeners.initListener(this.editPanel, this.additionalNameField, 0);
        TmListeners.initListener(this.editPanel, this.birthDateField, 0);
        TmListeners.initListener(this.editPanel, this.birthPlaceField, 0);
        TmListeners.initListener(this.editPanel, this.languageCombo, 0);
        TmListeners.initListener(this.editPanel, this.countryCombo, 0);
        TmListeners.initListener(this.editPanel, this.extraField1, 0);
        TmListeners.initListener(this.editPanel, this.extraField2, 0);
        TmListeners.initListener(this.editPanel, this.extraField3, 0);
        TmListeners.initListener(this.editPanel, this.maleRadio, 0);
        TmListeners.initListener(this.editPanel, this.femaleRadio, 0);
        TmListeners.initListener(this.editPanel, this.remarksArea, 0);
        TmListeners.initListener(this.editPanel, this.categoryCombo, 0);
        TmListeners.initListener(this.editPanel, this.typeCombo, 0);
        TmListeners.initListener(this.editPanel, this.roleCombo, 0);
        TmListeners.initListener(this.editPanel, this.companyField, 0);
    }

    /**
     * Required by TmListenersInterface; the index is ignored and nothing happens here.
     */
    @Override
    public final void feldeGeaendert(int feldIndex) {
    }
    
    /**
     * Reloads the table model built in the constructor, so the contact filter still applies, then
     * recounts rows for the label.
     */
    final void refreshVisits() {
        TmTabelle.refreshTabelle(this.visitTableModel, null, visitTable);
    visitCountLabel.setText("[" + TmZahl.getZahlToString(controller, visitTable.getRowCount()) + "]");
    }

    /**
     * Looks up the organisation by id in table 921, part 0, and copies columns 4 to 13 into the
     * ten disabled organisation fields. A failed lookup returns early and leaves the fields as
     * they were.
     */
    private void loadOrganisation(String organizationId)
    {
        DataboxZeile zeile = controller.getData().getTabelle(921, 0).getObjById(organizationId);
        if (zeile == null)
        return;
          // Order of the organisation row: 4 name, 5 branch, 6 tax id, 7 street, 8 zip, 9 city, 10
          // country, 11 phone, 12 fax, 13 e-mail.
          companyField.setText(zeile.get(4));
          branchField.setText(zeile.get(5));
          taxIdField.setText(zeile.get(6));
          streetField.setText(zeile.get(7));
          zipField.setText(zeile.get(8));
          cityField.setText(zeile.get(9));
          countryField.setText(zeile.get(10));
          phoneField.setText(zeile.get(11));
          faxField.setText(zeile.get(12));
          emailField.setText(zeile.get(13));
    }
    
    /**
     * Returns the raw text, including any surrounding spaces.
     */
    public final String getContactName()
    {
      return nameField.getText();
    }
    
    /**
     * Returns the number as currently typed, which may differ from the one reserved for a new
     * contact if the user edited it.
     */
    public final String getContactNumber()
    {
      return numberField.getText();
    }
    
    /**
     * True only after the constructor has completed.
     */
    public final boolean isFormInitialisiert() {
        return this.formInitialised;
    }

    // The following static methods are invoked by the action listeners of this panel.

    static void openCategoryDialog(ContactEditPanel panel, ActionEvent event) {
        // Opens the lookup dialog for table 923, titled with the text for kategorien. The
        // CategoryComboListener given the panel is handed to the dialog. The event argument is not
        // used.
        PE_TAB_Dict_Combo_Detail detail = new PE_TAB_Dict_Combo_Detail(panel.controller,
                panel.controller.s("kategorien"), 923, 0, null);
        // All four dialogs use the same configuration: detail panel, export, PDF and print buttons
        // hidden, first filter shown. Only the dialog size differs: 750×600 here, 1100×600 for
        // organisations.
        PanelEinstellungListeConfig config = detail.getConfig();
        config.setPanelDetailHide(true);
        config.setButtonExportHide(true);
        config.setButtonPDFHide(true);
        config.setButtonPrintHide(true);
        config.setFilter1Hide(false);
        config.setDialogSize(new Dimension(750, 600));
        DialogEinstellungenDict dict = new DialogEinstellungenDict(panel.controller,
                new PE_TAB(panel.controller, detail, null), new CategoryComboListener(panel));
        dict.setVisible(true);
    }

    /**
     * Same as the category dialog, but for table 924, titled with the text for typen, with a
     * TypeComboListener.
     */
    static void openTypeDialog(ContactEditPanel panel, ActionEvent event) {
        PE_TAB_Dict_Combo_Detail detail = new PE_TAB_Dict_Combo_Detail(panel.controller,
                panel.controller.s("typen"), 924, 0, null);
        PanelEinstellungListeConfig config = detail.getConfig();
        config.setPanelDetailHide(true);
        config.setButtonExportHide(true);
        config.setButtonPDFHide(true);
        config.setButtonPrintHide(true);
        config.setFilter1Hide(false);
        config.setDialogSize(new Dimension(750, 600));
        DialogEinstellungenDict dict = new DialogEinstellungenDict(panel.controller,
                new PE_TAB(panel.controller, detail, null), new TypeComboListener(panel));
        dict.setVisible(true);
    }

    /**
     * Same as the category dialog, but for table 925. It reuses the key rolle, the same text as
     * the role label, and passes a RoleComboListener.
     */
    static void openRoleDialog(ContactEditPanel panel, ActionEvent event) {
        PE_TAB_Dict_Combo_Detail detail = new PE_TAB_Dict_Combo_Detail(panel.controller,
                panel.controller.s("rolle"), 925, 0, null);
        PanelEinstellungListeConfig config = detail.getConfig();
        config.setPanelDetailHide(true);
        config.setButtonExportHide(true);
        config.setButtonPDFHide(true);
        config.setButtonPrintHide(true);
        config.setFilter1Hide(false);
        config.setDialogSize(new Dimension(750, 600));
        DialogEinstellungenDict dict = new DialogEinstellungenDict(panel.controller,
                new PE_TAB(panel.controller, detail, null), new RoleComboListener(panel));
        dict.setVisible(true);
    }

    /**
     * Uses an OrganisationDetailPanel instead of a dictionary combo detail, and a wider dialog.
     * The IdUpdateListener bound to the panel is passed as the dialog's listener.
     */
    static void openOrganisationDialog(ContactEditPanel panel, ActionEvent event) {
        OrganisationDetailPanel detail = new OrganisationDetailPanel(panel.controller);
        PanelEinstellungListeConfig config = detail.getConfig();
        config.setPanelDetailHide(true);
        config.setButtonExportHide(true);
        config.setButtonPDFHide(true);
        config.setButtonPrintHide(true);
        config.setFilter1Hide(false);
        config.setDialogSize(new Dimension(1100, 600));
        DialogEinstellungenDict dict = new DialogEinstellungenDict(panel.controller,
                new PE_TAB(panel.controller, detail, null), new IdUpdateListener(panel));
        dict.setVisible(true);
    }

    /**
     * The body is empty. The constructor separately attaches an OpenSelectionActionListener to the
     * same button.
     */
    static void newVisitButtonPressed(ContactEditPanel panel, ActionEvent event) {
    }

    /**
     * The body is empty. The constructor separately attaches an EditRowActionListener to the edit
     * button.
     */
    static void editVisitButtonPressed(ContactEditPanel panel, ActionEvent event) {
    }

    /**
     * The body is empty. The constructor separately attaches a DeleteRowsActionListener, which
     * also receives the count label.
     */
    static void deleteVisitButtonPressed(ContactEditPanel panel, ActionEvent event) {
    }

    /**
     * The body is empty. The settings button was also passed to TmTabelle.initEinstPopup in the
     * constructor.
     */
    static void visitSettingsButtonPressed(ContactEditPanel panel, ActionEvent event) {
    }

    /**
     * Reloads the filtered visit table and its count label.
     */
    static void refreshVisitsButtonPressed(ContactEditPanel panel, ActionEvent event) {
        panel.refreshVisits();
    }

    /**
     * Updates only the displayed organisation fields; the organisationId field that saveToRow
     * writes stays unchanged.
     */
    static void applyOrganisation(ContactEditPanel panel, String organizationId) {
        panel.loadOrganisation(organizationId);
    }

    /**
     * Switches both the controller's cursor and this panel's cursor. Callers should pair it with
     * resetCursor, which restores both.
     */
    static void setWaitCursor(ContactEditPanel panel) {
        panel.controller.setCursorWait();
        panel.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }

    /**
     * Restores the default cursor on both the controller and the panel; it undoes setWaitCursor.
     */
    static void resetCursor(ContactEditPanel panel) {
        panel.controller.setCursorDefault();
        panel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Creates every widget, gives it designer texts and placeholder values, and arranges the
     * panels with GroupLayout. The top level has three columns: personColumn (general, birth,
     * Merkmale), profileColumn (profile, organisation, remarks) and visitsWrapper. Most texts set
     * here are replaced by applyLocalizedTexts.
     */
    private void initComponents() { 
        // genderGroup links the two radio buttons so only one can be selected; buttonGroup gets no
        // buttons.
        genderGroup                   = new ButtonGroup();
        buttonGroup                   = new ButtonGroup();
        personColumn                  = new JPanel();
        generalPanel                  = new JPanel();
        numberLabel                   = new JLabel();
        numberField                   = new JTextField();
        salutationLabel               = new JLabel();
        salutationCombo               = new JComboBox();
        nameLabel                     = new JLabel();
        firstNameLabel                = new JLabel();
        additionalNameLabel           = new JLabel();
        nameField                     = new JTextField();
        firstNameField                = new JTextField();
        additionalNameField           = new JTextField();
        maleRadio                     = new JRadioButton();
        femaleRadio                   = new JRadioButton();
        genderLabel                   = new JLabel();
        createdDateLabel              = new JLabel();
        createdTimeLabel              = new JLabel();
        updatedDateLabel              = new JLabel();
        updatedTimeLabel              = new JLabel();
        createdLabel                  = new JLabel();
        updatedLabel                  = new JLabel();
        birthPanel                    = new JPanel();
        birthDateLabel                = new JLabel();
        birthPlaceLabel               = new JLabel();
        languageLabel                 = new JLabel();
        personCountryLabel            = new JLabel();
        extraLabel1                   = new JLabel();
        extraLabel2                   = new JLabel();
        extraLabel3                   = new JLabel();
        birthDateField                = new JTextField();
        birthPlaceField               = new JTextField();
        languageCombo                 = new JComboBox();
        countryCombo                  = new JComboBox();
        extraField1                   = new JTextField();
        extraField2                   = new JTextField();
        extraField3                   = new JTextField();
        merkmaleHolder                = new JPanel();
        profileColumn                 = new JPanel();
        profilePanel                  = new JPanel();
        categoryLabel                 = new JLabel();
        typeLabel                     = new JLabel();
        roleLabel                     = new JLabel();
        categoryCombo                 = new JComboBox();
        typeCombo                     = new JComboBox();
        roleCombo                     = new JComboBox();
        categoryButton                = new JButton();
        typeButton                    = new JButton();
        roleButton                    = new JButton();
        organisationPanel             = new JPanel();
        companyLabel                  = new JLabel();
        companyField                  = new JTextField();
        branchLabel                   = new JLabel();
        taxIdLabel                    = new JLabel();
        streetLabel                   = new JLabel();
        zipLabel                      = new JLabel();
        branchField                   = new JTextField();
        taxIdField                    = new JTextField();
        streetField                   = new JTextField();
        zipField                      = new JTextField();
        cityLabel                     = new JLabel();
        cityField                     = new JTextField();
        organisationCountryLabel      = new JLabel();
        organisationButton            = new JButton();
        phoneLabel                    = new JLabel();
        faxLabel                      = new JLabel();
        emailLabel                    = new JLabel();
        phoneField                    = new JTextField();
        faxField                      = new JTextField();
        emailField                    = new JTextField();
        countryField                  = new JTextField();
        remarksPanel                  = new JPanel();
        remarksScroll                 = new JScrollPane();
        remarksArea                   = new JTextArea();
        visitsWrapper                 = new JPanel();
        visitsPanel                   = new JPanel();
        visitsScroll                  = new JScrollPane();
        visitTable                    = new JTable();
        newVisitButton                = new JButton();
        editVisitButton               = new JButton();
        deleteVisitButton             = new JButton();
        visitCountLabel               = new JLabel();
        visitSettingsButton           = new JButton();
        refreshVisitsButton           = new JButton();

        // The titled borders created here are the ones applyLocalizedTexts later casts to
        // TitledBorder to change their titles.
        generalPanel.setBorder(BorderFactory.createTitledBorder("Allgemeine Information"));

        numberLabel.setText("Nummer:");

        // Placeholder texts such as this one are cleared by applyLocalizedTexts before any data is
        // shown.
        numberField.setText("jTextField3");

        salutationLabel.setText("Anrede:");

        // Salutation, language and country are the only editable combos, so the user can type
        // entries not in the list. These are also the three combos saveToRow passes to the lookup
        // save helpers.
        salutationCombo.setEditable(true);
        salutationCombo.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        nameLabel.setText("Name:");

        firstNameLabel.setText("Vorname:");

        additionalNameLabel.setText("Zusatzname:");

        nameField.setText("jTextField1");

        firstNameField.setText("jTextField2");

        additionalNameField.setText("jTextField4");

        
        genderGroup.add(maleRadio);
        // Starting with male selected inside genderGroup means one of the two radio buttons is
        // always selected, since a ButtonGroup offers no way to clear the choice from the UI.
        maleRadio.setSelected(true);
        maleRadio.setText("Mann");

        genderGroup.add(femaleRadio);
        femaleRadio.setText("Frau");

        genderLabel.setText("Geschlecht:");

        createdDateLabel.setText("jLabel8");

        createdTimeLabel.setText("jLabel9");

        updatedDateLabel.setText("jLabel10");

        updatedTimeLabel.setText("jLabel11");

        createdLabel.setText("Createdt:");

        updatedLabel.setText("Last Update:");

        // Labels are right-aligned in one column and inputs left-aligned in a second. The number
        // field and salutation combo share a parallel group that is not resizable, so both take
        // the same width, while the three name fields stretch to the panel's width.
        GroupLayout layout = new GroupLayout(generalPanel);
        generalPanel.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                        .addComponent(salutationLabel)
                        .addComponent(numberLabel)
                        .addComponent(nameLabel)
                        .addComponent(firstNameLabel)
                        .addComponent(additionalNameLabel)
                        .addComponent(genderLabel)
                        .addComponent(createdLabel)
                        .addComponent(updatedLabel))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(nameField)
                        .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(createdDateLabel)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(createdTimeLabel))
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(updatedDateLabel)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(updatedTimeLabel))
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(maleRadio)
                                    .addGap(18, 18, 18)
                                    .addComponent(femaleRadio))
                                .addGroup(layout.createParallelGroup(Alignment.TRAILING, false)
                                    .addComponent(salutationCombo, Alignment.LEADING, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(numberField, Alignment.LEADING)))
                            .addGap(0, 0, Short.MAX_VALUE))
                        .addComponent(firstNameField)
                        .addComponent(additionalNameField))
                    .addContainerGap())
        );
        // Rows run top to bottom: number, salutation, the three names, gender, created, updated.
        // The gender row follows a larger, unrelated gap.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(numberField, PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, PREFERRED_SIZE)
                        .addComponent(numberLabel))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(salutationLabel)
                        .addComponent(salutationCombo, PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(nameLabel)
                        .addComponent(nameField, PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(firstNameLabel)
                        .addComponent(firstNameField, PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(additionalNameLabel)
                        .addComponent(additionalNameField, PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(maleRadio)
                        .addComponent(femaleRadio)
                        .addComponent(genderLabel))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(createdDateLabel)
                        .addComponent(createdTimeLabel)
                        .addComponent(createdLabel))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(updatedDateLabel)
                        .addComponent(updatedTimeLabel)
                        .addComponent(updatedLabel))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The border has an empty title and is never retitled. Unlike the other panels,
        // applyLocalizedTexts does not touch it.
        birthPanel.setBorder(BorderFactory.createTitledBorder(""));

        birthDateLabel.setText("Geburtsdatum:");

        birthPlaceLabel.setText("Geburtsort:");

        languageLabel.setText("Sprache:");

        personCountryLabel.setText("Land:");

        extraLabel1.setText("Zusatzfeld 1:");

        extraLabel2.setText("Zusatzfeld 2:");

        extraLabel3.setText("Zusatzfeld 3:");

        birthDateField.setText("jTextField6");

        birthPlaceField.setText("jTextField7");

        languageCombo.setEditable(true);
        languageCombo.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        countryCombo.setEditable(true);
        countryCombo.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        extraField1.setText("jTextField8");

        extraField2.setText("jTextField9");

        extraField3.setText("jTextField10");

        // Same two-column pattern as the general panel. The birth date field is held at 91 pixels,
        // with a gap absorbing the rest of the width, while the other inputs stretch.
        GroupLayout layout1 = new GroupLayout(birthPanel);
        birthPanel.setLayout(layout1);
        layout1.setHorizontalGroup(
            layout1.createParallelGroup(Alignment.LEADING)
                .addGroup(layout1.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout1.createParallelGroup(Alignment.TRAILING)
                        .addComponent(extraLabel3)
                        .addComponent(extraLabel2)
                        .addComponent(extraLabel1)
                        .addComponent(personCountryLabel)
                        .addComponent(languageLabel)
                        .addComponent(birthDateLabel)
                        .addComponent(birthPlaceLabel))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(layout1.createParallelGroup(Alignment.LEADING)
                        .addComponent(birthPlaceField)
                        .addComponent(languageCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(countryCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(layout1.createSequentialGroup()
                            .addComponent(birthDateField, PREFERRED_SIZE, 91, PREFERRED_SIZE)
                            .addGap(0, 0, Short.MAX_VALUE))
                        .addComponent(extraField1)
                        .addComponent(extraField2)
                        .addComponent(extraField3))
                    .addContainerGap())
        );
        layout1.setVerticalGroup(
            layout1.createParallelGroup(Alignment.LEADING)
                .addGroup(layout1.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout1.createParallelGroup(Alignment.BASELINE)
                        .addComponent(birthDateLabel)
                        .addComponent(birthDateField, PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout1.createParallelGroup(Alignment.BASELINE)
                        .addComponent(birthPlaceLabel)
                        .addComponent(birthPlaceField, PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout1.createParallelGroup(Alignment.BASELINE)
                        .addComponent(languageLabel)
                        .addComponent(languageCombo, PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout1.createParallelGroup(Alignment.BASELINE)
                        .addComponent(personCountryLabel)
                        .addComponent(countryCombo, PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout1.createParallelGroup(Alignment.BASELINE)
                        .addComponent(extraLabel1)
                        .addComponent(extraField1, PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout1.createParallelGroup(Alignment.BASELINE)
                        .addComponent(extraLabel2)
                        .addComponent(extraField2, PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout1.createParallelGroup(Alignment.BASELINE)
                        .addComponent(extraLabel3)
                        .addComponent(extraField3, PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // A 1×1 grid, so the Merkmale panel that the constructor embeds fills the holder
        // completely.
        merkmaleHolder.setLayout(new GridLayout(1, 1));

        // General and birth panels stretch to the column width. The Merkmale holder keeps a fixed
        // 423-pixel width and takes the remaining height, starting from a preferred 168 pixels.
        GroupLayout layout2 = new GroupLayout(personColumn);
        personColumn.setLayout(layout2);
        layout2.setHorizontalGroup(
            layout2.createParallelGroup(Alignment.LEADING)
                .addGroup(layout2.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout2.createParallelGroup(Alignment.LEADING)
                        .addComponent(generalPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(birthPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addGroup(layout2.createSequentialGroup()
                    .addComponent(merkmaleHolder, PREFERRED_SIZE, 423, PREFERRED_SIZE)
                    .addGap(0, 0, Short.MAX_VALUE))
        );
        layout2.setVerticalGroup(
            layout2.createParallelGroup(Alignment.LEADING)
                .addGroup(layout2.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(generalPanel, PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(birthPanel, PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(merkmaleHolder, GroupLayout.DEFAULT_SIZE, 168, Short.MAX_VALUE))
        );

        // The profile panel holds category, type and role, each with a combo and a select button.
        profilePanel.setBorder(BorderFactory.createTitledBorder("Profil"));

        categoryLabel.setText("Kategorie:");

        typeLabel.setText("Typ:");

        roleLabel.setText("Rolle:");

        categoryCombo.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        typeCombo.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        roleCombo.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        categoryButton.setText("ausw\u00e4hlen...");
        // Each select button gets its own listener class bound to this panel: EditorActionListener
        // for category, ForwardActionListener1 for type, ForwardActionListener2 for role.
        categoryButton.addActionListener(new EditorActionListener(this));

        typeButton.setText("ausw\u00e4hlen...");
        typeButton.addActionListener(new ForwardActionListener1(this));

        roleButton.setText("ausw\u00e4hlen...");
        roleButton.addActionListener(new ForwardActionListener2(this));
        // Three columns: right-aligned labels, combos that stretch, and select buttons aligned to
        // the trailing edge.
        GroupLayout layout3 = new GroupLayout(profilePanel);
        profilePanel.setLayout(layout3);
        layout3.setHorizontalGroup(
            layout3.createParallelGroup(Alignment.LEADING)
                .addGroup(layout3.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout3.createParallelGroup(Alignment.TRAILING)
                        .addComponent(roleLabel)
                        .addComponent(typeLabel)
                        .addComponent(categoryLabel))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(layout3.createParallelGroup(Alignment.LEADING)
                        .addComponent(roleCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(typeCombo, Alignment.TRAILING, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(categoryCombo, Alignment.TRAILING, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout3.createParallelGroup(Alignment.LEADING)
                        .addComponent(categoryButton, Alignment.TRAILING)
                        .addComponent(typeButton, Alignment.TRAILING)
                        .addComponent(roleButton, Alignment.TRAILING))
                    .addContainerGap())
        );
        layout3.setVerticalGroup(
            layout3.createParallelGroup(Alignment.LEADING)
                .addGroup(layout3.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout3.createParallelGroup(Alignment.BASELINE)
                        .addComponent(categoryLabel)
                        .addComponent(categoryCombo, PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, PREFERRED_SIZE)
                        .addComponent(categoryButton))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout3.createParallelGroup(Alignment.BASELINE)
                        .addComponent(typeLabel)
                        .addComponent(typeCombo, PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, PREFERRED_SIZE)
                        .addComponent(typeButton))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout3.createParallelGroup(Alignment.BASELINE)
                        .addComponent(roleLabel)
                        .addComponent(roleCombo, PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, PREFERRED_SIZE)
                        .addComponent(roleButton))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        organisationPanel.setBorder(BorderFactory.createTitledBorder("Organisation"));

        companyLabel.setText("Name:");

        companyField.setText("jTextField5");
        // Every organisation field is disabled. Users can only fill them by picking an
        // organisation, which loadOrganisation then copies in.
        companyField.setEnabled(false);

        branchLabel.setText("Branche:");

        taxIdLabel.setText("USt-Id.:");

        streetLabel.setText("Strasse, Haus:");

        zipLabel.setText("PLZ:");

        branchField.setText("jTextField11");
        branchField.setEnabled(false);

        taxIdField.setText("jTextField12");
        taxIdField.setEnabled(false);

        streetField.setText("jTextField13");
        streetField.setEnabled(false);

        zipField.setText("121343");
        zipField.setEnabled(false);

        cityLabel.setText("Ort:");

        cityField.setText("jTextField15");
        cityField.setEnabled(false);

        organisationCountryLabel.setText("Land:");

        organisationButton.setText("ausw\u00e4hlen...");
        // The organisation button gets ForwardActionListener3 bound to this panel.
        organisationButton.addActionListener(new ForwardActionListener3(this));

        phoneLabel.setText("Telefon:");

        faxLabel.setText("Fax:");

        emailLabel.setText("E-Mail:");

        phoneField.setText("jTextField16");
        phoneField.setEnabled(false);

        faxField.setText("jTextField17");
        faxField.setEnabled(false);

        emailField.setText("jTextField18");
        emailField.setEnabled(false);

        countryField.setText("jTextField19");
        countryField.setEnabled(false);

        // Zip and city share one row: the zip field is fixed at 67 pixels and the city field
        // stretches from a preferred 241. The company field shares its row with the select button.
        GroupLayout layout4 = new GroupLayout(organisationPanel);
        organisationPanel.setLayout(layout4);
        layout4.setHorizontalGroup(
            layout4.createParallelGroup(Alignment.LEADING)
                .addGroup(layout4.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout4.createParallelGroup(Alignment.TRAILING)
                        .addComponent(emailLabel)
                        .addComponent(faxLabel)
                        .addComponent(phoneLabel)
                        .addComponent(organisationCountryLabel)
                        .addComponent(zipLabel)
                        .addComponent(streetLabel)
                        .addComponent(taxIdLabel)
                        .addComponent(branchLabel)
                        .addComponent(companyLabel))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(layout4.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout4.createSequentialGroup()
                            .addComponent(zipField, PREFERRED_SIZE, 67, PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(cityLabel)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(cityField, GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE))
                        .addGroup(layout4.createSequentialGroup()
                            .addComponent(companyField)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(organisationButton))
                        .addComponent(branchField)
                        .addComponent(taxIdField)
                        .addComponent(streetField)
                        .addComponent(phoneField)
                        .addComponent(faxField)
                        .addComponent(emailField)
                        .addComponent(countryField))
                    .addContainerGap())
        );
        // Fixed 18-pixel gaps split the organisation fields into three visual blocks: identity,
        // address, and contact channels.
        layout4.setVerticalGroup(
            layout4.createParallelGroup(Alignment.LEADING)
                .addGroup(layout4.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout4.createParallelGroup(Alignment.BASELINE)
                        .addComponent(companyLabel)
                        .addComponent(companyField, PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, PREFERRED_SIZE)
                        .addComponent(organisationButton))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout4.createParallelGroup(Alignment.BASELINE)
                        .addComponent(branchLabel)
                        .addComponent(branchField, PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout4.createParallelGroup(Alignment.BASELINE)
                        .addComponent(taxIdLabel)
                        .addComponent(taxIdField, PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, PREFERRED_SIZE))
                    .addGap(18, 18, 18)
                    .addGroup(layout4.createParallelGroup(Alignment.BASELINE)
                        .addComponent(streetField, PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, PREFERRED_SIZE)
                        .addComponent(streetLabel))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout4.createParallelGroup(Alignment.BASELINE)
                        .addComponent(zipField, PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, PREFERRED_SIZE)
                        .addComponent(cityLabel)
                        .addComponent(cityField, PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, PREFERRED_SIZE)
                        .addComponent(zipLabel))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout4.createParallelGroup(Alignment.BASELINE)
                        .addComponent(countryField, PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, PREFERRED_SIZE)
                        .addComponent(organisationCountryLabel))
                    .addGap(18, 18, 18)
                    .addGroup(layout4.createParallelGroup(Alignment.BASELINE)
                        .addComponent(phoneLabel)
                        .addComponent(phoneField, PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout4.createParallelGroup(Alignment.BASELINE)
                        .addComponent(faxLabel)
                        .addComponent(faxField, PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout4.createParallelGroup(Alignment.BASELINE)
                        .addComponent(emailLabel)
                        .addComponent(emailField, PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        remarksPanel.setBorder(BorderFactory.createTitledBorder("Bemerkung"));

        remarksArea.setColumns(20);
        // Uses the text-field font so the remarks text matches the single-line fields. Word
        // wrapping is on, so long remarks wrap instead of scrolling sideways.
        remarksArea.setFont(UIManager.getFont("TextField.font"));
        remarksArea.setLineWrap(true);
        remarksArea.setRows(5);
        remarksArea.setWrapStyleWord(true);
        remarksScroll.setViewportView(remarksArea);

        GroupLayout layout5 = new GroupLayout(remarksPanel);
        remarksPanel.setLayout(layout5);
        layout5.setHorizontalGroup(
            layout5.createParallelGroup(Alignment.LEADING)
                .addGroup(layout5.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(remarksScroll)
                    .addContainerGap())
        );
        layout5.setVerticalGroup(
            layout5.createParallelGroup(Alignment.LEADING)
                .addGroup(layout5.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(remarksScroll)
                    .addContainerGap())
        );

        // The profile and organisation panels keep their preferred height, while the remarks panel
        // takes whatever vertical space remains.
        GroupLayout layout6 = new GroupLayout(profileColumn);
        profileColumn.setLayout(layout6);
        layout6.setHorizontalGroup(
            layout6.createParallelGroup(Alignment.LEADING)
                .addComponent(profilePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(organisationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(remarksPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout6.setVerticalGroup(
            layout6.createParallelGroup(Alignment.LEADING)
                .addGroup(layout6.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(profilePanel, PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(organisationPanel, PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(remarksPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addContainerGap())
        );

        visitsPanel.setBorder(BorderFactory.createTitledBorder("Besuche"));

        // A 4×4 model of empty cells with generic titles. The constructor later hands visitTable
        // to TmTabelle.setTabMod with the contact filter.
        visitTable.setModel(new DefaultTableModel(
            new Object[][] {
                { null, null, null, null },
                { null, null, null, null },
                { null, null, null, null },
                { null, null, null, null }
            },
            new String[] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        visitsScroll.setViewportView(visitTable);

        // The leading slash resolves the icon from the classpath root, so each icon file must be
        // present there when the panel is built.
        newVisitButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        newVisitButton.setToolTipText("");
        newVisitButton.setName(""); // NOI18N
        // Each visit button also gets its own forwarder here; the constructor adds a second
        // listener to the add, delete and edit buttons.
        newVisitButton.addActionListener(new EditActionForwarder400(this));

        editVisitButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editVisitButton.setToolTipText("");
        editVisitButton.addActionListener(new EditActionForwarder500(this));

        deleteVisitButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteVisitButton.setToolTipText("");
        deleteVisitButton.addActionListener(new EditActionForwarder600(this));

        // Initial text only. The constructor replaces it with the real row count.
        visitCountLabel.setText("[0]");

        visitSettingsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
        visitSettingsButton.setToolTipText("");
        visitSettingsButton.addActionListener(new EditActionForwarder700(this));

        refreshVisitsButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        refreshVisitsButton.setToolTipText("");
        refreshVisitsButton.addActionListener(new EditActionForwarder800(this));

        // The buttons sit in a row above the table. A flexible gap pushes the count label and
        // settings button to the right edge, and the table stretches in both directions.
        GroupLayout layout7 = new GroupLayout(visitsPanel);
        visitsPanel.setLayout(layout7);
        layout7.setHorizontalGroup(
            layout7.createParallelGroup(Alignment.LEADING)
                .addGroup(layout7.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout7.createParallelGroup(Alignment.LEADING)
                        .addComponent(visitsScroll, GroupLayout.DEFAULT_SIZE, 549, Short.MAX_VALUE)
                        .addGroup(layout7.createSequentialGroup()
                            .addComponent(newVisitButton, PREFERRED_SIZE, 31, PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(deleteVisitButton, PREFERRED_SIZE, 32, PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(editVisitButton, PREFERRED_SIZE, 31, PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(refreshVisitsButton, PREFERRED_SIZE, 31, PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(visitCountLabel)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(visitSettingsButton, PREFERRED_SIZE, 32, PREFERRED_SIZE)))
                    .addContainerGap())
        );
        layout7.setVerticalGroup(
            layout7.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, layout7.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout7.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout7.createParallelGroup(Alignment.LEADING)
                            .addComponent(newVisitButton, PREFERRED_SIZE, 30, PREFERRED_SIZE)
                            .addComponent(editVisitButton, PREFERRED_SIZE, 30, PREFERRED_SIZE)
                            .addComponent(deleteVisitButton, PREFERRED_SIZE, 30, PREFERRED_SIZE)
                            .addComponent(visitSettingsButton)
                            .addComponent(visitCountLabel, Alignment.TRAILING))
                        .addComponent(refreshVisitsButton, PREFERRED_SIZE, 30, PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(visitsScroll, GroupLayout.DEFAULT_SIZE, 564, Short.MAX_VALUE)
                    .addContainerGap())
        );

        // Adds container gaps around the visits panel and lets it grow in both directions.
        GroupLayout layout8 = new GroupLayout(visitsWrapper);
        visitsWrapper.setLayout(layout8);
        layout8.setHorizontalGroup(
            layout8.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, layout8.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(visitsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addContainerGap())
        );
        layout8.setVerticalGroup(
            layout8.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, layout8.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(visitsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addContainerGap())
        );

        // The person and profile columns keep their preferred widths; only the visits area takes
        // up extra horizontal space. All three columns stretch to the full height.
        GroupLayout layout9 = new GroupLayout(this);
        this.setLayout(layout9);
        layout9.setHorizontalGroup(
            layout9.createParallelGroup(Alignment.LEADING)
                .addGroup(layout9.createSequentialGroup()
                    .addComponent(personColumn, PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(profileColumn, PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(visitsWrapper, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout9.setVerticalGroup(
            layout9.createParallelGroup(Alignment.LEADING)
                .addComponent(personColumn, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(profileColumn, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(visitsWrapper, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }                                                         

    // Variablen deklaration - nicht modifizieren//GEN-BEGIN:variables
    private ButtonGroup            genderGroup;
    private ButtonGroup            buttonGroup;
    private JButton                categoryButton;
    private JButton                typeButton;
    private JButton                roleButton;
    private JButton                organisationButton;
    private JComboBox              salutationCombo;
    /**
     * The category, type and role combos are package-visible, unlike the other widgets, so code in
     * the same package can reach them through a panel reference.
     */
    JComboBox                      categoryCombo;
    private JComboBox              languageCombo;
    /**
     * The person's country. The organisation's country is shown separately in countryField.
     */
    private JComboBox              countryCombo;
    JComboBox                      typeCombo;
    JComboBox                      roleCombo;
    private JButton                deleteVisitButton;
    private JButton                editVisitButton;
    private JButton                refreshVisitsButton;
    private JButton                visitSettingsButton;
    private JButton                newVisitButton;
    /**
     * Holds the bracketed row count, updated by the constructor and by refreshVisits.
     */
    private JLabel                 visitCountLabel;
    private JTable                 visitTable;
    private JLabel                 salutationLabel;
    private JLabel                 updatedDateLabel;
    private JLabel                 updatedTimeLabel;
    private JLabel                 languageLabel;
    private JLabel                 personCountryLabel;
    private JLabel                 extraLabel1;
    private JLabel                 extraLabel2;
    private JLabel                 createdLabel;
    private JLabel                 updatedLabel;
    private JLabel                 extraLabel3;
    private JLabel                 categoryLabel;
    private JLabel                 nameLabel;
    private JLabel                 typeLabel;
    private JLabel                 roleLabel;
    private JLabel                 genderLabel;
    private JLabel                 companyLabel;
    private JLabel                 branchLabel;
    private JLabel                 taxIdLabel;
    private JLabel                 streetLabel;
    private JLabel                 zipLabel;
    private JLabel                 cityLabel;
    private JLabel                 organisationCountryLabel;
    private JLabel                 firstNameLabel;
    private JLabel                 phoneLabel;
    private JLabel                 faxLabel;
    private JLabel                 emailLabel;
    private JLabel                 additionalNameLabel;
    private JLabel                 birthDateLabel;
    private JLabel                 numberLabel;
    private JLabel                 birthPlaceLabel;
    private JLabel                 createdDateLabel;
    private JLabel                 createdTimeLabel;
    private JPanel                 organisationPanel;
    private JPanel                 merkmaleHolder;
    private JPanel                 profileColumn;
    private JPanel                 generalPanel;
    private JPanel                 visitsWrapper;
    private JPanel                 visitsPanel;
    private JPanel                 remarksPanel;
    private JPanel                 birthPanel;
    private JPanel                 personColumn;
    private JPanel                 profilePanel;
    private JRadioButton           maleRadio;
    private JRadioButton           femaleRadio;
    private JScrollPane            remarksScroll;
    private JScrollPane            visitsScroll;
    private JTextArea              remarksArea;
    private JTextField             nameField;
    private JTextField             extraField3;
    private JTextField             branchField;
    private JTextField             taxIdField;
    private JTextField             streetField;
    private JTextField             zipField;
    private JTextField             cityField;
    private JTextField             phoneField;
    private JTextField             faxField;
    private JTextField             emailField;
    /**
     * Disabled text field showing column 10 of the organisation row. It is never written to the
     * contact row.
     */
    private JTextField             countryField;
    private JTextField             firstNameField;
    /**
     * Prefilled with a reserved number for a new contact. checkInput verifies that its text is
     * unique before saving.
     */
    private JTextField             numberField;
    private JTextField             additionalNameField;
    private JTextField             companyField;
    private JTextField             birthDateField;
    private JTextField             birthPlaceField;
    private JTextField             extraField1;
    private JTextField             extraField2;
    // End of variables declaration//GEN-END:variables
}
