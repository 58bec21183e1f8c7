/*
 * Table model that reports the cells of its single column as read-only, so the template list in
 * TemplateChooserDialog can be selected but not edited.
 */
package sysadex.print.ui;

import javax.swing.table.DefaultTableModel;

/**
 * Tabellenmodell, dessen Spalten nicht editierbar sind.
 */
final class NonEditableTableModel extends DefaultTableModel {
	private boolean[] editableFlags = { false };
	private TemplateChooserDialog owner;

	NonEditableTableModel(final TemplateChooserDialog frame,
			final Object[][] data, final Object[] columnNames) {
		super(data, columnNames);
		this.owner = frame;
	}

	@Override
	public final boolean isCellEditable(final int row, final int column) {
		return editableFlags[column];
	}
}
