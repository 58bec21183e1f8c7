/*
 * Checks that the visitors and revenue chart panels bucket rows by month, and that a row dated on
 * the first day of a month counts in that month only. Rows go straight into tables 1120, 1111 and
 * 10000, with dates in the two formats that ts and day build. chart() ticks every checkbox of a
 * panel and reads the dataset of its first ChartPanel, whose categories are the month keys that
 * getMonat_Jahr_ausDate gives.
 */
package sysadex.chart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static sysadex.GuiTestHelper.find;

import java.awt.Container;
import java.io.File;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JCheckBox;

import org.jfree.chart.ChartPanel;
import org.jfree.data.category.CategoryDataset;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sysadex.BesuController;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmDatum;

class ChartDatasetTest {

    @TempDir
    Path home;

    private BesuController start() {
        System.setProperty("user.home", home.toString());
        TmTemplate.parseArgs(new String[0], "Acmesoft" + File.separator + "besu");
        return new BesuController("tm04_besu", "V2.01.21");
    }

    /**
     * Sets two columns of a fresh row, adds the row and returns it, so that a caller can set one
     * more column.
     */
    private static DataboxZeile add(BesuController c, int table, int col, String value, int col2, String value2) {
        DataboxZeile z = c.newDto();
        z.set(col, value);
        z.set(col2, value2);
        c.getData().add(table, z);
        return z;
    }

    /** Ticks every series of the panel (the default range is the last twelve months) and returns the chart's data. */
    private static CategoryDataset chart(Container panel) {
        // doClick toggles, so this relies on every box starting unticked.
        for (JCheckBox box : find(panel, JCheckBox.class)) box.doClick();
        return find(panel, ChartPanel.class).get(0).getChart().getCategoryPlot().getDataset();
    }

    /**
     * A timestamp with the year first and the time down to seconds, used for column 0 of table
     * 1120.
     */
    private static String ts(Date d) {
        return new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(d);
    }

    /**
     * A day-first date in d's month and year; %02d pads the day, so day(d, 1) starts with "01.".
     */
    private static String day(Date d, int dayOfMonth) {
        return String.format("%02d", dayOfMonth) + new SimpleDateFormat(".MM.yyyy").format(d);
    }

    @Test
    void visitsAndRevenueOnTheFirstOfAMonthCountInThatMonthOnly() {
        BesuController c = start();
        Date now = TmDatum.getCurDatum();
        // The first day of the current month, the base for the two months under test.
        Date first = TmDatum.getDateFrom_String("01", TmDatum.getMM_ausDate(now), TmDatum.getYYYY_ausDate(now));
        // "march" is two months before that first day and "feb" three months before it, both on
        // day 1.
        Date march = TmDatum.getDatum_Plus(first, Calendar.MONTH, -2);
        Date feb = TmDatum.getDatum_Plus(first, Calendar.MONTH, -3);
        String febKey = TmDatum.getMonat_Jahr_ausDate(c, feb);
        String marKey = TmDatum.getMonat_Jahr_ausDate(c, march);
        // Visitor 1 is dated day 10 of feb's month (feb plus 9 days); visitor 2 is dated exactly
        // at the start of march's month.
        add(c, 1120, 0, ts(TmDatum.getDatum_Plus(feb, Calendar.DAY_OF_MONTH, 9)), 4, "1");
        add(c, 1120, 0, ts(march), 4, "2");
        // Visits fall on the 15th of feb's month and on the 1st of march's month.
        add(c, 1111, 6, day(feb, 15), 4, "a");
        add(c, 1111, 6, day(march, 1), 4, "b");
        // Invoices: 50,00 on the 10th with column 9 "J", and 100,00 on the 1st with "N"; the
        // revenue asserts show that only the "N" invoice counts as not paid.
        add(c, 10000, 6, day(feb, 10), 45, "50,00").set(9, "J");
        add(c, 10000, 6, day(march, 1), 45, "100,00").set(9, "N");

        CategoryDataset visitors = chart(new VisitorsPanel(c));
        assertEquals(1, visitors.getValue("anzahl_der_besucher", febKey).intValue());
        // The visitor total rises from 1 to 2 while new visitors are 1 in each month, so the total
        // carries feb's visitor into march.
        assertEquals(2, visitors.getValue("anzahl_der_besucher", marKey).intValue());
        assertEquals(1, visitors.getValue("anzahl_der_neuen_besucher", febKey).intValue());
        assertEquals(1, visitors.getValue("anzahl_der_neuen_besucher", marKey).intValue());
        assertEquals(1, visitors.getValue("anzahl_der_besuche", febKey).intValue());
        assertEquals(1, visitors.getValue("anzahl_der_besuche", marKey).intValue());

        CategoryDataset revenue = chart(new RevenueChartPanel(c));
        assertEquals(50.0, revenue.getValue("einnahmen", febKey).doubleValue(), 0.001);
        // einnahmen holds 100 for march although that invoice is not paid, so revenue counts
        // unpaid invoices too.
        assertEquals(100.0, revenue.getValue("einnahmen", marKey).doubleValue(), 0.001);
        assertEquals(0.0, revenue.getValue("nicht_bezahlt", febKey).doubleValue(), 0.001);
        assertEquals(100.0, revenue.getValue("nicht_bezahlt", marKey).doubleValue(), 0.001);
    }
}
