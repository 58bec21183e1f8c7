/*
 * Edits one row of data table 10011 (variant 0) in a Swing form: a designation, a J/N standard
 * flag, a column count from 1 to 4 and four column texts. setObjToGui copies a DataboxZeile into
 * the widgets by fixed indexes (0 and 2 timestamps, 4 flag, 5 designation, 6 count, 7 to 10
 * texts), and setGuiToObj writes the widgets back to the same indexes. Picking a count in the
 * combo box reaches updateColumnStates through ColumnCountListener, which leaves text area 1 alone
 * and enables only as many of areas 2 to 4 as the count allows. Saving with the standard box
 * checked sets every other J row of the same table to N and writes those rows back at once.
 * sindEingabenKorrekt rejects a blank designation with an error message.
 */
package sysadex.settings.detail;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.SystemColor;
import java.util.List;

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

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;

/**
 * Edit form that the settings list gets through getPanel, filled by setObjToGui and read back by
 * setGuiToObj.
 */
public final class FooterEditPanel extends JPanel implements InterfacePanel_Edit {

    /**
     * Source of the localized texts (s) and of the table data that setGuiToObj scans and updates.
     */
    private Controller controller;
    /**
     * Row last handed to setObjToGui, possibly null; getObj returns it unchanged.
     */
    private DataboxZeile currentZeile;
    private boolean initialised = false;
    /**
     * Creation time written to index 0 on save: the row's own value if it had one, otherwise the
     * time this panel was built.
     */
    private String createdTimestamp;
    private String changedTimestamp;
    private JCheckBox standardCheckBox;
    /**
     * Holds the column count as a string "4", "3", "2" or "1"; updateColumnStates reads it and
     * setGuiToObj stores it at index 6.
     */
    private JComboBox columnCountCombo;
    private JLabel designationLabel;
    private JLabel columnCountLabel;
    private JLabel column1Label;
    private JLabel column2Label;
    private JLabel column3Label;
    private JLabel column4Label;
    private JPanel columnsPanel;
    private JPanel column1Panel;
    private JPanel column2Panel;
    private JPanel column3Panel;
    private JPanel column4Panel;
    private JScrollPane scrollPane1;
    private JScrollPane scrollPane2;
    private JScrollPane scrollPane3;
    private JScrollPane scrollPane4;
    /**
     * Text area 1 is always editable; only areas 2 to 4 are switched by updateColumnStates.
     */
    private JTextArea textArea1;
    private JTextArea textArea2;
    private JTextArea textArea3;
    private JTextArea textArea4;
    private JTextField designationField;

    /**
     * Builds the widgets, then puts a blank new-row state in place: current time as both
     * timestamps, standard checked, empty texts.
     */
    public FooterEditPanel(Controller controller) {
        this.controller = controller;
        initComponents();
        // Both timestamps start equal; setObjToGui replaces each one only when the loaded row has
        // a non-empty value.
        createdTimestamp = TmTimestamp.getCurTimeStamp();
        changedTimestamp = createdTimestamp;
        // The localized texts replace the literal German captions set in initComponents, so those
        // captions only show up at design time.
        designationLabel.setText(controller.s("bezeichnung") + ":");
        standardCheckBox.setText(controller.s("standard"));
        columnCountLabel.setText(controller.s("spaltenanzahl") + ":");
        column1Label.setText(controller.s("spalte_1") + ":");
        column2Label.setText(controller.s("spalte_2") + ":");
        column3Label.setText(controller.s("spalte_3") + ":");
        column4Label.setText(controller.s("spalte_4") + ":");
        // A fresh form starts as standard, so saving a new row unchanged makes it the standard one
        // and sets all others to N.
        standardCheckBox.setSelected(true);
        designationField.setText("");
        textArea1.setText("");
        textArea2.setText("");
        textArea3.setText("");
        textArea4.setText("");
        // currentZeile is still null here, so this call only returns early and the defaults set
        // above stay as they are.
        setObjToGui(currentZeile);
        initialised = true;
    }

    @Override
    public String getPanelTitelEdit() {
        return "";
    }

    @Override
    public String getPanelTitelNew() {
        return "";
    }

    /**
     * A null row just clears the reference and leaves every widget as it was; otherwise the
     * widgets take the row's values.
     */
    @Override
    public void setObjToGui(DataboxZeile zeile) {
        currentZeile = zeile;
        if (zeile == null) {
            return;
        }
        // An empty creation time in the row keeps the timestamp taken in the constructor, so a
        // save always writes some value to index 0.
        if (!zeile.get(0).isEmpty()) {
            createdTimestamp = zeile.get(0);
        }
        if (!zeile.get(2).isEmpty()) {
            changedTimestamp = zeile.get(2);
        }
        // Only the exact string "J" checks the box; "N", an empty string or any other value
        // unchecks it.
        if (zeile.get(4).equals("J")) {
            standardCheckBox.setSelected(true);
        } else {
            standardCheckBox.setSelected(false);
        }
        designationField.setText(zeile.get(5));
        // Selects the combo item matching index 6; the exact-match rule is TmUtils.setComboItem's.
        TmUtils.setComboItem(zeile.get(6), columnCountCombo);
        textArea1.setText(zeile.get(7));
        textArea2.setText(zeile.get(8));
        textArea3.setText(zeile.get(9));
        textArea4.setText(zeile.get(10));
        // Brings the enabled state of text areas 2 to 4 in line with the count just loaded.
        updateColumnStates();
    }

    /**
     * Writes the form into the given row in place; it also changes other rows of table 10011 when
     * the standard box is checked.
     */
    @Override
    public void setGuiToObj(DataboxZeile zeile) {
        zeile.set(0, createdTimestamp);
        // An empty index 2 marks a row that has not been saved yet: its change time becomes the
        // creation time. Any later save stamps the current time instead.
        if (zeile.get(2).isEmpty()) {
            zeile.set(2, createdTimestamp);
        } else {
            zeile.set(2, TmTimestamp.getCurTimeStamp());
        }
        // Keeps one standard row: with the box checked, every other row holding J is set to N
        // before this row gets J.
        if (standardCheckBox.isSelected()) {
            // alle Vorhandenen auf N
            List<DataboxZeile> zeilen = controller.getData().getTabelle(10011, 0).getZeilen();
            for (DataboxZeile lZeile : zeilen) {
                // The id check leaves out the row being saved, so re-saving the current standard
                // row does not set it to N and then back to J.
                if (lZeile.get(4).equals("J") && lZeile.getId() != zeile.getId()) {
                    // nur die mit J und ungleich selbe Id
                    lZeile.set(4, "N");
                    // Each row set to N is written back through updateTabelle right here, one call
                    // per changed row.
                    controller.getData().updateTabelle(10011, lZeile);
                }
            }
            zeile.set(4, "J");
        } else {
            zeile.set(4, "N");
        }
        // The designation is stored untrimmed; only the check in sindEingabenKorrekt trims it.
        zeile.set(5, designationField.getText());
        zeile.set(6, TmUtils.getComboValue(columnCountCombo));
        // All four texts are stored whatever the count, so text in a disabled area is kept. With
        // count 2, for example, the texts at indexes 9 and 10 still hold what areas 3 and 4 show.
        zeile.set(7, textArea1.getText());
        zeile.set(8, textArea2.getText());
        zeile.set(9, textArea3.getText());
        zeile.set(10, textArea4.getText());
    }

    /**
     * Collects errors in a FehlerMeldungController; when any error is found it shows the message
     * and returns false, otherwise it returns true.
     */
    @Override
    public boolean sindEingabenKorrekt() {
        FehlerMeldungController fehlerController = new FehlerMeldungController(controller);
        // Spaces alone count as an empty designation, e.g. "   " is rejected.
        if (designationField.getText().trim().isEmpty()) {
            fehlerController.addFehlerLeeresFeld(controller.s("bezeichnung"));
        }
        if (fehlerController.istFehlerhaft()) {
            fehlerController.showFehlermeldung();
            return false;
        }
        return true;
    }

    /**
     * Switches text areas 2 to 4 on or off to match the count: each area up to the count is
     * enabled, editable and white, and each area above it is disabled, read-only and in the system
     * control colour. Example: count 3 turns on areas 2 and 3 and turns off area 4.
     */
    void updateColumnStates() {
        String columnCount = TmUtils.getComboValue(columnCountCombo);
        // Converts the combo string to an int through TmUtils.pars, passing 4 as its second
        // argument.
        int columnCountNumber = TmUtils.pars(columnCount, 4);
        // Count 1: only text area 1 stays usable.
        if (columnCountNumber == 1) {
            textArea2.setEnabled(false);
            textArea3.setEnabled(false);
            textArea4.setEnabled(false);
            textArea2.setEditable(false);
            textArea3.setEditable(false);
            textArea4.setEditable(false);
            textArea2.setBackground(SystemColor.control);
            textArea3.setBackground(SystemColor.control);
            textArea4.setBackground(SystemColor.control);
        } else if (columnCountNumber == 2) {
            textArea2.setEnabled(true);
            textArea3.setEnabled(false);
            textArea4.setEnabled(false);
            textArea2.setEditable(true);
            textArea3.setEditable(false);
            textArea4.setEditable(false);
            textArea2.setBackground(SystemColor.white);
            textArea3.setBackground(SystemColor.control);
            textArea4.setBackground(SystemColor.control);
        } else if (columnCountNumber == 3) {
            textArea2.setEnabled(true);
            textArea3.setEnabled(true);
            textArea4.setEnabled(false);
            textArea2.setEditable(true);
            textArea3.setEditable(true);
            textArea4.setEditable(false);
            textArea2.setBackground(SystemColor.white);
            textArea3.setBackground(SystemColor.white);
            textArea4.setBackground(SystemColor.control);
        } else if (columnCountNumber == 4) {
            textArea2.setEnabled(true);
            textArea3.setEnabled(true);
            textArea4.setEnabled(true);
            textArea2.setEditable(true);
            textArea3.setEditable(true);
            textArea4.setEditable(true);
            textArea2.setBackground(SystemColor.white);
            textArea3.setBackground(SystemColor.white);
            textArea4.setBackground(SystemColor.white);
        }
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public boolean tabEscFragen() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String tabFrageTitle() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String tabFrageMess() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean tabEscClickSave() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void tabEscClickCancel() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void feldeGeaendert(int nr) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean isFormInitialisiert() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void tabClose(int nr) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setEnterKeyListener(IListener listener) {

    }

    /**
     * Returns the row from the last setObjToGui call, not a copy that holds the widget state.
     */
    @Override
    public DataboxZeile getObj() {
        return currentZeile;
    }

    /**
     * Creates and lays out every widget; the constructor must call it first, because every other
     * method uses these fields.
     */
    private void initComponents() {
        designationField = new JTextField();
        designationLabel = new JLabel();
        standardCheckBox = new JCheckBox();
        columnsPanel = new JPanel();
        column1Panel = new JPanel();
        scrollPane1 = new JScrollPane();
        textArea1 = new JTextArea();
        column1Label = new JLabel();
        column2Panel = new JPanel();
        scrollPane2 = new JScrollPane();
        textArea2 = new JTextArea();
        column2Label = new JLabel();
        column3Panel = new JPanel();
        scrollPane3 = new JScrollPane();
        textArea3 = new JTextArea();
        column3Label = new JLabel();
        column4Panel = new JPanel();
        scrollPane4 = new JScrollPane();
        textArea4 = new JTextArea();
        column4Label = new JLabel();
        // Created here, but its items and listener are set further down once the column panels are
        // built.
        columnCountCombo = new JComboBox<>();
        columnCountLabel = new JLabel();

        // Placeholder text, cleared by the constructor.
        designationField.setText("jTextField1");

        designationLabel.setText("Bezeichnung:");

        standardCheckBox.setText("Standard");

        // One row of four equal cells; the add order below puts column 1 at the left and column 4
        // at the right.
        columnsPanel.setLayout(new GridLayout(1, 4));

        // Each column text wraps at word boundaries inside its scroll pane, with a preferred size
        // of 20 columns by 5 rows.
        textArea1.setColumns(20);
        textArea1.setFont(new Font("Arial Unicode MS", Font.PLAIN, 12));
        textArea1.setLineWrap(true);
        textArea1.setRows(5);
        textArea1.setWrapStyleWord(true);
        scrollPane1.setViewportView(textArea1);

        column1Label.setText("Spalte 1:");

        // Column 1 puts its label above the scroll pane; the pane starts at 189 by 133 pixels and
        // grows in both directions. Columns 2 to 4 repeat this layout.
        GroupLayout column1Layout = new GroupLayout(column1Panel);
        column1Panel.setLayout(column1Layout);
        column1Layout.setHorizontalGroup(
                column1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(column1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(column1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(scrollPane1, GroupLayout.DEFAULT_SIZE, 189, Short.MAX_VALUE)
                .addGroup(column1Layout.createSequentialGroup()
                .addComponent(column1Label)
                .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        column1Layout.setVerticalGroup(
                column1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, column1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(column1Label)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scrollPane1, GroupLayout.DEFAULT_SIZE, 133, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Adding column 1 first puts it in the leftmost grid cell.
        columnsPanel.add(column1Panel);

        textArea2.setColumns(20);
        textArea2.setFont(new Font("Arial Unicode MS", Font.PLAIN, 12));
        textArea2.setLineWrap(true);
        textArea2.setRows(5);
        textArea2.setWrapStyleWord(true);
        scrollPane2.setViewportView(textArea2);

        column2Label.setText("Spalte 2:");

        GroupLayout column2Layout = new GroupLayout(column2Panel);
        column2Panel.setLayout(column2Layout);
        column2Layout.setHorizontalGroup(
                column2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(column2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(column2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(scrollPane2, GroupLayout.DEFAULT_SIZE, 189, Short.MAX_VALUE)
                .addGroup(column2Layout.createSequentialGroup()
                .addComponent(column2Label)
                .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        column2Layout.setVerticalGroup(
                column2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, column2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(column2Label)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scrollPane2, GroupLayout.DEFAULT_SIZE, 133, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Second grid cell.
        columnsPanel.add(column2Panel);

        textArea3.setColumns(20);
        textArea3.setFont(new Font("Arial Unicode MS", Font.PLAIN, 12));
        textArea3.setLineWrap(true);
        textArea3.setRows(5);
        textArea3.setWrapStyleWord(true);
        scrollPane3.setViewportView(textArea3);

        column3Label.setText("Spalte 3:");

        GroupLayout column3Layout = new GroupLayout(column3Panel);
        column3Panel.setLayout(column3Layout);
        column3Layout.setHorizontalGroup(
                column3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(column3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(column3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(scrollPane3, GroupLayout.DEFAULT_SIZE, 189, Short.MAX_VALUE)
                .addGroup(column3Layout.createSequentialGroup()
                .addComponent(column3Label)
                .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        column3Layout.setVerticalGroup(
                column3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, column3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(column3Label)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scrollPane3, GroupLayout.DEFAULT_SIZE, 133, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Third grid cell.
        columnsPanel.add(column3Panel);

        textArea4.setColumns(20);
        textArea4.setFont(new Font("Arial Unicode MS", Font.PLAIN, 12));
        textArea4.setLineWrap(true);
        textArea4.setRows(5);
        textArea4.setWrapStyleWord(true);
        scrollPane4.setViewportView(textArea4);

        column4Label.setText("Spalte 4:");

        GroupLayout column4Layout = new GroupLayout(column4Panel);
        column4Panel.setLayout(column4Layout);
        column4Layout.setHorizontalGroup(
                column4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(column4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(column4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(scrollPane4, GroupLayout.DEFAULT_SIZE, 189, Short.MAX_VALUE)
                .addGroup(column4Layout.createSequentialGroup()
                .addComponent(column4Label)
                .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        column4Layout.setVerticalGroup(
                column4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, column4Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(column4Label)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scrollPane4, GroupLayout.DEFAULT_SIZE, 133, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Last grid cell, at the right.
        columnsPanel.add(column4Panel);

        // "4" comes first in the list and is selected by default, so a new form starts with all
        // four areas enabled.
        columnCountCombo.setModel(new DefaultComboBoxModel<>(new String[]{"4", "3", "2", "1"}));
        // Every change to the selection calls back into updateColumnStates through this listener.
        columnCountCombo.addActionListener(new ColumnCountListener(this));

        columnCountLabel.setText("Spaltenanzahl:");

        // Top-level layout: designation, standard box and count combo stacked above the row of
        // columns, with the captions right-aligned in a column of their own.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The designation field takes the spare width (preferred 789 pixels). The combo box stays
        // at 73 pixels, and the columns panel keeps its preferred width with a stretchable gap
        // after it.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(columnsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(designationLabel)
                .addComponent(columnCountLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(designationField, GroupLayout.DEFAULT_SIZE, 789, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(standardCheckBox)
                .addComponent(columnCountCombo, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, Short.MAX_VALUE)))))
                .addContainerGap())
        );
        // The top gap stretches without limit while the columns panel is held at 182 pixels, so
        // spare height collects above the form and the fields sit at the bottom.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(designationField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(designationLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(standardCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(columnCountCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(columnCountLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(columnsPanel, GroupLayout.PREFERRED_SIZE, 182, GroupLayout.PREFERRED_SIZE))
        );
    }
}
