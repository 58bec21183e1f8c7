/*
 * Modal dialog that shows and edits the note text in column 12 of one employee row. The
 * constructor builds the form once, and setRow must run before the dialog is shown, because it
 * binds the row and fills the text area and title. handleEvent writes the edited text back into
 * that same row object and notifies the IListener given at construction with null. It then hides
 * the dialog.
 */
package sysadex.actions;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmTextArea;

/**
 * Interne Notiz eines Mitarbeiters (Tabelle 1100, Spalte 12), geoeffnet ueber
 * seine Namenszelle im Besuchsplan.
 */
public final class BookingDialog extends JDialog {
    private Controller controller;
    private IListener listener;
    private DataboxZeile row;
    private JTextArea noteArea;

    public BookingDialog(Controller controller, IListener l) {
	// true makes the dialog modal over the controller's main window, so setVisible blocks until
	// the dialog is hidden or disposed.
	super(controller.getGui(), true);
	this.controller = controller;
	this.listener = l;
	setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
	noteArea = new JTextArea(10, 50);
	noteArea.setLineWrap(true);
	noteArea.setWrapStyleWord(true);
	TmTextArea.turnOffTabs(noteArea);
	JButton changeButton = new JButton(controller.s("aendern"));
	changeButton.addActionListener(new EntryDialogActionListener(this));
	JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
	buttons.add(changeButton);
	JPanel content = new JPanel(new BorderLayout(10, 10));
	content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
	content.add(new JLabel(controller.s("interne_notiz") + ":"), BorderLayout.WEST);
	content.add(new JScrollPane(noteArea), BorderLayout.CENTER);
	content.add(buttons, BorderLayout.SOUTH);
	setContentPane(content);
	pack();
	// Escape closes the dialog
	getRootPane().registerKeyboardAction(new DialogCloseListener(this),
		KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
	// null centres the dialog on the screen rather than on the owner window.
	setLocationRelativeTo(null);
    }

    public final void setRow(DataboxZeile r) {
	row = r;
	// column 12 holds the internal note of the employee
	noteArea.setText(r.get(12));
	// Columns 7 and 6 are joined by a space and trimmed, so an empty part leaves no stray space in
	// the title.
	setTitle(controller.s("interne_notiz") + " - " + (r.get(7) + " " + r.get(6)).trim());
    }

    static void handleEvent(BookingDialog dialog, ActionEvent e) {
	// Relies on setRow having run. The listener is told only after the row is changed, so it sees
	// the new note.
	dialog.row.set(12, dialog.noteArea.getText());
	dialog.listener.updateListener(null);
	dialog.setVisible(false);
    }
}
