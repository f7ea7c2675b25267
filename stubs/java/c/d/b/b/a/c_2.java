// Stand-in for AdMob's ad request and its builder.
package c.d.b.b.a;

public class c_2 {
    c_2() {
    }

    public static class a_2 {
        /** Builds the request. */
        public c_2 a() {
            return new c_2();
        }
    }
}
