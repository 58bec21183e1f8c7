/*
 * Passes each action event unchanged to addressButtonActionPerformed on the AddressSettingsPanel
 * given at construction.
 */
package sysadex.bestellung;

final class EditorActionListener implements java.awt.event.ActionListener {

	private AddressSettingsPanel owner;

	EditorActionListener(AddressSettingsPanel owner){
		this.owner = owner;
	}

	@Override
	public void actionPerformed(java.awt.event.ActionEvent evt){
		owner.addressButtonActionPerformed(evt);
	}

}
