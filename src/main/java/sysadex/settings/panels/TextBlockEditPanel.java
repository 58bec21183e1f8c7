/*
 * Edits one row holding a name, a J/N default flag and two wrapped text blocks. setObjToGui copies
 * the row's columns into the widgets and remembers the row. sindEingabenKorrekt checks the name
 * and shows any error messages. setGuiToObj writes timestamps and widget values back into a row.
 * When the default box is ticked, setGuiToObj also walks table 10008, variant 0, resetting each
 * other row flagged "J" and saving it through updateTabelle, so no other row of that table keeps
 * the flag.
 */
package sysadex.settings.panels;

import java.util.Iterator;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmTimestamp;

public final class TextBlockEditPanel extends JPanel implements InterfacePanel_Edit {
   private Controller controller;
   /**
    * Row last passed to setObjToGui and returned by getObj; null until then or when null was
    * passed.
    */
   private DataboxZeile row;
   private boolean initialized = false;
   /**
    * Timestamp taken at construction, replaced by a non-empty column 0 in setObjToGui; setGuiToObj
    * writes it to column 0, and also to column 2 when that column is empty.
    */
   private String createdAt;
   private String modifiedAt;
   private JCheckBox standardCheckBox;
   private JLabel nameLabel;
   private JLabel textBlock1Label;
   private JLabel textBlock2Label;
   private JScrollPane textBlock1Scroll;
   private JScrollPane textBlock2Scroll;
   private JTextArea textBlock1Area;
   private JTextArea textBlock2Area;
   private JTextField nameField;

   public TextBlockEditPanel(Controller controller) {
      // Must precede the label texts below, because the widgets are null until initComponents
      // creates them.
      this.initComponents();
      this.controller = controller;
      this.createdAt = TmTimestamp.getCurTimeStamp();
      this.modifiedAt = this.createdAt;
      // Replaces the fixed German placeholder labels with lookups from the controller.
      this.nameLabel.setText(this.controller.s("bezeichnung") + ":");
      this.standardCheckBox.setText(this.controller.s("standard"));
      this.textBlock1Label.setText(this.controller.s("textblock_1") + ":");
      this.textBlock2Label.setText(this.controller.s("textblock_2") + ":");
      // A new entry therefore starts ticked; saving it unchanged clears the flag on every other
      // row.
      this.standardCheckBox.setSelected(true);
      this.nameField.setText("");
      this.textBlock1Area.setText("");
      this.textBlock2Area.setText("");
      this.initialized = true;
   }

   public String getPanelTitelEdit() {
      return "";
   }

   public String getPanelTitelNew() {
      return "";
   }

   /**
    * A null row is stored but leaves every widget as it was. Empty columns 0 and 2 keep the
    * construction timestamps. Column 4 ticks the box only for exactly "J"; any other value unticks
    * it.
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

         if(zeile.get(4).equals("J")) {
            this.standardCheckBox.setSelected(true);
         } else {
            this.standardCheckBox.setSelected(false);
         }

         // Columns 5, 6 and 7 feed the name field and the two text areas.
         this.nameField.setText(zeile.get(5));
         this.textBlock1Area.setText(zeile.get(6));
         this.textBlock2Area.setText(zeile.get(7));
      }
   }

   /**
    * zeile must not be null. An empty column 2 gets createdAt, so both stamps match; a non-empty
    * one gets the current time. For example, saving a loaded row keeps its column 0 and stamps
    * column 2 with the save time.
    */
   public void setGuiToObj(DataboxZeile zeile) {
      zeile.set(0, this.createdAt);
      if(zeile.get(2).isEmpty()) {
         zeile.set(2, this.createdAt);
      } else {
         zeile.set(2, TmTimestamp.getCurTimeStamp());
      }

      if(this.standardCheckBox.isSelected()) {
         // Only one entry may be the default: clear the flag on all other rows
         Iterator iterator = this.controller.getData().getTabelle(10008, 0).getZeilen().iterator();

         // Labelled so the exit below leaves both loops and still reaches the writes of columns 5
         // to 7 after the if-else.
         outer:
         while(true) {
            DataboxZeile other;
            // The inner loop skips rows whose column 4 is not "J", so only flagged rows reach the
            // id check.
            do {
               if(!iterator.hasNext()) {
                  // Reached once every row has been visited; only then is the edited row flagged.
                  zeile.set(4, "J");
                  break outer;
               }

               other = (DataboxZeile)iterator.next();
            } while(!other.get(4).equals("J"));

            // Skips the edited row itself. For example, with rows A(J), B(N) and C(J) and B
            // edited, A and C get "N" and are saved, then B gets "J".
            if(other.getId() != zeile.getId()) {
               other.set(4, "N");
               // Each other row is saved at once, while zeile is only changed in memory here.
               this.controller.getData().updateTabelle(10008, other);
            }
         }
      } else {
         // An unticked box stores "N" without touching other rows, so the table can be left with
         // no default.
         zeile.set(4, "N");
      }

      zeile.set(5, this.nameField.getText());
      zeile.set(6, this.textBlock1Area.getText());
      zeile.set(7, this.textBlock2Area.getText());
   }

   /**
    * Only an empty or blank name adds an error. On an error the messages are shown and false is
    * returned; otherwise it returns true.
    */
   public boolean sindEingabenKorrekt() {
      FehlerMeldungController errors = new FehlerMeldungController(this.controller);
      this.standardCheckBox.isSelected();
      if(this.nameField.getText().trim().isEmpty()) {
         errors.addFehlerLeeresFeld(this.controller.s("bezeichnung"));
      }

      this.textBlock1Area.getText().trim().isEmpty();
      this.textBlock2Area.getText().trim().isEmpty();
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

   /**
    * Returns the row given to setObjToGui, not a row filled by setGuiToObj.
    */
   public DataboxZeile getObj() {
      return this.row;
   }

   /**
    * Both text areas wrap lines, use the text-field font and sit in scroll panes; the constructor
    * clears the placeholder texts.
    */
   @SuppressWarnings("unchecked")
   private void initComponents() {
      this.nameField = new JTextField();
      this.nameLabel = new JLabel();
      this.standardCheckBox = new JCheckBox();
      this.textBlock1Label = new JLabel();
      this.textBlock1Scroll = new JScrollPane();
      this.textBlock1Area = new JTextArea();
      this.textBlock2Label = new JLabel();
      this.textBlock2Scroll = new JScrollPane();
      this.textBlock2Area = new JTextArea();

      this.nameField.setText("jTextField1");
      this.nameLabel.setText("Bezeichnung:");
      this.standardCheckBox.setText("Standard");
      this.textBlock1Label.setText("Textblock 1:");
      this.textBlock1Area.setColumns(20);
      this.textBlock1Area.setFont(UIManager.getFont("TextField.font"));
      this.textBlock1Area.setLineWrap(true);
      this.textBlock1Area.setRows(5);
      this.textBlock1Scroll.setViewportView(this.textBlock1Area);
      this.textBlock2Label.setText("Textblock 2:");
      this.textBlock2Area.setColumns(20);
      this.textBlock2Area.setFont(UIManager.getFont("TextField.font"));
      this.textBlock2Area.setLineWrap(true);
      this.textBlock2Area.setRows(5);
      this.textBlock2Scroll.setViewportView(this.textBlock2Area);

      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      // Both scroll panes are fixed at 921 pixels wide, and a trailing flexible gap absorbs any
      // extra width.
      layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(this.nameLabel).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(this.standardCheckBox).addGap(0, 0, Short.MAX_VALUE)).addComponent(this.nameField))).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.textBlock1Label).addComponent(this.textBlock1Scroll, GroupLayout.PREFERRED_SIZE, 921, GroupLayout.PREFERRED_SIZE).addComponent(this.textBlock2Label).addComponent(this.textBlock2Scroll, GroupLayout.PREFERRED_SIZE, 921, GroupLayout.PREFERRED_SIZE)).addGap(0, 0, Short.MAX_VALUE))).addContainerGap()));
      // The scroll panes are fixed at 173 and 180 pixels high; extra height goes to the closing
      // gap.
      layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.nameLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.standardCheckBox).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.textBlock1Label).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.textBlock1Scroll, GroupLayout.PREFERRED_SIZE, 173, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.textBlock2Label).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.textBlock2Scroll, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
   }
}
