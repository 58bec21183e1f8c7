/*
 * Adapts DeliveryNotePanel to ActionListener. Each ActionEvent goes unchanged to the panel's
 * method RechnungActionListener6, which shares this class's name.
 */
package sysadex.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RechnungActionListener6 implements ActionListener {
   private DeliveryNotePanel panel;

   RechnungActionListener6( DeliveryNotePanel panel )
   {
      this.panel = panel;
   }

   @Override
   public final void actionPerformed( ActionEvent e )
   {
      this.panel.RechnungActionListener6( e );
   }
}
