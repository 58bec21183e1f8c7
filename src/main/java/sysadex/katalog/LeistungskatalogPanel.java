/*
 * Builds a panel hosting the list view for LeistungskatalogDetailPanel. The constructor first lays
 * out an empty contentPanel through initComponents, then wraps the detail panel in a PE_TAB,
 * refreshes it and places its panel into contentPanel. K_NAME is set from the controller's text
 * for "leistungskatalog" on every construction and stays null before the first one.
 */
package sysadex.katalog;

import java.awt.BorderLayout;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

import sysadex.BesuController;

import tmtemplate.Controller;
import tmtemplate.einstellungen.miListe.PE_TAB;

public final class LeistungskatalogPanel extends JPanel {

	/**
	 * This field is public, static and mutable, so it is shared by all instances and the last
	 * constructed panel sets it.
	 */
	public static String K_NAME = null;
	private Controller controller;
	private boolean initialized = false;
	private JPanel contentPanel;

	public LeistungskatalogPanel(BesuController controller) {
		// initComponents must run first because contentPanel is created there; using contentPanel
		// earlier would throw a NullPointerException.
		initComponents();
		this.controller = controller;
		K_NAME = controller.s("leistungskatalog");
		LeistungskatalogDetailPanel detailPanel = new LeistungskatalogDetailPanel(this.controller);
		PE_TAB tab = new PE_TAB(this.controller, detailPanel, null);
		tab.refreshForm();
		// The GroupLayout from initComponents is replaced by a BorderLayout, so the tab panel
		// added next fills the whole content area.
		contentPanel.setLayout(new BorderLayout());
		contentPanel.removeAll();
		contentPanel.add(tab.getPanel());
		contentPanel.repaint();
		contentPanel.updateUI();
		contentPanel.paintAll(this.contentPanel.getGraphics());
		initialized = true;
	}

	private void initComponents() {
		contentPanel = new JPanel();
		GroupLayout contentLayout = new GroupLayout(contentPanel);
		contentPanel.setLayout(contentLayout);
		// The content area prefers 400 by 300 pixels and may grow up to Short.MAX_VALUE in each
		// direction.
		contentLayout.setHorizontalGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 400, Short.MAX_VALUE));
		contentLayout.setVerticalGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 300, Short.MAX_VALUE));
		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
	}
}
