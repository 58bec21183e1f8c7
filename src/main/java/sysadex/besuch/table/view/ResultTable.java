/*
 * JTable whose geometry and hit testing follow the model's TableStructure. getCellRect returns the
 * full area of a merged range for any cell in it. rowAtPoint and columnAtPoint map a point to the
 * range's anchor cell. SpanTableUI paints each anchor once over that whole area.
 */
package sysadex.besuch.table.view;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.plaf.basic.BasicTableUI;

/**
 * Tabelle des Besuchsplans, deren Zellen ueber mehrere Zeilen und Spalten
 * reichen koennen (siehe TableStructure).
 */
public final class ResultTable extends JTable {

	public ResultTable(VisitTableModel model) {
		super(model);
		setUI(new SpanTableUI());
		getTableHeader().setReorderingAllowed(false);
		setCellSelectionEnabled(true);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}

	private TableStructure structure() {
		return ((VisitTableModel) getModel()).getStructure();
	}

	@Override
	public final Rectangle getCellRect(int row, int column, boolean includeSpacing) {
		// Indexes outside the table keep the default result, since the structure arrays cannot be
		// indexed with them.
		if (row < 0 || column < 0 || row >= getRowCount() || column >= getColumnCount()) {
			return super.getCellRect(row, column, includeSpacing);
		}
		int[] anchor = structure().getAnchor(row, column);
		int[] size = structure().getSpan(anchor[0], anchor[1]);
		Rectangle rect = super.getCellRect(anchor[0], anchor[1], includeSpacing);
		// Union of the anchor's rectangle and that of the last covered cell; anchor 2,37 with span
		// 1 by 6 covers columns 37 to 42.
		return rect.union(super.getCellRect(anchor[0] + size[0] - 1, anchor[1] + size[1] - 1, includeSpacing));
	}

	// ein Klick in eine zusammengefasste Zelle waehlt deren Ankerzelle

	@Override
	public final int rowAtPoint(Point point) {
		int row = super.rowAtPoint(point);
		int column = super.columnAtPoint(point);
		// The anchor is used only when both lookups hit a cell; otherwise the plain result,
		// possibly -1, is returned.
		return row < 0 || column < 0 ? row : structure().getAnchor(row, column)[0];
	}

	@Override
	public final int columnAtPoint(Point point) {
		int row = super.rowAtPoint(point);
		int column = super.columnAtPoint(point);
		return row < 0 || column < 0 ? column : structure().getAnchor(row, column)[1];
	}

	/** zeichnet jede Ankerzelle ueber ihren ganzen Bereich */
	private static final class SpanTableUI extends BasicTableUI {

		@Override
		public final void paint(Graphics g, JComponent c) {
			Rectangle clip = g.getClipBounds();
			ResultTable t = (ResultTable) table;
			for (int row = 0; row < t.getRowCount(); row++) {
				for (int column = 0; column < t.getColumnCount(); column++) {
					// Covered cells hold zero or negative offsets and are drawn as part of their
					// anchor.
					if (t.structure().getSpan(row, column)[0] <= 0) {
						continue;
					}
					Rectangle rect = t.getCellRect(row, column, true);
					if (clip != null && !rect.intersects(clip)) {
						continue;
					}
					Rectangle inner = t.getCellRect(row, column, false);
					Component comp = t.prepareRenderer(t.getCellRenderer(row, column), row, column);
					// The renderer gets the rectangle without spacing. Grid lines are then drawn
					// by hand on the bottom and right edges of the full rectangle.
					rendererPane.paintComponent(g, comp, t, inner.x, inner.y, inner.width, inner.height, true);
					g.setColor(t.getGridColor());
					g.drawLine(rect.x, rect.y + rect.height - 1, rect.x + rect.width - 1, rect.y + rect.height - 1);
					g.drawLine(rect.x + rect.width - 1, rect.y, rect.x + rect.width - 1, rect.y + rect.height - 1);
				}
			}
			// Drops the renderer components that paintComponent added, once all cells are painted.
			rendererPane.removeAll();
		}
	}
}
