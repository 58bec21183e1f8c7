/*
 * Edits one document template row, covering the name, the status, a show-table flag, two free text
 * blocks, and the creation and change timestamps kept in columns 0 and 2. setObjToGui copies the
 * columns into the controls, and setGuiToObj writes them back, restamping the change time as it
 * does so. On construction the status combo is loaded from table 10021. The choose button opens a
 * status list dialog, and the row picked there is written back into the combo through
 * ComboUpdateListener. sindEingabenKorrekt records an error only when the name is blank.
 */
package sysadex.settings.detail;

import java.awt.Dimension;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.UIManager;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;

public final class DokumentenvorlagenEditPanel extends javax.swing.JPanel implements InterfacePanel_Edit{
	
	private boolean initialized=false;

	Controller controller;
	private DataboxZeile currentRow;
	
	/**
	 * Starts as the construction time, so a new row saved without a prior setObjToGui gets that
	 * time as its creation stamp; setObjToGui replaces it only with a non-empty stored value.
	 */
	private String createTimestamp;
	private String changeTimestamp;
	
    public DokumentenvorlagenEditPanel(Controller controller) {
        // initComponents must run before the label, field and combo calls below, because those
        // components are created inside it.
        initComponents();
        this.controller=controller;

        createTimestamp = TmTimestamp.getCurTimeStamp();
        changeTimestamp = createTimestamp;
        
        nameLabel.setText(controller.s("bezeichnung")+":");
        textBlock1Label.setText(controller.s("textblock_1")+":");
        textBlock2Label.setText(controller.s("textblock_2")+":");
        statusLabel.setText(controller.s("status")+":");
        chooseButton.setText(controller.s("auswaehlen..."));
        tableVisibleBox.setText(controller.s("tabelle_anzeigen"));
        
        
        nameField.setText("");
        textBlock1Area.setText("");
        textBlock2Area.setText("");
        
        // Loads the status combo from table 10021, the same table number DokumentenstatusPanel is
        // configured with, so the combo shows status rows rather than the generated placeholder
        // items.
        Databox_Combobox.fillComboAusDatabox(controller,statusCombo,10021,0,2);
        
        // getObj returns this same field, so currentRow is still null at this point.
        currentRow = getObj();
        
         
         
        initialized=true;
   }


	
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        nameField = new javax.swing.JTextField();
        nameLabel = new javax.swing.JLabel();
        textBlock1Label = new javax.swing.JLabel();
        textBlock1Scroll = new javax.swing.JScrollPane();
        textBlock1Area = new javax.swing.JTextArea();
        textBlock2Label = new javax.swing.JLabel();
        textBlock2Scroll = new javax.swing.JScrollPane();
        textBlock2Area = new javax.swing.JTextArea();
        statusLabel = new javax.swing.JLabel();
        statusCombo = new javax.swing.JComboBox<>();
        chooseButton = new javax.swing.JButton();
        tableVisibleBox = new javax.swing.JCheckBox();

        nameField.setText("jTextField1");

        nameLabel.setText("Bezeichnung:");

        textBlock1Label.setText("Textblock 1:");

        textBlock1Area.setColumns(20);
        // Both text areas take the look-and-feel's text field font so the blocks match the
        // single-line name field.
        textBlock1Area.setFont(UIManager.getFont("TextField.font"));
        // With line wrap on, long text breaks at the area's width instead of making the area wider
        // inside its fixed 921-wide scroll pane.
        textBlock1Area.setLineWrap(true);
        textBlock1Area.setRows(5);
        textBlock1Scroll.setViewportView(textBlock1Area);

        textBlock2Label.setText("Textblock 2:");

        textBlock2Area.setColumns(20);
        textBlock2Area.setFont(UIManager.getFont("TextField.font"));
        textBlock2Area.setLineWrap(true);
        textBlock2Area.setRows(5);
        textBlock2Scroll.setViewportView(textBlock2Area);

        statusLabel.setText("Status:");

        // These are design-time placeholder items; the constructor loads the real status values
        // through Databox_Combobox.
        statusCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        chooseButton.setText("ausw\u00e4hlen...");
        // Clicks reach chooseButtonActionPerformed through ChooseButtonListener, which is why that
        // method is package-private.
        chooseButton.addActionListener(new ChooseButtonListener(this));

        tableVisibleBox.setText("Tabelle anzeigen");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(textBlock1Label)
                    .addComponent(textBlock1Scroll, javax.swing.GroupLayout.PREFERRED_SIZE, 921, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(textBlock2Label)
                    .addComponent(textBlock2Scroll, javax.swing.GroupLayout.PREFERRED_SIZE, 921, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(statusLabel)
                            .addComponent(nameLabel))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(tableVisibleBox)
                            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(statusCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 235, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(chooseButton))
                                .addComponent(nameField)))))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(nameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(statusLabel)
                    .addComponent(statusCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(chooseButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tableVisibleBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 8, Short.MAX_VALUE)
                .addComponent(textBlock1Label)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(textBlock1Scroll, javax.swing.GroupLayout.PREFERRED_SIZE, 173, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(textBlock2Label)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(textBlock2Scroll, javax.swing.GroupLayout.PREFERRED_SIZE, 180, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Builds a fresh DokumentenstatusPanel and changes its config, the same instance getConfig
     * returns, before the dialog is constructed from the panel, so the 550 by 600 size is already
     * set when the dialog is built. The ComboUpdateListener bound to this panel is what carries
     * the chosen status row back into statusCombo.
     */
    void chooseButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chooseButtonActionPerformed
            //DIALOG MIT DICT
        PanelEinstellungListeConfig config;
        DokumentenstatusPanel panel = new DokumentenstatusPanel(controller);
        config = panel.getConfig();
        config.setPanelDetailHide(true);

        config.setDialogSize(new Dimension(550,600));

        // PE_TAB wraps the status panel for the dialog, and the listener receives the chosen row
        // and selects that row's column 2 value in statusCombo.
        DialogEinstellungenDict dlg = new DialogEinstellungenDict(controller, new PE_TAB(controller, panel, null),new ComboUpdateListener(this));
        dlg.setVisible(true);
        
    }//GEN-LAST:event_chooseButtonActionPerformed



	@Override
	public final void setObjToGui(DataboxZeile obj){
		
		// A null row returns early, so the controls keep their empty constructor defaults and the
		// timestamps stay at construction time.
		if(obj==null)return;

		// Empty stored timestamps keep the construction-time default, so a row that had no
		// creation time receives one on its next save.
		if(!obj.get(0).isEmpty())createTimestamp=obj.get(0);					//timstamp erstellung
		if(!obj.get(2).isEmpty())changeTimestamp=obj.get(2);					//timstamp aenderung
		TmUtils.setComboItem(obj.get(5), statusCombo);				//Status
		// Only the exact string "J" checks the box; "N", an empty value or any other text leaves
		// it unchecked.
		if(obj.get(7).equals("J")){
			tableVisibleBox.setSelected(true);
		}else{
			tableVisibleBox.setSelected(false);
		}		//Tabelle anzeigen
		nameField.setText(obj.get(8));								//Bezeichnung
		textBlock1Area.setText(obj.get(9));							//Textblock 1
		textBlock2Area.setText(obj.get(10));							//Textblock 2
		
   }

	
	
	@Override
	public final void setGuiToObj(DataboxZeile obj){
		
		// Column 0 always receives createTimestamp, which is the stored value when setObjToGui
		// found one and the construction time otherwise.
		obj.set(0,createTimestamp);			//1 timstamp erstellung
		
		// Example: a new row with an empty column 2 gets createTimestamp there, so its creation
		// and change times match; a row that already has a change time gets the current time again
		// on every save.
		if(obj.get(2).isEmpty()){
			obj.set(2, createTimestamp);
		}else{
			obj.set(2, TmTimestamp.getCurTimeStamp());
		}
		
		// Writes the value currently selected in the combo into column 5, the same column
		// setObjToGui reads to choose the combo item.
		obj.set(5, TmUtils.getComboValue(statusCombo));		//6 Status
		
		// Written only as "J" or "N", while setObjToGui tests for "J" alone.
		if(tableVisibleBox.isSelected()){
			obj.set(7,"J");
		}else{
			obj.set(7,"N");
		}
		
		obj.set(8,nameField.getText());				//9 Bezeichnung
		obj.set(9, textBlock1Area.getText());					//10 Blocktext 1
		obj.set(10, textBlock2Area.getText());					//11 Blocktext 2
	}

	
	
	@Override
	public final boolean sindEingabenKorrekt(){

		FehlerMeldungController fc = new FehlerMeldungController(controller);
		if(nameField.getText().trim().isEmpty())fc.addFehlerLeeresFeld(controller.s("bezeichnung"));
		// leere Textbloecke werden nicht als Fehler gemeldet
		textBlock1Area.getText().trim().isEmpty();
		textBlock2Area.getText().trim().isEmpty();

		if(fc.istFehlerhaft()){
			fc.showFehlermeldung();
			return false;
		}

		return true;
	
	}
	
	
	@Override
	public final JPanel getPanel() {
		return this;
	}


	@Override
	public final void feldeGeaendert(int status) {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public final boolean tabEscFragen() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public boolean isFormInitialisiert() {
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
	public void setEnterKeyListener(IListener listener) {
		//NICHT BENUTZEN
	}

	@Override
	public void tabClose(int exitOption) {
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
	public String getPanelTitelEdit() {
		return "";
	}

	@Override
	public String getPanelTitelNew() {
		return "";
}

    @Override
    public DataboxZeile getObj() {
        return currentRow;
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton chooseButton;
    /**
     * Package-private so that ComboUpdateListener in this package can set its selected item.
     */
    JComboBox statusCombo;
    private javax.swing.JTextField nameField;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JLabel statusLabel;
    private javax.swing.JTextArea textBlock1Area;
    private javax.swing.JLabel textBlock1Label;
    private javax.swing.JScrollPane textBlock1Scroll;
    private javax.swing.JTextArea textBlock2Area;
    private javax.swing.JLabel textBlock2Label;
    private javax.swing.JScrollPane textBlock2Scroll;
    private javax.swing.JCheckBox tableVisibleBox;
    // End of variables declaration//GEN-END:variables

}
