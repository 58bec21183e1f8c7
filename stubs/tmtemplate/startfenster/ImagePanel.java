// Part of the stand-in for the unavailable tmtemplate framework: a panel that paints one image (start logo).
package tmtemplate.startfenster;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

public class ImagePanel extends JPanel {

    private final Image img;

    public ImagePanel(Image img) {
        this.img = img;
        int w = img == null ? -1 : img.getWidth(null);
        int h = img == null ? -1 : img.getHeight(null);
        setPreferredSize(w > 0 && h > 0 ? new Dimension(w, h) : new Dimension(400, 250));
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (img != null) {
            g.drawImage(img, 0, 0, getWidth(), getHeight(), this);
        }
    }
}
