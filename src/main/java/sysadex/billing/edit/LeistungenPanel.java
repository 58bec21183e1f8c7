/*
 * Swing panel with a table, add, delete, edit, refresh and new-invoice buttons, a row count label
 * and a settings button. initComponents builds the widgets and attaches one listener per button,
 * each holding this panel. The constructor then localizes texts and hands the table, buttons and
 * label to a ListTableHelper for the given table id. Listeners reach back through the
 * package-private controller, editPanel and tableHelper fields, and resetCursor undoes the wait
 * cursor they set.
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
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;

public final class LeistungenPanel extends JPanel {
  
  /**
   * Static, so every construction overwrites it with the localized text, and all instances share
   * the last value.
   */
  public static String title;  
  /**
   * Package-private so the button listeners can reach localization, data and cursor methods.
   */
  Controller controller;
  /**
   * Read by LeistungenNewInvoiceListener, which casts it to EditPanel to get the title used as the
   * patient key.
   */
  InterfacePanel_Edit editPanel;
  private DataboxZeile selectedRow;
  private String patientNr;
  private int tableId;
  private int index = -1;
  /**
   * Becomes true only after the table helper has been set up, as the constructor's last step.
   */
  private boolean initialized = false;
  /**
   * Package-private so LeistungenRefreshListener can reload the table through it.
   */
  ListTableHelper tableHelper;
  private JButton newInvoiceButton;
  private JButton deleteButton;
  private JButton editButton;
  private JButton refreshButton;
  private JButton settingsButton;
  private JButton addButton;
  private JLabel countLabel;
  private JTable table;
  private JScrollPane scrollPane;


  public LeistungenPanel(Controller ctrl, EditPanel editPanel, DataboxZeile selectedRow, int tableId, String patientNr) {
    // initComponents must run first: it creates the buttons and table that the localization lines
    // and setupTable below use, which would otherwise still be null.
    initComponents();
    
    this.controller = ctrl;
    this.editPanel = editPanel;
    this.selectedRow = selectedRow;
    this.tableId = tableId;
    this.patientNr = patientNr;
    
    // --- LOCALIZATION ---
    LeistungenPanel.title = controller.s("leistungen");
    
    // Replaces the fixed German text set in initComponents with the localized one.
    this.newInvoiceButton.setText(controller.s("neue_rechnung"));
    this.newInvoiceButton.setToolTipText(null);
    this.refreshButton.setToolTipText(controller.s("aktualisieren"));
    
    // --- End LOCALIZATION ---
    
    if(this.selectedRow != null) {
    }
    
    // The helper is built only after the controller is stored, because it receives the controller;
    // it then gets the table together with the buttons and count label.
    this.tableHelper = new ListTableHelper(controller, tableId);
    this.tableHelper.setupTable(table, addButton, deleteButton, editButton, settingsButton, countLabel);
    this.initialized = true;
  }
  
  /**
   * Creates every widget, loads icons from classpath resources, attaches a listener per button and
   * lays everything out with GroupLayout. The listeners receive this while the constructor is
   * still running; their constructors only store the reference.
   */
  private void initComponents() {
    addButton = new JButton();
    deleteButton = new JButton();
    editButton = new JButton();
    countLabel = new JLabel();
    settingsButton = new JButton();
    scrollPane = new JScrollPane();
    table = new JTable();
    refreshButton = new JButton();
    newInvoiceButton = new JButton();
    
    addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png")));
    addButton.setToolTipText("");
    addButton.setName("");
    addButton.addActionListener(new LeistungenAddListener(this));
    
    deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png")));
    deleteButton.setToolTipText("");
    deleteButton.addActionListener(new LeistungenDeleteListener(this));
    
    editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
    editButton.setToolTipText("");
    editButton.addActionListener(new LeistungenEditListener(this));
    
    countLabel.setText("[0]");
    
    settingsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png")));
    settingsButton.setToolTipText("");
    settingsButton.addActionListener(new LeistungenSettingsListener(this));
    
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
    
    refreshButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png")));
    refreshButton.setToolTipText("");
    refreshButton.addActionListener(new LeistungenRefreshListener(this));
    
    newInvoiceButton.setIcon(new ImageIcon(getClass().getResource("/16_16/Document_16_16.png")));
    // Overwritten in the constructor by the localized text.
    newInvoiceButton.setText("Neue Rechnung");
    newInvoiceButton.setToolTipText("");
    newInvoiceButton.addActionListener(new LeistungenNewInvoiceListener(this));
    
    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    // The scroll pane spans the full width (preferred 586) alongside a button row. The gap before
    // countLabel can stretch to Short.MAX_VALUE, pushing the count label and settings button to
    // the right edge.
    layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addContainerGap()
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 586, Short.MAX_VALUE)
          .addGroup(layout.createSequentialGroup()
            .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(newInvoiceButton)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(countLabel)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)))
        .addContainerGap())
    );
    // Vertically, the 30-pixel buttons form a top row, and the scroll pane below takes the
    // remaining height, starting from a preferred 277.
    layout.setVerticalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
        .addContainerGap()
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
            .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
            .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
            .addComponent(settingsButton)
            .addComponent(countLabel, GroupLayout.Alignment.TRAILING))
          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
            .addComponent(newInvoiceButton, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(refreshButton, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)))
        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
        .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 277, Short.MAX_VALUE)
        .addContainerGap())
    );
  }
  
  /**
   * Undoes both wait cursors set by LeistungenNewInvoiceListener: the controller-wide one and this
   * panel's own.
   */
  final void resetCursor() {
    this.controller.setCursorDefault();
    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }
  
}
