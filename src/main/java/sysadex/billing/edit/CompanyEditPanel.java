package sysadex.billing.edit;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;

public final class CompanyEditPanel extends JPanel implements InterfacePanel_Edit
{
	private DataboxZeile currentZeile;
	Controller controller;
	JComboBox brancheCombo;
	private String createdStamp;
	private String changedStamp;
	private boolean initialisiert = false;

	public CompanyEditPanel(Controller controller, DataboxZeile zeile)
	{
		this.initComponents();
		this.controller = controller;
		this.currentZeile = null;
		CompanyEditPanel cf = this;
		cf.chooseButton.setText(cf.controller.s("auswaehlen..."));
		cf.bezeichnungLabel.setText(cf.controller.s("bezeichnung") + ":");
		cf.brancheLabel.setText(cf.controller.s("branche") + ":");
		cf.steuerNrLabel.setText(cf.controller.s("steuernummer") + ":");
		cf.strasseLabel.setText(cf.controller.s("strasse,_hausnummer") + ":");
		cf.plzLabel.setText(cf.controller.s("plz") + ":");
		cf.ortLabel.setText(cf.controller.s("ort") + ":");
		cf.landLabel.setText(cf.controller.s("land") + ":");
		cf.telefonLabel.setText(cf.controller.s("telefon") + ":");
		cf.faxLabel.setText(cf.controller.s("fax") + ":");
		cf.emailLabel.setText(cf.controller.s("e-mail") + ":");
		cf.bezeichnungField.setText("");
		Databox_Combobox.fillComboAusDatabox(cf.controller, cf.brancheCombo, 922, 0, 2);
		cf.steuerNrField.setText("");
		cf.strasseField.setText("");
		cf.plzField.setText("");
		cf.ortField.setText("");
		cf.landField.setText("");
		cf.telefonField.setText("");
		cf.faxField.setText("");
		cf.emailField.setText("");
		cf.createdStamp = TmTimestamp.getCurTimeStamp();
		cf.changedStamp = cf.createdStamp;
		this.initialisiert = true;
	}

	public final String getPanelTitelEdit()
	{
		return this.controller.s("aendern");
	}

	public final String getPanelTitelNew()
	{
		return this.controller.s("anlegen");
	}

	public final void setObjToGui(DataboxZeile zeile)
	{
		if (zeile == null)
		{
			return;
		}
		if (!zeile.get(0).isEmpty())
		{
			this.createdStamp = zeile.get(0);
		}
		if (!zeile.get(2).isEmpty())
		{
			this.changedStamp = zeile.get(2);
		}
		this.bezeichnungField.setText(zeile.get(4));
		TmUtils.setComboItem(zeile.get(5), this.brancheCombo);
		this.steuerNrField.setText(zeile.get(6));
		this.strasseField.setText(zeile.get(7));
		this.plzField.setText(zeile.get(8));
		this.ortField.setText(zeile.get(9));
		this.landField.setText(zeile.get(10));
		this.telefonField.setText(zeile.get(11));
		this.faxField.setText(zeile.get(12));
		this.emailField.setText(zeile.get(13));
	}

	public final void setGuiToObj(DataboxZeile zeile1)
	{
		DataboxZeile zeile = zeile1;
		zeile.set(4, CompanyEditPanel.this.bezeichnungField.getText());
		zeile.set(5, TmUtils.getComboValue(CompanyEditPanel.this.brancheCombo));
		zeile.set(6, CompanyEditPanel.this.steuerNrField.getText());
		zeile.set(7, CompanyEditPanel.this.strasseField.getText());
		zeile.set(8, CompanyEditPanel.this.plzField.getText());
		zeile.set(9, CompanyEditPanel.this.ortField.getText());
		zeile.set(10, CompanyEditPanel.this.landField.getText());
		zeile.set(11, CompanyEditPanel.this.telefonField.getText());
		zeile.set(12, CompanyEditPanel.this.faxField.getText());
		zeile.set(13, CompanyEditPanel.this.emailField.getText());
	}

	public final boolean sindEingabenKorrekt()
	{
		FehlerMeldungController fMeldung = new FehlerMeldungController(this.controller);
		if (this.bezeichnungField.getText().trim().isEmpty())
		{
			fMeldung.addFehlerLeeresFeld(this.controller.s("bezeichnung"));
		}
		if (fMeldung.istFehlerhaft())
		{
			fMeldung.showFehlermeldung();
			return false;
		}
		return true;
	}

	public final JPanel getPanel()
	{
		return this;
	}

	public final boolean tabEscFragen()
	{
		return true;
	}

	public final String tabFrageTitle()
	{
		return this.controller.s("bestaetigung");
	}

	public final String tabFrageMess()
	{
		return controller.s("moechten_sie_die_vorgenommenen_aenderungen_speichern");
	}

	public final boolean tabEscClickSave()
	{
		return true;
	}

	public final void tabEscClickCancel()
	{
	}

	@Override
	public final void feldeGeaendert(int tabRow)
	{
	}

	public final boolean isFormInitialisiert()
	{
		return this.initialisiert;
	}

	public final void tabClose(int tabRow)
	{
	}

	public final DataboxZeile getObj()
	{
		return null;
	}

	public final void setEnterKeyListener(IListener listener)
	{
		TmListeners.initEnterListener(listener, this.bezeichnungField);
		TmListeners.initEnterListener(listener, this.steuerNrField);
		TmListeners.initEnterListener(listener, this.strasseField);
		TmListeners.initEnterListener(listener, this.plzField);
		TmListeners.initEnterListener(listener, this.ortField);
		TmListeners.initEnterListener(listener, this.telefonField);
		TmListeners.initEnterListener(listener, this.faxField);
		TmListeners.initEnterListener(listener, this.emailField);
		TmListeners.initEnterListener(listener, this.landField);
	}

	private javax.swing.JLabel bezeichnungLabel;
	private javax.swing.JTextField bezeichnungField;
	private javax.swing.JLabel brancheLabel;
	private javax.swing.JLabel steuerNrLabel;
	private javax.swing.JLabel strasseLabel;
	private javax.swing.JLabel plzLabel;
	private javax.swing.JTextField steuerNrField;
	private javax.swing.JTextField strasseField;
	private javax.swing.JTextField plzField;
	private javax.swing.JLabel ortLabel;
	private javax.swing.JTextField ortField;
	private javax.swing.JLabel landLabel;
	private javax.swing.JLabel telefonLabel;
	private javax.swing.JLabel faxLabel;
	private javax.swing.JLabel emailLabel;
	private javax.swing.JTextField telefonField;
	private javax.swing.JTextField faxField;
	private javax.swing.JTextField emailField;
	private javax.swing.JTextField landField;
	private javax.swing.JButton chooseButton;

	private void initComponents()
	{
		CompanyEditPanel cf = this;
		cf.bezeichnungLabel = new javax.swing.JLabel();
		cf.bezeichnungField = new javax.swing.JTextField();
		cf.brancheLabel = new javax.swing.JLabel();
		cf.steuerNrLabel = new javax.swing.JLabel();
		cf.strasseLabel = new javax.swing.JLabel();
		cf.plzLabel = new javax.swing.JLabel();
		cf.steuerNrField = new javax.swing.JTextField();
		cf.strasseField = new javax.swing.JTextField();
		cf.plzField = new javax.swing.JTextField();
		cf.ortLabel = new javax.swing.JLabel();
		cf.ortField = new javax.swing.JTextField();
		cf.landLabel = new javax.swing.JLabel();
		cf.telefonLabel = new javax.swing.JLabel();
		cf.faxLabel = new javax.swing.JLabel();
		cf.emailLabel = new javax.swing.JLabel();
		cf.telefonField = new javax.swing.JTextField();
		cf.faxField = new javax.swing.JTextField();
		cf.emailField = new javax.swing.JTextField();
		cf.landField = new javax.swing.JTextField();
		cf.brancheCombo = new javax.swing.JComboBox();
		cf.chooseButton = new javax.swing.JButton();

		cf.bezeichnungLabel.setText("Bezeichnung:");

		cf.bezeichnungField.setText("jTextField5");

		cf.brancheLabel.setText("Branche:");

		cf.steuerNrLabel.setText("USt-Id.:");

		cf.strasseLabel.setText("Strasse, Haus:");

		cf.plzLabel.setText("PLZ:");

		cf.steuerNrField.setText("jTextField12");

		cf.strasseField.setText("jTextField13");

		cf.plzField.setText("121343");

		cf.ortLabel.setText("Ort:");

		cf.ortField.setText("jTextField15");

		cf.landLabel.setText("Land:");

		cf.telefonLabel.setText("Telefon:");

		cf.faxLabel.setText("Fax:");

		cf.emailLabel.setText("E-Mail:");

		cf.telefonField.setText("jTextField16");

		cf.faxField.setText("jTextField17");

		cf.emailField.setText("jTextField18");

		cf.landField.setText("jTextField19");

		cf.brancheCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

		cf.chooseButton.setText("ausw\u00e4hlen...");
		cf.chooseButton.addActionListener(new BrancheChooseListener(cf));

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addContainerGap().addGroup(
						layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).addComponent(cf.emailLabel).addComponent(cf.faxLabel).addComponent(
								cf.telefonLabel).addComponent(cf.landLabel).addComponent(cf.plzLabel).addComponent(cf.strasseLabel).addComponent(cf.steuerNrLabel)
								.addComponent(cf.brancheLabel).addComponent(cf.bezeichnungLabel)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addGroup(
						layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(
								layout.createSequentialGroup().addComponent(cf.plzField, javax.swing.GroupLayout.PREFERRED_SIZE, 67, javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addComponent(cf.ortLabel).addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addComponent(cf.ortField, javax.swing.GroupLayout.DEFAULT_SIZE, 211,
												Short.MAX_VALUE)).addComponent(cf.steuerNrField).addComponent(cf.strasseField).addComponent(cf.telefonField).addComponent(
								cf.faxField).addComponent(cf.emailField).addComponent(cf.landField).addComponent(cf.bezeichnungField).addGroup(
								layout.createSequentialGroup().addComponent(cf.brancheCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(cf.chooseButton))).addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addContainerGap().addGroup(
						layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(cf.bezeichnungLabel).addComponent(cf.bezeichnungField,
								javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)).addPreferredGap(
						javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(
						layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(cf.brancheLabel).addComponent(cf.brancheCombo,
								javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(cf.chooseButton)).addPreferredGap(
						javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(
						layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(cf.steuerNrLabel).addComponent(cf.steuerNrField,
								javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(18, 18, 18).addGroup(
						layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(cf.strasseField, javax.swing.GroupLayout.PREFERRED_SIZE,
								javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(cf.strasseLabel)).addPreferredGap(
						javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(
						layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(cf.plzField, javax.swing.GroupLayout.PREFERRED_SIZE,
								javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(cf.ortLabel).addComponent(cf.ortField,
								javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(cf.plzLabel))
								.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(
										layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(cf.landField, javax.swing.GroupLayout.PREFERRED_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(cf.landLabel)).addGap(18, 18, 18).addGroup(
										layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(cf.telefonLabel).addComponent(cf.telefonField,
												javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)).addPreferredGap(
										javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(
										layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(cf.faxLabel).addComponent(cf.faxField,
												javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)).addPreferredGap(
										javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(
										layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(cf.emailLabel).addComponent(cf.emailField,
												javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)).addContainerGap(
										javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

	}
}
