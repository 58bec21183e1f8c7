/*
 * Adapts DeliveryNotePanel to ActionListener. Each ActionEvent goes unchanged to the panel's
 * method RechnungActionListener3, which shares this class's name.
 */
package sysadex.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RechnungActionListener3 implements ActionListener {
   private DeliveryNotePanel panel;

   RechnungActionListener3( DeliveryNotePanel panel )
   {
      this.panel = panel;
   }

   @Override
   public final void actionPerformed( ActionEvent e )
   {
      this.panel.RechnungActionListener3( e );
   }
}
