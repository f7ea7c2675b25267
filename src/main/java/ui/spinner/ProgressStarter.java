package ui.spinner;

import ir.alirezabdn.wp7progress.WP10ProgressBar;

public class ProgressStarter implements Runnable {
    public final WP10ProgressBar bar;

    @Override
    public void run() {
        // Setting bar.running first makes a repeat run do nothing until bar.running is cleared, as
        // ProgressStopper does.
        if (!bar.running) {
            bar.running = true;
            // Later rings get shorter delays so the dots trail one another
            for (int i = 0; i < bar.rings.size(); i++) {
                // With ringDelay = 100, ring 0 waits 500 and ring 4 waits 100.
                bar.rings.get(i).startRotation(bar.turnDuration, (5 - i) * bar.ringDelay);
            }
        }
    }

    public ProgressStarter(WP10ProgressBar bar) {
        this.bar = bar;
    }
}
