/*
 * Adapts AddressSettingsPanel to ItemListener. Each ItemEvent, whether a selection or a
 * deselection, goes unchanged to footerComboItemStateChanged.
 */
package sysadex.bestellung;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class BestellungItemListener implements ItemListener {
   private AddressSettingsPanel dialog;

   BestellungItemListener( AddressSettingsPanel dialog )
   {
      this.dialog = dialog;
   }

   @Override
   public final void itemStateChanged( ItemEvent e )
   {
      this.dialog.footerComboItemStateChanged( e );
   }
}
