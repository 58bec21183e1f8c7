// Part of the stand-in for the unavailable tmtemplate framework: one page of the first-start wizard.
package tmtemplate.gui.wizard;

import javax.swing.JPanel;

public interface InterfaceWizardPanel {
    String getTitel();

    JPanel getPanel();

    void setWizard(DialogWizard wizard);

    /** Writes the page's input (called for every page when the wizard is finished). */
    void save();

    void refreshLang();
}
