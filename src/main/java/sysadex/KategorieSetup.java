/*
 * Prepares category table 10031 for the given variante in three steps: a versioned rebuild of the
 * column layout, a translation call made every time, and a versioned rebuild of the sort order.
 * Variant 0 shows the timestamps, the standard flag and the name in field 6; variant 1 has only
 * the name column. During a layout rebuild, the listed standard names are looked up in field 1.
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

public final class KategorieSetup
{
	public static void installKategorien(BesuController main, int tableId, int variante)
	{
		TabellenColumns spalten = main.getData().getTabellenSpalten().
		    getTabellenColumnNachTabNr(10031, variante);
		// The standard names are checked only when this version differs from the stored one, not
		// on every call.
		String version = "1.09"; // aktuelle Column-Version
		if (spalten == null || !spalten.getVersion().equals(version))
		{
			spalten = new TabellenColumns(10031, variante, version);
			
			if (variante == 0)
			{
				spalten.addColumn(0, "createdt", 0, 110, 2, 1);
				spalten.addColumn(0, "createtime", 1, 105, 2, 2);
				
				spalten.addColumn(2, "updatetime", -1, 200, 2, 2);
				spalten.addColumn(2, "updatedt", -1, 200, 2, 1);
				
				spalten.addColumn(4, "standard", 2, 160, 2, 5);
				spalten.addColumn(6, "kategorie", 3, 400, 2, 0);
			}
			else if (variante == 1)
			{
				// Uses the same field 6 as variant 0, with its own position and width.
				spalten.addColumn(6, "kategorie", 0, 300, 2, 0);
			}
						
			main.getData().getTabellenSpalten().set(spalten);
		
			// Standard-Kategorien durchgehen
			List<String> standards = Arrays.asList(new String[] {
				"Zzz"
			});
			DataboxTabelle tabelle = main.getData().getTabelle(10031, variante);			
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
		// Runs even when layout and sort are current; field 6 is the kategorie column.
		TmTemplate.translateDataboxTabelle(main, 10031, variante, 5, 6);

		TabellenSortierung sortierung = main.getData().getTabellenSortierungen().
		    getTabellenSortierungNachTabNr(10031, variante);
		version = "1.04"; // aktuelle Sort-Version
		if (sortierung == null || !sortierung.getVersion().equals(version))
		{
			if (variante == 0)
			{
				// Both branches build the same sort on field 6, so only the version check decides
				// whether the stored sort is replaced.
				TabellenSortierungsFeld[] sortf = { new TabellenSortierungsFeld(6, 0) }; // kategorie
				sortierung = new TabellenSortierung(10031, variante, version, true, sortf);
			}
			else if (variante == 1)
			{
				TabellenSortierungsFeld[] sortf = { new TabellenSortierungsFeld(6, 0) }; // kategorie
				sortierung = new TabellenSortierung(10031, variante, version, true, sortf);
			}
			main.getData().getTabellenSortierungen().set(sortierung);
		}
	}
}
