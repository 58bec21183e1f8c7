// Part of the stand-in for the unavailable tmtemplate framework: the program log (stderr and DATA_PFAD/<app>.log).
package tmtemplate.tmUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import tmtemplate.TmTemplate;

public class TmLog {
    private static String appName = "tmtemplate";

    private TmLog() {
    }

    public static void setAppName(String name) {
        appName = name;
    }

    /** The log file, or null before the data folder is known. */
    public static File getLogDatei() {
        return TmTemplate.DATA_PFAD == null ? null : new File(TmTemplate.DATA_PFAD, appName + ".log");
    }

    /** Appends a timestamped line; never throws. */
    public static void log(String s) {
        String line = TmTimestamp.getCurTimeStamp() + " " + s;
        System.err.println(line);
        File f = getLogDatei();
        if (f == null) {
            return;
        }
        try {
            Files.writeString(f.toPath(), line + System.lineSeparator(), StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (Exception e) {
            System.err.println("log file: " + e);
        }
    }
}
