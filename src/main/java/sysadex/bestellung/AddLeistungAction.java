/*
 * Opens a picker dialog that lists entries of table 1143 for the patient whose number is in the
 * invoice form, so one of them can be added as an invoice position. The patient number is matched
 * against column 4 of table 1120 to find a row id, and that id is passed as a forced condition on
 * the list. The chosen entry goes to ValidatingAddListener, which reads this action's form, table
 * and label fields. That is why those fields are package-visible.
 */
package sysadex.bestellung;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.tmUtils.TmUtils;

final class AddLeistungAction implements ActionListener {
	final JTable table;
	final JLabel label;
	final InvoicePanel form;

	AddLeistungAction(InvoicePanel form, JTable table, JLabel label) {
		this.form = form;
		this.table = table;
		this.label = label;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// -1 is the fallback value from the parse and serves as the "no patient" marker checked
		// just below.
		int patientId = TmUtils.pars(form.jTextFieldPatientNummer.getText(), -1);
		if (patientId == -1) {
			JOptionPane.showMessageDialog(form.verwalter.getGui(),
					form.verwalter.s("sie_haben_keinen_patienten_ausgewaehlt."), form.verwalter.s("fehler"),
					JOptionPane.ERROR_MESSAGE);
			return;
		}

		int abrechnungId = -1;
		// Linear scan of table 1120 in which the first row whose column 4 equals the patient
		// number as text wins. For example, patient 42 matches a cell "42" but not "042".
		for (DataboxZeile zeile : (List<DataboxZeile>) (List) form.verwalter.getData().getTabelle(1120, 0)
				.getZeilen()) {
			if (zeile.get(4).equals("" + patientId)) {
				abrechnungId = zeile.getId();
				break;
			}
		}

		// A patient without a matching row in table 1120 gets the same message as an empty patient
		// field.
		if (abrechnungId == -1) {
			JOptionPane.showMessageDialog(form.verwalter.getGui(),
					form.verwalter.s("sie_haben_keinen_patienten_ausgewaehlt."), form.verwalter.s("fehler"),
					JOptionPane.ERROR_MESSAGE);
			return;
		}

		PE_TAB_Dict_Combo_Detail entry = new PE_TAB_Dict_Combo_Detail(form.verwalter,
				form.verwalter.s("leistungen"), 1143, 1, "");
		PanelEinstellungListeConfig config = ((InterfacePanelEinstellungen_Detail) entry).getConfig();

		// The detail panel and the edit, delete and create buttons are hidden, so the dialog only
		// serves to pick an entry; filter 1 stays visible.
		config.setPanelDetailHide(true);
		config.setTabellenVariante(1);
		config.setDialogSize(new Dimension(1050, 600));

		config.setButtonPDFHide(true);
		config.setButtonDublHide(true);
		config.setFilter1Hide(false);
		config.setButtonPrintHide(true);
		config.setButtonRefreshHide(true);
		config.setButtonExportHide(true);

		config.setButtonEditHide(true);
		config.setButtonDeleteHide(true);
		config.setButtonCreateHide(true);

		PanelEinstellungListe_Filter_BenDef forcedData = new PanelEinstellungListe_Filter_BenDef(form.verwalter);

		// Limits the list to column 6 equal to the found row id. ValidatingAddListener later
		// writes "J" into column 9 of each entry it adds, so the second condition works on that
		// same marker.
		forcedData.addBedingung(6, abrechnungId + "");
		forcedData.addBedingung(9, "J", 5);

		PE_TAB tab = new PE_TAB(form.verwalter, entry, forcedData);

		DialogEinstellungenDict dialog = new DialogEinstellungenDict(form.verwalter, tab,
				new ValidatingAddListener(this));
		dialog.setVisible(true);

	}

}
