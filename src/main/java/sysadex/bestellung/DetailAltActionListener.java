package sysadex.bestellung;

final class DetailAltActionListener implements java.awt.event.ActionListener {
	private DetailPanel panel;

	DetailAltActionListener(DetailPanel panel){
		this.panel = panel;
	}

	@Override
	public void actionPerformed(java.awt.event.ActionEvent evt){
		panel.editButtonClick(evt);
	}

}
