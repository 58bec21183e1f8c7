/*
 * Shows a Swing panel that charts monthly counts as a line chart over a month range chosen with
 * two month boxes and two year fields. The constructor fills the controls and preselects a range.
 * It then registers the four range inputs with TmListeners under code 0, and feldeGeaendert
 * answers that code with refreshChart. The three checkboxes reach refreshChart through their own
 * listener classes. refreshChart wraps buildChart, which walks the range month by month, asks
 * countVisitors, countNewVisitors and countAppointments for each ticked series, and swaps a fresh
 * JFreeChart panel into chartPanel.
 */
package sysadex.chart;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

import sysadex.BesuController;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmColor;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;

/**
 * Keeps no counts between redraws; every redraw reads the widgets and the data tables anew.
 */
public final class VisitorsPanel extends javax.swing.JPanel implements TmListenersInterface {
    
    /**
     * Supplies the label texts, the cursor calls and the data tables. It is assigned only after
     * initComponents, so the generated code must not use it.
     */
    private Controller controller;
    
    private int selectionIndex=-1;
    /**
     * Stays false until the constructor's last statement, after the start values are set and all
     * four listeners are registered.
     */
    private boolean formInitialized=false;

    public VisitorsPanel(BesuController controller0) {
        super();
        // Must run first, because every widget used below is created there and touching one
        // earlier would throw NullPointerException.
        initComponents();

        this.controller = controller0;
        
        title=controller.s("besucher_plural");
        
        // The texts from controller.s replace the placeholder texts that initComponents set.
        fromLabel.setText(controller.s("ab")+":");
        toLabel.setText(controller.s("bis")+":");
        patientCountBox.setText(controller.s("anzahl_der_besucher"));
        newPatientCountBox.setText(controller.s("anzahl_der_neuen_besucher"));
        appointmentCountBox.setText(controller.s("anzahl_der_besuche"));
        
        TmUtils.fillComboMitMonaten(controller,fromMonthBox);
        TmUtils.fillComboMitMonaten(controller, toMonthBox);
        
        // The range ends at the first of the current month and starts twelve months earlier.
        // Because buildChart's loop includes its end month, the default view has 13 monthly
        // points: for month M of year Y, it runs from M of Y-1 through M of Y.
        Date curDate=TmDatum.getCurDatum();
        Date firstOfThisMonth=TmDatum.getDateFrom_String("01", TmDatum.getMM_ausDate(curDate), TmDatum.getYYYY_ausDate(curDate));

        Date fromDate=TmDatum.getDatum_Plus(firstOfThisMonth, Calendar.MONTH, -12);
        Date toDate=TmDatum.getDatum_Plus(firstOfThisMonth, Calendar.MONTH, 0);
        
        // The selected index is set to the month number, because buildChart reads getSelectedIndex
        // back as the month. The boxes therefore need the month numbered n at index n.
        fromMonthBox.setSelectedIndex(TmDatum.getMM_int_ausDate(fromDate));
        toMonthBox.setSelectedIndex(TmDatum.getMM_int_ausDate(toDate));
        fromYearField.setText(TmDatum.getYYYY_ausDate(fromDate));
        toYearField.setText(TmDatum.getYYYY_ausDate(toDate));
        
        // Registration happens only after the start values are set, so the setText and
        // setSelectedIndex calls above run before these listeners exist.
        TmListeners.initListener(this, fromYearField, 0);
        TmListeners.initListener(this, toYearField, 0);
        TmListeners.initListener(this, fromMonthBox, 0);
        TmListeners.initListener(this, toMonthBox, 0);
        formInitialized=true;
    }
    
    /**
     * Single entry point for every redraw, called by the three checkbox listeners and by
     * feldeGeaendert(0). It is package-private so the listener classes can reach it. Any exception
     * from buildChart is shown in an error dialog instead of propagating out of the event handler.
     */
    final void refreshChart()
    {
        controller.setCursorWait();
        try
        {
            buildChart();
        }
        catch (Exception ex)
        {
            // The cursor is reset before the modal dialog so the wait cursor does not stay up
            // while the dialog blocks. The call after the try block resets it again on the normal
            // path.
            controller.setCursorDefault();
            JOptionPane.showMessageDialog(null, ex.toString(),controller.s("fehler"), JOptionPane.ERROR_MESSAGE);
        }
        controller.setCursorDefault();
    }

    /**
     * Builds the dataset and chart from the current widget values and replaces chartPanel's
     * content. If the start month is not strictly before the end month, it returns without
     * touching chartPanel, so the previous chart stays visible; equal start and end months
     * therefore give no redraw.
     */
    private void buildChart()
    {
        
        
        // The day is fixed at 01 and the month is the combo index, so both bounds are
        // first-of-month dates and the month steps below land exactly on datumTo.
        Date datumFrom=TmDatum.getDateFrom_String("01", ""+fromMonthBox.getSelectedIndex(), fromYearField.getText());
        Date datumTo=TmDatum.getDateFrom_String("01", ""+toMonthBox.getSelectedIndex(), toYearField.getText());
        if (!datumFrom.before(datumTo))
            return;
        
        final DefaultCategoryDataset dataset = new DefaultCategoryDataset();


        // The loop includes datumTo, since it stops only once curDatumMonat is after it. For
        // example, months 1 to 3 of one year give three categories. Each category gets one value
        // per ticked checkbox, with the checkbox text as series name.
        Date curDatumMonat=datumFrom;
        
        while (!curDatumMonat.after(datumTo))
        {
            String monat=TmDatum.getMonat_Jahr_ausDate(controller, curDatumMonat);
            // Series are added in checkbox order, so the first ticked box becomes series 0 and
            // takes the first colour set below. Unticking one box shifts the colours of the boxes
            // after it.
            if (patientCountBox.isSelected())
                dataset.addValue(countVisitors      (curDatumMonat), patientCountBox.getText(),monat);
            if (newPatientCountBox.isSelected())
                dataset.addValue(countNewVisitors   (curDatumMonat), newPatientCountBox.getText(),monat);
            if (appointmentCountBox.isSelected())
                dataset.addValue(countAppointments  (curDatumMonat), appointmentCountBox.getText()   ,monat);

            curDatumMonat = TmDatum.getDatum_Plus(curDatumMonat, Calendar.MONTH, 1); 
        }
         
        // If no box is ticked, the dataset stays empty, and an empty chart is still built and
        // swapped in.
        final JFreeChart chart = ChartFactory.createLineChart(
            controller.s("verlauf_nach_monaten"),       // chart title
            "",               // domain axis label
            "",                  // range axis label
            dataset,                  // data
            PlotOrientation.VERTICAL, // orientation
            true,                     // include legend
            true,                     // tooltips
            false                     // urls
        );
        
        ChartPanel ca_chartPanel = new ChartPanel(chart);
        ca_chartPanel.setPreferredSize(new java.awt.Dimension(300, 400));
        
        // createLineChart builds a CategoryPlot whose range axis is a NumberAxis, which is what
        // makes both casts hold.
        CategoryPlot plot = (CategoryPlot) chart.getPlot();
            // Labels are rotated 45 degrees so the month-year labels of a long range do not
            // overlap.
            plot.getDomainAxis().setCategoryLabelPositions(CategoryLabelPositions.UP_45);
            NumberAxis yAchse = ((NumberAxis) plot.getRangeAxis());
            // The pattern 0 shows whole numbers on the axis, matching the int counts that fill the
            // dataset.
            yAchse.setNumberFormatOverride(new   DecimalFormat("0"));
            // Series indices 0 to 3 are the order of first addition in the loop above, not fixed
            // checkboxes.
            plot.getRenderer().setSeriesPaint(0,TmColor.GREEN);
            plot.getRenderer().setSeriesPaint(1,TmColor.BLUE);
            plot.getRenderer().setSeriesPaint(2,TmColor.ORANGE);
            plot.getRenderer().setSeriesPaint(3,TmColor.RED);
            plot.getRenderer().setSeriesStroke(0,new BasicStroke(3.0f));
            plot.getRenderer().setSeriesStroke(1,new BasicStroke(3.0f));
            plot.getRenderer().setSeriesStroke(2,new BasicStroke(3.0f));
            plot.getRenderer().setSeriesStroke(3,new BasicStroke(3.0f));

        JPanel chartPanel1=chartPanel;

        // removeAll drops the previous chart; without it, each redraw would add another
        // ChartPanel. BorderLayout replaces the GroupLayout from initComponents so the single
        // ChartPanel fills the area.
        chartPanel1.removeAll();
        chartPanel1.setLayout(new BorderLayout());
        chartPanel1.add(ca_chartPanel);

        chartPanel1.repaint();
        // updateUI and paintAll force the new chart onto the screen at once, while refreshChart is
        // still running.
        chartPanel1.updateUI();
        chartPanel1.paintAll(chartPanel1.getGraphics());
    }
    
    /**
     * Returns a running total, not a per-month count: it counts every table-1120 row whose
     * column-0 date falls before the first of the following month. For example, a row dated before
     * the plotted range is counted in every plotted month. With unchanged data, the value can only
     * grow from month to month.
     */
    private   int countVisitors(Date datum)
    {
        int outZaehler=0;

        Date nextMonat=TmDatum.getDatum_Plus(datum, Calendar.MONTH, 1);

        // The double cast through the raw List lets the rows be typed as DataboxZeile. The whole
        // table is scanned once per month, so the work grows with months times rows.
        for (DataboxZeile curZeile:(List<DataboxZeile>)(List)controller.getData().getTabelle(1120,0).getZeilen())
        {
            // Column 0 goes through getDateFromTimeStamp with no null check. If that ever yielded
            // null, before() would throw and refreshChart would show the error dialog.
            Date curDate=TmTimestamp.getDateFromTimeStamp(curZeile.get(0));
            if (curDate.before(nextMonat))
                outZaehler++;
        }
        
        return outZaehler;
    }

    /**
     * Counts the table-1120 rows whose column-0 date lies in the half-open span from datum up to
     * the first of the next month, so a row counts in at most one plotted month. For example, with
     * datum on the first of month 3, a row from the last day of month 3 counts, while one from the
     * first of month 4 does not.
     */
    private   int countNewVisitors(Date datum)
    {
        int outZaehler=0;

        Date nextMonat=TmDatum.getDatum_Plus(datum, Calendar.MONTH, 1);

        for (DataboxZeile curZeile:(List<DataboxZeile>)(List)controller.getData().getTabelle(1120,0).getZeilen())
        {
            Date curDate=TmTimestamp.getDateFromTimeStamp(curZeile.get(0));
            // before(nextMonat) keeps the end exclusive, and !before(datum) keeps the start
            // inclusive.
            if (curDate.before(nextMonat)
             && !curDate.before(datum))
            {
                outZaehler++;
            }
        }
        
        return outZaehler;
    }
   
    /**
     * Uses the same half-open month test as countNewVisitors, but on table 1111 and on its column
     * 6, converted with dbToDate.
     */
    private   int countAppointments(Date datum)
    {
        int outZaehler=0;
    
        Date nextMonat=TmDatum.getDatum_Plus(datum, Calendar.MONTH, 1);

        for (DataboxZeile curZeile:(List<DataboxZeile>)(List)controller.getData().getTabelle(1111,0).getZeilen())
        {
//          Von-Datum liegt im Anzeigezeitraum
            Date curDate=TmDatum.dbToDate(curZeile.get(6));

            // Rows whose column 6 yields null are skipped, so they are neither counted nor able to
            // throw.
            if (curDate!=null)
            {
                if (curDate.before(nextMonat)
                && !curDate.before(datum))
                    outZaehler++;
            }
        }
        
        return outZaehler;
    }




    /**
     * This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // All widgets are created before any is configured, because the listener wiring and
        // layouts below refer to them.
        settingsPanel = new javax.swing.JPanel();
        patientCountBox = new javax.swing.JCheckBox();
        newPatientCountBox = new javax.swing.JCheckBox();
        fromLabel = new javax.swing.JLabel();
        toLabel = new javax.swing.JLabel();
        appointmentCountBox = new javax.swing.JCheckBox();
        fromMonthBox = new javax.swing.JComboBox<>();
        fromYearField = new javax.swing.JTextField();
        toMonthBox = new javax.swing.JComboBox<>();
        toYearField = new javax.swing.JTextField();
        chartPanel = new javax.swing.JPanel();

        // These placeholder texts are overwritten by the constructor after this method returns.
        patientCountBox.setText("Anzahl der Patienten");
        // Each checkbox gets its own listener that only calls refreshChart, so ticking or
        // unticking a box redraws the chart immediately.
        patientCountBox.addActionListener(new PatientCountListener(this));

        newPatientCountBox.setText("Anzahl der neuen Patienten");
        newPatientCountBox.addActionListener(new NewPatientCountListener(this));

        fromLabel.setText("Ab:");

        toLabel.setText("Bis:");

        appointmentCountBox.setText("Anzahl der Termine");
        appointmentCountBox.addActionListener(new AppointmentCountListener(this));

        // Up to thirteen entries show in the drop-down before a scrollbar appears.
        fromMonthBox.setMaximumRowCount(13);
        fromMonthBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        // Placeholder year, replaced by the constructor with the year of the default start date.
        fromYearField.setText("2000");
        // A width of 50 is also fixed by the layout below, which leaves room for a four-digit
        // year.
        fromYearField.setMinimumSize(new java.awt.Dimension(50, 22));
        fromYearField.setPreferredSize(new java.awt.Dimension(50, 22));

        toMonthBox.setMaximumRowCount(13);
        toMonthBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        toYearField.setText("2001");
        toYearField.setMinimumSize(new java.awt.Dimension(50, 22));
        toYearField.setPreferredSize(new java.awt.Dimension(50, 22));

        // Settings column: the from and to rows sit on top, with their labels right-aligned before
        // the month box and year field, and the three checkboxes are stacked below.
        javax.swing.GroupLayout settingsPanelLayout = new javax.swing.GroupLayout(settingsPanel);
        settingsPanel.setLayout(settingsPanelLayout);
        settingsPanelLayout.setHorizontalGroup(
            settingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(settingsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(settingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(appointmentCountBox)
                    .addComponent(patientCountBox)
                    .addComponent(newPatientCountBox)
                    .addGroup(settingsPanelLayout.createSequentialGroup()
                        .addGroup(settingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(toLabel)
                            .addComponent(fromLabel))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(settingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addGroup(settingsPanelLayout.createSequentialGroup()
                                .addComponent(fromMonthBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(fromYearField, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(settingsPanelLayout.createSequentialGroup()
                                .addComponent(toMonthBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(toYearField, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)))))
                .addContainerGap(22, Short.MAX_VALUE))
        );
        // The preferred trailing gap of 325 keeps the controls packed at the top of the column.
        settingsPanelLayout.setVerticalGroup(
            settingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, settingsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(settingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(fromLabel)
                    .addComponent(fromMonthBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(fromYearField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(settingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(toLabel)
                    .addComponent(toMonthBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(toYearField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(patientCountBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(newPatientCountBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(appointmentCountBox)
                .addContainerGap(325, Short.MAX_VALUE))
        );

        // The white background shows only until the first chart is placed in the panel.
        chartPanel.setBackground(new java.awt.Color(255, 255, 255));

        // Placeholder layout with a preferred width of 722 and no fixed height; buildChart
        // replaces it with BorderLayout.
        javax.swing.GroupLayout chartPanelLayout = new javax.swing.GroupLayout(chartPanel);
        chartPanel.setLayout(chartPanelLayout);
        chartPanelLayout.setHorizontalGroup(
            chartPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 722, Short.MAX_VALUE)
        );
        chartPanelLayout.setVerticalGroup(
            chartPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        // Outer layout: the settings panel keeps its preferred width on the left, chartPanel takes
        // all remaining width, and both stretch to full height.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(settingsPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(chartPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(settingsPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(chartPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Lets the TmListeners side see whether the constructor has finished.
     */
    @Override
    public boolean isFormInitialisiert() {
        return formInitialized;
    }

    /**
     * Only code 0 triggers a redraw; all four registrations in the constructor use that code, and
     * other codes are ignored.
     */
    @Override
    public void feldeGeaendert(int i) {
        if (i==0)
            refreshChart();
    }

    
    /**
     * Static, so each new panel's constructor overwrites it and it holds the value set by the most
     * recent one.
     */
    public static String title;
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JCheckBox appointmentCountBox;
    /**
     * Holds the current ChartPanel, which buildChart empties and refills on each redraw.
     */
    private javax.swing.JPanel chartPanel;
    private javax.swing.JLabel fromLabel;
    /**
     * Raw JComboBox; buildChart reads its selected index as the start month number.
     */
    private javax.swing.JComboBox fromMonthBox;
    private javax.swing.JTextField fromYearField;
    private javax.swing.JCheckBox newPatientCountBox;
    private javax.swing.JCheckBox patientCountBox;
    private javax.swing.JPanel settingsPanel;
    private javax.swing.JLabel toLabel;
    /**
     * Raw JComboBox; buildChart reads its selected index as the end month number.
     */
    private javax.swing.JComboBox toMonthBox;
    private javax.swing.JTextField toYearField;
    // End of variables declaration//GEN-END:variables
}
