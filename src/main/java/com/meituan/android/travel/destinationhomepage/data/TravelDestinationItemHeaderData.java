/*
 * Holds a module header made of an icon, a title and an optional more link, and turns it into the
 * arrow-view data that IconTitleArrowView renders.
 */
package com.meituan.android.travel.destinationhomepage.data;

import android.support.annotation.Keep;

import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class TravelDestinationItemHeaderData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String icon;
    public String title;
    public MoreInfo moreInfo;

    @Keep
    public static class MoreInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String imageUrl;
        public String text;
        public String uri;
    }

    public TravelDestinationItemHeaderData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "21ce2bc399a4a39f26ada95d6100b54e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "21ce2bc399a4a39f26ada95d6100b54e", new Class[0], Void.TYPE);
        }
    }

    /**
     * Builds a new ArrowViewData on each call. The more text and click URI are null when moreInfo
     * is absent, MoreInfo.imageUrl is not passed to the builder, and the icon is passed as stored,
     * with no ImageUrlUtils conversion.
     */
    public IconTitleArrowView.ArrowViewData getIconTitleArrowData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9e6f256cf8400762d7a137ea23a4a4d", 4611686018427387904L, new Class[0], IconTitleArrowView.ArrowViewData.class)) {
            return (IconTitleArrowView.ArrowViewData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9e6f256cf8400762d7a137ea23a4a4d", new Class[0], IconTitleArrowView.ArrowViewData.class);
        }
        IconTitleArrowView.DataBuilder dataBuilder = new IconTitleArrowView.DataBuilder();
        dataBuilder.iconUrl = this.icon;
        dataBuilder.title = this.title;
        dataBuilder.more = this.moreInfo != null ? this.moreInfo.text : null;
        dataBuilder.clickUri = this.moreInfo != null ? this.moreInfo.uri : null;
        return dataBuilder.build();
    }
}
