/*
 * Builds and stores the column layout and the default sort for table 1111 in two variants,
 * selected by tableIndex 0 or 1, inside the data reached through the controller. Both parts follow
 * one pattern: fetch the stored object for table id and index, and rebuild it from scratch only
 * when it is missing or carries a version string other than the constant here. Columns and sort
 * have separate versions, so either can be refreshed without the other. Variant 0 gives twelve
 * columns a non-negative third argument, variant 1 only six.
 */
package sysadex;

import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

// Konfiguriert die Besuchsliste (Tabelle 1111) mit Spalten und Sortierung.
public final class AppointmentTableSetup {

    /**
     * Repeated calls write nothing once both stored versions match the constants below.
     */
    public static void setupTable(BesuController controller, int arztID, int tableIndex) {
        final int TABLE_ID = 1111;

        TabellenColumns tabellenColumns = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(TABLE_ID, tableIndex);
        // Raising this string is the only way an edited column list reaches data whose stored
        // layout already carries the current version; editing the addColumn calls alone leaves
        // that layout unchanged.
        String columnsVersion = "1.02";
        // A stored layout with version 1.01, for example, fails the equals check and is replaced
        // by a fresh object, so whatever the old one held is dropped, not merged.
        if (tabellenColumns == null || !tabellenColumns.getVersion().equals(columnsVersion)) {
            // For a tableIndex other than 0 or 1 neither branch below matches, and an empty column
            // set is stored under the new version.
            tabellenColumns = new TabellenColumns(TABLE_ID, tableIndex, columnsVersion);

            // In this variant the third arguments other than -1 are 0 to 11, each used exactly
            // once, and the fifth argument is 2 in every call.
            if (tableIndex == 0) {
                // Each time pair shares its first argument, 0 here and 2 for the update pair, and
                // differs in the last argument: 2 for the time entry, 1 for the date entry.
                tabellenColumns.addColumn(0, "createtime", -1, 200, 2, 2);
                tabellenColumns.addColumn(0, "createdt", -1, 113, 2, 1);

                tabellenColumns.addColumn(2, "updatetime", -1, 200, 2, 2);
                tabellenColumns.addColumn(2, "updatedt", -1, 200, 2, 1);

                // Names are not unique within a variant: nummer is added at first argument 4 and
                // again at 18, anrede at 15 and 30, name2 at 16 and 32.
                tabellenColumns.addColumn(4, "nummer", 0, 77, 2, 6);

                tabellenColumns.addColumn(5, "datum", -1, 93, 2, 3);
                tabellenColumns.addColumn(6, "terminbeginn", 1, 100, 2, 3);
                tabellenColumns.addColumn(7, "stunden_(ab)", -1, 100, 2, 0);
                tabellenColumns.addColumn(8, "minuten_(ab)", -1, 100, 2, 0);
                // Only the four entries from ab15 to BisMM15 use the seven-argument form with
                // true; every other column uses the six-argument form.
                tabellenColumns.addColumn(9, "ab15", -1, 100, 2, 0, true);
                tabellenColumns.addColumn(10, "BisDatum", -1, 100, 2, 0, true);
                tabellenColumns.addColumn(11, "BisHH", -1, 100, 2, 0, true);
                tabellenColumns.addColumn(12, "BisMM15", -1, 100, 2, 0, true);

                tabellenColumns.addColumn(15, "anrede", 5, 100, 2, 0);
                tabellenColumns.addColumn(16, "name2", 7, 100, 2, 0);
                tabellenColumns.addColumn(17, "name1", 6, 100, 2, 0);
                tabellenColumns.addColumn(18, "nummer", -1, 100, 2, 0);
                tabellenColumns.addColumn(19, "sprache", -1, 100, 2, 0);
                tabellenColumns.addColumn(20, "geburtsdatum", -1, 100, 2, 3);

                tabellenColumns.addColumn(22, "status", 2, 144, 2, 0);
                tabellenColumns.addColumn(23, "ausweisnummer", 10, 144, 2, 0);
                tabellenColumns.addColumn(24, "eintrittspreis", 11, 144, 2, 0);
                tabellenColumns.addColumn(25, "terminzweck", 8, 100, 2, 0);
                tabellenColumns.addColumn(26, "genehmigt_von", 9, 293, 2, 0);
                tabellenColumns.addColumn(27, "dauer_(stunden)", -1, 138, 2, 0);
                tabellenColumns.addColumn(28, "dauer_(minuten)", -1, 138, 2, 0);

                tabellenColumns.addColumn(30, "anrede", -1, 100, 2, 0);
                tabellenColumns.addColumn(31, "mitarbeiter", -1, 100, 2, 0);
                tabellenColumns.addColumn(32, "name2", -1, 100, 2, 0);
                tabellenColumns.addColumn(33, "bemerkung", -1, 100, 2, 0);
                tabellenColumns.addColumn(34, "kommentar", -1, 100, 2, 0);

                tabellenColumns.addColumn(38, "ankunftszeit", 3, 100, 2, 0);
                tabellenColumns.addColumn(41, "verlassen", 4, 100, 2, 0);
            } else if (tableIndex == 1) {
                tabellenColumns.addColumn(0, "createtime", -1, 200, 2, 2);
                tabellenColumns.addColumn(0, "createdt", -1, 113, 2, 1);

                tabellenColumns.addColumn(2, "updatetime", -1, 200, 2, 2);
                tabellenColumns.addColumn(2, "updatedt", -1, 200, 2, 1);

                tabellenColumns.addColumn(4, "nummer", 0, 77, 2, 6);

                tabellenColumns.addColumn(5, "datum", -1, 93, 2, 3);
                tabellenColumns.addColumn(6, "terminbeginn", 1, 100, 2, 3);
                tabellenColumns.addColumn(7, "stunden_(ab)", -1, 100, 2, 0);
                tabellenColumns.addColumn(8, "minuten_(ab)", -1, 100, 2, 0);
                tabellenColumns.addColumn(9, "ab15", -1, 100, 2, 0, true);
                tabellenColumns.addColumn(10, "BisDatum", -1, 100, 2, 0, true);
                tabellenColumns.addColumn(11, "BisHH", -1, 100, 2, 0, true);
                tabellenColumns.addColumn(12, "BisMM15", -1, 100, 2, 0, true);

                tabellenColumns.addColumn(15, "anrede", -1, 100, 2, 0);
                tabellenColumns.addColumn(16, "name2", -1, 100, 2, 0);
                tabellenColumns.addColumn(17, "name1", -1, 100, 2, 0);
                tabellenColumns.addColumn(18, "nummer", -1, 100, 2, 0);
                tabellenColumns.addColumn(19, "sprache", -1, 100, 2, 0);
                tabellenColumns.addColumn(20, "geburtsdatum", -1, 100, 2, 3);

                tabellenColumns.addColumn(22, "status", 2, 144, 2, 0);
                tabellenColumns.addColumn(23, "ausweisnummer", -1, 144, 2, 0);
                tabellenColumns.addColumn(24, "eintrittspreis", -1, 144, 2, 0);
                tabellenColumns.addColumn(25, "terminzweck", 5, 335, 2, 0);
                tabellenColumns.addColumn(26, "genehmigt_von", -1, 293, 2, 0);
                tabellenColumns.addColumn(27, "dauer_(stunden)", -1, 138, 2, 0);
                tabellenColumns.addColumn(28, "dauer_(minuten)", -1, 138, 2, 0);

                tabellenColumns.addColumn(30, "anrede", -1, 100, 2, 0);
                tabellenColumns.addColumn(31, "mitarbeiter", -1, 100, 2, 0);
                tabellenColumns.addColumn(32, "name2", -1, 100, 2, 0);
                tabellenColumns.addColumn(33, "bemerkung", -1, 100, 2, 0);
                tabellenColumns.addColumn(34, "kommentar", -1, 100, 2, 0);

                tabellenColumns.addColumn(38, "ankunftszeit", 3, 100, 2, 0);
                tabellenColumns.addColumn(41, "verlassen", 4, 100, 2, 0);
            }
            // Runs only after a rebuild, so a layout already at the current version is never
            // rewritten.
            controller.getData().getTabellenSpalten().set(tabellenColumns);
        }

        TabellenSortierung sortierung = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(TABLE_ID, tableIndex);
        // Tracked apart from columnsVersion; raise it whenever the sort fields below change.
        String sortVersion = "1.04";
        if (sortierung == null || !sortierung.getVersion().equals(sortVersion)) {
            if (tableIndex == 0) {
                // The single field (4, 6) repeats the first and last argument of addColumn(4,
                // "nummer", 0, 77, 2, 6), so keep the two in step and raise both versions when
                // that column changes.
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
            // Reached only when the stored sort was missing or had another version.
            controller.getData().getTabellenSortierungen().set(sortierung);
        }
    }
}
