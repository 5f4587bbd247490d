package com.meituan.widget.model.style;

/**
 * Stands in for CalendarStyle of the shared widget library of the larger app: theme colours, the
 * week header's text style and the spacing around it.
 */
public class CalendarStyle {
    public String themeColor;
    public String themeTextColor;
    public int weekStyleRes;
    public Spacing weekSpacing;

    public static class Spacing {
        public final int horizontal;
        public final int vertical;

        public Spacing(int horizontal, int vertical) {
            this.horizontal = horizontal;
            this.vertical = vertical;
        }
    }
}
