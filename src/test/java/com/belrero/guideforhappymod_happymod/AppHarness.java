package com.belrero.guideforhappymod_happymod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts screens as the app does and drives the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

    /** Starts a screen and lets the database's answer arrive. */
    protected static <T extends Activity> T open(Class<T> screen) {
        // setup() takes the screen through create, start, resume and visible.
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Runs the tasks that are due now on the paused main looper, such as posted callbacks.
        idle(0);
        return activity;
    }

    protected static void idle(long millis) {
        // Moves the looper clock on by millis and runs every task due up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks a view, lets the looper run, and returns the screen it started, if any. */
    protected static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
        // Removes and returns the next started intent; null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void assertOpens(Class<?> screen, Intent intent) {
        assertNotNull("no screen was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** The screen's ads layout holds one banner with one of the database's four banner ids. */
    protected static void assertBanner(Activity screen) {
        android.widget.LinearLayout ads = screen.findViewById(R.id.ads);
        assertEquals(screen.toString(), 1, ads.getChildCount());
        // Throws ClassCastException if the only child is not the banner view.
        String unit = ((c.d.b.b.a.e_2) ads.getChildAt(0)).getAdUnitId();
        // matches() tests the whole string, so only ids 1 to 4 pass.
        assertTrue(screen + ": " + unit, unit.matches("banner-id-[1-4]"));
    }

    protected static void setCounter(int count) {
        // commit() writes synchronously, so the next screen opened reads the new count.
        counterFile().edit().putInt("ad_counter", count).commit();
    }

    protected static int counter() {
        return counterFile().getInt("ad_counter", 0);
    }

    private static android.content.SharedPreferences counterFile() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ad_counter_preference", Context.MODE_PRIVATE);
    }

    /** The TextView under root whose trimmed text is the given one, or null. */
    protected static TextView findText(View root, String text) {
        // Depth-first, children in order; the first match wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().trim().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
