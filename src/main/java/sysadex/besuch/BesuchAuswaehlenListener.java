/*
 * Opens a visitor list dialog for picking a visitor. A BesucherDetailPanel is cut down to a bare
 * list and wrapped in a DialogEinstellungenDict. Its listener, BesuchDialogListener, opens a
 * NeuerBesuchDialog for the chosen row.
 */
package sysadex.besuch;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sysadex.besucher.einstellung.BesucherDetailPanel;

import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

final class BesuchAuswaehlenListener implements ActionListener {

	private BesuchFrame app;

	BesuchAuswaehlenListener(BesuchFrame app) {
		this.app = app;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		BesucherDetailPanel dp = new BesucherDetailPanel(app.app);
		// The config is changed on the panel before the panel goes into PE_TAB and the dialog. It
		// hides the detail pane, refresh, duplicate, export, PDF, print and the second filter. The
		// create button is left as a plus icon with a tooltip, and the dialog is sized 550 by 600.
		PanelEinstellungListeConfig config = dp.getConfig();
		config.setPanelDetailHide(true);
		config.setTabellenVariante(1);
		config.setButtonCreateKeinText(true);
		config.setButtonCreateToolTipText(app.app.s("anlegen"));
		config.setButtonCreateShowPlus(true);
		config.setButtonRefreshHide(true);
		config.setButtonDublHide(true);
		config.setButtonExportHide(true);
		config.setButtonPDFHide(true);
		config.setButtonPrintHide(true);
		config.setFilter2Hide(true);
		config.setDialogSize(new Dimension(550, 600));
		DialogEinstellungenDict dlg = new DialogEinstellungenDict(app.app,
				new PE_TAB(app.app, dp, null),
				new BesuchDialogListener(app));
		dlg.setVisible(true);
	}

}
