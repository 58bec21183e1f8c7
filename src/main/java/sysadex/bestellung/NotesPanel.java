/*
 * Tab holding a row's internal note in one text area. The constructor loads column 26 of the row
 * into the area, and writeToRow copies the text back into column 26 of whatever row it is given.
 * The panel also publishes its localized tab title through the static noteTitle, which EditPanel
 * reads right after constructing the panel.
 */
package sysadex.bestellung;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.tmUtils.TmListeners;

public final class NotesPanel extends JPanel {

    /**
     * Static and reassigned by every construction, so it holds a valid title only after a
     * NotesPanel has been created.
     */
    public static String noteTitle;
    private Controller controller;
    private DataboxZeile row;
    private InterfacePanel_Edit editPanel;
    private boolean formInitialised = false;
    /**
     * Receives the timestamp string that EditPanel passes as the fifth constructor argument.
     */
    private String tabTitle;
    private int rowId;
    private int selectionIndex = -1;
    private JScrollPane scrollPane;
    private JTextArea textArea;
    
    /** Creates new form NotesPanel */
    public NotesPanel(Controller controller, EditPanel bodyEditPanel, DataboxZeile row, int rowId, String tabTitle) {
        initComponents();
        this.controller = controller;
        editPanel = bodyEditPanel;
        this.row = row;
        this.rowId = rowId;
        this.tabTitle = tabTitle;
        init();
        formInitialised = true;
    }
    
    private void init() {
        noteTitle = controller.s("interne_notiz");
        // Cleared first so that a new record (null row) starts with an empty note instead of the
        // generated default.
        textArea.setText("");
        if (row != null) {
            if (row != null) {
                textArea.setText(row.get(26));
            }
        }
        initListener();
    }
    
    private void initListener() {
        // Field code 0 is the code that EditPanel.feldeGeaendert treats as an edit and uses to
        // enable saving.
        TmListeners.initListener(editPanel, textArea, 0);
    }

    public final void writeToRow(DataboxZeile row) {
        // Overwrites column 26 unconditionally, so an empty area stores an empty string.
        row.set(26, textArea.getText());
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {

        scrollPane = new JScrollPane();
        textArea = new JTextArea();

        textArea.setColumns(20);
        // Uses the look-and-feel's text-field font instead of the text area's default font.
        textArea.setFont(UIManager.getFont("TextField.font"));
        textArea.setRows(5);
        scrollPane.setViewportView(textArea);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 843, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 482, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents
    
}
