// Part of the stand-in for the unavailable tmtemplate framework: one table row, an int id and String fields.
package tmtemplate.databox;

import java.util.ArrayList;
import java.util.List;

public class DataboxZeile {
    private int id;
    private final List<String> felder = new ArrayList<>();

    public DataboxZeile() {
    }

    public DataboxZeile(int id) {
        this.id = id;
    }

    /** The field value; "" for unset or out-of-range fields, never null. */
    public String get(int i) {
        return i >= 0 && i < felder.size() ? felder.get(i) : "";
    }

    public void set(int i, String v) {
        while (felder.size() <= i) {
            felder.add("");
        }
        felder.set(i, v == null ? "" : v);
    }

    /** Number of fields held (the highest set index + 1). */
    public int size() {
        return felder.size();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
