// Part of the stand-in for the unavailable tmtemplate framework: the settings of one list (table, buttons, filters, dialog).
package tmtemplate.einstellungen.miListe;

import java.awt.Dimension;

public class PanelEinstellungListeConfig {
    private String jtreeName;
    private String jtreeIcon;
    private int tabelleNummer;
    private int tabellenVariante;
    private int feldNoDel;
    private String buttonCreateToolTipText;
    private Dimension dialogSize = new Dimension(600, 600);
    private InterfaceOpenReiter reiterListener;
    private boolean filter1Hide;
    private boolean filter2Hide;
    private boolean multiSelect;
    private boolean panelDetailHide;
    private boolean buttonCreateHide;
    private boolean buttonEditHide;
    private boolean buttonDeleteHide;
    private boolean buttonDublHide;
    private boolean buttonRefreshHide;
    private boolean buttonExportHide;
    private boolean buttonPDFHide;
    private boolean buttonPrintHide;
    private boolean buttonCreateKeinText;
    private boolean buttonCreateShowPlus;

    public String getJtreeName() { return jtreeName; }
    public void setJtreeName(String v) { jtreeName = v; }
    public String getJtreeIcon() { return jtreeIcon; }
    public void setJtreeIcon(String v) { jtreeIcon = v; }
    public int getTabelleNummer() { return tabelleNummer; }
    public void setTabelleNummer(int v) { tabelleNummer = v; }
    public int getTabellenVariante() { return tabellenVariante; }
    public void setTabellenVariante(int v) { tabellenVariante = v; }
    public int getFeldNoDel() { return feldNoDel; }
    public void setFeldNoDel(int v) { feldNoDel = v; }
    public String getButtonCreateToolTipText() { return buttonCreateToolTipText; }
    public void setButtonCreateToolTipText(String v) { buttonCreateToolTipText = v; }
    public Dimension getDialogSize() { return dialogSize; }
    public void setDialogSize(Dimension v) { dialogSize = v; }
    public InterfaceOpenReiter getReiterListener() { return reiterListener; }
    public void setReiterListener(InterfaceOpenReiter v) { reiterListener = v; }
    public boolean isFilter1Hide() { return filter1Hide; }
    public void setFilter1Hide(boolean v) { filter1Hide = v; }
    public boolean isFilter2Hide() { return filter2Hide; }
    public void setFilter2Hide(boolean v) { filter2Hide = v; }
    public boolean isMultiSelect() { return multiSelect; }
    public void setMultiSelect(boolean v) { multiSelect = v; }
    public boolean isPanelDetailHide() { return panelDetailHide; }
    public void setPanelDetailHide(boolean v) { panelDetailHide = v; }
    public boolean isButtonCreateHide() { return buttonCreateHide; }
    public void setButtonCreateHide(boolean v) { buttonCreateHide = v; }
    public boolean isButtonEditHide() { return buttonEditHide; }
    public void setButtonEditHide(boolean v) { buttonEditHide = v; }
    public boolean isButtonDeleteHide() { return buttonDeleteHide; }
    public void setButtonDeleteHide(boolean v) { buttonDeleteHide = v; }
    public boolean isButtonDublHide() { return buttonDublHide; }
    public void setButtonDublHide(boolean v) { buttonDublHide = v; }
    public boolean isButtonRefreshHide() { return buttonRefreshHide; }
    public void setButtonRefreshHide(boolean v) { buttonRefreshHide = v; }
    public boolean isButtonExportHide() { return buttonExportHide; }
    public void setButtonExportHide(boolean v) { buttonExportHide = v; }
    public boolean isButtonPDFHide() { return buttonPDFHide; }
    public void setButtonPDFHide(boolean v) { buttonPDFHide = v; }
    public boolean isButtonPrintHide() { return buttonPrintHide; }
    public void setButtonPrintHide(boolean v) { buttonPrintHide = v; }
    public boolean isButtonCreateKeinText() { return buttonCreateKeinText; }
    public void setButtonCreateKeinText(boolean v) { buttonCreateKeinText = v; }
    public boolean isButtonCreateShowPlus() { return buttonCreateShowPlus; }
    public void setButtonCreateShowPlus(boolean v) { buttonCreateShowPlus = v; }
}
