/*
 * Passes each action event unchanged to DetailActionListener on the DeliveryNotePanel given at
 * construction.
 */
package sysadex.bestellung;

final class DetailActionListener implements java.awt.event.ActionListener {
	private DeliveryNotePanel panel;

	DetailActionListener(DeliveryNotePanel panel){
		this.panel  = panel;
	}

	@Override
	public void actionPerformed(java.awt.event.ActionEvent evt){
		panel.DetailActionListener(evt);
	}

}
