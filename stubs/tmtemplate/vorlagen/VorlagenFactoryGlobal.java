// Part of the stand-in for the unavailable tmtemplate framework: the default document template (XHTML) and its CSS.
package tmtemplate.vorlagen;

/**
 * The delivery-note/document template. bestellung/DeliveryNotePanel and print/ui fill the #...# placeholders,
 * replace the two link lines by the inlined CSS and parse the result as XML, so the template is well-formed XHTML.
 * The address distances are pixels (DeliveryNotePanel labels them "px").
 */
public final class VorlagenFactoryGlobal {

    private VorlagenFactoryGlobal() {
    }

    public static String getVorlage_delivery_xhtml() {
        return """
            <?xml version="1.0" encoding="UTF-8"?>
            <html xmlns="http://www.w3.org/1999/xhtml">
            <head>
            <title>#doc_name#</title>
            <link rel="stylesheet" type="text/css" href="R0_vorlage.css" media="print"/>
            <link rel="stylesheet" type="text/css" href="R0_vorlage_html.css" media="screen"/>
            </head>
            <body>
            <div class="footerPdf">#footer_pdf#</div>
            <div class="kopf">
            <div class="absender">
            <div class="logo" style="background-image:url(#logo#);"></div>
            <b>#addr_zeile0#</b><br />#addr_zeilen1_9#
            </div>
            <div class="fenster" style="padding-top:#umschalg_oben#px;padding-left:#umschalg_links#px;padding-bottom:#umschalg_unten#px;">
            <div class="absKlein">#abs_klein#</div>
            <div class="empfaenger">#kunden_addr#</div>
            </div>
            <div class="clear"></div>
            </div>
            <table class="info">
            <tr><td>#doc_nr_title#:</td><td>#doc_nr#</td></tr>
            <tr><td>#kunden_nr_title#:</td><td>#kunden_nr#</td></tr>
            <tr><td>#datum_title#:</td><td>#doc_dt#</td></tr>
            </table>
            <h2>#doc_name#</h2>
            <div class="text">#vorlage_text_1#</div>
            <div class="divTabPos"><br /><table class="tabPos"><tr>#rp_header#</tr>#rp#</table></div>
            <div class="text">#vorlage_text_2#</div>
            <div class="footerScr">#footer_scr#<div class="clear"></div></div>
            </body>
            </html>
            """;
    }

    /** CSS of the screen preview: no PDF footer, the screen footer at the end of the page. */
    public static String getVorlage_delivery_screen_css() {
        return COMMON_CSS + """
            body { margin: 20px; width: 760px; background-color: white; }
            .footerPdf { display: none; }
            .footerScr { margin-top: 30px; padding-top: 4px; border-top: thin solid gray; font-size: 8pt; }
            """;
    }

    /** CSS of the PDF: A4 pages, the embedded font, the PDF footer repeated at the bottom of every page. */
    public static String getVorlage_delivery_file_css() {
        return """
            @font-face { font-family: "ArialUni"; src: url(#ARIALUNI#); -fs-pdf-font-embed: embed; -fs-pdf-font-encoding: Identity-H; }
            @page { size: A4; margin: 15mm 15mm 30mm 20mm; @bottom-left { content: element(fusszeile); } }
            """ + COMMON_CSS + """
            body { font-family: Arial, "ArialUni", sans-serif; }
            .footerScr { display: none; }
            .footerPdf { position: running(fusszeile); padding-top: 4px; border-top: thin solid gray; font-size: 8pt; }
            """;
    }

    private static final String COMMON_CSS = """
        body { font-family: Arial, Helvetica, sans-serif; font-size: 10pt; }
        .kopf { width: 100%; }
        .absender { float: right; width: 40%; text-align: right; font-size: 9pt; }
        .logo { width: 100%; height: 60px; margin-bottom: 6px; background-repeat: no-repeat; background-position: top right; }
        .fenster { float: left; width: 85mm; }
        .absKlein { font-size: 7pt; border-bottom: thin solid black; margin-bottom: 4px; }
        .clear { clear: both; }
        .info { margin-left: auto; margin-right: 0; font-size: 9pt; }
        h2 { font-size: 14pt; margin-top: 16px; }
        .text { margin-top: 8px; margin-bottom: 8px; }
        .divTabPos { width: 100%; }
        .tabPos { width: 100%; border-collapse: collapse; font-size: 9pt; }
        .tabPos td { padding: 2px 4px; }
        """;
}
