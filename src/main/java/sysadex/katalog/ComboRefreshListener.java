package sysadex.katalog;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

/**
 * Diese Klasse führt die Aktion aus, die sich hinter dem Button verbirgt.
 * Hier wird die Rückgabe eines Datensatzes behandelt.
 */
final class ComboRefreshListener implements IListener
{
  private LeistungEditPanel panel;

  /**
   * Erstellt einen neuen ComboRefreshListener.
   * @param panel JPanel in dem der Listener ausgeführt werden soll.
   */
  ComboRefreshListener( LeistungEditPanel panel)
  {
    this.panel = panel;
  }

  @Override
  public void updateListener(Object updatedObject)
  {
    // The dialog returns a DataboxZeile. Its column 6 becomes the selected category. Any other
    // update object makes this cast throw.
    DataboxZeile zeile = (DataboxZeile) updatedObject;
    TmUtils.setComboItem( zeile.get( 6 ), panel.kategorieCombo );
  }
}
