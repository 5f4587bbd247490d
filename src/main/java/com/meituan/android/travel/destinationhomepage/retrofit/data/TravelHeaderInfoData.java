/*
 * Holds a header's icon, title and optional "more" link, and turns them into the ArrowViewData
 * that an IconTitleArrowView displays. The @Keep annotations stop code shrinking from removing or
 * renaming these classes and their fields. The nested MoreInfoData supplies the link text and
 * target used by the conversion.
 */
package com.meituan.android.travel.destinationhomepage.retrofit.data;

import android.support.annotation.Keep;

import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class TravelHeaderInfoData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String icon;
    public String title;
    public MoreInfoData moreInfo;

    public TravelHeaderInfoData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bdff9d1bd314fb26bd769de0248cb8ae", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bdff9d1bd314fb26bd769de0248cb8ae", new Class[0], void.class);
        }
    }

    /**
     * Builds its result through IconTitleArrowView.DataBuilder. The icon URL is passed through
     * ImageUrlUtils.getImageUrl20 first, and the title is copied unchanged. A new ArrowViewData is
     * built on every call.
     */
    public IconTitleArrowView.ArrowViewData getIconTitleArrowData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "21149df3c682c4a31142194a0a0e31e8", 4611686018427387904L, new Class[0], IconTitleArrowView.ArrowViewData.class)) {
            return (IconTitleArrowView.ArrowViewData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "21149df3c682c4a31142194a0a0e31e8", new Class[0], IconTitleArrowView.ArrowViewData.class);
        }
        String moreInfoText = null;
        String moreInfoUrl = null;
        // Without moreInfo, both the "more" text and the click uri stay null in the builder
        // instead of causing a failure.
        if (moreInfo != null) {
            moreInfoText = moreInfo.text;
            moreInfoUrl = moreInfo.uri;
        }
        IconTitleArrowView.DataBuilder builder = new IconTitleArrowView.DataBuilder();
        builder.iconUrl = ImageUrlUtils.getImageUrl20(icon);
        builder.title = title;
        builder.more = moreInfoText;
        builder.clickUri = moreInfoUrl;
        return builder.build();
    }

    /**
     * Carries the "more" link. Its text becomes the builder's more field and its uri becomes the
     * clickUri.
     */
    @Keep
    public static class MoreInfoData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String uri;
        public String text;
        public String imageUrl;
    }
}
