/*
 * Builds a Swing form for a payment's Zahlungsstatus, Geldkonto, Zahlungsmethode and Bankdaten,
 * and copies its values to and from a DataboxZeile row. The constructor creates and lays out four
 * titled subpanels, fills the three combos from controller tables 10009, 10010 and 10012, and
 * preselects in each table the first row marked "J" in column 4. It then resets the fields and,
 * when a paymentRow is given, overrides them with that row's columns. writeTo stores the form back
 * into the same column numbers, and checkInput validates the two date fields. The updating flag
 * lets the combo item handlers tell user selections from the ones the show methods make, and the
 * show methods also copy the chosen row's details into the text fields.
 */
package sysadex.bestellung;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import sysadex.settings.panels.BankdatenPanelDetail;
import sysadex.settings.panels.GeldkontenListPanel;
import sysadex.settings.detail.ZahlungsmethodeListPanel;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmUtils;

public final class PaymentPanel extends JPanel {
   /**
    * Static, so every PaymentPanel shares one value; each constructor overwrites it with
    * controller.s("zahlungsdaten"), so it holds the text from the most recently constructed panel
    * and stays null until the first panel is built.
    */
   public static String zahlungsdatenTitle;

   Controller controller;
   private InterfacePanel_Edit editPanel;
   /**
    * Row the constructor loads from when it is not null; writeTo writes to whatever row it is
    * passed rather than to this field, using the same column numbers (9, 10, 11, 47, 49 to 53, 61,
    * 62, 65) in both directions.
    */
   private DataboxZeile paymentRow;

   private String label;
   private int mode;
   private int selectedIndex = -1;

   /**
    * Guards the three combo item handlers, which act only while it is true. It starts false, each
    * show method sets it false around its setComboItem call and back to true afterwards, and the
    * constructor sets it true at the end. Because the show methods always restore true, the flag
    * is already true once the constructor shows the first preselected row, not only after the
    * final assignment.
    */
   boolean updating = false;
   private ButtonGroup paidButtonGroup;

   private JButton selectGeldkontoButton;
   private JButton selectZahlungsmethodeButton;
   private JButton selectBankdatenButton;

   /**
    * Package-private, like the text fields below, so code in sysadex.bestellung can read or set
    * them directly; the constructor passes each one to Databox_Combobox.fillComboAusDatabox after
    * the layout is built.
    */
   JComboBox geldkontoCombo;
   JComboBox zahlungsmethodeCombo;
   JComboBox bankdatenCombo;

   private JLabel bezeichnungLabel;
   private JLabel kontoinhaberLabel;
   private JLabel ibanLabel;
   private JLabel bicLabel;
   private JLabel bankNameLabel;
   private JLabel verwendungszweckLabel;

   private JPanel geldkontoPanel;
   private JPanel zahlungsmethodePanel;
   private JPanel zahlungsstatusPanel;
   private JPanel bankdatenPanel;

   private JRadioButton bezahltRadio;
   private JRadioButton nichtBezahltRadio;

   /**
    * The two date fields hold GUI-formatted text that TmDatum converts to and from the row's
    * database form; geldkontoNummerField is set only from column 7 of a Geldkonto row or from
    * column 61 of the payment row.
    */
   JTextField kontoinhaberField;
   JTextField bezahltDatumField;
   JTextField ibanField;
   JTextField nichtBezahltDatumField;
   JTextField bicField;
   JTextField bankNameField;
   JTextField verwendungszweckField;
   JTextField geldkontoNummerField;

   /**
    * Builds the form in a fixed order: create components, lay them out with literal captions,
    * store the arguments, replace the captions with controller texts, reset the fields, fill the
    * combos and preselect default rows, apply paymentRow, and finally register the inputs with
    * TmListeners. The controller is first dereferenced after the layout block, so a null
    * controller ends the constructor there with a NullPointerException.
    */
   public PaymentPanel(
      Controller controller,
      EditPanel editPanel,
      DataboxZeile paymentRow_,
      int mode_,
      String label_
   ) {
      // Every component is created before any layout code runs, because the GroupLayout groups
      // below read these fields and GroupLayout rejects a null component with an
      // IllegalArgumentException.
      this.paidButtonGroup = new ButtonGroup();
      this.zahlungsstatusPanel = new JPanel();
      this.bezahltRadio = new JRadioButton();
      this.nichtBezahltRadio = new JRadioButton();
      this.bezahltDatumField = new JTextField();
      this.nichtBezahltDatumField = new JTextField();
      this.geldkontoPanel = new JPanel();
      this.geldkontoCombo = new JComboBox();
      this.selectGeldkontoButton = new JButton();
      this.geldkontoNummerField = new JTextField();
      this.zahlungsmethodePanel = new JPanel();
      this.zahlungsmethodeCombo = new JComboBox();
      this.selectZahlungsmethodeButton = new JButton();
      this.bankdatenPanel = new JPanel();
      this.bezeichnungLabel = new JLabel();
      this.bankdatenCombo = new JComboBox();
      this.selectBankdatenButton = new JButton();
      this.kontoinhaberLabel = new JLabel();
      this.kontoinhaberField = new JTextField();
      this.ibanLabel = new JLabel();
      this.ibanField = new JTextField();
      this.bicLabel = new JLabel();
      this.bicField = new JTextField();
      this.bankNameLabel = new JLabel();
      this.bankNameField = new JTextField();
      this.verwendungszweckLabel = new JLabel();
      this.verwendungszweckField = new JTextField();
      // Registered on this panel itself, so formComponentShown is called through
      // PanelShownListener whenever the panel is shown.
      this.addComponentListener(new PanelShownListener(this));
      this.zahlungsstatusPanel.setBorder(
         BorderFactory.createTitledBorder("Zahlungsstatus")
      );
      // One ButtonGroup keeps at most one of the two radios selected; bezahltRadio starts selected
      // here and is selected again during the reset later in the constructor, before paymentRow
      // can switch to nichtBezahltRadio.
      this.paidButtonGroup.add(this.bezahltRadio);
      this.bezahltRadio.setSelected(true);
      this.bezahltRadio.setText("Bezahlt am:");
      this.bezahltRadio.addActionListener(new AttachmentActionListener1(this));
      this.paidButtonGroup.add(this.nichtBezahltRadio);
      this.nichtBezahltRadio.setText("Nicht bezahlt, zu zahlen bis:");
      this.nichtBezahltRadio
         .addActionListener(new AttachmentActionListener2(this));
      // Both texts are replaced later in the constructor: the nicht-bezahlt date is cleared and
      // the bezahlt date receives TmDatum.getCurDatum.
      this.bezahltDatumField.setText("jTextField2");
      this.nichtBezahltDatumField.setText("jTextField4");
      GroupLayout zahlungsstatusPanelLayout = new GroupLayout(
         this.zahlungsstatusPanel
      );
      this.zahlungsstatusPanel.setLayout(zahlungsstatusPanelLayout);
      // Each radio is followed by its date field at a fixed width of 84 or 87 pixels; the trailing
      // container gap may grow to Short.MAX_VALUE, so extra width goes to the right instead of
      // stretching the fields.
      zahlungsstatusPanelLayout
         .setHorizontalGroup(
            zahlungsstatusPanelLayout
               .createParallelGroup(GroupLayout.Alignment.LEADING)
               .addGroup(
                  zahlungsstatusPanelLayout.createSequentialGroup()
                     .addContainerGap()
                     .addGroup(
                        zahlungsstatusPanelLayout
                           .createParallelGroup(GroupLayout.Alignment.LEADING)
                           .addGroup(
                              zahlungsstatusPanelLayout
                                 .createSequentialGroup()
                                 .addComponent(this.bezahltRadio)
                                 .addPreferredGap(
                                    LayoutStyle.ComponentPlacement.RELATED
                                 )
                                 .addComponent(
                                    this.bezahltDatumField,
                                    GroupLayout.PREFERRED_SIZE,
                                    84,
                                    GroupLayout.PREFERRED_SIZE
                                 )
                           )
                           .addGroup(
                              zahlungsstatusPanelLayout
                                 .createSequentialGroup()
                                 .addComponent(this.nichtBezahltRadio)
                                 .addPreferredGap(
                                    LayoutStyle.ComponentPlacement.RELATED
                                 )
                                 .addComponent(
                                    this.nichtBezahltDatumField,
                                    GroupLayout.PREFERRED_SIZE,
                                    87,
                                    GroupLayout.PREFERRED_SIZE
                                 )
                           )
                     )
                     .addContainerGap(211, Short.MAX_VALUE)
               )
         );
      // The two rows are stacked, each aligning its radio and field on the text baseline; the
      // bottom gap absorbs any extra height.
      zahlungsstatusPanelLayout
         .setVerticalGroup(
            zahlungsstatusPanelLayout
               .createParallelGroup(GroupLayout.Alignment.LEADING)
               .addGroup(
                  zahlungsstatusPanelLayout.createSequentialGroup()
                     .addContainerGap()
                     .addGroup(
                        zahlungsstatusPanelLayout
                           .createParallelGroup(GroupLayout.Alignment.BASELINE)
                           .addComponent(this.bezahltRadio)
                           .addComponent(
                              this.bezahltDatumField,
                              GroupLayout.PREFERRED_SIZE,
                              GroupLayout.DEFAULT_SIZE,
                              GroupLayout.PREFERRED_SIZE
                           )
                     )
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addGroup(
                        zahlungsstatusPanelLayout
                           .createParallelGroup(GroupLayout.Alignment.BASELINE)
                           .addComponent(this.nichtBezahltRadio)
                           .addComponent(
                              this.nichtBezahltDatumField,
                              GroupLayout.PREFERRED_SIZE,
                              GroupLayout.DEFAULT_SIZE,
                              GroupLayout.PREFERRED_SIZE
                           )
                     )
                     .addContainerGap(
                        GroupLayout.DEFAULT_SIZE,
                        Short.MAX_VALUE
                     )
               )
         );
      // Each subpanel gets its border from BorderFactory.createTitledBorder, which is what lets
      // the constructor later cast the border to TitledBorder and retitle it.
      this.geldkontoPanel.setBorder(BorderFactory.createTitledBorder("Geldkonto"));
      // Literal items; later in the constructor this combo is passed to fillComboAusDatabox with
      // table 10012, whose rows are also the ones every Geldkonto lookup scans.
      this.geldkontoCombo
         .setModel(
            new DefaultComboBoxModel(
               new String[] {
                  "Item 1",
                  "Item 2",
                  "Item 3",
                  "Item 4"
               }
            )
         );
      this.geldkontoCombo
         .addItemListener(new AttachmentItemListener1(this));
      this.selectGeldkontoButton.setText("auswählen...");
      this.selectGeldkontoButton
         .addActionListener(new AttachmentActionListener3(this));
      // Not editable: its text comes only from column 7 of a chosen Geldkonto row or from column
      // 61 of paymentRow, and writeTo copies it back to column 61.
      this.geldkontoNummerField.setEditable(false);
      this.geldkontoNummerField.setText("jTextField8");
      GroupLayout geldkontoPanelLayout = new GroupLayout(this.geldkontoPanel);
      this.geldkontoPanel.setLayout(geldkontoPanelLayout);
      // Left to right: the number field at 89 pixels, the combo taking all remaining width with a
      // minimum of 0, then the select button at its own size.
      geldkontoPanelLayout
         .setHorizontalGroup(
            geldkontoPanelLayout
               .createParallelGroup(GroupLayout.Alignment.LEADING)
               .addGroup(
                  geldkontoPanelLayout.createSequentialGroup()
                     .addContainerGap()
                     .addComponent(
                        this.geldkontoNummerField,
                        GroupLayout.PREFERRED_SIZE,
                        89,
                        GroupLayout.PREFERRED_SIZE
                     )
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(
                        this.geldkontoCombo,
                        0,
                        GroupLayout.DEFAULT_SIZE,
                        Short.MAX_VALUE
                     )
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(this.selectGeldkontoButton)
                     .addContainerGap()
               )
         );
      // The three controls share one baseline row, and the combo and number field keep their
      // preferred height.
      geldkontoPanelLayout
         .setVerticalGroup(
            geldkontoPanelLayout
               .createParallelGroup(GroupLayout.Alignment.LEADING)
               .addGroup(
                  geldkontoPanelLayout.createSequentialGroup()
                     .addContainerGap()
                     .addGroup(
                        geldkontoPanelLayout
                           .createParallelGroup(GroupLayout.Alignment.BASELINE)
                           .addComponent(
                              this.geldkontoCombo,
                              GroupLayout.PREFERRED_SIZE,
                              GroupLayout.DEFAULT_SIZE,
                              GroupLayout.PREFERRED_SIZE
                           )
                           .addComponent(this.selectGeldkontoButton)
                           .addComponent(
                              this.geldkontoNummerField,
                              GroupLayout.PREFERRED_SIZE,
                              GroupLayout.DEFAULT_SIZE,
                              GroupLayout.PREFERRED_SIZE
                           )
                     )
                     .addContainerGap(
                        GroupLayout.DEFAULT_SIZE,
                        Short.MAX_VALUE
                     )
               )
         );
      this.zahlungsmethodePanel
         .setBorder(
            BorderFactory
               .createTitledBorder("Zahlungsmethode")
         );
      this.zahlungsmethodeCombo
         .setModel(
            new DefaultComboBoxModel(
               new String[] {
                  "Item 1",
                  "Item 2",
                  "Item 3",
                  "Item 4"
               }
            )
         );
      this.zahlungsmethodeCombo
         .addItemListener(new AttachmentItemListener2(this));
      this.selectZahlungsmethodeButton.setText("auswählen...");
      this.selectZahlungsmethodeButton
         .addActionListener(new AttachmentActionListener4(this));
      GroupLayout zahlungsmethodePanelLayout = new GroupLayout(
         this.zahlungsmethodePanel
      );
      this.zahlungsmethodePanel.setLayout(zahlungsmethodePanelLayout);
      // Same arrangement as the Geldkonto panel but without a number field: the combo stretches
      // and the button keeps its size.
      zahlungsmethodePanelLayout
         .setHorizontalGroup(
            zahlungsmethodePanelLayout
               .createParallelGroup(GroupLayout.Alignment.LEADING)
               .addGroup(
                  zahlungsmethodePanelLayout.createSequentialGroup()
                     .addContainerGap()
                     .addComponent(
                        this.zahlungsmethodeCombo,
                        0,
                        GroupLayout.DEFAULT_SIZE,
                        Short.MAX_VALUE
                     )
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(this.selectZahlungsmethodeButton)
                     .addContainerGap()
               )
         );
      zahlungsmethodePanelLayout
         .setVerticalGroup(
            zahlungsmethodePanelLayout
               .createParallelGroup(GroupLayout.Alignment.LEADING)
               .addGroup(
                  zahlungsmethodePanelLayout.createSequentialGroup()
                     .addContainerGap()
                     .addGroup(
                        zahlungsmethodePanelLayout
                           .createParallelGroup(GroupLayout.Alignment.BASELINE)
                           .addComponent(
                              this.zahlungsmethodeCombo,
                              GroupLayout.PREFERRED_SIZE,
                              GroupLayout.DEFAULT_SIZE,
                              GroupLayout.PREFERRED_SIZE
                           )
                           .addComponent(this.selectZahlungsmethodeButton)
                     )
                     .addContainerGap(
                        GroupLayout.DEFAULT_SIZE,
                        Short.MAX_VALUE
                     )
               )
         );
      this.bankdatenPanel.setBorder(BorderFactory.createTitledBorder("Bankdaten"));
      this.bezeichnungLabel.setText("Bezeichnung:");
      this.bankdatenCombo
         .setModel(
            new DefaultComboBoxModel(
               new String[] {
                  "Item 1",
                  "Item 2",
                  "Item 3",
                  "Item 4"
               }
            )
         );
      this.bankdatenCombo
         .addItemListener(new AttachmentItemListener3(this));
      this.selectBankdatenButton.setText("auswählen...");
      this.selectBankdatenButton
         .addActionListener(new AttachmentActionListener5(this));
      this.kontoinhaberLabel.setText("Kontoinhaber:");
      this.kontoinhaberField.setText("jTextField1");
      this.ibanLabel.setText("IBAN:");
      this.ibanField.setText("jTextField3");
      this.bicLabel.setText("BIC:");
      this.bicField.setText("jTextField5");
      this.bankNameLabel.setText("Bankname:");
      this.bankNameField.setText("jTextField6");
      this.verwendungszweckLabel.setText("Verwendungszweck:");
      this.verwendungszweckField.setText("jTextField7");
      GroupLayout bankdatenPanelLayout = new GroupLayout(this.bankdatenPanel);
      this.bankdatenPanel.setLayout(bankdatenPanelLayout);
      // Two columns: the six labels sit in a trailing-aligned group so their right edges line up,
      // then an unrelated-size gap, then the inputs in a left-aligned column where the combo and
      // its button form one sequential row.
      bankdatenPanelLayout
         .setHorizontalGroup(
            bankdatenPanelLayout
               .createParallelGroup(GroupLayout.Alignment.LEADING)
               .addGroup(
                  bankdatenPanelLayout.createSequentialGroup()
                     .addContainerGap()
                     .addGroup(
                        bankdatenPanelLayout
                           .createParallelGroup(GroupLayout.Alignment.TRAILING)
                           .addComponent(this.verwendungszweckLabel)
                           .addComponent(this.bankNameLabel)
                           .addComponent(this.bicLabel)
                           .addComponent(this.ibanLabel)
                           .addComponent(this.kontoinhaberLabel)
                           .addComponent(this.bezeichnungLabel)
                     )
                     .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                     .addGroup(
                        bankdatenPanelLayout
                           .createParallelGroup(GroupLayout.Alignment.LEADING)
                           .addGroup(
                              bankdatenPanelLayout
                                 .createSequentialGroup()
                                 .addComponent(
                                    this.bankdatenCombo,
                                    0,
                                    GroupLayout.DEFAULT_SIZE,
                                    Short.MAX_VALUE
                                 )
                                 .addPreferredGap(
                                    LayoutStyle.ComponentPlacement.RELATED
                                 )
                                 .addComponent(this.selectBankdatenButton)
                           )
                           .addComponent(this.kontoinhaberField)
                           .addComponent(this.ibanField)
                           .addComponent(this.bicField)
                           .addComponent(this.bankNameField)
                           .addComponent(this.verwendungszweckField)
                     )
                     .addContainerGap()
               )
         );
      // Six baseline-aligned rows in label order, starting with Bezeichnung together with the
      // combo and its button, separated by related gaps.
      bankdatenPanelLayout
         .setVerticalGroup(
            bankdatenPanelLayout
               .createParallelGroup(GroupLayout.Alignment.LEADING)
               .addGroup(
                  bankdatenPanelLayout.createSequentialGroup()
                     .addContainerGap()
                     .addGroup(
                        bankdatenPanelLayout
                           .createParallelGroup(GroupLayout.Alignment.BASELINE)
                           .addComponent(this.bezeichnungLabel)
                           .addComponent(
                              this.bankdatenCombo,
                              GroupLayout.PREFERRED_SIZE,
                              GroupLayout.DEFAULT_SIZE,
                              GroupLayout.PREFERRED_SIZE
                           )
                           .addComponent(this.selectBankdatenButton)
                     )
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addGroup(
                        bankdatenPanelLayout
                           .createParallelGroup(GroupLayout.Alignment.BASELINE)
                           .addComponent(this.kontoinhaberLabel)
                           .addComponent(
                              this.kontoinhaberField,
                              GroupLayout.PREFERRED_SIZE,
                              GroupLayout.DEFAULT_SIZE,
                              GroupLayout.PREFERRED_SIZE
                           )
                     )
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addGroup(
                        bankdatenPanelLayout
                           .createParallelGroup(GroupLayout.Alignment.BASELINE)
                           .addComponent(this.ibanLabel)
                           .addComponent(
                              this.ibanField,
                              GroupLayout.PREFERRED_SIZE,
                              GroupLayout.DEFAULT_SIZE,
                              GroupLayout.PREFERRED_SIZE
                           )
                     )
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addGroup(
                        bankdatenPanelLayout
                           .createParallelGroup(GroupLayout.Alignment.BASELINE)
                           .addComponent(this.bicLabel)
                           .addComponent(
                              this.bicField,
                              GroupLayout.PREFERRED_SIZE,
                              GroupLayout.DEFAULT_SIZE,
                              GroupLayout.PREFERRED_SIZE
                           )
                     )
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addGroup(
                        bankdatenPanelLayout
                           .createParallelGroup(GroupLayout.Alignment.BASELINE)
                           .addComponent(this.bankNameLabel)
                           .addComponent(
                              this.bankNameField,
                              GroupLayout.PREFERRED_SIZE,
                              GroupLayout.DEFAULT_SIZE,
                              GroupLayout.PREFERRED_SIZE
                           )
                     )
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addGroup(
                        bankdatenPanelLayout
                           .createParallelGroup(GroupLayout.Alignment.BASELINE)
                           .addComponent(this.verwendungszweckLabel)
                           .addComponent(
                              this.verwendungszweckField,
                              GroupLayout.PREFERRED_SIZE,
                              GroupLayout.DEFAULT_SIZE,
                              GroupLayout.PREFERRED_SIZE
                           )
                     )
                     .addContainerGap(
                        GroupLayout.DEFAULT_SIZE,
                        Short.MAX_VALUE
                     )
               )
         );
      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      // The column group is created non-resizable and each subpanel's maximum is Short.MAX_VALUE,
      // so all four subpanels take one common width, that of the widest preferred subpanel; extra
      // window width goes into the trailing gap.
      layout
         .setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
               .addGroup(
                  layout.createSequentialGroup()
                     .addContainerGap()
                     .addGroup(
                        layout
                           .createParallelGroup(
                              GroupLayout.Alignment.LEADING,
                              false
                           )
                           .addComponent(
                              this.zahlungsstatusPanel,
                              GroupLayout.DEFAULT_SIZE,
                              GroupLayout.DEFAULT_SIZE,
                              Short.MAX_VALUE
                           )
                           .addComponent(
                              this.geldkontoPanel,
                              GroupLayout.DEFAULT_SIZE,
                              GroupLayout.DEFAULT_SIZE,
                              Short.MAX_VALUE
                           )
                           .addComponent(
                              this.zahlungsmethodePanel,
                              GroupLayout.DEFAULT_SIZE,
                              GroupLayout.DEFAULT_SIZE,
                              Short.MAX_VALUE
                           )
                           .addComponent(
                              this.bankdatenPanel,
                              GroupLayout.DEFAULT_SIZE,
                              GroupLayout.DEFAULT_SIZE,
                              Short.MAX_VALUE
                           )
                     )
                     .addContainerGap(331, Short.MAX_VALUE)
               )
         );
      // The four subpanels are stacked in order at their preferred heights, with related gaps
      // between them and a growing gap at the bottom.
      layout
         .setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
               .addGroup(
                  layout.createSequentialGroup()
                     .addContainerGap()
                     .addComponent(
                        this.zahlungsstatusPanel,
                        GroupLayout.PREFERRED_SIZE,
                        GroupLayout.DEFAULT_SIZE,
                        GroupLayout.PREFERRED_SIZE
                     )
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(
                        this.geldkontoPanel,
                        GroupLayout.PREFERRED_SIZE,
                        GroupLayout.DEFAULT_SIZE,
                        GroupLayout.PREFERRED_SIZE
                     )
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(
                        this.zahlungsmethodePanel,
                        GroupLayout.PREFERRED_SIZE,
                        GroupLayout.DEFAULT_SIZE,
                        GroupLayout.PREFERRED_SIZE
                     )
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(
                        this.bankdatenPanel,
                        GroupLayout.PREFERRED_SIZE,
                        GroupLayout.DEFAULT_SIZE,
                        GroupLayout.PREFERRED_SIZE
                     )
                     .addContainerGap(31, Short.MAX_VALUE)
               )
         );
      // The arguments are stored only after the layout code, which uses none of them; the
      // following steps read this.controller and this.editPanel.
      this.controller = controller;
      this.editPanel = editPanel;
      this.paymentRow = paymentRow_;
      this.mode = mode_;
      this.label = label_;
      zahlungsdatenTitle = this.controller.s("zahlungsdaten");
      // Texts from controller.s replace the literal captions set during layout; label and radio
      // texts get a colon appended and border titles do not.
      this.selectGeldkontoButton
         .setText(this.controller.s("auswaehlen..."));
      this.selectZahlungsmethodeButton
         .setText(this.controller.s("auswaehlen..."));
      this.selectBankdatenButton
         .setText(this.controller.s("auswaehlen..."));
      ((TitledBorder) this.zahlungsstatusPanel.getBorder())
         .setTitle(this.controller.s("zahlungsstatus"));
      this.bezahltRadio
         .setText(this.controller.s("bezahlt_am") + ":");
      this.nichtBezahltRadio
         .setText(this.controller.s("nicht_bezahlt,_zu_zahlen_bis") + ":");
      ((TitledBorder) this.geldkontoPanel.getBorder())
         .setTitle(this.controller.s("geldkonto"));
      ((TitledBorder) this.zahlungsmethodePanel.getBorder())
         .setTitle(this.controller.s("zahlungsmethode"));
      ((TitledBorder) this.bankdatenPanel.getBorder())
         .setTitle(this.controller.s("bankdaten"));
      this.bezeichnungLabel
         .setText(this.controller.s("bezeichnung") + ":");
      this.kontoinhaberLabel
         .setText(this.controller.s("kontoinhaber") + ":");
      this.ibanLabel
         .setText(this.controller.s("iban") + ":");
      this.bicLabel
         .setText(this.controller.s("bic") + ":");
      this.bankNameLabel
         .setText(this.controller.s("bankname") + ":");
      this.verwendungszweckLabel
         .setText(this.controller.s("verwendungszweck") + ":");
      this.geldkontoNummerField.setBackground(
         this.getBackground()
      );
      // Resets the form before any data is loaded: bezahlt is selected and the nicht-bezahlt date,
      // bank fields and Geldkonto number are emptied.
      this.bezahltRadio.setSelected(true);
      this.nichtBezahltDatumField.setText("");
      this.kontoinhaberField.setText("");
      this.ibanField.setText("");
      this.bicField.setText("");
      this.bankNameField.setText("");
      this.geldkontoNummerField.setText("");
      // The default payment date is the current date from TmDatum.getCurDatum, which a paymentRow
      // later overwrites with its column 11.
      this.bezahltDatumField
         .setText(
            TmDatum.getCurDatum(
               this.controller
            )
         );
      // Fills the Zahlungsmethode combo from table 10009 variant 1, the same table scanned by the
      // loop below and by zahlungsmethodeComboItemStateChanged; filling comes first because the
      // loop selects an item through showZahlungsmethode using the row's column 5.
      Databox_Combobox.fillComboAusDatabox(
         this.controller,
         this.zahlungsmethodeCombo,
         10009,
         1,
         5
      );
      // Preselect the first row flagged "J" in column 4
      for (DataboxZeile zeile : (List<DataboxZeile>) (List) this.controller.getData().getTabelle(10009, 1).getZeilen()) {
         // The break stops at the first match, so when several rows carry "J" only the earliest in
         // table order is shown; with no such row nothing is preselected and the combo keeps
         // whatever selection the fill left.
         if (zeile.get(4).equals("J")) {
            this.showZahlungsmethode(zeile);
            break;
         }
      }

      // Same fill-then-preselect step for Bankdaten from table 10010; showBankdaten also fills
      // Kontoinhaber, IBAN, BIC and Bankname from columns 6 to 9 of the chosen row.
      Databox_Combobox.fillComboAusDatabox(
         this.controller,
         this.bankdatenCombo,
         10010,
         1,
         5
      );
      // Each loop casts getZeilen() through a raw List to List<DataboxZeile>; the unchecked cast
      // means an element of another type fails with a ClassCastException only when the loop
      // reaches it.
      for (DataboxZeile zeile : (List<DataboxZeile>) (List) this.controller.getData().getTabelle(10010, 1).getZeilen()) {
         if (zeile.get(4).equals("J")) {
            this.showBankdaten(zeile);
            break;
         }
      }

      // Same step for Geldkonto from table 10012; showGeldkonto also copies column 7 of the chosen
      // row into the number field.
      Databox_Combobox.fillComboAusDatabox(
         this.controller,
         this.geldkontoCombo,
         10012,
         1,
         5
      );
      for (DataboxZeile zeile : (List<DataboxZeile>) (List) this.controller.getData().getTabelle(10012, 1).getZeilen()) {
         if (zeile.get(4).equals("J")) {
            this.showGeldkonto(zeile);
            break;
         }
      }

      // Cleared after the preselections; no show method writes this field, so without a paymentRow
      // it stays empty.
      this.verwendungszweckField.setText("");
      // A paymentRow's stored values override the defaults and preselected rows applied above,
      // which is why this block comes after them.
      if (this.paymentRow != null) {
         DataboxZeile zeile = this.paymentRow;
         if (zeile != null) {
            // Column 9 chooses the radio: "J" selects bezahlt, "N" selects nicht bezahlt, and any
            // other value leaves bezahlt selected from the reset. For example, a row with "N" in
            // column 9 opens with nichtBezahltRadio selected.
            if (zeile.get(9).equals("J")) {
               this.bezahltRadio.setSelected(true);
            }
            if (zeile.get(9).equals("N")) {
               this.nichtBezahltRadio.setSelected(true);
            }
            // Column 10 is the due date for the unpaid case and column 11 the payment date; both
            // are converted with TmDatum.dbToGui, and column 11 replaces the current date even
            // when the row is unpaid.
            this.nichtBezahltDatumField
               .setText(
                  TmDatum
                     .dbToGui(
                        this.controller,
                        zeile.get(10)
                     )
               );
            this.bezahltDatumField
               .setText(
                  TmDatum
                     .dbToGui(
                        this.controller,
                        zeile.get(11)
                     )
               );
            // Each combo is set before its dependent text fields, so if a selection change reaches
            // the item handlers, which clear and refill those fields while updating is true, the
            // row's own columns written afterwards still win.
            TmUtils.setComboItem(zeile.get(47), this.zahlungsmethodeCombo);
            TmUtils.setComboItem(zeile.get(49), this.bankdatenCombo);
            // Bank details come from columns 50 to 53 in the order Kontoinhaber, IBAN, BIC,
            // Bankname, matching writeTo.
            this.kontoinhaberField.setText(zeile.get(50));
            this.ibanField.setText(zeile.get(51));
            this.bicField.setText(zeile.get(52));
            this.bankNameField.setText(zeile.get(53));
            TmUtils.setComboItem(zeile.get(62), this.geldkontoCombo);
            // Verwendungszweck comes from column 65 and the Geldkonto number from column 61; both
            // are set after the Geldkonto combo at column 62 is selected.
            this.verwendungszweckField.setText(zeile.get(65));
            this.geldkontoNummerField.setText(zeile.get(61));
         }
      }
      // Passes each of the twelve inputs to TmListeners.initListener together with editPanel;
      // geldkontoNummerField is not among them. These calls follow every loading step, so all
      // values above are in place when they run.
      TmListeners.initListener(this.editPanel, this.bezahltRadio, 0);
      TmListeners.initListener(this.editPanel, this.nichtBezahltRadio, 0);
      TmListeners.initListener(this.editPanel, this.nichtBezahltDatumField, 0);
      TmListeners.initListener(this.editPanel, this.bezahltDatumField, 0);
      TmListeners.initListener(this.editPanel, this.zahlungsmethodeCombo, 0);
      TmListeners.initListener(this.editPanel, this.bankdatenCombo, 0);
      TmListeners.initListener(this.editPanel, this.kontoinhaberField, 0);
      TmListeners.initListener(this.editPanel, this.ibanField, 0);
      TmListeners.initListener(this.editPanel, this.bicField, 0);
      TmListeners.initListener(this.editPanel, this.bankNameField, 0);
      TmListeners.initListener(this.editPanel, this.geldkontoCombo, 0);
      TmListeners.initListener(this.editPanel, this.verwendungszweckField, 0);
      // From here on the combo handlers react to every selection change that does not come from a
      // show method.
      this.updating = true;
   }

   /**
    * Copies the form into the given row at the same column numbers the constructor reads from
    * paymentRow; it validates nothing, which is left to checkInput.
    */
   public final void writeTo(DataboxZeile zeile) {
      // The button group keeps at most one radio selected, so column 9 receives at most one write,
      // "J" or "N"; if neither radio were selected, column 9 would keep its previous value.
      if (this.bezahltRadio.isSelected()) {
         zeile.set(9, "J");
      }
      if (this.nichtBezahltRadio.isSelected()) {
         zeile.set(9, "N");
      }
      // The columns cross over: the nicht-bezahlt date goes to column 10 and the bezahlt date to
      // column 11, both converted by TmDatum.guiToDb_onheNull.
      zeile.set(
         10,
         TmDatum.guiToDb_onheNull(
            this.controller,
            this.nichtBezahltDatumField.getText()
         )
      );
      zeile.set(
         11,
         TmDatum.guiToDb_onheNull(
            this.controller,
            this.bezahltDatumField.getText()
         )
      );
      // Combo values for columns 47, 49 and 62 are read with TmUtils.getComboValue, the same call
      // the item handlers use before matching a table row's column 5.
      zeile.set(
         47,
         TmUtils.getComboValue(
            this.zahlungsmethodeCombo
         )
      );
      zeile.set(49, TmUtils.getComboValue(this.bankdatenCombo));
      zeile.set(50, this.kontoinhaberField.getText());
      zeile.set(51, this.ibanField.getText());
      zeile.set(52, this.bicField.getText());
      zeile.set(53, this.bankNameField.getText());
      zeile.set(
         62,
         TmUtils.getComboValue(this.geldkontoCombo)
      );
      // Verwendungszweck goes to column 65 and the Geldkonto number to column 61, although the
      // user cannot edit the number field directly.
      zeile.set(65, this.verwendungszweckField.getText());
      zeile.set(61, this.geldkontoNummerField.getText());
   }

   /**
    * Returns true when the FehlerMeldungController has recorded no error; only the two date fields
    * are passed to checkGuiDatum, and on failure the collected message is shown before false is
    * returned.
    */
   public final boolean checkInput() {
      FehlerMeldungController f = new FehlerMeldungController(this.controller);
      // Both dates are checked whichever radio is selected, so each field's text has to satisfy
      // checkGuiDatum for the input to count as valid.
      f.checkGuiDatum(this.bezahltDatumField);
      f.checkGuiDatum(this.nichtBezahltDatumField);
      this.nichtBezahltDatumField.getText().trim().isEmpty();
      this.bezahltDatumField.getText().trim().isEmpty();
      this.zahlungsmethodeCombo.getSelectedItem().toString().isEmpty();
      this.bankdatenCombo.getSelectedItem().toString().isEmpty();
      this.kontoinhaberField.getText().trim().isEmpty();
      this.ibanField.getText().trim().isEmpty();
      this.bicField.getText().trim().isEmpty();
      this.bankNameField.getText().trim().isEmpty();
      this.geldkontoCombo.getSelectedItem().toString().isEmpty();
      this.verwendungszweckField.getText().trim().isEmpty();
      if (f.istFehlerhaft()) {
         f.showFehlermeldung();
         return false;
      } else {
         return true;
      }
   }

   /**
    * Selects the row's column 5 value with updating cleared, so
    * zahlungsmethodeComboItemStateChanged skips any item event this raises; updating is then set
    * true regardless of its earlier value.
    */
   final void showZahlungsmethode(DataboxZeile zeile) {
      this.updating = false;
      TmUtils.setComboItem(zeile.get(5), this.zahlungsmethodeCombo);
      this.updating = true;
   }

   /**
    * Same guarded selection for Bankdaten, then copies columns 6 to 9 of the row into
    * Kontoinhaber, IBAN, BIC and Bankname. Verwendungszweck is not touched, so after a user change
    * of the combo it stays as bankdatenComboItemStateChanged cleared it.
    */
   final void showBankdaten(DataboxZeile zeile) {
      this.updating = false;
      TmUtils.setComboItem(zeile.get(5), this.bankdatenCombo);
      this.updating = true;
      this.kontoinhaberField.setText(zeile.get(6));
      this.ibanField.setText(zeile.get(7));
      this.bicField.setText(zeile.get(8));
      this.bankNameField.setText(zeile.get(9));
   }

   /**
    * Same guarded selection for Geldkonto, then shows column 7 of the row in the read-only number
    * field.
    */
   final void showGeldkonto(DataboxZeile zeile) {
      this.updating = false;
      TmUtils.setComboItem(zeile.get(5), this.geldkontoCombo);
      this.updating = true;
      this.geldkontoNummerField.setText(zeile.get(7));
   }

   void formComponentShown(ComponentEvent event) {
      // nothing to do when the panel is shown
   }

   /**
    * Only moves focus to the paid date; the due-date field keeps its text.
    */
   void bezahltRadioActionPerformed(ActionEvent event) {
      this.bezahltDatumField.requestFocus();
   }

   /**
    * Clears the paid date and focuses the due-date field, so after switching, writeTo stores in
    * column 11 whatever guiToDb_onheNull makes of an empty text.
    */
   void nichtBezahltRadioActionPerformed(ActionEvent event) {
      this.bezahltDatumField.setText("");
      this.nichtBezahltDatumField.requestFocus();
   }

   /**
    * Clears the number field first, then shows the first row of table 10012 whose column 5 equals
    * the selected value; with no match the field stays empty.
    */
   void geldkontoComboItemStateChanged(ItemEvent event) {
      if (this.updating) {
         this.geldkontoNummerField.setText("");
         String comboValue = TmUtils.getComboValue(this.geldkontoCombo);
         for (DataboxZeile zeile : (List<DataboxZeile>) (List) this.controller.getData().getTabelle(10012, 1).getZeilen()) {
            // For example, if the selection equals column 5 of the third row, showGeldkonto
            // reselects that value with updating false, which keeps a nested item event from
            // re-entering this method, and sets the number from that row's column 7.
            if (zeile.get(5).equals(comboValue)) {
               this.showGeldkonto(zeile);
               return;
            }
         }
      }
   }

   /**
    * Builds a GeldkontenListPanel, adjusts its configuration and opens it in a
    * DialogEinstellungenDict together with a RefreshRowListener bound to this panel. The cast
    * requires the panel to implement InterfacePanelEinstellungen_Detail; otherwise a
    * ClassCastException is thrown.
    */
   void selectGeldkontoButtonActionPerformed(ActionEvent event) {
      GeldkontenListPanel panel = new GeldkontenListPanel(this.controller);
      PanelEinstellungListeConfig config = ((InterfacePanelEinstellungen_Detail) panel).getConfig();
      // The configuration is changed before the dialog is built around the panel: detail part
      // hidden, table variant 1, dialog size 550 by 600.
      config.setPanelDetailHide(true);
      config.setTabellenVariante(1);
      config.setDialogSize(new Dimension(550, 600));
      DialogEinstellungenDict dict = new DialogEinstellungenDict(
         this.controller,
         new PE_TAB(this.controller, panel, null),
         new RefreshRowListener(this)
      );
      dict.setVisible(true);
   }

   /**
    * Finds the first row of table 10009 whose column 5 equals the selection and passes it to
    * showZahlungsmethode, which only reselects that same value with updating off; no other field
    * changes.
    */
   void zahlungsmethodeComboItemStateChanged(ItemEvent event) {
      if (this.updating) {
         String comboValue = TmUtils.getComboValue(this.zahlungsmethodeCombo);
         for (DataboxZeile zeile : (List<DataboxZeile>) (List) this.controller.getData().getTabelle(10009, 1).getZeilen()) {
            if (zeile.get(5).equals(comboValue)) {
               this.showZahlungsmethode(zeile);
               return;
            }
         }
      }
   }

   /**
    * Same dialog setup as for Geldkonto, here with a ZahlungsmethodeListPanel and a
    * SaveRowListener.
    */
   void selectZahlungsmethodeButtonActionPerformed(ActionEvent event) {
      ZahlungsmethodeListPanel panel = new ZahlungsmethodeListPanel(this.controller);
      PanelEinstellungListeConfig config = ((InterfacePanelEinstellungen_Detail) panel).getConfig();
      config.setPanelDetailHide(true);
      config.setTabellenVariante(1);
      config.setDialogSize(new Dimension(550, 600));
      DialogEinstellungenDict dict = new DialogEinstellungenDict(
         this.controller,
         new PE_TAB(this.controller, panel, null),
         new SaveRowListener(this)
      );
      dict.setVisible(true);
   }

   /**
    * Clears the four bank text fields and Verwendungszweck, then refills the first four from the
    * first row of table 10010 whose column 5 matches. Verwendungszweck stays empty afterwards
    * because showBankdaten never writes it, and with no matching row all five stay empty.
    */
   void bankdatenComboItemStateChanged(ItemEvent event) {
      if (this.updating) {
         this.kontoinhaberField.setText("");
         this.ibanField.setText("");
         this.bicField.setText("");
         this.bankNameField.setText("");
         this.verwendungszweckField.setText("");
         String comboValue = TmUtils.getComboValue(this.bankdatenCombo);
         for (DataboxZeile zeile : (List<DataboxZeile>) (List) this.controller.getData().getTabelle(10010, 1).getZeilen()) {
            if (zeile.get(5).equals(comboValue)) {
               this.showBankdaten(zeile);
               return;
            }
         }
      }
   }

   /**
    * Same dialog setup, here with a BankdatenPanelDetail and a DeleteRowListener; the cast carries
    * the same InterfacePanelEinstellungen_Detail requirement as in the other select methods.
    */
   void selectBankdatenButtonActionPerformed(ActionEvent event) {
      BankdatenPanelDetail panel = new BankdatenPanelDetail(this.controller);
      PanelEinstellungListeConfig config = ((InterfacePanelEinstellungen_Detail) panel).getConfig();
      config.setPanelDetailHide(true);
      config.setTabellenVariante(1);
      config.setDialogSize(new Dimension(550, 600));
      DialogEinstellungenDict dict = new DialogEinstellungenDict(
         this.controller,
         new PE_TAB(this.controller, panel, null),
         new DeleteRowListener(this)
      );
      dict.setVisible(true);
   }
}
