/*
 * Reads the activity's adapter, current message and player each time it runs, not when it is
 * built.
 */
package app.ui;

import android.media.MediaPlayer;

import app.model.SavedEntry;

import com.belrero.guideforhappymod_happymod.acts.textingAct;

/**
 * Adds the chosen reply as an incoming entry, scrolls to it and plays the clip.
 */
public class ReplyTask implements Runnable {

    public final textingAct activity;

    public ReplyTask(textingAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ChatAdapter adapter = activity.chatAdapter;
        // The count before adding is the new entry's position; its time shows only when that count
        // is a multiple of five, so at 0 it shows and at 2 it does not.
        SavedEntry entry = new SavedEntry(adapter.getItemCount(), activity.currentMessage, false, adapter.getItemCount() % 5 == 0, DisplayUtils.timeOfDay(System.currentTimeMillis()));
        adapter.add(entry);
        activity.chatList.smoothScrollToPosition(adapter.getItemCount() - 1);
        MediaPlayer mediaPlayer = activity.player;
        // Null once back has released the screen's player.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }
}
