/*
 * Redraws a VisitorsPanel's chart by calling refreshChart; VisitorsPanel attaches it to the
 * new-visitor-count checkbox, so each toggle triggers a redraw.
 */
package sysadex.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NewPatientCountListener implements ActionListener
{
    private VisitorsPanel panel=null;

    NewPatientCountListener(VisitorsPanel panel)
    {
        this.panel=panel;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        panel.refreshChart();
    }
}
