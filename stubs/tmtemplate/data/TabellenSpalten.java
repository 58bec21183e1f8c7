// Part of the stand-in for the unavailable tmtemplate framework: the persistent store of column definitions.
package tmtemplate.data;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import tmtemplate.databox.tabelle.TabellenColumn;
import tmtemplate.databox.tabelle.TabellenColumns;

public class TabellenSpalten {
    private final File datei;
    private final Map<String, TabellenColumns> map = new LinkedHashMap<>();

    /** Line: nr, variante, version, then 7 cells per column (feld, name, position, breite, ausrichtung, typ, intern). */
    public TabellenSpalten(File datei) {
        this.datei = datei;
        for (String[] t : Speicher.ladeZeilen(datei)) {
            TabellenColumns c = new TabellenColumns(Integer.parseInt(t[0]), Integer.parseInt(t[1]), t[2]);
            for (int i = 3; i + 6 < t.length; i += 7) {
                c.addColumn(Integer.parseInt(t[i]), t[i + 1], Integer.parseInt(t[i + 2]), Integer.parseInt(t[i + 3]),
                        Integer.parseInt(t[i + 4]), Integer.parseInt(t[i + 5]), Boolean.parseBoolean(t[i + 6]));
            }
            map.put(t[0] + ":" + t[1], c);
        }
    }

    /** The stored definition, or null. */
    public synchronized TabellenColumns getTabellenColumnNachTabNr(int nr, int variante) {
        return map.get(nr + ":" + variante);
    }

    /** Stores or replaces the definition of (nr, variante) and saves the file; null is ignored. */
    public synchronized void set(TabellenColumns c) {
        if (c == null) {
            return;
        }
        map.put(c.getNr() + ":" + c.getVariante(), c);
        StringBuilder sb = new StringBuilder();
        for (TabellenColumns x : map.values()) {
            List<String> z = new ArrayList<>(List.of(String.valueOf(x.getNr()), String.valueOf(x.getVariante()),
                    String.valueOf(x.getVersion())));
            for (TabellenColumn s : x.getColumns()) {
                z.addAll(List.of(String.valueOf(s.getFeld()), String.valueOf(s.getName()), String.valueOf(s.getPosition()),
                        String.valueOf(s.getBreite()), String.valueOf(s.getAusrichtung()), String.valueOf(s.getTyp()),
                        String.valueOf(s.isIntern())));
            }
            Speicher.zeile(sb, z);
        }
        Speicher.schreibe(datei, sb.toString());
    }
}
