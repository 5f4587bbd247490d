// Stand-in for the larger app's review module (UGC, another module, not rebuilt): the look of a review's
// text.
package com.meituan.android.ugc.sectionreview;

public class ContentStyle {
    public int textColor;
    public float textSize;
    public int lineSpacing;
    public boolean bold;

    public static class Builder {
        public final ContentStyle style = new ContentStyle();

        public Builder setBold(boolean bold) {
            style.bold = bold;
            return this;
        }
    }
}
