// Part of the stand-in for the unavailable tmtemplate framework: the salutation combo (lookup table 10015, field 2).
package tmtemplate.databox;

import javax.swing.JComboBox;
import tmtemplate.Controller;

public class Databox_Combobox_Anrede {
    private Databox_Combobox_Anrede() {
    }

    public static void initComboAnrede(Controller c, JComboBox combo) {
        Databox_Combobox.fillComboAusDatabox(c, combo, 10015, 0, 2);
    }

    public static void saveComboAnredeToLookup(Controller c, JComboBox combo) {
        Databox_Combobox.saveComboToDataboxLookup(c, combo, 10015, 0, 2);
    }
}
