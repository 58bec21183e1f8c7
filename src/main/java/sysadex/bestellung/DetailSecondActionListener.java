/*
 * Passes each action event unchanged to DetailSecondActionListener on the DeliveryNotePanel held
 * since construction.
 */
package sysadex.bestellung;

final class DetailSecondActionListener implements java.awt.event.ActionListener{

	private DeliveryNotePanel panel;

	DetailSecondActionListener(DeliveryNotePanel panel){
		this.panel = panel;
	}

	@Override
	public void actionPerformed(java.awt.event.ActionEvent evt){
		panel.DetailSecondActionListener(evt);
	}

}
