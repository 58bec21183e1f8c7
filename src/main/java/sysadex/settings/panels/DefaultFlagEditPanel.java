/*
 * Edits one row that holds a creation stamp in column 0, a change stamp in column 2, a standard
 * flag in column 4 stored as "J" or "N", and a name in column 6. The host calls setObjToGui to
 * copy a row into the text field and check box, sindEingabenKorrekt to reject a blank name, and
 * setGuiToObj to write the form back into a row. When the check box is set, setGuiToObj also
 * clears the flag on every other flagged row of table 10005 through the controller, so that among
 * those rows only the edited one keeps "J".
 */
package sysadex.settings.panels;

import java.util.List;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmTimestamp;

public final class DefaultFlagEditPanel extends javax.swing.JPanel
                                                implements InterfacePanel_Edit {

  /**---------------------------------------------------------------------------------**/
  /**                                                                                 **/
  /**        V  A  R  I  A  B  L  E     F  Ü  R     A  L  L  E     P  A  N  E  L     **/
  /**                                                                                 **/
  /**---------------------------------------------------------------------------------**/

  private Controller controller;
  private DataboxZeile zeile;
  private boolean formInitialised = false;
  
  /**
   * Both start as the construction time, so a new row saved without a prior setObjToGui gets that
   * time as its creation stamp; setObjToGui replaces them with the row's own stamps when those are
   * not empty.
   */
  private String createdStamp;
  private String changedStamp;


  /**---------------------------------------------------------------------------------**/
  /**                                                                                 **/
  /**     C  O  N  S  T  R  U  C  T  O  R                                             **/
  /**                                                                                 **/
  /**---------------------------------------------------------------------------------**/
  /** Creates new form DefaultFlagEditPanel */
  public DefaultFlagEditPanel(Controller controller) {
    // Must run first: it creates the label, field and check box that the following lines
    // configure, and those fields are null until then.
    initComponents();
    this.controller = controller;

    createdStamp = TmTimestamp.getCurTimeStamp();
    changedStamp = createdStamp;

    // Replaces the builder's fixed captions with texts looked up through the controller.
    nameLabel.setText(controller.s("bezeichnung") + ":");
    standardCheckBox.setText(controller.s("standard"));

    // Clears the builder's placeholder text so a new entry starts with an empty name.
    nameField.setText("");

    // A new entry is marked as the standard entry unless the user unchecks it.
    standardCheckBox.setSelected(true);

    zeile = null;

    formInitialised = true;
  }

  @Override
  public String getPanelTitelEdit() {
    return "";
  }

  @Override
  public String getPanelTitelNew() {
    return "";
  }

  @Override
  public void setObjToGui(DataboxZeile zeile) {
    // A null row leaves the form as it is, keeping the defaults for a new entry.
    if (zeile == null) return;
    // An empty stamp is skipped so the construction-time value stays in place.
    if (!zeile.get(0).isEmpty()) {
      createdStamp = zeile.get(0);
    }
    if (!zeile.get(2).isEmpty()) {
      changedStamp = zeile.get(2);
    }
    
    nameField.setText(zeile.get(6));
    // Only the exact value "J" checks the box; "N", an empty string or any other text unchecks it.
    if (zeile.get(4).equals("J")) standardCheckBox.setSelected(true);
    else standardCheckBox.setSelected(false);
  }

  @Override
  public void setGuiToObj(DataboxZeile zeile) {
    // Column 0 gets the stamp loaded by setObjToGui, or the construction time for a new row.
    zeile.set(0, createdStamp);
    // An empty change stamp marks a row never saved, which gets the creation stamp so both columns
    // match; a row that already has one gets the current time. Example: a new row gets the same
    // value in columns 0 and 2, and saving it again later puts a newer time in column 2 only.
    if (zeile.get(2).isEmpty()) zeile.set(2, createdStamp);
    else zeile.set(2, TmTimestamp.getCurTimeStamp());
    zeile.set(6, nameField.getText());
    if (standardCheckBox.isSelected()) {
      // Nur ein Eintrag darf als Standard markiert sein
      DataboxZeile z;
      // Walks every row of table 10005 and saves each changed row at once through updateTabelle,
      // while the edited row itself is only changed in place here.
      for (DataboxZeile zx : (List<DataboxZeile>) (List) controller.getData().getTabelle(10005, 0).getZeilen()) {
        z = zx;
        // Example: with row A at "J" and row B at "N" while editing C, A becomes "N" and is saved,
        // B is left alone, and C then gets "J".
        if (z.get(4).equals("J") && z.getId() != zeile.getId()) {
          z.set(4, "N");
          controller.getData().updateTabelle(10005, z);
        }
      }
      zeile.set(4, "J");
    } else {
      zeile.set(4, "N");
    }
  }

  @Override
  public boolean sindEingabenKorrekt() {
    FehlerMeldungController fehlerMeldung = new FehlerMeldungController(this.controller);

    // A name made only of spaces counts as empty.
    if (nameField.getText().trim().isEmpty()) fehlerMeldung.addFehlerLeeresFeld(controller.s("bezeichnung"));

    // All collected errors are shown together before the panel reports failure.
    if (fehlerMeldung.istFehlerhaft()) {
      fehlerMeldung.showFehlermeldung();
      return false;
    }

    return true;
  }

  @Override
  public JPanel getPanel() {
    // The host places the panel itself into its own window.
    return this;
  }

  /** Methoden zur Verwaltung der Speicherfrage beim Wechsel des Reiters */
  @Override
  public boolean tabEscFragen() {
    throw new UnsupportedOperationException("Not supported yet.");
  }

  @Override
  public String tabFrageTitle() {
    throw new UnsupportedOperationException("Not supported yet.");
  }

  @Override
  public String tabFrageMess() {
    throw new UnsupportedOperationException("Not supported yet.");
  }

  @Override
  public boolean tabEscClickSave() {
    throw new UnsupportedOperationException("Not supported yet.");
  }

  @Override
  public void tabEscClickCancel() {
    throw new UnsupportedOperationException("Not supported yet.");
  }

  @Override
  public void feldeGeaendert(int feldNr) {
    throw new UnsupportedOperationException("Not supported yet.");
  }

  @Override
  public boolean isFormInitialisiert() {
    throw new UnsupportedOperationException("Not supported yet.");
  }

  @Override
  public void tabClose(int tabNr) {
    throw new UnsupportedOperationException("Not supported yet.");
  }

  @Override
  public DataboxZeile getObj() {
    return zeile;
  }

  /**
   * The listener is dropped, so Enter presses in this panel reach no listener.
   */
  @Override
  public void setEnterKeyListener(IListener listener) {}

  /**---------------------------------------------------------------------------------**/
  /** This method is called from within the constructor to
   * initialize the form.
   */
  @SuppressWarnings("unchecked")
    private void initComponents() {//GEN-BEGIN:initComponents
        // <editor-fold defaultstate="collapsed" desc="Generierter Code">

        nameField = new javax.swing.JTextField();
        nameLabel = new javax.swing.JLabel();
        standardCheckBox = new javax.swing.JCheckBox();

        nameField.setText("jTextField1");

        nameLabel.setText("Bezeichnung:");

        standardCheckBox.setText("Standard");

        // The label sits left of a column holding the name field, which starts at 288 pixels wide
        // and can grow, and the check box below it; the field and label share one baseline row.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(nameLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(standardCheckBox)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(nameField, javax.swing.GroupLayout.DEFAULT_SIZE, 288, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(nameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(standardCheckBox)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents


  /**---------------------------------------------------------------------------------**/
  /** Komponenten der Oberfläche ***/
  // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JTextField nameField;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JCheckBox standardCheckBox;
    // End of variables declaration//GEN-END:variables
}
