/*
 * Constant holder for a shared array of six attribute resource ids.
 */
package app.listeners;

public final class ThemeAttributes {
    // Attribute resource ids
    public static final int[] themeAttributes = new int[] {2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475};
}
