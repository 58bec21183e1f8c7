/*
 * Settings tab with a tree of settings lists on the left and a CardLayout holding each list's
 * panel on the right. The constructor registers the lists in a fixed order. That order gives the
 * tree rows, the card names 0, 1, 2 and so on, the icons and the menu entries, all kept in
 * parallel lists under one index. Selecting a tree row refreshes the matching list and shows its
 * card. A getMenu entry instead asks the opener to show the settings tab at that index.
 */
package sysadex.settings;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import sysadex.BesuController;
import sysadex.app.einstellungen.listen.panels.PanelEigeneAdressen;
import sysadex.settings.detail.DokumentenstatusPanel;
import sysadex.settings.detail.DokumentenvorlagenPanel;
import sysadex.settings.detail.FooterSettingsPanel;
import sysadex.settings.detail.ZahlungsmethodeListPanel;
import sysadex.settings.panels.BankdatenPanelDetail;
import sysadex.settings.panels.EinheitListPanel;
import sysadex.settings.panels.GeldkontenListPanel;
import sysadex.settings.panels.InvoiceTemplateDetailPanel;
import sysadex.settings.panels.OrderStatusDetailPanel;
import sysadex.settings.panels.RechnungsbezeichnungPanelDetail;
import sysadex.settings.panels.ServiceCategoryDetailPanel;
import sysadex.settings.panels.VatRateDetailPanel;

import tmtemplate.einstellungen.InterfaceOpenEinstellungenTab;
import tmtemplate.einstellungen.PanelLogos;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;

/**
 * Reiter "Einstellungen": Baum der Einstellungslisten, daneben die Liste des gewählten Eintrags
 */
public final class SettingsRootPanel extends JPanel {

	/**
	 * Static, and reassigned by every constructor call with the localized name of the tab.
	 */
	public static String K_NAME;

	private BesuController app;
	private InterfaceOpenEinstellungenTab opener;
	private List<String> names = new ArrayList<>();
	private List<ImageIcon> icons = new ArrayList<>();
	private List<PE_TAB> lists = new ArrayList<>();
	private JTree jTree1;
	private JPanel listPanel = new JPanel(new CardLayout());

	// plugins: Sprachliste aus SysaDex.main (meist null); eine Seite dafür gibt es nicht
	public SettingsRootPanel(BesuController app, InterfaceOpenEinstellungenTab opener, List plugins) {
		this.app = app;
		this.opener = opener;
		K_NAME = app.s("einstellungen");

		// The order here defines each list's index in the tree, the cards and the menu.
		addList(new PanelEigeneAdressen(app));
		addList(new PanelLogos(app));
		addList(new FooterSettingsPanel(app));
		addList(new BankdatenPanelDetail(app));
		addList(new GeldkontenListPanel(app));
		addList(new ZahlungsmethodeListPanel(app));
		addList(new RechnungsbezeichnungPanelDetail(app));
		addList(new OrderStatusDetailPanel(app));
		addList(new InvoiceTemplateDetailPanel(app));
		addList(new DokumentenvorlagenPanel(app));
		addList(new DokumentenstatusPanel(app));
		addList(new VatRateDetailPanel(app));
		addList(new EinheitListPanel(app));
		addList(new ServiceCategoryDetailPanel(app));

		DefaultMutableTreeNode root = new DefaultMutableTreeNode(K_NAME);
		for (String name : names) {
			root.add(new DefaultMutableTreeNode(name));
		}
		jTree1 = new JTree(root);
		jTree1.setRootVisible(false);
		jTree1.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		jTree1.setCellRenderer(new DefaultTreeCellRenderer() {
			@Override
			public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
					boolean leaf, int row, boolean hasFocus) {
				super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
				int i = root.getIndex((DefaultMutableTreeNode) value);
				// root.getIndex returns -1 for the hidden root, which keeps the default icon. A
				// list whose icon resource was not found also keeps the default icon.
				if (i >= 0 && icons.get(i) != null) setIcon(icons.get(i));
				return this;
			}
		});
		jTree1.addTreeSelectionListener(new TreeSelectionListener() {
			@Override
			public void valueChanged(TreeSelectionEvent e) {
				showList();
			}
		});

		setLayout(new BorderLayout());
		JScrollPane treeScroll = new JScrollPane(jTree1);
		// Keeps the split pane from shrinking the tree below its preferred width.
		treeScroll.setMinimumSize(treeScroll.getPreferredSize());
		add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, treeScroll, listPanel), BorderLayout.CENTER);
		// Selecting row 0 fires the selection listener, so the first list is refreshed and shown
		// at once.
		selectInJTree1(0);
	}

	private void addList(InterfacePanelEinstellungen_Detail detail) {
		addList(new PE_TAB(app, detail, null));
	}

	private void addList(PE_TAB list) {
		// The card name is the new list's index, taken before the list is appended to lists.
		listPanel.add(list.getPanel(), "" + lists.size());
		String icon = list.getConfig().getJtreeIcon();
		// A leading slash resolves the icon path from the classpath root, and a missing resource
		// gives a null icon.
		URL url = icon == null ? null : getClass().getResource("/" + icon);
		names.add(list.getConfig().getJtreeName());
		icons.add(url == null ? null : new ImageIcon(url));
		lists.add(list);
	}

	private void showList() {
		TreePath path = jTree1.getSelectionPath();
		if (path == null) return;
		// Position of the selected node among the root's children, which equals its index in
		// lists.
		int i = ((DefaultMutableTreeNode) path.getParentPath().getLastPathComponent())
				.getIndex((DefaultMutableTreeNode) path.getLastPathComponent());
		// Refreshes the form before its card is shown.
		lists.get(i).refreshForm();
		((CardLayout) listPanel.getLayout()).show(listPanel, "" + i);
	}

	/** Wählt den i-ten Eintrag im Baum und zeigt seine Liste */
	public void selectInJTree1(int i) {
		// Indexes outside the list count are ignored.
		if (i >= 0 && i < lists.size()) jTree1.setSelectionRow(i);
	}

	/** Menü "Einstellungen": ein Eintrag je Liste, geöffnet über den Einstellungen-Reiter */
	public JMenu getMenu() {
		JMenu menu = new JMenu(app.s("einstellungen"));
		for (int i = 0; i < names.size(); i++) {
			// Each item captures its own copy of the index for its listener.
			final int nr = i;
			JMenuItem item = new JMenuItem(names.get(i), icons.get(i));
			item.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					opener.showEinstellungenTab(nr);
				}
			});
			menu.add(item);
		}
		return menu;
	}
}
