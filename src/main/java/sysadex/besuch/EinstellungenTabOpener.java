/*
 * Switches the main frame to the settings tab, then selects the given user id in its tree.
 */
package sysadex.besuch;

import tmtemplate.einstellungen.InterfaceOpenEinstellungenTab;

public final class EinstellungenTabOpener implements InterfaceOpenEinstellungenTab {
	private BesuchFrame app;

	EinstellungenTabOpener(BesuchFrame app) {
		this.app = app;
	}
	
	@Override
	public final void showEinstellungenTab(int userId) {
		app.tabs.setSelectedComponent(app.besucherListe);
		app.selectBesuchInTree(userId);
		
	}


}
