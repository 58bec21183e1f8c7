/*
 * Prepares table 10032 in two versioned steps around a translation call. When the stored column
 * layout is missing or has a version other than the one named here, a new layout is built and
 * stored, and the listed standard names are looked up in field 1.
 * TmTemplate.translateDataboxTabelle then runs on every call. Last, the sort order is replaced
 * under its own version check.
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

public final class BezeichnungSetup
{
	public static void installBezeichnungen(BesuController main, int tableId, int variante)
	{
		TabellenColumns spalten = main.getData().getTabellenSpalten().
		    getTabellenColumnNachTabNr(10032, 0);
		// Changing this string makes the next call rebuild the layout. A matching stored version
		// skips both the rebuild and the standard-name check.
		String version = "1.09"; // aktuelle Column-Version
		if (spalten == null || !spalten.getVersion().equals(version))
		{
			spalten = new TabellenColumns(10032, 0, version);
			
			// Field 0 gets two columns, createdt and createtime, which differ only in their last
			// argument; field 2 is split the same way.
			spalten.addColumn(0, "createdt", 0, 110, 2, 1);
			spalten.addColumn(0, "createtime", 1, 105, 2, 2);
			
			spalten.addColumn(2, "updatetime", -1, 200, 2, 2);
			spalten.addColumn(2, "updatedt", -1, 200, 2, 1);
			
			spalten.addColumn(4, "standard", 2, 160, 2, 5);
			spalten.addColumn(6, "bezeichnung", 3, 400, 2, 0);
			
			main.getData().getTabellenSpalten().set(spalten);
		
			// Standard-Bezeichnungen durchgehen
			List<String> standards = Arrays.asList(new String[] {
				"Zzz"
			});
			DataboxTabelle tabelle = main.getData().getTabelle(10032, 0);			
			for (String stdbez : standards)
			{
				if (tabelle.suchen(1, stdbez) == null)
				{
					DataboxZeile dto = main.newDto();
					dto.set(0, "1");
					dto.set(1, stdbez);
				}
			}			
		}
		// Runs even when layout and sort are current; field 6 is the bezeichnung column.
		TmTemplate.translateDataboxTabelle(main, 10032, 0, 5, 6);

		TabellenSortierung sortierung = main.getData().getTabellenSortierungen().
		    getTabellenSortierungNachTabNr(10032, 0);
		version = "1.04"; // aktuelle Sort-Version
		if (sortierung == null || !sortierung.getVersion().equals(version))
		{
			// Sorts on field 6; the second argument 0 matches the last argument of that field's
			// column.
			TabellenSortierungsFeld[] sortf = { new TabellenSortierungsFeld(6, 0) }; // bezeichnung
			sortierung = new TabellenSortierung(10032, 0, version, true, sortf);
			main.getData().getTabellenSortierungen().set(sortierung);
		}
	}
}
