/*
 * Edits one DataboxZeile record through a Swing form: designation, number, status and date,
 * customer contact fields, read-only net and gross sums, and a filtered table of position rows.
 * The constructor builds the components and localizes their texts through the controller. It then
 * fills the combos from lookup tables and either allocates the next free number for a new record
 * or copies the given row's columns into the fields. Only after that does it attach change
 * listeners and set listenerEnabled. saveToRecord copies the fields back into a row by the same
 * column indexes, and may add a new designation row and a new person with address, e-mail and
 * phone rows. The static helpers take the panel as an argument and work directly on its
 * package-visible fields: setKunde fills customer data, updateSummen recomputes the sums, and
 * three methods open selection dialogs.
 */
package sysadex.bestellung;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import sysadex.besucher.einstellung.BesucherDetailPanel;
import sysadex.settings.panels.RechnungsbezeichnungPanelDetail;
import sysadex.settings.panels.OrderStatusDetailPanel;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.gui.standard.TmPanelMerkmale;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZahl;
import tmtemplate.tmUtils.TmZeit;

/**
 * Many widget fields have package visibility and no private modifier, because the static helpers
 * below and the listener objects built with this panel read and write them through a panel
 * reference rather than through this.
 */
public final class InvoicePanel extends JPanel {
    
    /**
     * Static, so one value is shared by all instances; every constructor run overwrites it with
     * the controller's text for the key allgemein, and the most recently built panel's language
     * wins.
     */
    public static String allgemein;

    Controller verwalter;
    /**
     * Receives the change notifications from every input field through TmListeners.initListener at
     * the end of the constructor; the constructor accepts an EditPanel and stores it under this
     * interface type.
     */
    InterfacePanel_Edit editPanel;
    /**
     * Row passed in by the caller; null makes the constructor treat the form as a new record and
     * draw a fresh number, otherwise its columns prefill the fields.
     */
    private DataboxZeile tmDto;
    
    /**
     * Read only by isCodeTaken; it names the same table that saveToRecord adds new persons to.
     */
    private int tabId = 1120;
    /**
     * Starts as the constructor argument and is replaced by column 0 of the given row when that is
     * non-empty; numberExists uses it to skip the record's own row, and saveToRecord writes it to
     * column 0.
     */
    private String createdTs;
    /**
     * Only drives the last-change labels; saveToRecord computes column 2 afresh instead of reading
     * this field.
     */
    private String updatedTs;
    /**
     * Ties the form to its positions: it feeds the table filter and TmPanelMerkmale, and
     * updateSummen counts only rows whose column 3 equals it as text.
     */
    int parentId;
    /**
     * Model returned by TmTabelle.setTabMod; updateButtonStates maps the table's selected indexes
     * to rows through getObjNachIndex.
     */
    TabellenModell tabMod;
    /**
     * Stays false for the whole constructor and becomes true only as its last step, so anything
     * that checks it can ignore the programmatic prefills; setKunde drops it briefly around its
     * write to the patient-name field.
     */
    boolean listenerEnabled = false;
    private PanelEinstellungListe_Filter_BenDef filter;
    private JButton jButtonArtikelAuswaehlen;
    
    private JButton jButtonKundenauswahl;
    JComboBox<String> jComboBoxBezeichnung;
    JComboBox<String> jComboBoxLand;
    JComboBox<String> jComboBoxAnrede;
    JComboBox<String> jComboBoxStatus;    
    JTextField jTextFieldNetto;
    JTextField jTextFieldNummer;
    JTextField jTextFieldBrutto;    
    private JButton jButtonStatusAuswahl;
    
    private JButton jButtonLoeschen;
    JButton jButtonBearbeiten;
    private JButton jButtonEinstellungen;
    private JButton jButtonNichtAbgerechnet;
    private JButton jButtonZusatzleistung;    
    private JLabel jLabelAnzahl;
    /**
     * The position table itself, a JTable, which initComponents places as the viewport of
     * jScrollPane.
     */
    private JTable jScrollPaneTabelle;
    private JLabel jLabelBezeichnung;
    private JLabel jLabelCurrency2;
    private JLabel jLabelCurrency3;
    private JLabel jLabelDatum2;
    private JLabel jLabelAenderungsdatum;
    private JLabel jLabelErstelldatum;
    private JLabel jLabelErstellt;
    private JLabel jLabelInfo;
    private JLabel jLabelJahrgang;
    private JLabel jLabelKundennummer;
    private JLabel jLabelLetzteAenderung;
    private JLabel jLabelOrt;
    private JLabel jLabelPatient;
    private JLabel jLabelRechnungsdatum;
    private JLabel jLabelEmail2;
    private JLabel jLabelTelefon;
    private JLabel jLabelOrt1;
    private JLabel jLabelStatus;
    private JLabel jLabelNetto;
    private JLabel jLabelBrutto;
    private JLabel jLabelNummer;
    
    private JLabel jLabelUhrzeit2;
    
    
    private JLabel jLabelUhrzeit3;
    
    private JPanel jPanelAdresse;
    private JPanel jPanelArtikel;
    private JPanel jPanelInfo;
    private JPanel jPanelPatient;
    private JPanel jPanelSumme;
    
    private JScrollPane jScrollPane;
    private JTextField jTextFieldDatum;    
    JTextField jTextFieldPlz;
    JTextField jTextFieldOrt;
    JTextField jTextFieldAnrede;
    JTextField jTextFieldEmail;
    JTextField jTextFieldTelefon;    
    JTextField jTextFieldPatientNummer;
    JTextField jTextFieldPatientName;
    JTextField jTextFieldPatientAdresse;
    JTextField jTextFieldPatientStrasse;


    /**
     * Order matters: initComponents must run first because every later step dereferences the
     * widgets. Then come table wiring, localized texts, defaults, loading or numbering the record,
     * and finally the change listeners and listenerEnabled.
     */
    public InvoicePanel(Controller verwalter, EditPanel editPanel, DataboxZeile tmDto, int parentId, String createdTimestamp) {
        
        initComponents();
        
        this.verwalter = verwalter;
        this.editPanel = editPanel;
        this.tmDto = tmDto;
        this.createdTs = createdTimestamp;
        this.parentId = parentId;
        
        JTable tabelle = jScrollPaneTabelle;
        JButton addButton = jButtonZusatzleistung;
        verwalter.s("hinzufuegen");
        JButton deleteButton = jButtonLoeschen;
        verwalter.s("loeschen");
        JButton editButton = jButtonBearbeiten;
        verwalter.s("aendern");
        JButton settingsButton = jButtonEinstellungen;
        verwalter.s("einstellungen");
        JLabel numberLabel = jLabelAnzahl;
        
        // Filter für die Tabelle
        filter = new PanelEinstellungListe_Filter_BenDef(verwalter);
        // The table filter gets a condition built from 3 and the parent id as text, the same
        // column index that updateSummen and createPosition use for the parent link.
        filter.addBedingung(3, parentId + "");

        // Tabellenmodell erstellen
        tabMod = TmTabelle.setTabMod(verwalter, 10001, 0, tabelle, filter);

        // Each action gets the panel, the table and the count label so that it can refresh the
        // "[n]" display after changing rows; these buttons also keep the forwarders attached in
        // initComponents.
        ActionListener zusatzListener = new AddLeistungAction(this,tabelle, numberLabel);
        jButtonNichtAbgerechnet.addActionListener(zusatzListener);

        ActionListener addListener = new AddRowAction(this,tabelle, numberLabel);
        addButton.addActionListener(addListener);

        ActionListener deleteListener = new DeleteRowsAction(this,tabelle,numberLabel);
        deleteButton.addActionListener(deleteListener);

        ActionListener editListener = new TableEditAction(this, tabelle, numberLabel);
        editButton.addActionListener(editListener);

        // Init-Einstellungen
        int flag = 0;
        TmTabelle.initEinstPopup(verwalter, settingsButton, 10001, flag, tabMod, tabelle);
        // Runs before any selection listener exists and with nothing selected, so it leaves both
        // edit and delete disabled.
        updateButtonStates();
        
        tabelle.getSelectionModel().addListSelectionListener(new TableSelectionListener(this));
        tabelle.addMouseListener(new TableMouseListener(this));
        
        // Anzeige Anzahl Datensaetze
        if (numberLabel != null) {
            // The count is formatted by TmZahl and wrapped in brackets; a table with 12 rows shows
            // "[12]", replacing the "[0]" set in initComponents.
            String anzahl = TmZahl.getZahlToString(verwalter, tabelle.getRowCount());
            numberLabel.setText("[" + anzahl + "]");
        }

        // 1. GUI Sprache
        allgemein = verwalter.s("allgemein");
        ((javax.swing.border.TitledBorder)jPanelInfo.getBorder()).setTitle(verwalter.s("stammdaten"));
        // All three selection buttons share one translation key, and the label texts below append
        // a colon to the translated key.
        jButtonJahrgangAuwaehlen.setText(verwalter.s("auswaehlen..."));
        jButtonKundenauswahl.setText(verwalter.s("auswaehlen..."));
        jButtonStatusAuswahl.setText(verwalter.s("auswaehlen..."));
        jLabelBezeichnung.setText(verwalter.s("bezeichnung") + ":");
        jLabelNummer.setText(verwalter.s("nummer") + ":");
        jLabelStatus.setText(verwalter.s("status") + ":");
        jLabelRechnungsdatum.setText(verwalter.s("rechnungsdatum") + ":");
        jLabelErstellt.setText(verwalter.s("createdt") + ":");
        jLabelLetzteAenderung.setText(verwalter.s("updatedt") + ":");
        
        ((javax.swing.border.TitledBorder)jPanelPatient.getBorder()).setTitle(verwalter.s("patient"));
        jLabelKundennummer.setText(verwalter.s("nummer") + ":");
        jLabelPatient.setText(verwalter.s("patient") + ":");
        jLabelOrt.setText(verwalter.s("strasse,_hausnummer") + ":");
        jLabelInfo.setText(verwalter.s("postleitzahl") + ":");
        jLabelOrt1.setText(verwalter.s("ort") + ":");
        jLabelJahrgang.setText(verwalter.s("land") + ":");
        jLabelDatum2.setText(verwalter.s("anrede") + ":");
        jLabelEmail2.setText(verwalter.s("e-mail") + ":");
        jLabelTelefon.setText(verwalter.s("telefon") + ":");
        
        ((javax.swing.border.TitledBorder)jPanelSumme.getBorder()).setTitle(verwalter.s("summe"));
        jLabelNetto.setText(verwalter.s("netto") + ":");
        jLabelBrutto.setText(verwalter.s("brutto") + ":");
        // Both sum fields show the controller's currency sign, which also replaces the placeholder
        // label texts from initComponents.
        jLabelCurrency2.setText(verwalter.getWaehrungszeichen());
        jLabelCurrency3.setText(verwalter.getWaehrungszeichen());
        
        ((javax.swing.border.TitledBorder)jPanelArtikel.getBorder()).setTitle(verwalter.s("rechnungspositionen"));
        jButtonNichtAbgerechnet.setText(verwalter.s("nicht_abgerechnete_leistungen"));
        jButtonZusatzleistung.setText(verwalter.s("zusatzleistung"));

        // 2. Vorbesetzungen

        // Betragsfelder mit dem Hintergrund des Panels
        jTextFieldNetto.setBackground(this.getBackground());
        jTextFieldBrutto.setBackground(this.getBackground());

        // Status für Neu/Änderung
        updatedTs = createdTs;

        // Erstelldatum/Änderungsdatum
        jLabelErstelldatum.setText(TmDatum.getGuiDatumAusTS(verwalter, createdTs));
        // At this point updatedTs equals createdTs, so a new record shows the same date and time
        // for creation and last change; for an existing row both pairs are drawn again after its
        // timestamps are read.
        jLabelUhrzeit2.setText(TmZeit.getGuiZeitAusTS(verwalter.getFormatTmZeitLang(), createdTs));
        jLabelAenderungsdatum.setText(TmDatum.getGuiDatumAusTS(verwalter, updatedTs));
        jLabelUhrzeit3.setText(TmZeit.getGuiZeitAusTS(verwalter.getFormatTmZeitLang(), updatedTs));

        // Bezeichnung
        Databox_Combobox.fillComboAusDatabox(verwalter, jComboBoxBezeichnung, 10005, 0, 6);
        
        // Preselects the designation: the first row of table 10005 whose column 4 is "J" has its
        // column-6 text chosen in the combo, and the break ignores any later "J" rows. With no "J"
        // row the combo keeps whatever fillComboAusDatabox selected. saveToRecord keeps this rule
        // working by marking a newly typed designation "J".
        List<DataboxZeile> daten = verwalter.getData().getTabelle(10005, 0).getZeilen();
        for(DataboxZeile zeile : daten) {
            if(zeile.get(4).equals("J")) {
                TmUtils.setComboItem(zeile.get(6), jComboBoxBezeichnung);
                break;
            }
        }

        // Status
        Databox_Combobox.fillComboAusDatabox(verwalter, jComboBoxStatus, 10006, 0, 2);
        // Rechnungsdatum vorbesetzen
        jTextFieldDatum.setText(TmDatum.getCurDatum(verwalter));
        // Nummer-Feld
        jTextFieldNummer.setText("");
        // Patient
        jTextFieldPatientNummer.setText("");
        // These empty strings replace the designer placeholder texts set in initComponents, so a
        // new record starts with blank fields.
        jTextFieldPatientName.setText("");
        jTextFieldPatientAdresse.setText("");
        jTextFieldPatientStrasse.setText("");
        jTextFieldPlz.setText("");
        jTextFieldOrt.setText("");
        // Land and Anrede are filled from tables 10014 and 10015, column 2; saveToRecord writes
        // the combos back with the same table and column arguments, so keep both call sites in
        // step.
        Databox_Combobox.fillComboAusDatabox(verwalter, jComboBoxLand, 10014, 0, 2);
        Databox_Combobox.fillComboAusDatabox(verwalter, jComboBoxAnrede, 10015, 0, 2);
        jTextFieldAnrede.setText("");
        jTextFieldEmail.setText("");
        jTextFieldTelefon.setText("");

        // Summen
        jTextFieldNetto.setText("");
        jTextFieldBrutto.setText("");

        // Merkmale
        DataboxZeile curDto = this.tmDto;
        // Builds the feature panel from the parent id and three table pairs and places it into
        // jPanelAdresse, which initComponents gave a BorderLayout.
        TmPanelMerkmale merkmale = new TmPanelMerkmale(verwalter, parentId, 10002, 0, 10003, 0, 10004, 0);
        merkmale.integrateIn(jPanelAdresse);

        // Daten aus dem DTO vorbesetzen
        if (curDto == null) {
            //RECHNUNGSNUMMER WERD AUTOMATISCH EINGEFÜGT
            String praefix = verwalter.getEinstellung("num.praefix." + 10000);
            // A missing prefix setting becomes an empty string, so the number is then plain
            // digits.
            if (praefix == null) {
                praefix = "";
            }
            // Draws the next free number: starting from the stored counter it increments at least
            // once and keeps going while numberExists finds the candidate. Example with prefix
            // "R-" and stored 41: "R-42" is tried first; if it is taken, "R-43" follows. The
            // counter setting is written back here during construction, not in saveToRecord.
            int nummer = verwalter.getEinstellungInt("num.nummer." + 10000);
            do {
                nummer++;
            } while (numberExists(praefix + nummer));
            // Letzte vergebene Nummer abspeichern
            verwalter.setEinstellung("num.nummer." + 10000, nummer + "");
            // anzeigen
            jTextFieldNummer.setText(praefix + nummer);
        } else {

            if (curDto != null) {
                 // Stored timestamps replace the constructor's only when non-empty, so a row with
                 // blank column 0 or 2 keeps showing the constructor timestamp.
                 if (!curDto.get(0).isEmpty()) { // TS Neuanlage
                    createdTs = curDto.get(0);
                 }
                 if (!curDto.get(2).isEmpty()) { // TS Aenderung
                   
                    updatedTs = curDto.get(2);
                }
                  // Redraws the date and time labels because createdTs or updatedTs may have just
                  // changed.
                  jLabelErstelldatum.setText(TmDatum.getGuiDatumAusTS(verwalter, createdTs));
                jLabelUhrzeit2.setText(TmZeit.getGuiZeitAusTS(verwalter.getFormatTmZeitLang(), createdTs));
                jLabelAenderungsdatum.setText(TmDatum.getGuiDatumAusTS(verwalter, updatedTs));
                jLabelUhrzeit3.setText(TmZeit.getGuiZeitAusTS(verwalter.getFormatTmZeitLang(), updatedTs));
                // Column layout of the record: 4 designation, 27 status, 6 date, 8 number, 28 to
                // 38 the customer fields, 44 and 45 net and gross. saveToRecord writes exactly
                // these indexes back, so a moved column must change in both places.
                TmUtils.setComboItem(curDto.get(4), jComboBoxBezeichnung);
                TmUtils.setComboItem(curDto.get(27), jComboBoxStatus);

                // The stored date and amounts are in database form and are converted to display
                // form through TmDatum and TmBetrag with the controller's settings.
                jTextFieldDatum.setText(TmDatum.dbToGui(verwalter, curDto.get(6)));
                jTextFieldNummer.setText(curDto.get(8));
                jTextFieldPatientNummer.setText(curDto.get(28));
                jTextFieldPatientName.setText(curDto.get(29));
                jTextFieldPatientAdresse.setText(curDto.get(30));
                jTextFieldPatientStrasse.setText(curDto.get(31));
                jTextFieldPlz.setText(curDto.get(32));
                jTextFieldOrt.setText(curDto.get(33));
                 TmUtils.setComboItem(curDto.get(34), jComboBoxLand);
                 TmUtils.setComboItem(curDto.get(35), jComboBoxAnrede);
                jTextFieldAnrede.setText(curDto.get(36));
                jTextFieldEmail.setText(curDto.get(37));
                jTextFieldTelefon.setText(curDto.get(38));

                jTextFieldNetto.setText(TmBetrag.dbToGui(verwalter, curDto.get(44)));
                jTextFieldBrutto.setText(TmBetrag.dbToGui(verwalter, curDto.get(45)));
               
                
                
            }
        }

        // Listener installieren
        TmListeners.initListener(this.editPanel, jComboBoxBezeichnung, 0);
        // Registered only after all prefills; Swing delivers events synchronously to the listeners
        // present at the time, so the writes above never reach editPanel through these listeners.
        TmListeners.initListener(this.editPanel, jComboBoxStatus, 0);
        TmListeners.initListener(this.editPanel, jTextFieldDatum, 0);
        TmListeners.initListener(this.editPanel, jTextFieldNummer, 0);
        TmListeners.initListener(this.editPanel, jTextFieldPatientNummer, 0);
        TmListeners.initListener(this.editPanel, jTextFieldPatientName, 0);
        TmListeners.initListener(this.editPanel, jTextFieldPatientAdresse, 0);
        TmListeners.initListener(this.editPanel, jTextFieldPatientStrasse, 0);
        TmListeners.initListener(this.editPanel, jTextFieldPlz, 0);
        TmListeners.initListener(this.editPanel, jTextFieldOrt, 0);
        TmListeners.initListener(this.editPanel, jComboBoxLand, 0);
        TmListeners.initListener(this.editPanel, jComboBoxAnrede, 0);
        TmListeners.initListener(this.editPanel, jTextFieldAnrede, 0);
        TmListeners.initListener(this.editPanel, jTextFieldEmail, 0);
        TmListeners.initListener(this.editPanel, jTextFieldTelefon, 0);
        TmListeners.initListener(this.editPanel, jTextFieldNetto, 0);
        TmListeners.initListener(this.editPanel, jTextFieldBrutto, 0);
        
        // Second listener set with mode 1: the patient-name field gets an AutoNumberListener and
        // the patient-number field a TableFormListeners, each holding this panel.
        TmListeners.initListener(new AutoNumberListener(this), jTextFieldPatientName, 1);
        TmListeners.initListener(new TableFormListeners(this), jTextFieldPatientNummer, 1);

        // Last statement of the constructor; from here on, code that checks listenerEnabled treats
        // field changes as user edits.
        listenerEnabled = true;

    } // end of InvoicePanel
    
     /**
      * True if any row of table 10000 has the given text in column 8 and a column 0 other than
      * createdTs. Skipping the row with this record's creation timestamp lets an existing record
      * keep its own number. Comparison is exact, so "R-42" and "r-42" differ, and an empty
      * candidate matches any other row with an empty column 8.
      */
     private boolean numberExists(String auftragsNr) {        
        List<DataboxZeile> daten = this.verwalter.getData().getTabelle(10000, 0).getZeilen();
        for (DataboxZeile tmDto : daten) {
            if (tmDto.get(8).equals(auftragsNr) && !tmDto.get(0).equals(this.createdTs)) {
                return true;
            }
        }
        return false;
    }
     
    /**
     * Copies the form into the given row and, as side effects, may add rows to tables 10005, 1120,
     * 1124 and 1127. The caller owns the row passed in and decides where it is stored.
     */
    public final void saveToRecord(DataboxZeile tmDto) {
        // Combos merken
        Databox_Combobox.saveComboToDataboxLookup(verwalter, jComboBoxLand, 10014, 0, 2);
        Databox_Combobox.saveComboToDataboxLookup(verwalter, jComboBoxAnrede, 10015, 0, 2);
        Databox_Combobox.saveComboToDataboxLookup(verwalter, jComboBoxStatus, 10006, 0, 2);

        // Felder speichern, TS
        tmDto.set(0, createdTs); // TS Neuanlage
        // An empty column 2 means the row has never been saved, so both timestamps become
        // createdTs; later saves stamp column 2 with the current time. Example: the first save
        // writes T0 to columns 0 and 2, and a second save keeps T0 in column 0 and writes the new
        // time to column 2.
        if (tmDto.get(2).isEmpty()) {
            tmDto.set(2, createdTs); // TS Aenderung
        } else {
            tmDto.set(2, TmTimestamp.getCurTimeStamp());
        }
        tmDto.set(4, TmUtils.getComboValue(jComboBoxBezeichnung));
        tmDto.set(27, TmUtils.getComboValue(jComboBoxStatus));
        
        // The date goes through guiToDb_onheNull, and the amounts through
        // parseGuiToTmbetrag_OhneException and getTmbetragToDb, so display text is stored in the
        // database form that the constructor converts back with dbToGui.
        tmDto.set(6, TmDatum.guiToDb_onheNull(verwalter, jTextFieldDatum.getText()));
        tmDto.set(8, jTextFieldNummer.getText());
        tmDto.set(28, jTextFieldPatientNummer.getText());
        tmDto.set(29, jTextFieldPatientName.getText());
        tmDto.set(30, jTextFieldPatientAdresse.getText());
        tmDto.set(31, jTextFieldPatientStrasse.getText());
        tmDto.set(32, jTextFieldPlz.getText());
        tmDto.set(33, jTextFieldOrt.getText());
        tmDto.set(34, TmUtils.getComboValue(jComboBoxLand));
        tmDto.set(35, TmUtils.getComboValue(jComboBoxAnrede));
        tmDto.set(36, jTextFieldAnrede.getText());
        tmDto.set(37, jTextFieldEmail.getText());
        tmDto.set(38, jTextFieldTelefon.getText());
        tmDto.set(44, TmBetrag.parseGuiToTmbetrag_OhneException(verwalter, jTextFieldNetto.getText()).getTmbetragToDb());
        tmDto.set(45, TmBetrag.parseGuiToTmbetrag_OhneException(verwalter, jTextFieldBrutto.getText()).getTmbetragToDb());
        
        
        // Bezeichnung in Tabelle 10005 speichern, wenn neu
        Controller controller = verwalter;
        JComboBox<String> combo = this.jComboBoxBezeichnung;
        String value = TmUtils.getComboValue(combo);
        

        // A blank or whitespace-only designation is not added to the lookup table.
        if (!value.trim().isEmpty()) {
        
        boolean jahrgangExists = false;
        List<DataboxZeile> daten = controller.getData().getTabelle(10005, 0).getZeilen();

        // Lookup is an exact equals on column 6 without trimming, so "Rechnung A" and "Rechnung A
        // " count as different designations.
        for (DataboxZeile dto : daten) {
            if (dto.get(6).equals(value)) {
                jahrgangExists = true;
                break;
            }
        }

        if (!jahrgangExists) {
            // The new designation row gets both timestamps set to now and column 4 "J", which
            // makes it a candidate for the constructor's preselection on the next form.
            DataboxZeile newJahrgang = controller.newDto();
            newJahrgang.set(0, TmTimestamp.getCurTimeStamp());
            newJahrgang.set(2, TmTimestamp.getCurTimeStamp());
            newJahrgang.set(4, "J"); // Standard-Markierung
            newJahrgang.set(6, value); // Bezeichnung

            controller.getData().add(10005, newJahrgang);

            // After the add, the first other row still marked "J", compared by getId, is demoted
            // to "N" and written back with updateTabelle. Only that one row is changed because of
            // the break.
            List<DataboxZeile> daten2 = controller.getData().getTabelle(10005, 0).getZeilen();
            for (DataboxZeile dtoCheck : daten2) {
                if (dtoCheck.get(4).equals("J") && dtoCheck.getId() != newJahrgang.getId()) {
                    dtoCheck.set(4, "N");
                    controller.getData().updateTabelle(10005, dtoCheck);
                    break;
                }
            }
        }
      }
        
       
        // A customer counts as known when a row of table 1120 has the patient number in column 4,
        // compared exactly. An empty number therefore matches only a person with an empty column
        // 4; if none exists, a person with an empty number is created.
        String kundennummer = this.jTextFieldPatientNummer.getText();
        boolean kundenExists = false;

        List<DataboxZeile> daten = this.verwalter.getData().getTabelle(1120, 0).getZeilen();
        for (DataboxZeile dtoCheck : daten) {
            if (dtoCheck.get(4).equals(kundennummer)) {
                kundenExists = true;
                break;
            }
        }

        if (!kundenExists) {
            // Person speichern
            DataboxZeile person = this.verwalter.newDto();
            person.set(0, TmTimestamp.getCurTimeStamp());
            person.set(2, TmTimestamp.getCurTimeStamp());
            person.set(4, kundennummer);
            person.set(5, TmUtils.getComboValue(jComboBoxAnrede));
            person.set(6, jTextFieldAnrede.getText());
            person.set(7, "");
            person.set(8, "");
            person.set(9, "");
            person.set(10, "");
            person.set(11, "");
            person.set(12, "");
            person.set(13, "");
            person.set(14, "");

            this.verwalter.getData().add(1120, person);

            // Adresse speichern
            DataboxZeile adresse = this.verwalter.newDto();
            // Address, e-mail and phone rows are created after the person is added and carry
            // person.getId() as text in column 0. setKunde parses that column with TmUtils.pars to
            // find a customer's rows.
            adresse.set(0, person.getId() + "");
            adresse.set(1, TmTimestamp.getCurTimeStamp());
            adresse.set(2, TmTimestamp.getCurTimeStamp());
            adresse.set(3, this.verwalter.s("privatadresse"));
            adresse.set(4, this.jTextFieldPatientName.getText());
            adresse.set(5, this.jTextFieldPatientAdresse.getText());
            adresse.set(6, this.jTextFieldPatientStrasse.getText());
            // Column 7 stays empty; setKunde shows column 6 plus a space plus column 7, so
            // "Hauptstr. 5" comes back as "Hauptstr. 5 " with a trailing space.
            adresse.set(7, "");
            adresse.set(8, this.jTextFieldPlz.getText());
            adresse.set(9, this.jTextFieldOrt.getText());
            adresse.set(10, "");
            adresse.set(11, TmUtils.getComboValue(jComboBoxLand));
            // Column 12 "J" marks this as the main address, which setKunde prefers over other
            // addresses of the same person.
            adresse.set(12, "J");

            this.verwalter.getData().add(1124, adresse);

            // E-Mail speichern
            DataboxZeile email = this.verwalter.newDto();
            email.set(0, person.getId() + "");
            email.set(1, TmTimestamp.getCurTimeStamp());
            email.set(2, TmTimestamp.getCurTimeStamp());
            // E-mail and phone rows share table 1127 and are told apart only by the localized text
            // in column 3. setKunde compares against the same translation keys, so these texts and
            // that lookup must use identical keys.
            email.set(3, this.verwalter.s("e-mail"));
            email.set(4, this.jTextFieldEmail.getText());
            email.set(5, "");
            email.set(6, "J");

            this.verwalter.getData().add(1127, email);

            // Telefon speichern
            DataboxZeile phone = this.verwalter.newDto();
            phone.set(0, person.getId() + "");
            phone.set(1, TmTimestamp.getCurTimeStamp());
            phone.set(2, TmTimestamp.getCurTimeStamp());
            phone.set(3, this.verwalter.s("telefon"));
            phone.set(4, this.jTextFieldTelefon.getText());
            phone.set(5, "");
            // The phone row is stored with "N" in column 6, so setKunde's phone search does not
            // stop at it and settles on the last matching phone row unless another one carries
            // "J".
            phone.set(6, "N");

            this.verwalter.getData().add(1127, phone);
        }
        

        
        return;
    }
    
    /**
     * The date check is collected in the error controller. A duplicate number is reported at once
     * with its own dialog and returns false before any collected error is shown; with both a bad
     * date and a duplicate number, only the number message appears.
     */
    public final boolean validateInput() {
        FehlerMeldungController fehler = new FehlerMeldungController(this.verwalter);

        fehler.checkGuiDatum(jTextFieldDatum);

        if(numberExists(jTextFieldNummer.getText())) {
            JOptionPane.showMessageDialog(null, this.verwalter.s("die_nummer_ist_bereits_vergeben._bitte_waehlen_sie_eine_andere_nummer_aus."), this.verwalter.s("fehler"), JOptionPane.ERROR_MESSAGE);
            return false;
        }

        jComboBoxBezeichnung.getSelectedItem().toString().isEmpty();
        jTextFieldDatum.getText().trim().isEmpty();
        jTextFieldNummer.getText().trim().isEmpty();
        jTextFieldPatientNummer.getText().trim().isEmpty();
        jTextFieldPatientName.getText().trim().isEmpty();
        jTextFieldPatientAdresse.getText().trim().isEmpty();
        jTextFieldPatientStrasse.getText().trim().isEmpty();
        jTextFieldPlz.getText().trim().isEmpty();
        jTextFieldOrt.getText().trim().isEmpty();
        jComboBoxLand.getSelectedItem().toString().isEmpty();
        jComboBoxAnrede.getSelectedItem().toString().isEmpty();
        jTextFieldAnrede.getText().trim().isEmpty();
        jTextFieldEmail.getText().trim().isEmpty();
        jTextFieldTelefon.getText().trim().isEmpty();
        jTextFieldNetto.getText().trim().isEmpty();
        jTextFieldBrutto.getText().trim().isEmpty();
        
        if (fehler.istFehlerhaft()) {
            fehler.showFehlermeldung();
            return false;
        }
        return true;
    }
    
    /**
     * True if a row of table 1120 has code in column 4 and a creation timestamp other than
     * inCreatedts, so a record is not in conflict with its own row. Column 4 is where saveToRecord
     * puts the customer number of new persons.
     */
    public final boolean isCodeTaken(String code, String inCreatedts) {
        List<DataboxZeile> daten = this.verwalter.getData().getTabelle(this.tabId, 0).getZeilen();
        for (DataboxZeile dto : daten) {
            if (dto.get(4).equals(code) && !dto.get(0).equals(inCreatedts)) {
                return true;
            }
        }
        return false;
    }
    
     /**
      * Returns the raw field text without trimming, as typed or as generated by the constructor.
      */
     public final String getNumber() {
        return this.jTextFieldNummer.getText();
    }
     
     

    /**
     * Both buttons start disabled and are switched on case by case. Edit needs exactly one
     * selected row whose column 15 is not "J". Delete needs at least one selected row and no "J"
     * among them. Example: three rows selected, one marked "J": edit stays off because more than
     * one row is selected, and delete stays off because of the "J" row.
     */
    final void updateButtonStates() {
        jButtonBearbeiten.setEnabled(false);
        jButtonLoeschen.setEnabled(false);
   
        int[] selectedRows = jScrollPaneTabelle.getSelectedRows();
       
        if (selectedRows.length == 1) {
            DataboxZeile sel = this.tabMod.getObjNachIndex(selectedRows[0]);
            if (!sel.get(15).equals("J")) {
                jButtonBearbeiten.setEnabled(true);
            }
        }
          
        if (selectedRows.length > 0) {
            boolean hasReadOnly = false;
            for (int i = 0; i < selectedRows.length; i++) {
                int aktRow = selectedRows[i];
                DataboxZeile sel = this.tabMod.getObjNachIndex(aktRow);
                if (sel.get(15).equals("J")) {
                    hasReadOnly = true;
                    break;
                }
            }
            
            if(!hasReadOnly) {
                jButtonLoeschen.setEnabled(true);
            }
        }   
    }
    
    /**
     * Builds a new position row from a service row without storing it. Column 3 holds the parent
     * id that updateSummen and the table filter match, and column 4 the service id as text. The
     * service's columns 5, 17, 12, 11, 18, 16, 13, 14 and 15 go to position columns 5, 6 and 8 to
     * 14, and column 7 is "0". updateSummen later sums position columns 11 and 14, which come from
     * service columns 16 and 15. Column 15, tested by updateButtonStates, is not set here.
     */
    public static DataboxZeile createPosition(Controller ctrl, DataboxZeile leistung, int hauptanwendungsId) {
        DataboxZeile einzeile = ctrl.newDto();
        einzeile.set(0, TmTimestamp.getCurTimeStamp());
        einzeile.set(2, TmTimestamp.getCurTimeStamp());
        einzeile.set(3, hauptanwendungsId + "");
        einzeile.set(4, leistung.getId() + "");
        einzeile.set(5, leistung.get(5));
        einzeile.set(6, leistung.get(17));
        einzeile.set(7, "0");
        einzeile.set(8, leistung.get(12));
        einzeile.set(9, leistung.get(11));
        einzeile.set(10, leistung.get(18));
        einzeile.set(11, leistung.get(16));
        einzeile.set(12, leistung.get(13));
        einzeile.set(13, leistung.get(14));
        einzeile.set(14, leistung.get(15));
        return einzeile;
    }

    // Übernimmt die Daten des gewählten Kunden samt Hauptadresse, E-Mail und Telefon in die Patientenfelder
    static void setKunde(InvoicePanel panel, DataboxZeile kunde) {
        // A null customer leaves every field unchanged.
        if (kunde != null) {
            // setText replaces the document even when the text is identical, which raises document
            // events, so the number is written only when it actually differs.
            if (!panel.jTextFieldPatientNummer.getText().equals(kunde.get(4))) {
                panel.jTextFieldPatientNummer.setText(kunde.get(4));
            }
            DataboxZeile adresse = null;
            List<DataboxZeile> adressen = panel.verwalter.getData().getTabelle(1124, 0).getZeilen();
            for (DataboxZeile zeile : adressen) {
                // Rows whose column 0 does not parse to the customer id are skipped; pars returns
                // -1 for text that is not a number. The last matching address is kept unless one
                // has "J" in column 12, which ends the search. Example: rows marked N, J, N give
                // the "J" row; rows marked N, N give the second.
                if (TmUtils.pars(zeile.get(0), -1) != kunde.getId()) {
                    continue;
                }
                adresse = zeile;
                if (zeile.get(12).equals("J")) {
                    break;
                }
            }
            if (adresse != null) {
                // listenerEnabled is false only for the write to the patient-name field, which
                // carries the AutoNumberListener; code that checks the flag can then ignore this
                // programmatic change.
                panel.listenerEnabled = false;
                panel.jTextFieldPatientName.setText(adresse.get(4));
                panel.listenerEnabled = true;
                panel.jTextFieldPatientAdresse.setText(adresse.get(5));
                panel.jTextFieldPatientStrasse.setText(adresse.get(6) + " " + adresse.get(7));
                panel.jTextFieldPlz.setText(adresse.get(8));
                panel.jTextFieldOrt.setText(adresse.get(9));
                TmUtils.setComboItem(adresse.get(11), panel.jComboBoxLand);
            } else {
                panel.listenerEnabled = false;
                panel.jTextFieldPatientName.setText(kunde.get(6));
                panel.listenerEnabled = true;
                panel.jTextFieldPatientAdresse.setText("");
                panel.jTextFieldPatientStrasse.setText("");
                panel.jTextFieldPlz.setText("");
                panel.jTextFieldOrt.setText("");
                TmUtils.setComboItem("", panel.jComboBoxLand);
            }
            // Column 6 of the customer fills the Anrede text as well, so with no address it
            // appears both there and in the name field.
            TmUtils.setComboItem(kunde.get(5), panel.jComboBoxAnrede);
            panel.jTextFieldAnrede.setText(kunde.get(6));

            DataboxZeile email = null;
            List<DataboxZeile> kontakte = panel.verwalter.getData().getTabelle(1127, 0).getZeilen();
            for (DataboxZeile zeile : kontakte) {
                // Same selection rule as for addresses, restricted to rows whose column 3 equals
                // the localized e-mail label: the last match is kept, and a row with "J" in column
                // 6 wins at once. No match clears the field.
                if (TmUtils.pars(zeile.get(0), -1) != kunde.getId()
                        || !zeile.get(3).equals(panel.verwalter.s("e-mail"))) {
                    continue;
                }
                email = zeile;
                if (zeile.get(6).equals("J")) {
                    break;
                }
            }
            if (email != null) {
                panel.jTextFieldEmail.setText(email.get(4));
            } else {
                panel.jTextFieldEmail.setText("");
            }

            DataboxZeile telefon = null;
            // The phone search reads table 1127 again and uses the same rule with the telephone
            // label; the return after a hit skips the clearing below.
            List<DataboxZeile> kontakte2 = panel.verwalter.getData().getTabelle(1127, 0).getZeilen();
            for (DataboxZeile zeile : kontakte2) {
                if (TmUtils.pars(zeile.get(0), -1) != kunde.getId()
                        || !zeile.get(3).equals(panel.verwalter.s("telefon"))) {
                    continue;
                }
                telefon = zeile;
                if (zeile.get(6).equals("J")) {
                    break;
                }
            }
            if (telefon != null) {
                panel.jTextFieldTelefon.setText(telefon.get(4));
                return;
            }
            panel.jTextFieldTelefon.setText("");
        }
    }

    /**
     * Opens the settings dialog of the designation list with its detail panel hidden, table
     * variant 1 and a 550 by 600 size. The PrimaryComboListener built with this panel is handed to
     * the dialog.
     */
    static void jButtonJahrgangAuwaehlenActionPerformed(InvoicePanel panel, ActionEvent event) {
        RechnungsbezeichnungPanelDetail einstPanel = new RechnungsbezeichnungPanelDetail(panel.verwalter);
        PanelEinstellungListeConfig config = ((InterfacePanelEinstellungen_Detail) einstPanel).getConfig();
        config.setPanelDetailHide(true);
        config.setTabellenVariante(1);
        config.setDialogSize(new Dimension(550, 600));
        DialogEinstellungenDict dialog = new DialogEinstellungenDict(panel.verwalter,
                new PE_TAB(panel.verwalter, einstPanel, null), new PrimaryComboListener(panel));
        dialog.setVisible(true);
    }

    /**
     * Same dialog pattern for the status list, without a table variant and with a
     * SecondaryComboListener built with this panel.
     */
    static void jButtonStatusAuswahlActionPerformed(InvoicePanel panel, ActionEvent event) {
        OrderStatusDetailPanel einstPanel = new OrderStatusDetailPanel(panel.verwalter);
        PanelEinstellungListeConfig config = ((InterfacePanelEinstellungen_Detail) einstPanel).getConfig();
        config.setPanelDetailHide(true);
        config.setDialogSize(new Dimension(550, 600));
        DialogEinstellungenDict dialog = new DialogEinstellungenDict(panel.verwalter,
                new PE_TAB(panel.verwalter, einstPanel, null), new SecondaryComboListener(panel));
        dialog.setVisible(true);
    }

    /**
     * Customer selection uses a wider 750 by 600 dialog and hides the second filter and the print,
     * export and PDF buttons. The dialog gets a RowRefreshListener built with this panel.
     */
    static void jButtonKundenauswahlActionPerformed(InvoicePanel panel, ActionEvent event) {
        BesucherDetailPanel einstPanel = new BesucherDetailPanel(panel.verwalter);
        PanelEinstellungListeConfig config = ((InterfacePanelEinstellungen_Detail) einstPanel).getConfig();
        config.setPanelDetailHide(true);
        config.setTabellenVariante(1);
        config.setFilter2Hide(true);
        config.setButtonPrintHide(true);
        config.setButtonExportHide(true);
        config.setButtonPDFHide(true);
        config.setDialogSize(new Dimension(750, 600));
        DialogEinstellungenDict dialog = new DialogEinstellungenDict(panel.verwalter,
                new PE_TAB(panel.verwalter, einstPanel, null), new RowRefreshListener(panel));
        dialog.setVisible(true);
    }

    static void jButtonNichtAbgerechnetActionPerformed(InvoicePanel panel, ActionEvent event) {}

    static void jButtonBearbeitenActionPerformed(InvoicePanel panel, ActionEvent event) {}

    static void jButtonLoeschenActionPerformed(InvoicePanel panel, ActionEvent event) {}

    static void jButtonEinstellungenActionPerformed(InvoicePanel panel, ActionEvent event) {}

    static void jButtonZusatzleistungActionPerformed(InvoicePanel panel, ActionEvent event) {}

    // Summiert Netto und Brutto der Rechnungspositionen dieser Rechnung
    static void updateSummen(InvoicePanel panel) {
        TmBetrag netto = new TmBetrag();
        TmBetrag brutto = new TmBetrag();
        List<DataboxZeile> positionen = panel.verwalter.getData().getTabelle(10001, 0).getZeilen();
        for (DataboxZeile zeile : positionen) {
            // Comparison is on strings, so a row holding "07" does not match parent id 7.
            if (zeile.get(3).equals(panel.parentId + "")) {
                try {
                    netto = netto.plus(TmBetrag.getDbToTmbetrag(zeile.get(11)));
                    brutto = brutto.plus(TmBetrag.getDbToTmbetrag(zeile.get(14)));
                } catch (Exception e) {
                    panel.verwalter.showFehler();
                    return;
                }
            }
        }
        panel.jTextFieldNetto.setText(netto.getTmbetragToGui(panel.verwalter));
        panel.jTextFieldBrutto.setText(brutto.getTmbetragToGui(panel.verwalter));
    }

    /**
     * Creates and lays out all widgets with placeholder texts and models, and attaches the button
     * forwarders. The constructor replaces the texts, fills the combos and gives the table its
     * real model afterwards.
     */
    private void initComponents() {

        jPanelInfo = new JPanel();
        jLabelBezeichnung = new JLabel();
        jLabelNummer = new JLabel();
        jTextFieldNummer = new JTextField();
        jComboBoxBezeichnung = new JComboBox<>();
        jButtonJahrgangAuwaehlen = new JButton();
        jLabelRechnungsdatum = new JLabel();
        jTextFieldDatum = new JTextField();
        jLabelErstelldatum = new JLabel();
        jLabelUhrzeit2 = new JLabel();
        jLabelAenderungsdatum = new JLabel();
        jLabelUhrzeit3 = new JLabel();
        jLabelErstellt = new JLabel();
        jLabelLetzteAenderung = new JLabel();
        jComboBoxStatus = new JComboBox<>();
        jLabelStatus = new JLabel();
        jButtonStatusAuswahl = new JButton();
        jPanelAdresse = new JPanel();
        jPanelPatient = new JPanel();
        jLabelKundennummer = new JLabel();
        jTextFieldPatientNummer = new JTextField();
        jButtonKundenauswahl = new JButton();
        jLabelPatient = new JLabel();
        jTextFieldPatientName = new JTextField();
        jTextFieldPatientAdresse = new JTextField();
        jTextFieldPatientStrasse = new JTextField();
        jLabelOrt = new JLabel();
        jTextFieldPlz = new JTextField();
        jTextFieldOrt = new JTextField();
        jComboBoxLand = new JComboBox<>();
        jLabelInfo = new JLabel();
        jLabelJahrgang = new JLabel();
        jComboBoxAnrede = new JComboBox<>();
        jLabelDatum2 = new JLabel();
        jTextFieldAnrede = new JTextField();
        jTextFieldEmail = new JTextField();
        jTextFieldTelefon = new JTextField();
        jLabelEmail2 = new JLabel();
        jLabelTelefon = new JLabel();
        jLabelOrt1 = new JLabel();
        jPanelSumme = new JPanel();
        jLabelNetto = new JLabel();
        jLabelBrutto = new JLabel();
        jTextFieldNetto = new JTextField();
        jTextFieldBrutto = new JTextField();
        jLabelCurrency2 = new JLabel();
        jLabelCurrency3 = new JLabel();
        jPanelArtikel = new JPanel();
        jScrollPane = new JScrollPane();
        jScrollPaneTabelle = new JTable();
        jButtonNichtAbgerechnet = new JButton();
        jButtonBearbeiten = new JButton();
        jButtonLoeschen = new JButton();
        jLabelAnzahl = new JLabel();
        jButtonEinstellungen = new JButton();
        jButtonZusatzleistung = new JButton();

        // The constructor casts the borders of jPanelInfo, jPanelPatient, jPanelSumme and
        // jPanelArtikel to TitledBorder to translate their titles, so each of these panels needs a
        // titled border here or the cast fails.
        jPanelInfo.setBorder(BorderFactory.createTitledBorder("Allgemeine Information"));

        jLabelBezeichnung.setText("Bezeichnung:");

        jLabelNummer.setText("Nummer:");

        jTextFieldNummer.setText("jTextField3");

        // Editable so that a designation can be typed that is not in the list yet; saveToRecord
        // adds such a text to table 10005.
        jComboBoxBezeichnung.setEditable(true);
        jComboBoxBezeichnung.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        jButtonJahrgangAuwaehlen.setText("auswählen...");
        // The three selection buttons each receive a forwarder built with this panel: 400 for
        // designation, 500 for status, 600 for customer.
        jButtonJahrgangAuwaehlen.addActionListener(new TableActionForwarder400(this));

        jLabelRechnungsdatum.setText("Rechnungsdatum:");

        jTextFieldDatum.setText("jTextField1");

        jLabelErstelldatum.setText("jLabel8");

        jLabelUhrzeit2.setText("jLabel9");

        jLabelAenderungsdatum.setText("jLabel10");

        jLabelUhrzeit3.setText("jLabel11");

        jLabelErstellt.setText("Createdt:");

        jLabelLetzteAenderung.setText("Last Update:");

        // The status combo is not editable, so only listed values can be chosen.
        jComboBoxStatus.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        jLabelStatus.setText("Status:");

        jButtonStatusAuswahl.setText("auswählen...");
        jButtonStatusAuswahl.addActionListener(new TableActionForwarder500(this));

        GroupLayout jPanelInfoLayout = new GroupLayout(jPanelInfo);
        jPanelInfo.setLayout(jPanelInfoLayout);
        jPanelInfoLayout.setHorizontalGroup(
            jPanelInfoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelInfoLayout.createSequentialGroup()
                .addGap(13, 13, 13)
                .addGroup(jPanelInfoLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabelRechnungsdatum)
                    .addComponent(jLabelNummer)
                    .addComponent(jLabelBezeichnung)
                    .addComponent(jLabelErstellt)
                    .addComponent(jLabelLetzteAenderung)
                    .addComponent(jLabelStatus))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanelInfoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelInfoLayout.createSequentialGroup()
                        .addComponent(jComboBoxBezeichnung, 0, 286, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonJahrgangAuwaehlen))
                    .addGroup(jPanelInfoLayout.createSequentialGroup()
                        .addComponent(jComboBoxStatus, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonStatusAuswahl))
                    .addGroup(jPanelInfoLayout.createSequentialGroup()
                        .addGroup(jPanelInfoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanelInfoLayout.createSequentialGroup()
                                .addComponent(jLabelAenderungsdatum)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabelUhrzeit3))
                            .addComponent(jTextFieldDatum, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanelInfoLayout.createSequentialGroup()
                                .addComponent(jLabelErstelldatum)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabelUhrzeit2))
                            .addComponent(jTextFieldNummer, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jPanelInfoLayout.setVerticalGroup(
            jPanelInfoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanelInfoLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelInfoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelBezeichnung)
                    .addComponent(jComboBoxBezeichnung, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButtonJahrgangAuwaehlen))
                .addGap(8, 8, 8)
                .addGroup(jPanelInfoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelNummer)
                    .addComponent(jTextFieldNummer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelInfoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jComboBoxStatus, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabelStatus)
                    .addComponent(jButtonStatusAuswahl))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelInfoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelRechnungsdatum)
                    .addComponent(jTextFieldDatum, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelInfoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelErstelldatum)
                    .addComponent(jLabelUhrzeit2)
                    .addComponent(jLabelErstellt))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelInfoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelAenderungsdatum)
                    .addComponent(jLabelUhrzeit3)
                    .addComponent(jLabelLetzteAenderung))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // BorderLayout is needed because the constructor calls integrateIn on this panel to place
        // the feature panel inside it.
        jPanelAdresse.setLayout(new BorderLayout());

        jPanelPatient.setBorder(BorderFactory.createTitledBorder("Patient"));

        jLabelKundennummer.setFont(new Font("Tahoma", Font.BOLD, 13)); // NOI18N
        jLabelKundennummer.setText("Kundennummer:");

        jTextFieldPatientNummer.setText("jTextField6");

        jButtonKundenauswahl.setText("auswählen...");
        jButtonKundenauswahl.addActionListener(new TableActionForwarder600(this));

        jLabelPatient.setText("Patient:");

        jTextFieldPatientName.setText("jTextField7");

        jTextFieldPatientAdresse.setText("jTextField8");

        jTextFieldPatientStrasse.setText("jTextField9");

        jLabelOrt.setText("Straße, Hausnummer:");

        jTextFieldPlz.setText("jTextField10");

        jTextFieldOrt.setText("jTextField11");

        // Land and Anrede are editable as well; their typed or chosen text is what getComboValue
        // returns when saveToRecord copies the form.
        jComboBoxLand.setEditable(true);
        jComboBoxLand.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        jLabelInfo.setText("Postleitzahl:");

        jLabelJahrgang.setText("Land:");

        jComboBoxAnrede.setEditable(true);
        jComboBoxAnrede.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        jLabelDatum2.setFont(new Font("Tahoma", Font.BOLD, 13)); // NOI18N
        jLabelDatum2.setText("Anrede:");

        jTextFieldAnrede.setText("jTextField12");

        jTextFieldEmail.setText("jTextField13");

        jTextFieldTelefon.setText("jTextField14");

        jLabelEmail2.setText("E-Mail:");

        jLabelTelefon.setText("Telefon:");

        jLabelOrt1.setText("Ort:");

        GroupLayout jPanelPatientLayout = new GroupLayout(jPanelPatient);
        jPanelPatient.setLayout(jPanelPatientLayout);
        jPanelPatientLayout.setHorizontalGroup(
            jPanelPatientLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelPatientLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelPatientLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabelPatient)
                    .addComponent(jLabelKundennummer)
                    .addComponent(jLabelOrt)
                    .addComponent(jLabelInfo)
                    .addComponent(jLabelJahrgang)
                    .addComponent(jLabelDatum2)
                    .addComponent(jLabelEmail2)
                    .addComponent(jLabelTelefon))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelPatientLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jTextFieldPatientName)
                    .addComponent(jTextFieldPatientAdresse)
                    .addComponent(jTextFieldPatientStrasse)
                    .addComponent(jComboBoxLand, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanelPatientLayout.createSequentialGroup()
                        .addComponent(jComboBoxAnrede, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTextFieldAnrede, GroupLayout.DEFAULT_SIZE, 248, Short.MAX_VALUE))
                    .addComponent(jTextFieldEmail)
                    .addComponent(jTextFieldTelefon)
                    .addGroup(jPanelPatientLayout.createSequentialGroup()
                        .addComponent(jTextFieldPatientNummer, GroupLayout.PREFERRED_SIZE, 88, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonKundenauswahl)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(jPanelPatientLayout.createSequentialGroup()
                        .addComponent(jTextFieldPlz, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabelOrt1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTextFieldOrt)))
                .addContainerGap())
        );
        jPanelPatientLayout.setVerticalGroup(
            jPanelPatientLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelPatientLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelPatientLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelKundennummer)
                    .addComponent(jTextFieldPatientNummer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButtonKundenauswahl))
                .addGap(18, 18, 18)
                .addGroup(jPanelPatientLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelPatient)
                    .addComponent(jTextFieldPatientName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTextFieldPatientAdresse, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelPatientLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jTextFieldPatientStrasse, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabelOrt))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelPatientLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jTextFieldPlz, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jTextFieldOrt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabelInfo)
                    .addComponent(jLabelOrt1))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelPatientLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jComboBoxLand, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabelJahrgang))
                .addGap(18, 18, 18)
                .addGroup(jPanelPatientLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jComboBoxAnrede, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jTextFieldAnrede, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabelDatum2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelPatientLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jTextFieldEmail, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabelEmail2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelPatientLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jTextFieldTelefon, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabelTelefon))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanelSumme.setBorder(BorderFactory.createTitledBorder("Summe"));

        jLabelNetto.setText("Netto:");

        jLabelBrutto.setText("Brutto:");

        // The sums are read-only because updateSummen and the stored row supply them, and they are
        // right-aligned for amounts.
        jTextFieldNetto.setEditable(false);
        jTextFieldNetto.setHorizontalAlignment(JTextField.RIGHT);
        jTextFieldNetto.setText("jTextField2");

        jTextFieldBrutto.setEditable(false);
        jTextFieldBrutto.setHorizontalAlignment(JTextField.RIGHT);
        jTextFieldBrutto.setText("jTextField4");

        jLabelCurrency2.setText("jLabel7");

        jLabelCurrency3.setText("jLabel12");

        GroupLayout jPanelSummeLayout = new GroupLayout(jPanelSumme);
        jPanelSumme.setLayout(jPanelSummeLayout);
        jPanelSummeLayout.setHorizontalGroup(
            jPanelSummeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelSummeLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelSummeLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabelBrutto)
                    .addComponent(jLabelNetto))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanelSummeLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jTextFieldNetto)
                    .addComponent(jTextFieldBrutto))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelSummeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabelCurrency2)
                    .addComponent(jLabelCurrency3))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanelSummeLayout.setVerticalGroup(
            jPanelSummeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelSummeLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelSummeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelNetto)
                    .addComponent(jTextFieldNetto, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabelCurrency2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelSummeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabelBrutto)
                    .addGroup(jPanelSummeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jTextFieldBrutto, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabelCurrency3)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanelArtikel.setBorder(BorderFactory.createTitledBorder("Artikeln"));

        // Dummy four-by-four model shown only until the constructor hands the table to
        // TmTabelle.setTabMod.
        jScrollPaneTabelle.setModel(new DefaultTableModel(
            new Object [][] {
                { null, null, null, null},
                { null, null, null, null},
                { null, null, null, null},
                { null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        jScrollPaneTabelle.setRowHeight(20);
        jScrollPane.setViewportView(jScrollPaneTabelle);

        // getResource returns null for a missing resource, and ImageIcon then throws a
        // NullPointerException, so each icon file must be on the classpath or construction fails.
        jButtonNichtAbgerechnet.setIcon(new ImageIcon(this.getClass().getResource("/add 24-24.png"))); // NOI18N
        jButtonNichtAbgerechnet.setText("Nicht abgerechnete Leistungen");
        jButtonNichtAbgerechnet.setToolTipText("");
        jButtonNichtAbgerechnet.setName(""); // NOI18N
        jButtonNichtAbgerechnet.addActionListener(new TableActionForwarder700(this));

        jButtonBearbeiten.setIcon(new ImageIcon(this.getClass().getResource("/Edit 24-24.png"))); // NOI18N
        jButtonBearbeiten.setToolTipText("");
        jButtonBearbeiten.addActionListener(new TableActionForwarder800(this));
        
        jButtonLoeschen.setIcon(new ImageIcon(this.getClass().getResource("/delete_24-24.png"))); // NOI18N
        jButtonLoeschen.setToolTipText("");
        jButtonLoeschen.addActionListener(new TableActionForwarder900(this));
        
        // Placeholder count; the constructor writes the real row count in the same bracketed form.
        jLabelAnzahl.setText("[0]");

        jButtonEinstellungen.setIcon(new ImageIcon(this.getClass().getResource("/einst24.png"))); // NOI18N
        jButtonEinstellungen.setToolTipText("");
        jButtonEinstellungen.addActionListener(new TableActionForwarder1000(this));

        jButtonZusatzleistung.setIcon(new ImageIcon(this.getClass().getResource("/add 24-24.png"))); // NOI18N
        jButtonZusatzleistung.setText("Zusatzleistung");
        jButtonZusatzleistung.setToolTipText("");
        jButtonZusatzleistung.setName(""); // NOI18N
        // This button also gets AddRowAction in the constructor, so a click reaches both
        // listeners.
        jButtonZusatzleistung.addActionListener(new FormActionListener(this));
       

        // One row of buttons sits above the table. Delete, edit and settings are fixed at 33 wide,
        // and a stretchable gap pushes the count label and the settings button to the right edge.
        GroupLayout jPanelArtikelLayout = new GroupLayout(jPanelArtikel);
        jPanelArtikel.setLayout(jPanelArtikelLayout);
        jPanelArtikelLayout.setHorizontalGroup(
            jPanelArtikelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelArtikelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelArtikelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane)
                    .addGroup(jPanelArtikelLayout.createSequentialGroup()
                        .addComponent(jButtonNichtAbgerechnet)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonZusatzleistung)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonLoeschen, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonBearbeiten, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jLabelAnzahl)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jButtonEinstellungen, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        jPanelArtikelLayout.setVerticalGroup(
            jPanelArtikelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanelArtikelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelArtikelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelArtikelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jButtonNichtAbgerechnet, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jButtonZusatzleistung, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jButtonBearbeiten, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButtonLoeschen, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButtonEinstellungen, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabelAnzahl, GroupLayout.Alignment.TRAILING))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jScrollPane, GroupLayout.DEFAULT_SIZE, 503, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Left column stacks general info, patient and the feature panel at a fixed 548 width;
        // right column stacks the sums above the position table, which takes the remaining height.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(jPanelInfo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jPanelPatient, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addComponent(jPanelAdresse, GroupLayout.PREFERRED_SIZE, 548, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanelSumme, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanelArtikel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jPanelSumme, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanelArtikel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jPanelInfo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanelPatient, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanelAdresse, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
        );
    }

    /**
     * Declared after initComponents but still an ordinary field, so initComponents creates it and
     * the constructor sets its localized text, in that order.
     */
    private JButton jButtonJahrgangAuwaehlen;
}
