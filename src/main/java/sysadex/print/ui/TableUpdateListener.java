package sysadex.print.ui;

import java.util.List;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

/**
 * Ein Listener, reagiert darauf, dass sich eventuell die Tabelle mit Werten
 * geaendert hat und loest in dem Dialogfenster TemplateChooserDialog eine
 * Aktualisierung der angezeigten Daten aus.
 */
final class TableUpdateListener implements IListener {
	private TemplateChooserDialog owner;

	TableUpdateListener(final TemplateChooserDialog frame) {
		super();
		this.owner = frame;
	}

	/**
	 * Benachrichtigt den Listener, dass die erwartete Datenaenderung stattgefunden
	 * hat.
	 * 
	 * @param changedObject
	 *            es soll immer eine DataboxZeile uebergeben werden, die geaendert
	 *            wurde
	 */
	@Override
	public final void updateListener(final Object changedObject) {
		DataboxZeile dbZ = null;
		if (changedObject instanceof DataboxZeile) {
			dbZ = (DataboxZeile) changedObject;
		}
		// Anything other than a DataboxZeile, including null, is reported as an unexpected error,
		// and the table is not reloaded.
		if (dbZ == null) {
			owner.controller.showUnerwartetenFehler();
			return;
		}

		owner.reloadTable();
		// Jetzt noch diese Zeile anwaehlen:
		int i = -1;
		// A position in this list equals a table row, because reloadTable adds one table row per
		// list entry in the same order.
		for (DataboxZeile tmpDbZ : (List<DataboxZeile>) owner.controller
				.getData().getTabelle(10022, 0).getZeilen()) {
			i++;
			if (tmpDbZ.getId() == dbZ.getId()) {
				break;
			}
		}

		owner.templateTable.getSelectionModel().setSelectionInterval(i, i);
		owner.templateTable.requestFocus();
	}
}
