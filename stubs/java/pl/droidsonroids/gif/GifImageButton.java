// Stand-in for android-gif-drawable's GifImageButton, whose native decoder can't load in
// Robolectric: a background resource is wrapped in the stand-in GifDrawable.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class GifImageButton extends ImageButton {
    public GifImageButton(Context context) {
        super(context);
    }

    public GifImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setBackgroundResource(int resId) {
        setBackground(new GifDrawable(getResources().getDrawable(resId, getContext().getTheme())));
    }
}
