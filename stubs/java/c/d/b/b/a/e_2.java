// Stand-in for the AdMob banner view (an ad service is not rebuilt): it keeps its unit id, and
// loading shows nothing, so, like a banner with no ad loaded, it takes no room.
package c.d.b.b.a;

import android.content.Context;
import android.view.View;

public class e_2 extends View {
    private String adUnitId;

    public e_2(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /**
     * Ignored here; the real banner needs a size before loading.
     */
    public void setAdSize(d_2 adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** Loads an ad: the stand-in serves none. */
    public void a(c_2 request) {
    }
}
