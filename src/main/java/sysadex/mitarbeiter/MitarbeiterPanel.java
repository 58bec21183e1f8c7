/*
 * Top-level panel for the Mitarbeiter list. It builds a MitarbeiterDetailPanel, wraps it in a
 * PE_TAB together with the controller and refreshes that PE_TAB. The PE_TAB's panel then fills an
 * inner container that stretches across this panel.
 */
package sysadex.mitarbeiter;

import java.awt.BorderLayout;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JPanel;

import sysadex.BesuController;

import tmtemplate.Controller;
import tmtemplate.einstellungen.miListe.PE_TAB;

public final class MitarbeiterPanel extends JPanel {

    private Controller controller;
    private boolean initialized = false;
    private PE_TAB peTab;
    /**
     * Static and shared by all instances; it is set from the controller's plural caption each time
     * a panel is constructed.
     */
    public static String K_NAME;

    public MitarbeiterPanel(BesuController controller) {

        // initComponents creates the container, so it must run before the container is filled
        // below.
        initComponents();

        this.controller = controller;

        //initialisieren
        K_NAME = this.controller.s("mitarbeiter_plural");
        MitarbeiterDetailPanel tabellenPanel = new MitarbeiterDetailPanel(this.controller);
        peTab = new PE_TAB(this.controller, tabellenPanel, null);
        peTab.refreshForm();

        //daten values in Panel haengen
        container.setLayout(new BorderLayout());
        container.removeAll();
        container.add(peTab.getPanel());

        container.repaint();
        container.updateUI();
        container.paintAll(container.getGraphics());

        initialized = true;
    }

    /**
     * Creates an empty container with a 400 by 300 placeholder size that stretches to fill this
     * panel in both directions.
     */
    private void initComponents() {
        container = new JPanel();

        GroupLayout containerLayout = new GroupLayout(container);
        container.setLayout(containerLayout);
        containerLayout.setHorizontalGroup(
                containerLayout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 400, Short.MAX_VALUE)
        );
        containerLayout.setVerticalGroup(
                containerLayout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 300, Short.MAX_VALUE)
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addComponent(container, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addComponent(container, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }

    // Variables declaration - do not modify
    private JPanel container;
    // End of variables declaration
}
