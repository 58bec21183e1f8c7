/*
 * Builds invoices through the order edit panel and its tabs, which are reached by reflection
 * through GuiTestHelper.field. It checks the rows written to table 10000, the item rows in table
 * 10001 and the HTML preview from DeliveryNotePanel.buildHtml. Each test starts a controller with
 * OrdersFixture on its own home directory. Dialogs and messages opened by a button block the event
 * thread, so buttons are clicked with invokeLater while the test thread answers through showing,
 * pickFirst or closeMessage. invokeAndWait with an empty task waits until the queued work has
 * finished.
 */
package sysadex.bestellung;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static sysadex.GuiTestHelper.field;
import static sysadex.GuiTestHelper.showing;
import static sysadex.bestellung.OrdersFixture.closeMessage;
import static sysadex.bestellung.OrdersFixture.pickFirst;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sysadex.BesuController;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;

class InvoiceTest {

    @TempDir
    Path home;

    /** New invoice tab, customer typed in, two items added through the item dialog, saved. */
    private DataboxZeile saveInvoice(BesuController c, EditPanel edit) throws Exception {
        // setObjToGui(null) starts a new invoice. saveInvoice expects table 10000 to be empty
        // beforehand and to hold exactly one row afterwards, so it can only be used once per
        // controller.
        edit.setObjToGui(null);
        InvoicePanel inv = (InvoicePanel) field(edit, "positionenTab");
        inv.jTextFieldNummer.setText("R-7");
        inv.jTextFieldPatientNummer.setText("K-1");
        inv.jTextFieldPatientName.setText("Erika Muster");
        inv.jTextFieldPatientStrasse.setText("Hauptstr. 5");
        inv.jTextFieldPlz.setText("12345");
        inv.jTextFieldOrt.setText("Berlin");
        addItem(inv, "Beratung", "100,00", "2");
        addItem(inv, "Material", "10,00", "3");
        edit.save();
        List<DataboxZeile> rows = c.getData().getTabelle(10000, 0).getZeilen();
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    private void addItem(InvoicePanel inv, String text, String price, String quantity) throws Exception {
        JButton add = (JButton) field(inv, "jButtonZusatzleistung");
        // The item dialog opens later on the event thread and showing hands it to the test thread.
        // The fields are then filled and saved on the event thread.
        SwingUtilities.invokeLater(add::doClick);
        InvoiceItemDialog d = showing(InvoiceItemDialog.class);
        SwingUtilities.invokeAndWait(() -> {
            d.positionField.setText(text);
            d.netRadio.setSelected(true);
            d.priceField.setText(price);
            d.quantityField.setText(quantity);
            d.taxRateBox.setSelectedItem("19,00");
            // feldeGeaendert(1) is called as an edit of the field would call it, before save. The
            // net radio makes the typed price count as net, as the totals checked later show.
            d.feldeGeaendert(1);
            d.save();
        });
    }

    @Test
    void invoiceWithTwoItemsIsSavedAndReadBackWithItsTotals() throws Exception {
        BesuController c = OrdersFixture.start(home);
        BestellungTabPanel tabs = new BestellungTabPanel(c);
        DataboxZeile saved = saveInvoice(c, new EditPanel(c, tabs, null));

        assertEquals("R-7", saved.get(8));
        // The net total 2 * 100,00 + 3 * 10,00 = 230,00 goes to field 44. With 19 percent tax of
        // 43,70, the gross total of 273,70 goes to field 45.
        assertEquals("230,00", saved.get(44));
        assertEquals("273,70", saved.get(45));
        // Each item row points to its invoice through the invoice id, stored as text in field 3.
        long items = c.getData().getTabelle(10001, 0).getZeilen().stream()
                .filter(z -> z.get(3).equals(saved.getId() + "")).count();
        assertEquals(2, items);

        // Reopening the saved row fills the tabs again, so the number, customer and totals are
        // read back from the stored data.
        EditPanel reopened = new EditPanel(c, tabs, saved);
        reopened.setObjToGui(saved);
        InvoicePanel inv = (InvoicePanel) field(reopened, "positionenTab");
        assertEquals("R-7", inv.getNumber());
        assertEquals("Erika Muster", inv.jTextFieldPatientName.getText());
        assertEquals("230,00", inv.jTextFieldNetto.getText());
        assertEquals("273,70", inv.jTextFieldBrutto.getText());
        assertEquals("rechnung R-7", reopened.getPanelTitelEdit());
    }

    @Test
    void previewOfSavedInvoiceShowsNumberAddressItemsAndSums() throws Exception {
        BesuController c = OrdersFixture.start(home);
        DataboxZeile saved = saveInvoice(c, new EditPanel(c, new BestellungTabPanel(c), null));

        String vorlage = c.getData().getDataVorlagen().getVorlageTxt("delivery");
        // The preview combines the stored delivery template with the invoice. 238,00 is the first
        // item's gross, 200,00 plus 19 percent, and no #rp# marker may be left in the HTML.
        String html = DeliveryNotePanel.buildHtml(vorlage, c, saved.getId(), true, null, null, null, null, null);
        DeliveryNotePanel.parseHtml(html);
        for (String s : new String[] {"R-7", "K-1", "Erika Muster", "Hauptstr. 5", "12345 Berlin", "Beratung", "Material",
                "100,00", "238,00", "230,00", "43,70", "273,70"}) {
            assertTrue(html.contains(s), s);
        }
        assertFalse(html.contains("#rp#"));
    }

    @Test
    void printAndPdfOfAnInvoiceAnswerWithTheTrialMessageAndWriteNoFile() throws Exception {
        BesuController c = OrdersFixture.start(home);
        EditPanel edit = new EditPanel(c, new BestellungTabPanel(c), null);
        saveInvoice(c, edit);
        DeliveryNotePanel preview = (DeliveryNotePanel) field(edit, "druckTab");
        // In the trial version both buttons answer with the demo_v message. The check on the tmp
        // directory confirms that no delivery-note file was written.
        assertTrue(TmTemplate.istTestVersion(c));

        for (String button : new String[] {"printButton", "pdfButton"}) {
            JButton b = (JButton) field(preview, button);
            SwingUtilities.invokeLater(b::doClick);
            assertEquals("demo_v", closeMessage(), button);
        }
        File tmp = new File(TmTemplate.DATA_PFAD, "tmp");
        assertFalse(new File(tmp, "Lieferschein").exists());
    }

    @Test
    void newInvoiceNumberSkipsUsedNumbersAndADuplicateNumberIsRefused() throws Exception {
        BesuController c = OrdersFixture.start(home);
        // With prefix R- set and R-1 already stored, a new invoice proposes R-2, and the number
        // counter setting moves to 2.
        c.setEinstellung("num.praefix.10000", "R-");
        DataboxZeile old = c.newDto();
        old.set(0, "2026.01.01 10:00:00");
        old.set(8, "R-1");
        c.getData().add(10000, old);
        EditPanel edit = new EditPanel(c, new BestellungTabPanel(c), null);
        edit.setObjToGui(null);
        InvoicePanel inv = (InvoicePanel) field(edit, "positionenTab");
        assertEquals("R-2", inv.getNumber());
        assertEquals(2, c.getEinstellungInt("num.nummer.10000"));

        inv.jTextFieldNummer.setText("R-1");
        // Saving runs later because the duplicate-number message blocks the event thread. After
        // the message is closed, the table still holds only the old invoice.
        SwingUtilities.invokeLater(edit::save);
        assertEquals("die_nummer_ist_bereits_vergeben._bitte_waehlen_sie_eine_andere_nummer_aus.", closeMessage());
        assertEquals(1, c.getData().getTabelle(10000, 0).getZeilen().size());
    }

    private static DataboxZeile service(BesuController c, DataboxZeile kunde, String name, String billed) {
        // Creates a service row in table 1143: name in field 5, customer id in field 6, billed
        // flag J or N in field 9, and amounts in fields 11 to 16. The test below expects 50,00 and
        // 59,50 from this row as the invoice net and gross totals.
        DataboxZeile s = c.newDto();
        s.set(5, name);
        s.set(6, kunde.getId() + "");
        s.set(9, billed);
        s.set(11, "1,00");
        s.set(12, "59,50");
        s.set(13, "19,00");
        s.set(14, "9,50");
        s.set(15, "59,50");
        s.set(16, "50,00");
        c.getData().add(1143, s);
        return s;
    }

    @Test
    void onlyTheCustomersUnbilledServiceIsOfferedAndCopiedInAndMarkedBilled() throws Exception {
        BesuController c = OrdersFixture.start(home);
        DataboxZeile kunde = c.newDto();
        kunde.set(4, "7");
        c.getData().add(1120, kunde);
        DataboxZeile other = c.newDto();
        other.set(4, "8");
        c.getData().add(1120, other);
        // Of the three services, only Massage is both unbilled and for customer 7, so the pick
        // must answer 1.
        DataboxZeile open = service(c, kunde, "Massage", "N");
        service(c, kunde, "Sauna", "J");
        service(c, other, "Fango", "N");
        EditPanel edit = new EditPanel(c, new BestellungTabPanel(c), null);
        edit.setObjToGui(null);
        InvoicePanel inv = (InvoicePanel) field(edit, "positionenTab");
        inv.jTextFieldPatientNummer.setText("7");

        JButton unbilled = (JButton) field(inv, "jButtonNichtAbgerechnet");
        SwingUtilities.invokeLater(unbilled::doClick);
        assertEquals(1, pickFirst());
        // Waits for the event thread to finish copying before the item table is read.
        SwingUtilities.invokeAndWait(() -> { });

        List<DataboxZeile> items = c.getData().getTabelle(10001, 0).getZeilen();
        assertEquals(1, items.size());
        assertEquals("Massage", items.get(0).get(5));
        assertEquals(inv.parentId + "", items.get(0).get(3));
        // Copying marks the service as billed with J and stores the invoice number in its field
        // 10.
        assertEquals("J", open.get(9));
        assertEquals(inv.getNumber(), open.get(10));
        assertEquals("50,00", inv.jTextFieldNetto.getText());
        assertEquals("59,50", inv.jTextFieldBrutto.getText());
    }

    @Test
    void chosenOwnAddressAndFooterAreSavedWithTheInvoiceAndPrinted() throws Exception {
        BesuController c = OrdersFixture.start(home);
        DataboxZeile adresse = c.newDto();
        adresse.set(5, "Praxis");
        adresse.set(6, "Dr. Muster");
        adresse.set(16, "Dr. Muster - Weg 1 - Bonn");
        c.getData().add(10007, adresse);
        DataboxZeile fuss = c.newDto();
        fuss.set(5, "Zweispaltig");
        fuss.set(6, "2");
        fuss.set(7, "Spalte A");
        fuss.set(8, "Spalte B");
        c.getData().add(10011, fuss);
        EditPanel edit = new EditPanel(c, new BestellungTabPanel(c), null);
        edit.setObjToGui(null);
        AddressSettingsPanel layout = (AddressSettingsPanel) field(edit, "extraTab");

        // Each button opens a chooser that pickFirst answers with the first row. The saved invoice
        // then holds the address's field 16 in field 5 and its fields 5 and 6 in fields 15 and 16.
        // It also holds the footer's name, column count and second column in fields 55, 56 and 58.
        for (String button : new String[] {"addressButton", "footerButton"}) {
            JButton b = (JButton) field(layout, button);
            SwingUtilities.invokeLater(b::doClick);
            assertEquals(1, pickFirst(), button);
        }
        SwingUtilities.invokeAndWait(edit::save);

        DataboxZeile saved = c.getData().getTabelle(10000, 0).getZeilen().get(0);
        assertEquals("Dr. Muster - Weg 1 - Bonn", saved.get(5));
        assertEquals("Praxis", saved.get(15));
        assertEquals("Dr. Muster", saved.get(16));
        assertEquals("Zweispaltig", saved.get(55));
        assertEquals("2", saved.get(56));
        assertEquals("Spalte B", saved.get(58));
        String html = DeliveryNotePanel.buildHtml(c.getData().getDataVorlagen().getVorlageTxt("delivery"), c,
                saved.getId(), true, null, null, null, null, null);
        assertTrue(html.contains("Dr. Muster - Weg 1 - Bonn"));
        assertTrue(html.contains("Spalte B"));
    }

    @Test
    void chosenTextTemplateIsSavedAndItsCustomerPlaceholdersAreFilledInThePreview() throws Exception {
        BesuController c = OrdersFixture.start(home);
        DataboxZeile vorlage = c.newDto();
        vorlage.set(5, "Gruss");
        vorlage.set(6, "Hallo !customer1!,");
        vorlage.set(7, "Rechnung !number! vom !date!");
        c.getData().add(10008, vorlage);
        EditPanel edit = new EditPanel(c, new BestellungTabPanel(c), null);
        edit.setObjToGui(null);
        InvoicePanel inv = (InvoicePanel) field(edit, "positionenTab");
        inv.jTextFieldNummer.setText("R-9");
        inv.jTextFieldPatientName.setText("Erika Muster");

        // chooseButton sits on the zahlungTab panel, which is itself read by reflection from the
        // edit panel.
        JButton choose = (JButton) field(field(edit, "zahlungTab"), "chooseButton");
        SwingUtilities.invokeLater(choose::doClick);
        assertEquals(1, pickFirst());
        SwingUtilities.invokeAndWait(edit::save);

        DataboxZeile saved = c.getData().getTabelle(10000, 0).getZeilen().get(0);
        assertEquals("Gruss", saved.get(41));
        // The template text is stored with its placeholders still in it. Only the preview replaces
        // !customer1! with the customer name and !number! with the invoice number.
        assertEquals("Hallo !customer1!,", saved.get(42));
        String html = DeliveryNotePanel.buildHtml(c.getData().getDataVorlagen().getVorlageTxt("delivery"), c,
                saved.getId(), true, null, null, null, null, null);
        assertTrue(html.contains("Hallo Erika Muster,"));
        assertTrue(html.contains("Rechnung R-9 vom"));
    }

    @Test
    void paymentWithChosenAccountAndBankDataAndTheInternalNoteAreSaved() throws Exception {
        BesuController c = OrdersFixture.start(home);
        DataboxZeile bank = c.newDto();
        bank.set(5, "Hausbank");
        bank.set(6, "Erika Muster");
        bank.set(7, "DE02120300000000202051");
        bank.set(9, "Sparkasse");
        c.getData().add(10010, bank);
        DataboxZeile konto = c.newDto();
        konto.set(5, "Girokonto");
        konto.set(7, "1200");
        c.getData().add(10012, konto);
        EditPanel edit = new EditPanel(c, new BestellungTabPanel(c), null);
        edit.setObjToGui(null);
        PaymentPanel payment = (PaymentPanel) field(edit, "attachmentTab");

        for (String button : new String[] {"selectBankdatenButton", "selectGeldkontoButton"}) {
            JButton b = (JButton) field(payment, button);
            SwingUtilities.invokeLater(b::doClick);
            assertEquals(1, pickFirst(), button);
        }
        // field throws a checked exception that a Runnable cannot pass on, so it is rethrown as an
        // AssertionError. invokeAndWait hands that error back to the test wrapped in an
        // InvocationTargetException.
        SwingUtilities.invokeAndWait(() -> {
            try {
                ((JRadioButton) field(payment, "nichtBezahltRadio")).doClick();
                ((JTextArea) field(field(edit, "notesTab"), "textArea")).setText("intern");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            payment.nichtBezahltDatumField.setText("31.12.2026");
            edit.save();
        });

        DataboxZeile saved = c.getData().getTabelle(10000, 0).getZeilen().get(0);
        // Not paid gives N in field 9, the typed date in field 10 and an empty field 11. The bank
        // row's fields 5, 7 and 9 land in 49, 51 and 53, the account's fields 5 and 7 in 62 and
        // 61, and the note in field 26.
        assertEquals("N", saved.get(9));
        assertEquals("31.12.2026", saved.get(10));
        assertEquals("", saved.get(11));
        assertEquals("Hausbank", saved.get(49));
        assertEquals("DE02120300000000202051", saved.get(51));
        assertEquals("Sparkasse", saved.get(53));
        assertEquals("Girokonto", saved.get(62));
        assertEquals("1200", saved.get(61));
        assertEquals("intern", saved.get(26));
    }
}
