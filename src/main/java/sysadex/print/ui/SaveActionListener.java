/*
 * Forwards save button clicks to DocumentEditPanel.save, which ignores them while the button is
 * disabled.
 */
package sysadex.print.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveActionListener implements ActionListener {
   private DocumentEditPanel panel;

   SaveActionListener(DocumentEditPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.panel.save();
   }
}
