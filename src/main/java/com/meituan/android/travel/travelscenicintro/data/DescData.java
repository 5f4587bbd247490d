package com.meituan.android.travel.travelscenicintro.data;

/**
 * One piece of intro text with its look: size in sp, color, weight, and the number of lines shown
 * before "more".
 */
public interface DescData {
    CharSequence getText();

    int getFontSize();

    int getColor();

    boolean isBold();

    int getMaxLine();

    boolean showMore();
}
