/*
 * Brings the stored column layout and sort order of table 10016 up to the versions hard-coded in
 * upgrade, for table type 0 or 1 of the given controller. When the layout is missing or its
 * version differs, it is rebuilt and saved, and a "lieferung" row is seeded if none is found. The
 * sort order is checked the same way, independently of the layout. Translation of the seeded rows
 * runs on every call, whatever the versions.
 */
package sysadex;

import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.tmUtils.TmTimestamp;

public final class DeliveryTableUpgrade 
{
	//==================================================================================================
	public static void upgrade(BesuController pData, int pHandledMandantNr, int pTabellenTyp)
//	===================================================================================================
	{
		// Versions are compared with equals, so any stored version other than exactly "1.05",
		// older or newer (e.g. "1.04" or "1.10"), triggers a rebuild.
		String		aVersionColumn = "1.05";
		String      aVersionSortFeld = "1.05";
		
	    TabellenColumns aTabellenColumn = pData.getData().getTabellenSpalten().getTabellenColumnNachTabNr(10016, pTabellenTyp);
		
		if(aTabellenColumn == null || aTabellenColumn.getVersion().equals(aVersionColumn) == false)
		{
			int anzFestspalten = 0;
			TabellenColumns aSpaltenTmp = new TabellenColumns(10016, pTabellenTyp, aVersionColumn);
			
			if(pTabellenTyp == 0)
			{
				anzFestspalten = 0;
				// The counter hands out positions 0, 1 and 2 to createdt, createtime and
				// bezeichnung in call order, while both update columns get -1.
				aSpaltenTmp.addColumn(0, "createdt", anzFestspalten++, 110, 2, 1);
				aSpaltenTmp.addColumn(0, "createtime", anzFestspalten++, 105, 2, 2);
				aSpaltenTmp.addColumn(2, "updatetime", -1, 200, 2, 2);
				aSpaltenTmp.addColumn(2, "updatedt", -1, 200, 2, 1);
				aSpaltenTmp.addColumn(6, "bezeichnung", anzFestspalten++, 400, 2, 0);
			}
			else if(pTabellenTyp == 1)
			{				
				anzFestspalten = 0;
				aSpaltenTmp.addColumn(6, "bezeichnung", anzFestspalten++, 300, 2, 0);
			}
						 
			pData.getData().getTabellenSpalten().set(aSpaltenTmp);
			
			//--------------------
			//Dummy-Einträge
			//--------------------
			int aTabellennummer  = 10016;
			int aTabellentyp  = pTabellenTyp;
			BesuController aCtrl = pData;			
			DataboxTabelle aTable = pData.getData().getTabelle(aTabellennummer, aTabellentyp);
			DataboxZeile aZeile;
			
			//-------lieferung
			if(aTable.suchen(5, "lieferung") == null)
			{
				aZeile = aCtrl.newDto();
				aZeile.set(0, TmTimestamp.getCurTimeStamp());
				aZeile.set(2, TmTimestamp.getCurTimeStamp());
				aZeile.set(4, "J");
				aZeile.set(5, "lieferung");
				aCtrl.getData().add(aTabellennummer, aZeile);
			}				
		}
		
	    TabellenSortierung aTabellenSortierung = pData.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(10016, pTabellenTyp);
		
		if(aTabellenSortierung == null || aTabellenSortierung.getVersion().equals(aVersionSortFeld) == false)
		{
			TabellenSortierungsFeld asf[];
			
			if(pTabellenTyp == 0)
			{
				asf = new TabellenSortierungsFeld[]
			     {
					new TabellenSortierungsFeld(6, 0)
			     };				
				
				aTabellenSortierung = new TabellenSortierung(10016, pTabellenTyp, aVersionSortFeld, true, asf);
			}
			else if(pTabellenTyp == 1)
			{
				asf = new TabellenSortierungsFeld[]
			     {
					new TabellenSortierungsFeld(6, 0)
			     };	
				
				aTabellenSortierung = new TabellenSortierung(10016, pTabellenTyp, aVersionSortFeld, true, asf);
			}
			
			pData.getData().getTabellenSortierungen().set(aTabellenSortierung);
		}	
		
		//Übersetzen der Dummy Zeilen
		TmTemplate.translateDataboxTabelle(pData, 10016, pTabellenTyp, 5, 6);
	}
	//===================================================================================================
}
