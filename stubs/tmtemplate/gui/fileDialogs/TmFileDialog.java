// Part of the stand-in for the unavailable tmtemplate framework: the file dialog that asks for a save target.
package tmtemplate.gui.fileDialogs;

import java.io.File;

import javax.swing.JFileChooser;

import tmtemplate.Controller;

public final class TmFileDialog {
    private TmFileDialog() {
    }

    /**
     * Save dialog in startVerz (null: the user's home) with dateiName preselected; the chosen file, or null on cancel.
     * Every caller passes (1, 0, dir, name, true, false, false), so the remaining arguments are not read.
     */
    public static File dialogVerz(Controller c, int modus, int typ, String startVerz, String dateiName, boolean b1, boolean b2,
            boolean b3) {
        File dir = startVerz == null || startVerz.isEmpty() ? new File(System.getProperty("user.home")) : new File(startVerz);
        JFileChooser fc = new JFileChooser(dir);
        if (dateiName != null) {
            fc.setSelectedFile(new File(dir, dateiName));
        }
        return fc.showSaveDialog(c.getGui()) == JFileChooser.APPROVE_OPTION ? fc.getSelectedFile() : null;
    }
}
