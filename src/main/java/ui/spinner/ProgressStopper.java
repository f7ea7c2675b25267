package ui.spinner;

import ir.alirezabdn.wp7progress.WP10ProgressBar;

public class ProgressStopper implements Runnable {
    public final WP10ProgressBar bar;

    @Override
    public void run() {
        // Only acts when bar.s is 0. Clearing bar.p lets ProgressStarter start the rings again.
        if (bar.s == 0) {
            for (DotRing r : bar.q) {
                r.reset();
            }
            bar.p = false;
        }
    }

    public ProgressStopper(WP10ProgressBar bar) {
        this.bar = bar;
    }
}
