package sysadex.besuch.table.view;

import java.awt.Color;

/**
 * Zusammengefasste Zellen und Zellfarben der Besuchstabelle. Eine Ankerzelle
 * haelt die Groesse ihres Bereichs, jede ueberdeckte Zelle den Abstand zur
 * Ankerzelle.
 */
public final class TableStructure implements RowSpanModel, CellMarkModel {

	/**
	 * An anchor holds {rows, columns} > 0. A covered cell holds {-rowOffset, -columnOffset}. An
	 * unmerged cell holds {1, 1}.
	 */
	private int[][][] span;
	private Color[][] colors;

	TableStructure(int rows, int columns) {
		span = new int[rows][columns][];
		colors = new Color[rows][columns];
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < columns; j++) {
				span[i][j] = new int[] { 1, 1 };
			}
		}
	}

	@Override
	public final void addSpan(int[] rows, int[] columns) {
		int row = rows[0];
		int column = columns[0];
		// Blocks reaching past the table are ignored. Empty arrays fail at rows[0].
		if (row + rows.length > span.length || column + columns.length > span[row].length) {
			return;
		}
		// bereits zusammengefasste Zellen bleiben unveraendert
		for (int i = 0; i < rows.length; i++) {
			for (int j = 0; j < columns.length; j++) {
				if (span[row + i][column + j][0] != 1 || span[row + i][column + j][1] != 1) {
					return;
				}
			}
		}
		for (int i = 0; i < rows.length; i++) {
			for (int j = 0; j < columns.length; j++) {
				// For example, rows {2,3} with columns {1}: (3,1) becomes {-1, 0}.
				span[row + i][column + j] = new int[] { -i, -j };
			}
		}
		// Written last, because the loop set the anchor itself to {0, 0}.
		span[row][column] = new int[] { rows.length, columns.length };
	}

	@Override
	public final void markCell(Color color, int[] rows, int[] columns) {
		for (int row : rows) {
			for (int column : columns) {
				// A null color removes the mark, and the renderer then uses the table background.
				colors[row][column] = color;
			}
		}
	}

	/** Zeile und Spalte der Ankerzelle, die die Zelle ueberdeckt */
	final int[] getAnchor(int row, int column) {
		int[] s = span[row][column];
		return s[0] > 0 ? new int[] { row, column } : new int[] { row + s[0], column + s[1] };
	}

	/** Anzahl Zeilen und Spalten einer Ankerzelle */
	final int[] getSpan(int row, int column) {
		return span[row][column];
	}

	final Color getColor(int row, int column) {
		return colors[row][column];
	}
}
