/*
 * Carries the identifiers of a recommended scenic item. RecommendPresenter.onEvent forwards the
 * params to ScenicSearchResultStatistics.reportPoiView, and no page is opened.
 */
package com.meituan.android.travel.poidetail.block.recommend;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecommendScenicAction extends BaseAction<RecommendScenicAction.ScenicParams> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read directly by the presenter and passed on as it is, including when null.
     */
    ScenicParams params;

    /**
     * Holds the same identifying fields as JumpParams but no url, since nothing here opens a page.
     */
    public static class ScenicParams {
        public long dealId;
        public int index;
        public long poiId;
        public String title;

        public ScenicParams(long poiId, long dealId, int index, String title) {
            this.poiId = poiId;
            this.dealId = dealId;
            this.index = index;
            this.title = title;
        }
    }

    /**
     * A redirected constructor call leaves params null, and the presenter forwards that null to
     * the statistics call.
     */
    public RecommendScenicAction(ScenicParams scenicParams) {
        if (PatchProxy.isSupport(new Object[]{scenicParams}, this, changeQuickRedirect, false, "15e081614ca8e9d45e8b990767d4dc53", 6917529027641081856L, new Class[]{ScenicParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scenicParams}, this, changeQuickRedirect, false, "15e081614ca8e9d45e8b990767d4dc53", new Class[]{ScenicParams.class}, Void.TYPE);
        } else {
            this.params = scenicParams;
        }
    }
}
