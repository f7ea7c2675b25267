/*
 * Builds a square view, sizeDp on each side, whose background is a rectangle filled with color and
 * rounded by cornerRadius; both sizes are converted from dp to pixels.
 */
package ui.spinner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.DisplayUtils;

public class DotView extends View {

    /**
     * Used only once, when the drawable is built, so changing this field later does not recolour
     * the view.
     */
    public int color;

    public DotView(Context context, int sizeDp, int color, int cornerRadius) {
        super(context);
        this.color = color;

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(this.color);
        shape.setCornerRadius(DisplayUtils.dpToPx(getContext(), cornerRadius));
        setBackground(shape);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(getContext(), sizeDp), DisplayUtils.dpToPx(getContext(), sizeDp));
        setLayoutParams(layoutParams);
    }
}
