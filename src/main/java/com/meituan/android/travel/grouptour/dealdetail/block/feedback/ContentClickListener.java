/*
 * Click handler bound to the first review row of a GroupDealFeedBackView. A tap passes the widget
 * and its ContentBean to GroupDealFeedBackView.notifyContentClick, which reports the review's id
 * to the registered FeedBackListener. FeedBackView creates instances through create each time it
 * binds a review.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.feedback;

import android.view.View;

import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourDealDetailBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ContentClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupDealFeedBackView feedBackView;
    private final GroupTourDealDetailBean.ContentBean contentBean;

    public ContentClickListener(GroupDealFeedBackView feedBackView, GroupTourDealDetailBean.ContentBean contentBean) {
        this.feedBackView = feedBackView;
        this.contentBean = contentBean;
    }

    /**
     * Used in place of the constructor: it builds a new listener unless PatchProxy supplies a
     * replacement, whose result is cast to View.OnClickListener.
     */
    public static View.OnClickListener create(GroupDealFeedBackView feedBackView, GroupTourDealDetailBean.ContentBean contentBean) {
        return !PatchProxy.isSupport(new Object[]{feedBackView, contentBean}, null, changeQuickRedirect, true, "6feec3588cc9cd2b1de66ad5af1827d4", 4611686018427387904L, new Class[]{GroupDealFeedBackView.class, GroupTourDealDetailBean.ContentBean.class}, View.OnClickListener.class) ? new ContentClickListener(feedBackView, contentBean) : (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{feedBackView, contentBean}, null, changeQuickRedirect, true, "6feec3588cc9cd2b1de66ad5af1827d4", new Class[]{GroupDealFeedBackView.class, GroupTourDealDetailBean.ContentBean.class}, View.OnClickListener.class);
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is forwarded but notifyContentClick only reads the ContentBean id.
        // Every tap therefore reports the same bean that was captured when the row was bound.
        if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "dd605978482f9cf61ad2f2978aec8eab", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            GroupDealFeedBackView.notifyContentClick(this.feedBackView, this.contentBean, view);
        } else {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "dd605978482f9cf61ad2f2978aec8eab", new Class[]{View.class}, Void.TYPE);
        }
    }

}
