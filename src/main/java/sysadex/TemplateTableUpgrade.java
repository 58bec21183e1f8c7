/*
 * Keeps the column layout and sort order of table 10008 at fixed versions and makes sure a
 * "rechnung" template row exists. A layout that is missing or carries another version string is
 * rebuilt for type 0 or 1 and stored. If no row has "rechnung" in field 8, a row is added with two
 * text blocks built from values returned by the controller's s method. The separately versioned
 * sort order follows, and on every call translateDataboxTabelle runs with field 8 and field 5, the
 * bezeichnung column.
 */
package sysadex;

import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.tmUtils.TmTimestamp;

public final class TemplateTableUpgrade 
{
	//==================================================================================================
	public static void upgrade(BesuController pData, int pHandledMandantNr, int pTabellenTyp)
//	===================================================================================================
	{
		String		aVersionColumn = "1.08";
		String      aVersionSortFeld = "1.05";
		
	    TabellenColumns aTabellenColumn = pData.getData().getTabellenSpalten().getTabellenColumnNachTabNr(10008, pTabellenTyp);
		
		if(aTabellenColumn == null || aTabellenColumn.getVersion().equals(aVersionColumn) == false)
		{
			TabellenColumns aSpaltenTmp = new TabellenColumns(10008, pTabellenTyp, aVersionColumn);
			
			if(pTabellenTyp == 0)
			{
				// Positions are given as literals: createdt 0, createtime 1, standard 2,
				// bezeichnung 3. Update and text block columns get -1.
				aSpaltenTmp.addColumn(0, "createdt", 0, 110, 2, 1);
				aSpaltenTmp.addColumn(0, "createtime", 1, 105, 2, 2);
				aSpaltenTmp.addColumn(2, "updatetime", -1, 200, 2, 2);
				aSpaltenTmp.addColumn(2, "updatedt", -1, 200, 2, 1);
				aSpaltenTmp.addColumn(4, "standard", 2, 160, 2, 5);
				aSpaltenTmp.addColumn(5, "bezeichnung", 3, 400, 2, 0);
				aSpaltenTmp.addColumn(6, "textblock_1", -1, 200, 2, 0);
				aSpaltenTmp.addColumn(7, "textblock_2", -1, 200, 2, 0);
				
			}
			else if(pTabellenTyp == 1)
			{				
				// Type 1 layout holds bezeichnung alone at position 0, width 300.
				aSpaltenTmp.addColumn(5, "bezeichnung", 0, 300, 2, 0);
			}
						 
			// Stored before the seed lookup, which runs only as part of this rebuild.
			pData.getData().getTabellenSpalten().set(aSpaltenTmp);
			
			//--------------------
			//Dummy-Einträge --> Templates
			//--------------------
			int aTabellennummer  = 10008;
			int aTabellentyp  = pTabellenTyp;
			BesuController aCtrl = pData;			
			DataboxTabelle aTable = pData.getData().getTabelle(aTabellennummer, aTabellentyp);
			DataboxZeile aZeile;
			
			//-------Rechnung
			if(aTable.suchen(8, "rechnung") == null)
			{
				aZeile = aCtrl.newDto();
				aZeile.set(0, TmTimestamp.getCurTimeStamp());
				aZeile.set(2, TmTimestamp.getCurTimeStamp());
				// Fields 0 and 2 get the current timestamp and field 4 gets "J", as in the sibling
				// seed rows.
				aZeile.set(4, "J");
				aZeile.set(8, "rechnung");
				// Field 6 is s of the first key, then a comma and a blank line, then s of
				// "dummy_rechnung_1".
				aZeile.set(6, aCtrl.s("sehr_geehrte_damen_und_herren") + ",\n\n" + aCtrl.s("dummy_rechnung_1"));
				// Field 7 is s of "dummy_rechnung_2", a blank line, s of the closing key with a
				// comma, a line break, and finally s of "bitte_einfuegen" wrapped in square
				// brackets.
				aZeile.set(7, aCtrl.s("dummy_rechnung_2") + "\n\n" + aCtrl.s("mit_freundlichen_gruessen") + ",\n[" + aCtrl.s("bitte_einfuegen") + "]");
				aCtrl.getData().add(aTabellennummer, aZeile);
			}				
		}
		
	    TabellenSortierung aTabellenSortierung = pData.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(10008, pTabellenTyp);
		
		if(aTabellenSortierung == null || aTabellenSortierung.getVersion().equals(aVersionSortFeld) == false)
		{
			TabellenSortierungsFeld asf[];
			
			if(pTabellenTyp == 0)
			{
				asf = new TabellenSortierungsFeld[]
			     {
					new TabellenSortierungsFeld(5, 0)
			     };				
				
				// Sorts on field 5, the bezeichnung column, identically for both types.
				aTabellenSortierung = new TabellenSortierung(10008, pTabellenTyp, aVersionSortFeld, true, asf);
			}
			else if(pTabellenTyp == 1)
			{
				asf = new TabellenSortierungsFeld[]
			     {
					new TabellenSortierungsFeld(5, 0)
			     };	
				
				aTabellenSortierung = new TabellenSortierung(10008, pTabellenTyp, aVersionSortFeld, true, asf);
			}
			
			pData.getData().getTabellenSortierungen().set(aTabellenSortierung);
		}

		//Übersetzen der Dummy Zeilen
		TmTemplate.translateDataboxTabelle(pData, 10008, pTabellenTyp, 8, 5);
	}
	//===================================================================================================
}
