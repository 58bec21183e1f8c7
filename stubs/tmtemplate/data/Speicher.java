// Part of the stand-in for the unavailable tmtemplate framework: plain-file helpers for the data folder.
package tmtemplate.data;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public final class Speicher {
    private Speicher() {
    }

    public static Properties ladeProperties(File f) {
        Properties p = new Properties();
        if (f.isFile()) {
            try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
                p.load(r);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return p;
    }

    public static void speichereProperties(File f, Properties p) {
        StringWriter w = new StringWriter();
        try {
            p.store(w, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        schreibe(f, w.toString());
    }

    /** Writes the whole file through a temporary file and a rename. */
    public static void schreibe(File f, String inhalt) {
        try {
            f.getParentFile().mkdirs();
            File tmp = new File(f.getPath() + ".tmp");
            Files.writeString(tmp.toPath(), inhalt, StandardCharsets.UTF_8);
            Files.move(tmp.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The lines of the file, split into unescaped tab-separated cells; empty if the file is missing. */
    public static List<String[]> ladeZeilen(File f) {
        List<String[]> res = new ArrayList<>();
        if (!f.isFile()) {
            return res;
        }
        try {
            for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
                if (line.isEmpty()) {
                    continue;
                }
                String[] teile = line.split("\t", -1);
                for (int i = 0; i < teile.length; i++) {
                    teile[i] = unescape(teile[i]);
                }
                res.add(teile);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return res;
    }

    /** One tab-separated line of escaped cells, with the line end. */
    public static void zeile(StringBuilder sb, List<String> zellen) {
        for (int i = 0; i < zellen.size(); i++) {
            if (i > 0) {
                sb.append('\t');
            }
            sb.append(escape(zellen.get(i)));
        }
        sb.append('\n');
    }

    static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\t", "\\t").replace("\n", "\\n").replace("\r", "\\r");
    }

    static String unescape(String s) {
        if (s.indexOf('\\') < 0) {
            return s;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                char n = s.charAt(++i);
                sb.append(n == 't' ? '\t' : n == 'n' ? '\n' : n == 'r' ? '\r' : n);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
