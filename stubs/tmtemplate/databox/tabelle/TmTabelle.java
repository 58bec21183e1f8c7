// Part of the stand-in for the unavailable tmtemplate framework: binds a JTable to a table variant (model, layout, menus).
package tmtemplate.databox.tabelle;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;

public final class TmTabelle {
    private static final String SYNC = "tmtemplate.sync";

    private TmTabelle() {
    }

    /** A new model for (tabNr, variante) with filter, set on t with the stored widths and alignments. No RowSorter. */
    public static TabellenModell setTabMod(Controller c, int tabNr, int variante, JTable t, PanelEinstellungListe_Filter_BenDef filter) {
        TabellenModell m = new TabellenModell(c, tabNr, variante, filter);
        t.setModel(m);
        layout(t, m);
        return m;
    }

    private static void layout(JTable t, TabellenModell m) {
        TableColumnModel cm = t.getColumnModel();
        List<TabellenColumn> spalten = m.getSpalten();
        for (int i = 0; i < spalten.size() && i < cm.getColumnCount(); i++) {
            TableColumn tc = cm.getColumn(i);
            tc.setPreferredWidth(spalten.get(i).getBreite());
            DefaultTableCellRenderer r = new DefaultTableCellRenderer();
            r.setHorizontalAlignment(spalten.get(i).getAusrichtung());
            tc.setCellRenderer(r);
        }
    }

    /**
     * Check box items that show or hide the columns (saved to the column definition). If b is not null, clicking b
     * shows them as a popup.
     */
    public static List initEinstPopup(Controller c, JButton b, int tabNr, int variante, TabellenModell m, JTable t) {
        List<JMenuItem> items = new ArrayList<>();
        List<TabellenColumn> alle = m.getTabellenColumns().getColumns();
        for (int i = 0; i < alle.size(); i++) {
            if (alle.get(i).isIntern()) {
                continue;
            }
            final int index = i;
            JCheckBoxMenuItem it = new JCheckBoxMenuItem(c.s(alle.get(i).getName()));
            Runnable sync = () -> it.setSelected(m.getTabellenColumns().getColumns().get(index).getPosition() >= 0);
            sync.run();
            it.putClientProperty(SYNC, sync);
            it.addActionListener(e -> spalteZeigen(c, m, t, index, it.isSelected()));
            items.add(it);
        }
        if (b != null) {
            b.addActionListener(e -> {
                JPopupMenu p = new JPopupMenu();
                addItems(p, items);
                p.show(b, 0, b.getHeight());
            });
        }
        return items;
    }

    private static void addItems(JPopupMenu p, List items) {
        for (Object o : items) {
            JMenuItem it = (JMenuItem) o;
            Object sync = it.getClientProperty(SYNC);
            if (sync instanceof Runnable) {
                ((Runnable) sync).run();
            }
            p.add(it);
        }
    }

    private static void spalteZeigen(Controller c, TabellenModell m, JTable t, int index, boolean zeigen) {
        TabellenColumns cols = m.getTabellenColumns();
        TabellenColumn col = cols.getColumns().get(index);
        if (zeigen && col.getPosition() < 0) {
            int max = -1;
            for (TabellenColumn x : cols.getColumns()) {
                max = Math.max(max, x.getPosition());
            }
            col.setPosition(max + 1);
        } else if (!zeigen) {
            col.setPosition(-1);
        }
        c.getData().getTabellenSpalten().set(cols);
        m.reload();
        m.fireTableStructureChanged();
        layout(t, m);
    }

    /**
     * Double-click on a row clicks edit; right-click shows the four buttons (labelled with the tips) and popupItems.
     */
    public static void setBE_und_DoppelClick(JTable t, List popupItems, JButton neu, String tipNeu, JButton del, String tipDel,
            JButton edit, String tipEdit, JButton einst, String tipEinst) {
        t.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1 && t.rowAtPoint(e.getPoint()) >= 0
                        && edit != null && edit.isEnabled()) {
                    edit.doClick();
                }
            }

            @Override
            public void mousePressed(MouseEvent e) {
                menu(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                menu(e);
            }

            private void menu(MouseEvent e) {
                if (!e.isPopupTrigger()) {
                    return;
                }
                int row = t.rowAtPoint(e.getPoint());
                if (row >= 0 && !t.isRowSelected(row)) {
                    t.setRowSelectionInterval(row, row);
                }
                JPopupMenu p = new JPopupMenu();
                eintrag(p, neu, tipNeu);
                eintrag(p, edit, tipEdit);
                eintrag(p, del, tipDel);
                eintrag(p, einst, tipEinst);
                if (popupItems != null && !popupItems.isEmpty()) {
                    p.addSeparator();
                    addItems(p, popupItems);
                }
                p.show(t, e.getX(), e.getY());
            }
        });
    }

    private static void eintrag(JPopupMenu p, JButton b, String tip) {
        if (b != null && b.isVisible()) {
            JMenuItem it = new JMenuItem(tip);
            it.setEnabled(b.isEnabled());
            it.addActionListener(e -> b.doClick());
            p.add(it);
        }
    }

    /** Re-reads the rows; selects z if given, else keeps the selected rows. */
    public static void refreshTabelle(TabellenModell m, DataboxZeile z, JTable t) {
        Set<Integer> ids = new HashSet<>();
        if (z != null) {
            ids.add(z.getId());
        } else {
            for (int r : t.getSelectedRows()) {
                DataboxZeile s = m.getObjNachIndex(r);
                if (s != null) {
                    ids.add(s.getId());
                }
            }
        }
        m.reload();
        m.fireTableDataChanged();
        for (int r = 0; r < m.getRowCount(); r++) {
            if (ids.contains(m.getObjNachIndex(r).getId())) {
                t.addRowSelectionInterval(r, r);
                if (z != null) {
                    t.scrollRectToVisible(t.getCellRect(r, 0, true));
                }
            }
        }
    }

    /** The standard look; the tables keep Swing's defaults. */
    public static void setStyle(JTable t) {
    }
}
