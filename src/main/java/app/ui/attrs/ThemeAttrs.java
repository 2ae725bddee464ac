/*
 * Holds a fixed array of twelve int ids in ascending order; that order must be kept when editing
 * if the array is passed to obtainStyledAttributes, which expects sorted ids.
 */
package app.ui.attrs;

public abstract class ThemeAttrs {

    public static final int[] themeAttrs = new int[]{
            16842948,
            16842987,
            16842993,
            2130969030,
            2130969031,
            2130969032,
            2130969033,
            2130969034,
            2130969192,
            2130969537,
            2130969600,
            2130969616
    };

}
