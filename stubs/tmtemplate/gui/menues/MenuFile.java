// Part of the stand-in for the unavailable tmtemplate framework: the parts of the "Datei" menu (import, backup, exit).
package tmtemplate.gui.menues;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumn;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmLog;
import tmtemplate.tmUtils.TmTimestamp;

public final class MenuFile {

    private MenuFile() {
    }

    public static JMenu getMenuImport(Controller c) {
        return new JMenu(c.s("import"));
    }

    /** Adds an item "titel" that imports a CSV file (as TmExportTabelle writes it) into table tabNr. */
    public static void addTabelle(Controller c, JMenu m, int tabNr, int variante, String titel, IListener nachImport) {
        JMenuItem item = new JMenuItem(titel);
        item.addActionListener(e -> {
            JFileChooser fc = new JFileChooser();
            fc.setDialogTitle(c.s("import") + ": " + titel);
            fc.setFileFilter(new FileNameExtensionFilter("CSV", "csv", "txt"));
            if (fc.showOpenDialog(c.getGui()) != JFileChooser.APPROVE_OPTION) {
                return;
            }
            try {
                int anzahl = importCsv(c, fc.getSelectedFile(), tabNr, variante);
                if (anzahl < 0) {
                    c.showFehler(c.s("keine_passenden_spalten_gefunden"));
                    return;
                }
                JOptionPane.showMessageDialog(c.getGui(), c.s("importierte_datensaetze") + ": " + anzahl,
                        c.s("import"), JOptionPane.INFORMATION_MESSAGE);
                if (nachImport != null) {
                    nachImport.updateListener((Object) null);
                }
            } catch (IOException ex) {
                c.showFehler(ex);
            }
        });
        m.add(item);
    }

    /**
     * Reads the header line, maps each header cell to the column of TabellenColumns(tabNr, variante) whose
     * translated (or plain) name it equals, and adds one row per further line. Timestamp columns get the current
     * time. Returns the number of rows added, or -1 if no header cell names a column.
     */
    static int importCsv(Controller c, File datei, int tabNr, int variante) throws IOException {
        TabellenColumns spalten = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, variante);
        String text = new String(Files.readAllBytes(datei.toPath()), StandardCharsets.UTF_8);
        if (text.startsWith("\uFEFF")) {
            text = text.substring(1);
        }
        String ersteZeile = text.split("\n", 2)[0];
        char trenner = ersteZeile.indexOf(';') >= 0 ? ';' : ersteZeile.indexOf('\t') >= 0 ? '\t' : ',';
        List<List<String>> saetze = parseCsv(text, trenner);
        if (spalten == null || saetze.isEmpty()) {
            return -1;
        }
        List<TabellenColumn> zeitSpalten = new ArrayList<>();
        TabellenColumn[] zuordnung = new TabellenColumn[saetze.get(0).size()];
        boolean gefunden = false;
        for (TabellenColumn col : spalten.getColumns()) {
            if (col.getTyp() == 1 || col.getTyp() == 2) {
                zeitSpalten.add(col);
                continue;
            }
            for (int i = 0; i < zuordnung.length; i++) {
                String kopf = saetze.get(0).get(i).trim();
                if (zuordnung[i] == null && (kopf.equalsIgnoreCase(c.s(col.getName())) || kopf.equalsIgnoreCase(col.getName()))) {
                    zuordnung[i] = col;
                    gefunden = true;
                }
            }
        }
        if (!gefunden) {
            return -1;
        }
        int anzahl = 0;
        for (List<String> satz : saetze.subList(1, saetze.size())) {
            if (satz.size() == 1 && satz.get(0).trim().isEmpty()) {
                continue;
            }
            DataboxZeile zeile = c.newDto();
            String ts = TmTimestamp.getCurTimeStamp();
            for (TabellenColumn col : zeitSpalten) {
                zeile.set(col.getFeld(), ts);
            }
            for (int i = 0; i < zuordnung.length && i < satz.size(); i++) {
                if (zuordnung[i] != null) {
                    String wert = satz.get(i).trim();
                    if (zuordnung[i].getTyp() == 5 && !wert.isEmpty()) {
                        boolean ja = wert.equalsIgnoreCase("J") || wert.equalsIgnoreCase("true") || wert.equalsIgnoreCase(c.s("ja"));
                        wert = ja ? "J" : "N";
                    }
                    zeile.set(zuordnung[i].getFeld(), wert);
                }
            }
            c.getData().add(tabNr, zeile);
            anzahl++;
        }
        TmLog.log("Import " + datei + " -> table " + tabNr + ": " + anzahl + " rows");
        return anzahl;
    }

    /** Splits CSV text into records; fields may be quoted ("..." with "" for a quote, also across lines). */
    private static List<List<String>> parseCsv(String text, char trenner) {
        List<List<String>> saetze = new ArrayList<>();
        List<String> satz = new ArrayList<>();
        StringBuilder feld = new StringBuilder();
        boolean inQuotes = false;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (inQuotes) {
                if (ch == '"' && i + 1 < text.length() && text.charAt(i + 1) == '"') {
                    feld.append('"');
                    i++;
                } else if (ch == '"') {
                    inQuotes = false;
                } else {
                    feld.append(ch);
                }
            } else if (ch == '"') {
                inQuotes = true;
            } else if (ch == trenner) {
                satz.add(feld.toString());
                feld.setLength(0);
            } else if (ch == '\n') {
                satz.add(feld.toString());
                feld.setLength(0);
                saetze.add(satz);
                satz = new ArrayList<>();
            } else if (ch != '\r') {
                feld.append(ch);
            }
        }
        if (feld.length() > 0 || !satz.isEmpty()) {
            satz.add(feld.toString());
            saetze.add(satz);
        }
        return saetze;
    }

    /** "Datensicherung": writes the whole data folder into a zip file the user picks. */
    public static JMenuItem getMenuSicherung(Controller c) {
        JMenuItem item = new JMenuItem(c.s("datensicherung"));
        item.addActionListener(e -> {
            File quelle = new File(TmTemplate.DATA_PFAD);
            JFileChooser fc = new JFileChooser();
            fc.setDialogTitle(c.s("datensicherung"));
            fc.setFileFilter(new FileNameExtensionFilter("ZIP", "zip"));
            fc.setSelectedFile(new File(System.getProperty("user.home"),
                    quelle.getName() + "_" + new SimpleDateFormat("yyyy-MM-dd_HHmm").format(new Date()) + ".zip"));
            if (fc.showSaveDialog(c.getGui()) != JFileChooser.APPROVE_OPTION) {
                return;
            }
            File ziel = fc.getSelectedFile();
            if (!ziel.getName().toLowerCase().endsWith(".zip")) {
                ziel = new File(ziel.getPath() + ".zip");
            }
            if (ziel.exists() && JOptionPane.showConfirmDialog(c.getGui(), c.s("datei_ueberschreiben") + "\n" + ziel,
                    c.s("datensicherung"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
                return;
            }
            c.setCursorWait();
            try {
                zip(quelle.toPath(), ziel.toPath());
                c.setCursorDefault();
                JOptionPane.showMessageDialog(c.getGui(), c.s("datensicherung_erstellt") + ":\n" + ziel,
                        c.s("datensicherung"), JOptionPane.INFORMATION_MESSAGE);
            } catch (IOException ex) {
                c.setCursorDefault();
                c.showFehler(ex);
            }
        });
        return item;
    }

    /** Zips every file below quelle (entries named folder/relative/path); the target itself is skipped. */
    static void zip(Path quelle, Path ziel) throws IOException {
        Path tmp = Files.createTempFile("sicherung", ".zip");
        try (OutputStream out = Files.newOutputStream(tmp); ZipOutputStream zip = new ZipOutputStream(out);
             Stream<Path> dateien = Files.walk(quelle)) {
            for (Path p : (Iterable<Path>) dateien.filter(Files::isRegularFile)::iterator) {
                if (p.toAbsolutePath().equals(ziel.toAbsolutePath())) {
                    continue;
                }
                String name = quelle.getFileName() + "/" + quelle.relativize(p).toString().replace(File.separatorChar, '/');
                zip.putNextEntry(new ZipEntry(name));
                Files.copy(p, zip);
                zip.closeEntry();
            }
        }
        Files.move(tmp, ziel, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    public static JMenuItem getMenuBeenden(Controller c) {
        JMenuItem item = new JMenuItem(c.s("beenden"));
        item.addActionListener(e -> System.exit(0));
        return item;
    }
}
