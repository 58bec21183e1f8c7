/*
 * Builds a wizard page where the user types up to ten lines of their own company address, shown
 * beside a read-only sample address, and stores them as a new row of data table 10007. The
 * constructor first builds every component through initComponents and then replaces the built-in
 * German texts with strings fetched by key through controller.s. save() reads the ten company
 * fields at call time, picks a name not yet present in column 5, switches every row flagged J in
 * column 4 to N, and adds the new row flagged J. The three small listener classes forward Enter
 * presses from single fields to empty handler methods of the panel.
 */
package sysadex.ownaddress;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import sysadex.BesuController;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.wizard.DialogWizard;
import tmtemplate.gui.wizard.InterfaceWizardPanel;
import tmtemplate.tmUtils.TmTimestamp;

/**
 * Eigene Adresse
 */
public final class OwnAddressPanel extends JPanel implements InterfaceWizardPanel {
    /**@serial*/ private Controller controller;

    /**
     * All visible texts are fetched through the controller's s(key) lookup, and each call
     * overwrites the German default that initComponents set.
     */
    public OwnAddressPanel(BesuController besuController) {
        // Must run first, because it creates every label and field, and the setText calls below
        // would hit fields that are still null.
        initComponents();
        // Assigned before any s(...) call, since controller is still null until this line.
        controller = besuController;
        // Each label gets the looked-up text plus a colon, and both columns use the same zeile_1
        // to zeile_10 keys, so matching sample and company rows carry identical labels.
        exampleTitle.setText(controller.s("beispiel") + ":");
        exampleLabel1.setText(controller.s("zeile_1") + ":");
        exampleLabel2.setText(controller.s("zeile_2") + ":");
        exampleLabel3.setText(controller.s("zeile_3") + ":");
        exampleLabel4.setText(controller.s("zeile_4") + ":");
        exampleLabel5.setText(controller.s("zeile_5") + ":");
        exampleLabel6.setText(controller.s("zeile_6") + ":");
        exampleLabel7.setText(controller.s("zeile_7") + ":");
        exampleLabel8.setText(controller.s("zeile_8") + ":");
        exampleLabel9.setText(controller.s("zeile_9") + ":");
        exampleLabel10.setText(controller.s("zeile_10") + ":");
        companyLabel1.setText(controller.s("zeile_1") + ":");
        companyLabel2.setText(controller.s("zeile_2") + ":");
        companyLabel3.setText(controller.s("zeile_3") + ":");
        companyLabel4.setText(controller.s("zeile_4") + ":");
        companyLabel5.setText(controller.s("zeile_5") + ":");
        companyLabel6.setText(controller.s("zeile_6") + ":");
        companyLabel7.setText(controller.s("zeile_7") + ":");
        companyLabel8.setText(controller.s("zeile_8") + ":");
        companyLabel9.setText(controller.s("zeile_9") + ":");
        companyLabel10.setText(controller.s("zeile_10") + ":");
        // Heading text for the form, shown in the read-only wrapped area above the company rows.
        descriptionArea.setText(controller.s("bitte_geben_sie_ihre_firmendaten_an") + ":");
        // Only sample fields 1, 2, 3, 4, 6 and 8 are overwritten here, so fields 5 and 7 stay
        // empty and fields 9 and 10 keep the web and mail sample texts from initComponents.
        exampleField1.setText(controller.s("dummy_firma"));
        exampleField2.setText(controller.s("dummy_str"));
        exampleField3.setText(controller.s("dummy_plt_ort"));
        exampleField4.setText(controller.s("dummy_land"));
        exampleField6.setText(controller.s("dummy_ustid"));
        // Phone and fax lines join a looked-up word with a fixed number string, so only the word
        // before the number changes with the lookup.
        exampleField8.setText(controller.s("telefon") + " 0 (89) 555 55 55");
        // These are real field contents, not hints: save() copies getText() as it stands, so an
        // untouched field is stored with this prefilled text, while companyField4, 6 and 10 get no
        // text and start empty.
        companyField1.setText(controller.s("ihr_firmenname/name"));
        companyField2.setText(controller.s("ihre_strasse/hausnummer"));
        companyField3.setText(controller.s("ihre_plz/ort"));
        companyField5.setText(controller.s("ihre_steuernummer"));
        companyField7.setText(controller.s("ihre_kontaktdaten"));
        companyField8.setText(controller.s("telefon") + " 0 (89) 111 11 11");
        companyField9.setText(controller.s("fax") + " 0 (89) 111 11 12");
    }

    /**
     * Returns the text for key eigene_adresse as the page title.
     */
    public final String getTitel() {
        return controller.s("eigene_adresse");
    }

    /**
     * The panel itself is the page content, so no wrapper component is built.
     */
    public final JPanel getPanel() {
        return this;
    }

    /**
     * The given wizard is ignored, and no member of this class refers to a wizard.
     */
    public final void setWizard(DialogWizard wizard) {
    }

    /**
     * Runs in three steps whose order matters: choose an unused name, clear the J flag on existing
     * rows, then add the new row flagged J. It reads the company fields at the moment it is
     * called, so edits made afterwards are not stored.
     */
    public final void save() {
        // Prüfen, ob name schon vorhanden und wenn ja Zahl anhängen

        String name = controller.s("standard");
        // valid keeps the base name, so each retry is built from it and gives S (2), then S (3),
        // rather than S (2) (3).
        String valid = name;
        // i is incremented before it is first used, so the first suffix tried is (2) and the bare
        // base name counts as number one.
        int i = 1;
        // Each pass rescans the whole table for the current candidate, and the loop ends at the
        // first candidate that no row has in column 5. Example with base S and rows named S and S
        // (2): pass one finds S and tries S (2), pass two finds that and tries S (3), pass three
        // finds nothing and exits with S (3). An empty table exits at once with the base name.
        while (true) {
            boolean gefunden = false;
            // The double cast through the raw List type turns the rows returned by getZeilen into
            // a List of DataboxZeile without a compile-time type check.
            for (DataboxZeile databoxZeile : (List<DataboxZeile>) (List) controller.getData().getTabelle(10007, 0).getZeilen()) {
                // Matching uses equals on the stored value, so only an exact match blocks a name,
                // and the first match ends the scan of this pass.
                if (databoxZeile.get(5).equals(name)) {
                    gefunden = true;
                    break;
                }
            }

            // Name nicht gefunden
            if (!gefunden) break;

            // Name gefunden
            i++;
            // The suffix is a space, then the number in round brackets, appended to the unchanged
            // base name.
            name = valid + " (" + i + ")";
        }

        // Standard Adresse auf 'Nein' setzen
        for (DataboxZeile databoxZeile : (List<DataboxZeile>) (List) controller.getData().getTabelle(10007, 0).getZeilen()) {
            // Column 4 holds the J/N flag. Every row currently marked J is switched to N here, and
            // because this runs before the add below, the new row is never reset by it.
            if (databoxZeile.get(4).equals("J")) {
                databoxZeile.set(4, "N");
                // Each changed row is written back on its own, and rows that are not J are neither
                // changed nor updated.
                controller.getData().updateTabelle(10007, databoxZeile);
            }
        }

        // Eigene Adresse Daten
        DataboxZeile zeile = controller.newDto();
        // Columns 0 and 2 each get the current timestamp from separate calls, and columns 1 and 3
        // keep whatever newDto() put there.
        zeile.set(0, TmTimestamp.getCurTimeStamp());
        zeile.set(2, TmTimestamp.getCurTimeStamp());
        // After the loop above has set the older J rows to N, the new row is the one flagged J.
        zeile.set(4, "J");
        // name is the value chosen by the search loop, so it differs from every column-5 value
        // seen during that scan.
        zeile.set(5, name);
        // Company fields 1 to 10 map in order onto columns 6 to 15, so reordering fields or
        // columns must keep this offset of five.
        zeile.set(6, companyField1.getText());
        zeile.set(7, companyField2.getText());
        zeile.set(8, companyField3.getText());
        zeile.set(9, companyField4.getText());
        zeile.set(10, companyField5.getText());
        zeile.set(11, companyField6.getText());
        zeile.set(12, companyField7.getText());
        zeile.set(13, companyField8.getText());
        zeile.set(14, companyField9.getText());
        zeile.set(15, companyField10.getText());
        // Column 16 is a one-line summary of the first three address lines joined by " - ". For
        // example, Name, Street and City give "Name - Street - City".
        zeile.set(16, zeile.get(6) + " - " + zeile.get(7) + " - " + zeile.get(8));
        // The row is added only after all columns are set, and the flag updates of the loop above
        // have already been written by then.
        controller.getData().add(10007, zeile);
    }

    /**
     * Does nothing: all texts are fetched once in the constructor and stay as fetched at
     * construction.
     */
    public final void refreshLang() {
    }

    // Enter im Steuernummer-Feld hat keine Wirkung
    void taxNumberFieldActionPerformed(ActionEvent event) {
    }

    // Enter im Firmenname-Feld hat keine Wirkung
    void companyNameFieldActionPerformed(ActionEvent event) {
    }

    // Enter im E-Mail-Beispielfeld hat keine Wirkung
    void emailFieldActionPerformed(ActionEvent event) {
    }

    // Enter im Beispielfeld 5 hat keine Wirkung
    void exampleField5ActionPerformed(ActionEvent event) {
    }

    /**
     * Creates every component and sets its built-in German texts, then lays out three areas: the
     * framed read-only sample block on the left, and on the right a description text above the
     * ten-row company form. The constructor calls it once, before any text lookup.
     */
    private void initComponents() {
        companyPanel = new JPanel();
        companyLabel1 = new JLabel();
        companyLabel2 = new JLabel();
        companyLabel3 = new JLabel();
        companyLabel4 = new JLabel();
        companyLabel5 = new JLabel();
        companyLabel6 = new JLabel();
        companyLabel7 = new JLabel();
        companyLabel8 = new JLabel();
        companyLabel9 = new JLabel();
        companyLabel10 = new JLabel();
        companyField10 = new JTextField();
        companyField9 = new JTextField();
        companyField8 = new JTextField();
        companyField7 = new JTextField();
        companyField6 = new JTextField();
        companyField5 = new JTextField();
        companyField4 = new JTextField();
        companyField3 = new JTextField();
        companyField2 = new JTextField();
        companyField1 = new JTextField();
        examplePanel = new JPanel();
        exampleFieldsPanel = new JPanel();
        exampleLabel1 = new JLabel();
        exampleLabel2 = new JLabel();
        exampleLabel3 = new JLabel();
        exampleLabel4 = new JLabel();
        exampleLabel5 = new JLabel();
        exampleLabel6 = new JLabel();
        exampleLabel7 = new JLabel();
        exampleLabel8 = new JLabel();
        exampleLabel9 = new JLabel();
        exampleLabel10 = new JLabel();
        exampleField10 = new JTextField();
        exampleField9 = new JTextField();
        exampleField8 = new JTextField();
        exampleField7 = new JTextField();
        exampleField6 = new JTextField();
        exampleField5 = new JTextField();
        exampleField4 = new JTextField();
        exampleField3 = new JTextField();
        exampleField2 = new JTextField();
        exampleField1 = new JTextField();
        exampleTitle = new JLabel();
        descriptionScroll = new JScrollPane();
        descriptionArea = new JTextArea();

        //======== this ========
        setMaximumSize(new Dimension(710, 400));
        // Minimum, preferred and maximum sizes are all 710 by 400, so the page asks any
        // surrounding layout for exactly that size.
        setMinimumSize(new Dimension(710, 400));
        setPreferredSize(new Dimension(710, 400));

        //======== companyPanel ========
        {

            //---- companyLabel1 ----
            companyLabel1.setText("Zeile 1:");

            //---- companyLabel2 ----
            companyLabel2.setText("Zeile 2:");

            //---- companyLabel3 ----
            companyLabel3.setText("Zeile 3:");

            //---- companyLabel4 ----
            companyLabel4.setText("Zeile 4:");

            //---- companyLabel5 ----
            companyLabel5.setText("Zeile 5:");

            //---- companyLabel6 ----
            companyLabel6.setText("Zeile 6:");

            //---- companyLabel7 ----
            companyLabel7.setText("Zeile 7:");

            //---- companyLabel8 ----
            companyLabel8.setText("Zeile 8:");

            //---- companyLabel9 ----
            companyLabel9.setText("Zeile 9:");

            //---- companyLabel10 ----
            companyLabel10.setText("Zeile 10:");

            //---- companyField9 ----
            companyField9.setText("Fax 0 (89) 111 11 12");

            //---- companyField8 ----
            companyField8.setText("Telefon 0 (89) 111 11 11");

            //---- companyField7 ----
            companyField7.setText("Ihre Kontaktdaten");

            //---- companyField5 ----
            companyField5.setText("Ihre Steuernummer");
            // Enter in the tax number field goes through TaxNumberListener to
            // taxNumberFieldActionPerformed, which is empty.
            companyField5.addActionListener(new TaxNumberListener(this));

            //---- companyField3 ----
            companyField3.setText("Ihre PLZ/Ort");

            //---- companyField2 ----
            companyField2.setText("Ihre Stra\u00dfe/Hausnummer");

            //---- companyField1 ----
            companyField1.setText("Ihr Firmenname/Name");
            // Enter in the company name field goes through CompanyNameListener to
            // companyNameFieldActionPerformed, which is empty.
            companyField1.addActionListener(new CompanyNameListener(this));

            // Each company row is a horizontal sequence of label, gap and field inside one
            // parallel group, so all rows start at the same left edge and the fields take the
            // width left after their labels.
            GroupLayout companyPanelLayout = new GroupLayout(companyPanel);
            companyPanel.setLayout(companyPanelLayout);
            // Only companyField2 gets an explicit preferred width of 246 with growth up to
            // Short.MAX_VALUE, and row 10 uses the smaller RELATED gap where rows 1 to 9 use
            // UNRELATED.
            companyPanelLayout.setHorizontalGroup(
                companyPanelLayout.createParallelGroup()
                    .addGroup(companyPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(companyPanelLayout.createParallelGroup()
                            .addGroup(companyPanelLayout.createSequentialGroup()
                                .addComponent(companyLabel1)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(companyField1))
                            .addGroup(companyPanelLayout.createSequentialGroup()
                                .addComponent(companyLabel2)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(companyField2, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE))
                            .addGroup(companyPanelLayout.createSequentialGroup()
                                .addComponent(companyLabel3)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(companyField3))
                            .addGroup(companyPanelLayout.createSequentialGroup()
                                .addComponent(companyLabel4)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(companyField4))
                            .addGroup(companyPanelLayout.createSequentialGroup()
                                .addComponent(companyLabel5)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(companyField5))
                            .addGroup(companyPanelLayout.createSequentialGroup()
                                .addComponent(companyLabel6)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(companyField6))
                            .addGroup(companyPanelLayout.createSequentialGroup()
                                .addComponent(companyLabel7)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(companyField7))
                            .addGroup(companyPanelLayout.createSequentialGroup()
                                .addComponent(companyLabel8)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(companyField8))
                            .addGroup(companyPanelLayout.createSequentialGroup()
                                .addComponent(companyLabel9)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(companyField9))
                            .addGroup(companyPanelLayout.createSequentialGroup()
                                .addComponent(companyLabel10)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(companyField10)))
                        .addContainerGap())
            );
            // Vertically each label sits on its field's baseline and fields keep their preferred
            // height, while the final flexible container gap takes any spare height so the rows
            // stay packed at the top.
            companyPanelLayout.setVerticalGroup(
                companyPanelLayout.createParallelGroup()
                    .addGroup(companyPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(companyPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(companyLabel1)
                            .addComponent(companyField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(companyPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(companyLabel2)
                            .addComponent(companyField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(companyPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(companyLabel3)
                            .addComponent(companyField3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(companyPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(companyLabel4)
                            .addComponent(companyField4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(companyPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(companyLabel5)
                            .addComponent(companyField5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(companyPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(companyLabel6)
                            .addComponent(companyField6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(companyPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(companyLabel7)
                            .addComponent(companyField7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(companyPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(companyLabel8)
                            .addComponent(companyField8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(companyPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(companyLabel9)
                            .addComponent(companyField9, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(companyPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(companyLabel10)
                            .addComponent(companyField10, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            );
        }

        //======== examplePanel ========
        {
            // Draws an etched frame around the whole sample block.
            examplePanel.setBorder(BorderFactory.createEtchedBorder());

            //---- exampleLabel1 ----
            exampleLabel1.setText("Zeile 1:");

            //---- exampleLabel2 ----
            exampleLabel2.setText("Zeile 2:");

            //---- exampleLabel3 ----
            exampleLabel3.setText("Zeile 3:");

            //---- exampleLabel4 ----
            exampleLabel4.setText("Zeile 4:");

            //---- exampleLabel5 ----
            exampleLabel5.setText("Zeile 5:");

            //---- exampleLabel6 ----
            exampleLabel6.setText("Zeile 6:");

            //---- exampleLabel7 ----
            exampleLabel7.setText("Zeile 7:");

            //---- exampleLabel8 ----
            exampleLabel8.setText("Zeile 8:");

            //---- exampleLabel9 ----
            exampleLabel9.setText("Zeile 9:");

            //---- exampleLabel10 ----
            exampleLabel10.setText("Zeile 10:");

            //---- exampleField10 ----
            exampleField10.setEditable(false);
            // Sample fields are set non-editable, so they only display the filled-in sample next
            // to the form, and the constructor never overwrites fields 9 and 10.
            exampleField10.setText("www.beispielfirma.example");

            //---- exampleField9 ----
            exampleField9.setEditable(false);
            exampleField9.setText("info@beispielfirma.example");
            // EmailListener forwards Enter in this field to emailFieldActionPerformed, which is
            // empty.
            exampleField9.addActionListener(new EmailListener(this));

            //---- exampleField8 ----
            exampleField8.setEditable(false);
            exampleField8.setText("Telefon 0 (89) 555 55 55");

            //---- exampleField7 ----
            exampleField7.setEditable(false);

            //---- exampleField6 ----
            exampleField6.setEditable(false);
            exampleField6.setText("USt-Id: DE 111 111");

            //---- exampleField5 ----
            exampleField5.setEditable(false);
            // exampleField5 is registered with a WizardActionListener built from this panel, while
            // the field itself stays empty.
            exampleField5.addActionListener(new WizardActionListener(this));

            //---- exampleField4 ----
            exampleField4.setEditable(false);
            exampleField4.setText("Deutschland");

            //---- exampleField3 ----
            exampleField3.setEditable(false);
            exampleField3.setText("80333 M\u00fcnchen");

            //---- exampleField2 ----
            exampleField2.setEditable(false);
            exampleField2.setText("Roselinestr. 128");

            //---- exampleField1 ----
            exampleField1.setEditable(false);
            exampleField1.setText("Firma Mustermann Finanzen");

            // Uses the same row structure as the company form, but every sample field has a
            // preferred width of 242 and may grow, so all sample rows share one width.
            GroupLayout exampleFieldsPanelLayout = new GroupLayout(exampleFieldsPanel);
            exampleFieldsPanel.setLayout(exampleFieldsPanelLayout);
            exampleFieldsPanelLayout.setHorizontalGroup(
                exampleFieldsPanelLayout.createParallelGroup()
                    .addGroup(exampleFieldsPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(exampleFieldsPanelLayout.createParallelGroup()
                            .addGroup(exampleFieldsPanelLayout.createSequentialGroup()
                                .addComponent(exampleLabel1)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(exampleField1, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE))
                            .addGroup(exampleFieldsPanelLayout.createSequentialGroup()
                                .addComponent(exampleLabel2)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(exampleField2, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE))
                            .addGroup(exampleFieldsPanelLayout.createSequentialGroup()
                                .addComponent(exampleLabel3)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(exampleField3, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE))
                            .addGroup(exampleFieldsPanelLayout.createSequentialGroup()
                                .addComponent(exampleLabel4)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(exampleField4, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE))
                            .addGroup(exampleFieldsPanelLayout.createSequentialGroup()
                                .addComponent(exampleLabel5)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(exampleField5, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE))
                            .addGroup(exampleFieldsPanelLayout.createSequentialGroup()
                                .addComponent(exampleLabel6)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(exampleField6, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE))
                            .addGroup(exampleFieldsPanelLayout.createSequentialGroup()
                                .addComponent(exampleLabel7)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(exampleField7, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE))
                            .addGroup(exampleFieldsPanelLayout.createSequentialGroup()
                                .addComponent(exampleLabel8)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(exampleField8, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE))
                            .addGroup(exampleFieldsPanelLayout.createSequentialGroup()
                                .addComponent(exampleLabel9)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(exampleField9, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE))
                            .addGroup(exampleFieldsPanelLayout.createSequentialGroup()
                                .addComponent(exampleLabel10)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(exampleField10, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE)))
                        .addContainerGap())
            );
            // As in the company form, labels align on field baselines, fields keep their preferred
            // height, and the last flexible gap absorbs spare height.
            exampleFieldsPanelLayout.setVerticalGroup(
                exampleFieldsPanelLayout.createParallelGroup()
                    .addGroup(exampleFieldsPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(exampleFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(exampleLabel1)
                            .addComponent(exampleField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(exampleFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(exampleLabel2)
                            .addComponent(exampleField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(exampleFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(exampleLabel3)
                            .addComponent(exampleField3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(exampleFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(exampleLabel4)
                            .addComponent(exampleField4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(exampleFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(exampleLabel5)
                            .addComponent(exampleField5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(exampleFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(exampleLabel6)
                            .addComponent(exampleField6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(exampleFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(exampleLabel7)
                            .addComponent(exampleField7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(exampleFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(exampleLabel8)
                            .addComponent(exampleField8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(exampleFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(exampleLabel9)
                            .addComponent(exampleField9, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(exampleFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(exampleLabel10)
                            .addComponent(exampleField10, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            );
        }

        //---- exampleTitle ----
        exampleTitle.setFont(new Font("Tahoma", Font.ITALIC, 18));
        // The title is grey, italic, 18-point Tahoma, centred within the fixed 321-pixel width set
        // in the layout below.
        exampleTitle.setForeground(new Color(153, 153, 153));
        exampleTitle.setHorizontalAlignment(SwingConstants.CENTER);
        exampleTitle.setText("Beispiel:");

        // A flexible leading gap pushes the sample fields to the right edge, while the title sits
        // at the left with a fixed width of 321 and a flexible gap after it.
        GroupLayout examplePanelLayout = new GroupLayout(examplePanel);
        examplePanel.setLayout(examplePanelLayout);
        examplePanelLayout.setHorizontalGroup(
            examplePanelLayout.createParallelGroup()
                .addGroup(GroupLayout.Alignment.TRAILING, examplePanelLayout.createSequentialGroup()
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(exampleFieldsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
                .addGroup(examplePanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(exampleTitle, GroupLayout.PREFERRED_SIZE, 321, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // A flexible gap above the title pushes the title and fields to the bottom of the framed
        // panel, with a fixed 18-pixel gap between them.
        examplePanelLayout.setVerticalGroup(
            examplePanelLayout.createParallelGroup()
                .addGroup(examplePanelLayout.createSequentialGroup()
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(exampleTitle)
                    .addGap(18, 18, 18)
                    .addComponent(exampleFieldsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        //======== descriptionScroll ========
        {
            // Neither the scroll pane nor the area has a border, and the area takes the panel
            // background colour from UIManager, so the description shows as plain text on the
            // page.
            descriptionScroll.setBorder(null);

            //---- descriptionArea ----
            descriptionArea.setEditable(false);
            descriptionArea.setBackground(UIManager.getDefaults().getColor("Panel.background"));
            // 20 columns by 2 rows set the area's preferred size, and line wrapping at word
            // boundaries keeps longer text within that width.
            descriptionArea.setColumns(20);
            descriptionArea.setFont(new Font("Tahoma", Font.PLAIN, 13));
            descriptionArea.setLineWrap(true);
            descriptionArea.setRows(2);
            descriptionArea.setText("Bitte geben Sie Ihre Firmendaten an:");
            descriptionArea.setWrapStyleWord(true);
            descriptionArea.setBorder(null);
            descriptionScroll.setViewportView(descriptionArea);
        }

        // At top level, examplePanel keeps its preferred size on the left, followed by an
        // unrelated gap and a column holding descriptionScroll and companyPanel, where only
        // companyPanel may stretch horizontally up to Short.MAX_VALUE.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup()
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(examplePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(layout.createParallelGroup()
                        .addComponent(companyPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(descriptionScroll))
                    .addContainerGap())
        );
        // Vertically the description and form are stacked and trailing-aligned with examplePanel,
        // so both columns end at the same bottom edge, and the bottom gap is at least 21 pixels
        // and absorbs spare height.
        layout.setVerticalGroup(
            layout.createParallelGroup()
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(descriptionScroll, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(companyPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addComponent(examplePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(21, Short.MAX_VALUE))
        );
    }

    /**
     * These component fields are assigned only in initComponents and are null before it runs,
     * which is why the constructor calls it before setting any text.
     */
    private JLabel companyLabel8;
    private JLabel companyLabel9;
    private JLabel companyLabel10;
    private JLabel exampleLabel1;
    private JLabel exampleLabel2;
    private JLabel exampleLabel3;
    private JLabel exampleLabel4;
    private JLabel exampleLabel5;
    private JLabel exampleLabel6;
    private JLabel exampleLabel7;
    private JLabel exampleLabel8;
    private JLabel exampleLabel9;
    private JLabel exampleLabel10;
    private JLabel exampleTitle;
    private JLabel companyLabel1;
    private JLabel companyLabel2;
    private JLabel companyLabel3;
    private JLabel companyLabel4;
    private JLabel companyLabel5;
    private JLabel companyLabel6;
    private JLabel companyLabel7;
    private JPanel companyPanel;
    private JPanel examplePanel;
    private JPanel exampleFieldsPanel;
    private JScrollPane descriptionScroll;
    private JTextArea descriptionArea;
    /**
     * companyField1 to companyField10 are the editable inputs that save() reads into columns 6 to
     * 15, and exampleField1 to exampleField10 are the read-only sample lines.
     */
    private JTextField companyField10;
    private JTextField companyField1;
    private JTextField exampleField10;
    private JTextField exampleField9;
    private JTextField exampleField8;
    private JTextField exampleField7;
    private JTextField exampleField6;
    private JTextField exampleField5;
    private JTextField exampleField4;
    private JTextField exampleField3;
    private JTextField exampleField2;
    private JTextField companyField9;
    private JTextField exampleField1;
    private JTextField companyField8;
    private JTextField companyField7;
    private JTextField companyField6;
    private JTextField companyField5;
    private JTextField companyField4;
    private JTextField companyField3;
    private JTextField companyField2;
}
