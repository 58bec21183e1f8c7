/*
 * Creates a row through the new-entry dialog of the own-address list and then checks table 10007.
 * The new row must become the default, and the row saved earlier by OwnAddressPanel must lose that
 * flag.
 */
package sysadex.app.einstellungen.listen.panels;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static sysadex.GuiTestHelper.find;
import static sysadex.settings.SettingsListsTest.click;
import static sysadex.settings.SettingsListsTest.clickLater;
import static sysadex.settings.SettingsListsTest.dialogOf;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sysadex.AddressTemplateTableUpgrade;
import sysadex.BesuController;
import sysadex.ownaddress.OwnAddressPanel;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.PE_TAB;

class PanelEigeneAdressenTest {

    @TempDir
    Path home;

    @Test
    void ownAddressCreatedInTheListBecomesTheDefaultWithItsLines() throws Exception {
        System.setProperty("user.home", home.toString());
        TmTemplate.parseArgs(new String[0], "Acmesoft" + File.separator + "besu");
        BesuController c = new BesuController("tm04_besu", "V2.01.21");
        // The table is upgraded and one row is saved as the first start would save it, so there is
        // already a default to be replaced.
        AddressTemplateTableUpgrade.upgrade(c, 10007, 0);
        new OwnAddressPanel(c).save(); // the first-start wizard's default address
        DataboxZeile wizard = c.getData().getTabelle(10007, 0).getZeilen().get(0);

        PE_TAB list = new PE_TAB(c, new PanelEigeneAdressen(c), null);
        JDialog dlg = dialogOf(() -> clickLater(list, c.s("neu")));
        // The dialog has eleven text fields: the name first, then ten lines, which end up in
        // fields 6 to 15 of the row.
        List<JTextField> fields = find(dlg, JTextField.class); // name, then lines 1-10
        assertEquals(11, fields.size());
        fields.get(0).setText("Praxis Nord");
        for (int i = 1; i <= 10; i++) fields.get(i).setText("Zeile " + i);
        click(dlg, c.s("speichern"));

        DataboxZeile row = c.getData().getTabelle(10007, 0).suchen(5, "Praxis Nord");
        assertEquals("J", row.get(4));
        for (int i = 1; i <= 10; i++) assertEquals("Zeile " + i, row.get(5 + i));
        // Field 16 joins the first three lines with a spaced dash, and field 4 marks the default
        // with J. The earlier row's flag turns to N, and the list then shows two rows.
        assertEquals("Zeile 1 - Zeile 2 - Zeile 3", row.get(16));
        assertEquals("N", c.getData().getTabelle(10007, 0).getObjById("" + wizard.getId()).get(4));
        assertEquals(2, find(list, JTable.class).get(0).getRowCount());
    }
}
