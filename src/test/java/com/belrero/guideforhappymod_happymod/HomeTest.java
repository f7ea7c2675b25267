/*
 * Robolectric tests of the home screen: its banner and layout, tile navigation paced by the stored
 * ad counter, the intents of its store, share and settings-sheet buttons, the about screen's
 * tiles, and back leading to the exit screen. Started screens are only recorded as intents, not
 * launched, so a target screen is opened separately when its own buttons are tested.
 */
package com.belrero.guideforhappymod_happymod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belrero.guideforhappymod_happymod.acts.about;
import com.belrero.guideforhappymod_happymod.acts.d_what;
import com.belrero.guideforhappymod_happymod.acts.diamond_guide;
import com.belrero.guideforhappymod_happymod.acts.exit;
import com.belrero.guideforhappymod_happymod.acts.textingAct;
import com.belrero.guideforhappymod_happymod.acts.tricks;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppHarness {

    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.belrero.guideforhappymod_happymod";
    private static final Uri MARKET = Uri.parse("market://details?id=com.belrero.guideforhappymod_happymod");

    @Test
    public void homeShowsABannerOnceTheDatabaseAnswersAndTheTilesStayOnScreen() {
        MainActivity home = open(MainActivity.class);
        // Checked straight after open, whose zero-length idle lets the database's answer land.
        assertBanner(home);
        idle(100);
        View last = home.findViewById(R.id.sharrr);
        int[] at = new int[2];
        last.getLocationInWindow(at);
        // The last tile's bottom must lie inside the window; the banner view measures 0 by 0, so
        // it adds no height.
        assertTrue(at[1] + last.getHeight() <= home.getWindow().getDecorView().getHeight());
    }

    @Test
    public void tilesNavigateAndEveryThirdClickShowsTheInterstitial() {
        MainActivity home = open(MainActivity.class);
        assertOpens(diamond_guide.class, click(home, R.id.diamond_guide));
        // Each plain tile click raises the counter: first to 1, then to 2.
        assertEquals(1, counter());
        assertOpens(tricks.class, click(home, R.id.tricks));
        assertEquals(2, counter());

        // The third click shows the loaded interstitial; its close opens the clicked tile's screen.
        home.findViewById(R.id.chat).performClick();
        // With the counter at 2, this click resets it to 0 and starts nothing yet. The
        // interstitial reports its close on the next looper turn, and only then is the chat screen
        // started.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(0, counter());
        idle(0);
        assertOpens(textingAct.class, shadowOf(home).getNextStartedActivity());

        // Its close loads the next ad, so the next third click shows an interstitial again.
        click(home, R.id.diamond_guide);
        // With the click above, this brings the counter back to 1 and then 2, so the next click is
        // again a third.
        click(home, R.id.diamond_guide);
        home.findViewById(R.id.tricks).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(0, counter());
        idle(0);
        assertOpens(tricks.class, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void rateOpensTheStoreAndShareSendsTheStoreLink() {
        MainActivity home = open(MainActivity.class);
        // Both rate buttons must open the same store page, and both share buttons the same
        // chooser.
        for (int id : new int[]{R.id.rate, R.id.ratee}) {
            assertStorePage(click(home, id));
        }
        for (int id : new int[]{R.id.share, R.id.sharrr}) {
            assertShare(click(home, id));
        }
    }

    @Test
    public void settingsSheetEntries() {
        MainActivity home = open(MainActivity.class);
        click(home, R.id.setting);
        // The sheet is a dialog, so its entries are looked up on it, not on the activity.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());

        // Each entry starts one activity, and getNextStartedActivity returns them in the order
        // they were started.
        sheet.findViewById(R.id.rat).performClick();
        assertStorePage(shadowOf(home).getNextStartedActivity());
        sheet.findViewById(R.id.more).performClick();
        assertEquals(Uri.parse("market://search?q=pub:ExampleStudio"), shadowOf(home).getNextStartedActivity().getData());
        sheet.findViewById(R.id.privacy).performClick();
        Intent privacy = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(Uri.parse("https://privacy.example/policy"), privacy.getData());
        sheet.findViewById(R.id.shar).performClick();
        assertShare(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void contactOpensAboutWhoseTilesLeadHomeAndToTheGuide() {
        MainActivity home = open(MainActivity.class);
        assertOpens(about.class, click(home, R.id.contact));
        // click only records the intent to about, so the screen is started here to test its tiles.
        about screen = open(about.class);
        assertOpens(MainActivity.class, click(screen, R.id.home));
        assertOpens(d_what.class, click(screen, R.id.category));
    }

    @Test
    public void backOpensTheExitScreenWhoseButtonFinishesTheApp() {
        MainActivity home = open(MainActivity.class);
        home.getOnBackPressedDispatcher().onBackPressed();
        assertOpens(exit.class, shadowOf(home).getNextStartedActivity());
        // Back starts the exit screen without finishing home.
        assertFalse(home.isFinishing());

        exit screen = open(exit.class);
        screen.findViewById(R.id.quit).performClick();
        // quit calls finishAffinity, which marks this screen as finishing.
        assertTrue(screen.isFinishing());
    }

    private static void assertStorePage(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(MARKET, intent.getData());
    }

    private static void assertShare(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent as its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_LINK));
    }
}
