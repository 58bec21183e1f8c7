/*
 * Small modal dialog that offers two actions for the visitor row it was opened with.
 * NeuerBesuchListener hides it and opens a prefilled BesuchDialog. ZeitpunktListener hides it,
 * stores the row as the controller's current row and shows the journal tab. app, dto and
 * actionListener are package-private so these listeners can read them.
 */
package sysadex.besuch;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

import sysadex.billing.edit.ReloadListener;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

public final class NeuerBesuchDialog extends JDialog {
	Controller app;
	DataboxZeile dto;
	IListener actionListener;
	
	private boolean initialized = false;
	private JButton neuerBesuchButton;
	private JButton zeitpunktButton;
	
	/**
	 * actionListener may be null; BesuchUpdateListener checks for that before calling it.
	 */
	public NeuerBesuchDialog(Controller app, DataboxZeile dto, ReloadListener actionListener) {
		// The owner is the main frame and the dialog is modal, so setVisible(true) blocks the
		// caller until the dialog is hidden or closed.
		super(app.getGui(), true);
		this.app = app;
		this.dto = dto;
		this.actionListener = actionListener;
		
		neuerBesuchButton = new JButton();
		zeitpunktButton = new JButton();
		
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		
		neuerBesuchButton.setIcon(new ImageIcon(getClass().getResource("/termin_add_24.png")));
		// These fixed texts are replaced by the translated texts at the end of the constructor.
		neuerBesuchButton.setText("Neuer Besuch");
		neuerBesuchButton.addActionListener(new NeuerBesuchListener(this));
		
		zeitpunktButton.setText("Zeitpunkt auswählen");
		zeitpunktButton.addActionListener(new ZeitpunktListener(this));
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// A leading gap with a preferred width of 223 that can grow pushes both buttons to the
		// right edge.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap(223, Short.MAX_VALUE)
				.addComponent(zeitpunktButton)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(neuerBesuchButton)
				.addContainerGap())
		);
		// The group is not resizable and the buttons have an unbounded maximum, so both stretch to
		// the taller one's height.
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
					.addComponent(neuerBesuchButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(zeitpunktButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		// Must run before centering, because getWidth and getHeight are zero until the dialog is
		// packed.
		pack();
		
		//Escape für ausschalten
		EscapeCloseListener al = new EscapeCloseListener(this);
		KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		// WHEN_IN_FOCUSED_WINDOW makes Escape work whichever component inside the dialog has
		// focus.
		getRootPane().registerKeyboardAction(al, keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
		//Fenster in die mitte
		Toolkit toolKit = Toolkit.getDefaultToolkit();
		Dimension screenSize = toolKit.getScreenSize();
		// For example, a screen 1920 wide and a dialog 400 wide give x = (1920 - 400) / 2 = 760.
		int x = (screenSize.width - getWidth()) / 2;
		int y = (screenSize.height - getHeight()) / 2;
		setLocation(x, y);
		
		setTitle(this.app.s("neuer_besuch"));
		neuerBesuchButton.setText(this.app.s("neuer_besuch"));
		zeitpunktButton.setText(this.app.s("zeitpunkt_auswaehlen"));
		initialized = true;
	}
}
