// Part of the stand-in for the unavailable tmtemplate framework: the look of the XHTML preview panels.
package tmtemplate.vorlagen;

import java.awt.Color;

import org.xhtmlrenderer.simple.XHTMLPanel;

public final class TmXhtml {

    private TmXhtml() {
    }

    /** White page background and smoothed text for a document preview. */
    public static void setStyle(XHTMLPanel p) {
        p.setBackground(Color.WHITE);
        p.getSharedContext().getTextRenderer().setSmoothingThreshold(0f);
    }
}
