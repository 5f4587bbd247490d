/*
 * Image-and-text module data read only through getters, since every field is private. All getters
 * return their field unchanged except two. getImageUrl formats the stored URL with
 * ImageUrlUtils.formatBannerImageUrl, and getIconTitleArrowData asks headerInfo for the row data
 * or returns null when there is no header. The three moreData fields describe a separate "more"
 * entry with its own title, target URI and background colour.
 */
package com.meituan.android.travel.poidetail.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelHeaderInfoData;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class MotorModuleImageTextData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept as the raw string; the colour is not parsed or validated here.
     */
    private String bgColor;
    private TravelHeaderInfoData headerInfo;
    private String imageUrl;
    private String moreDataBgColor;
    private String moreDataTitle;
    /**
     * Returned as stored by getMoreDataUri; an unset value stays null.
     */
    private String moreDataUri;
    private String text;

    public MotorModuleImageTextData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12fca1811678599f4e1ae9d21d38fc4a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12fca1811678599f4e1ae9d21d38fc4a", new Class[0], Void.TYPE);
        }
    }

    public TravelHeaderInfoData getHeaderInfo() {
        return this.headerInfo;
    }

    public String getText() {
        return this.text;
    }

    public String getBgColor() {
        return this.bgColor;
    }

    public String getImageUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6146b06a791809580125ea24e54f5297", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6146b06a791809580125ea24e54f5297", new Class[0], String.class);
        }
        // Unlike the plain getters, this returns a formatted URL and never the raw field.
        return ImageUrlUtils.formatBannerImageUrl(this.imageUrl);
    }

    public String getMoreDataTitle() {
        return this.moreDataTitle;
    }

    public String getMoreDataUri() {
        return this.moreDataUri;
    }

    public String getMoreDataBgColor() {
        return this.moreDataBgColor;
    }

    public IconTitleArrowView.ArrowViewData getIconTitleArrowData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0404f130eda98455f57d306ffec7bed9", 4611686018427387904L, new Class[0], IconTitleArrowView.ArrowViewData.class)) {
            return (IconTitleArrowView.ArrowViewData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0404f130eda98455f57d306ffec7bed9", new Class[0], IconTitleArrowView.ArrowViewData.class);
        } else if (this.headerInfo != null) {
            return this.headerInfo.getIconTitleArrowData();
        } else {
            return null;
        }
    }
}
