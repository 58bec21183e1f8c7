/*
 * Forwards each click on the choose button to the owning template edit panel, which then opens the
 * status selection dialog.
 */
package sysadex.settings.detail;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChooseButtonListener implements ActionListener {

	private DokumentenvorlagenEditPanel owner;

	ChooseButtonListener(DokumentenvorlagenEditPanel owner) {
		this.owner = owner;
	}


	@Override
	public final void actionPerformed(ActionEvent e) {

        owner.chooseButtonActionPerformed(e);

	}
	
	
}
