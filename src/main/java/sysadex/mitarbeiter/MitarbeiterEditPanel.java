/*
 * Tabbed edit form for one row, with a person tab, a contact tab, a features tab and a photos tab.
 * setObjToGui takes a row or null, settles the object id and the two timestamps and passes them to
 * the tabs. setGuiToObj writes the id, the timestamps and the person tab's input back into a row.
 * Only the person tab validates input, writes fields and receives the Enter listener.
 */
package sysadex.mitarbeiter;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.tmUtils.TmTimestamp;

public final class MitarbeiterEditPanel extends JPanel implements InterfacePanel_Edit {

    private Controller controller;
    private DataboxZeile zeile;
    /**
     * Created and changed timestamps; both start as the construction time and are replaced from a
     * loaded row only when its column holds text, so an empty column keeps the earlier value.
     */
    private String createdStamp;
    private String updatedStamp;
    private InterfaceOpenReiter openReiter;

    private boolean formInitialized = false;

    //tabs
    private PersonPanel basicDataTab;
    private ContactPanel contactTab;
    private FeaturesPanel addressTab;
    private PhotosPanel imageTab;

    //tab objID
    private int objId = 0;

    /**
     * The zeile field stays null until setObjToGui supplies a row.
     */
    public MitarbeiterEditPanel(Controller controller, InterfaceOpenReiter openReiter, DataboxZeile pZeile) {
        this.controller = controller;
        this.openReiter = openReiter;
        this.zeile = null;
        createdStamp = TmTimestamp.getCurTimeStamp();
        updatedStamp = createdStamp;

        initComponents();

        //tabs initialisieren
        basicDataTab = new PersonPanel(controller);
        // Tabs appear in the order they are added: person, contact, features, photos.
        tabbedPane.add(PersonPanel.generalTitle, basicDataTab);

        contactTab = new ContactPanel(controller);
        tabbedPane.add(ContactPanel.contactTitle, contactTab);

        addressTab = new FeaturesPanel(controller);
        tabbedPane.add(FeaturesPanel.featuresTitle, addressTab);

        imageTab = new PhotosPanel(controller);
        tabbedPane.add(PhotosPanel.photosTitle, imageTab);

        formInitialized = true;
    }

    public String getPanelTitelEdit() {
        return controller.s("aendern");
    }

    public String getPanelTitelNew() {
        return controller.s("anlegen");
    }

    /**
     * A null row means a new object, whose id comes from controller.newDto(). Otherwise the id and
     * any non-empty stamps from columns 0 and 2 are taken from the row. All four tabs then receive
     * the same row, possibly null, and the same id.
     */
    public void setObjToGui(DataboxZeile neuZeile) {    //ObjGui
        zeile = neuZeile;
        if (zeile == null) {
            objId = controller.newDto().getId();
        } else {
            objId = neuZeile.getId();
            if (!zeile.get(0).isEmpty()) {
                createdStamp = zeile.get(0);
            }
            if (!zeile.get(2).isEmpty()) {
                updatedStamp = zeile.get(2);
            }
        }

        basicDataTab.load(neuZeile, createdStamp, updatedStamp);
        contactTab.integratePanels(neuZeile, objId);
        addressTab.integrateFeatures(neuZeile, objId);
        imageTab.integratePhotos(neuZeile, objId);
    }

    public void setGuiToObj(DataboxZeile neuZeile) {    //GuiObj
        // An id of 0 leaves the row's own id untouched.
        if (objId != 0) {
            neuZeile.setId(objId);
        }
        // Column 0 always gets the created stamp. An empty column 2 gets the created stamp as
        // well, and a filled one gets the current time. Example: a new row ends with equal values
        // in 0 and 2, while an edited row gets a fresh value in 2.
        neuZeile.set(0, createdStamp);
        if (neuZeile.get(2).isEmpty()) {
            neuZeile.set(2, createdStamp);
        } else {
            neuZeile.set(2, TmTimestamp.getCurTimeStamp());
        }

        // Only the person tab writes field values into the row; the other tabs are never asked
        // here.
        basicDataTab.writeTo(neuZeile);
    }

    public boolean sindEingabenKorrekt() {
        return basicDataTab.validateInput();
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public boolean tabEscFragen() {
        return false;
    }

    @Override
    public String tabFrageTitle() {
        return "Best\u00e4tigung";
    }

    @Override
    public String tabFrageMess() {
        return "Speichern?";
    }

    @Override
    public boolean tabEscClickSave() {
        return true;
    }

    @Override
    public void tabEscClickCancel() {

    }

    @Override
    public void feldeGeaendert(int pNr) {
        if (pNr == 1) {
        }
    }

    private void initComponents() {
        tabbedPane = new JTabbedPane();

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addComponent(tabbedPane, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 601, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addComponent(tabbedPane, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 554, Short.MAX_VALUE)
        );
    }

    @Override
    public boolean isFormInitialisiert() {
        return formInitialized;
    }

    @Override
    public void tabClose(int pTabNr) {
        openReiter.tabClose(pTabNr);
    }

    @Override
    public DataboxZeile getObj() {
        return zeile;
    }

    @Override
    public void setEnterKeyListener(IListener pListener) {
        // Only the person tab's components receive the Enter key listener.
        basicDataTab.addEnterListeners(pListener);
    }

    private JTabbedPane tabbedPane;
}
