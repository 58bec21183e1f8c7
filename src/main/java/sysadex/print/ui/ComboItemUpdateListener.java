/*
 * Listener that casts the incoming object to a DataboxZeile row and selects the row's column-2
 * value in the detail panel's status combo box.
 */
package sysadex.print.ui;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

final class ComboItemUpdateListener implements IListener {
  private DocumentDetailPanel panel;
  
  ComboItemUpdateListener(DocumentDetailPanel detailPanel) {
    panel = detailPanel;
  }
  
  @Override
  public final void updateListener(Object o) {
    DataboxZeile zeile = (DataboxZeile) o;
    TmUtils.setComboItem(zeile.get(2), panel.statusCombo);
  }
}
