// Part of the stand-in for the unavailable tmtemplate framework: collects input errors and shows them in one message.
package tmtemplate.gui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;

public class FehlerMeldungController {
    private final Controller c;
    private final List<String> leer = new ArrayList<>();
    private final List<String> inkorrekt = new ArrayList<>();

    public FehlerMeldungController(Controller c) {
        this.c = c;
    }

    /** An empty field is fine; other text must be a valid date. */
    public void checkGuiDatum(JTextField f) {
        String t = f.getText().trim();
        if (!t.isEmpty() && TmDatum.guiToDb_onheNull(c, t).isEmpty()) {
            addFehlerInkorrektesFeld(c.s("datum"));
        }
    }

    public void checkGuiBetrag(JTextField f, String feldname) {
        checkBetrag(f.getText(), feldname);
    }

    public void checkGuiBetrag(JComboBox f, String feldname) {
        Object o = f.isEditable() ? f.getEditor().getItem() : f.getSelectedItem();
        checkBetrag(o == null ? "" : o.toString(), feldname);
    }

    private void checkBetrag(String text, String feldname) {
        try {
            TmBetrag.getGuiToTmbetrag(c, text.trim());
        } catch (Exception e) {
            addFehlerInkorrektesFeld(feldname);
        }
    }

    public void addFehlerLeeresFeld(String feldname) {
        leer.add(feldname);
    }

    public void addFehlerInkorrektesFeld(String feldname) {
        inkorrekt.add(feldname);
    }

    public boolean istFehlerhaft() {
        return !leer.isEmpty() || !inkorrekt.isEmpty();
    }

    public void showFehlermeldung() {
        StringBuilder sb = new StringBuilder();
        if (!leer.isEmpty()) {
            sb.append(c.s("folgende_felder_duerfen_nicht_leer_sein")).append(":\n");
            for (String s : leer) {
                sb.append("  ").append(s).append('\n');
            }
        }
        if (!inkorrekt.isEmpty()) {
            sb.append(c.s("folgende_felder_sind_inkorrekt")).append(":\n");
            for (String s : inkorrekt) {
                sb.append("  ").append(s).append('\n');
            }
        }
        JOptionPane.showMessageDialog(c.getGui(), sb.toString(), c.s("fehler"), JOptionPane.ERROR_MESSAGE);
    }
}
