/*
 * Builds a tab page split into two equal rows, an upper holder for addresses and a lower holder
 * for contact data, and fills each with a component from the template library once a record ID is
 * known. The constructor only lays out the two empty holders and reads the translated page title.
 * integratePanels must run afterwards to put content into them.
 */
package sysadex.mitarbeiter;

import java.awt.GridLayout;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.standard.TmPanelAdressen;
import tmtemplate.gui.standard.TmPanelKontaktdaten;

/**
 * Innere Seite 2: Kontaktseite
 */
public final class ContactPanel extends JPanel {
    private Controller controller;
    /**
     * Static, so the title can be read without an instance; every construction overwrites it with
     * the controller's text for "kontaktdaten", so the panel constructed last decides the value.
     */
    public static String contactTitle = "";
    private boolean initialized = false;

    /**
     * Baut die Oberfläche auf und initialisiert die Texte.
     */
    public ContactPanel(Controller controller) {
        super();
        addressPanel = new JPanel();
        contactPanel = new JPanel();

        // Two rows and one column: addressPanel is added first and takes the upper half,
        // contactPanel the lower half, both with equal height.
        setLayout(new GridLayout(2, 1));

        // Each holder contains only a stretchable gap, which gives it a preferred size of 601 by
        // 272 until integratePanels adds content.
        GroupLayout addressPanelLayout = new GroupLayout(addressPanel);
        addressPanel.setLayout(addressPanelLayout);
        addressPanelLayout.setHorizontalGroup(
            addressPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 601, Short.MAX_VALUE)
        );
        addressPanelLayout.setVerticalGroup(
            addressPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 272, Short.MAX_VALUE)
        );

        add(addressPanel);

        GroupLayout contactPanelLayout = new GroupLayout(contactPanel);
        contactPanel.setLayout(contactPanelLayout);
        contactPanelLayout.setHorizontalGroup(
            contactPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 601, Short.MAX_VALUE)
        );
        contactPanelLayout.setVerticalGroup(
            contactPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 272, Short.MAX_VALUE)
        );

        add(contactPanel);

        // The controller is assigned before initInternalTexts, which calls controller.s and would
        // otherwise throw a NullPointerException.
        this.controller = controller;
        initInternalTexts();
    }

    private void initInternalTexts() {
        contactTitle = controller.s("kontaktdaten");
        initialized = true;
    }

    private JPanel addressPanel;
    private JPanel contactPanel;

    /**
     * Adressen- und Kontaktfenster vorbereiten
     *
     * @param stammdatenCurrentRow Zu verwendende Stammdatenzeile
     * @param stammdatenID ID des Stammdatensatzes
     */
    public final void integratePanels(DataboxZeile stammdatenCurrentRow, int stammdatenID) {
        // Both template components receive the same record ID, so addresses and contact data refer
        // to one record. The fixed number arguments are passed through as given, and the row is
        // only compared with null after both components are placed.
        TmPanelAdressen adresspanel = new TmPanelAdressen(controller,
                stammdatenID,
                1101, 0,
                1102, 0,
                1103, 0
        );
        adresspanel.integrateIn(addressPanel);

        TmPanelKontaktdaten kontaktpanel = new TmPanelKontaktdaten(controller,
                stammdatenID,
                1104, 0,
                1105, 0,
                1106, 0
        );
        kontaktpanel.integrateIn(contactPanel);

        if (stammdatenCurrentRow == null) {
            return;
        }
    }
}
