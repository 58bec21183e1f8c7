// Part of the stand-in for the unavailable tmtemplate framework: the photos of an owner, copied into the image folder.
package tmtemplate.gui.standard;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.filechooser.FileNameExtensionFilter;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.images.ScalablePane;
import tmtemplate.tmUtils.TmLog;

/**
 * Rows of tabNr with col 0 = ownerId: 1 created, 2 updated, 3 file name inside controller.getImageVerz(),
 * 4 description (the original file name), 7 main photo J/N (the first photo, or the one marked main).
 * The arguments b, x and y are not used.
 */
public class TmPanelFotos extends TmPanelKindzeilen {

    private final JPanel vorschau = new JPanel(new BorderLayout());

    public TmPanelFotos(Controller c, int ownerId, int tabNr, int variante, boolean b, int x, int y) {
        super(c, ownerId, tabNr, variante, c.s("fotos"),
                new int[]{4, 3, 7}, new String[]{"bezeichnung", "datei", "hauptfoto"}, 7, -1);
        setFilterVisible(true);
        vorschau.setPreferredSize(new Dimension(200, 200));
        add(vorschau, BorderLayout.EAST);
        tabelle.getSelectionModel().addListSelectionListener(e -> zeigeVorschau());
    }

    public void hideFilter() {
        setFilterVisible(false);
    }

    @Override
    protected List<Eingabe> getEingaben(DataboxZeile z) {
        return Arrays.asList(text("bezeichnung", 4, z), flag("hauptfoto", 7, z));
    }

    /** Neu: choose an image file, copy it as "<row id>_<name>" into the image folder and add the row. */
    @Override
    protected void neu() {
        JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new FileNameExtensionFilter(c.s("bilder"), "png", "jpg", "jpeg", "gif", "bmp"));
        if (fc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        File quelle = fc.getSelectedFile();
        DataboxZeile z = neueZeile();
        String name = z.getId() + "_" + quelle.getName();
        try {
            File verz = new File(c.getImageVerz());
            verz.mkdirs();
            Files.copy(quelle.toPath(), new File(verz, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException ex) {
            c.showFehler(ex);
            return;
        }
        z.set(3, name);
        z.set(4, quelle.getName());
        speichern(z, true);
    }

    @Override
    protected void geloescht(DataboxZeile z) {
        if (!z.get(3).isEmpty() && !new File(c.getImageVerz(), z.get(3)).delete()) {
            TmLog.log("Photo file not deleted: " + z.get(3));
        }
    }

    private void zeigeVorschau() {
        vorschau.removeAll();
        DataboxZeile z = getAuswahl();
        if (z != null && !z.get(3).isEmpty()) {
            try {
                BufferedImage bild = ImageIO.read(new File(c.getImageVerz(), z.get(3)));
                if (bild != null) {
                    vorschau.add(new ScalablePane(bild), BorderLayout.CENTER);
                }
            } catch (IOException ex) {
                TmLog.log("Photo not readable: " + z.get(3) + " " + ex);
            }
        }
        vorschau.revalidate();
        vorschau.repaint();
    }
}
