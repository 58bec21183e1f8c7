/*
 * Builds the column layout and sort order for service table 10030 in the given variante. Each is
 * replaced only when the stored copy is missing or has another version. Unlike the other setup
 * classes, it seeds no rows and makes no translation call. Variant 1 keeps the same fields and
 * names as variant 0 but uses narrower widths, a different third-argument order, and -1 for
 * umsatzsteuersatz.
 */
package sysadex;

import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public final class LeistungSetup
{
	public static void installLeistungen(BesuController main, int tableId, int variante)
	{
		TabellenColumns spalten = main.getData().getTabellenSpalten().
		    getTabellenColumnNachTabNr(10030, variante);
		// Column version 1.22 and sort version 1.05 are checked separately, so changing one
		// rebuilds only that part.
		String version = "1.22"; // aktuelle Column-Version
		if (spalten == null || !spalten.getVersion().equals(version))
		{
			spalten = new TabellenColumns(10030, variante, version);
			
			if (variante == 0)
			{
				spalten.addColumn( 0, "createtime"     , -1, 200, 2, 2);
				spalten.addColumn( 0, "createdt"       ,  0, 168, 2, 1);
				
				spalten.addColumn( 2, "updatetime"     , -1, 200, 2, 2);
				spalten.addColumn( 2, "updatedt"       , -1, 200, 2, 1);
				
				spalten.addColumn( 4, "bezeichnung"    ,  2, 463, 2, 0);
				spalten.addColumn( 5, "typ"            , -1, 240, 2, 0);
				// preis is the only column here with 4 as its fifth argument. preis, faktor and
				// umsatzsteuersatz all share 7 as their last argument, as does the wert column of
				// the tax table.
				spalten.addColumn( 6, "preis"          ,  3, 127, 4, 7);
				spalten.addColumn( 7, "faktor"         ,  4,  88, 2, 7);
				spalten.addColumn( 8, "einheit"        ,  5, 194, 2, 0);
				spalten.addColumn( 9, "kategorie"      ,  1, 240, 2, 0);
				spalten.addColumn(10, "umsatzsteuersatz", 6, 132, 2, 7);
				spalten.addColumn(11, "leistungscode"  , -1, 100, 2, 0);
			}
			else if (variante == 1)
			{
				spalten.addColumn( 0, "createtime"     , -1, 200, 2, 2);
				spalten.addColumn( 0, "createdt"       , -1, 168, 2, 1);
				
				spalten.addColumn( 2, "updatetime"     , -1, 200, 2, 2);
				spalten.addColumn( 2, "updatedt"       , -1, 200, 2, 1);
				
				spalten.addColumn( 4, "bezeichnung"    ,  1, 318, 2, 0);
				spalten.addColumn( 5, "typ"            , -1, 240, 2, 0);
				spalten.addColumn( 6, "preis"          ,  2,  89, 4, 7);
				spalten.addColumn( 7, "faktor"         ,  3,  89, 2, 7);
				spalten.addColumn( 8, "einheit"        ,  4, 136, 2, 0);
				// Here kategorie takes 0 and bezeichnung 1 as third argument, whereas variant 0
				// starts with createdt at 0.
				spalten.addColumn( 9, "kategorie"      ,  0, 161, 2, 0);
				spalten.addColumn(10, "umsatzsteuersatz", -1, 132, 2, 7);
				spalten.addColumn(11, "leistungscode"  , -1, 100, 2, 0);
			}
						
			main.getData().getTabellenSpalten().set(spalten);
		}
		
		TabellenSortierung sortierung = main.getData().getTabellenSortierungen().
		    getTabellenSortierungNachTabNr(10030, variante);
		version = "1.05"; // aktuelle Sort-Version
		if (sortierung == null || !sortierung.getVersion().equals(version))
		{
			if (variante == 0)
			{
				// Both variants sort on field 4, bezeichnung, whose column has 0 as its last
				// argument.
				TabellenSortierungsFeld[] sortf = { new TabellenSortierungsFeld(4, 0) }; // bezeichnung
				sortierung = new TabellenSortierung(10030, variante, version, false, sortf);
			}
			else if (variante == 1)
			{
				TabellenSortierungsFeld[] sortf = { new TabellenSortierungsFeld(4, 0) }; // bezeichnung
				sortierung = new TabellenSortierung(10030, variante, version, false, sortf);
			}
			main.getData().getTabellenSortierungen().set(sortierung);
		}
	}
}
