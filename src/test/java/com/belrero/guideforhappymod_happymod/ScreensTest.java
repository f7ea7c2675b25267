/*
 * Robolectric tests of the guide screens. Each shows a banner from the database, and the diamond
 * and tricks menus open their pages with the interstitial paced by the stored counter at per-entry
 * thresholds. The pages' next buttons chain from one to another, and the free-diamond spinner
 * times its result before a congratulation leads back to the guide menu.
 */
package com.belrero.guideforhappymod_happymod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.belrero.guideforhappymod_happymod.acts.d_free;
import com.belrero.guideforhappymod_happymod.acts.d_howget;
import com.belrero.guideforhappymod_happymod.acts.d_what;
import com.belrero.guideforhappymod_happymod.acts.diamond_guide;
import com.belrero.guideforhappymod_happymod.acts.tr_aim;
import com.belrero.guideforhappymod_happymod.acts.tr_character;
import com.belrero.guideforhappymod_happymod.acts.tr_jump;
import com.belrero.guideforhappymod_happymod.acts.tr_never;
import com.belrero.guideforhappymod_happymod.acts.tr_shoot;
import com.belrero.guideforhappymod_happymod.acts.tr_shrink;
import com.belrero.guideforhappymod_happymod.acts.tricks;

import org.junit.Test;

import pl.droidsonroids.gif.GifDrawable;

public class ScreensTest extends AppHarness {

    @Test
    public void everyScreenShowsABannerFromTheDatabase() {
        for (Class<? extends Activity> screen : java.util.List.of(diamond_guide.class, d_what.class, d_howget.class,
                d_free.class, tricks.class, tr_aim.class, tr_character.class, tr_jump.class, tr_never.class,
                tr_shoot.class, tr_shrink.class)) {
            // open idles once, so each screen's banner must be in place with no further waiting.
            assertBanner(open(screen));
        }
    }

    @Test
    public void diamondGuideMenuOpensItsPages() {
        diamond_guide menu = open(diamond_guide.class);
        assertOpens(d_what.class, click(menu, R.id.what));
        assertOpens(d_howget.class, click(menu, R.id.get));
        assertOpens(d_free.class, click(menu, R.id.free));
    }

    @Test
    public void diamondGuideGetWaitsForACountOfThreeBeforeTheInterstitial() {
        setCounter(2);
        // From 2 this entry only counts up to 3 and opens its page at once; a threshold-2 entry
        // would show the interstitial here.
        assertOpens(d_howget.class, click(open(diamond_guide.class), R.id.get));
        assertEquals(3, counter());

        diamond_guide menu = open(diamond_guide.class);
        // At 3 the click shows the interstitial and resets the counter, and the page opens only
        // after the close arrives on the next looper turn.
        menu.findViewById(R.id.get).performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals(0, counter());
        idle(0);
        assertOpens(d_howget.class, shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void diamondPagesLeadOnToTheNext() {
        assertOpens(d_howget.class, click(open(d_what.class), R.id.next));
        assertOpens(d_free.class, click(open(d_howget.class), R.id.next));
        // The three diamond pages form a loop: what, how-to-get, free, then what again.
        assertOpens(d_what.class, click(open(d_free.class), R.id.next));
    }

    @Test
    public void freeDiamondsSpinShowsANumberAndGetCongratulates() {
        d_free screen = open(d_free.class);
        View get = screen.findViewById(R.id.get);
        View spinner = screen.findViewById(R.id.spiner);
        assertEquals(View.INVISIBLE, get.getVisibility());
        assertFalse(((GifDrawable) spinner.getBackground()).isRunning());

        spinner.performClick();
        assertTrue(((GifDrawable) spinner.getBackground()).isRunning());
        // With the next idle, this pins the spin's end at 5010 ms after the click: at 5009 ms the
        // get button is still hidden.
        idle(5009);
        assertEquals(View.INVISIBLE, get.getVisibility());
        idle(1);
        assertFalse(((GifDrawable) spinner.getBackground()).isRunning());
        int diamonds = Integer.parseInt(((TextView) screen.findViewById(R.id.diamo)).getText().toString());
        // The shown count must lie between 10 and 194, inclusive.
        assertTrue(String.valueOf(diamonds), diamonds >= 10 && diamonds <= 194);
        assertEquals(View.VISIBLE, get.getVisibility());

        get.performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        idle(0);
        // The congratulation text is looked for in the screen's own window, one looper turn after
        // the click.
        assertNotNull(findText(screen.getWindow().getDecorView(), "Congratulation !"));
        idle(3000);
        // 3000 ms later the screen goes back to the diamond guide menu.
        assertOpens(diamond_guide.class, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void tricksMenuOpensItsSixPagesAtThresholdsTwoAndThree() {
        Object[][] entries = {
                {R.id.never, tr_never.class, 2}, {R.id.shoott, tr_shoot.class, 2},
                {R.id.characters, tr_character.class, 2}, {R.id.shrinki, tr_shrink.class, 3},
                {R.id.jump, tr_jump.class, 3}, {R.id.aimm, tr_aim.class, 3}};
        for (Object[] entry : entries) {
            // Every entry starts from a counter of 2, so threshold-2 entries show the interstitial
            // at once, while threshold-3 entries count up to 3 and navigate directly.
            setCounter(2);
            tricks menu = open(tricks.class);
            menu.findViewById((Integer) entry[0]).performClick();
            if ((Integer) entry[2] == 2) {
                // The interstitial shows first; its close opens the page.
                assertNull(shadowOf(menu).getNextStartedActivity());
                assertEquals(0, counter());
                idle(0);
            } else {
                assertEquals(3, counter());
            }
            assertOpens((Class<?>) entry[1], shadowOf(menu).getNextStartedActivity());
        }
    }

    @Test
    public void trickPagesLeadOnToTheNext() {
        assertOpens(tr_shoot.class, click(open(tr_aim.class), R.id.next));
        assertOpens(tr_never.class, click(open(tr_shoot.class), R.id.next));
        assertOpens(tr_jump.class, click(open(tr_never.class), R.id.next));
        // Never and jump lead to each other, while character, shrink and aim lead on in a chain
        // that ends at shoot.
        assertOpens(tr_never.class, click(open(tr_jump.class), R.id.next));
        assertOpens(tr_shrink.class, click(open(tr_character.class), R.id.next));
        assertOpens(tr_aim.class, click(open(tr_shrink.class), R.id.next));
    }
}
