/*
 * Adapts a CollaborativeRecommendModel into the success callback of the recommendation
 * subscription in loadData. It forwards each response, delivered on the main thread, to
 * onRecommendLoaded, which stores it as the model's data.
 */
package com.meituan.android.travel.mpplus.net;

import com.meituan.android.travel.deal.CollaborativeRecommendEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecommendSuccessAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CollaborativeRecommendModel model;

    public RecommendSuccessAction(CollaborativeRecommendModel model) {
        this.model = model;
    }

    /**
     * Builds a new action for each loadData call unless PatchProxy redirects it.
     */
    public static rx.functions.Action1 create(CollaborativeRecommendModel model) {
        return PatchProxy.isSupport(new Object[]{model}, null, changeQuickRedirect, true, "8755cac06eb43a4347926ac1e21939da", 4611686018427387904L, new Class[]{CollaborativeRecommendModel.class}, rx.functions.Action1.class) ? (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{model}, null, changeQuickRedirect, true, "8755cac06eb43a4347926ac1e21939da", new Class[]{CollaborativeRecommendModel.class}, rx.functions.Action1.class) : new RecommendSuccessAction(model);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "807558da76c425996e5f84b93aac4d31", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "807558da76c425996e5f84b93aac4d31", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The item is cast to CollaborativeRecommendEntity, the type
            // MpplusDealRecommendService declares for its Observable.
            CollaborativeRecommendModel.onRecommendLoaded(this.model, (CollaborativeRecommendEntity) obj);
        }
    }
}
