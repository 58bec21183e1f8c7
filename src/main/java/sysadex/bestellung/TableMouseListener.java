/*
 * Turns a double click on the invoice table into an edit. On a press with click count 2, it
 * refreshes the button states. If jButtonBearbeiten is then enabled, it calls each of that
 * button's action listeners directly with a null event.
 */
package sysadex.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

final class TableMouseListener implements MouseListener {
    private InvoicePanel form;

    TableMouseListener(InvoicePanel panel) {
        this.form = panel;
    }

    public final void mouseClicked(MouseEvent e) {
    }

    public final void mousePressed(MouseEvent e) {
       if (e != null && e.getClickCount() == 2) {
          // Button states are refreshed first, so the enabled check reflects the row just clicked
          // rather than a stale state.
          this.form.updateButtonStates();
          if (this.form.jButtonBearbeiten.isEnabled()) {
             ActionListener[] actions = this.form.jButtonBearbeiten.getActionListeners();
             ActionListener[] listeners = actions;
             int count = actions.length;

             for(int i = 0; i < count; ++i) {
                ActionListener listener = listeners[i];
                // The event passed is null, so every listener on this button must cope with a null
                // ActionEvent.
                listener.actionPerformed((ActionEvent)null);
             }
          }
       }

    }

    public final void mouseReleased(MouseEvent e) {
    }

    public final void mouseEntered(MouseEvent e) {
    }

    public final void mouseExited(MouseEvent e) {
    }
 }
