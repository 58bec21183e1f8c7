/*
 * Builds a Swing panel that shows visits as a colour-coded table, either for one selected day or
 * for a run of days with month, week, weekday and day-number header rows. The constructor lays out
 * a control strip (employee filter, scale radio buttons, date-shift buttons, reload and settings),
 * an area for the table and a legend, then localises every caption through the controller and
 * draws the first view. The date-shift handlers, the refresh and reload handlers, feldeGeaendert
 * and settingsChanged all call showView. showView picks the day or range builder from the scale
 * selection and replaces visitTable with a freshly built table. That table is filled from a list
 * of rows (grid) that is also handed to the table's mouse listener, so getSelectedEntry can map a
 * selected cell back to its Entry and visit rows can be opened, checked or stamped with a status.
 */
package sysadex.actions;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;
import javax.swing.border.TitledBorder;

import sysadex.besuch.BesuchFrame;
import sysadex.besuch.table.view.CellMarkModel;
import sysadex.besuch.table.view.DayCellRenderer;
import sysadex.besuch.table.view.RangeCellRenderer;
import sysadex.besuch.table.view.ResultTable;
import sysadex.besuch.table.view.RowSpanModel;
import sysadex.besuch.table.view.TableStructure;
import sysadex.besuch.table.view.VisitTableModel;
import sysadex.summary.CellRange;
import sysadex.summary.Entry;
import sysadex.summary.ResultTableLayout;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;

/**
 * Implements TmListenersInterface so registered field changes reach feldeGeaendert. It is also
 * passed to SettingsDialog as the SettingsCallback whose settingsChanged re-renders the view.
 */
public final class VisitPanel extends JPanel implements TmListenersInterface, SettingsCallback {

  /**
   * Static, so every VisitPanel shares one value, and each new panel overwrites it with the
   * localised graphische_darstellung text.
   */
  public static String chartTitle;
  Controller controller;
  /**
   * Replaced by a brand-new ResultTable on every render; getSelectedEntry always reads the
   * selection of the current one.
   */
  ResultTable visitTable;
  /**
   * First day handed to the multi-day builders; it starts one day before today and is shifted
   * together with selectedDate.
   */
  Date startDate;
  /**
   * Day handed to the one-day builders; it starts at today.
   */
  Date selectedDate;

  private HeaderRowBuilder dayRows;
  private CalendarRowBuilder rangeRows;

  /**
   * Turns true only as the constructor's last step, after the first showView and the listener
   * registration, so isFormInitialisiert reports false while the first view is being built.
   */
  private boolean initialised = false;

  /**
   * Localised legend texts, looked up once in the constructor; showView re-fetches the started
   * text itself because that label changes meaning with the scale.
   */
  String startedText;
  String finishedText;
  String reservedText;

  /**
   * Makes the two scale radio buttons mutually exclusive, so the one selected button alone decides
   * which view showView builds.
   */
  private ButtonGroup scaleGroup = new ButtonGroup();
  private ButtonGroup spareGroup = new ButtonGroup();

  private JButton yearBackButton;
  private JButton reloadButton;
  private JButton monthBackButton;
  private JButton dayBackButton;
  private JButton yearForwardButton;
  private JButton monthForwardButton;
  private JButton dayForwardButton;
  private JButton todayButton;
  private JButton settingsButton;
  private JButton refreshButton;
  private JLabel startedLabel;
  private JLabel visitsLabel;
  private JLabel heldLabel;
  private JLabel cancelledLabel;
  private JLabel employeeLabel;
  private JLabel spacerLabel;
  private JPanel controlPanel;
  private JPanel tablePanel;
  private JPanel legendPanel;
  private JPanel filterPanel;
  private JPanel axisPanel;
  private JPanel scalePanel;
  /**
   * Package-private, unlike its sibling; showView builds the one-day view when it is selected and
   * the range view otherwise.
   */
  JRadioButton oneDayButton;
  private JRadioButton manyDaysButton;
  private JTextField employeeField;

  /**
   * The layout is built before the controller is stored, so the German captions set here are
   * overwritten further down by the localised texts. The order at the end matters: both dates are
   * set before showView reads them, and the field listeners are attached only after that first
   * render.
   */
  public VisitPanel(Controller controller) {
    this.controlPanel = new JPanel();
    this.filterPanel = new JPanel();
    this.employeeLabel = new JLabel();
    this.employeeField = new JTextField();
    this.axisPanel = new JPanel();
    this.yearBackButton = new JButton();
    this.dayBackButton = new JButton();
    this.monthBackButton = new JButton();
    this.todayButton = new JButton();
    this.refreshButton = new JButton();
    this.dayForwardButton = new JButton();
    this.monthForwardButton = new JButton();
    this.yearForwardButton = new JButton();
    this.settingsButton = new JButton();
    this.reloadButton = new JButton();
    this.scalePanel = new JPanel();
    this.oneDayButton = new JRadioButton();
    this.manyDaysButton = new JRadioButton();
    this.tablePanel = new JPanel();
    this.legendPanel = new JPanel();
    this.startedLabel = new JLabel();
    this.heldLabel = new JLabel();
    this.cancelledLabel = new JLabel();
    this.spacerLabel = new JLabel();
    this.visitsLabel = new JLabel();

    // Employee filter; its text is passed to fillRows in both views, and the listener registered
    // at the end of the constructor re-renders on change.
    this.filterPanel.setBorder(BorderFactory.createTitledBorder("Filter"));
    this.employeeLabel.setText("Mitarbeiter:");

    GroupLayout filterLayout = new GroupLayout(this.filterPanel);
    this.filterPanel.setLayout(filterLayout);
    filterLayout.setHorizontalGroup(
        filterLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(
                filterLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(this.employeeLabel)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(this.employeeField, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    filterLayout.setVerticalGroup(
        filterLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(
                filterLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(
                        filterLayout
                            .createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(this.employeeLabel)
                            .addComponent(this.employeeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

    // Date axis: each button gets a separate listener object constructed with this panel; the
    // handler methods further down do the actual date shifting.
    this.axisPanel.setBorder(BorderFactory.createTitledBorder("Zeitachse"));
    this.yearBackButton.setText("- Jahr");
    this.yearBackButton.addActionListener(new VisitPanelHandlerA(this));
    this.dayBackButton.setText("- Tag");
    this.dayBackButton.addActionListener(new ListAddListener(this));
    this.monthBackButton.setText("- Monat");
    this.monthBackButton.addActionListener(new ListEditListener(this));
    this.todayButton.setText("Heute");
    this.todayButton.addActionListener(new ListDeleteListener(this));
    this.refreshButton.setText("Aktualisieren");
    this.refreshButton.addActionListener(new ListPrintListener(this));
    this.dayForwardButton.setText("+ Tag");
    this.dayForwardButton.addActionListener(new ListExportListener(this));
    this.monthForwardButton.setText("+ Monat ");
    // The forward buttons place their text to the left of any icon.
    this.monthForwardButton.setHorizontalTextPosition(SwingConstants.LEFT);
    this.monthForwardButton.addActionListener(new MonthForwardListener(this));
    this.yearForwardButton.setText("+ Jahr ");
    this.yearForwardButton.setHorizontalTextPosition(SwingConstants.LEFT);
    this.yearForwardButton.addActionListener(new YearForwardListener(this));

    GroupLayout axisLayout = new GroupLayout(this.axisPanel);
    this.axisPanel.setLayout(axisLayout);
    // Left to right: year back, then month and day back stacked, refresh and today stacked, month
    // and day forward stacked, year forward. The vertical groups give every button a height of 33
    // pixels.
    axisLayout.setHorizontalGroup(
        axisLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(
                axisLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(this.yearBackButton, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(
                        axisLayout
                            .createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(this.monthBackButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(this.dayBackButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(
                        axisLayout
                            .createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(this.refreshButton)
                            .addComponent(this.todayButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(
                        axisLayout
                            .createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(this.monthForwardButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(this.dayForwardButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(this.yearForwardButton, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    axisLayout.setVerticalGroup(
        axisLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(
                axisLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(
                        axisLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(this.dayBackButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                            .addComponent(this.yearBackButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(this.monthBackButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(25, Short.MAX_VALUE))
            .addGroup(
                GroupLayout.Alignment.TRAILING,
                axisLayout
                    .createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addGroup(
                        axisLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(this.refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                            .addComponent(this.dayForwardButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                            .addComponent(this.yearForwardButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(
                        axisLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(this.todayButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                            .addComponent(this.monthForwardButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                    .addGap(25, 25, 25)));

    // Loads the icon from the classpath root; if the resource is missing, getResource returns null
    // and the ImageIcon constructor fails with a NullPointerException.
    this.settingsButton.setIcon(
        new ImageIcon(
            this.getClass().getResource("/16_16/einst16.png")));
    this.settingsButton.setText("Einstellungen");
    this.settingsButton.addActionListener(new SettingsListener(this));
    // A second "Aktualisieren" button besides refreshButton; refreshActionPerformed and
    // reloadActionPerformed are identical, and both only call showView with the current dates.
    this.reloadButton.setText("Aktualisieren");
    this.reloadButton.addActionListener(new ReloadListener(this));

    // Only oneDayButton starts selected, so the panel opens in the one-day view.
    this.scalePanel.setBorder(BorderFactory.createTitledBorder("Scale"));
    this.scaleGroup.add(this.oneDayButton);
    this.oneDayButton.setSelected(true);
    this.oneDayButton.setText("1 Tag");
    this.scaleGroup.add(this.manyDaysButton);
    this.manyDaysButton.setText("Mehrere Tage");
    this.manyDaysButton.addActionListener(new OneDayListener(this));

    GroupLayout scaleLayout = new GroupLayout(this.scalePanel);
    this.scalePanel.setLayout(scaleLayout);
    scaleLayout.setHorizontalGroup(
        scaleLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(
                scaleLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(
                        scaleLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(this.oneDayButton)
                            .addComponent(this.manyDaysButton))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    scaleLayout.setVerticalGroup(
        scaleLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(
                scaleLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(this.oneDayButton)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(this.manyDaysButton)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

    // The flexible gap after the axis panel pushes the reload and settings buttons to the right
    // edge of the strip.
    GroupLayout controlLayout = new GroupLayout(this.controlPanel);
    this.controlPanel.setLayout(controlLayout);
    controlLayout.setHorizontalGroup(
        controlLayout
            .createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(
                GroupLayout.Alignment.TRAILING,
                controlLayout
                    .createSequentialGroup()
                    .addContainerGap()
                    .addComponent(this.filterPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(this.scalePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(this.axisPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(this.reloadButton)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(this.settingsButton)
                    .addContainerGap()));
    controlLayout.setVerticalGroup(
        controlLayout
            .createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(
                GroupLayout.Alignment.TRAILING,
                controlLayout
                    .createSequentialGroup()
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(
                        controlLayout
                            .createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(this.reloadButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                            .addComponent(this.settingsButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                            .addComponent(this.filterPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(this.axisPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(this.scalePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(5, 5, 5)));

    // The empty table panel asks for 1772 by 202 pixels but may shrink to 0 or grow without limit.
    // Each render then passes it, with the new table, to ResultTableLayout.layoutTable.
    GroupLayout tableLayout = new GroupLayout(this.tablePanel);
    this.tablePanel.setLayout(tableLayout);
    tableLayout.setHorizontalGroup(
        tableLayout
            .createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 1772, Short.MAX_VALUE));
    tableLayout.setVerticalGroup(
        tableLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 202, Short.MAX_VALUE));

    // Legend colours are yellow for started, light green for held and light blue for cancelled.
    // showView re-sets the yellow and, in the range view, reuses the started label as the
    // daily-count key.
    this.legendPanel.setBorder(BorderFactory.createTitledBorder("Legende"));

    this.startedLabel.setBackground(new Color(255, 255, 0));
    this.startedLabel.setText(" Besuch ist begonnen ");
    this.startedLabel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    this.startedLabel.setOpaque(true);

    this.heldLabel.setBackground(new Color(153, 255, 153));
    this.heldLabel.setText(" Stattgefunden ");
    this.heldLabel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    this.heldLabel.setOpaque(true);

    this.cancelledLabel.setBackground(new Color(204, 204, 255));
    this.cancelledLabel.setText(" Abgesagt ");
    this.cancelledLabel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    this.cancelledLabel.setOpaque(true);

    // A run of blank spaces that only widens the legend row.
    this.spacerLabel.setText("                                 ");
    this.visitsLabel.setText("Besuche:");

    GroupLayout legendLayout = new GroupLayout(this.legendPanel);
    this.legendPanel.setLayout(legendLayout);
    legendLayout.setHorizontalGroup(
        legendLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(
                legendLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(this.visitsLabel)
                    .addGap(18, 18, 18)
                    .addComponent(this.startedLabel)
                    .addGap(18, 18, 18)
                    .addComponent(this.heldLabel)
                    .addGap(18, 18, 18)
                    .addComponent(this.cancelledLabel)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(this.spacerLabel)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    legendLayout.setVerticalGroup(
        legendLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(
                legendLayout
                    .createSequentialGroup()
                    .addContainerGap()
                    .addGroup(
                        legendLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(
                                legendLayout
                                    .createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(this.startedLabel)
                                    .addComponent(this.cancelledLabel)
                                    .addComponent(this.heldLabel))
                            .addGroup(
                                legendLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(this.spacerLabel)
                                    .addComponent(this.visitsLabel)))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

    // Stacks the control strip, the table panel and the legend vertically; only the table panel
    // takes extra height, while the strip and the legend keep their preferred heights.
    GroupLayout panelLayout = new GroupLayout(this);
    this.setLayout(panelLayout);
    panelLayout.setHorizontalGroup(
        panelLayout
            .createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(
                this.controlPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(
                panelLayout
                    .createSequentialGroup()
                    .addContainerGap()
                    .addGroup(
                        panelLayout
                            .createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(this.tablePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(this.legendPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addContainerGap()));
    panelLayout.setVerticalGroup(
        panelLayout
            .createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(
                GroupLayout.Alignment.TRAILING,
                panelLayout
                    .createSequentialGroup()
                    .addComponent(this.controlPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(this.tablePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(this.legendPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap()));

    // The controller is stored only here, after the layout, so every controller.s lookup and both
    // row builders must stay below this line.
    this.controller = controller;
    // ToolTipManager.sharedInstance is global, so this 500000 ms (500 s) dismiss delay applies to
    // every tooltip in the application, not only to this table.
    ToolTipManager.sharedInstance().setDismissDelay(500000);

    // Both builders are created once and reused by every render, writing into the fresh ranges and
    // grid lists passed to them each time.
    this.dayRows = new HeaderRowBuilder(this.controller);
    this.rangeRows = new CalendarRowBuilder(this.controller);

    // Each caption is looked up by key through controller.s and replaces the German default set
    // above; the surrounding spaces keep the text off the edges of the coloured legend labels.
    chartTitle = this.controller.s("graphische_darstellung");
    this.startedText = this.controller.s("besuch_ist_begonnen");
    this.finishedText = this.controller.s("besuch_ist_beendet");
    this.reservedText = this.controller.s("reserviert");

    ((TitledBorder) this.legendPanel.getBorder()).setTitle(this.controller.s("legende"));
    this.visitsLabel.setText(this.controller.s("besuche") + ":");
    this.startedLabel.setText(new StringBuilder(" ").append(this.startedText).append(" ").toString());
    this.heldLabel.setText(new StringBuilder(" ").append(this.finishedText).append(" ").toString());
    // The label names and texts differ: heldLabel shows the besuch_ist_beendet text and
    // cancelledLabel shows the reserviert text.
    this.cancelledLabel.setText(new StringBuilder(" ").append(this.reservedText).append(" ").toString());

    ((TitledBorder) this.filterPanel.getBorder()).setTitle(this.controller.s("filterbegriff"));
    this.employeeLabel.setText(new StringBuilder(" ").append(this.controller.s("mitarbeiter")).append(": ").toString());

    ((TitledBorder) this.scalePanel.getBorder()).setTitle(this.controller.s("skalierung"));
    this.oneDayButton.setText(this.controller.s("1_tag"));
    this.manyDaysButton.setText(this.controller.s("mehrere_tage"));

    ((TitledBorder) this.axisPanel.getBorder()).setTitle(this.controller.s("zeitachse"));
    this.yearBackButton.setText(new StringBuilder("- ").append(this.controller.s("jahr")).toString());
    this.monthBackButton.setText(new StringBuilder("- ").append(this.controller.s("monat")).toString());
    this.dayBackButton.setText(new StringBuilder("- ").append(this.controller.s("tag")).toString());
    this.todayButton.setText(this.controller.s("heute"));
    this.refreshButton.setText(this.controller.s("aktualisieren"));
    this.yearForwardButton.setText(new StringBuilder("+ ").append(this.controller.s("jahr")).toString());
    this.monthForwardButton.setText(new StringBuilder("+ ").append(this.controller.s("monat")).toString());
    this.dayForwardButton.setText(new StringBuilder("+ ").append(this.controller.s("tag")).toString());

    this.reloadButton.setText(this.controller.s("aktualisieren"));
    this.settingsButton.setText(this.controller.s("einstellungen"));

    // Same start state as reload: selectedDate is today and startDate is the day before. Both must
    // be set before showView reads them.
    this.selectedDate = TmDatum.getCurDatum();
    this.startDate = TmDatum.getDatum_Plus(TmDatum.getCurDatum(), 5, -1);
    showView();

    // All three registrations use tag 0, the only tag feldeGeaendert acts on, so typing a filter
    // or switching the scale rebuilds the view.
    TmListeners.initListener(this, this.employeeField, 0);
    TmListeners.initListener(this, this.oneDayButton, 0);
    TmListeners.initListener(this, this.manyDaysButton, 0);
    this.initialised = true;
  }

  /**
   * Discards any navigation: both dates go back to today and the day before, however far the user
   * has moved them.
   */
  public final void reload() {
    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    this.selectedDate = TmDatum.getCurDatum();
    this.startDate = TmDatum.getDatum_Plus(TmDatum.getCurDatum(), 5, -1);
    this.showView();
    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  /**
   * Chooses the view from oneDayButton. The range view turns the started label into the
   * count-per-day key and hides the other two legend entries; the day view restores the started
   * text and shows all three. Both branches re-set the yellow background.
   */
  public final void showView() {
    if (this.oneDayButton.isSelected()) {
      this.startedLabel.setBackground(new Color(255, 255, 0));
      this.startedLabel.setText(new StringBuilder(" ").append(this.controller.s("besuch_ist_begonnen")).append(" ").toString());
      this.cancelledLabel.setVisible(true);
      this.heldLabel.setVisible(true);
      this.buildDayView();
    } else {
      this.startedLabel.setBackground(new Color(255, 255, 0));
      this.startedLabel.setText(new StringBuilder(" ").append(this.controller.s("anzahl_der_besuche_am_tag")).append(" ").toString());
      this.cancelledLabel.setVisible(false);
      this.heldLabel.setVisible(false);
      this.buildRangeView();
    }
  }

  /**
   * Builds the one-day grid as a list of rows. Row 0 gets the date header after three label
   * columns, row 1 comes from addHourRows, and rows from 2 hold the visits filtered by the
   * employee text. The grid is then copied into an array for VisitTableModel, spans and cell
   * colours are applied to the model's structure, and the finished table is laid into tablePanel.
   */
  private void buildDayView() {
    // The wait cursor is reset only in addRowListener at the end of the build.
    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    List<CellRange> ranges = new ArrayList<>();
    List<List<Object>> grid = new ArrayList<>();
    // The loader writes into the same ranges and grid lists as the header builder; loadVisits runs
    // before the header rows are added, and fillRows only after them.
    DayVisitLoader loader = new DayVisitLoader(this.controller, ranges, grid);
    loader.loadVisits(this.selectedDate, 1);
    this.dayRows.addDateHeader(ranges, grid, 0, this.selectedDate, 3);
    // Overwrites cells 0 to 2 of row 0, so addDateHeader must leave at least three cells there or
    // set throws.
    grid.get(0).set(0, this.controller.s("nummer"));
    grid.get(0).set(1, this.controller.s("mitarbeiter"));
    grid.get(0).set(2, this.controller.s("rolle"));
    this.dayRows.addHourRows(ranges, grid, 1, this.selectedDate, 3);
    loader.fillRows(2, this.selectedDate, this.employeeField.getText());
    // One range for each label column 0, 1 and 2; the second argument 2 matches the two header
    // rows above fillRows' start row 2.
    ranges.add(new CellRange(0, 2, 0, 1));
    ranges.add(new CellRange(0, 2, 1, 1));
    ranges.add(new CellRange(0, 2, 2, 1));

    // The array width comes from row 0, and the headers array holds only nulls, sized to that
    // width.
    Object[][] data = toTableArray(grid);
    String[] headers = new String[grid.get(0).size()];
    TableStructure structure;
    VisitTableModel model = new VisitTableModel(data, headers);
    structure = model.getStructure();

    this.visitTable = new ResultTable(model);
    // Removing the Swing header leaves the grid's own header rows as the only headings.
    this.visitTable.setTableHeader(null);
    TmTabelle.setStyle(this.visitTable);
    this.visitTable.setDefaultRenderer(Object.class, new DayCellRenderer());
    // The same structure object is cast to RowSpanModel here and to CellMarkModel below, so
    // getStructure must return a type that implements both.
    for (CellRange range : ranges) {
      ((RowSpanModel) structure).addSpan(range.getRows(), range.getColumns());
    }

    // colour every cell that holds an entry
    for (int i = 0; i < grid.size(); ++i) {
      // Despite the local name, grid.get(i) is table row i (see toTableArray), so markCell
      // receives row i and column j, each with the Entry's own colour. Header strings and other
      // non-Entry cells are left unmarked.
      List<Object> column = grid.get(i);
      for (int j = 0; j < column.size(); ++j) {
        Object value;
        if (!((value = column.get(j)) instanceof Entry)) continue;
        Entry entry = (Entry) value;
        ((CellMarkModel) structure).markCell(entry.getColor(), new int[]{i}, new int[]{j});
      }
    }
    // Hands the new table and tablePanel to ResultTableLayout; from here on this panel keeps no
    // reference to the previous table.
    ResultTableLayout.layoutTable(this.controller, this.tablePanel, this.visitTable);
    this.addRowListener(grid);
  }

  /**
   * Multi-day version of buildDayView. count is the number of days passed to every builder,
   * starting at startDate. Four header rows (month, week, weekday, day number) come before the
   * visit rows, which start at row 4.
   */
  private void buildRangeView() {
    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    int count;
    // A setting of 0 falls back to 19, so the builders are never asked for zero days; any other
    // value, including a negative one, is used as is.
    if ((count = this.controller.getEinstellungInt("tab.res.anz")) == 0) {
      count = 19;
    }
    List<CellRange> ranges = new ArrayList<>();
    List<List<Object>> grid = new ArrayList<>();
    // Uses VisitTableBuilder instead of DayVisitLoader but follows the same pattern of shared
    // ranges and grid lists.
    VisitTableBuilder builder = new VisitTableBuilder(this.controller, ranges, grid);
    builder.loadVisits(this.startDate, count);
    this.rangeRows.addMonthRow(ranges, grid, 0, this.startDate, count, 3);
    // As in the day view, the month row must leave at least three cells in row 0 for these labels.
    grid.get(0).set(0, this.controller.s("nummer"));
    grid.get(0).set(1, this.controller.s("mitarbeiter"));
    grid.get(0).set(2, this.controller.s("rolle"));
    this.rangeRows.addWeekRow(ranges, grid, 1, this.startDate, count, 3);
    this.rangeRows.addWeekdayRow(ranges, grid, 2, this.startDate, count, 3);
    this.rangeRows.addDayNumberRow(ranges, grid, 3, this.startDate, count, 3);
    builder.fillRows(4, this.startDate, count, this.employeeField.getText());
    // Span height 4 matches the four header rows that sit above data row 4.
    ranges.add(new CellRange(0, 4, 0, 1));
    ranges.add(new CellRange(0, 4, 1, 1));
    ranges.add(new CellRange(0, 4, 2, 1));

    Object[][] data = toTableArray(grid);
    String[] headers = new String[grid.get(0).size()];
    TableStructure structure;
    VisitTableModel model = new VisitTableModel(data, headers);
    structure = model.getStructure();

    this.visitTable = new ResultTable(model);
    this.visitTable.setTableHeader(null);
    TmTabelle.setStyle(this.visitTable);
    // RangeCellRenderer is the only difference from the day view's table setup; spans, marking and
    // layout are the same.
    this.visitTable.setDefaultRenderer(Object.class, new RangeCellRenderer());

    for (CellRange range : ranges) {
      ((RowSpanModel) structure).addSpan(range.getRows(), range.getColumns());
    }

    // colour every cell that holds an entry
    for (int i = 0; i < grid.size(); ++i) {
      // As in the day view, grid.get(i) is table row i.
      List<Object> column = grid.get(i);
      for (int j = 0; j < column.size(); ++j) {
        Object value;
        if (!((value = column.get(j)) instanceof Entry)) continue;
        Entry entry = (Entry) value;
        ((CellMarkModel) structure).markCell(entry.getColor(), new int[]{i}, new int[]{j});
      }
    }
    ResultTableLayout.layoutTable(this.controller, this.tablePanel, this.visitTable);
    this.addRowListener(grid);
  }

  /**
   * Each render adds a mouse listener to the brand-new table, carrying that render's grid, so
   * selections resolve against the grid the table was built from. It also ends the wait cursor set
   * by the build method.
   */
  private void addRowListener(final List grid) {
    this.visitTable.addMouseListener(new VisitPanelMouseListener(this, grid));
    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  /**
   * Expects a DataboxZeile and adds it to data table 1111, the same table setVisitStatus updates,
   * then calls refreshHeute. The controller's GUI must be a BesuchFrame or the cast fails.
   */
  public final void addRecord(Object o) {
    DataboxZeile zeile = (DataboxZeile) o;
    this.controller.getData().add(1111, zeile);
    ((BesuchFrame) this.controller.getGui()).refreshHeute();
  }

  /**
   * Copies the row lists into a rectangular array whose width is row 0's size, so shorter rows
   * throw IndexOutOfBoundsException and longer rows are cut. For example, rows of sizes 5, 5 and 7
   * give a 3 by 5 array, and the last two cells of row 2 are dropped. An empty grid fails at
   * grid.get(0).
   */
  private static Object[][] toTableArray(List<List<Object>> grid) {
    List<Object> firstColumn = grid.get(0);
    Object[][] data = new Object[grid.size()][firstColumn.size()];
    for (int i = 0; i < grid.size(); ++i) {
      for (int j = 0; j < firstColumn.size(); j++) {
        List<Object> column = grid.get(i);
        data[i][j] = column.get(j);
      }
    }
    return data;
  }

  public final boolean isFormInitialisiert() {
    return this.initialised;
  }

  /**
   * Tag 0 is the tag all three constructor registrations use; any other tag is ignored.
   */
  @Override
  public final void feldeGeaendert(int tag) {
    if (tag == 0) {
      this.showView();
    }
  }

  // the date shift handlers use Calendar field numbers: 1 year, 2 month, 5 day
  void yearBackActionPerformed(ActionEvent event) {
    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    // Both dates move by the same step, selectedDate for the day view and startDate for the range
    // view, so whichever view is showing follows the button.
    this.selectedDate = TmDatum.getDatum_Plus(this.selectedDate, 1, -1);
    this.startDate = TmDatum.getDatum_Plus(this.startDate, 1, -1);
    this.showView();
    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  void dayBackActionPerformed(ActionEvent event) {
    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    // For example, starting from today and yesterday, one press gives yesterday and the day
    // before.
    this.selectedDate = TmDatum.getDatum_Plus(this.selectedDate, 5, -1);
    this.startDate = TmDatum.getDatum_Plus(this.startDate, 5, -1);
    this.showView();
    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  void monthBackActionPerformed(ActionEvent event) {
    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    // A month step shifts both dates, whichever view is active, so switching the scale afterwards
    // shows the shifted period.
    this.selectedDate = TmDatum.getDatum_Plus(this.selectedDate, 2, -1);
    this.startDate = TmDatum.getDatum_Plus(this.startDate, 2, -1);
    this.showView();
    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  void todayActionPerformed(ActionEvent event) {
    // Unlike the shift handlers, this resets both dates to their start state through reload.
    this.reload();
  }

  void refreshActionPerformed(ActionEvent event) {
    // Rebuilds from the controller's data with unchanged dates and the current filter text.
    this.showView();
  }

  void dayForwardActionPerformed(ActionEvent event) {
    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    this.selectedDate = TmDatum.getDatum_Plus(this.selectedDate, 5, 1);
    this.startDate = TmDatum.getDatum_Plus(this.startDate, 5, 1);
    this.showView();
    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  void monthForwardActionPerformed(ActionEvent event) {
    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    this.selectedDate = TmDatum.getDatum_Plus(this.selectedDate, 2, 1);
    this.startDate = TmDatum.getDatum_Plus(this.startDate, 2, 1);
    this.showView();
    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  void yearForwardActionPerformed(ActionEvent event) {
    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    this.selectedDate = TmDatum.getDatum_Plus(this.selectedDate, 1, 1);
    this.startDate = TmDatum.getDatum_Plus(this.startDate, 1, 1);
    this.showView();
    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  void settingsActionPerformed(ActionEvent event) {
    // The dialog receives this panel as its SettingsCallback; settingsChanged re-renders, so a
    // changed tab.res.anz day count is read by the next buildRangeView.
    new SettingsDialog(this.controller, this).setVisible(true);
  }

  void reloadActionPerformed(ActionEvent event) {
    this.showView();
  }

  void manyDaysActionPerformed(ActionEvent event) {
  }

  public final void settingsChanged() {
    this.showView();
  }

  /**
   * Returns an Entry only when exactly one row and one column are selected and that grid cell
   * holds an Entry. Multi-cell selections, empty selections and header or label cells give null.
   * The table's selected row and column indexes are used directly as grid indexes.
   */
  Entry getSelectedEntry(List grid) {
    int[] selectedRows;
    int[] selectedColumns;
    Object value;
    if ((selectedRows = this.visitTable.getSelectedRows()).length == 1
        && (selectedColumns = this.visitTable.getSelectedColumns()).length == 1
        && (value = ((List) grid.get(selectedRows[0])).get(selectedColumns[0])) instanceof Entry) {
      return (Entry) value;
    }
    return null;
  }

  void openVisitDialog(DataboxZeile zeile) {
    // Opens the visit dialog for the given row, passing an EmptyListener built on this panel.
    new BesuchDialog(this.controller, new EmptyListener(this), zeile).setVisible(true);
  }

  /**
   * Scans the rows of data table 1110 for one whose column 0 equals the row's id and whose column
   * 1 equals number, both compared as decimal strings, and stops at the first match. For example,
   * id 42 and number 3 match a row holding "42" and "3".
   */
  boolean hasEntry(DataboxZeile zeile, int number) {
    // The double cast reads getZeilen's list as DataboxZeile rows without a per-row cast; an
    // element of another type would still fail when the loop assigns it.
    for (DataboxZeile row : (List<DataboxZeile>) (List) this.controller.getData().getTabelle(1110, 0).getZeilen()) {
      if (row.get(0).equals(new StringBuilder().append(zeile.getId()).toString())
          && row.get(1).equals(new StringBuilder().append(number).toString())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Writes the status code and text into columns 21 and 22 and, for "B" or "E", stamps the current
   * time; any other code changes only those two columns. The row is then written back to table
   * 1111 and refreshHeute is called, which again requires the GUI to be a BesuchFrame.
   */
  void setVisitStatus(String status, String statusText, DataboxZeile zeile) {
    // Hour and minute are taken from one captured instant, so the two parts cannot fall on either
    // side of a minute boundary.
    Date now = new Date();
    String hour = TmDatum.getHH_ausDate(now);
    String minute;
    // Only the minute is zero-padded: "7" becomes "07", so column 38 or 41 receives the hour text
    // followed by ":07".
    if ((minute = TmDatum.getMIN_ausDate(now)).length() == 1) {
      minute = new StringBuilder("0").append(minute).toString();
    }
    zeile.set(21, status);
    zeile.set(22, statusText);
    // "B" stores the current time in columns 36-38, "E" in columns 39-41
    if (status.equals("B")) {
      zeile.set(36, hour);
      zeile.set(37, minute);
      zeile.set(38, hour + ":" + minute);
    } else if (status.equals("E")) {
      zeile.set(39, hour);
      zeile.set(40, minute);
      zeile.set(41, hour + ":" + minute);
    }
    this.controller.getData().updateTabelle(1111, zeile);
    ((BesuchFrame) this.controller.getGui()).refreshHeute();
  }
}
