/*
 * Precomputes font metrics for a fixed set of text sizes at class load, so layout code can read
 * them as constants instead of measuring. The sizes are dp values converted to pixels by
 * TravelCompatUtils.convertDpToPx. The static block then steps one shared TextPaint through each
 * size in turn and copies its metrics. Because every value is final and set in that single pass,
 * each reflects whatever convertDpToPx returned when the class was first loaded.
 */
package com.meituan.android.travel.utils;

import android.graphics.Paint;
import android.text.TextPaint;

public final class TextMetrics {
    /**
     * One paint reused for every size; each setTextSize must come before the metric reads for that
     * size, or the values of the previous size would be copied.
     */
    private static final TextPaint textPaint = new TextPaint();

    /**
     * Declared above the static block, so Java's textual order of static initialization sets these
     * before the block reads them.
     */
    public static final int textSize10 = TravelCompatUtils.convertDpToPx(10);
    public static final int textSize11 = TravelCompatUtils.convertDpToPx(11);
    public static final int textSize12 = TravelCompatUtils.convertDpToPx(12);
    public static final int textSize13 = TravelCompatUtils.convertDpToPx(13);
    public static final int textSize14 = TravelCompatUtils.convertDpToPx(14);
    public static final int textSize15 = TravelCompatUtils.convertDpToPx(15);
    public static final int textSize16 = TravelCompatUtils.convertDpToPx(16);
    public static final int textSize18 = TravelCompatUtils.convertDpToPx(18);
    public static final int textSize21 = TravelCompatUtils.convertDpToPx(21);

    /**
     * top is negative, above the baseline, and bottom is positive, so height = bottom - top is the
     * full extent; top -11 and bottom 3 give 14.
     */
    public static final int top10;
    public static final int bottom10;
    public static final int height10;
    public static final int ascent10;
    public static final int descent10;
    /**
     * ascent is negative too, so descent - ascent is positive; ascent -9 and descent 3 give 12,
     * usually less than height because top and bottom allow extra room.
     */
    public static final int lineSpan10;
    /**
     * Unrounded float versions, kept only for sizes 10 and 12.
     */
    public static final float floatTop10;
    public static final float floatBottom10;
    public static final float floatHeight10;
    public static final int top11;
    public static final int bottom11;
    public static final int height11;
    public static final int top12;
    public static final int bottom12;
    public static final int height12;
    public static final float floatTop12;
    public static final float floatBottom12;
    public static final float floatHeight12;
    public static final int top13;
    public static final int bottom13;
    public static final int height13;
    public static final int top14;
    public static final int bottom14;
    public static final int height14;
    public static final int ascent14;
    public static final int descent14;
    public static final int lineSpan14;
    public static final int top15;
    public static final int bottom15;
    public static final int height15;
    public static final int top16;
    public static final int bottom16;
    public static final int height16;
    public static final int top18;
    public static final int bottom18;
    public static final int height18;
    public static final int top21;
    public static final int bottom21;
    public static final int height21;


    static {
        Paint.FontMetricsInt fontMetricsInt;
        Paint.FontMetrics fontMetrics;

        // Each size repeats the same order: set the size, read the integer metrics, then derive
        // height from bottom minus top.
        textPaint.setTextSize(textSize10);
        fontMetricsInt = textPaint.getFontMetricsInt();
        top10 = fontMetricsInt.top;
        bottom10 = fontMetricsInt.bottom;
        height10 = bottom10 - top10;
        ascent10 = fontMetricsInt.ascent;
        descent10 = fontMetricsInt.descent;
        lineSpan10 = descent10 - ascent10;
        fontMetrics = textPaint.getFontMetrics();
        floatTop10 = fontMetrics.top;
        floatBottom10 = fontMetrics.bottom;
        floatHeight10 = floatBottom10 - floatTop10;

        textPaint.setTextSize(textSize11);
        fontMetricsInt = textPaint.getFontMetricsInt();
        top11 = fontMetricsInt.top;
        bottom11 = fontMetricsInt.bottom;
        height11 = bottom11 - top11;

        textPaint.setTextSize(textSize12);
        fontMetricsInt = textPaint.getFontMetricsInt();
        top12 = fontMetricsInt.top;
        bottom12 = fontMetricsInt.bottom;
        height12 = bottom12 - top12;
        fontMetrics = textPaint.getFontMetrics();
        floatTop12 = fontMetrics.top;
        floatBottom12 = fontMetrics.bottom;
        floatHeight12 = floatBottom12 - floatTop12;

        textPaint.setTextSize(textSize13);
        fontMetricsInt = textPaint.getFontMetricsInt();
        top13 = fontMetricsInt.top;
        bottom13 = fontMetricsInt.bottom;
        height13 = bottom13 - top13;

        textPaint.setTextSize(textSize14);
        fontMetricsInt = textPaint.getFontMetricsInt();
        top14 = fontMetricsInt.top;
        bottom14 = fontMetricsInt.bottom;
        height14 = bottom14 - top14;
        ascent14 = fontMetricsInt.ascent;
        descent14 = fontMetricsInt.descent;
        lineSpan14 = descent14 - ascent14;

        textPaint.setTextSize(textSize15);
        fontMetricsInt = textPaint.getFontMetricsInt();
        top15 = fontMetricsInt.top;
        bottom15 = fontMetricsInt.bottom;
        height15 = bottom15 - top15;

        textPaint.setTextSize(textSize16);
        fontMetricsInt = textPaint.getFontMetricsInt();
        top16 = fontMetricsInt.top;
        bottom16 = fontMetricsInt.bottom;
        height16 = bottom16 - top16;

        textPaint.setTextSize(textSize18);
        fontMetricsInt = textPaint.getFontMetricsInt();
        top18 = fontMetricsInt.top;
        bottom18 = fontMetricsInt.bottom;
        height18 = bottom18 - top18;

        textPaint.setTextSize(textSize21);
        fontMetricsInt = textPaint.getFontMetricsInt();
        top21 = fontMetricsInt.top;
        bottom21 = fontMetricsInt.bottom;
        height21 = bottom21 - top21;
    }
}
