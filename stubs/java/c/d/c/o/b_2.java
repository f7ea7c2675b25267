// Stand-in for a Firebase Realtime Database snapshot: one node of the JSON tree.
package c.d.c.o;

import org.json.JSONObject;

public class b_2 {
    private final Object value;

    b_2(Object value) {
        this.value = value;
    }

    /** The child snapshot; its value is null where the key is absent. */
    public b_2 a(String key) {
        return new b_2(value instanceof JSONObject ? ((JSONObject) value).opt(key) : null);
    }

    /** The node's value, null where it is absent. */
    public Object b() {
        return value;
    }
}
