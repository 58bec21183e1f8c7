/*
 * Application controller that keeps one selected DataboxZeile, which starts as null until
 * setCurrentRow is called, and builds the list of setup-wizard panels; the name and version go
 * straight to the Controller constructor.
 */
package sysadex;

import java.util.ArrayList;
import java.util.List;

import sysadex.ownaddress.FooterPanel;
import sysadex.ownaddress.OwnAddressPanel;
import sysadex.ownaddress.VatRatePanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.wizard.DialogWizard_Panel_Lang;

public final class BesuController extends Controller
{
	private DataboxZeile currentRow = null;
	
	public final DataboxZeile getCurrentRow()
	{ return currentRow; }

	public final void setCurrentRow(DataboxZeile _value)
	{ currentRow = _value; }
	
	public BesuController(String theAppName, String theVersion)
	{  
		  super(theAppName, theVersion); 
 	}
	
	/**
	 * Each call returns a new list holding three panels in a fixed order (own address, footer, VAT
	 * rate), each constructed with this controller.
	 */
	public final List getWizardPanels(boolean mitLang)
	{
		
		List wizardPanels = new ArrayList();
		
		// the language panel is created but not added to the list
		if (mitLang)
			new DialogWizard_Panel_Lang(this);
		
		OwnAddressPanel wizardPanelOwnAddress = new OwnAddressPanel(this);  //1
		wizardPanels.add(wizardPanelOwnAddress);
		
		FooterPanel wizardPanelFooter = new FooterPanel(this);  //2
		wizardPanels.add(wizardPanelFooter);
		
		VatRatePanel wizardPanelVatRate = new VatRatePanel(this);  //3
		wizardPanels.add(wizardPanelVatRate);
    	
		return wizardPanels;
	}
}
