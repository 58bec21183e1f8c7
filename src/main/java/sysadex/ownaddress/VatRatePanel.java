/*
 * Provides a wizard page that asks for a rate, preset to 19 and shown with a percent sign, and
 * appends it as a new row of table 10033. The constructor builds the form and translates the
 * prompt; save parses the field text into a TmBetrag and adds one row flagged J that holds the
 * amount in its database form. No field listener is registered, so feldeGeaendert has nothing to
 * react to, and isFormInitialisiert turns true once the constructor has finished.
 */
package sysadex.ownaddress;

import javax.swing.JPanel;

import sysadex.BesuController;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.wizard.DialogWizard;
import tmtemplate.gui.wizard.InterfaceWizardPanel;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTimestamp;

/**
 * Wizard-Seite fuer den Standard-Umsatzsteuersatz.
 */
public final class VatRatePanel extends JPanel implements InterfaceWizardPanel, TmListenersInterface {

    /**
     * Used for translation, the title and save; assigned after initComponents.
     */
    private Controller controller;

    // Formular vollstaendig initialisiert
    private boolean initialised = false;
    /**
     * Creates new form VatRatePanel
     */
    public VatRatePanel(BesuController controller) {
	// Creates the label and the field before the prompt text is set on them.
	initComponents();

	this.controller = controller;

	// --- Formularfelder mit uebersetzten Texten belegen ----------------------

	promptLabel.setText(this.controller.s("bitte_geben_sie_einen_umsatzsteuersatz_an") + ":");

	// -----------------------------------------------

	// Signalisieren dass das Formular vollstaendig initialisiert ist
	initialised = true;
    } // constructor

    @Override
    public final String getTitel() {
	// Returns the translated page title.
	return controller.s("umsatzsteuersatz");
    }

    /**
     * Does nothing; the prompt is translated only once, in the constructor.
     */
    @Override
    public final void refreshLang() {
	
    }

    @Override
    public final JPanel getPanel() {
	return this;
    }

    /**
     * Does nothing; the page keeps no wizard reference.
     */
    @Override
    public final void setWizard(DialogWizard wizard) {
	
    }

    @Override
    public final void save() {
	//Ausgelesenen String in TmBetrag parsen
	TmBetrag betrag = TmBetrag.parseGuiToTmbetrag_OhneException(controller, rateField.getText());
	
	// betrag holds the field text as parsed by TmBetrag with the controller passed in; the row
	// below stores it through getTmbetragToDb.
	DataboxZeile zeile;
	
	// Tabelleneintrag schreiben
	zeile = controller.newDto();
	zeile.set(0, TmTimestamp.getCurTimeStamp());
	zeile.set(2, TmTimestamp.getCurTimeStamp());
	// Marks the new row J; unlike the footer page, this save leaves existing rows of table 10033
	// untouched, so they keep whatever flag they already have.
	zeile.set(4, "J");

	zeile.set(5, betrag.getTmbetragToDb());

	// Each call to save appends one more row; nothing here checks for an existing one.
	controller.getData().add(10033, zeile);
	
    }

    @Override
    public final boolean isFormInitialisiert() {
	// True only once the constructor has completed.
	if (initialised) {
	    return true;
	} else {
	    return false;
	}

    } // isFormInitialisiert

    /**
     * Does nothing, since no listener is registered on this form.
     */
    @Override
    public final void feldeGeaendert(int id) {

    } // feldeGeaendert

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

	contentPanel = new javax.swing.JPanel();
	promptLabel = new javax.swing.JLabel();
	rateField = new javax.swing.JTextField();
	percentLabel = new javax.swing.JLabel();

	// The three equal sizes pin the page to 710 by 400, the same as the footer page.
	setMaximumSize(new java.awt.Dimension(710, 400));
	setMinimumSize(new java.awt.Dimension(710, 400));
	setPreferredSize(new java.awt.Dimension(710, 400));

	promptLabel.setText("Bitte geben SIe einen standarten Umsatzsteuersatz:");

	// Default rate shown to the user; save reads whatever the field holds when it runs.
	rateField.setText("19");

	percentLabel.setText("%");

	javax.swing.GroupLayout contentPanelLayout = new javax.swing.GroupLayout(contentPanel);
	contentPanel.setLayout(contentPanelLayout);
	// The prompt, the rate field (79 pixels wide) and the percent sign sit in one row and are
	// aligned on their baseline vertically.
	contentPanelLayout
		.setHorizontalGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(contentPanelLayout.createSequentialGroup().addContainerGap().addComponent(promptLabel)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(rateField, javax.swing.GroupLayout.PREFERRED_SIZE, 79,
					javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(percentLabel).addContainerGap(269, Short.MAX_VALUE)));
	contentPanelLayout.setVerticalGroup(contentPanelLayout
		.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		.addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
			contentPanelLayout.createSequentialGroup().addContainerGap()
				.addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(promptLabel).addComponent(rateField,
						javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
						javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(percentLabel))
				.addContainerGap(339, Short.MAX_VALUE)));

	javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
	this.setLayout(layout);
	layout.setHorizontalGroup(layout
		.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		.addGroup(layout.createSequentialGroup().addContainerGap()
			.addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE,
				javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addContainerGap()));
	layout.setVerticalGroup(
		layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup().addContainerGap()
				.addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE,
					javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap()));
    }

    private javax.swing.JPanel contentPanel;
    private javax.swing.JLabel percentLabel;
    private javax.swing.JLabel promptLabel;
    private javax.swing.JTextField rateField;
}
