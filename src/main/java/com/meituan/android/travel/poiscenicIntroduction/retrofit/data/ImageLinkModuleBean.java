/*
 * Holds an image-link module: a header, an image URL, a ratio value and a link, with getImageUrl
 * passing the raw URL through ImageUrlUtil.getBannerUrl before use.
 */
package com.meituan.android.travel.poiscenicIntroduction.retrofit.data;

import android.support.annotation.Keep;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelHeaderInfoData;
import com.meituan.android.travel.utils.ImageUrlUtil;

@Keep
public class ImageLinkModuleBean {
    public TravelHeaderInfoData headerInfo;
    public String imageUrl;
    public float ratio;
    public String uri;

    public String getImageUrl() {
        return ImageUrlUtil.getBannerUrl(imageUrl);
    }
}
