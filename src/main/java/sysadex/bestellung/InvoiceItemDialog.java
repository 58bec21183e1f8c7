/*
 * A modal Swing dialog for creating or editing one invoice position held in a DataboxZeile. The
 * constructor builds the widgets, loads unit and tax-rate choices from tables 10032 and 10033 with
 * their default rows selected, and in edit mode copies the row's columns into the fields.
 * Quantity, price, rate and the gross/net radios are registered with listener id 1, and
 * feldeGeaendert recomputes the net, VAT and gross fields from them. Saving validates, stores the
 * gross/net choice as a setting, writes the row, adds unknown units or rates to their tables and
 * hands the row to the parent listener.
 */
package sysadex.bestellung;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;

import sysadex.katalog.LeistungskatalogDetailPanel;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;

/**
 * Implements TmListenersInterface through isFormInitialisiert and feldeGeaendert; feldeGeaendert
 * is the one place where the sum fields are derived, and it accepts only proxy id 1.
 */
public final class InvoiceItemDialog extends JDialog implements TmListenersInterface
{
    /**
     * Supplies the parent window, the data tables, the settings and the currency sign; every
     * constructor step after super depends on it, so it must not be null.
     */
    Controller controller;
    private IListener listener;
    /**
     * The row being edited, or null when a new position is created; in edit mode save writes into
     * this same object instead of a fresh one from newDto.
     */
    private DataboxZeile zeile;
    /**
     * Derived once from zeile in the constructor; it decides both the title and whether save
     * builds a new row.
     */
    private boolean isNew = true;
    /**
     * Stays false until the constructor has filled every field and registered the listeners;
     * isFormInitialisiert reports it.
     */
    private boolean initialised = false;
    /**
     * Defaults to the time the dialog was opened and is replaced by column 0 of an existing row,
     * so an edited row keeps its original creation time when save writes column 0.
     */
    private String createdTimestamp;
    private String changedTimestamp;
    private DialogEinstellungenDict settingsDict = null;
    private ButtonGroup buttonGroup;
    private JButton cancelButton;
    private JButton saveButton;
    private JButton selectButton;
    /**
     * Package-private, unlike most widgets, so classes in sysadex.bestellung can read or set the
     * tax rate, unit, type radios and the editable text fields directly.
     */
    JComboBox taxRateBox;
    JComboBox unitBox;
    private JLabel codeLabel;
    private JLabel vatLabel;
    private JLabel netCurrencyLabel;
    private JLabel vatCurrencyLabel;
    private JLabel grossLabel;
    private JLabel grossCurrencyLabel;
    private JLabel percentLabel;
    private JLabel positionLabel;
    private JLabel quantityLabel;
    private JLabel priceLabel;
    private JLabel priceCurrencyLabel;
    private JLabel typeLabel;
    private JLabel netLabel;    
    private JLabel taxRateLabel;
    private JPanel pricePanel;
    private JPanel sumPanel;
    private JPanel pricePanels;
    private JPanel positionPanel;
    JRadioButton grossRadio;
    JRadioButton netRadio;
    JTextField quantityField;
    JTextField codeField;
    JTextField positionField;
    JTextField priceField;
    private JTextField netField;
    private JTextField vatField;
    private JTextField grossField;

    
    /**
     * Builds and fills the dialog but does not make it visible; the caller does that. A null zeile
     * means add mode, any other row means edit mode, and parentListener receives the saved row.
     */
    public InvoiceItemDialog(Controller controller, IListener parentListener, DataboxZeile zeile)
    {
        // The true flag makes the dialog modal over the controller's main window.
        super(controller.getGui(), true);
        this.controller = controller;
        this.listener = parentListener;
        this.zeile = zeile;
        if (zeile != null)
        {
            isNew = false;
            setTitle(controller.s("aendern"));
        }
        else
        {
            setTitle(controller.s("hinzufuegen"));
        }

        // Must run before anything below, because every widget field is still null until
        // initComponents creates it.
        initComponents();
        
        createdTimestamp = TmTimestamp.getCurTimeStamp();
        changedTimestamp = createdTimestamp;
 
        // Clears the placeholder texts set in initComponents so a new position starts with empty
        // position, code and price fields.
        positionField.setText(""); 
        codeField.setText("");
        priceField.setText("");
        // Fills the unit box from column 6 of table 10032; the loop below then picks the default
        // entry.
        Databox_Combobox.fillComboAusDatabox(controller, unitBox, 10032, 0, 6);
        // Preselects the unit from the first row of table 10032 whose column 4 equals "J"; break
        // stops at that first match, so if several rows are marked the earliest one wins.
        for (DataboxZeile darunter : controller.getData().getTabelle(10032, 1).getZeilen())
        {
            if (darunter.get(4).equals("J"))
            {
                 TmUtils.setComboItem(darunter.get(6), unitBox);
                 break;
            }
        }
        // A new position defaults to quantity 1, so entering only a price is already enough for
        // the sums.
        quantityField.setText("1");
        
        // Emptying first means the box lists only values from column 5 of table 10033; blank
        // entries are skipped so no empty choice appears.
        taxRateBox.removeAllItems();
        for (DataboxZeile darunter : controller.getData().getTabelle(10033, 1).getZeilen())
        {
            String item = darunter.get(5);
            if (!item.trim().isEmpty())
            {
                taxRateBox.addItem(item);
            }
        }
        // A second pass over the same table selects the rate whose row has "J" in column 4,
        // mirroring the unit default above.
        for (DataboxZeile darunter : controller.getData().getTabelle(10033, 1).getZeilen())
        {
            if (darunter.get(4).equals("J"))
            {
                TmUtils.setComboItem(darunter.get(5), taxRateBox);
                break;
            }
        }
        // Shown until feldeGeaendert computes real sums; the same text is written back there
        // whenever the inputs cannot be turned into amounts.
        netField.setText("--,--");        
        vatField.setText("--,--");        
        grossField.setText("--,--");        

        // Überschriften einfügen
        ((TitledBorder)positionPanel.getBorder()).setTitle(controller.s("rechnungsposition"));
        // Each caption set in initComponents is overwritten here, so text changes belong in these
        // calls rather than in the layout code.
        positionLabel.setText(controller.s("position")+":");
        codeLabel.setText(controller.s("leistungscode")+":");
        selectButton.setText(controller.s("auswaehlen..."));
        saveButton.setText(controller.s("speichern"));
        cancelButton.setText(controller.s("abbrechen"));
        ((TitledBorder)pricePanel.getBorder()).setTitle(controller.s("preis"));
        quantityLabel.setText(controller.s("anzahl")+":");
        priceLabel.setText(controller.s("preis")+":");
        typeLabel.setText(controller.s("typ")+":");
        // The price and all three sum fields share the controller's currency sign, replacing the
        // fixed text put on these labels in initComponents.
        priceCurrencyLabel.setText(controller.getWaehrungszeichen());

        grossRadio.setText(controller.s("brutto"));
        netRadio.setText(controller.s("netto"));
        ((TitledBorder)sumPanel.getBorder()).setTitle(controller.s("summe"));
        netLabel.setText(controller.s("netto")+":");
        taxRateLabel.setText(controller.s("umsatzsteuersatz")+":");
        vatLabel.setText(controller.s("umsatzsteuer")+":");
        grossLabel.setText(controller.s("brutto")+":");
        netCurrencyLabel.setText(controller.getWaehrungszeichen());        
        vatCurrencyLabel.setText(controller.getWaehrungszeichen());        
        grossCurrencyLabel.setText(controller.getWaehrungszeichen());        
             
        // Standardmäßig brutto auswählen
        grossRadio.setSelected(true);
        // The setting "artikeln.add.bruttoNetto" holds "N" after a save in net mode, so the next
        // dialog opens with net preselected; null or any other value keeps gross. Testing for null
        // first avoids calling equals on a missing setting.
        if (controller.getEinstellung("artikeln.add.bruttoNetto") != null)
        {
            if (controller.getEinstellung("artikeln.add.bruttoNetto").equals("N"))
            {
                netRadio.setSelected(true);
            }
        }

        // Edit mode overrides the defaults above with the row's own values.
        if (!isNew)
        {
            if (zeile != null)
            {
                // An empty column 0 keeps the current time, so even a row without a creation stamp
                // gets one when it is saved.
                if (!zeile.get(0).isEmpty())
                {
                    createdTimestamp = zeile.get(0);
                }
                if (!zeile.get(2).isEmpty())
                {
                    changedTimestamp = zeile.get(2);
                }
                positionField.setText(zeile.get(5));
                codeField.setText(zeile.get(6));
                // Column 7 holds "0" for a net price and "1" for a gross price; any other value
                // leaves the radio chosen from the setting above.
                if (zeile.get(7).equals("0"))
                {
                    netRadio.setSelected(true);
                }
                if (zeile.get(7).equals("1"))
                {
                    grossRadio.setSelected(true);
                }
                // Amounts in the row are stored in database form and converted with
                // TmBetrag.dbToGui for display; save converts them back with getTmbetragToDb.
                priceField.setText(TmBetrag.dbToGui(controller, zeile.get(8)));
                quantityField.setText(TmBetrag.dbToGui(controller, zeile.get(9)));
                TmUtils.setComboItem(zeile.get(10), unitBox);
                netField.setText(TmBetrag.dbToGui(controller, zeile.get(11)));
                vatField.setText(TmBetrag.dbToGui(controller, zeile.get(13)));
                grossField.setText(TmBetrag.dbToGui(controller, zeile.get(14)));
                // The stored rate is converted to display form before it is matched against the
                // entries of the rate box.
                TmUtils.setComboItem(TmBetrag.dbToGui(controller, zeile.get(12)), taxRateBox);
            }
        }
        
        // Registered last, after all values are set, and all with id 1, the only id feldeGeaendert
        // handles, so a change in any of these five controls leads to the same recomputation of
        // net, VAT and gross.
        TmListeners.initListener(this, priceField, 1);
        TmListeners.initListener(this, quantityField, 1);
        TmListeners.initListener(this, taxRateBox, 1);
        TmListeners.initListener(this, grossRadio, 1);
        TmListeners.initListener(this, netRadio, 1);

        initialised = true;
        boolean wasNew = isNew;
    }

    /**
     * Creates every widget, wires the button and key handlers, lays out the position, price and
     * sum panels with GroupLayout, then sizes and centers the dialog and binds Escape. Texts set
     * here are placeholders that the constructor replaces.
     */
    private void initComponents()
    {
        buttonGroup = new ButtonGroup();
        cancelButton = new JButton();
        saveButton = new JButton();
        positionPanel = new JPanel();
        positionLabel = new JLabel();
        positionField = new JTextField();
        selectButton = new JButton();
        codeLabel = new JLabel();
        codeField = new JTextField();
        pricePanels = new JPanel();
        pricePanel = new JPanel();
        quantityLabel = new JLabel();
        quantityField = new JTextField();
        priceLabel = new JLabel();
        priceField = new JTextField();
        priceCurrencyLabel = new JLabel();
        unitBox = new JComboBox();
        grossRadio = new JRadioButton();
        netRadio = new JRadioButton();
        typeLabel = new JLabel();
        sumPanel = new JPanel();
        netLabel = new JLabel();
        taxRateLabel = new JLabel();
        vatLabel = new JLabel();
        netField = new JTextField();
        netCurrencyLabel = new JLabel();
        vatField = new JTextField();
        vatCurrencyLabel = new JLabel();
        grossLabel = new JLabel();
        grossField = new JTextField();
        grossCurrencyLabel = new JLabel();
        percentLabel = new JLabel();
        taxRateBox = new JComboBox();

        // Closing through the window frame disposes the dialog without saving.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Icons are loaded from the classpath root, so these image names must match files packaged
        // there.
        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                cancelButtonActionPerformed(evt);
            }
        });

        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        saveButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                saveButtonActionPerformed(evt);
            }
        });

        positionPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Rechnungsposition"));

        positionLabel.setText("Position:");

        // Placeholder only; the constructor clears it.
        positionField.setText("jTextField3");
        // Enter in the position field saves, handled on key release unlike the price and quantity
        // fields.
        positionField.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyReleased(java.awt.event.KeyEvent evt)
            {
                positionFieldKeyReleased(evt);
            }
        });

        selectButton.setText("auswählen...");
        // Opens the LeistungskatalogDetailPanel picker; see selectButtonActionPerformed.
        selectButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                selectButtonActionPerformed(evt);
            }
        });

        codeLabel.setText("Leistungscode:");

        codeField.setText("jTextField2");
        codeField.setPreferredSize(new java.awt.Dimension(90, 26));

        javax.swing.GroupLayout positionPanelLayout = new javax.swing.GroupLayout(positionPanel);
        positionPanel.setLayout(positionPanelLayout);
        // Labels sit in a right-aligned column; positionField stretches with the dialog while
        // selectButton keeps its size and codeField is pinned at 84 pixels.
        positionPanelLayout.setHorizontalGroup(
            positionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(positionPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(positionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(codeLabel)
                    .addComponent(positionLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(positionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(positionPanelLayout.createSequentialGroup()
                        .addComponent(positionField)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(selectButton))
                    .addGroup(positionPanelLayout.createSequentialGroup()
                        .addComponent(codeField, javax.swing.GroupLayout.PREFERRED_SIZE, 84, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        positionPanelLayout.setVerticalGroup(
            positionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(positionPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(positionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(positionLabel)
                    .addComponent(positionField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(positionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(codeLabel)
                    .addComponent(codeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // One row with two equal columns puts the price panel and the sum panel side by side at
        // the same width.
        pricePanels.setLayout(new java.awt.GridLayout(1, 2));

        pricePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Preis"));

        quantityLabel.setText("Anzahl:");

        quantityField.setText("jTextField1");
        quantityField.setPreferredSize(new java.awt.Dimension(90, 26));
        // keyPressed saves on Enter; the keyReleased handler does nothing.
        quantityField.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyPressed(java.awt.event.KeyEvent evt)
            {
                quantityFieldKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt)
            {
                quantityFieldKeyReleased(evt);
            }
        });

        priceLabel.setText("Preis:");

        priceField.setText("jTextField4");
        priceField.setPreferredSize(new java.awt.Dimension(90, 26));
        priceField.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyPressed(java.awt.event.KeyEvent evt)
            {
                priceFieldKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt)
            {
                priceFieldKeyReleased(evt);
            }
        });

        priceCurrencyLabel.setText("RUB");

        // Editable so a unit missing from table 10032 can be typed; save then adds it to that
        // table. The four items are placeholders replaced in the constructor.
        unitBox.setEditable(true);
        unitBox.setModel(new javax.swing.DefaultComboBoxModel(new String[]
        {
            "Item 1", "Item 2", "Item 3", "Item 4"
        }));

        // Grouping the radios makes gross and net mutually exclusive, which feldeGeaendert and
        // save rely on when they test only isSelected.
        buttonGroup.add(grossRadio);
        grossRadio.setSelected(true);
        grossRadio.setText("Brutto");

        buttonGroup.add(netRadio);
        netRadio.setText("Netto");

        typeLabel.setText("Typ:");

        javax.swing.GroupLayout pricePanelLayout = new javax.swing.GroupLayout(pricePanel);
        pricePanel.setLayout(pricePanelLayout);
        pricePanelLayout.setHorizontalGroup(
            pricePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pricePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pricePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(priceLabel)
                    .addComponent(quantityLabel)
                    .addComponent(typeLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(pricePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(pricePanelLayout.createSequentialGroup()
                        .addComponent(grossRadio)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(netRadio)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(pricePanelLayout.createSequentialGroup()
                        .addGroup(pricePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(quantityField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(priceField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pricePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(pricePanelLayout.createSequentialGroup()
                                .addComponent(priceCurrencyLabel)
                                .addGap(0, 0, Short.MAX_VALUE))
                            .addComponent(unitBox, 0, 146, Short.MAX_VALUE))))
                .addContainerGap())
        );
        pricePanelLayout.setVerticalGroup(
            pricePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pricePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pricePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(quantityLabel)
                    .addComponent(quantityField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(unitBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pricePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(priceLabel)
                    .addComponent(priceField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(priceCurrencyLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(pricePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(grossRadio)
                    .addComponent(netRadio)
                    .addComponent(typeLabel))
                .addContainerGap(45, Short.MAX_VALUE))
        );

        pricePanels.add(pricePanel);

        sumPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Summe"));

        netLabel.setText("Netto:");

        taxRateLabel.setText("Umsatzsteuersatz:");

        vatLabel.setText("Umsatzsteuer:");

        // The sum fields are neither editable nor focusable because feldeGeaendert overwrites them
        // on every input change; validateInput and save still read their text.
        netField.setEditable(false);
        netField.setText("jTextField5");
        netField.setFocusable(false);

        netCurrencyLabel.setText("RUB");

        vatField.setEditable(false);
        vatField.setText("jTextField6");
        vatField.setFocusable(false);

        vatCurrencyLabel.setText("RUB");

        grossLabel.setText("Brutto:");

        grossField.setEditable(false);
        grossField.setText("jTextField7");
        grossField.setFocusable(false);

        grossCurrencyLabel.setText("RUB");

        percentLabel.setText("%");

        // Editable so any rate can be typed; save adds an unknown rate to table 10033. Up to
        // sixteen rows show before the popup scrolls.
        taxRateBox.setEditable(true);
        taxRateBox.setMaximumRowCount(16);
        taxRateBox.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyPressed(java.awt.event.KeyEvent evt)
            {
                taxRateBoxKeyPressed(evt);
            }
        });

        javax.swing.GroupLayout sumPanelLayout = new javax.swing.GroupLayout(sumPanel);
        sumPanel.setLayout(sumPanelLayout);
        // netField is pinned at 99 pixels while VAT, rate box and gross share one column that may
        // grow.
        sumPanelLayout.setHorizontalGroup(
            sumPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(sumPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(sumPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(grossLabel)
                    .addComponent(vatLabel)
                    .addComponent(taxRateLabel)
                    .addComponent(netLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(sumPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(sumPanelLayout.createSequentialGroup()
                        .addGroup(sumPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(vatField, javax.swing.GroupLayout.DEFAULT_SIZE, 99, Short.MAX_VALUE)
                            .addComponent(taxRateBox, 0, 1, Short.MAX_VALUE)
                            .addComponent(grossField))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(sumPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(percentLabel)
                            .addComponent(vatCurrencyLabel)
                            .addComponent(grossCurrencyLabel)))
                    .addGroup(sumPanelLayout.createSequentialGroup()
                        .addComponent(netField, javax.swing.GroupLayout.PREFERRED_SIZE, 99, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(netCurrencyLabel)))
                .addContainerGap(51, Short.MAX_VALUE))
        );
        sumPanelLayout.setVerticalGroup(
            sumPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(sumPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(sumPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(netLabel)
                    .addComponent(netField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(netCurrencyLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(sumPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(taxRateLabel)
                    .addComponent(taxRateBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(percentLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(sumPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(vatLabel)
                    .addComponent(vatField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(vatCurrencyLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(sumPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(grossLabel)
                    .addComponent(grossField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(grossCurrencyLabel))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pricePanels.add(sumPanel);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(positionPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(saveButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton))
                    .addComponent(pricePanels, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(positionPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pricePanels, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(saveButton))
                .addContainerGap())
        );

        // pack must come before setLocation, since the centering uses the packed width and height.
        pack();

        /**
         * Create a new ActionListener for the Escape Button.
         */
        java.awt.event.ActionListener ESCListener = new java.awt.event.ActionListener()
        {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e)
            {
                // Hides without saving, the same as the cancel button.
                setVisible(false);
            }
        };
        KeyStroke ESCKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // WHEN_IN_FOCUSED_WINDOW on the root pane makes Escape work whichever child component has
        // focus.
        getRootPane().registerKeyboardAction(ESCListener, ESCKeyStroke, javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);
        
        // Centers the dialog on the whole screen, not on the parent window; a dialog larger than
        // the screen gets negative offsets.
        this.setLocation(
            (Toolkit.getDefaultToolkit().getScreenSize().width - this.getWidth()) / 2,
            (Toolkit.getDefaultToolkit().getScreenSize().height - this.getHeight()) / 2);
    }

    /**
     * Collects an error for every failing field instead of stopping at the first, so a single
     * FehlerMeldungController message lists all problems; returns false after showing it and true
     * when none was recorded. Each numeric check catches any exception from parsing and reports it
     * as an incorrect field.
     */
    private boolean validateInput()
    {
        FehlerMeldungController fm = new FehlerMeldungController(controller);
        // Only an empty position is rejected; text of only spaces passes, and the service code may
        // stay empty.
        if (positionField.getText().isEmpty())
        {
            fm.addFehlerLeeresFeld(controller.s("position"));                     
        }
        try
        {
            TmBetrag betrag = TmBetrag.getGuiToTmbetrag(controller, quantityField.getText());
            // Quantity must compare greater than a default TmBetrag, while the checks below reject
            // only values smaller than it, so for them equality passes.
            if (!betrag.istGroesse(new TmBetrag()))
            {
                fm.addFehlerInkorrektesFeld(controller.s("anzahl"));
            }
        }
        catch (Exception ex)
        {
            fm.addFehlerInkorrektesFeld(controller.s("anzahl"));
        }
        try
        {
            TmBetrag betrag = TmBetrag.getGuiToTmbetrag(controller, priceField.getText());
            if (betrag.istKleiner(new TmBetrag()))
            {
                fm.addFehlerInkorrektesFeld(controller.s("preis"));
            }
        }
        catch (Exception ex)
        {
            fm.addFehlerInkorrektesFeld(controller.s("preis"));
        }
        try
        {
            // Net, VAT and gross are read back from the display fields, so they are checked in the
            // form feldeGeaendert last wrote.
            TmBetrag betrag = TmBetrag.getGuiToTmbetrag(controller, netField.getText());
            if (betrag.istKleiner(new TmBetrag()))
            {
                fm.addFehlerInkorrektesFeld(controller.s("netto"));
            }
        }
        catch (Exception ex)
        {
            fm.addFehlerInkorrektesFeld(controller.s("netto"));
        }
        try
        {
            // The rate comes from the combo's current value, which may be typed text rather than a
            // listed entry.
            TmBetrag betrag = TmBetrag.getGuiToTmbetrag(controller, TmUtils.getComboValue(taxRateBox));
            if (betrag.istKleiner(new TmBetrag()))
            {
                fm.addFehlerInkorrektesFeld(controller.s("umsatzsteuersatz"));
            }
        }
        catch (Exception ex)
        {
            fm.addFehlerInkorrektesFeld(controller.s("umsatzsteuersatz"));
        }
        try
        {
            TmBetrag betrag = TmBetrag.getGuiToTmbetrag(controller, vatField.getText());
            if (betrag.istKleiner(new TmBetrag()))
            {
                fm.addFehlerInkorrektesFeld(controller.s("umsatzsteuer"));
            }
        }
        catch (Exception ex)
        {
            fm.addFehlerInkorrektesFeld(controller.s("umsatzsteuer"));
        }
        try
        {
            TmBetrag betrag = TmBetrag.getGuiToTmbetrag(controller, grossField.getText());
            if (betrag.istKleiner(new TmBetrag()))
            {
                fm.addFehlerInkorrektesFeld(controller.s("brutto"));
            }
        }
        catch (Exception ex)
        {
            fm.addFehlerInkorrektesFeld(controller.s("brutto"));
        }
        
        
        
        positionField.getText().trim().isEmpty();
        priceField.getText().trim().isEmpty();
        quantityField.getText().trim().isEmpty();
        netField.getText().trim().isEmpty();
        vatField.getText().trim().isEmpty();
        grossField.getText().trim().isEmpty();

        // Nothing is saved when any check failed; the message is shown and save returns early.
        if(fm.istFehlerhaft())
        {
            fm.showFehlermeldung();
            return false;
        }
        return true;        
    }
    
    void cancelButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_cancelButtonActionPerformed
    {//GEN-HEADEREND:event_cancelButtonActionPerformed
        // The row passed in stays untouched, because fields are copied into it only in save.
        setVisible(false);
    }//GEN-LAST:event_cancelButtonActionPerformed

    void saveButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_saveButtonActionPerformed
    {//GEN-HEADEREND:event_saveButtonActionPerformed
         save();
    }//GEN-LAST:event_saveButtonActionPerformed
    
    /**
     * Runs from the save button and from Enter in the position, quantity, price and rate controls.
     * A failed validation leaves everything unchanged and the dialog open; otherwise the setting,
     * the row and both choice tables are updated before the row reaches listener.updateListener.
     */
    final void save()
    {
        if (!validateInput())
        {
            return;
        }        

        // Net mode writes "N" only when the setting differs, avoiding a write when it already
        // holds "N".
        if (netRadio.isSelected())
        { 
            if (controller.getEinstellung("artikeln.add.bruttoNetto") == null)
            {
                controller.setEinstellung("artikeln.add.bruttoNetto", "N");
            }
            else if (!controller.getEinstellung("artikeln.add.bruttoNetto").equals("N"))
            {
                controller.setEinstellung("artikeln.add.bruttoNetto", "N");
            }
        }
        else
        {
            // Gross mode clears the setting only when it currently says "N"; any other stored
            // value stays, and the constructor treats it as gross too.
            if (controller.getEinstellung("artikeln.add.bruttoNetto") != null)
            {
                if (controller.getEinstellung("artikeln.add.bruttoNetto").equals("N"))
                {
                    controller.setEinstellung("artikeln.add.bruttoNetto", "");
                }
            }
        }
        
        DataboxZeile row;
        // In edit mode the same DataboxZeile object is changed in place, so the parent's row holds
        // the new values even before updateListener runs.
        if (isNew)
        {
            row = controller.newDto();
        }
        else
        {
            row = zeile;
        }

        // Column 0 keeps the creation time: the opening time for new rows, the stored value for
        // edited ones.
        row.set(0, createdTimestamp);
        // Column 2 is the change time. A row with an empty column 2 gets the creation time so both
        // stamps match; otherwise it gets the current time.
        if (row.get(2).isEmpty())
        {
            row.set(2, createdTimestamp);
        }
        else
        {
            row.set(2, TmTimestamp.getCurTimeStamp());
        }
        row.set(5, positionField.getText());
        row.set(6, codeField.getText());
        // The radios are exclusive, so exactly one of these two branches sets column 7.
        if (netRadio.isSelected())
        {
            row.set(7, "0");
        }
        if (grossRadio.isSelected())
        {
            row.set(7, "1");
        }
        // The _OhneException parse is used because validateInput has already checked these texts;
        // price and quantity go to columns 8 and 9 in database form.
        row.set(8, TmBetrag.parseGuiToTmbetrag_OhneException(controller, priceField.getText()).getTmbetragToDb());
        row.set(9, TmBetrag.parseGuiToTmbetrag_OhneException(controller, quantityField.getText()).getTmbetragToDb());
        row.set(10, TmUtils.getComboValue(unitBox));
        
        // Unbekannte Einheit in die Auswahlliste übernehmen
        boolean gefunden = false;
        // A unit counts as known when any row of table 10032 has it in column 6; the comparison is
        // exact, so a unit differing only in case or spaces is added as a new row.
        String auswahl = TmUtils.getComboValue(unitBox);
        for (DataboxZeile darunter : controller.getData().getTabelle(10032, 0).getZeilen())
        {
            if (darunter.get(6).equals(auswahl))
            {
                gefunden = true;
                break;
            }
        }
        // New unit rows get "N" in column 4, so they never become the default that the constructor
        // picks by "J".
        if (!gefunden)
        {
            DataboxZeile neu = controller.newDto();
            neu.set(0, TmTimestamp.getCurTimeStamp());
            neu.set(2, TmTimestamp.getCurTimeStamp());
            neu.set(4, "N");
            neu.set(6, auswahl);
            controller.getData().add(10032, neu);
        }
       
        // Columns 11, 13 and 14 take net, VAT and gross; column 12, the rate, is set once the rate
        // table has been checked.
        row.set(11, TmBetrag.parseGuiToTmbetrag_OhneException(controller, netField.getText()).getTmbetragToDb());
        row.set(13, TmBetrag.parseGuiToTmbetrag_OhneException(controller, vatField.getText()).getTmbetragToDb());
        row.set(14, TmBetrag.parseGuiToTmbetrag_OhneException(controller, grossField.getText()).getTmbetragToDb());
        
        // The rate is trimmed and converted to database form once, and that string is used both to
        // search table 10033 and for column 12.
        TmBetrag stuerBetrag = TmBetrag.parseGuiToTmbetrag_OhneException(controller, TmUtils.getComboValue(taxRateBox).trim());
        String stuerString = stuerBetrag.getTmbetragToDb();
        
        // Unbekannten Steuersatz in die Auswahlliste übernehmen
        boolean steuerGefunden = false;
        // Searched against column 5 of table 10033, the column the constructor loads into the rate
        // box.
        for (DataboxZeile darunter : controller.getData().getTabelle(10033, 1).getZeilen())
        {
            if (darunter.get(5).equals(stuerString))
            {
                steuerGefunden = true;
                break;
            }
        }
        // An unknown rate is appended with "N" in column 4, so later dialogs list it without
        // making it the default.
        if (!steuerGefunden)
        {
            DataboxZeile neu = controller.newDto();
            neu.set(2, TmTimestamp.getCurTimeStamp());
            neu.set(0, TmTimestamp.getCurTimeStamp());
            neu.set(4, "N");
            neu.set(5, stuerString);
            controller.getData().add(10033, neu);
        }
        
        row.set(12, stuerBetrag.getTmbetragToDb());
                
        // The parent listener receives the row for both new and edited positions; the dialog is
        // hidden only afterwards.
        listener.updateListener(row);
        setVisible(false);
    }

    /**
     * Opens a DialogEinstellungenDict over a LeistungskatalogDetailPanel, configured with table
     * variant 1, an 850 by 600 size, and without detail panel, second filter and PDF, print,
     * refresh and export buttons.
     */
    void selectButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_selectButtonActionPerformed
    {//GEN-HEADEREND:event_selectButtonActionPerformed
        InterfacePanelEinstellungen_Detail panel = new LeistungskatalogDetailPanel(controller);
        PanelEinstellungListeConfig config = panel.getConfig();
        config.setPanelDetailHide(true);
        config.setTabellenVariante(1);
        config.setDialogSize(new Dimension(850, 600));
        config.setButtonPDFHide(true);
        config.setButtonPrintHide(true);
        config.setButtonRefreshHide(true);
        config.setButtonExportHide(true);
        config.setFilter2Hide(true);
        // The panel is wrapped in a PE_TAB, and the DialogDataBinder is built with this dialog;
        // the picker is shown right after construction.
        DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller, new PE_TAB(controller, panel, null), new DialogDataBinder(this));
        dialog.setVisible(true);
    }//GEN-LAST:event_selectButtonActionPerformed

    
    /**
     * Returns true only once the constructor has finished, including listener registration.
     */
    public final boolean isFormInitialisiert()
    {
        if (initialised)
        {
            return true;
        }
        return false;
    }

    /**
     * Recomputes net, VAT and gross from quantity, price and rate for proxy id 1, the id
     * registered in the constructor; any other id throws UnsupportedOperationException. If the
     * inputs cannot be turned into amounts, all three sum fields fall back to "--,--".
     */
    public final void feldeGeaendert(int proxyId)
    {
        if (proxyId == 1)
        {
            try
            {
                TmBetrag menge = TmBetrag.getGuiToTmbetrag(controller, quantityField.getText());
                TmBetrag preis = TmBetrag.getGuiToTmbetrag(controller, priceField.getText());
                TmBetrag steuere = TmBetrag.getGuiToTmbetrag(controller, TmUtils.getComboValue(taxRateBox));
                TmBetrag brutto;
                TmBetrag netto;
                TmBetrag stuer;
                // In gross mode quantity times price is the gross amount and the tax is taken out
                // of it: 2 × 59.50 at rate 19 gives gross 119.00, net 119.00 × 100 / 119 = 100.00
                // and VAT 119.00 − 100.00 = 19.00.
                if (grossRadio.isSelected())
                {
                    brutto = menge.multiplizieren(preis);
                    TmBetrag steuereUndEins = steuere.plus(new TmBetrag(100L));
                    netto = brutto.multiplizieren(100L).dividieren(steuereUndEins);
                    // VAT is taken as gross minus net instead of from the rate, so the three
                    // fields stay consistent with each other.
                    stuer = brutto.minus(netto);
                }
                else
                {
                    netto = menge.multiplizieren(preis);
                    // In net mode the tax is added on top: 2 × 50.00 at rate 19 gives net 100.00,
                    // VAT 100.00 × 19 / 100 = 19.00 and gross 119.00.
                    stuer = netto.multiplizieren(steuere).dividieren(100L);
                    brutto = netto.plus(stuer);
                }
                netField.setText(netto.getTmbetragToGui(controller));
                vatField.setText(stuer.getTmbetragToGui(controller));
                grossField.setText(brutto.getTmbetragToGui(controller));
            }
            catch (Exception e)
            {
                // Any exception while parsing or computing replaces all three results at once, so
                // no mix of old and new sums stays visible.
                netField.setText("--,--");
                vatField.setText("--,--");
                grossField.setText("--,--");                
            }
        }
        else
        {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }

    void quantityFieldKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_quantityFieldKeyPressed
    {//GEN-HEADEREND:event_quantityFieldKeyPressed
        // Enter in the quantity field saves right away, running the same validation as the save
        // button.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            save();
        }
    }//GEN-LAST:event_quantityFieldKeyPressed

    void quantityFieldKeyReleased(java.awt.event.KeyEvent evt)//GEN-FIRST:event_quantityFieldKeyReleased
    {//GEN-HEADEREND:event_quantityFieldKeyReleased
        
    }//GEN-LAST:event_quantityFieldKeyReleased

    void priceFieldKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_priceFieldKeyPressed
    {//GEN-HEADEREND:event_priceFieldKeyPressed
        // Enter in the price field saves as well; other keys only trigger the recomputation
        // through the registered listener.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            save();
        }
    }//GEN-LAST:event_priceFieldKeyPressed

    void priceFieldKeyReleased(java.awt.event.KeyEvent evt)//GEN-FIRST:event_priceFieldKeyReleased
    {//GEN-HEADEREND:event_priceFieldKeyReleased
        
    }//GEN-LAST:event_priceFieldKeyReleased

    void taxRateBoxKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_taxRateBoxKeyPressed
    {//GEN-HEADEREND:event_taxRateBoxKeyPressed
        // Enter on the rate box also saves.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            save();
        }
    }//GEN-LAST:event_taxRateBoxKeyPressed

    void positionFieldKeyReleased(java.awt.event.KeyEvent evt)//GEN-FIRST:event_positionFieldKeyReleased
    {//GEN-HEADEREND:event_positionFieldKeyReleased
        // The position field reacts on key release, while quantity, price and rate react on key
        // press.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            save();
        }
    }//GEN-LAST:event_positionFieldKeyReleased
}
