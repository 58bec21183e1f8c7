/*
 * Provides a wizard page on which the user picks how many footer columns to use (1 to 4) and edits
 * up to four multi-line column texts, then appends them as a new row of table 10011 through the
 * controller's data box. The constructor builds the Swing form, replaces the designer texts with
 * translated ones and registers the column combo with TmListeners under id 0, the id
 * feldeGeaendert reacts to by enabling only as many text areas as columns are chosen. save picks a
 * name no row uses yet, clears the J flag in column 4 of every existing row and adds the new row
 * marked J. The initialised flag, read through isFormInitialisiert, turns true only at the end of
 * the constructor.
 */
package sysadex.ownaddress;

import java.util.List;

import javax.swing.JPanel;
import javax.swing.UIManager;

import sysadex.BesuController;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.wizard.DialogWizard;
import tmtemplate.gui.wizard.InterfaceWizardPanel;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;

/**
 * Wizard-Seite fuer die Fusszeile.
 */
public final class FooterPanel extends JPanel implements InterfaceWizardPanel, TmListenersInterface {
    // Formular vollstaendig initialisiert
    private boolean initialised = false;

    /**
     * Controller.
     */
    private Controller controller;

    /**
     * Creates new form FooterPanel
     */
    public FooterPanel(BesuController controller) {
	// Must run first: it creates every component that the following lines fill with text.
	initComponents();

	// Kept for getTitel and save; the texts below use the constructor parameter, which shadows
	// this field.
	this.controller = controller;

	// --- Formularfelder mit uebersetzten Texten belegen ----------------------

	columnLabel.setText(controller.s("bitte_geben_sie_die_anzahl_der_spalten_in_ihrer_fusszeile_an") + ":");

	// The translated texts replace the German defaults from initComponents; the footnote area is
	// read-only and acts only as a wrapping prompt, and its text is never saved.
	footnoteArea.setText(controller.s("bitte_geben_sie_ihre_fussnote_an") + ":");

	// Each column text is a translated heading followed by newline-separated sample lines; the
	// user edits them in place, and save stores each area's text exactly as it stands.
	companyArea.setText(controller.s("firma") + ":\n" + controller.s("firmenname") + "\n" + controller.s("geschaeftsfuehrer") + "\n" + controller.s("muster_steuer_nummer"));

	addressArea.setText(controller.s("anschrift") + ":\n" + controller.s("briefkastenname") + "\n" + controller.s("strasse,_hausnummer") + "\n" + controller.s("ihre_plz/ort") + "\n" + controller.s("dummy_land"));

	contactArea.setText(controller.s("kontaktdaten") + ":\n" + controller.s("telefon") + " 0 (89) 111 11 11\n" + controller.s("fax") + " 0 (89) 111 11 12\n" + controller.s("e-mail") + "\n" + controller.s("internetseite") + " www.");

	bankArea.setText(controller.s("bankverbindung") + "\n" + controller.s("dummy_firma") + "\n" + controller.s("iban") + ":\n" + controller.s("bic") + ":\n" + controller.s("bankname") + ":");

	// Preselects four columns, which matches the state initComponents leaves behind, with all four
	// text areas enabled.
	TmUtils.setComboItem("4", columnCombo);

	// -----------------------------------------------

	// Listener fuer das ganze Formular anlegen
	TmListeners.initListener(this, columnCombo, 0);

	// -----------------------------------------------

	// Signalisieren dass das Formular vollstaendig initialisiert ist
	initialised = true;

    } // constructor

    /**
     * Returns the translated title for this page.
     */
    @Override
    public final String getTitel() {
	return controller.s("fusszeile");
    }

    /**
     * Does nothing; all texts are translated once in the constructor, so a later language change
     * leaves this page as it was.
     */
    @Override
    public final void refreshLang() {

    }

    @Override
    public final JPanel getPanel() {
	return this;
    }

    /**
     * Does nothing; the page keeps no reference to the wizard.
     */
    @Override
    public final void setWizard(DialogWizard wizard) {

    }

    @SuppressWarnings("unchecked")
    @Override
    public final void save() {
	String name, basic;
	// Both start as the translated word for standard; basic stays fixed while name receives the
	// counter suffix.
	basic = name = controller.s("standard");

	// The suffix is written with ++idx, so the first numbered candidate is (2): with rows named
	// Standard and Standard (2) present, the loop tries Standard, then Standard (2), and settles
	// on Standard (3).
	int idx = 1;

	// Die Methode startet mit dem Namen 'basic' und generiert dann Namen
	// nach dem Schema 'name (x)', wobei x eine natuerliche Zahl ist, bis sie einen
	// gefunden hat der noch nicht vergeben ist.
	nameSuchen: do {
	    boolean gefunden = false;

	    // Fetches and scans every row of table 10011 again for each candidate, comparing column 5
	    // with the candidate name by exact, case-sensitive equals.
	    for (DataboxZeile zeile : (List<DataboxZeile>) (List<?>) controller.getData().getTabelle(10011, 0).getZeilen()) {
		if (zeile.get(5).equals(name)) {
		    gefunden = true;
		    break;
		}
	    }

	    if (!gefunden) {
		// The labelled break is the loop's only exit; each pass tries a larger suffix, so the loop
		// ends at the first name that no row uses.
		break nameSuchen;
	    }

	    name = basic + " (" + ++idx + ")";
	} while (true);

	// Bisherige Standard-Fusszeilen zuruecksetzen
	for (DataboxZeile zeile : (List<DataboxZeile>) (List<?>) controller.getData().getTabelle(10011, 0).getZeilen()) {
	    // Every row still flagged J in column 4 is switched to N, so after the add below the new
	    // row is the only one of these rows carrying J.
	    if (zeile.get(4).equals("J")) {
		zeile.set(4, "N");

		// Each changed row is written back on its own through updateTabelle.
		controller.getData().updateTabelle(10011, zeile);
	    }
	}

	DataboxZeile zeile;
	// Tabelleneintrag schreiben
	zeile = controller.newDto();
	// Columns 0 and 2 each get the current timestamp from a separate call.
	zeile.set(0, TmTimestamp.getCurTimeStamp());
	zeile.set(2, TmTimestamp.getCurTimeStamp());

	zeile.set(4, "J");
	zeile.set(5, name);
	// Stores the selected count as the combo's string 1 to 4; all four area texts are stored even
	// when some areas are disabled, so text in unused columns is kept as well.
	zeile.set(6, TmUtils.getComboValue(columnCombo));
	zeile.set(7, companyArea.getText());
	zeile.set(8, addressArea.getText());
	zeile.set(9, contactArea.getText());
	zeile.set(10, bankArea.getText());

	// The row is added only after the old J flags have been cleared.
	controller.getData().add(10011, zeile);
    } // save

    @Override
    public final boolean isFormInitialisiert() {
	// True only after the constructor has reached its final step.
	if (initialised) {
	    return true;
	} else {
	    return false;
	}

    } // isFormInitialisiert

    @Override
    public final void feldeGeaendert(int id) {

	// Id 0 is the id the column combo was registered under in the constructor; any other id is
	// ignored.
	if (id == 0) {

	    // The chosen column count; the combo only offers 1 to 4.
	    int nrAnz = TmUtils.pars(TmUtils.getComboValue(columnCombo), 4);

	    // Erst mal >alles< aktivieren

	    TmUtils.setEnabled(companyArea);
	    TmUtils.setEnabled(addressArea);
	    TmUtils.setEnabled(contactArea);
	    TmUtils.setEnabled(bankArea);

	    // Enabling everything first and then disabling from the right leaves the first nrAnz areas
	    // usable: 2 keeps company and address, 3 disables only bank, and 4 or any other value
	    // leaves all four enabled.
	    if (nrAnz == 1) {
		TmUtils.setDisabled(addressArea);
		TmUtils.setDisabled(contactArea);
		TmUtils.setDisabled(bankArea);
	    } else if (nrAnz == 2) {
		TmUtils.setDisabled(contactArea);
		TmUtils.setDisabled(bankArea);
	    } else if (nrAnz == 3) {
		TmUtils.setDisabled(bankArea);
	    }
	}

    } // feldeGeaendert

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

	contentPanel = new javax.swing.JPanel();
	footnoteScroll = new javax.swing.JScrollPane();
	footnoteArea = new javax.swing.JTextArea();
	columnsPanel = new javax.swing.JPanel();
	companyScroll = new javax.swing.JScrollPane();
	companyArea = new javax.swing.JTextArea();
	addressScroll = new javax.swing.JScrollPane();
	addressArea = new javax.swing.JTextArea();
	contactScroll = new javax.swing.JScrollPane();
	contactArea = new javax.swing.JTextArea();
	bankScroll = new javax.swing.JScrollPane();
	bankArea = new javax.swing.JTextArea();
	columnLabel = new javax.swing.JLabel();
	columnCombo = new javax.swing.JComboBox<>();

	// Minimum, maximum and preferred size are all 710 by 400, which pins the page to that size.
	setMaximumSize(new java.awt.Dimension(710, 400));
	setMinimumSize(new java.awt.Dimension(710, 400));
	setPreferredSize(new java.awt.Dimension(710, 400));

	footnoteScroll.setBorder(null);

	footnoteArea.setEditable(false);
	// Panel background and no border make the read-only area look like a label while still
	// wrapping long prompts by word.
	footnoteArea.setBackground(UIManager.getDefaults().getColor("Panel.background"));
	footnoteArea.setColumns(20);
	footnoteArea.setFont(new java.awt.Font("Tahoma", 0, 13)); // NOI18N
	footnoteArea.setLineWrap(true);
	footnoteArea.setRows(2);
	footnoteArea.setText("Bitte geben Sie Ihre Fu\u00dfnote an:");
	footnoteArea.setWrapStyleWord(true);
	footnoteArea.setBorder(null);
	footnoteScroll.setViewportView(footnoteArea);

	// One row of four equal cells, filled in the order company, address, contact, bank; a disabled
	// area keeps its cell.
	columnsPanel.setLayout(new java.awt.GridLayout(1, 4));

	companyArea.setColumns(15);
	companyArea.setFont(new java.awt.Font("Arial Unicode MS", 0, 11)); // NOI18N
	companyArea.setRows(5);
	companyArea.setTabSize(5);
	// Designer default text, replaced in the constructor by translated text.
	companyArea.setText("Firma:\nFirmenname\nGesch\u00e4ftsf\u00fchrer\nHRB-");
	companyArea.setAutoscrolls(false);
	companyScroll.setViewportView(companyArea);

	columnsPanel.add(companyScroll);

	addressArea.setColumns(15);
	addressArea.setFont(new java.awt.Font("Arial Unicode MS", 0, 11)); // NOI18N
	addressArea.setRows(5);
	addressArea.setTabSize(5);
	addressArea.setText("Anschrift:\nBriefkastenname\nStra\u00dfe Hausnummer\nPLZ Ort\nDeutschland");
	addressArea.setAutoscrolls(false);
	addressScroll.setViewportView(addressArea);

	columnsPanel.add(addressScroll);

	contactArea.setColumns(15);
	contactArea.setFont(new java.awt.Font("Arial Unicode MS", 0, 11)); // NOI18N
	contactArea.setRows(5);
	contactArea.setTabSize(5);
	contactArea.setText("Kontakt:\nTelefon: +49 ()\nFax: +49 ()\nE-Mail:\nWeb: www.");
	contactArea.setAutoscrolls(false);
	contactScroll.setViewportView(contactArea);

	columnsPanel.add(contactScroll);

	bankArea.setColumns(15);
	bankArea.setFont(new java.awt.Font("Arial Unicode MS", 0, 11)); // NOI18N
	bankArea.setRows(5);
	bankArea.setTabSize(5);
	bankArea.setText("Bankverbindung:\nMax Mustermann\nIBAN:\nBIC:\nBank:");
	bankArea.setAutoscrolls(false);
	bankScroll.setViewportView(bankArea);

	columnsPanel.add(bankScroll);

	columnLabel.setText("Bitte geben Sie die Anzahl der Spalten in Ihrer Fu\u00dfzeile an:");

	// The only choices are 1 to 4, one for each text area, and feldeGeaendert handles exactly
	// these values.
	columnCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1", "2", "3", "4" }));

	javax.swing.GroupLayout contentPanelLayout = new javax.swing.GroupLayout(contentPanel);
	contentPanel.setLayout(contentPanelLayout);
	contentPanelLayout
		.setHorizontalGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(contentPanelLayout.createSequentialGroup().addContainerGap()
				.addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(columnsPanel, javax.swing.GroupLayout.DEFAULT_SIZE,
						javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(footnoteScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 702,
						Short.MAX_VALUE)
					.addGroup(contentPanelLayout.createSequentialGroup().addComponent(columnLabel)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(columnCombo, javax.swing.GroupLayout.PREFERRED_SIZE,
							javax.swing.GroupLayout.DEFAULT_SIZE,
							javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGap(0, 0, Short.MAX_VALUE)))
				.addContainerGap()));
	// Top to bottom: the label and combo on one baseline, then the footnote prompt, then the
	// column row at a fixed height of 129.
	contentPanelLayout.setVerticalGroup(contentPanelLayout
		.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		.addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
			contentPanelLayout.createSequentialGroup().addContainerGap()
				.addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(columnLabel).addComponent(columnCombo,
						javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
						javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(footnoteScroll, javax.swing.GroupLayout.PREFERRED_SIZE,
					javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(columnsPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 129,
					javax.swing.GroupLayout.PREFERRED_SIZE)
				.addContainerGap(164, Short.MAX_VALUE)));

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

    /**
     * Components created in initComponents; columnCombo supplies column 6 of the saved row and the
     * four text areas supply columns 7 to 10.
     */
    private javax.swing.JTextArea addressArea;
    private javax.swing.JScrollPane addressScroll;
    private javax.swing.JTextArea bankArea;
    private javax.swing.JScrollPane bankScroll;
    private javax.swing.JTextArea companyArea;
    private javax.swing.JScrollPane companyScroll;
    private javax.swing.JComboBox<String> columnCombo;
    private javax.swing.JLabel columnLabel;
    private javax.swing.JPanel columnsPanel;
    private javax.swing.JPanel contentPanel;
    private javax.swing.JTextArea contactArea;
    private javax.swing.JScrollPane contactScroll;
    private javax.swing.JTextArea footnoteArea;
    private javax.swing.JScrollPane footnoteScroll;
}
