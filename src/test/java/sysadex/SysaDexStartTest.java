/*
 * End-to-end start test. With user.home pointed at a temporary directory, it runs SysaDex.main,
 * completes the first-start wizard and checks the main window's tabs. A second start must open
 * without the wizard. The test then reads the stored data and moves the trial start back two
 * months. The expired run happens in a child JVM, where Expired confirms the message box the
 * program shows, and the test checks the exit code and the printed message.
 */
package sysadex;

import static org.junit.jupiter.api.Assertions.*;
import static sysadex.GuiTestHelper.find;
import static sysadex.GuiTestHelper.showing;

import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sysadex.besuch.BesuchFrame;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.wizard.DialogWizard;

class SysaDexStartTest {

    @TempDir
    Path home;

    static Thread startMain() {
        // main runs on its own thread so the test thread stays free to drive the GUI.
        Thread t = new Thread(() -> SysaDex.main(new String[0]));
        t.start();
        return t;
    }

    @Test
    void wizardOnFirstStartThenMainWindowAndTrialEndsAfterAMonth() throws Exception {
        System.setProperty("user.home", home.toString());
        Thread first = startMain();
        DialogWizard wizard = showing(DialogWizard.class); // the first start shows the wizard
        // Components are changed on the event dispatch thread. The first editable text field
        // receives the company name, and the button labelled fertig finishes the wizard.
        SwingUtilities.invokeAndWait(() -> {
            find(wizard, JTextField.class).stream().filter(JTextField::isEditable).findFirst().get().setText("Start GmbH");
            find(wizard, AbstractButton.class).stream().filter(b -> b.getText().equals("fertig")).findFirst().get().doClick();
        });
        // Waits at most 30 seconds and does not fail if main is still running.
        first.join(30000);
        BesuchFrame frame = showing(BesuchFrame.class); // Finish shows the main window
        List<String> titles = new ArrayList<>();
        JTabbedPane tabs = find(frame, JTabbedPane.class).get(0);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTitleAt(i));
        }
        assertEquals(List.of("besucherjournal", "besucher_plural", "rechnungen", "leistungskatalog", "mitarbeiter_plural",
                "statistik", "einstellungen"), titles);
        SwingUtilities.invokeAndWait(frame::dispose);

        Thread second = startMain();
        second.join(30000);
        BesuchFrame again = showing(BesuchFrame.class); // a later start opens the main window directly
        // The second start must not show the wizard again.
        assertTrue(List.of(Window.getWindows()).stream().noneMatch(w -> w instanceof DialogWizard && w.isShowing()));
        SwingUtilities.invokeAndWait(again::dispose);

        BesuController c = new BesuController("tm04_besu", "V2.01.21");
        List<DataboxZeile> own = c.getData().getTabelle(10007, 0).getZeilen();
        assertEquals(1, own.size());
        // Column 6 of the single own address holds the name entered in the wizard.
        assertEquals("Start GmbH", own.get(0).get(6));
        assertNotNull(c.getDBEinstellung("es_dt"), "the first start records the trial start");

        Calendar twoMonthsAgo = Calendar.getInstance();
        twoMonthsAgo.add(Calendar.MONTH, -2);
        // Moves the recorded trial start two months into the past, so the next start finds the
        // trial over.
        c.setDBEinstellung("es_dt", new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(twoMonthsAgo.getTime()));
        // The child JVM gets the same home directory and classpath, and its output goes to
        // child.out for the checks below.
        Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-Duser.home=" + home, "-cp", System.getProperty("java.class.path"), Expired.class.getName())
                .redirectErrorStream(true).redirectOutput(home.resolve("child.out").toFile()).start();
        boolean ended = p.waitFor(90, TimeUnit.SECONDS);
        if (!ended) {
            p.destroyForcibly();
        }
        assertTrue(ended, "the expired trial ends the program");
        String out = Files.readString(home.resolve("child.out"), StandardCharsets.UTF_8);
        // Exit code 0 shows the program ended the JVM itself, since Expired exits with 3 when main
        // simply returns.
        assertEquals(0, p.exitValue(), out);
        assertTrue(out.contains("MESSAGE demo_v:"), out);
    }

    /** Runs SysaDex.main in a child JVM; prints and confirms the message box that the trial check shows. */
    static class Expired {
        public static void main(String[] args) {
            // Polls every 100 ms for a showing JOptionPane, prints its message and confirms it on
            // the event thread, then stops after the first one. As a daemon it never keeps the JVM
            // alive.
            Thread watcher = new Thread(() -> {
                while (true) {
                    for (Window w : Window.getWindows()) {
                        for (JOptionPane pane : w.isShowing() ? find(w, JOptionPane.class) : List.<JOptionPane>of()) {
                            System.out.println("MESSAGE " + pane.getMessage());
                            SwingUtilities.invokeLater(() -> pane.setValue(JOptionPane.OK_OPTION));
                            return;
                        }
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            });
            watcher.setDaemon(true);
            watcher.start();
            SysaDex.main(args);
            // Reached only if main returns instead of ending the JVM; exit code 3 makes the test
            // fail.
            System.out.println("main returned without exit");
            System.exit(3);
        }
    }
}
