/*
 * Keeps the column layout and sort order of table 10021 at fixed versions and seeds its status
 * rows. Everything here uses layout type 0. When the layout is missing or carries another version
 * string, a single status column is stored and any of "erstellt" and "versendet" not yet in field
 * 1 is added. Translation from field 1 into field 2 runs on every call, followed by the separately
 * versioned sort order.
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

public final class OrderStatusTableUpgrade 
{
	//=================================================================================================================
	public static void upgrade(BesuController pData, int pHandledMandantNr, int pTabellenTyp)
//	=================================================================================================================
	{
		String		aVersionColumn = "1.08";
		String      aVersionSortFeld = "1.04";
		
	    // Type 0 is hard-coded here and in every later call, so the value of pTabellenTyp has no
	    // effect on what is read or stored.
	    TabellenColumns aTabellenColumn = pData.getData().getTabellenSpalten().getTabellenColumnNachTabNr(10021, 0);
		
		if(aTabellenColumn == null || aTabellenColumn.getVersion().equals(aVersionColumn) == false)
		{
			int anzFestspalten = 0;
			TabellenColumns aSpaltenTmp = new TabellenColumns(10021, 0, aVersionColumn);
			
			anzFestspalten = 0;
			// The counter gives the status column position 0. Field 2 is the field
			// translateDataboxTabelle fills from field 1 below.
			aSpaltenTmp.addColumn(2, "status", anzFestspalten++, 200, 2, 0);
						 
			pData.getData().getTabellenSpalten().set(aSpaltenTmp);			
			
			DataboxTabelle aTabelle = pData.getData().getTabelle(10021, 0);
			
			// Each key is checked in field 1 before insertion, so a rebuild leaves existing rows
			// alone and adds only missing keys.
			List<String> aListe = Arrays.asList(new String[]{"erstellt", "versendet"});
			
			for (String iZeile : aListe)
			{
				if(aTabelle.suchen(1, iZeile) == null)
				{
					DataboxZeile aSatz = pData.newDto();
					
					// Every seeded row gets "1" in field 0 and its key in field 1.
					aSatz.set(0, "1");
					aSatz.set(1, iZeile);
					
					pData.getData().add(10021, aSatz);
				}
			}
		}		
		
		// Runs after seeding, so rows added in this call are covered by the same pass.
		TmTemplate.translateDataboxTabelle(pData, 10021, 0, 1, 2);
		
	    TabellenSortierung aTabellenSortierung = pData.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(10021, 0);
		
		if(aTabellenSortierung == null || aTabellenSortierung.getVersion().equals(aVersionSortFeld) == false)
		{
			// Sorts on field 2, the translated status column.
			TabellenSortierungsFeld asf[] = {new TabellenSortierungsFeld(2, 0)};					
			aTabellenSortierung = new TabellenSortierung(10021, 0, aVersionSortFeld, true, asf);
			pData.getData().getTabellenSortierungen().set(aTabellenSortierung);
		}
	}
	//=================================================================================================================
}
