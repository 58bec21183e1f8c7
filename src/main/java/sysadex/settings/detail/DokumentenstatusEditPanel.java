/*
 * Edits a single document status row, whose only editable value is the name held in column 2.
 * setObjToGui copies that column into the text field, and setGuiToObj copies the field back into
 * the same column, leaving every other column of the row untouched. Labels are translated through
 * the controller after the generated layout is built. Most of the tab and escape handling methods
 * of InterfacePanel_Edit throw UnsupportedOperationException here, and both panel titles are empty
 * strings.
 */
package sysadex.settings.detail;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;

public final class DokumentenstatusEditPanel extends javax.swing.JPanel implements InterfacePanel_Edit{
	
	private boolean initialized=false;

	private Controller controller;
	private DataboxZeile currentRow;
	
    /**
     * initComponents must run first, because the label and field configured below are only created
     * inside it.
     */
    public DokumentenstatusEditPanel(Controller controller) {
        initComponents();
        this.controller=controller;


        bezeichnungLabel.setText(controller.s("bezeichnung")+":");
        // Clears the design-time placeholder text that initComponents put into the field.
        bezeichnungField.setText("");
        
        // getObj returns this same field, so currentRow is still null at this point.
        currentRow=getObj();
        
         
         
        initialized=true;
   }


	
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        bezeichnungField = new javax.swing.JTextField();
        bezeichnungLabel = new javax.swing.JLabel();

        bezeichnungField.setText("jTextField1");

        bezeichnungLabel.setText("Bezeichnung:");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(bezeichnungLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(bezeichnungField, javax.swing.GroupLayout.DEFAULT_SIZE, 288, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(bezeichnungField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bezeichnungLabel))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents



	@Override
	public final void setObjToGui(DataboxZeile zeile){
		// A null row returns early, so the field keeps whatever text it already had instead of
		// being cleared.
		if(zeile==null)return;
		bezeichnungField.setText(zeile.get(2));
   }

	
	
	@Override
	public final void setGuiToObj(DataboxZeile zeile){
		// Unlike setObjToGui, there is no null check here, so zeile must be a real row; only
		// column 2 is written.
		zeile.set(2, bezeichnungField.getText());
	}

	
	
	@Override
	public final boolean sindEingabenKorrekt(){
		FehlerMeldungController fc = new FehlerMeldungController(controller);
		// eine leere Bezeichnung wird nicht als Fehler gemeldet
		bezeichnungField.getText().trim().isEmpty();
        
        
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
    private javax.swing.JTextField bezeichnungField;
    private javax.swing.JLabel bezeichnungLabel;
    // End of variables declaration//GEN-END:variables

}
