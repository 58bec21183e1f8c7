/*
 * Swing panel showing a filtered table from data table 10000 for the patient in the linked edit
 * panel, with new, delete, refresh, document and settings buttons and a row count. The constructor
 * builds the widgets and installs a filter with a single condition on column 28, using the edit
 * panel title as value. It then creates the table model through TmTabelle with that filter and
 * wires the buttons. The refresh listener re-runs applyFilter before reloading, so the table
 * follows the edit panel's current title.
 */
package sysadex.billing.edit;

import java.awt.Cursor;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.tmUtils.TmZahl;

public final class RechnungenPanel extends JPanel {

  /**
   * Static: each new panel overwrites it with the localized title shared by all instances.
   */
  public static String title;
  Controller controller;
  InterfacePanel_Edit editPanel;
  /**
   * Package-private so RechnungenNewInvoiceListener can replace it after saving the edit panel.
   */
  DataboxZeile selectedRow;
  private boolean initialized = false;
  private int tableId;
  private String patientNr;
  private String patientFilter;
  /**
   * Model over data table 10000, built in the constructor; the delete and refresh listeners reload
   * it.
   */
  TabellenModell tableModel;
  /**
   * Holds the filter conditions the table model is built with; applyFilter resets them.
   */
  private PanelEinstellungListe_Filter_BenDef filterPanel;
  private JButton deleteButton;
  private JButton refreshButton;
  private JButton documentButton;
  private JButton settingsButton;
  private JButton newInvoiceButton;
  /**
   * Package-private, like table, for the refresh listener, which updates the count after
   * reloading.
   */
  JLabel countLabel;
  JTable table;
  private JPanel buttonPanel;
  private JScrollPane scrollPane;

  public RechnungenPanel(Controller controller, EditPanel editPanel, DataboxZeile selectedRow, int tableId, String patientNr) {
    // The widgets must exist before the lines below set texts and tooltips on them.
    initComponents();
    
    this.controller = controller;
    this.editPanel = editPanel;
    this.selectedRow = selectedRow;
    this.patientNr = patientNr;
    this.tableId = tableId;
    
    // --- LOCALIZATION ---
    RechnungenPanel.title = controller.s("rechnungen");
    // Overwrites the fixed German text set in initComponents.
    this.documentButton.setText(controller.s("dokument_anzeigen"));
    // --- End LOCALIZATION ---
    
    this.patientFilter = this.patientNr;
    
    JTable t = this.table;
    // The local aliases feed the setup calls below; each tooltip string is also passed to
    // setBE_und_DoppelClick together with its button.
    JButton aButton = this.newInvoiceButton; String toolAdd = controller.s("neue_rechnung"); aButton.setToolTipText(toolAdd);
    JButton dButton = this.deleteButton; String toolDel = controller.s("loeschen"); dButton.setToolTipText(toolDel);
    JButton dpButton = this.documentButton; String toolDP = controller.s("dokument_anzeigen"); this.documentButton.setToolTipText(toolDP);
    JButton sButton = this.settingsButton; String toolSetting = controller.s("einstellungen"); this.settingsButton.setToolTipText(toolSetting);
    JLabel countLabel = this.countLabel;
    this.refreshButton.setToolTipText(this.controller.s("aktualisieren"));
    
    // The filter panel must exist before applyFilter, which writes into it, and before setTabMod,
    // which receives it.
    filterPanel = new PanelEinstellungListe_Filter_BenDef(controller);
    
    this.applyFilter();
    
    int idx = 10000;
    // Builds the model for data table 10000 on table t with the filter applied; the delete
    // listener removes records from the same table index.
    this.tableModel = TmTabelle.setTabMod(controller, idx, 1, t, this.filterPanel);
    
    // Besides the listeners from initComponents, these handle starting a visit record, deleting
    // the selected rows and opening the selected row.
    aButton.addActionListener(new RechnungenNewInvoiceListener(RechnungenPanel.this));
    dButton.addActionListener(new RechnungenDeleteRowsListener(RechnungenPanel.this, t, countLabel));
    dpButton.addActionListener(new OpenSelectedRowListener(RechnungenPanel.this, t));
    
    // initEinstPopup is called twice: once bound to the settings button, and once with no button,
    // with that result going to setBE_und_DoppelClick along with each button and tooltip.
    TmTabelle.initEinstPopup(controller, sButton, idx, 1, this.tableModel, t);
    TmTabelle.setBE_und_DoppelClick(t, TmTabelle.initEinstPopup(controller, null, idx, 1, this.tableModel, t),
        aButton, toolAdd,
        dButton, toolDel,
        dpButton, toolDP,
        sButton, toolSetting
    );
    
    // Replaces the [0] from initComponents with the row count of the filtered model.
    this.countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
    
    this.initialized = true;
  }
  
  /**
   * Creates the widgets, loads icons from classpath resources, attaches one listener per button
   * and lays them out in two GroupLayouts. The inner one, on buttonPanel, holds both the buttons
   * and the scroll pane; the outer one stretches buttonPanel over this panel.
   */
  private void initComponents() {
    buttonPanel = new JPanel();
    scrollPane = new JScrollPane();
    table = new JTable();
    newInvoiceButton = new JButton();
    deleteButton = new JButton();
    countLabel = new JLabel();
    settingsButton = new JButton();
    refreshButton = new JButton();
    documentButton = new JButton();
    
    // Placeholder model of four empty rows under generic headers.
    table.setModel(new DefaultTableModel(
        new Object[][] {
          {null, null, null, null},
          {null, null, null, null},
          {null, null, null, null},
          {null, null, null, null}
        },
        new String[] {"Title 1", "Title 2", "Title 3", "Title 4"}));
    scrollPane.setViewportView(table);
    
    newInvoiceButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png")));
    newInvoiceButton.setToolTipText("");
    newInvoiceButton.setName("");
    newInvoiceButton.addActionListener(new RechnungenAddListener(this));
    
    deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png")));
    deleteButton.setToolTipText("");
    deleteButton.addActionListener(new RechnungenDeleteListener(this));
    
    countLabel.setText("[0]");
    
    settingsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png")));
    settingsButton.setToolTipText("");
    settingsButton.addActionListener(new RechnungenSettingsListener(this));
    
    refreshButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png")));
    refreshButton.setToolTipText("");
    refreshButton.addActionListener(new RechnungenRefreshListener(this));
    
    documentButton.setIcon(new ImageIcon(getClass().getResource("/zoom24-24.png")));
    documentButton.setText("Dokument anzeigen");
    documentButton.setToolTipText("");
    documentButton.addActionListener(new RechnungenDocumentListener(this));
    
    GroupLayout layout = new GroupLayout(buttonPanel);
    buttonPanel.setLayout(layout);
    // The scroll pane spans the full width (preferred 768) alongside a button row; the stretchable
    // gap pushes the count label and settings button to the right.
    layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addContainerGap()
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 768, Short.MAX_VALUE)
          .addGroup(layout.createSequentialGroup()
            .addComponent(newInvoiceButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(documentButton)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(countLabel)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)))
        .addContainerGap())
    );
    // Buttons 30 pixels high form a top row, and the scroll pane below takes the remaining height,
    // starting from a preferred 195.
    layout.setVerticalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
        .addContainerGap()
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(newInvoiceButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
            .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
            .addComponent(settingsButton)
            .addComponent(countLabel, GroupLayout.Alignment.TRAILING))
          .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
          .addComponent(documentButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
        .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE)
        .addContainerGap())
    );
    
    // buttonPanel fills this panel in both directions.
    GroupLayout outerLayout = new GroupLayout(this);
    this.setLayout(outerLayout);
    outerLayout.setHorizontalGroup(
      outerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );
    outerLayout.setVerticalGroup(
      outerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );
  }
  
  /**
   * Rebuilds the filter as a single condition on column 28 with the current edit panel title as
   * value. Concatenating with "" turns a null title into the text "null". It runs at construction
   * and before each refresh, and filterPanel must already exist.
   */
  final void applyFilter() {
    EditPanel pet = (EditPanel) this.editPanel;
    String patientId = pet.getTitle();
    // Old conditions are cleared so that repeated refreshes do not stack them.
    this.filterPanel.removeAllBedingungen();
    this.filterPanel.addBedingung(28, ""+patientId);
  }

  /**
   * Pairs with resetCursor: sets the wait cursor both through the controller and on this panel.
   */
  final void setWaitCursor() {
    this.controller.setCursorWait();
    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
  }

  final void resetCursor() {
    this.controller.setCursorDefault();
    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }
  
}
