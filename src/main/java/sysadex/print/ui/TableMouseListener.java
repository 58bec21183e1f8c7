package sysadex.print.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Ein MouseListener, interessiert sich fuer den Doppelklick-Akt auf die
 * Dokumenttypliste. Dann wird die eigentliche Auswahl des Dokumenttyp
 * uebernommen (es wird die Methode TemplateChooserDialog.confirmSelection()
 * aufgerufen).
 */
final class TableMouseListener extends MouseAdapter {
	private TemplateChooserDialog owner;

	TableMouseListener(final TemplateChooserDialog frame) {
		super();
		this.owner = frame;
	}

	@Override
	final public void mousePressed(final MouseEvent e) {
		if (e == null)
			return;
		// Only the second press of a double click confirms. The first press has already selected
		// the row under the mouse.
		if (e.getClickCount() == 2) {
			owner.confirmSelection();
		}
	}
}
