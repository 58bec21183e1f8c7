/*
 * Builds a Swing panel that lists visit rows from databox table 1111 beside a column of filter
 * controls: a search term, a "today" check box, three status radios, category, type and role
 * combos, and visitor and organisation selections. refresh runs applyFilters, which walks every
 * row of table 1111 and collects the ids of rows that pass all active filters. It hands those ids
 * to the shared PanelEinstellungListe_Filter_BenDef as its one condition, then redraws the table
 * and the row counter. The initialized flag keeps refresh idle until the constructor has built the
 * filter config and table model. Static handlers take the panel as argument and open print, PDF,
 * export and selection dialogs.
 */
package sysadex.actions;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import sysadex.billing.edit.OrganisationDetailPanel;
import sysadex.besucher.einstellung.BesucherDetailPanel;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZahl;

/**
 * Implements InterfaceWaitCursor with setCursorWait and setCursorDefault, which switch both this
 * panel and the controller. Implements TmListenersInterface with isFormInitialisiert, which
 * reports the initialized flag, and feldeGeaendert, which turns change code 0 into a refresh. The
 * class is final, so the static handlers below are the only place where button behaviour is added
 * to this panel.
 */
public final class BesucherJournalPanel extends JPanel implements InterfaceWaitCursor,
TmListenersInterface {
    
    /**
     * Holds the three status radios, so the user can select at most one of them. applyFilters
     * depends on this because its status test is an if/else chain that checks started first, then
     * ended, then reserved.
     */
    private ButtonGroup statusGroup = new ButtonGroup();
    
    private ButtonGroup spareGroup = new ButtonGroup();

    private ButtonGroup spareGroup2 = new ButtonGroup();

    private JScrollPane tableScrollPane;
    /**
     * Package-visible. The print, PDF and export handlers pass this table straight to
     * DialogPrintPdf and TmExportTabelle, so those dialogs read its current rows, which are the
     * filtered ones.
     */
    JTable table;
    private JPanel toolbarPanel;
    private JButton pdfButton;
    private JButton exportButton;
    private JButton printButton;
    private JButton deleteButton;
    private JButton editButton;
    private JButton columnsButton;
    private JButton newVisitButton;
    /**
     * Shows the visible row count in square brackets. It is rewritten after the first model setup
     * and after each refresh that finds a table model.
     */
    private JLabel countLabel;
    private JButton refreshButton;
    private JPanel statusPanel;
    /**
     * Package-visible like the other filter controls below. filterClearButtonActionPerformed
     * writes these controls directly through its panel argument, and applyFilters reads their
     * state on each pass.
     */
    JRadioButton startedRadio;
    private JRadioButton endedRadio;
    private JRadioButton reservedRadio;
    private JPanel filterTermPanel;
    private JLabel filterTermLabel;
    /**
     * Free-text search term. applyFilters trims it and compares it case-insensitively against a
     * joined string of many row columns; an empty or blank term switches the search off.
     */
    JTextField filterTermField;
    /**
     * Selected by default in initGUI and again by the filter-clear handler, so the date
     * restriction on column 6 is active unless the user turns it off.
     */
    JCheckBox todayCheckBox;
    private JPanel organisationPanel;
    private JButton organisationSelectButton;
    private JButton organisationClearButton;
    private JLabel designationLabel;
    /**
     * Disabled, display-only field for the chosen organisation. Only
     * organisationClearButtonActionPerformed, filterClearButtonActionPerformed and the constructor
     * write it here, and each of them sets it to empty text.
     */
    JTextField designationField;
    private JPanel profilePanel;
    private JLabel categoryLabel;
    private JLabel typeLabel;
    private JLabel roleLabel;
    /**
     * The three profile combos are filled from databox tables 923, 924 and 925 in
     * initGUI2_initStrings. Their selected values are read through TmUtils.getComboValue and
     * compared with profile columns 14, 15 and 16.
     */
    JComboBox categoryCombo;
    JComboBox typeCombo;
    JComboBox roleCombo;
    private JButton categorySelectButton;
    private JButton typeSelectButton;
    private JButton roleSelectButton;
    private JPanel visitorPanel;
    private JButton visitorSelectButton;
    private JButton visitorClearButton;
    private JLabel salutationLabel;
    private JLabel nameLabel;
    private JLabel firstNameLabel;
    /**
     * Disabled, display-only fields for the chosen visitor. The clear handlers empty them whenever
     * they reset filterVisitId to -1.
     */
    JTextField salutationField;
    JTextField nameField;
    JTextField firstNameField;
    private JButton filterClearButton;

    /**
     * Static, so every instance shares it. Each construction overwrites it with the localized text
     * from initGUI2_initStrings, and the value set by the most recent instance is the one that
     * stays.
     */
    public static String title;

    /**
     * Protected and set first in the constructor. initGUI does not use it, but
     * initGUI2_initStrings, applyFilters and every handler call through it for texts, data tables
     * and cursor changes.
     */
    protected Controller controller;

    /**
     * Gate for refresh: while false, refresh returns at once. It stays false until the constructor
     * has built filterPanelConfig and tableModel, and filterClearButtonActionPerformed lowers it
     * briefly to batch its resets.
     */
    boolean initialized = false;

    /**
     * Receives the id list that applyFilters builds. It must exist before applyFilters runs,
     * because applyFilters calls removeAllBedingungen on it without a null check.
     */
    private PanelEinstellungListe_Filter_BenDef filterPanelConfig;

    /**
     * Null until TmTabelle.setTabMod returns in the constructor. refresh checks for null and skips
     * the table redraw when it is still unset.
     */
    TabellenModell tableModel = null;

    /**
     * -1 means no visitor restriction. Any other value is turned into decimal text and compared
     * with column 14 of each visit row, so 42 must match the text "42" exactly.
     */
    int filterVisitId = -1;
    /**
     * -1 means no organisation restriction. Any other value is compared as decimal text with
     * column 22 of the visitor's profile row in table 1120, so an id of 7 does not match a stored
     * "07".
     */
    int filterProfilId = -1;

    /**
     * The steps must run in order. Widgets are built, texts and combos are loaded, the filters are
     * applied once to seed filterPanelConfig, the table model is created on that config, listeners
     * are attached, and only then is initialized raised and a full refresh run.
     */
    public BesucherJournalPanel(Controller controller) {

        this.controller = controller;
        // initGUI must run before initGUI2_initStrings, because the second method writes texts and
        // borders into the widgets that the first one creates.
        initGUI();
        initGUI2_initStrings();

        // Filterschalter leeren
        filterVisitId = -1;
        // Resets both id filters and overwrites the texts that initGUI put into the four disabled
        // fields. As a result no visitor or organisation appears selected while both ids are -1.
        filterProfilId = -1;
        salutationField.setText("");
        nameField.setText("");
        firstNameField.setText("");
        designationField.setText("");

        // Local aliases of the fields. The wiring calls below receive the same table and buttons
        // as the fields, so any change to the fields also applies here.
        JTable tabelle = table;
        JButton buttonNeu = newVisitButton;
        // Sets again the tooltip texts that initGUI2_initStrings already set from the same keys.
        // The strings are also kept in locals, because setBE_und_DoppelClick takes them as
        // arguments.
        String strToolTipp_neu = controller.s("anlegen");
        buttonNeu.setToolTipText(strToolTipp_neu);
        String strToolTipp_del = controller.s("loeschen");
        deleteButton.setToolTipText(strToolTipp_del);
        String strToolTipp_edit = controller.s("aendern");
        editButton.setToolTipText(strToolTipp_edit);
        String strToolTipp_photo = controller.s("tabelleneinstellungen");
        columnsButton.setToolTipText(strToolTipp_photo);
        JLabel labelZaehler = countLabel;

        // Must be created before applyFilters is called on the next line, because applyFilters
        // writes its id list into this object.
        filterPanelConfig = new PanelEinstellungListe_Filter_BenDef(controller);

        // Runs before setTabMod, so the first table model is created on a filter config that
        // already holds the id list for the default filters. These defaults are "today" checked
        // and the started status selected.
        applyFilters();

        // Builds the table model for databox table 1111 on the filter config and keeps the
        // returned model for refresh. Until this returns, refresh skips the table redraw.
        tableModel = TmTabelle.setTabMod(controller, 1111, 0, tabelle, filterPanelConfig);
        // neuen Besuch anlegen
        buttonNeu.addActionListener(new AddVisitorAction(this));
        // Löschen
        deleteButton.addActionListener(new ObjectDeleteListener(this, tabelle));
        // Ändern der Daten (Edit-Button)
        editButton.addActionListener(new SelectedRowOpener(this, tabelle));
        // Menü für Feldauswahl anzeigen
        TmTabelle.initEinstPopup(controller, columnsButton, 1111, 0, tableModel, tabelle);
        // Doppelklick und Buttons
        TmTabelle.setBE_und_DoppelClick(
                tabelle,
                TmTabelle.initEinstPopup(controller, null, 1111, 0, tableModel, tabelle),
                buttonNeu,
                strToolTipp_neu,
                deleteButton,
                strToolTipp_del,
                editButton,
                strToolTipp_edit,
                columnsButton,
                strToolTipp_photo);

        // countLabel was assigned in initGUI, so this check passes here. The counter shows the row
        // count as formatted by TmZahl.getZahlToString, enclosed in square brackets.
        if (labelZaehler != null)
            labelZaehler.setText("[" +  TmZahl.getZahlToString(controller, tabelle.getRowCount()) + "]");


        // Each control is registered under action code 0, the only code feldeGeaendert handles (by
        // calling refresh). Registration happens while initialized is still false, so events
        // raised during setup leave the table alone.
        TmListeners.initListener(BesucherJournalPanel.this, filterTermField, 0);
        TmListeners.initListener(BesucherJournalPanel.this, todayCheckBox, 0);
        TmListeners.initListener(BesucherJournalPanel.this, startedRadio, 0);
        TmListeners.initListener(BesucherJournalPanel.this, endedRadio, 0);
        TmListeners.initListener(BesucherJournalPanel.this, reservedRadio, 0);
        TmListeners.initListener(BesucherJournalPanel.this, categoryCombo, 0);
        TmListeners.initListener(BesucherJournalPanel.this, typeCombo, 0);
        TmListeners.initListener(BesucherJournalPanel.this, roleCombo, 0);

        // Raised only after every listener is attached, so this refresh is the first one that does
        // any work. It runs applyFilters again and updates the count label.
        initialized = true;
        refresh();
    }

    /**
     * Creates every widget, sets its German default text and icon, wires the button listeners, and
     * builds one GroupLayout for each sub-panel and for the panel itself. Every component placed
     * in a GroupLayout must appear in both its horizontal and its vertical group, otherwise layout
     * fails with an IllegalStateException.
     */
    private void initGUI() {
            tableScrollPane = new JScrollPane();
            table = new JTable();
            toolbarPanel = new JPanel();
            pdfButton = new JButton();
            exportButton = new JButton();
            printButton = new JButton();
            deleteButton = new JButton();
            editButton = new JButton();
            newVisitButton = new JButton();
            columnsButton = new JButton();
            countLabel = new JLabel();
            refreshButton = new JButton();
            statusPanel = new JPanel();
            startedRadio = new JRadioButton();
            endedRadio = new JRadioButton();
            reservedRadio = new JRadioButton();
            filterTermPanel = new JPanel();
            filterTermLabel = new JLabel();
            filterTermField = new JTextField();
            todayCheckBox = new JCheckBox();
            organisationPanel = new JPanel();
            organisationSelectButton = new JButton();
            organisationClearButton = new JButton();
            designationLabel = new JLabel();
            designationField = new JTextField();
            profilePanel = new JPanel();
            categoryLabel = new JLabel();
            typeLabel = new JLabel();
            roleLabel = new JLabel();
            categoryCombo = new JComboBox();
            typeCombo = new JComboBox();
            roleCombo = new JComboBox();
            categorySelectButton = new JButton();
            typeSelectButton = new JButton();
            roleSelectButton = new JButton();
            visitorPanel = new JPanel();
            visitorSelectButton = new JButton();
            visitorClearButton = new JButton();
            salutationLabel = new JLabel();
            nameLabel = new JLabel();
            firstNameLabel = new JLabel();
            salutationField = new JTextField();
            nameField = new JTextField();
            firstNameField = new JTextField();
            filterClearButton = new JButton();

            // The table starts with this model of four columns titled "Title 1" to "Title 4" and
            // four rows of null cells.
            table.setModel(new DefaultTableModel(
                            new Object[][]{
                                    {null,
                                            null,
                                            null,
                                            null},
                                    {null,
                                            null,
                                            null,
                                            null},
                                    {null,
                                            null,
                                            null,
                                            null},
                                    {null,
                                            null,
                                            null,
                                            null}},
                            new String[]{
                                    "Title 1",
                                    "Title 2",
                                    "Title 3",
                                    "Title 4"}));
            // Single selection means at most one row is selected at a time, which suits the edit
            // and delete buttons that act on the selected row.
            table
                    .setRowHeight(20);
            table
                    .setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            tableScrollPane.setViewportView(table);

            // Icons load from the classpath root. If a resource is missing, getResource returns
            // null and the ImageIcon constructor throws, which stops the panel from being built.
            pdfButton.setIcon(new ImageIcon(
                    getClass().getResource("/pdf_24.png")));
            pdfButton
                    .setToolTipText("");
            pdfButton.setFocusPainted(false);
            // Each toolbar button gets its own listener object built with this panel. The classes
            // attached here differ from the ones added in the constructor for the new, delete and
            // edit buttons.
            pdfButton.addActionListener(new SaveVisitorListener(this));
            
            exportButton.setIcon(new ImageIcon(
                            getClass().getResource("/export_24.png")));
            exportButton
                    .setToolTipText("Exportieren");
            exportButton.setFocusPainted(false);
            exportButton.addActionListener(new VisitorActionListener(this));
            
            printButton.setIcon(new ImageIcon(
                            getClass().getResource("/print 24-24.png")));
            printButton
                    .setToolTipText("Drucken");
            printButton.setFocusPainted(false);
            // These 57 by 33 sizes apply outside the toolbar layout. The toolbar's horizontal
            // group adds printButton with PREFERRED_SIZE, 33, PREFERRED_SIZE, so inside the
            // toolbar its width stays at 33.
            printButton
                    .setMaximumSize(new Dimension(57, 33));
            printButton
                    .setMinimumSize(new Dimension(57, 33));
            printButton
                    .setPreferredSize(new Dimension(57, 33));
            printButton.addActionListener(new MainPanelForwarder0(this));
            
            deleteButton.setIcon(new ImageIcon(
                            getClass().getResource("/delete_24-24.png")));
            deleteButton
                    .setToolTipText("Exportieren");
            deleteButton.addActionListener(new MainPanelForwarder1(this));
            
            editButton.setIcon(new ImageIcon(
                            getClass().getResource("/Edit 24-24.png")));
            editButton
                                .setToolTipText("Show treaty");
            editButton.addActionListener(new MainPanelForwarder2(this));
            
            // The only toolbar button with text as well as an icon. initGUI2_initStrings later
            // replaces the text with the localized one. The constructor adds an AddVisitorAction
            // to this button as well as the listener added here.
            newVisitButton.setIcon(new ImageIcon(
                            getClass().getResource(
            "/16_16/add2_16.png")));
            newVisitButton
                    .setText("Neuer Besuch");
            newVisitButton
                    .setToolTipText("");
            newVisitButton.addActionListener(new MainPanelForwarder3(this));
            
            // Also receives the table settings popup from TmTabelle.initEinstPopup in the
            // constructor, in addition to the listener added here.
            columnsButton.setIcon(new ImageIcon(
                            getClass().getResource("/einst24.png")));
            columnsButton
                                .setToolTipText("Columns setup");
            columnsButton.addActionListener(new MainPanelForwarder4(this));
            
            // Right-aligned so that the bracketed count stays next to columnsButton, which follows
            // it in the toolbar.
            countLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            countLabel.setText("[5.444]");
            
            refreshButton.setIcon(new ImageIcon(
                            getClass().getResource(
            "/refresh_24.png")));
            refreshButton
                                .setToolTipText("Show treaty");
            refreshButton.addActionListener(new MainPanelForwarder5(this));

            // Horizontally, the buttons run left to right with gaps of 7 or the standard related
            // gap. Before countLabel there is a gap that can grow from 361 up to Short.MAX_VALUE,
            // which keeps the counter and columnsButton at the right edge as the panel widens.
            GroupLayout toolbarPanelLayout = new GroupLayout(
                            toolbarPanel);
            toolbarPanel
                            .setLayout(toolbarPanelLayout);
            toolbarPanelLayout.setHorizontalGroup(toolbarPanelLayout
                            .createParallelGroup()
                            .addGroup(toolbarPanelLayout
                                    .createSequentialGroup()
                                    .addComponent(newVisitButton)
                                    .addGap(7, 7, 7)
                                    .addComponent(
                                                                    editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(
                                                                    LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(
                                                                    deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(
                                                                    LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(
                                                                    refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(
                                                                    LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(
                                                                    printButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                    .addGap(7, 7, 7)
                                    .addComponent(
                                                                    exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                    .addGap(7, 7, 7)
                                    .addComponent(
                                                                    pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(
                                                                    LayoutStyle.ComponentPlacement.RELATED, 361, Short.MAX_VALUE)
                                    .addComponent(countLabel, GroupLayout.PREFERRED_SIZE,
                                                                    60, GroupLayout.PREFERRED_SIZE).addGap(9, 9, 9)
                                    .addComponent(columnsButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                    .addContainerGap()));
            // Vertically, the toolbar is a single row. All buttons except columnsButton share a
            // trailing-aligned parallel group with countLabel, and columnsButton sits in the outer
            // parallel group beside them. The closing container gap can grow, so the toolbar keeps
            // its preferred height at the top.
            toolbarPanelLayout.setVerticalGroup(toolbarPanelLayout
                            .createParallelGroup().addGroup(
                                            javax.swing.GroupLayout.Alignment.TRAILING,
                                            toolbarPanelLayout.createSequentialGroup().addContainerGap()
                                                            .addGroup(toolbarPanelLayout.createParallelGroup()

                                    .addComponent(columnsButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)


                                                            .addGroup(toolbarPanelLayout
                                                                            .createParallelGroup(
                                                                                            javax.swing.GroupLayout.Alignment.TRAILING)
                                                                            .addComponent(
                                                                                            refreshButton, GroupLayout.PREFERRED_SIZE, 33,
                                                                                            GroupLayout.PREFERRED_SIZE)
                                                                            .addComponent(
                                                                                            newVisitButton, GroupLayout.PREFERRED_SIZE, 33,
                                                                                            GroupLayout.PREFERRED_SIZE)
                                                                            .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33,
                                                                                            GroupLayout.PREFERRED_SIZE)
                                                                            .addComponent(
                                                                                            deleteButton, GroupLayout.PREFERRED_SIZE, 33,
                                                                                            GroupLayout.PREFERRED_SIZE)
                                                                            .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 33,
                                                                                            GroupLayout.PREFERRED_SIZE)
                                                                            .addComponent(
                                                                                            exportButton, GroupLayout.PREFERRED_SIZE, 33,
                                                                                            GroupLayout.PREFERRED_SIZE)
                                                                            .addComponent(
                                                                                            pdfButton, GroupLayout.PREFERRED_SIZE, 33,
                                                                                            GroupLayout.PREFERRED_SIZE)
                                                                            .addComponent(countLabel))
                            )
                                     .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

            // Each sub-panel border that initGUI2_initStrings retitles must remain a TitledBorder,
            // because that method casts getBorder to TitledBorder and would throw a
            // ClassCastException on any other border type.
            statusPanel.setBorder(BorderFactory
                            .createTitledBorder("Status"));

            // Grouping the three radios means that selecting one deselects the others, so
            // applyFilters never sees two status filters at once.
            statusGroup.add(startedRadio);
            // Started is the default status, and filterClearButtonActionPerformed restores it. So
            // the status filter is active by default, keeping only rows whose column 21 equals
            // "B".
            startedRadio.setSelected(true);
            startedRadio
                            .setText("Besuch ist begonnen");
            statusGroup.add(endedRadio);
            endedRadio
                            .setText("Besuch ist beendet");
            statusGroup.add(reservedRadio);
            reservedRadio
                            .setText("Reserviert");

            GroupLayout statusPanelLayout = new GroupLayout(
                            statusPanel);
            statusPanel.setLayout(statusPanelLayout);
            statusPanelLayout
                            .setHorizontalGroup(statusPanelLayout
                                            .createParallelGroup()
                                            .addGroup(statusPanelLayout
                                                            .createSequentialGroup()
                                                            .addContainerGap()
                                                            .addGroup(statusPanelLayout
                                                                            .createParallelGroup()
                                                                            .addComponent(startedRadio)
                                                                            .addComponent(endedRadio)
                                                                            .addComponent(
                                                                                            reservedRadio))
                                                            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
            statusPanelLayout
                            .setVerticalGroup(statusPanelLayout
                                            .createParallelGroup()
                                            .addGroup(
                                                            statusPanelLayout
                                                                            .createSequentialGroup()
                                                                            .addContainerGap()
                                                                            .addComponent(
                                                                                            startedRadio)
                                                                            .addPreferredGap(
                                                                                            LayoutStyle.ComponentPlacement.RELATED)
                                                                            .addComponent(
                                                                                            endedRadio)
                                                                            .addPreferredGap(
                                                                                            LayoutStyle.ComponentPlacement.RELATED)
                                                                            .addComponent(
                                                                                            reservedRadio)
                                                                            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

            // A titled border with an empty title gives this panel the same framed look as the
            // other filter panels. initGUI2_initStrings does not retitle it.
            filterTermPanel.setBorder(BorderFactory
                            .createTitledBorder(""));

            filterTermLabel.setText("Filterbegriff:");
            filterTermLabel
                            .setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

            // Selected here before any listener exists, so the initial state does not trigger a
            // refresh.
            todayCheckBox.setSelected(true);
            todayCheckBox
                            .setText("Besuche heute");

            // The label sits to the left. To its right, the search field and the check box stack
            // in one parallel group, with the field on the label's baseline and the check box
            // below it.
            GroupLayout filterTermPanelLayout = new GroupLayout(
                            filterTermPanel);
            filterTermPanel
                            .setLayout(filterTermPanelLayout);
            filterTermPanelLayout.setHorizontalGroup(filterTermPanelLayout
                            .createParallelGroup().addGroup(
                                            filterTermPanelLayout
                                                            .createSequentialGroup()
                                                            .addContainerGap()
                                                            .addComponent(filterTermLabel)
                                                            .addPreferredGap(
                                                                            LayoutStyle.ComponentPlacement.UNRELATED)
                                                            .addGroup(
                                                                            filterTermPanelLayout
                                                                                            .createParallelGroup()
                                                                                            .addGroup(
                                                                                                            filterTermPanelLayout
                                                                                                                            .createSequentialGroup()
                                                                                                                            .addComponent(
                                                                                                                                            todayCheckBox)
                                                                                                                            .addGap(0,
                                                                                                                                            0,
                                                                                                                                            Short.MAX_VALUE))
                                                                                            .addComponent(
                                                                                                            filterTermField))
                                                            .addContainerGap()));
            filterTermPanelLayout.setVerticalGroup(filterTermPanelLayout
                            .createParallelGroup().addGroup(
                                            filterTermPanelLayout
                                                            .createSequentialGroup()
                                                            .addContainerGap()
                                                            .addGroup(
                                                                            filterTermPanelLayout
                                                                                            .createParallelGroup(
                                                                                                            javax.swing.GroupLayout.Alignment.BASELINE)
                                                                                            .addComponent(
                                                                                                            filterTermLabel)
                                                                                            .addComponent(
                                                                                                            filterTermField,
                                                                                                            GroupLayout.PREFERRED_SIZE,
                                                                                                            GroupLayout.DEFAULT_SIZE,
                                                                                                            GroupLayout.PREFERRED_SIZE))
                                                            .addPreferredGap(
                                                                            LayoutStyle.ComponentPlacement.UNRELATED)
                                                            .addComponent(todayCheckBox)
                                                            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

            // Retitled later through a TitledBorder cast, like the status, profile and visitor
            // panels.
            organisationPanel.setBorder(BorderFactory
                            .createTitledBorder("Organisation"));

            organisationSelectButton
                            .setText("auswählen...");
        
            // The select button opens the organisation dialog, and the clear button with the
            // cancel icon resets the organisation filter. Both receive listener objects built with
            // this panel.
            organisationSelectButton.addActionListener(new MainPanelForwarder6(this));
            
            organisationClearButton.setIcon(new ImageIcon(
                            getClass().getResource("/16_16/cancel_16.png")));
                    organisationClearButton.addActionListener(new DeleteVisitorListener(this));
            
            designationLabel
                            .setText("Bezeichnung:");

            // Disabled, so the user cannot type an organisation name. The field only shows the
            // current selection.
            designationField.setText("jTextField5");
            designationField.setEnabled(false);

            // Pushes the select and clear buttons to the right with a zero-to-unbounded gap, and
            // places the designation label and field in a second row below them.
            GroupLayout organisationPanelLayout = new GroupLayout(
                            organisationPanel);
            organisationPanel
                            .setLayout(organisationPanelLayout);
            organisationPanelLayout.setHorizontalGroup(organisationPanelLayout
                            .createParallelGroup()
                            .addGroup(organisationPanelLayout
                                            .createSequentialGroup()
                                            .addContainerGap()
                                            .addGroup(
                                                            organisationPanelLayout
                                                                            .createParallelGroup()
                                                                            .addGroup(
                                                                                            organisationPanelLayout
                                                                                                            .createSequentialGroup()
                                                                                                            .addGap(0,
                                                                                                                            0,
                                                                                                                            Short.MAX_VALUE)
                                                                                                            .addComponent(
                                                                                                                            organisationSelectButton)
                                                                                                            .addPreferredGap(
                                                                                                                            LayoutStyle.ComponentPlacement.RELATED)
                                                                                                            .addComponent(
                                                                                                                            organisationClearButton,
                                                                                                                            GroupLayout.PREFERRED_SIZE,
                                                                                                                            30,
                                                                                                                            GroupLayout.PREFERRED_SIZE))
                                                                            .addGroup(
                                                                                            organisationPanelLayout
                                                                                                            .createSequentialGroup()
                                                                                                            .addComponent(
                                                                                                                            designationLabel)
                                                                                                            .addPreferredGap(
                                                                                                                            LayoutStyle.ComponentPlacement.UNRELATED)
                                                                                                            .addComponent(
                                                                                                                            designationField)))
                                            .addContainerGap()));
            organisationPanelLayout
                            .setVerticalGroup(organisationPanelLayout
                                            .createParallelGroup()
                                            .addGroup(
                                                            organisationPanelLayout
                                                                            .createSequentialGroup()
                                                                            .addContainerGap()
                                                                            .addGroup(
                                                                                            organisationPanelLayout
                                                                                                            .createParallelGroup()
                                                                                                            .addComponent(
                                                                                                                            organisationSelectButton,
                                                                                                                            javax.swing.GroupLayout.Alignment.TRAILING)
                                                                                                            .addComponent(
                                                                                                                            organisationClearButton,
                                                                                                                            javax.swing.GroupLayout.Alignment.TRAILING))
                                                                            .addPreferredGap(
                                                                                            LayoutStyle.ComponentPlacement.UNRELATED)
                                                                            .addGroup(
                                                                                            organisationPanelLayout
                                                                                                            .createParallelGroup(
                                                                                                                            javax.swing.GroupLayout.Alignment.BASELINE)
                                                                                                            .addComponent(
                                                                                                                            designationLabel)
                                                                                                            .addComponent(
                                                                                                                            designationField,
                                                                                                                            GroupLayout.PREFERRED_SIZE,
                                                                                                                            GroupLayout.DEFAULT_SIZE,
                                                                                                                            GroupLayout.PREFERRED_SIZE))
                                                                            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

            // Retitled later through a TitledBorder cast.
            profilePanel.setBorder(BorderFactory
                            .createTitledBorder("Profil"));

            categoryLabel.setText("Kategory:");

            typeLabel.setText("Typ:");

            roleLabel.setText("Rolle:");

            // The combos get a four-item model here, and initGUI2_initStrings then passes them to
            // Databox_Combobox.fillComboAusDatabox.
            categoryCombo.setModel(new DefaultComboBoxModel(
                    new String[]{
                            "Item 1", "Item 2", "Item 3", "Item 4"}));

            typeCombo.setModel(new DefaultComboBoxModel(
                    new String[]{
                            "Item 1", "Item 2", "Item 3", "Item 4"}));

            roleCombo.setModel(new DefaultComboBoxModel(
                    new String[]{
                            "Item 1", "Item 2", "Item 3", "Item 4"}));

            // Each "auswählen..." button in the profile panel gets its own listener object. The
            // matching static handlers below open a selection dialog for databox table 923, 924 or
            // 925.
            categorySelectButton
                            .setText("auswählen...");
            categorySelectButton.addActionListener(new ExportVisitorListener(this));
            
            typeSelectButton.setText("auswählen...");
            typeSelectButton.addActionListener(new FilterVisitorListener(this));
            
            roleSelectButton
                            .setText("auswählen...");
            roleSelectButton.addActionListener(new PrintVisitorListener(this));
                    

            // The labels are trailing-aligned in one column, the combos share a growable column,
            // and the buttons sit in a third column. roleCombo's preferred width of 157 sets the
            // starting width of that column.
            GroupLayout profilePanelLayout = new GroupLayout(
                            profilePanel);
            profilePanel
                            .setLayout(profilePanelLayout);
            profilePanelLayout.setHorizontalGroup(profilePanelLayout
                            .createParallelGroup()
                            .addGroup(profilePanelLayout
                                            .createSequentialGroup()
                                            .addContainerGap()
                                            .addGroup(
                                                            profilePanelLayout
                                                                            .createParallelGroup(
                                                                                            javax.swing.GroupLayout.Alignment.TRAILING)
                                                                            .addComponent(roleLabel)
                                                                            .addComponent(typeLabel)
                                                                            .addComponent(
                                                                                            categoryLabel))
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                            .addGroup(
                                                            profilePanelLayout
                                                                            .createParallelGroup()
                                                                            .addComponent(roleCombo,
                                                                                            0, 157,
                                                                                            Short.MAX_VALUE)
                                                                            .addComponent(typeCombo,
                                                                                            javax.swing.GroupLayout.Alignment.TRAILING,
                                                                                            0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                            .addComponent(categoryCombo,
                                                                                            javax.swing.GroupLayout.Alignment.TRAILING,
                                                                                            0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addGroup(
                                                            profilePanelLayout
                                                                            .createParallelGroup()
                                                                            .addComponent(categorySelectButton,
                                                                                            javax.swing.GroupLayout.Alignment.TRAILING)
                                                                            .addComponent(typeSelectButton,
                                                                                            javax.swing.GroupLayout.Alignment.TRAILING)
                                                                            .addComponent(roleSelectButton,
                                                                                            javax.swing.GroupLayout.Alignment.TRAILING))
                                            .addContainerGap()));
            // Each label, combo and button form one row on a shared baseline, with three rows
            // stacked and related gaps between them.
            profilePanelLayout.setVerticalGroup(profilePanelLayout
                            .createParallelGroup().addGroup(
                                            profilePanelLayout
                                                            .createSequentialGroup()
                                                            .addContainerGap()
                                                            .addGroup(
                                                                            profilePanelLayout
                                                                                            .createParallelGroup(
                                                                                                            javax.swing.GroupLayout.Alignment.BASELINE)
                                                                                            .addComponent(
                                                                                                            categoryLabel)
                                                                                            .addComponent(
                                                                                                            categoryCombo,
                                                                                                            GroupLayout.PREFERRED_SIZE,
                                                                                                            GroupLayout.DEFAULT_SIZE,
                                                                                                            GroupLayout.PREFERRED_SIZE)
                                                                                            .addComponent(
                                                                                                            categorySelectButton))
                                                            .addPreferredGap(
                                                                            LayoutStyle.ComponentPlacement.RELATED)
                                                            .addGroup(
                                                                            profilePanelLayout
                                                                                            .createParallelGroup(
                                                                                                            javax.swing.GroupLayout.Alignment.BASELINE)
                                                                                            .addComponent(
                                                                                                            typeLabel)
                                                                                            .addComponent(
                                                                                                            typeCombo,
                                                                                                            GroupLayout.PREFERRED_SIZE,
                                                                                                            GroupLayout.DEFAULT_SIZE,
                                                                                                            GroupLayout.PREFERRED_SIZE)
                                                                                            .addComponent(
                                                                                                            typeSelectButton))
                                                            .addPreferredGap(
                                                                            LayoutStyle.ComponentPlacement.RELATED)
                                                            .addGroup(
                                                                            profilePanelLayout
                                                                                            .createParallelGroup(
                                                                                                            javax.swing.GroupLayout.Alignment.BASELINE)
                                                                                            .addComponent(
                                                                                                            roleLabel)
                                                                                            .addComponent(
                                                                                                            roleCombo,
                                                                                                            GroupLayout.PREFERRED_SIZE,
                                                                                                            GroupLayout.DEFAULT_SIZE,
                                                                                                            GroupLayout.PREFERRED_SIZE)
                                                                                            .addComponent(
                                                                                                            roleSelectButton))
                                                            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

            // Retitled later through a TitledBorder cast.
            visitorPanel.setBorder(BorderFactory
                            .createTitledBorder("Besucher"));

            visitorSelectButton
                            .setText("auswählen...");
            // The select button opens the visitor dialog, and the clear button resets the visitor
            // filter through its listener.
            visitorSelectButton.addActionListener(new ReportVisitorListener(this));
            
            visitorClearButton.setIcon(new ImageIcon(
                            getClass().getResource("/16_16/cancel_16.png")));
            visitorClearButton.addActionListener(new ResetVisitorListener(this));
            
            salutationLabel.setText("Anrede:");

            nameLabel.setText("Name:");

            firstNameLabel.setText("Vorname:");

            // The three visitor fields are disabled, so they only display the chosen visitor and
            // never feed the filter directly. The filter compares filterVisitId instead.
            salutationField.setText("jTextField2");
            salutationField.setEnabled(false);

            nameField.setText("jTextField3");
            nameField.setEnabled(false);

            firstNameField.setText("jTextField4");
            firstNameField.setEnabled(false);

            // Has the same structure as the organisation panel: buttons pushed right in the first
            // row, then a trailing-aligned label column beside a column of fields.
            GroupLayout visitorPanelLayout = new GroupLayout(
                            visitorPanel);
            visitorPanel
                            .setLayout(visitorPanelLayout);
            visitorPanelLayout.setHorizontalGroup(visitorPanelLayout
                            .createParallelGroup()
                            .addGroup(visitorPanelLayout
                                            .createSequentialGroup()
                                            .addContainerGap()
                                            .addGroup(
                                                            visitorPanelLayout
                                                                            .createParallelGroup()
                                                                            .addGroup(
                                                                                            visitorPanelLayout
                                                                                                            .createSequentialGroup()
                                                                                                            .addGap(0,
                                                                                                                            0,
                                                                                                                            Short.MAX_VALUE)
                                                                                                            .addComponent(
                                                                                                                            visitorSelectButton)
                                                                                                            .addPreferredGap(
                                                                                                                            LayoutStyle.ComponentPlacement.RELATED)
                                                                                                            .addComponent(
                                                                                                                            visitorClearButton,
                                                                                                                            GroupLayout.PREFERRED_SIZE,
                                                                                                                            31,
                                                                                                                            GroupLayout.PREFERRED_SIZE))
                                                                            .addGroup(
                                                                                            visitorPanelLayout
                                                                                                            .createSequentialGroup()
                                                                                                            .addGroup(
                                                                                                                            visitorPanelLayout
                                                                                                                                            .createParallelGroup(
                                                                                                                                                            javax.swing.GroupLayout.Alignment.TRAILING)
                                                                                                                                            .addComponent(
                                                                                                                                                            nameLabel)
                                                                                                                                            .addComponent(
                                                                                                                                                            salutationLabel)
                                                                                                                                            .addComponent(
                                                                                                                                                            firstNameLabel))
                                                                                                            .addPreferredGap(
                                                                                                                            LayoutStyle.ComponentPlacement.UNRELATED)
                                                                                                            .addGroup(
                                                                                                                            visitorPanelLayout
                                                                                                                                            .createParallelGroup()
                                                                                                                                            .addComponent(
                                                                                                                                                            salutationField)
                                                                                                                                            .addComponent(
                                                                                                                                                            nameField)
                                                                                                                                            .addComponent(
                                                                                                                                                            firstNameField))))
                                            .addContainerGap()));
            visitorPanelLayout
                            .setVerticalGroup(visitorPanelLayout
                                            .createParallelGroup()
                                            .addGroup(
                                                            visitorPanelLayout
                                                                            .createSequentialGroup()
                                                                            .addContainerGap()
                                                                            .addGroup(
                                                                                            visitorPanelLayout
                                                                                                            .createParallelGroup()
                                                                                                            .addComponent(
                                                                                                                            visitorSelectButton,
                                                                                                                            GroupLayout.Alignment.TRAILING)
                                                                                                            .addComponent(
                                                                                                                            visitorClearButton,
                                                                                                                            GroupLayout.Alignment.TRAILING))
                                                                            .addPreferredGap(
                                                                                            LayoutStyle.ComponentPlacement.UNRELATED)
                                                                            .addGroup(
                                                                                            visitorPanelLayout
                                                                                                            .createParallelGroup(
                                                                                                                            javax.swing.GroupLayout.Alignment.BASELINE)
                                                                                                            .addComponent(
                                                                                                                            salutationLabel)
                                                                                                            .addComponent(
                                                                                                                            salutationField,
                                                                                                                            GroupLayout.PREFERRED_SIZE,
                                                                                                                            GroupLayout.DEFAULT_SIZE,
                                                                                                                            GroupLayout.PREFERRED_SIZE))
                                                                            .addPreferredGap(
                                                                                            LayoutStyle.ComponentPlacement.RELATED)
                                                                            .addGroup(
                                                                                            visitorPanelLayout
                                                                                                            .createParallelGroup(
                                                                                                                            javax.swing.GroupLayout.Alignment.BASELINE)
                                                                                                            .addComponent(
                                                                                                                            nameLabel)
                                                                                                            .addComponent(
                                                                                                                            nameField,
                                                                                                                            GroupLayout.PREFERRED_SIZE,
                                                                                                                            GroupLayout.DEFAULT_SIZE,
                                                                                                                            GroupLayout.PREFERRED_SIZE))
                                                                            .addPreferredGap(
                                                                                            LayoutStyle.ComponentPlacement.RELATED)
                                                                            .addGroup(
                                                                                            visitorPanelLayout
                                                                                                            .createParallelGroup(
                                                                                                                            javax.swing.GroupLayout.Alignment.BASELINE)
                                                                                                            .addComponent(
                                                                                                                            firstNameLabel)
                                                                                                            .addComponent(
                                                                                                                            firstNameField,
                                                                                                                            GroupLayout.PREFERRED_SIZE,
                                                                                                                            GroupLayout.DEFAULT_SIZE,
                                                                                                                            GroupLayout.PREFERRED_SIZE))
                                                                            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

            // Resets every filter control at once through its listener, which corresponds to
            // filterClearButtonActionPerformed.
            filterClearButton
                            .setText("Filter löschen");
            filterClearButton.addActionListener(new SearchVisitorListener(this));
            
            // Horizontally, the left column holds the five filter panels and the clear button, and
            // the right column holds the toolbar and the table. The filter panels are in a
            // non-resizable LEADING group, so all five take the width of the widest one.
            GroupLayout thisLayout = new GroupLayout(this);
            this.setLayout(thisLayout);
            thisLayout.setHorizontalGroup(thisLayout.createParallelGroup()
                            .addGroup(
                                            thisLayout.createSequentialGroup()
                                                            .addContainerGap()
                                                            .addGroup(thisLayout
                                                                            .createParallelGroup(
                                                                                            javax.swing.GroupLayout.Alignment.TRAILING)
                                                                            .addGroup(
                                                                                            thisLayout
                                                                                                            .createParallelGroup(
                                                                                                                            javax.swing.GroupLayout.Alignment.LEADING,
                                                                                                                            false)
                                                                                                            .addComponent(
                                                                                                                            filterTermPanel,
                                                                                                                            GroupLayout.DEFAULT_SIZE,
                                                                                                                            GroupLayout.DEFAULT_SIZE,
                                                                                                                            Short.MAX_VALUE)
                                                                                                            .addComponent(
                                                                                                                            statusPanel,
                                                                                                                            GroupLayout.DEFAULT_SIZE,
                                                                                                                            GroupLayout.DEFAULT_SIZE,
                                                                                                                            Short.MAX_VALUE)
                                                                                                            .addComponent(
                                                                                                                            profilePanel,
                                                                                                                            GroupLayout.DEFAULT_SIZE,
                                                                                                                            GroupLayout.DEFAULT_SIZE,
                                                                                                                            Short.MAX_VALUE)
                                                                                                            .addComponent(
                                                                                                                            visitorPanel,
                                                                                                                            GroupLayout.DEFAULT_SIZE,
                                                                                                                            GroupLayout.DEFAULT_SIZE,
                                                                                                                            Short.MAX_VALUE)
                                                                                                            .addComponent(
                                                                                                                            organisationPanel,
                                                                                                                            GroupLayout.DEFAULT_SIZE,
                                                                                                                            GroupLayout.DEFAULT_SIZE,
                                                                                                                            Short.MAX_VALUE))
                                                                            .addComponent(filterClearButton))
                                                            .addPreferredGap(
                                                                            LayoutStyle.ComponentPlacement.UNRELATED)
                                                            .addGroup(
                                                                            thisLayout
                                                                                            .createParallelGroup(
                                                                                                            javax.swing.GroupLayout.Alignment.LEADING)
                                                                                            .addComponent(
                                                                                                            toolbarPanel,
                                                                                                            GroupLayout.DEFAULT_SIZE,
                                                                                                            GroupLayout.DEFAULT_SIZE,
                                                                                                            Short.MAX_VALUE)
                                                                                            .addGroup(
                                                                                                            thisLayout
                                                                                                                            .createSequentialGroup()
                                                                                                                            .addComponent(
                                                                            tableScrollPane)
                                                                                                                            .addContainerGap()))));
            // Vertically, the toolbar sits at the top at its preferred height. Below it, the table
            // and the stack of filter panels share one parallel group, so the table's height
            // follows the stack's height and any extra space.
            thisLayout.setVerticalGroup(thisLayout
                            .createParallelGroup().addGroup(
                                            GroupLayout.Alignment.TRAILING,
                                            thisLayout
                                                            .createSequentialGroup()

                    .addComponent(toolbarPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)

                                                            .addGroup(
                                                                            thisLayout
                                                                                            .createParallelGroup(
                                                                                                            javax.swing.GroupLayout.Alignment.LEADING)
                                                                                            .addComponent(
                                                                                                            tableScrollPane)
                                                                                            .addGroup(
                                                                                                            thisLayout
                                                                                                                            .createSequentialGroup()
                                                                                                                            .addComponent(
                                                                                                                                            filterTermPanel,
                                                                                                                                            GroupLayout.PREFERRED_SIZE,
                                                                                                                                            GroupLayout.DEFAULT_SIZE,
                                                                                                                                            GroupLayout.PREFERRED_SIZE)
                                                                                                                            .addPreferredGap(
                                                                                                                                            LayoutStyle.ComponentPlacement.RELATED)
                                                                                                                            .addComponent(
                                                                                                                                            statusPanel,
                                                                                                                                            GroupLayout.PREFERRED_SIZE,
                                                                                                                                            GroupLayout.DEFAULT_SIZE,
                                                                                                                                            GroupLayout.PREFERRED_SIZE)
                                                                                                                            .addPreferredGap(
                                                                                                                                            LayoutStyle.ComponentPlacement.RELATED)
                                                                                                                            .addComponent(
                                                                                                                                            profilePanel,
                                                                                                                                            GroupLayout.PREFERRED_SIZE,
                                                                                                                                            GroupLayout.DEFAULT_SIZE,
                                                                                                                                            GroupLayout.PREFERRED_SIZE)
                                                                                                                            .addPreferredGap(
                                                                                                                                            LayoutStyle.ComponentPlacement.RELATED)
                                                                                                                            .addComponent(
                                                                                                                                            visitorPanel,
                                                                                                                                            GroupLayout.PREFERRED_SIZE,
                                                                                                                                            GroupLayout.DEFAULT_SIZE,
                                                                                                                                            GroupLayout.PREFERRED_SIZE)
                                                                                                                            .addPreferredGap(
                                                                                                                                            LayoutStyle.ComponentPlacement.RELATED)
                                                                                                                            .addComponent(
                                                                                                                                            organisationPanel,
                                                                                                                                            GroupLayout.PREFERRED_SIZE,
                                                                                                                                            GroupLayout.DEFAULT_SIZE,
                                                                                                                                            GroupLayout.PREFERRED_SIZE)
                                                                                                                            .addGap(18,
                                                                                                                                            18,
                                                                                                                                            18)
                                                                                                                            .addComponent(
                                                                                                                                            filterClearButton)
                                                                                                                            .addContainerGap()))));
    }

    /**
     * Replaces the literal German texts from initGUI with strings that controller.s looks up by
     * key. It also fills the three profile combos, so it must run after initGUI and before any
     * filter is applied.
     */
    private void initGUI2_initStrings() {
        // String Texte
        title = controller.s("tabellarische_darstellung");

        // The buttons get texts and tooltips from keys. Labels get a colon appended to the
        // looked-up text, for example "kategorie" becomes its localized text followed by ":".
        newVisitButton.setToolTipText(controller.s("anlegen"));
        newVisitButton.setText(controller.s("neuer_besuch"));
        editButton.setToolTipText(controller.s("aendern"));
        deleteButton.setToolTipText(controller.s("loeschen"));
        refreshButton.setToolTipText(controller.s("aktualisieren"));
        printButton.setToolTipText(controller.s("tabelle_ausdrucken"));
        exportButton.setToolTipText(controller.s("exportieren"));
        pdfButton.setToolTipText(controller.s("tabelle_als_pdf-datei_abspeichern"));
        columnsButton.setToolTipText(controller.s("tabelleneinstellungen"));
        filterTermLabel.setText(controller.s("filterbegriff") + ":");
        todayCheckBox.setText(controller.s("besuche_heute"));
        ((TitledBorder)statusPanel.getBorder()).setTitle(controller.s("status"));
        // The status, profile, visitor and organisation borders are retitled by casting getBorder
        // to TitledBorder. This works only because initGUI created each of these borders with
        // createTitledBorder.
        startedRadio.setText(controller.s("besuch_ist_begonnen"));
        endedRadio.setText(controller.s("besuch_ist_beendet"));
        reservedRadio.setText(controller.s("reserviert"));
        ((TitledBorder) profilePanel.getBorder()).setTitle(controller.s("profil"));
        categorySelectButton.setText(controller.s("auswaehlen"));
        typeSelectButton.setText(controller.s("auswaehlen"));
        roleSelectButton.setText(controller.s("auswaehlen"));

        categoryLabel.setText(controller.s("kategorie") + ":");
        typeLabel.setText(controller.s("typ") + ":");
        roleLabel.setText(controller.s("rolle") + ":");
        ((TitledBorder) visitorPanel.getBorder()).setTitle(controller.s("besucher"));
        visitorSelectButton.setText(controller.s("auswaehlen"));
        visitorClearButton.setToolTipText(controller.s("loeschen"));

        salutationLabel.setText(controller.s("anrede") + ":");
        nameLabel.setText(controller.s("name1") + ":");
        firstNameLabel.setText(controller.s("name2") + ":");
        ((TitledBorder) organisationPanel.getBorder()).setTitle(controller.s("organisation"));
        organisationSelectButton.setText(controller.s("auswaehlen"));
        organisationClearButton.setToolTipText(controller.s("loeschen"));
        designationLabel.setText(controller.s("bezeichnung") + ":");
        filterClearButton.setText(controller.s("filter_loeschen"));

        // Loads the category, type and role combos from databox tables 923, 924 and 925, all with
        // the same two trailing arguments, 0 and 2.
        Databox_Combobox.fillComboAusDatabox(controller, categoryCombo, 923, 0, 2);
        Databox_Combobox.fillComboAusDatabox(controller, typeCombo, 924, 0, 2);
        Databox_Combobox.fillComboAusDatabox(controller, roleCombo, 925, 0, 2);

    }

    /**
     * Sets the wait cursor on both this panel and the controller. setCursorDefault must follow on
     * every exit path, which refresh ensures.
     */
    public final void setCursorWait() {
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        controller.setCursorWait();
    }

    public final void setCursorDefault() {
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        controller.setCursorDefault();
    }

    /**
     * Does nothing until the constructor has finished or while filterClearButtonActionPerformed is
     * resetting controls. Otherwise it rebuilds the id filter, redraws the table and updates the
     * counter, with a wait cursor for the duration of the work.
     */
    public final void refresh() {
        if (!initialized)
            return;
        // The wait cursor goes up before applyFilters, because that step walks every row of table
        // 1111 and can be the slowest part.
        setCursorWait();
        applyFilters();
        // Reached only if setTabMod has not produced a model. The default cursor is restored
        // before this early return, so the wait cursor does not stay on.
        if (tableModel == null) {
            setCursorDefault();
            return;
        }
        // Must run after applyFilters, so the table draws from the id list just written into
        // filterPanelConfig.
        TmTabelle.refreshTabelle(tableModel, null, table);
        // Counts the table rows after the redraw, so the number matches the filtered view. For
        // example, 12 visible rows produce "[", the formatted 12, and "]".
        countLabel.setText("[" +  TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
        setCursorDefault();
    }

    /**
     * Builds the list of visit ids to display by applying the filters in a fixed order: date,
     * status, search term, visitor, category, type, role, organisation. A row is skipped at the
     * first filter it fails. The resulting ids, as strings, become the single condition of
     * filterPanelConfig.
     */
    private void applyFilters() {
        // Clears the previous condition first. Without this, each refresh would add another id
        // list on top of the old ones.
        filterPanelConfig.removeAllBedingungen();

        // Filtereinstellungen aus Panel auslesen

        final String filterTerm = filterTermField.getText().trim();

        // The control states are read once before the loop, so each row is checked against the
        // same filter settings.
        final boolean checkToday = todayCheckBox.isSelected();

        // Because the radios share statusGroup, at most one of these three flags is true.
        final boolean terminierteBesuche = startedRadio.isSelected();
        final boolean beendeteBesuche = endedRadio.isSelected();
        final boolean reservierteBesuche = reservedRadio.isSelected();

        // An empty value from TmUtils.getComboValue means no restriction for that combo. Any other
        // value must match the profile column exactly.
        final String categoryFilter = TmUtils.getComboValue(categoryCombo);
        final String typeFilter = TmUtils.getComboValue(typeCombo);
        final String roleFilter = TmUtils.getComboValue(roleCombo);

        // Filter seperat auf die Daten anwenden

        List<String> filteredIds = new ArrayList<>();

        // Walks every row of databox table 1111, section 0. The cost grows with the number of rows
        // and with any table 1120 lookups made for each row.
        for (final DataboxZeile visitObj : controller.getData().getTabelle(1111, 0).getZeilen()) {

            /////////////////////////////////////////
            // Filtern mit Checkboxen und Radiobuttons
            if (checkToday) {
                // Rows whose column 6 yields no date from TmDatum.dbToDate skip the date test and
                // stay in the list.
                final Date beginnDatum = TmDatum.dbToDate(visitObj.get(6));
                if (beginnDatum != null) {
                    final Date curDate = TmDatum.getCurDatum();

                    // A row is dropped if its date is before or after the current date value, so
                    // only a Date equal to TmDatum.getCurDatum(), compared to the millisecond,
                    // passes this test.
                    if(beginnDatum.before(curDate) || beginnDatum.after(curDate)) {
                        continue;
                    }
                }
            }

            // The status test checks column 21. Started keeps only "B", and ended keeps only "E".
            // Reserved, which is reached only when neither of the first two is selected, keeps
            // only rows with empty text in column 21.
            if (terminierteBesuche) {
                if (!visitObj.get(21).equals("B")) {
                    continue;
                }
            } else if (beendeteBesuche) {
                if (!visitObj.get(21).equals("E")) {
                    continue;
                }
            } else if (reservierteBesuche && !visitObj.get(21).equals("")) {
                // Applies when the reserved radio is selected: any row with a non-empty status in
                // column 21 is dropped here.
                continue;
            }

            ///////////////////////////////////////////
            // Filtern mit Suchbegriff durchsucht alle Suchfeld
            if (!filterTerm.isEmpty()) {
                // Joins 24 chosen columns with "#" after each one, so a single contains call tests
                // all of them. Because the fields are adjacent, a term such as "a#b" can match the
                // end of one field together with the start of the next.
                final String toSearch = visitObj.get(4) + "#" +
                        visitObj.get(5) + "#" +
                        visitObj.get(6) + "#" +
                        visitObj.get(7) + "#" +
                        visitObj.get(8) + "#" +
                        visitObj.get(15) + "#" +
                        visitObj.get(16) + "#" +
                        visitObj.get(17) + "#" +
                        visitObj.get(18) + "#" +
                        visitObj.get(19) + "#" +
                        visitObj.get(20) + "#" +
                        visitObj.get(22) + "#" +
                        visitObj.get(23) + "#" +
                        visitObj.get(24) + "#" +
                        visitObj.get(25) + "#" +
                        visitObj.get(26) + "#" +
                        visitObj.get(27) + "#" +
                        visitObj.get(28) + "#" +
                        visitObj.get(30) + "#" +
                        visitObj.get(31) + "#" +
                        visitObj.get(32) + "#" +
                        visitObj.get(33) + "#" +
                        visitObj.get(38) + "#" +
                        visitObj.get(41) + "#";

                // Both sides are uppercased, so the test ignores case. For example, the trimmed
                // term "smi" becomes "SMI" and matches a field that holds "Smith".
                if (!toSearch.toUpperCase().contains(filterTerm.toUpperCase())) {
                    continue;
                }
            }

            ////////////////////////////////////
            // Filtern nach bestimmten Besuchern
            if (filterVisitId != -1) {
                // filter contains visitor so check against now
                if (!visitObj.get(14).equals(filterVisitId + "")) {
                    // Applies when a visitor is chosen: the row is dropped unless column 14 holds
                    // the decimal text of filterVisitId.
                    continue; // filter not fit
                }
            }

            //////////////////////////
            // Filtern nach Kategorien
            DataboxZeile curObjProfil = null;
            // The profile row is looked up in table 1120 using the visit's column 14, and only
            // when a profile filter needs it. curObjProfil starts as null for each row.
            if (!categoryFilter.isEmpty()) {
                // check visitor category
                curObjProfil = controller.getData().getTabelle(1120, 0).getObjById(visitObj.get(14));
                // A missing profile row counts as a failed match, so with a category chosen,
                // visits without a profile are dropped.
                if (curObjProfil == null || !curObjProfil.get(14).equals(categoryFilter)) {
                    continue; // fit to category not possible
                }
            }

            // The type filter compares profile column 15 and reuses the profile row already found
            // for the category filter.
            if (!typeFilter.isEmpty()) {
                // check visitor type
                if (curObjProfil == null) {
                    // The lookup runs here only if the category filter was empty. So, for example,
                    // with category and role both set, the row is looked up once and reused by the
                    // role check.
                    curObjProfil = controller.getData().getTabelle(1120, 0).getObjById(visitObj.get(14));
                }
                if (curObjProfil == null || !curObjProfil.get(15).equals(typeFilter)) {
                    continue; // fit to type not possible
                }
            }

            // The role filter works the same way as the type filter, but on profile column 16,
            // with the same lazy lookup and the same rule that a missing profile row fails.
            if (!roleFilter.isEmpty()) {
                // check visitor role
                if (curObjProfil == null) {
                    curObjProfil = controller.getData().getTabelle(1120, 0).getObjById(visitObj.get(14));
                }
                if (curObjProfil == null || !curObjProfil.get(16).equals(roleFilter)) {
                    continue; // fit to role not possible
                }
            }

            ///////////////////////////////////////////////////
            // Filtern mit Profil Träger, z.b. für eine Organisation
            if (filterProfilId != -1) {
                // filter contains organisation so check against now
                if (curObjProfil == null) {
                    curObjProfil = controller.getData().getTabelle(1120, 0).getObjById(visitObj.get(14));
                }
                // Applies when an organisation is chosen: the row is dropped unless profile column
                // 22 holds the decimal text of filterProfilId, or if the visit has no profile row.
                if (curObjProfil == null || !curObjProfil.get(22).equals(filterProfilId + "")) {
                    continue; // filter not fit
                }
            }

            // Reached only by rows that passed every active filter. The id is added in text form,
            // matching the list type that addBedingung receives.
            filteredIds.add(visitObj.getId() + "");
        }

        // Hands over the full list. If no row passes, the list is empty. The -1 argument is passed
        // to addBedingung unchanged.
        filterPanelConfig.addBedingung(-1, filteredIds);
    }

    /**
     * Reports whether construction has finished, or false during
     * filterClearButtonActionPerformed's reset.
     */
    public final boolean isFormInitialisiert() {
        return initialized;
    }

    /**
     * Action code 0 triggers a refresh, and every other code is ignored. refresh itself still
     * checks initialized, so changes reported during setup or a reset do nothing.
     */
    public final void feldeGeaendert(int action) {
        switch(action) {
            case 0:
                refresh();
                break;

        }

    }

    /**
     * Opens a DialogPrintPdf on the current, filtered table, titled with the localized
     * "besucherjournal" text, and calls speichernAlsPdf on it.
     */
    static void pdfButtonActionPerformed(BesucherJournalPanel panel, ActionEvent event) {
        DialogPrintPdf dialog = new DialogPrintPdf(panel.controller, panel.table, panel.controller.s("besucherjournal"), panel);
        dialog.speichernAlsPdf();
    }

    /**
     * The export title is the localized "besucherjournal" text, a space, and whatever
     * TmDatum.getCurDatum(controller) returns. The filtered table is passed to
     * TmExportTabelle.export.
     */
    static void exportButtonActionPerformed(BesucherJournalPanel panel, ActionEvent event) {
        String exportTitle = panel.controller.s("besucherjournal") + " " + TmDatum.getCurDatum(panel.controller);
        TmExportTabelle.export(panel.controller, panel.table, exportTitle);
    }

    /**
     * Builds the same dialog as the PDF handler but calls drucken, so printing and PDF output use
     * the same table and title.
     */
    static void printButtonActionPerformed(BesucherJournalPanel panel, ActionEvent event) {
        DialogPrintPdf dialog = new DialogPrintPdf(panel.controller, panel.table, panel.controller.s("besucherjournal"), panel);
        dialog.drucken();
    }

    static void deleteButtonActionPerformed(BesucherJournalPanel panel, ActionEvent event) {}

    static void editButtonActionPerformed(BesucherJournalPanel panel, ActionEvent event) {}

    static void newVisitButtonActionPerformed(BesucherJournalPanel panel, ActionEvent event) {}

    static void columnsButtonActionPerformed(BesucherJournalPanel panel, ActionEvent event) {}

    /**
     * Runs the same refresh that filter changes trigger, so the table reloads under the current
     * filter settings.
     */
    static void refreshButtonActionPerformed(BesucherJournalPanel panel, ActionEvent event) {
        panel.refresh();
    }

    /**
     * Opens an organisation list in a DialogEinstellungenDict, with a DetailSelectionListener
     * built for this panel receiving the result.
     */
    static void organisationSelectButtonActionPerformed(BesucherJournalPanel panel, ActionEvent event) {
        OrganisationDetailPanel selectPanel = new OrganisationDetailPanel(panel.controller);
        PanelEinstellungListeConfig config = selectPanel.getConfig();
        // Hides the detail pane and the export, PDF and print buttons, keeps the first filter
        // visible, and sets the dialog to 1100 by 600. The dialog then serves only to pick an
        // organisation.
        config.setPanelDetailHide(true);
        config.setButtonExportHide(true);
        config.setButtonPDFHide(true);
        config.setButtonPrintHide(true);
        config.setFilter1Hide(false);
        config.setDialogSize(new Dimension(1100, 600));
        // The PE_TAB wraps the organisation panel with null as its third argument. The result goes
        // to the DetailSelectionListener, not back into this method.
        DialogEinstellungenDict dialog = new DialogEinstellungenDict(panel.controller, new PE_TAB(panel.controller, selectPanel, null), new DetailSelectionListener(panel));
        dialog.setVisible(true);
    }

    /**
     * Turns off the organisation filter, empties its display field and refreshes. The other
     * filters keep their current values.
     */
    static void organisationClearButtonActionPerformed(BesucherJournalPanel panel, ActionEvent event) {
        panel.filterProfilId = -1;
        panel.designationField.setText("");
        panel.refresh();
    }

    /**
     * Shows dictionary table 923 with the localized "kategorien" title in a cut-down list dialog.
     * A CategoryComboListener built for this panel receives the outcome.
     */
    static void categorySelectButtonActionPerformed(BesucherJournalPanel panel, ActionEvent event) {
        PE_TAB_Dict_Combo_Detail detail = new PE_TAB_Dict_Combo_Detail(panel.controller,
                panel.controller.s("kategorien"), 923, 0, null);
        PanelEinstellungListeConfig config = detail.getConfig();
        config.setPanelDetailHide(true);
        config.setButtonExportHide(true);
        config.setButtonPDFHide(true);
        config.setButtonPrintHide(true);
        config.setFilter1Hide(false);
        // The profile dialogs use the same configuration as the organisation dialog except for
        // their smaller 750 by 600 size.
        config.setDialogSize(new Dimension(750, 600));
        // The category, type and role handlers differ only in the title key, the table number
        // (923, 924 or 925) and the listener class.
        DialogEinstellungenDict dialog = new DialogEinstellungenDict(panel.controller, new PE_TAB(panel.controller, detail, null), new CategoryComboListener(panel));
        dialog.setVisible(true);
    }

    /**
     * Same as the category handler, but for table 924 with the "typen" title and a
     * TypeComboListener.
     */
    static void typeSelectButtonActionPerformed(BesucherJournalPanel panel, ActionEvent event) {
        PE_TAB_Dict_Combo_Detail detail = new PE_TAB_Dict_Combo_Detail(panel.controller,
                panel.controller.s("typen"), 924, 0, null);
        PanelEinstellungListeConfig config = detail.getConfig();
        config.setPanelDetailHide(true);
        config.setButtonExportHide(true);
        config.setButtonPDFHide(true);
        config.setButtonPrintHide(true);
        config.setFilter1Hide(false);
        config.setDialogSize(new Dimension(750, 600));
        DialogEinstellungenDict dialog = new DialogEinstellungenDict(panel.controller, new PE_TAB(panel.controller, detail, null), new TypeComboListener(panel));
        dialog.setVisible(true);
    }

    /**
     * Same as the category handler, but for table 925 with the "rolle" title and a
     * RoleComboListener.
     */
    static void roleSelectButtonActionPerformed(BesucherJournalPanel panel, ActionEvent event) {
        PE_TAB_Dict_Combo_Detail detail = new PE_TAB_Dict_Combo_Detail(panel.controller,
                panel.controller.s("rolle"), 925, 0, null);
        PanelEinstellungListeConfig config = detail.getConfig();
        config.setPanelDetailHide(true);
        config.setButtonExportHide(true);
        config.setButtonPDFHide(true);
        config.setButtonPrintHide(true);
        config.setFilter1Hide(false);
        config.setDialogSize(new Dimension(750, 600));
        DialogEinstellungenDict dialog = new DialogEinstellungenDict(panel.controller, new PE_TAB(panel.controller, detail, null), new RoleComboListener(panel));
        dialog.setVisible(true);
    }

    /**
     * Opens a visitor list in a DialogEinstellungenDict, with a VisitorSelectionListener built for
     * this panel receiving the result.
     */
    static void visitorSelectButtonActionPerformed(BesucherJournalPanel panel, ActionEvent event) {
        BesucherDetailPanel selectPanel = new BesucherDetailPanel(panel.controller);
        PanelEinstellungListeConfig config = selectPanel.getConfig();
        config.setPanelDetailHide(true);
        // Uses table variant 1 and keeps the create button as a plus icon with only the "anlegen"
        // tooltip. It hides refresh, duplicate, export, PDF, print and the second filter, and sets
        // the dialog size to 600 by 600.
        config.setTabellenVariante(1);
        config.setButtonCreateKeinText(true);
        config.setButtonCreateToolTipText(panel.controller.s("anlegen"));
        config.setButtonCreateShowPlus(true);
        config.setButtonRefreshHide(true);
        config.setButtonDublHide(true);
        config.setButtonExportHide(true);
        config.setButtonPDFHide(true);
        config.setButtonPrintHide(true);
        config.setFilter2Hide(true);
        config.setDialogSize(new Dimension(600, 600));
        // The dialog wraps the visitor panel in a PE_TAB with null as its third argument.
        DialogEinstellungenDict dialog = new DialogEinstellungenDict(panel.controller, new PE_TAB(panel.controller, selectPanel, null), new VisitorSelectionListener(panel));
        dialog.setVisible(true);
    }

    /**
     * Turns off the visitor filter, empties the three display fields and refreshes. Category,
     * type, role and organisation filters stay as they are.
     */
    static void visitorClearButtonActionPerformed(BesucherJournalPanel panel, ActionEvent event) {
        panel.filterVisitId = -1;
        panel.salutationField.setText("");
        panel.nameField.setText("");
        panel.firstNameField.setText("");
        panel.refresh();
    }

    /**
     * Resets every filter to its starting state and then refreshes once. Lowering initialized
     * makes each refresh triggered by a control change return at once, so the table reloads only
     * once instead of for each control.
     */
    static void filterClearButtonActionPerformed(BesucherJournalPanel panel, ActionEvent event) {
        // Listener-Aktualisierung während des Zurücksetzens unterdrücken
        panel.initialized = false;
        // Restores the same defaults that initGUI and the constructor set: an empty term, "today"
        // checked, started selected, both ids at -1 and empty display fields.
        panel.filterTermField.setText("");
        panel.todayCheckBox.setSelected(true);
        panel.startedRadio.setSelected(true);
        // Index 0 is the first entry each combo got from fillComboAusDatabox. setSelectedIndex(0)
        // throws an IllegalArgumentException if a combo has no items.
        panel.categoryCombo.setSelectedIndex(0);
        panel.typeCombo.setSelectedIndex(0);
        panel.roleCombo.setSelectedIndex(0);
        panel.filterVisitId = -1;
        panel.salutationField.setText("");
        panel.nameField.setText("");
        panel.firstNameField.setText("");
        panel.filterProfilId = -1;
        panel.designationField.setText("");
        // Raised before the refresh call, because refresh returns at once while the flag is false.
        panel.initialized = true;
        panel.refresh();
    }

}
