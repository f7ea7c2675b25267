/*
 * A square layout holds one DotView at its right-centre edge and rotates around its own centre, so
 * the dot traces a circle. startRotation replaces the animator with a fresh one that turns from
 * index*15 down by a full turn, for three runs in total. When a run ends, the ring resets and
 * starts again, so the rotation loops until reset is called from outside. The constructor calls
 * startRotation with zero duration so that animator exists before reset runs, then hides the ring.
 */
package ui.spinner;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import app.ui.DisplayUtils;

public class DotRing extends RelativeLayout {

    public int index;
    public DotView dot;
    public ObjectAnimator animator;

    public DotRing(Context context, int sizeDp, int color, int cornerRadius, int index) {
        super(context);
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        this.index = index;
        dot = new DotView(getContext(), sizeDp, color, cornerRadius);
        // The side is 8 times the dot size; for example, sizeDp 4 gives a 32dp square, and the
        // dot's centre turns 14dp from the ring's centre.
        setLayoutParams(new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(getContext(), sizeDp * 8), DisplayUtils.dpToPx(getContext(), sizeDp * 8)));
        setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        addView(dot);
        startRotation(0, 0);
        reset();
        setAlpha(0);
    }

    public void reset() {
        animate().alpha(0).setDuration(0).setStartDelay(0);
        // Listeners are removed before cancel and end so that onAnimationEnd cannot call
        // startRotation again.
        animator.removeAllListeners();
        animator.cancel();
        animator.end();
    }

    public void startRotation(final long duration, long delay) {
        // Each ring starts offset by 15 degrees per index
        float from = index * 15, to = index * 15 - 360;

        animator = ObjectAnimator.ofFloat(this, "rotation", from, to);
        animator.setInterpolator(new SwingInterpolator());
        animator.setDuration(duration);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(2);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                setAlpha(1);
                // Repeat count 2 gives three turns of duration each, so starting the fade after
                // duration*2 puts it in the third turn; with duration 1200, the fade lasts 100.
                animate().alpha(0).setDuration(duration / 12).setStartDelay(duration * 2);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                reset();
                startRotation(duration, 0);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animator.setStartDelay(delay);
        animator.start();
    }
}
