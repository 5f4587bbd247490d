/*
 * Drives the deal-detail feedback block. It feeds incoming GroupDealFeedBean values into the
 * view's FeedBackModel and turns the view's tap events into navigation. setBlock registers the
 * subscription that stores each bean and raises needsRefresh for FeedBackView.onViewReady, so it
 * must run before data can reach the model. onEvent receives an EmptyAction when the review title
 * is tapped, and then opens the review list for the deal. It receives a PositionAction carrying a
 * review id when a single review is tapped, and then opens that review's detail page.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.feedback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.grouptour.dealdetail.action.EmptyAction;
import com.meituan.android.travel.grouptour.dealdetail.action.PositionAction;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupDealFeedBean;
import com.meituan.android.travel.widgets.feed.utils.ReviewNavigator;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FeedBackPresenter extends BasePresenter<FeedBackView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FeedBackPresenter(Context context, FeedBackView feedBackView) {
        super(context, feedBackView);
        if (PatchProxy.isSupport(new Object[]{context, feedBackView}, this, changeQuickRedirect, false, "ac0e514ead2230113317832330bacf72", 6917529027641081856L, new Class[]{Context.class, FeedBackView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, feedBackView}, this, changeQuickRedirect, false, "ac0e514ead2230113317832330bacf72", new Class[]{Context.class, FeedBackView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock) {
        // super.setBlock attaches the block before subscribeType is called on it; when PatchProxy
        // takes over, neither step runs here.
        if (!PatchProxy.isSupport(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "242ee9f8756b802271b40ce4866e1b00", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            super.setBlock(ripperBlock);
            subscribeType(GroupDealFeedBean.class, new Action1<GroupDealFeedBean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(GroupDealFeedBean groupDealFeedBean) {
                    if (!PatchProxy.isSupport(new Object[]{groupDealFeedBean}, this, changeQuickRedirect, false, "c772fd6e1e4714bfb5a9a6a3cfb726a5", 4611686018427387904L, new Class[]{GroupDealFeedBean.class}, Void.TYPE)) {
                        // The model was built by FeedBackView.createModel, which is why the cast
                        // to FeedBackModel holds.
                        FeedBackModel feedBackModel = (FeedBackModel) FeedBackPresenter.this.getView().getModel();
                        // The flag is raised for every bean, including one whose evaluation is
                        // null, so that onViewReady also runs its branch that hides the widget.
                        feedBackModel.needsRefresh = true;
                        feedBackModel.setValue(groupDealFeedBean);
                        return;
                    }
                    PatchProxy.accessDispatch(new Object[]{groupDealFeedBean}, this, changeQuickRedirect, false, "c772fd6e1e4714bfb5a9a6a3cfb726a5", new Class[]{GroupDealFeedBean.class}, Void.TYPE);
                }
            });
            return;
        }
        PatchProxy.accessDispatch(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "242ee9f8756b802271b40ce4866e1b00", new Class[]{RipperBlock2.class}, Void.TYPE);
    }

    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "d23e43d47a7ec55d3238417b2da13ee5", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "d23e43d47a7ec55d3238417b2da13ee5", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof EmptyAction) {
            FeedBackModel feedBackModel = (FeedBackModel) getView().getModel();
            // The deal id comes from the held bean; with no bean it falls back to -1, which the
            // check below rejects.
            long id = !PatchProxy.isSupport(new Object[0], feedBackModel, FeedBackModel.changeQuickRedirect, false, "18addcebbe49774376fe5145bc0c262c", 4611686018427387904L, new Class[0], Long.TYPE) ? feedBackModel.getValue() != null ? feedBackModel.getValue().dealId : -1 : ((Long) PatchProxy.accessDispatch(new Object[0], feedBackModel, FeedBackModel.changeQuickRedirect, false, "18addcebbe49774376fe5145bc0c262c", new Class[0], Long.TYPE)).longValue();
            // Only positive ids open the review list, so a missing bean (-1) or a zero id does
            // nothing.
            if (id > 0) {
                ReviewNavigator.openReviewList(getContext(), id, 1);
            }
        } else if (obj instanceof PositionAction) {
            PositionAction positionAction = (PositionAction) obj;
            Integer position;
            if (PatchProxy.isSupport(new Object[0], positionAction, PositionAction.changeQuickRedirect, false, "ba678924c38bd3b28c2f8b69b4f65c29", 4611686018427387904L, new Class[0], Integer.class)) {
                position = (Integer) PatchProxy.accessDispatch(new Object[0], positionAction, PositionAction.changeQuickRedirect, false, "ba678924c38bd3b28c2f8b69b4f65c29", new Class[0], Integer.class);
            } else {
                // The PositionAction is the one FeedBackView builds from the review id reported by
                // notifyContentClick; a null value is turned into -1 below.
                position = positionAction.value;
            }
            int intValue = position != null ? position : -1;
            // Ids of 0 or below are skipped; for example, a review id of 42 becomes the string
            // "42" for the id query parameter.
            if (intValue > 0) {
                Context context = getContext();
                String valueOf = String.valueOf(intValue);
                // Opens the detail page of the single review that was clicked
                if (!PatchProxy.isSupport(new Object[]{context, valueOf, new Integer(1)}, null, ReviewNavigator.changeQuickRedirect, true, "003547af9142b997334b384d976d60f4", 4611686018427387904L, new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE)) {
                    // A null context or an empty id string skips the launch; the string of a
                    // positive int is never empty, so in practice only a null context stops it.
                    if (!(context == null || TextUtils.isEmpty(valueOf))) {
                        Uri.Builder buildUpon = Uri.parse("iapp://www.app.example/feed/detail").buildUpon();
                        buildUpon.appendQueryParameter("id", valueOf);
                        buildUpon.appendQueryParameter("type", "1");
                        // The link is opened through an implicit ACTION_VIEW intent carrying the
                        // id and a type of 1 as query parameters, so whichever activity handles
                        // that URI receives them.
                        context.startActivity(new Intent("android.intent.action.VIEW", buildUpon.build()));
                    }
                } else {
                    PatchProxy.accessDispatch(new Object[]{context, valueOf, new Integer(1)}, null, ReviewNavigator.changeQuickRedirect, true, "003547af9142b997334b384d976d60f4", new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE);
                }
            }
        }
    }
}
