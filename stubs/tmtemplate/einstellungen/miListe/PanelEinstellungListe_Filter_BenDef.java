// Part of the stand-in for the unavailable tmtemplate framework: a user-defined row filter (conditions ANDed).
package tmtemplate.einstellungen.miListe;

import java.util.ArrayList;
import java.util.List;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;

public class PanelEinstellungListe_Filter_BenDef {
    /** Art 5: the column must not equal the value; every other art means equal. */
    private static final int UNGLEICH = 5;

    private final List<Bedingung> bedingungen = new ArrayList<>();

    public PanelEinstellungListe_Filter_BenDef(Controller c) {
    }

    /** Keeps the rows whose column equals wert. */
    public void addBedingung(int spalte, String wert) {
        addBedingung(spalte, wert, 0);
    }

    public void addBedingung(int spalte, String wert, int art) {
        List<String> werte = new ArrayList<>();
        werte.add(wert);
        bedingungen.add(new Bedingung(spalte, werte, art == UNGLEICH));
    }

    /** Keeps the rows whose column (-1: the row id) is one of werte; an empty list keeps no row. */
    public void addBedingung(int spalte, List werte) {
        List<String> l = new ArrayList<>();
        for (Object o : werte) {
            l.add(String.valueOf(o));
        }
        bedingungen.add(new Bedingung(spalte, l, false));
    }

    public void removeAllBedingungen() {
        bedingungen.clear();
    }

    /** true if the row meets every condition. */
    public boolean passt(DataboxZeile z) {
        for (Bedingung b : bedingungen) {
            String v = b.spalte == -1 ? String.valueOf(z.getId()) : z.get(b.spalte);
            if (b.werte.contains(v) == b.ungleich) {
                return false;
            }
        }
        return true;
    }

    private static final class Bedingung {
        final int spalte;
        final List<String> werte;
        final boolean ungleich;

        Bedingung(int spalte, List<String> werte, boolean ungleich) {
            this.spalte = spalte;
            this.werte = werte;
            this.ungleich = ungleich;
        }
    }
}
