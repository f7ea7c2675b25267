/*
 * Passes each click to textingAct's static send routine with the screen it was built for;
 * SecondSendClickListener and ThirdSendClickListener inherit this onClick unchanged.
 */
package app.ui;

import android.view.View;

import com.belrero.guideforhappymod_happymod.acts.textingAct;

/**
 * Sends what the chat screen's input holds.
 */
public class SendClickListener implements View.OnClickListener {

    public final textingAct activity;

    public SendClickListener(textingAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        textingAct.sendRandomMessage(activity);
    }
}
