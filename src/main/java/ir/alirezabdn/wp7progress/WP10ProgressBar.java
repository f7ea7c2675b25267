package ir.alirezabdn.wp7progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import ui.spinner.DotRing;
import ui.spinner.ProgressStarter;
import ui.spinner.ProgressStopper;
import ui.spinner.StyleIds;

/**
 * Five dots that turn around one centre, each ring starting a delay step after the next one.
 */
public class WP10ProgressBar extends RelativeLayout {

    /** The delay step between rings, in ms. */
    public int k = 100;
    /** The length of one turn, in ms. */
    public int l = 1200;
    /** Whether the rings are turning. */
    public boolean p;
    /** The five rings, indexes 0 to 4. */
    public List<DotRing> q = new ArrayList<>();
    /** How many show requests are still open. */
    public int s;

    public WP10ProgressBar(Context context) {
        this(context, null);
    }

    public WP10ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleIds.ids);
        l = a.getInt(0, l);
        int color = a.getColor(1, 0xFF3F51B5);
        int size = a.getInt(2, 4);
        int radius = a.getInt(3, 2);
        k = a.getInt(4, k);
        a.recycle();
        for (int i = 0; i < 5; i++) {
            DotRing ring = new DotRing(getContext(), size, color, radius, i);
            q.add(ring);
            addView(ring);
        }
    }

    /**
     * Counts a show request; the first one starts the rings.
     */
    public void showProgressBar() {
        s++;
        if (s == 1) {
            post(new ProgressStarter(this));
        }
    }

    /**
     * Drops a show request; the rings stop when none is left.
     */
    public void hideProgressBar() {
        if (s > 0) {
            s--;
        }
        post(new ProgressStopper(this));
    }
}
