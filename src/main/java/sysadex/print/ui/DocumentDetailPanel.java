/*
 * Shows and edits one document record of databox table 10020: document name, number, date, status,
 * a show-table flag, two text blocks, and creation and update times. The constructor builds the
 * components, fills every label through controller.s, and then takes one of two paths. For an
 * existing row it loads columns 0, 2 and 4 to 10. For a new document it reserves the next free
 * number from setting num.nummer.10020 and opens a TemplateChooserDialog. Only after that are the
 * editable fields registered with the edit panel through TmListeners. writeToRow uses the same
 * column layout to write the fields back, and validateInput runs before any save.
 */
package sysadex.print.ui;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;

import sysadex.settings.detail.DokumentenstatusPanel;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

public final class DocumentDetailPanel extends JPanel implements InterfaceWaitCursor {

   /**
    * Static, so every instance overwrites it with the same localized text in its constructor.
    * DocumentEditPanel reads it as the tab title right after creating a panel.
    */
   public static String sectionTitle;
   Controller controller;
   private InterfacePanel_Edit editPanel;
   /**
    * Row being edited, or null for a new document. In the constructor this decides between loading
    * the row's values and reserving a new number.
    */
   private DataboxZeile objRow;
   private int rowId;
   private TmBetrag amount = new TmBetrag();
   /**
    * Creation timestamp. numberInUse also uses it to recognize this document's own row, so it must
    * equal column 0 of that row.
    */
   private String createdTimestamp;
   private String updatedTimestamp;
   /**
    * Becomes true only at the very end of the constructor, after values are loaded and listeners
    * are attached.
    */
   private boolean initialized = false;
   private JButton selectDocumentButton;
   private JButton selectDateButton;
   private JCheckBox showTableCheckBox;
   /**
    * Its items come from databox table 10021, filled in the constructor.
    */
   JComboBox statusCombo;
   private JLabel textblock1Label;
   private JLabel createdTimeLabel;
   private JLabel updatedDateLabel;
   private JLabel updatedTimeLabel;
   private JLabel textblock2Label;
   private JLabel documentLabel;
   private JLabel numberLabel;
   private JLabel dateLabel;
   private JLabel statusLabel;
   private JLabel createdLabel;
   private JLabel createdDateLabel;
   private JLabel updatedLabel;
   private JPanel textblock2Panel;
   private JPanel textblock1Panel;
   private JPanel textblocksPanel;
   private JPanel fieldsPanel;
   private JScrollPane textblock1ScrollPane;
   private JScrollPane textblock2ScrollPane;
   private JTextArea textblock1Area;
   private JTextArea textblock2Area;
   private JTextField documentField;
   private JTextField numberField;
   private JTextField dateField;

   /**
    * Localized texts are set before any values are loaded, because loading overwrites some of the
    * same fields (the document field, for example).
    */
   public DocumentDetailPanel(Controller controller, DocumentEditPanel editPanel, DataboxZeile row, int rowId, String createdTimestamp) {
      this.controller = controller;
      this.editPanel = editPanel;
      this.objRow = row;
      this.createdTimestamp = createdTimestamp;
      this.rowId = rowId;
      initComponents();
      sectionTitle = this.controller.s("allgemein");
      this.documentField.setText(this.controller.s("dokument"));
      this.numberField.setText("");
      this.dateField.setText("");
      this.createdLabel.setText(this.controller.s("createdt") + ":");
      this.updatedLabel.setText(this.controller.s("updatedt") + ":");
      this.selectDocumentButton.setText(this.controller.s("auswaehlen..."));
      this.selectDateButton.setText(this.controller.s("auswaehlen..."));
      this.documentLabel.setText(this.controller.s("dokument") + ":");
      this.numberLabel.setText(this.controller.s("nummer") + ":");
      this.dateLabel.setText(this.controller.s("datum") + ":");
      this.statusLabel.setText(this.controller.s("status") + ":");
      this.textblock1Label.setText(this.controller.s("textblock_1") + ":");
      this.textblock2Label.setText(this.controller.s("textblock_2") + ":");
      this.showTableCheckBox.setText(this.controller.s("tabelle_anzeigen"));
      // Update time starts equal to creation time, so a new document shows the same moment twice;
      // the existing-row branch below may replace both.
      this.updatedTimestamp = this.createdTimestamp;
      this.createdDateLabel.setText(TmDatum.getGuiDatumAusTS(this.controller, this.createdTimestamp));
      this.createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(this.controller.getFormatTmZeitLang(), this.createdTimestamp));
      this.updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(this.controller, this.updatedTimestamp));
      this.updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(this.controller.getFormatTmZeitLang(), this.updatedTimestamp));
      // Today is the default date; the existing-row branch replaces it with the stored date.
      this.dateField.setText(TmDatum.getCurDatum(this.controller));
      Databox_Combobox.fillComboAusDatabox(this.controller, this.statusCombo, 10021, 0, 2);
      this.numberField.setText("");
      this.showTableCheckBox.setSelected(false); // initial: Tabelle ausblenden
      this.textblock1Area.setText("");
      this.textblock2Area.setText("");
      if (this.objRow == null) {
         String prefix;
         // A missing prefix setting becomes the empty string, so numbers are then plain integers.
         if ((prefix = this.controller.getEinstellung("num.praefix.10020")) == null) {
            prefix = "";
         }

         // naechste noch nicht vergebene Nummer suchen
         int number;
         // Starts one above the stored counter and steps up until no other row uses the candidate.
         // Example: counter 41, prefix "R-", with "R-42" already in use: "R-42" is tested and
         // fails, then "R-43" is free and becomes the number.
         for (number = this.controller.getEinstellungInt("num.nummer.10020") + 1; this.numberInUse(prefix + number); ++number) {
            ;
         }

         // The counter moves forward here, before anything is saved, so the number is taken even
         // if the document is never saved.
         this.controller.setEinstellung("num.nummer.10020", number + "");
         this.numberField.setText(prefix + number);
         // The chooser receives this panel; for a new document it opens right after the number has
         // been reserved.
         TemplateChooserDialog templateChooserDialog = new TemplateChooserDialog(this.controller, this);
         templateChooserDialog.setVisible(true);
      } else if (this.objRow != null) {
         // An empty stored timestamp keeps the value passed in, so the labels never go blank.
         if (!this.objRow.get(0).isEmpty()) {
            this.createdTimestamp = this.objRow.get(0);
         }

         if (!this.objRow.get(2).isEmpty()) {
            this.updatedTimestamp = this.objRow.get(2);
         }

         // Labels are set again because either timestamp may have just been replaced by the row's
         // value.
         this.createdDateLabel.setText(TmDatum.getGuiDatumAusTS(this.controller, this.createdTimestamp));
         this.createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(this.controller.getFormatTmZeitLang(), this.createdTimestamp));
         this.updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(this.controller, this.updatedTimestamp));
         this.updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(this.controller.getFormatTmZeitLang(), this.updatedTimestamp));
         this.dateField.setText(TmDatum.dbToGui(this.controller, this.objRow.get(4)));
         TmUtils.setComboItem(this.objRow.get(5), this.statusCombo);
         this.numberField.setText(this.objRow.get(6));
         // Any value other than "J" hides the table, including an empty column.
         if (this.objRow.get(7).equals("J")) {
            this.showTableCheckBox.setSelected(true);
         } else {
            this.showTableCheckBox.setSelected(false);
         }

         this.documentField.setText(this.objRow.get(8));
         this.textblock1Area.setText(this.objRow.get(9));
         this.textblock2Area.setText(this.objRow.get(10));
      }

      // Registration comes after every field is filled. Each call passes change type 0, the value
      // that DocumentEditPanel.feldeGeaendert uses to enable the save button.
      TmListeners.initListener(this.editPanel, this.dateField, 0);
      TmListeners.initListener(this.editPanel, this.statusCombo, 0);
      TmListeners.initListener(this.editPanel, this.numberField, 0);
      TmListeners.initListener(this.editPanel, this.showTableCheckBox, 0);
      TmListeners.initListener(this.editPanel, this.documentField, 0);
      TmListeners.initListener(this.editPanel, this.textblock1Area, 0);
      TmListeners.initListener(this.editPanel, this.textblock2Area, 0);
      this.initialized = true;
   }

   /**
    * Builds the form: a fields panel stacked above a two-row grid of text blocks. The constructor
    * later overwrites the placeholder texts set here.
    */
   private void initComponents() {
      this.textblocksPanel = new JPanel();
      this.textblock1Panel = new JPanel();
      this.textblock1Label = new JLabel();
      this.textblock1ScrollPane = new JScrollPane();
      this.textblock1Area = new JTextArea();
      this.textblock2Panel = new JPanel();
      this.textblock2Label = new JLabel();
      this.textblock2ScrollPane = new JScrollPane();
      this.textblock2Area = new JTextArea();
      this.fieldsPanel = new JPanel();
      this.documentLabel = new JLabel();
      this.documentField = new JTextField();
      this.numberLabel = new JLabel();
      this.numberField = new JTextField();
      this.dateField = new JTextField();
      this.statusLabel = new JLabel();
      this.statusCombo = new JComboBox<>();
      this.selectDocumentButton = new JButton();
      this.showTableCheckBox = new JCheckBox();
      this.createdLabel = new JLabel();
      this.createdDateLabel = new JLabel();
      this.updatedLabel = new JLabel();
      this.createdTimeLabel = new JLabel();
      this.updatedDateLabel = new JLabel();
      this.updatedTimeLabel = new JLabel();
      this.selectDateButton = new JButton();
      this.dateLabel = new JLabel();
      // A 2x1 grid gives both text blocks the same height and splits whatever space the outer
      // layout gives them.
      this.textblocksPanel.setLayout(new GridLayout(2, 1));
      this.textblock1Label.setText("Textblock 1:");
      this.textblock1Area.setColumns(20);
      // The areas use the text field font, so multi-line text looks like the single-line fields
      // above.
      this.textblock1Area.setFont(UIManager.getFont("TextField.font"));
      this.textblock1Area.setLineWrap(true);
      this.textblock1Area.setRows(5);
      this.textblock1ScrollPane.setViewportView(this.textblock1Area);
      GroupLayout textblock1Layout = new GroupLayout(this.textblock1Panel);
      this.textblock1Panel.setLayout(textblock1Layout);
      textblock1Layout.setHorizontalGroup(textblock1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(textblock1Layout.createSequentialGroup().addContainerGap()
            .addGroup(textblock1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(textblock1Layout.createSequentialGroup().addComponent(this.textblock1Label).addGap(0, 0, Short.MAX_VALUE))
            .addComponent(this.textblock1ScrollPane, GroupLayout.DEFAULT_SIZE, 1042, Short.MAX_VALUE)).addContainerGap()));
      textblock1Layout.setVerticalGroup(textblock1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(textblock1Layout.createSequentialGroup().addContainerGap().addComponent(this.textblock1Label)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.textblock1ScrollPane).addContainerGap()));
      this.textblocksPanel.add(this.textblock1Panel);
      this.textblock2Label.setText("Textblock 2:");
      this.textblock2Area.setColumns(20);
      this.textblock2Area.setFont(UIManager.getFont("TextField.font"));
      this.textblock2Area.setLineWrap(true);
      this.textblock2Area.setRows(5);
      this.textblock2ScrollPane.setViewportView(this.textblock2Area);
      GroupLayout textblock2Layout = new GroupLayout(this.textblock2Panel);
      this.textblock2Panel.setLayout(textblock2Layout);
      textblock2Layout.setHorizontalGroup(textblock2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(textblock2Layout.createSequentialGroup().addContainerGap()
            .addGroup(textblock2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(textblock2Layout.createSequentialGroup().addComponent(this.textblock2Label).addGap(0, 0, Short.MAX_VALUE))
            .addComponent(this.textblock2ScrollPane, GroupLayout.DEFAULT_SIZE, 1042, Short.MAX_VALUE)).addContainerGap()));
      textblock2Layout.setVerticalGroup(textblock2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(textblock2Layout.createSequentialGroup().addContainerGap().addComponent(this.textblock2Label)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.textblock2ScrollPane).addContainerGap()));
      this.textblocksPanel.add(this.textblock2Panel);
      this.documentLabel.setText("Dokument:");
      this.documentField.setText("jTextField1");
      this.numberLabel.setText("Nummer:");
      this.numberField.setText("jTextField2");
      this.dateField.setText("jTextField3");
      this.statusLabel.setText("Status:");
      this.statusCombo.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
      this.selectDocumentButton.setText("ausw\u00e4hlen...");
      // Although named for the document, this button sits next to the status combo in the layout,
      // and its handler opens the status settings list.
      this.selectDocumentButton.addActionListener(new FirstActionForwarder(this));
      this.showTableCheckBox.setText("Tabelle anzeigen");
      this.createdLabel.setText("Createdt:");
      this.createdDateLabel.setText("jLabel8");
      this.updatedLabel.setText("Updatedt:");
      this.createdTimeLabel.setText("jLabel10");
      this.updatedDateLabel.setText("jLabel11");
      this.updatedTimeLabel.setText("jLabel12");
      this.selectDateButton.setText("ausw\u00e4hlen...");
      // This button sits next to the document field, and its handler opens the template chooser,
      // not a date picker.
      this.selectDateButton.addActionListener(new SecondActionForwarder(this));
      this.dateLabel.setText("Datum:");
      GroupLayout fieldsLayout = new GroupLayout(this.fieldsPanel);
      this.fieldsPanel.setLayout(fieldsLayout);
      // Horizontally, the labels form one right-aligned column, and the values and buttons form a
      // second column after an unrelated-size gap.
      fieldsLayout.setHorizontalGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(fieldsLayout.createSequentialGroup().addContainerGap()
            .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(this.numberLabel)
            .addComponent(this.updatedLabel).addComponent(this.createdLabel).addComponent(this.statusLabel).addComponent(this.documentLabel))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(fieldsLayout.createSequentialGroup().addComponent(this.updatedDateLabel).addGap(18, 18, 18).addComponent(this.updatedTimeLabel))
            .addGroup(fieldsLayout.createSequentialGroup().addComponent(this.createdDateLabel).addGap(18, 18, 18).addComponent(this.createdTimeLabel))
            .addComponent(this.showTableCheckBox)
            .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
            .addGroup(fieldsLayout.createSequentialGroup().addComponent(this.numberField).addGap(10, 10, 10).addComponent(this.dateLabel)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.dateField, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE))
            .addGroup(fieldsLayout.createSequentialGroup().addComponent(this.documentField, GroupLayout.PREFERRED_SIZE, 159, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.selectDateButton))
            .addGroup(fieldsLayout.createSequentialGroup().addComponent(this.statusCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.selectDocumentButton))))
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
      // Vertical row order: document, status, number with date, table checkbox, created, updated;
      // the number and date row share a baseline.
      fieldsLayout.setVerticalGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(fieldsLayout.createSequentialGroup().addContainerGap()
            .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.documentLabel)
            .addComponent(this.documentField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.selectDateButton))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.statusLabel)
            .addComponent(this.selectDocumentButton).addComponent(this.statusCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.dateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(this.dateLabel))
            .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.numberLabel)
            .addComponent(this.numberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addGap(14, 14, 14).addComponent(this.showTableCheckBox)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.createdLabel)
            .addComponent(this.createdDateLabel).addComponent(this.createdTimeLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.updatedLabel)
            .addComponent(this.updatedDateLabel).addComponent(this.updatedTimeLabel)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
      // The fields panel keeps its preferred height, and only the text block grid stretches
      // vertically.
      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
            .addComponent(this.textblocksPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(this.fieldsPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap(81, Short.MAX_VALUE)));
      layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING,
            layout.createSequentialGroup().addComponent(this.fieldsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.textblocksPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
   }

   /**
    * Prueft, ob eine andere Zeile die angegebene Dokumentnummer bereits verwendet.
    * Die eigene Zeile (gleicher Timestamp) wird ignoriert.
    * @param number die zu pruefende Dokumentnummer
    * @return {@code true} wenn die Nummer bereits vergeben ist
    */
   private boolean numberInUse(final String number) {
      // Scans every row of table 10020 with exact string comparison on column 6, so "R-7" and
      // "r-7" count as different numbers. The raw List cast only adapts the element type.
      for (DataboxZeile pruefZeile : (List<DataboxZeile>) (List) this.controller.getData().getTabelle(10020, 0).getZeilen()) {
         // Example: while editing the row created at T1 with number "R-5", that same row is
         // skipped, so saving it again does not report its own number as taken.
         if (pruefZeile.get(6).equals(number) && !pruefZeile.get(0).equals(this.createdTimestamp)) {
            return true;
         }
      }
      return false;
   }

   /**
    * Columns 1 and 3 are not written here; DocumentEditPanel.setGuiToObj sets column 3 to the
    * category after this call.
    */
   public final void writeToRow(DataboxZeile row) {
      row.set(0, this.createdTimestamp);
      // An empty update column means the row was never written, so its update time equals its
      // creation time; after that, each write stamps the current time.
      if (row.get(2).isEmpty()) {
         row.set(2, this.createdTimestamp);
      } else {
         row.set(2, TmTimestamp.getCurTimeStamp());
      }

      // Turns the displayed date back into database form, the reverse of dbToGui used when
      // loading.
      row.set(4, TmDatum.guiToDb_onheNull(this.controller, this.dateField.getText()));
      row.set(5, TmUtils.getComboValue(this.statusCombo));
      row.set(6, this.numberField.getText());
      // Stores the flag as "J" or "N", the two values the constructor expects when reading column
      // 7.
      if (this.showTableCheckBox.isSelected()) {
         row.set(7, "J");
      } else {
         row.set(7, "N");
      }

      row.set(8, this.documentField.getText());
      row.set(9, this.textblock1Area.getText());
      row.set(10, this.textblock2Area.getText());
   }

   /**
    * The date check only queues its error. A duplicate number shows its own dialog and returns at
    * once, so a queued date error is not shown in that case. Otherwise an empty document is
    * queued, and all queued errors appear together in one message.
    */
   public final boolean validateInput() {
      FehlerMeldungController fehlerMeldung = new FehlerMeldungController(this.controller);
      fehlerMeldung.checkGuiDatum(this.dateField);
      // For a new document the reserved number already avoids every other row, so this fails only
      // after the number field has been edited.
      if (this.numberInUse(this.numberField.getText())) {
         JOptionPane.showMessageDialog(
            null,
            this.controller.s("die_nummer_ist_bereits_vergeben._bitte_waehlen_sie_eine_andere_nummer_aus."),
            this.controller.s("fehler"),
            JOptionPane.ERROR_MESSAGE
         );
         return false;
      } else {
         // Trimmed first, so a document made only of spaces counts as empty.
         if (this.documentField.getText().trim().isEmpty()) {
            fehlerMeldung.addFehlerLeeresFeld(this.controller.s("dokument"));
         }

         if (fehlerMeldung.istFehlerhaft()) {
            fehlerMeldung.showFehlermeldung();
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Returns the same text as getNumberText; DocumentEditPanel builds its tab title from this one.
    */
   public final String getNumber() {
      return this.numberField.getText();
   }

   /**
    * Cursor changes go through the controller, so they affect the whole application window, not
    * just this panel.
    */
   public final void setCursorWait() {
      this.controller.setCursorWait();
   }

   public final void setCursorDefault() {
      this.controller.setCursorDefault();
   }

   /** @return true wenn die Tabelle angezeigt werden soll */
   public final boolean isTableVisible() {
      return this.showTableCheckBox.isSelected();
   }

   /** @return Inhalt des Dokument-Feldes */
   public final String getDocument() {
      return this.documentField.getText();
   }

   /** @return Inhalt des Textfeldes Text-Block 1 */
   public final String getTextblock1() {
      return this.textblock1Area.getText();
   }

   /** @return Inhalt des Textfeldes Text-Block 2 */
   public final String getTextblock2() {
      return this.textblock2Area.getText();
   }

   /** @return Dokumentnummer */
   public final String getNumberText() {
      return this.numberField.getText();
   }

   /** @return Dokumentdatum als GUI-Datum */
   public final String getDate() {
      return this.dateField.getText();
   }

   /**
    * Uebertraegt die Werte einer Vorlage in die Felder des Panels.
    * Ist das Dokument leer, bleiben die Felder unveraendert.
    */
   public final void fillFields(final String document, final String textblock1, final String textblock2, final String status, final boolean tableVisible) {
      // Number and date are never changed here, so applying a template keeps the number reserved
      // in the constructor.
      if (document.isEmpty()) {
         return;
      }
      this.documentField.setText(document);
      this.textblock1Area.setText(textblock1);
      this.textblock2Area.setText(textblock2);
      // The status is picked by matching its value against the combo's items.
      TmUtils.setComboItem(status, this.statusCombo);
      this.showTableCheckBox.setSelected(tableVisible);
   }

   /**
    * Opens the document status settings list in a 550x600 dialog with its detail pane hidden; the
    * listener passed in receives this panel.
    */
   void selectDocumentButtonActionPerformed() {
      DokumentenstatusPanel settingsPanel = new DokumentenstatusPanel(this.controller);
      // The config is reached through the detail-settings interface and must be adjusted before
      // the dialog is built from the panel.
      PanelEinstellungListeConfig config = ((InterfacePanelEinstellungen_Detail) settingsPanel).getConfig();
      config.setPanelDetailHide(true);
      config.setDialogSize(new Dimension(550, 600));
      DialogEinstellungenDict dialog = new DialogEinstellungenDict(this.controller, new PE_TAB(this.controller, settingsPanel, null), new ComboItemUpdateListener(this));
      dialog.setVisible(true);
   }

   /**
    * Reopens the same template chooser the constructor opens for a new document, so an existing
    * document can also take a template later.
    */
   void selectDateButtonActionPerformed() {
      TemplateChooserDialog templateChooserDialog = new TemplateChooserDialog(this.controller, this);
      templateChooserDialog.setVisible(true);
   }
}
