// Part of the stand-in for the unavailable tmtemplate framework: the data store (tables, ids, settings, definitions).
package tmtemplate;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import tmtemplate.data.DataInstallation;
import tmtemplate.data.DataVorlagen;
import tmtemplate.data.Einstellungen;
import tmtemplate.data.Speicher;
import tmtemplate.data.TabellenSortierungen;
import tmtemplate.data.TabellenSpalten;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmLog;

public class Data {
    private final File verz;
    private final File idDatei;
    private final Map<Integer, List<DataboxZeile>> tabellen = new HashMap<>();
    private final TabellenSpalten spalten;
    private final TabellenSortierungen sortierungen;
    private final Einstellungen einstellungen;
    private final DataVorlagen vorlagen = new DataVorlagen();
    private final DataInstallation installation;
    private int naechsteId;

    /** Opens (or creates) the store in the folder pfad and counts this start. */
    Data(String pfad) {
        verz = new File(pfad, "data");
        verz.mkdirs();
        idDatei = new File(verz, "ids.properties");
        naechsteId = Math.max(1, Integer.parseInt(Speicher.ladeProperties(idDatei).getProperty("next", "1")));
        spalten = new TabellenSpalten(new File(verz, "spalten.tsv"));
        sortierungen = new TabellenSortierungen(new File(verz, "sortierungen.tsv"));
        einstellungen = new Einstellungen(new File(pfad, "einstellungen.properties"));
        installation = new DataInstallation(new File(pfad, "installation.properties"));
    }

    /** Copies the classpath resource resDir+file into the data folder; a missing resource is only logged. */
    public static void kopieDatei_nach_DataVerz(Class<?> c, String resDir, String file) {
        try (InputStream in = c.getResourceAsStream(resDir + file)) {
            if (in == null) {
                TmLog.log("resource missing, not copied: " + resDir + file);
                return;
            }
            Files.copy(in, new File(TmTemplate.DATA_PFAD, file).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            TmLog.log("copy failed: " + resDir + file + ": " + e);
        }
    }

    /** A fresh id from the one persistent counter shared by all tables. */
    synchronized int neueId() {
        int id = naechsteId++;
        Properties p = new Properties();
        p.setProperty("next", String.valueOf(naechsteId));
        Speicher.speichereProperties(idDatei, p);
        return id;
    }

    /** A view of table nr; the variant only selects the sort order. Never null. */
    public DataboxTabelle getTabelle(int nr, int variante) {
        return new DataboxTabelle(zeilen(nr), sortierungen, nr, variante);
    }

    public TabellenSpalten getTabellenSpalten() {
        return spalten;
    }

    public TabellenSortierungen getTabellenSortierungen() {
        return sortierungen;
    }

    public Einstellungen getEinstellungen() {
        return einstellungen;
    }

    public DataVorlagen getDataVorlagen() {
        return vorlagen;
    }

    public DataInstallation getInstallation() {
        return installation;
    }

    /** Appends the row, keeping its id (a new one only if it has none). */
    public synchronized void add(int nr, DataboxZeile z) {
        if (z.getId() == 0) {
            z.setId(neueId());
        }
        zeilen(nr).add(z);
        speichere(nr);
    }

    /** Replaces the row with the same id, or appends it. */
    public synchronized void updateTabelle(int nr, DataboxZeile z) {
        List<DataboxZeile> liste = zeilen(nr);
        int i = index(liste, z.getId());
        if (i < 0) {
            liste.add(z);
        } else {
            liste.set(i, z);
        }
        speichere(nr);
    }

    public synchronized void remove(int nr, DataboxZeile z) {
        List<DataboxZeile> liste = zeilen(nr);
        int i = index(liste, z.getId());
        if (i >= 0) {
            liste.remove(i);
            speichere(nr);
        }
    }

    private static int index(List<DataboxZeile> liste, int id) {
        for (int i = 0; i < liste.size(); i++) {
            if (liste.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    private File datei(int nr) {
        return new File(verz, "tab_" + nr + ".tsv");
    }

    /** The live row list of table nr, loaded from its file on first use. */
    private synchronized List<DataboxZeile> zeilen(int nr) {
        return tabellen.computeIfAbsent(nr, k -> {
            List<DataboxZeile> liste = new ArrayList<>();
            for (String[] t : Speicher.ladeZeilen(datei(k))) {
                DataboxZeile z = new DataboxZeile(Integer.parseInt(t[0]));
                for (int i = 1; i < t.length; i++) {
                    z.set(i - 1, t[i]);
                }
                liste.add(z);
            }
            return liste;
        });
    }

    private void speichere(int nr) {
        StringBuilder sb = new StringBuilder();
        for (DataboxZeile z : zeilen(nr)) {
            List<String> zellen = new ArrayList<>(Arrays.asList(String.valueOf(z.getId())));
            for (int i = 0; i < z.size(); i++) {
                zellen.add(z.get(i));
            }
            Speicher.zeile(sb, zellen);
        }
        Speicher.schreibe(datei(nr), sb.toString());
    }
}
