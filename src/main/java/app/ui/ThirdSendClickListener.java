package app.ui;

import com.belrero.guideforhappymod_happymod.acts.textingAct;

/**
 * The listener of a hidden send button; it sends the same way as btn_send.
 */
public class ThirdSendClickListener extends SendClickListener {

    /**
     * There is no override, so clicks run SendClickListener.onClick unchanged.
     */
    public ThirdSendClickListener(textingAct activity) {
        super(activity);
    }
}
