// Part of the stand-in for the unavailable tmtemplate framework: the list of child rows (col 0 = owner id) shared by TmPanelAdressen, TmPanelKontaktdaten, TmPanelMerkmale and TmPanelFotos.
package tmtemplate.gui.standard;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.AbstractTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;

public abstract class TmPanelKindzeilen extends JPanel {

    /** One input of the edit dialog: a text field, a lookup combo (value col 2 of a lookup table) or a J/N box. */
    protected static final class Eingabe {
        final String key;
        final int feld;
        final JComponent comp;
        final int lookupTab;
        final int lookupVar;

        private Eingabe(String key, int feld, JComponent comp, int lookupTab, int lookupVar) {
            this.key = key;
            this.feld = feld;
            this.comp = comp;
            this.lookupTab = lookupTab;
            this.lookupVar = lookupVar;
        }
    }

    protected final Controller c;
    protected final int ownerId;
    protected final int tabNr;
    protected final int variante;
    private final int[] felder;
    private final String[] namen;
    private final int hauptFeld;
    private final int hauptGruppeFeld;
    private List<DataboxZeile> zeilen = new ArrayList<>();
    private final ZeilenModell modell = new ZeilenModell();
    protected final JTable tabelle;
    protected final JPanel knoepfe = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 2));
    private final JTextField filter = new JTextField(15);
    private final JPanel filterPanel = new JPanel(new BorderLayout(4, 0));
    private IListener listener;

    /**
     * @param felder the fields shown as columns, namen their header keys
     * @param hauptFeld J/N field of which only one row per owner (and per hauptGruppeFeld value, if that is >= 0)
     *        may be "J"; -1 if there is none
     */
    protected TmPanelKindzeilen(Controller c, int ownerId, int tabNr, int variante, String titel,
                                int[] felder, String[] namen, int hauptFeld, int hauptGruppeFeld) {
        super(new BorderLayout(4, 4));
        this.c = c;
        this.ownerId = ownerId;
        this.tabNr = tabNr;
        this.variante = variante;
        this.felder = felder;
        this.namen = namen;
        this.hauptFeld = hauptFeld;
        this.hauptGruppeFeld = hauptGruppeFeld;
        tabelle = new JTable(modell);
        setTitle(titel);

        tabelle.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tabelle.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2 && getAuswahl() != null) {
                    bearbeiten(getAuswahl());
                }
            }
        });
        JButton neu = new JButton(c.s("neu"));
        JButton bearbeiten = new JButton(c.s("bearbeiten"));
        JButton loeschen = new JButton(c.s("loeschen"));
        neu.addActionListener(e -> neu());
        bearbeiten.addActionListener(e -> {
            if (getAuswahl() != null) {
                bearbeiten(getAuswahl());
            }
        });
        loeschen.addActionListener(e -> loeschen());
        knoepfe.add(neu);
        knoepfe.add(bearbeiten);
        knoepfe.add(loeschen);

        filterPanel.add(new JLabel(c.s("suchen") + ":"), BorderLayout.WEST);
        filterPanel.add(filter, BorderLayout.CENTER);
        filterPanel.setVisible(false);
        filter.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                reload();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                reload();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                reload();
            }
        });
        add(filterPanel, BorderLayout.NORTH);
        add(new JScrollPane(tabelle), BorderLayout.CENTER);
        add(knoepfe, BorderLayout.SOUTH);
        reload();
    }

    /** host gets a BorderLayout with only this panel in it. */
    public void integrateIn(JPanel host) {
        host.setLayout(new BorderLayout());
        host.removeAll();
        host.add(this, BorderLayout.CENTER);
        host.revalidate();
        host.repaint();
    }

    /** Titled border; null means no border. */
    public void setTitle(String t) {
        setBorder(t == null ? null : BorderFactory.createTitledBorder(t));
    }

    public void setListener(IListener l) {
        this.listener = l;
    }

    protected void setFilterVisible(boolean sichtbar) {
        filterPanel.setVisible(sichtbar);
        if (!sichtbar) {
            filter.setText("");
        }
    }

    /** The new inputs of the edit dialog, filled from zeile (a new row has only owner id and timestamps). */
    protected abstract List<Eingabe> getEingaben(DataboxZeile zeile);

    protected Eingabe text(String key, int feld, DataboxZeile zeile) {
        return new Eingabe(key, feld, new JTextField(zeile.get(feld), 25), -1, 0);
    }

    protected Eingabe combo(String key, int feld, DataboxZeile zeile, int lookupTab, int lookupVar, String... vorgaben) {
        JComboBox<String> combo = new JComboBox<>();
        Databox_Combobox.fillComboAusDatabox(c, combo, lookupTab, lookupVar, 2);
        for (String v : vorgaben) {
            if (((javax.swing.DefaultComboBoxModel<String>) combo.getModel()).getIndexOf(v) < 0) {
                combo.addItem(v);
            }
        }
        combo.setEditable(true);
        TmUtils.setComboItem(zeile.get(feld), combo);
        return new Eingabe(key, feld, combo, lookupTab, lookupVar);
    }

    protected Eingabe flag(String key, int feld, DataboxZeile zeile) {
        return new Eingabe(key, feld, new JCheckBox("", "J".equals(zeile.get(feld))), -1, 0);
    }

    /** The rows of table tabNr that belong to the owner (and pass the search text), read fresh. */
    public void reload() {
        String such = filter.getText().trim().toLowerCase();
        List<DataboxZeile> neu = new ArrayList<>();
        for (DataboxZeile z : c.getData().getTabelle(tabNr, variante).getZeilen()) {
            if (z.get(0).equals(String.valueOf(ownerId)) && (such.isEmpty() || passt(z, such))) {
                neu.add(z);
            }
        }
        zeilen = neu;
        modell.fireTableDataChanged();
    }

    private boolean passt(DataboxZeile z, String such) {
        for (int f : felder) {
            if (z.get(f).toLowerCase().contains(such)) {
                return true;
            }
        }
        return false;
    }

    protected DataboxZeile getAuswahl() {
        int i = tabelle.getSelectedRow();
        return i >= 0 && i < zeilen.size() ? zeilen.get(i) : null;
    }

    protected void select(DataboxZeile z) {
        for (int i = 0; i < zeilen.size(); i++) {
            if (zeilen.get(i).getId() == z.getId()) {
                tabelle.getSelectionModel().setSelectionInterval(i, i);
            }
        }
    }

    /** A new row of this owner: id, col 0 = owner, col 1/2 = timestamps, the main flag if no row has it yet. */
    protected DataboxZeile neueZeile() {
        DataboxZeile z = c.newDto();
        z.set(0, String.valueOf(ownerId));
        z.set(1, TmTimestamp.getCurTimeStamp());
        z.set(2, TmTimestamp.getCurTimeStamp());
        if (hauptFeld >= 0) {
            boolean gibtHaupt = false;
            for (DataboxZeile andere : alleZeilen()) {
                gibtHaupt |= "J".equals(andere.get(hauptFeld));
            }
            z.set(hauptFeld, gibtHaupt ? "N" : "J");
        }
        return z;
    }

    protected void neu() {
        DataboxZeile z = neueZeile();
        if (dialog(z, c.s("neu"))) {
            speichern(z, true);
        }
    }

    protected void bearbeiten(DataboxZeile z) {
        if (dialog(z, c.s("bearbeiten"))) {
            speichern(z, false);
        }
    }

    /** Adds or updates z, keeps the main flag unique, reloads and tells the listener. */
    protected void speichern(DataboxZeile z, boolean neu) {
        z.set(2, TmTimestamp.getCurTimeStamp());
        if (neu) {
            c.getData().add(tabNr, z);
        } else {
            c.getData().updateTabelle(tabNr, z);
        }
        if (hauptFeld >= 0 && "J".equals(z.get(hauptFeld))) {
            for (DataboxZeile andere : alleZeilen()) {
                boolean gruppe = hauptGruppeFeld < 0 || andere.get(hauptGruppeFeld).equals(z.get(hauptGruppeFeld));
                if (andere.getId() != z.getId() && gruppe && "J".equals(andere.get(hauptFeld))) {
                    andere.set(hauptFeld, "N");
                    c.getData().updateTabelle(tabNr, andere);
                }
            }
        }
        reload();
        select(z);
        geaendert(z);
    }

    protected void loeschen() {
        DataboxZeile z = getAuswahl();
        if (z == null) {
            return;
        }
        String text = c.s("wollen_sie_wirklich_folgende_objekte_loeschen") + "\n" + z.get(felder[0]);
        if (JOptionPane.showConfirmDialog(this, text, c.s("loeschen"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        c.getData().remove(tabNr, z);
        geloescht(z);
        reload();
        geaendert(z);
    }

    /** Hook after a row was removed (photos delete their file). */
    protected void geloescht(DataboxZeile z) {
    }

    protected void geaendert(DataboxZeile z) {
        if (listener != null) {
            listener.updateListener((Object) z);
        }
    }

    private List<DataboxZeile> alleZeilen() {
        List<DataboxZeile> alle = new ArrayList<>();
        for (DataboxZeile z : c.getData().getTabelle(tabNr, variante).getZeilen()) {
            if (z.get(0).equals(String.valueOf(ownerId))) {
                alle.add(z);
            }
        }
        return alle;
    }

    /** Modal dialog with the inputs; OK writes them into z (and typed combo values into their lookups). */
    private boolean dialog(DataboxZeile z, String titel) {
        List<Eingabe> eingaben = getEingaben(z);
        Window owner = SwingUtilities.getWindowAncestor(this);
        JDialog d = new JDialog(owner != null ? owner : c.getGui(), titel, java.awt.Dialog.ModalityType.APPLICATION_MODAL);
        JPanel form = new JPanel(new GridBagLayout());
        form.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        GridBagConstraints g = new GridBagConstraints();
        g.insets = new Insets(2, 2, 2, 2);
        g.anchor = GridBagConstraints.WEST;
        for (int i = 0; i < eingaben.size(); i++) {
            g.gridy = i;
            g.gridx = 0;
            g.fill = GridBagConstraints.NONE;
            g.weightx = 0;
            form.add(new JLabel(c.s(eingaben.get(i).key) + ":"), g);
            g.gridx = 1;
            g.fill = GridBagConstraints.HORIZONTAL;
            g.weightx = 1;
            form.add(eingaben.get(i).comp, g);
        }
        boolean[] ok = {false};
        JButton speichern = new JButton(c.s("speichern"));
        JButton abbrechen = new JButton(c.s("abbrechen"));
        speichern.addActionListener(e -> {
            ok[0] = true;
            d.dispose();
        });
        abbrechen.addActionListener(e -> d.dispose());
        JPanel unten = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        unten.add(speichern);
        unten.add(abbrechen);
        d.getRootPane().setDefaultButton(speichern);
        d.getContentPane().add(form, BorderLayout.CENTER);
        d.getContentPane().add(unten, BorderLayout.SOUTH);
        d.pack();
        d.setLocationRelativeTo(this);
        d.setVisible(true);
        if (!ok[0]) {
            return false;
        }
        for (Eingabe e : eingaben) {
            if (e.comp instanceof JTextField) {
                z.set(e.feld, ((JTextField) e.comp).getText().trim());
            } else if (e.comp instanceof JComboBox) {
                z.set(e.feld, TmUtils.getComboValue((JComboBox<?>) e.comp).trim());
                Databox_Combobox.saveComboToDataboxLookup(c, (JComboBox<?>) e.comp, e.lookupTab, e.lookupVar, 2);
            } else if (e.comp instanceof JCheckBox) {
                z.set(e.feld, ((JCheckBox) e.comp).isSelected() ? "J" : "N");
            }
        }
        return true;
    }

    private final class ZeilenModell extends AbstractTableModel {
        @Override
        public int getRowCount() {
            return zeilen.size();
        }

        @Override
        public int getColumnCount() {
            return felder.length;
        }

        @Override
        public String getColumnName(int col) {
            return c.s(namen[col]);
        }

        @Override
        public Class<?> getColumnClass(int col) {
            return felder[col] == hauptFeld ? Boolean.class : String.class;
        }

        @Override
        public Object getValueAt(int row, int col) {
            String v = zeilen.get(row).get(felder[col]);
            return felder[col] == hauptFeld ? (Object) "J".equals(v) : v;
        }
    }
}
