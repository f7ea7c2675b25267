package app.model;

import java.io.Serializable;

public class SavedEntry implements Serializable {
    public String label, link;
    public boolean locked, visible = true;

    /**
     * The index argument is not stored in any field; only the other four values are kept.
     */
    public SavedEntry(long index, String label, boolean locked, boolean visible, String link) {
        this.label = label;
        this.link = link;
        this.locked = locked;
        this.visible = visible;
    }
}
