// Part of the stand-in for the unavailable tmtemplate framework: the modal dialog that creates or edits one row.
package tmtemplate.einstellungen;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;

/** Shows itself (modal) from the constructor. */
public class DialogEinstellung_Edit extends JDialog {
    private final Controller c;
    private final InterfacePanel_Edit edit;
    private final int tabNr;
    private final TabellenRefreshListener refresh;
    private final DataboxZeile zeile;
    private boolean gespeichert;

    /**
     * Edits zeile (null: a new row) of table tabNr with edit; after saving, refresh (may be null) gets the saved row.
     * variante and the last argument (null at every caller) are not needed.
     */
    public DialogEinstellung_Edit(Controller c, InterfacePanel_Edit edit, int tabNr, int variante, TabellenRefreshListener refresh,
            DataboxZeile zeile, IListener unbenutzt) {
        super(c.getGui(), true);
        this.c = c;
        this.edit = edit;
        this.tabNr = tabNr;
        this.refresh = refresh;
        this.zeile = zeile;
        edit.setObjToGui(zeile);
        String titel = zeile == null ? edit.getPanelTitelNew() : edit.getPanelTitelEdit();
        setTitle(titel == null ? "" : titel);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        edit.setEnterKeyListener(new IListener() {
            @Override
            public void updateListener(Object o) {
                speichern();
            }
        });
        JButton speichern = new JButton(c.s("speichern"));
        speichern.addActionListener(e -> speichern());
        JButton abbrechen = new JButton(c.s("abbrechen"));
        abbrechen.addActionListener(e -> dispose());
        JPanel knoepfe = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        knoepfe.add(speichern);
        knoepfe.add(abbrechen);
        getContentPane().add(edit.getPanel(), BorderLayout.CENTER);
        getContentPane().add(knoepfe, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(c.getGui());
        setVisible(true);
    }

    private void speichern() {
        if (gespeichert || !edit.sindEingabenKorrekt()) {
            return;
        }
        gespeichert = true;
        DataboxZeile z = zeile != null ? zeile : c.newDto();
        edit.setGuiToObj(z);
        if (zeile == null) {
            c.getData().add(tabNr, z);
        } else {
            c.getData().updateTabelle(tabNr, z);
        }
        dispose();
        if (refresh != null) {
            refresh.refreshTabelle(z);
        }
    }
}
