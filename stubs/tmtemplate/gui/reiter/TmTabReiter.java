// Part of the stand-in for the unavailable tmtemplate framework: edit tabs (with a close button) inside a JTabbedPane.
package tmtemplate.gui.reiter;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;

public final class TmTabReiter {
    private TmTabReiter() {
    }

    /**
     * Opens p for z (null: a new row) as the last tab, or selects the tab that already edits z.
     * The owner keeps tabs.get(i) at tab index i + tabOffset.
     */
    public static void openTab(Controller c, DataboxZeile z, List tabs, JTabbedPane pane, InterfacePanel_Edit p, int tabOffset) {
        if (z != null) {
            for (Object o : tabs) {
                InterfacePanel_Edit q = (InterfacePanel_Edit) o;
                if (q.getObj() != null && q.getObj().getId() == z.getId()) {
                    pane.setSelectedComponent(q.getPanel());
                    return;
                }
            }
        }
        p.setObjToGui(z);
        String titel = z == null ? p.getPanelTitelNew() : p.getPanelTitelEdit();
        pane.addTab(titel, p.getPanel());
        int idx = pane.indexOfComponent(p.getPanel());
        pane.setTabComponentAt(idx, kopf(c, titel, pane, p));
        tabs.add(p);
        pane.setSelectedIndex(idx);
    }

    private static JPanel kopf(Controller c, String titel, JTabbedPane pane, InterfacePanel_Edit p) {
        JPanel kopf = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
        kopf.setOpaque(false);
        kopf.add(new JLabel(titel));
        JButton zu = new JButton("x");
        zu.setMargin(new Insets(0, 3, 0, 3));
        zu.setToolTipText(c.s("schliessen"));
        zu.addActionListener(e -> schliessen(c, pane, p));
        kopf.add(zu);
        return kopf;
    }

    private static void schliessen(Controller c, JTabbedPane pane, InterfacePanel_Edit p) {
        if (!p.tabEscFragen()) {
            int a = JOptionPane.showConfirmDialog(c.getGui(), p.tabFrageMess(), p.tabFrageTitle(),
                    JOptionPane.YES_NO_CANCEL_OPTION);
            if (a == JOptionPane.YES_OPTION) {
                if (!p.tabEscClickSave()) {
                    return;
                }
            } else if (a == JOptionPane.NO_OPTION) {
                p.tabEscClickCancel();
            } else {
                return;
            }
        }
        int idx = pane.indexOfComponent(p.getPanel());
        if (idx >= 0) {
            p.tabClose(idx);
            pane.remove(idx);
        }
    }

    public static void refreshTabName(Component comp, String name, JTabbedPane pane) {
        int i = pane.indexOfComponent(comp);
        if (i < 0) {
            return;
        }
        pane.setTitleAt(i, name);
        Component kopf = pane.getTabComponentAt(i);
        if (kopf instanceof JPanel && ((JPanel) kopf).getComponent(0) instanceof JLabel) {
            ((JLabel) ((JPanel) kopf).getComponent(0)).setText(name);
        }
    }

    /** Closes, without asking, every tab that edits z. */
    public static void deleteObjGui(DataboxZeile z, List tabs, JTabbedPane pane, int tabOffset) {
        for (Object o : new ArrayList<Object>(tabs)) {
            InterfacePanel_Edit q = (InterfacePanel_Edit) o;
            if (q.getObj() != null && q.getObj().getId() == z.getId()) {
                pane.remove(q.getPanel());
                tabs.remove(q);
            }
        }
    }
}
