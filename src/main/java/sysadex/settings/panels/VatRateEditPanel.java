/*
 * Edits a row holding a numeric rate, shown beside a % label, and a J/N default flag. setObjToGui
 * converts column 5 for display with TmBetrag.dbToGui and sets the box from column 4.
 * sindEingabenKorrekt rejects an empty or unparsable rate. setGuiToObj stamps the row and stores
 * the parsed rate. When the box is ticked, it also resets and saves every other row of table 10033
 * flagged "J" before flagging the edited row.
 */
package sysadex.settings.panels;

import java.util.Iterator;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmTimestamp;

public final class VatRateEditPanel extends JPanel implements InterfacePanel_Edit {
   private Controller controller;
   /**
    * Row from setObjToGui and returned by getObj; null before the first call.
    */
   private DataboxZeile row;
   private boolean initialized = false;
   /**
    * Construction time, unless setObjToGui finds a non-empty column 0; written back to column 0 on
    * save.
    */
   private String createdAt;
   private String modifiedAt;
   private JCheckBox standardCheckBox;
   private JLabel nameLabel;
   private JLabel percentLabel;
   private JTextField rateField;

   public VatRateEditPanel(Controller controller) {
      // Must come first: the label and field calls below need the widgets it creates.
      this.initComponents();
      this.controller = controller;
      this.createdAt = TmTimestamp.getCurTimeStamp();
      this.modifiedAt = this.createdAt;
      this.nameLabel.setText(this.controller.s("umsatzsteuersatz") + ":");
      this.standardCheckBox.setText(this.controller.s("standard"));
      this.rateField.setText("");
      // New entries start ticked, so saving one unchanged makes it the table's only flagged row.
      this.standardCheckBox.setSelected(true);
      this.initialized = true;
   }

   public String getPanelTitelEdit() {
      return "";
   }

   public String getPanelTitelNew() {
      return "";
   }

   /**
    * A null row is stored and changes nothing on screen; empty columns 0 and 2 keep the
    * construction timestamps.
    */
   public void setObjToGui(DataboxZeile zeile) {
      this.row = zeile;
      if(zeile != null) {
         if(!zeile.get(0).isEmpty()) {
            this.createdAt = zeile.get(0);
         }

         if(!zeile.get(2).isEmpty()) {
            this.modifiedAt = zeile.get(2);
         }

         // Converts the stored amount in column 5 to display text, passing the controller along.
         this.rateField.setText(TmBetrag.dbToGui(this.controller, zeile.get(5)));
         // Only exactly "J" ticks the box; any other value unticks it.
         if(zeile.get(4).equals("J")) {
            this.standardCheckBox.setSelected(true);
         } else {
            this.standardCheckBox.setSelected(false);
         }
      }
   }

   /**
    * zeile must not be null. An empty column 2 takes createdAt, otherwise the current time, so a
    * saved existing row gets a fresh column 2.
    */
   public void setGuiToObj(DataboxZeile zeile) {
      zeile.set(0, this.createdAt);
      if(zeile.get(2).isEmpty()) {
         zeile.set(2, this.createdAt);
      } else {
         zeile.set(2, TmTimestamp.getCurTimeStamp());
      }

      // Must stay before the default handling: with the box ticked, the loop below leaves the
      // method through return, so any write placed after the if-else would be skipped. It uses the
      // non-throwing parser; rejecting bad text is left to sindEingabenKorrekt.
      zeile.set(5, TmBetrag.parseGuiToTmbetrag_OhneException(this.controller, this.rateField.getText().trim()).getTmbetragToDb());
      if(this.standardCheckBox.isSelected()) {
         // Only one entry may be the default: clear the flag on all other rows
         Iterator iterator = this.controller.getData().getTabelle(10033, 0).getZeilen().iterator();

         // Walks every row of table 10033; only rows whose column 4 is "J" get past the inner
         // loop.
         while(true) {
            DataboxZeile other;
            do {
               if(!iterator.hasNext()) {
                  // Every row has been seen, so the edited row becomes the default and the method
                  // ends here.
                  zeile.set(4, "J");
                  return;
               }

               other = (DataboxZeile)iterator.next();
            } while(!other.get(4).equals("J"));

            // Rows with the edited row's id are skipped. For example, with rows A(J) and B(N) and
            // B edited and ticked, A becomes "N" and is saved, then B gets "J".
            if(other.getId() != zeile.getId()) {
               other.set(4, "N");
               // Other rows are saved at once, while zeile is only changed in memory.
               this.controller.getData().updateTabelle(10033, other);
            }
         }
      } else {
         // Unticking just stores "N" and changes no other row, so the table can end up without a
         // default.
         zeile.set(4, "N");
      }
   }

   /**
    * Two checks can each add an error: empty text, and any exception from
    * TmBetrag.getGuiToTmbetrag on the trimmed text. Either shows the messages and returns false.
    */
   public boolean sindEingabenKorrekt() {
      FehlerMeldungController errors = new FehlerMeldungController(this.controller);
      if(this.rateField.getText().trim().isEmpty()) {
         errors.addFehlerLeeresFeld(this.controller.s("umsatzsteuersatz"));
      }

      try {
         TmBetrag.getGuiToTmbetrag(this.controller, this.rateField.getText().trim());
      } catch (Exception e) {
         errors.addFehlerInkorrektesFeld(this.controller.s("umsatzsteuersatz"));
      }

      if(errors.istFehlerhaft()) {
         errors.showFehlermeldung();
         return false;
      } else {
         return true;
      }
   }

   public JPanel getPanel() {
      return this;
   }

   public boolean tabEscFragen() {
      throw new UnsupportedOperationException("Not supported yet.");
   }

   public String tabFrageTitle() {
      throw new UnsupportedOperationException("Not supported yet.");
   }

   public String tabFrageMess() {
      throw new UnsupportedOperationException("Not supported yet.");
   }

   public boolean tabEscClickSave() {
      throw new UnsupportedOperationException("Not supported yet.");
   }

   public void tabEscClickCancel() {
      throw new UnsupportedOperationException("Not supported yet.");
   }

   @Override
   public void feldeGeaendert(int index) {
      throw new UnsupportedOperationException("Not supported yet.");
   }

   public void setEnterKeyListener(IListener listener) {
   }

   public boolean isFormInitialisiert() {
      throw new UnsupportedOperationException("Not supported yet.");
   }

   public void tabClose(int index) {
      throw new UnsupportedOperationException("Not supported yet.");
   }

   public DataboxZeile getObj() {
      return this.row;
   }

   /**
    * The % label follows the rate field on the same baseline, and the checkbox sits below them;
    * the constructor clears the field's placeholder text.
    */
   private void initComponents() {
      this.rateField = new JTextField();
      this.nameLabel = new JLabel();
      this.standardCheckBox = new JCheckBox();
      this.percentLabel = new JLabel();

      this.rateField.setText("jTextField1");
      this.nameLabel.setText("Umsatzsteuersatz:");
      this.standardCheckBox.setText("Standard");
      this.percentLabel.setText("%");

      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(this.nameLabel).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(this.standardCheckBox).addGap(0, 0, Short.MAX_VALUE)).addGroup(layout.createSequentialGroup().addComponent(this.rateField).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.percentLabel))).addContainerGap()));
      layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.rateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.nameLabel).addComponent(this.percentLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.standardCheckBox).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
   }
}
