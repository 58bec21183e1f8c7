/*
 * Builds a photos tab. An inner placeholder with a preferred size of 818 by 482 sits inside this
 * panel with default container gaps on each side and grows with it. A TmPanelFotos for the given
 * row index is integrated into that placeholder. Its PhotosUpdateListener reports photo changes
 * back to the owning EditPanel through the package-visible editPanel field.
 */
package sysadex.billing.edit;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.standard.TmPanelFotos;

public final class PhotosPanel extends JPanel {
   /**
    * Shared by all instances and overwritten by each constructor with the controller's "fotos"
    * text.
    */
   public static String title;
   private Controller controller;
   /**
    * The constructor only accepts an EditPanel, which keeps PhotosUpdateListener's cast back to
    * EditPanel valid.
    */
   InterfacePanel_Edit editPanel;
   private DataboxZeile zeile;
   private String caption;
   private int rowIndex;
   private int selectedIndex = -1;
   private boolean initialized = false;
   private JPanel photosPanel = new JPanel();

   public PhotosPanel(Controller controller, EditPanel editPanel, DataboxZeile zeile, int rowIndex, String caption) {
      GroupLayout photoPanelLayout = new GroupLayout(this.photosPanel);
      this.photosPanel.setLayout(photoPanelLayout);
      photoPanelLayout.setHorizontalGroup(
         photoPanelLayout.createParallelGroup(Alignment.LEADING).addGap(0, 818, Short.MAX_VALUE)
      );
      photoPanelLayout.setVerticalGroup(
         photoPanelLayout.createParallelGroup(Alignment.LEADING).addGap(0, 482, Short.MAX_VALUE)
      );
      GroupLayout fotosLayout = new GroupLayout(this);
      this.setLayout(fotosLayout);
      // addContainerGap on both ends keeps the default margin around the placeholder. The
      // component's Short.MAX_VALUE maximum lets it absorb all extra space.
      fotosLayout.setHorizontalGroup(
         fotosLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(
                       fotosLayout.createSequentialGroup()
                                  .addContainerGap()
                                  .addComponent(this.photosPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                  .addContainerGap()
                    )
      );
      fotosLayout.setVerticalGroup(
         fotosLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(
                       fotosLayout.createSequentialGroup()
                                  .addContainerGap()
                                  .addComponent(this.photosPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                  .addContainerGap()
                    )
      );
      // Fields are set after the layout and before TmPanelFotos is created, since the widget is
      // built from controller and rowIndex.
      this.controller = controller;
      this.editPanel = editPanel;
      this.zeile = zeile;
      this.rowIndex = rowIndex;
      this.caption = caption;
      title = this.controller.s("fotos");

      
      TmPanelFotos tmPanelFotos = 
         new TmPanelFotos(this.controller, this.rowIndex, 1122, 0, false, 0, 0);
      // The listener is attached before integrateIn, so photo updates from the widget are routed
      // to the edit panel.
      tmPanelFotos.setListener(new PhotosUpdateListener(this));
      tmPanelFotos.integrateIn(this.photosPanel);
      
      if (this.zeile != null) {
         DataboxZeile row = this.zeile;
      }
      this.initialized = true;
   }
}
