/*
 * Provides a read-only detail view and the list configuration for the document template table,
 * table number 10022. The constructor fills a PanelEinstellungListeConfig that getConfig hands out
 * by reference, and getPanelEinstellung_Edit supplies a new DokumentenvorlagenEditPanel for each
 * edit. showDataboxZeile takes a list of rows and shows columns 0 and 1 of its first row in two
 * non-editable fields, blanking them when the list is empty. The fields are cleared in the
 * constructor before the config is set up, so the generated placeholder texts never remain
 * visible.
 */
package sysadex.settings.detail;

import java.util.List;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

public final class DokumentenvorlagenPanel extends javax.swing.JPanel implements InterfacePanelEinstellungen_Detail {

	private boolean initialized=false;

	private PanelEinstellungListe panelTabelle;

	/**
	 * One instance exists per panel and getConfig returns the reference itself, so changes a
	 * caller makes to the returned object apply to this config.
	 */
	private PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();

	
	private Controller controller;
	/**
	 * Holds the first row of the most recent list given to showDataboxZeile; it is null until a
	 * non-empty list arrives and again after an empty one.
	 */
	private DataboxZeile currentRow;
	
    public DokumentenvorlagenPanel(Controller controller) {
        initComponents();
        this.controller = controller;

        // No row is known yet, so this call only swaps the generated "jTextField1" and
        // "jTextField2" placeholders for empty text.
        clearFields();
        
    	config.setJtreeName(controller.s("dokumentenvorlagen"));  //Name im JTree
		config.setJtreeIcon("16_16/allg_text_16.png");
    	// This table number differs from the 10021 used for statuses; DokumentenvorlagenEditPanel
    	// edits rows of this table, with columns 0 through 10.
    	config.setTabelleNummer(10022);
		config.setTabellenVariante(0);
		config.setFilter1Hide(true);
		config.setFilter2Hide(true);
		// Single selection matches showDataboxZeile, which displays only the first row of whatever
		// list it gets.
		config.setMultiSelect(false);
		config.setButtonRefreshHide(true);
		config.setPanelDetailHide(true);
		config.setFeldNoDel(8);
        
        
        initialized=true;
   }


   @Override
   public final InterfacePanel_Edit getPanelEinstellung_Edit(){
		return new DokumentenvorlagenEditPanel(controller);
	}

	
	/**
	 * Empties both fields and refills them only when a current row exists. Every caller in this
	 * class calls it while currentRow is null, so it effectively just blanks the fields.
	 */
	private void clearFields() {
		textField1.setText("");
		textField2.setText("");
		
		if(currentRow!=null) {
			fillFields(currentRow);
		}
	}
	
	
	
	/**
	 * Column 0 goes to the first field and column 1 to the second; a null row leaves both fields
	 * as they were.
	 */
	private void fillFields(DataboxZeile zeile) {
		if(zeile==null)return;
		textField1.setText(zeile.get(0));
		textField2.setText(zeile.get(1));
	}
	
	
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        label1 = new javax.swing.JLabel();
        textField1 = new javax.swing.JTextField();
        label2 = new javax.swing.JLabel();
        textField2 = new javax.swing.JTextField();

        label1.setText("jLabel1");

        textField1.setEditable(false);
        textField1.setText("jTextField1");

        label2.setText("jLabel2");

        textField2.setEditable(false);
        textField2.setText("jTextField2");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(label1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(textField1, javax.swing.GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(label2)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(textField2)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(label1)
                    .addComponent(textField1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(label2)
                    .addComponent(textField2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents


        // Variables declaration - do not modify//GEN-BEGIN:variables
        private javax.swing.JLabel label1;
    private javax.swing.JLabel label2;
    private javax.swing.JTextField textField1;
    private javax.swing.JTextField textField2;
    // End of variables declaration//GEN-END:variables




	@Override
	public final JPanel getPanel() {
		return this;
	}

	
	
	@Override
	public final PanelEinstellungListeConfig getConfig(){
		return config;
	}
	

	public final void setPanelTabelle(PanelEinstellungListe panelTabelle){
		this.panelTabelle=panelTabelle;
	}
	
	
	
	/**
	 * Example: with two rows in the list, only the first row's columns 0 and 1 appear; an empty
	 * list nulls currentRow and blanks both fields. The element is cast from a raw List, so a
	 * first element of another type throws ClassCastException.
	 */
	public final void showDataboxZeile(List tmpList){
		//Wenn die Tabelle leer ist, gibt es keine aktuelle Zeile
		if(tmpList.isEmpty()) {
			currentRow=null;
		}else {
			currentRow=(DataboxZeile)tmpList.get(0);
		}
		
		if(currentRow==null) {
			clearFields();
		}else {
			fillFields(currentRow);
		}
	}


}
