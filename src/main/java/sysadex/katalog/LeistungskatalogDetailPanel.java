/*
 * Shows one selected row of a settings list as a read-only detail view, built as four equal
 * columns side by side: an empty header area, a block of labelled text fields with created and
 * changed timestamps, a table area with a disabled button, and a note area. The constructor builds
 * the components, translates their captions and then fills the list configuration that getConfig
 * hands out. The caller passes the current selection to showDataboxZeile. The first row of that
 * selection is written into the fields by fillFields, and an empty selection makes refreshView
 * clear them. getPanelEinstellung_Edit returns a separate edit panel and shares no state with this
 * one.
 */
package sysadex.katalog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmZeit;

/**
 * Implements the detail-panel contract of the settings list, so its public methods are the points
 * through which the list takes the configuration, passes its table and hands over the current
 * selection.
 */
public final class LeistungskatalogDetailPanel extends JPanel implements InterfacePanelEinstellungen_Detail
{
   /**
    * Used for translated texts through s(key) and for date and time formats; it must be non-null,
    * because the constructor and refreshView dereference it immediately.
    */
   private Controller controller;
   private PanelEinstellungListe panelTabelle;
   /**
    * Created with the field itself, so getConfig returns a non-null object even before the
    * constructor has filled in its settings.
    */
   private PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();   
   /**
    * Row currently on display; null means nothing is selected, and refreshView then leaves every
    * value field empty.
    */
   private DataboxZeile databoxZeile;
   /**
    * Becomes true only as the last step of the constructor, after the components and the
    * configuration are complete.
    */
   private boolean initialized = false;

   private JButton openButton;
   private JLabel createdtLabel;
   private JLabel createdDateLabel;
   private JLabel createdTimeLabel;
   private JLabel updatedDateLabel;
   private JLabel updatedTimeLabel;
   private JLabel ausgeliehenLabel;
   private JLabel interneNotizLabel;
   private JLabel updatedtLabel;
   private JLabel nameLabel;
   private JLabel vornameLabel;
   private JLabel zusatznameLabel;
   private JLabel geburtsdatumLabel;
   private JLabel geburtsortLabel;
   private JLabel nummerLabel;
   private JLabel anredeLabel;
   private JPanel headerPanel;
   private JPanel detailPanel;
   private JPanel notizPanel;
   private JPanel ausleihPanel;
   private JPanel ausgeliehenPanel;
   private JScrollPane notizScrollPane;
   private JScrollPane tableScrollPane;
   private JTable ausgeliehenTable;
   private JTextArea notizArea;
   private JTextField nameField;
   private JTextField vornameField;
   private JTextField zusatznameField;
   private JTextField geburtsdatumField;
   private JTextField geburtsortField;
   private JTextField anredeField;
   private JTextField nummerField;
    
    /**
     * The order is required: initComponents creates every component that refreshView writes to, so
     * calling refreshView first would throw a NullPointerException.
     */
    public LeistungskatalogDetailPanel( Controller controller ) 
    {
        this.controller = controller;

		initComponents();

		// At this point databoxZeile is still null, so this call only sets the translated captions
		// and blanks the value fields.
		refreshView();
		
		// The tree entry text comes from the translation key "leistungskatalog", and the icon is
		// given as a resource path string.
		config.setJtreeName( this.controller.s( "leistungskatalog" ) );
		config.setJtreeIcon("16_16/rechnungspositionen_16_16.png"  );
		// The table number and variant are stored unchanged in the config for the list to use.
		config.setTabelleNummer( 10030 );   
		config.setTabellenVariante(0);	
		config.setFilter1Hide(false);
		config.setFilter2Hide(false);
		// Multi-selection is allowed, which is why showDataboxZeile receives a list; this panel
		// still displays only the first element of that list.
		config.setMultiSelect( true );
		config.setFeldNoDel(4); 
		config.setPanelDetailHide(true);  
		
		initialized = true;
    }
    
	@Override
	public final InterfacePanel_Edit getPanelEinstellung_Edit()
	{
		// Builds a new edit panel on every call with two null arguments; nothing from the row
		// shown here is passed to it.
		return new LeistungEditPanel(controller, null, null );
	}	

    /**
     * Sets every caption from a translation key plus a trailing colon; for example, if "anrede"
     * translates to "Anrede", the label reads "Anrede:". It then clears the seven text fields and
     * the four timestamp labels, which also replaces the "label" placeholders set in
     * initComponents.
     */
    private void refreshView()
    {
		anredeLabel.setText( controller.s("anrede") + ":" );
		nameLabel.setText( controller.s("name1") + ":" );
		vornameLabel.setText( controller.s("name2") + ":" );
		zusatznameLabel.setText( controller.s("name3") + ":" );
		geburtsdatumLabel.setText( controller.s("geburtsdatum") + ":" );
		geburtsortLabel.setText( controller.s("geburtsort") + ":" );
		nummerLabel.setText( controller.s("nummer") + ":");
		 
		createdtLabel.setText( controller.s("createdt") + ":");
		updatedtLabel.setText( controller.s("geaendert") + ":");
		
		interneNotizLabel.setText( controller.s("interne_notiz") + ":" );
		
		nameField.setText( "" );
		vornameField.setText( "" );
		zusatznameField.setText( "" );
		geburtsdatumField.setText( "" );
		geburtsortField.setText( "" );
		anredeField.setText( "" );
		nummerField.setText( "" );
		createdDateLabel.setText( "" );
		createdTimeLabel.setText( "" );
		updatedDateLabel.setText( "" );
		updatedTimeLabel.setText( "" );
		
		// The button and the table label get their captions here as well, so every text set at
		// design time is replaced once the constructor has finished.
		openButton.setText(controller.s("oeffnen") );
		ausgeliehenLabel.setText( controller.s("ausgeliehen") + ":" );		
		
		// When a row is already set, its values are written back after the blanking, so calling
		// this method again refreshes the captions without losing the row on display.
		if (databoxZeile != null ) fillFields( databoxZeile );
    }
    
    /**
     * Maps row columns by index: 4 to the number, 5 to the salutation field, 6 to 8 to the three
     * name fields, 9 and 10 to the birth date and birth place, 11 to the note, 0 to the created
     * timestamp and 2 to the changed timestamp. Columns 1 and 3 are not read. A change to the
     * column order of the row changes what appears in each field.
     */
    private void fillFields( DataboxZeile zeile )
    {
    	if ( zeile == null ) return;
    	nameField.setText( zeile.get(6));
		vornameField.setText( zeile.get(7));
		zusatznameField.setText( zeile.get(8));
		geburtsdatumField.setText( zeile.get(9) );
		geburtsortField.setText( zeile.get(10));
		anredeField.setText( zeile.get(5));
		nummerField.setText( zeile.get(4));
		
		notizArea.setText( zeile.get(11));
				
		// Uhrzeiten konvertieren
		createdDateLabel.setText( TmDatum.getGuiDatumAusTS( controller, zeile.get(0) ) );		
		createdTimeLabel.setText( TmZeit.getGuiZeitAusTS( controller.getFormatTmZeitLang(), zeile.get(0) ) );
		
		updatedDateLabel.setText( TmDatum.getGuiDatumAusTS( controller,zeile.get(2) ) );		
		updatedTimeLabel.setText( TmZeit.getGuiZeitAusTS( controller.getFormatTmZeitLang(), zeile.get(2) ));

		zeile.getId();
    }
    
    /**
     * Returns the panel itself, so the list can embed this component directly.
     */
    @Override
	public final JPanel getPanel() { return this;  }

	@Override
	public final PanelEinstellungListeConfig getConfig() { return config; }

	@Override
	public final void setPanelTabelle( PanelEinstellungListe panelTabelle ) 
	{ 
		this.panelTabelle = panelTabelle;
	}

	/**
	 * The list is raw, and its first element is cast to DataboxZeile, so any other element type
	 * throws a ClassCastException. A null list throws a NullPointerException at isEmpty. If three
	 * rows are selected, only the row at index 0 is shown.
	 */
	@Override
	public final void showDataboxZeile( List databoxZeileListe )
	{			
		if ( databoxZeileListe.isEmpty()) databoxZeile = null;
		else databoxZeile = (DataboxZeile) databoxZeileListe.get(0);		
		// This check also covers a list whose first element is null; refreshView then blanks all
		// fields. Note that refreshView does not clear the note area.
		if ( databoxZeile == null ) { refreshView();  return; }		
		// Only values are written here; the captions keep whatever refreshView last set.
		fillFields( databoxZeile );
	}	
	
    // Baut GUI-Elemente auf ---------------------------------------------------------------------
    
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initComponents() 
    {

        // Every component is created before any is configured, because the GroupLayout definitions
        // below refer to components that belong to other rows and groups.
        headerPanel = new JPanel();
        detailPanel = new JPanel();
        nameLabel = new JLabel();
        vornameLabel = new JLabel();
        zusatznameLabel = new JLabel();
        nameField = new JTextField();
        vornameField = new JTextField();
        zusatznameField = new JTextField();
        geburtsdatumLabel = new JLabel();
        geburtsdatumField = new JTextField();
        geburtsortLabel = new JLabel();
        geburtsortField = new JTextField();
        nummerLabel = new JLabel();
        anredeLabel = new JLabel();
        anredeField = new JTextField();
        nummerField = new JTextField();
        createdDateLabel = new JLabel();
        createdTimeLabel = new JLabel();
        updatedDateLabel = new JLabel();
        updatedTimeLabel = new JLabel();
        createdtLabel = new JLabel();
        updatedtLabel = new JLabel();
        ausleihPanel = new JPanel();
        ausgeliehenPanel = new JPanel();
        tableScrollPane = new JScrollPane();
        ausgeliehenTable = new JTable();
        ausgeliehenLabel = new JLabel();
        openButton = new JButton();
        notizPanel = new JPanel();
        interneNotizLabel = new JLabel();
        notizScrollPane = new JScrollPane();
        notizArea = new JTextArea();

        // Minimum, preferred and maximum size are all 1044 by 200, so the parent layout cannot
        // resize the panel. GridLayout(1, 4) gives each of the four added panels an equal width of
        // 1044 / 4 = 261 pixels.
        setMaximumSize(new java.awt.Dimension(1044, 200));
        setMinimumSize(new java.awt.Dimension(1044, 200));
        setPreferredSize(new java.awt.Dimension(1044, 200));
        setLayout(new GridLayout(1, 4));

        // Stays empty; it exists only to take up the first of the four grid columns.
        headerPanel.setLayout(new GridLayout(1, 1));
        add(headerPanel);

        // These texts are design-time placeholders; refreshView overwrites all of them with
        // translated captions during construction.
        nameLabel.setText("Name:");

        vornameLabel.setText("Vorname:");

        zusatznameLabel.setText("Zusatzname:");

        // All text fields are read-only, because this panel only displays data; editing goes
        // through the panel from getPanelEinstellung_Edit.
        nameField.setEditable(false);

        vornameField.setEditable(false);

        zusatznameField.setEditable(false);

        geburtsdatumLabel.setText("Gebirtsdatum:");

        geburtsdatumField.setEditable(false);

        geburtsortLabel.setText("Geburtsort:");

        geburtsortField.setEditable(false);

        nummerLabel.setText("Nummer:");

        anredeLabel.setText("Anrede:");

        anredeField.setEditable(false);

        nummerField.setEditable(false);

        createdDateLabel.setText("label");

        createdTimeLabel.setText("label");

        updatedDateLabel.setText("label");

        updatedTimeLabel.setText("label");

        createdtLabel.setText("createdt:");

        updatedtLabel.setText("updatedt:");

        // Horizontally, the captions form one right-aligned column and the values a second column.
        // The salutation field is fixed at 176 pixels, and the birth date field at 74 pixels is
        // followed on the same row by the birth place caption and field.
        GroupLayout detailPanelLayout = new GroupLayout(detailPanel);
        detailPanel.setLayout(detailPanelLayout);
        detailPanelLayout.setHorizontalGroup(
            detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(detailPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(anredeLabel)
                    .addComponent(nummerLabel)
                    .addComponent(geburtsdatumLabel)
                    .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(zusatznameLabel)
                        .addComponent(vornameLabel, GroupLayout.Alignment.TRAILING)
                        .addComponent(nameLabel, GroupLayout.Alignment.TRAILING))
                    .addComponent(createdtLabel)
                    .addComponent(updatedtLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(nameField)
                    .addComponent(vornameField)
                    .addComponent(zusatznameField)
                    .addComponent(nummerField)
                    .addGroup(detailPanelLayout.createSequentialGroup()
                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(detailPanelLayout.createSequentialGroup()
                                .addComponent(createdDateLabel)
                                .addGap(18, 18, 18)
                                .addComponent(createdTimeLabel))
                            .addGroup(detailPanelLayout.createSequentialGroup()
                                .addComponent(updatedDateLabel)
                                .addGap(18, 18, 18)
                                .addComponent(updatedTimeLabel))
                            .addComponent(anredeField, GroupLayout.PREFERRED_SIZE, 176, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(detailPanelLayout.createSequentialGroup()
                        .addComponent(geburtsdatumField, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(geburtsortLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(geburtsortField)))
                .addContainerGap())
        );
        // Vertically, each caption and its value share a baseline row in the order salutation,
        // name, first name, additional name, birth date with birth place, number, created,
        // changed. The 23-pixel gap under the created date and time keeps them level with the
        // created caption that sits above the changed row.
        detailPanelLayout.setVerticalGroup(
            detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, detailPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(anredeLabel)
                    .addComponent(anredeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(nameLabel)
                    .addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(vornameLabel)
                    .addComponent(vornameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(zusatznameLabel)
                    .addComponent(zusatznameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(geburtsdatumLabel)
                    .addComponent(geburtsdatumField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(geburtsortLabel)
                    .addComponent(geburtsortField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(nummerLabel)
                    .addComponent(nummerField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(detailPanelLayout.createSequentialGroup()
                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(createdDateLabel)
                            .addComponent(createdTimeLabel))
                        .addGap(23, 23, 23))
                    .addGroup(detailPanelLayout.createSequentialGroup()
                        .addComponent(createdtLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(updatedtLabel)
                            .addComponent(updatedDateLabel)
                            .addComponent(updatedTimeLabel))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Second grid column; the detail panel is added after its layout is complete.
        add(detailPanel);

        ausleihPanel.setLayout(new BorderLayout());

        // Starts with four rows and four columns of null cells under "Title 1" to "Title 4";
        // nothing in this class replaces the model or writes to the cells.
        ausgeliehenTable.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        tableScrollPane.setViewportView(ausgeliehenTable);

        ausgeliehenLabel.setText("Ausgeliehen:");

        openButton.setText("Öffnen");
        // The button starts disabled, and no action listener is attached to it in this class.
        openButton.setEnabled(false);

        GroupLayout ausgeliehenPanelLayout = new GroupLayout(ausgeliehenPanel);
        ausgeliehenPanel.setLayout(ausgeliehenPanelLayout);
        // The gap between the label and the button can grow without limit, which pushes the button
        // to the right edge. The table's minimum width of 0 lets it shrink inside the 261-pixel
        // column.
        ausgeliehenPanelLayout.setHorizontalGroup(
            ausgeliehenPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(ausgeliehenPanelLayout.createSequentialGroup()
                .addComponent(ausgeliehenLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 133, Short.MAX_VALUE)
                .addComponent(openButton))
            .addComponent(tableScrollPane, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
        );
        // The table is given a preferred height of 192 and can grow below the label and button
        // row.
        ausgeliehenPanelLayout.setVerticalGroup(
            ausgeliehenPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, ausgeliehenPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(ausgeliehenPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(openButton)
                    .addComponent(ausgeliehenLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tableScrollPane, GroupLayout.DEFAULT_SIZE, 192, Short.MAX_VALUE))
        );

        ausleihPanel.add(ausgeliehenPanel, BorderLayout.CENTER);

        // Third grid column.
        add(ausleihPanel);

        interneNotizLabel.setText("Interne Notiz:");

        // The note area is read-only, with a preferred size of 20 columns by 5 rows. Font style 0
        // is Font.PLAIN at size 13.
        notizArea.setEditable(false);
        notizArea.setColumns(20);
        notizArea.setFont(new java.awt.Font("Arial Unicode MS", 0, 13)); // NOI18N
        notizArea.setRows(5);
        notizScrollPane.setViewportView(notizArea);

        GroupLayout notizPanelLayout = new GroupLayout(notizPanel);
        notizPanel.setLayout(notizPanelLayout);
        // The note's scroll pane stretches to the full column width, and the trailing zero-minimum
        // gap keeps the caption aligned to the left.
        notizPanelLayout.setHorizontalGroup(
            notizPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(notizPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(notizPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(notizScrollPane, GroupLayout.DEFAULT_SIZE, 254, Short.MAX_VALUE)
                    .addGroup(notizPanelLayout.createSequentialGroup()
                        .addComponent(interneNotizLabel)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // The caption sits at the top, and the scroll pane fills the rest of the height from a
        // preferred 195 pixels.
        notizPanelLayout.setVerticalGroup(
            notizPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(notizPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(interneNotizLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(notizScrollPane, GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE))
        );

        // Fourth and last grid column, which completes the four panels that GridLayout(1, 4)
        // expects.
        add(notizPanel);

    }
}
