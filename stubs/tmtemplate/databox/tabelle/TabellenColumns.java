// Part of the stand-in for the unavailable tmtemplate framework: the column definition of a table variant.
package tmtemplate.databox.tabelle;

import java.util.ArrayList;
import java.util.List;

public class TabellenColumns {
    private final int nr;
    private final int variante;
    private final String version;
    private final List<TabellenColumn> columns = new ArrayList<>();

    public TabellenColumns(int nr, int variante, String version) {
        this.nr = nr;
        this.variante = variante;
        this.version = version;
    }

    public void addColumn(int feld, String name, int position, int breite, int ausrichtung, int typ) {
        addColumn(feld, name, position, breite, ausrichtung, typ, false);
    }

    public void addColumn(int feld, String name, int position, int breite, int ausrichtung, int typ, boolean intern) {
        columns.add(new TabellenColumn(feld, name, position, breite, ausrichtung, typ, intern));
    }

    public int getNr() { return nr; }
    public int getVariante() { return variante; }
    public String getVersion() { return version; }
    /** All columns in the order they were added (visible and hidden). */
    public List<TabellenColumn> getColumns() { return columns; }
}
