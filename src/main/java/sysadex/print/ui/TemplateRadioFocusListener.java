package sysadex.print.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Ein Listener, interessiert sich fuer den Einnahm des Fokus durch die
 * Dokumententyptabelle im Template-Auswahl-Dialog, wenn dies gegeben wird, wird
 * das zugehoerige Optionsfeld ('Vorhandene Schablone auswaehlen') selektiert.
 */
final class TemplateRadioFocusListener extends FocusAdapter {
	private TemplateChooserDialog owner;

	TemplateRadioFocusListener(final TemplateChooserDialog frame) {
		super();
		this.owner = frame;
	}

	@Override
	public final void focusGained(final FocusEvent e) {
		// Focusing the table switches back to template selection, so typing a name and then
		// clicking a row uses the row.
		owner.templateRadio.setSelected(true);
	}
}
