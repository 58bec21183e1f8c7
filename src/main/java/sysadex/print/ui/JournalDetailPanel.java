/*
 * Shows the first two columns of the selected journal row in two read-only text fields, and
 * describes through a PanelEinstellungListeConfig how the surrounding list panel should present
 * the journal table. The list panel passes its current selection to showDataboxZeile, which sets
 * selectedRow and then either fills or clears the fields; clearFields and fillFields both work
 * from that shared field. getPanelEinstellung_Edit hands out a fresh DocumentEditPanel that
 * carries the variant given at construction.
 */
package sysadex.print.ui;

import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

/**
 * Ein Detailpanel des Journals. Es zeigt die ersten beiden Felder der
 * ausgewaehlten Zeile an und liefert ein DocumentEditPanel fuer neue Dokumente.
 */
public final class JournalDetailPanel extends JPanel implements
		InterfacePanelEinstellungen_Detail {
	private Controller controller;
	private PanelEinstellungListe listPanel;
	private PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();
	/**
	 * Row currently shown; null while the selection is empty, and in that case clearFields leaves
	 * both fields blank.
	 */
	private DataboxZeile selectedRow;
	// Variante, die an das DocumentEditPanel weitergegeben wird.
	private int variant;
	private boolean initialized = false;
	private JLabel firstLabel;
	private JLabel secondLabel;
	private JTextField firstField;
	private JTextField secondField;

	/**
	 * Erzeugt das Panel fuer das Anzeigen eines Journals.
	 * 
	 * @param parent
	 *            der Controller dieses Programms
	 * @param var
	 *            die Variante, die an das DocumentEditPanel weitergegeben wird
	 */
	public JournalDetailPanel(final Controller parent, final int var) {
		this.controller = parent;
		this.variant = var;

		firstLabel = new JLabel();
		this.firstField = new JTextField();
		this.secondLabel = new JLabel();
		this.secondField = new JTextField();

		// The placeholder texts of the two text fields are blanked again by clearFields at the end
		// of the constructor.
		this.firstLabel.setText("jLabel1");

		this.firstField.setEditable(false);
		this.firstField.setText("jTextField1");

		this.secondLabel.setText("jLabel2");

		this.secondField.setEditable(false);
		this.secondField.setText("jTextField2");

		// Each label sits to the left of its field with an unrelated gap. The first field prefers
		// 616 pixels and may grow without limit, and both rows are baseline-aligned so label and
		// text line up.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				layout
						.createSequentialGroup().addContainerGap().addGroup(
								layout
										.createParallelGroup(
												GroupLayout.Alignment.LEADING)
										.addGroup(
												layout
														.createSequentialGroup()
														.addComponent(
																this.firstLabel)
														.addPreferredGap(
																LayoutStyle.ComponentPlacement.UNRELATED)
														.addComponent(
																this.firstField,
																GroupLayout.DEFAULT_SIZE,
																616,
																Short.MAX_VALUE))
										.addGroup(
												layout
														.createSequentialGroup()
														.addComponent(
																this.secondLabel)
														.addPreferredGap(
																LayoutStyle.ComponentPlacement.UNRELATED)
														.addComponent(
																this.secondField)))
						.addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				layout
						.createSequentialGroup().addContainerGap().addGroup(
								layout
										.createParallelGroup(
												GroupLayout.Alignment.BASELINE)
										.addComponent(this.firstLabel)
										.addComponent(this.firstField,
												GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(
								layout
										.createParallelGroup(
												GroupLayout.Alignment.BASELINE)
										.addComponent(this.secondLabel)
										.addComponent(this.secondField,
												GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE))
						.addContainerGap(GroupLayout.DEFAULT_SIZE,
								Short.MAX_VALUE)));

		// No selection has arrived yet, so selectedRow is still null here and this call only
		// blanks the placeholder texts.
		this.clearFields();

		// The list panel reads these settings through getConfig: table number 10020 in variant 0,
		// both filters shown, several rows selectable, and the list's own detail area and
		// duplicate button hidden.
		config.setJtreeName(controller.s("journal"));
		config
				.setJtreeIcon("16_16/rechnungspositionen_16_16.png");
		config.setTabelleNummer(10020); // Journal
		config.setTabellenVariante(0);
		config.setFilter1Hide(false);
		config.setFilter2Hide(false);
		config.setMultiSelect(true);
		config.setPanelDetailHide(true);
		config.setFeldNoDel(8);
		config.setButtonDublHide(true);

		config.setButtonCreateToolTipText(controller.s("neues_dokument"));
		initialized = true;
	}

	/*
	 * Erzeugt das Bearbeitungspanel fuer ein neues Dokument.
	 */
	public final InterfacePanel_Edit getPanelEinstellung_Edit() {
		// Each call builds a new DocumentEditPanel, with null for its second and third arguments
		// and the variant from the constructor.
		return (new DocumentEditPanel(this.controller, null, null, variant));
	}

	/**
	 * Leert die Felder und zeigt danach die ausgewaehlte Zeile an, falls
	 * vorhanden.
	 */
	private void clearFields() {
		// Because the fields are blanked first, they end up holding the selected row's values when
		// selectedRow is set, and stay empty when it is not.
		firstField.setText("");
		secondField.setText("");
		if (selectedRow != null) {
			this.fillFields(this.selectedRow);
		}
	}

	/**
	 * Schreibt die Daten der angezeigten DataboxZeile in dieses Panel.
	 * 
	 * @param row
	 *            die anzuzeigende Zeile
	 */
	private void fillFields(final DataboxZeile row) {
		// Reads columns 0 and 1 of the row; a null row leaves the current texts untouched.
		if (row == null)
			return;
		firstField.setText(row.get(0));
		secondField.setText(row.get(1));
	}

	/*
	 * getPanel() der InterfacePanelEinstellungen_Detail liefert dieses Panel.
	 */
	public final JPanel getPanel() {
		return this;
	}

	/*
	 * getConfig() der InterfacePanelEinstellungen_Detail
	 */
	@Override
	public final PanelEinstellungListeConfig getConfig() {
		return config;
	}

	/*
	 * Merkt sich die Tabelle, zu der dieses Detailpanel gehoert.
	 */
	public final void setPanelTabelle(
			final PanelEinstellungListe panelTabelle_in) {
		// Keeps a reference to the list panel that hosts this detail panel.
		listPanel = panelTabelle_in;
	}

	/**
	 * 
	 * showDataboxZeile() der InterfacePanelEinstellungen_Detail
	 */
	public final void showDataboxZeile(final List selection) {
		// Only the first element of the selection is displayed, even though multi-select is
		// enabled in the config. For example, selecting three rows shows the values of the first
		// one, and an empty list resets selectedRow so the fields are cleared.
		if (selection.isEmpty()) {
			selectedRow = null;
		} else {
			selectedRow = (DataboxZeile) selection.get(0);
		}

		if (selectedRow == null) {
			this.clearFields();
		} else {
			this.fillFields(selectedRow);
		}

	}
}
