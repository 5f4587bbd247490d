/*
 * Event object for a tap on the guide-book "more" row. GuideBookView builds it from the query id,
 * the guide's poiId and the row's uri, and GuideBookPresenter.onEvent tags it, tracks it and opens
 * that uri.
 */
package com.meituan.android.travel.search.scenicsearchresult.block.guidebook;

import com.meituan.android.ripperweaver.action.WeaverAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuideBookMoreAction extends WeaverAction<GuideBookMoreAction.GuideBookMoreInfo> {

    public static ChangeQuickRedirect changeQuickRedirect;
    GuideBookMoreInfo info;

    public GuideBookMoreAction(final GuideBookMoreInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "ef02d32ba50c91577785cdb5d6bd84a4", 6917529027641081856L, new Class[]{GuideBookMoreInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "ef02d32ba50c91577785cdb5d6bd84a4", new Class[]{GuideBookMoreInfo.class}, Void.TYPE);
        } else {
            this.info = info;
        }
    }

    public static class GuideBookMoreInfo {
        public String queryId;
        public int poiId;
        /**
         * Holds whatever uri TravelSearchResultGuideBookView last stored. The more row is made
         * visible only when the guide's tail has text, and then that uri is the tail's.
         */
        public String jumpUri;

        public GuideBookMoreInfo(final String queryId, final int poiId, final String uri) {
            this.queryId = queryId;
            this.poiId = poiId;
            this.jumpUri = uri;
        }
    }
}
