/*
 * Builds the column layout and sort order for table 10007 in the controller data, but only when
 * the stored entry is missing or carries a version string other than 1.05. Columns and sorting are
 * checked and replaced separately, so one can be rebuilt while the other is kept. Sub-table 0 gets
 * the full field list and sub-table 1 only bezeichnung; both get a sort entry on field 5.
 */
package sysadex;

import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public final class AddressTemplateTableUpgrade {

    public static void upgrade(BesuController pController, int pVersion, int pTabelle) {
        TabellenColumns tmpTabellenColumn;
        TabellenSortierung tmpTabellenSortierung;
        final int cTabellenNr;

        cTabellenNr = 10007;

        tmpTabellenColumn = pController.getData().getTabellenSpalten().getTabellenColumnNachTabNr(cTabellenNr, pTabelle);
        // An entry under any other version, older or newer, is dropped and rebuilt from scratch,
        // and nothing from the old column set is carried over. A changed layout reaches existing
        // data only if the 1.05 literal in this check and the one in the constructor are raised
        // together.
        if (tmpTabellenColumn == null || !tmpTabellenColumn.getVersion().equals("1.05")) {
            tmpTabellenColumn = new TabellenColumns(cTabellenNr, pTabelle, "1.05");

            if (pTabelle == 0) {
                // Fields 0 and 2 are each registered twice, and the last argument tells each pair
                // apart: 1 on the dt name, 2 on the time name. In this branch the non-negative
                // third arguments run 0 to 3, each used once; every other column passes -1.
                tmpTabellenColumn.addColumn(0, "createdt", 0, 110, 2, 1);
                tmpTabellenColumn.addColumn(0, "createtime", 1, 105, 2, 2);
                tmpTabellenColumn.addColumn(2, "updatetime", -1, 200, 2, 2);
                tmpTabellenColumn.addColumn(2, "updatedt",-1,200, 2, 1);
                tmpTabellenColumn.addColumn(4, "standard", 2, 160, 2, 5);
                tmpTabellenColumn.addColumn(5, "bezeichnung", 3, 400, 2, 0);
                tmpTabellenColumn.addColumn(6, "zeile_1", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(7, "zeile_2", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(8, "zeile_3", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(9, "zeile_4", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(10, "zeile_5", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(11, "zeile_6", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(12, "zeile_7", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(13, "zeile_8", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(14, "zeile_9", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(15, "zeile_10", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(16, "adresse_kurz", -1, 100, 2, 0);
            } else if (pTabelle == 1) {
                tmpTabellenColumn.addColumn(5, "bezeichnung", 0, 300, 2, 0);
            }

            pController.getData().getTabellenSpalten().set(tmpTabellenColumn);
        }

        tmpTabellenSortierung = pController.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(cTabellenNr, pTabelle);
        if (tmpTabellenSortierung == null || !tmpTabellenSortierung.getVersion().equals("1.05")) {

            if (pTabelle == 0) {
                tmpTabellenSortierung = new TabellenSortierung(cTabellenNr, pTabelle, "1.05", true, new TabellenSortierungsFeld[]{new TabellenSortierungsFeld(5, 0)});
            } else if (pTabelle == 1) {
                tmpTabellenSortierung = new TabellenSortierung(cTabellenNr, pTabelle, "1.05", true, new TabellenSortierungsFeld[]{new TabellenSortierungsFeld(5, 0)});
            }

            pController.getData().getTabellenSortierungen().set(tmpTabellenSortierung);
        }

    }

}
