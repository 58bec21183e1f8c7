/*
 * A Swing panel for picking a text template and editing two text blocks, with a hideable table of
 * placeholder tokens that can be copied to the system clipboard. Template rows come from data
 * table 10008, 1 through the controller. Choosing one in the combo or in the chooser dialog runs
 * loadFromRow, which fills the combo and both areas from columns 5 to 7. The constructor first
 * loads a default row, then lets an initial row's columns 41 to 43 override it, and saveToRow
 * writes those same three columns back. The suppressEvents flag gates the combo listener: it
 * starts false, is set true at the end of construction, and loadFromRow holds it false only while
 * it changes the combo itself.
 */
package sysadex.bestellung;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableModel;

import sysadex.settings.panels.InvoiceTemplateDetailPanel;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmUtils;

public final class TextTemplatePanel extends javax.swing.JPanel {
	
	/**
	 * Static, so all instances share one value; each constructor run overwrites it with the
	 * controller's string for "rechnungstext".
	 */
	public static String invoiceText;
	Controller controller;
	private InterfacePanel_Edit editPanel;
	private DataboxZeile initialRow;
	private String key;
	private int index;
	private int lastIndex = -1;
	/**
	 * Starts false, so nothing the constructor does to the combo before its last step reaches the
	 * item listener.
	 */
	boolean suppressEvents = false;
	private javax.swing.JButton chooseButton;
	JButton copyButton;
	JComboBox templateCombo;
	private javax.swing.JLabel textBlock1Label;
	private javax.swing.JLabel textBlock2Label;
	private javax.swing.JLabel templateLabel;
	private javax.swing.JPanel textBlock2Panel;
	private javax.swing.JPanel textBlock1Panel;
	private javax.swing.JPanel textPanel;
	private javax.swing.JPanel bottomPanel;
	JPanel paramPanel;
	private javax.swing.JScrollPane textBlock1Scroll;
	private javax.swing.JScrollPane textBlock2Scroll;
	private javax.swing.JScrollPane paramScroll;
	JTable paramTable;
	JTextArea textBlock1Area;
	JTextArea textBlock2Area;
	private javax.swing.JToggleButton helpToggle;


	/**
	 * Builds and lays out every component first, then stores the arguments, localizes the texts,
	 * loads template data and fills the parameter table. The combo listener becomes active only
	 * when suppressEvents is set at the end, or earlier if loadFromRow runs. initialRow may be
	 * null, in which case only the default template is shown.
	 */
	public TextTemplatePanel(Controller controller, EditPanel editPanel, DataboxZeile initialRow, int index, String key) {
		templateLabel = new javax.swing.JLabel();
		templateCombo = new javax.swing.JComboBox<>();
		chooseButton = new javax.swing.JButton();
		textPanel = new javax.swing.JPanel();
		textBlock1Panel = new javax.swing.JPanel();
		textBlock1Label = new javax.swing.JLabel();
		textBlock1Scroll = new javax.swing.JScrollPane();
		textBlock1Area = new javax.swing.JTextArea();
		textBlock2Panel = new javax.swing.JPanel();
		textBlock2Label = new javax.swing.JLabel();
		textBlock2Scroll = new javax.swing.JScrollPane();
		textBlock2Area = new javax.swing.JTextArea();
		bottomPanel = new javax.swing.JPanel();
		helpToggle = new javax.swing.JToggleButton();
		copyButton = new javax.swing.JButton();
		paramPanel = new javax.swing.JPanel();
		paramScroll = new javax.swing.JScrollPane();
		paramTable = new javax.swing.JTable();

		templateLabel.setText("Textvorlage:");

		templateCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
		templateCombo.addItemListener(new java.awt.event.ItemListener() {
			@Override
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
				// Swing fires both a deselect and a select event for one combo change, so this
				// clear-and-search can run twice per selection. If no row's column 5 matches the
				// chosen value, both areas are left empty.
				if ( suppressEvents == true ) {
					textBlock1Area.setText("");
					textBlock2Area.setText("");
					String key = TmUtils.getComboValue(templateCombo);
					List<DataboxZeile> databoxZeilenListe = (List<DataboxZeile>) (List) controller.getData().getTabelle(10008, 1).getZeilen();
					DataboxZeile row;
					for (final DataboxZeile aDatabixZeile : databoxZeilenListe) {
						row = aDatabixZeile;
						// The first row whose column 5 equals the combo value wins, so later
						// duplicates are never loaded. loadFromRow sets the combo again with the
						// flag false, so this listener does not re-enter.
						if ( row.get(5).equals(key) ) {
							loadFromRow(row);
							break;
						}
					}
				}
			}
		});
		templateCombo.addPropertyChangeListener( new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
			}
		});

		chooseButton.setText("auswählen...");
		chooseButton.addActionListener(new java.awt.event.ActionListener() {
			@Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
				// Builds a template chooser from a settings list with its detail part hidden,
				// table variant 1 and a 550 by 600 size.
				final InvoiceTemplateDetailPanel dps = new InvoiceTemplateDetailPanel(controller);
				final PanelEinstellungListeConfig psc = dps.getConfig();
				psc.setPanelDetailHide(true);
				psc.setTabellenVariante(1);
				psc.setDialogSize(new java.awt.Dimension(550, 600));
				final PE_TAB pet = new PE_TAB(controller, dps, null);
				final DialogEinstellungenDict dlg = new DialogEinstellungenDict(controller, pet,
				new IListener() {
					@Override
					public void updateListener(Object arg) {
						// The row handed back by the dialog goes through the same loadFromRow path
						// as a combo selection.
						final DataboxZeile row = (DataboxZeile)arg;
						loadFromRow(row);
					}
				});
				dlg.setVisible(true);
			}
		});

		// Two rows and one column, so the two text block panels are stacked with equal height.
		textPanel.setLayout(new java.awt.GridLayout(2, 1));

		textBlock1Label.setText("Textblock 1:");

		textBlock1Area.setColumns(20);
		// Uses the look-and-feel's text field font instead of the text area default; the second
		// area repeats this setup.
		textBlock1Area.setFont(javax.swing.UIManager.getFont("TextField.font"));
		textBlock1Area.setLineWrap(true);
		textBlock1Area.setRows(5);
		textBlock1Scroll.setViewportView(textBlock1Area);

		javax.swing.GroupLayout textBlock1PanelLayout = new javax.swing.GroupLayout(textBlock1Panel);
		textBlock1Panel.setLayout(textBlock1PanelLayout);
		textBlock1PanelLayout.setHorizontalGroup(
			textBlock1PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(textBlock1PanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(textBlock1PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(textBlock1PanelLayout.createSequentialGroup()
						.addComponent(textBlock1Label)
						.addGap(0, 0, Short.MAX_VALUE))
					.addComponent(textBlock1Scroll, javax.swing.GroupLayout.DEFAULT_SIZE, 944, Short.MAX_VALUE))
				.addContainerGap())
		);
		textBlock1PanelLayout.setVerticalGroup(
			textBlock1PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(textBlock1PanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(textBlock1Label)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(textBlock1Scroll, javax.swing.GroupLayout.DEFAULT_SIZE, 126, Short.MAX_VALUE)
				.addContainerGap())
		);

		textPanel.add(textBlock1Panel);

		textBlock2Label.setText("Textblock 2:");

		textBlock2Area.setColumns(20);
		textBlock2Area.setFont(javax.swing.UIManager.getFont("TextField.font"));
		textBlock2Area.setLineWrap(true);
		textBlock2Area.setRows(5);
		textBlock2Scroll.setViewportView(textBlock2Area);

		javax.swing.GroupLayout textBlock2PanelLayout = new javax.swing.GroupLayout(textBlock2Panel);
		textBlock2Panel.setLayout(textBlock2PanelLayout);
		textBlock2PanelLayout.setHorizontalGroup(
			textBlock2PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(textBlock2PanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(textBlock2PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(textBlock2PanelLayout.createSequentialGroup()
						.addComponent(textBlock2Label)
						.addGap(0, 0, Short.MAX_VALUE))
					.addComponent(textBlock2Scroll, javax.swing.GroupLayout.DEFAULT_SIZE, 944, Short.MAX_VALUE))
				.addContainerGap())
		);
		textBlock2PanelLayout.setVerticalGroup(
			textBlock2PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(textBlock2PanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(textBlock2Label)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(textBlock2Scroll, javax.swing.GroupLayout.DEFAULT_SIZE, 126, Short.MAX_VALUE)
				.addContainerGap())
		);

		textPanel.add(textBlock2Panel);

		helpToggle.setText("Hilfe");
		helpToggle.addActionListener(new java.awt.event.ActionListener() {
			@Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
				// The toggle's own selected state is not read. Visibility of paramPanel decides,
				// and the copy button follows it. Both start hidden, so the first press shows
				// them.
				if ( paramPanel.isVisible() == true ) {
					paramPanel.setVisible(false);
					copyButton.setVisible(false);
				} else { 
					paramPanel.setVisible(true);
					copyButton.setVisible(true);
				}
			}
		});

		copyButton.setText("Parameter kopieren");
		copyButton.addActionListener(new java.awt.event.ActionListener() {
			@Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
				int[] selRows = paramTable.getSelectedRows();
				// Copies only when exactly one row is selected. With single-selection mode the
				// only other case is none selected, which calls controller.showUnerwartetenFehler
				// instead.
				if ( selRows.length == 1 ) {
					int row = selRows[0];
					String val = paramTable.getValueAt(row, 0).toString();
					// Trimming strips the leading space that addParamRow puts in front of every
					// cell.
					val = val.trim();
					final StringSelection text = new StringSelection(val);
					final Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
					// A null owner means this panel gets no callback when another application
					// later takes over the clipboard.
					clipboard.setContents(text, null);
				} else {
					controller.showUnerwartetenFehler();
				}
			}
		});

		// These four empty placeholder rows are removed later in the constructor, before the real
		// parameter rows are added.
		paramTable.setModel(new DefaultTableModel(
			new Object [][] { {null, null}, {null, null}, {null, null}, {null, null} },
			new String [] {"Parameter", "Bedeutung"}
		) {
			// All false, so the table is read-only. Column indexes look up this array directly, so
			// any added column needs a matching entry.
			private boolean[] editableColumns = new boolean[] {false, false};

			@Override
			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return editableColumns[columnIndex];
			}
		}
		);
		paramTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// Single selection keeps the copy handler's one-row check true whenever any row is
		// selected.
		paramTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		paramTable.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
            public void mousePressed(java.awt.event.MouseEvent evt) {
				// Enables the copy button once a press leaves a row selected; nothing disables it
				// again afterwards.
				int[] selRows = paramTable.getSelectedRows();
				if ( selRows.length > 0 ) {
					copyButton.setEnabled(true);
				}
			}
		});
		paramScroll.setViewportView(paramTable);
		if (paramTable.getColumnModel().getColumnCount() > 0) {
			paramTable.getColumnModel().getColumn(0).setPreferredWidth(130);
			paramTable.getColumnModel().getColumn(1).setPreferredWidth(250);
		}

		javax.swing.GroupLayout paramPanelLayout = new javax.swing.GroupLayout(paramPanel);
		paramPanel.setLayout(paramPanelLayout);
		paramPanelLayout.setHorizontalGroup(
			paramPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(paramScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 464, Short.MAX_VALUE)
		);
				// The minimum equals a preferred height of 0, so the table area asks for no height
				// and only takes vertical space the bottom panel has left.
				paramPanelLayout.setVerticalGroup(paramPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(paramScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
		);

		javax.swing.GroupLayout bottomPanelLayout = new javax.swing.GroupLayout(bottomPanel);
		bottomPanel.setLayout(bottomPanelLayout);
		bottomPanelLayout.setHorizontalGroup(
			bottomPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(bottomPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(bottomPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(paramPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addGroup(bottomPanelLayout.createSequentialGroup()
						.addComponent(helpToggle)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(copyButton)
						.addGap(0, 0, Short.MAX_VALUE)))
				.addContainerGap())
		);
		bottomPanelLayout.setVerticalGroup(
			bottomPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(bottomPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(bottomPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(helpToggle)
					.addComponent(copyButton))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(paramPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		setLayout(layout);
		// Horizontally, the template row and the text panel (fixed at 968 wide) form the left
		// column. bottomPanel sits to their right and takes the remaining width.
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(textPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 968, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addGroup(layout.createSequentialGroup()
						.addComponent(templateLabel)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(templateCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 725, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(chooseButton)))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(bottomPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		// Vertically, bottomPanel runs in parallel with the whole left column, so it spans the
		// full height beside it.
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(templateLabel)
					.addComponent(templateCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(chooseButton))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(textPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 351, Short.MAX_VALUE))
			.addComponent(bottomPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);

		this.controller = controller;
		this.editPanel = editPanel;
		this.initialRow = initialRow;
		this.index = index;
		this.key = key;

		// Each text set while building is replaced with the controller's string for its key, with
		// ":" appended to the three labels.
		invoiceText = this.controller.s("rechnungstext");
		chooseButton.setText(this.controller.s("auswaehlen..."));
		templateLabel.setText(this.controller.s("textvorlage") + ":");
		textBlock1Label.setText(this.controller.s("textblock_1") + ":");
		textBlock2Label.setText(this.controller.s("textblock_2") + ":");

		textBlock1Area.setText("");
		textBlock2Area.setText("");

		DataboxZeile row;
		// Fills the combo from column 5 of the template rows. suppressEvents is still false here,
		// so the combo listener ignores any events this raises.
		Databox_Combobox.fillComboAusDatabox(this.controller, templateCombo, 10008, 1, 5);
		List<DataboxZeile> databoxZeilenListe = (List<DataboxZeile>) (List) this.controller.getData().getTabelle(10008, 1).getZeilen();
		// preselect the template marked as default
		for (final DataboxZeile aDatabixZeile : databoxZeilenListe) {
			row = aDatabixZeile;
			// The first row with "J" in column 4 is loaded; if no row has it, both areas stay
			// empty. Once loadFromRow has run, suppressEvents stays true from here on.
			if ( row.get(4).equals("J") ) {
				loadFromRow(row);
				break;
			}
		}

		// A given initial row overrides the default: the combo value comes from column 41 and the
		// text blocks from 42 and 43, the columns saveToRow writes.
		if ( this.initialRow != null ) {
			final DataboxZeile dbRow = this.initialRow;

			if ( dbRow != null ) {
				// If the default search called loadFromRow, suppressEvents is already true, so any
				// item event raised here reaches the listener. The text blocks are set after that
				// and win.
				TmUtils.setComboItem(dbRow.get(41), this.templateCombo);
				textBlock1Area.setText(dbRow.get(42));
				textBlock2Area.setText(dbRow.get(43));
			}
		}
		// Attached only after the combo and both areas hold their starting values.
		TmListeners.initListener(this.editPanel, this.templateCombo, 0);
		TmListeners.initListener(this.editPanel, this.textBlock1Area, 0);
		TmListeners.initListener(this.editPanel, this.textBlock2Area, 0);

		paramTable.getColumnModel().getColumn(0).setHeaderValue(this.controller.s("parameter"));
		paramTable.getColumnModel().getColumn(1).setHeaderValue(this.controller.s("bedeutung"));
		// Stays disabled until a mouse press leaves a parameter row selected.
		copyButton.setEnabled(false);

		helpToggle.setText(this.controller.s("hilfe"));
		copyButton.setText(this.controller.s("parameter_kopieren"));
		DefaultTableModel mod = (DefaultTableModel)paramTable.getModel();

		final int cnt2 = mod.getRowCount();
		int i2;
		// Removes the placeholder rows from the last index down, so each removal leaves the
		// remaining lower indexes unchanged.
		for (i2 = cnt2 - 1; i2>=0; i2--) {
			mod.removeRow(i2);
		}

		// Each row pairs a token with its localized meaning, and the table lists them in call
		// order.
		addParamRow(mod, "!salutation!", this.controller.s("persoenliche_anrede"));
		addParamRow(mod, "!description!", this.controller.s("name_des_dokumentes"));
		addParamRow(mod, "!date!", this.controller.s("datum"));
		addParamRow(mod, "!number!", this.controller.s("nummer"));
		addParamRow(mod, "!topaydt!", this.controller.s("zu_zahlen_bis"));
		addParamRow(mod, "!paiddt!", this.controller.s("bezahlt_am"));
		addParamRow(mod, "!adr0!", this.controller.s("eigene_adresse"));
		addParamRow(mod, "!adr1!", this.controller.s("eigene_adresse") + ": " + this.controller.s("zeile_1"));
		addParamRow(mod, "!adr2!", this.controller.s("eigene_adresse") + ": " + this.controller.s("zeile_2"));
		addParamRow(mod, "!adr3!", this.controller.s("eigene_adresse") + ": " + this.controller.s("zeile_3"));
		addParamRow(mod, "!adr4!", this.controller.s("eigene_adresse") + ": " + this.controller.s("zeile_4"));
		addParamRow(mod, "!adr5!", this.controller.s("eigene_adresse") + ": " + this.controller.s("zeile_5"));
		addParamRow(mod, "!adr6!", this.controller.s("eigene_adresse") + ": " + this.controller.s("zeile_6"));
		addParamRow(mod, "!adr7!", this.controller.s("eigene_adresse") + ": " + this.controller.s("zeile_7"));
		addParamRow(mod, "!adr8!", this.controller.s("eigene_adresse") + ": " + this.controller.s("zeile_8"));
		addParamRow(mod, "!adr9!", this.controller.s("eigene_adresse") + ": " + this.controller.s("zeile_9"));
		addParamRow(mod, "!adr10!", this.controller.s("eigene_adresse") + ": " + this.controller.s("zeile_10"));
		addParamRow(mod, "!customer0!", this.controller.s("kundennummer"));
		addParamRow(mod, "!customer1!", this.controller.s("kundenname"));
		addParamRow(mod, "!customer2!", this.controller.s("kundenname"));
		addParamRow(mod, "!customer3!", this.controller.s("lieferant") + ": " + this.controller.s("strasse,_hausnummer"));
		addParamRow(mod, "!customer4!", this.controller.s("lieferant") + ": " + this.controller.s("plz"));
		addParamRow(mod, "!customer5!", this.controller.s("lieferant") + ": " + this.controller.s("ort"));
		addParamRow(mod, "!customer6!", this.controller.s("lieferant") + ": " + this.controller.s("land"));
		addParamRow(mod, "!customer7!", this.controller.s("lieferant") + ": " + this.controller.s("anrede"));
		addParamRow(mod, "!customer8!", this.controller.s("lieferant") + ": " + this.controller.s("name"));
		addParamRow(mod, "!customer9!", this.controller.s("lieferant") + ": " + this.controller.s("e-mail"));
		addParamRow(mod, "!customer10!", this.controller.s("lieferant") + ": " + this.controller.s("telefon"));
		addParamRow(mod, "!sumnetto!", this.controller.s("netto"));
		addParamRow(mod, "!sumbrutto!", this.controller.s("brutto"));
		addParamRow(mod, "!paym!", this.controller.s("zahlungsmethode"));
		addParamRow(mod, "!bank0!", this.controller.s("bankdaten"));
		addParamRow(mod, "!bank1!", this.controller.s("bankdaten") + ": " + this.controller.s("kontoinhaber"));
		addParamRow(mod, "!bank2!", this.controller.s("bankdaten") + ": " + this.controller.s("iban"));
		addParamRow(mod, "!bank3!", this.controller.s("bankdaten") + ": " + this.controller.s("bic"));
		addParamRow(mod, "!bank4!", this.controller.s("bankdaten") + ": " + this.controller.s("bankname"));
		addParamRow(mod, "!bank5!", this.controller.s("bankdaten") + ": " + this.controller.s("verwendungszweck"));
		addParamRow(mod, "!acc0!", this.controller.s("geldkonto") + ": " + this.controller.s("nummer"));
		addParamRow(mod, "!acc1!", this.controller.s("geldkonto") + ": " + this.controller.s("name"));
		// The logo token is built from the localized "bezeichnung" string between angle brackets,
		// so its visible text depends on the language.
		addParamRow(mod, "!logo:<" + this.controller.s("bezeichnung") + ">!", this.controller.s("logo"));

		// Hidden at start; the help toggle shows both together.
		paramPanel.setVisible(false);
		copyButton.setVisible(false);
		// Set last, so the combo listener first reacts to user changes after construction, unless
		// loadFromRow already enabled it.
		suppressEvents = true;



	}

	/**
	 * Writes the selected combo value and both text blocks into columns 41, 42 and 43, the same
	 * columns the constructor reads back from initialRow.
	 */
	public final void saveToRow(final DataboxZeile row)
	{
		row.set(41, TmUtils.getComboValue(this.templateCombo));
		row.set(42, textBlock1Area.getText());
		row.set(43, textBlock2Area.getText());
	}

	/**
	 * Shows one template row: the combo from column 5 and the text blocks from columns 6 and 7.
	 * Callers are the combo listener, the chooser dialog callback and the constructor's default
	 * search.
	 */
	final void loadFromRow(final DataboxZeile row)
	{
		// the combo listener only reacts while this flag is true
		suppressEvents = false;
		TmUtils.setComboItem(row.get(5), templateCombo);
		// Set to true regardless of its value on entry, so a call during construction turns the
		// combo listener on early.
		suppressEvents = true;
		textBlock1Area.setText(row.get(6));
		textBlock2Area.setText(row.get(7));
	}

	/**
	 * Puts one leading space in both cells; for example, p = "!date!" is stored as " !date!", and
	 * the copy handler trims it back to "!date!".
	 */
	private static void addParamRow(DefaultTableModel mod, String p, String bed) {
		String[] row = new String[2];
		row[0] = " " + p;
		row[1] = " " + bed;
		mod.addRow(row);
	}
}
