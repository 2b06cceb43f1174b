/*
 * Pairs an attribute ID array with index constants into it: each VerticalTabLayout_ field is a
 * position from 0 to 6 in the seven-entry VerticalTabLayout array, so reordering the array breaks
 * those indices.
 */
package tabs.vertical.res;

public final class StyleableResources {
    public static final int[] VerticalTabLayout = {2130969110, 2130969111, 2130969114, 2130969118, 2130969641, 2130969642, 2130969643};
    public static final int VerticalTabLayout_indicator_color = 0;
    public static final int VerticalTabLayout_indicator_corners = 1;
    public static final int VerticalTabLayout_indicator_gravity = 2;
    public static final int VerticalTabLayout_indicator_width = 3;
    public static final int VerticalTabLayout_tab_height = 4;
    public static final int VerticalTabLayout_tab_margin = 5;
    public static final int VerticalTabLayout_tab_mode = 6;
}
