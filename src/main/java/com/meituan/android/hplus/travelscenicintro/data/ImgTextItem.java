package com.meituan.android.hplus.travelscenicintro.data;

/**
 * A piece of an image-and-text unit: either text (DescData) or an image (ImageContentData).
 */
public interface ImgTextItem {
}
