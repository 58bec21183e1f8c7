package sysadex.actions;

/**
 * Wird vom Einstellungsdialog des Besuchsplans nach dem Übernehmen aufgerufen.
 */
interface SettingsCallback {
    /**
     * Takes no arguments, so implementers read the applied settings themselves.
     */
    void settingsChanged();
}
