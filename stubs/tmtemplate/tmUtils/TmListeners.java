// Part of the stand-in for the unavailable tmtemplate framework: tells a form about changes of its fields.
package tmtemplate.tmUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;
import tmtemplate.einstellungen.IListener;

public class TmListeners {
    private TmListeners() {
    }

    private static void melde(TmListenersInterface l, int nr) {
        if (l.isFormInitialisiert()) {
            l.feldeGeaendert(nr);
        }
    }

    private static void text(TmListenersInterface l, JTextComponent f, int nr) {
        f.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                melde(l, nr);
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                melde(l, nr);
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                melde(l, nr);
            }
        });
    }

    private static void knopf(TmListenersInterface l, AbstractButton b, int nr) {
        b.addItemListener(e -> melde(l, nr));
    }

    public static void initListener(TmListenersInterface l, JTextField f, int nr) {
        text(l, f, nr);
    }

    public static void initListener(TmListenersInterface l, JTextArea f, int nr) {
        text(l, f, nr);
    }

    public static void initListener(TmListenersInterface l, JComboBox f, int nr) {
        f.addItemListener(e -> {
            if (e.getStateChange() == ItemEvent.SELECTED) {
                melde(l, nr);
            }
        });
        if (f.isEditable() && f.getEditor().getEditorComponent() instanceof JTextComponent) {
            text(l, (JTextComponent) f.getEditor().getEditorComponent(), nr);
        }
    }

    public static void initListener(TmListenersInterface l, JRadioButton f, int nr) {
        knopf(l, f, nr);
    }

    public static void initListener(TmListenersInterface l, JCheckBox f, int nr) {
        knopf(l, f, nr);
    }

    /** Enter in the field calls l.updateListener(null). */
    public static void initEnterListener(IListener l, JComponent f) {
        f.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "tmEnter");
        f.getActionMap().put("tmEnter", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                l.updateListener((Object) null);
            }
        });
    }
}
