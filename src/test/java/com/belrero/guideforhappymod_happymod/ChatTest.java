/*
 * Robolectric tests of the chat screen. They move the main looper's clock by set amounts and read
 * rows by binding adapter entries by hand, checking the timed greeting, a send and its timed
 * reply, blank sends, the send icon and back.
 */
package com.belrero.guideforhappymod_happymod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.ui.ChatAdapter;

import com.belrero.guideforhappymod_happymod.acts.textingAct;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;

public class ChatTest extends AppHarness {

    @Test
    public void greetingFromHelloOnTheFirstStartAndHeyAfter() {
        textingAct chat = open(textingAct.class);
        // With the next idle, this pins the greeting's arrival after 2400 ms and by 2501 ms.
        idle(2400);
        assertEquals(0, chat.chatAdapter.getItemCount());
        idle(101);
        ChatAdapter.Row greeting = row(chat, 0);
        assertTrue(chat.player.isPlaying());
        assertTrue(Arrays.asList(chat.helloEn).contains(greeting.label.getText().toString()));
        assertEquals(Gravity.START, side(greeting));

        // A second start within the same test greets with a fixed word instead of one from
        // helloEn.
        textingAct again = open(textingAct.class);
        idle(2501);
        assertEquals("Hey", row(again, 0).label.getText().toString());
    }

    @Test
    public void sentTextShowsAtOnceAndTheReplyFollows() {
        textingAct chat = open(textingAct.class);
        idle(2501);
        chat.messageInput.setText("hi");
        // No idle follows the click, so the sent row and the cleared input must appear at once.
        chat.findViewById(R.id.btn_send).performClick();

        ChatAdapter.Row sent = row(chat, 1);
        assertEquals("hi", sent.label.getText().toString());
        assertEquals(Gravity.END, side(sent));
        // Only every fifth row shows its time: the greeting does, the second row does not.
        assertEquals(View.VISIBLE, row(chat, 0).time.getVisibility());
        assertTrue(row(chat, 0).time.getText().toString().matches("\\d\\d:\\d\\d"));
        assertEquals(View.GONE, sent.time.getVisibility());
        assertEquals("", chat.messageInput.getText().toString());

        Toolbar toolbar = chat.findViewById(R.id.toolbar);
        // 3070 ms after the send the subtitle shows typing. The next idle brings the clock to 6400
        // ms with still no reply, 150 ms more adds it at row 2, and by 7050 ms the subtitle is
        // back to online.
        idle(1010 + 2010 + 50);
        assertEquals("typing…", toolbar.getSubtitle().toString());
        idle(6400 - 3070);
        assertEquals(2, chat.chatAdapter.getItemCount());
        idle(150);
        ChatAdapter.Row reply = row(chat, 2);
        assertTrue(Arrays.asList(chat.wtspEn).contains(reply.label.getText().toString()));
        assertEquals(Gravity.START, side(reply));
        idle(500);
        assertEquals("online", toolbar.getSubtitle().toString());
    }

    @Test
    public void emptySendAddsNoRow() {
        textingAct chat = open(textingAct.class);
        idle(2501);
        // Nothing was typed, so even after 10 s only the greeting row is there.
        chat.findViewById(R.id.btn_send).performClick();
        idle(10000);
        assertEquals(1, chat.chatAdapter.getItemCount());
    }

    @Test
    public void inputReachesTheSendButtonWhoseIconShowsThumbUpForBlankInputAndSenderForText() {
        textingAct chat = open(textingAct.class);
        ImageView send = chat.findViewById(R.id.btn_send);
        assertTrue(chat.messageInput.getWidth() > 0);
        // The input's right edge must meet the button's left edge, with nothing between them.
        assertEquals(send.getLeft(), chat.messageInput.getRight());
        chat.messageInput.setText("a");
        assertEquals(R.drawable.sender, shadowOf(send.getDrawable()).getCreatedFromResId());
        // Whitespace-only text counts as blank and brings back the thumb-up icon.
        chat.messageInput.setText("  ");
        assertEquals(R.drawable.ic_thumb_up, shadowOf(send.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backReleasesThePlayerAndOpensHome() {
        textingAct chat = open(textingAct.class);
        assertNotNull(chat.player);
        chat.onBackPressed();
        assertNull(chat.player);
        assertOpens(MainActivity.class, shadowOf(chat).getNextStartedActivity());
    }

    @Before
    public void decodeClips() {
        // Every clip reports a 500 ms length and no preparation delay, so the screen's player can
        // be prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    private static int side(ChatAdapter.Row row) {
        // Masks off the vertical bits, so START and END compare whatever else the row's gravity
        // holds.
        return ((LinearLayout) row.itemView).getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
    }

    /** The row that the chat list shows for an entry. */
    private static ChatAdapter.Row row(textingAct chat, int position) {
        // Creating and binding by hand yields the row without waiting for the list's layout pass.
        ChatAdapter.Row row = chat.chatAdapter.onCreateViewHolder(chat.chatList, 0);
        chat.chatAdapter.onBindViewHolder(row, position);
        return row;
    }
}
