/*
 * Fills the information dictionary of a PDF produced through the Flying Saucer ITextRenderer just
 * before the document opens. Title, author and subject are taken from columns of the given row.
 */
package sysadex.bestellung;

import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfString;

import org.xhtmlrenderer.pdf.DefaultPDFCreationListener;
import org.xhtmlrenderer.pdf.ITextRenderer;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;

public final class PdfInfoCreationListener extends DefaultPDFCreationListener {
    
    private Controller controller;
    private DataboxZeile row;
    private String title = "";
    
    public PdfInfoCreationListener(Controller controller, DataboxZeile row, String title) {
        this.controller = controller;
        this.row = row;
        this.title = title;
    }

    public final void preOpen(ITextRenderer renderer) {
        // Sets a fixed viewer-preference value, then writes six info entries: the title is the
        // given title, a space and column 8; the author is column 16; the subject is column 4; the
        // rest are fixed or localized texts.
        renderer.getWriter().setViewerPreferences(131072);
        renderer.getWriter().getInfo().put(PdfName.TITLE, new PdfString(title + " " + row.get(8)));
        renderer.getWriter().getInfo().put(PdfName.AUTHOR, new PdfString(row.get(16)));
        renderer.getWriter().getInfo().put(PdfName.SUBJECT, new PdfString(row.get(4)));
        renderer.getWriter().getInfo().put(PdfName.CREATOR, new PdfString("http://app-vendor.example"));
        renderer.getWriter().getInfo().put(PdfName.DESC, new PdfString(controller.s("tm07_verl")));
        renderer.getWriter().getInfo().put(PdfName.KEYWORDS, new PdfString("app-vendor.example, vendor-site.example"));
    }

}
