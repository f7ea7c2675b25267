// Stand-in for AdMob's ad listener: the screens override a(), "the ad was closed".
package c.d.b.b.a;

public abstract class a_2 {
    public void a() {
    }
}
