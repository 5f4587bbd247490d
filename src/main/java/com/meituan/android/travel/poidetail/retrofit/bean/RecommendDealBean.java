/*
 * Holds a recommended-deals section for a POI: title, icon, background image, a reason text, the
 * deal cells, how many open by default, an anchor flag and a "more" link. isValid accepts the bean
 * only for a PoiDetailRecommendBlock view layer, and only when dealResults is non-empty by
 * TravelCompatUtils.isCollectionEmpty. A section with no deals is therefore rejected even if its
 * title is set.
 */
package com.meituan.android.travel.poidetail.retrofit.bean;

import android.support.annotation.Keep;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.poidetail.block.newshelf.bean.PoiDealCellBean;
import com.meituan.android.travel.poidetail.block.recommend.PoiDetailRecommendBlock;
import com.meituan.android.travel.utils.TravelCompatUtils;

import java.io.Serializable;
import java.util.List;

@Keep
public class RecommendDealBean implements Validator {
    public RecommendDealBean() {

    }

    private long poiId;
    private String backGroupImage;
    private String title;
    private String icon;
    private String recommendReason;
    /**
     * Stored as given; nothing here keeps it within the size of dealResults.
     */
    private int defaultOpenCount;
    private List<PoiDealCellBean> dealResults;
    private boolean isAnchor;
    /**
     * Null until set; the defaults in RedirectInfo apply only once an instance exists.
     */
    private RedirectInfo more;

    public long getPoiId() {
        return poiId;
    }

    public void setPoiId(long poiId) {
        this.poiId = poiId;
    }

    public boolean isAnchor() {
        return isAnchor;
    }

    public void setAnchor(boolean anchor) {
        this.isAnchor = anchor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBackGroupImage() {
        return backGroupImage;
    }

    public void setBackGroupImage(String backGroupImage) {
        this.backGroupImage = backGroupImage;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }


    public int getDefaultOpenCount() {
        return defaultOpenCount;
    }

    public RedirectInfo getMore() {
        return more;
    }

    public void setMore(RedirectInfo more) {
        this.more = more;
    }

    public void setDefaultOpenCount(int defaultOpenCount) {
        this.defaultOpenCount = defaultOpenCount;
    }

    public List<PoiDealCellBean> getDealResults() {
        return dealResults;
    }

    public void setDealResults(List<PoiDealCellBean> dealResults) {
        this.dealResults = dealResults;
    }

    @Override
    public boolean isValid(RipperBlock2 ripperBlock) {
        // A null block yields false before its view layer is read.
        if (ripperBlock == null || ripperBlock.getViewLayer() == null) {
            return false;
        }
        return ripperBlock.getViewLayer() instanceof PoiDetailRecommendBlock &&
                !TravelCompatUtils.isCollectionEmpty(getDealResults());
    }

    /**
     * Serializable on its own, unlike the outer class, so it can be passed by itself where
     * serialization is needed.
     */
    @Keep
    public static class RedirectInfo implements Serializable {
        /**
         * 预设默认值
         */
        public RedirectInfo() {
            // With these defaults, getText and getUri return non-null values even if no setter
            // runs. An empty uri stays distinct from null for callers that check it.
            text = "点击查看更多";
            uri = "";
        }

        private String text;
        private String uri;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }
    }
}
