package com.meituan.travelskeleton.config;

import android.support.annotation.Keep;

/**
 * One row of a skeleton (loading placeholder) screen: its columns, given either as equal columns
 * (columnCount, columnSpacing) or one by one (widths, heights, spacings), in dp, with an optional
 * mark above them.
 */
@Keep
public class SkeletonBlockConfig {
    /** The color of the placeholder rectangles; 0 keeps the default. */
    public int color;
    public boolean hasMark;
    public float markWidth;
    public float markHeight;
    public float markMarginBottom;
    public float paddingLeft;
    public float paddingTop;
    public float paddingRight;
    public boolean equalWidth;
    public int columnCount;
    public float columnSpacing;
    public float[] widths;
    public float[] heights;
    public float[] spacings;
}
