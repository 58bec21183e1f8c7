/*
 * Sets up table 923 under sub id 0 with a single bezeichnung column and a one-field sort, and
 * seeds the table with two default rows when the column layout is rebuilt. Seeding sits inside the
 * version check, so it happens on first setup and again after each raise of columnsVersion, and it
 * adds only rows whose name is not found. The call to TmTemplate.translateDataboxTabelle runs
 * every time, between the column and sort steps.
 */
package sysadex;

import java.util.Arrays;
import java.util.List;

import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

// Konfiguriert die Firmenliste (Tabelle 923) mit Spalten und Sortierung.
public final class CompanyTableSetup {

    public static void setupTable(BesuController controller, int unused, int dontUseFixed) {
        // Spalte nachziehen, wenn neue nötig sind!!!
        final int TABLE_ID = 923;
        final int TABLE_SUB_ID = 0;

        // Spalten konfigurieren
        TabellenColumns tabellenColumns = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(TABLE_ID, TABLE_SUB_ID);
        String columnsVersion = "1.02";
        if (tabellenColumns == null || !tabellenColumns.getVersion().equals(columnsVersion)) {
            tabellenColumns = new TabellenColumns(TABLE_ID, TABLE_SUB_ID, columnsVersion);

            tabellenColumns.addColumn(2, "bezeichnung", 0, 200, 2, 0);

            controller.getData().getTabellenSpalten().set(tabellenColumns);

            int dbtID = TABLE_ID;
            int dbtSubID = TABLE_SUB_ID;

            // Standardeinträge anlegen, falls sie noch fehlen
            List<String> neueFirmen = Arrays.asList(controller.s("firma"), controller.s("privatperson"));

            DataboxTabelle tabelleFirma = controller.getData().getTabelle(dbtID, dbtSubID);
            for (String name : neueFirmen) {
                DataboxZeile neuZeile = null;
                // A null result from suchen on field 2, the field the bezeichnung column uses, is
                // what adds a row, so repeated rebuilds do not duplicate existing defaults.
                if (tabelleFirma.suchen(2, name) == null) {
                    neuZeile = controller.newDto();
                    // New rows get "1" in field 0 and the name in field 2, and are added by table
                    // id 923 alone.
                    neuZeile.set(0, "1");
                    neuZeile.set(2, name);
                    controller.getData().add(dbtID, neuZeile);
                }
            }
        }

        // Passes 1 and 2 as its last arguments; field 2 is where the seeded names were written.
        TmTemplate.translateDataboxTabelle(controller, TABLE_ID, TABLE_SUB_ID, 1, 2);

        // Sortierung konfigurieren
        TabellenSortierung sortierung = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(TABLE_ID, TABLE_SUB_ID);
        String sortVersion = "1.03";
        if (sortierung == null || !sortierung.getVersion().equals(sortVersion)) {
            TabellenSortierungsFeld[] der = new TabellenSortierungsFeld[]{
                    new TabellenSortierungsFeld(2, 0)
                };
            // The field (2, 0) repeats the first and last argument of the bezeichnung column; this
            // sort passes true where the other setups pass false.
            sortierung = new TabellenSortierung(TABLE_ID, TABLE_SUB_ID, sortVersion, true, der);
            controller.getData().getTabellenSortierungen().set(sortierung);
        }
    }
}
