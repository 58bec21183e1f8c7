/*
 * Ensures table 924 has its column layout, its default rows and its sort order in the controller's
 * data. The column layout and sort order are each checked against version "1.03" and rebuilt only
 * when missing or on another version. Default rows are added only inside the column branch, so
 * they are only checked on a version change. Translation of the table runs on every call.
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

public final class TabellenInit {

	public static void ensureBesuchTabellen(BesuController app, int newTabellenNr, int refTabellenNr) {
		// Spalten und Standardeinträge der Tabelle 924 anlegen, falls die Version nicht passt
		TabellenColumns tcs = app.getData().getTabellenSpalten().getTabellenColumnNachTabNr(924, 0);
		String version = "1.03";
		// A missing layout or any version other than "1.03" replaces the whole column definition
		// with one that has a single column 2.
		if (tcs == null || !tcs.getVersion().equals(version)) {
			tcs = new TabellenColumns(924, 0, version);
			tcs.addColumn(2, "bezeichnung", 0, 200, 2, 0);
			app.getData().getTabellenSpalten().set(tcs);
			
			// Standardeinträge nur anlegen, wenn sie noch fehlen
			List<String> kunde = Arrays.asList(new String[] {app.s("kunde"), app.s("lieferant")});
			DataboxTabelle urlaubsgruppen = app.getData().getTabelle(924, 0);
			for (String s : kunde) {
				// Column 2 is searched for the translated label, so a row with that label is never
				// added twice.
				if (urlaubsgruppen.suchen(2, s) == null) {
					DataboxZeile dto = app.newDto();
					dto.set(0, "1");
					dto.set(2, s);
					app.getData().add(924, dto);
				}
			}
		}
		TmTemplate.translateDataboxTabelle(app, 924, 0, 1, 2);
		
		// Sortierung einbauen
		TabellenSortierung ts = app.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(924, 0);
		// The same "1.03" version as the column layout, kept separate so the sort order is rebuilt
		// on its own.
		if (ts == null || !ts.getVersion().equals("1.03")) {
			TabellenSortierungsFeld [] hfs = {new TabellenSortierungsFeld(2, 0)};
			ts = new TabellenSortierung(924, 0, version, true,  hfs);
			app.getData().getTabellenSortierungen().set(ts);
		}
	}
}
