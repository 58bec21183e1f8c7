/*
 * Builds and stores the column layout and default sort for table 1143 in two variants chosen by
 * tableIndex 0 or 1, using the same fetch, compare-version, rebuild-and-store pattern as the other
 * table setups. Each part is rebuilt only when missing or when its stored version differs from the
 * constant, and the two parts are versioned separately.
 */
package sysadex;

import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

// Konfiguriert die Abrechnungsliste (Tabelle 1143) mit Spalten und Sortierung.
public final class BillingTableSetup {

    /**
     * Writes nothing when both stored versions already match the constants below.
     */
    public static void setupTable(BesuController controller, int unused, int tableIndex) {
        // Spalte nachziehen, wenn neue nötig sind!!!
        final int TABLE_ID = 1143;

        TabellenColumns tabellenColumns = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(TABLE_ID, tableIndex);
        // Adding or changing a column needs this string raised, or layouts stored as 1.11 keep
        // their old column list.
        String columnsVersion = "1.11";
        if (tabellenColumns == null || !tabellenColumns.getVersion().equals(columnsVersion)) {
            tabellenColumns = new TabellenColumns(TABLE_ID, tableIndex, columnsVersion);

            // In both variants the third arguments other than -1 are 0 to 5, each used once, and
            // the columns from faktor to summe all share last argument 7.
            if (tableIndex == 0) {
                tabellenColumns.addColumn(0, "createtime", -1, 200, 2, 2);
                tabellenColumns.addColumn(0, "createdt", -1, 113, 2, 1);

                tabellenColumns.addColumn(2, "updatetime", -1, 200, 2, 2);
                tabellenColumns.addColumn(2, "updatedt", -1, 200, 2, 1);

                tabellenColumns.addColumn(4, "datum", 0, 77, 2, 3);
                tabellenColumns.addColumn(5, "bezeichnung", 1, 436, 2, 0);
                tabellenColumns.addColumn(7, "details", 5, 805, 2, 0);
                tabellenColumns.addColumn(8, "ergebnis", -1, 120, 2, 0);
                tabellenColumns.addColumn(9, "abgerechnet", 3, 186, 2, 5);
                tabellenColumns.addColumn(10, "rechnung", 4, 191, 2, 0);
                tabellenColumns.addColumn(11, "faktor", -1, 120, 2, 7);
                tabellenColumns.addColumn(12, "preis", -1, 120, 2, 7);
                tabellenColumns.addColumn(13, "umsatzsteuersatz", -1, 120, 2, 7);
                tabellenColumns.addColumn(14, "umsatzsteuer", -1, 120, 2, 7);
                tabellenColumns.addColumn(15, "summe", 2, 120, 2, 7);

            } else if (tableIndex == 1) {
                // Variant 1 keeps the same first arguments and names but narrows bezeichnung to
                // 325 and details to 120, sets details and rechnung to -1, and gives faktor 3 and
                // preis 2 as third arguments.
                tabellenColumns.addColumn(0, "createtime", -1, 200, 2, 2);
                tabellenColumns.addColumn(0, "createdt", -1, 113, 2, 1);

                tabellenColumns.addColumn(2, "updatetime", -1, 200, 2, 2);
                tabellenColumns.addColumn(2, "updatedt", -1, 200, 2, 1);
                tabellenColumns.addColumn(4, "datum", 0, 77, 2, 3);
                tabellenColumns.addColumn(5, "bezeichnung", 1, 325, 2, 0);
                tabellenColumns.addColumn(7, "details", -1, 120, 2, 0);
                tabellenColumns.addColumn(8, "ergebnis", -1, 120, 2, 0);
                tabellenColumns.addColumn(9, "abgerechnet", 5, 186, 2, 5);
                tabellenColumns.addColumn(10, "rechnung", -1, 191, 2, 0);
                tabellenColumns.addColumn(11, "faktor", 3, 120, 2, 7);
                tabellenColumns.addColumn(12, "preis", 2, 120, 2, 7);
                tabellenColumns.addColumn(13, "umsatzsteuersatz", -1, 120, 2, 7);
                tabellenColumns.addColumn(14, "umsatzsteuer", -1, 120, 2, 7);
                tabellenColumns.addColumn(15, "summe", 4, 120, 2, 7);
            }
            // Runs only after a rebuild, so an up-to-date layout is left as stored.
            controller.getData().getTabellenSpalten().set(tabellenColumns);
        }

        TabellenSortierung sortierung = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(TABLE_ID, tableIndex);
        // Versioned at 1.06, independent of the column version.
        String sortVersion = "1.06";
        if (sortierung == null || !sortierung.getVersion().equals(sortVersion)) {
            if (tableIndex == 0) {
                // The field (4, 3) repeats the first and last argument of addColumn(4, "datum", 0,
                // 77, 2, 3), which is identical in both variants.
                TabellenSortierungsFeld[] der = new TabellenSortierungsFeld[]{
                        new TabellenSortierungsFeld(4, 3),
                    };
                sortierung = new TabellenSortierung(TABLE_ID, tableIndex, sortVersion, false, der);
            } else if (tableIndex == 1) {
                TabellenSortierungsFeld[] der = new TabellenSortierungsFeld[]{
                        new TabellenSortierungsFeld(4, 3),
                    };
                sortierung = new TabellenSortierung(TABLE_ID, tableIndex, sortVersion, false, der);
            }
            controller.getData().getTabellenSortierungen().set(sortierung);
        }
    }

}
