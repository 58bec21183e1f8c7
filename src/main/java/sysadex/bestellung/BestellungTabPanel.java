/*
 * Builds a tabbed view whose first tab, the journal, wraps a DetailPanel in a PE_TAB. After it,
 * one EditPanel tab is opened per DataboxZeile. Opening and deleting tabs are delegated to
 * TmTabReiter, which receives the openTabs list, the JTabbedPane and tabOffset together. tabClose
 * assumes openTabs holds the edit tabs in tab order, at list index = tab index - tabOffset. Table
 * refreshes go to the journal's PE_TAB.
 */
package sysadex.bestellung;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import sysadex.BesuController;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.gui.reiter.TmTabReiter;
import tmtemplate.tmUtils.TmUtils;

public final class BestellungTabPanel extends JPanel implements InterfaceOpenReiter {
   private Controller controller;
   private boolean ready = false;
   private PE_TAB editTab;
   private List openTabs = new ArrayList<Object>();
   // the journal occupies the first tab, edit tabs follow it
   private int tabOffset = 1;
   /**
    * Static, so every construction overwrites it with controller.s("rechnungen"), and all
    * instances see the last value written.
    */
   public static String K_NAME;
   private JTabbedPane tabbedPane = new JTabbedPane();

   public BestellungTabPanel( BesuController controller )
   {
      // GroupLayout stretches the tabbed pane to fill this panel in both directions, with 400 by
      // 300 as its preferred size.
      GroupLayout groupLayout = new GroupLayout( this );
      this.setLayout( groupLayout );
      groupLayout.setHorizontalGroup( groupLayout.createParallelGroup( GroupLayout.Alignment.LEADING ).addComponent( this.tabbedPane, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE ) );
      groupLayout.setVerticalGroup( groupLayout.createParallelGroup( GroupLayout.Alignment.LEADING ).addComponent( this.tabbedPane, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE ) );
      this.controller = controller;
      K_NAME = this.controller.s( "rechnungen" );
      DetailPanel panDetail = new DetailPanel( this.controller );
      // Registers this panel as the reiter listener on the DetailPanel config before the PE_TAB
      // wraps it.
      panDetail.getConfig().setReiterListener( this );
      this.editTab = new PE_TAB( this.controller, panDetail, null, this );
      this.editTab.refreshForm();
      // The journal goes in at index 0. Both setIconAt(0) and tabOffset = 1 depend on this, so
      // every edit tab must come after it.
      this.tabbedPane.add( this.controller.s( "journal" ), this.editTab.getPanel() );
      this.tabbedPane.setIconAt( 0, TmUtils.image( "16_16/fusszeilen-1_16_16.png" ) );
      this.tabbedPane.setSelectedComponent( this.editTab );
      this.ready = true;
   }

   public final void openTab( DataboxZeile zeile )
   {
      // A new EditPanel is built for the row on every call. It is then handed to
      // TmTabReiter.openTab along with openTabs, the pane and tabOffset.
      EditPanel editTab = new EditPanel( this.controller, this, zeile );
      TmTabReiter.openTab( this.controller, zeile, this.openTabs, this.tabbedPane, editTab, this.tabOffset );
   }

   @Override
   public final void refreshTabName( Component comp, String name )
   {
      TmTabReiter.refreshTabName( comp, name, this.tabbedPane );
   }

   @Override
   public final void refreshTabelle( DataboxZeile zeile )
   {
      // Forwards to the journal's PE_TAB, not to any open EditPanel.
      this.editTab.refreshTabelle( zeile );
   }

   @Override
   public final void tabClose( int index )
   {
      // Closing tab 3 removes openTabs entry 2. Index 0, the journal, would give -1, and
      // ArrayList.get would throw IndexOutOfBoundsException.
      InterfacePanel_Edit edit = (InterfacePanel_Edit) this.openTabs.get( index - this.tabOffset );
      this.openTabs.remove( edit );
   }

   public final void deleteObjGui( DataboxZeile zeile )
   {
      // Passes the same openTabs list and tabOffset that openTab uses.
      TmTabReiter.deleteObjGui( zeile, this.openTabs, this.tabbedPane, this.tabOffset );
   }
}
