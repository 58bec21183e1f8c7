// Part of the stand-in for the unavailable tmtemplate framework: a persistent key/value settings file.
package tmtemplate.data;

import java.io.File;
import java.util.Properties;

public class Einstellungen {
    private final File datei;
    private final Properties werte;

    public Einstellungen(File datei) {
        this.datei = datei;
        this.werte = Speicher.ladeProperties(datei);
    }

    /** The value, or null if the key was never set. */
    public synchronized String getEinstellung(String key) {
        return werte.getProperty(key);
    }

    /** Stores the value and writes the file at once; null removes the key. */
    public synchronized void setEinstellung(String key, String value) {
        if (value == null) {
            werte.remove(key);
        } else {
            werte.setProperty(key, value);
        }
        Speicher.speichereProperties(datei, werte);
    }

    public synchronized void deleteEinstellungDto(String key) {
        setEinstellung(key, null);
    }
}
