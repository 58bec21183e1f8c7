// Part of the stand-in for the unavailable tmtemplate framework: a modal dialog that picks a row from a list.
package tmtemplate.einstellungen.miListe;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

/** The caller shows it with setVisible(true). */
public class DialogEinstellungenDict extends JDialog {

    public DialogEinstellungenDict(Controller c, PE_TAB tab, IListener l) {
        super(c.getGui(), true);
        PanelEinstellungListeConfig cfg = tab.getConfig();
        setTitle(cfg.getJtreeName());
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        Consumer<DataboxZeile> auswahl = z -> {
            dispose();
            l.updateListener((Object) z);
        };
        tab.setAuswahl(auswahl);
        JButton uebernehmen = new JButton(c.s("uebernehmen"));
        uebernehmen.addActionListener(e -> {
            List<DataboxZeile> sel = tab.getSelectedZeilen();
            if (!sel.isEmpty()) {
                auswahl.accept(sel.get(0));
            }
        });
        JButton abbrechen = new JButton(c.s("abbrechen"));
        abbrechen.addActionListener(e -> dispose());
        JPanel knoepfe = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        knoepfe.add(uebernehmen);
        knoepfe.add(abbrechen);
        getContentPane().add(tab, BorderLayout.CENTER);
        getContentPane().add(knoepfe, BorderLayout.SOUTH);
        setSize(cfg.getDialogSize());
        setLocationRelativeTo(c.getGui());
    }
}
