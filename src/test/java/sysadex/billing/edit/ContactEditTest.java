/*
 * Tests of the visitor edit panel: saving a new visitor with an address, a service and a note;
 * adding a visit through the visits sub-tab; and creating an invoice from the visitor's services,
 * then billing them. start builds a controller with the patient, appointment, billing and service
 * catalogue tables and one catalogue item. newVisitor opens an empty edit tab and writes the
 * address row that the address sub-tab would write. Buttons that open modal dialogs are clicked
 * asynchronously, and the dialog is then awaited with showing.
 */
package sysadex.billing.edit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static sysadex.GuiTestHelper.field;
import static sysadex.GuiTestHelper.find;
import static sysadex.GuiTestHelper.showing;

import java.awt.Container;
import java.io.File;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sysadex.AppointmentTableSetup;
import sysadex.BesuController;
import sysadex.BillingTableSetup;
import sysadex.LeistungSetup;
import sysadex.PatientTableSetup;
import sysadex.actions.BesuchDialog;
import sysadex.besuch.BesuchFrame;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;

class ContactEditTest {

    @TempDir
    Path home;

    static BesuController start(Path home) {
        System.setProperty("user.home", home.toString());
        TmTemplate.parseArgs(new String[0], "Acmesoft" + File.separator + "besu");
        BesuController c = new BesuController("tm04_besu", "V2.01.21");
        PatientTableSetup.setupTable(c, 1120, 0);
        // Only version 1 of the appointment table is set up here.
        AppointmentTableSetup.setupTable(c, 1111, 1);
        BillingTableSetup.setupTable(c, 1143, 0);
        LeistungSetup.installLeistungen(c, 10030, 0);
        LeistungSetup.installLeistungen(c, 10030, 1);
        // The catalogue item: name "Erstgespräch", price 119,00 in column 6, quantity 1,00, tax
        // 19,00 and code E1. The first test expects 100,00 net from this gross price.
        DataboxZeile item = c.newDto();
        item.set(4, "Erstgespräch");
        item.set(5, "0");
        item.set(6, "119,00");
        item.set(7, "1,00");
        item.set(10, "19,00");
        item.set(11, "E1");
        c.getData().add(10030, item);
        return c;
    }

    /** Opens a new visitor tab as menu F1 does, names the visitor and gives it a main address. */
    static EditPanel newVisitor(BesuController c, ListTabPanel list, String name) throws Exception {
        // openTab(null) opens an empty edit tab; the first EditPanel found in the list is that new
        // tab.
        list.openTab(null);
        EditPanel edit = find(list, EditPanel.class).get(0);
        ContactEditPanel general = (ContactEditPanel) field(edit, "contactPanel");
        ((JTextField) field(general, "nameField")).setText(name);
        ((JTextField) field(general, "birthPlaceField")).setText("Graz");
        DataboxZeile address = c.newDto(); // the row the address sub-tab writes for the reserved id
        // Column 0 links the address to the id that the edit panel reserved before any save; that
        // is how the save later ties it to the visitor.
        address.set(0, "" + field(edit, "objId"));
        address.set(4, name);
        address.set(6, "Hauptstr.");
        address.set(12, "J");
        c.getData().add(AddressContactPanel.adressenId, address);
        return edit;
    }

    /** Clicks a button that opens a modal dialog and returns the dialog once it shows. */
    static JDialog openDialog(JButton button) throws Exception {
        // invokeLater because the button opens a modal dialog, which would block an event-thread
        // call until the dialog closes.
        SwingUtilities.invokeLater(button::doClick);
        return showing(JDialog.class);
    }

    static void click(Container root, String text) {
        // Clicks only the first button with this text; if none has it, the test fails.
        for (JButton b : find(root, JButton.class)) if (b.getText().equals(text)) { b.doClick(); return; }
        throw new AssertionError("no button " + text);
    }

    /** Adds a service through the services sub-tab's dialog, picking the catalogue item in its combo. */
    static void addService(EditPanel edit) throws Exception {
        LeistungenPanel services = (LeistungenPanel) field(edit, "leistungenPanel");
        JDialog d = openDialog((JButton) field(services, "addButton"));
        // The combo choice and "speichern" run in one event-thread task, so the dialog saves with
        // the item already selected.
        SwingUtilities.invokeAndWait(() -> {
            find(d, LeistungEditPanel.class).get(0).bezeichnungCombo.setSelectedItem("Erstgespräch");
            click(d, "speichern");
        });
    }

    @Test
    void visitorIsSavedWithAddressServiceAndNote() throws Exception {
        BesuController c = start(home);
        // The list panel is used on its own here, with no frame around it.
        EditPanel edit = newVisitor(c, new ListTabPanel(c), "Berger");
        ((JTextArea) field(field(edit, "notePanel"), "textArea")).setText("vertraulich");
        addService(edit);
        edit.save();

        DataboxZeile visitor = c.getData().getTabelle(1120, 0).getZeilen().get(0);
        assertEquals("Berger", visitor.get(6));
        // The visitor gets number "1" without one being typed, because it is the first row of the
        // table.
        assertEquals("1", visitor.get(4), "automatic number");
        assertEquals("Graz", visitor.get(10), "birth place");
        assertEquals("vertraulich", visitor.get(11), "internal note");
        String id = "" + visitor.getId();
        // A row in table 1124 points to the visitor id in column 0, the same way the address row
        // does.
        assertEquals(id, c.getData().getTabelle(1124, 0).getZeilen().get(0).get(0));
        DataboxZeile service = c.getData().getTabelle(1143, 0).getZeilen().get(0);
        assertEquals(id, service.get(6));
        assertEquals("Erstgespräch", service.get(5));
        // 119,00 gross at a tax of 19,00 gives 119 / 1,19 = 100,00 net in column 12, while column
        // 15 keeps the gross 119,00.
        assertEquals("100,00", service.get(12), "net price of the gross catalogue price");
        assertEquals("119,00", service.get(15));
        LeistungenPanel services = (LeistungenPanel) field(edit, "leistungenPanel");
        assertEquals(1, ((javax.swing.JTable) field(services, "table")).getRowCount());
    }

    @Test
    void visitorSavedWithSpeichernGetsANewVisitThroughItsVisitsSubTab() throws Exception {
        BesuController c = start(home);
        BesuchFrame frame = new BesuchFrame(c, null);
        EditPanel edit = newVisitor(c, find(frame, ListTabPanel.class).get(0), "Berger");
        // Saving through the panel's own "speichern" button, not edit.save(), so the visitor
        // exists before a visit is added to it.
        click(edit, "speichern");
        ContactEditPanel general = (ContactEditPanel) field(edit, "contactPanel");

        // newVisitButton opens a choice dialog; "neuer_besuch" in it opens the modal BesuchDialog,
        // so that click is also queued with invokeLater and the test waits for the dialog with
        // showing.
        JDialog choice = openDialog((JButton) field(general, "newVisitButton"));
        SwingUtilities.invokeLater(() -> click(choice, "neuer_besuch"));
        BesuchDialog visit = showing(BesuchDialog.class);
        SwingUtilities.invokeAndWait(() -> click(visit, "speichern"));

        List<DataboxZeile> visits = c.getData().getTabelle(1111, 0).getZeilen();
        assertEquals(1, visits.size());
        // Column 14 of the visit holds the saved visitor's id.
        assertEquals("" + c.getData().getTabelle(1120, 0).getZeilen().get(0).getId(), visits.get(0).get(14));
        assertEquals(1, ((javax.swing.JTable) field(general, "visitTable")).getRowCount(), "listed in the visits sub-tab");
    }

    @Test
    void newInvoiceFromServicesOpensForTheVisitorAndBillsItsServices() throws Exception {
        BesuController c = start(home);
        BesuchFrame frame = new BesuchFrame(c, null);
        EditPanel edit = newVisitor(c, find(frame, ListTabPanel.class).get(0), "Berger");
        addService(edit);
        edit.save();
        LeistungenPanel services = (LeistungenPanel) field(edit, "leistungenPanel");
        ((JTabbedPane) field(edit, "tabbedPane")).setSelectedComponent(services);

        // invokeAndWait is possible here because this button opens no modal dialog; the asserts
        // below run after the invoice exists.
        SwingUtilities.invokeAndWait(((JButton) field(services, "newInvoiceButton"))::doClick);

        List<DataboxZeile> invoices = c.getData().getTabelle(10000, 0).getZeilen();
        assertEquals(1, invoices.size());
        assertEquals("1", invoices.get(0).get(28), "the visitor's number");
        // The expected main address keeps a trailing space after the street.
        assertEquals("Hauptstr. ", invoices.get(0).get(31), "the visitor's main address");
        // Creating the invoice switches the frame to the tab that getTerminTab returns and opens
        // the new invoice there.
        assertEquals(frame.getTerminTab(), ((JTabbedPane) field(frame, "tabs")).getSelectedComponent());
        assertTrue(services.isVisible(), "the services sub-tab stays shown");
        sysadex.bestellung.EditPanel invoice = find(frame.getTerminTab(), sysadex.bestellung.EditPanel.class).get(0);
        assertEquals(invoices.get(0), invoice.getObj(), "opened for editing");

        // the invoice takes the visitor's unbilled services
        JDialog pick = openDialog(find(invoice, JButton.class).stream()
                .filter(b -> b.getText().equals("nicht_abgerechnete_leistungen")).findFirst().get());
        // Selecting row 0 and pressing "uebernehmen" happen in one event-thread task, so the pick
        // sees the selection.
        SwingUtilities.invokeAndWait(() -> {
            find(pick, javax.swing.JTable.class).get(0).setRowSelectionInterval(0, 0);
            click(pick, "uebernehmen");
        });
        // Taking the service adds one row to table 10001.
        assertEquals(1, c.getData().getTabelle(10001, 0).getZeilen().size());
        DataboxZeile service = c.getData().getTabelle(1143, 0).getZeilen().get(0);
        assertEquals("J", service.get(9), "billed");
        // Column 10 of the service takes the value of the invoice's column 8.
        assertEquals(invoices.get(0).get(8), service.get(10), "on this invoice");
    }
}
