// Part of the stand-in for the unavailable tmtemplate framework: owner of a tabbed pane that edits rows in tabs.
package tmtemplate.einstellungen.miListe;

import java.awt.Component;

import tmtemplate.databox.DataboxZeile;

public interface InterfaceOpenReiter {
    /** Opens an edit tab; z is null for a new row. */
    void openTab(DataboxZeile z);

    void refreshTabName(Component c, String name);

    void refreshTabelle(DataboxZeile z);

    void tabClose(int index);

    /** Closes the tabs that edit the deleted row. */
    void deleteObjGui(DataboxZeile z);
}
