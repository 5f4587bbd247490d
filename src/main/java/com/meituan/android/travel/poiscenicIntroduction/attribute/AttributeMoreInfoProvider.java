/*
 * Adapts a TravelHeaderInfoData to IconTitleArrowView.ArrowViewData, so a header row shows the
 * title plus a "more" text and click URI taken from headerInfo.moreInfo, with no icon, no subtitle
 * and no arrow. Each getter reads headerInfo at call time, so reassigning the field changes what
 * the next call returns. Every getter returns null when headerInfo or moreInfo is null. The nested
 * AttributeMoreTextConfig only holds display settings for cells.
 */
package com.meituan.android.travel.poiscenicIntroduction.attribute;

import android.text.TextUtils;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelHeaderInfoData;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AttributeMoreInfoProvider implements IconTitleArrowView.ArrowViewData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and settable at any time. When it is null, getTitle, getMore and getClickUri all
     * return null.
     */
    public TravelHeaderInfoData headerInfo;

    public AttributeMoreInfoProvider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12a5ca2191ddf455e5e5de8df6dd0c75", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12a5ca2191ddf455e5e5de8df6dd0c75", new Class[0], Void.TYPE);
        }
    }

    @Override
    public CharSequence getTitle() {
        return this.headerInfo != null ? this.headerInfo.title : null;
    }

    @Override
    public CharSequence getSubTitle() {
        return null;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public boolean isArrowVisible() {
        return false;
    }

    @Override
    public CharSequence getMore() {
        // Both checks are needed because moreInfo can be absent even when headerInfo is set; in
        // that case no more text is reported.
        return this.headerInfo != null && this.headerInfo.moreInfo != null ? this.headerInfo.moreInfo.text : null;
    }

    @Override
    public String getClickUri() {
        // Reads the same moreInfo as getMore, so a null headerInfo or moreInfo yields null for
        // both the text and the link.
        return this.headerInfo != null && this.headerInfo.moreInfo != null ? this.headerInfo.moreInfo.uri : null;
    }

    /**
     * A non-static inner class, so an instance can only be created through an existing
     * AttributeMoreInfoProvider, which the constructor also hands to PatchProxy. None of its
     * fields read the outer provider.
     */
    public final class AttributeMoreTextConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String label;
        public int labelSize;
        public String hint;
        public String subTitle;
        public String extra;
        public String extraText;
        public int subTitleSize;
        public String title;
        public int titleSize;
        public TextUtils.TruncateAt titleEllipsize;
        public int extraTextSize;
        public String moreText;
        public int moreSize;
        public TextUtils.TruncateAt moreEllipsize;
        public String desc;
        public String link;
        // Filled per cell by PlayProjectBean.getCellItemAttrs.
        public String id;
        public int tagVisibility;
        public String tagText;
        public String tagColor;
        public String tagBgColor;
        public String tagBorderColor;
        public int titleVisibility;
        public int titleMaxLine;
        public int subTitleVisibility;
        public int subTitleMaxLine;
        public TextUtils.TruncateAt subTitleEllipsize;
        public String imageUrl;
        public String uri;

        public AttributeMoreTextConfig() {
            if (PatchProxy.isSupport(new Object[]{AttributeMoreInfoProvider.this}, this, changeQuickRedirect, false, "ec1721de04d016f68fc69d7a8b791d0a", 6917529027641081856L, new Class[]{AttributeMoreInfoProvider.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{AttributeMoreInfoProvider.this}, this, changeQuickRedirect, false, "ec1721de04d016f68fc69d7a8b791d0a", new Class[]{AttributeMoreInfoProvider.class}, Void.TYPE);
            }
        }
    }
}
