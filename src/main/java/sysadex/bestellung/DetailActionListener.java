package sysadex.bestellung;

final class DetailActionListener implements java.awt.event.ActionListener {
	private DetailPanel panel;

	DetailActionListener(DetailPanel panel){
		this.panel  = panel;
	}

	@Override
	public void actionPerformed(java.awt.event.ActionEvent evt){
		panel.suchButtonClick(evt);
	}

}
