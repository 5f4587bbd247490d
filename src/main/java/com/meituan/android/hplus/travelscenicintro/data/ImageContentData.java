package com.meituan.android.hplus.travelscenicintro.data;

/**
 * An image piece of an image-and-text unit.
 */
public interface ImageContentData extends ImgTextItem {
    String getUrl();
}
