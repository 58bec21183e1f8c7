/*
 * Renders like DayCellRenderer, with the three name columns left aligned and every later column
 * centred.
 */
package sysadex.besuch.table.view;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * Zeichnet eine Zelle der Mehrtagesansicht; die Tageszellen zentriert.
 */
public final class RangeCellRenderer extends DayCellRenderer {

	@Override
	public final Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// Set on every call because one component paints all cells.
		setHorizontalAlignment(column < 3 ? SwingConstants.LEFT : SwingConstants.CENTER);
		return this;
	}
}
