/*
 * Modal dialog in which the user either picks a document template from table 10022 or types a
 * name, and then sends the chosen values to the requesting DocumentDetailPanel. The constructor
 * builds the widgets, centres the window, sets the texts and fills the table through reloadTable.
 * Helper listeners in this package react to focus, keys, clicks and buttons; they either hide the
 * dialog or lead into confirmSelection. Table rows are kept in the same order as the data rows,
 * and confirmSelection and TableUpdateListener rely on that order to map a row index back to its
 * DataboxZeile.
 */
package sysadex.print.ui;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;

/**
 * Dialog zur Auswahl einer vorhandenen Dokumentschablone oder zur manuellen
 * Eingabe einer Bezeichnung fuer ein neues Dokument.
 *
 */
public final class TemplateChooserDialog extends JDialog {
    /**
     * Package-visible so that SettingsButtonListener and TableUpdateListener can use it.
     */
    Controller controller;

	private boolean initialized = false;

	/**
	 * Receives the chosen values through fillFields when the user confirms.
	 */
	private DocumentDetailPanel callback;

	/**
	 * Erzeugt und inititalisiert diesen Dialog.
	 * 
	 * @param handler
	 *            der Controller dieser Anwendung
	 * @param caller
	 *            das DocumentDetailPanel, welches die Auswahl angefordert hat.
	 */
	public TemplateChooserDialog(final Controller handler,
			final DocumentDetailPanel caller) {
		// Modal, with the application window as owner, so setVisible(true) blocks the caller until
		// the dialog is hidden.
		super(handler.getGui(), true);
		// Must run first, because the centring below uses the size that pack() produced.
		initComponents();

		Dimension dim;
		Toolkit tk = Toolkit.getDefaultToolkit();
		KeyStroke escape = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		final DialogCloseListener closer = new DialogCloseListener(this);
		// Registered on the root pane with WHEN_IN_FOCUSED_WINDOW, so Escape hides the dialog
		// whichever child, table or text field, currently has focus.
		this.getRootPane().registerKeyboardAction(closer, escape,
				JComponent.WHEN_IN_FOCUSED_WINDOW);
		dim = tk.getScreenSize();
		// Centres the dialog using its packed size; for example, a 1920x1080 screen and a 400x420
		// dialog give the position (760, 330).
		this.setLocation((dim.width - this.getWidth()) / 2,
				(dim.height - this.getHeight()) / 2);

		// Must be set before the texts below and before reloadTable, all of which go through the
		// controller.
		controller = handler;
		callback = caller;

		// Replaces the placeholder text that initComponents set.
		nameField.setText("");
		manualRadio.setText(controller.s("bezeichnung_manuell_eingeben") + ":");
		templateRadio.setText(controller
				.s("vorhandene_vorlage_auswaehlen") + ":");
		saveButton.setText(controller.s("speichern"));
		cancelButton.setText(controller.s("abbrechen"));
		settingsButton.setToolTipText(controller
				.s("einstellungen"));
		this.setTitle(controller.s("neues_dokument"));
		templateTable.getColumnModel().getColumn(0)
				.setHeaderValue(controller.s("dokument"));

		// Replaces the four placeholder rows from initComponents with the template rows.
		reloadTable();
		templateTable.requestFocus();

		initialized = true;
	}

	/**
	 * Removes rows from the last index down, because removing upward by index would shift the
	 * later rows and skip some of them.
	 */
	final public void reloadTable() {
		DefaultTableModel tableModel = (DefaultTableModel) templateTable
				.getModel();
		for (int i = tableModel.getRowCount() - 1; i >= 0; i--) {
			tableModel.removeRow(i);
		}

		// Adds one table row per data row in list order, so table row n stays tied to the n-th
		// DataboxZeile.
		for (DataboxZeile dbZ : (List<DataboxZeile>) controller.getData()
				.getTabelle(10022, 0).getZeilen()) {
			// Spalte 8 enthaelt die Bezeichnung der Schablone.
			String[] rd = new String[1];
			// The leading space only pads the displayed text.
			rd[0] = " " + dbZ.get(8);
			tableModel.addRow(rd);
		}
	}

	/**
	 * Called from the Save button, from a double-click or Enter in the table, and from Enter in
	 * the name field. With the template radio selected it needs exactly one selected row, and
	 * otherwise shows an error and returns with the dialog still open. With the manual radio
	 * selected it sends the typed name instead, and only these successful paths hide the dialog.
	 */
	final void confirmSelection() {
		if (!manualRadio.isSelected()) {
			int[] rows = templateTable.getSelectedRows();
			// Single selection mode rules out more than one row, so in practice this catches the
			// case where no row is selected.
			if (rows.length != 1) {
				JOptionPane.showMessageDialog(this, controller
						.s("bitte_waehlen_sie_eine_zeile_aus."),
						controller.s("fehler"),
						JOptionPane.ERROR_MESSAGE);
				return;
			}
			int i = rows[0];
			int j = -1;

			// Die zur ausgewaehlten Tabellenzeile gehoerende DataboxZeile suchen.
			DataboxZeile dbZ = null;

			// Walks the data list, counting with j until it reaches the selected index; for
			// example, the third row (i = 2) matches when j has become 2 on the third element.
			for (final DataboxZeile tmpDbZ : (List<DataboxZeile>) controller
					.getData().getTabelle(10022, 0).getZeilen()) {
				if (i == ++j) {
					dbZ = tmpDbZ;
					break;
				}
			}

			// Column 7 equal to "J" sets allTexts; any other value leaves it false.
			String specialS = dbZ.get(7);
			boolean allTexts = false;
			if (specialS.equals("J")) {
				allTexts = true;
			}
			// Schicke jetzt die Schablonendaten an das aufrufende Panel zurueck:
			callback.fillFields(dbZ.get(8), dbZ.get(9), dbZ.get(10), dbZ
					.get(5), allTexts);
		} else {
			// A typed name goes back with empty strings for the other three values and allTexts
			// set to true; an empty name field is passed on as it is.
			callback.fillFields(nameField.getText(), "", "", "", true);
		}
		// Hiding ends the modal setVisible(true) in the caller; the dialog is only hidden here,
		// whereas closing it through the window frame disposes it because of DISPOSE_ON_CLOSE.
		setVisible(false);
	}

	// Variables declaration - do not modify
	private ButtonGroup radioGroup;
	private JButton cancelButton;
	private JButton saveButton;
	private JButton settingsButton;
	/**
	 * These two radios and templateTable are package-visible because the focus and update
	 * listeners change their selection directly.
	 */
	JRadioButton manualRadio;
	JRadioButton templateRadio;
	private JScrollPane tableScroll;
	JTable templateTable;
	private JTextField nameField;

	// End of variables declaration//GEN-END:variables

	private void initComponents() {// GEN-BEGIN:initComponents
		// The button group makes the two radios mutually exclusive, so confirmSelection can decide
		// by manualRadio alone.
		radioGroup = new ButtonGroup();
		this.manualRadio = new JRadioButton();
		this.nameField = new JTextField();
		this.templateRadio = new JRadioButton();
		this.tableScroll = new JScrollPane();
		this.templateTable = new JTable();
		this.cancelButton = new JButton();
		this.saveButton = new JButton();
		this.settingsButton = new JButton();

		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		radioGroup.add(this.manualRadio);
		this.manualRadio.setText("Bezeichnung manuell eingeben:");

		this.nameField.setText("jTextField1");
		// Focus on the name field selects manualRadio, and releasing Enter there confirms the
		// entry.
		this.nameField.addFocusListener(new ManualEntryFocusListener(this));
		this.nameField.addKeyListener(new ManualEntryKeyListener(this));

		radioGroup.add(this.templateRadio);
		// Picking a template stays the default until the name field gains focus.
		this.templateRadio.setSelected(true);
		this.templateRadio.setText("Vorhandene Schablone ausw\u00e4hlen:");

		// Starts with four placeholder rows and the header "Title 1"; the constructor replaces
		// both.
		this.templateTable.setModel(new NonEditableTableModel(
				this,
				new Object[][] { { null }, { null }, { null }, { null } },
				new String[] { "Title 1" }));
		this.templateTable.setRowHeight(20);
		this.templateTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Focus on the table switches back to templateRadio, and a double-click or pressing Enter
		// confirms the selected row.
		this.templateTable
				.addFocusListener(new TemplateRadioFocusListener(this));
		this.templateTable.addMouseListener(new TableMouseListener(this));
		this.templateTable.addKeyListener(new TableKeyListener(this));
		this.tableScroll.setViewportView(this.templateTable);
		if (this.templateTable.getColumnModel().getColumnCount() > 0) {
			this.templateTable.getColumnModel().getColumn(0).setResizable(false);
		}

		// Icons are loaded from the root of the classpath.
		this.cancelButton.setIcon(new ImageIcon(
				getClass().getResource("/cancel_24.png")));
		this.cancelButton.setText("Abbrechen");
		this.cancelButton.addActionListener(new CancelButtonListener(this));

		this.saveButton.setIcon(new ImageIcon(
				getClass().getResource("/save 24-24.png")));
		this.saveButton.setText("Speichern");
		this.saveButton.addActionListener(new SaveButtonListener(this));

		this.settingsButton.setIcon(new ImageIcon(getClass().getResource(
				"/einst24.png")));
		this.settingsButton.addActionListener(new SettingsButtonListener(this));

		// The name field shares a row with manualRadio. The table scroll pane has a fixed size of
		// 320 by 281, is right-aligned, and has Save and Cancel below it. The 33-pixel settings
		// button sits at the left on that same button row.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout
				.setHorizontalGroup(layout
						.createParallelGroup(Alignment.LEADING)
						.addGroup(
								layout.createSequentialGroup().addContainerGap()
										.addGroup(
												layout
														.createParallelGroup(
																Alignment.LEADING)
														.addGroup(
																layout
																		.createSequentialGroup()
																		.addComponent(
																				this.manualRadio)
																		.addPreferredGap(
																				ComponentPlacement.UNRELATED)
																		.addComponent(
																				this.nameField))
														.addGroup(
																Alignment.TRAILING,
																layout
																		.createSequentialGroup()
																		.addGap(
																				0,
																				104,
																				Short.MAX_VALUE)
																		.addGroup(
																				layout
																						.createParallelGroup(
																								Alignment.LEADING)
																						.addComponent(
																								this.tableScroll,
																								Alignment.TRAILING,
																								GroupLayout.PREFERRED_SIZE,
																								320,
																								GroupLayout.PREFERRED_SIZE)
																						.addGroup(
																								Alignment.TRAILING,
																								layout
																										.createSequentialGroup()
																										.addComponent(
																												this.saveButton)
																										.addPreferredGap(
																												ComponentPlacement.RELATED)
																										.addComponent(
																												this.cancelButton))))
														.addGroup(
																layout
																		.createSequentialGroup()
																		.addGroup(
																				layout
																						.createParallelGroup(
																								Alignment.LEADING)
																						.addComponent(
																								this.templateRadio)
																						.addComponent(
																								this.settingsButton,
																								GroupLayout.PREFERRED_SIZE,
																								33,
																								GroupLayout.PREFERRED_SIZE))
																		.addGap(
																				0,
																				0,
																				Short.MAX_VALUE)))
										.addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup().addContainerGap()
								.addGroup(
										layout.createParallelGroup(
												Alignment.BASELINE).addComponent(
												this.manualRadio).addComponent(
												this.nameField,
												GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE))
								.addGap(18, 18, 18).addComponent(
										this.templateRadio).addGap(18, 18, 18)
								.addComponent(this.tableScroll,
										GroupLayout.PREFERRED_SIZE, 281,
										GroupLayout.PREFERRED_SIZE).addPreferredGap(
										ComponentPlacement.RELATED).addGroup(
										layout.createParallelGroup(
												Alignment.BASELINE).addComponent(
												this.cancelButton).addComponent(
												this.saveButton).addComponent(
												this.settingsButton))
								.addContainerGap(GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)));
		// Sets the dialog to its preferred size, which the constructor then uses for centring.
		pack();
	}// GEN-END:initComponents
}
