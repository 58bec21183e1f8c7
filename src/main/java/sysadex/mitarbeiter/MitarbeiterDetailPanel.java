/*
 * Read-only detail view for one row of table 1100, laid out as four equal columns: a picture, the
 * person fields, an internal note and the created/changed timestamps. Through the
 * InterfacePanelEinstellungen_Detail methods it hands out its list configuration and receives rows
 * in showDataboxZeile. That method either clears the view through updateTexts or fills it through
 * fillFields, and both paths end in loadImage, which looks up a file name in table 1112 by the row
 * id and draws it. Values come from fixed column positions of the row, so those indices must match
 * the table's column order.
 */
package sysadex.mitarbeiter;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.UIManager;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.images.ScalablePane;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmZeit;

public final class MitarbeiterDetailPanel extends JPanel implements InterfacePanelEinstellungen_Detail {

    /**
     * Source of translated texts, formats, data tables and the image directory; it is assigned
     * after initComponents but before updateTexts, which needs it.
     */
    private Controller controller;
    /**
     * Settings returned by getConfig; filled once in the constructor and not changed afterwards.
     */
    private PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();
    /**
     * Row currently shown, or null when nothing is selected; updateTexts uses it to choose between
     * keeping the fields blank and refilling them.
     */
    private DataboxZeile zeile = null;
    private PanelEinstellungListe panelListe;
    private boolean formInitialized = false;

    public MitarbeiterDetailPanel(Controller controller) {
        // The components must exist before updateTexts writes their captions and values, so this
        // call has to stay ahead of it.
        initComponents();

        this.controller = controller;

        //zeugs initialisieren
        updateTexts();

        //config setzen
        config.setJtreeName(controller.s("mitarbeiter_plural"));
        // List settings: tree icon, table 1100 variant 0, both filters visible and several rows
        // selectable, although showDataboxZeile displays only the first selected row.
        config.setJtreeIcon("16_16/kunden_16_16.png");
        config.setTabelleNummer(1100);
        config.setTabellenVariante(0);
        config.setFilter1Hide(false);
        config.setFilter2Hide(false);
        config.setMultiSelect(true);
        config.setFeldNoDel(6);

        formInitialized = true;
    }

    /**
     * Each call builds a new edit panel with no tab opener and no row; a row can be supplied
     * afterwards through its setObjToGui.
     */
    public InterfacePanel_Edit getPanelEinstellung_Edit() {

        return new MitarbeiterEditPanel(controller, null, null);
    }

    /**
     * Sets localized captions, each with a trailing colon, then blanks every value field so
     * nothing from a previous row remains. With no current row it redraws the picture with
     * reference key -1, so an image appears only if a table 1112 row has the literal text "-1" in
     * column 0. Otherwise fillFields refills the fields from the stored row.
     */
    private void updateTexts() {
        salutationLabel.setText(controller.s("anrede") + ":");
        name1Label.setText(controller.s("name1") + ":");
        name2Label.setText(controller.s("name2") + ":");
        name3Label.setText(controller.s("name3") + ":");
        birthDateLabel.setText(controller.s("geburtsdatum") + ":");
        birthPlaceLabel.setText(controller.s("geburtsort") + ":");
        numberLabel.setText(controller.s("nummer") + ":");

        createdLabel.setText(controller.s("createdt") + ":");
        updatedLabel.setText(controller.s("geaendert") + ":");

        notesLabel.setText(controller.s("interne_notiz") + ":");

        name1Field.setText("");
        name2Field.setText("");
        name3Field.setText("");
        birthDateField.setText("");
        birthPlaceField.setText("");
        salutationField.setText("");
        numberField.setText("");
        notesArea.setText("");

        createdDateValue.setText("");
        createdTimeValue.setText("");
        updatedDateValue.setText("");
        updatedTimeValue.setText("");

        if (zeile == null) {
            loadImage(imagePanel, 1112, -1);
        } else {
            fillFields(zeile);
        }
    }

    /**
     * Copies fixed columns into the view: 4 number, 5 salutation, 6 to 8 the three names, 9 and 10
     * birth date and place, 12 the note. A null row returns at once and leaves every field as it
     * was.
     */
    private void fillFields(DataboxZeile zeile) {
        if (zeile == null) {
            return;
        }
        name1Field.setText(zeile.get(6));
        name2Field.setText(zeile.get(7));
        name3Field.setText(zeile.get(8));
        birthDateField.setText(zeile.get(9));
        birthPlaceField.setText(zeile.get(10));
        salutationField.setText(zeile.get(5));
        numberField.setText(zeile.get(4));

        notesArea.setText(zeile.get(12));

        // Column 0 feeds the created pair and column 2 the changed pair; each timestamp string is
        // formatted twice, once as a GUI date and once as a long-format time.
        createdDateValue.setText(TmDatum.getGuiDatumAusTS(controller, zeile.get(0)));
        createdTimeValue.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), zeile.get(0)));
        updatedDateValue.setText(TmDatum.getGuiDatumAusTS(controller, zeile.get(2)));
        updatedTimeValue.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), zeile.get(2)));

        // The row id becomes the key that loadImage compares against column 0 of table 1112.
        loadImage(imagePanel, 1112, zeile.getId());
    }

    /**
     * Takes the first row of table 1112, variant 0, whose column 0 equals the key as text and
     * whose column 7 is "J", and uses its column 3 as a file name under the controller's image
     * directory. Example: key 57 is compared with "57"; a match whose column 3 is "a.png" is read
     * from imageVerz + File.separator + "a.png".
     */
    private void loadImage(JPanel imagePanel, int pTabnr, int pRefkey) {

        String mediaDatei = "";
        for (DataboxZeile mediaZeile : controller.getData().getTabelle(1112, 0).getZeilen()) {

            if (mediaZeile.get(0).equals(pRefkey + "") && mediaZeile.get(7).equals("J")) {
                mediaDatei = mediaZeile.get(3);
                break;
            }
        }
        // BorderLayout lets the single ScalablePane fill the whole first column. removeAll drops
        // the previous picture before a new one is added, so with no match or a failed read the
        // column stays empty.
        imagePanel.setLayout(new BorderLayout());
        imagePanel.removeAll();
        if (!mediaDatei.isEmpty()) {
            // Any exception while reading, for example an unreadable file, is only printed; the
            // column then stays blank and the panel keeps working.
            try {
                String imageVerz = controller.getImageVerz();
                String dateiGanz = imageVerz + File.separator + mediaDatei;

                BufferedImage bufferedImage;
                bufferedImage = ImageIO.read(new File(dateiGanz));
                ScalablePane scalablePane = new ScalablePane(bufferedImage);
                imagePanel.add(scalablePane);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Forces the changed child list to be laid out and painted right away, so the old picture
        // does not linger on screen.
        imagePanel.repaint();
        imagePanel.updateUI();
        imagePanel.paintAll(imagePanel.getGraphics());

    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public PanelEinstellungListeConfig getConfig() {
        return config;
    }

    @Override
    public void setPanelTabelle(PanelEinstellungListe panelListe) {
        this.panelListe = panelListe;
    }

    /**
     * Only the first list entry is shown, even though multi-select is on. The list must not be
     * null, and its first element must be a DataboxZeile, or the cast throws.
     */
    @Override
    public void showDataboxZeile(List zeilen) {
        if (zeilen.isEmpty()) {
            zeile = null;
        } else {
            zeile = (DataboxZeile) zeilen.get(0);
        }
        // With an empty list this calls updateTexts, which blanks the fields and draws the picture
        // for key -1; with a row it calls fillFields, which overwrites every value field and the
        // picture.
        if (zeile == null) {
            updateTexts();
        } else {
            fillFields(zeile);
        }
    }

    /**
     * Builds a fixed 1044 by 200 pixel panel as a 1 by 4 grid; the add order below (image, data,
     * notes, timestamps) fixes the column order, and each column gets a quarter of the width. The
     * captions set here are placeholders that updateTexts replaces with translated texts.
     */
    private void initComponents() {

        imagePanel = new JPanel();  //1. col
        dataPanel = new JPanel();   //2. col
        name1Label = new JLabel();
        name2Label = new JLabel();
        name3Label = new JLabel();
        name1Field = new JTextField();
        name2Field = new JTextField();
        name3Field = new JTextField();
        birthDateLabel = new JLabel();
        birthDateField = new JTextField();
        birthPlaceLabel = new JLabel();
        birthPlaceField = new JTextField();
        numberLabel = new JLabel();
        salutationLabel = new JLabel();
        salutationField = new JTextField();
        numberField = new JTextField();
        notesPanel = new JPanel();  //3. col
        notesLabel = new JLabel();
        notesScroll = new JScrollPane();
        notesArea = new JTextArea();
        timestampPanel = new JPanel();  //4. col
        timestampInner = new JPanel();
        createdLabel = new JLabel();
        createdDateValue = new JLabel();
        createdTimeValue = new JLabel();
        updatedTimeValue = new JLabel();
        updatedDateValue = new JLabel();
        updatedLabel = new JLabel();

        // Minimum, preferred and maximum size are all equal, so a container that honours them
        // keeps the strip at exactly this size.
        setMaximumSize(new Dimension(1044, 200));
        setMinimumSize(new Dimension(1044, 200));
        setPreferredSize(new Dimension(1044, 200));
        setLayout(new GridLayout(1, 4));

        imagePanel.setLayout(new GridLayout(1, 1));
        add(imagePanel);

        name1Label.setText("Name:");

        name2Label.setText("Vorname:");

        name3Label.setText("Zusatzname:");

        // Every value field is set read-only, so the view only displays the row and cannot change
        // it.
        name1Field.setEditable(false);

        name2Field.setEditable(false);

        name3Field.setEditable(false);

        birthDateLabel.setText("Gebirtsdatum:");

        birthDateField.setEditable(false);

        birthPlaceLabel.setText("Geburtsort:");

        birthPlaceField.setEditable(false);

        numberLabel.setText("Nummer:");

        salutationLabel.setText("Anrede:");

        salutationField.setEditable(false);

        numberField.setEditable(false);

        // Two columns: right-aligned captions, then the fields. Salutation is fixed at 176 pixels
        // and birth date at 74, with the birth place caption and field sharing that row and taking
        // the remaining width.
        GroupLayout dataPanelLayout = new GroupLayout(dataPanel);
        dataPanel.setLayout(dataPanelLayout);
        dataPanelLayout.setHorizontalGroup(
                dataPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(dataPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(dataPanelLayout.createParallelGroup(Alignment.TRAILING)
                .addComponent(salutationLabel)
                .addComponent(numberLabel)
                .addComponent(birthDateLabel)
                .addGroup(dataPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(name3Label)
                .addComponent(name2Label, Alignment.TRAILING)
                .addComponent(name1Label, Alignment.TRAILING)))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(dataPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(name1Field)
                .addComponent(name2Field)
                .addComponent(name3Field)
                .addComponent(numberField)
                .addGroup(dataPanelLayout.createSequentialGroup()
                .addComponent(salutationField, GroupLayout.PREFERRED_SIZE, 176, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
                .addGroup(dataPanelLayout.createSequentialGroup()
                .addComponent(birthDateField, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(birthPlaceLabel)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(birthPlaceField)))
                .addContainerGap())
        );
        // Rows from top to bottom: salutation, name1, name2, name3, birth date with birth place,
        // number; each row aligns caption and field on their text baseline, and the bottom gap of
        // at least 57 pixels absorbs extra height.
        dataPanelLayout.setVerticalGroup(
                dataPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, dataPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(dataPanelLayout.createParallelGroup(Alignment.BASELINE)
                .addComponent(salutationLabel)
                .addComponent(salutationField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(dataPanelLayout.createParallelGroup(Alignment.BASELINE)
                .addComponent(name1Label)
                .addComponent(name1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(dataPanelLayout.createParallelGroup(Alignment.BASELINE)
                .addComponent(name2Label)
                .addComponent(name2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(dataPanelLayout.createParallelGroup(Alignment.BASELINE)
                .addComponent(name3Label)
                .addComponent(name3Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(dataPanelLayout.createParallelGroup(Alignment.BASELINE)
                .addComponent(birthDateLabel)
                .addComponent(birthDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(birthPlaceLabel)
                .addComponent(birthPlaceField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(dataPanelLayout.createParallelGroup(Alignment.BASELINE)
                .addComponent(numberLabel)
                .addComponent(numberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(57, Short.MAX_VALUE))
        );

        add(dataPanel);

        notesLabel.setText("Interne Notiz:");

        notesArea.setEditable(false);
        notesArea.setColumns(20);
        // Borrows the text field font so the note matches the single-line fields in the
        // neighbouring column.
        notesArea.setFont(UIManager.getFont("TextField.font"));
        notesArea.setRows(5);
        notesScroll.setViewportView(notesArea);

        GroupLayout notesPanelLayout = new GroupLayout(notesPanel);
        notesPanel.setLayout(notesPanelLayout);
        // The scroll pane starts at 254 by 195 pixels and grows with the column, with the caption
        // placed above it.
        notesPanelLayout.setHorizontalGroup(
                notesPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(notesPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(notesPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(notesScroll, GroupLayout.DEFAULT_SIZE, 254, Short.MAX_VALUE)
                .addGroup(notesPanelLayout.createSequentialGroup()
                .addComponent(notesLabel)
                .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        notesPanelLayout.setVerticalGroup(
                notesPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(notesPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(notesLabel)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(notesScroll, GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE))
        );

        add(notesPanel);

        // The inner timestamp panel goes into the BorderLayout centre so it takes the whole fourth
        // column.
        timestampPanel.setLayout(new BorderLayout());

        createdLabel.setText("createdt:");

        // The "label" texts are placeholders; updateTexts blanks them and fillFields writes the
        // formatted dates and times.
        createdDateValue.setText("label");

        createdTimeValue.setText("label");

        updatedTimeValue.setText("label");

        updatedDateValue.setText("label");

        updatedLabel.setText("updatedt:");

        GroupLayout timestampInnerLayout = new GroupLayout(timestampInner);
        timestampInner.setLayout(timestampInnerLayout);
        // Captions sit right-aligned in the first column; each value row shows the date, an 18
        // pixel gap, then the time, and any extra width goes to the trailing gap.
        timestampInnerLayout.setHorizontalGroup(
                timestampInnerLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(timestampInnerLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(timestampInnerLayout.createParallelGroup(Alignment.TRAILING)
                .addComponent(createdLabel)
                .addComponent(updatedLabel))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(timestampInnerLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(timestampInnerLayout.createSequentialGroup()
                .addComponent(createdDateValue)
                .addGap(18, 18, 18)
                .addComponent(createdTimeValue))
                .addGroup(timestampInnerLayout.createSequentialGroup()
                .addComponent(updatedDateValue)
                .addGap(18, 18, 18)
                .addComponent(updatedTimeValue)))
                .addContainerGap(127, Short.MAX_VALUE))
        );
        // The created values and caption form the upper row and the changed caption and values the
        // lower one; the trailing gap of at least 185 pixels takes up the remaining height.
        timestampInnerLayout.setVerticalGroup(
                timestampInnerLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(timestampInnerLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(timestampInnerLayout.createParallelGroup(Alignment.TRAILING)
                .addGroup(timestampInnerLayout.createSequentialGroup()
                .addGroup(timestampInnerLayout.createParallelGroup(Alignment.BASELINE)
                .addComponent(createdDateValue)
                .addComponent(createdTimeValue))
                .addGap(23, 23, 23))
                .addGroup(timestampInnerLayout.createSequentialGroup()
                .addComponent(createdLabel)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(timestampInnerLayout.createParallelGroup(Alignment.BASELINE)
                .addComponent(updatedLabel)
                .addComponent(updatedDateValue)
                .addComponent(updatedTimeValue))))
                .addContainerGap(185, Short.MAX_VALUE))
        );

        timestampPanel.add(timestampInner, BorderLayout.CENTER);

        add(timestampPanel);
    }

    // Variables declaration - do not modify
    private JLabel createdDateValue;
    private JLabel createdLabel;
    /**
     * Second grid column, holding the captions and the read-only fields laid out in
     * initComponents.
     */
    private JPanel dataPanel;
    private JLabel createdTimeValue;
    private JLabel updatedDateValue;
    private JTextField name1Field;
    private JLabel updatedLabel;
    private JLabel birthPlaceLabel;
    private JTextField name2Field;
    private JLabel name1Label;
    private JTextField salutationField;
    private JTextArea notesArea;
    private JLabel name3Label;
    private JPanel notesPanel;
    private JLabel birthDateLabel;
    private JPanel timestampInner;
    private JLabel notesLabel;
    private JTextField name3Field;
    private JLabel name2Label;
    /**
     * First grid column; loadImage replaces its layout and its contents on every call.
     */
    private JPanel imagePanel;
    private JTextField numberField;
    private JLabel numberLabel;
    private JScrollPane notesScroll;
    private JTextField birthDateField;
    private JTextField birthPlaceField;
    private JLabel salutationLabel;
    private JPanel timestampPanel;

    private JLabel updatedTimeValue;
    // End of variables declaration
}
