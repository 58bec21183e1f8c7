// Part of the stand-in for the unavailable tmtemplate framework: the splash window shown while the program starts.
package tmtemplate.startfenster;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

public class StartFenster extends JWindow {

    /** Shows the start logo with the version text at once, undecorated and centred. */
    public StartFenster(String version, ImagePanel bild) {
        JPanel inhalt = new JPanel(new BorderLayout());
        inhalt.setBorder(BorderFactory.createLineBorder(Color.GRAY));
        inhalt.add(bild, BorderLayout.CENTER);
        JLabel versionLabel = new JLabel(version, SwingConstants.RIGHT);
        versionLabel.setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
        inhalt.add(versionLabel, BorderLayout.SOUTH);
        setContentPane(inhalt);
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }

    public void hideStartFenster() {
        dispose();
    }
}
