/*
 * Builds a tab page of two stacked rows and, once a record ID is known, places a photo component
 * from the template library into the upper row, with its filter hidden and no title. The lower
 * holder, secondPanel, receives no content in this class. The constructor reads the translated
 * page title, and integratePhotos must be called afterwards.
 */
package sysadex.mitarbeiter;

import java.awt.GridLayout;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.standard.TmPanelFotos;

public final class PhotosPanel extends JPanel {
    private Controller controller;
    /**
     * Static, so it is readable without an instance; each construction overwrites it with the
     * controller's text for "fotos".
     */
    public static String photosTitle = "";
    private boolean initialized = false;

    /**
     * Creates new form PhotosPanel
     */
    public PhotosPanel(Controller controller) {
        super();
        photoFilterPanel = new JPanel();
        secondPanel = new JPanel();

        // Two rows, with the column count derived from the number of components. With the two
        // holders added this gives one column: photoFilterPanel on top and secondPanel below.
        setLayout(new GridLayout(2, 0));

        GroupLayout photoFilterPanelLayout = new GroupLayout(photoFilterPanel);
        photoFilterPanel.setLayout(photoFilterPanelLayout);
        // Preferred sizes come only from the gaps: 400 by 150 for the upper holder and 601 by 228
        // for the lower one. GridLayout still gives both rows equal height.
        photoFilterPanelLayout.setHorizontalGroup(
            photoFilterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );
        photoFilterPanelLayout.setVerticalGroup(
            photoFilterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 150, Short.MAX_VALUE)
        );

        add(photoFilterPanel);

        GroupLayout secondPanelLayout = new GroupLayout(secondPanel);
        secondPanel.setLayout(secondPanelLayout);
        secondPanelLayout.setHorizontalGroup(
            secondPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 601, Short.MAX_VALUE)
        );
        secondPanelLayout.setVerticalGroup(
            secondPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 228, Short.MAX_VALUE)
        );

        add(secondPanel);
        // Assigned before initInternalTexts, which reads the title through the controller.
        this.controller = controller;
        initInternalTexts();
    }

    private void initInternalTexts() {
        photosTitle = controller.s("fotos");
        initialized = true;
    }

    private JPanel photoFilterPanel;
    private JPanel secondPanel;

    /**
     * Foto-Seite vorbereiten und laden
     *
     * @param stammdatenCurrentRow Zu verwendende Stammdatenzeile
     * @param stammdatenID ID des Stammdatensatzes
     */
    public final void integratePhotos(DataboxZeile stammdatenCurrentRow, int stammdatenID) {
        // A new photo component is created for the record ID on each call. The fixed arguments are
        // passed through as given, and the row is only compared with null after the component is
        // placed.
        TmPanelFotos fotopanel = new TmPanelFotos(controller,
                stammdatenID,
                1112, 0,
                false,
                0,
                0
        );
        // Filter and title are switched off before integrateIn, so the component goes into
        // photoFilterPanel already configured that way.
        fotopanel.hideFilter();
        fotopanel.setTitle(null);
        fotopanel.integrateIn(photoFilterPanel);

        if (stammdatenCurrentRow == null) {
            return;
        }
    }
}
