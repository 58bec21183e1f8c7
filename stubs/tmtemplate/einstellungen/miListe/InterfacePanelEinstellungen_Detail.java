// Part of the stand-in for the unavailable tmtemplate framework: the detail side of a list (config, edit panel, detail view).
package tmtemplate.einstellungen.miListe;

import java.util.List;

import javax.swing.JPanel;

public interface InterfacePanelEinstellungen_Detail {
    /** A new edit panel for each New/Edit. */
    InterfacePanel_Edit getPanelEinstellung_Edit();

    JPanel getPanel();

    /** Always the same config instance. */
    PanelEinstellungListeConfig getConfig();

    void setPanelTabelle(PanelEinstellungListe liste);

    /** The selected rows (DataboxZeile), an empty list when nothing is selected. */
    void showDataboxZeile(List zeilen);
}
