/*
 * Sets up tax-rate table 10033 for the given variante. When the column layout is missing or
 * outdated, it is rebuilt. The table then gets a zero rate and a rate chosen from main.getLang(),
 * each only if no row already has that value in field 5. The sort order has its own version check,
 * and no translation call is made.
 */
package sysadex;

import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.tmUtils.TmTimestamp;

public final class SteuersatzSetup
{
	public static void installSteuerwerte(BesuController main, int tableId, int variante)
	{
		TabellenColumns spalten = main.getData().getTabellenSpalten().
		    getTabellenColumnNachTabNr(10033, variante);
		String version = "1.10"; // aktuelle Column-Version
		if (spalten == null || !spalten.getVersion().equals(version))
		{
			spalten = new TabellenColumns(10033, variante, version);
		
			if (variante == 0)
			{
				spalten.addColumn(0, "createdt", 0, 110, 2, 1);
				spalten.addColumn(0, "createtime", 1, 105, 2, 2);
				
				spalten.addColumn(2, "updatetime", -1, 200, 2, 2);
				spalten.addColumn(2, "updatedt", -1, 200, 2, 1);
				
				spalten.addColumn(4, "standard", 2, 160, 2, 5);
				// Field 5 holds the rate as text with a decimal comma, such as 19,00.
				spalten.addColumn(5, "wert", 3, 400, 2, 7);
			}
			else if (variante == 1)
			{
				spalten.addColumn(5, "wert", 0, 300, 2, 7);
			}
						
			main.getData().getTabellenSpalten().set(spalten);
		
			// Zwingend eingefügte Standard-Steuerwerte
			DataboxTabelle tabelle = main.getData().getTabelle(10033, variante);
			// The zero rate is checked before the language rate and stored with flag N, so it
			// never becomes the standard here.
			if (tabelle.suchen(5, "0,00") == null)
			{
				DataboxZeile dto = main.newDto();
				dto.set(0, TmTimestamp.getCurTimeStamp());
				dto.set(2, TmTimestamp.getCurTimeStamp());
				dto.set(4, "N");
				dto.set(5, "0,00");
				main.getData().add(10033, dto);
			}

			// The new rate is marked J only if no row already has J in field 4, so an existing
			// standard is kept.
			String st = "N";
			if (tabelle.suchen(4, "J") == null)
				st = "J";
			// Languages not listed keep 20,00. For example, getLang() returning DE matches "de"
			// ignoring case, giving 19,00.
			String wert = "20,00";
			if ( main.getLang().equalsIgnoreCase("de") ) { wert = "19,00"; }
			else if ( main.getLang().equalsIgnoreCase("dk") ) { wert = "25,00"; }
			else if ( main.getLang().equalsIgnoreCase("en") ) { wert = "20,00"; }
			else if ( main.getLang().equalsIgnoreCase("es") ) { wert = "21,00"; }
			else if ( main.getLang().equalsIgnoreCase("fi") ) { wert = "24,00"; }
			else if ( main.getLang().equalsIgnoreCase("fr") ) { wert = "20,00"; }
			else if ( main.getLang().equalsIgnoreCase("it") ) { wert = "22,00"; }
			else if ( main.getLang().equalsIgnoreCase("no") ) { wert = "25,00"; }
			else if ( main.getLang().equalsIgnoreCase("pt") ) { wert = "23,00"; }
			else if ( main.getLang().equalsIgnoreCase("ru") ) { wert = "18,00"; }
			else if ( main.getLang().equalsIgnoreCase("se") ) { wert = "25,00"; }
			// If this rate already exists, nothing is added and its flag stays as it is, even when
			// no standard exists yet.
			if (tabelle.suchen(5, wert) == null)
			{
				DataboxZeile dto = main.newDto();
				dto.set(0, TmTimestamp.getCurTimeStamp());
				dto.set(2, TmTimestamp.getCurTimeStamp());
				dto.set(4, st);
				dto.set(5, wert);
				main.getData().add(10033, dto);
			}			
		}
		
		TabellenSortierung sortierung = main.getData().getTabellenSortierungen().
		    getTabellenSortierungNachTabNr(10033, variante);
		version = "1.04"; // aktuelle Sort-Version
		if (sortierung == null || !sortierung.getVersion().equals(version))
		{
			if (variante == 0)
			{
				// Sorts on field 5 with 7, the same last argument as the wert column.
				TabellenSortierungsFeld[] sortf = { new TabellenSortierungsFeld(5, 7) }; // wert
				sortierung = new TabellenSortierung(10033, variante, version, true, sortf);
			}
			else if (variante == 1)
			{
				TabellenSortierungsFeld[] sortf = { new TabellenSortierungsFeld(5, 7) }; // wert
				sortierung = new TabellenSortierung(10033, variante, version, true, sortf);
			}
			main.getData().getTabellenSortierungen().set(sortierung);
		}
	}
}
