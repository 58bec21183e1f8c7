// Part of the stand-in for the unavailable tmtemplate framework: a form that is told about field changes.
package tmtemplate.tmUtils;

public interface TmListenersInterface {
    boolean isFormInitialisiert();

    void feldeGeaendert(int nr);
}
