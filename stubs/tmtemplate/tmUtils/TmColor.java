// Part of the stand-in for the unavailable tmtemplate framework: the chart colours.
package tmtemplate.tmUtils;

import java.awt.Color;

public class TmColor {
    public static final Color GREEN = new Color(0, 153, 0);
    public static final Color BLUE = new Color(0, 102, 204);
    public static final Color ORANGE = new Color(255, 153, 0);
    public static final Color RED = new Color(204, 0, 0);

    private TmColor() {
    }
}
