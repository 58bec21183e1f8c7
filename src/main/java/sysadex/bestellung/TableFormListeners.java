/*
 * Form-listener hook for InvoicePanel that reports initialisation through the panel's
 * listenerEnabled flag. On any field change it reads jTextFieldPatientNummer and scans the rows of
 * data table 1120. The first row whose column 4 equals that text is applied through
 * InvoicePanel.setKunde.
 */
package sysadex.bestellung;

import java.util.Iterator;
import java.util.List;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmListenersInterface;

final class TableFormListeners implements TmListenersInterface {
   private InvoicePanel form;

   TableFormListeners(InvoicePanel panel) {
      this.form = panel;
   }

   public final boolean isFormInitialisiert() {
      return this.form.listenerEnabled;
   }

   public final void feldeGeaendert(int feldNummer) {
      String changedCustomerNumber = this.form.jTextFieldPatientNummer.getText();
      List<DataboxZeile> customers = (List<DataboxZeile>) (List) this.form.verwalter.getData().getTabelle(1120, 0).getZeilen();
      Iterator<DataboxZeile> customerIterator = customers.iterator();

      DataboxZeile customer;
      // Linear scan: if no row matches, the method returns without touching the form, and if
      // several match, only the first is applied.
      do {
         if (!customerIterator.hasNext()) {
            return;
         }

         customer = (DataboxZeile)customerIterator.next();
      } while(!customer.get(4).equals(changedCustomerNumber));

      InvoicePanel.setKunde(this.form, customer);
   }
}
