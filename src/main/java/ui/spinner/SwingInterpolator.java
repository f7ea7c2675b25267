package ui.spinner;

import android.view.animation.Interpolator;

public class SwingInterpolator implements Interpolator {
    // Slow through the middle, fast at both ends
    @Override
    public float getInterpolation(float x) {
        // Maps 0 to 1 and 1 to 0. Both pieces give about 0.53 at 0.3.
        if (x > .3f && x < .7f)
            return (float) (-(x - .5) / 6 + .5);
        return (float) (-4 * Math.pow(x - .5, 3) + .5);
    }
}
