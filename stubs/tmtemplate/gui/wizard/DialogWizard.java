// Part of the stand-in for the unavailable tmtemplate framework: the first-start wizard dialog.
package tmtemplate.gui.wizard;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import tmtemplate.Controller;

/**
 * Shows the controller's wizard pages one at a time. Fertig saves every page in order. After Fertig or Abbrechen
 * the main window is shown (on the first start nobody else shows it). Callers call setVisible themselves.
 */
public class DialogWizard extends JDialog {

    private final Controller c;
    private final List<InterfaceWizardPanel> seiten = new ArrayList<>();
    private final CardLayout karten = new CardLayout();
    private final JPanel inhalt = new JPanel(karten);
    private final JLabel kopf = new JLabel();
    private final JButton zurueck;
    private final JButton weiter;
    private int index;

    public DialogWizard(Controller c, boolean mitLang) {
        super(c.getGui(), true);
        this.c = c;
        setTitle(c.s("assistent"));
        for (Object o : c.getWizardPanels(mitLang)) {
            InterfaceWizardPanel p = (InterfaceWizardPanel) o;
            p.setWizard(this);
            inhalt.add(p.getPanel(), String.valueOf(seiten.size()));
            seiten.add(p);
        }

        kopf.setFont(kopf.getFont().deriveFont(Font.BOLD, 16f));
        kopf.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        zurueck = new JButton(c.s("zurueck"));
        weiter = new JButton(c.s("weiter"));
        JButton fertig = new JButton(c.s("fertig"));
        JButton abbrechen = new JButton(c.s("abbrechen"));
        zurueck.addActionListener(e -> zeige(index - 1));
        weiter.addActionListener(e -> zeige(index + 1));
        fertig.addActionListener(e -> fertig());
        abbrechen.addActionListener(e -> schliessen());
        JPanel knoepfe = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        knoepfe.add(zurueck);
        knoepfe.add(weiter);
        knoepfe.add(fertig);
        knoepfe.add(abbrechen);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(kopf, BorderLayout.NORTH);
        getContentPane().add(inhalt, BorderLayout.CENTER);
        getContentPane().add(knoepfe, BorderLayout.SOUTH);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                schliessen();
            }
        });
        zeige(0);
        pack();
        setLocationRelativeTo(null);
    }

    private void zeige(int i) {
        index = Math.max(0, Math.min(i, seiten.size() - 1));
        if (!seiten.isEmpty()) {
            karten.show(inhalt, String.valueOf(index));
            kopf.setText(seiten.get(index).getTitel() + "   (" + (index + 1) + "/" + seiten.size() + ")");
        }
        zurueck.setEnabled(index > 0);
        weiter.setEnabled(index < seiten.size() - 1);
    }

    private void fertig() {
        for (InterfaceWizardPanel p : seiten) {
            p.save();
        }
        schliessen();
    }

    private void schliessen() {
        dispose();
        if (c.getGui() != null) {
            c.getGui().setVisible(true);
        }
    }
}
