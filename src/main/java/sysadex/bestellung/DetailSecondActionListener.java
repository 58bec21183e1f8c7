package sysadex.bestellung;

final class DetailSecondActionListener implements java.awt.event.ActionListener{

	private DetailPanel panel;

	DetailSecondActionListener(DetailPanel panel){
		this.panel = panel;
	}

	@Override
	public void actionPerformed(java.awt.event.ActionEvent evt){
		panel.newButtonClick(evt);
	}

}
