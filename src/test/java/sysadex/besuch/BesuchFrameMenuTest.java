/*
 * Drives the visitor main window's first menu end to end: a CSV import of employees and a data
 * backup to a zip. Each test builds the window on a fresh temporary home through VisitorFixture,
 * clicks a menu item without waiting, hands a file to the file chooser that the click opens and
 * closes the message that follows. It then checks the employee table, or compares the zip's
 * entries with the regular files under the data folder.
 */
package sysadex.besuch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static sysadex.GuiTestHelper.find;

import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sysadex.BesuController;
import sysadex.bestellung.OrdersFixture;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;

class BesuchFrameMenuTest {

    @TempDir
    Path home;

    /** clicks the item, picks the file in the file chooser it opens, closes the message that follows */
    private static void clickAndChoose(JMenuItem item, File file) throws Exception {
        // invokeLater, not invokeAndWait: the click opens a modal file chooser, and a modal dialog
        // blocks the event-thread call until it closes, so waiting here would hang.
        SwingUtilities.invokeLater(item::doClick);
        JFileChooser fc = null;
        // Polls up to 200 times at 50 ms, about ten seconds, for a showing window that holds a
        // JFileChooser; if none shows, fc stays null.
        for (int i = 0; i < 200 && fc == null; i++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && !find(w, JFileChooser.class).isEmpty()) {
                    fc = find(w, JFileChooser.class).get(0);
                }
            }
        }
        // An effectively final copy, so the lambda below can capture it.
        JFileChooser found = fc;
        SwingUtilities.invokeAndWait(() -> {
            found.setSelectedFile(file);
            // Approving on the event thread lets the menu action go on with this file;
            // closeMessage then closes the message it shows.
            found.approveSelection();
        });
        OrdersFixture.closeMessage();
    }

    private static JMenuItem item(JMenu menu, String text) {
        for (int i = 0; i < menu.getItemCount(); i++) {
            // JMenu.getItem returns null for separators and for components that are not menu
            // items, so those entries are skipped.
            if (menu.getItem(i) != null && menu.getItem(i).getText().equals(text)) {
                return menu.getItem(i);
            }
        }
        throw new AssertionError("no menu item " + text);
    }

    @Test
    void csvImportOfTheFileMenuAddsEmployees() throws Exception {
        BesuchFrame frame = VisitorFixture.frame(home);
        BesuController c = VisitorFixture.controller(frame);
        File csv = home.resolve("mitarbeiter.csv").toFile();
        // A header line and two employees, separated by semicolons; the last column holds J or N.
        Files.write(csv.toPath(), "nummer;name1;name2;verfuegbar\n7;Berger;Anna;J\n8;Kurz;Otto;N\n"
                .getBytes(StandardCharsets.UTF_8));
        // Menu 0 of the bar is searched by the text that c.s gives for "import", so the lookup
        // follows the text resources; the item found is a submenu.
        JMenu importMenu = (JMenu) item(frame.getJMenuBar().getMenu(0), c.s("import"));
        clickAndChoose(item(importMenu, c.s("mitarbeiter_plural")), csv);
        Set<String> names = new TreeSet<>();
        for (DataboxZeile row : c.getData().getTabelle(1100, 0).getZeilen()) {
            // Joins columns 4, 6, 7 and 13 of each row, which the expected set matches to the
            // CSV's nummer, name1, name2 and verfuegbar. A TreeSet makes the row order irrelevant.
            names.add(row.get(4) + " " + row.get(6) + " " + row.get(7) + " " + row.get(13));
        }
        assertEquals(Set.of("7 Berger Anna J", "8 Kurz Otto N"), names);
    }

    @Test
    void backupZipHoldsTheDataFiles() throws Exception {
        BesuchFrame frame = VisitorFixture.frame(home);
        BesuController c = VisitorFixture.controller(frame);
        // One visitor makes sure the data folder holds a table 1120 file to back up.
        VisitorFixture.visitor(c, "Meier", "Hans");
        File zip = home.resolve("sicherung.zip").toFile();
        clickAndChoose(item(frame.getJMenuBar().getMenu(0), c.s("datensicherung")), zip);
        Path data = new File(TmTemplate.DATA_PFAD).toPath();
        Set<String> files = new TreeSet<>();
        try (Stream<Path> walk = Files.walk(data)) {
            // Paths are taken relative to the data folder and use '/', the separator that zip
            // entry names use.
            walk.filter(Files::isRegularFile).forEach(p -> files.add(data.relativize(p).toString().replace(File.separatorChar, '/')));
        }
        Set<String> entries = new TreeSet<>();
        try (ZipFile z = new ZipFile(zip)) {
            for (ZipEntry e : java.util.Collections.list(z.entries())) {
                // Drops everything up to the first '/', so "X/data/tab_1120.tsv" becomes
                // "data/tab_1120.tsv"; a name with no '/' is kept whole, since -1 + 1 is 0.
                entries.add(e.getName().substring(e.getName().indexOf('/') + 1));
            }
        }
        assertTrue(entries.contains("data/tab_1120.tsv"), entries.toString());
        // The zip must hold exactly the regular files of the data folder: none missing and none
        // extra.
        assertEquals(files, entries);
    }
}
