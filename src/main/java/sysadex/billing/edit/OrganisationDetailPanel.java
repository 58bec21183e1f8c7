/*
 * Detail panel for a settings list over table 921, variant 0. Its config tells the list how to
 * present itself, and it shows columns 0 and 1 of the first selected row in two read-only fields.
 * getPanelEinstellung_Edit supplies a fresh CompanyEditPanel as the edit form, while
 * setPanelTabelle and showDataboxZeile are the hooks through which the list hands over itself and
 * its selection.
 */
package sysadex.billing.edit;

import java.util.List;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

public final class OrganisationDetailPanel extends JPanel implements InterfacePanelEinstellungen_Detail
{
	private PanelEinstellungListe listPanel;
	private DataboxZeile zeile;
	/**
	 * Built once and returned by getConfig; the constructor fills it, so it is complete only after
	 * construction.
	 */
	private PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();
	private boolean initialized = false;
	private Controller controller;

	/** Creates new form OrganisationDetailPanel */
	public OrganisationDetailPanel(Controller controller)
	{
		// Must be set before the config setup below, which uses it for the tree name.
		this.controller = controller;
		this.initComponents();
		this.resetFields();
		this.config.setJtreeName(this.controller.s("organisation"));
		this.config.setJtreeIcon("16_16/rechnungspositionen_16_16.png");
		this.config.setTabelleNummer(921);
		this.config.setTabellenVariante(0);
		this.config.setFilter1Hide(false);
		this.config.setFilter2Hide(false);
		// Multi-select is on, yet showDataboxZeile displays only the first selected row.
		this.config.setMultiSelect(true);
		this.config.setPanelDetailHide(true);
		this.config.setFeldNoDel(4);
		this.config.setButtonDublHide(true);
		this.initialized = true;
	}

	public final InterfacePanel_Edit getPanelEinstellung_Edit()
	{
		// Each call builds a new, empty CompanyEditPanel; nothing is cached between calls.
		return new CompanyEditPanel(this.controller, null);
	}

	/** leert die einzelnen Text(Label) Felder */
	private void resetFields()
	{
		// Clearing first replaces the designer placeholder text; during construction zeile is
		// still null, so the fields stay empty.
		this.firstField.setText("");
		this.secondField.setText("");
		if (this.zeile != null)
		{
			this.fillFields(this.zeile);
		}
	}

	/** Füllt die Felder mit Werten aus der Zeile */
	private void fillFields(DataboxZeile zeile)
	{
		// Null is ignored and the current texts stay; column 0 goes to the first field and column
		// 1 to the second.
		if (zeile == null)
		{
			return;
		}
		this.firstField.setText(zeile.get(0));
		this.secondField.setText(zeile.get(1));
	}

	public final JPanel getPanel()
	{
		return this;
	}

	@Override
	public final PanelEinstellungListeConfig getConfig()
	{
		return this.config;
	}

	public final void setPanelTabelle(PanelEinstellungListe listPanel)
	{
		this.listPanel = listPanel;
	}

	public final void showDataboxZeile(List zeilen)
	{
		// Only the first entry counts: with three selected rows only zeilen.get(0) is shown, and
		// an empty list clears both fields.
		if (zeilen.isEmpty())
		{
			this.zeile = null;
		}
		else
		{
			this.zeile = (DataboxZeile) zeilen.get(0);
		}
		if (this.zeile == null)
		{
			this.resetFields();
			return;
		}
		this.fillFields(this.zeile);
	}

	/** This method is called from within the constructor to initialize the form. */
	@SuppressWarnings("unchecked")
	private void initComponents()
	{
		javax.swing.GroupLayout layout;
		this.firstLabel = new javax.swing.JLabel();
		this.firstField = new javax.swing.JTextField();
		this.secondLabel = new javax.swing.JLabel();
		this.secondField = new javax.swing.JTextField();

		this.firstLabel.setText("jLabel1");

		// Both fields are read-only; this panel only displays the row and never writes back to it.
		this.firstField.setEditable(false);
		this.firstField.setText("jTextField1");

		this.secondLabel.setText("jLabel2");

		this.secondField.setEditable(false);
		this.secondField.setText("jTextField2");

		layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		// The first field stretches from a preferred width of 616, and the second sits below it in
		// the same parallel group.
		layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addContainerGap().addGroup(
						layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(
								layout.createSequentialGroup().addComponent(this.firstLabel).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(this.firstField, javax.swing.GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE)).addGroup(
								layout.createSequentialGroup().addComponent(this.secondLabel).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(this.secondField))).addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addContainerGap().addGroup(
						layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(this.firstLabel).addComponent(this.firstField,
								javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)).addPreferredGap(
						javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(
						layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(this.secondLabel).addComponent(this.secondField,
								javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)).addContainerGap(
						javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

	}

	private javax.swing.JLabel firstLabel;
	private javax.swing.JTextField firstField;
	private javax.swing.JLabel secondLabel;
	private javax.swing.JTextField secondField;
}
