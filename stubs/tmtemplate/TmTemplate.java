// Part of the stand-in for the unavailable tmtemplate framework: start-up settings, language, trial check.
package tmtemplate;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import javax.swing.JOptionPane;
import tmtemplate.data.Speicher;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmLog;

public class TmTemplate {
    /** Edition flag: "demo" keeps the trial check in force. Nothing in the framework writes it. */
    public static String DEMO_PRO = "demo";
    public static String ARGS_LANG = "en";
    public static String DATA_PFAD;
    public static String DATA_PFAD_IMG = "img";

    private static final List<String> SPRACHEN = List.of("en", "de", "ru", "fr", "es", "it");

    private TmTemplate() {
    }

    /** Data folder = user.home + dataPath; the chosen language is read back from it. */
    public static void parseArgs(String[] args, String dataPath) {
        DATA_PFAD = System.getProperty("user.home") + File.separator + dataPath;
        new File(DATA_PFAD, DATA_PFAD_IMG).mkdirs();
        String lang = Speicher.ladeProperties(langDatei()).getProperty("lang");
        if (lang == null || !SPRACHEN.contains(lang)) {
            lang = Locale.getDefault().getLanguage();
        }
        ARGS_LANG = SPRACHEN.contains(lang) ? lang : "en";
    }

    public static void initStandard(String appKurz) {
        TmLog.setAppName(appKurz);
    }

    /** Lets the user pick a language unless one was chosen before, and keeps the choice. */
    public static void selectLang(List codes) {
        if (codes == null || codes.isEmpty()) {
            return;
        }
        String gespeichert = Speicher.ladeProperties(langDatei()).getProperty("lang");
        if (gespeichert != null && codes.contains(gespeichert)) {
            ARGS_LANG = gespeichert;
            return;
        }
        Object wahl = JOptionPane.showInputDialog(null, "Language / Sprache", "SysaDex", JOptionPane.QUESTION_MESSAGE,
                null, codes.toArray(), codes.contains(ARGS_LANG) ? ARGS_LANG : codes.get(0));
        if (wahl != null) {
            ARGS_LANG = wahl.toString();
        }
        Properties p = new Properties();
        p.setProperty("lang", ARGS_LANG);
        Speicher.speichereProperties(langDatei(), p);
    }

    private static File langDatei() {
        return new File(DATA_PFAD, "lang.properties");
    }

    /** No Windows-store start exists in this build. */
    public static boolean isUwpStart() {
        return false;
    }

    public static boolean istTestVersion(Controller c) {
        return "demo".equals(DEMO_PRO);
    }

    public static void showTestVersionFehlermeldung(Controller c) {
        JOptionPane.showMessageDialog(c == null ? null : c.getGui(), c == null ? "demo_v" : c.s("demo_v"),
                c == null ? "demo" : c.s("hinweis"), JOptionPane.INFORMATION_MESSAGE);
    }

    /** Writes the translation of the key in keyFeld into textFeld for every built-in row. */
    public static void translateDataboxTabelle(Controller c, int nr, int variante, int keyFeld, int textFeld) {
        for (DataboxZeile z : c.getData().getTabelle(nr, variante).getZeilen()) {
            String key = z.get(keyFeld);
            if (key.isEmpty()) {
                continue;
            }
            String text = c.s(key);
            if (!text.equals(z.get(textFeld))) {
                z.set(textFeld, text);
                c.getData().updateTabelle(nr, z);
            }
        }
    }
}
