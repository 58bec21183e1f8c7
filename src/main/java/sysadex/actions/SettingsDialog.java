/*
 * Presents a modal dialog for six numeric table settings: a day count, three column widths, a
 * width for all remaining columns and a row height. The constructor builds three titled panels
 * with GroupLayout, swaps the initial German texts for strings looked up through the controller,
 * fills each field from the stored settings, and registers every field with TmListeners. Any
 * reported edit enables the apply button. ApplyButtonListener reads the fields back through their
 * package-private references, stores them and disables the button again; CloseButtonListener only
 * hides the dialog.
 */
package sysadex.actions;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmUtils;

/**
 * Implements TmListenersInterface through the two methods overridden at the end of the class.
 */
@SuppressWarnings("serial")
public final class SettingsDialog extends JDialog implements
		TmListenersInterface {
	/**
	 * Assigned only after pack, near the end of the constructor. The listeners created earlier
	 * read this field only when they fire, so the late assignment does not affect them.
	 */
	Controller controller;

	/**
	 * Stays false throughout the constructor and is set true by its last statement, so
	 * isFormInitialisiert answers false while fields are being filled and registered.
	 */
	private boolean formInitialized = false;

	/**
	 * Notified through settingsChanged by ApplyButtonListener, and only after all six values have
	 * been stored.
	 */
	SettingsCallback listener;

	private JButton closeButton;
	/**
	 * Package-private so ApplyButtonListener can disable it after a successful store. It starts
	 * disabled and is enabled by feldeGeaendert.
	 */
	JButton applyButton;

	private JLabel column1Label;
	private JLabel column2Label;
	private JLabel otherColumnsLabel;
	private JLabel rowHeightLabel;
	private JLabel dayCountLabel;
	private JLabel column3Label;

	private JPanel widthsPanel;
	private JPanel heightsPanel;
	private JPanel timeAxisPanel;

	/**
	 * These package-private fields are read by ApplyButtonListener. Each must hold text that
	 * Integer.parseInt accepts, or the whole apply fails and nothing is stored.
	 */
	JTextField column1Field;
	JTextField column2Field;
	JTextField otherColumnsField;
	JTextField rowHeightField;
	JTextField dayCountField;
	JTextField column3Field;

	/**
	 * The owner is c.getGui(), and true makes the dialog modal, so setVisible(true) blocks the
	 * caller until the dialog is hidden or disposed. Components are created first, then laid out,
	 * then texts and values are loaded.
	 */
	public SettingsDialog(Controller c, SettingsCallback callback) {
		super(c.getGui(), true);
		widthsPanel = new JPanel();
		column1Label = new JLabel();
		column2Label = new JLabel();
		otherColumnsLabel = new JLabel();
		column1Field = new JTextField();
		column2Field = new JTextField();
		otherColumnsField = new JTextField();
		column3Field = new JTextField();
		column3Label = new JLabel();
		closeButton = new JButton();
		applyButton = new JButton();
		timeAxisPanel = new JPanel();
		dayCountLabel = new JLabel();
		dayCountField = new JTextField();
		heightsPanel = new JPanel();
		rowHeightLabel = new JLabel();
		rowHeightField = new JTextField();

		// Closing through the window frame disposes the dialog, whereas the close button only
		// hides it.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		widthsPanel.setBorder(BorderFactory.createTitledBorder("Breiten"));

		column1Label.setText("Spalte 1:");

		column2Label.setText("Spalte 2:");

		otherColumnsLabel.setText("Andere Spalten:");

		// These placeholder texts are replaced by the loaded setting values before the constructor
		// returns.
		column1Field.setText("jTextField1");

		column2Field.setText("jTextField2");

		otherColumnsField.setText("jTextField3");

		column3Field.setText("jTextField6");

		column3Label.setText("Spalte 3:");

		// Labels sit right-aligned in one column and fields in a second. The leading resizable
		// container gap takes any extra width, pushing the content to the right. The field group
		// is created non-resizable (false), so each field is stretched to the group's width, which
		// column2Field's preferred width of 45 sets because the others prefer 1.
		GroupLayout widthsPanelLayout = new GroupLayout(widthsPanel);
		widthsPanel.setLayout(widthsPanelLayout);
		widthsPanelLayout
				.setHorizontalGroup(widthsPanelLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								widthsPanelLayout
										.createSequentialGroup()
										.addContainerGap(
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
										.addGroup(
												widthsPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addComponent(
																column2Label,
																GroupLayout.Alignment.TRAILING)
														.addComponent(
																column1Label,
																GroupLayout.Alignment.TRAILING)
														.addComponent(
																column3Label,
																GroupLayout.Alignment.TRAILING)
														.addComponent(
																otherColumnsLabel,
																GroupLayout.Alignment.TRAILING))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(
												widthsPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING,
																false)
														.addComponent(
																otherColumnsField,
																GroupLayout.Alignment.TRAILING,
																GroupLayout.PREFERRED_SIZE,
																1, Short.MAX_VALUE)
														.addComponent(
																column3Field,
																GroupLayout.Alignment.TRAILING,
																GroupLayout.PREFERRED_SIZE,
																1, Short.MAX_VALUE)
														.addComponent(
																column2Field,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																45, Short.MAX_VALUE)
														.addComponent(
																column1Field,
																GroupLayout.PREFERRED_SIZE,
																1, Short.MAX_VALUE))
										.addContainerGap()));
		// Lays out four baseline-aligned label/field rows in the order column 1, column 2, column
		// 3, other columns; the trailing container gap absorbs extra height.
		widthsPanelLayout
				.setVerticalGroup(widthsPanelLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								widthsPanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												widthsPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
														.addComponent(column1Label)
														.addComponent(
																column1Field,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												widthsPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
														.addComponent(column2Label)
														.addComponent(
																column2Field,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												widthsPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
														.addComponent(
																column3Field,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																column3Label))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												widthsPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
														.addComponent(
																otherColumnsField,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																otherColumnsLabel))
										.addContainerGap(
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));

		// The initial button texts and the border titles below are later replaced by c.s lookups.
		closeButton.setText("Schlie\u00dfen");
		closeButton.addActionListener(new CloseButtonListener(this));

		applyButton.setText("Anwenden");
		// Disabled at start, so nothing can be applied until feldeGeaendert reports an edit.
		applyButton.setEnabled(false);
		applyButton.addActionListener(new ApplyButtonListener(this));

		timeAxisPanel.setBorder(BorderFactory.createTitledBorder("Zeitachse"));

		dayCountLabel.setText("Anzahl der Tage:");

		dayCountField.setText("jTextField5");

		// The day count field has a fixed width of 39, set as its preferred size with min and max
		// pinned to that preferred size.
		GroupLayout timeAxisPanelLayout = new GroupLayout(timeAxisPanel);
		timeAxisPanel.setLayout(timeAxisPanelLayout);
		timeAxisPanelLayout.setHorizontalGroup(timeAxisPanelLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
						timeAxisPanelLayout
								.createSequentialGroup()
								.addContainerGap()
								.addComponent(dayCountLabel)
								.addPreferredGap(
										javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
								.addComponent(dayCountField,
										GroupLayout.PREFERRED_SIZE, 39,
										GroupLayout.PREFERRED_SIZE)
								.addContainerGap(
										javax.swing.GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)));
		timeAxisPanelLayout.setVerticalGroup(timeAxisPanelLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
						timeAxisPanelLayout
								.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										timeAxisPanelLayout
												.createParallelGroup(
														GroupLayout.Alignment.BASELINE)
												.addComponent(dayCountLabel)
												.addComponent(
														dayCountField,
														GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE,
														GroupLayout.PREFERRED_SIZE))
								.addContainerGap(
										javax.swing.GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)));

		heightsPanel.setBorder(BorderFactory.createTitledBorder("H\u00f6hen"));

		rowHeightLabel.setText("Zeilenh\u00f6he:");

		rowHeightField.setText("jTextField4");

		// The row height field has a fixed width of 48, set the same way as the day count field.
		GroupLayout heightsPanelLayout = new GroupLayout(heightsPanel);
		heightsPanel.setLayout(heightsPanelLayout);
		heightsPanelLayout.setHorizontalGroup(heightsPanelLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
						heightsPanelLayout
								.createSequentialGroup()
								.addContainerGap()
								.addComponent(rowHeightLabel)
								.addPreferredGap(
										javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
								.addComponent(rowHeightField,
										GroupLayout.PREFERRED_SIZE, 48,
										GroupLayout.PREFERRED_SIZE)
								.addContainerGap(
										javax.swing.GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)));
		heightsPanelLayout.setVerticalGroup(heightsPanelLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
						heightsPanelLayout
								.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										heightsPanelLayout
												.createParallelGroup(
														GroupLayout.Alignment.BASELINE)
												.addComponent(rowHeightLabel)
												.addComponent(
														rowHeightField,
														GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE,
														GroupLayout.PREFERRED_SIZE))
								.addContainerGap(
										javax.swing.GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)));

		// Stacks the time axis panel, the widths panel and the heights panel, with the apply and
		// close buttons placed side by side below them. Only heightsPanel stretches horizontally;
		// the other panels keep their preferred width, and the zero-minimum gap takes up the rest.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(
								layout.createParallelGroup(
										GroupLayout.Alignment.LEADING)
										.addComponent(
												heightsPanel,
												GroupLayout.Alignment.TRAILING,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
										.addGroup(
												layout.createSequentialGroup()
														.addGroup(
																layout.createParallelGroup(
																		GroupLayout.Alignment.LEADING)
																		.addComponent(
																				timeAxisPanel,
																				GroupLayout.PREFERRED_SIZE,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE)
																		.addComponent(
																				widthsPanel,
																				GroupLayout.PREFERRED_SIZE,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE)
																		.addGroup(
																				layout.createSequentialGroup()
																						.addComponent(
																								applyButton)
																						.addPreferredGap(
																								javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																						.addComponent(
																								closeButton)))
														.addGap(0, 0,
																Short.MAX_VALUE)))
						.addContainerGap()));
		// Vertically, the order is time axis, widths, heights, then the button row. The close and
		// apply buttons share a baseline, and the final container gap absorbs extra height.
		layout.setVerticalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addContainerGap()
								.addComponent(timeAxisPanel,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(
										javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(widthsPanel,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(
										javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(heightsPanel,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(
										javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(
										layout.createParallelGroup(
												GroupLayout.Alignment.BASELINE)
												.addComponent(closeButton)
												.addComponent(applyButton))
								.addContainerGap(
										javax.swing.GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)));

		// Sizes the dialog from the texts present at this point, which are the initial German
		// labels and the placeholder field texts. The localized texts and loaded values set below
		// come after this call, and no second pack follows.
		pack();

		// Stored only now; the listeners registered earlier dereference these fields when they
		// fire.
		this.controller = c;
		this.listener = callback;

		// Registered on the root pane with WHEN_IN_FOCUSED_WINDOW, so Escape triggers
		// HideDialogListener whichever component in this window has focus.
		HideDialogListener closeWithEscape = new HideDialogListener(this);
		KeyStroke strokeEsacpe = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		this.getRootPane().registerKeyboardAction(closeWithEscape,
				strokeEsacpe, JComponent.WHEN_IN_FOCUSED_WINDOW);

		// Centers the dialog on the screen using the size computed by pack. For example, a
		// 1920x1080 screen and a 300x400 dialog give a location of (810, 340).
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension size = toolkit.getScreenSize();
		this.setLocation((size.width - this.getWidth()) / 2,
				(size.height - this.getHeight()) / 2);

		// The title, the three border titles, the labels and the button texts all come from c.s
		// with fixed keys; each label gets a trailing colon here.
		this.setTitle(c.s("einstellungen"));
		((TitledBorder) timeAxisPanel.getBorder())
				.setTitle(c.s("zeitachse"));

		dayCountLabel.setText(c.s("anzahl_der_tage") + ":");

		((TitledBorder) widthsPanel.getBorder()).setTitle(c
				.s("breite"));
		column1Label.setText(c.s("spalte_1") + ":");
		column2Label.setText(c.s("spalte_2") + ":");
		column3Label.setText(c.s("spalte_3") + ":");
		otherColumnsLabel.setText(c.s("andere_spalten") + ":");
		((TitledBorder) heightsPanel.getBorder()).setTitle(c
				.s("hoehe"));
		rowHeightLabel.setText(c.s("zeilenhoehe") + ":");

		closeButton.setText(c.s("schliessen"));
		applyButton.setText(c.s("anwenden"));

		// Reads the stored settings as strings under the same six keys that ApplyButtonListener
		// writes, such as tab.res.anz for the day count.
		String ta = c.getEinstellung("tab.res.anz");
		String b1 = c.getEinstellung("tab.res.col1");
		String b2 = c.getEinstellung("tab.res.col2");
		String b3 = c.getEinstellung("tab.res.col3");
		String b4 = c.getEinstellung("tab.res.colrest");
		String hohe = c.getEinstellung("tab.res.colhoch");

		// TmUtils.pars receives each stored string and the number paired with its key: 19, 100,
		// 150, 120, 15 and 22, in the order of the fields below. Its int result becomes the field
		// text, replacing the placeholder.
		dayCountField.setText("" + TmUtils.pars(ta, 19));
		column1Field.setText("" + TmUtils.pars(b1, 100));
		column2Field.setText("" + TmUtils.pars(b2, 150));
		column3Field.setText("" + TmUtils.pars(b3, 120));
		otherColumnsField.setText("" + TmUtils.pars(b4, 15));
		rowHeightField.setText("" + TmUtils.pars(hohe, 22));

		// Each field is registered with id 0 after it already holds its loaded value. Because
		// feldeGeaendert ignores the id, every field has the same effect when edited.
		TmListeners.initListener(this, column1Field, 0);
		TmListeners.initListener(this, column2Field, 0);
		TmListeners.initListener(this, column3Field, 0);
		TmListeners.initListener(this, otherColumnsField, 0);
		TmListeners.initListener(this, rowHeightField, 0);
		TmListeners.initListener(this, dayCountField, 0);

		// This is the last step; from here on isFormInitialisiert reports true.
		formInitialized = true;
	}

	@Override
	public boolean isFormInitialisiert() {
		return formInitialized;
	}

	@Override
	public void feldeGeaendert(int id) {
		applyButton.setEnabled(true);
	}
}
