/*
 * Modal dialog for editing the note in column 33 of one row. NoteAction builds it, calls setRow,
 * then shows it. The change button runs NoteSaveListener, which copies the text into the row,
 * notifies listener and hides the dialog. Escape runs NoteCancelListener, which only hides it and
 * leaves the row unchanged.
 */
package sysadex.actions;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmTextArea;

public final class NoteDialog extends JDialog {
    private Controller controller;
    /**
     * Notified with null by NoteSaveListener after the text has been written into row.
     */
    IListener listener;
    private boolean changed = false;
    /**
     * Set by setRow and edited in place. It must be non-null before the change button is pressed,
     * since NoteSaveListener writes into it.
     */
    DataboxZeile row;
    private JButton changeButton;
    private JLabel label;
    private JScrollPane scrollPane;
    JTextArea noteArea;

    public NoteDialog(Controller controller, NoteListener l) {
	// Modal, so the caller's setVisible(true) blocks until the dialog is hidden.
	super(controller.getGui(), true);
	this.controller = controller;
	this.listener = l;
	// initComponents must run first, because initLayout adds these components and packs to their
	// sizes. The texts set afterwards replace the fixed German defaults with localized ones.
	initComponents();
	initLayout();
	setTitle(s("interne_notiz"));
	label.setText(s("interne_notiz") + ":");
	changeButton.setText(s("aendern"));
	noteArea.setText("");
	TmTextArea.turnOffTabs(noteArea);
    }

    public final void setRow(DataboxZeile r) {
	row = r;
	// column 33 holds the internal note
	noteArea.setText(r.get(33));
	changed = true;
    }

    private String s(String key) {
	String s;
	s = controller.s(key);
	return s;
    }

    private void initLayout() {
	GroupLayout layout;
	layout = new GroupLayout(getContentPane());
	getContentPane().setLayout(layout);
	// Horizontally the label sits left of the scroll pane. The button is pushed to the right edge
	// by a gap that prefers 516 pixels and can grow.
	layout
		.setHorizontalGroup(layout
			.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(
				layout
					.createSequentialGroup()
					.addContainerGap()
					.addGroup(
						layout
							.createParallelGroup(
								GroupLayout.Alignment.LEADING)
							.addGroup(
								layout
									.createSequentialGroup()
									.addComponent(
										label)
									.addPreferredGap(
										LayoutStyle.ComponentPlacement.UNRELATED)
									.addComponent(
										scrollPane))
							.addGroup(
								GroupLayout.Alignment.TRAILING,
								layout
									.createSequentialGroup()
									.addGap(
										0,
										516,
										Short.MAX_VALUE)
									.addComponent(
										changeButton)))
					.addContainerGap()));
	// Vertically the label and the scroll pane start level at the top, with the scroll pane
	// preferring 254 pixels and free to grow. The button sits below both.
	layout
		.setVerticalGroup(layout
			.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(
				layout
					.createSequentialGroup()
					.addContainerGap()
					.addGroup(
						layout
							.createParallelGroup(
								GroupLayout.Alignment.LEADING)
							.addGroup(
								layout
									.createSequentialGroup()
									.addComponent(
										label)
									.addGap(
										0,
										0,
										Short.MAX_VALUE))
							.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 254,
								Short.MAX_VALUE))
					.addPreferredGap(
						LayoutStyle.ComponentPlacement.UNRELATED)
					.addComponent(changeButton).addContainerGap()));
	// pack must come before centring, which reads the packed width and height.
	pack();
	// Escape closes the dialog
	getRootPane().registerKeyboardAction(
		new NoteCancelListener(this),
		KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
	Dimension dim;
	Toolkit tk;
	tk = Toolkit.getDefaultToolkit();
	dim = tk.getScreenSize();
	// Example: on a 1920 by 1080 screen, a 600 by 330 dialog is placed at (660, 375).
	this.setLocation((dim.width - this.getWidth()) / 2,
		(dim.height - this.getHeight()) / 2);
    }

    private void initComponents() {
	label = new JLabel();
	changeButton = new JButton();
	scrollPane = new JScrollPane();
	noteArea = new JTextArea();
	// Closing by the window frame disposes the dialog, while both buttons only hide it.
	setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
	label.setText("Interne Notiz:");
	changeButton.setIcon(new ImageIcon(getClass().getResource(
		"/Edit 24-24.png")));
	changeButton.setText("Ändern");
	changeButton.addActionListener(new NoteSaveListener(this));
	noteArea.setColumns(20);
	noteArea.setFont(UIManager.getFont("TextField.font"));
	noteArea.setLineWrap(true);
	noteArea.setRows(5);
	noteArea.setWrapStyleWord(true);
	scrollPane.setViewportView(noteArea);
    }
}
