// Part of the stand-in for the unavailable tmtemplate framework: paints an image scaled to fit, keeping its aspect ratio.
package tmtemplate.databox.images;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

public class ScalablePane extends JPanel {
    private final Image img;

    public ScalablePane(Image img) {
        this.img = img;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (img == null) {
            return;
        }
        int iw = img.getWidth(null);
        int ih = img.getHeight(null);
        if (iw <= 0 || ih <= 0) {
            return;
        }
        double f = Math.min((double) getWidth() / iw, (double) getHeight() / ih);
        int w = (int) (iw * f);
        int h = (int) (ih * f);
        g.drawImage(img, (getWidth() - w) / 2, (getHeight() - h) / 2, w, h, this);
    }
}
