/*
 * Checks that a spinner built with no attributes turns its five rings while any show request is
 * open, and stops them only once every request has been hidden. The rings' start delays trail by
 * index.
 */
package com.belrero.guideforhappymod_happymod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import ir.alirezabdn.wp7progress.WP10ProgressBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

import ui.spinner.DotRing;

public class SpinnerWidgetTest extends AppHarness {

    @Test
    public void showTurnsTheRingsWithTrailingDelaysUntilEveryRequestIsHidden() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WP10ProgressBar spinner = new WP10ProgressBar(host);
        host.setContentView(spinner);
        idle(0);
        // The rings turn forever; frames then run only as the test moves the clock.
        ShadowChoreographer.setPaused(true);
        assertEquals(5, spinner.rings.size());

        spinner.showProgressBar();
        spinner.showProgressBar();
        idle(0);
        assertTrue(spinner.running);
        for (DotRing ring : spinner.rings) {
            assertTrue(ring.animator.isStarted());
            // With two requests open, ring 0 waits 500 ms and ring 4 waits 100 ms, in steps of 100
            // ms.
            assertEquals((5 - ring.index) * 100L, ring.animator.getStartDelay());
        }

        spinner.hideProgressBar();
        idle(0);
        // One request is still open, so the rings keep turning.
        assertTrue(spinner.running);
        assertTrue(spinner.rings.get(0).animator.isStarted());

        spinner.hideProgressBar();
        idle(0);
        assertFalse(spinner.running);
        for (DotRing ring : spinner.rings) {
            assertFalse(ring.animator.isStarted());
        }
    }
}
