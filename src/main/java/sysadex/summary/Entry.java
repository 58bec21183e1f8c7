/*
 * Holds the data of one summary cell: an index fixed at construction, plus a label, name,
 * description, color and date that callers fill through setters, with only the name feeding
 * toString.
 */
package sysadex.summary;

import java.awt.Color;
import java.util.Date;

// represents a cell entry from the summary
public final class Entry {
	
	private int index;
	private String label;
	private String name;
	private String description;
	private Color color;
	private Date date;

	public Entry(int index) {
		this.index = index;
	}

	@Override
	public final String toString() {
		// A null or empty name yields a single space instead of an empty string, so the text shown
		// for a cell is never empty.
		String inhalt = "";
		if (null != this.name && !this.name.isEmpty()) {
			inhalt = name;
		} else {
			inhalt = " ";
		}
		return inhalt;
	}
	
	// getter and setter

	public final int getIndex() {
		return index;
	}

	public final String getLabel() {
		return label;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getDescription() {
		return description;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final Color getColor() {
		return color;
	}

	public final void setColor(Color color) {
		this.color = color;
	}

	public final Date getDate() {
		return date;
	}

	public final void setDate(Date date) {
		this.date = date;
	}

}
