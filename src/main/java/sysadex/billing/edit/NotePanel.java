/*
 * Text area panel for editing the note stored in column 11 of a DataboxZeile. The constructor
 * builds the widgets and loads the note from the row, leaving it empty when the row is null. Only
 * then does it hook the text area to the edit panel through TmListeners.initListener. saveNoteTo
 * writes the current text back into column 11 of whichever row it is given.
 */
package sysadex.billing.edit;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.tmUtils.TmListeners;

public final class NotePanel extends javax.swing.JPanel
{
	private DataboxZeile zeile;
	private Controller controller;
	private InterfacePanel_Edit editPanel;
	private int rowIndex;
	private int selectedIndex = -1;
	private String notizKey;
	/**
	 * Static, so every NotePanel shares it, and it holds the localized title set by the last panel
	 * loaded.
	 */
	public static String noteTitle;
	private boolean initialized = false;

	public NotePanel(Controller controller, EditPanel editPanel, DataboxZeile zeile, int rowIndex, String rechnungKey)
	{
		this.initComponents();
		this.controller = controller;
		this.editPanel = editPanel;
		this.zeile = zeile;
		this.rowIndex = rowIndex;
		this.notizKey = rechnungKey;
		// Loading before initListeners means the setText calls during loading happen while no
		// listener from TmListeners is attached yet.
		this.loadFromZeile();
		this.initListeners();
		this.initialized = true;
	}

	private void loadFromZeile()
	{
		NotePanel.noteTitle = this.controller.s("interne_notiz");
		this.textArea.setText("");
		if (this.zeile == null)
		{
			return;
		}
		this.textArea.setText(this.zeile.get(11));
	}

	private void initListeners()
	{
		TmListeners.initListener(this.editPanel, this.textArea, 0);
	}

	public final void saveNoteTo(DataboxZeile zeile)
	{
		zeile.set(11, this.textArea.getText());
	}

	/** This method is called from within the constructor to initialize the form. */
	@SuppressWarnings("unchecked")
	private void initComponents()
	{
		scrollPane = new javax.swing.JScrollPane();
		textArea = new javax.swing.JTextArea();

		textArea.setColumns(20);
		// Uses the text field font so the note matches single-line fields; wrapping breaks lines
		// at word boundaries.
		textArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
		textArea.setLineWrap(true);
		textArea.setRows(5);
		textArea.setWrapStyleWord(true);
		scrollPane.setViewportView(textArea);

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addContainerGap().addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 586, Short.MAX_VALUE)
						.addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addContainerGap().addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 330, Short.MAX_VALUE)
						.addContainerGap()));

	}

	private javax.swing.JScrollPane scrollPane;
	private javax.swing.JTextArea textArea;
}
