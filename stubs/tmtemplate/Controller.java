// Part of the stand-in for the unavailable tmtemplate framework: the application controller (data, settings, messages).
package tmtemplate;

import java.awt.Cursor;
import java.io.File;
import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import tmtemplate.data.Einstellungen;
import tmtemplate.databox.DataboxZeile;

public class Controller {
    private final String appName;
    private final String version;
    private final Data data;
    private final Einstellungen dbEinstellungen;
    private JFrame gui;

    /** Opens the data folder set by TmTemplate.parseArgs and counts this start. */
    public Controller(String appName, String version) {
        this.appName = appName;
        this.version = version;
        if (TmTemplate.DATA_PFAD == null) {
            TmTemplate.parseArgs(new String[0], appName);
        }
        data = new Data(TmTemplate.DATA_PFAD);
        dbEinstellungen = new Einstellungen(new File(TmTemplate.DATA_PFAD, "dbeinstellungen.properties"));
    }

    public String getAppName() {
        return appName;
    }

    public String getVersion() {
        return version;
    }

    public Data getData() {
        return data;
    }

    /** Translation of key; no language files are shipped, so the key itself. */
    public String s(String key) {
        return key == null ? "" : key;
    }

    /** A new empty row with a fresh id. */
    public DataboxZeile newDto() {
        return new DataboxZeile(data.neueId());
    }

    public String getLang() {
        return TmTemplate.ARGS_LANG;
    }

    private static String os() {
        return System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
    }

    public static boolean isMacOs() {
        return os().contains("mac");
    }

    public static boolean isUnix() {
        String os = os();
        return os.contains("nix") || os.contains("nux") || os.contains("aix");
    }

    public static boolean isSolaris() {
        String os = os();
        return os.contains("sunos") || os.contains("solaris");
    }

    /** Setting of the separate DB store (trial start); null if never set. */
    public String getDBEinstellung(String key) {
        return dbEinstellungen.getEinstellung(key);
    }

    public void setDBEinstellung(String key, String value) {
        dbEinstellungen.setEinstellung(key, value);
    }

    public JFrame getGui() {
        return gui;
    }

    public void setGui(JFrame f) {
        gui = f;
    }

    /** No plugins exist. */
    public void loadPlugins(JTabbedPane tabs) {
    }

    /** The panels of the first-start wizard; the application overrides it. */
    public List getWizardPanels(boolean mitLang) {
        return new ArrayList();
    }

    public String getEinstellung(String key) {
        return data.getEinstellungen().getEinstellung(key);
    }

    public void setEinstellung(String key, String value) {
        data.getEinstellungen().setEinstellung(key, value);
    }

    public void setEinstellung(String key, int value) {
        setEinstellung(key, String.valueOf(value));
    }

    /** The setting as int; 0 if absent or not a number. */
    public int getEinstellungInt(String key) {
        try {
            return Integer.parseInt(getEinstellung(key).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public String getFormatTmZeitLang() {
        return "HH:mm:ss";
    }

    public void setCursorWait() {
        if (gui != null) {
            gui.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        }
    }

    public void setCursorDefault() {
        if (gui != null) {
            gui.setCursor(Cursor.getDefaultCursor());
        }
    }

    public String getWaehrungszeichen() {
        return "€";
    }

    public void showFehler() {
        showFehler(s("es_ist_ein_fehler_aufgetreten."));
    }

    public void showFehler(String msg) {
        JOptionPane.showMessageDialog(gui, msg, s("fehler"), JOptionPane.ERROR_MESSAGE);
    }

    public void showFehler(Exception e) {
        showFehler(s("es_ist_ein_fehler_aufgetreten.") + "\n" + e);
    }

    public void showUnerwartetenFehler() {
        showFehler(s("unerwarteter_fehler"));
    }

    /** True for languages that need the Unicode font in documents. */
    public boolean showOtherFonts() {
        return "ru".equalsIgnoreCase(getLang());
    }

    public String getImageVerz() {
        return TmTemplate.DATA_PFAD + File.separator + TmTemplate.DATA_PFAD_IMG;
    }

    /** Locale-aware comparison ignoring case; 0 = equal. */
    public int compareStrings(String a, String b) {
        Collator col = Collator.getInstance(Locale.forLanguageTag(getLang()));
        col.setStrength(Collator.SECONDARY);
        return col.compare(a == null ? "" : a, b == null ? "" : b);
    }
}
