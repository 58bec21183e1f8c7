// Part of the stand-in for the unavailable tmtemplate framework: an immutable name/text pair.
package tmtemplate.tmUtils;

public class TmString {
    private final String key;
    private final String value;

    public TmString(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
