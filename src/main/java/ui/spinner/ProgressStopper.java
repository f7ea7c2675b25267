package ui.spinner;

import ir.alirezabdn.wp7progress.WP10ProgressBar;

public class ProgressStopper implements Runnable {
    public final WP10ProgressBar bar;

    @Override
    public void run() {
        // Only acts when bar.openRequests is 0. Clearing bar.running lets ProgressStarter start the
        // rings again.
        if (bar.openRequests == 0) {
            for (DotRing r : bar.rings) {
                r.reset();
            }
            bar.running = false;
        }
    }

    public ProgressStopper(WP10ProgressBar bar) {
        this.bar = bar;
    }
}
