package sysadex.print.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Ein KeyListener, der sich fuer den Druck der EnterTaste im Texteingabefeld
 * interessiert. Dann wird die eigentliche Auswahl des Dokumenttyp uebernommen (es
 * wird die Methode TemplateChooserDialog.confirmSelection() aufgerufen).
 */
final class ManualEntryKeyListener extends KeyAdapter {
	private TemplateChooserDialog owner;

	ManualEntryKeyListener(final TemplateChooserDialog frame) {
		super();
		this.owner = frame;
	}

	@Override
	final public void keyReleased(final KeyEvent e) {
		int key = e.getKeyCode();
		// Enter in the name field confirms at once. The field already has focus then, so the
		// manual radio button is already selected.
		if (key == KeyEvent.VK_ENTER) {
			owner.confirmSelection();
		}
	}
}
