// Stand-in for the AdMob interstitial (an ad service is not rebuilt): an ad with a unit id is
// loaded once a request is made; showing it displays nothing, unloads it and reports it closed on
// the next turn of the main looper.
package c.d.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h {
    private String adUnitId;
    private boolean loaded;
    private a_2 listener;

    public h(Context context) {
    }

    /** Sets the unit id. */
    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad. */
    public void b(c_2 request) {
        // Loads at once with no network, unlike the real interstitial, which loads asynchronously.
        loaded = adUnitId != null;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Sets the listener. */
    public void c(a_2 listener) {
        this.listener = listener;
    }

    /** Shows the ad, which closes on the next turn of the main looper. */
    public void f() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a();
                }
            }
        });
    }
}
