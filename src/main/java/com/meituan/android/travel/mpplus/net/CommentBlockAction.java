/*
 * Adapts a CommentBlockModel into an RxJava Action1, so the comment-block stream can deliver its
 * single item to the model.
 */
package com.meituan.android.travel.mpplus.net;

import com.meituan.android.travel.widgets.feed.bean.CommentBlockBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentBlockAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CommentBlockModel model;

    public CommentBlockAction(CommentBlockModel model) {
        this.model = model;
    }

    /**
     * Factory used by CommentBlockModel.loadData; it builds a new action for each subscription
     * unless PatchProxy redirects the call.
     */
    public static rx.functions.Action1 create(CommentBlockModel model) {
        return PatchProxy.isSupport(new Object[]{model}, null, changeQuickRedirect, true, "5e4d9efd673c9a1b5c6e93cdf5e7538c", 4611686018427387904L, new Class[]{CommentBlockModel.class}, rx.functions.Action1.class) ? (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{model}, null, changeQuickRedirect, true, "5e4d9efd673c9a1b5c6e93cdf5e7538c", new Class[]{CommentBlockModel.class}, rx.functions.Action1.class) : new CommentBlockAction(model);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "33d857da18b462fc5fae8dff590d97c7", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "33d857da18b462fc5fae8dff590d97c7", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The item is cast to CommentBlockBean; a null from the error fallback passes through
            // too and clears the model's data.
            CommentBlockModel.onBlockLoaded(this.model, (CommentBlockBean) obj);
        }
    }
}
