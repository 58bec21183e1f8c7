// Part of the stand-in for the unavailable tmtemplate framework: shows and restores the wait cursor.
package tmtemplate.gui.andere;

public interface InterfaceWaitCursor {
    void setCursorWait();

    void setCursorDefault();
}
