// Stand-in for AdMob's ad size.
package c.d.b.b.a;

public class d_2 {
    /** The standard banner. */
    public static final d_2 j = new d_2();
}
