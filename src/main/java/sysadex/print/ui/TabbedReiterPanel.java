/*
 * Tabbed container whose fixed first tab is a journal list editor restricted to one owner id.
 * Further tabs each hold a DocumentEditPanel for one document row and are opened, renamed, closed
 * and removed through TmTabReiter. openTabs keeps the panels of the open document tabs. Because
 * the journal tab sits before them, tab indices and list positions differ by tabOffset. Each time
 * the panel is shown, it calls save on the refresher edit panel.
 */
package sysadex.print.ui;

import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import sysadex.bestellung.EditPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.reiter.TmTabReiter;

public final class TabbedReiterPanel extends JPanel implements InterfaceOpenReiter {
  /**
   * Static and overwritten with the localized title by each construction.
   */
  public static String documentsTitle;
  private Controller controller;
  private int ownerId;
  private boolean initialized;
  private PE_TAB journalEditor;
  /**
   * Raw list of the editors of open document tabs; tabClose maps a tab index to a position here by
   * subtracting tabOffset.
   */
  private List openTabs;
  /**
   * Count of fixed tabs before the document tabs; the journal tab takes index 0, so closing tab 3
   * removes list element 2.
   */
  private int tabOffset;
  EditPanel refresher;
  private JTabbedPane tabbedPane;

  public TabbedReiterPanel(Controller controller, int ownerId, EditPanel refresher) {
    initialized = false;
    openTabs = new ArrayList();
    tabOffset = 1;
    initComponents();
    addComponentListener(new ComponentAdapter() {
      @Override
      public final void componentShown(ComponentEvent event) {
        TabbedReiterPanel self = TabbedReiterPanel.this;
        self.refresher.save();
      }
    });
    this.controller = controller;
    this.ownerId = ownerId;
    this.refresher = refresher;

    JournalDetailPanel dataForm = new JournalDetailPanel(this.controller, ownerId);
    // Registers this panel as the tab listener of the journal form's configuration.
    dataForm.getConfig().setReiterListener(this);
    PanelEinstellungListe_Filter_BenDef filterPanel = new PanelEinstellungListe_Filter_BenDef(this.controller);
    // Restricts the filter with condition 3 set to ownerId as text, e.g. "42" for owner 42.
    filterPanel.addBedingung(3, "" + ownerId);
    journalEditor = new PE_TAB(this.controller, dataForm, filterPanel, this);
    // The editor is refreshed before its panel is added as the first tab.
    journalEditor.refreshForm();
    tabbedPane.add(this.controller.s("journal"), journalEditor.getPanel());

    documentsTitle = this.controller.s("dokumente");

    initialized = true;
  }

    private void initComponents() {

        tabbedPane = new javax.swing.JTabbedPane();

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(tabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 804, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(tabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 396, Short.MAX_VALUE)
        );
    }

  /**
   * Creates a new DocumentEditPanel for the row on each call and hands it to TmTabReiter together
   * with openTabs and tabOffset.
   */
  public final void openTab(DataboxZeile document) {
    DocumentEditPanel tabPanel = new DocumentEditPanel(controller, this, document, ownerId);
    TmTabReiter.openTab(controller, document, openTabs, tabbedPane, tabPanel, tabOffset);   
  }

  @Override
  public final void refreshTabName(Component tabComponent, String newTitle) {
    TmTabReiter.refreshTabName(tabComponent, newTitle, tabbedPane);
  }

  @Override
  public final void refreshTabelle(DataboxZeile zeile) {
    journalEditor.refreshTabelle(zeile);
  }

  @Override
  public final void tabClose(int index) {
    // Converts the tab index to a list position before removing; the editor is then removed by
    // object, not by position.
    InterfacePanel_Edit editor = (InterfacePanel_Edit) openTabs.get(index - tabOffset);
    openTabs.remove(editor);
  }

  public final void deleteObjGui(DataboxZeile zeile) {
    TmTabReiter.deleteObjGui(zeile, openTabs, tabbedPane, tabOffset);
  }
}
