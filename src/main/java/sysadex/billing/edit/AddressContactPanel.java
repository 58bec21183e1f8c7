/*
 * Builds a tab with an address editor and a contact-data editor side by side. A one-row,
 * two-column grid holds two placeholder panels, and the outer GroupLayout stretches that grid in
 * both directions. TmPanelAdressen and TmPanelKontaktdaten are then created for the given row
 * index and integrated into those placeholders.
 */
package sysadex.billing.edit;

import java.awt.GridLayout;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.standard.TmPanelAdressen;
import tmtemplate.gui.standard.TmPanelKontaktdaten;

public final class AddressContactPanel extends JPanel {
    /**
     * Shared by all instances and overwritten by each constructor, so it holds the text from the
     * most recently built panel's controller.
     */
    public static String title;
    private Controller controller;
    private InterfacePanel_Edit editPanel;
    private DataboxZeile zeile;
    private boolean initialized = false;
    /**
     * Static and non-final, so a change affects only panels built afterwards. It is passed as the
     * third argument to TmPanelAdressen.
     */
    public static int adressenId = 1124;
    /**
     * Static and non-final like adressenId; it is passed as the third argument to
     * TmPanelKontaktdaten.
     */
    public static int kontaktdatenId = 1127;
    private int rowIndex;
    private String label;
    private String caption;
    private JPanel gridPanel = new JPanel();
    private JPanel kontaktdatenPanel;
    private JPanel adressenPanel = new JPanel();

    public AddressContactPanel(Controller ctrl, EditPanel panel, DataboxZeile row, int rowIdx, String labelName) {
        this.kontaktdatenPanel = new JPanel();
        // GridLayout gives both cells equal width. Adding order puts the address placeholder on
        // the left and the contact placeholder on the right.
        this.gridPanel.setLayout(new GridLayout(1, 2));
        GroupLayout adressenLayout = new GroupLayout(this.adressenPanel);
        this.adressenPanel.setLayout(adressenLayout);
        // Gaps with minimum 0, preferred 396 and maximum Short.MAX_VALUE give each empty
        // placeholder a preferred size of 396 by 267. The placeholders can shrink to nothing or
        // grow without limit.
        adressenLayout.setHorizontalGroup(adressenLayout.createParallelGroup(Alignment.LEADING).addGap(0, 396, Short.MAX_VALUE));
        adressenLayout.setVerticalGroup(adressenLayout.createParallelGroup(Alignment.LEADING).addGap(0, 267, Short.MAX_VALUE));
        this.gridPanel.add(this.adressenPanel);
        GroupLayout kontaktdatenLayout = new GroupLayout(this.kontaktdatenPanel);
        this.kontaktdatenPanel.setLayout(kontaktdatenLayout);
        kontaktdatenLayout.setHorizontalGroup(kontaktdatenLayout.createParallelGroup(Alignment.LEADING).addGap(0, 396, Short.MAX_VALUE));
        kontaktdatenLayout.setVerticalGroup(kontaktdatenLayout.createParallelGroup(Alignment.LEADING).addGap(0, 267, Short.MAX_VALUE));
        this.gridPanel.add(this.kontaktdatenPanel);
        GroupLayout groupLayout = new GroupLayout(this);
        this.setLayout(groupLayout);
        // No container gaps are added, so the grid fills the whole panel edge to edge.
        groupLayout.setHorizontalGroup(groupLayout.createParallelGroup(Alignment.LEADING).addComponent(this.gridPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        groupLayout.setVerticalGroup(groupLayout.createParallelGroup(Alignment.LEADING).addComponent(this.gridPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        
        // The fields are assigned after the layout is built but before the tmtemplate widgets are
        // created, because those widgets need controller and rowIndex.
        this.controller = ctrl;
        this.editPanel = panel;
        this.zeile = row;
        this.label = labelName;
        this.rowIndex = rowIdx;
        title = this.controller.s("kontaktdaten");
        this.caption = this.label;
        DataboxZeile zeile = this.zeile;

        // This local shadows the adressenPanel field. integrateIn receives the field, the
        // placeholder already in the grid, not the new widget.
        TmPanelAdressen adressenPanel = new TmPanelAdressen(this.controller, 
           this.rowIndex, 
           adressenId, 
           0, 
           1125, 
           0, 
           1126, 
           0);
        adressenPanel.integrateIn(this.adressenPanel);
        // Shadows the kontaktdatenPanel field in the same way; the widget goes into the right-hand
        // placeholder.
        TmPanelKontaktdaten kontaktdatenPanel = 
           new TmPanelKontaktdaten(this.controller, this.rowIndex, kontaktdatenId, 0, 1128, 0, 1129, 0);
        kontaktdatenPanel.integrateIn(this.kontaktdatenPanel);
        this.initialized = true;
     }
}
