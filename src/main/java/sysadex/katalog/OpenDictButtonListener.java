package sysadex.katalog;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sysadex.settings.panels.ServiceCategoryDetailPanel;

import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

/**
 * Diese Klasse führt die Aktion aus, die sich hinter dem Button verbirgt.
 * Bei Click auf den Button wird ein neuer DialogEinstellungenDict geöffnet.
 */
final class OpenDictButtonListener implements ActionListener
{
  /** speichert die übergebene Panel-Instanz*/
  private LeistungEditPanel panel;

  /**
   * Erstellt einen neuen OpenDictButtonListener.
   * @param panel das zugehörige Eingabeformular
   */
  OpenDictButtonListener( LeistungEditPanel panel)
  {
    this.panel = panel;
  }

  @Override
  public void actionPerformed(ActionEvent evt)
  {
    // Opens the service category list with its detail panel hidden, table variant 1, at 550 by 600
    // pixels. The config is changed before the dialog is created.
    InterfacePanelEinstellungen_Detail detailPanel =
	    new ServiceCategoryDetailPanel(panel.controller);
    PanelEinstellungListeConfig config = detailPanel.getConfig();
    config.setPanelDetailHide( true );
    config.setTabellenVariante( 1 );
    config.setDialogSize( new Dimension(550, 600) );
    // The row picked in the dialog goes to ComboRefreshListener, which selects it in the panel's
    // kategorieCombo.
    DialogEinstellungenDict dialog
      = new DialogEinstellungenDict( panel.controller,
        new PE_TAB(panel.controller, detailPanel, null),
	new ComboRefreshListener( panel ) );
    dialog.setVisible( true );
  }

}
