package sysadex.bestellung;

final class EditorActionListener implements java.awt.event.ActionListener {

	private EditorPanel owner;

	EditorActionListener(EditorPanel owner){
		this.owner = owner;
	}

	@Override
	public void actionPerformed(java.awt.event.ActionEvent evt){
		owner.templateButtonClick(evt);
	}

}
