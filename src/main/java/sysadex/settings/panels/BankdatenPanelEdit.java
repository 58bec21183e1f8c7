/*
 * Form for creating or editing one bank data row of table 10010. setObjToGui copies a row into a
 * check box and five text fields, sindEingabenKorrekt checks the input, and setGuiToObj writes the
 * form back into a row. Columns used are 0 and 2 for timestamps, 4 for the standard flag J or N,
 * and 5 to 9 for Bezeichnung, account holder, IBAN, BIC and bank name. The timestamp field links
 * both directions: it is taken from a loaded row's column 0 and written back to column 0. Saving
 * with standard ticked also clears the flag on other rows of the table.
 */
package sysadex.settings.panels;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmTimestamp;

/**
 * getPanel returns the panel itself, so the list screen embeds this object directly.
 */
public final class BankdatenPanelEdit extends JPanel implements InterfacePanel_Edit {
    private Controller controller;
    private DataboxZeile obj;
    private boolean initialised = false;
    /**
     * Starts as the time the form was built and is replaced by a loaded row's non-empty column 0,
     * so an edited row keeps its original column 0 value across saves.
     */
    private String timestamp;
    /**
     * Column 2 of a loaded row when it is non-empty; otherwise the time the form was built.
     */
    private String lastChange;
    private JCheckBox standardCheckBox;
    private JLabel bezeichnungLabel;
    private JLabel inhaberLabel;
    private JLabel ibanLabel;
    private JLabel bicLabel;
    private JLabel banknameLabel;
    private JTextField bezeichnungField;
    private JTextField inhaberField;
    private JTextField ibanField;
    private JTextField bicField;
    private JTextField banknameField;

    public BankdatenPanelEdit(Controller controller) {
        // initComponents creates the widgets, so it must come before the label and field setup
        // below.
        initComponents();
        this.controller = controller;
        
        timestamp = TmTimestamp.getCurTimeStamp();
        lastChange = timestamp;
    
        // Label texts come from controller.s with a colon appended, replacing the fixed texts set
        // in initComponents.
        bezeichnungLabel.setText(controller.s("bezeichnung") + ":");
        inhaberLabel.setText(controller.s("kontoinhaber") + ":");
        ibanLabel.setText(controller.s("iban") + ":");
        bicLabel.setText(controller.s("bic") + ":");
        banknameLabel.setText(controller.s("bankname") + ":");
        standardCheckBox.setText(controller.s("standard"));
        // A new row starts out marked as standard; setObjToGui changes this only when it is given
        // a non-null row.
        standardCheckBox.setSelected(true);
        
        // Removes the placeholder texts set in initComponents, so a new row starts with empty
        // fields.
        bezeichnungField.setText("");
        inhaberField.setText("");
        ibanField.setText("");
        bicField.setText("");
        banknameField.setText("");
        
        this.obj = this.obj;
        initialised = true;
    }

    @Override
    public String getPanelTitelEdit() {
        return ""; //Leerstring, falls kein Titel angezeigt werden soll
    }

    @Override
    public String getPanelTitelNew() {
        return ""; //Leerstring, falls kein Titel angezeigt werden soll
    }
   
    @Override
    public void setObjToGui(DataboxZeile obj) {
        // Null stands for a new row; the constructor's defaults stay in place, with empty fields
        // and the standard box ticked.
        if(obj == null) {
            return;    
        }
        
        // An empty column 0 keeps the construction-time stamp, so setGuiToObj fills that column on
        // the next save.
        if(!obj.get(0).isEmpty()) {
            timestamp = obj.get(0);
        }        
        if(!obj.get(2).isEmpty()) {
            lastChange = obj.get(2);
        }                               
        // Only the exact string J ticks the box; any other value, including an empty string or
        // lower-case j, clears it.
        if(obj.get(4).equals("J")) {
            standardCheckBox.setSelected(true);
        }
        else {
            standardCheckBox.setSelected(false);
        }
        bezeichnungField.setText(obj.get(5));
        inhaberField.setText(obj.get(6));
        ibanField.setText(obj.get(7));
        bicField.setText(obj.get(8));
        banknameField.setText(obj.get(9));
    }
        
    @Override
    public void setGuiToObj(DataboxZeile obj) {
        // Column 0 receives the stamp chosen in the constructor or in setObjToGui, so a loaded row
        // keeps its stamp unchanged.
        obj.set(0, timestamp);
        
        // An empty column 2 gets the same stamp as column 0; otherwise it is set to the current
        // time. For example, a new row saved once gets equal values in columns 0 and 2. If that
        // row is later edited and saved again, only column 2 changes.
        if(obj.get(2).isEmpty()) {
            obj.set(2, timestamp);
        }
        else {
            obj.set(2, TmTimestamp.getCurTimeStamp());
        }
        
        // With standard ticked, every other row of table 10010, variant 0, whose column 4 is J is
        // set to N. Each of those rows is written straight away through updateTabelle, while obj
        // itself is only changed in memory here.
        if(standardCheckBox.isSelected()) {
            // Nur eine Zeile darf als Standard markiert sein
            for(DataboxZeile zeile : controller.getData().getTabelle(10010, 0).getZeilen()) {
                // Rows are compared by getId, so the row being saved is skipped even if it already
                // holds J.
                if((zeile.get(4).equals("J")) && (zeile.getId() != obj.getId())) {
                    zeile.set(4, "N");
                    controller.getData().updateTabelle(10010, zeile);
                }
            }
            obj.set(4, "J");
        }
        else {
                // Unticked simply stores N; the other rows are not touched in this case.
                obj.set(4, "N");
        }
        // Text is copied exactly as typed, without trimming; sindEingabenKorrekt trims only for
        // its blank check.
        obj.set(5, bezeichnungField.getText());
        obj.set(6, inhaberField.getText());
        obj.set(7, ibanField.getText());
        obj.set(8, bicField.getText());
        obj.set(9, banknameField.getText());
        
    }
    
    @Override
    public boolean sindEingabenKorrekt() {
        // Errors are collected in a new FehlerMeldungController on each call and shown together at
        // the end.
        FehlerMeldungController fehlerMeldungController = new FehlerMeldungController(controller);
        boolean standard = standardCheckBox.isSelected();
        // Bezeichnung is the only field this check adds an error for; text made up only of spaces
        // counts as empty.
        if (bezeichnungField.getText().trim().isEmpty()) {
            fehlerMeldungController.addFehlerLeeresFeld(controller.s("bezeichnung"));
        }
        boolean inhaberLeer = inhaberField.getText().trim().isEmpty();
        boolean ibanLeer = ibanField.getText().trim().isEmpty();        
        boolean bicLeer = bicField.getText().trim().isEmpty();
        boolean banknameLeer = banknameField.getText().trim().isEmpty();
        // If any error was collected, the messages are shown and the check returns false;
        // otherwise it returns true.
        if (fehlerMeldungController.istFehlerhaft()) {
            fehlerMeldungController.showFehlermeldung();            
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
    public void feldeGeaendert(int FeldNo) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean isFormInitialisiert() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void tabClose(int tabNo) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public DataboxZeile getObj() {
        return obj;
    }
     

        @SuppressWarnings("unchecked")
    private void initComponents() {

        bezeichnungField = new JTextField();
        bezeichnungLabel = new JLabel();
        standardCheckBox = new JCheckBox();
        inhaberField = new JTextField();
        ibanField = new JTextField();
        bicField = new JTextField();
        banknameField = new JTextField();
        inhaberLabel = new JLabel();
        ibanLabel = new JLabel();
        bicLabel = new JLabel();
        banknameLabel = new JLabel();

        // Placeholder and fixed texts; the constructor replaces all of them, and setObjToGui
        // overwrites the field texts again for a loaded row.
        bezeichnungField.setText("jTextField1");

        bezeichnungLabel.setText("Bezeichnung:");

        standardCheckBox.setText("Standard");

        inhaberField.setText("jTextField2");

        ibanField.setText("jTextField3");

        bicField.setText("jTextField4");

        banknameField.setText("jTextField5");

        inhaberLabel.setText("Inhaber:");

        ibanLabel.setText("IBAN:");

        bicLabel.setText("BIC:");

        banknameLabel.setText("Bankname:");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The labels form a right-aligned column. The check box and the fields share the column to
        // their right: the check box is indented by 7 pixels, and the fields stretch to the
        // container edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(bezeichnungLabel)
                    .addComponent(inhaberLabel)
                    .addComponent(ibanLabel)
                    .addComponent(bicLabel)
                    .addComponent(banknameLabel))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(7, 7, 7)
                        .addComponent(standardCheckBox)
                        .addContainerGap(224, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(bezeichnungField)
                            .addComponent(inhaberField)
                            .addComponent(ibanField)
                            .addComponent(bicField)
                            .addComponent(banknameField))
                        .addContainerGap())))
        );
        // The standard check box comes first. Below it are the five baseline-aligned label and
        // field rows, from Bezeichnung to bank name, and spare height goes to the bottom gap.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(standardCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(bezeichnungField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(bezeichnungLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(inhaberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(inhaberLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(ibanField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ibanLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(bicField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(bicLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(banknameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(banknameLabel))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }      

    @Override
    public void setEnterKeyListener(IListener enterKeyListener) {
        
    }
}
