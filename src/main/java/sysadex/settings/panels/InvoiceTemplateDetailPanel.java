/*
 * Configures a settings list bound to table 10008 and shows the row selected in it in two
 * read-only fields. The constructor fills one PanelEinstellungListeConfig that getConfig returns:
 * tree name and icon, table number and variant, hidden filters, refresh button and detail panel,
 * single selection, and 5 passed to setFeldNoDel. showDataboxZeile stores the first row of the
 * list it receives and copies that row's columns 0 and 1 into the fields, or blanks them when the
 * list is empty. Editing is delegated to a fresh TextBlockEditPanel on each
 * getPanelEinstellung_Edit call.
 */
package sysadex.settings.panels;

import java.util.List;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

public final class InvoiceTemplateDetailPanel extends javax.swing.JPanel
                                        implements InterfacePanelEinstellungen_Detail{

  /**---------------------------------------------------------------------------------**/
  /**                                                                                 **/
  /**        V  A  R  I  A  B  L  E     F  Ü  R     A  L  L  E     P  A  N  E  L     **/
  /**                                                                                 **/
  /**---------------------------------------------------------------------------------**/
  
  private Controller controller;
  private PanelEinstellungListe listPanel;
  /**
   * One instance, filled once in the constructor and handed out unchanged by getConfig.
   */
  private PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();
  
  /**
   * First row of the latest list passed to showDataboxZeile, or null before any call and after an
   * empty list.
   */
  private DataboxZeile zeile;
  private boolean formInitialised = false;
  

  /**---------------------------------------------------------------------------------**/
  /**                                                                                 **/
  /**     C  O  N  S  T  R  U  C  T  O  R                                             **/
  /**                                                                                 **/
  /**---------------------------------------------------------------------------------**/
  
  /** Creates new form InvoiceTemplateDetailPanel */
  public InvoiceTemplateDetailPanel(Controller controller) {
    initComponents();
    this.controller = controller;
    
    // Runs while zeile is still null, so it only blanks the placeholder texts set in
    // initComponents.
    resetFields();
    
    config.setJtreeName(controller.s("rechnungsvorlagen"));
    config.setJtreeIcon("16_16/allg_text_16.png");
    
    // The list shows table number 10008 in variant 0.
    config.setTabelleNummer(10008);
    config.setTabellenVariante(0);
    
    config.setFilter1Hide(true);
    config.setFilter2Hide(true);
    
    // Single selection fits showDataboxZeile, which only ever displays the first row.
    config.setMultiSelect(false);
    config.setButtonRefreshHide(true);
    config.setPanelDetailHide(true);

    config.setFeldNoDel(5);
    
    formInitialised = true;
  }

  @Override
  public InterfacePanel_Edit getPanelEinstellung_Edit() {
    // A new edit panel is built on each call, so no form state carries over between edits.
    return new TextBlockEditPanel(controller);
  }

  /**
   * Blanks both fields, then refills them from zeile when one is held; from showDataboxZeile it is
   * reached only with zeile null, so the refill is skipped there.
   */
  private void resetFields() {

    firstField.setText("");
    secondField.setText("");
    
    if (zeile != null) fillFields(zeile);
  }
  
  /**
   * Copies column 0 into the first field and column 1 into the second; a null row changes nothing.
   */
  private void fillFields(DataboxZeile zeile) {
    if (zeile == null) return;

    firstField.setText(zeile.get(0));
    secondField.setText(zeile.get(1));
  }

  @Override
  public JPanel getPanel() {
    return this;
  }
  
  @Override
  public PanelEinstellungListeConfig getConfig() {
    return config;
  }

  @Override
  public void setPanelTabelle(PanelEinstellungListe listPanel) {
    this.listPanel = listPanel;
  }


  /**
   * Works on a raw list: e.g. three rows show only the first one and an empty list clears both
   * fields, while a null list or a non-DataboxZeile element throws.
   */
  @Override
  public void showDataboxZeile(List zeilen) {

    if (zeilen.isEmpty()) zeile = null;
    else zeile = (DataboxZeile) zeilen.get(0);

    if (zeile == null) resetFields();
    else fillFields(zeile);
  }
  
  /**---------------------------------------------------------------------------------**/
  /** This method is called from within the constructor to
   * initialize the form.
   */
  @SuppressWarnings("unchecked")
    private void initComponents() {//GEN-BEGIN:initComponents
        // <editor-fold defaultstate="collapsed" desc="Generierter Code">

        firstLabel = new javax.swing.JLabel();
        firstField = new javax.swing.JTextField();
        secondLabel = new javax.swing.JLabel();
        secondField = new javax.swing.JTextField();

        firstLabel.setText("jLabel1");

        // Both fields only display values; the user cannot type into them.
        firstField.setEditable(false);
        firstField.setText("jTextField1");

        secondLabel.setText("jLabel2");

        secondField.setEditable(false);
        secondField.setText("jTextField2");

        // Two label-and-field rows stacked in one column, the first field with 616 as its
        // preferred width and room to grow.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(firstLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(firstField, javax.swing.GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(secondLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(secondField)))
                .addContainerGap())
        );
        // Each label sits on its field's baseline, the rows are separated by a related gap, and
        // spare height goes below them.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(firstLabel)
                    .addComponent(firstField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(secondLabel)
                    .addComponent(secondField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents


  /**---------------------------------------------------------------------------------**/
  /** Komponenten der Oberfläche ***/
  // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JTextField firstField;
    private javax.swing.JLabel firstLabel;
    private javax.swing.JTextField secondField;
    private javax.swing.JLabel secondLabel;
    // End of variables declaration//GEN-END:variables
  }
