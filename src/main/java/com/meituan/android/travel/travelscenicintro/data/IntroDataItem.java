package com.meituan.android.travel.travelscenicintro.data;

/**
 * One styled text of a scenic introduction: the text and how it is drawn.
 */
public interface IntroDataItem {
    CharSequence getText();

    int getFontSize();

    int getColor();

    boolean isBold();

    int getMaxLine();

    boolean showMore();
}
