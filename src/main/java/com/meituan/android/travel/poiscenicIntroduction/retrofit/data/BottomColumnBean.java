/*
 * Holds one bottom button's image, text and link, and exposes the values a bound view reads: a
 * processed icon URL, a single ellipsized line, and visibility.
 */
package com.meituan.android.travel.poiscenicIntroduction.retrofit.data;

import android.support.annotation.Keep;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.travel.utils.ImageUrlUtil;

@Keep
public class BottomColumnBean {
    public String imageUrl;
    public String text;
    public String uri;

    public String getImageUrl(){
        return ImageUrlUtil.getIconUrl(imageUrl);
    }
    public int maxLine() {
        return 1;
    }
    public TextUtils.TruncateAt textEnd() {
        return TextUtils.TruncateAt.END;
    }
    /**
     * Hidden when text is null or empty.
     */
    public int getTextVisibility() {
        return TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE;
    }
}
