// Part of the stand-in for the unavailable tmtemplate framework: one column of a TabellenColumns definition.
package tmtemplate.databox.tabelle;

public class TabellenColumn {
    private final int feld;
    private final String name;
    private int position;
    private final int breite;
    private final int ausrichtung;
    private final int typ;
    private final boolean intern;

    public TabellenColumn(int feld, String name, int position, int breite, int ausrichtung, int typ, boolean intern) {
        this.feld = feld;
        this.name = name;
        this.position = position;
        this.breite = breite;
        this.ausrichtung = ausrichtung;
        this.typ = typ;
        this.intern = intern;
    }

    public int getFeld() { return feld; }
    public String getName() { return name; }
    /** Display order among the visible columns; -1 = hidden. */
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public int getBreite() { return breite; }
    /** A SwingConstants value (2 = LEFT, 4 = RIGHT). */
    public int getAusrichtung() { return ausrichtung; }
    /** 0 text, 1 date of a timestamp, 2 time of a timestamp, 3 DB date, 5 J/N flag, 6 number, 7 DB amount. */
    public int getTyp() { return typ; }
    /** Technical column: never offered to the user, header not translated. */
    public boolean isIntern() { return intern; }
}
