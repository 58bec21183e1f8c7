/*
 * Wires a JTable and its add, delete, edit and settings buttons to a table model for table 1143,
 * variant 0, filtered by a condition on column 6 with the number given to the constructor.
 * setupTable must run first: it stores the table and the count label, sets localized tooltips,
 * builds the filter and the model, attaches the button listeners and settings popups, and writes
 * the row count. refreshTable then reloads the model and updates the same count.
 */
package sysadex.billing.edit;

import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.tmUtils.TmZahl;

public final class ListTableHelper
{
	private final int tabelleNummer = 1143;
	private final int tabellenVariante = 0;
	private PanelEinstellungListe_Filter_BenDef filter;
	JTable table;
	TabellenModell model;
	private JLabel countLabel;
	Controller controller;
	/**
	 * The constructor overwrites this value; setupTable turns it into the filter string, e.g. 42
	 * becomes "42".
	 */
	int filterValue = -1;

	public ListTableHelper(Controller controller, int rechnung)
	{
		this.controller = controller;
		this.filterValue = rechnung;
	}

	public final void setupTable(JTable table, JButton addButton, JButton delButton, JButton editButton, JButton settingsButton, JLabel countLabel)
	{
		this.countLabel = countLabel;
		this.table = table;
		JButton b = addButton;
		String tip1 = this.controller.s("hinzufuegen");
		b.setToolTipText(tip1);
		b = delButton;
		String tip2 = this.controller.s("loeschen");
		b.setToolTipText(tip2);
		b = editButton;
		String tip3 = this.controller.s("aendern");
		b.setToolTipText(tip3);
		b = settingsButton;
		String tip4 = this.controller.s("einstellungen");
		b.setToolTipText(tip4);
		// Filter und Tabellenmodell aufsetzen
		this.filter = new PanelEinstellungListe_Filter_BenDef(this.controller);
		this.filter.removeAllBedingungen();
		this.filter.addBedingung(6, "" + this.filterValue);
		this.model = TmTabelle.setTabMod(this.controller, this.tabelleNummer, this.tabellenVariante, this.table, this.filter);

		addButton.addActionListener(new AddActionListener(this));
		delButton.addActionListener(new DeleteActionListener(this));
		editButton.addActionListener(new EditActionListener(this));
		// Called twice: once bound to settingsButton, and once with no button only to get the
		// popup list that setBE_und_DoppelClick attaches to the table.
		TmTabelle.initEinstPopup(this.controller, settingsButton, this.tabelleNummer, this.tabellenVariante, this.model, this.table);
		List popups = TmTabelle.initEinstPopup(this.controller, null, this.tabelleNummer, this.tabellenVariante, this.model, this.table);
		TmTabelle.setBE_und_DoppelClick(this.table, popups, addButton, tip1, delButton, tip2, editButton, tip3, settingsButton, tip4);
		// countLabel may be null, in which case no count is shown; otherwise five rows, for
		// example, give "[5]" in the controller's number format.
		if (this.countLabel != null)
		{
			this.countLabel.setText("[" + TmZahl.getZahlToString(this.controller, this.table.getRowCount()) + "]");
		}
	}

	public final void refreshTable(DataboxZeile rechnung)
	{
		TmTabelle.refreshTabelle(this.model, rechnung, this.table);
		if (this.countLabel != null)
		{
			this.countLabel.setText("[" + TmZahl.getZahlToString(this.controller, this.table.getRowCount()) + "]");
		}
	}
}
