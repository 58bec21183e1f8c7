/*
 * Shows an on-screen XHTML preview of a delivery note and lets the user print it or save it as a
 * PDF. Each time the panel becomes visible, it saves the owning edit panel and rebuilds the
 * preview from the "delivery" template and the detail panel's current field values. Both toolbar
 * buttons go through createPdfFile. That method writes a file variant of the same HTML into a
 * temporary directory, copies the document's logo beside it, and renders it with ITextRenderer.
 * Printing hands the resulting PDF path to PrintPdf. Saving copies that PDF to a path the user
 * picks. The ready flag keeps the show handler idle until the constructor has set every field it
 * reads.
 */
package sysadex.print.ui;

import com.lowagie.text.DocumentException;

import java.awt.BorderLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.print.PrinterException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.nio.channels.FileChannel;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.xhtmlrenderer.pdf.ITextRenderer;
import org.xhtmlrenderer.simple.XHTMLPanel;

import sysadex.bestellung.DeliveryNotePanel;
import sysadex.bestellung.PdfInfoCreationListener;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.dto.DtoUtils;
import tmtemplate.gui.fileDialogs.TmFileDialog;
import tmtemplate.tmUtils.PrintPdf;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.vorlagen.TmXhtml;

public class PrintPreviewPanel extends JPanel {
  /**
   * Static, so all instances share it; each construction overwrites it with the localized title.
   */
  public static String viewTitle;
  Controller controller;
  DocumentEditPanel owner;
  private DataboxZeile databoxRow;
  XHTMLPanel htmlPanel;
  private String label;
  private int tabIndex;
  private int pendingId;
  /**
   * False until the end of the constructor, so a show event during construction does not touch the
   * still-null owner, controller or formData.
   */
  boolean ready;
  /**
   * Row id of the document being previewed; used to find its row in table 10000 and passed to
   * buildHtml.
   */
  int zeileId;
  /**
   * Supplies the document name, text blocks, number text, date and table visibility that fill the
   * template.
   */
  DocumentDetailPanel formData;

  private javax.swing.JButton pdfButton;
  private javax.swing.JButton printButton;
  private javax.swing.JPanel contentPanel;
  /**
   * Starts with the GroupLayout from initComponents; on every show it gets a BorderLayout holding
   * only htmlPanel, so the preview fills the scroll area.
   */
  JPanel scrollContent;
  private javax.swing.JPanel toolbarPanel;
  private javax.swing.JScrollPane scrollPane;

  public PrintPreviewPanel(Controller controller, DocumentEditPanel owner, DataboxZeile databoxRow, int tabIndex, String label, int zeileId, DocumentDetailPanel detailPanel) {
    pendingId = -1;
    ready = false;
    htmlPanel = new XHTMLPanel();
    initComponents();
    // Rebuilds on every show, not once, so edits made in other tabs appear in the preview; the
    // owner is saved first, then the document is reloaded.
    addComponentListener(new ComponentAdapter() {
      @Override
      public final void componentShown(ComponentEvent event) {
        PrintPreviewPanel view = PrintPreviewPanel.this;
    		if(view.ready == true) {
    		  view.owner.save();
    		  view.loadDocument();
    		  view.scrollContent.setLayout(new BorderLayout());
    		  // Clearing before adding keeps exactly one child, however often the panel is shown.
    		  view.scrollContent.removeAll();
    		  view.scrollContent.add(view.htmlPanel);
    		  TmXhtml.setStyle(view.htmlPanel);
    		  // Repaint, updateUI and an immediate paintAll together force the new content to draw
    		  // right away instead of waiting for a later paint cycle.
    		  view.scrollContent.repaint();      
    		  view.scrollContent.updateUI();
    		  view.scrollContent.paintAll(view.scrollContent.getGraphics());      
    		}
      }
    });

    this.controller = controller;
    this.owner = owner;
    this.databoxRow = databoxRow;
    this.tabIndex = tabIndex;
    this.label = label;
    this.zeileId = zeileId;
    this.formData = detailPanel;
    this.viewTitle = this.controller.s("druckansicht");
    // These localized tooltips replace the fixed German ones set in initComponents, which ran
    // earlier in this constructor.
    this.printButton.setToolTipText(this.controller.s("drucken"));
    this.pdfButton.setToolTipText(this.controller.s("speichern_in_pdf-format"));

    if (this.databoxRow != null) {
      DataboxZeile zeile = this.databoxRow;
    }
    this.ready = true;
  }

  /**
   * Screen variant: the print stylesheet link is removed and the screen stylesheet link is
   * replaced by the inline "delivery_screen" template text. The filled HTML is parsed to a DOM and
   * set on htmlPanel with a null base URL. Any exception is logged and shown in an error dialog
   * (message type 0 is ERROR_MESSAGE), leaving the previous preview in place.
   */
  final void loadDocument() {
    try {
      String body1 = controller.getData().getDataVorlagen().getVorlageTxt("delivery");
      body1 = body1.replace("<link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage.css\" media=\"print\"/>", "");
      body1 = body1.replace("<link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage_html.css\" media=\"screen\"/>", "<style>" + controller.getData().getDataVorlagen().getVorlageTxt("delivery_screen") + "</style>");
      String html = DeliveryNotePanel.buildHtml(
          body1, controller, zeileId, formData.isTableVisible(),
          formData.getDocument(), formData.getTextblock1(), formData.getTextblock2(),
          formData.getNumberText(), formData.getDate());
      org.w3c.dom.Document document = DeliveryNotePanel.parseHtml(html);
      htmlPanel.setDocument(document, null);
    } catch (Exception ex) {
      Logger.getLogger(DeliveryNotePanel.class.getName()).log(Level.SEVERE, null, ex);
      JOptionPane.showMessageDialog(this, controller.s("es_ist_ein_fehler_aufgetreten.")
        + "\n" + ex.toString(), controller.s("fehler"), 0);
    }
  }

  /**
   * Builds the PDF from the "delivery_file" style instead of the screen style. It returns the path
   * of the PDF, which is the HTML path plus ".pdf", e.g. <tmp>/dokument.html.pdf. IO, rendering
   * and URI errors propagate to the caller, while mkdirs and logo-copy failures are only reported.
   */
  final String createPdfFile() throws IOException, DocumentException, URISyntaxException {
    String quelleVerzeichnis = DtoUtils.createTmpDir("Dokument");
    String quelleDatei = quelleVerzeichnis + File.separator + "dokument.html";

    String body2 = controller.getData().getDataVorlagen().getVorlageTxt("delivery");
    body2 = body2.replace("<link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage.css\" media=\"print\"/>", "");
    
    String style2 = controller.getData().getDataVorlagen().getVorlageTxt("delivery_file");
    // The pattern has no regex metacharacters, so replaceAll acts as a literal replace; the font
    // path is relative and is resolved against the HTML file's URL.
    style2 = style2.replaceAll("#ARIALUNI#", "..//..//ARIALUNI.TTF");    
    String html = DeliveryNotePanel.buildHtml(
        body2.replace("<link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage_html.css\" media=\"screen\"/>", "<style>" + style2 + "</style>"),
        controller, zeileId, formData.isTableVisible(),
        formData.getDocument(), formData.getTextblock1(), formData.getTextblock2(),
        formData.getNumberText(), formData.getDate());
    // For the Russian interface the h2 tags are dropped but their text is kept.
    if (TmTemplate.ARGS_LANG.equalsIgnoreCase("ru")) {
      html = html.replace("<h2>", "");
      html = html.replace("</h2>", "");
    }
    TmUtils.writeFile(quelleDatei, html);
    
    // Subfolder the logo is copied into; a failure here is reported and generation continues.
    String mediaVerzeichnis = quelleVerzeichnis + File.separator + "vorlagen";
    try {
      File dest = new File(mediaVerzeichnis);
      dest.mkdirs();
    } catch (Exception ex) {
      controller.showFehler(ex);
    }

    // Stays an empty row if no row in table 10000 has id zeileId; the first matching row wins.
    DataboxZeile document = new DataboxZeile();
    for(DataboxZeile zeile : (List<DataboxZeile>) controller.getData().getTabelle(10000, 0).getZeilen()) {
      if (zeile.getId() == zeileId) {
        document = zeile;
        break;
      }
    }
    
    // copy the document's logo next to the generated html
    int logoId = TmUtils.pars(document.get(12), -1);
    // A value of -1 means no logo is copied.
    if (logoId != -1) {
      String logoFileName = null;
      // Looks the logo id up in table 10018 and takes the file name from column 3; if no row
      // matches, logoFileName stays null and nothing is copied.
      for(DataboxZeile zeile : (List<DataboxZeile>) controller.getData().getTabelle(10018, 0).getZeilen()) {
        if (zeile.getId() == logoId) {
          logoFileName = zeile.get(3);
          break;
        }
      }      
      if(logoFileName != null) {
        String quelleFile = TmTemplate.DATA_PFAD + File.separator + TmTemplate.DATA_PFAD_IMG + File.separator + logoFileName;
        try {
          FileChannel quellChannel = new FileInputStream(new File( quelleFile)).getChannel();
          // The copy is always named Logo.png in the vorlagen folder, whatever the source file is
          // called.
          FileChannel zielChannel = new FileOutputStream(new File(mediaVerzeichnis + File.separator + "Logo.png")).getChannel();
          quellChannel.transferTo(0, quellChannel.size(), zielChannel);
          if (quellChannel != null) { quellChannel.close(); }
          if (zielChannel != null) { zielChannel.close(); }
        } catch (Exception ex) {
          // A failed logo copy is reported but does not stop PDF generation.
          controller.showFehler(ex);
        }
      }
    }

    // Rendering from a file URL makes relative references in the HTML, such as the vorlagen folder
    // and the font path, resolve against the temporary directory.
    String url = new File(quelleDatei).toURI().toURL().toString();
    String zielDatei = quelleDatei + ".pdf";
    OutputStream os = new FileOutputStream(zielDatei);
    ITextRenderer renderer = new ITextRenderer();
    // The listener gets the matched document row and the localized title.
    renderer.setListener(new PdfInfoCreationListener(controller, document,
        controller.s("dokument")));
    renderer.setDocument(url);
    // ITextRenderer needs setDocument, then layout, then createPDF in this order.
    renderer.layout();
    renderer.createPDF(os);
    os.close();

    return zielDatei;
  }

  /**
   * Builds the toolbar with the print and PDF buttons, plus the etched content panel whose scroll
   * pane wraps scrollContent; sizes are in pixels.
   */
  private void initComponents() {

        contentPanel = new javax.swing.JPanel();
        scrollPane = new javax.swing.JScrollPane();
        scrollContent = new javax.swing.JPanel();
        toolbarPanel = new javax.swing.JPanel();
        printButton = new javax.swing.JButton();
        pdfButton = new javax.swing.JButton();

        contentPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        contentPanel.setPreferredSize(new java.awt.Dimension(1100, 890));

        // Only vertical scrolling is offered; the vertical bar is always shown.
        scrollPane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

        javax.swing.GroupLayout scrollContentLayout = new javax.swing.GroupLayout(scrollContent);
        scrollContent.setLayout(scrollContentLayout);
        scrollContentLayout.setHorizontalGroup(
            scrollContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 1085, Short.MAX_VALUE)
        );
        scrollContentLayout.setVerticalGroup(
            scrollContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 883, Short.MAX_VALUE)
        );

        scrollPane.setViewportView(scrollContent);

        javax.swing.GroupLayout contentPanelLayout = new javax.swing.GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 1104, Short.MAX_VALUE)
        );
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 504, Short.MAX_VALUE)
        );

        printButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png")));
        // Overwritten by the localized tooltip in the constructor.
        printButton.setToolTipText("Drucken");
        printButton.setFocusPainted(false);
        printButton.setMaximumSize(new java.awt.Dimension(57, 33));
        printButton.setMinimumSize(new java.awt.Dimension(57, 33));
        printButton.setPreferredSize(new java.awt.Dimension(57, 33));
        printButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                printButtonActionPerformed(evt);
            }
        });

        pdfButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png")));
        pdfButton.setToolTipText("Als pdf-Datei speichern");
        pdfButton.setFocusPainted(false);
        pdfButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pdfButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout toolbarPanelLayout = new javax.swing.GroupLayout(toolbarPanel);
        toolbarPanel.setLayout(toolbarPanelLayout);
        toolbarPanelLayout.setHorizontalGroup(
            toolbarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(toolbarPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        toolbarPanelLayout.setVerticalGroup(
            toolbarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(toolbarPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(toolbarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(toolbarPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(contentPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 1108, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 254, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(toolbarPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 508, Short.MAX_VALUE)
        );
    }

  /**
   * Shows the wait cursor, then either shows the test-version message or generates the PDF and
   * sends it to the printer under the localized "lieferschein" job name. Checked exceptions are
   * logged and shown, and the cursor is reset afterwards in every one of these cases.
   */
  private void printButtonActionPerformed(java.awt.event.ActionEvent evt) {
    controller.setCursorWait();
    if (TmTemplate.istTestVersion(controller)) {
      TmTemplate.showTestVersionFehlermeldung(controller);
    } else {
      try {
        String pdfDatei = createPdfFile();
        PrintPdf.print(pdfDatei, controller.s("lieferschein"));
      } catch (IOException ex) {
        Logger.getLogger(DeliveryNotePanel.class.getName()).log(Level.SEVERE, null, ex);
        controller.showFehler(ex.toString());
      } catch (DocumentException ex) {
        Logger.getLogger(DeliveryNotePanel.class.getName()).log(Level.SEVERE, null, ex);
        controller.showFehler(ex.toString());
      } catch (PrinterException ex) {
        Logger.getLogger(DeliveryNotePanel.class.getName()).log(Level.SEVERE, null, ex);
        controller.showFehler(ex.toString());
      } catch (URISyntaxException ex) {
        Logger.getLogger(PrintPreviewPanel.class.getName()).log(Level.SEVERE, null, ex);
        controller.showFehler(ex.toString());
      }			
    }
    controller.setCursorDefault();
  }

  private void pdfButtonActionPerformed(java.awt.event.ActionEvent evt) {
    if (TmTemplate.istTestVersion(controller)) {
      TmTemplate.showTestVersionFehlermeldung(controller);
      return;
    } else {
      controller.setCursorWait();
      try {
		      DataboxZeile databoxDocument = new DataboxZeile();
		      List zeilen = controller.getData().getTabelle(10000, 0).getZeilen();
		      Iterator it = zeilen.iterator();
		      while (it.hasNext()) {
		        DataboxZeile zeile = (DataboxZeile) it.next();
		        if (zeile.getId() == zeileId) {
		          databoxDocument = zeile;
		          break;
		        }
		      }
        String dateiName = formData.getDocument() + " " + formData.getNumberText();

        String templateVerzeichnis = controller.getData().getEinstellungen().getEinstellung("verz.save.pdf");
        File suchPfad = TmFileDialog.dialogVerz(controller, 1, 0, templateVerzeichnis, dateiName, true, false, false);
        if (suchPfad != null) {
          String pfad = suchPfad.getParent();
          // Remembers the chosen directory for the next save.
          if (pfad != null) { 
            controller.getData().getEinstellungen().setEinstellung("verz.save.pdf", pfad);
          }
          String zielDatei = suchPfad.toString();
          // Outside macOS, ".pdf" is appended unless the path already ends with it in any case.
          // For example, /home/u/Note 7 becomes /home/u/Note 7.pdf, and /home/u/a.PDF stays as is.
          // A path of four characters or fewer always gets the suffix.
          if(Controller.isMacOs() == false) {
            if (zielDatei.length() > 4) {
              String endung = zielDatei.substring(zielDatei.length() - 4);
              if (!endung.equalsIgnoreCase(".pdf")) {
                zielDatei += ".pdf";
              }
            } else {
              zielDatei += ".pdf";
            }
          }

          // The PDF is always regenerated from current data in the temporary directory, then
          // copied byte for byte to the chosen path; FileOutputStream replaces any existing file
          // there.
          String quelleDatei = createPdfFile();
          FileChannel quellChannel = new FileInputStream(new File( quelleDatei)).getChannel();
          FileChannel zielChannel = new FileOutputStream(new File(zielDatei)).getChannel();
          quellChannel.transferTo(0, quellChannel.size(), zielChannel);
          if (quellChannel != null) { quellChannel.close(); }
          if (zielChannel != null) { zielChannel.close(); }
        }
      } catch (IOException ex) {
        controller.showFehler(ex);
      } catch (DocumentException ex) {
        controller.showFehler(ex);
      } catch (URISyntaxException ex) {
        controller.showFehler(ex);
      }
    }
    controller.setCursorDefault();    
  }
}
