/*
 * Builds the main window: a scrollable tab pane with seven panels created here, then a menu bar,
 * then any plugins. The frame registers itself with the controller through setGui before the
 * panels exist. This is how NeuerBesuchDialog and its listeners reach it by casting app.getGui().
 * The menu listeners in this package get the frame and switch tabs through its package-private
 * fields. The public methods do the same switching for callers outside the package.
 */
package sysadex.besuch;

import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;

import sysadex.BesuController;
import sysadex.actions.VisitorJournalPanel;
import sysadex.bestellung.BestellungTabPanel;
import sysadex.chart.StatisticsPanel;
import sysadex.besuch.daten.TabPanel;
import sysadex.billing.edit.ListTabPanel;
import sysadex.katalog.LeistungskatalogPanel;
import sysadex.mitarbeiter.MitarbeiterPanel;
import sysadex.settings.SettingsRootPanel;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.TmMainFrame;
import tmtemplate.gui.menues.MenuFile;
import tmtemplate.gui.menues.MenuProgram;

public final class BesuchFrame extends JFrame {
	/**
	 * Controller shared with every listener; they read it as app.app.
	 */
	BesuController app;
	/**
	 * heuteTab, besuchTab, besucherListe and tabs are package-private because listeners and
	 * EinstellungenTabOpener select them directly.
	 */
	VisitorJournalPanel heuteTab;
	ListTabPanel besuchTab;
	private MitarbeiterPanel zeitraumTab;
	private BestellungTabPanel terminTab;
	private LeistungskatalogPanel tab5;
	private TabPanel tab6;
	private StatisticsPanel tab7;
	SettingsRootPanel besucherListe;
	private JScrollPane scrollPane;
	JTabbedPane tabs;

	/**
	 * plugins goes only to SettingsRootPanel; loadPlugins at the end gets the tab pane instead.
	 */
	public BesuchFrame(BesuController app, List plugins) {
		// Taskleiten-Icon
		TmMainFrame.setIcon(Toolkit.getDefaultToolkit().getImage(
				getClass().getResource("/Icon.png")), this);
		
		scrollPane = new JScrollPane();
		tabs = new JTabbedPane();
		
		// Closing this window ends the whole program, not just the frame.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setTitle("xxx");
		
		scrollPane.setViewportView(tabs);
		
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// A preferred size of 842 by 460, with Short.MAX_VALUE as maximum, lets the scroll pane
		// grow with the window in both directions.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 842, Short.MAX_VALUE)
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(scrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 460, Short.MAX_VALUE)
		);
		// pack runs before any tab is added, so the first window size comes from the preferred
		// sizes above and not from the panels.
		pack();
		
		this.app = app;
		// Registered before the panels are built, so getGui() already returns this frame while
		// they are constructed.
		this.app.setGui(this);
		TmMainFrame.initStandard(this.app);
		
		
		heuteTab = new VisitorJournalPanel(this.app);
		tabs.add(VisitorJournalPanel.title, heuteTab);
		besuchTab = new ListTabPanel(this.app);
		tabs.add(ListTabPanel.K_NAME, besuchTab);
		terminTab = new BestellungTabPanel(this.app);
		tabs.add(BestellungTabPanel.K_NAME, terminTab);
		tab5 = new LeistungskatalogPanel(this.app);
		tabs.add(LeistungskatalogPanel.K_NAME, tab5);
		zeitraumTab = new MitarbeiterPanel(this.app);
		tabs.add(MitarbeiterPanel.K_NAME, zeitraumTab);
		// wird erzeugt, aber nicht als Tab angezeigt
		tab6 = new TabPanel(this.app);
		tab7 = new StatisticsPanel(this.app);
		tabs.add(StatisticsPanel.K_NAME, tab7);
		// The opener lets the settings panel switch to its own tab and select a user in its tree.
		besucherListe = new SettingsRootPanel(this.app, new EinstellungenTabOpener(this), plugins);
		tabs.add(SettingsRootPanel.K_NAME, besucherListe);
		
		// Eine Mneuleiste einrichten
		JMenuBar mainMenu = new JMenuBar();
		setJMenuBar(mainMenu);
		JMenu menu = new JMenu();
		
		
		// Datei-Menü
		menu.setText(app.s("datei"));
		JMenu menutab = MenuFile.getMenuImport(app);
		// Adds a staff entry to the import submenu.
		MenuFile.addTabelle(app, menutab, 1100, 100, app.s("mitarbeiter_plural"), null);
		
		menu.add(menutab);
		menu.add(MenuFile.getMenuSicherung(app));
		// On macOS no exit item goes into the file menu.
		if (!BesuController.isMacOs())
			menu.add(MenuFile.getMenuBeenden(app));
		mainMenu.add(menu);
		// Anlegen-Menü
		menu = new JMenu();
		menu.setText(app.s("anlegen"));
		// F1 opens an empty row in besuchTab. Under Neuer Besuch, F2 opens the new-visitor editor
		// and F3 opens the visitor picker. F4 shows today's journal.
		menu.add(TmMainFrame.createQuickMenuItem(app, app.s("neuer_besucher"),
				"/16_16/registrieren_16_16.png",
				KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), new NeuerBesucherListener(this)));
		JMenu subMenu = new JMenu();
		subMenu.setText(app.s("neuer_besuch"));
		menu.add(subMenu);
		
		subMenu.add(TmMainFrame.createQuickMenuItem(app, app.s("neuer_besucher"),
				"/16_16/registrieren_16_16.png",
				KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0), new BesucherEinstellungenListener(this)));
		subMenu.add(TmMainFrame.createQuickMenuItem(app, app.s("besucher_auswaehlen"),
				"/16_16/user_group16.png",
				KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0), new BesuchAuswaehlenListener(this)));
		
		menu.add(new JPopupMenu.Separator());
		menu.add(TmMainFrame.createQuickMenuItem(app, app.s("besuche_heute"),
				"/16_16/zoom16.png",
				KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0), new BesucheHeuteListener(this)));
		mainMenu.add(menu);
		//Einstellungsmenü
		mainMenu.add(besucherListe.getMenu());
		//Allgemeines-Menü
		mainMenu.add(MenuProgram.getMenu(app, tabs));
				
		// Plugins load last, so the tab pane already holds every built-in tab.
		this.app.loadPlugins(tabs);
		
	}
	
	/**
	 * Only selects in the settings tree and does not switch tabs. EinstellungenTabOpener selects
	 * the tab first.
	 */
	public final void selectBesuchInTree(int userId) {
		besucherListe.selectInJTree1(userId);
	}
	
	/**
	 * The tab is selected before openTab, and the wait cursor covers both steps.
	 */
	public final void openBesuchTab(DataboxZeile dto) {
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		tabs.setSelectedComponent(besuchTab);
		besuchTab.openTab(dto);
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	
	public final void showTerminTab() {
		tabs.setSelectedComponent(terminTab);
	}
	
	/**
	 * Unlike BesucheHeuteListener, this shows the journal without calling refresh.
	 */
	public final void showHeuteTab() {
		tabs.setSelectedComponent(heuteTab);
		heuteTab.showJournal();
	}

	public final BestellungTabPanel getTerminTab() {
		return terminTab;
	}
	
	/**
	 * Redraws the journal view without changing the selected tab. BesuchUpdateListener calls it
	 * after storing a visit.
	 */
	public final void refreshHeute() {
		heuteTab.getJournalPanel().showView();
	}
}
