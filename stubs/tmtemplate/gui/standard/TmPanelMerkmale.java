// Part of the stand-in for the unavailable tmtemplate framework: free features (name and value) of an owner.
package tmtemplate.gui.standard;

import java.util.Arrays;
import java.util.List;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;

/**
 * Rows of tabDaten with col 0 = ownerId: 1 created, 2 updated, 3 feature, 4 value. Feature and value are lookup
 * combos (tables tabLookup1/2, col 2), so names typed once are offered again.
 */
public class TmPanelMerkmale extends TmPanelKindzeilen {

    private final int tabLookup1;
    private final int var1;
    private final int tabLookup2;
    private final int var2;

    public TmPanelMerkmale(Controller c, int ownerId, int tabDaten, int varDaten, int tabLookup1, int var1, int tabLookup2, int var2) {
        super(c, ownerId, tabDaten, varDaten, c.s("merkmale"),
                new int[]{3, 4}, new String[]{"merkmal", "wert"}, -1, -1);
        this.tabLookup1 = tabLookup1;
        this.var1 = var1;
        this.tabLookup2 = tabLookup2;
        this.var2 = var2;
    }

    @Override
    protected List<Eingabe> getEingaben(DataboxZeile z) {
        return Arrays.asList(
                combo("merkmal", 3, z, tabLookup1, var1),
                combo("wert", 4, z, tabLookup2, var2));
    }
}
