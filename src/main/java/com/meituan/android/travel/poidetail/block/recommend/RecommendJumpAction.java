/*
 * Carries the data needed to open a recommended item. RecommendPresenter.onEvent reads params and
 * opens its url; for one source page it also passes the whole params object to the search-result
 * statistics.
 */
package com.meituan.android.travel.poidetail.block.recommend;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecommendJumpAction extends BaseAction<RecommendJumpAction.JumpParams> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so that RecommendPresenter can read it directly. It may be null, in which
     * case the presenter ignores the action.
     */
    JumpParams params;

    public static class JumpParams {
        public long dealId;
        public int index;
        public long poiId;
        public String title;
        public String url;

        public JumpParams(long poiId, long dealId, int index, String title, String url) {
            this.poiId = poiId;
            this.dealId = dealId;
            this.index = index;
            this.title = title;
            this.url = url;
        }
    }

    /**
     * Stores the params unless a handler registered on changeQuickRedirect takes the call, in
     * which case params stays null.
     */
    public RecommendJumpAction(JumpParams jumpParams) {
        if (PatchProxy.isSupport(new Object[]{jumpParams}, this, changeQuickRedirect, false, "1004522d4b328305922d73267e6cc8b9", 6917529027641081856L, new Class[]{JumpParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jumpParams}, this, changeQuickRedirect, false, "1004522d4b328305922d73267e6cc8b9", new Class[]{JumpParams.class}, Void.TYPE);
        } else {
            this.params = jumpParams;
        }
    }
}
