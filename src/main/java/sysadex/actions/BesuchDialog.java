/*
 * Edits one visit row in a modal Swing dialog: either a new row or an existing DataboxZeile passed
 * in by the caller. The constructor lays out the components and resets the fields to defaults
 * through applyLabels. It then either reserves the next unused visit number or copies the row's
 * columns into the fields, and finally wires the change listeners. Saving validates the input,
 * writes the fields back into fixed column indexes with writeToZeile, hands the row to the
 * caller's IListener, stores the duration and employee as settings and hides the dialog. Buttons
 * open list dialogs to pick a visitor, employee or approver, each handing its result to a listener
 * object that holds this dialog. The static createVisitRecord separately assembles a row for table
 * 10000 from the first flagged row of several lookup tables and opens it in the main frame.
 */
package sysadex.actions;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import sysadex.BesuController;
import sysadex.besuch.BesuchFrame;
import sysadex.billing.edit.AddressContactPanel;
import sysadex.mitarbeiter.MitarbeiterDetailPanel;
import sysadex.besucher.einstellung.BesucherEditPanel;
import sysadex.besucher.einstellung.BesucherDetailPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;

/**
 * Besides being the dialog, it plays two callback roles. As IListener its updateListener runs
 * save, and as TmListenersInterface it receives field-change ids in feldeGeaendert and reports
 * isFormInitialisiert. The same instance is passed to TmListeners in initListeners and to the
 * helper dialogs opened by the select buttons.
 */
public final class BesuchDialog extends JDialog implements IListener, TmListenersInterface {

    /**
     * Source of localized texts via s(key), of settings, data tables and new DTOs. It is assigned
     * only after initComponents has run, so initComponents must not use it.
     */
    Controller controller;
    /**
     * Receives the row in save(), once per successful save, with either the new row or the edited
     * row.
     */
    private IListener listener;
    /**
     * Null when a new visit is being created, and the constructor branches on this. After a
     * successful save of a new visit it points to the row that was saved.
     */
    private DataboxZeile dataRow;
    /**
     * Id that writeToZeile puts on the row; -1 leaves the row's own id alone. For a new visit it
     * is taken from a DTO created in the constructor, and the uniqueness check skips rows with
     * this id.
     */
    private int id = -1;
    /**
     * True only for a dialog opened without a row; decides whether save fills a new DTO or
     * overwrites dataRow.
     */
    private boolean isNew = false;
    /**
     * Stays false until the constructor has filled every field, and is cleared again briefly while
     * feldeGeaendert updates the weekday label; isFormInitialisiert exposes it.
     */
    private boolean formInitialized = false;
    /**
     * applyLabels first sets both stamps to the current time, and the edit branch replaces them
     * with the row's columns 0 and 2 when those are non-empty. createTimestamp is written to
     * column 0 on save.
     */
    private String createTimestamp;
    private String changeTimestamp;
    /**
     * Setting keys for the prefix and the last used counter of visit numbers; a generated number
     * is prefix plus the counter raised by at least one.
     */
    public static String praefixSetting = "num.praefix.1111";
    public static String nummerSetting = "num.nummer.1111";
    /**
     * Number part of the generated visit number of a new visit. It stays 0 when editing, and
     * writeToZeile stores it under nummerSetting only when non-zero, so editing never advances the
     * stored counter.
     */
    private int counter;
    /**
     * Id of the chosen visitor; -1 means none, which save reports as an empty visitor field.
     */
    private int visitorId = -1;
    /**
     * Column 12 of a chosen visitor row or column 19 of an edited visit; written back unchanged to
     * column 19.
     */
    private String visitorKennung = "";
    /**
     * Id of the chosen employee, -1 when none; written to column 29 and stored as setting
     * besu.last.ma on save.
     */
    private int employeeId = -1;
    /**
     * Localized captions of the three status options, read in applyLabels and written to column 22
     * next to the status code in column 21.
     */
    private String statusBegonnen = null;
    private String statusBeendet = null;
    private String statusReserviert = null;

    /**
     * Konstruktor
     * @param controller Controller
     * @param listener IListener
     * @param dataRow DataboxZeile
     */
    public BesuchDialog(Controller controller, IListener listener, DataboxZeile dataRow) {
        // Makes the dialog modal over the controller's main window, so a later setVisible(true)
        // blocks until save or cancel hides the dialog.
        super(controller.getGui(), true);
        // Must run before any component is touched; the centering below also depends on the size
        // that initComponents fixes with pack().
        initComponents();
        this.controller = controller;
        this.listener = listener;
        this.dataRow = dataRow;
        // In der Mitte positionieren
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension d = tk.getScreenSize();
        // Centers the packed dialog on the screen: a 1920x1080 screen and a 700x760 dialog put the
        // top-left corner at (610, 160).
        setLocation((d.width - getWidth()) / 2, (d.height - getHeight()) / 2);
        //  Den Escape handeln
        RowDialogCloser rdc = new RowDialogCloser(this);
        KeyStroke escStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        getRootPane().registerKeyboardAction(rdc, escStroke,
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Sets the localized captions and resets the fields to defaults: today's date, the current
        // arrival time, the last used duration and fresh timestamps. The branches below overwrite
        // only what they know, so this call must come first.
        applyLabels();

        if (this.dataRow == null) {

            // Only the id of this DTO is kept; save later creates another DTO, and writeToZeile
            // copies this id onto it.
            id = controller.newDto().getId();
            // A missing prefix setting counts as no prefix.
            String praefix = controller.getEinstellung(praefixSetting);
            if (praefix == null) {
                praefix = "";
            }
            // Starts one above the stored counter. The counter is not stored here; writeToZeile
            // stores it when the new visit is saved.
            counter = controller.getEinstellungInt(nummerSetting);
            counter++;
            String neueNummer;

            // Neue Nummer erzeugen: (Verhindere gleiche Nummern:)
            boolean verwendet;
            // Tries numbers until no row of table 1111 carries the candidate in column 4, the
            // column writeToZeile fills with the visit number. Example: prefix "B" and stored
            // counter 41 give "B42"; if a row already holds "B42", counter becomes 43 and "B43" is
            // tested next. Without a clash the loop ends after one pass.
            do {
                neueNummer = praefix + counter;
                verwendet = false;
                List<DataboxZeile> zeilen = controller.getData().getTabelle(1111, 0).getZeilen();
                for (DataboxZeile z : zeilen) {
                    // A row with this dialog's own reserved id does not count as a clash.
                    if(z.get(4).equals(neueNummer) && id != z.getId()) {
                        verwendet = true;
                        break;
                    }
                }
                // Zähler erhöhen bei verwendeten Nummern:
                if (verwendet) {
                    counter++;
                }
            } while (verwendet); // Teste jede Nummer

            // Nummer einsetzen:
            visitNumberField.setText(praefix + counter);
        }
        else {
            id = dataRow.getId();
            // Empty timestamp columns keep the current-time stamps set by applyLabels.
            if (!dataRow.get(0).isEmpty()) {
                createTimestamp = dataRow.get(0);
            }
            if (!dataRow.get(2).isEmpty()) {
                changeTimestamp = dataRow.get(2);
            }
            // Columns 4 and 5 hold the visit number and the visit date; the date is converted from
            // database form to GUI form.
            visitNumberField.setText(dataRow.get(4));
            visitDateField.setText(TmDatum.dbToGui(controller, dataRow.get(5)));

            // Besucher
            visitorId = TmUtils.pars(dataRow.get(14), -1);
            visitorNumberField.setText(dataRow.get(18));
            salutationValueLabel.setText(dataRow.get(15));
            nameValueLabel.setText(dataRow.get(17));
            firstNameValueLabel.setText(dataRow.get(16));
            birthdateValueLabel.setText(TmDatum.dbToGui(controller, dataRow.get(20)));
            visitorKennung = dataRow.get(19);

            // Mitarbeiter
            employeeId = TmUtils.pars(dataRow.get(29), -1);
            employeeNumberField.setText(dataRow.get(35));
            employeeSalutationValueLabel.setText(dataRow.get(30));
            employeeNameValueLabel.setText(dataRow.get(31));
            employeeFirstNameValueLabel.setText(dataRow.get(32));

            // Geplanter Beginn
            Date startDate = TmDatum.dbToDate(dataRow.get(6));
            setVisitDateFields(startDate);
            startHourField.setText(dataRow.get(7));
            startMinuteField.setText(dataRow.get(8));

            // Geplante Dauer
            durationHoursField.setText(dataRow.get(27));
            durationMinutesField.setText(dataRow.get(28));

            // Status
            if (dataRow.get(21).equals("B")) {
                statusBegonnenButton.setSelected(true);
            }
            else if (dataRow.get(21).equals("E")) {
                statusBeendetButton.setSelected(true);
            }
            else if (dataRow.get(21).isEmpty()) {
                statusReserviertButton.setSelected(true);
            }
            // Enables only the time fields that fit the selected status.
            updateTimeFieldsEnabled();

            // Besuchszeiten
            arrivalHourField.setText(dataRow.get(36));
            arrivalMinuteField.setText(dataRow.get(37));
            departureHourField.setText(dataRow.get(39));
            departureMinuteField.setText(dataRow.get(40));

            // Terminzweck / Genehmigt von
            TmUtils.setComboItem(dataRow.get(25), purposeCombo);
            TmUtils.setComboItem(dataRow.get(26), approverCombo);

            // Ausweisnummer / Eintrittspreis
            badgeNumberField.setText(dataRow.get(23));
            entryPriceField.setText(dataRow.get(24));

            // Interne Notiz
            noteArea.setText(dataRow.get(33));
        }

        // Runs after the note text is set, so an edited visit with an empty note gets a grey note
        // tab title.
        updateNotesTabColor();
        // Registered after all fields are filled; the change ids used there are the ones
        // feldeGeaendert handles.
        initListeners();

        // Neuerstellung / Änderung?
        if (this.dataRow == null) {
            isNew = true;
            setTitle(controller.s("anlegen"));
            // For a new visit, a visitor pre-selected on the controller is copied into the fields;
            // this needs the controller to be a BesuController.
            loadPendingEntry();
        }
        else {
            setTitle(controller.s("aendern"));
        }
        // From here on isFormInitialisiert reports true.
        formInitialized = true;
    }

    /**
     * Übernimmt einen beim Controller vorgemerkten Besucher, falls vorhanden
     */
    private void loadPendingEntry() {
        // The cast throws ClassCastException for any other Controller type.
        BesuController cont = (BesuController) controller;
        DataboxZeile row = cont.getCurrentRow();
        if (row != null) {
            setVisitorFields(row);
            // Clearing the stored row makes the pre-selection apply to one new dialog only.
            cont.setCurrentRow(null);
        }
    }

    /**
     * Beschriftungen anwenden
     */
    private void applyLabels() {
        // Tab 0 is the general tab and tab 1 the note tab, in the order initComponents adds them.
        tabbedPane.setTitleAt(0, controller.s("allgemein"));
        // The cast relies on the titled borders set in initComponents; giving one of these panels
        // another border type there breaks this method.
        TitledBorder t = (TitledBorder) masterDataPanel.getBorder();
        t.setTitle(controller.s("stammdaten"));
        numberLabel.setText(controller.s("nummer") + ":");
        dateLabel.setText(controller.s("datum") + ":");
        t = (TitledBorder) visitorBox.getBorder();
        t.setTitle(controller.s("besucher"));
        visitorNumberLabel.setText(controller.s("nummer") + ":");
        salutationLabel.setText(controller.s("anrede") + ":");
        nameLabel.setText(controller.s("name1") + ":");
        firstNameLabel.setText(controller.s("name2") + ":");
        birthdateLabel.setText(controller.s("geburtsdatum") + ":");
        visitorSelectButton.setToolTipText(controller.s("auswaehlen"));
        visitorAddButton.setToolTipText(controller.s("hinzufuegen"));
        t = (TitledBorder) employeeBox.getBorder();
        t.setTitle(controller.s("mitarbeiter"));
        employeeNumberLabel.setText(controller.s("nummer") + ":");
        employeeSalutationLabel.setText(controller.s("anrede") + ":");
        employeeNameLabel.setText(controller.s("name1") + ":");
        employeeFirstNameLabel.setText(controller.s("name2") + ":");
        employeeSelectButton.setToolTipText(controller.s("auswaehlen"));
        t = (TitledBorder) startPanel.getBorder();
        t.setTitle(controller.s("geplanter_beginn"));
        startDateLabel.setText(controller.s("datum") + ":");
        startTimeLabel.setText(controller.s("uhrzeit") + ":");
        t = (TitledBorder) durationPanel.getBorder();
        t.setTitle(controller.s("geplante_dauer"));
        hoursLabel.setText(controller.s("stunden"));
        minutesLabel.setText(controller.s("minuten"));
        t = (TitledBorder) statusPanel.getBorder();
        t.setTitle(controller.s("status"));
        statusBegonnenButton.setText(controller.s("besuch_ist_begonnen"));
        statusBeendetButton.setText(controller.s("besuch_ist_beendet"));
        statusReserviertButton.setText(controller.s("reserviert"));
        t = (TitledBorder) visitTimesPanel.getBorder();
        t.setTitle(controller.s("besuchszeiten"));
        arrivalLabel.setText(controller.s("ankunftszeit") + ":");
        departureLabel.setText(controller.s("verlassen") + ":");
        purposeLabel.setText(controller.s("terminzweck") + ":");
        approverLabel.setText(controller.s("genehmigt_von") + ":");
        approverSelectButton.setToolTipText(controller.s("auswaehlen"));
        badgeNumberLabel.setText(controller.s("ausweisnummer") + ":");
        entryPriceLabel.setText(controller.s("eintrittspreis") + ":");
        // The currency label shows the controller's currency sign instead of fixed text.
        currencyLabel.setText(controller.getWaehrungszeichen());
        cancelButton.setText(controller.s("abbrechen"));
        saveButton.setText(controller.s("speichern"));
        tabbedPane.setTitleAt(1, controller.s("interne_notiz"));

        // Inhalte der Komponenten
        TmUtils.fillComboMitMonaten(controller, monthCombo);
        // Stammdaten
        visitNumberField.setText("");
        // The visit date defaults to today in GUI format.
        visitDateField.setText(TmDatum.getCurDatum(controller));
        // Besucherdaten
        visitorNumberField.setText("");
        salutationValueLabel.setText("");
        nameValueLabel.setText("");
        firstNameValueLabel.setText("");
        birthdateValueLabel.setText("");
        // Mitarbeiterdaten
        employeeNumberField.setText("");
        employeeSalutationValueLabel.setText("");
        employeeNameValueLabel.setText("");
        employeeFirstNameValueLabel.setText("");
        // The planned start defaults to now: day, month, year, hour, minute and weekday.
        setVisitDateFields(new Date());
        // The duration comes from the settings stored by the last save. With neither setting
        // present the default is 15 minutes. If only one exists, the other field ends up empty,
        // because JTextComponent.setText treats null as empty text.
        String dauerH = controller.getEinstellung("besu.last.dauer.hh");
        String dauerM = controller.getEinstellung("besu.last.dauer.mm");
        if (dauerH == null && dauerM == null) {
            durationHoursField.setText("");
            durationMinutesField.setText("15");
        }
        else {
            durationHoursField.setText(dauerH);
            durationMinutesField.setText(dauerM);
        }
        // Kept for writeToZeile, which writes the caption of the selected status into column 22.
        statusBegonnen = controller.s("besuch_ist_begonnen");
        statusBeendet = controller.s("besuch_ist_beendet");
        statusReserviert = controller.s("reserviert");
        // Applies the enabled state of the initial status, begun, to the time fields.
        updateTimeFieldsEnabled();
        // Aktuelle Zeit
        fillCurrentTime();
        departureHourField.setText("");
        departureMinuteField.setText("");
        // initTabelleCombo prepares table 912 before its column 2 entries are loaded into the
        // purpose combo. writeToZeile stores typed purposes back into that same table and column.
        purposeCombo.removeAllItems();
        Databox_Combobox.initTabelleCombo(controller, 912, 0, "1.01", null);
        Databox_Combobox.fillComboAusDatabox(controller, purposeCombo, 912, 0, 2);
        // Comboboxinhalte
        approverCombo.removeAllItems();
        approverCombo.addItem("");
        List<DataboxZeile> zeilen = controller.getData().getTabelle(1100, 0).getZeilen();
        for(DataboxZeile z : zeilen) {
            String approverText = z.get(6);
            if (!z.get(7).isEmpty()) {
                approverText = approverText + ", " + z.get(7);
            }
            approverCombo.addItem(approverText);
        }
        badgeNumberField.setText("");
        entryPriceField.setText("");
        noteArea.setText("");
        // Fresh stamps for a new visit; the edit branch may replace them afterwards.
        createTimestamp = TmTimestamp.getCurTimeStamp();
        changeTimestamp = createTimestamp;
    }

    /**
     * Datensatz mit Felddaten füllen
     * @param r DataboxZeile
     */
    private void writeToZeile(DataboxZeile r) {

        // Copies the fields into fixed columns of r. A new visit's counter is stored here, so the
        // counter only advances once a new visit is actually saved; editing leaves counter at 0
        // and skips this step.
        if (counter != 0) {
            controller.setEinstellung(nummerSetting, counter + "");
        }

        // With id -1 the row keeps its own id.
        if(id != -1) {
            r.setId(id);
        }
        // Column 0 is the creation stamp. Column 2 gets the creation stamp while it is still
        // empty, and the current time once it holds a value.
        r.set(0, createTimestamp);
        if(r.get(2).isEmpty()) {
            r.set(2, createTimestamp);
        } else {
            r.set(2, TmTimestamp.getCurTimeStamp());
        }

        // Stammdaten
        r.set(4, visitNumberField.getText());
        // The GUI date is converted to database form; the onheNull variant is used for both dates
        // written here.
        r.set(5, TmDatum.guiToDb_onheNull(controller, visitDateField.getText()));

        // Besucher
        r.set(14, visitorId + "");
        r.set(18, visitorNumberField.getText()); // Nummer
        r.set(15, salutationValueLabel.getText());
        r.set(17, nameValueLabel.getText());
        r.set(16, firstNameValueLabel.getText());
        r.set(20, birthdateValueLabel.getText());
        // Column 20 ends up holding the birth date in database form.
        r.set(20, TmDatum.guiToDb_onheNull(controller, birthdateValueLabel.getText()));
        r.set(19, visitorKennung);

        // Mitarbeiter
        r.set(29, employeeId + "");
        r.set(35, employeeNumberField.getText());
        r.set(30, employeeSalutationValueLabel.getText());
        r.set(31, employeeNameValueLabel.getText());
        r.set(32, employeeFirstNameValueLabel.getText());

        // Geplanter Beginn
        Date startDate = readStartDate();
        r.set(6, TmDatum.dateToDb(startDate));
        r.set(7, startHourField.getText());
        r.set(8, startMinuteField.getText());
        // The rounding works on a clone, so startDate keeps its exact minute. Column 9 gets the
        // quarter hour: a 10:37 start stores "30", a 10:15 start stores "15".
        Date startDateRounded = (Date) startDate.clone();
        roundMinutesToQuarter(startDateRounded);
        r.set(9, startDateRounded.getMinutes() + "");

        // Geplante Dauer
        Date endDate = computeEndDate();
        roundMinutesToQuarter(endDate);
        r.set(10, TmDatum.dateToDb(endDate)); // Datum
        r.set(11, endDate.getHours() + ""); // Stunde
        r.set(12, endDate.getMinutes() + ""); // Minute (Wert aus Date)
        r.set(27, durationHoursField.getText());
        r.set(28, durationMinutesField.getText());

        // Interne Notiz
        r.set(33, noteArea.getText());

        // Status
        if (statusBegonnenButton.isSelected()) {
            r.set(21, "B");
            r.set(22, statusBegonnen);
        }
        else if (statusBeendetButton.isSelected()) {
            r.set(21, "E");
            r.set(22, statusBeendet);
        }
        else if (statusReserviertButton.isSelected()) {
            r.set(21, "");
            r.set(22, statusReserviert);
        }

        // Besuchszeiten, Spalten 36-41 ggf. mit führender 0 ab 00 bis 09
        String ah = arrivalHourField.getText();
        if (ah.length() == 1) {
            ah = "0" + ah;
        }
        String am = arrivalMinuteField.getText();
        if (am.length() == 1) {
            am = "0" + am;
        }
        String dh = departureHourField.getText();
        if (dh.length() == 1) {
            dh = "0" + dh;
        }
        String dm = departureMinuteField.getText();
        if (dm.length() == 1) {
            dm = "0" + dm;
        }
        // Speichern
        r.set(36, ah);
        r.set(37, am);
        // Columns 38 and 41 join hour and minute with a colon, or stay empty when both parts are
        // empty: "08" and "05" give "08:05", "08" and empty give "08:".
        if ((ah + am).isEmpty()) {
            r.set(38, "");
        }
        else {
            r.set(38, ah + ":" + am);
        }
        r.set(39, dh);
        r.set(40, dm);
        if ((dh + dm).isEmpty()) {
            r.set(41, "");
        }
        else {
            r.set(41, dh + ":" + dm);
        }

        //Terminzweck / Genehmigt von
        r.set(25, TmUtils.getComboValue(purposeCombo));
        Databox_Combobox.saveComboToDataboxLookup(controller, purposeCombo, 912, 0, 2);
        r.set(26, TmUtils.getComboValue(approverCombo));

        // Ausweisnummer / Eintrittspreis
        r.set(23, badgeNumberField.getText());
        r.set(24, entryPriceField.getText());
    }

    /**
     * Start day, month and year report change id 7, which makes feldeGeaendert refresh the weekday
     * label. The three status buttons report id 3, which re-runs updateTimeFieldsEnabled. Enter
     * listeners go on the number, date, start and duration text fields.
     */
    private void initListeners() {
        TmListeners.initListener(this, startDayField, 7);
        TmListeners.initListener(this, monthCombo, 7);
        TmListeners.initListener(this, startYearField, 7);
        TmListeners.initEnterListener(this, visitNumberField);
        TmListeners.initEnterListener(this, visitDateField);
        TmListeners.initEnterListener(this, startDayField);
        TmListeners.initEnterListener(this, startYearField);
        TmListeners.initEnterListener(this, startMinuteField);
        TmListeners.initEnterListener(this, startHourField);
        TmListeners.initEnterListener(this, durationHoursField);
        TmListeners.initEnterListener(this, durationMinutesField);
        TmListeners.initListener(this, statusBegonnenButton, 3);
        TmListeners.initListener(this, statusBeendetButton, 3);
        TmListeners.initListener(this, statusReserviertButton, 3);
    }

    /**
     * Interne Notizen im Tab grau, falls leer
     */
    private void updateNotesTabColor() {
        // A new JPanel supplies the look-and-feel's default foreground, used as the normal colour
        // of the note tab title.
        Color schwarz = (new JPanel()).getForeground();
        Color grau = Color.GRAY;
        if (noteArea.getText().isEmpty()) {
            tabbedPane.setForegroundAt(1, grau);
        }
        else {
            tabbedPane.setForegroundAt(1, schwarz);
        }
    }

    /**
     * Validates, writes and hands over the row. On any error it only shows the collected messages
     * and returns, leaving the dialog open and no row changed.
     */
    final void save() {
        // Fehlermeldungen
        FehlerMeldungController f = new FehlerMeldungController(controller);
        f.checkGuiDatum(visitDateField);
        // visitorId stays -1 until a visitor is set, either from the edited row or through
        // setVisitorFields.
        if (visitorId == -1) {
            f.addFehlerLeeresFeld(controller.s("besucher"));
        }
        // A start that cannot be built from day, month, year, hour and minute is reported here;
        // writeToZeile depends on this check.
        Date startDatePreview = readStartDate();
        if (startDatePreview == null) {
            f.addFehlerInkorrektesFeld(controller.s("datum"));
        }
        // Empty or non-numeric duration parts parse to -1. The else-if chain adds at most one
        // duration error: for a non-empty, non-numeric part, for both parts 0, or for both parts
        // empty. For example "" and "30" pass, "1" and "x" fail, "0" and "00" fail.
        int durHH = TmUtils.pars(durationHoursField.getText(), -1);
        int durMM = TmUtils.pars(durationMinutesField.getText(), -1);
        if (durHH < 0 && !durationHoursField.getText().isEmpty()) {
            f.addFehlerInkorrektesFeld(controller.s("dauer"));
        }
        else if (durMM < 0 && !durationMinutesField.getText().isEmpty()) {
            f.addFehlerInkorrektesFeld(controller.s("dauer"));
        }
        else if (durHH == 0 && durMM == 0) {
            f.addFehlerInkorrektesFeld(controller.s("dauer"));
        }
        else if (durHH == -1 && durMM == -1) {
            f.addFehlerInkorrektesFeld(controller.s("dauer"));
        }
        boolean speichern = false;
        if (f.istFehlerhaft()) {
            f.showFehlermeldung();
            return;
        }
        else {
            speichern = true;
        }
        // Wenn keine Fehlermeldungen, dann speichern
        if (speichern) {
            // A new visit is written into a DTO created here; writeToZeile copies the reserved id
            // onto it.
            if (isNew) {
                DataboxZeile r = controller.newDto();
                writeToZeile(r);
                listener.updateListener(r);
                // Keeps dataRow pointing at the saved row.
                dataRow = r; // Nach speichern Zeile aktuell machen
            }
            else {
                writeToZeile(dataRow);
                // An edit is written into the caller's row object itself before the listener is
                // notified.
                listener.updateListener(dataRow);
            }
            // Mitarbeiter in der Einstellung speichern
            controller.setEinstellung("besu.last.ma", employeeId);
            controller.setEinstellung("besu.last.dauer.hh", durationHoursField.getText());
            controller.setEinstellung("besu.last.dauer.mm", durationMinutesField.getText());
            // Hiding returns control to a caller blocked in the modal setVisible(true).
            setVisible(false);
        }
    }

    /**
     * Fills the arrival fields with the current time. Minute 5 shows as "05"; the hour is used as
     * getHH_ausDate returns it.
     */
    final void fillCurrentTime() {
        Date d = new Date();
        String hours = TmDatum.getHH_ausDate(d);
        String minutes = TmDatum.getMIN_ausDate(d);
        if (minutes.length() == 1) {
            minutes = "0" + minutes;
        }
        arrivalHourField.setText(hours);
        arrivalMinuteField.setText(minutes);
    }

    /**
     * Erzeugt aus der übergebenen Zeile einen neuen Datensatz in Tabelle 10000 und öffnet ihn
     * @param controller Controller
     * @param besuchzeile DataboxZeile
     */
    public static void createVisitRecord(Controller controller, DataboxZeile besuchzeile) {
        // Leere Zeile erzeugen
        DataboxZeile z = controller.newDto();
        // Builds a new row for table 10000 from besuchzeile, using that row's id, column 4 and
        // columns 5 to 7. For each lookup table it copies the first row flagged "J" in that
        // table's flag column; a table without a flagged row leaves those columns unset. Both
        // timestamps start as the current time.
        z.set(0, TmTimestamp.getCurTimeStamp());
        z.set(2, TmTimestamp.getCurTimeStamp());

        // Aus den folgenden Tabellen jeweils die erste Zeile mit Kennzeichen "J" übernehmen
        List<DataboxZeile> zeilen = controller.getData().getTabelle(10005, 0).getZeilen();
        for(DataboxZeile zz : zeilen) {
            if (zz.get(4).equals("J")) {
                z.set(4, zz.get(6));
                break;
            }
        }
        // Columns 6 and 11 get today's date in GUI form. Column 8 gets the next free number, which
        // nextVisitNumber has already stored as the new counter.
        z.set(6, TmDatum.getCurDatum(controller));
        String nextVisitNum = nextVisitNumber(controller);
        z.set(8, nextVisitNum);
        z.set(9, "J");
        z.set(11, TmDatum.getCurDatum(controller));
        // Table 10018 is flagged in column 7; its row id and its column 4 go to columns 12 and 13.
        zeilen = controller.getData().getTabelle(10018, 0).getZeilen();
        for(DataboxZeile zz : zeilen) {
            if (zz.get(7).equals("J")) {
                z.set(12, zz.getId() + "");
                z.set(13, zz.get(4));
                break;
            }
        }
        // Variant 1 of table 10007, flagged in column 4: its id goes to column 14, its columns 5
        // to 15 to columns 15 to 25, and its column 16 to column 5.
        zeilen = controller.getData().getTabelle(10007, 1).getZeilen();
        for(DataboxZeile zz : zeilen) {
            if (zz.get(4).equals("J")) {
                z.set(14, zz.getId() + "");
                z.set(15, zz.get(5));
                z.set(16, zz.get(6));
                z.set(17, zz.get(7));
                z.set(18, zz.get(8));
                z.set(19, zz.get(9));
                z.set(20, zz.get(10));
                z.set(21, zz.get(11));
                z.set(22, zz.get(12));
                z.set(23, zz.get(13));
                z.set(24, zz.get(14));
                z.set(25, zz.get(15));
                z.set(5, zz.get(16));
                break;
            }
        }
        // Column 4 of besuchzeile goes to column 28.
        z.set(28, besuchzeile.get(4));
        // Adresse zur Zeile suchen (Hauptadresse bevorzugt)
        int kundeId = TmUtils.pars(besuchzeile.getId() + "", -1);
        zeilen = controller.getData().getTabelle(AddressContactPanel.adressenId, 0).getZeilen();
        DataboxZeile adresse = null;
        // Among address rows with this id, the first one flagged "J" in column 12 wins; without a
        // flagged row the last match is kept. Example: rows X, Y(J), Z with the same id pick Y,
        // while X and Z alone pick Z.
        for(DataboxZeile zz : zeilen) {
            int kundeid2 = TmUtils.pars(zz.get(0), -1);
            if (kundeid2 == kundeId) {
                adresse = zz;
                if (zz.get(12).equals("J")) {
                    break;
                }
            }
        }
        // Address columns 4, 5, 8, 9 and 11 are copied directly, and columns 6 and 7 are joined
        // with a space into column 31.
        if (adresse != null) {
            z.set(29, adresse.get(4));
            z.set(30, adresse.get(5));
            z.set(31, adresse.get(6) + " " + adresse.get(7));
            z.set(32, adresse.get(8));
            z.set(33, adresse.get(9));
            z.set(34, adresse.get(11));
        }
        // When no address gave column 29 a value, it is built from columns 7 and 6 of besuchzeile,
        // joined by a space.
        if (z.get(29).isEmpty()) {
            z.set(29, besuchzeile.get(7) + " " + besuchzeile.get(6));
        }
        z.set(35, besuchzeile.get(5));
        z.set(36, besuchzeile.get(6));
        // E-Mail:
        zeilen = controller.getData().getTabelle(AddressContactPanel.kontaktdatenId, 0).getZeilen();
        kundeId = TmUtils.pars(besuchzeile.getId() + "", -1);
        DataboxZeile mailZeile = null;
        for(DataboxZeile zz : zeilen) {
            int kundeid2 = TmUtils.pars(zz.get(0), -1);
            if (kundeid2 == kundeId && zz.get(3).equals(controller.s("e-mail"))) {
                mailZeile = zz;
                if (zz.get(6).equals("J")) {
                    break;
                }
            }
        }
        z.set(37, mailZeile != null ? mailZeile.get(4) : "");
        // Telefon:
        zeilen = controller.getData().getTabelle(AddressContactPanel.kontaktdatenId, 0).getZeilen();
        kundeId = TmUtils.pars(besuchzeile.getId() + "", -1);
        DataboxZeile telefonZeile = null;
        for(DataboxZeile zz : zeilen) {
            int kundeid2 = TmUtils.pars(zz.get(0), -1);
            if (kundeid2 == kundeId && zz.get(3).equals(controller.s("telefon"))) {
                telefonZeile = zz;
                if (zz.get(6).equals("J")) {
                    break;
                }
            }
        }
        z.set(38, telefonZeile != null ? telefonZeile.get(4) : "");
        // Variant 1 of table 10008, flagged in column 4: its id and columns 5 to 7 go to columns
        // 40 to 43.
        zeilen = controller.getData().getTabelle(10008, 1).getZeilen();
        for(DataboxZeile zz : zeilen) {
            if (zz.get(4).equals("J")) {
                z.set(40, zz.getId() + "");
                z.set(41, zz.get(5));
                z.set(42, zz.get(6));
                z.set(43, zz.get(7));
                break;
            }
        }
        // Both amount columns start at zero, written with a decimal comma.
        z.set(44, "0,00");
        z.set(45, "0,00");
        // Variant 1 of table 10009: its id and column 5 go to columns 46 and 47.
        zeilen = controller.getData().getTabelle(10009, 1).getZeilen();
        for(DataboxZeile zz : zeilen) {
            if (zz.get(4).equals("J")) {
                z.set(46, zz.getId() + "");
                z.set(47, zz.get(5));
                break;
            }
        }
        // Variant 1 of table 10010: its columns 5 to 9 go to columns 49 to 53, without its id.
        zeilen = controller.getData().getTabelle(10010, 1).getZeilen();
        for(DataboxZeile zz : zeilen) {
            if (zz.get(4).equals("J")) {
                z.set(49, zz.get(5));
                z.set(50, zz.get(6));
                z.set(51, zz.get(7));
                z.set(52, zz.get(8));
                z.set(53, zz.get(9));
                break;
            }
        }
        // Variant 1 of table 10011: its id and columns 5 to 10 go to columns 54 to 60.
        zeilen = controller.getData().getTabelle(10011, 1).getZeilen();
        for(DataboxZeile zz : zeilen) {
            if (zz.get(4).equals("J")) {
                z.set(54, zz.getId() + "");
                z.set(55, zz.get(5));
                z.set(56, zz.get(6));
                z.set(57, zz.get(7));
                z.set(58, zz.get(8));
                z.set(59, zz.get(9));
                z.set(60, zz.get(10));
                break;
            }
        }
        // Variant 1 of table 10012: its column 7 goes to column 61 and its column 5 to column 62.
        zeilen = controller.getData().getTabelle(10012, 1).getZeilen();
        for(DataboxZeile zz : zeilen) {
            if (zz.get(4).equals("J")) {
                z.set(61, zz.get(7));
                z.set(62, zz.get(5));
                break;
            }
        }
        // The row is added to table 10000 first, and the refresh and openTab calls follow. The
        // main window must be a BesuchFrame, or the cast below fails.
        controller.getData().add(10000, z);
        BesuchFrame gui = (BesuchFrame) controller.getGui();
        gui.getTerminTab().refreshTabelle(null);
        gui.getTerminTab().openTab(z);
        gui.showTerminTab();
    } // createVisitRecord

    /**
     * 
     * @param controller Controller
     * @return Nächste freie Nummer für Tabelle 10000
     */
    private static String nextVisitNumber(Controller controller) {
        // Reads the prefix and the counter directly from the data's settings object. A missing
        // prefix means no prefix, and a missing or unparsable counter starts from 0.
        String praefix = controller.getData().getEinstellungen().getEinstellung("num.praefix.10000");
        if (praefix == null) {
            praefix = "";
        }
        String nummer = controller.getData().getEinstellungen().getEinstellung("num.nummer.10000");
        int iNummer = 0;
        try {
            if (nummer != null) {
                iNummer = Integer.parseInt(nummer);
            }
        } catch (Exception e) {
            // Zahlenfehler: Mit 0 fortfahren
        }
        // Increments until prefix plus counter is absent from column 8 of table 10000, then stores
        // that counter and returns the number. Example: prefix "V", counter 7 and an existing "V8"
        // give "V9" and store 9. The counter is stored at once, before the row is added.
        while (true) {
            iNummer++;
            String liefnummer = praefix + iNummer;
            boolean verwendet = false;
            List<DataboxZeile> zeilen = controller.getData().getTabelle(10000, 0).getZeilen();
            for (DataboxZeile z : zeilen) {
                if (z.get(8).equals(liefnummer)) {
                    verwendet = true;
                    break;
                }
            }
            if (!verwendet) {
                controller.getData().getEinstellungen().setEinstellung("num.nummer.10000", iNummer + "");
                return praefix + iNummer;
            }
        }
    }

    /**
     * Füllt die Besucher-Felder
     * @param r DataboxZeile mit Besuchernummer und Adresstext
     */
    public final void setVisitorFields(DataboxZeile r) {
        // Copies a visitor row: the id, column 4 as number, 5 salutation, 6 name, 7 first name, 9
        // birth date converted to GUI form, and 12 as Kennung. Setting visitorId here lets save
        // pass its visitor check.
        visitorId = r.getId();
        visitorNumberField.setText(r.get(4));
        salutationValueLabel.setText(r.get(5));
        nameValueLabel.setText(r.get(6));
        firstNameValueLabel.setText(r.get(7));
        birthdateValueLabel.setText(TmDatum.dbToGui(controller, r.get(9)));
        visitorKennung = r.get(12);
    }

    /**
     * Füllt die Mitarbeiter-Felder
     * @param r DataboxZeile mit Mitarbeiterdaten
     */
    public final void setEmployeeFields(DataboxZeile r) {
        // A null row, as passed by setStartAndEmployee when no employee matches, leaves the
        // employee fields unchanged.
        if (r == null) {
            return;
        }
        // Employee row columns 4 to 7 fill number, salutation, name and first name.
        employeeId = r.getId();
        employeeNumberField.setText(r.get(4));
        employeeSalutationValueLabel.setText(r.get(5));
        employeeNameValueLabel.setText(r.get(6));
        employeeFirstNameValueLabel.setText(r.get(7));
    }

    /**
     * Builds the start from the text fields and the month combo's selected index; save checks the
     * result for null, and computeEndDate falls back to now for it.
     */
    private Date readStartDate() {
        String day = startDayField.getText();
        // The month is the combo index as text, the same index that setVisitDateFields selects
        // with getMM_int_ausDate.
        String month = monthCombo.getSelectedIndex() + "";
        String year = startYearField.getText();
        String hours = startHourField.getText();
        String minutes = startMinuteField.getText();
        return TmDatum.getDateFrom_String(day, month, year, hours, minutes);
    }

    private void setVisitDateFields(Date selectedDate) {
        // A null date leaves all start fields as they were.
        if (selectedDate == null) {
            return;
        }
        startDayField.setText(TmDatum.getdd_ausDate(selectedDate));
        monthCombo.setSelectedIndex(TmDatum.getMM_int_ausDate(selectedDate));
        startYearField.setText(TmDatum.getYYYY_ausDate(selectedDate));
        startHourField.setText(TmDatum.getHH_ausDate(selectedDate));
        String minutes = TmDatum.getMIN_ausDate(selectedDate);
        // Minute 5 shows as "05"; day, year and hour are used as the TmDatum getters return them.
        if (minutes.length() == 1) {
            minutes = "0" + minutes;
        }
        startMinuteField.setText(minutes);
        // feldeGeaendert also refreshes the weekday label when the day, month or year changes.
        weekdayLabel.setText(TmDatum.getWochentagKurz_ausDate(controller, selectedDate));
    }

    /**
     * Rundet die Minuten auf die vorherige Viertelstunde ab
     */
    private static void roundMinutesToQuarter(Date dat) {
        // Changes only the minutes, in place. A minute strictly between two quarter marks drops to
        // the lower mark: 7 becomes 0, 22 becomes 15, 59 becomes 45. Minutes 0, 15, 30 and 45 stay
        // as they are, and an unparsable minute text counts as 0, which changes nothing.
        String minutes = TmDatum.getMIN_ausDate(dat);
        int iMinuten = TmUtils.pars(minutes, 0);
        if (iMinuten > 0 && iMinuten < 15) {
            dat.setMinutes(0);
        }
        else if (iMinuten > 15 && iMinuten < 30) {
            dat.setMinutes(15);
        }
        else if (iMinuten > 30 && iMinuten < 45) {
            dat.setMinutes(30);
        }
        else if (iMinuten > 45 && iMinuten < 60) {
            dat.setMinutes(45);
        }
    }

    /**
     * Berechnet das Ende des Termins
     * @return Das Datum
     */
    private Date computeEndDate() {
        // Without a valid start the end is the current time, and any exception while parsing the
        // duration has the same result.
        Date startDate = readStartDate();
        if (startDate == null) {
            return new Date();
        }
        try {
            // An empty duration field keeps a newly constructed TmBetrag instead of parsing its
            // text.
            TmBetrag hours = new TmBetrag();
            if (!durationHoursField.getText().isEmpty()) {
                hours = TmBetrag.getDbToTmbetrag(durationHoursField.getText());
            }
            TmBetrag minutes = new TmBetrag();
            if (!durationMinutesField.getText().isEmpty()) {
                minutes = TmBetrag.getDbToTmbetrag(durationMinutesField.getText());
            }
            // Total minutes are the getEuro part of hours times 60 plus that of minutes, cast to
            // int: "1" and "30" give 90, so a 10:00 start ends at 11:30.
            TmBetrag dauerX60 = hours.multiplizieren(60L);
            int freundlichminuten = (int) (dauerX60.getEuro() + minutes.getEuro());
            return TmDatum.getDatum_Plus(startDate, Calendar.MINUTE, freundlichminuten);
        } catch (Exception e) {
            return new Date();
        }
    }

    /**
     * Reports formInitialized: true after the constructor has finished, except during
     * feldeGeaendert's weekday update.
     */
    public final boolean isFormInitialisiert() {
        return formInitialized;
    }

    /**
     * Reagiert auf geänderte Felder
     * @param feldId int FeldId
     */
    public final void feldeGeaendert(int feldId) {
        // The ids match initListeners: 3 for the status buttons, 7 for start day, month and year;
        // other ids are ignored.
        if (feldId == 3) { // Status-Radiobuttons
            updateTimeFieldsEnabled();
        }
        else if (feldId == 7) { // Startdatum
            // formInitialized is cleared around the weekday update and set to true afterwards; a
            // start that cannot be built leaves the label unchanged.
            formInitialized = false;
            Date selectedDate = readStartDate();
            if (selectedDate != null) {
                weekdayLabel.setText(TmDatum.getWochentagKurz_ausDate(controller, selectedDate));
            }
            formInitialized = true;
        }
    }

    /**
     * Beginn des Termines und Mitarbeiter setzen
     * @param visitStartDate Datum des Besuches
     * @param hours String mit Stundenangabe
     * @param minutes String mit Minutenangabe
     * @param employeeId int MitarbeiterId
     */
    public final void setStartAndEmployee(Date visitStartDate, String hours, String minutes, int employeeId) {
        // The start is set first; the employee lookup runs only for a non-zero id.
        setStartDateTime(visitStartDate, hours, minutes);
        int arbeitnehmerId = employeeId;
        // For a non-zero id, table 1100 is searched linearly for a row with that id. No match
        // passes null, which setEmployeeFields ignores.
        if (arbeitnehmerId != 0) {
            DataboxZeile r = null;
            List<DataboxZeile> zeilen = controller.getData().getTabelle(1100, 0).getZeilen();
            for(DataboxZeile z : zeilen) {
                if (z.getId() == arbeitnehmerId) {
                    r = z;
                    break;
                }
            }
            setEmployeeFields(r);
        }
    }

    /**
     * Beginn des Termines setzen
     * @param date Datum des Besuches
     * @param hours String: Stunde des Beginns
     * @param minutes String: Minute des Beginns
     */
    public final void setStartDateTime(Date date, String hours, String minutes) {
        // setVisitDateFields also writes hour and minute from the date; the given strings then
        // replace them, so the time shown comes from hours and minutes, not from date.
        setVisitDateFields(date);
        startHourField.setText(hours);
        startMinuteField.setText(minutes);
    }

    /**
     * Speichert den Eintrag
     * @param o Object
     */
    @Override
    public final void updateListener(Object o) {
        // The IListener callback ignores its argument and runs the full save, validation included.
        save();
    }

    /**
     * Each of these small ActionListener classes holds the dialog and forwards a button event to
     * one of its handler methods; this one calls visitorAddbuttonActionPerformed.
     */
    private static class VisitorAddForwarder implements java.awt.event.ActionListener {

        private BesuchDialog adaptee;

        VisitorAddForwarder(BesuchDialog adaptee) {
            this.adaptee = adaptee;
        }

        @Override
        public void actionPerformed(java.awt.event.ActionEvent e) {
            adaptee.visitorAddbuttonActionPerformed(e);
        }
    }
    /**
     * Forwards clicks of the visitor select button to visitorSelectbuttonActionPerformed.
     */
    private static class VisitorSelectForwarder implements java.awt.event.ActionListener {

        private BesuchDialog adaptee;

        VisitorSelectForwarder(BesuchDialog adaptee) {
            this.adaptee = adaptee;
        }

        @Override
        public void actionPerformed(java.awt.event.ActionEvent e) {
            adaptee.visitorSelectbuttonActionPerformed(e);
        }
    }
    /**
     * Forwards clicks of the employee select button to employeeSelectButtonActionPerformed.
     */
    private static class EmployeeSelectForwarder implements java.awt.event.ActionListener {

        private BesuchDialog adaptee;

        EmployeeSelectForwarder(BesuchDialog adaptee) {
            this.adaptee = adaptee;
        }

        @Override
        public void actionPerformed(java.awt.event.ActionEvent e) {
            adaptee.employeeSelectButtonActionPerformed(e);
        }
    }
    /**
     * Registered on the finished status button; statusFinishedActionPerformed then fills the
     * departure time.
     */
    private static class StatusFinishedForwarder implements java.awt.event.ActionListener {

        private BesuchDialog adaptee;

        StatusFinishedForwarder(BesuchDialog adaptee) {
            this.adaptee = adaptee;
        }

        @Override
        public void actionPerformed(java.awt.event.ActionEvent e) {
            adaptee.statusFinishedActionPerformed(e);
        }
    }
    /**
     * Registered on the cancel button.
     */
    private static class CancelForwarder implements java.awt.event.ActionListener {

        private BesuchDialog adaptee;

        CancelForwarder(BesuchDialog adaptee) {
            this.adaptee = adaptee;
        }

        @Override
        public void actionPerformed(java.awt.event.ActionEvent e) {
            adaptee.cancelButtonActionPerformed(e);
        }
    }
    /**
     * Registered on the save button, which leads to the same save() as the IListener callback.
     */
    private static class SaveForwarder implements java.awt.event.ActionListener {

        private BesuchDialog adaptee;

        SaveForwarder(BesuchDialog adaptee) {
            this.adaptee = adaptee;
        }

        @Override
        public void actionPerformed(java.awt.event.ActionEvent e) {
            adaptee.saveButtonActionPerformed(e);
        }
    }
    /**
     * Registered on the begun status button; statusStartedActionPerformed then refills the arrival
     * time with the current time.
     */
    private static class StatusStartedListener implements java.awt.event.ActionListener {

        private BesuchDialog adaptee;

        StatusStartedListener(BesuchDialog adaptee) {
            this.adaptee = adaptee;
        }

        @Override
        public void actionPerformed(java.awt.event.ActionEvent e) {
            adaptee.statusStartedActionPerformed(e);
        }
    }
    /**
     * Registered on the button beside the approver combo.
     */
    private static class ApproverSelectForwarder implements java.awt.event.ActionListener {

        private BesuchDialog adaptee;

        ApproverSelectForwarder(BesuchDialog adaptee) {
            this.adaptee = adaptee;
        }

        @Override
        public void actionPerformed(java.awt.event.ActionEvent e) {
            adaptee.approverSelectButtonActionPerformed(e);
        }
    }

    /**
     * Opens a list of visitors in a DialogEinstellungenDict, with the detail panel and most
     * toolbar buttons hidden and a 600x600 size. The result goes to a RowDialogAddListener that
     * holds this dialog.
     */
    final void visitorSelectbuttonActionPerformed(ActionEvent e) {
        BesucherDetailPanel panel = new BesucherDetailPanel(controller);
        PanelEinstellungListeConfig config = panel.getConfig();
        config.setPanelDetailHide(true);
        config.setTabellenVariante(1);
        config.setButtonCreateKeinText(true);
        config.setButtonCreateToolTipText(controller.s("anlegen"));
        config.setButtonCreateShowPlus(true);
        config.setButtonRefreshHide(true);
        config.setButtonDublHide(true);
        config.setButtonExportHide(true);
        config.setButtonPDFHide(true);
        config.setButtonPrintHide(true);
        config.setFilter2Hide(true);
        config.setDialogSize(new Dimension(600, 600));
        DialogEinstellungenDict dict = new DialogEinstellungenDict(controller,
                new PE_TAB(controller, panel, null), new RowDialogAddListener(this));
        dict.setVisible(true);
    }

    final void visitorAddbuttonActionPerformed(ActionEvent e) {
        // Opens the visitor edit dialog for table 1120, variant 0, with a TableRefreshListener
        // holding this dialog as the receiver.
        new DialogEinstellung_Edit(controller, new BesucherEditPanel(controller, null), 1120, 0,
                new TableRefreshListener(this), null, null);
    }

    /**
     * Same list dialog as for visitors, but it lists employees and passes the result to a
     * RowDialogUpdateListener for this dialog.
     */
    final void employeeSelectButtonActionPerformed(ActionEvent ae) {
        MitarbeiterDetailPanel panel = new MitarbeiterDetailPanel(controller);
        PanelEinstellungListeConfig config = panel.getConfig();
        config.setPanelDetailHide(true);
        config.setTabellenVariante(1);
        config.setButtonCreateKeinText(true);
        config.setButtonCreateToolTipText(controller.s("anlegen"));
        config.setButtonCreateShowPlus(true);
        config.setButtonRefreshHide(true);
        config.setButtonDublHide(true);
        config.setButtonExportHide(true);
        config.setButtonPDFHide(true);
        config.setButtonPrintHide(true);
        config.setFilter2Hide(true);
        config.setDialogSize(new Dimension(600, 600));
        DialogEinstellungenDict dict = new DialogEinstellungenDict(controller,
                new PE_TAB(controller, panel, null), new RowDialogUpdateListener(this));
        dict.setVisible(true);
    }

    /**
     * Lists employees again, this time for the approver; the result goes to a ComboItemUpdater for
     * this dialog.
     */
    final void approverSelectButtonActionPerformed(ActionEvent ae) {
        MitarbeiterDetailPanel panel = new MitarbeiterDetailPanel(controller);
        PanelEinstellungListeConfig config = panel.getConfig();
        config.setPanelDetailHide(true);
        config.setTabellenVariante(1);
        config.setButtonCreateKeinText(true);
        config.setButtonCreateToolTipText(controller.s("anlegen"));
        config.setButtonCreateShowPlus(true);
        config.setButtonRefreshHide(true);
        config.setButtonDublHide(true);
        config.setButtonExportHide(true);
        config.setButtonPDFHide(true);
        config.setButtonPrintHide(true);
        config.setFilter2Hide(true);
        config.setDialogSize(new Dimension(600, 600));
        DialogEinstellungenDict dict = new DialogEinstellungenDict(controller,
                new PE_TAB(controller, panel, null), new ComboItemUpdater(this));
        dict.setVisible(true);
    }

    final void saveButtonActionPerformed(ActionEvent evt) {
        save();
    }

    /**
     * Cancel only hides the dialog. The row and the stored counter stay untouched, because
     * writeToZeile has not run.
     */
    void cancelButtonActionPerformed(ActionEvent evt) {
        setVisible(false);
    }

    /**
     * Selecting begun sets the arrival time to the current time; initListeners also reports this
     * button to feldeGeaendert under id 3.
     */
    void statusStartedActionPerformed(ActionEvent evt) {
        fillCurrentTime();
    }

    /**
     * Selecting finished sets the departure time to the current time, with a two-digit minute.
     */
    void statusFinishedActionPerformed(ActionEvent evt) {
        Date d = new Date();
        String hours = TmDatum.getHH_ausDate(d);
        String minutes = TmDatum.getMIN_ausDate(d);
        if (minutes.length() == 1) {
            minutes = "0" + minutes;
        }
        departureHourField.setText(hours);
        departureMinuteField.setText(minutes);
    }

    /**
     * Begun enables only the arrival fields, finished only the departure fields, and reserved
     * disables all four. Disabled fields keep their text, and writeToZeile still saves it.
     */
    private void updateTimeFieldsEnabled() {
        if (statusBegonnenButton.isSelected()) {
            arrivalHourField.setEnabled(true);
            arrivalMinuteField.setEnabled(true);
            departureHourField.setEnabled(false);
            departureMinuteField.setEnabled(false);
        }
        else if (statusBeendetButton.isSelected()) {
            arrivalHourField.setEnabled(false);
            arrivalMinuteField.setEnabled(false);
            departureHourField.setEnabled(true);
            departureMinuteField.setEnabled(true);
        }
        else {
            arrivalHourField.setEnabled(false);
            arrivalMinuteField.setEnabled(false);
            departureHourField.setEnabled(false);
            departureMinuteField.setEnabled(false);
        }
    }

    /**
     * Creates and lays out all components with GroupLayout, attaches the button listeners and ends
     * with pack(). applyLabels and the constructor, which run afterwards, overwrite the captions
     * and contents set here.
     */
    private void initComponents() {

        // One ButtonGroup makes the three status buttons mutually exclusive.
        statusGroup = new ButtonGroup();
        tabbedPane = new JTabbedPane();
        generalPanel = new JPanel();
        visitorBox = new JPanel();
        visitorContainer = new JPanel();
        visitorDetailsInner = new JPanel();
        salutationLabel = new JLabel();
        nameLabel = new JLabel();
        visitorNumberLabel = new JLabel();
        visitorNumberField = new JTextField();
        salutationValueLabel = new JLabel();
        nameValueLabel = new JLabel();
        visitorDetailsPanel = new JPanel();
        firstNameLabel = new JLabel();
        visitorButtonPanel = new JPanel();
        visitorAddButton = new JButton();
        visitorSelectButton = new JButton();
        firstNameValueLabel = new JLabel();
        birthdateLabel = new JLabel();
        birthdateValueLabel = new JLabel();
        masterDataPanel = new JPanel();
        numberLabel = new JLabel();
        dateLabel = new JLabel();
        visitDateField = new JTextField();
        visitNumberField = new JTextField();
        timePanel = new JPanel();
        startPanel = new JPanel();
        startDayField = new JTextField();
        startDateLabel = new JLabel();
        monthCombo = new JComboBox<String>();
        startYearField = new JTextField();
        startTimeLabel = new JLabel();
        startHourField = new JTextField();
        startMinuteField = new JTextField();
        weekdayLabel = new JLabel();
        durationPanel = new JPanel();
        hoursLabel = new JLabel();
        minutesLabel = new JLabel();
        durationHoursField = new JTextField();
        durationMinutesField = new JTextField();
        employeeBox = new JPanel();
        employeeContainer = new JPanel();
        employeePanel = new JPanel();
        employeeSalutationLabel = new JLabel();
        employeeNumberLabel = new JLabel();
        employeeNumberField = new JTextField();
        employeeSalutationValueLabel = new JLabel();
        employeeNameLabel = new JLabel();
        employeeNameValueLabel = new JLabel();
        employeeButtonContainer = new JPanel();
        employeeFirstNameLabel = new JLabel();
        employeeButtonPanel = new JPanel();
        employeeSelectButton = new JButton();
        employeeFirstNameValueLabel = new JLabel();
        timesContainerPanel = new JPanel();
        visitTimesContainer = new JPanel();
        statusPanel = new JPanel();
        statusBegonnenButton = new JRadioButton();
        statusBeendetButton = new JRadioButton();
        statusReserviertButton = new JRadioButton();
        visitTimesPanel = new JPanel();
        arrivalLabel = new JLabel();
        departureLabel = new JLabel();
        arrivalHourField = new JTextField();
        arrivalColonLabel = new JLabel();
        arrivalMinuteField = new JTextField();
        departureHourField = new JTextField();
        departureColonLabel = new JLabel();
        departureMinuteField = new JTextField();
        purposePanel = new JPanel();
        approverPanel = new JPanel();
        purposeLabel = new JLabel();
        approverLabel = new JLabel();
        purposeCombo = new JComboBox<String>();
        approverCombo = new JComboBox<String>();
        approverSelectButton = new JButton();
        badgePanel = new JPanel();
        badgeNumberLabel = new JLabel();
        entryPriceLabel = new JLabel();
        badgeNumberField = new JTextField();
        entryPriceField = new JTextField();
        currencyLabel = new JLabel();
        notePanel = new JPanel();
        noteScrollPane = new JScrollPane();
        noteArea = new JTextArea();
        cancelButton = new JButton();
        saveButton = new JButton();

        // Closing through the window frame disposes the dialog, while cancel and save only hide
        // it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        visitorBox.setBorder(BorderFactory.createTitledBorder("Besucher"));

        // Number, salutation and name sit in the left half; the buttons, first name and birth date
        // in the right half.
        visitorContainer.setLayout(new GridLayout(1, 2));

        salutationLabel.setText("Anrede:");

        nameLabel.setText("Name:");

        visitorNumberLabel.setText("Nummer:");

        // Not editable: the visitor number changes only through a chosen or edited visitor row.
        visitorNumberField.setEditable(false);
        visitorNumberField.setText("jTextField5");

        salutationValueLabel.setText("jLabel11");

        nameValueLabel.setFont(new Font("Tahoma", Font.BOLD, 13)); // NOI18N
        nameValueLabel.setText("jLabel12");

        GroupLayout gl_visitorDetailsInner = new GroupLayout(visitorDetailsInner);
        visitorDetailsInner.setLayout(gl_visitorDetailsInner);
        gl_visitorDetailsInner.setHorizontalGroup(
            gl_visitorDetailsInner.createParallelGroup(Alignment.LEADING)
                .addGroup(gl_visitorDetailsInner.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(gl_visitorDetailsInner.createParallelGroup(Alignment.TRAILING)
                        .addComponent(nameLabel)
                        .addComponent(salutationLabel)
                        .addComponent(visitorNumberLabel))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(gl_visitorDetailsInner.createParallelGroup(Alignment.LEADING)
                        .addComponent(visitorNumberField, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE)
                        .addComponent(salutationValueLabel)
                        .addComponent(nameValueLabel)))
        );
        gl_visitorDetailsInner.setVerticalGroup(
            gl_visitorDetailsInner.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, gl_visitorDetailsInner.createSequentialGroup()
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(gl_visitorDetailsInner.createParallelGroup(Alignment.BASELINE)
                        .addComponent(visitorNumberLabel)
                        .addComponent(visitorNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(gl_visitorDetailsInner.createParallelGroup(Alignment.BASELINE)
                        .addComponent(salutationLabel)
                        .addComponent(salutationValueLabel))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(gl_visitorDetailsInner.createParallelGroup(Alignment.BASELINE)
                        .addComponent(nameLabel)
                        .addComponent(nameValueLabel))
                    .addContainerGap())
        );
        visitorContainer.add(visitorDetailsInner);

        firstNameLabel.setText("Vorname:");

        // Icons are loaded from the classpath; getResource returns null for a missing file, which
        // the ImageIcon constructor does not accept, so the image files must be present.
        visitorAddButton.setIcon(new ImageIcon(getClass().getResource("/16_16/add2_16.png"))); // NOI18N
        visitorAddButton.addActionListener(new VisitorAddForwarder(this));

        visitorSelectButton.setIcon(new ImageIcon(getClass().getResource("/16_16/hinz2_16.png"))); // NOI18N
        visitorSelectButton.setToolTipText("");
        visitorSelectButton.addActionListener(new VisitorSelectForwarder(this));

        GroupLayout gl_visitorButtonPanel = new GroupLayout(visitorButtonPanel);
        visitorButtonPanel.setLayout(gl_visitorButtonPanel);
        gl_visitorButtonPanel.setHorizontalGroup(
            gl_visitorButtonPanel.createParallelGroup(Alignment.LEADING)
                .addGroup(gl_visitorButtonPanel.createSequentialGroup()
                    .addComponent(visitorSelectButton, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(visitorAddButton, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE))
        );
        gl_visitorButtonPanel.setVerticalGroup(
            gl_visitorButtonPanel.createParallelGroup(Alignment.LEADING)
                .addComponent(visitorSelectButton)
                .addComponent(visitorAddButton)
        );

        firstNameValueLabel.setFont(new Font("Tahoma", Font.BOLD, 13)); // NOI18N
        firstNameValueLabel.setText("jLabel13");

        birthdateLabel.setText("Geburtsdatum:");

        birthdateValueLabel.setText("jLabel22");

        GroupLayout gl_visitorDetailsPanel = new GroupLayout(visitorDetailsPanel);
        visitorDetailsPanel.setLayout(gl_visitorDetailsPanel);
        gl_visitorDetailsPanel.setHorizontalGroup(
            gl_visitorDetailsPanel.createParallelGroup(Alignment.LEADING)
                .addGroup(gl_visitorDetailsPanel.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(gl_visitorDetailsPanel.createParallelGroup(Alignment.LEADING)
                        .addComponent(visitorButtonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGroup(gl_visitorDetailsPanel.createSequentialGroup()
                            .addGroup(gl_visitorDetailsPanel.createParallelGroup(Alignment.TRAILING)
                                .addComponent(birthdateLabel)
                                .addComponent(firstNameLabel))
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addGroup(gl_visitorDetailsPanel.createParallelGroup(Alignment.LEADING)
                                .addComponent(firstNameValueLabel)
                                .addComponent(birthdateValueLabel))))
                    .addContainerGap(149, Short.MAX_VALUE))
        );
        gl_visitorDetailsPanel.setVerticalGroup(
            gl_visitorDetailsPanel.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, gl_visitorDetailsPanel.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(visitorButtonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(gl_visitorDetailsPanel.createParallelGroup(Alignment.BASELINE)
                        .addComponent(birthdateLabel)
                        .addComponent(birthdateValueLabel))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(gl_visitorDetailsPanel.createParallelGroup(Alignment.BASELINE)
                        .addComponent(firstNameLabel)
                        .addComponent(firstNameValueLabel))
                    .addContainerGap())
        );
        visitorContainer.add(visitorDetailsPanel);

        GroupLayout gl_visitorBox = new GroupLayout(visitorBox);
        visitorBox.setLayout(gl_visitorBox);
        gl_visitorBox.setHorizontalGroup(
            gl_visitorBox.createParallelGroup(Alignment.LEADING)
                .addComponent(visitorContainer, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // The visitor box is fixed at 97 pixels high, like the employee box.
        gl_visitorBox.setVerticalGroup(
            gl_visitorBox.createParallelGroup(Alignment.LEADING)
                .addComponent(visitorContainer, GroupLayout.PREFERRED_SIZE, 97, GroupLayout.PREFERRED_SIZE)
        );

        masterDataPanel.setBorder(BorderFactory.createTitledBorder("Stammdaten"));

        numberLabel.setText("Nummer:");

        dateLabel.setText("Datum:");

        visitDateField.setText("jTextField18");

        visitNumberField.setText("jTextField17");

        GroupLayout gl_masterDataPanel = new GroupLayout(masterDataPanel);
        masterDataPanel.setLayout(gl_masterDataPanel);
        gl_masterDataPanel.setHorizontalGroup(
            gl_masterDataPanel.createParallelGroup(Alignment.LEADING)
                .addGroup(gl_masterDataPanel.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(numberLabel)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(visitNumberField, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE)
                    .addGap(18, 18, 18)
                    .addComponent(dateLabel)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(visitDateField, GroupLayout.PREFERRED_SIZE, 104, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        gl_masterDataPanel.setVerticalGroup(
            gl_masterDataPanel.createParallelGroup(Alignment.LEADING)
                .addGroup(gl_masterDataPanel.createSequentialGroup()
                    .addGap(16, 16, 16)
                    .addGroup(gl_masterDataPanel.createParallelGroup(Alignment.BASELINE)
                        .addComponent(numberLabel)
                        .addComponent(visitNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(dateLabel)
                        .addComponent(visitDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Planned start and planned duration sit side by side in a one-row grid.
        timePanel.setLayout(new GridLayout(1, 3));

        startPanel.setBorder(BorderFactory.createTitledBorder("Geplanter Beginn"));

        // setVisitDateFields, called in applyLabels, replaces the day, year, hour and minute texts
        // set here.
        startDayField.setText("21");

        startDateLabel.setText("Datum:");

        // Shows up to 14 rows without scrolling; fillComboMitMonaten in applyLabels replaces the
        // items set here.
        monthCombo.setMaximumRowCount(14);
        monthCombo.setModel(new DefaultComboBoxModel<String>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        startYearField.setText("2010");
        startYearField.setMinimumSize(new Dimension(50, 22));
        startYearField.setPreferredSize(new Dimension(50, 22));

        startTimeLabel.setText("Uhrzeit:");

        startHourField.setText("13");

        startMinuteField.setText("00");
        startMinuteField.setMinimumSize(new Dimension(29, 22));
        startMinuteField.setPreferredSize(new Dimension(29, 22));

        weekdayLabel.setText("jLabel23");

        GroupLayout gl_startPanel = new GroupLayout(startPanel);
        startPanel.setLayout(gl_startPanel);
        gl_startPanel.setHorizontalGroup(
            gl_startPanel.createParallelGroup(Alignment.LEADING)
                .addGroup(gl_startPanel.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(gl_startPanel.createParallelGroup(Alignment.TRAILING)
                        .addComponent(startTimeLabel)
                        .addComponent(startDateLabel))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(gl_startPanel.createParallelGroup(Alignment.TRAILING, false)
                        .addComponent(startHourField, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 29, Short.MAX_VALUE)
                        .addComponent(startDayField, Alignment.LEADING))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(gl_startPanel.createParallelGroup(Alignment.LEADING)
                        .addGroup(gl_startPanel.createSequentialGroup()
                            .addComponent(monthCombo, 0, 132, Short.MAX_VALUE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(startYearField, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE))
                        .addGroup(gl_startPanel.createSequentialGroup()
                            .addComponent(startMinuteField, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(weekdayLabel)))
                    .addContainerGap())
        );
        gl_startPanel.setVerticalGroup(
            gl_startPanel.createParallelGroup(Alignment.LEADING)
                .addGroup(gl_startPanel.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(gl_startPanel.createParallelGroup(Alignment.BASELINE)
                        .addComponent(startDateLabel)
                        .addComponent(startDayField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(monthCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(startYearField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(gl_startPanel.createParallelGroup(Alignment.BASELINE)
                        .addComponent(startHourField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(startTimeLabel)
                        .addComponent(startMinuteField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(weekdayLabel))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        timePanel.add(startPanel);

        durationPanel.setBorder(BorderFactory.createTitledBorder("Geplante Dauer"));

        hoursLabel.setText("Stunden");

        minutesLabel.setText("Minuten");

        // applyLabels replaces both duration texts with the remembered duration or the 15-minute
        // default.
        durationHoursField.setText("13");

        durationMinutesField.setText("00");

        GroupLayout gl_durationPanel = new GroupLayout(durationPanel);
        durationPanel.setLayout(gl_durationPanel);
        gl_durationPanel.setHorizontalGroup(
            gl_durationPanel.createParallelGroup(Alignment.LEADING)
                .addGroup(gl_durationPanel.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(gl_durationPanel.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(durationHoursField, GroupLayout.DEFAULT_SIZE, 28, Short.MAX_VALUE)
                        .addComponent(durationMinutesField))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(gl_durationPanel.createParallelGroup(Alignment.LEADING)
                        .addComponent(hoursLabel)
                        .addComponent(minutesLabel))
                    .addContainerGap(214, Short.MAX_VALUE))
        );
        gl_durationPanel.setVerticalGroup(
            gl_durationPanel.createParallelGroup(Alignment.LEADING)
                .addGroup(gl_durationPanel.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(gl_durationPanel.createParallelGroup(Alignment.BASELINE)
                        .addComponent(durationHoursField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(hoursLabel))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(gl_durationPanel.createParallelGroup(Alignment.BASELINE)
                        .addComponent(durationMinutesField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(minutesLabel))
                    .addContainerGap(19, Short.MAX_VALUE))
        );
        timePanel.add(durationPanel);

        employeeBox.setBorder(BorderFactory.createTitledBorder("Mitarbeiter"));

        employeeContainer.setLayout(new GridLayout(1, 2));

        employeeSalutationLabel.setText("Anrede:");

        employeeNumberLabel.setText("Nummer:");

        // Read-only like the visitor number; setEmployeeFields fills it.
        employeeNumberField.setEditable(false);
        employeeNumberField.setText("jTextField6");

        employeeSalutationValueLabel.setText("jLabel16");

        employeeNameLabel.setText("Name:");

        employeeNameValueLabel.setText("jLabel19");

        GroupLayout gl_employeePanel = new GroupLayout(employeePanel);
        employeePanel.setLayout(gl_employeePanel);
        gl_employeePanel.setHorizontalGroup(
            gl_employeePanel.createParallelGroup(Alignment.LEADING)
                .addGroup(gl_employeePanel.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(gl_employeePanel.createParallelGroup(Alignment.TRAILING)
                        .addComponent(employeeNameLabel)
                        .addComponent(employeeSalutationLabel)
                        .addComponent(employeeNumberLabel))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(gl_employeePanel.createParallelGroup(Alignment.LEADING)
                        .addComponent(employeeNumberField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                        .addGroup(gl_employeePanel.createSequentialGroup()
                            .addGroup(gl_employeePanel.createParallelGroup(Alignment.LEADING)
                                .addComponent(employeeSalutationValueLabel)
                                .addComponent(employeeNameValueLabel))
                            .addGap(0, 0, Short.MAX_VALUE)))
                    .addContainerGap())
        );
        gl_employeePanel.setVerticalGroup(
            gl_employeePanel.createParallelGroup(Alignment.LEADING)
                .addGroup(gl_employeePanel.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(gl_employeePanel.createParallelGroup(Alignment.BASELINE)
                        .addComponent(employeeNumberLabel)
                        .addComponent(employeeNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(gl_employeePanel.createParallelGroup(Alignment.BASELINE)
                        .addComponent(employeeSalutationLabel)
                        .addComponent(employeeSalutationValueLabel))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(gl_employeePanel.createParallelGroup(Alignment.BASELINE)
                        .addComponent(employeeNameLabel)
                        .addComponent(employeeNameValueLabel))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        employeeContainer.add(employeePanel);

        employeeFirstNameLabel.setText("Vorname:");

        employeeSelectButton.setIcon(new ImageIcon(getClass().getResource("/16_16/hinz2_16.png"))); // NOI18N
        employeeSelectButton.setToolTipText("");
        employeeSelectButton.addActionListener(new EmployeeSelectForwarder(this));

        GroupLayout gl_employeeButtonPanel = new GroupLayout(employeeButtonPanel);
        employeeButtonPanel.setLayout(gl_employeeButtonPanel);
        gl_employeeButtonPanel.setHorizontalGroup(
            gl_employeeButtonPanel.createParallelGroup(Alignment.LEADING)
                .addGroup(gl_employeeButtonPanel.createSequentialGroup()
                    .addComponent(employeeSelectButton, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                    .addGap(36, 36, 36))
        );
        gl_employeeButtonPanel.setVerticalGroup(
            gl_employeeButtonPanel.createParallelGroup(Alignment.LEADING)
                .addComponent(employeeSelectButton)
        );

        employeeFirstNameValueLabel.setText("jLabel21");

        GroupLayout gl_employeeButtonContainer = new GroupLayout(employeeButtonContainer);
        employeeButtonContainer.setLayout(gl_employeeButtonContainer);
        gl_employeeButtonContainer.setHorizontalGroup(
            gl_employeeButtonContainer.createParallelGroup(Alignment.LEADING)
                .addGroup(gl_employeeButtonContainer.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(gl_employeeButtonContainer.createParallelGroup(Alignment.LEADING)
                        .addComponent(employeeButtonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGroup(gl_employeeButtonContainer.createSequentialGroup()
                            .addComponent(employeeFirstNameLabel)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(employeeFirstNameValueLabel)))
                    .addContainerGap(183, Short.MAX_VALUE))
        );
        gl_employeeButtonContainer.setVerticalGroup(
            gl_employeeButtonContainer.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, gl_employeeButtonContainer.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(employeeButtonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED, 30, Short.MAX_VALUE)
                    .addGroup(gl_employeeButtonContainer.createParallelGroup(Alignment.BASELINE)
                        .addComponent(employeeFirstNameLabel)
                        .addComponent(employeeFirstNameValueLabel))
                    .addContainerGap())
        );
        employeeContainer.add(employeeButtonContainer);

        GroupLayout gl_employeeBox = new GroupLayout(employeeBox);
        employeeBox.setLayout(gl_employeeBox);
        gl_employeeBox.setHorizontalGroup(
            gl_employeeBox.createParallelGroup(Alignment.LEADING)
                .addComponent(employeeContainer, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        gl_employeeBox.setVerticalGroup(
            gl_employeeBox.createParallelGroup(Alignment.LEADING)
                .addComponent(employeeContainer, GroupLayout.PREFERRED_SIZE, 97, GroupLayout.PREFERRED_SIZE)
        );

        timesContainerPanel.setLayout(new GridLayout(1, 3));

        statusPanel.setBorder(BorderFactory.createTitledBorder("Status"));

        statusGroup.add(statusBegonnenButton);
        // Begun is the initial status, so a new visit starts as begun with only the arrival fields
        // enabled.
        statusBegonnenButton.setSelected(true);
        statusBegonnenButton.setText("Besuch ist begonnen");
        // Besides this ActionListener, initListeners registers the button with TmListeners under
        // id 3.
        statusBegonnenButton.addActionListener(new StatusStartedListener(this));

        statusGroup.add(statusBeendetButton);
        statusBeendetButton.setText("Besuch ist beendet");
        statusBeendetButton.addActionListener(new StatusFinishedForwarder(this));

        statusGroup.add(statusReserviertButton);
        // Reserved has no ActionListener of its own; only its id 3 registration in initListeners
        // reacts to it.
        statusReserviertButton.setText("Reserviert");

        GroupLayout gl_statusPanel = new GroupLayout(statusPanel);
        statusPanel.setLayout(gl_statusPanel);
        gl_statusPanel.setHorizontalGroup(
            gl_statusPanel.createParallelGroup(Alignment.LEADING)
                .addGroup(gl_statusPanel.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(gl_statusPanel.createParallelGroup(Alignment.LEADING)
                        .addComponent(statusBegonnenButton)
                        .addComponent(statusBeendetButton)
                        .addComponent(statusReserviertButton))
                    .addContainerGap(153, Short.MAX_VALUE))
        );
        gl_statusPanel.setVerticalGroup(
            gl_statusPanel.createParallelGroup(Alignment.LEADING)
                .addGroup(gl_statusPanel.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(statusBegonnenButton)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(statusBeendetButton)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(statusReserviertButton)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        timesContainerPanel.add(statusPanel);

        visitTimesPanel.setBorder(BorderFactory.createTitledBorder("Besuchszeiten"));

        arrivalLabel.setText("Ankunftszeit:");

        departureLabel.setText("Verlassen:");

        arrivalHourField.setText("jTextField7");

        arrivalColonLabel.setText(":");

        arrivalMinuteField.setText("jTextField8");

        departureColonLabel.setText(":");

        GroupLayout gl_visitTimesPanel = new GroupLayout(visitTimesPanel);
        visitTimesPanel.setLayout(gl_visitTimesPanel);
        gl_visitTimesPanel.setHorizontalGroup(
            gl_visitTimesPanel.createParallelGroup(Alignment.LEADING)
                .addGroup(gl_visitTimesPanel.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(gl_visitTimesPanel.createParallelGroup(Alignment.TRAILING)
                        .addComponent(departureLabel)
                        .addComponent(arrivalLabel))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(gl_visitTimesPanel.createParallelGroup(Alignment.LEADING)
                        .addGroup(gl_visitTimesPanel.createSequentialGroup()
                            .addComponent(arrivalHourField, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(arrivalColonLabel)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(arrivalMinuteField, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE))
                        .addGroup(gl_visitTimesPanel.createSequentialGroup()
                            .addComponent(departureHourField, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(departureColonLabel)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(departureMinuteField, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap(122, Short.MAX_VALUE))
        );
        gl_visitTimesPanel.setVerticalGroup(
            gl_visitTimesPanel.createParallelGroup(Alignment.LEADING)
                .addGroup(gl_visitTimesPanel.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(gl_visitTimesPanel.createParallelGroup(Alignment.BASELINE)
                        .addComponent(arrivalLabel)
                        .addComponent(arrivalHourField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(arrivalColonLabel)
                        .addComponent(arrivalMinuteField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(gl_visitTimesPanel.createParallelGroup(Alignment.LEADING)
                        .addGroup(gl_visitTimesPanel.createParallelGroup(Alignment.BASELINE)
                            .addComponent(departureHourField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(departureColonLabel)
                            .addComponent(departureMinuteField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addComponent(departureLabel))
                    .addContainerGap(44, Short.MAX_VALUE))
        );
        timesContainerPanel.add(visitTimesPanel);

        GroupLayout gl_visitTimesContainer = new GroupLayout(visitTimesContainer);
        visitTimesContainer.setLayout(gl_visitTimesContainer);
        gl_visitTimesContainer.setHorizontalGroup(
            gl_visitTimesContainer.createParallelGroup(Alignment.LEADING)
                .addGroup(gl_visitTimesContainer.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(timesContainerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addContainerGap())
        );
        gl_visitTimesContainer.setVerticalGroup(
            gl_visitTimesContainer.createParallelGroup(Alignment.LEADING)
                .addComponent(timesContainerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        purposePanel.setBorder(BorderFactory.createTitledBorder(""));
        purposePanel.setLayout(new GridLayout(1, 2));

        purposeLabel.setText("Terminzweck:");

        approverLabel.setText("Genehmigt von:");

        // Editable, so a new purpose can be typed; writeToZeile stores such text into table 912.
        purposeCombo.setEditable(true);
        purposeCombo.setModel(new DefaultComboBoxModel<String>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        // The approver combo is not editable, so only the empty entry or a name built from table
        // 1100 can be chosen.
        approverCombo.setModel(new DefaultComboBoxModel<String>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        approverSelectButton.setIcon(new ImageIcon(getClass().getResource("/16_16/hinz2_16.png"))); // NOI18N
        approverSelectButton.addActionListener(new ApproverSelectForwarder(this));

        GroupLayout gl_approverPanel = new GroupLayout(approverPanel);
        approverPanel.setLayout(gl_approverPanel);
        gl_approverPanel.setHorizontalGroup(
            gl_approverPanel.createParallelGroup(Alignment.LEADING)
                .addGroup(gl_approverPanel.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(gl_approverPanel.createParallelGroup(Alignment.TRAILING)
                        .addComponent(approverLabel)
                        .addComponent(purposeLabel))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(gl_approverPanel.createParallelGroup(Alignment.LEADING)
                        .addGroup(gl_approverPanel.createSequentialGroup()
                            .addComponent(approverCombo, 0, 155, Short.MAX_VALUE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(approverSelectButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                        .addComponent(purposeCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addContainerGap())
        );
        gl_approverPanel.setVerticalGroup(
            gl_approverPanel.createParallelGroup(Alignment.LEADING)
                .addGroup(gl_approverPanel.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(gl_approverPanel.createParallelGroup(Alignment.BASELINE)
                        .addComponent(purposeLabel)
                        .addComponent(purposeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(gl_approverPanel.createParallelGroup(Alignment.BASELINE)
                        .addComponent(approverLabel)
                        .addComponent(approverCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(approverSelectButton))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        purposePanel.add(approverPanel);

        badgeNumberLabel.setText("Ausweisnummer:");

        entryPriceLabel.setText("Eintrittspreis:");

        badgeNumberField.setText("jTextField9");

        entryPriceField.setText("jTextField15");

        currencyLabel.setText("EUR");

        GroupLayout gl_badgePanel = new GroupLayout(badgePanel);
        badgePanel.setLayout(gl_badgePanel);
        gl_badgePanel.setHorizontalGroup(
            gl_badgePanel.createParallelGroup(Alignment.LEADING)
                .addGroup(gl_badgePanel.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(gl_badgePanel.createParallelGroup(Alignment.TRAILING)
                        .addComponent(entryPriceLabel)
                        .addComponent(badgeNumberLabel))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(gl_badgePanel.createParallelGroup(Alignment.LEADING)
                        .addComponent(badgeNumberField)
                        .addGroup(gl_badgePanel.createSequentialGroup()
                            .addComponent(entryPriceField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(currencyLabel)
                            .addGap(0, 62, Short.MAX_VALUE)))
                    .addContainerGap())
        );
        gl_badgePanel.setVerticalGroup(
            gl_badgePanel.createParallelGroup(Alignment.LEADING)
                .addGroup(gl_badgePanel.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(gl_badgePanel.createParallelGroup(Alignment.BASELINE)
                        .addComponent(badgeNumberLabel)
                        .addComponent(badgeNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(gl_badgePanel.createParallelGroup(Alignment.BASELINE)
                        .addComponent(entryPriceLabel)
                        .addComponent(entryPriceField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(currencyLabel))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        purposePanel.add(badgePanel);

        GroupLayout gl_generalPanel = new GroupLayout(generalPanel);
        generalPanel.setLayout(gl_generalPanel);
        gl_generalPanel.setHorizontalGroup(
            gl_generalPanel.createParallelGroup(Alignment.LEADING)
                .addComponent(visitTimesContainer, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(gl_generalPanel.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(gl_generalPanel.createParallelGroup(Alignment.LEADING)
                        .addComponent(purposePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(timePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(masterDataPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(visitorBox, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(employeeBox, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addContainerGap())
        );
        gl_generalPanel.setVerticalGroup(
            gl_generalPanel.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, gl_generalPanel.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(masterDataPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(visitorBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(employeeBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(timePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(visitTimesContainer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(purposePanel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The general tab gets index 0 and the note tab added below index 1; applyLabels and
        // updateNotesTabColor address them by these indexes.
        tabbedPane.addTab("Allgemein", generalPanel);

        // The note wraps at word boundaries and uses the text field font.
        noteArea.setColumns(20);
        noteArea.setFont(UIManager.getFont("TextField.font"));
        noteArea.setLineWrap(true);
        noteArea.setRows(5);
        noteArea.setWrapStyleWord(true);
        noteScrollPane.setViewportView(noteArea);

        GroupLayout gl_notePanel = new GroupLayout(notePanel);
        notePanel.setLayout(gl_notePanel);
        gl_notePanel.setHorizontalGroup(
            gl_notePanel.createParallelGroup(Alignment.LEADING)
                .addGroup(gl_notePanel.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(noteScrollPane, GroupLayout.DEFAULT_SIZE, 637, Short.MAX_VALUE)
                    .addContainerGap())
        );
        gl_notePanel.setVerticalGroup(
            gl_notePanel.createParallelGroup(Alignment.LEADING)
                .addGroup(gl_notePanel.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(noteScrollPane, GroupLayout.DEFAULT_SIZE, 686, Short.MAX_VALUE)
                    .addContainerGap())
        );
        tabbedPane.addTab("Interne Notiz", notePanel);

        cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new CancelForwarder(this));

        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        saveButton.addActionListener(new SaveForwarder(this));

        // The tabs fill the top, with save and then cancel right-aligned below them.
        GroupLayout gl_content = new GroupLayout(getContentPane());
        getContentPane().setLayout(gl_content);
        gl_content.setHorizontalGroup(
            gl_content.createParallelGroup(Alignment.LEADING)
                .addComponent(tabbedPane)
                .addGroup(Alignment.TRAILING, gl_content.createSequentialGroup()
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(saveButton)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(cancelButton)
                    .addContainerGap())
        );
        gl_content.setVerticalGroup(
            gl_content.createParallelGroup(Alignment.LEADING)
                .addGroup(gl_content.createSequentialGroup()
                    .addComponent(tabbedPane)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(gl_content.createParallelGroup(Alignment.BASELINE)
                        .addComponent(cancelButton)
                        .addComponent(saveButton))
                    .addContainerGap())
        );
        // pack() fixes the dialog size that the constructor uses for centering.
        pack();
    }

    private javax.swing.JLabel approverLabel;
    /**
     * Package-private like departureMinuteField and departureHourField, while the other components
     * are private.
     */
    javax.swing.JComboBox approverCombo;
    private javax.swing.JPanel approverPanel;
    private javax.swing.JTextField arrivalMinuteField;
    private javax.swing.JTextField arrivalHourField;
    private javax.swing.JLabel arrivalColonLabel;
    private javax.swing.JLabel arrivalLabel;
    private javax.swing.JLabel badgeNumberLabel;
    private javax.swing.JPanel badgePanel;
    private javax.swing.JTextField badgeNumberField;
    private javax.swing.JLabel currencyLabel;
    private javax.swing.JButton approverSelectButton;
    javax.swing.JTextField departureMinuteField;
    javax.swing.JTextField departureHourField;
    private javax.swing.JLabel departureColonLabel;
    private javax.swing.JLabel departureLabel;
    private javax.swing.JButton saveButton;
    private javax.swing.JLabel minutesLabel;
    private javax.swing.JLabel hoursLabel;
    private javax.swing.JButton cancelButton;
    private javax.swing.JPanel employeePanel;
    private javax.swing.JLabel employeeSalutationLabel;
    private javax.swing.JLabel employeeNumberLabel;
    private javax.swing.JTextField employeeNumberField;
    private javax.swing.JLabel employeeSalutationValueLabel;
    private javax.swing.JLabel employeeNameLabel;
    private javax.swing.JLabel employeeNameValueLabel;
    private javax.swing.JLabel salutationLabel;
    private javax.swing.JLabel salutationValueLabel;
    private javax.swing.JPanel durationPanel;
    private javax.swing.JTextField durationMinutesField;
    private javax.swing.JTextField durationHoursField;
    private javax.swing.JPanel generalPanel;
    private javax.swing.JTextField entryPriceField;
    private javax.swing.JLabel entryPriceLabel;
    private javax.swing.JLabel employeeFirstNameLabel;
    private javax.swing.JButton employeeSelectButton;
    private javax.swing.JPanel employeeButtonPanel;
    private javax.swing.JLabel employeeFirstNameValueLabel;
    private javax.swing.JPanel employeeButtonContainer;
    private javax.swing.JPanel employeeBox;
    private javax.swing.JPanel employeeContainer;
    private javax.swing.JLabel firstNameValueLabel;
    private javax.swing.JLabel firstNameLabel;
    private javax.swing.JLabel nameValueLabel;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JButton visitorSelectButton;
    private javax.swing.JButton visitorAddButton;
    private javax.swing.JPanel visitorButtonPanel;
    private javax.swing.JPanel visitorDetailsPanel;
    private javax.swing.JPanel visitorDetailsInner;
    private javax.swing.JLabel birthdateValueLabel;
    private javax.swing.JLabel birthdateLabel;
    private javax.swing.JPanel visitorBox;
    private javax.swing.JTextField visitorNumberField;
    private javax.swing.JPanel visitTimesPanel;
    private javax.swing.JLabel visitorNumberLabel;
    private javax.swing.JPanel visitorContainer;
    private javax.swing.JLabel weekdayLabel;
    private javax.swing.JTextField startYearField;
    private javax.swing.JPanel timePanel;
    private javax.swing.JTextField startMinuteField;
    /**
     * Raw JComboBox whose selected index is the month number used by readStartDate and
     * setVisitDateFields.
     */
    private javax.swing.JComboBox monthCombo;
    private javax.swing.JTextField startHourField;
    private javax.swing.JLabel startTimeLabel;
    private javax.swing.JLabel startDateLabel;
    private javax.swing.JTextField startDayField;
    private javax.swing.JPanel startPanel;
    private javax.swing.JPanel masterDataPanel;
    private javax.swing.JTextField visitNumberField;
    private javax.swing.JTextField visitDateField;
    private javax.swing.JLabel numberLabel;
    private javax.swing.JLabel dateLabel;
    private javax.swing.JPanel notePanel;
    private javax.swing.JScrollPane noteScrollPane;
    private javax.swing.JTextArea noteArea;
    private javax.swing.JPanel statusPanel;
    private javax.swing.JRadioButton statusReserviertButton;
    private javax.swing.JRadioButton statusBeendetButton;
    private javax.swing.JRadioButton statusBegonnenButton;
    /**
     * Holds the three status buttons; selecting one deselects the others.
     */
    private javax.swing.ButtonGroup statusGroup;
    private javax.swing.JComboBox purposeCombo;
    private javax.swing.JPanel purposePanel;
    private javax.swing.JLabel purposeLabel;
    private javax.swing.JTabbedPane tabbedPane;
    private javax.swing.JPanel timesContainerPanel;
    private javax.swing.JPanel visitTimesContainer;
}
