// Stand-in for a Firebase Realtime Database reference: a path into the JSON tree of
// stubs/resources/database.json, whose value listeners are answered on the main looper unless
// they have been removed by then.
package c.d.c.o;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class e_2 {
    static final String FILE = "database.json";
    private static final Set<j> LISTENING = Collections.newSetFromMap(new IdentityHashMap<>());
    private final String[] path;

    e_2(String[] path) {
        this.path = path;
    }

    /** A child reference. */
    public e_2 b(String child) {
        String[] childPath = Arrays.copyOf(path, path.length + 1);
        childPath[path.length] = child;
        return new e_2(childPath);
    }

    /** Adds a value listener: it gets this node's snapshot, or the error, on a later turn of the main looper. */
    public void a(final j listener) {
        LISTENING.add(listener);
        // Answers once, unlike a Firebase value listener, which is called again on each later
        // change until removed.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!LISTENING.contains(listener)) {
                    return;
                }
                Object node;
                try {
                    node = read();
                } catch (Exception e) {
                    listener.a(new c_2());
                    return;
                }
                for (String key : path) {
                    node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
                }
                listener.b(new b_2(node));
            }
        });
    }

    /** Removes a value listener, which then gets no answer. */
    public void d(j listener) {
        LISTENING.remove(listener);
    }

    private static Object read() throws Exception {
        try (InputStream in = e_2.class.getClassLoader().getResourceAsStream(FILE)) {
            if (in == null) {
                throw new java.io.FileNotFoundException(FILE);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return new JSONObject(bytes.toString(StandardCharsets.UTF_8.name()));
        }
    }
}
