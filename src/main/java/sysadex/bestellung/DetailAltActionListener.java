/*
 * Passes each action event unchanged to DetailAltActionListener on the DeliveryNotePanel given at
 * construction.
 */
package sysadex.bestellung;

final class DetailAltActionListener implements java.awt.event.ActionListener {
	private DeliveryNotePanel panel;

	DetailAltActionListener(DeliveryNotePanel panel){
		this.panel = panel;
	}

	@Override
	public void actionPerformed(java.awt.event.ActionEvent evt){
		panel.DetailAltActionListener(evt);
	}

}
