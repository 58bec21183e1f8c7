// Part of the stand-in for the unavailable tmtemplate framework: opens the settings tab for an entry.
package tmtemplate.einstellungen;

public interface InterfaceOpenEinstellungenTab {
    void showEinstellungenTab(int id);
}
