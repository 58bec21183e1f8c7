/*
 * Swing form that shows and edits the fields of a DataboxZeile under the InterfacePanel_Edit
 * contract. The constructor builds the widgets, swaps the designer texts for localized labels and
 * empty fields, and fills brancheCombo. setObjToGui copies columns 4 to 13 of a row into the
 * fields, and setGuiToObj writes them back to the same columns. The choose button opens a
 * selection dialog via BrancheChooseListener, whose BrancheUpdateListener puts the picked value
 * into brancheCombo; both reach controller and brancheCombo through package access.
 * sindEingabenKorrekt rejects an empty bezeichnung and reports it through FehlerMeldungController.
 */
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
	/**
	 * Package-private so BrancheChooseListener can read it when its button is clicked.
	 */
	Controller controller;
	/**
	 * Package-private so BrancheUpdateListener can select the value picked in the dialog.
	 */
	JComboBox brancheCombo;
	/**
	 * Both stamps start at the construction time; setObjToGui replaces each one only when the
	 * row's matching column is non-empty.
	 */
	private String createdStamp;
	private String changedStamp;
	/**
	 * Stays false until the constructor's last step, so isFormInitialisiert reports an unfinished
	 * form during construction.
	 */
	private boolean initialisiert = false;

	public CompanyEditPanel(Controller controller, DataboxZeile zeile)
	{
		// The widgets must exist before any line below touches them.
		this.initComponents();
		this.controller = controller;
		this.currentZeile = null;
		// Replaces the hard-coded designer texts with localized strings; each label gets a
		// trailing colon.
		this.chooseButton.setText(this.controller.s("auswaehlen..."));
		this.bezeichnungLabel.setText(this.controller.s("bezeichnung") + ":");
		this.brancheLabel.setText(this.controller.s("branche") + ":");
		this.steuerNrLabel.setText(this.controller.s("steuernummer") + ":");
		this.strasseLabel.setText(this.controller.s("strasse,_hausnummer") + ":");
		this.plzLabel.setText(this.controller.s("plz") + ":");
		this.ortLabel.setText(this.controller.s("ort") + ":");
		this.landLabel.setText(this.controller.s("land") + ":");
		this.telefonLabel.setText(this.controller.s("telefon") + ":");
		this.faxLabel.setText(this.controller.s("fax") + ":");
		this.emailLabel.setText(this.controller.s("e-mail") + ":");
		// Clears designer placeholder texts such as "jTextField5" so a new record starts with
		// empty fields.
		this.bezeichnungField.setText("");
		// Uses the same 922 and 0 as the chooser dialog, and 2 is the column BrancheUpdateListener
		// reads from a picked row, so picks from the dialog match the combo's entries.
		Databox_Combobox.fillComboAusDatabox(this.controller, this.brancheCombo, 922, 0, 2);
		this.steuerNrField.setText("");
		this.strasseField.setText("");
		this.plzField.setText("");
		this.ortField.setText("");
		this.landField.setText("");
		this.telefonField.setText("");
		this.faxField.setText("");
		this.emailField.setText("");
		// A new record gets its created stamp now, with the changed stamp equal to it until a
		// loaded row says otherwise.
		this.createdStamp = TmTimestamp.getCurTimeStamp();
		this.changedStamp = this.createdStamp;
		this.initialisiert = true;
	}

	/**
	 * Both titles are looked up through controller.s on each call.
	 */
	public final String getPanelTitelEdit()
	{
		return this.controller.s("aendern");
	}

	public final String getPanelTitelNew()
	{
		return this.controller.s("anlegen");
	}

	/**
	 * Copies a stored row into the form. Columns 4 to 13 map in order to bezeichnungField,
	 * brancheCombo, steuerNrField, strasseField, plzField, ortField, landField, telefonField,
	 * faxField and emailField, and this mapping must stay in step with setGuiToObj.
	 */
	public final void setObjToGui(DataboxZeile zeile)
	{
		// Null returns at once and leaves whatever the form held, e.g. the empty state from the
		// constructor.
		if (zeile == null)
		{
			return;
		}
		// An empty column 0 keeps the stamp taken at construction, so the panel still holds a
		// usable created stamp.
		if (!zeile.get(0).isEmpty())
		{
			this.createdStamp = zeile.get(0);
		}
		// The same rule applies to column 2: an empty column keeps the previous changed stamp.
		if (!zeile.get(2).isEmpty())
		{
			this.changedStamp = zeile.get(2);
		}
		this.bezeichnungField.setText(zeile.get(4));
		// Selects the combo entry that matches the stored value in column 5.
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

	/**
	 * Writes the form back into the given row, in columns 4 to 13 and in the same order that
	 * setObjToGui reads them; columns 0 to 3 stay as the caller set them. A null row throws
	 * NullPointerException at the first set.
	 */
	public final void setGuiToObj(DataboxZeile zeile1)
	{
		DataboxZeile zeile = zeile1;
		zeile.set(4, CompanyEditPanel.this.bezeichnungField.getText());
		// The combo value is read through TmUtils.getComboValue, while setObjToGui sets it with
		// TmUtils.setComboItem.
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

	/**
	 * Only bezeichnungField is required. It is trimmed first, so "   " counts as empty and yields
	 * false after the error is shown; every other field may be blank.
	 */
	public final boolean sindEingabenKorrekt()
	{
		// A fresh collector is made on each call, so errors from an earlier check never carry
		// over.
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

	/**
	 * The form is its own panel, so the caller places this instance directly.
	 */
	public final JPanel getPanel()
	{
		return this;
	}

	/**
	 * Constant true, whether or not any field changed.
	 */
	public final boolean tabEscFragen()
	{
		return true;
	}

	/**
	 * Title and question text are both looked up through controller.s on each call.
	 */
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

	/**
	 * Returns false only while the constructor is still running.
	 */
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

	/**
	 * Hooks the listener to all nine text fields; brancheCombo and chooseButton are not
	 * registered.
	 */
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

	/**
	 * Widgets created in initComponents; the constructor replaces their texts.
	 */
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

	/**
	 * Creates the widgets with designer placeholder texts, wires the choose button and lays
	 * everything out with a GroupLayout; the constructor calls it first.
	 */
	private void initComponents()
	{
		this.bezeichnungLabel = new javax.swing.JLabel();
		this.bezeichnungField = new javax.swing.JTextField();
		this.brancheLabel = new javax.swing.JLabel();
		this.steuerNrLabel = new javax.swing.JLabel();
		this.strasseLabel = new javax.swing.JLabel();
		this.plzLabel = new javax.swing.JLabel();
		this.steuerNrField = new javax.swing.JTextField();
		this.strasseField = new javax.swing.JTextField();
		this.plzField = new javax.swing.JTextField();
		this.ortLabel = new javax.swing.JLabel();
		this.ortField = new javax.swing.JTextField();
		this.landLabel = new javax.swing.JLabel();
		this.telefonLabel = new javax.swing.JLabel();
		this.faxLabel = new javax.swing.JLabel();
		this.emailLabel = new javax.swing.JLabel();
		this.telefonField = new javax.swing.JTextField();
		this.faxField = new javax.swing.JTextField();
		this.emailField = new javax.swing.JTextField();
		this.landField = new javax.swing.JTextField();
		this.brancheCombo = new javax.swing.JComboBox();
		this.chooseButton = new javax.swing.JButton();

		this.bezeichnungLabel.setText("Bezeichnung:");

		this.bezeichnungField.setText("jTextField5");

		this.brancheLabel.setText("Branche:");

		this.steuerNrLabel.setText("USt-Id.:");

		this.strasseLabel.setText("Strasse, Haus:");

		this.plzLabel.setText("PLZ:");

		this.steuerNrField.setText("jTextField12");

		this.strasseField.setText("jTextField13");

		this.plzField.setText("121343");

		this.ortLabel.setText("Ort:");

		this.ortField.setText("jTextField15");

		this.landLabel.setText("Land:");

		this.telefonLabel.setText("Telefon:");

		this.faxLabel.setText("Fax:");

		this.emailLabel.setText("E-Mail:");

		this.telefonField.setText("jTextField16");

		this.faxField.setText("jTextField17");

		this.emailField.setText("jTextField18");

		this.landField.setText("jTextField19");

		// These are placeholder items only; the constructor's fillComboAusDatabox call fills the
		// real entries.
		this.brancheCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

		this.chooseButton.setText("ausw\u00e4hlen...");
		// Passing this before controller is assigned works because BrancheChooseListener reads the
		// owner's controller only when the button is clicked.
		this.chooseButton.addActionListener(new BrancheChooseListener(this));

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		// Horizontally there is one right-aligned label column and one field column. plzField is
		// fixed at 67 pixels with ortLabel and ortField beside it, and brancheCombo stretches with
		// chooseButton at its right.
		layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addContainerGap().addGroup(
						layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).addComponent(this.emailLabel).addComponent(this.faxLabel).addComponent(
								this.telefonLabel).addComponent(this.landLabel).addComponent(this.plzLabel).addComponent(this.strasseLabel).addComponent(this.steuerNrLabel)
								.addComponent(this.brancheLabel).addComponent(this.bezeichnungLabel)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addGroup(
						layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(
								layout.createSequentialGroup().addComponent(this.plzField, javax.swing.GroupLayout.PREFERRED_SIZE, 67, javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.ortLabel).addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.ortField, javax.swing.GroupLayout.DEFAULT_SIZE, 211,
												Short.MAX_VALUE)).addComponent(this.steuerNrField).addComponent(this.strasseField).addComponent(this.telefonField).addComponent(
								this.faxField).addComponent(this.emailField).addComponent(this.landField).addComponent(this.bezeichnungField).addGroup(
								layout.createSequentialGroup().addComponent(this.brancheCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(this.chooseButton))).addContainerGap()));
		// Vertically each label gets one baseline-aligned row, with 18-pixel gaps after the
		// steuerNr row and after the land row; spare height goes below the last row.
		layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addContainerGap().addGroup(
						layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(this.bezeichnungLabel).addComponent(this.bezeichnungField,
								javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)).addPreferredGap(
						javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(
						layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(this.brancheLabel).addComponent(this.brancheCombo,
								javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(this.chooseButton)).addPreferredGap(
						javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(
						layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(this.steuerNrLabel).addComponent(this.steuerNrField,
								javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(18, 18, 18).addGroup(
						layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(this.strasseField, javax.swing.GroupLayout.PREFERRED_SIZE,
								javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(this.strasseLabel)).addPreferredGap(
						javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(
						layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(this.plzField, javax.swing.GroupLayout.PREFERRED_SIZE,
								javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(this.ortLabel).addComponent(this.ortField,
								javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(this.plzLabel))
								.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(
										layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(this.landField, javax.swing.GroupLayout.PREFERRED_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(this.landLabel)).addGap(18, 18, 18).addGroup(
										layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(this.telefonLabel).addComponent(this.telefonField,
												javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)).addPreferredGap(
										javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(
										layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(this.faxLabel).addComponent(this.faxField,
												javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)).addPreferredGap(
										javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(
										layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(this.emailLabel).addComponent(this.emailField,
												javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)).addContainerGap(
										javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

	}
}
