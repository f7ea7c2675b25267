package app.ui;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Sizes and times as screens show them.
 */
public final class DisplayUtils {

    /**
     * Converts dp to pixels at the display's density.
     */
    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, which gives 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The time of day of the given moment, hours and minutes.
     */
    public static String timeOfDay(long millis) {
        // A new format on each call; 24-hour, e.g. 14:05, in the default time zone.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
