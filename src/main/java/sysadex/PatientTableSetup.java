/*
 * Builds and stores the column layout and default sort for table 1120 in two variants chosen by
 * tableIndex 0 or 1, each part rebuilt only when missing or stored under a different version
 * string. Variant 0 gives thirteen columns a non-negative third argument, including both date
 * entries, while variant 1 gives only four. Both variants sort by the field (4, 6), taken from the
 * nummer column.
 */
package sysadex;

import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

// Konfiguriert die Patientenliste (Tabelle 1120) mit Spalten und Sortierung.
public final class PatientTableSetup {

    public static void setupTable(BesuController controller, int arztID, int tableIndex) {
        final int TABLE_ID = 1120;

        TabellenColumns tabellenColumns = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(TABLE_ID, tableIndex);
        // Layouts stored as 1.08 are kept untouched; raise this after any change to the calls
        // below.
        String columnsVersion = "1.08";
        if (tabellenColumns == null || !tabellenColumns.getVersion().equals(columnsVersion)) {
            tabellenColumns = new TabellenColumns(TABLE_ID, tableIndex, columnsVersion);
            // Third arguments other than -1 run 0 to 12 here, each once; createdt and updatedt
            // take 11 and 12, and zusatzfeld_1 to zusatzfeld_3 take 10, 9 and 8 in reverse.
            if (tableIndex == 0) {
                tabellenColumns.addColumn(0, "createtime", -1, 200, 2, 2);
                tabellenColumns.addColumn(0, "createdt", 11, 113, 2, 1);

                tabellenColumns.addColumn(2, "updatetime", -1, 200, 2, 2);
                tabellenColumns.addColumn(2, "updatedt", 12, 132, 2, 1);

                tabellenColumns.addColumn(4, "nummer", 0, 77, 2, 6);

                tabellenColumns.addColumn(5, "anrede", 1, 93, 2, 0);
                tabellenColumns.addColumn(6, "name1", 2, 128, 2, 0);
                tabellenColumns.addColumn(7, "name2", 3, 125, 2, 0);
                tabellenColumns.addColumn(8, "name3", -1, 100, 2, 0);
                tabellenColumns.addColumn(9, "geburtsdatum", 4, 100, 2, 3);
                tabellenColumns.addColumn(10, "geburtsort", -1, 100, 2, 0);
                tabellenColumns.addColumn(11, "interne_notiz", -1, 100, 2, 0);

                tabellenColumns.addColumn(12, "sprache", 5, 100, 2, 0);
                tabellenColumns.addColumn(13, "land", -1, 100, 2, 0);
                tabellenColumns.addColumn(14, "krankenkasse", 6, 365, 2, 0);
                tabellenColumns.addColumn(15, "versicherungsnummer", 7, 204, 2, 0);
                tabellenColumns.addColumn(16, "kommentar", -1, 100, 2, 0);
                tabellenColumns.addColumn(17, "zusatzfeld_1", 10, 100, 2, 0);
                tabellenColumns.addColumn(18, "zusatzfeld_2", 9, 100, 2, 0);
                tabellenColumns.addColumn(19, "zusatzfeld_3", 8, 100, 2, 0);

                tabellenColumns.addColumn(20, "geschlecht", -1, 100, 2, 0);
                tabellenColumns.addColumn(21, "bemerkung", -1, 100, 2, 0);
            } else if (tableIndex == 1) {
                // Variant 1 gives several names other first arguments than variant 0, for example
                // sprache 14 instead of 12 and zusatzfeld_1 12 instead of 17, and has no
                // krankenkasse, versicherungsnummer, kommentar, geschlecht or bemerkung column, so
                // a line copied across variants needs its first argument checked.
                tabellenColumns.addColumn(0, "createtime", -1, 105, 2, 2);
                tabellenColumns.addColumn(0, "createdt", -1, 110, 2, 1);

                tabellenColumns.addColumn(2, "updatetime", -1, 200, 2, 2);
                tabellenColumns.addColumn(2, "updatedt", -1, 200, 2, 1);

                // Only nummer, anrede, name1 and name2 carry third arguments, 0 to 3; all others
                // are -1, and interne_notiz is widened to 872.
                tabellenColumns.addColumn(4, "nummer", 0, 55, 2, 6);

                tabellenColumns.addColumn(5, "anrede", 1, 84, 2, 0);
                tabellenColumns.addColumn(6, "name1", 2, 163, 2, 0);
                tabellenColumns.addColumn(7, "name2", 3, 179, 2, 0);
                tabellenColumns.addColumn(8, "name3", -1, 200, 2, 0);
                tabellenColumns.addColumn(9, "geburtsdatum", -1, 200, 2, 3);
                tabellenColumns.addColumn(10, "geburtsort", -1, 200, 2, 0);
                tabellenColumns.addColumn(11, "interne_notiz", -1, 872, 2, 0);
                tabellenColumns.addColumn(12, "zusatzfeld_1", -1, 200, 2, 0);
                tabellenColumns.addColumn(13, "zusatzfeld_2", -1, 200, 2, 0);

                tabellenColumns.addColumn(14, "sprache", -1, 200, 2, 0);
                tabellenColumns.addColumn(15, "land", -1, 200, 2, 0);
                tabellenColumns.addColumn(16, "zusatzfeld_3", -1, 200, 2, 0);
            }
            // Runs only after a rebuild, leaving an up-to-date layout as stored.
            controller.getData().getTabellenSpalten().set(tabellenColumns);
        }

        TabellenSortierung sortierung = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(TABLE_ID, tableIndex);
        // Versioned apart from the columns; raise it when the sort fields change.
        String sortVersion = "1.05";
        if (sortierung == null || !sortierung.getVersion().equals(sortVersion)) {
            if (tableIndex == 0) {
                // (4, 6) repeats the first and last argument of addColumn(4, "nummer", 0, ..., 6),
                // which is the same in both variants.
                TabellenSortierungsFeld[] der = new TabellenSortierungsFeld[]{
                        new TabellenSortierungsFeld(4, 6),
                    };
                sortierung = new TabellenSortierung(TABLE_ID, tableIndex, sortVersion, false, der);
            } else if (tableIndex == 1) {
                TabellenSortierungsFeld[] der = new TabellenSortierungsFeld[]{
                        new TabellenSortierungsFeld(4, 6),
                    };
                sortierung = new TabellenSortierung(TABLE_ID, tableIndex, sortVersion, false, der);
            }
            controller.getData().getTabellenSortierungen().set(sortierung);
        }
    }
}
