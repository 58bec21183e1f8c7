/*
 * Ensures table 10005 has its 1.05 column layout and sort order in the controller data, rebuilding
 * each one separately when it is absent or stamped with another version. When the columns are
 * rebuilt, it also seeds a row keyed rechnung if none exists. The translation call at the end, on
 * fields 5 and 6, runs on every invocation, whatever the version checks decided.
 */
package sysadex;

import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.tmUtils.TmTimestamp;

public final class DocumentTypeTableUpgrade {

    public static void upgrade(BesuController pController, int pVersion, int pTabelle) {
        TabellenColumns tmpTabellenColumn;
        TabellenSortierung tmpTabellenSortierung;
        final int cTabellenNr;

        cTabellenNr = 10005;

        tmpTabellenColumn = pController.getData().getTabellenSpalten().getTabellenColumnNachTabNr(cTabellenNr, pTabelle);
        if (tmpTabellenColumn == null || !tmpTabellenColumn.getVersion().equals("1.05")) {
            tmpTabellenColumn = new TabellenColumns(cTabellenNr, pTabelle, "1.05");

            // Unlike table 10007, bezeichnung sits at field 6 here. Field 5 gets no column, yet it
            // is where the seed row stores its key.
            if (pTabelle == 0) {
                tmpTabellenColumn.addColumn(0, "createdt", 0, 110, 2, 1);
                tmpTabellenColumn.addColumn(0, "createtime", 1, 105, 2, 2);
                tmpTabellenColumn.addColumn(2, "updatetime", -1, 200, 2, 2);
                tmpTabellenColumn.addColumn(2, "updatedt",-1,200, 2, 1);
                tmpTabellenColumn.addColumn(4, "standard", 2, 160, 2, 5);
                tmpTabellenColumn.addColumn(6, "bezeichnung", 3, 400, 2, 0);
            } else if (pTabelle == 1) {
                tmpTabellenColumn.addColumn(6, "bezeichnung", 0, 300, 2, 0);
            }

            pController.getData().getTabellenSpalten().set(tmpTabellenColumn);

            // fill initial
            {
                DataboxTabelle tmpTabelle;
                DataboxZeile tmpZZeile;

                // Seeding sits inside the rebuild branch, so it happens only on a first run or
                // after a version bump. The suchen check on field 5 keeps a repeated rebuild from
                // adding a second rechnung row. The lookup goes through pTabelle, but the add uses
                // only the table number.
                tmpTabelle = pController.getData().getTabelle(cTabellenNr, pTabelle);
                if (tmpTabelle.suchen(5, "rechnung") == null) {
                    tmpZZeile = pController.newDto();
                    // Fields 0 and 2 are the fields the layout shows as create and update date and
                    // time. Each takes its own getCurTimeStamp call, so the two values can differ
                    // slightly.
                    tmpZZeile.set(0, TmTimestamp.getCurTimeStamp());
                    tmpZZeile.set(2, TmTimestamp.getCurTimeStamp());
                    tmpZZeile.set(4, "J");
                    tmpZZeile.set(5, "rechnung");
                    pController.getData().add(cTabellenNr, tmpZZeile);
                }
            }
        }

        tmpTabellenSortierung = pController.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(cTabellenNr, pTabelle);
        if (tmpTabellenSortierung == null || !tmpTabellenSortierung.getVersion().equals("1.05")) {

            if (pTabelle == 0) {
                tmpTabellenSortierung = new TabellenSortierung(cTabellenNr, pTabelle, "1.05", true, new TabellenSortierungsFeld[]{new TabellenSortierungsFeld(6, 0)});
            } else if (pTabelle == 1) {
                tmpTabellenSortierung = new TabellenSortierung(cTabellenNr, pTabelle, "1.05", true, new TabellenSortierungsFeld[]{new TabellenSortierungsFeld(6, 0)});
            }

            pController.getData().getTabellenSortierungen().set(tmpTabellenSortierung);
        }
        // Translations
        TmTemplate.translateDataboxTabelle(pController, cTabellenNr, pTabelle, 5, 6);
    }

}
