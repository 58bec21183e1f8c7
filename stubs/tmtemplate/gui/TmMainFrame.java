// Part of the stand-in for the unavailable tmtemplate framework: standard set-up of the main window and its menu items.
package tmtemplate.gui;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import tmtemplate.Controller;

public final class TmMainFrame {

    private TmMainFrame() {
    }

    public static void setIcon(Image img, JFrame f) {
        if (img != null) {
            f.setIconImage(img);
        }
    }

    /** Title (program name and version), a usable size within the screen, centred. */
    public static void initStandard(Controller c) {
        JFrame f = c.getGui();
        f.setTitle(c.s(c.getAppName()) + " " + c.getVersion());
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        f.setSize(Math.min(1280, screen.width), Math.min(850, screen.height - 40));
        f.setLocationRelativeTo(null);
    }

    public static JMenuItem createQuickMenuItem(Controller c, String text, String iconResource, KeyStroke key, ActionListener l) {
        JMenuItem item = new JMenuItem(text);
        URL icon = iconResource == null ? null : TmMainFrame.class.getResource(iconResource);
        if (icon != null) {
            item.setIcon(new ImageIcon(icon));
        }
        if (key != null) {
            item.setAccelerator(key);
        }
        if (l != null) {
            item.addActionListener(l);
        }
        return item;
    }
}
