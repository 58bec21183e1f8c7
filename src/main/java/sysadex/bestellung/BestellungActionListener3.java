/*
 * Adapts AddressSettingsPanel to ActionListener. Each ActionEvent is passed unchanged to
 * footerButtonActionPerformed on the panel given at construction.
 */
package sysadex.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BestellungActionListener3 implements ActionListener {
   private AddressSettingsPanel dialog;

   BestellungActionListener3( AddressSettingsPanel dialog )
   {
      this.dialog = dialog;
   }

   @Override
   public final void actionPerformed( ActionEvent e )
   {
      this.dialog.footerButtonActionPerformed( e );
   }
}
