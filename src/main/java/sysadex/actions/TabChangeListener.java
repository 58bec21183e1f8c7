/*
 * Listens for tab changes on VisitorJournalPanel's tabs and queries the currently selected
 * component on each change.
 */
package sysadex.actions;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class TabChangeListener implements ChangeListener {

    private VisitorJournalPanel panel;

    TabChangeListener(VisitorJournalPanel panel) {
	this.panel = panel;

    }

    public final void stateChanged(ChangeEvent e) {
	this.panel.tabs.getSelectedComponent();
    }
}
