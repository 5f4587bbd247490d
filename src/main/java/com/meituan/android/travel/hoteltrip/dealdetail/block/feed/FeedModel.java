/*
 * Holds the feed block's FeedState together with a hasNewComment flag, which FeedPresenter raises
 * and FeedView clears after rebinding comment content.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.feed;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FeedModel extends ValueHolder<FeedState> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FeedModel(FeedState defaultValue) {
        if (PatchProxy.isSupport(new Object[]{defaultValue}, this, changeQuickRedirect, false, "f83401e9e60f7715e8fec442c3891e38", 6917529027641081856L, new Class[]{FeedState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{defaultValue}, this, changeQuickRedirect, false, "f83401e9e60f7715e8fec442c3891e38", new Class[]{FeedState.class}, Void.TYPE);
            return;
        }
        // Starts false, so a freshly created model makes FeedView rebind nothing until comment
        // data arrives.
        hasNewComment = false;
        setValue(defaultValue);
    }

    //新评论数据刷新控制
    public boolean hasNewComment;
}
