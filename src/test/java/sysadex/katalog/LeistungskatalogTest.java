/*
 * Saves a catalogue item through the edit panel that the detail view supplies, the way the list's
 * "new" dialog would. It then checks the stored columns, that a unit typed in the panel becomes a
 * lookup entry, and that a freshly built list panel shows the item. Only the catalogue table and
 * one category row are set up beforehand.
 */
package sysadex.katalog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static sysadex.GuiTestHelper.field;
import static sysadex.GuiTestHelper.find;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sysadex.BesuController;
import sysadex.LeistungSetup;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;

class LeistungskatalogTest {

    @TempDir
    Path home;

    @Test
    void itemSavedThroughItsEditPanelIsListedWithItsValues() throws Exception {
        System.setProperty("user.home", home.toString());
        TmTemplate.parseArgs(new String[0], "Acmesoft" + File.separator + "besu");
        BesuController c = new BesuController("tm04_besu", "V2.01.21");
        LeistungSetup.installLeistungen(c, 10030, 0);
        DataboxZeile kategorie = c.newDto();
        kategorie.set(6, "Beratung");
        // The category is stored in column 6 of table 10031, so the category combo can offer
        // "Beratung".
        c.getData().add(10031, kategorie);

        // what the list's "new" dialog does with the detail's edit panel
        LeistungEditPanel edit = (LeistungEditPanel) new LeistungskatalogDetailPanel(c).getPanelEinstellung_Edit();
        // With null the panel starts a new item, before any field is filled.
        edit.setObjToGui(null);
        ((JTextField) field(edit, "bezeichnungField")).setText("Erstgespräch");
        ((JTextField) field(edit, "codeField")).setText("E1");
        ((JTextField) field(edit, "preisField")).setText("12,50");
        ((JTextField) field(edit, "anzahlField")).setText("2,00");
        ((JComboBox) field(edit, "einheitCombo")).setSelectedItem("Stunde");
        edit.kategorieCombo.setSelectedItem("Beratung");
        ((JComboBox) field(edit, "umsatzsteuerCombo")).setSelectedItem("19,00");
        // The panel's input check has to pass before its values are written to a row, as in the
        // dialog.
        assertTrue(edit.sindEingabenKorrekt());
        DataboxZeile row = c.newDto();
        edit.setGuiToObj(row);
        // A fresh row gets the panel's values and is then added to the catalogue.
        c.getData().add(10030, row);

        DataboxZeile saved = c.getData().getTabelle(10030, 0).getZeilen().get(0);
        assertEquals("Erstgespräch", saved.get(4));
        // Column 5 holds "0" although no field set it; the panel writes that value itself.
        assertEquals("0", saved.get(5));
        assertEquals("12,50", saved.get(6));
        assertEquals("2,00", saved.get(7));
        assertEquals("Stunde", saved.get(8));
        assertEquals("Beratung", saved.get(9));
        assertEquals("19,00", saved.get(10));
        assertEquals("E1", saved.get(11));
        // "Stunde" is found in table 10032, which this test never filled, so the save added it.
        assertNotNull(c.getData().getTabelle(10032, 0).suchen(6, "Stunde"), "a typed unit becomes a lookup entry");

        JTable list = find(new LeistungskatalogPanel(c), JTable.class).get(0);
        assertEquals(1, list.getRowCount());
        List<String> cells = new ArrayList<>();
        // Every cell of the first row is collected as text, so the checks do not depend on column
        // order.
        for (int i = 0; i < list.getColumnCount(); i++) cells.add(String.valueOf(list.getValueAt(0, i)));
        assertTrue(cells.contains("Erstgespräch"), cells.toString());
        assertTrue(cells.contains("Beratung"), cells.toString());
        assertTrue(cells.contains("12,50"), cells.toString());
    }
}
