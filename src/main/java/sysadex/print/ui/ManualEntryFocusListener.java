package sysadex.print.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Ein Listener, interessiert sich fuer den Einnahm des Fokus durch das
 * Texteingabefeld, wenn dies gegeben wird, wird das zugehoerige Optionsfeld
 * ('Bezeichnung manuell eingeben') selektiert.
 */
final class ManualEntryFocusListener extends FocusAdapter {
	private TemplateChooserDialog owner;

	ManualEntryFocusListener(final TemplateChooserDialog frame) {
		this.owner = frame;
	}

	@Override
	public final void focusGained(final FocusEvent e) {
		// Focusing the text field selects the manual radio button, so confirmSelection takes the
		// typed name instead of a table row.
		owner.manualRadio.setSelected(true);
	}
}
