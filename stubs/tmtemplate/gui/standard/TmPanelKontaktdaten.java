// Part of the stand-in for the unavailable tmtemplate framework: the contact data (e-mail, phone, ...) of an owner.
package tmtemplate.gui.standard;

import java.util.Arrays;
import java.util.List;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;

/**
 * Rows of tabDaten with col 0 = ownerId: 1 created, 2 updated, 3 type (s("e-mail"), s("telefon"), ...), 4 value,
 * 5 remark, 6 preferred J/N (one per type). Type and remark are lookup combos (tables tabLookup1/2, col 2).
 */
public class TmPanelKontaktdaten extends TmPanelKindzeilen {

    private final int tabLookup1;
    private final int var1;
    private final int tabLookup2;
    private final int var2;

    public TmPanelKontaktdaten(Controller c, int ownerId, int tabDaten, int varDaten, int tabLookup1, int var1, int tabLookup2, int var2) {
        super(c, ownerId, tabDaten, varDaten, c.s("kontaktdaten"),
                new int[]{3, 4, 5, 6},
                new String[]{"typ", "wert", "bemerkung", "bevorzugt"}, 6, 3);
        this.tabLookup1 = tabLookup1;
        this.var1 = var1;
        this.tabLookup2 = tabLookup2;
        this.var2 = var2;
    }

    @Override
    protected List<Eingabe> getEingaben(DataboxZeile z) {
        return Arrays.asList(
                combo("typ", 3, z, tabLookup1, var1, c.s("e-mail"), c.s("telefon")),
                text("wert", 4, z),
                combo("bemerkung", 5, z, tabLookup2, var2),
                flag("bevorzugt", 6, z));
    }
}
