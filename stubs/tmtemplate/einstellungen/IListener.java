// Part of the stand-in for the unavailable tmtemplate framework: the callback handed to dialogs and Enter listeners.
package tmtemplate.einstellungen;

import tmtemplate.databox.DataboxZeile;

public interface IListener {
    /** o is the selected or edited row, or null. Implementers override one of the two overloads. */
    default void updateListener(Object o) {
        if (o == null || o instanceof DataboxZeile) {
            updateListener((DataboxZeile) o);
        }
    }

    default void updateListener(DataboxZeile z) {
        updateListener((Object) z);
    }
}
