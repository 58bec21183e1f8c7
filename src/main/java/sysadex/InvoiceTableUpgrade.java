/*
 * Defines the layout of table 10000 in three sub-table variants, plus how each variant is sorted,
 * and stores both in the controller data. Columns are versioned as 1.10 and sorting as 1.04. Each
 * is rebuilt only when the stored entry is missing or has a different version string, so either
 * can be changed and re-stamped without touching the other. All three variants register the same
 * field indices and names; they differ in which fields get a non-negative third argument, in some
 * fourth arguments and in a few flags. The sort definition is the same for every variant.
 */
package sysadex;

import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public final class InvoiceTableUpgrade {

    /**
     * Each call handles one sub-table, pTabelle 0, 1 or 2, and reads and writes through
     * pController.getData() in both steps.
     */
    public static void upgrade(BesuController pController, int pVersion, int pTabelle) {
        TabellenColumns tmpTabellenColumn;
        TabellenSortierung tmpTabellenSortierung;
        final int cTabellenNr;

        // This number keys the column lookup, the sort lookup and both stored objects. Changing it
        // builds fresh entries under the new number and leaves any stored under the old one as
        // they are.
        cTabellenNr = 10000;

        tmpTabellenColumn = pController.getData().getTabellenSpalten().getTabellenColumnNachTabNr(cTabellenNr, pTabelle);
        // Any stored version other than exactly 1.10 triggers a full rebuild, and the new object
        // replaces the old one wholesale. To roll out a changed layout, raise the version both in
        // this check and in the constructor below.
        if (tmpTabellenColumn == null || !tmpTabellenColumn.getVersion().equals("1.10")) {
            tmpTabellenColumn = new TabellenColumns(cTabellenNr, pTabelle, "1.10");

            // In variant 0 the non-negative third arguments run 0 to 12 with no gap or repeat:
            // createdt 0, rechnungsdatum 1, nummer 2, bezeichnung 3, and so on up to bezahlt 10,
            // bezahlt_am 11 and zu_zahlen_bis 12. Every other column passes -1.
            if (pTabelle == 0) {
                // As in the other tables, field 0 and field 2 are each registered twice, and the
                // last argument tells each pair apart: 2 on the time names, 1 on the dt names.
                tmpTabellenColumn.addColumn(0, "createtime", -1, 200, 2, 2);
                tmpTabellenColumn.addColumn(0, "createdt", 0, 113, 2, 1);
                tmpTabellenColumn.addColumn(2, "updatetime", -1, 200,  2, 2);
                tmpTabellenColumn.addColumn(2, "updatedt", -1, 200,  2, 1);
                // Field indices are not contiguous: 1, 3, 12, 14, 39, 40, 46, 48, 54, 61, 63 and
                // 64 get no column in any of the three variants.
                tmpTabellenColumn.addColumn(4, "bezeichnung", 3, 240, 2, 0);
                tmpTabellenColumn.addColumn(5, "adresse_kurz", -1, 100, 2, 0);
                // The last argument recurs by column name across all variants. Examples: 3 on
                // rechnungsdatum, zu_zahlen_bis and bezahlt_am; 6 on nummer, externe_nummer,
                // patientennummer, postleitzahl and spaltenanzahl; 7 on netto and brutto; 5 on
                // bezahlt.
                tmpTabellenColumn.addColumn(6, "rechnungsdatum", 1, 100, 2, 3);
                tmpTabellenColumn.addColumn(7, "externe_nummer", -1, 100, 2, 6);
                tmpTabellenColumn.addColumn(8, "nummer", 2, 68, 2, 6);
                tmpTabellenColumn.addColumn(9, "bezahlt", 10, 90, 2, 5);
                tmpTabellenColumn.addColumn(10, "zu_zahlen_bis", 12, 100, 2, 3);
                tmpTabellenColumn.addColumn(11, "bezahlt_am", 11, 100, 2, 3);
                tmpTabellenColumn.addColumn(13, "logo", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(15, "adressbezeichnung", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(16, "zeile_1", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(17, "zeile_2", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(18, "zeile_3", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(19, "zeile_4", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(20, "zeile_5", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(21, "zeile_6", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(22, "zeile_7", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(23, "zeile_8", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(24, "zeile_9", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(25, "zeile_10", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(26, "interne_notiz", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(28, "patientennummer", 4, 131, 2, 6);
                tmpTabellenColumn.addColumn(29, "name1", 5, 293, 2, 0);
                tmpTabellenColumn.addColumn(30, "name2", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(31, "strasse,_hausnummer", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(32, "postleitzahl", -1, 100, 2, 6);
                tmpTabellenColumn.addColumn(33, "ort", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(34, "land", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(35, "anrede", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(36, "ansprechpartner", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(37, "e-mail", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(38, "telefon", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(41, "textvorlage", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(42, "textblock_1", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(43, "textblock_2", -1, 100, 2, 0);
                // In variants 0 and 1, netto and brutto pass 4 as the fifth argument where every
                // other column passes 2; variant 2 passes 2 for them as well.
                tmpTabellenColumn.addColumn(44, "netto", 6, 100, 4, 7);
                tmpTabellenColumn.addColumn(45, "brutto", 7, 100, 4, 7);
                // zahlungsmethode 8 and geldkonto 9 get non-negative third arguments only in this
                // variant.
                tmpTabellenColumn.addColumn(47, "zahlungsmethode", 8, 170, 2, 0);
                tmpTabellenColumn.addColumn(49, "kontobezeichnung", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(50, "kontoinhaber", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(51, "iban", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(52, "bic", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(53, "bankname", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(55, "fusszeilenbezeichnung", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(56, "spaltenanzahl", -1, 100, 2, 6);
                tmpTabellenColumn.addColumn(57, "spalte_1", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(58, "spalte_2", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(59, "spalte_3", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(60, "spalte_4", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(62, "geldkonto", 9, 217, 2, 0);
                tmpTabellenColumn.addColumn(65, "verwendungszweck", -1, 100, 2, 0);
                // status, field 27, is added after verwendungszweck rather than in field-index
                // order, as in variant 2; variant 1 adds it between interne_notiz and
                // patientennummer.
                tmpTabellenColumn.addColumn(27, "status", -1, 100, 2, 0);
            } else if (pTabelle == 1) {
                // Variant 1 keeps the full field list but gives a non-negative third argument to
                // only eight columns, 0 to 7: rechnungsdatum 0, nummer 1, bezeichnung 2, brutto 3,
                // netto 4, bezahlt_am 5, zu_zahlen_bis 6, bezahlt 7. Unlike in variant 0, createdt
                // passes -1 here.
                tmpTabellenColumn.addColumn(0, "createtime", -1, 200, 2, 2);
                tmpTabellenColumn.addColumn(0, "createdt", -1, 113, 2, 1);
                tmpTabellenColumn.addColumn(2, "updatetime", -1, 200,  2, 2);
                tmpTabellenColumn.addColumn(2, "updatedt", -1, 200,  2, 1);
                tmpTabellenColumn.addColumn(4, "bezeichnung", 2, 200, 2, 0);
                tmpTabellenColumn.addColumn(5, "adresse_kurz", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(6, "rechnungsdatum", 0, 100, 2, 3);
                tmpTabellenColumn.addColumn(7, "externe_nummer", -1, 100, 2, 6);
                tmpTabellenColumn.addColumn(8, "nummer", 1, 68, 2, 6);
                tmpTabellenColumn.addColumn(9, "bezahlt", 7, 90, 2, 5);
                tmpTabellenColumn.addColumn(10, "zu_zahlen_bis", 6, 100, 2, 3);
                tmpTabellenColumn.addColumn(11, "bezahlt_am", 5, 100, 2, 3);
                tmpTabellenColumn.addColumn(13, "logo", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(15, "adressbezeichnung", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(16, "zeile_1", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(17, "zeile_2", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(18, "zeile_3", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(19, "zeile_4", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(20, "zeile_5", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(21, "zeile_6", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(22, "zeile_7", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(23, "zeile_8", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(24, "zeile_9", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(25, "zeile_10", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(26, "interne_notiz", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(27, "status", -1, 100, 2, 0);
                // patientennummer and name1 keep the fourth arguments 131 and 293 from variant 0
                // but pass -1 as the third argument here.
                tmpTabellenColumn.addColumn(28, "patientennummer", -1, 131, 2, 6);
                tmpTabellenColumn.addColumn(29, "name1", -1, 293, 2, 0);
                tmpTabellenColumn.addColumn(30, "name2", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(31, "strasse,_hausnummer", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(32, "postleitzahl", -1, 100, 2, 6);
                tmpTabellenColumn.addColumn(33, "ort", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(34, "land", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(35, "anrede", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(36, "ansprechpartner", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(37, "e-mail", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(38, "telefon", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(41, "textvorlage", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(42, "textblock_1", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(43, "textblock_2", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(44, "netto", 4, 100, 4, 7);
                tmpTabellenColumn.addColumn(45, "brutto", 3, 100, 4, 7);
                tmpTabellenColumn.addColumn(47, "zahlungsmethode", -1, 170, 2, 0);
                tmpTabellenColumn.addColumn(49, "kontobezeichnung", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(50, "kontoinhaber", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(51, "iban", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(52, "bic", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(53, "bankname", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(55, "fusszeilenbezeichnung", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(56, "spaltenanzahl", -1, 100, 2, 6);
                tmpTabellenColumn.addColumn(57, "spalte_1", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(58, "spalte_2", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(59, "spalte_3", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(60, "spalte_4", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(62, "geldkonto", -1, 217, 2, 0);
                tmpTabellenColumn.addColumn(65, "verwendungszweck", -1, 100, 2, 0);
            } else if (pTabelle == 2) {
                // Variant 2 runs 0 to 12 like variant 0 but over different columns: rechnungsdatum
                // 0, nummer 1, bezeichnung 2, patientennummer 3, name1 4, strasse,_hausnummer 5
                // through land 8, externe_nummer 9, netto 10, brutto 11, bezahlt 12.
                // zu_zahlen_bis, bezahlt_am, zahlungsmethode and geldkonto fall back to -1.
                tmpTabellenColumn.addColumn(0, "createtime", -1, 200, 2, 2);
                tmpTabellenColumn.addColumn(0, "createdt", -1, 113, 2, 1);
                tmpTabellenColumn.addColumn(2, "updatetime", -1, 200, 2, 2);
                tmpTabellenColumn.addColumn(2, "updatedt", -1, 200, 2, 1);
                tmpTabellenColumn.addColumn(4, "bezeichnung", 2, 200, 2, 0);
                tmpTabellenColumn.addColumn(5, "adresse_kurz", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(6, "rechnungsdatum", 0, 100, 2, 3);
                tmpTabellenColumn.addColumn(7, "externe_nummer", 9, 100, 2, 6);
                tmpTabellenColumn.addColumn(8, "nummer", 1, 68, 2, 6);
                tmpTabellenColumn.addColumn(9, "bezahlt", 12, 90, 2, 5);
                tmpTabellenColumn.addColumn(10, "zu_zahlen_bis", -1, 100, 2, 3);
                tmpTabellenColumn.addColumn(11, "bezahlt_am", -1, 100, 2, 3);
                tmpTabellenColumn.addColumn(13, "logo", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(15, "adressbezeichnung", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(16, "zeile_1", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(17, "zeile_2", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(18, "zeile_3", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(19, "zeile_4", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(20, "zeile_5", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(21, "zeile_6", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(22, "zeile_7", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(23, "zeile_8", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(24, "zeile_9", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(25, "zeile_10", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(26, "interne_notiz", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(28, "patientennummer", 3, 131, 2, 6);
                tmpTabellenColumn.addColumn(29, "name1", 4, 293, 2, 0);
                tmpTabellenColumn.addColumn(30, "name2", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(31, "strasse,_hausnummer", 5, 100, 2, 0);
                tmpTabellenColumn.addColumn(32, "postleitzahl", 6, 100, 2, 6);
                tmpTabellenColumn.addColumn(33, "ort", 7, 100, 2, 0);
                tmpTabellenColumn.addColumn(34, "land", 8, 100, 2, 0);
                tmpTabellenColumn.addColumn(35, "anrede", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(36, "ansprechpartner", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(37, "e-mail", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(38, "telefon", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(41, "textvorlage", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(42, "textblock_1", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(43, "textblock_2", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(44, "netto", 10, 100, 2, 7);
                tmpTabellenColumn.addColumn(45, "brutto", 11, 100, 2, 7);
                tmpTabellenColumn.addColumn(47, "zahlungsmethode", -1, 170, 2, 0);
                tmpTabellenColumn.addColumn(49, "kontobezeichnung", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(50, "kontoinhaber", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(51, "iban", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(52, "bic", -1, 100, 2, 0);
                // bankname, fusszeilenbezeichnung and spaltenanzahl carry fourth arguments of 186,
                // 198 and 150 here, where the other variants use 100.
                tmpTabellenColumn.addColumn(53, "bankname", -1, 186, 2, 0);
                tmpTabellenColumn.addColumn(55, "fusszeilenbezeichnung", -1, 198, 2, 0);
                tmpTabellenColumn.addColumn(56, "spaltenanzahl", -1, 150, 2, 6);
                tmpTabellenColumn.addColumn(57, "spalte_1", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(58, "spalte_2", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(59, "spalte_3", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(60, "spalte_4", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(62, "geldkonto", -1, 217, 2, 0);
                tmpTabellenColumn.addColumn(65, "verwendungszweck", -1, 100, 2, 0);
                tmpTabellenColumn.addColumn(27, "status", -1, 100, 2, 0);
            }

            // The set call comes after every addColumn call, so the stored object is complete when
            // it is handed over.
            pController.getData().getTabellenSpalten().set(tmpTabellenColumn);
        }

        // Sorting has its own version, 1.04, checked separately from the 1.10 columns. A column
        // rebuild therefore leaves an up-to-date sort entry in place, and vice versa.
        tmpTabellenSortierung = pController.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(cTabellenNr, pTabelle);
        if (tmpTabellenSortierung == null || !tmpTabellenSortierung.getVersion().equals("1.04")) {

            // All three variants get the same definition: a false flag and one sort field on field
            // 0, the field registered as createtime and createdt, with second argument 1. The
            // address, document type and status tables pass true and second argument 0 instead.
            if (pTabelle == 0) {
                tmpTabellenSortierung = new TabellenSortierung(cTabellenNr, pTabelle, "1.04", false, new TabellenSortierungsFeld[]{new TabellenSortierungsFeld(0, 1)});
            } else if (pTabelle == 1) {
                tmpTabellenSortierung = new TabellenSortierung(cTabellenNr, pTabelle, "1.04", false, new TabellenSortierungsFeld[]{new TabellenSortierungsFeld(0, 1)});
            } else if (pTabelle == 2) {
                tmpTabellenSortierung = new TabellenSortierung(cTabellenNr, pTabelle, "1.04", false, new TabellenSortierungsFeld[]{new TabellenSortierungsFeld(0, 1)});
            }

            // The new sort entry replaces the stored one under the same table number and
            // sub-table.
            pController.getData().getTabellenSortierungen().set(tmpTabellenSortierung);
        }
    }

}
