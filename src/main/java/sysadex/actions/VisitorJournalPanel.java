/*
 * Fills the panel with one tabbed pane that grows with it. The first tab is a BesucherJournalPanel
 * and the second a VisitPanel. Callers reach the VisitPanel to select or reload it. The static
 * title is set from the localized text each time a panel is built.
 */
package sysadex.actions;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import sysadex.BesuController;

import tmtemplate.Controller;

/**
 * Tab panel holding the visitor journal and the visit panel.
 */
public final class VisitorJournalPanel extends JPanel {
    /**
     * Holds the localized title of the journal panel.
     */
    public static String title;

    /**
     * Read by s(), so it must be set before the first lookup.
     */
    private Controller controller;
    VisitPanel journalPanel;
    private BesucherJournalPanel visitorPanel;
    JTabbedPane tabs;

    public VisitorJournalPanel(BesuController controller) {
	tabs = new JTabbedPane();
	tabs.addChangeListener(new TabChangeListener(this));
	GroupLayout layout = new GroupLayout(this);
	setLayout(layout);
	 layout.setHorizontalGroup(
		 layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		 .addComponent(tabs, GroupLayout.DEFAULT_SIZE, 400,
			 Short.MAX_VALUE));
	 layout.setVerticalGroup(
		 layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			 .addComponent(tabs, GroupLayout.DEFAULT_SIZE, 300,
			 Short.MAX_VALUE));

	    // Must precede s() below, which reads controller.
	    this.controller = controller;
	    this.title = s("besucherjournal");

	    BesucherJournalPanel visits = new BesucherJournalPanel(controller);
	    this.visitorPanel = visits;

	    // The first tab is titled with the BesucherJournalPanel's own title field.
	    this.tabs.addTab(visitorPanel.title, visitorPanel);

	    VisitPanel journal = new VisitPanel(controller);
	    this.journalPanel = journal;

	    this.tabs.addTab(journalPanel.chartTitle, journalPanel);
    }

    public final VisitPanel getJournalPanel() {
	return journalPanel;
    }

    public final void showJournal() {
	tabs.setSelectedComponent(journalPanel);
    }

    /**
     * Reloads only the VisitPanel tab, not the BesucherJournalPanel.
     */
    public final void refresh() {
	journalPanel.reload();
    }

    private String s(String key) {
	String s;
	s = this.controller.s(key);
	return s;
    }
}
