/*
 * Builds a settings form with an own-address section (name combo, ten lines, window address), a
 * logo combo and a footer section (name combo, column count, four column texts), and moves its
 * values to and from a DataboxZeile. The constructor lays out the widgets, localizes texts, fills
 * the combos from databox tables 10007, 10018 and 10011, preselects each table's first row flagged
 * "J", then overwrites the form from the passed row if there is one. Picking a combo entry copies
 * the matching table row into the form through the load helpers. saveToRow writes back using the
 * indices the constructor reads.
 */
package sysadex.bestellung;

import java.awt.Dimension;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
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

import sysadex.app.einstellungen.listen.panels.PanelEigeneAdressen;
import sysadex.settings.detail.FooterSettingsPanel;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.PanelLogos;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmUtils;

/**
 * Panel whose package-private combos, fields and handler methods can be reached from the listener
 * objects created in the constructor, since each of them is given this panel.
 */
public final class AddressSettingsPanel extends JPanel {

    /**
     * Static, so every panel built overwrites it with the localized text and all instances share
     * the last value.
     */
    public static String settingsTitle;
    /**
     * Supplies localized strings through s(...) and the databox tables read by the constructor and
     * the combo handlers.
     */
    Controller controller;
    /**
     * Receives a listener registration for every input at the end of the constructor.
     */
    private InterfacePanel_Edit editPanel;
    /**
     * Row shown when the panel opens; when null, the form keeps the values of the rows flagged
     * "J".
     */
    private DataboxZeile dataRow;
    private String label;
    private int mode;
    private int pendingId = -1;
    // the combo handlers only react while this is true; it is false while combos are set from code
    boolean suppressEvents = false;
    /**
     * Id of the chosen logo row, or -1 for none; saveToRow stores it as text in column 12, so -1
     * becomes "-1".
     */
    int selectedRowId = -1;

    /**
     * Widget setup and layout come first, then localization, default rows and the passed row, and
     * listener registration comes last. Because the registrations come after all values are set,
     * filling the form does not reach editPanel through those listeners.
     */
    public AddressSettingsPanel(Controller controller, EditPanel editPanel, DataboxZeile dataRow, int mode, String label) {

        addressPanel = new JPanel();
        addressNameLabel = new JLabel();
        addressComboBox = new JComboBox<>();
        addressButton = new JButton();
        line1Label = new JLabel();
        line2Label = new JLabel();
        line3Label = new JLabel();
        line4Label = new JLabel();
        line5Label = new JLabel();
        line6Label = new JLabel();
        line7Label = new JLabel();
        line8Label = new JLabel();
        line9Label = new JLabel();
        line10Label = new JLabel();
        line1Field = new JTextField();
        line2Field = new JTextField();
        line3Field = new JTextField();
        line4Field = new JTextField();
        line5Field = new JTextField();
        line6Field = new JTextField();
        line7Field = new JTextField();
        line8Field = new JTextField();
        line9Field = new JTextField();
        line10Field = new JTextField();
        addressWindowLabel = new JLabel();
        addressWindowField = new JTextField();
        logoPanel = new JPanel();
        logoComboBox = new JComboBox<>();
        logoButton = new JButton();
        footerPanel = new JPanel();
        footerNameLabel = new JLabel();
        footerComboBox = new JComboBox<>();
        footerButton = new JButton();
        columnCountLabel = new JLabel();
        columnCountComboBox = new JComboBox<>();
        column1Label = new JLabel();
        column1Scroll = new JScrollPane();
        column1Area = new JTextArea();
        column2Scroll = new JScrollPane();
        column2Area = new JTextArea();
        column3Scroll = new JScrollPane();
        column3Area = new JTextArea();
        column4Scroll = new JScrollPane();
        column4Area = new JTextArea();
        column2Label = new JLabel();
        column3Label = new JLabel();
        column4Label = new JLabel();

        // The German border titles and label texts set here are replaced by controller.s(...)
        // texts later in this constructor.
        addressPanel.setBorder(BorderFactory.createTitledBorder("Eigene Adresse"));

        addressNameLabel.setText("Bezeichnung:");
        // Placeholder items; fillComboAusDatabox replaces the model contents further down.
        addressComboBox.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        addressComboBox.addItemListener(new ExtraItemListener(this));
        addressButton.setText("auswählen...");
        addressButton.addActionListener(new EditorActionListener(this));
        line1Label.setText("Zeile 1:");
        line2Label.setText("Zeile 2:");
        line3Label.setText("Zeile 3:");
        line4Label.setText("Zeile 4:");
        line5Label.setText("Zeile 5:");
        line6Label.setText("Zeile 6:");
        line7Label.setText("Zeile 7:");
        line8Label.setText("Zeile 8:");
        line9Label.setText("Zeile 9:");
        line10Label.setText("Zeile 10:");
        // Placeholder texts; the constructor clears them before loading any row, so an empty table
        // leaves the fields blank.
        line1Field.setText("jTextField1");
        line2Field.setText("jTextField2");
        line3Field.setText("jTextField3");
        line4Field.setText("jTextField4");
        line5Field.setText("jTextField5");
        line6Field.setText("jTextField6");
        line7Field.setText("jTextField7");
        line8Field.setText("jTextField8");
        line9Field.setText("jTextField9");
        line10Field.setText("jTextField10");
        addressWindowLabel.setText("Adresse im Fenster:");
        addressWindowField.setText("jTextField11");

        // Two columns: right-aligned labels on the left, and on the right the combo plus button,
        // the ten line fields and the window field. The combo has no minimum width and grows from
        // a preferred width of 317.
        GroupLayout addressLayout = new GroupLayout(addressPanel);
        addressPanel.setLayout(addressLayout);
        addressLayout.setHorizontalGroup(
            addressLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(addressLayout.createSequentialGroup()
            .addContainerGap().addGroup(addressLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(addressWindowLabel)
            .addComponent(line10Label).addComponent(line9Label).addComponent(line8Label).addComponent(line7Label).addComponent(line6Label)
            .addComponent(line5Label).addComponent(line4Label).addComponent(line3Label).addComponent(line2Label).addComponent(line1Label)
            .addComponent(addressNameLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(addressLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(addressLayout.createSequentialGroup().addComponent(addressComboBox, 0, 317, Short.MAX_VALUE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(addressButton))
            .addComponent(line1Field).addComponent(line2Field).addComponent(line3Field).addComponent(line4Field).addComponent(line5Field)
            .addComponent(line6Field).addComponent(line7Field).addComponent(line8Field).addComponent(line9Field).addComponent(line10Field)
            .addComponent(addressWindowField)).addContainerGap()));

        addressLayout.setVerticalGroup(addressLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(addressLayout.createSequentialGroup()
            .addContainerGap().addGroup(addressLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(addressNameLabel)
            .addComponent(addressComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(addressButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(addressLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(line1Label)
            .addComponent(line1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(addressLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(line2Label)
            .addComponent(line2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(addressLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(line3Label)
            .addComponent(line3Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(addressLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(line4Label)
            .addComponent(line4Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(addressLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(line5Label)
            .addComponent(line5Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(addressLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(line6Label)
            .addComponent(line6Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(addressLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(line7Label)
            .addComponent(line7Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(addressLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(line8Label)
            .addComponent(line8Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(addressLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(line9Label)
            .addComponent(line9Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(addressLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(line10Label)
            .addComponent(line10Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(18, 18, 18)
            .addGroup(addressLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(addressWindowLabel)
            .addComponent(addressWindowField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        logoPanel.setBorder(BorderFactory.createTitledBorder("Logo"));

        logoComboBox.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        logoComboBox.addItemListener(new EditorItemListener(this));
        logoComboBox.addActionListener(new BestellungActionListener1(this));
        logoButton.setText("auswählen...");
        logoButton.addActionListener(new BestellungActionListener2(this));

        GroupLayout logoLayout = new GroupLayout(logoPanel);
        logoPanel.setLayout(logoLayout);
        logoLayout.setHorizontalGroup(
            logoLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(logoLayout.createSequentialGroup()
            .addContainerGap().addComponent(logoComboBox, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(logoButton).addContainerGap()));

        logoLayout.setVerticalGroup(
            logoLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(logoLayout.createSequentialGroup()
            .addContainerGap().addGroup(logoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(logoComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(logoButton)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        footerPanel.setBorder(BorderFactory.createTitledBorder("Fußzeile"));

        footerNameLabel.setText("Bezeichnung:");
        footerComboBox.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        footerComboBox.addItemListener(new BestellungItemListener(this));
        footerButton.setText("auswählen...");
        footerButton.addActionListener(new BestellungActionListener3(this));
        columnCountLabel.setText("Spaltenanzahl:");
        // The order 4, 3, 2, 1 puts four columns first; the same items are added again after
        // localization.
        columnCountComboBox.setModel(new DefaultComboBoxModel<>(new String[]{"4", "3", "2", "1"}));
        columnCountComboBox.addActionListener(new BestellungActionListener4(this));
        column1Label.setText("Spalte 1:");

        // Text areas use the text field font and wrap at word boundaries, five rows by twenty
        // columns, inside a scroll pane.
        column1Area.setColumns(20);
        column1Area.setFont(UIManager.getFont("TextField.font"));
        column1Area.setLineWrap(true);
        column1Area.setRows(5);
        column1Area.setWrapStyleWord(true);
        column1Scroll.setViewportView(column1Area);

        column2Area.setColumns(20);
        column2Area.setFont(UIManager.getFont("TextField.font"));
        column2Area.setLineWrap(true);
        column2Area.setRows(5);
        column2Area.setWrapStyleWord(true);
        column2Scroll.setViewportView(column2Area);

        column3Area.setColumns(20);
        column3Area.setFont(UIManager.getFont("TextField.font"));
        column3Area.setLineWrap(true);
        column3Area.setRows(5);
        column3Area.setWrapStyleWord(true);
        column3Scroll.setViewportView(column3Area);

        column4Area.setColumns(20);
        column4Area.setFont(UIManager.getFont("TextField.font"));
        column4Area.setLineWrap(true);
        column4Area.setRows(5);
        column4Area.setWrapStyleWord(true);
        column4Scroll.setViewportView(column4Area);

        column2Label.setText("Spalte 2:");
        column3Label.setText("Spalte 3:");
        column4Label.setText("Spalte 4:");

        GroupLayout footerLayout = new GroupLayout(footerPanel);
        footerPanel.setLayout(footerLayout);
        // Column scroll panes have a fixed width of 231 and the column count combo keeps its
        // preferred size. The trailing gap of 0 to 238 takes up any extra width, so only the
        // footer name combo stretches.
        footerLayout.setHorizontalGroup(
            footerLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(footerLayout.createSequentialGroup()
            .addContainerGap().addGroup(footerLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(column1Label)
            .addComponent(columnCountLabel).addComponent(footerNameLabel).addComponent(column2Label).addComponent(column3Label)
            .addComponent(column4Label)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(footerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(footerLayout.createSequentialGroup().addComponent(footerComboBox, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(footerButton)).addGroup(footerLayout.createSequentialGroup()
            .addGroup(footerLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(column4Scroll, GroupLayout.PREFERRED_SIZE, 231, GroupLayout.PREFERRED_SIZE)
            .addComponent(column3Scroll, GroupLayout.PREFERRED_SIZE, 231, GroupLayout.PREFERRED_SIZE).addComponent(column2Scroll, GroupLayout.PREFERRED_SIZE, 231, GroupLayout.PREFERRED_SIZE)
            .addComponent(columnCountComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(column1Scroll, GroupLayout.PREFERRED_SIZE, 231, GroupLayout.PREFERRED_SIZE)).addGap(0, 238, Short.MAX_VALUE))).addContainerGap()));

        // Each column area is 121 pixels high, aligned at the top with its label rather than on
        // the baseline.
        footerLayout.setVerticalGroup(
            footerLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(footerLayout.createSequentialGroup()
            .addContainerGap().addGroup(footerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(footerNameLabel)
            .addComponent(footerComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(footerButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(footerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(columnCountLabel)
            .addComponent(columnCountComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(footerLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(column1Label)
            .addComponent(column1Scroll, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(footerLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(column2Scroll, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
            .addComponent(column2Label)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(footerLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(column3Scroll, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
            .addComponent(column3Label)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(footerLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(column4Scroll, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
            .addComponent(column4Label)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // Address section above the logo section in the left column, footer section to the right
        // at its preferred size.
        GroupLayout panelLayout = new GroupLayout(this);
        this.setLayout(panelLayout);
        panelLayout.setHorizontalGroup(
            panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(panelLayout.createSequentialGroup()
            .addContainerGap().addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addComponent(logoPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(addressPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(footerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addContainerGap(355, Short.MAX_VALUE)));

        panelLayout.setVerticalGroup(
            panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(panelLayout.createSequentialGroup()
            .addContainerGap().addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(footerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addGroup(panelLayout.createSequentialGroup().addComponent(addressPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(logoPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
            .addContainerGap(155, Short.MAX_VALUE)));

        // The arguments are stored only after the widgets exist, because the loading code below
        // uses both.
        this.controller = controller;
        this.editPanel = editPanel;
        this.dataRow = dataRow;
        this.mode = mode;
        this.label = label;

        // Texts are keyed by names passed to controller.s; a colon is appended to each label here.
        settingsTitle = controller.s("einstellungen");
        addressButton.setText(controller.s("auswaehlen..."));
        logoButton.setText(controller.s("auswaehlen..."));
        footerButton.setText(controller.s("auswaehlen..."));
        ((TitledBorder)addressPanel.getBorder()).setTitle(controller.s("eigene_adresse"));
        addressNameLabel.setText(controller.s("bezeichnung") + ":");
        line1Label.setText(controller.s("zeile_1") + ":");
        line2Label.setText(controller.s("zeile_2") + ":");
        line3Label.setText(controller.s("zeile_3") + ":");
        line4Label.setText(controller.s("zeile_4") + ":");
        line5Label.setText(controller.s("zeile_5") + ":");
        line6Label.setText(controller.s("zeile_6") + ":");
        line7Label.setText(controller.s("zeile_7") + ":");
        line8Label.setText(controller.s("zeile_8") + ":");
        line9Label.setText(controller.s("zeile_9") + ":");
        line10Label.setText(controller.s("zeile_10") + ":");
        addressWindowLabel.setText(controller.s("adresse_kurz") + ":");
        ((TitledBorder)logoPanel.getBorder()).setTitle(controller.s("logo"));
        ((TitledBorder)footerPanel.getBorder()).setTitle(controller.s("fusszeile"));
        footerNameLabel.setText(controller.s("bezeichnung") + ":");
        columnCountLabel.setText(controller.s("spaltenanzahl") + ":");
        column1Label.setText(controller.s("spalte_1") + ":");
        column2Label.setText(controller.s("spalte_2") + ":");
        column3Label.setText(controller.s("spalte_3") + ":");
        column4Label.setText(controller.s("spalte_4") + ":");
        // Clears the placeholders so that fields which no row supplies stay empty instead of
        // showing layout text.
        addressWindowField.setText("");
        line1Field.setText("");
        line2Field.setText("");
        line3Field.setText("");
        line4Field.setText("");
        line5Field.setText("");
        line6Field.setText("");
        line7Field.setText("");
        line8Field.setText("");
        line9Field.setText("");
        line10Field.setText("");
        // Rebuilding the items goes through the combo, so the column-count action listener can
        // fire here, before any footer row is loaded.
        columnCountComboBox.removeAllItems();
        columnCountComboBox.addItem("4");
        columnCountComboBox.addItem("3");
        columnCountComboBox.addItem("2");
        columnCountComboBox.addItem("1");
        column1Area.setText("");
        column2Area.setText("");
        column3Area.setText("");
        column4Area.setText("");
        // Address combo shows column 5 of table 10007, variant 1; the loop below loads the first
        // row whose column 4 is "J" and ignores any later flagged rows.
        Databox_Combobox.fillComboAusDatabox(controller, addressComboBox, 10007, 1, 5);
        // The double cast turns the raw list from getZeilen into a typed one without a compile
        // error; a row of another type would fail only when used.
        for (DataboxZeile addressRow : (List<DataboxZeile>) (List) controller.getData().getTabelle(10007, 1).getZeilen()) {
            if (addressRow.get(4).equals("J")) {
                loadAddressRow(addressRow);
                break;
            }
        }
        // Footer defaults come from table 10011, variant 1, with the name in column 5 and the "J"
        // flag in column 4.
        Databox_Combobox.fillComboAusDatabox(controller, footerComboBox, 10011, 1, 5);
        for (DataboxZeile footerRow : (List<DataboxZeile>) (List) controller.getData().getTabelle(10011, 1).getZeilen()) {
            if (footerRow.get(4).equals("J")) {
                loadFooterRow(footerRow);
                break;
            }
        }
        // Logo rows come from table 10018, variant 0, with the name in column 4 and the default
        // flag in column 7, unlike the other two tables.
        Databox_Combobox.fillComboAusDatabox(controller, logoComboBox, 10018, 0, 4);
        for (DataboxZeile logoRow : (List<DataboxZeile>) (List) controller.getData().getTabelle(10018, 0).getZeilen()) {
            if (logoRow.get(7).equals("J")) {
                loadLogoRow(logoRow);
                break;
            }
        }
        // A passed row wins over the defaults: each value set below replaces what a flagged row
        // put into the form.
        if (this.dataRow != null) {
            DataboxZeile r = this.dataRow;
            if (r != null) {
                this.addressWindowField.setText(r.get(5));
                // If a load helper has already set suppressEvents to true, this combo change can
                // run the logo handler and change selectedRowId. The next line then sets the id
                // parsed from column 12, falling back to -1.
                TmUtils.setComboItem(r.get(13), this.logoComboBox);
                this.selectedRowId = TmUtils.pars(r.get(12), -1);
                TmUtils.setComboItem(r.get(15), this.addressComboBox);
                this.line1Field.setText(r.get(16));
                this.line2Field.setText(r.get(17));
                this.line3Field.setText(r.get(18));
                this.line4Field.setText(r.get(19));
                this.line5Field.setText(r.get(20));
                this.line6Field.setText(r.get(21));
                this.line7Field.setText(r.get(22));
                this.line8Field.setText(r.get(23));
                this.line9Field.setText(r.get(24));
                this.line10Field.setText(r.get(25));
                // Same order for the footer: name first, then count and column texts, so the row's
                // own values replace anything the footer handler loaded.
                TmUtils.setComboItem(r.get(55), this.footerComboBox);
                TmUtils.setComboItem(r.get(56), this.columnCountComboBox);
                this.column1Area.setText(r.get(57));
                this.column2Area.setText(r.get(58));
                this.column3Area.setText(r.get(59));
                this.column4Area.setText(r.get(60));
            }
        }
        // The trailing 0 is passed the same way for every input; it links each edit to editPanel.
        TmListeners.initListener(this.editPanel, this.addressWindowField, 0);
        TmListeners.initListener(this.editPanel, this.logoComboBox, 0);
        TmListeners.initListener(this.editPanel, this.addressComboBox, 0);
        TmListeners.initListener(this.editPanel, this.line1Field, 0);
        TmListeners.initListener(this.editPanel, this.line2Field, 0);
        TmListeners.initListener(this.editPanel, this.line3Field, 0);
        TmListeners.initListener(this.editPanel, this.line4Field, 0);
        TmListeners.initListener(this.editPanel, this.line5Field, 0);
        TmListeners.initListener(this.editPanel, this.line6Field, 0);
        TmListeners.initListener(this.editPanel, this.line7Field, 0);
        TmListeners.initListener(this.editPanel, this.line8Field, 0);
        TmListeners.initListener(this.editPanel, this.line9Field, 0);
        TmListeners.initListener(this.editPanel, this.line10Field, 0);
        TmListeners.initListener(this.editPanel, this.footerComboBox, 0);
        TmListeners.initListener(this.editPanel, this.columnCountComboBox, 0);
        TmListeners.initListener(this.editPanel, this.column1Area, 0);
        TmListeners.initListener(this.editPanel, this.column2Area, 0);
        TmListeners.initListener(this.editPanel, this.column3Area, 0);
        TmListeners.initListener(this.editPanel, this.column4Area, 0);
        // Turns the combo item handlers on once the form is filled. Each load helper also leaves
        // this flag true when it returns, so it can already be true before this line.
        suppressEvents = true;
    }

    /**
     * Mirror of the constructor's read from dataRow: each index here must match the one read
     * there, or a saved value will reopen in the wrong widget. Column areas are saved even when
     * updateColumnEditors has disabled them.
     */
    public final void saveToRow(DataboxZeile zeile) {
        zeile.set(5, addressWindowField.getText());
        zeile.set(13, TmUtils.getComboValue(logoComboBox));
        // Column 12 carries the logo row id and column 13 its name; the constructor reads them
        // back in that pairing.
        zeile.set(12, selectedRowId+"");
        zeile.set(15, TmUtils.getComboValue(addressComboBox));
        zeile.set(16, line1Field.getText());
        zeile.set(17, line2Field.getText());
        zeile.set(18, line3Field.getText());
        zeile.set(19, line4Field.getText());
        zeile.set(20, line5Field.getText());
        zeile.set(21, line6Field.getText());
        zeile.set(22, line7Field.getText());
        zeile.set(23, line8Field.getText());
        zeile.set(24, line9Field.getText());
        zeile.set(25, line10Field.getText());
        zeile.set(55, TmUtils.getComboValue(footerComboBox));
        zeile.set(56, TmUtils.getComboValue(columnCountComboBox));
        zeile.set(57, column1Area.getText());
        zeile.set(58, column2Area.getText());
        zeile.set(59, column3Area.getText());
        zeile.set(60, column4Area.getText());
    }

    final void loadAddressRow(DataboxZeile zeile) {
        // With the flag false, the address handler ignores the selection change made next, so it
        // does not clear the lines and search the table again. The flag is then left true whatever
        // its earlier value was.
        suppressEvents = false;
        TmUtils.setComboItem(zeile.get(5), addressComboBox);
        suppressEvents = true;
        line1Field.setText(zeile.get(6));
        line2Field.setText(zeile.get(7));
        line3Field.setText(zeile.get(8));
        line4Field.setText(zeile.get(9));
        line5Field.setText(zeile.get(10));
        line6Field.setText(zeile.get(11));
        line7Field.setText(zeile.get(12));
        line8Field.setText(zeile.get(13));
        line9Field.setText(zeile.get(14));
        line10Field.setText(zeile.get(15));
        addressWindowField.setText(zeile.get(16));
    }

    /**
     * Footer rows use column 5 for the name, column 6 for the column count and columns 7 to 10 for
     * the column texts.
     */
    final void loadFooterRow(DataboxZeile zeile) {
        suppressEvents = false;
        TmUtils.setComboItem(zeile.get(5), footerComboBox);
        suppressEvents = true;
        TmUtils.setComboItem(zeile.get(6), columnCountComboBox);
        column1Area.setText(zeile.get(7));
        column2Area.setText(zeile.get(8));
        column3Area.setText(zeile.get(9));
        column4Area.setText(zeile.get(10));
        // Runs after the texts are set so the enabled state of columns 2 to 4 matches the column
        // count the row just set.
        updateColumnEditors();
    }

    /**
     * Only the name and id are taken from a logo row; the id, not the name, is what saveToRow
     * keeps in column 12.
     */
    final void loadLogoRow(DataboxZeile zeile) {
        suppressEvents = false;
        TmUtils.setComboItem(zeile.get(4), logoComboBox);
        selectedRowId = zeile.getId();
        suppressEvents = true;
    }

    /**
     * Enables, makes editable and whitens columns 2 up to the chosen count, and greys out the rest
     * with the system control colour; column 1 is never changed. For "3", columns 2 and 3 are
     * white and editable and column 4 is disabled. Texts in disabled columns are kept.
     */
    final void updateColumnEditors() {
        // The count falls back to 4 when passed to pars as the default; a count outside 1 to 4
        // matches no branch and leaves the current state unchanged.
        int siz = TmUtils.pars(TmUtils.getComboValue(columnCountComboBox), 4);
        if(siz==1) {
            column2Area.setEnabled(false);
            column3Area.setEnabled(false);
            column4Area.setEnabled(false);
            column2Area.setEditable(false);
            column3Area.setEditable(false);
            column4Area.setEditable(false);
            column2Area.setBackground(SystemColor.control);
            column3Area.setBackground(SystemColor.control);
            column4Area.setBackground(SystemColor.control);
        } else if(siz==2) {
            column2Area.setEnabled(true);
            column3Area.setEnabled(false);
            column4Area.setEnabled(false);
            column2Area.setEditable(true);
            column3Area.setEditable(false);
            column4Area.setEditable(false);
            column2Area.setBackground(SystemColor.WHITE);
            column3Area.setBackground(SystemColor.control);
            column4Area.setBackground(SystemColor.control);
        } else if(siz==3) {
            column2Area.setEnabled(true);
            column3Area.setEnabled(true);
            column4Area.setEnabled(false);
            column2Area.setEditable(true);
            column3Area.setEditable(true);
            column4Area.setEditable(false);
            column2Area.setBackground(SystemColor.WHITE);
            column3Area.setBackground(SystemColor.WHITE);
            column4Area.setBackground(SystemColor.control);
        } else if(siz==4) {
            column2Area.setEnabled(true);
            column3Area.setEnabled(true);
            column4Area.setEnabled(true);
            column2Area.setEditable(true);
            column3Area.setEditable(true);
            column4Area.setEditable(true);
            column2Area.setBackground(SystemColor.WHITE);
            column3Area.setBackground(SystemColor.WHITE);
            column4Area.setBackground(SystemColor.WHITE);
        }
    }

    /**
     * The event type is not checked, so a change in selection runs this once for the deselected
     * item and once for the selected one, and the work repeats.
     */
    void addressComboItemStateChanged(ItemEvent evt) {
        if (suppressEvents) {
            // Clears every address field first, so an entry with no matching row leaves the
            // section empty.
            line1Field.setText("");
            line2Field.setText("");
            line3Field.setText("");
            line4Field.setText("");
            line5Field.setText("");
            line6Field.setText("");
            line7Field.setText("");
            line8Field.setText("");
            line9Field.setText("");
            line10Field.setText("");
            addressWindowField.setText("");
            String value = TmUtils.getComboValue(addressComboBox);
            // The first row whose name equals the combo value wins, so if two rows share a name
            // the later one is never loaded.
            for (DataboxZeile addressRow : (List<DataboxZeile>) (List) controller.getData().getTabelle(10007, 1).getZeilen()) {
                if (addressRow.get(5).equals(value)) {
                    loadAddressRow(addressRow);
                    return;
                }
            }
        }
    }

    /**
     * Opens the own-address list in a settings dialog with the detail part hidden, table variant 1
     * and a size of 550 by 600. The row listener is given this panel so a choice made in the
     * dialog can be applied to it.
     */
    void addressButtonActionPerformed(ActionEvent evt) {
        PanelEigeneAdressen listPanel = new PanelEigeneAdressen(controller);
        PanelEinstellungListeConfig config = listPanel.getConfig();
        config.setPanelDetailHide(true);
        config.setTabellenVariante(1);
        config.setDialogSize(new Dimension(550, 600));
        new DialogEinstellungenDict(controller, new PE_TAB(controller, listPanel, null), new BestellungRowListener(this)).setVisible(true);
    }

    /**
     * Index 0 resets the id to -1 before the search; when no logo row matches the value, the id
     * keeps whatever it held before.
     */
    void logoComboItemStateChanged(ItemEvent evt) {
        if (suppressEvents) {
            if (logoComboBox.getSelectedIndex() == 0) {
                selectedRowId = -1;
            }
            String value = TmUtils.getComboValue(logoComboBox);
            for (DataboxZeile logoRow : (List<DataboxZeile>) (List) controller.getData().getTabelle(10018, 0).getZeilen()) {
                // Matches on column 4, the same name column the constructor used to fill the
                // combo.
                if (logoRow.get(4).equals(value)) {
                    selectedRowId = logoRow.getId();
                    return;
                }
            }
        }
    }

    void logoComboActionPerformed(ActionEvent evt) {
    }

    /**
     * The logo dialog gets a different row listener type from the two list dialogs; it too is
     * handed this panel.
     */
    void logoButtonActionPerformed(ActionEvent evt) {
        new DialogEinstellungenDict(controller, new PanelLogos(controller), new EditorRowListener(this)).setVisible(true);
    }

    /**
     * Resets the column count and texts before searching, so a footer name with no matching row
     * leaves the columns empty.
     */
    void footerComboItemStateChanged(ItemEvent evt) {
        if (suppressEvents) {
            TmUtils.setComboItem("", columnCountComboBox);
            column1Area.setText("");
            column2Area.setText("");
            column3Area.setText("");
            column4Area.setText("");
            // The first footer row whose column 5 equals the selected name is loaded;
            // loadFooterRow then also updates the column editors.
            String value = TmUtils.getComboValue(footerComboBox);
            for (DataboxZeile footerRow : (List<DataboxZeile>) (List) controller.getData().getTabelle(10011, 1).getZeilen()) {
                if (footerRow.get(5).equals(value)) {
                    loadFooterRow(footerRow);
                    return;
                }
            }
        }
    }

    /**
     * Same dialog setup as the address button, with the footer list panel and its own row
     * listener.
     */
    void footerButtonActionPerformed(ActionEvent evt) {
        FooterSettingsPanel listPanel = new FooterSettingsPanel(controller);
        PanelEinstellungListeConfig config = listPanel.getConfig();
        config.setPanelDetailHide(true);
        config.setTabellenVariante(1);
        config.setDialogSize(new Dimension(550, 600));
        new DialogEinstellungenDict(controller, new PE_TAB(controller, listPanel, null), new EditorRowUpdateListener(this)).setVisible(true);
    }

    /**
     * Any action on the count combo, including values set from code, recomputes which column areas
     * can be edited.
     */
    void columnCountComboActionPerformed(ActionEvent evt) {
        updateColumnEditors();
    }

    private JButton addressButton;
    private JButton logoButton;
    private JButton footerButton;
    /**
     * Package-private rather than private, so other classes in this package can read and set these
     * combos and text widgets.
     */
    JComboBox addressComboBox;
    JComboBox logoComboBox;
    JComboBox footerComboBox;
    JComboBox columnCountComboBox;
    private JLabel footerNameLabel;
    private JLabel line4Label;
    private JLabel line5Label;
    private JLabel line6Label;
    private JLabel line7Label;
    private JLabel line8Label;
    private JLabel line9Label;
    private JLabel line10Label;
    private JLabel addressWindowLabel;
    private JLabel column4Label;
    private JLabel columnCountLabel;
    private JLabel column1Label;
    private JLabel column2Label;
    private JLabel column3Label;
    private JLabel addressNameLabel;
    private JLabel line1Label;
    private JLabel line2Label;
    private JLabel line3Label;
    private JPanel addressPanel;
    private JPanel logoPanel;
    private JPanel footerPanel;
    private JScrollPane column1Scroll;
    private JScrollPane column2Scroll;
    private JScrollPane column3Scroll;
    private JScrollPane column4Scroll;
    JTextArea column1Area;
    JTextArea column2Area;
    JTextArea column3Area;
    JTextArea column4Area;
    JTextField line1Field;
    JTextField line10Field;
    JTextField addressWindowField;
    JTextField line2Field;
    JTextField line3Field;
    JTextField line4Field;
    JTextField line5Field;
    JTextField line6Field;
    JTextField line7Field;
    JTextField line8Field;
    JTextField line9Field;

}
