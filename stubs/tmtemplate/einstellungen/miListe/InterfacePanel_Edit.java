// Part of the stand-in for the unavailable tmtemplate framework: a panel that edits one row (in a dialog or a tab).
package tmtemplate.einstellungen.miListe;

import javax.swing.JPanel;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmListenersInterface;

public interface InterfacePanel_Edit extends TmListenersInterface {
    String getPanelTitelEdit();

    String getPanelTitelNew();

    /** Fills the form; zeile is null for a new row. */
    void setObjToGui(DataboxZeile zeile);

    void setGuiToObj(DataboxZeile zeile);

    boolean sindEingabenKorrekt();

    JPanel getPanel();

    /** true = the tab may close without asking. */
    boolean tabEscFragen();

    String tabFrageTitle();

    String tabFrageMess();

    /** Saves on "yes" in the close question; false keeps the tab open. */
    boolean tabEscClickSave();

    void tabEscClickCancel();

    void tabClose(int tabIndex);

    void setEnterKeyListener(IListener listener);

    DataboxZeile getObj();
}
