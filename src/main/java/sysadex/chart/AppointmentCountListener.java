/*
 * Redraws a VisitorsPanel's chart by calling refreshChart; VisitorsPanel attaches it to the
 * appointment-count checkbox, so each toggle triggers a redraw.
 */
package sysadex.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AppointmentCountListener implements ActionListener
{
    private VisitorsPanel panel=null;

    AppointmentCountListener(VisitorsPanel panel)
    {
        this.panel=panel;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        panel.refreshChart();
    }
}
