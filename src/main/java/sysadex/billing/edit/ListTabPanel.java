/*
 * Top-level tab container. Tab 0 holds the list view, a PE_TAB wrapping an ObjDetailPanel, and
 * openTab hands each new EditPanel to TmTabReiter together with the tabs list and tabOffset.
 * Entries in tabs are indexed by tab index minus tabOffset (1), because the list tab occupies
 * index 0. EditPanels call back through InterfaceOpenReiter to refresh the list, retitle their tab
 * or close.
 */
package sysadex.billing.edit;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import sysadex.BesuController;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.gui.reiter.TmTabReiter;

public final class ListTabPanel extends JPanel implements InterfaceOpenReiter {
    private boolean initialized = false;
    private Controller controller;
    private PE_TAB editTab;
    private List tabs;
    private int tabOffset;
    private JTabbedPane tabbedPane;
    /**
     * Static, so it holds the tree name of the most recently constructed panel's detail config.
     */
    public static String K_NAME;


    public ListTabPanel(BesuController controller) {
        this.tabs = new ArrayList();
        this.tabOffset = 1;
        this.tabbedPane = new JTabbedPane();
        // initComponents runs before the list tab is added, so the tab pane is already laid out
        // when the first tab goes in.
        initComponents();
        this.controller = controller;

        final ObjDetailPanel detailPanel = new ObjDetailPanel(controller);
        detailPanel.getConfig().setReiterListener(this);
        this.editTab = new PE_TAB(controller, detailPanel, null, this);
        this.editTab.refreshForm();
        this.tabbedPane.add(controller.s("journal"), this.editTab.getPanel());

        K_NAME = detailPanel.getConfig().getJtreeName();
        this.initialized = true;
    }


    public final void openTab(final DataboxZeile obj) {
        final EditPanel panel = new EditPanel(this.controller, this, obj);
        TmTabReiter.openTab(this.controller, obj, this.tabs, this.tabbedPane, panel, this.tabOffset);
    }


    @Override
    public final void refreshTabName(final Component panel, final String tabName) {
        TmTabReiter.refreshTabName(panel, tabName, this.tabbedPane);
    }


    @Override
    public final void refreshTabelle(final DataboxZeile obj) {
        // Every table refresh request from an edit tab goes to the single list tab.
        this.editTab.refreshTabelle(obj);
    }


    @Override
    public final void tabClose(final int index) {
        // Converts a tab index into a list index by subtracting tabOffset, e.g. tab 3 is list
        // entry 2. Only the list entry is removed here; the tab itself is left alone.
        final InterfacePanel_Edit pEdit = (InterfacePanel_Edit) this.tabs.get(index - this.tabOffset);
        this.tabs.remove(pEdit);
    }


    public final void deleteObjGui(final DataboxZeile zeile) {
        TmTabReiter.deleteObjGui(zeile, this.tabs, this.tabbedPane, this.tabOffset);
    }


    private void initComponents() {
        final GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.tabbedPane, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.tabbedPane, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE));
    }
}
