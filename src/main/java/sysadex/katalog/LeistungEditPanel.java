/*
 * Edit form for one catalog record held as a DataboxZeile. The constructor builds the Swing
 * components, replaces their placeholder texts with localized ones, fills the unit, category and
 * tax-rate combos from data tables, and stamps both timestamps with the current time. setObjToGui
 * copies a row's columns into the fields, and setGuiToObj writes the fields back into a row. On
 * the way, setGuiToObj also stores the unit and tax rate in their lookup tables and marks the
 * chosen rate. dtoId, createdTs and updatedTs carry state from setObjToGui to setGuiToObj. The
 * select button opens a category dialog whose ComboRefreshListener sets kategorieCombo from the
 * chosen row.
 */
package sysadex.katalog;

import java.util.List;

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

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

/**
 * Dies ist das eigentliche Eingabeformular mit den Feldern eines Datensatzes.
 */
public final class LeistungEditPanel extends javax.swing.JPanel
	implements InterfacePanel_Edit
{
  /**
   * Package-visible so OpenDictButtonListener can hand it to the category dialog; every label
   * text, table access and number or date format goes through it.
   */
  Controller controller;
  /**
   * The row last passed to setObjToGui, kept as given, so it is null when a new record is being
   * created; only getObj reads it.
   */
  private DataboxZeile obj;
  /**
   * Starts as the construction time and is replaced by column 0 of a loaded row when that column
   * is non-empty; setGuiToObj writes it to column 0.
   */
  private String createdTs;
  /**
   * Only displayed; setGuiToObj computes column 2 itself instead of reading this value.
   */
  private String updatedTs;
  private boolean formInitialized=false;
  private InterfaceOpenReiter reiter;
  /**
   * Id of the row loaded or created in setObjToGui; 0 means none was set, and setGuiToObj then
   * leaves the target row's id untouched.
   */
  private int dtoId=0;

  /**
   * Erzeugt ein neues Eingabeformular.
   */
  public LeistungEditPanel( Controller controller, InterfaceOpenReiter reiter,
      DataboxZeile zeile )
  {
    // Must come first, because every following line dereferences components that initComponents
    // creates.
    initComponents();

    this.controller=controller;
    this.reiter=reiter;
    this.obj=null;

    // The texts set in initComponents are only defaults; these localized ones replace them.
    bezeichnungLabel.setText( controller.s( "bezeichnung" )+":" );
    codeLabel.setText( controller.s( "leistungscode" )+":" );
    preisLabel.setText( controller.s( "preis" )+":" );
    waehrungLabel.setText( controller.getWaehrungszeichen() );
    typLabel.setText( controller.s( "typ" )+":" );
    kategorieLabel.setText( controller.s( "kategorie" )+":" );
    anzahlLabel.setText( controller.s( "anzahl" )+":" );
    createdtLabel.setText( controller.s( "createdt" )+":" );
    updatedtLabel.setText( controller.s( "updatedt" )+":" );
    bruttoRadio.setText( controller.s( "brutto" ) );
    nettoRadio.setText( controller.s( "netto" ) );
    umsatzsteuerLabel.setText( controller.s( "umsatzsteuersatz" )+":" );
    selectButton.setText( controller.s( "auswaehlen..." ) );

    // Clears the placeholder texts; the quantity starts as the amount 1 in the GUI number format.
    bezeichnungField.setText( "" );
    codeField.setText( "" );
    bruttoRadio.setSelected( true );
    preisField.setText( "" );
    anzahlField.setText( new TmBetrag( 1L ).getTmbetragToGui( controller ) );

    // The unit and category combos are filled from tables 10032 and 10031, with the same column
    // arguments 0 and 6 that setGuiToObj uses when saving the unit combo back.
    Databox_Combobox.fillComboAusDatabox( controller, einheitCombo, 10032,
	0, 6 );
    Databox_Combobox.fillComboAusDatabox( controller, kategorieCombo, 10031,
	0, 6 );

    // The placeholder items from initComponents are removed, and the list is rebuilt from column 5
    // of each row of table 10033; rows with an empty column 5 are skipped.
    umsatzsteuerCombo.removeAllItems();
    // Declared outside the loop so that after it ends vat holds column 5 of the last row visited;
    // it stays empty if the table has no rows.
    String vat="";
    for (DataboxZeile zeileTabVat
	  : controller.getData().getTabelle( 10033, 0 ).getZeilen() )
    {
      vat = zeileTabVat.get( 5 );
      if( ! vat.isEmpty() )
      {
	umsatzsteuerCombo.addItem(
	    TmBetrag.dbToGui( controller, vat ) );
      }
    }
    // Preselects the last row's rate, not the first. With rows A then B, B's value is selected,
    // converted to GUI format to match the added items.
    TmUtils.setComboItem(
	TmBetrag.dbToGui( controller, vat ),
	umsatzsteuerCombo );

    // Both timestamps start from one reading, so a new record shows identical created and updated
    // values.
    createdTs = TmTimestamp.getCurTimeStamp();
    updatedTs=createdTs;

    createdDateLabel.setText( TmDatum.getGuiDatumAusTS( controller, createdTs ) );
    createdTimeLabel.setText( TmZeit.getGuiZeitAusTS( controller.getFormatTmZeitLang(), createdTs ) );
    updatedDateLabel.setText( TmDatum.getGuiDatumAusTS( controller, updatedTs ) );
    updatedTimeLabel.setText( TmZeit.getGuiZeitAusTS( controller.getFormatTmZeitLang(), updatedTs ) );

    // Set only at the end, so isFormInitialisiert is true only after the whole setup above has
    // run.
    formInitialized=true;
  }

  /**
   * Erzeugt die Komponenten des Formulars und ordnet sie an.
   */
  private void initComponents()
  {
    // Creates every component and gives it placeholder text, then arranges everything in a
    // GroupLayout on formPanel, which is itself laid out on this panel.
    formPanel = new JPanel();
    bezeichnungLabel = new JLabel();
    bezeichnungField = new JTextField();
    codeLabel = new JLabel();
    codeField = new JTextField();
    preisLabel = new JLabel();
    preisField = new JTextField();
    waehrungLabel = new JLabel();
    typLabel = new JLabel();
    kategorieLabel = new JLabel();
    bruttoRadio = new JRadioButton();
    nettoRadio = new JRadioButton();
    kategorieCombo = new JComboBox<>();
    selectButton = new JButton();
    anzahlLabel = new JLabel();
    anzahlField = new JTextField();
    einheitCombo = new JComboBox<>();
    umsatzsteuerLabel = new JLabel();
    umsatzsteuerCombo = new JComboBox<>();
    prozentLabel = new JLabel();
    createdtLabel = new JLabel();
    createdDateLabel = new JLabel();
    createdTimeLabel = new JLabel();
    updatedtLabel = new JLabel();
    updatedDateLabel = new JLabel();
    updatedTimeLabel = new JLabel();

    bezeichnungLabel.setText( "Bezeichnung:" );
    bezeichnungField.setText( "jTextField1" );
    codeLabel.setText( "Leistungscode:" );
    codeField.setText( "jTextField3" );
    preisLabel.setText( "Preis:" );
    preisField.setText( "jTextField2" );
    waehrungLabel.setText( "EUR" );
    typLabel.setText( "Typ:" );
    kategorieLabel.setText( "Kategorie:" );

    // Both radio buttons share one ButtonGroup, so at most one of brutto and netto is selected;
    // buttonGroup is initialized at its declaration, which runs before this method.
    buttonGroup.add( bruttoRadio );
    bruttoRadio.setSelected( true );
    bruttoRadio.setText( "Brutto" );

    buttonGroup.add( nettoRadio );
    nettoRadio.setText( "Netto" );

    kategorieCombo.setModel( new DefaultComboBoxModel<>( new String[] { "Item 1", "Item 2", "Item 3", "Item 4" } ) );

    selectButton.setText( "auswählen..." );
    // The listener opens a category dialog; its ComboRefreshListener writes column 6 of the
    // returned row into kategorieCombo.
    selectButton.addActionListener( new OpenDictButtonListener( this ) );

    anzahlLabel.setText( "Anzahl:" );
    anzahlField.setText( "jTextField4" );

    // Editable, so the user may type a unit that is not in the list; setGuiToObj saves the combo
    // back to table 10032.
    einheitCombo.setEditable( true );
    einheitCombo.setModel( new DefaultComboBoxModel<>( new String[] { "Item 1", "Item 2", "Item 3", "Item 4" } ) );

    umsatzsteuerLabel.setText( "Umsatzsteuersatz:" );

    // Editable, so any rate can be typed; sindEingabenKorrekt checks it as an amount, and
    // setGuiToObj stores it in table 10033.
    umsatzsteuerCombo.setEditable( true );
    umsatzsteuerCombo.setModel( new DefaultComboBoxModel<>( new String[] { "Item 1", "Item 2", "Item 3", "Item 4" } ) );

    prozentLabel.setText( "%" );
    createdtLabel.setText( "createdt:" );
    createdDateLabel.setText( "jLabel9" );
    createdTimeLabel.setText( "jLabel10" );
    updatedtLabel.setText( "updatedt:" );
    updatedDateLabel.setText( "jLabel12" );
    updatedTimeLabel.setText( "jLabel13" );

    GroupLayout formPanelLayout = new GroupLayout( formPanel );
    formPanel.setLayout( formPanelLayout );
    // One trailing-aligned column of labels is followed by one column of inputs. Most inputs have
    // fixed preferred widths (85, 93, 57, 160, 81), and the stretchable gap of 0 to unlimited
    // width after them takes up extra width. Only the description field and the category row grow.
    formPanelLayout.setHorizontalGroup(
      formPanelLayout.createParallelGroup( GroupLayout.Alignment.LEADING )
      .addGroup( formPanelLayout.createSequentialGroup()
	.addContainerGap()
	.addGroup( formPanelLayout.createParallelGroup( GroupLayout.Alignment.TRAILING )
	  .addComponent( updatedtLabel )
	  .addComponent( createdtLabel )
	  .addComponent( umsatzsteuerLabel )
	  .addComponent( anzahlLabel )
	  .addComponent( kategorieLabel )
	  .addComponent( typLabel )
	  .addComponent( preisLabel )
	  .addComponent( codeLabel )
	  .addComponent( bezeichnungLabel ) )
	.addPreferredGap( LayoutStyle.ComponentPlacement.RELATED )
	.addGroup( formPanelLayout.createParallelGroup( GroupLayout.Alignment.LEADING )
	  .addComponent( bezeichnungField )
	  .addGroup( formPanelLayout.createSequentialGroup()
	    .addComponent( kategorieCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE )
	    .addPreferredGap( LayoutStyle.ComponentPlacement.RELATED )
	    .addComponent( selectButton ) )
	  .addGroup( formPanelLayout.createSequentialGroup()
	    .addGroup( formPanelLayout.createParallelGroup( GroupLayout.Alignment.LEADING )
	      .addComponent( codeField, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE )
	      .addGroup( formPanelLayout.createSequentialGroup()
		.addComponent( preisField, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE )
		.addPreferredGap( LayoutStyle.ComponentPlacement.RELATED )
		.addComponent( waehrungLabel ) )
	      .addGroup( formPanelLayout.createSequentialGroup()
		.addComponent( bruttoRadio )
		.addGap( 18, 18, 18 )
		.addComponent( nettoRadio ) )
	      .addGroup( formPanelLayout.createSequentialGroup()
		.addComponent( anzahlField, GroupLayout.PREFERRED_SIZE, 57, GroupLayout.PREFERRED_SIZE )
		.addPreferredGap( LayoutStyle.ComponentPlacement.RELATED )
		.addComponent( einheitCombo, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE ) )
	      .addGroup( formPanelLayout.createSequentialGroup()
		.addComponent( umsatzsteuerCombo, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE )
		.addPreferredGap( LayoutStyle.ComponentPlacement.RELATED )
		.addComponent( prozentLabel ) )
	      .addGroup( formPanelLayout.createSequentialGroup()
		.addComponent( createdDateLabel )
		.addPreferredGap( LayoutStyle.ComponentPlacement.RELATED )
		.addComponent( createdTimeLabel ) )
	      .addGroup( formPanelLayout.createSequentialGroup()
		.addComponent( updatedDateLabel )
		.addPreferredGap( LayoutStyle.ComponentPlacement.RELATED )
		.addComponent( updatedTimeLabel ) ) )
	    .addGap( 0, 120, Short.MAX_VALUE ) ) )
	.addContainerGap() ) );
    // One baseline-aligned row per label from top to bottom; the final container gap grows and
    // keeps the rows packed at the top.
    formPanelLayout.setVerticalGroup(
      formPanelLayout.createParallelGroup( GroupLayout.Alignment.LEADING )
      .addGroup( GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
	.addContainerGap()
	.addGroup( formPanelLayout.createParallelGroup( GroupLayout.Alignment.BASELINE )
	  .addComponent( bezeichnungLabel )
	  .addComponent( bezeichnungField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE ) )
	.addPreferredGap( LayoutStyle.ComponentPlacement.RELATED )
	.addGroup( formPanelLayout.createParallelGroup( GroupLayout.Alignment.BASELINE )
	  .addComponent( codeLabel )
	  .addComponent( codeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE ) )
	.addPreferredGap( LayoutStyle.ComponentPlacement.RELATED )
	.addGroup( formPanelLayout.createParallelGroup( GroupLayout.Alignment.BASELINE )
	  .addComponent( preisLabel )
	  .addComponent( preisField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE )
	  .addComponent( waehrungLabel ) )
	.addPreferredGap( LayoutStyle.ComponentPlacement.RELATED )
	.addGroup( formPanelLayout.createParallelGroup( GroupLayout.Alignment.BASELINE )
	  .addComponent( typLabel )
	  .addComponent( bruttoRadio )
	  .addComponent( nettoRadio ) )
	.addPreferredGap( LayoutStyle.ComponentPlacement.RELATED )
	.addGroup( formPanelLayout.createParallelGroup( GroupLayout.Alignment.BASELINE )
	  .addComponent( kategorieLabel )
	  .addComponent( kategorieCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE )
	  .addComponent( selectButton ) )
	.addPreferredGap( LayoutStyle.ComponentPlacement.RELATED )
	.addGroup( formPanelLayout.createParallelGroup( GroupLayout.Alignment.BASELINE )
	  .addComponent( anzahlLabel )
	  .addComponent( anzahlField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE )
	  .addComponent( einheitCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE ) )
	.addPreferredGap( LayoutStyle.ComponentPlacement.RELATED )
	.addGroup( formPanelLayout.createParallelGroup( GroupLayout.Alignment.BASELINE )
	  .addComponent( umsatzsteuerLabel )
	  .addComponent( umsatzsteuerCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE )
	  .addComponent( prozentLabel ) )
	.addPreferredGap( LayoutStyle.ComponentPlacement.RELATED )
	.addGroup( formPanelLayout.createParallelGroup( GroupLayout.Alignment.BASELINE )
	  .addComponent( createdtLabel )
	  .addComponent( createdDateLabel )
	  .addComponent( createdTimeLabel ) )
	.addPreferredGap( LayoutStyle.ComponentPlacement.RELATED )
	.addGroup( formPanelLayout.createParallelGroup( GroupLayout.Alignment.LEADING )
	  .addGroup( formPanelLayout.createParallelGroup( GroupLayout.Alignment.BASELINE )
	    .addComponent( updatedTimeLabel )
	    .addComponent( updatedDateLabel ) )
	  .addComponent( updatedtLabel ) )
	.addContainerGap( GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE ) ) );

    // The outer layout lets formPanel take the full width but only its preferred height.
    GroupLayout layout = new GroupLayout( this );
    this.setLayout( layout );
    layout.setHorizontalGroup(
      layout.createParallelGroup( GroupLayout.Alignment.LEADING )
      .addComponent( formPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE ) );
    layout.setVerticalGroup(
      layout.createParallelGroup( GroupLayout.Alignment.LEADING )
      .addComponent( formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE ) );
  }


  @Override
  public String getPanelTitelEdit()
  {
    return controller.s( "aendern" );
  }

  @Override
  public String getPanelTitelNew()
  {
    return controller.s( "anlegen" );
  }

  @Override
  public void setObjToGui( DataboxZeile zeile )
  {
    // Stored before the null case below replaces the local parameter, so obj stays null for a new
    // record.
    obj=zeile;

    if( zeile==null )
    {
      // A fresh DTO is fetched only to obtain its id; the fields keep the defaults set by the
      // constructor.
      zeile=controller.newDto();
      dtoId=zeile.getId();
    }
    else
    {
      dtoId=zeile.getId();

      // An empty column keeps the timestamp already held, so the labels still show a valid time.
      if( !zeile.get( 0 ).isEmpty() )
	createdTs = zeile.get( 0 );
      if( !zeile.get( 2 ).isEmpty() )
	updatedTs = zeile.get( 2 );

      createdDateLabel.setText( TmDatum.getGuiDatumAusTS(
	  controller, createdTs ) );
      createdTimeLabel.setText( TmZeit.getGuiZeitAusTS(
	  controller.getFormatTmZeitLang(), createdTs ) );

      updatedDateLabel.setText( TmDatum.getGuiDatumAusTS(
	  controller, updatedTs ) );
      updatedTimeLabel.setText( TmZeit.getGuiZeitAusTS(
	  controller.getFormatTmZeitLang(), updatedTs ) );

      // Column layout used here and in setGuiToObj: 4 description, 11 code, 5 type, 6 price, 7
      // quantity, 8 unit, 9 category, 10 tax rate.
      bezeichnungField.setText( zeile.get( 4 ) );
      codeField.setText( zeile.get( 11 ) );

      //Typ
      if (zeile.get( 5 ).equals( "0" ))
	bruttoRadio.setSelected( true );
      // Values other than "0" or "1" leave the radio selection as it was.
      if (zeile.get( 5 ).equals( "1" ))
	nettoRadio.setSelected( true );

      // Preis
      preisField.setText( TmBetrag.dbToGui(
	  controller, zeile.get( 6 ) ) );

      anzahlField.setText( TmBetrag.dbToGui(
	  controller, zeile.get( 7 ) ) );

      TmUtils.setComboItem( zeile.get( 8 ), einheitCombo );
      TmUtils.setComboItem( zeile.get( 9 ), kategorieCombo );

      // Converted to GUI format first, because the combo items were added in GUI format in the
      // constructor.
      TmUtils.setComboItem( TmBetrag.dbToGui(
	  controller, zeile.get( 10 ) ), umsatzsteuerCombo );
    }
  }

  @Override
  public void setGuiToObj( DataboxZeile zeile )
  {
    // Before the row is written, the unit and tax rate are saved to their lookup tables, so new
    // values typed into the editable combos are kept for later forms.
    Databox_Combobox.saveComboToDataboxLookup( controller, einheitCombo,
	10032, 0, 6 );

    // Parsed once and reused, so the value saved to the lookup, the match in the loop below and
    // column 10 all use the same DB form.
    TmBetrag vatbetrag = TmBetrag.parseGuiToTmbetrag_OhneException(
	controller, TmUtils.getComboValue( umsatzsteuerCombo ) );
    Databox_Combobox.saveStringToDataboxLookup( controller,
	vatbetrag.getTmbetragToDb(), 10033, 0, 5 );

    // der gewählte Steuersatz wird in der Tabelle mit "J" markiert
    for( DataboxZeile zeileTabVat
	  : controller.getData().getTabelle( 10033, 0 ).getZeilen() )
    {
      // The first row of table 10033 whose rate equals the chosen one gets "J" in column 4. The
      // table is updated only if the mark is missing, and break stops after that first match;
      // marks on other rows are not cleared.
      if( zeileTabVat.get( 5 ).equals( vatbetrag.getTmbetragToDb() ) )
      {
	if( !zeileTabVat.get( 4 ).equals( "J" ) )
	{
	  zeileTabVat.set( 4, "J" );
	  controller.getData().updateTabelle( 10033, zeileTabVat );
	}
	break;
      }
    }

    // With dtoId 0 nothing was loaded or created, so the row keeps its own id.
    if( dtoId != 0 )
      zeile.setId( dtoId );
    zeile.set( 0, createdTs );
    // A target row with an empty column 2 gets the creation timestamp, so created equals updated;
    // otherwise column 2 gets the current time.
    if( zeile.get( 2 ).isEmpty() )
      zeile.set( 2, createdTs );
    else
      zeile.set( 2, TmTimestamp.getCurTimeStamp() );
    zeile.set( 4, bezeichnungField.getText() );
    zeile.set( 11, codeField.getText() );

    // Exactly one radio is selected through the ButtonGroup, so column 5 becomes "0" or "1".
    if( bruttoRadio.isSelected() )
      zeile.set( 5, "0" );
    if( nettoRadio.isSelected() )
      zeile.set( 5, "1" );
    // Price and quantity are converted from GUI text to DB format; sindEingabenKorrekt is the step
    // that rejects text that is not an amount.
    zeile.set( 6, TmBetrag.parseGuiToTmbetrag_OhneException(
	controller, preisField.getText() ).getTmbetragToDb() );

    zeile.set( 7, TmBetrag.parseGuiToTmbetrag_OhneException(
	controller, anzahlField.getText() ).getTmbetragToDb() );

    zeile.set( 8, TmUtils.getComboValue( einheitCombo ) );
    zeile.set( 9, TmUtils.getComboValue( kategorieCombo ) );

    zeile.set( 10, TmBetrag.parseGuiToTmbetrag_OhneException( controller,
	TmUtils.getComboValue( umsatzsteuerCombo ) ).getTmbetragToDb() );
  }

  /**
   * Es wird geprüft, ob die Eingaben des Anwenders korrekt sind.
   */
  @Override
  public boolean sindEingabenKorrekt()
  {
    // Collects all errors first and shows them together in one message, so the user sees every
    // faulty field at once.
    FehlerMeldungController fehlerMeldung = new FehlerMeldungController( controller );

    // Bezeichnung prüfen
    if( bezeichnungField.getText().trim().isEmpty() )
    {
      fehlerMeldung.addFehlerLeeresFeld( controller.s( "bezeichnung" ) );
    }
    // Preis prüfen
    if (preisField.getText().trim().isEmpty())
    {
      fehlerMeldung.addFehlerLeeresFeld( controller.s( "preis" ) );
    }
    else
    {
	    fehlerMeldung.checkGuiBetrag( preisField, controller.s( "preis" ) );
    }

    // Anzahl prüfen
    if (anzahlField.getText().trim().isEmpty())
    {
      fehlerMeldung.addFehlerLeeresFeld( controller.s( "anzahl" ) );
    }
    else
    {
	    fehlerMeldung.checkGuiBetrag( anzahlField, controller.s( "anzahl" ) );
    }

    einheitCombo.getSelectedItem().toString().isEmpty();
    kategorieCombo.getSelectedItem().toString().isEmpty();

    //Umsatzsteuersatz prüfen
    if( umsatzsteuerCombo.getSelectedItem().toString().isEmpty() )
    {
	    fehlerMeldung.addFehlerLeeresFeld( controller.s( "umsatzsteuersatz" ) );
    }
    else
    {
	    fehlerMeldung.checkGuiBetrag( umsatzsteuerCombo,
	      controller.s( "umsatzsteuersatz" ) );
    }
    // Returns false after showing the errors; the caller is expected not to save then.
    if (fehlerMeldung.istFehlerhaft())
    {
      fehlerMeldung.showFehlermeldung();
      return false;
    }
    return true;
  }

  @Override
  public JPanel getPanel()
  {
    // The form is its own Swing component.
    return this;
  }

  @Override
  public boolean tabEscFragen()
  {
    // Closing the tab with Esc does not ask first, so the question title and message below are
    // fixed texts and not localized.
    return false;
  }

  @Override
  public String tabFrageTitle()
  {
    return "Bestätigung";
  }

  @Override
  public String tabFrageMess()
  {
    return "Speichern?";
  }

  @Override
  public boolean tabEscClickSave()
  {
    return true;
  }

  @Override
  public void tabEscClickCancel()
  {
    // nix zu tun
  }

  @Override
  public void feldeGeaendert(int modus)
  {
    if( modus == 1 )
    {
	    InterfaceOpenReiter aktuellerReiter = reiter;
    }
  }

  @Override
  public void tabClose(int index)
  {
    // Closing is handed to the tab host passed into the constructor.
    reiter.tabClose(index);
  }

  private ButtonGroup buttonGroup = new ButtonGroup();
  private JButton selectButton;
  private JComboBox einheitCombo;
  /**
   * Package-visible so ComboRefreshListener can set the chosen category.
   */
  JComboBox kategorieCombo;
  private JComboBox umsatzsteuerCombo ;
  private JLabel bezeichnungLabel ;
  private JLabel createdTimeLabel ;
  private JLabel updatedtLabel ;
  private JLabel updatedDateLabel ;
  private JLabel updatedTimeLabel ;
  private JLabel waehrungLabel ;
  private JLabel codeLabel ;
  private JLabel preisLabel ;
  private JLabel anzahlLabel ;
  private JLabel kategorieLabel ;
  private JLabel typLabel ;
  private JLabel umsatzsteuerLabel ;
  private JLabel prozentLabel ;
  private JLabel createdtLabel ;
  private JLabel createdDateLabel ;
  private JPanel formPanel;
  private JRadioButton bruttoRadio;
  private JRadioButton nettoRadio;
  private JTextField bezeichnungField ;
  private JTextField preisField ;
  private JTextField codeField ;
  private JTextField anzahlField ;

  /**
   * @return true, wenn die Form bereits initialisert wurde
   */
  public boolean isFormInitialisiert()
  {
    // Lets callers tell whether the constructor finished its setup.
    return formInitialized;
  }

  /**
   * @return Das gerade bearbeitete Objekt
   */
  public DataboxZeile getObj()
  {
    // Null while a new record is edited, as stored by setObjToGui.
    return obj;
  }

  /**
   * Enter triggers the listener only in the four text fields; the combos and radio buttons are not
   * registered.
   */
  public void setEnterKeyListener( IListener listener )
  {
    TmListeners.initEnterListener( listener, bezeichnungField );
    TmListeners.initEnterListener( listener, preisField );
    TmListeners.initEnterListener( listener, codeField );
    TmListeners.initEnterListener( listener, anzahlField );
  }
}
