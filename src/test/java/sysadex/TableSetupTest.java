/*
 * Tests the start-up table setup against a fresh home directory under a temporary folder. The test
 * runs the setup, dumps rows and column/sort versions to text, and compares that dump after a
 * second setup run and after a restart that reads the same home. `start` must come before `setup`,
 * and `dump` only reads. A second test checks that the start logos and the window icon load as
 * images from the classpath.
 */
package sysadex;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;

class TableSetupTest {

    /** Lookup tables that the start-up fills. */
    static final int[] TABLES = {923, 924, 1114, 1133, 10005, 10006, 10009, 10012, 10014, 10015, 10016, 10017, 10021, 10022, 10033};

    static BesuController start(Path home) {
        // Points the home directory at the temporary folder, so each test starts from an empty
        // store and a second start in the same folder reads what the first one wrote.
        System.setProperty("user.home", home.toString());
        TmTemplate.parseArgs(new String[0], "Acmesoft" + File.separator + "besu");
        // Assigned after `parseArgs`, so whatever parsing left here is replaced by "de".
        TmTemplate.ARGS_LANG = "de";
        return new BesuController("tm04_besu", "V2.01.21");
    }

    /** The setup classes in the order SysaDex.main calls them (main's inline column blocks left out). */
    static void setup(BesuController c) {
        // Each call takes the controller, a table number and a variant index; the loops run every
        // variant that table has, for example variants 0, 1 and 100 for 1100 and 0 to 2 for 10000.
        for (int v : new int[] {0, 1, 100}) ContactTableSetup.setupTable(c, 1100, v);
        for (int v = 0; v < 2; v++) AppointmentTableSetup.setupTable(c, 1111, v);
        for (int v = 0; v < 2; v++) PatientTableSetup.setupTable(c, 1120, v);
        for (int v = 0; v < 2; v++) BillingTableSetup.setupTable(c, 1143, v);
        CompanyTableSetup.setupTable(c, 923, 0);
        TabellenInit.ensureBesuchTabellen(c, 924, 0);
        Databox_Combobox.initTabelleCombo(c, 1114, 0, "1.02", Arrays.asList("internet", "internetseite", "telefon"));
        Databox_Combobox.initTabelleCombo(c, 1133, 0, "1.02", Arrays.asList("arabisch", "deutsch", "englisch"));
        for (int v = 0; v < 3; v++) InvoiceTableUpgrade.upgrade(c, 10000, v);
        for (int v = 0; v < 2; v++) DocumentTypeTableUpgrade.upgrade(c, 10005, v);
        StatusTableUpgrade.upgrade(c, 10006, 0);
        for (int v = 0; v < 2; v++) {
            AddressTemplateTableUpgrade.upgrade(c, 10007, v);
            TemplateTableUpgrade.upgrade(c, 10008, v);
            PaymentTypeTableUpgrade.upgrade(c, 10009, v);
            BankAccountTableUpgrade.upgrade(c, 10010, v);
            ColumnLayoutTableUpgrade.upgrade(c, 10011, v);
            CashRegisterTableUpgrade.upgrade(c, 10012, v);
        }
        Databox_Combobox.initTabelleCombo(c, 10014, 0, "1.02", Arrays.asList("deutschland", "oesterreich", "schweiz"));
        Databox_Combobox.initTabelleCombo(c, 10015, 0, "1.02", Arrays.asList("herr", "frau"));
        for (int v = 0; v < 2; v++) DeliveryTableUpgrade.upgrade(c, 10016, v);
        for (int v = 0; v < 2; v++) DeliveryTextTableUpgrade.upgrade(c, 10017, v);
        OrderStatusTableUpgrade.upgrade(c, 10021, 0);
        for (int v = 0; v < 2; v++) DokumentVorlageSetup.installDokumentVorlagen(c, 10022, v);
        for (int v = 0; v < 2; v++) LeistungSetup.installLeistungen(c, 10030, v);
        for (int v = 0; v < 2; v++) KategorieSetup.installKategorien(c, 10031, v);
        BezeichnungSetup.installBezeichnungen(c, 10032, 0);
        for (int v = 0; v < 2; v++) SteuersatzSetup.installSteuerwerte(c, 10033, v);
    }

    /** Rows (id and fields) of the tables, column and sort versions of the set-up (table, variant) pairs. */
    static String dump(Controller c) {
        // The text is compared as a whole, so any change in row count, id, field value or version
        // makes two dumps differ.
        StringBuilder sb = new StringBuilder();
        for (int nr : TABLES)
            for (DataboxZeile z : c.getData().getTabelle(nr, 0).getZeilen()) {
                // One line per row as number, '#', id, then each field after '|', for example
                // "10015#42|herr" for a row with id 42 and one field.
                sb.append(nr).append('#').append(z.getId());
                for (int i = 0; i < z.size(); i++) sb.append('|').append(z.get(i));
                sb.append('\n');
            }
        for (int nr : new int[] {1100, 1111, 1120, 1143, 923, 924, 10000, 10007, 10011, 10022, 10030, 10033})
            for (int v : new int[] {0, 1}) {
                // One line per pair as "nr/v column sort", with "-" where no version is
                // registered, for example "10000/1 - -".
                sb.append(nr).append('/').append(v).append(' ')
                  .append(c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(nr, v) == null ? "-"
                          : c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(nr, v).getVersion()).append(' ')
                  .append(c.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(nr, v) == null ? "-"
                          : c.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(nr, v).getVersion()).append('\n');
            }
        return sb.toString();
    }

    @Test
    void setupFillsTablesOnceAndARestartSeesTheSameData(@TempDir Path home) {
        BesuController c = start(home);
        setup(c);
        String first = dump(c);
        for (int nr : TABLES) assertFalse(c.getData().getTabelle(nr, 0).getZeilen().isEmpty(), "table " + nr);
        // Table 10033 variant 1 must hold a row whose field 5 is "0,00" and one with "19,00" whose
        // field 4 is "J".
        assertNotNull(c.getData().getTabelle(10033, 1).suchen(5, "0,00"));
        assertEquals("J", c.getData().getTabelle(10033, 1).suchen(5, "19,00").get(4));
        assertEquals(3, c.getData().getTabelle(10022, 0).getZeilen().size());
        assertEquals(1, c.getData().getTabelle(10016, 0).getZeilen().size()); // one default row for both variants

        setup(c); // a second run adds nothing
        // Equal dumps show that the second run kept ids, field values and versions, besides adding
        // no rows.
        assertEquals(first, dump(c));

        c.setEinstellung("tab.res.anz", 7);
        // A fresh object's id, taken after setup, so the restart check below shows the id counter
        // is not reset.
        int lastId = c.newDto().getId();

        // Same home as before, so this controller loads the stored tables and settings rather than
        // starting empty.
        BesuController again = start(home);
        assertEquals(first, dump(again));
        assertEquals(7, again.getEinstellungInt("tab.res.anz"));
        // New ids after a restart must lie above every id handed out before it.
        assertTrue(again.newDto().getId() > lastId);
        setup(again);
        assertEquals(first, dump(again));
    }

    @Test
    void everyStartLogoAndTheWindowIconAreThere() throws Exception {
        // `ImageIO.read` throws on a null URL when a resource is missing and returns null for an
        // undecodable file; either case fails.
        for (String lang : Arrays.asList("en", "de", "ru", "fr", "es", "it"))
            assertNotNull(javax.imageio.ImageIO.read(SysaDex.class.getResource("/start/start_logo_" + lang + ".png")), lang);
        assertNotNull(javax.imageio.ImageIO.read(SysaDex.class.getResource("/Icon.png")));
    }
}
