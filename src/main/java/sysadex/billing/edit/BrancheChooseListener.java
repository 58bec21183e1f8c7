/*
 * Handles the choose button of CompanyEditPanel. On each click it builds a list panel over table
 * 922, variant 0, and hides that panel's detail pane and its export, PDF and print buttons. It
 * sets the dialog size to 750 by 600 and opens a dialog whose BrancheUpdateListener writes the
 * picked row back into the panel's combo.
 */
package sysadex.billing.edit;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

final class BrancheChooseListener implements ActionListener
{
	private CompanyEditPanel owner;

	BrancheChooseListener(CompanyEditPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		CompanyEditPanel cf = this.owner;
		// The owner's controller is read at click time, so it only has to be set before the first
		// click, not when this listener is created.
		PE_TAB_Dict_Combo_Detail filter = new PE_TAB_Dict_Combo_Detail(cf.controller, cf.controller.s("branche"), 922, 0, null);
		InterfacePanelEinstellungen_Detail filtPan = filter;
		PanelEinstellungListeConfig cfg = filtPan.getConfig();
		cfg.setPanelDetailHide(true);
		cfg.setButtonExportHide(true);
		cfg.setButtonPDFHide(true);
		cfg.setButtonPrintHide(true);
		cfg.setFilter1Hide(false);
		cfg.setDialogSize(new Dimension(750, 600));
		PE_TAB panel = new PE_TAB(this.owner.controller, filtPan, null);
		cf = this.owner;
		DialogEinstellungenDict dialog = new DialogEinstellungenDict(cf.controller, panel, new BrancheUpdateListener(cf));
		dialog.setVisible(true);
	}
}
