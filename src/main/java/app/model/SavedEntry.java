/*
 * Serializable record of one entry: label and time strings plus outgoing and visible flags, all
 * public and set by the constructor.
 */
package app.model;

import java.io.Serializable;

public class SavedEntry implements Serializable {
    public String label, time;
    public boolean outgoing, visible = true;

    public SavedEntry(long index, String label, boolean outgoing, boolean visible, String time) {
        this.label = label;
        this.time = time;
        this.outgoing = outgoing;
        this.visible = visible;
    }
}
