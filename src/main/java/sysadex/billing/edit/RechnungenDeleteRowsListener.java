/*
 * Deletes the records behind the selected rows of the RechnungenPanel table after a Yes/No
 * confirmation that lists column 8 of each. Confirmed records are removed from data table 10000,
 * the index the panel's table model is built on. The model is then refreshed and the count label
 * updated.
 */
package sysadex.billing.edit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

final class RechnungenDeleteRowsListener implements ActionListener {
    
    RechnungenDeleteRowsListener(RechnungenPanel owner, JTable table, JLabel countLabel){
      this.panel = owner;
      this.table = table;
      this.countLabel = countLabel;
    }
    
    private RechnungenPanel panel;
    private JTable table;
    private JLabel countLabel;
    
    @Override
    public final void actionPerformed(ActionEvent e){
      int[] selectedRows = this.table.getSelectedRows();
      List<DataboxZeile> deletionRows = new ArrayList<>();
      String patientList = "";
      for(int i = 0; i < selectedRows.length; i++){
        int selectedRow = selectedRows[i];
        DataboxZeile zeile;
        // Rows without a record in the model are skipped rather than aborting the action.
        if((zeile = this.panel.tableModel.getObjNachIndex(selectedRow)) == null) continue;
        deletionRows.add(zeile);
        patientList += "\n" + zeile.get(8);
      }
      String message = this.panel.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
      int antwort = JOptionPane.showConfirmDialog(null, message + "\n" + patientList, this.panel.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION);
      // Anything but Yes leaves data unchanged. With nothing selected, the dialog still appears
      // with an empty list.
      if(antwort != JOptionPane.YES_OPTION) return;
      for(DataboxZeile del : deletionRows){
        this.panel.controller.getData().remove(10000, del);
      }
      TmTabelle.refreshTabelle(this.panel.tableModel, null, table);
      // Counted after the refresh so deleted rows are excluded; deleting 2 of 5 rows leaves 3 to
      // format. The label may be null, hence the check.
      if(countLabel!=null) this.countLabel.setText("["+TmZahl.getZahlToString(this.panel.controller,this.table.getRowCount())+"]");
    }
  }
