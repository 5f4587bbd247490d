/*
 * Models the surrounding-destinations section of a destination home page: a header with title,
 * icon and an optional "more" link, plus a list of nearby cities. Each city carries distance,
 * images, a link and an optional official badge. The same object feeds an IconTitleArrowView
 * header through ArrowViewData, deriving every header value from headerInfo behind null checks. It
 * also acts as a BlockValidator that accepts only a DestinationSurroundingBlock with a non-empty
 * city list. The nested types are plain public-field holders with no behaviour.
 */
package com.meituan.android.travel.destinationhomepage.data;

import android.support.annotation.Keep;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.destinationhomepage.block.destinationsurrounding.DestinationSurroundingBlock;
import com.meituan.android.travel.monitor.BlockValidator;
import com.meituan.android.travel.utils.BuriedPoint;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.android.travel.widgets.IconTitleArrowView.ArrowViewData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;
import java.util.List;

@Keep
public class DestinationSurroundingAreaData implements BlockValidator, ArrowViewData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String destinationCityId;
    public HeaderInfo headerInfo;
    public List<SurroundDestCity> surroundDestCity;

    /**
     * One nearby city entry. As a non-static inner class, an instance can only be created with an
     * enclosing DestinationSurroundingAreaData, unlike OfficialDestIcon below.
     */
    @Keep
    public class SurroundDestCity {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String cityId;
        public String distance;
        public String imageUrl;
        public String name;
        public OfficialDestIcon officialDestIcon;
        public String subImageUrl;
        public String uri;
    }

    /**
     * Badge colours, icon and text for a city; declared static, so it needs no enclosing instance.
     */
    @Keep
    public static class OfficialDestIcon {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String bgColor;
        public String borderColor;
        public String color;
        public String icon;
        public String text;
    }

    @Keep
    public class MoreInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String imageUrl;
        public String text;
        public String uri;
    }

    /**
     * Header content; a null moreInfo hides the arrow and makes getMore and getClickUri return
     * null.
     */
    @Keep
    public class HeaderInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String icon;
        public MoreInfo moreInfo;
        public String title;
    }

    public DestinationSurroundingAreaData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57ea363e44dfc0adfaca0b44167707ba", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57ea363e44dfc0adfaca0b44167707ba", new Class[0], Void.TYPE);
        }
    }

    @Override // com.meituan.android.travel.widgets.IconTitleArrowView.ArrowViewData
    public String getIconUrl() {
        // A missing header yields null. A present header passes its icon through
        // ImageUrlUtils.getImageUrl before use.
        return (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5b25e5ff0e1f827dfef29f3bdb8c0fc", 4611686018427387904L, new Class[0], String.class)) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5b25e5ff0e1f827dfef29f3bdb8c0fc", new Class[0], String.class) : this.headerInfo == null ? null : ImageUrlUtils.getImageUrl(this.headerInfo.icon);
    }

    @Override // com.meituan.android.travel.widgets.IconTitleArrowView.ArrowViewData
    public CharSequence getTitle() {
        return this.headerInfo == null ? null : this.headerInfo.title;
    }

    @Override // com.meituan.android.travel.widgets.IconTitleArrowView.ArrowViewData
    public CharSequence getSubTitle() {
        return null;
    }

    @Override // com.meituan.android.travel.widgets.IconTitleArrowView.ArrowViewData
    public boolean isArrowVisible() {
        return this.headerInfo != null && this.headerInfo.moreInfo != null;
    }

    /**
     * Returns the data object itself, so whoever reads the tag gets the whole section including
     * the city list.
     */
    public Object getTag() {
        return this;
    }

    @Override // com.meituan.android.travel.widgets.IconTitleArrowView.ArrowViewData
    public CharSequence getMore() {
        // Both levels are checked because either may be absent; even past the checks, the text
        // itself may still be null.
        if (this.headerInfo == null || this.headerInfo.moreInfo == null) {
            return null;
        }
        return this.headerInfo.moreInfo.text;
    }

    @Override // com.meituan.android.travel.widgets.IconTitleArrowView.ArrowViewData
    public String getClickUri() {
        if (this.headerInfo == null || this.headerInfo.moreInfo == null) {
            return null;
        }
        return this.headerInfo.moreInfo.uri;
    }

    public BuriedPoint getBuriedPoint() {
        return null;
    }

    @Override // com.meituan.android.travel.monitor.BlockValidator
    public boolean isValid(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "3d4436e26a75bff7d7bebd4bfc686f68", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "3d4436e26a75bff7d7bebd4bfc686f68", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        }
        return (block instanceof DestinationSurroundingBlock) && !ToastUtils.isEmpty((Collection) this.surroundDestCity);
    }
}
