// Part of the stand-in for the unavailable tmtemplate framework: the addresses of an owner (contact, employee).
package tmtemplate.gui.standard;

import java.util.Arrays;
import java.util.List;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;

/**
 * Rows of tabDaten with col 0 = ownerId: 1 created, 2 updated, 3 type, 4 name, 5 extra line, 6 street, 7 house no,
 * 8 PLZ, 9 city, 11 country, 12 main address J/N. Type and country are lookup combos (tables tabLookup1/2, col 2).
 */
public class TmPanelAdressen extends TmPanelKindzeilen {

    private final int tabLookup1;
    private final int var1;
    private final int tabLookup2;
    private final int var2;

    public TmPanelAdressen(Controller c, int ownerId, int tabDaten, int varDaten, int tabLookup1, int var1, int tabLookup2, int var2) {
        super(c, ownerId, tabDaten, varDaten, c.s("adressen"),
                new int[]{3, 4, 6, 7, 8, 9, 11, 12},
                new String[]{"typ", "name", "strasse", "hausnummer", "plz", "ort", "land", "hauptadresse"}, 12, -1);
        this.tabLookup1 = tabLookup1;
        this.var1 = var1;
        this.tabLookup2 = tabLookup2;
        this.var2 = var2;
    }

    @Override
    protected List<Eingabe> getEingaben(DataboxZeile z) {
        return Arrays.asList(
                combo("typ", 3, z, tabLookup1, var1, c.s("privatadresse"), c.s("geschaeftsadresse")),
                text("name", 4, z),
                text("adresszusatz", 5, z),
                text("strasse", 6, z),
                text("hausnummer", 7, z),
                text("plz", 8, z),
                text("ort", 9, z),
                combo("land", 11, z, tabLookup2, var2),
                flag("hauptadresse", 12, z));
    }
}
