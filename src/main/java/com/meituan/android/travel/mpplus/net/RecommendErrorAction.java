/*
 * Adapts a CollaborativeRecommendModel into the error callback of the recommendation subscription
 * in loadData, forwarding any failure to onRecommendError, which clears the model's data.
 */
package com.meituan.android.travel.mpplus.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecommendErrorAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CollaborativeRecommendModel model;

    public RecommendErrorAction(CollaborativeRecommendModel model) {
        this.model = model;
    }

    /**
     * Builds a new action for each loadData call unless PatchProxy redirects it.
     */
    public static rx.functions.Action1 create(CollaborativeRecommendModel model) {
        return PatchProxy.isSupport(new Object[]{model}, null, changeQuickRedirect, true, "2f808478e9d7f6142809470cd3d039a4", 4611686018427387904L, new Class[]{CollaborativeRecommendModel.class}, rx.functions.Action1.class) ? (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{model}, null, changeQuickRedirect, true, "2f808478e9d7f6142809470cd3d039a4", new Class[]{CollaborativeRecommendModel.class}, rx.functions.Action1.class) : new RecommendErrorAction(model);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "0371308266adea7e2dc6ba14705271c5", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "0371308266adea7e2dc6ba14705271c5", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The Throwable is passed along, but onRecommendError ignores its content and always
            // sets null data.
            CollaborativeRecommendModel.onRecommendError(this.model, (Throwable) obj);
        }
    }
}
