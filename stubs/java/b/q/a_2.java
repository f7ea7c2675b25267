// Stand-in for AdMob's MobileAds (an ad service is not rebuilt): initialising does nothing.
package b.q;

import android.content.Context;

public class a_2 {
    /** Initialises ads with the app id. */
    public static void i(Context context, String appId) {
    }
}
