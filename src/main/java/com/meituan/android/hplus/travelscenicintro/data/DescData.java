package com.meituan.android.hplus.travelscenicintro.data;

/**
 * One piece of intro text with its look: size in sp, color, weight, and the number of lines shown
 * before the "more" view.
 */
public interface DescData {
    CharSequence getText();

    int getFontSize();

    int getColor();

    boolean isBold();

    int getMaxLine();

    boolean showMore();
}
