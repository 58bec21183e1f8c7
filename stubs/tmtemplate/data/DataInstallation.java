// Part of the stand-in for the unavailable tmtemplate framework: counts the program starts in the data folder.
package tmtemplate.data;

import java.io.File;
import java.util.Properties;

public class DataInstallation {
    private final Installation installation;

    /** Reads the start counter, adds this start and saves it. */
    public DataInstallation(File datei) {
        Properties p = Speicher.ladeProperties(datei);
        int starts = Integer.parseInt(p.getProperty("starts", "0")) + 1;
        p.setProperty("starts", String.valueOf(starts));
        Speicher.speichereProperties(datei, p);
        installation = new Installation(starts);
    }

    public Installation getInstallation() {
        return installation;
    }
}
