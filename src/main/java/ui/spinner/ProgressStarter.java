package ui.spinner;

import ir.alirezabdn.wp7progress.WP10ProgressBar;

public class ProgressStarter implements Runnable {
    public final WP10ProgressBar bar;

    @Override
    public void run() {
        // Setting bar.p first makes a repeat run do nothing until bar.p is cleared, as
        // ProgressStopper does.
        if (!bar.p) {
            bar.p = true;
            // Later rings get shorter delays so the dots trail one another
            for (int i = 0; i < bar.q.size(); i++) {
                // With k = 100, ring 0 waits 500 and ring 4 waits 100.
                bar.q.get(i).startRotation(bar.l, (5 - i) * bar.k);
            }
        }
    }

    public ProgressStarter(WP10ProgressBar bar) {
        this.bar = bar;
    }
}
