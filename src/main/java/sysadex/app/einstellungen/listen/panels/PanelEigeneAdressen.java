/*
 * Describes the settings list for table 10007 to the list framework. The constructor fills a
 * PanelEinstellungListeConfig, which the framework reads through getConfig. The framework also
 * hands in its list panel, reports selections through showDataboxZeile and asks for an edit form
 * through getPanelEinstellung_Edit.
 */
package sysadex.app.einstellungen.listen.panels;

import java.util.List;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

/**
 * Liste der eigenen Adressen (Tabelle 10007)
 */
public final class PanelEigeneAdressen extends JPanel implements InterfacePanelEinstellungen_Detail {

    private Controller controller;
    private PanelEinstellungListe panelListe;
    private PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();
    private DataboxZeile zeile;

    public PanelEigeneAdressen(Controller controller) {
        this.controller = controller;
        config.setJtreeName(controller.s("eigene_adresse"));
        config.setJtreeIcon("16_16/kunden_16_16.png");
        config.setTabelleNummer(10007);
        config.setTabellenVariante(0);
        // The list shows without filters, refresh button or detail panel, and allows only one
        // selected row.
        config.setFilter1Hide(true);
        config.setFilter2Hide(true);
        config.setMultiSelect(false);
        config.setButtonRefreshHide(true);
        config.setPanelDetailHide(true);
        config.setFeldNoDel(5);
    }

    @Override
    public InterfacePanel_Edit getPanelEinstellung_Edit() {
        // A fresh form is built on each call, so no field values carry over between edits.
        return new PanelEigeneAdressenEdit(controller);
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public PanelEinstellungListeConfig getConfig() {
        return config;
    }

    @Override
    public void setPanelTabelle(PanelEinstellungListe panelListe) {
        this.panelListe = panelListe;
    }

    @Override
    public void showDataboxZeile(List zeilen) {
        // Keeps the first selected row, or null when the selection is empty.
        zeile = zeilen.isEmpty() ? null : (DataboxZeile) zeilen.get(0);
    }
}
