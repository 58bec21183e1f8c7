/*
 * Renders one cell of a table whose model must be a VisitTableModel. After the default rendering
 * it sets the background from the TableStructure colour, falling back to the table background, and
 * unselected cells only.
 */
package sysadex.besuch.table.view;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import sysadex.summary.Entry;

/**
 * Zeichnet eine Zelle des Besuchsplans in ihrer Farbe, mit der Beschreibung
 * des Eintrags als Tooltip.
 */
public class DayCellRenderer extends DefaultTableCellRenderer {

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		Color color = ((VisitTableModel) table.getModel()).getStructure().getColor(row, column);
		if (!isSelected) {
			setBackground(color != null ? color : table.getBackground());
		}
		// null clears a tooltip left from an earlier cell, since the same component paints every
		// cell.
		setToolTipText(value instanceof Entry ? ((Entry) value).getDescription() : null);
		return this;
	}
}
