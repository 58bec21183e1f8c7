// Part of the stand-in for the unavailable tmtemplate framework: text area helpers.
package tmtemplate.tmUtils;

import java.awt.KeyboardFocusManager;
import javax.swing.JTextArea;

public class TmTextArea {
    private TmTextArea() {
    }

    /** Tab and Shift-Tab move the focus instead of inserting a tab. */
    public static void turnOffTabs(JTextArea a) {
        a.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
        a.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);
    }
}
