/*
 * Data for a ranking group: a header with an icon, a title and a "more" link, and a list of ranked
 * cells. It implements ArrowViewData so the title bar widget reads icon, title, "more" text and
 * click link straight from it. Every header getter returns null when headerInfo or its moreInfo is
 * missing. isValid accepts it only for a ScenicSpotsBlock with at least one cell.
 */
package com.meituan.android.travel.destinationhomepage.bean;

import android.support.annotation.Keep;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.data.AnchorItemData;
import com.meituan.android.travel.destinationhomepage.block.scenicspotsblock.ScenicSpotsBlock;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.utils.MgeEventBuilder;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class TripNewRankGroupData extends AnchorItemData implements Validator, IconTitleArrowView.ArrowViewData {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HeaderInfo headerInfo;

    /**
     * When this is empty or null, isValid returns false and the block is not shown.
     */
    public List<RankCell> cells;

    public TripNewRankGroupData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d32e973cac7ffdb0e01b868d176ce799", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d32e973cac7ffdb0e01b868d176ce799", new Class[0], Void.TYPE);
        }

    }

    @Override
    public String getIconUrl() {

        // The icon string is passed through ImageUrlUtils.getImageUrl20; with no header the result
        // is null.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b404f886396a40cd51c6b38fd9429cd3", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b404f886396a40cd51c6b38fd9429cd3", new Class[0], String.class) : (headerInfo != null ? ImageUrlUtils.getImageUrl20(headerInfo.icon) : null);
    }

    @Override
    public CharSequence getTitle() {
        return headerInfo != null ? headerInfo.title : null;
    }

    @Override
    public CharSequence getSubTitle() {
        return null;
    }

    @Override
    public boolean isArrowVisible() {
        return true;
    }

    /**
     * Returns the object itself, so a tag read back later identifies this data.
     */
    public Object getTag() {
        return this;
    }

    @Override
    public CharSequence getMore() {
        return headerInfo != null && headerInfo.moreInfo != null ? headerInfo.moreInfo.text : null;
    }

    /**
     * Same value as getClickUri; both read moreInfo.uri.
     */
    public String getUri() {
        return headerInfo != null && headerInfo.moreInfo != null ? headerInfo.moreInfo.uri : null;
    }


    @Override
    public String getClickUri() {
        // DestinationBlockClickListener sends this value in a CityNameAction, so a null result
        // reaches the presenter as a null link.
        return null == headerInfo || null == headerInfo.moreInfo ? null : headerInfo.moreInfo.uri;
    }

    /**
     * Returns no tracking event for this data.
     */
    public MgeEventBuilder getBuriedPoint() {
        return null;
    }

    @Override
    public boolean isValid(RipperBlock2 model) {
        // True only when model is a ScenicSpotsBlock and cells is not empty as judged by
        // TravelCompatUtils.isCollectionEmpty. For example, any other block type gets false even
        // when cells has entries.
        return PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, "b8196f883d7cdfece811d6634a71f622", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE) ? (Boolean) PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, false, "b8196f883d7cdfece811d6634a71f622", new Class[]{RipperBlock2.class}, Boolean.TYPE) : model instanceof ScenicSpotsBlock && !TravelCompatUtils.isCollectionEmpty(cells);
    }

    @Keep
    public class HeaderInfo {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String icon;
        public String title;
        public MoreInfo moreInfo;
    }

    @Keep
    public class MoreInfo {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String text;
        public String uri;
        public String imageUrl;
    }

    @Keep
    public class RankCell {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String imageTagUrl;//标签
        public String title;
        /**
         * Held as a double, unlike the BigDecimal prices in PopularRankData.
         */
        public double lowestPrice;
        public long id;
        public String uri;
        public String imageUrl;

        /**
         * May be null when a cell has no official tag.
         */
        public OfficialTag officialTag;

    }

    @Keep
    public class OfficialTag {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String color;
        public String icon;
        public String bgColor;
        public String text;
        public String borderColor;
    }
}
