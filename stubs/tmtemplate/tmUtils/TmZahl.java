// Part of the stand-in for the unavailable tmtemplate framework: number formatting.
package tmtemplate.tmUtils;

import java.text.NumberFormat;
import java.util.Locale;
import tmtemplate.Controller;

public class TmZahl {
    private TmZahl() {
    }

    /** The integer with the language's grouping ("1.234"). */
    public static String getZahlToString(Controller c, int n) {
        return NumberFormat.getIntegerInstance(Locale.forLanguageTag(c.getLang())).format(n);
    }
}
