// Stand-in for android-gif-drawable's GifImageButton, whose native decoder can't load in
// Robolectric: a background resource is wrapped in the stand-in GIF drawable g.a.a.c_2.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import g.a.a.c_2;

public class GifImageButton extends ImageButton {
    public GifImageButton(Context context) {
        super(context);
    }

    public GifImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setBackgroundResource(int resId) {
        setBackground(new c_2(getResources().getDrawable(resId, getContext().getTheme())));
    }
}
