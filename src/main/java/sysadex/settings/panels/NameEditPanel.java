/*
 * Edits one row whose only edited value is a name in column 2. The host calls setObjToGui to load
 * that value into the text field, sindEingabenKorrekt to reject a name that is empty or only
 * spaces, and setGuiToObj to write the field back into the same column. No other column of the row
 * is read or changed, and no database table is touched here.
 */
package sysadex.settings.panels;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;

public final class NameEditPanel extends javax.swing.JPanel
                                                implements InterfacePanel_Edit {

  /**---------------------------------------------------------------------------------**/
  /**                                                                                 **/
  /**        V  A  R  I  A  B  L  E     F  Ü  R     A  L  L  E     P  A  N  E  L     **/
  /**                                                                                 **/
  /**---------------------------------------------------------------------------------**/

  private Controller controller;
  private DataboxZeile zeile;
  private boolean formInitialised = false;
  


  /**---------------------------------------------------------------------------------**/
  /**                                                                                 **/
  /**     C  O  N  S  T  R  U  C  T  O  R                                             **/
  /**                                                                                 **/
  /**---------------------------------------------------------------------------------**/
  /** Creates new form NameEditPanel */
  public NameEditPanel(Controller controller) {
    // Must run before the lines below, because it creates the label and field they configure; both
    // are null until then.
    initComponents();
    this.controller = controller;

    // Replaces the builder's fixed caption with a text looked up through the controller, followed
    // by a colon.
    nameLabel.setText(controller.s("bezeichnung") + ":");

    // Clears the builder's placeholder text so a new entry starts with an empty name.
    nameField.setText("");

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
    // A null row leaves the form unchanged, so a new entry keeps its empty field.
    if (zeile == null) return;

    // The field shows the row's column 2 text as stored, without trimming.
    nameField.setText(zeile.get(2));
  }

  @Override
  public void setGuiToObj(DataboxZeile zeile) {
    // Writes the text exactly as typed, including leading or trailing spaces; only the check in
    // sindEingabenKorrekt trims it.
    zeile.set(2, nameField.getText());
  }

  @Override
  public boolean sindEingabenKorrekt() {
    // A fresh error collector per call, so errors from an earlier check do not carry over.
    FehlerMeldungController fehlerMeldung = new FehlerMeldungController(this.controller);

    // Trimming makes a name of only spaces fail the same way as an empty one.
    if (nameField.getText().trim().isEmpty()) fehlerMeldung.addFehlerLeeresFeld(controller.s("bezeichnung"));

    // On failure the message is shown here, so the caller only needs the returned false to stop
    // saving.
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

        nameField.setText("jTextField1");

        nameLabel.setText("Bezeichnung:");

        // One row: the label, then the name field, which starts at 288 pixels wide and takes any
        // extra width; both share a baseline so their text lines up.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(nameLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(nameField, javax.swing.GroupLayout.DEFAULT_SIZE, 288, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(nameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameLabel))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents


  /**---------------------------------------------------------------------------------**/
  /** Komponenten der Oberfläche ***/
  // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JTextField nameField;
    private javax.swing.JLabel nameLabel;
    // End of variables declaration//GEN-END:variables
}
