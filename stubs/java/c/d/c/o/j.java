// Stand-in for Firebase Realtime Database's value listener.
package c.d.c.o;

public interface j {
    /** The read failed. */
    void a(c_2 error);

    /** The node's data arrived. */
    void b(b_2 snapshot);
}
