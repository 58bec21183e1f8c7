// Part of the stand-in for the unavailable tmtemplate framework: one sort key (field plus column type code).
package tmtemplate.databox.tabelle;

public class TabellenSortierungsFeld {
    private final int feld;
    private final int typ;

    public TabellenSortierungsFeld(int feld, int typ) {
        this.feld = feld;
        this.typ = typ;
    }

    public int getFeld() { return feld; }
    public int getTyp() { return typ; }
}
