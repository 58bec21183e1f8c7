/*
 * Saves an employee through the detail panel's edit panel, with an address row and a photo written
 * for the reserved id as the sub-tabs would write them. It checks the stored row, the
 * automatic-number setting and the address link. It then shows the employee in the detail strip,
 * and checks the photo, and that the note text is gone once the selection is empty.
 */
package sysadex.mitarbeiter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static sysadex.GuiTestHelper.field;
import static sysadex.GuiTestHelper.find;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sysadex.BesuController;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.images.ScalablePane;

class MitarbeiterTest {

    @TempDir
    Path home;

    @Test
    void employeeWithAddressAndPhotoIsSavedAndShownInTheDetailStrip() throws Exception {
        System.setProperty("user.home", home.toString());
        TmTemplate.parseArgs(new String[0], "Acmesoft" + File.separator + "besu");
        BesuController c = new BesuController("tm04_besu", "V2.01.21");

        MitarbeiterDetailPanel detail = new MitarbeiterDetailPanel(c);
        MitarbeiterEditPanel edit = (MitarbeiterEditPanel) detail.getPanelEinstellung_Edit();
        edit.setObjToGui(null);
        // setObjToGui(null) reserves this id before the save; the sub-tab rows use it as their
        // owner key in column 0.
        int reserved = (Integer) field(edit, "objId");
        PersonPanel person = (PersonPanel) field(edit, "basicDataTab");
        // On an empty employee table the automatic number starts at "1".
        assertEquals("1", ((JTextField) field(person, "numberField")).getText(), "automatic number");
        ((JTextField) field(person, "nameField")).setText("Berger");
        ((JTextField) field(person, "firstNameField")).setText("Anna");

        // rows the address and photo sub-tabs write for the reserved id
        DataboxZeile address = c.newDto();
        address.set(0, "" + reserved);
        address.set(6, "Hauptstr.");
        address.set(12, "J");
        c.getData().add(1101, address);
        // ImageIO.write does not create missing folders, so the image folder is made first.
        new File(c.getImageVerz()).mkdirs();
        // A 4×4 PNG under the file name that column 3 of the photo row gives.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", new File(c.getImageVerz(), "anna.png"));
        DataboxZeile photo = c.newDto();
        photo.set(0, "" + reserved);
        photo.set(3, "anna.png");
        photo.set(7, "J");
        c.getData().add(1112, photo);

        assertTrue(edit.sindEingabenKorrekt());
        DataboxZeile row = c.newDto();
        edit.setGuiToObj(row);
        c.getData().add(1100, row);

        // Looking the row up by the reserved id shows that the save kept that id.
        DataboxZeile saved = c.getData().getTabelle(1100, 0).getObjById("" + reserved);
        assertEquals("Berger", saved.get(6));
        assertEquals("1", saved.get(4));
        // After the first number is given, the setting "num.nummer.1100" holds "1".
        assertEquals("1", c.getEinstellung("num.nummer.1100"));
        assertEquals("" + saved.getId(), c.getData().getTabelle(1101, 0).getZeilen().get(0).get(0));

        detail.showDataboxZeile(Collections.singletonList(saved));
        List<String> texts = new ArrayList<>();
        boolean photoShown = false;
        for (Component comp : find(detail, Component.class)) {
            if (comp instanceof JTextField) texts.add(((JTextField) comp).getText());
            // |= keeps the flag true once any ScalablePane has been seen.
            photoShown |= comp instanceof ScalablePane;
        }
        assertTrue(texts.contains("Berger") && texts.contains("Anna") && texts.contains("1"), texts.toString());
        assertTrue(photoShown, "the main photo is shown");

        // The note "intern" is set and shown, and then the strip gets an empty selection.
        saved.set(12, "intern");
        detail.showDataboxZeile(Collections.singletonList(saved));
        detail.showDataboxZeile(Collections.emptyList());
        assertEquals("", ((JTextArea) field(detail, "notesArea")).getText(), "no note left when nothing is selected");
    }
}
