package sysadex.besuch.daten;

import javax.swing.JPanel;

import sysadex.BesuController;

/**
 * Wird im Hauptfenster erzeugt, aber nicht als Tab angezeigt.
 */
public final class TabPanel extends JPanel {

	/**
	 * Holds the controller passed in; the panel adds no components.
	 */
	private BesuController app;

	public TabPanel(BesuController app) {
		this.app = app;
	}
}
