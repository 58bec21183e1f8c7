// Part of the stand-in for the unavailable tmtemplate framework: the table model of a table variant (columns, filter, search).
package tmtemplate.databox.tabelle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.table.AbstractTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmZeit;

public class TabellenModell extends AbstractTableModel {
    private final Controller c;
    private final int nr;
    private final int variante;
    private final PanelEinstellungListe_Filter_BenDef filter;
    private List<TabellenColumn> spalten = new ArrayList<>();
    private List<DataboxZeile> zeilen = new ArrayList<>();
    private String suche = "";
    private int suchSpalte = -1;

    public TabellenModell(Controller c, int nr, int variante, PanelEinstellungListe_Filter_BenDef filter) {
        this.c = c;
        this.nr = nr;
        this.variante = variante;
        this.filter = filter;
        reload();
    }

    /** The stored column definition, or one showing column 2 "bezeichnung" if none is stored. */
    TabellenColumns getTabellenColumns() {
        TabellenColumns cols = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(nr, variante);
        if (cols == null) {
            cols = new TabellenColumns(nr, variante, null);
            cols.addColumn(2, "bezeichnung", 0, 200, 2, 0);
        }
        return cols;
    }

    /** Re-reads the columns and the rows (in the table's sort order), applying the filter and the search text. */
    public void reload() {
        List<TabellenColumn> sichtbar = new ArrayList<>();
        for (TabellenColumn col : getTabellenColumns().getColumns()) {
            if (col.getPosition() >= 0) {
                sichtbar.add(col);
            }
        }
        sichtbar.sort((a, b) -> Integer.compare(a.getPosition(), b.getPosition()));
        spalten = sichtbar;
        List<DataboxZeile> neu = new ArrayList<>();
        for (DataboxZeile z : c.getData().getTabelle(nr, variante).getZeilen()) {
            if ((filter == null || filter.passt(z)) && passtSuche(z)) {
                neu.add(z);
            }
        }
        zeilen = neu;
    }

    /** Search text (empty: none) in the shown column spalte, or in every shown column if spalte is -1. */
    public void setSuche(String text, int spalte) {
        suche = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        suchSpalte = spalte;
    }

    private boolean passtSuche(DataboxZeile z) {
        if (suche.isEmpty()) {
            return true;
        }
        for (int i = 0; i < spalten.size(); i++) {
            if ((suchSpalte < 0 || suchSpalte == i)
                    && format(spalten.get(i), z).toLowerCase(Locale.ROOT).contains(suche)) {
                return true;
            }
        }
        return false;
    }

    /** The shown columns in display order. */
    public List<TabellenColumn> getSpalten() {
        return spalten;
    }

    /** The row at that index, or null. */
    public DataboxZeile getObjNachIndex(int row) {
        return row >= 0 && row < zeilen.size() ? zeilen.get(row) : null;
    }

    @Override
    public int getRowCount() {
        return zeilen.size();
    }

    @Override
    public int getColumnCount() {
        return spalten.size();
    }

    @Override
    public String getColumnName(int col) {
        TabellenColumn tc = spalten.get(col);
        return tc.isIntern() ? tc.getName() : c.s(tc.getName());
    }

    @Override
    public Object getValueAt(int row, int col) {
        return format(spalten.get(col), zeilen.get(row));
    }

    private String format(TabellenColumn col, DataboxZeile z) {
        String v = z.get(col.getFeld());
        switch (col.getTyp()) {
            case 1:
                return TmDatum.getGuiDatumAusTS(c, v);
            case 2:
                return TmZeit.getGuiZeitAusTS(c.getFormatTmZeitLang(), v);
            case 3:
                return TmDatum.dbToGui(c, v);
            case 5:
                return v.equals("J") ? c.s("ja") : v.equals("N") ? c.s("nein") : v;
            case 7:
                return TmBetrag.dbToGui(c, v);
            default:
                return v;
        }
    }
}
