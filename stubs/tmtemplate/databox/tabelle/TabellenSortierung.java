// Part of the stand-in for the unavailable tmtemplate framework: the sort definition of a table variant.
package tmtemplate.databox.tabelle;

public class TabellenSortierung {
    private final int nr;
    private final int variante;
    private final String version;
    private final boolean aufsteigend;
    private final TabellenSortierungsFeld[] felder;

    public TabellenSortierung(int nr, int variante, String version, boolean aufsteigend, TabellenSortierungsFeld[] felder) {
        this.nr = nr;
        this.variante = variante;
        this.version = version;
        this.aufsteigend = aufsteigend;
        this.felder = felder;
    }

    public int getNr() { return nr; }
    public int getVariante() { return variante; }
    public String getVersion() { return version; }
    public boolean isAufsteigend() { return aufsteigend; }
    public TabellenSortierungsFeld[] getFelder() { return felder; }
}
