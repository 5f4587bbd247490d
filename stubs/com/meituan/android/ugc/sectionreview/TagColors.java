// Stand-in for the larger app's review module (UGC, another module, not rebuilt): the colors of a review's
// tags.
package com.meituan.android.ugc.sectionreview;

public class TagColors {
    public int backgroundColor;
    public int borderColor;

    public static class Builder {
        public final TagColors colors = new TagColors();
    }
}
