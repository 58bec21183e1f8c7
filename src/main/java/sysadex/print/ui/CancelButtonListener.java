package sysadex.print.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ein ActionListener, interessiert sich für Druck auf den Cancel-Knopf. Diesen
 * Knopf gibt es auf dem Template-Auswahl-Dialog.
 */
final class CancelButtonListener implements ActionListener {
	private TemplateChooserDialog owner;

	/**
	 * Only hides the dialog; nothing is passed back, so the calling panel stays unchanged.
	 */
	CancelButtonListener(final TemplateChooserDialog frame) {
		super();
		this.owner = frame;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		owner.setVisible(false);
	}
}
