/*
 * Holds one public array of five ints, listed in ascending order.
 */
package ui.spinner;

public final class StyleIds {
    // Styleable attribute resource ids
    public static final int[] ids = {
            2130968642,
            2130969068,
            2130969071,
            2130969073,
            2130969078
    };
}
