package app.ui;

import com.belrero.guideforhappymod_happymod.acts.textingAct;

/**
 * Runs after a send: shows the partner's status.
 */
public class AfterSendTask implements Runnable {

    /**
     * A strong reference: a pending post keeps the activity alive until it runs.
     */
    public final textingAct activity;

    public AfterSendTask(textingAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only calls back into the activity, on whatever thread runs this task.
        activity.showStatusSubtitles();
    }
}
