/*
 * Sets up table 10006 in the controller data: a one-column layout on field 2 at version 1.07, two
 * seeded rows, a translation pass on fields 1 and 2, and a sort on field 2 at version 1.04. Every
 * step works on sub-table 0, whatever pTabelle holds. The translation runs on every call, between
 * the column and sort steps, regardless of the version checks.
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

public final class StatusTableUpgrade {

    public static void upgrade(BesuController pController, int pVersion, int pTabelle) {
        TabellenColumns tmpTabellenColumn;
        TabellenSortierung tmpTabellenSortierung;
        final int cTabellenNr;

        cTabellenNr = 10006;

        tmpTabellenColumn = pController.getData().getTabellenSpalten().getTabellenColumnNachTabNr(cTabellenNr, 0);
        if (tmpTabellenColumn == null || !tmpTabellenColumn.getVersion().equals("1.07")) {
            tmpTabellenColumn = new TabellenColumns(cTabellenNr, 0, "1.07");
            tmpTabellenColumn.addColumn(2, "status", 0, 200, 2, 0);

            pController.getData().getTabellenSpalten().set(tmpTabellenColumn);

            // fill initial
            {
                // Each caption is seeded only if no row already has it in field 1, so a repeated
                // rebuild adds no duplicates. Each new row gets field 0 set to 1 and the caption
                // in field 1, while the displayed column is field 2.
                final List<String> cCaptions = Arrays.asList("erstellt", "abgeschlossen");
                DataboxTabelle tmpTable;
                DataboxZeile tmpZZeile;

                tmpTable = pController.getData().getTabelle(cTabellenNr, 0);
                for (String tmpItem : cCaptions) {
                    if (tmpTable.suchen(1, tmpItem) == null) {
                        tmpZZeile = pController.newDto();
                        tmpZZeile.set(0, "1");
                        tmpZZeile.set(1, tmpItem);
                        pController.getData().add(cTabellenNr, tmpZZeile);
                    }
                }
            }
        }
        // Translations
        TmTemplate.translateDataboxTabelle(pController, cTabellenNr, 0, 1, 2);

        // Sorting on field 2, the only column in the layout, is versioned on its own as 1.04 and
        // rebuilt only when missing or stamped differently.
        tmpTabellenSortierung = pController.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(cTabellenNr, 0);
        if (tmpTabellenSortierung == null || !tmpTabellenSortierung.getVersion().equals("1.04")) {

            tmpTabellenSortierung = new TabellenSortierung(cTabellenNr, 0, "1.04", true, new TabellenSortierungsFeld[]{new TabellenSortierungsFeld(2, 0)});

            pController.getData().getTabellenSortierungen().set(tmpTabellenSortierung);
        }
    }

}
