/*
 * Holds the phone card's background image, icon, title and phone info, exposing icon and
 * background URLs passed through ImageUrlUtil's icon and banner helpers, plus a single-line
 * ellipsized title that hides when empty.
 */
package com.meituan.android.travel.poiscenicIntroduction.retrofit.data;

import android.support.annotation.Keep;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.travel.utils.ImageUrlUtil;

@Keep
public class TelephoneBean {
    public String bgImageUrl;
    public String icon;
    public String title;
    public String phoneInfo;

    public String getIcon(){
        return ImageUrlUtil.getIconUrl(icon);
    }
    public String getBgImageUrl(){
        return ImageUrlUtil.getBannerUrl(bgImageUrl);
    }

    public int maxLine() {
        return 1;
    }

    public TextUtils.TruncateAt textEnd() {
        return TextUtils.TruncateAt.END;
    }

    /**
     * GONE when title is null or empty.
     */
    public int getTitleVisibility() {
        return TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE;
    }
}
