/*
 * Forwards componentShown events to DetailShownListener on the panel; the other ComponentAdapter
 * callbacks stay empty.
 */
package sysadex.bestellung;

final class DetailShownListener extends java.awt.event.ComponentAdapter{
	private DeliveryNotePanel panel;

	DetailShownListener(DeliveryNotePanel panel){
		this.panel = panel;
	}

	@Override
	public void componentShown(java.awt.event.ComponentEvent evt){
		panel.DetailShownListener(evt);
	}

}
