/*
 * Form for creating or editing one number range row of table 10012, with the number in column 7,
 * the name in column 5 and a standard flag J or N in column 4. For a new row, setObjToGui proposes
 * the next free number from two stored settings, a prefix and a counter. setGuiToObj saves the
 * counter and copies the form into the row. sindEingabenKorrekt rejects a number that another row
 * already uses. isNummerBelegt recognises the row under edit by the timestamp field, taken from
 * the row's column 0. Saving with standard ticked clears the flag on the other rows.
 */
package sysadex.settings.panels;

import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmTimestamp;

public final class NummernkreisPanelEdit extends JPanel implements InterfacePanel_Edit {
    private Controller controller;
    private DataboxZeile obj;
    private boolean initialised = false;
    /**
     * Column 0 of a loaded row, or the time the form was built. Besides being written back to
     * column 0, isNummerBelegt uses it to leave out the row under edit.
     */
    private String timestamp;
    private String lastChange;
    /**
     * Counter value proposed for a new row; it stays 0 unless setObjToGui proposes a number, and
     * setGuiToObj saves it only when it is non-zero.
     */
    private int nummer;
    private JCheckBox standardCheckBox;
    private JLabel bezeichnungLabel;
    private JLabel nummerLabel;
    private JTextField bezeichnungField;
    private JTextField nummerField;

    public NummernkreisPanelEdit(Controller controller) {
        // initComponents creates the widgets, so it must come before the label and field setup
        // below.
        initComponents();
        this.controller = controller;
        
        timestamp = TmTimestamp.getCurTimeStamp();
        lastChange = timestamp;
    
        bezeichnungLabel.setText(controller.s("bezeichnung") + ":");
        nummerLabel.setText(controller.s("nummer") + ":");
        standardCheckBox.setText(controller.s("standard"));
        
        bezeichnungField.setText("");
        nummerField.setText("");
        // A new row starts out marked as standard; a loaded row replaces this in setObjToGui.
        standardCheckBox.setSelected(true);
        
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
        // Null stands for a new row, so a number is proposed instead of loading values.
        if(obj == null) {
            // Neue Zeile: nächste freie Nummer mit Präfix vorschlagen
            String praefix = controller.getEinstellung("num.praefix.10012");
            // A missing prefix becomes an empty string; otherwise the concatenation below would
            // produce text starting with null.
            if(praefix == null) {
                praefix = "";
            }                    
            // Starts one above the stored counter and keeps counting while the prefix plus number
            // is taken. For example, with prefix NK- and counter 4, where NK-5 and NK-6 already
            // exist, the loop stops at 7 and the field shows NK-7.
            nummer = controller.getEinstellungInt("num.nummer.10012");
            nummer++;
            while(isNummerBelegt(praefix + nummer)) {
                nummer++;
            }        
            
            // Only the number field is filled; Bezeichnung stays empty and standard stays ticked
            // from the constructor.
            nummerField.setText(praefix + nummer);
            return;    
        }
        
        // Taking column 0 here lets isNummerBelegt skip this row, so its own number is not
        // reported as taken.
        if(!obj.get(0).isEmpty()) {
            timestamp = obj.get(0);
        }        
        if(!obj.get(2).isEmpty()) {
            lastChange = obj.get(2);
        }                               
        nummerField.setText(obj.get(7));
        bezeichnungField.setText(obj.get(5));
        // Only the exact string J ticks the box; any other value clears it.
        if(obj.get(4).equals("J")) {
            standardCheckBox.setSelected(true);
            return;
        }
        standardCheckBox.setSelected(false);
    }
        
    @Override
    public void setGuiToObj(DataboxZeile obj) {
        // The saved counter is the proposed number, not the text typed into the field, so the next
        // proposal starts one above it. A loaded row leaves nummer at 0 and the counter unchanged.
        if(nummer != 0) {
            controller.setEinstellung("num.nummer.10012", nummer + "");
        }
        
        obj.set(0, timestamp);
        
        // An empty column 2 gets the same stamp as column 0; otherwise it is set to the current
        // time.
        if(obj.get(2).isEmpty()) {
            obj.set(2, timestamp);
        }
        else {
            obj.set(2, TmTimestamp.getCurTimeStamp());
        }
                    
        // The number is stored as typed, prefix included, and without trimming.
        obj.set(7, nummerField.getText());
        obj.set(5, bezeichnungField.getText());
        // With standard ticked, every other row of table 10012, variant 0, whose column 4 is J is
        // set to N. Each is written straight away through updateTabelle and compared by getId, so
        // obj itself is skipped.
        if(standardCheckBox.isSelected()) {
            // Nur eine Zeile darf als Standard markiert sein
            for(DataboxZeile zeile : controller.getData().getTabelle(10012, 0).getZeilen()) {
                if((zeile.get(4).equals("J")) && (zeile.getId() != obj.getId())) {
                    zeile.set(4, "N");
                    controller.getData().updateTabelle(10012, zeile);
                }
            }
            obj.set(4, "J");
                    return;
        }
        obj.set(4, "N");
    }
    @Override
    public boolean sindEingabenKorrekt() {
        FehlerMeldungController fehlerMeldungController = new FehlerMeldungController(controller);
        // The duplicate check runs first, shows its own error dialog and returns false at once, so
        // the blank-field messages below are not shown in that case. The match is exact, so NK-7
        // with a trailing space counts as a different number.
        if(isNummerBelegt(nummerField.getText())) {
            JOptionPane.showMessageDialog(null, controller.s("die_nummer_ist_bereits_vergeben._bitte_waehlen_sie_eine_andere_nummer_aus."), controller.s("fehler"), JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // Number and Bezeichnung are both required; text made up only of spaces counts as empty.
        if(nummerField.getText().trim().isEmpty()) {
            fehlerMeldungController.addFehlerLeeresFeld(controller.s("nummer"));
        }
        if(bezeichnungField.getText().trim().isEmpty()) {
            fehlerMeldungController.addFehlerLeeresFeld(controller.s("bezeichnung"));
        }
        // If any blank field was reported, the messages are shown and the check returns false;
        // otherwise it returns true.
        if(fehlerMeldungController.istFehlerhaft()) {
            fehlerMeldungController.showFehlermeldung();            
            return false;
        }           
        return true;
    }
    /**
     * Returns true when any row of table 10012, variant 0, has exactly this text in column 7,
     * leaving out rows whose column 0 equals timestamp. In a new form, timestamp is the form's own
     * creation time.
     */
    private boolean isNummerBelegt(String nummer) {
        List<DataboxZeile> zeilen = controller.getData().getTabelle(10012, 0).getZeilen();
        for (DataboxZeile zeile : zeilen) {
            if (zeile.get(7).equals(nummer) && (!zeile.get(0).equals(this.timestamp))) {
                return true;               
            }
        }
        return false;
    }

    @Override
    public void setEnterKeyListener(IListener enterKeyListener) {
        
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
        nummerLabel = new JLabel();
        nummerField = new JTextField();

        bezeichnungField.setText("jTextField1");

        bezeichnungLabel.setText("Bezeichnung:");

        standardCheckBox.setText("Standard");

        nummerLabel.setText("Nummer:");

        nummerField.setText("jTextField2");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The labels form a right-aligned column. The Bezeichnung field stretches across the right
        // column, while the number field keeps a fixed width of 104 pixels above the check box.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(bezeichnungLabel)
                    .addComponent(nummerLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(bezeichnungField)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(standardCheckBox)
                            .addComponent(nummerField, GroupLayout.PREFERRED_SIZE, 104, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 321, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Order from top to bottom: number, Bezeichnung, then the standard check box after an
        // unrelated gap; spare height goes to the bottom gap.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(nummerLabel)
                    .addComponent(nummerField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(bezeichnungLabel)
                    .addComponent(bezeichnungField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(standardCheckBox)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }      

}
