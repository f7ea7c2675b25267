// Stand-in for Firebase Realtime Database's entry point (not served here): a small working
// replacement that reads its tree from stubs/resources/database.json at run time.
package c.d.c.o;

public class f_2 {
    private static final f_2 instance = new f_2();

    /** The database. */
    public static f_2 a() {
        return instance;
    }

    /** The root reference. */
    public e_2 b() {
        return new e_2(new String[0]);
    }
}
