// Part of the stand-in for the unavailable tmtemplate framework: the installation record (number of starts).
package tmtemplate.data;

public class Installation {
    private final int starts;

    public Installation(int starts) {
        this.starts = starts;
    }

    /** Number of program starts including the current one. */
    public int getStarts() {
        return starts;
    }
}
