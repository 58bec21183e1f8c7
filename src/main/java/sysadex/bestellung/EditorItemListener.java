/*
 * Passes each item state change unchanged to logoComboItemStateChanged on the AddressSettingsPanel
 * given at construction.
 */
package sysadex.bestellung;

final class EditorItemListener implements java.awt.event.ItemListener {

	private AddressSettingsPanel owner;

	EditorItemListener(AddressSettingsPanel owner){
		this.owner = owner;
	}

	@Override
	public void itemStateChanged(java.awt.event.ItemEvent evt){
		owner.logoComboItemStateChanged(evt);
	}

}
