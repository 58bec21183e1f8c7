// Part of the stand-in for the unavailable tmtemplate framework: editable combos backed by a lookup table (value in a field).
package tmtemplate.databox;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import javax.swing.JComboBox;
import tmtemplate.Controller;
import tmtemplate.Data;
import tmtemplate.TmTemplate;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;

public class Databox_Combobox {
    private Databox_Combobox() {
    }

    /** Columns, built-in entries (f0 "1", key in f1, text in f2), translation and sorting of a lookup table. */
    public static void initTabelleCombo(Controller c, int nr, int var, String version, List<String> defaults) {
        Data d = c.getData();
        TabellenColumns cols = d.getTabellenSpalten().getTabellenColumnNachTabNr(nr, var);
        if (cols == null || !cols.getVersion().equals(version)) {
            cols = new TabellenColumns(nr, var, version);
            cols.addColumn(2, "bezeichnung", 0, 200, 2, 0);
            d.getTabellenSpalten().set(cols);
        }
        if (defaults != null) {
            for (String key : defaults) {
                if (key != null && d.getTabelle(nr, var).suchen(1, key) == null) {
                    DataboxZeile z = c.newDto();
                    z.set(0, "1");
                    z.set(1, key);
                    z.set(2, c.s(key));
                    d.add(nr, z);
                }
            }
        }
        TmTemplate.translateDataboxTabelle(c, nr, var, 1, 2);
        if (d.getTabellenSortierungen().getTabellenSortierungNachTabNr(nr, var) == null) {
            d.getTabellenSortierungen().set(new TabellenSortierung(nr, var, version, true,
                    new TabellenSortierungsFeld[] {new TabellenSortierungsFeld(2, 0)}));
        }
    }

    /** "" followed by the distinct non-empty values of the field, in the variant's order. */
    public static void fillComboAusDatabox(Controller c, JComboBox combo, int nr, int var, int feld) {
        combo.removeAllItems();
        combo.addItem("");
        Set<String> werte = new LinkedHashSet<>();
        for (DataboxZeile z : c.getData().getTabelle(nr, var).getZeilen()) {
            if (!z.get(feld).isEmpty()) {
                werte.add(z.get(feld));
            }
        }
        for (String w : werte) {
            combo.addItem(w);
        }
    }

    /** Adds the combo's value to the lookup table if it is new. */
    public static void saveComboToDataboxLookup(Controller c, JComboBox combo, int nr, int var, int feld) {
        saveStringToDataboxLookup(c, TmUtils.getComboValue(combo), nr, var, feld);
    }

    public static void saveStringToDataboxLookup(Controller c, String wert, int nr, int var, int feld) {
        String v = wert == null ? "" : wert.trim();
        if (v.isEmpty() || c.getData().getTabelle(nr, var).suchen(feld, v) != null) {
            return;
        }
        DataboxZeile z = c.newDto();
        String ts = TmTimestamp.getCurTimeStamp();
        z.set(0, ts);
        z.set(2, ts);
        TabellenColumns cols = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(nr, var);
        if (cols != null && cols.getColumns().stream().anyMatch(k -> k.getFeld() == 4 && k.getTyp() == 5)) {
            z.set(4, "N");
        }
        z.set(feld, v);
        c.getData().add(nr, z);
    }
}
