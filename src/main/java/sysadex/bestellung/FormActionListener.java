/*
 * Forwards every action event, together with the form it was built with, to InvoicePanel's static
 * jButtonZusatzleistungActionPerformed.
 */
package sysadex.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FormActionListener implements ActionListener {
	private InvoicePanel form;

	FormActionListener(InvoicePanel form) {
		this.form = form;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		InvoicePanel.jButtonZusatzleistungActionPerformed(form, e);
	}
}
