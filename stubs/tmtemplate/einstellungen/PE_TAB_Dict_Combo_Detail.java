// Part of the stand-in for the unavailable tmtemplate framework: list detail and edit panel of a lookup table (value in column 2).
package tmtemplate.einstellungen;

import java.awt.FlowLayout;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTimestamp;

public class PE_TAB_Dict_Combo_Detail extends JPanel implements InterfacePanelEinstellungen_Detail {
    private static final int WERT = 2;
    private final Controller c;
    private final PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();
    private final JLabel wert = new JLabel();

    /** zusatz is null or "" at every caller and not needed. */
    public PE_TAB_Dict_Combo_Detail(Controller c, String titel, int tabNr, int variante, String zusatz) {
        super(new FlowLayout(FlowLayout.LEFT));
        this.c = c;
        config.setJtreeName(titel);
        config.setTabelleNummer(tabNr);
        config.setTabellenVariante(variante);
        config.setFeldNoDel(WERT);
        config.setMultiSelect(false);
        add(new JLabel(c.s("bezeichnung") + ":"));
        add(wert);
    }

    @Override
    public InterfacePanel_Edit getPanelEinstellung_Edit() {
        return new Edit();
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
    public void setPanelTabelle(PanelEinstellungListe liste) {
    }

    @Override
    public void showDataboxZeile(List zeilen) {
        wert.setText(zeilen.isEmpty() ? "" : ((DataboxZeile) zeilen.get(0)).get(WERT));
    }

    /** One text field "bezeichnung" bound to column 2; column 0 holds the creation timestamp. */
    private final class Edit extends JPanel implements InterfacePanel_Edit {
        private final JTextField feld = new JTextField(25);
        private DataboxZeile zeile;

        Edit() {
            super(new FlowLayout(FlowLayout.LEFT));
            add(new JLabel(c.s("bezeichnung") + ":"));
            add(feld);
        }

        public String getPanelTitelEdit() { return config.getJtreeName(); }
        public String getPanelTitelNew() { return config.getJtreeName(); }

        public void setObjToGui(DataboxZeile z) {
            zeile = z;
            feld.setText(z == null ? "" : z.get(WERT));
        }

        public void setGuiToObj(DataboxZeile z) {
            if (z.get(0).isEmpty()) {
                z.set(0, TmTimestamp.getCurTimeStamp());
            }
            z.set(WERT, feld.getText().trim());
        }

        public boolean sindEingabenKorrekt() {
            FehlerMeldungController f = new FehlerMeldungController(c);
            if (feld.getText().trim().isEmpty()) {
                f.addFehlerLeeresFeld(c.s("bezeichnung"));
            }
            if (f.istFehlerhaft()) {
                f.showFehlermeldung();
                return false;
            }
            return true;
        }

        public JPanel getPanel() { return this; }
        public boolean tabEscFragen() { return true; }
        public String tabFrageTitle() { return ""; }
        public String tabFrageMess() { return ""; }
        public boolean tabEscClickSave() { return true; }
        public void tabEscClickCancel() { }
        public void tabClose(int tabIndex) { }
        public boolean isFormInitialisiert() { return true; }
        public void feldeGeaendert(int nr) { }

        public void setEnterKeyListener(IListener l) {
            TmListeners.initEnterListener(l, feld);
        }

        public DataboxZeile getObj() { return zeile; }
    }
}
