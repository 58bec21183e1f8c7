// Part of the stand-in for the unavailable tmtemplate framework: small helpers (HTML text, combos, files, icons).
package tmtemplate.tmUtils;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DateFormatSymbols;
import java.util.Locale;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import tmtemplate.Controller;

public class TmUtils {
    private TmUtils() {
    }

    /** Escapes text for XHTML; line breaks become <br />. */
    public static String stringToHtml(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                .replace("\r\n", "\n").replace("\r", "\n").replace("\n", "<br />");
    }

    /** Selects the item equal to value; an editable combo shows other text in its editor, else it is added. */
    public static void setComboItem(String value, JComboBox combo) {
        if (combo == null) {
            return;
        }
        String v = value == null ? "" : value;
        for (int i = 0; i < combo.getItemCount(); i++) {
            if (v.equals(String.valueOf(combo.getItemAt(i)))) {
                combo.setSelectedIndex(i);
                return;
            }
        }
        if (combo.isEditable()) {
            combo.setSelectedItem(v);
        } else {
            combo.addItem(v);
            combo.setSelectedItem(v);
        }
    }

    /** The editor text of an editable combo, else the selected item; "" instead of null. */
    public static String getComboValue(JComboBox combo) {
        Object o = combo.isEditable() ? combo.getEditor().getItem() : combo.getSelectedItem();
        return o == null ? "" : o.toString();
    }

    public static int pars(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    public static void setDisabled(JTextArea a) {
        a.setEditable(false);
        a.setEnabled(false);
        a.setBackground(UIManager.getColor("Panel.background"));
    }

    public static void setEnabled(JTextArea a) {
        a.setEditable(true);
        a.setEnabled(true);
        Color c = UIManager.getColor("TextArea.background");
        a.setBackground(c == null ? Color.WHITE : c);
    }

    /** The 12 month names of the language; index 0 = January. */
    public static void fillComboMitMonaten(Controller c, JComboBox combo) {
        combo.removeAllItems();
        String[] monate = DateFormatSymbols.getInstance(Locale.forLanguageTag(c.getLang())).getMonths();
        for (int i = 0; i < 12; i++) {
            combo.addItem(monate[i]);
        }
    }

    /** Writes the text as UTF-8, creating the parent folders. */
    public static void writeFile(String path, String content) {
        try {
            File f = new File(path);
            if (f.getParentFile() != null) {
                f.getParentFile().mkdirs();
            }
            Files.writeString(f.toPath(), content, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The icon of the classpath resource /path, or null if there is none. */
    public static ImageIcon image(String path) {
        URL url = TmUtils.class.getResource(path.startsWith("/") ? path : "/" + path);
        return url == null ? null : new ImageIcon(url);
    }
}
