package sysadex.bestellung;

final class DetailShownListener extends java.awt.event.ComponentAdapter{
	private DetailPanel panel;

	DetailShownListener(DetailPanel panel){
		this.panel = panel;
	}

	@Override
	public void componentShown(java.awt.event.ComponentEvent evt){
		panel.detailPanelShown(evt);
	}

}
