/*
 * Sets up a controller on a fresh home folder with the invoice tables, lookup tables and document
 * templates installed. It also gives helpers that drive Swing dialogs from tests: one reads and
 * closes the option pane that is showing, and one picks the first row in a pick dialog. start has
 * to run first, because the dialog helpers act on windows that the controller's GUI opens.
 */
package sysadex.bestellung;

import static sysadex.GuiTestHelper.find;
import static sysadex.GuiTestHelper.showing;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import sysadex.BesuController;
import sysadex.DocumentTypeTableUpgrade;
import sysadex.DokumentVorlageSetup;
import sysadex.InvoiceTableUpgrade;
import sysadex.OrderStatusTableUpgrade;
import sysadex.StatusTableUpgrade;
import sysadex.SteuersatzSetup;
import sysadex.BezeichnungSetup;
import tmtemplate.TmTemplate;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.tmUtils.TmString;
import tmtemplate.vorlagen.VorlagenFactoryGlobal;

/** Fresh data folder and the invoice tables and templates as SysaDex.main sets them up. */
public final class OrdersFixture {

    public static BesuController start(Path home) {
        // Set before parseArgs and before the controller is built, so anything they derive from
        // user.home lands in the test's temporary folder.
        System.setProperty("user.home", home.toString());
        TmTemplate.parseArgs(new String[0], "Acmesoft" + File.separator + "besu");
        BesuController c = new BesuController("tm04_besu", "V2.01.21");
        // The invoice table upgrade runs for versions 0, 1 and 2, one after another in rising
        // order.
        for (int v = 0; v < 3; v++) {
            InvoiceTableUpgrade.upgrade(c, 10000, v);
        }
        DocumentTypeTableUpgrade.upgrade(c, 10005, 0);
        StatusTableUpgrade.upgrade(c, 10006, 0);
        // Both combo tables get version "1.02" and the listed keys as their entries.
        Databox_Combobox.initTabelleCombo(c, 10014, 0, "1.02", Arrays.asList("deutschland", "oesterreich"));
        Databox_Combobox.initTabelleCombo(c, 10015, 0, "1.02", Arrays.asList("herr", "frau"));
        OrderStatusTableUpgrade.upgrade(c, 10021, 0);
        DokumentVorlageSetup.installDokumentVorlagen(c, 10022, 0);
        BezeichnungSetup.installBezeichnungen(c, 10032, 0);
        SteuersatzSetup.installSteuerwerte(c, 10033, 0);
        // Tax values are installed twice, first for version 0 and then for version 1 of the same
        // table.
        SteuersatzSetup.installSteuerwerte(c, 10033, 1);
        // A raw list of TmString name/content pairs, handed to initVorlagen in one call.
        List vorlagen = new ArrayList();
        vorlagen.add(new TmString("delivery", VorlagenFactoryGlobal.getVorlage_delivery_xhtml()));
        vorlagen.add(new TmString("delivery_screen", VorlagenFactoryGlobal.getVorlage_delivery_screen_css()));
        vorlagen.add(new TmString("delivery_file", VorlagenFactoryGlobal.getVorlage_delivery_file_css()));
        c.getData().getDataVorlagen().initVorlagen(c, vorlagen);
        return c;
    }

    /** Message of the option pane that is showing; closes it. */
    public static Object closeMessage() throws Exception {
        javax.swing.JDialog d = showing(javax.swing.JDialog.class);
        // Assumes the dialog's first content component is the JOptionPane, as
        // JOptionPane.createDialog lays it out; any other dialog gives a ClassCastException here.
        JOptionPane pane = (JOptionPane) d.getContentPane().getComponent(0);
        Object message = pane.getMessage();
        // The value is set on the event thread; a dialog made by JOptionPane.createDialog hides
        // itself when the pane's value changes, which lets the blocked caller go on.
        SwingUtilities.invokeAndWait(() -> pane.setValue(JOptionPane.OK_OPTION));
        return message;
    }

    /** In the pick dialog that is showing: number of listed rows; picks the first with "uebernehmen". */
    public static int pickFirst() throws Exception {
        DialogEinstellungenDict d = showing(DialogEinstellungenDict.class);
        // A one-element array carries the row count out of the lambda, since a lambda may only
        // capture effectively final locals.
        int[] rows = new int[1];
        SwingUtilities.invokeAndWait(() -> {
            JTable t = find(d.getContentPane(), JTable.class).get(0);
            rows[0] = t.getRowCount();
            // Row 0 is selected so that "uebernehmen" has something to take; on an empty table
            // setRowSelectionInterval throws IllegalArgumentException.
            t.setRowSelectionInterval(0, 0);
            for (JButton b : find(d.getContentPane(), JButton.class)) {
                // Every button with this text is clicked, not only the first one.
                if (b.getText().equals("uebernehmen")) {
                    b.doClick();
                }
            }
        });
        // The count was read before the pick, so it reflects what the dialog listed.
        return rows[0];
    }
}
