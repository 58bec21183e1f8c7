package sysadex.print.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ein ActionListener, interessiert sich für den Druck auf den Speicherknopf.
 * Diesen Knopf gibt es auf dem Template-Auswahl-Dialog. Wenn dieser Knopf gedrueckt
 * wird, so wird die eigentliche Auswahl des Dokumenttyp uebernommen (es wird die
 * Methode TemplateChooserDialog.confirmSelection() aufgerufen).
 */
final class SaveButtonListener implements ActionListener {
	private TemplateChooserDialog owner;

	SaveButtonListener(final TemplateChooserDialog frame) {
		super();
		this.owner = frame;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		// Confirms the selection. If confirmSelection rejects it, an error message appears and the
		// dialog stays open.
		owner.confirmSelection();
	}
}
