package sysadex.besuch.table.view;

/**
 * Fasst Zellen der Besuchstabelle zu einer Zelle zusammen.
 */
public interface RowSpanModel {

	/**
	 * Merges rows.length by columns.length cells, starting at rows[0], columns[0].
	 */
	void addSpan(int[] rows, int[] columns);
}
