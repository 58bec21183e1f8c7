// Part of the stand-in for the unavailable tmtemplate framework: the persistent store of sort definitions.
package tmtemplate.data;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class TabellenSortierungen {
    private final File datei;
    private final Map<String, TabellenSortierung> map = new LinkedHashMap<>();

    /** Line: nr, variante, version, aufsteigend, then feld and typ of each sort key. */
    public TabellenSortierungen(File datei) {
        this.datei = datei;
        for (String[] t : Speicher.ladeZeilen(datei)) {
            TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[(t.length - 4) / 2];
            for (int i = 0; i < felder.length; i++) {
                felder[i] = new TabellenSortierungsFeld(Integer.parseInt(t[4 + 2 * i]), Integer.parseInt(t[5 + 2 * i]));
            }
            map.put(t[0] + ":" + t[1], new TabellenSortierung(Integer.parseInt(t[0]), Integer.parseInt(t[1]), t[2],
                    Boolean.parseBoolean(t[3]), felder));
        }
    }

    /** The stored sort definition, or null. */
    public synchronized TabellenSortierung getTabellenSortierungNachTabNr(int nr, int variante) {
        return map.get(nr + ":" + variante);
    }

    /** Stores or replaces the definition of (nr, variante) and saves the file; null is ignored. */
    public synchronized void set(TabellenSortierung s) {
        if (s == null) {
            return;
        }
        map.put(s.getNr() + ":" + s.getVariante(), s);
        StringBuilder sb = new StringBuilder();
        for (TabellenSortierung x : map.values()) {
            List<String> z = new ArrayList<>(List.of(String.valueOf(x.getNr()), String.valueOf(x.getVariante()),
                    String.valueOf(x.getVersion()), String.valueOf(x.isAufsteigend())));
            for (TabellenSortierungsFeld f : x.getFelder()) {
                z.add(String.valueOf(f.getFeld()));
                z.add(String.valueOf(f.getTyp()));
            }
            Speicher.zeile(sb, z);
        }
        Speicher.schreibe(datei, sb.toString());
    }
}
