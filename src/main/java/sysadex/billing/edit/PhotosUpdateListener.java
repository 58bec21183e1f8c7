/*
 * Relays every update from the photo widget, whatever object it carries, to the owning EditPanel
 * as a change to field 0.
 */
package sysadex.billing.edit;

import tmtemplate.einstellungen.IListener;

final class PhotosUpdateListener implements IListener {
   private PhotosPanel panel;

   PhotosUpdateListener(PhotosPanel thePanel) {
      this.panel = thePanel;
   }

   public final void updateListener(Object obj) {
      EditPanel editPanel = (EditPanel)this.panel.editPanel;
      editPanel.feldeGeaendert(0);
   }
}
