/*
 * Event object for a tap on a uri inside the bee layout. GuideBookView builds it from
 * onUriClickAt, and GuideBookPresenter.onEvent updates the search-list and guide-book tags, tracks
 * the click and opens jumpUri.
 */
package com.meituan.android.travel.search.scenicsearchresult.block.guidebook;

import com.meituan.android.ripperweaver.action.WeaverAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProjectClickAction extends WeaverAction<ProjectClickAction.ProjectClickInfo> {

    public static ChangeQuickRedirect changeQuickRedirect;
    ProjectClickInfo info;

    public ProjectClickAction(final ProjectClickInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "d800b203bc7ebd72d9174808174ae3a5", 6917529027641081856L, new Class[]{ProjectClickInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "d800b203bc7ebd72d9174808174ae3a5", new Class[]{ProjectClickInfo.class}, Void.TYPE);
        } else {
            this.info = info;
        }
    }

    /**
     * Extends BeeItemInfo so the tracker gets an exposure's query id, poiId and three indices,
     * plus the uri to open.
     */
    public static class ProjectClickInfo extends GuideBookBeeAction.BeeItemInfo {
        public String jumpUri;

        public ProjectClickInfo(final String queryId, final int poiId, final int firstIndex, final int secondIndex, final int thirdIndex, final String uri) {
            super(queryId, poiId, firstIndex, secondIndex, thirdIndex);
            this.jumpUri = uri;
        }
    }
}
