/*
 * Adapts AddressSettingsPanel to IListener. Each update object is cast to DataboxZeile and handed
 * to loadAddressRow.
 */
package sysadex.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class BestellungRowListener implements IListener {
   private AddressSettingsPanel dialog;

   BestellungRowListener( AddressSettingsPanel dialog )
   {
      this.dialog = dialog;
   }

   @Override
   public final void updateListener( Object obj )
   {
      // An argument that is not a DataboxZeile throws ClassCastException here, while null passes
      // the cast.
      DataboxZeile zeile = (DataboxZeile)obj;
      this.dialog.loadAddressRow( zeile );
   }
}
