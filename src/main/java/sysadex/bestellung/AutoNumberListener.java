/*
 * Fills an empty patient number field with the next unused generated number. The prefix and
 * counter are read from the settings, and the counter is raised until form.isCodeTaken reports the
 * prefix plus counter as free. The counter is then saved back and the number is written into the
 * field. Nothing happens while form.listenerEnabled is false or when the field already holds text.
 */
package sysadex.bestellung;

import sysadex.billing.edit.ContactEditPanel;

import tmtemplate.tmUtils.TmListenersInterface;

final class AutoNumberListener implements TmListenersInterface {
	private InvoicePanel form;

	AutoNumberListener(InvoicePanel form) {
		this.form = form;
	}

	@Override
	public final boolean isFormInitialisiert() {
		if (form.listenerEnabled) {
			return true;
		}
		return false;
	}

	@Override
	public final void feldeGeaendert(int start) {
		if (!isFormInitialisiert()) {
			return;
		}
		if (!form.jTextFieldPatientNummer.getText().isEmpty()) {
			return;
		}
		String match = form.verwalter.getData().getEinstellungen().getEinstellung(ContactEditPanel.numberPrefixKey);
		if (match == null) {
			match = "";
		}
		String count = form.verwalter.getData().getEinstellungen().getEinstellung(ContactEditPanel.numberCounterKey);
		// A missing or non-numeric counter leaves 0, so the first candidate is the prefix plus 1.
		// For example, with prefix "P" and counter "7", if P8 is taken then P9 is used and "9" is
		// stored.
		int countInt = 0;
		try {
			if (count != null) {
				countInt = Integer.parseInt(count);
			}
		} catch (Exception e) {
		}
		// count up until the generated number is not used yet
		while (true) {
			countInt++;
			if (form.isCodeTaken(match + countInt, "")) {
				// continue
			} else {
				break;
			}
		}
		// The counter is saved before the field is set, so the next call starts after the number
		// just handed out.
		form.verwalter.getData().getEinstellungen().setEinstellung(ContactEditPanel.numberCounterKey,
				"" + countInt);
		form.jTextFieldPatientNummer.setText(match + countInt);
		return;
	}
}
