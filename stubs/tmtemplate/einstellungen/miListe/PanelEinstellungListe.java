// Part of the stand-in for the unavailable tmtemplate framework: the list of a table (toolbar, search filters, table).
package tmtemplate.einstellungen.miListe;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.HierarchyEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmExportTabelle;

public class PanelEinstellungListe extends JPanel {
    private final Controller c;
    private final InterfacePanelEinstellungen_Detail detail;
    private final PanelEinstellungListeConfig cfg;
    private final InterfaceOpenReiter reiter;
    private final JTable table = new JTable();
    private final TabellenModell model;
    private final JTextField suchFeld = new JTextField(12);
    private final JComboBox<String> suchSpalte = new JComboBox<>();
    private final JLabel anzahl = new JLabel();
    /** Pick mode: double-click and Enter hand the row to this instead of editing it. */
    private Consumer<DataboxZeile> auswahl;

    public PanelEinstellungListe(Controller c, InterfacePanelEinstellungen_Detail detail, PanelEinstellungListe_Filter_BenDef filter,
            InterfaceOpenReiter reiter) {
        super(new BorderLayout());
        this.c = c;
        this.detail = detail;
        this.cfg = detail.getConfig();
        this.reiter = reiter;
        model = TmTabelle.setTabMod(c, cfg.getTabelleNummer(), cfg.getTabellenVariante(), table, filter);
        table.setSelectionMode(cfg.isMultiSelect() ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
                : ListSelectionModel.SINGLE_SELECTION);
        table.getSelectionModel().addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting()) {
                detail.showDataboxZeile(getSelectedZeilen());
            }
        });
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1 && table.rowAtPoint(e.getPoint()) >= 0) {
                    oeffnen();
                }
            }
        });
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "oeffnen");
        table.getActionMap().put("oeffnen", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                oeffnen();
            }
        });

        JPanel leiste = new JPanel(new Umbruch(this));
        JButton neu = knopf(leiste, cfg.isButtonCreateKeinText() ? "+" : (cfg.isButtonCreateShowPlus() ? "+ " : "") + c.s("neu"),
                cfg.isButtonCreateHide(), this::neu);
        if (cfg.getButtonCreateToolTipText() != null) {
            neu.setToolTipText(cfg.getButtonCreateToolTipText());
        }
        knopf(leiste, c.s("bearbeiten"), cfg.isButtonEditHide(), this::bearbeiten);
        knopf(leiste, c.s("loeschen"), cfg.isButtonDeleteHide(), this::loeschen);
        knopf(leiste, c.s("duplizieren"), cfg.isButtonDublHide(), this::duplizieren);
        knopf(leiste, c.s("aktualisieren"), cfg.isButtonRefreshHide(), () -> refresh(null));
        knopf(leiste, c.s("export"), cfg.isButtonExportHide(), () -> TmExportTabelle.export(c, table, cfg.getJtreeName()));
        knopf(leiste, c.s("pdf"), cfg.isButtonPDFHide(), () -> druck().speichernAlsPdf());
        knopf(leiste, c.s("drucken"), cfg.isButtonPrintHide(), () -> druck().drucken());
        JPanel filterLeiste = new JPanel(new FlowLayout(FlowLayout.LEFT));
        if (!cfg.isFilter1Hide()) {
            filterLeiste.add(new JLabel(c.s("suchen") + ":"));
            filterLeiste.add(suchFeld);
            suchFeld.getDocument().addDocumentListener(new DocumentListener() {
                public void insertUpdate(DocumentEvent e) { suchen(); }
                public void removeUpdate(DocumentEvent e) { suchen(); }
                public void changedUpdate(DocumentEvent e) { suchen(); }
            });
        }
        if (!cfg.isFilter2Hide()) {
            suchSpalte.addItem(c.s("alle_spalten"));
            for (int i = 0; i < model.getColumnCount(); i++) {
                suchSpalte.addItem(model.getColumnName(i));
            }
            filterLeiste.add(suchSpalte);
            suchSpalte.addActionListener(e -> suchen());
        }
        JPanel oben = new JPanel(new BorderLayout());
        oben.add(leiste, BorderLayout.NORTH);
        if (cfg.isFilter1Hide() && cfg.isFilter2Hide()) {
            leiste.add(anzahl);
        } else {
            filterLeiste.add(anzahl);
            oben.add(filterLeiste, BorderLayout.SOUTH);
        }
        add(oben, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
        zaehlen();
        // rows may have changed elsewhere while the list was hidden (another tab, a dialog, the first-start wizard)
        addHierarchyListener(e -> {
            if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 && isShowing()) {
                refresh(null);
            }
        });
    }

    /** A FlowLayout whose rows wrap inside the width of the list panel. */
    private static final class Umbruch extends FlowLayout {
        private final Component aussen;

        Umbruch(Component aussen) {
            super(FlowLayout.LEFT);
            this.aussen = aussen;
        }

        @Override
        public Dimension preferredLayoutSize(Container ziel) {
            int max = aussen.getWidth() - 2 * getHgap();
            if (max <= 0) {
                return super.preferredLayoutSize(ziel);
            }
            int x = 0;
            int zeile = 0;
            int h = 2 * getVgap();
            for (Component k : ziel.getComponents()) {
                Dimension d = k.getPreferredSize();
                if (x > 0 && x + d.width > max) {
                    h += zeile + getVgap();
                    x = 0;
                    zeile = 0;
                }
                x += d.width + getHgap();
                zeile = Math.max(zeile, d.height);
            }
            return new Dimension(max, h + zeile);
        }
    }

    private JButton knopf(JPanel leiste, String text, boolean versteckt, Runnable r) {
        JButton b = new JButton(text);
        b.addActionListener(e -> r.run());
        if (!versteckt) {
            leiste.add(b);
        }
        return b;
    }

    private DialogPrintPdf druck() {
        return new DialogPrintPdf(c, table, cfg.getJtreeName(), new InterfaceWaitCursor() {
            public void setCursorWait() { c.setCursorWait(); }
            public void setCursorDefault() { c.setCursorDefault(); }
        });
    }

    private void suchen() {
        model.setSuche(suchFeld.getText(), suchSpalte.getSelectedIndex() - 1);
        refresh(null);
    }

    private void zaehlen() {
        anzahl.setText("[" + model.getRowCount() + "]");
    }

    /** Re-reads the rows; selects z if given, else keeps the selection. */
    public void refresh(DataboxZeile z) {
        TmTabelle.refreshTabelle(model, z, table);
        zaehlen();
        detail.showDataboxZeile(getSelectedZeilen());
    }

    public List<DataboxZeile> getSelectedZeilen() {
        List<DataboxZeile> l = new ArrayList<>();
        for (int r : table.getSelectedRows()) {
            DataboxZeile z = model.getObjNachIndex(r);
            if (z != null) {
                l.add(z);
            }
        }
        return l;
    }

    void setAuswahl(Consumer<DataboxZeile> auswahl) {
        this.auswahl = auswahl;
    }

    private void oeffnen() {
        List<DataboxZeile> sel = getSelectedZeilen();
        if (sel.isEmpty()) {
            return;
        }
        if (auswahl != null) {
            auswahl.accept(sel.get(0));
        } else if (sel.size() == 1 && !cfg.isButtonEditHide()) {
            bearbeiten();
        }
    }

    private void neu() {
        if (reiter != null) {
            reiter.openTab(null);
        } else {
            new DialogEinstellung_Edit(c, detail.getPanelEinstellung_Edit(), cfg.getTabelleNummer(), cfg.getTabellenVariante(),
                    this::refresh, null, null);
        }
    }

    private void bearbeiten() {
        List<DataboxZeile> sel = getSelectedZeilen();
        if (sel.isEmpty()) {
            return;
        }
        if (reiter != null) {
            reiter.openTab(sel.get(0));
        } else {
            new DialogEinstellung_Edit(c, detail.getPanelEinstellung_Edit(), cfg.getTabelleNummer(), cfg.getTabellenVariante(),
                    this::refresh, sel.get(0), null);
        }
    }

    private void loeschen() {
        List<DataboxZeile> sel = getSelectedZeilen();
        if (sel.isEmpty()) {
            return;
        }
        StringBuilder sb = new StringBuilder(c.s("wollen_sie_wirklich_folgende_objekte_loeschen"));
        for (DataboxZeile z : sel) {
            sb.append('\n').append(z.get(cfg.getFeldNoDel()));
        }
        if (JOptionPane.showConfirmDialog(this, sb.toString(), c.s("bestaetigung"), JOptionPane.YES_NO_OPTION)
                != JOptionPane.YES_OPTION) {
            return;
        }
        for (DataboxZeile z : sel) {
            c.getData().remove(cfg.getTabelleNummer(), z);
            if (reiter != null) {
                reiter.deleteObjGui(z);
            }
        }
        table.clearSelection();
        refresh(null);
    }

    private void duplizieren() {
        List<DataboxZeile> sel = getSelectedZeilen();
        if (sel.isEmpty()) {
            return;
        }
        DataboxZeile kopie = c.newDto();
        for (int i = 0; i < sel.get(0).size(); i++) {
            kopie.set(i, sel.get(0).get(i));
        }
        c.getData().add(cfg.getTabelleNummer(), kopie);
        table.clearSelection();
        refresh(kopie);
    }
}
