/*
 * Builds the visitor main window on top of the orders setup. It runs OrdersFixture.start, adds the
 * contact, appointment, patient, billing, company and further combo tables, and only then
 * constructs BesuchFrame. Accessors expose the window's controller and journal tab, and visitor()
 * inserts one row into table 1120.
 */
package sysadex.besuch;

import java.nio.file.Path;

import sysadex.AppointmentTableSetup;
import sysadex.BesuController;
import sysadex.BillingTableSetup;
import sysadex.CompanyTableSetup;
import sysadex.ContactTableSetup;
import sysadex.PatientTableSetup;
import sysadex.TabellenInit;
import sysadex.actions.VisitorJournalPanel;
import sysadex.bestellung.OrdersFixture;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;

/** Fresh data folder, the tables SysaDex.main sets up, and the main window. */
public final class VisitorFixture {

    public static BesuchFrame frame(Path home) {
        BesuController c = OrdersFixture.start(home);
        // The contact table setup runs for versions 0, 1 and then 100.
        for (int v : new int[] { 0, 1, 100 }) {
            ContactTableSetup.setupTable(c, 1100, v);
        }
        // Three tables are brought up together: each one gets version 0 in the first pass and
        // version 1 in the second.
        for (int v = 0; v < 2; v++) {
            AppointmentTableSetup.setupTable(c, 1111, v);
            PatientTableSetup.setupTable(c, 1120, v);
            BillingTableSetup.setupTable(c, 1143, v);
        }
        CompanyTableSetup.setupTable(c, 923, 0);
        TabellenInit.ensureBesuchTabellen(c, 924, 0);
        for (int nr : new int[] { 912, 922, 925, 1133 }) {
            // Combo tables with version "1.01" and null in place of an entries list.
            Databox_Combobox.initTabelleCombo(c, nr, 0, "1.01", null);
        }
        // The frame is built last, after every table it reads exists.
        return new BesuchFrame(c, null);
    }

    public static BesuController controller(BesuchFrame frame) {
        return frame.app;
    }

    public static VisitorJournalPanel journalTab(BesuchFrame frame) {
        return frame.heuteTab;
    }

    /** a visitor (table 1120) with number, salutation, name and first name */
    public static DataboxZeile visitor(BesuController c, String name, String firstName) {
        DataboxZeile v = c.newDto();
        v.set(4, "1");
        v.set(5, "Herr");
        v.set(6, name);
        v.set(7, firstName);
        // The same row object that was added is returned to the caller.
        c.getData().add(1120, v);
        return v;
    }
}
