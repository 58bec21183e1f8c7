package sysadex;

import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

/**
 * Rebuilds the layout and sort order of table 10011 whenever the stored version strings differ
 * from the ones below. No rows are added here.
 */
public final class ColumnLayoutTableUpgrade 
{
//===================================================================================================
	public static void upgrade(BesuController pData, int pHandledMandantNr, int pTabellenTyp)
//===================================================================================================
	{
		String		aVersionColumn = "1.05";
		String      aVersionSortFeld = "1.05";
		
	    TabellenColumns aTabellenColumn = pData.getData().getTabellenSpalten().getTabellenColumnNachTabNr(10011, pTabellenTyp);
		
		// Any difference from "1.05", newer or older, rebuilds the layout. The sort order carries
		// its own version and can stay as it is while the layout changes.
		if(aTabellenColumn == null || aTabellenColumn.getVersion().equals(aVersionColumn) == false)
		{
			int anzFestspalten = 0;
			TabellenColumns aSpaltenTmp = new TabellenColumns(10011, pTabellenTyp, aVersionColumn);
			
			if(pTabellenTyp == 0)
			{
				anzFestspalten = 0;
				// anzFestspalten++ gives createdt 0, createtime 1, standard 2 and bezeichnung 3.
				// The columns given -1 take no place in that count.
				aSpaltenTmp.addColumn(0, "createdt", anzFestspalten++, 110, 2, 1);
				aSpaltenTmp.addColumn(0, "createtime", anzFestspalten++, 105, 2, 2);
				aSpaltenTmp.addColumn(2, "updatetime", -1, 200, 2, 2);
				aSpaltenTmp.addColumn(2, "updatedt", -1, 200, 2, 1);
				aSpaltenTmp.addColumn(4, "standard", anzFestspalten++, 160, 2, 5);
				aSpaltenTmp.addColumn(5, "bezeichnung", anzFestspalten++, 400, 2, 0);
				// spaltenanzahl sits in column 6, and spalte_1 to spalte_4 follow in columns 7 to
				// 10 in that order.
				aSpaltenTmp.addColumn(6, "spaltenanzahl", -1, 100, 2, 0);
				aSpaltenTmp.addColumn(7, "spalte_1", -1, 100, 2, 0);
				aSpaltenTmp.addColumn(8, "spalte_2", -1, 100, 2, 0);
				aSpaltenTmp.addColumn(9, "spalte_3", -1, 100, 2, 0);
				aSpaltenTmp.addColumn(10, "spalte_4", -1, 100, 2, 0);
				
			}
			else if(pTabellenTyp == 1)
			{				
				anzFestspalten = 0;
				aSpaltenTmp.addColumn(5, "bezeichnung", anzFestspalten++, 300, 2, 0);
			}
						 
			pData.getData().getTabellenSpalten().set(aSpaltenTmp);
		}
		
	    TabellenSortierung aTabellenSortierung = pData.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(10011, pTabellenTyp);
		
		if(aTabellenSortierung == null || aTabellenSortierung.getVersion().equals(aVersionSortFeld) == false)
		{
			TabellenSortierungsFeld asf[];
			
			// Both table types sort on the single field 5, the bezeichnung column.
			if(pTabellenTyp == 0)
			{
				asf = new TabellenSortierungsFeld[]
			     {
					new TabellenSortierungsFeld(5, 0)
			     };				
				
				aTabellenSortierung = new TabellenSortierung(10011, pTabellenTyp, aVersionSortFeld, true, asf);
			}
			else if(pTabellenTyp == 1)
			{
				asf = new TabellenSortierungsFeld[]
			     {
					new TabellenSortierungsFeld(5, 0)
			     };	
				
				aTabellenSortierung = new TabellenSortierung(10011, pTabellenTyp, aVersionSortFeld, true, asf);
			}
			
			pData.getData().getTabellenSortierungen().set(aTabellenSortierung);
		}
	}
//===================================================================================================
}
