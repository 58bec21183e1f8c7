package sysadex.print.ui;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sysadex.settings.detail.DokumentenvorlagenPanel;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

/**
 * Ein ActionListener, interessiert sich für den Druck auf den Einstellungsknopf.
 * Diesen Knopf gibt es auf dem Template-Auswahl-Dialog. Er oeffnet einen
 * Einstellungsdialog fuer die Dokumentschablonen; nach einer Aenderung wird die
 * Tabelle des Auswahl-Dialogs aktualisiert.
 */
final class SettingsButtonListener implements ActionListener {
	private TemplateChooserDialog owner;

	SettingsButtonListener(final TemplateChooserDialog frame) {
		super();
		this.owner = frame;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		// das Swing-Panel, welches in diesem Dialog den 'Einstellungsaspekt'
		// anbietet. Hier sind es die Dokumentschablonen.
		DokumentenvorlagenPanel panelEinstellung;

		// A new settings panel is built on every click, so the settings below are applied to that
		// panel's own fresh config each time.
		panelEinstellung = new DokumentenvorlagenPanel(owner.controller);

		// Die Config-Daten fuer das Panel holen und mit eigenen Daten
		// ueberschreiben.
		PanelEinstellungListeConfig cfg = panelEinstellung.getConfig();

		// Im Tab-Panel soll kein eingener Detaildialog sein.
		cfg.setPanelDetailHide(true);
		cfg.setTabellenVariante(1);
		// Groesse des Dialogs:
		cfg.setDialogSize(new Dimension(600, 600));

		// Tabs anlegen:
		PE_TAB panelTabs = new PE_TAB(owner.controller, panelEinstellung,
				null);
		// Dialog anlegen:
		DialogEinstellungenDict dia = new DialogEinstellungenDict(
				owner.controller, panelTabs, new TableUpdateListener(owner));

		// The TableUpdateListener reloads the chooser table after a change and selects the changed
		// row.
		dia.setVisible(true);
	}
}
