/*
 * Rebuilds a panel to show the given result table in a scroll pane, then sizes its columns and
 * rows from controller settings, with built-in defaults. The panel is cleared, laid out, filled
 * and finally repainted so the new content shows at once.
 */
package sysadex.summary;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

import sysadex.besuch.table.view.ResultTable;

import tmtemplate.Controller;

// set the layout components of the result table in the given panel
public final class ResultTableLayout {
	
	public static void layoutTable(Controller controller, JPanel resultP, ResultTable result) {
		
		// defaults used when a setting is 0
		final int col1 = 100, col2 = 150, col3 = 120, colrest = 15, colhoch = 22;

		final JPanel resultPanel = resultP;
		final ResultTable results = result;
		final Controller ctrl = controller;
		
		resultPanel.removeAll();
		resultPanel.setLayout(new BorderLayout());
				
        JScrollPane sp = new JScrollPane();
        sp.setViewportView(results);
        resultPanel.add(sp);
		
        // Auto-resize is off so the widths set below are kept and the table scrolls sideways
        // instead of squeezing its columns.
        results.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	
		TableColumnModel cm = results.getColumnModel();
		int dummy = ctrl.getEinstellungInt("tab.res.col1");
		// A setting of 0 counts as unset: e.g. tab.res.col1 = 0 gives column 0 a width of 100,
		// while 180 would give 180.
		int col1a = dummy != 0 ? dummy : col1;
		dummy = ctrl.getEinstellungInt("tab.res.col2");
		int col2a = dummy != 0 ? dummy : col2;
		dummy = ctrl.getEinstellungInt("tab.res.col3");
		int col3a = dummy != 0 ? dummy : col3;
		dummy = ctrl.getEinstellungInt("tab.res.colrest");
		int colresta = dummy != 0 ? dummy : colrest;
		// The first three columns get their own widths, and every later column shares the colrest
		// width.
		for (int i=0; i<results.getColumnCount(); i++) {
			if (i == 0) {
	            cm.getColumn(i).setMinWidth(col1a);
	            cm.getColumn(i).setPreferredWidth(col1a);
			} else if (i == 1) {
	            cm.getColumn(i).setMinWidth(col2a);
	            cm.getColumn(i).setPreferredWidth(col2a);
			} else if (i == 2) {
	            cm.getColumn(i).setMinWidth(col3a);
	            cm.getColumn(i).setPreferredWidth(col3a);
			} else {
	            cm.getColumn(i).setMinWidth(colresta);
	            cm.getColumn(i).setPreferredWidth(colresta);
			}
		}      
        results.setColumnModel(cm);
        
    	int colh = ctrl.getEinstellungInt("tab.res.colhoch");
		int colhocha = colh != 0 ? colh : colhoch;
	    results.setRowHeight(colhocha);

        resultPanel.repaint();
        resultPanel.updateUI();
        resultPanel.paintAll(resultPanel.getGraphics());
	}

}
