/*
 * Tabbed editor for one row of data table 1120: a save button sits above six sub-panels that
 * setObjToGui builds. setObjToGui must therefore run before any method that reads the contact
 * panel, such as the title getters, setGuiToObj or save. The enabled state of the save button is
 * the dirty flag. A change on field 0, or opening a new record, enables it; a successful save
 * disables it; isSaved and tabEscFragen both read it. Saving validates the form, copies the
 * contact and note panels into a row, adds or updates that row in the data store, and asks the
 * owning tab container to refresh.
 */
package sysadex.billing.edit;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.LayoutStyle;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmTimestamp;

public final class EditPanel extends JPanel implements InterfacePanel_Edit {
    private Controller controller;
    private DataboxZeile obj;
    /**
     * Becomes true only as the last step of the constructor; isFormInitialisiert reports it.
     */
    private boolean formInitialized = false;
    private ContactEditPanel contactPanel;
    private AddressContactPanel addressPanel;
    private PhotosPanel photosPanel;
    private LeistungenPanel leistungenPanel;
    private RechnungenPanel rechnungenPanel;
    private NotePanel notePanel;
    /**
     * Tab container that receives table and title refreshes. It is null when the panel is built by
     * ObjDetailPanel; feldeGeaendert checks for that, but save, tabEscClickSave and tabClose use
     * it directly.
     */
    private InterfaceOpenReiter reiterOwner;
    private int tabelleNummer;
    private int tabellenVariante;
    /**
     * Stays 0 until setObjToGui takes it from the given row, or from a fresh blank row for a new
     * record; setGuiToObj copies it onto the row it fills.
     */
    private int objId;
    private JButton saveButton;
    private JTabbedPane tabbedPane;


    /**
     * Builds only the save button and the layout; the sub-panels come later from setObjToGui. The
     * button starts disabled, and its initial text is replaced by the localized "speichern" string
     * once the controller is known.
     */
    public EditPanel(final Controller controller, final ListTabPanel owner, final DataboxZeile obj) {
        this.tabelleNummer = 1120;
        this.tabellenVariante = 0;
        this.tabbedPane = new JTabbedPane();
        this.saveButton = new JButton();
        this.saveButton.setIcon(new ImageIcon(this.getClass().getResource("/save 24-24.png")));
        this.saveButton.setText("Speichern");
        this.saveButton.setEnabled(false);
        this.saveButton.addActionListener(new SaveActionListener(this));
        final GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The tab pane fills the width (preferred 929 px) and the height left below the save
        // button (preferred 411 px).
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.tabbedPane, GroupLayout.DEFAULT_SIZE, 929, Short.MAX_VALUE).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(this.saveButton).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addContainerGap().addComponent(this.saveButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.tabbedPane, GroupLayout.DEFAULT_SIZE, 411, Short.MAX_VALUE)));
        this.controller = controller;
        this.reiterOwner = owner;
        this.obj = obj;
        this.saveButton.setText(this.controller.s("speichern"));
        this.formInitialized = true;
    }


    public final String getPanelTitelEdit() {
        // Uses the contact name from the contact panel, so it depends on setObjToGui having
        // created that panel.
        return this.contactPanel.getContactName();
    }


    public final String getPanelTitelNew() {
        return this.controller.s("neuer_besucher");
    }


    /**
     * For a new record (zeile null), a blank row is created only to reserve its id, and saving is
     * enabled at once so the record can be stored without edits. The sub-panels receive the
     * constructor's row (this.obj); zeile supplies only the id. Each call appends another six
     * tabs.
     */
    public final void setObjToGui(final DataboxZeile zeile) {
        if (zeile == null) {
            final DataboxZeile newZeile = this.controller.newDto();
            this.objId = newZeile.getId();
            this.saveButton.setEnabled(true);
        } else {
            this.objId = zeile.getId();
        }
        // A single timestamp taken here goes to all six sub-panels.
        final String offDatum = TmTimestamp.getCurTimeStamp();
        this.contactPanel = new ContactEditPanel(this.controller, this, this.obj, this.objId, offDatum);
        this.tabbedPane.add(ContactEditPanel.generalSectionTitle, this.contactPanel);
        this.addressPanel = new AddressContactPanel(this.controller, this, this.obj, this.objId, offDatum);
        this.tabbedPane.add(AddressContactPanel.title, this.addressPanel);
        this.photosPanel = new PhotosPanel(this.controller, this, this.obj, this.objId, offDatum);
        this.tabbedPane.add(PhotosPanel.title, this.photosPanel);
        this.leistungenPanel = new LeistungenPanel(this.controller, this, this.obj, this.objId, offDatum);
        this.tabbedPane.add(LeistungenPanel.title, this.leistungenPanel);
        this.rechnungenPanel = new RechnungenPanel(this.controller, this, this.obj, this.objId, offDatum);
        this.tabbedPane.add(RechnungenPanel.title, this.rechnungenPanel);
        this.notePanel = new NotePanel(this.controller, this, this.obj, this.objId, offDatum);
        this.tabbedPane.add(NotePanel.noteTitle, this.notePanel);
        initColors();
    }


    /**
     * The id is written first, and only if it is non-zero; then the contact panel and the note
     * panel copy their fields into the row.
     */
    public final void setGuiToObj(final DataboxZeile obj) {
        if (this.objId != 0) {
            obj.setId(this.objId);
        }
        this.contactPanel.saveToRow(obj);
        final AddressContactPanel addressPanel = this.addressPanel;
        final PhotosPanel photosPanel = this.photosPanel;
        final LeistungenPanel leistungenPanel = this.leistungenPanel;
        final RechnungenPanel rechnungenPanel = this.rechnungenPanel;
        this.notePanel.saveNoteTo(obj);
    }


    /**
     * Validation has two stages: the contact panel's own check, then a FehlerMeldungController
     * that shows its message when it reports an error. A failure in either stage returns false and
     * stops the caller's store step.
     */
    public final boolean sindEingabenKorrekt() {
        if (!this.contactPanel.checkInput()) {
            return false;
        }
        final FehlerMeldungController fmc = new FehlerMeldungController(this.controller);
        if (fmc.istFehlerhaft()) {
            fmc.showFehlermeldung();
            return false;
        }
        return true;
    }


    public static void initColors() {
        final JPanel p = new JPanel();
        final Color tabsForeground = p.getForeground();
        final Color tabsDisabledForeground = Color.GRAY;
    }


    /**
     * Returns without storing if validation fails. For a new record, a fresh row receives objId
     * through setGuiToObj, is added, and is kept as obj, so later saves take the update branch;
     * otherwise the existing row is refilled and updated. Afterwards the owner's table and this
     * tab's title are refreshed, and disabling the button marks the panel as saved.
     */
    public final void save() {
        if (!this.sindEingabenKorrekt()) {
            return;
        }
        this.controller.setCursorWait();
        if (this.obj == null) {
            final DataboxZeile zeile = this.controller.newDto();
            this.setGuiToObj(zeile);
            this.controller.getData().add(this.tabelleNummer, zeile);
            this.obj = zeile;
        } else {
            this.setGuiToObj(this.obj);
            this.controller.getData().updateTabelle(this.tabelleNummer, this.obj);
        }
        this.reiterOwner.refreshTabelle(null);
        this.reiterOwner.refreshTabName(this, this.getPanelTitelEdit());
        this.saveButton.setEnabled(false);
        this.controller.setCursorDefault();
        initColors();
    }


    /**
     * Saved means the save button is disabled. For example, after feldeGeaendert(0) this returns
     * false until a save succeeds.
     */
    public final boolean isSaved() {
        if (!this.saveButton.isEnabled()) {
            return true;
        }
        return false;
    }


    public final JPanel getPanel() {
        return this;
    }


    /**
     * Returns the same value as isSaved: true when there are no unsaved changes.
     */
    public final boolean tabEscFragen() {
        if (!this.saveButton.isEnabled()) {
            return true;
        }
        return false;
    }


    public final String tabFrageTitle() {
        return this.controller.s("bestaetigung");
    }


    public final String tabFrageMess() {
        return this.controller.s("moechten_sie_die_vorgenommenen_aenderungen_speichern");
    }


    /**
     * Runs the same add-or-update step as save. Unlike save, it does not keep a newly added row in
     * obj, refresh the tab title or change the cursor. It returns false when validation fails and
     * true once the row is stored.
     */
    public final boolean tabEscClickSave() {
        if (!this.sindEingabenKorrekt()) {
            return false;
        }
        if (this.obj == null) {
            final DataboxZeile zeile = this.controller.newDto();
            this.setGuiToObj(zeile);
            this.controller.getData().add(this.tabelleNummer, zeile);
        } else {
            this.setGuiToObj(this.obj);
            this.controller.getData().updateTabelle(this.tabelleNummer, this.obj);
        }
        this.reiterOwner.refreshTabelle(null);
        this.saveButton.setEnabled(false);
        return true;
    }


    public final void tabEscClickCancel() {
    }


    /**
     * Field 0 marks the form as changed by enabling save. Field 10 retitles the tab from the
     * contact name, but only when an owner exists. Any other field number is ignored.
     */
    @Override
    public final void feldeGeaendert(final int feldnummer) {
        if (feldnummer == 0) {
            this.saveButton.setEnabled(true);
        } else if (feldnummer == 10 && this.reiterOwner != null) {
            this.reiterOwner.refreshTabName(this.getPanel(), this.getPanelTitelEdit());
        }
    }


    public final boolean isFormInitialisiert() {
        return this.formInitialized;
    }


    /**
     * Delegates to the owner, which must be non-null here.
     */
    public final void tabClose(final int index) {
        this.reiterOwner.tabClose(index);
    }


    public final DataboxZeile getObj() {
        return this.obj;
    }


    public final void setEnterKeyListener(final IListener listener) {
    }


    /**
     * Uses the contact number from the contact panel, so setObjToGui must have run first.
     */
    public final String getTitle() {
        return this.contactPanel.getContactNumber();
    }
}
