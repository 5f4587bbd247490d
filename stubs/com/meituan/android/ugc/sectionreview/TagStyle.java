// Stand-in for the larger app's review module (UGC, another module, not rebuilt): the look of a review's
// tags.
package com.meituan.android.ugc.sectionreview;

public class TagStyle {
    public boolean enabled;
    public float textSize;
    public int cornerRadius;

    public static class Builder {
        public final TagStyle style = new TagStyle();
    }
}
