/*
 * Holds a block of consecutive row and column indices, built once from a start index and a count
 * for each axis.
 */
package sysadex.summary;

// a range of consecutive rows and columns
public final class CellRange {
	
	private int[] columns;
	private int[] rows = new int[1];

	public CellRange(int row, int c, int colAnz) {
		initialize(row, 1, c, colAnz);
	}

	public CellRange(int row, int rowAnz, int c, int colAnz) {
		initialize(row, rowAnz, c, colAnz);
	}
	
	private void initialize(int row, int rowAnz, int c, int colAnz) {
		if (rowAnz == 0) {
			System.out.println("Error in EintragZusammenfassung: rowAnz = 0");
		}
		
		if (colAnz == 0) {
			System.out.println("Error in EintragZusammenfassung: colAnz = 0");
		}
		// A count of zero prints a message but still gives an empty array; e.g. row 3 with rowAnz
		// 2 gives rows {3, 4}.
		this.rows = new int[rowAnz];
		for (int i = 0; i < rowAnz; i++) {
			rows[i] = row;
			row++;
		}
		
		this.columns = new int[colAnz];
		for (int i = 0; i < colAnz; i++) {
			columns[i] = c;
			c++;
		}	
	}
	
	public final int[] getColumns() {
		return columns;
	}
	
	public final int[] getRows() {
		return rows;
	}

}
