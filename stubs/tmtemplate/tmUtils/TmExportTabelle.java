// Part of the stand-in for the unavailable tmtemplate framework: exports the rows shown in a table as CSV.
package tmtemplate.tmUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import tmtemplate.Controller;

public class TmExportTabelle {
    private TmExportTabelle() {
    }

    /** Asks for a file and writes the headers and visible rows (";"-separated, UTF-8). */
    public static void export(Controller c, JTable t, String titel) {
        JFileChooser fc = new JFileChooser();
        fc.setSelectedFile(new File(titel.replaceAll("[\\\\/:*?\"<>|]", "_") + ".csv"));
        if (fc.showSaveDialog(c.getGui()) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        try {
            Files.writeString(fc.getSelectedFile().toPath(), csv(t), StandardCharsets.UTF_8);
        } catch (Exception e) {
            c.showFehler(e);
        }
    }

    /** The table as CSV text: one header line, then one line per row in view order. */
    static String csv(JTable t) {
        StringBuilder sb = new StringBuilder();
        for (int col = 0; col < t.getColumnCount(); col++) {
            sb.append(col > 0 ? ";" : "").append(zelle(t.getColumnName(col)));
        }
        sb.append("\r\n");
        for (int row = 0; row < t.getRowCount(); row++) {
            for (int col = 0; col < t.getColumnCount(); col++) {
                sb.append(col > 0 ? ";" : "").append(zelle(t.getValueAt(row, col)));
            }
            sb.append("\r\n");
        }
        return sb.toString();
    }

    private static String zelle(Object o) {
        String s = o == null ? "" : o.toString();
        return s.matches("(?s).*[;\"\r\n].*") ? "\"" + s.replace("\"", "\"\"") + "\"" : s;
    }
}
