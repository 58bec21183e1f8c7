/*
 * Builds a tab page with a single holder that fills the whole page and, once a record ID is known,
 * places a features component from the template library into it. The constructor lays out the
 * empty holder and reads the translated page title. integrateFeatures must run afterwards to add
 * the content.
 */
package sysadex.mitarbeiter;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.standard.TmPanelMerkmale;

public final class FeaturesPanel extends JPanel {

    private Controller controller;
    /**
     * Static, so it is readable without an instance; each construction overwrites it with the
     * controller's text for "weitere_merkmale".
     */
    public static String featuresTitle = "";
    private boolean initialized = false;

    /**
     * Creates new form FeaturesPanel
     */
    public FeaturesPanel(Controller controller) {
        super();
        featuresPanel = new JPanel();
        // The inner holder has only a stretchable gap, preferred 400 by 300. The outer layout
        // below lets it grow to the full size of this panel in both directions.
        GroupLayout featuresPanelLayout = new GroupLayout(featuresPanel);
        featuresPanel.setLayout(featuresPanelLayout);
        featuresPanelLayout.setHorizontalGroup(
            featuresPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );
        featuresPanelLayout.setVerticalGroup(
            featuresPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 300, Short.MAX_VALUE)
        );
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(featuresPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(featuresPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Assigned before initInternalTexts, which reads the title through the controller.
        this.controller = controller;
        initInternalTexts();
    }

    private void initInternalTexts() {
        featuresTitle = controller.s("weitere_merkmale");
        initialized = true;
    }

    private JPanel featuresPanel;

    /**
     * Seite mit weiteren Merkmalen vorbereiten
     *
     * @param stammdatenCurrentRow Zu verwendende Stammdatenzeile
     * @param stammdatenID ID des Stammdatensatzes
     */
    public final void integrateFeatures(DataboxZeile stammdatenCurrentRow, int stammdatenID) {
        // A new component is created for the given record ID on each call and placed into
        // featuresPanel. stammdatenCurrentRow is only compared with null afterwards, so a null row
        // still gets the component.
        final TmPanelMerkmale merkmalepanel = new TmPanelMerkmale(controller,
                stammdatenID,
                1107, 0,
                1108, 0,
                1109, 0
        );
        merkmalepanel.integrateIn(featuresPanel);

        if (stammdatenCurrentRow == null) {
            return;
        }
    }
}
