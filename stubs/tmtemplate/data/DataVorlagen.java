// Part of the stand-in for the unavailable tmtemplate framework: the document templates registered at start.
package tmtemplate.data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import tmtemplate.Controller;
import tmtemplate.tmUtils.TmString;

public class DataVorlagen {
    private final Map<String, String> vorlagen = new HashMap<>();

    /** Registers each TmString(name, text) of the list as the template of its name. */
    public void initVorlagen(Controller c, List vorlagenListe) {
        for (Object o : vorlagenListe) {
            TmString t = (TmString) o;
            vorlagen.put(t.getKey(), t.getValue());
        }
    }

    /** The template text; "" if unknown. */
    public String getVorlageTxt(String name) {
        return vorlagen.getOrDefault(name, "");
    }
}
