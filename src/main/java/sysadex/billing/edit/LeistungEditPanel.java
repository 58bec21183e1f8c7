/*
 * Provides a Swing form for editing one service entry: a service block (date, description combo,
 * service code, two free-text areas) and a billing block (price, factor, unit, net, tax rate, tax,
 * total). The constructor builds the nested GroupLayouts, relabels everything through
 * controller.s, and fills the combo boxes from databox tables 10030, 10032 and 10033. The listener
 * ids registered at the end of the constructor are the ids feldeGeaendert dispatches on, so
 * editing one amount rewrites the dependent amount fields. The initialisiert flag starts false and
 * is set true by setObjToGui; bezeichnungComboAction loads catalog data into the form only while
 * it is true. sindEingabenKorrekt validates the fields, and setGuiToObj writes them back into the
 * row and updates the tax-rate and unit lookup tables.
 */
package sysadex.billing.edit;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import sysadex.katalog.LeistungskatalogDetailPanel;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;

/**
 * Implements InterfacePanel_Edit, so a generic edit host drives it through setObjToGui,
 * sindEingabenKorrekt, setGuiToObj and the tab and escape callbacks.
 */
public final class LeistungEditPanel extends JPanel implements InterfacePanel_Edit {

    /**
     * Supplies translated texts via s(key), the currency sign, the databox tables and the error
     * dialog; it is package-visible because the static action handlers below read it through the
     * panel.
     */
    Controller controller;
    private DataboxZeile currentZeile;
    /**
     * Gate for bezeichnungComboAction: while false, a change in the description combo does not
     * reload catalog data. loadFromZeile and feldeGeaendert lower it while they write fields and
     * raise it again at the end.
     */
    boolean initialisiert = false;
    /**
     * Owner id passed in by the caller and written into column 6 of the row by setGuiToObj, for
     * example 42 is stored as the text "42".
     */
    private int objId;
    /**
     * Creation stamp; it starts as the time the panel was built and is replaced by column 0 of a
     * loaded row when that column is not empty.
     */
    private String erstellZeitstempel;
    /**
     * Change stamp taken from column 2 of a loaded row; setGuiToObj computes the stored value
     * itself instead of reading this field.
     */
    private String aenderungsZeitstempel;
    private JButton auswahlButton;
    /**
     * Package-visible so the static bezeichnungComboAction can read the selected description.
     */
    JComboBox bezeichnungCombo;
    private JComboBox ustSatzCombo;
    private JComboBox einheitCombo;
    private JLabel datumLabel;
    private JLabel summeLabel;
    private JLabel summeWaehrungLabel;
    private JLabel detailsLabel;
    private JLabel ergebnisLabel;
    private JLabel rechnungLabel;
    private JLabel abgerechnetLabel;
    private JLabel abgerechnetWertLabel;
    private JLabel rechnungWertLabel;
    private JLabel einheitLabel;
    private JLabel nettoLabel;
    private JLabel bezeichnungLabel;
    private JLabel nettoWaehrungLabel;
    private JLabel leistungscodeLabel;
    private JLabel ustProzentLabel;
    private JLabel faktorLabel;
    private JLabel preisLabel;
    private JLabel ustLabel;
    private JLabel preisWaehrungLabel;
    private JLabel ustSatzLabel;
    private JLabel ustWaehrungLabel;
    private JPanel abrechnungContainer;
    private JPanel leistungContainer;
    private JPanel preisPanel;
    private JPanel nettoPanel;
    private JScrollPane detailsScroll;
    private JScrollPane ergebnisScroll;
    private JTextArea detailsArea;
    private JTextArea ergebnisArea;
    private JTextField datumField;
    private JTextField faktorField;
    private JTextField preisField;
    private JTextField ustField;
    private JTextField summeField;
    private JTextField nettoField;
    private JTextField leistungscodeField;

    /**
     * Builds the whole form in one pass: components first, then the three nested layouts, then the
     * data-dependent setup. The placeholder texts and sample items set during layout setup are
     * overwritten or cleared further down.
     */
    public LeistungEditPanel(final Controller controller, int objId, DataboxZeile objToGui) {
        abrechnungContainer = new JPanel();
        preisPanel = new JPanel();
        abgerechnetLabel = new JLabel();
        abgerechnetWertLabel = new JLabel();
        rechnungLabel = new JLabel();
        rechnungWertLabel = new JLabel();
        preisLabel = new JLabel();
        preisField = new JTextField();
        preisWaehrungLabel = new JLabel();
        faktorLabel = new JLabel();
        faktorField = new JTextField();
        einheitLabel = new JLabel();
        einheitCombo = new JComboBox<>();
        nettoPanel = new JPanel();
        nettoLabel = new JLabel();
        ustSatzLabel = new JLabel();
        ustLabel = new JLabel();
        ustField = new JTextField();
        nettoField = new JTextField();
        ustSatzCombo = new JComboBox<>();
        nettoWaehrungLabel = new JLabel();
        ustProzentLabel = new JLabel();
        ustWaehrungLabel = new JLabel();
        summeWaehrungLabel = new JLabel();
        summeField = new JTextField();
        summeLabel = new JLabel();
        leistungContainer = new JPanel();
        datumLabel = new JLabel();
        datumField = new JTextField();
        bezeichnungLabel = new JLabel();
        bezeichnungCombo = new JComboBox<>();
        auswahlButton = new JButton();
        detailsLabel = new JLabel();
        detailsScroll = new JScrollPane();
        detailsArea = new JTextArea();
        ergebnisScroll = new JScrollPane();
        ergebnisArea = new JTextArea();
        ergebnisLabel = new JLabel();
        leistungscodeLabel = new JLabel();
        leistungscodeField = new JTextField();
        // The titled border created here is cast back to TitledBorder further down so its title
        // can be replaced with the translated text.
        abrechnungContainer.setBorder(BorderFactory.createTitledBorder("Abbrechnung"));
        // One row with any number of columns and equal cell widths, so preisPanel and nettoPanel
        // sit side by side and share the width evenly.
        abrechnungContainer.setLayout(new GridLayout(1, 0));
        abgerechnetLabel.setText("Abgerechnet:");
        abgerechnetWertLabel.setText("jLabel16");
        rechnungLabel.setText("Rechnung:");
        rechnungWertLabel.setText("jLabel17");
        preisLabel.setText("Preis:");
        preisField.setText("jTextField3");
        preisWaehrungLabel.setText("EUR");
        faktorLabel.setText("Faktor:");
        faktorField.setText("jTextField2");
        einheitLabel.setText("Einheit:");
        einheitCombo.setEditable(true);
        einheitCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        // Price block: one trailing-aligned column of labels, then one column of inputs; only the
        // unit combo stretches, and the extra gap after the short fields takes the remaining
        // width.
        GroupLayout preisPanelLayout = new GroupLayout(preisPanel);
        preisPanel.setLayout(preisPanelLayout);
        preisPanelLayout.setHorizontalGroup(preisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(preisPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(preisPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(einheitLabel)
                                .addComponent(faktorLabel)
                                .addComponent(preisLabel)
                                .addComponent(rechnungLabel)
                                .addComponent(abgerechnetLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(preisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(einheitCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(preisPanelLayout.createSequentialGroup()
                                        .addGroup(preisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(faktorField, GroupLayout.PREFERRED_SIZE, 76, GroupLayout.PREFERRED_SIZE)
                                                .addGroup(preisPanelLayout.createSequentialGroup()
                                                        .addComponent(preisField, GroupLayout.PREFERRED_SIZE, 76, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(preisWaehrungLabel))
                                                .addComponent(rechnungWertLabel)
                                                .addComponent(abgerechnetWertLabel))
                                        .addGap(0, 79, Short.MAX_VALUE)))
                        .addContainerGap())
        );
        // Rows are stacked from the bottom, because the flexible container gap sits above them,
        // and each row aligns its label and value on the text baseline.
        preisPanelLayout.setVerticalGroup(preisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, preisPanelLayout.createSequentialGroup()
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(preisPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(abgerechnetLabel)
                                .addComponent(abgerechnetWertLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(preisPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(rechnungLabel)
                                .addComponent(rechnungWertLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(preisPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(preisLabel)
                                .addComponent(preisField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(preisWaehrungLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(preisPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(faktorField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(faktorLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(preisPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(einheitLabel)
                                .addComponent(einheitCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap())
        );
        // The price block goes into the first grid cell; nettoPanel is added second at the end of
        // its setup and therefore appears on the right.
        abrechnungContainer.add(preisPanel);
        nettoLabel.setText("Netto:");
        ustSatzLabel.setText("Umsatzsteuersatz:");
        ustLabel.setText("Umsatzsteuer:");
        ustField.setText("jTextField4");
        nettoField.setText("jTextField6");
        ustSatzCombo.setEditable(true);
        ustSatzCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        nettoWaehrungLabel.setText("EUR");
        ustProzentLabel.setText("%");
        ustWaehrungLabel.setText("EUR");
        summeWaehrungLabel.setText("EUR");
        summeField.setText("jTextField5");
        summeLabel.setText("Summe:");
        GroupLayout nettoPanelLayout = new GroupLayout(nettoPanel);
        nettoPanel.setLayout(nettoPanelLayout);
        // Net block: labels, then a non-resizable group of value fields with a preferred width
        // near 96, then a column of currency or percent signs.
        nettoPanelLayout.setHorizontalGroup(nettoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, nettoPanelLayout.createSequentialGroup()
                        .addGap(27, 27, 27)
                        .addGroup(nettoPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(ustLabel)
                                .addComponent(summeLabel)
                                .addComponent(ustSatzLabel)
                                .addComponent(nettoLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(nettoPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                .addComponent(ustField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 96, Short.MAX_VALUE)
                                .addComponent(ustSatzCombo, GroupLayout.Alignment.LEADING, 0, 1, Short.MAX_VALUE)
                                .addComponent(nettoField, GroupLayout.Alignment.LEADING)
                                .addComponent(summeField))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(nettoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(ustProzentLabel)
                                .addComponent(nettoWaehrungLabel)
                                .addComponent(ustWaehrungLabel)
                                .addComponent(summeWaehrungLabel))
                        .addContainerGap(20, Short.MAX_VALUE))
        );
        // The total row uses a leading group around a baseline group, so the Summe label aligns to
        // the top of the field rather than to its baseline.
        nettoPanelLayout.setVerticalGroup(nettoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, nettoPanelLayout.createSequentialGroup()
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(nettoPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(nettoLabel)
                                .addComponent(nettoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(nettoWaehrungLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(nettoPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(ustSatzLabel)
                                .addComponent(ustSatzCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(ustProzentLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(nettoPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(ustLabel)
                                .addComponent(ustField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(ustWaehrungLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(nettoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(summeLabel)
                                .addGroup(nettoPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(summeWaehrungLabel)
                                        .addComponent(summeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addContainerGap())
        );
        abrechnungContainer.add(nettoPanel);
        // An empty title still gives a TitledBorder; only the billing container's border is cast
        // and retitled later.
        leistungContainer.setBorder(BorderFactory.createTitledBorder(""));
        datumLabel.setText("Datum:");
        datumField.setText("jTextField1");
        bezeichnungLabel.setText("Leistung:");
        bezeichnungCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        // The listener is added before the combo is filled with catalog entries; those fills
        // happen while initialisiert is false, so bezeichnungComboAction ignores them.
        bezeichnungCombo.addActionListener(new ActionForwarderOne(this));
        auswahlButton.setText("auswählen...");
        auswahlButton.addActionListener(new ActionForwarderTwo(this));
        detailsLabel.setText("Details:");
        // Both text areas wrap at word boundaries and use the text-field font so they match the
        // single-line inputs; five rows and twenty columns set their preferred size.
        detailsArea.setColumns(20);
        detailsArea.setFont(UIManager.getFont("TextField.font"));
        detailsArea.setLineWrap(true);
        detailsArea.setRows(5);
        detailsArea.setWrapStyleWord(true);
        detailsScroll.setViewportView(detailsArea);
        ergebnisArea.setColumns(20);
        ergebnisArea.setFont(UIManager.getFont("TextField.font"));
        ergebnisArea.setLineWrap(true);
        ergebnisArea.setRows(5);
        ergebnisArea.setWrapStyleWord(true);
        ergebnisScroll.setViewportView(ergebnisArea);
        ergebnisLabel.setText("Ergebnis:");
        leistungscodeLabel.setText("Leistungscode:");
        leistungscodeField.setText("jTextField8");
        GroupLayout leistungContainerLayout = new GroupLayout(leistungContainer);
        leistungContainer.setLayout(leistungContainerLayout);
        // Service block: labels on the left; on the right the description combo plus the choose
        // button in one row, the two scroll panes at full width, and the code and date fields at
        // fixed widths of 110 and 96.
        leistungContainerLayout.setHorizontalGroup(leistungContainerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(leistungContainerLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(leistungContainerLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(leistungscodeLabel)
                                .addComponent(detailsLabel)
                                .addComponent(bezeichnungLabel)
                                .addComponent(datumLabel)
                                .addComponent(ergebnisLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(leistungContainerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(leistungContainerLayout.createSequentialGroup()
                                        .addComponent(bezeichnungCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(auswahlButton))
                                .addComponent(detailsScroll, GroupLayout.Alignment.TRAILING)
                                .addComponent(ergebnisScroll, GroupLayout.Alignment.TRAILING)
                                .addGroup(leistungContainerLayout.createSequentialGroup()
                                        .addGroup(leistungContainerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(leistungscodeField, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(datumField, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE))
                                        .addGap(0, 0, Short.MAX_VALUE)))
                        .addContainerGap())
        );
        leistungContainerLayout.setVerticalGroup(leistungContainerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(leistungContainerLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(leistungContainerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(datumLabel)
                                .addComponent(datumField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(leistungContainerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(bezeichnungLabel)
                                .addComponent(bezeichnungCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(auswahlButton))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(leistungContainerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(leistungscodeLabel)
                                .addComponent(leistungscodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(leistungContainerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(detailsScroll, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(detailsLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(leistungContainerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(ergebnisLabel)
                                .addComponent(ergebnisScroll, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Outer layout stacks the service container above the billing container. Only the billing
        // container can grow vertically, from a preferred height of 206.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(leistungContainer, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(abrechnungContainer, GroupLayout.DEFAULT_SIZE, 675, Short.MAX_VALUE))
                        .addContainerGap())
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(leistungContainer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(abrechnungContainer, GroupLayout.DEFAULT_SIZE, 206, Short.MAX_VALUE)
                        .addContainerGap())
        );
        // From here on the form is bound to the controller: translated labels, currency signs,
        // combo contents and listeners replace the placeholders.
        this.controller = controller;
        this.objId = objId;
        currentZeile = null;
        // Each label is built as translated text plus a colon, so the translation keys must
        // resolve to texts without a trailing colon.
        datumLabel.setText(controller.s("datum") + ":");
        bezeichnungLabel.setText(controller.s("bezeichnung") + ":");
        leistungscodeLabel.setText(controller.s("leistungscode") + ":");
        auswahlButton.setText(controller.s("auswaehlen..."));
        detailsLabel.setText(controller.s("details") + ":");
        ergebnisLabel.setText(controller.s("ergebnis") + ":");
        TitledBorder abrechnungTitle = ((TitledBorder) abrechnungContainer.getBorder());
        abrechnungTitle.setTitle(controller.s("abrechnung"));
        abgerechnetLabel.setText(controller.s("abgerechnet") + ":");
        rechnungLabel.setText(controller.s("rechnung") + ":");
        faktorLabel.setText(controller.s("faktor") + ":");
        einheitLabel.setText(controller.s("einheit") + ":");
        nettoLabel.setText(controller.s("netto") + ":");
        preisLabel.setText(controller.s("preis") + ":");
        ustSatzLabel.setText(controller.s("umsatzsteuersatz") + ":");
        ustLabel.setText(controller.s("umsatzsteuer") + ":");
        summeLabel.setText(controller.s("summe") + ":");
        // All four currency labels show the controller's currency sign in place of the fixed EUR
        // set above.
        nettoWaehrungLabel.setText(controller.getWaehrungszeichen());
        preisWaehrungLabel.setText(controller.getWaehrungszeichen());
        ustWaehrungLabel.setText(controller.getWaehrungszeichen());
        summeWaehrungLabel.setText(controller.getWaehrungszeichen());
        // New entries start with today's date in GUI format; setObjToGui overwrites it when an
        // existing row is loaded.
        datumField.setText(TmDatum.getCurDatum(controller));
        // Fills the description combo from column 4 of table 10030, the same column
        // bezeichnungComboAction compares against to find the selected catalog row.
        Databox_Combobox.fillComboAusDatabox(controller, bezeichnungCombo, 10030, 0, 4);
        detailsArea.setText("");
        ergebnisArea.setText("");
        // turnOffTabs is applied to both text areas after their text has been cleared.
        TmTextArea.turnOffTabs(detailsArea);
        TmTextArea.turnOffTabs(ergebnisArea);
        abgerechnetWertLabel.setText("");
        rechnungWertLabel.setText("");
        faktorField.setText("");
        preisField.setText("");
        // Removes the sample items so the combo holds only the rates read from table 10033.
        ustSatzCombo.removeAllItems();
        // The double cast through the raw List type treats the row list as List of DataboxZeile
        // without copying it; the cast is unchecked.
        for (DataboxZeile z : (List<DataboxZeile>) (List) controller.getData().getTabelle(10033, 0).getZeilen()) {
            String item = z.get(5);
            // Rows with a blank rate in column 5 are skipped, so the combo never shows an empty
            // choice; whitespace-only values count as blank.
            if (item.trim().isEmpty()) continue;
            // Rates are stored in database format and converted with TmBetrag.dbToGui, so the
            // combo shows the same text that setObjToGui later selects.
            ustSatzCombo.addItem(TmBetrag.dbToGui(controller, item));
        }
        // Picks the default rate. Each row's column 5 is assigned before the check, so the first
        // row whose column 4 is "J" wins; with no such row the last row's rate is kept, and with
        // no rows at all the value stays empty.
        String defaultUstSatz = "";
        // Example: rows (rate A, "N"), (rate B, "J"), (rate C, "J") give rate B, because the loop
        // breaks on the first "J"; rows (A, "N"), (C, "N") give C.
        for (DataboxZeile z : (List<DataboxZeile>) (List) controller.getData().getTabelle(10033, 0).getZeilen()) {
            defaultUstSatz = z.get(5);
            if (!z.get(4).equals("J")) continue;
            break;
        }
        // Unlike the fill loop above, this pass does not skip blank rates, so the selected default
        // can be a blank rate taken from the table.
        TmUtils.setComboItem(TmBetrag.dbToGui(controller, defaultUstSatz), ustSatzCombo);
        // Unit choices come from column 6 of table 10032; setGuiToObj later saves the chosen unit
        // back to the same table and column.
        Databox_Combobox.fillComboAusDatabox(controller, einheitCombo, 10032, 0, 6);
        ustField.setText("");
        summeField.setText("");
        nettoField.setText("");
        leistungscodeField.setText("");
        // For a new entry creation and change stamps start equal; setObjToGui replaces them only
        // when the loaded row carries non-empty values.
        this.erstellZeitstempel = TmTimestamp.getCurTimeStamp();
        this.aenderungsZeitstempel = this.erstellZeitstempel;
        // Price and factor share id 10 because both feed the same recomputation, net = price times
        // factor, in feldeGeaendert.
        TmListeners.initListener(this, preisField, 10);
        TmListeners.initListener(this, faktorField, 10);
        // Net, rate, tax and total get ids 12, 13, 14 and 15; feldeGeaendert picks its computation
        // by this id.
        TmListeners.initListener(this, nettoField, 12);
        TmListeners.initListener(this, ustSatzCombo, 13);
        // Id 14 is registered for the tax field, but feldeGeaendert runs no branch for it, so
        // editing the tax amount leaves the other amount fields unchanged.
        TmListeners.initListener(this, ustField, 14);
        TmListeners.initListener(this, summeField, 15);
    }

    @Override
    public final String getPanelTitelEdit() {
        return controller.s("aendern");
    }

    @Override
    public final String getPanelTitelNew() {
        return controller.s("anlegen");
    }

    /**
     * A null row stands for a new entry: the constructor's defaults stay, and the panel is marked
     * ready so catalog selection becomes active.
     */
    @Override
    public final void setObjToGui(DataboxZeile zeileObj) {
        if (zeileObj == null) {
            this.initialisiert = true;
            return;
        }
        // Empty stamp columns keep the values set in the constructor, so a partially filled row
        // still gets a creation and change stamp.
        if (!zeileObj.get(0).isEmpty()) {
            this.erstellZeitstempel = zeileObj.get(0);
        }
        if (!zeileObj.get(2).isEmpty()) {
            this.aenderungsZeitstempel = zeileObj.get(2);
        }
        // The date is converted from database format into the GUI format that sindEingabenKorrekt
        // checks later.
        datumField.setText(TmDatum.dbToGui(controller, zeileObj.get(4)));
        // Selecting the description happens while initialisiert is still false, so
        // bezeichnungComboAction does not reload catalog values over the stored amounts.
        TmUtils.setComboItem(zeileObj.get(5), bezeichnungCombo);
        this.detailsArea.setText(zeileObj.get(7));
        this.ergebnisArea.setText(zeileObj.get(8));
        // Column 9 holds "J" for a billed entry; any other value, including an empty one, shows
        // the translated "no".
        if (zeileObj.get(9).equals("J")) {
            abgerechnetWertLabel.setText(controller.s("ja"));
        } else {
            abgerechnetWertLabel.setText(controller.s("nein"));
        }
        // The invoice reference in column 10 is shown in a label only; setGuiToObj never writes
        // columns 9 and 10, so this form keeps them as they are.
        rechnungWertLabel.setText(zeileObj.get(10));
        // Stored amounts are shown as saved rather than recomputed, so a row whose net, tax and
        // total disagree is displayed without change.
        faktorField.setText(TmBetrag.dbToGui(controller, zeileObj.get(11)));
        preisField.setText(TmBetrag.dbToGui(controller, zeileObj.get(12)));
        // The rate is formatted the same way as the combo items built in the constructor, so
        // setComboItem can match the text.
        String ustSatz = TmBetrag.dbToGui(controller, zeileObj.get(13));
        TmUtils.setComboItem(ustSatz, ustSatzCombo);
        ustField.setText(TmBetrag.dbToGui(controller, zeileObj.get(14)));
        summeField.setText(TmBetrag.dbToGui(controller, zeileObj.get(15)));
        nettoField.setText(TmBetrag.dbToGui(controller, zeileObj.get(16)));
        leistungscodeField.setText(zeileObj.get(17));
        TmUtils.setComboItem(zeileObj.get(18), einheitCombo);
        // Set last, after every field holds the loaded values, so catalog selections made after
        // this point take effect.
        initialisiert = true;
    }

    /**
     * Writes the form into the given row and, as a side effect, updates the unit and tax-rate
     * lookup tables; it is meant to run after sindEingabenKorrekt has returned true.
     */
    @Override
    public final void setGuiToObj(DataboxZeile zeileObj) {
        // Passes the chosen unit, including text the user typed into the editable combo, to the
        // lookup table it was loaded from.
        Databox_Combobox.saveComboToDataboxLookup(controller, einheitCombo, 10032, 0, 6);
        // The "OhneException" parse is used here, so unparsable rate text does not throw at this
        // point.
        TmBetrag ustsatz = TmBetrag.parseGuiToTmbetrag_OhneException(controller, TmUtils.getComboValue(ustSatzCombo));
        // The rate is passed in database form, the same form the search loop below compares with
        // column 5.
        Databox_Combobox.saveStringToDataboxLookup(controller, ustsatz.getTmbetragToDb(), 10033, 0, 5);
        // Marks the saved rate's row with "J" in column 4 and writes it back with updateTabelle.
        // Other rows' flags are not cleared, and the constructor's default selection takes the
        // first "J" row, so an earlier flagged rate still stays the default.
        for (DataboxZeile z : (List<DataboxZeile>) (List) controller.getData().getTabelle(10033, 0).getZeilen()) {
            // Rows are matched by exact text equality of the database forms; the loop stops at the
            // first match, and if no row matches, nothing is marked.
            if (!z.get(5).equals(ustsatz.getTmbetragToDb())) continue;
            // The table update runs only when the flag actually changes, so saving an
            // already-flagged rate writes nothing to table 10033.
            if (!z.get(4).equals("J")) {
                z.set(4, "J");
                controller.getData().updateTabelle(10033, z);
            }
            break;
        }
        // The row is always tied to this panel's owner id, whatever column 6 held before.
        zeileObj.set(6, objId + "");
        zeileObj.set(0, this.erstellZeitstempel);
        // An empty change stamp means the row has never been saved, so it gets the creation stamp;
        // otherwise the current time. Example: a new row gets column 2 equal to column 0, and
        // saving it again later gives a later stamp.
        if (zeileObj.get(2).isEmpty()) {
            zeileObj.set(2, this.erstellZeitstempel);
        } else {
            zeileObj.set(2, TmTimestamp.getCurTimeStamp());
        }
        // guiToDb_onheNull converts the date text for storage; sindEingabenKorrekt has already
        // checked the date format with checkGuiDatum.
        zeileObj.set(4, TmDatum.guiToDb_onheNull(controller, datumField.getText()));
        zeileObj.set(5, TmUtils.getComboValue(bezeichnungCombo));
        zeileObj.set(7, detailsArea.getText());
        zeileObj.set(8, ergebnisArea.getText());
        // Each amount is parsed with the non-throwing parser and stored in database form.
        zeileObj.set(11, TmBetrag.parseGuiToTmbetrag_OhneException(controller, faktorField.getText()).getTmbetragToDb());
        zeileObj.set(12, TmBetrag.parseGuiToTmbetrag_OhneException(controller, preisField.getText()).getTmbetragToDb());
        zeileObj.set(13, TmBetrag.parseGuiToTmbetrag_OhneException(controller, TmUtils.getComboValue(ustSatzCombo)).getTmbetragToDb());
        zeileObj.set(14, TmBetrag.parseGuiToTmbetrag_OhneException(controller, ustField.getText()).getTmbetragToDb());
        zeileObj.set(15, TmBetrag.parseGuiToTmbetrag_OhneException(controller, summeField.getText()).getTmbetragToDb());
        zeileObj.set(16, TmBetrag.parseGuiToTmbetrag_OhneException(controller, nettoField.getText()).getTmbetragToDb());
        // The service code and unit are stored as plain text without conversion, unlike the amount
        // fields.
        zeileObj.set(17, leistungscodeField.getText());
        zeileObj.set(18, TmUtils.getComboValue(einheitCombo));
    }

    /**
     * Validates the date and the six numeric inputs; the service code, unit, description and text
     * areas are not checked here.
     */
    @Override
    public final boolean sindEingabenKorrekt() {
        // A new error collector is created for each call, so errors from an earlier validation do
        // not carry over.
        FehlerMeldungController errorController = new FehlerMeldungController(controller);
        errorController.checkGuiDatum(datumField);
        errorController.checkGuiBetrag(preisField, controller.s("preis"));
        errorController.checkGuiBetrag(faktorField, controller.s("faktor"));
        errorController.checkGuiBetrag(nettoField, controller.s("netto"));
        errorController.checkGuiBetrag(ustField, controller.s("umsatzsteuer"));
        errorController.checkGuiBetrag(summeField, controller.s("summe"));
        errorController.checkGuiBetrag(ustSatzCombo, controller.s("umsatzsteuersatz"));
        // All checks run before istFehlerhaft is queried, so an error in one field does not stop
        // the checks on the fields after it.
        if (errorController.istFehlerhaft()) {
            errorController.showFehlermeldung();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Copies a catalog row (table 10030) into the form and recomputes the amounts. Catalog
     * columns: 4 description, 5 price-type flag, 6 price, 7 factor, 8 unit, 10 tax rate, 11
     * service code.
     */
    final void loadFromZeile(DataboxZeile zeileObj) {
        // Lowered first so the combo changes below do not re-enter bezeichnungComboAction.
        this.initialisiert = false;
        TmUtils.setComboItem(zeileObj.get(4), this.bezeichnungCombo);
        this.faktorField.setText(TmBetrag.dbToGui(this.controller, zeileObj.get(7)));
        TmUtils.setComboItem(zeileObj.get(8), this.einheitCombo);
        // The rate is parsed from database form and shown in GUI form so it matches the items of
        // the tax-rate combo.
        TmBetrag ustsatz = TmBetrag.parseDbToTmbetrag_OhneException(zeileObj.get(10));
        TmUtils.setComboItem(ustsatz.getTmbetragToGui(this.controller), this.ustSatzCombo);
        this.leistungscodeField.setText(zeileObj.get(11));
        TmBetrag preis = TmBetrag.parseDbToTmbetrag_OhneException(zeileObj.get(6));
        TmBetrag netto = new TmBetrag();
        // Flag "1" in column 5 takes the stored price unchanged as the net unit price; any other
        // value converts it through TmBetrag.getNetto with the catalog rate. The result, not the
        // raw catalog price, goes into the price field.
        netto = zeileObj.get(5).equals("1") ? preis.clone() : TmBetrag.getNetto(ustsatz, preis);
        this.preisField.setText(netto.getTmbetragToGui(this.controller));
        // The factor is parsed again from column 7, which has already been shown in the factor
        // field above.
        TmBetrag faktor = TmBetrag.parseDbToTmbetrag_OhneException(zeileObj.get(7));
        // The net total is the net unit price times the factor, and tax and total are derived from
        // that net total, the same order as feldeGeaendert uses for id 10.
        try {
            // If any step throws, the fields set so far keep the new values and the later ones
            // keep their old values; the catch only swallows the error.
            netto = netto.multiplizieren(faktor);
            this.nettoField.setText(netto.getTmbetragToGui(this.controller));
            // Brutto is computed from the rate and net first, and the tax is then taken from net
            // and brutto, so the three shown values come from one computation.
            TmBetrag brutto = TmBetrag.getBrutto(ustsatz, netto);
            TmBetrag ust = TmBetrag.getUst(netto, brutto);
            this.ustField.setText(ust.getTmbetragToGui(this.controller));
            this.summeField.setText(brutto.getTmbetragToGui(this.controller));
        }
        catch (Exception exception) {
            // amounts that cannot be computed are left as they are
        }
        // Raised even after a failed computation, so later combo selections still load catalog
        // rows.
        this.initialisiert = true;
    }

    @Override
    public final JPanel getPanel() {
        return this;
    }

    /**
     * Escape always asks for confirmation, using the title and message from the two methods below.
     */
    @Override
    public final boolean tabEscFragen() {
        return true;
    }

    @Override
    public final String tabFrageTitle() {
        return this.controller.s("bestaetigung");
    }

    @Override
    public final String tabFrageMess() {
        return this.controller.s("moechten_sie_die_vorgenommenen_aenderungen_speichern");
    }

    /**
     * Answering the escape question with save is always accepted, and cancel needs no cleanup.
     */
    @Override
    public final boolean tabEscClickSave() {
        return true;
    }

    @Override
    public final void tabEscClickCancel() {
    }

    @Override
    public final DataboxZeile getObj() {
        return null;
    }

    @Override
    public final void tabClose(int tabIndex) {
    }

    /**
     * Recomputes the amounts that depend on the field identified by listenerId, using the ids
     * registered in the constructor: 10 price or factor, 12 net, 13 tax rate, 15 total; 14 and any
     * other id change nothing.
     */
    @Override
    public final void feldeGeaendert(int listenerId) {
        TmBetrag netto;
        TmBetrag brutto;
        TmBetrag ust;
        TmBetrag ustsatz;
        TmBetrag preis;
        TmBetrag faktor;
        // Lowered while the fields are rewritten, so isFormInitialisiert reports false during the
        // update; it is raised again after the try block whatever happens.
        this.initialisiert = false;
        // getGuiToTmbetrag is used inside this try block, and any exception skips the remaining
        // steps of the branch, so some fields may be updated and the rest keep their previous
        // values.
        try {
            // Price or factor changed: net = price times factor, then total and tax from the net
            // and the current rate. Example: price 50 and factor 2 give net 100, which then feeds
            // getBrutto and getUst.
            if (listenerId == 10) {
                preis = TmBetrag.getGuiToTmbetrag(this.controller, this.preisField.getText());
                faktor = TmBetrag.getGuiToTmbetrag(this.controller, this.faktorField.getText());
                netto = preis.multiplizieren(faktor);
                this.nettoField.setText(netto.getTmbetragToGui(this.controller));
                ustsatz = TmBetrag.getGuiToTmbetrag(this.controller, TmUtils.getComboValue(this.ustSatzCombo));
                brutto = TmBetrag.getBrutto(ustsatz, netto);
                this.summeField.setText(brutto.getTmbetragToGui(this.controller));
                ust = TmBetrag.getUst(netto, brutto);
                this.ustField.setText(ust.getTmbetragToGui(this.controller));
            } else if (listenerId == 12) {
                netto = TmBetrag.getGuiToTmbetrag(this.controller, this.nettoField.getText());
                ustsatz = TmBetrag.getGuiToTmbetrag(this.controller, TmUtils.getComboValue(this.ustSatzCombo));
                brutto = TmBetrag.getBrutto(ustsatz, netto);
                this.summeField.setText(brutto.getTmbetragToGui(this.controller));
                ust = TmBetrag.getUst(netto, brutto);
                this.ustField.setText(ust.getTmbetragToGui(this.controller));
                // For net 100 and factor 4 the price becomes 25; if the division throws, for
                // example for a factor of zero, the price field keeps its old value.
                preis = netto.dividieren(TmBetrag.getGuiToTmbetrag(this.controller, this.faktorField.getText()));
                this.preisField.setText(preis.getTmbetragToGui(this.controller));
            } else if (listenerId == 13) {
                netto = TmBetrag.getGuiToTmbetrag(this.controller, this.nettoField.getText());
                ustsatz = TmBetrag.getGuiToTmbetrag(this.controller, TmUtils.getComboValue(this.ustSatzCombo));
                brutto = TmBetrag.getBrutto(ustsatz, netto);
                ust = TmBetrag.getUst(netto, brutto);
                this.ustField.setText(ust.getTmbetragToGui(this.controller));
                this.summeField.setText(brutto.getTmbetragToGui(this.controller));
            } else if (listenerId != 14 && listenerId == 15) {
                brutto = TmBetrag.getGuiToTmbetrag(this.controller, this.summeField.getText());
                ustsatz = TmBetrag.getGuiToTmbetrag(this.controller, TmUtils.getComboValue(this.ustSatzCombo));
                netto = TmBetrag.getNetto(ustsatz, brutto);
                ust = TmBetrag.getUst(netto, brutto);
                this.nettoField.setText(netto.getTmbetragToGui(this.controller));
                this.ustField.setText(ust.getTmbetragToGui(this.controller));
                preis = netto.dividieren(TmBetrag.getGuiToTmbetrag(this.controller, this.faktorField.getText()));
                this.preisField.setText(preis.getTmbetragToGui(this.controller));
            }
        }
        catch (Exception exception) {
            // unparsable amounts are ignored
        }
        // Raised again even after an error, so the form returns to its ready state after every
        // call.
        this.initialisiert = true;
    }

    @Override
    public final boolean isFormInitialisiert() {
        return this.initialisiert;
    }

    /**
     * Enter is bound on the seven single-line text fields; the combo boxes and the two text areas
     * get no Enter listener here.
     */
    @Override
    public final void setEnterKeyListener(IListener listener) {
        TmListeners.initEnterListener(listener, datumField);
        TmListeners.initEnterListener(listener, faktorField);
        TmListeners.initEnterListener(listener, preisField);
        TmListeners.initEnterListener(listener, ustField);
        TmListeners.initEnterListener(listener, summeField);
        TmListeners.initEnterListener(listener, nettoField);
        TmListeners.initEnterListener(listener, leistungscodeField);
    }

    // Fills the form from the Leistung row chosen in the combo box
    static void bezeichnungComboAction(LeistungEditPanel panel, ActionEvent event) {
        // Ignored until the form is ready, which keeps the constructor's combo fill and the
        // programmatic selections in setObjToGui and loadFromZeile from loading catalog rows.
        if (panel.initialisiert) {
            // The value is read through TmUtils.getComboValue and compared by exact text with
            // column 4 of table 10030, the column the combo was filled from.
            String comboValue = TmUtils.getComboValue(panel.bezeichnungCombo);
            DataboxZeile gefunden = null;
            // Linear search over the table; with duplicate descriptions only the first matching
            // row is loaded.
            for (DataboxZeile z : (List<DataboxZeile>) (List) panel.controller.getData().getTabelle(10030, 0).getZeilen()) {
                if (z.get(4).equals(comboValue)) {
                    gefunden = z;
                    break;
                }
            }
            // No match is reported as an unexpected error and the form stays unchanged.
            if (gefunden == null) {
                panel.controller.showUnerwartetenFehler();
                return;
            }
            // The catalog row overwrites description, factor, unit, rate, code, price and the
            // derived net, tax and total.
            panel.loadFromZeile(gefunden);
        }
    }

    // Opens the Leistung list as a selection dialog
    static void auswahlButtonAction(LeistungEditPanel panel, ActionEvent event) {
        // The catalog list panel is reused as a picker, configured through its
        // PanelEinstellungListeConfig before the dialog is built.
        LeistungskatalogDetailPanel listePanel = new LeistungskatalogDetailPanel(panel.controller);
        // The cast is needed because getConfig is declared on InterfacePanelEinstellungen_Detail.
        PanelEinstellungListeConfig config = ((InterfacePanelEinstellungen_Detail) listePanel).getConfig();
        // Hides the detail pane and the duplicate, refresh, print, export, PDF and second-filter
        // controls, and selects table variant 1, so the dialog offers the list for choosing an
        // entry.
        config.setPanelDetailHide(true);
        config.setTabellenVariante(1);
        config.setButtonDublHide(true);
        config.setButtonRefreshHide(true);
        config.setButtonPrintHide(true);
        config.setButtonExportHide(true);
        config.setButtonPDFHide(true);
        config.setFilter2Hide(true);
        // The size is set on the config before the dialog is created.
        config.setDialogSize(new Dimension(850, 600));
        // The ZeileUpdateListener receives this panel, so the row chosen in the dialog can be
        // passed back to it.
        DialogEinstellungenDict dialog = new DialogEinstellungenDict(panel.controller,
                new PE_TAB(panel.controller, listePanel, null), new ZeileUpdateListener(panel));
        // Whether this call blocks depends on how DialogEinstellungenDict sets up its window; this
        // handler does nothing after it.
        dialog.setVisible(true);
    }

}
