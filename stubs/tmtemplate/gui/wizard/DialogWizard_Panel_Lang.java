// Part of the stand-in for the unavailable tmtemplate framework: the language page of the first-start wizard.
package tmtemplate.gui.wizard;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;

/**
 * Shows the language the program runs in. The language itself is chosen before the start
 * (TmTemplate.parseArgs/selectLang), so the page has nothing to save.
 */
public class DialogWizard_Panel_Lang extends JPanel implements InterfaceWizardPanel {

    private final Controller c;
    private final JLabel sprache = new JLabel();

    public DialogWizard_Panel_Lang(Controller c) {
        super(new FlowLayout(FlowLayout.LEFT));
        this.c = c;
        add(sprache);
        refreshLang();
    }

    @Override
    public String getTitel() {
        return c.s("sprache");
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public void setWizard(DialogWizard wizard) {
    }

    @Override
    public void save() {
    }

    @Override
    public void refreshLang() {
        sprache.setText(c.s("sprache") + ": " + TmTemplate.ARGS_LANG);
    }
}
