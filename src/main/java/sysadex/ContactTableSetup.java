/*
 * Builds and stores the column layout and default sort for table 1100 in three variants chosen by
 * tableIndex 0, 1 and 100. Variant 100 carries the same column arguments as variant 0, and all
 * three sort by the single field (4, 6). Columns are rebuilt only when missing or stored under
 * another version than columnsVersion; unlike the other setups, the final sort set call sits
 * outside its version check and runs on every call.
 */
package sysadex;

import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

// Konfiguriert die Kontaktliste (Tabelle 1100) mit Spalten und Sortierung.
public final class ContactTableSetup {

    public static void setupTable(BesuController controller, int arztID, int tableIndex) {
        // Spalte nachziehen, wenn neue nötig sind!!!
        final int TABLE_ID = 1100;

        TabellenColumns tabellenColumns = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(TABLE_ID, tableIndex);
        // Raise this string after changing any addColumn call; a layout already stored as 1.03 is
        // otherwise kept as is.
        String columnsVersion = "1.03";
        if (tabellenColumns == null || !tabellenColumns.getVersion().equals(columnsVersion)) {
            // For a tableIndex outside 0, 1 and 100 no branch adds columns, and an empty layout is
            // stored.
            tabellenColumns = new TabellenColumns(TABLE_ID, tableIndex, columnsVersion);

            // Variant 0 uses third arguments 0 to 8, each once, with createdt at 0 and nummer at
            // 1, unlike the other lists where nummer takes 0.
            if (tableIndex == 0) {
                tabellenColumns.addColumn(0, "createtime", -1, 200, 2, 2);
                tabellenColumns.addColumn(0, "createdt", 0, 113, 2, 1);

                tabellenColumns.addColumn(2, "updatetime", -1, 200, 2, 2);
                tabellenColumns.addColumn(2, "updatedt", -1, 200, 2, 1);

                tabellenColumns.addColumn(4, "nummer", 1, 77, 2, 6);

                tabellenColumns.addColumn(5, "anrede", 2, 100, 2, 0);
                tabellenColumns.addColumn(6, "name1", 3, 192, 2, 0);
                tabellenColumns.addColumn(7, "name2", 4, 207, 2, 0);
                tabellenColumns.addColumn(8, "name3", -1, 100, 2, 0);
                // geburtsdatum uses last argument 3 like the datum columns of the other tables,
                // and verfuegbar uses 5 like abgerechnet in table 1143.
                tabellenColumns.addColumn(9, "geburtsdatum", -1, 100, 2, 3);
                tabellenColumns.addColumn(10, "geburtsort", 6, 175, 2, 0);
                tabellenColumns.addColumn(11, "rolle", 5, 199, 2, 0);
                tabellenColumns.addColumn(12, "interne_notiz", 8, 631, 2, 0);
                tabellenColumns.addColumn(13, "verfuegbar", 7, 100, 2, 5);
                tabellenColumns.addColumn(14, "abteilung", -1, 100, 2, 0);
            } else if (tableIndex == 1) {
                // Variant 1 keeps 0 to 3 for nummer, anrede, name1 and name2, sets every other
                // column to -1, and narrows nummer, name1 and name2 to 65, 129 and 147.
                tabellenColumns.addColumn(0, "createtime", -1, 200, 2, 2);
                tabellenColumns.addColumn(0, "createdt", -1, 113, 2, 1);

                tabellenColumns.addColumn(2, "updatetime", -1, 200, 2, 2);
                tabellenColumns.addColumn(2, "updatedt", -1, 200, 2, 1);

                tabellenColumns.addColumn(4, "nummer", 0, 65, 2, 6);

                tabellenColumns.addColumn(5, "anrede", 1, 100, 2, 0);
                tabellenColumns.addColumn(6, "name1", 2, 129, 2, 0);
                tabellenColumns.addColumn(7, "name2", 3, 147, 2, 0);
                tabellenColumns.addColumn(8, "name3", -1, 100, 2, 0);
                tabellenColumns.addColumn(9, "geburtsdatum", -1, 100, 2, 3);
                tabellenColumns.addColumn(10, "geburtsort", -1, 175, 2, 0);
                tabellenColumns.addColumn(11, "rolle", -1, 199, 2, 0);
                tabellenColumns.addColumn(12, "interne_notiz", -1, 631, 2, 0);
                tabellenColumns.addColumn(13, "verfuegbar", -1, 100, 2, 5);
                tabellenColumns.addColumn(14, "abteilung", -1, 100, 2, 0);
            } else if (tableIndex == 100) {
                // Variant 100 matches variant 0 call for call, so a change to one has to be copied
                // to the other to keep them alike.
                tabellenColumns.addColumn(0, "createtime", -1, 200, 2, 2);
                tabellenColumns.addColumn(0, "createdt", 0, 113, 2, 1);

                tabellenColumns.addColumn(2, "updatetime", -1, 200, 2, 2);
                tabellenColumns.addColumn(2, "updatedt", -1, 200, 2, 1);

                tabellenColumns.addColumn(4, "nummer", 1, 77, 2, 6);

                tabellenColumns.addColumn(5, "anrede", 2, 100, 2, 0);
                tabellenColumns.addColumn(6, "name1", 3, 192, 2, 0);
                tabellenColumns.addColumn(7, "name2", 4, 207, 2, 0);
                tabellenColumns.addColumn(8, "name3", -1, 100, 2, 0);
                tabellenColumns.addColumn(9, "geburtsdatum", -1, 100, 2, 3);
                tabellenColumns.addColumn(10, "geburtsort", 6, 175, 2, 0);
                tabellenColumns.addColumn(11, "rolle", 5, 199, 2, 0);
                tabellenColumns.addColumn(12, "interne_notiz", 8, 631, 2, 0);
                tabellenColumns.addColumn(13, "verfuegbar", 7, 100, 2, 5);
                tabellenColumns.addColumn(14, "abteilung", -1, 100, 2, 0);
            }
            // Runs only after a rebuild, so a layout at the current version is left as stored.
            controller.getData().getTabellenSpalten().set(tabellenColumns);
        }

        TabellenSortierung sortierung = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(TABLE_ID, tableIndex);
        // Sort version 1.04 is tracked apart from columnsVersion.
        String sortVersion = "1.04";
        if (sortierung == null || !sortierung.getVersion().equals(sortVersion)) {
            if (tableIndex == 0) {
                // (4, 6) repeats the first and last argument of the nummer column, addColumn(4,
                // "nummer", ..., 6), identical in all three variants.
                TabellenSortierungsFeld[] der = new TabellenSortierungsFeld[]{
                        new TabellenSortierungsFeld(4, 6),
                    };
                sortierung = new TabellenSortierung(TABLE_ID, tableIndex, sortVersion, false, der);
            } else if (tableIndex == 1) {
                TabellenSortierungsFeld[] der = new TabellenSortierungsFeld[]{
                        new TabellenSortierungsFeld(4, 6),
                    };
                sortierung = new TabellenSortierung(TABLE_ID, tableIndex, sortVersion, false, der);
            } else if (tableIndex == 100) {
                TabellenSortierungsFeld[] der = new TabellenSortierungsFeld[]{
                        new TabellenSortierungsFeld(4, 6),
                    };
                sortierung = new TabellenSortierung(TABLE_ID, tableIndex, sortVersion, false, der);
            }
        }
        // Outside the version check, so it stores on every call either the sort just rebuilt or
        // the one fetched above.
        controller.getData().getTabellenSortierungen().set(sortierung);
    }
}
