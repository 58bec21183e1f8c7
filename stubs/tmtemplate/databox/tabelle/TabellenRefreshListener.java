// Part of the stand-in for the unavailable tmtemplate framework: told about a row saved by an edit dialog.
package tmtemplate.databox.tabelle;

import tmtemplate.databox.DataboxZeile;

public interface TabellenRefreshListener {
    void refreshTabelle(DataboxZeile gespeicherteZeile);
}
