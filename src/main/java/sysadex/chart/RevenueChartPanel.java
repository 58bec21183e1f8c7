/*
 * Draws a month-by-month line chart of amounts summed over the rows of a controller table, with up
 * to two series chosen by check boxes. The constructor fills the month combos and year fields with
 * a default window of thirteen months. It registers the four range inputs with TmListeners under
 * pattern number 0. Changes to those inputs reach feldeGeaendert, and toggling a check box runs
 * its handler; both lead to reload, which wraps buildChart. buildChart walks the months of the
 * range, calls sumIncome and/or sumUnpaid for each month, and swaps a new ChartPanel into
 * chartContainer. Both sums read the whole table again on every call, so no row data is kept
 * between redraws.
 */
package sysadex.chart;

import java.awt.BasicStroke;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

import sysadex.BesuController;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmColor;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmUtils;

public final class RevenueChartPanel extends JPanel implements TmListenersInterface {
   
	/**
	 * Declared as the generic Controller although the constructor receives a BesuController; every
	 * text and the row table are read through it.
	 */
	private Controller controller;
    private int lastSelected = -1;
    /**
     * Stays false until the constructor has set the default range and attached the listeners;
     * isFormInitialisiert exposes it through TmListenersInterface.
     */
    private boolean formInitialised = false;
    /**
     * Static, so every instance shares it, and the instance built last decides its value; it is
     * set from controller.s("rechnungen") in the constructor.
     */
    public static String title;
    
    /** Creates new form RevenueChartPanel */
    public RevenueChartPanel(BesuController controller) {
        // Must run first, because every statement below writes to components that initComponents
        // creates.
        initComponents();
        this.controller = controller;
        // Labels and check box texts from initComponents are replaced here by controller texts for
        // fixed keys.
        title = controller.s("rechnungen");       
        fromLabel.setText(this.controller.s("ab") + ":");
        toLabel.setText(this.controller.s("bis") + ":");
        incomeCheckBox.setText(this.controller.s("einnahmen"));
        unpaidCheckBox.setText(this.controller.s("nicht_bezahlt"));
        // Einträge zu den Comboboxes hinzufügen
        TmUtils.fillComboMitMonaten(this.controller, fromMonthBox);
        TmUtils.fillComboMitMonaten(this.controller, toMonthBox);        
        // vor einem Jahr ab dem 1. des aktuellen Monat bis zum aktuellen Datum auswählen
        Date curDatum = TmDatum.getCurDatum();
        // Rebuilds the current date as day one of its month, so that the range starts and ends on
        // month boundaries.
        Date ersterDesMonats = TmDatum.getDateFrom_String("01", TmDatum.getMM_ausDate(curDatum), TmDatum.getYYYY_ausDate(curDatum));
        // Twelve months back from day one of month M of year Y gives month M of Y-1; with bisDatum
        // this selects thirteen months, both ends included.
        Date vonDatum = TmDatum.getDatum_Plus(ersterDesMonats, Calendar.MONTH, -12);
        Date bisDatum = TmDatum.getDatum_Plus(ersterDesMonats, Calendar.MONTH, 0);        
        // The month number returned for a date is used directly as the combo index; buildChart
        // reads the index back as the month, so both places rely on the same numbering.
        fromMonthBox.setSelectedIndex(TmDatum.getMM_int_ausDate(vonDatum));
        toMonthBox.setSelectedIndex(TmDatum.getMM_int_ausDate(bisDatum));        
        // Overwrites the "2000" and "2001" placeholders that initComponents put in the year
        // fields.
        fromYearField.setText(TmDatum.getYYYY_ausDate(vonDatum));
        toYearField.setText(TmDatum.getYYYY_ausDate(bisDatum));  
        // Listeners aktivieren
        TmListeners.initListener(this, fromYearField, 0);
        TmListeners.initListener(this, toYearField, 0);
        TmListeners.initListener(this, fromMonthBox, 0);
        TmListeners.initListener(this, toMonthBox, 0);
        // Set last, after the defaults and the listeners are in place, so isFormInitialisiert only
        // reports true once the form is complete.
        formInitialised = true;
    }

    /**
     * Any exception from buildChart is shown to the user in an error dialog instead of being
     * passed on. The wait cursor is reset on both paths: inside the catch before the dialog opens,
     * and again afterwards.
     */
    final void reload() {
        controller.setCursorWait();
        try {
            buildChart();
        } catch (Exception ex) {
            controller.setCursorDefault();
            JOptionPane.showMessageDialog(null, ex.toString(), controller.s("fehler"), JOptionPane.ERROR_MESSAGE);
        }
        controller.setCursorDefault();
    }

    private void buildChart() {
        // Ab
        Date from = TmDatum.getDateFrom_String("01", fromMonthBox.getSelectedIndex() + "", fromYearField.getText());
        // Bis
        Date until = TmDatum.getDateFrom_String("01", toMonthBox.getSelectedIndex() + "", toYearField.getText());
        // The start must be strictly earlier than the end. An equal or reversed range skips the
        // whole block, so the chart drawn before stays on screen unchanged.
        if (from.before(until)) {
            // Series keys are the check box texts and category keys are the month labels, so a
            // series only exists while its box is checked.
            final DefaultCategoryDataset dataset = new DefaultCategoryDataset(); // Speicher für die Werte des Diagramms
            // The end month is included. For example, a range from January to March of the same
            // year runs three times and gives three categories.
            while (!from.after(until)) { // solange bis bis
                // The month label of the current step becomes the x-axis category for both series.
                final String month = TmDatum.getMonat_Jahr_ausDate(controller, from);
                // When both boxes are checked, the income series is added first and takes series
                // index 0; when only one is checked, that series takes index 0.
                if (incomeCheckBox.isSelected())
                    dataset.addValue(sumIncome(from), incomeCheckBox.getText(), month);
                // With neither box checked the dataset stays empty, but a chart is still built and
                // shown.
                if (unpaidCheckBox.isSelected())
                    dataset.addValue(sumUnpaid(from), unpaidCheckBox.getText(), month);                
                // Advancing one calendar month from day one always lands on day one of the next
                // month, so the loop stays on month boundaries.
                from = TmDatum.getDatum_Plus(from, Calendar.MONTH, 1);
            }
            // The chart has an empty axis label on both axes; the booleans turn on the legend and
            // tooltips and leave URLs off.
            final JFreeChart chart = ChartFactory.createLineChart(controller.s("verlauf_nach_monaten"), "", "", dataset, PlotOrientation.VERTICAL, true, true, false);
            final ChartPanel chartPanel = new ChartPanel(chart);
            // Only the preferred size is set; the BorderLayout set below stretches the panel to
            // fill chartContainer.
            chartPanel.setPreferredSize(new java.awt.Dimension(300, 400));
            // Farhvorlagen >>
            final CategoryPlot plot = (CategoryPlot) chart.getPlot();
            // Optional Kategoriezeile drehen 45°
            plot.getDomainAxis().setCategoryLabelPositions(CategoryLabelPositions.UP_45);
            // Eigene Farbvorlagen (0 bis 3) zuweisen
            plot.getRenderer().setSeriesPaint(0, TmColor.GREEN);
            // Colours and strokes are set for series indices 0 to 3, though buildChart adds at
            // most two series; with a single series it gets the colour and stroke of index 0.
            plot.getRenderer().setSeriesPaint(1, TmColor.BLUE);
            plot.getRenderer().setSeriesPaint(2, TmColor.ORANGE);
            plot.getRenderer().setSeriesPaint(3, TmColor.RED);
            // Linienbreiten
            plot.getRenderer().setSeriesStroke(0, new BasicStroke(3.0F));
            plot.getRenderer().setSeriesStroke(1, new BasicStroke(3.0F));
            plot.getRenderer().setSeriesStroke(2, new BasicStroke(3.0F));
            plot.getRenderer().setSeriesStroke(3, new BasicStroke(3.0F));
            // << Farhvorlagen
            chartContainer.removeAll();
            // Replaces the GroupLayout from initComponents with a BorderLayout, so the ChartPanel
            // is placed in its centre area and fills the container.
            chartContainer.setLayout(new java.awt.BorderLayout());
            chartContainer.add(chartPanel);
            chartContainer.repaint();
            chartContainer.updateUI();
            // repaint only schedules a redraw; paintAll draws the new chart at once with the
            // container's current Graphics.
            chartContainer.paintAll(chartContainer.getGraphics());
        }
    }

    /**
     * Sums the amount parsed from index 45 for every row whose date at index 6 lies in the
     * half-open month from sel up to one month later.
     */
    private double sumIncome(Date sel) {
        TmBetrag betrag = new TmBetrag();
        // The window is the month starting at sel, but only the start is included. For example,
        // with sel on March 1, rows dated March 1 or March 31 count, while a row dated April 1
        // falls into the next call.
        Date d = TmDatum.getDatum_Plus(sel, Calendar.MONTH, 1);
        // The table is fetched fresh on each call, so with both series checked it is read twice
        // for every month in the range.
        for (DataboxZeile z : (List<DataboxZeile>) controller.getData().getTabelle(10000, 0).getZeilen()) {
            Date checkDatum = TmDatum.dbToDate(z.get(6));
            // Rows whose index-6 value gives no date are skipped and add nothing to any month.
            if (checkDatum != null) {
                if ((checkDatum.before(d)) && (!checkDatum.before(sel))) {
                    // The non-throwing parser is used, so a malformed amount does not stop the
                    // loop.
                    betrag = (betrag.plus(TmBetrag.parseDbToTmbetrag_OhneException(z.get(45))));
                }
            }
        }
        return betrag.toDouble();
    }

    /**
     * Uses the same half-open month window as sumIncome but adds only the rows that do not count
     * as bezahlt.
     */
    private double sumUnpaid(Date sel) {
        TmBetrag betrag = new TmBetrag();
        Date d = TmDatum.getDatum_Plus(sel, Calendar.MONTH, 1);
        for (DataboxZeile z : (List<DataboxZeile>) controller.getData().getTabelle(10000, 0).getZeilen()) {
            Date checkDatum = TmDatum.dbToDate(z.get(6));
            if (checkDatum != null) {
                if ((checkDatum.before(d)) && (!checkDatum.before(sel))) {
                    // Only the exact value "J" at index 9 counts as bezahlt; any other value,
                    // including an empty one, adds the row's amount.
                    boolean bezahlt = z.get(9).equals("J") ? true : false;
                    if (!bezahlt)
                        betrag = (betrag.plus(TmBetrag.parseDbToTmbetrag_OhneException(z.get(45))));
                }
            }
        }
        return betrag.toDouble();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">
    private void initComponents() {

        controlPanel = new javax.swing.JPanel();
        incomeCheckBox = new javax.swing.JCheckBox();
        unpaidCheckBox = new javax.swing.JCheckBox();
        fromLabel = new javax.swing.JLabel();
        toLabel = new javax.swing.JLabel();
        fromMonthBox = new javax.swing.JComboBox();
        fromYearField = new javax.swing.JTextField();
        toMonthBox = new javax.swing.JComboBox();
        toYearField = new javax.swing.JTextField();
        chartContainer = new javax.swing.JPanel();

        incomeCheckBox.setText("Einnahmen");
        incomeCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                incomeCheckBoxActionPerformed(evt);
            }
        });
        unpaidCheckBox.setText("Nicht bezahlt");
        unpaidCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                unpaidCheckBoxActionPerformed(evt);
            }
        });
        fromLabel.setText("Ab:");
        toLabel.setText("Bis:");
        // Thirteen visible rows lets the whole list open without scrolling when it holds thirteen
        // entries.
        fromMonthBox.setMaximumRowCount(13);
        // The four placeholder items are replaced when the constructor calls fillComboMitMonaten
        // on this combo.
        fromMonthBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        fromYearField.setText("2000");
        fromYearField.setMinimumSize(new java.awt.Dimension(50, 22));
        fromYearField.setPreferredSize(new java.awt.Dimension(50, 22));
        toMonthBox.setMaximumRowCount(13);
        toMonthBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        toYearField.setText("2001");
        toYearField.setMinimumSize(new java.awt.Dimension(50, 22));
        toYearField.setPreferredSize(new java.awt.Dimension(50, 22));
        javax.swing.GroupLayout controlPanelLayout = new javax.swing.GroupLayout(controlPanel);
        controlPanel.setLayout(controlPanelLayout);
        controlPanelLayout.setHorizontalGroup(
            controlPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(controlPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(controlPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(incomeCheckBox)
                    .addComponent(unpaidCheckBox)
                    .addGroup(controlPanelLayout.createSequentialGroup()
                        .addGroup(controlPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(toLabel)
                            .addComponent(fromLabel))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(controlPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addGroup(controlPanelLayout.createSequentialGroup()
                                .addComponent(fromMonthBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(fromYearField, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(controlPanelLayout.createSequentialGroup()
                                .addComponent(toMonthBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(toYearField, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)))))
                .addContainerGap(22, Short.MAX_VALUE))
        );
        controlPanelLayout.setVerticalGroup(
            controlPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, controlPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(controlPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(fromLabel)
                    .addComponent(fromMonthBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(fromYearField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(controlPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(toLabel)
                    .addComponent(toMonthBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(toYearField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(incomeCheckBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(unpaidCheckBox)
                .addContainerGap(350, Short.MAX_VALUE))
        );
        // The container starts empty with a white background; buildChart later replaces both its
        // layout and its content.
        chartContainer.setBackground(new java.awt.Color(255, 255, 255));
        javax.swing.GroupLayout chartContainerLayout = new javax.swing.GroupLayout(chartContainer);
        chartContainer.setLayout(chartContainerLayout);
        chartContainerLayout.setHorizontalGroup(
            chartContainerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 760, Short.MAX_VALUE)
        );
        chartContainerLayout.setVerticalGroup(
            chartContainerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(controlPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(chartContainer, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(controlPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(chartContainer, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
    }// </editor-fold>

    /**
     * Toggling a check box rebuilds the whole chart, so the series shown always matches the boxes.
     */
    private void unpaidCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
        reload();
    }

    /**
     * Works the same way as the unpaid handler: any toggle leads to a full reload.
     */
    private void incomeCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
        reload();
    }
    // Variables declaration - do not modify
    private javax.swing.JPanel chartContainer;
    private javax.swing.JPanel controlPanel;
    private javax.swing.JLabel fromLabel;
    private javax.swing.JTextField fromYearField;
    private javax.swing.JComboBox fromMonthBox;
    private javax.swing.JCheckBox incomeCheckBox;
    private javax.swing.JLabel toLabel;
    private javax.swing.JTextField toYearField;
    private javax.swing.JComboBox toMonthBox;
    private javax.swing.JCheckBox unpaidCheckBox;
	// End of variables declaration
    
	@Override
	public final boolean isFormInitialisiert() {
		return formInitialised;
	}

	@Override
	public final void feldeGeaendert(int musterNr) {
        // Pattern number 0 is the only one registered in the constructor, so any change to the
        // month combos or year fields redraws the chart; other numbers are ignored.
        if (musterNr == 0) {
            reload();
        }		
	}

}
