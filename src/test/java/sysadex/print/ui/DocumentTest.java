/*
 * Checks that a document made from a template in an order's documents journal takes the next
 * number and the template's fields, and that its print and PDF buttons only show the trial
 * message. The steps run in order: start the fixture, set the number counter, open the journal,
 * choose the first template, wait for the new tab, save, check the stored row, then click both
 * buttons. The chooser is opened with invokeLater, and each button is clicked the same way, so the
 * test thread stays free to reach the dialog each one opens.
 */
package sysadex.print.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static sysadex.GuiTestHelper.field;
import static sysadex.GuiTestHelper.showing;
import static sysadex.bestellung.OrdersFixture.closeMessage;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sysadex.BesuController;
import sysadex.bestellung.BestellungTabPanel;
import sysadex.bestellung.EditPanel;
import sysadex.bestellung.OrdersFixture;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;

class DocumentTest {

    @TempDir
    Path home;

    @Test
    void documentFromTemplateGetsNextNumberAndTemplateTextAndItsPrintAnswersWithTheTrialMessage() throws Exception {
        BesuController c = OrdersFixture.start(home);
        // With the counter at 4, the saved document should get 5, and the counter should be
        // written back as 5.
        c.setEinstellung("num.nummer.10020", "4");
        EditPanel invoice = new EditPanel(c, new BestellungTabPanel(c), null);
        invoice.setObjToGui(null);
        TabbedReiterPanel documents = (TabbedReiterPanel) field(invoice, "printPreviewTab");

        // "new" in the documents journal: the template chooser opens by itself
        SwingUtilities.invokeLater(() -> documents.openTab(null));
        // The action was queued with invokeLater because openTab is still running on the EDT while
        // the chooser shows.
        TemplateChooserDialog chooser = showing(TemplateChooserDialog.class);
        SwingUtilities.invokeAndWait(() -> {
            chooser.templateTable.setRowSelectionInterval(0, 0);
            chooser.confirmSelection();
        });
        JTabbedPane tabs = (JTabbedPane) field(documents, "tabbedPane");
        // Waits at most 100 × 50 ms = 5 s for a second tab. If it never comes, getComponentAt(1)
        // fails.
        for (int i = 0; i < 100 && tabs.getTabCount() < 2; i++) {
            Thread.sleep(50);
        }
        DocumentEditPanel doc = (DocumentEditPanel) tabs.getComponentAt(1);
        SwingUtilities.invokeAndWait(doc::save);

        DataboxZeile template = c.getData().getTabelle(10022, 0).getZeilen().get(0);
        List<DataboxZeile> rows = c.getData().getTabelle(10020, 0).getZeilen();
        assertEquals(1, rows.size());
        DataboxZeile saved = rows.get(0);
        // Field 6 holds the document number, 4 + 1 = 5.
        assertEquals("5", saved.get(6));
        assertEquals("5", c.getEinstellung("num.nummer.10020"));
        // Fields 5, 8, 9 and 10 are compared with the first row of table 10022, so they should
        // match the template that was chosen.
        assertEquals(template.get(8), saved.get(8));
        assertEquals(template.get(9), saved.get(9));
        assertEquals(template.get(10), saved.get(10));
        assertEquals(template.get(5), saved.get(5));

        PrintPreviewPanel preview = (PrintPreviewPanel) field(doc, "tablePanel");
        for (String button : new String[] {"printButton", "pdfButton"}) {
            JButton b = (JButton) field(preview, button);
            SwingUtilities.invokeLater(b::doClick);
            // The button name is passed as the failure message, so a failure shows which click did
            // not give "demo_v".
            assertEquals("demo_v", closeMessage(), button);
        }
        // Neither click may have left a tmp/Dokument file in the data folder.
        assertFalse(new File(new File(TmTemplate.DATA_PFAD, "tmp"), "Dokument").exists());
    }
}
