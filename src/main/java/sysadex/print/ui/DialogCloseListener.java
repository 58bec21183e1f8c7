package sysadex.print.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ein ActionListener, der dieses Fenster schliesst. Er wird als Listener fuer
 * die ESCAPE-Taste verwendet.
 */
final class DialogCloseListener implements ActionListener {
	private TemplateChooserDialog owner;

	@Override
	final public void actionPerformed(final ActionEvent e) {
		// Same effect as the cancel button: the dialog is hidden, not disposed, and nothing is
		// returned.
		owner.setVisible(false);
	}

	DialogCloseListener(final TemplateChooserDialog frame) {
		super();
		this.owner = frame;
	}
}
