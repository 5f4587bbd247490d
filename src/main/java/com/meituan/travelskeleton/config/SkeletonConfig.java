package com.meituan.travelskeleton.config;

import android.support.annotation.Keep;

import java.util.List;

/**
 * A skeleton (loading placeholder) of several rows, in dp: the rows, the spacing after each row,
 * the column whose height gives the row height, and an optional mark above the rows.
 */
@Keep
public class SkeletonConfig {
    /** The color of the placeholder rectangles; 0 keeps the default. */
    public int color;
    public boolean hasMark;
    public float markWidth;
    public float markHeight;
    public float markMarginBottom;
    public float paddingLeft;
    public float paddingTop;
    public float paddingRight;
    public List<SkeletonBlockConfig> blocks;
    public float[] rowSpacings;
    public int heightColumnIndex;
}
