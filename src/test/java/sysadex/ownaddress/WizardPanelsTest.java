/*
 * Runs the first-start wizard pages without a dialog, types a VAT rate, saves each page and checks
 * the own address, footer and tax rows and which rows are flagged as defaults. A second run saves
 * only the address and footer pages, and checks that they get the name "standard (2)", become the
 * only defaults and add a second address row.
 */
package sysadex.ownaddress;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sysadex.BesuController;
import sysadex.SteuersatzSetup;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.wizard.InterfaceWizardPanel;

class WizardPanelsTest {

    /**
     * Column 5 of every row whose column 4 is "J", in version 0 of table nr.
     */
    static List<String> defaults(BesuController c, int nr) {
        return c.getData().getTabelle(nr, 0).getZeilen().stream().filter(z -> z.get(4).equals("J"))
                .map(z -> z.get(5)).collect(Collectors.toList());
    }

    @Test
    void wizardSavesOwnAddressFooterAndVatRate(@TempDir Path home) throws Exception {
        System.setProperty("user.home", home.toString());
        TmTemplate.parseArgs(new String[0], "Acmesoft" + File.separator + "besu");
        TmTemplate.ARGS_LANG = "de";
        BesuController c = new BesuController("tm04_besu", "V2.01.21");
        SteuersatzSetup.installSteuerwerte(c, 10033, 0);
        SteuersatzSetup.installSteuerwerte(c, 10033, 1);

        // With true there are three pages, and the VAT page is the one at index 2.
        List pages = c.getWizardPanels(true); // as DialogWizard(controller, true) on the first start
        assertEquals(3, pages.size());
        // rateField is private, so it is reached through reflection with setAccessible.
        Field rate = VatRatePanel.class.getDeclaredField("rateField");
        rate.setAccessible(true);
        ((JTextField) rate.get(pages.get(2))).setText("7");
        // Pages are saved in list order, as the wizard's finish button would save them.
        for (Object page : pages) ((InterfaceWizardPanel) page).save(); // the wizard's "Fertig"

        DataboxZeile address = c.getData().getTabelle(10007, 0).getZeilen().get(0);
        assertEquals(List.of("standard"), defaults(c, 10007));
        assertEquals("ihr_firmenname/name", address.get(6));
        assertEquals("ihr_firmenname/name - ihre_strasse/hausnummer - ihre_plz/ort", address.get(16));
        DataboxZeile footer = c.getData().getTabelle(10011, 0).getZeilen().get(0);
        assertEquals(List.of("standard"), defaults(c, 10011));
        assertEquals("4", footer.get(6));
        assertTrue(footer.get(7).startsWith("firma:"));
        // The typed "7" is stored as "7,00" in version 1 of table 10033 and flagged "J"; the
        // installed rates 0,00 and 19,00 stay.
        assertEquals("J", c.getData().getTabelle(10033, 1).suchen(5, "7,00").get(4));
        assertNotNull(c.getData().getTabelle(10033, 1).suchen(5, "0,00"));
        assertNotNull(c.getData().getTabelle(10033, 1).suchen(5, "19,00"));

        // the wizard run again: the new address and footer get a free name and are the only defaults
        List again = c.getWizardPanels(false);
        ((InterfaceWizardPanel) again.get(0)).save();
        ((InterfaceWizardPanel) again.get(1)).save();
        // "standard" is already taken, so the second address gets "standard (2)", and the first
        // address is no longer a default.
        assertEquals(List.of("standard (2)"), defaults(c, 10007));
        assertEquals(List.of("standard (2)"), defaults(c, 10011));
        // The second run adds an address row instead of changing the first one.
        assertEquals(2, c.getData().getTabelle(10007, 0).getZeilen().size());
    }
}
