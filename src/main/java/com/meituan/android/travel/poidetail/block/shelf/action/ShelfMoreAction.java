package com.meituan.android.travel.poidetail.block.shelf.action;

import com.meituan.android.ripperweaver.action.BaseAction;

/**
 * A tap on a shelf's "more" footer. Its MoreInfo carries where to go (url, may be empty: the
 * footer then only unfolds), the deal type of the shelf (for the tracking event) and the ids to
 * report.
 */
public final class ShelfMoreAction extends BaseAction<ShelfMoreAction.MoreInfo> {
    public MoreInfo moreInfo;

    public ShelfMoreAction(MoreInfo moreInfo) {
        this.moreInfo = moreInfo;
    }

    public static class MoreInfo {
        public String url;
        public String dealType;
        public String poiId;
        public String globalId;

        public MoreInfo(String url, String dealType, String poiId, String globalId) {
            this.url = url;
            this.dealType = dealType;
            this.poiId = poiId;
            this.globalId = globalId;
        }
    }
}
