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
    public int ringDelay = 100;
    /** The length of one turn, in ms. */
    public int turnDuration = 1200;
    /** Whether the rings are turning. */
    public boolean running;
    /** The five rings, indexes 0 to 4. */
    public List<DotRing> rings = new ArrayList<>();
    /** How many show requests are still open. */
    public int openRequests;

    public WP10ProgressBar(Context context) {
        this(context, null);
    }

    public WP10ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Values are read by index into StyleIds.ids, so the order of that array fixes indexes 0
        // to 4.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleIds.ids);
        turnDuration = a.getInt(0, turnDuration);
        int color = a.getColor(1, 0xFF3F51B5);
        int size = a.getInt(2, 4);
        int radius = a.getInt(3, 2);
        ringDelay = a.getInt(4, ringDelay);
        // A TypedArray must be recycled once read.
        a.recycle();
        for (int i = 0; i < 5; i++) {
            // Built before any show request; each ring gets its own index i.
            DotRing ring = new DotRing(getContext(), size, color, radius, i);
            rings.add(ring);
            addView(ring);
        }
    }

    /**
     * Counts a show request; the first one starts the rings.
     */
    public void showProgressBar() {
        openRequests++;
        // Only the step from 0 to 1 posts a start; later requests only count.
        if (openRequests == 1) {
            post(new ProgressStarter(this));
        }
    }

    /**
     * Drops a show request; the rings stop when none is left.
     */
    public void hideProgressBar() {
        // Never goes below zero, so an extra hide cannot cancel a later show.
        if (openRequests > 0) {
            openRequests--;
        }
        // A stop is posted on every hide, even while requests stay open; the spinner test shows
        // the rings keep turning then.
        post(new ProgressStopper(this));
    }
}
