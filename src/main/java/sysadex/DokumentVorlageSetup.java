/*
 * Sets up document-template table 10022 for the given variante. When the stored column layout is
 * missing or outdated, it builds the layout for variant 0 or 1 and stores it. It then adds each of
 * three templates that the table lacks, keyed in field 11 as angebot, auftragsbestaetigung and
 * erinnerung. Translation runs on every call, and the sort order is rebuilt under its own version
 * check.
 */
package sysadex;

import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.tmUtils.TmTimestamp;

public final class DokumentVorlageSetup
{
	public static void installDokumentVorlagen(BesuController main, int tableId, int variante)
	{
		TabellenColumns spalten = main.getData().getTabellenSpalten().
		    getTabellenColumnNachTabNr(10022, variante);
		// A different stored version, or none, triggers the rebuild. A matching version skips both
		// the layout and the template seeding, so new templates only appear after this string
		// changes.
		String version = "1.15"; // aktuelle Column-Version
		if (spalten == null || !spalten.getVersion().equals(version))
		{
			spalten = new TabellenColumns(10022, variante, version);
		
			// Both variants use the same fields and names. Variant 1 gives a non-negative third
			// argument only to document, and widens it from 197 to 376.
			if (variante == 0)
			{
				spalten.addColumn(0  , "createtime"     , -1, 200, 2, 2);
				spalten.addColumn(0  , "createdt"       , -1, 113, 2, 1);
				
				spalten.addColumn(2  , "updatetime"     , -1, 200, 2, 2);
				spalten.addColumn(2  , "updatedt"       , -1, 200, 2, 1);
				
				spalten.addColumn(5  , "status"         ,  1, 259, 2, 0);
				spalten.addColumn(7  , "tabelle_anzeigen", 2, 156, 2, 5);
				spalten.addColumn(8  , "document"       ,  0, 197, 2, 0);
				spalten.addColumn(9  , "textblock_1"    ,  4, 494, 2, 0);
				spalten.addColumn(10  ,"textblock_2"    ,  3, 411, 2, 0);
			}
			else if (variante == 1)
			{
				spalten.addColumn(0  , "createtime"     , -1, 200, 2, 2);
				spalten.addColumn(0  , "createdt"       , -1, 113, 2, 1);
				
				spalten.addColumn(2  , "updatetime"     , -1, 200, 2, 2);
				spalten.addColumn(2  , "updatedt"       , -1, 200, 2, 1);
				
				spalten.addColumn(5  , "status"         , -1, 259, 2, 0);
				spalten.addColumn(7  , "tabelle_anzeigen", -1, 156, 2, 5);
				spalten.addColumn(8  , "document"       ,  0, 376, 2, 0);
				spalten.addColumn(9  , "textblock_1"    , -1, 494, 2, 0);
				spalten.addColumn(10  ,"textblock_2"    , -1, 411, 2, 0);
			}
						
			main.getData().getTabellenSpalten().set(spalten);
			
			// Zwingend eingefügte Dokumentvorlagen
			DataboxTabelle tabelle = main.getData().getTabelle(10022, variante);			
			// Field 11 holds the internal key and has no column in either layout; searching it
			// keeps reruns from adding a second template of the same kind.
			if (tabelle.suchen(11, "angebot") == null)
			{
				DataboxZeile dto = main.newDto();
				// The create and update stamps come from two separate getCurTimeStamp calls, so
				// they may differ slightly.
				dto.set(0, TmTimestamp.getCurTimeStamp()); // Create-DT
				dto.set(2, TmTimestamp.getCurTimeStamp()); // Update-DT
				dto.set( 5, main.s("erstellt"));           // Status
				dto.set( 7, "J");                          // Tab anzeigen
				dto.set(11, "angebot");                    // intern
				// Field 9 gets the opening block and field 10 the closing block. Bracketed
				// bitte_einfuegen text marks the places still to be filled in.
				dto.set( 9, main.s("sehr_geehrte_damen_und_herren") + ",\n\n" + main.s("dummy_angebot_1"));
				dto.set(10, main.s("dummy_angebot_2") + "\n\n" + main.s("mit_freundlichen_gruessen") + ",\n[" + main.s("bitte_einfuegen") + "]");
				main.getData().add(10022, dto);
			}
			if (tabelle.suchen(11, "auftragsbestaetigung") == null)
			{
				DataboxZeile dto = main.newDto();
				dto.set(0, TmTimestamp.getCurTimeStamp()); // Create-DT
				dto.set(2, TmTimestamp.getCurTimeStamp()); // Update-DT
				dto.set( 5, main.s("erstellt"));           // Status
				dto.set( 7, "J");                          // Tab anzeigen
				dto.set(11, "auftragsbestaetigung");       // intern
				dto.set( 9, main.s("sehr_geehrte_damen_und_herren") + ",\n\n" + main.s("dummy_auftrbest_1"));
				// Unlike angebot, the closing block here starts with a placeholder instead of a
				// body text from main.s.
				dto.set(10, "[" + main.s("bitte_einfuegen") + "]\n\n" + main.s("mit_freundlichen_gruessen") + ",\n[" + main.s("bitte_einfuegen") + "]");
				main.getData().add(10022, dto);
			}			
			if (tabelle.suchen(11, "erinnerung") == null)
			{
				DataboxZeile dto = main.newDto();
				dto.set(0, TmTimestamp.getCurTimeStamp()); // Create-DT
				dto.set(2, TmTimestamp.getCurTimeStamp()); // Update-DT
				dto.set( 5, main.s("erstellt"));           // Status
				dto.set( 7, "J");                          // Tab anzeigen
				dto.set(11, "erinnerung");                 // intern
				// For erinnerung, both blocks are only salutation or closing plus placeholders.
				dto.set( 9, main.s("sehr_geehrte_damen_und_herren") + ",\n\n" + "[" + main.s("bitte_einfuegen") + "]");
				dto.set(10, main.s("mit_freundlichen_gruessen") + ",\n[" + main.s("bitte_einfuegen") + "]");
				main.getData().add(10022, dto);
			}			
		}
		// Field 11 carries the internal keys set above, and field 8 is the document column.
		TmTemplate.translateDataboxTabelle(main, 10022, variante, 11, 8);

		TabellenSortierung sortierung = main.getData().getTabellenSortierungen().
		    getTabellenSortierungNachTabNr(10022, variante);
		version = "1.04"; // aktuelle Sort-Version
		if (sortierung == null || !sortierung.getVersion().equals(version))
		{
			if (variante == 0)
			{
				// Both variants sort on createdt, field 0, with 1, the same last argument as that
				// column.
				TabellenSortierungsFeld[] sortf = { new TabellenSortierungsFeld(0, 1) }; // createdt
				sortierung = new TabellenSortierung(10022, variante, version, false, sortf);
			}
			else if (variante == 1)
			{
				TabellenSortierungsFeld[] sortf = { new TabellenSortierungsFeld(0, 1) }; // createdt
				sortierung = new TabellenSortierung(10022, variante, version, false, sortf);
			}
			main.getData().getTabellenSortierungen().set(sortierung);
		}
	}
}
