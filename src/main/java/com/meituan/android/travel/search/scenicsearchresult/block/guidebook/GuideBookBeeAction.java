/*
 * Carries a guide-book item's position as an event object. GuideBookView sends it to
 * GuideBookPresenter.onEvent, which passes the BeeItemInfo to the exposure tracker;
 * ProjectClickInfo extends BeeItemInfo, so click events reuse the same fields.
 */
package com.meituan.android.travel.search.scenicsearchresult.block.guidebook;

import com.meituan.android.ripperweaver.action.WeaverAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuideBookBeeAction extends WeaverAction<GuideBookBeeAction.BeeItemInfo> {

    public static ChangeQuickRedirect changeQuickRedirect;
    BeeItemInfo info;

    public GuideBookBeeAction(final BeeItemInfo info) {
        // When PatchProxy reports a patch for this constructor, the call is dispatched there and
        // info stays unset; otherwise the payload is stored.
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "5cba43d563f3ccf18b595a61f2227492", 6917529027641081856L, new Class[]{BeeItemInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "5cba43d563f3ccf18b595a61f2227492", new Class[]{BeeItemInfo.class}, Void.TYPE);
        } else {
            this.info = info;
        }
    }

    public static class BeeItemInfo {
        public String queryId;
        public int poiId;
        public int firstIndex;
        public int secondIndex;
        public int thirdIndex;

        /**
         * GuideBookView fills firstIndex, secondIndex and thirdIndex with its callback's uriIndex,
         * projectIndex and itemIndex, in that order.
         */
        public BeeItemInfo(final String queryId, final int poiId, final int firstIndex, final int secondIndex, final int thirdIndex) {
            this.queryId = queryId;
            this.poiId = poiId;
            this.firstIndex = firstIndex;
            this.secondIndex = secondIndex;
            this.thirdIndex = thirdIndex;
        }
    }
}
