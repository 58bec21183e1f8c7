// Part of the stand-in for the unavailable tmtemplate framework: a tab that shows the program log (TmLog's file).
package tmtemplate.gui.standard.extras;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmLog;

public class PanelLog extends JPanel {

    /** Tab title, set by the constructor. */
    public static String K_NAME = "log";

    private final JTextArea text = new JTextArea();

    public PanelLog(Controller c) {
        super(new BorderLayout());
        K_NAME = c.s("log");
        text.setEditable(false);
        text.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
        JButton aktualisieren = new JButton(c.s("aktualisieren"));
        aktualisieren.addActionListener(e -> laden());
        JPanel oben = new JPanel(new FlowLayout(FlowLayout.LEFT));
        oben.add(aktualisieren);
        add(oben, BorderLayout.NORTH);
        add(new JScrollPane(text), BorderLayout.CENTER);
        laden();
    }

    /** Reads the log file again and scrolls to its end. */
    private void laden() {
        File datei = TmLog.getLogDatei();
        try {
            text.setText(datei != null && datei.exists() ? new String(Files.readAllBytes(datei.toPath()), StandardCharsets.UTF_8) : "");
        } catch (IOException ex) {
            text.setText(ex.toString());
        }
        text.setCaretPosition(text.getDocument().getLength());
    }
}
