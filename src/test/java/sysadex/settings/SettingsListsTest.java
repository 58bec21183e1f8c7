/*
 * Drives the settings lists through their Swing components: creating, editing and deleting rows,
 * refusing rows without a name, keeping one default flag, choosing a status and switching leaves
 * in the root panel. Each test gets its own temporary home and controller. The helpers find
 * buttons or table rows by their text. Clicks that open a modal dialog must be queued with
 * `invokeLater`, because a modal dialog blocks the event thread until it closes. `dialogOf` then
 * fetches the dialog. Plain clicks use `invokeAndWait`, so the data can be checked right after.
 */
package sysadex.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static sysadex.GuiTestHelper.find;
import static sysadex.GuiTestHelper.showing;

import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sysadex.BankAccountTableUpgrade;
import sysadex.BesuController;
import sysadex.PaymentTypeTableUpgrade;
import sysadex.settings.detail.DokumentenvorlagenEditPanel;
import sysadex.settings.detail.ZahlungsmethodeListPanel;
import sysadex.settings.panels.BankdatenPanelEdit;
import sysadex.settings.panels.OrderStatusDetailPanel;
import sysadex.settings.panels.RechnungsbezeichnungPanelDetail;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;

public class SettingsListsTest {

    /**
     * JUnit gives each test a new folder, so no test sees rows stored by another.
     */
    @TempDir
    Path home;
    BesuController c;

    @BeforeEach
    void controller() {
        // Must be set before `parseArgs` and the controller, which work from this home directory.
        System.setProperty("user.home", home.toString());
        TmTemplate.parseArgs(new String[0], "Acmesoft" + File.separator + "besu");
        c = new BesuController("tm04_besu", "V2.01.21");
    }

    /**
     * Clicks the first button whose text equals `text` and waits until the click has run. Use it
     * only for buttons that open no modal dialog, or this call blocks. It throws `AssertionError`
     * if no button matches.
     */
    public static void click(Container root, String text) throws Exception {
        for (AbstractButton b : find(root, AbstractButton.class)) {
            if (b.getText().equals(text)) {
                SwingUtilities.invokeAndWait(b::doClick);
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** Runs action on the EDT, where it opens a modal dialog, and returns that dialog once it shows. */
    public static JDialog dialogOf(Runnable action) throws Exception {
        SwingUtilities.invokeLater(action);
        return showing(JDialog.class);
    }

    /**
     * Queues the click without waiting. Inside `dialogOf`'s action it runs on the event thread
     * after the action returns.
     */
    public static void clickLater(Container root, String text) {
        for (AbstractButton b : find(root, AbstractButton.class)) {
            if (b.getText().equals(text)) {
                SwingUtilities.invokeLater(b::doClick);
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /**
     * Scans rows top to bottom and cells left to right, comparing each cell's string form; the
     * first row with a matching cell gets selected.
     */
    static void select(JTable table, String text) throws Exception {
        for (int r = 0; r < table.getRowCount(); r++) {
            for (int k = 0; k < table.getColumnCount(); k++) {
                if (text.equals(String.valueOf(table.getValueAt(r, k)))) {
                    // Copied into an effectively final local so the lambda can use it.
                    int row = r;
                    SwingUtilities.invokeAndWait(() -> table.setRowSelectionInterval(row, row));
                    return;
                }
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    void paymentMethodIsCreatedEditedAndDeletedThroughItsList() throws Exception {
        PaymentTypeTableUpgrade.upgrade(c, 10009, 0); // brings the default "bar"
        // Keeps the default row so the test can later check that its field 4 changed.
        DataboxZeile bar = c.getData().getTabelle(10009, 0).suchen(6, "bar");
        PE_TAB list = new PE_TAB(c, new ZahlungsmethodeListPanel(c), null);
        JTable table = find(list, JTable.class).get(0);

        JDialog dlg = dialogOf(() -> clickLater(list, c.s("neu")));
        find(dlg, JTextField.class).get(0).setText("Überweisung");
        click(dlg, c.s("speichern"));
        DataboxZeile row = c.getData().getTabelle(10009, 0).suchen(5, "Überweisung");
        // The new method carries "J" in field 4 and "bar" now carries "N", so only the newest row
        // holds "J".
        assertEquals("J", row.get(4));
        assertEquals("N", c.getData().getTabelle(10009, 0).getObjById("" + bar.getId()).get(4));
        // Two rows on screen show the list refreshed after the save.
        assertEquals(2, table.getRowCount());

        select(table, "Überweisung");
        dlg = dialogOf(() -> clickLater(list, c.s("bearbeiten")));
        // The edit dialog opens filled from the selected row.
        assertEquals("Überweisung", find(dlg, JTextField.class).get(0).getText());
        find(dlg, JTextField.class).get(0).setText("Lastschrift");
        click(dlg, c.s("speichern"));
        assertEquals("Lastschrift", c.getData().getTabelle(10009, 0).getObjById("" + row.getId()).get(5));
        // Still two rows, so saving an edit changes the row with the same id and adds none.
        assertEquals(2, c.getData().getTabelle(10009, 0).getZeilen().size());

        select(table, "Lastschrift");
        dlg = dialogOf(() -> clickLater(list, c.s("loeschen")));
        // Deleting first asks for confirmation in a `JOptionPane` whose message names the row.
        JOptionPane pane = find(dlg, JOptionPane.class).get(0);
        assertTrue(pane.getMessage().toString().contains("Lastschrift"));
        // Setting the value closes the pane as if Yes were pressed.
        SwingUtilities.invokeAndWait(() -> pane.setValue(JOptionPane.YES_OPTION));
        // Polls up to 100 times at 20 ms, about 2 s, for the list to lose the row.
        for (int i = 0; i < 100 && table.getRowCount() > 1; i++) Thread.sleep(20);
        assertEquals(null, c.getData().getTabelle(10009, 0).getObjById("" + row.getId()));
        assertEquals(1, table.getRowCount());
    }

    @Test
    void statusInvoiceDescriptionAndPaymentMethodWithoutANameAreRefusedUntilOneIsTyped() throws Exception {
        for (InterfacePanelEinstellungen_Detail detail : List.of(new OrderStatusDetailPanel(c), new RechnungsbezeichnungPanelDetail(c),
                new ZahlungsmethodeListPanel(c))) {
            // The table number comes from each panel's config, so the checks below hit that
            // panel's own table.
            int nr = detail.getConfig().getTabelleNummer();
            PE_TAB list = new PE_TAB(c, detail, null);
            JDialog dlg = dialogOf(() -> clickLater(list, c.s("neu")));
            // Queued, because the error message opens a modal pane that would block a waiting
            // click.
            clickLater(dlg, c.s("speichern"));
            JOptionPane pane = null;
            // Polls up to 100 times, 50 ms apart, about 5 s, over all windows for a showing one
            // besides the edit dialog that holds a `JOptionPane`.
            for (int i = 0; i < 100 && pane == null; i++, Thread.sleep(50)) {
                for (Window w : Window.getWindows()) {
                    if (w != dlg && w.isShowing() && !find(w, JOptionPane.class).isEmpty()) pane = find(w, JOptionPane.class).get(0);
                }
            }
            assertNotNull(pane, "no error for " + nr);
            assertTrue(pane.getMessage().toString().contains(c.s("bezeichnung")));
            JOptionPane shown = pane;
            SwingUtilities.invokeAndWait(() -> shown.setValue(JOptionPane.OK_OPTION));
            // After the refusal nothing is stored for that table.
            assertTrue(c.getData().getTabelle(nr, 0).getZeilen().isEmpty());

            find(dlg, JTextField.class).get(0).setText("offen");
            // With a name typed, the same dialog saves exactly one row.
            click(dlg, c.s("speichern"));
            assertEquals(1, c.getData().getTabelle(nr, 0).getZeilen().size());
        }
    }

    @Test
    void newDefaultBankAccountClearsTheOldDefault() {
        BankAccountTableUpgrade.upgrade(c, 10010, 0);
        // Two objects filled from fresh edit panels; after the second one is added, only it keeps
        // "J" in field 4.
        DataboxZeile first = c.newDto();
        new BankdatenPanelEdit(c).setGuiToObj(first);
        c.getData().add(10010, first);
        DataboxZeile second = c.newDto();
        new BankdatenPanelEdit(c).setGuiToObj(second);
        c.getData().add(10010, second);

        assertEquals("N", c.getData().getTabelle(10010, 0).getObjById("" + first.getId()).get(4));
        assertEquals("J", c.getData().getTabelle(10010, 0).getObjById("" + second.getId()).get(4));
    }

    @Test
    void statusPickedInTheChooserLandsInTheTemplateCombo() throws Exception {
        for (String status : new String[] {"offen", "erledigt"}) {
            DataboxZeile z = c.newDto();
            // Field 2 holds the status name that the chooser lists.
            z.set(2, status);
            c.getData().add(10021, z);
        }
        DokumentenvorlagenEditPanel edit = new DokumentenvorlagenEditPanel(c);
        JComboBox<?> combo = find(edit, JComboBox.class).get(0);
        SwingUtilities.invokeAndWait(() -> combo.setSelectedItem("offen"));

        JDialog dlg = dialogOf(() -> clickLater(edit, c.s("auswaehlen...")));
        JTable table = find(dlg, JTable.class).get(0);
        // Finds the "erledigt" row by checking the first cell: row 0 if it holds "erledigt", else
        // row 1.
        int row = String.valueOf(table.getValueAt(0, 0)).equals("erledigt") ? 0 : 1;
        SwingUtilities.invokeAndWait(() -> table.setRowSelectionInterval(row, row));
        click(dlg, c.s("uebernehmen"));

        // The chooser's pick replaces the "offen" set in the combo before.
        assertEquals("erledigt", combo.getSelectedItem());
    }

    @Test
    void rootPanelShowsTheChosenLeafAndOffersEachInItsMenu() throws Exception {
        List<Integer> opened = new ArrayList<>();
        // The callback records each menu index opened, so the test can check which entry a click
        // reported.
        SettingsRootPanel root = new SettingsRootPanel(c, opened::add, null);
        JMenu menu = root.getMenu();
        assertEquals(14, menu.getItemCount());
        // Clicking menu item 3 must report index 3 and nothing else.
        SwingUtilities.invokeAndWait(() -> menu.getItem(3).doClick());
        assertEquals(List.of(3), opened);

        DataboxZeile bank = c.newDto();
        bank.set(5, "Hausbank");
        // The bank row is stored before the leaf is shown, so the row count below shows the list
        // reads the data when it is selected.
        c.getData().add(10010, bank);
        // The menu index whose text matches "bankdaten" is also used as the tree leaf index.
        int leaf = 0;
        while (!menu.getItem(leaf).getText().equals(c.s("bankdaten"))) leaf++;
        root.selectInJTree1(leaf);

        PE_TAB shown = null;
        // Only the selected leaf's list is visible; the loop keeps the last visible one found.
        for (PE_TAB t : find(root, PE_TAB.class)) {
            if (t.isVisible()) shown = t;
        }
        assertEquals(c.s("bankdaten"), shown.getConfig().getJtreeName());
        assertEquals(1, find(shown, JTable.class).get(0).getRowCount());
    }
}
