package sysadex.bestellung;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static sysadex.bestellung.OrdersFixture.closeMessage;
import static sysadex.bestellung.OrdersFixture.field;
import static sysadex.bestellung.OrdersFixture.showing;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JButton;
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
        SwingUtilities.invokeLater(add::doClick);
        InvoiceItemDialog d = showing(InvoiceItemDialog.class);
        SwingUtilities.invokeAndWait(() -> {
            d.positionField.setText(text);
            d.netRadio.setSelected(true);
            d.priceField.setText(price);
            d.quantityField.setText(quantity);
            d.taxRateBox.setSelectedItem("19,00");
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
        assertEquals("230,00", saved.get(44));
        assertEquals("273,70", saved.get(45));
        long items = c.getData().getTabelle(10001, 0).getZeilen().stream()
                .filter(z -> z.get(3).equals(saved.getId() + "")).count();
        assertEquals(2, items);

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
        assertTrue(TmTemplate.istTestVersion(c));

        for (String button : new String[] {"printButton", "pdfButton"}) {
            JButton b = (JButton) field(preview, button);
            SwingUtilities.invokeLater(b::doClick);
            assertEquals("demo_v", closeMessage(), button);
        }
        File tmp = new File(TmTemplate.DATA_PFAD, "tmp");
        assertFalse(new File(tmp, "Lieferschein").exists());
    }
}
