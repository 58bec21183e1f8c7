// Part of the stand-in for the unavailable tmtemplate framework: the list of logos (table 10018), images kept in the data folder.
package tmtemplate.einstellungen;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileNameExtensionFilter;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.images.ScalablePane;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTimestamp;

/** Rows: 0 created, 2 updated, 3 file name in DATA_PFAD/DATA_PFAD_IMG, 4 name, 7 default J/N. */
public class PanelLogos extends PE_TAB {
    private static final int TAB = 10018;

    public PanelLogos(Controller c) {
        super(c, detail(c), null);
    }

    private static InterfacePanelEinstellungen_Detail detail(Controller c) {
        if (c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(TAB, 0) == null) {
            TabellenColumns cols = new TabellenColumns(TAB, 0, "1.00");
            cols.addColumn(4, "name", 0, 200, 2, 0);
            cols.addColumn(3, "datei", 1, 200, 2, 0);
            cols.addColumn(7, "standard", 2, 80, 2, 5);
            c.getData().getTabellenSpalten().set(cols);
        }
        return new Detail(c);
    }

    private static File bild(DataboxZeile z) {
        return new File(TmTemplate.DATA_PFAD + File.separator + TmTemplate.DATA_PFAD_IMG, z.get(3));
    }

    /** Preview of the selected logo. */
    private static final class Detail extends JPanel implements InterfacePanelEinstellungen_Detail {
        private final Controller c;
        private final PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();

        Detail(Controller c) {
            super(new BorderLayout());
            this.c = c;
            setPreferredSize(new Dimension(200, 150));
            config.setJtreeName(c.s("logos"));
            config.setTabelleNummer(TAB);
            config.setFeldNoDel(4);
            config.setFilter2Hide(true);
        }

        public InterfacePanel_Edit getPanelEinstellung_Edit() { return new Edit(c); }
        public JPanel getPanel() { return this; }
        public PanelEinstellungListeConfig getConfig() { return config; }
        public void setPanelTabelle(PanelEinstellungListe liste) { }

        public void showDataboxZeile(List zeilen) {
            removeAll();
            if (!zeilen.isEmpty()) {
                try {
                    add(new ScalablePane(ImageIO.read(bild((DataboxZeile) zeilen.get(0)))), BorderLayout.CENTER);
                } catch (Exception e) {
                    add(new JLabel(c.s("datei_nicht_gefunden")), BorderLayout.CENTER);
                }
            }
            revalidate();
            repaint();
        }
    }

    /** Name, image file (copied into the image folder on save) and default flag. */
    private static final class Edit extends JPanel implements InterfacePanel_Edit {
        private final Controller c;
        private final JTextField name = new JTextField(25);
        private final JTextField datei = new JTextField(25);
        private final JCheckBox standard;
        private File neueDatei;
        private DataboxZeile zeile;

        Edit(Controller c) {
            super(new GridLayout(3, 2, 4, 4));
            this.c = c;
            standard = new JCheckBox(c.s("standard"));
            datei.setEditable(false);
            JButton waehlen = new JButton(c.s("datei") + "...");
            waehlen.addActionListener(e -> waehlen());
            JPanel dateiZeile = new JPanel(new BorderLayout());
            dateiZeile.add(datei, BorderLayout.CENTER);
            dateiZeile.add(waehlen, BorderLayout.EAST);
            add(new JLabel(c.s("name") + ":"));
            add(name);
            add(new JLabel(c.s("datei") + ":"));
            add(dateiZeile);
            add(new JLabel());
            add(standard);
        }

        private void waehlen() {
            JFileChooser fc = new JFileChooser();
            fc.setFileFilter(new FileNameExtensionFilter(c.s("bilder"), "png", "jpg", "jpeg", "gif"));
            if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
                neueDatei = fc.getSelectedFile();
                datei.setText(neueDatei.getName());
            }
        }

        public String getPanelTitelEdit() { return c.s("logo"); }
        public String getPanelTitelNew() { return c.s("logo"); }

        public void setObjToGui(DataboxZeile z) {
            zeile = z;
            name.setText(z == null ? "" : z.get(4));
            datei.setText(z == null ? "" : z.get(3));
            standard.setSelected(z != null && z.get(7).equals("J"));
        }

        public void setGuiToObj(DataboxZeile z) {
            String jetzt = TmTimestamp.getCurTimeStamp();
            if (z.get(0).isEmpty()) {
                z.set(0, jetzt);
            }
            z.set(2, jetzt);
            z.set(4, name.getText().trim());
            if (neueDatei != null) {
                String ziel = z.getId() + "_" + neueDatei.getName();
                try {
                    File dir = new File(TmTemplate.DATA_PFAD + File.separator + TmTemplate.DATA_PFAD_IMG);
                    dir.mkdirs();
                    Files.copy(neueDatei.toPath(), new File(dir, ziel).toPath(), StandardCopyOption.REPLACE_EXISTING);
                    z.set(3, ziel);
                } catch (Exception e) {
                    c.showFehler(e);
                }
            }
            if (standard.isSelected()) {
                for (DataboxZeile andere : c.getData().getTabelle(TAB, 0).getZeilen()) {
                    if (andere.getId() != z.getId() && andere.get(7).equals("J")) {
                        andere.set(7, "N");
                        c.getData().updateTabelle(TAB, andere);
                    }
                }
            }
            z.set(7, standard.isSelected() ? "J" : "N");
        }

        public boolean sindEingabenKorrekt() {
            FehlerMeldungController f = new FehlerMeldungController(c);
            if (name.getText().trim().isEmpty()) {
                f.addFehlerLeeresFeld(c.s("name"));
            }
            if (datei.getText().isEmpty()) {
                f.addFehlerLeeresFeld(c.s("datei"));
            }
            if (f.istFehlerhaft()) {
                f.showFehlermeldung();
                return false;
            }
            return true;
        }

        public JPanel getPanel() { return this; }
        public boolean tabEscFragen() { return true; }
        public String tabFrageTitle() { return ""; }
        public String tabFrageMess() { return ""; }
        public boolean tabEscClickSave() { return true; }
        public void tabEscClickCancel() { }
        public void tabClose(int tabIndex) { }
        public boolean isFormInitialisiert() { return true; }
        public void feldeGeaendert(int nr) { }

        public void setEnterKeyListener(IListener l) {
            TmListeners.initEnterListener(l, name);
        }

        public DataboxZeile getObj() { return zeile; }
    }
}
