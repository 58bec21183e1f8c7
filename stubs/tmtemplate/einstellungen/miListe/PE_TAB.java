// Part of the stand-in for the unavailable tmtemplate framework: the complete list view of a table (list plus detail panel).
package tmtemplate.einstellungen.miListe;

import java.awt.BorderLayout;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;

public class PE_TAB extends JPanel {
    private final InterfacePanelEinstellungen_Detail detail;
    private final PanelEinstellungListe liste;

    public PE_TAB(Controller c, InterfacePanelEinstellungen_Detail detail, PanelEinstellungListe_Filter_BenDef filter) {
        this(c, detail, filter, detail.getConfig().getReiterListener());
    }

    /** With reiter, New and Edit open tabs through it instead of the edit dialog. */
    public PE_TAB(Controller c, InterfacePanelEinstellungen_Detail detail, PanelEinstellungListe_Filter_BenDef filter,
            InterfaceOpenReiter reiter) {
        super(new BorderLayout());
        this.detail = detail;
        liste = new PanelEinstellungListe(c, detail, filter, reiter);
        detail.setPanelTabelle(liste);
        if (detail.getConfig().isPanelDetailHide()) {
            add(liste, BorderLayout.CENTER);
        } else {
            JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, liste, new JScrollPane(detail.getPanel()));
            split.setResizeWeight(0.6);
            add(split, BorderLayout.CENTER);
        }
        detail.showDataboxZeile(liste.getSelectedZeilen());
    }

    public void refreshForm() {
        liste.refresh(null);
    }

    public JPanel getPanel() {
        return this;
    }

    /** Re-reads the rows; selects z if given, else keeps the selection. */
    public void refreshTabelle(DataboxZeile z) {
        liste.refresh(z);
    }

    public PanelEinstellungListeConfig getConfig() {
        return detail.getConfig();
    }

    public List<DataboxZeile> getSelectedZeilen() {
        return liste.getSelectedZeilen();
    }

    /** Pick mode (DialogEinstellungenDict): double-click and Enter hand the row to auswahl. */
    void setAuswahl(Consumer<DataboxZeile> auswahl) {
        liste.setAuswahl(auswahl);
    }
}
