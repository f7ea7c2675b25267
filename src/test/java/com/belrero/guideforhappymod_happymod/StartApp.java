package com.belrero.guideforhappymod_happymod;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): launches MainActivity in Robolectric as the launcher would, lets
 * the main looper run until the ad settings have arrived, and prints the home screen's controls
 * and the banner's ad unit id. Left out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // The same action and category that a launcher start carries.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // idle() with no duration runs only the tasks due now; delayed ones stay queued.
        shadowOf(Looper.getMainLooper()).idle();
        print(home.findViewById(android.R.id.content), home);
    }

    private static void print(View view, MainActivity home) {
        // Lists only clickable views that have an id, because NO_ID has no entry name to look up.
        if (view.isClickable() && view.getId() != View.NO_ID) {
            System.out.println("control: " + home.getResources().getResourceEntryName(view.getId()));
        }
        // Checked apart from clickability, so the banner is printed even if it is not clickable.
        if (view instanceof c.d.b.b.a.e_2) {
            System.out.println("banner: " + ((c.d.b.b.a.e_2) view).getAdUnitId());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), home);
            }
        }
    }
}
