package sysadex.besuch.table.view;

import java.awt.Color;

/**
 * Hinterlegt Zellen der Besuchstabelle mit einer Farbe.
 */
public interface CellMarkModel {

	/**
	 * Colors every combination of the given rows and columns with color.
	 */
	void markCell(Color color, int[] rows, int[] columns);
}
