// Part of the stand-in for the unavailable tmtemplate framework: the program menu with the about box.
package tmtemplate.gui.menues;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;

public final class MenuProgram {

    private MenuProgram() {
    }

    /** "Programm" menu with "Info": program name, version and data folder. The tabs are not used. */
    public static JMenu getMenu(Controller c, JTabbedPane tabs) {
        JMenu menu = new JMenu(c.s("programm"));
        JMenuItem info = new JMenuItem(c.s("info"));
        info.addActionListener(e -> JOptionPane.showMessageDialog(c.getGui(),
                c.s(c.getAppName()) + "\n" + c.s("version") + ": " + c.getVersion()
                        + "\n" + c.s("datenverzeichnis") + ": " + TmTemplate.DATA_PFAD,
                c.s("info"), JOptionPane.INFORMATION_MESSAGE));
        menu.add(info);
        return menu;
    }
}
