package sysadex.bestellung;

final class EditorItemListener implements java.awt.event.ItemListener {

	private EditorPanel owner;

	EditorItemListener(EditorPanel owner){
		this.owner = owner;
	}

	@Override
	public void itemStateChanged(java.awt.event.ItemEvent evt){
		owner.fillTemplate(evt);
	}

}
