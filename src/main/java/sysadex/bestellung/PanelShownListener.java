/*
 * Forwards each componentShown event from the component it is registered on to the given
 * PaymentPanel's formComponentShown method.
 */
package sysadex.bestellung;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class PanelShownListener extends ComponentAdapter {
   private PaymentPanel panel;

   PanelShownListener(PaymentPanel panel_) {
      this.panel = panel_;
   }

   @Override
   public final void componentShown(ComponentEvent e) {
      this.panel.formComponentShown(e);
   }
}
