// Stand-in for android-gif-drawable's GifDrawable: it draws the resource's first frame and only
// keeps whether it is running.
package g.a.a;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

public class c_2 extends DrawableWrapper implements Animatable {
    private boolean running;

    public c_2(Drawable frame) {
        super(frame);
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
