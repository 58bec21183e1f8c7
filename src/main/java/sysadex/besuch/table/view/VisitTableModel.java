/*
 * DefaultTableModel that carries a TableStructure built once for the initial row and column
 * counts, and reports every cell as not editable.
 */
package sysadex.besuch.table.view;

import javax.swing.table.DefaultTableModel;

/**
 * Datenmodell der Besuchstabelle mit zusammengefassten und farbigen Zellen.
 */
public final class VisitTableModel extends DefaultTableModel {

	private TableStructure structure;

	public VisitTableModel(Object[][] data, String[] headers) {
		super(data, headers);
		structure = new TableStructure(data.length, headers.length);
	}

	public final TableStructure getStructure() {
		return structure;
	}

	@Override
	public final boolean isCellEditable(int row, int column) {
		return false;
	}
}
