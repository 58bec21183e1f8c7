// Part of the stand-in for the unavailable tmtemplate framework: sends a PDF file to a printer.
package tmtemplate.tmUtils;

import java.awt.Desktop;
import java.awt.print.PrinterException;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.standard.JobName;

public class PrintPdf {
    private PrintPdf() {
    }

    /** Prints through a print service that takes PDF, else through the desktop's print command. */
    public static void print(String pdfPfad, String jobName) throws PrinterException {
        PrintService[] services = PrintServiceLookup.lookupPrintServices(DocFlavor.INPUT_STREAM.PDF, null);
        try {
            if (services.length > 0) {
                PrintService def = PrintServiceLookup.lookupDefaultPrintService();
                PrintService ziel = services[0];
                for (PrintService s : services) {
                    if (s.equals(def)) {
                        ziel = s;
                    }
                }
                HashPrintRequestAttributeSet attr = new HashPrintRequestAttributeSet();
                attr.add(new JobName(jobName, null));
                DocPrintJob job = ziel.createPrintJob();
                try (InputStream in = new FileInputStream(pdfPfad)) {
                    job.print(new SimpleDoc(in, DocFlavor.INPUT_STREAM.PDF, null), attr);
                }
            } else if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.PRINT)) {
                Desktop.getDesktop().print(new File(pdfPfad));
            } else {
                throw new PrinterException("no printer accepts PDF");
            }
        } catch (PrinterException e) {
            throw e;
        } catch (Exception e) {
            throw new PrinterException(e.toString());
        }
    }
}
