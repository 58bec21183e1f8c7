// Part of the stand-in for the unavailable tmtemplate framework: prints a JTable or saves it as a PDF (iText).
package tmtemplate.gui.andere;

import java.io.File;
import java.io.FileOutputStream;
import java.text.MessageFormat;

import javax.swing.JTable;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import tmtemplate.Controller;
import tmtemplate.gui.fileDialogs.TmFileDialog;

public class DialogPrintPdf {
    private static final String VERZ = "verz.save.pdf";
    private final Controller c;
    private final JTable t;
    private final String titel;
    private final InterfaceWaitCursor w;

    public DialogPrintPdf(Controller c, JTable t, String titel, InterfaceWaitCursor w) {
        this.c = c;
        this.t = t;
        this.titel = titel == null ? "" : titel;
        this.w = w;
    }

    /** Prints the table to fit the page width, with the title as header and the page number as footer. */
    public void drucken() {
        w.setCursorWait();
        try {
            String kopf = titel.replace("'", "''").replace("{", "'{'");
            t.print(JTable.PrintMode.FIT_WIDTH, new MessageFormat(kopf), new MessageFormat("{0}"));
        } catch (Exception e) {
            c.showFehler(e);
        } finally {
            w.setCursorDefault();
        }
    }

    /** Asks for a file and writes the shown columns and rows into it as a PDF (A4 landscape). */
    public void speichernAlsPdf() {
        File f = TmFileDialog.dialogVerz(c, 1, 0, c.getEinstellung(VERZ), titel, true, false, false);
        if (f == null) {
            return;
        }
        if (f.getParent() != null) {
            c.setEinstellung(VERZ, f.getParent());
        }
        String ziel = f.toString().toLowerCase().endsWith(".pdf") ? f.toString() : f + ".pdf";
        w.setCursorWait();
        Document doc = new Document(PageSize.A4.rotate());
        try (FileOutputStream out = new FileOutputStream(ziel)) {
            PdfWriter.getInstance(doc, out);
            doc.open();
            doc.add(new Paragraph(titel));
            int n = t.getColumnCount();
            PdfPTable pt = new PdfPTable(n);
            pt.setWidthPercentage(100);
            pt.setSpacingBefore(10);
            float[] breiten = new float[n];
            for (int i = 0; i < n; i++) {
                breiten[i] = Math.max(1, t.getColumnModel().getColumn(i).getWidth());
                pt.addCell(t.getColumnName(i));
            }
            pt.setWidths(breiten);
            pt.setHeaderRows(1);
            for (int r = 0; r < t.getRowCount(); r++) {
                for (int i = 0; i < n; i++) {
                    Object v = t.getValueAt(r, i);
                    pt.addCell(v == null ? "" : v.toString());
                }
            }
            doc.add(pt);
            doc.close();
        } catch (Exception e) {
            c.showFehler(e);
        } finally {
            w.setCursorDefault();
        }
    }
}
