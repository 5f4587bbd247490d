/*
 * Builds and binds the deal feed card: a container, gone at first, holding a review count and one
 * DealShopCommentView. createModel supplies the FeedModel that FeedPresenter fills. onViewReady
 * reads it and keeps the card gone when there is no state, no comment data or the hidden flag is
 * set. Otherwise it shows the card and, only when hasNewComment is raised, rebinds the count,
 * avatar, name, date, rating, body, pictures and shop name. Clicks and layout moves become
 * EmptyFeedAction and PairFeedAction, handed straight to FeedPresenter.onEvent, so getPresenter
 * must return a FeedPresenter.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.feed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.TripPackageDealCommentData;
import com.meituan.android.travel.hoteltrip.dealdetail.block.feed.action.EmptyFeedAction;
import com.meituan.android.travel.hoteltrip.dealdetail.block.feed.action.PairFeedAction;
import com.meituan.android.travel.hoteltrip.dealdetail.block.feed.widget.DealShopCommentView;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FeedView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0eba9a7bc781317a5334a107f98f59c", 4611686018427387904L, new Class[0], FeedModel.class)) {
            return (FeedModel)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0eba9a7bc781317a5334a107f98f59c", new Class[0], FeedModel.class);
        }
        // Starts with an empty FeedState and hasNewComment false, so the first onViewReady hides
        // the card until comment data arrives.
        return new FeedModel(new FeedState());
    }

    public FeedView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2908eadf88809a27fd5f98ffc4db9cc6", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2908eadf88809a27fd5f98ffc4db9cc6", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // 0 means no position has been posted yet, so the first visible layout with a nonzero top
        // posts one.
        lastLayoutWidth = 0;
    }

    /**
     * Root view returned by createView; onViewReady toggles its visibility and the layout listener
     * checks it.
     */
    private View container24;
    private TextView countView;
    private DealShopCommentView commentView;
    /**
     * Holds the last top coordinate posted by the layout listener, so an unchanged position is not
     * posted again.
     */
    private int lastLayoutWidth;

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "322e3640d29c96e06e0de26d153954c8", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View)PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "322e3640d29c96e06e0de26d153954c8", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false so the caller adds the returned view; it stays GONE
        // until onViewReady decides.
        container24 = LayoutInflater.from(this.getContext2()).inflate(R.layout.trip_travel__hoteltrip_deal_comment, container, false);
        countView = container24.findViewById(R.id.deal_feed_count);
        commentView = container24.findViewById(R.id.deal_feed_content);
        container24.setVisibility(View.GONE);

        // Full width and wrap height, with a bottom margin equal to the divider height dimension.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        param.setMargins(0, 0, 0, getContext2().getResources().getDimensionPixelSize(R.dimen.trip_travel__hoteltrip_deal_divider_height));
        container24.setLayoutParams(param);

        // Tracking is bound to the same container that receives the click listener below.
        IcebergTracker.bindTag(container24, "hotel_deal_feedback");
        IcebergTracker.clickEvent(container24).bid("b_miHnn");
        //有反馈才会有点击
        container24.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                // Unless patched, each click sends an EmptyFeedAction to FeedPresenter, which
                // opens the review list only for a positive dealId.
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b8ceda3862268d5367abaead4fb2d47c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b8ceda3862268d5367abaead4fb2d47c", new Class[]{View.class}, Void.TYPE);
                } else {
                    ((FeedPresenter) getPresenter()).onEvent(new EmptyFeedAction());
                }
            }
        });
        container24.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (PatchProxy.isSupport(new Object[]{v, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, this, changeQuickRedirect, false, "6faf094000096c0725b1f687fd51acf9", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, this, changeQuickRedirect, false, "6faf094000096c0725b1f687fd51acf9", new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Only a visible card posts, and only when its top differs from the last value
                // sent: top 0 to 640 posts Pair(2, 640), a relayout still at 640 posts nothing,
                // and a move to 700 posts Pair(2, 700).
                if (container24.getVisibility() == View.VISIBLE && lastLayoutWidth != top) {
                    lastLayoutWidth = top;
                    ((FeedPresenter) getPresenter()).onEvent(new PairFeedAction(new Pair<>(2, lastLayoutWidth)));
                }
            }
        });
        return container24;
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "77413376adef31a0d18001f78ce34060", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "77413376adef31a0d18001f78ce34060", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        FeedModel model = (FeedModel) getModel();
        boolean hidden;
        // A patched hidden check replaces the three-way test below.
        if (PatchProxy.isSupport(new Object[0], model, FeedModel.changeQuickRedirect, false, "a394de71f3cd4c8b510249c688df47bb", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            hidden = (Boolean) PatchProxy.accessDispatch(new Object[0], model, FeedModel.changeQuickRedirect, false, "a394de71f3cd4c8b510249c688df47bb", new Class[0], Boolean.TYPE);
        } else {
            // Hidden when the state is missing, no comment data has arrived, or a true
            // BuyFlagAction set hidden; hidden wins even after comment data has arrived.
            hidden = model.getValue() == null || model.getValue().comment == null || model.getValue().hidden;
        }
        if (hidden) {
            // Hiding does not clear hasNewComment, so data that arrives while the card is hidden
            // is bound the next time it becomes visible.
            container24.setVisibility(View.GONE);
        } else {//这里控制有无新数据刷新
            container24.setVisibility(View.VISIBLE);
            // The flag is cleared first, so later onViewReady calls without new data leave the
            // bound views as they are.
            if (((FeedModel) getModel()).hasNewComment) {
                ((FeedModel) getModel()).hasNewComment = false;
                // comment is non-null here because the unpatched hidden test above already
                // required it.
                int reviewCount = ((FeedModel) getModel()).getValue().comment.reviewCount;
                // A count of 0 or less hides the count label; a count of 15 shows the count format
                // filled with 15.
                if (reviewCount > 0) {
                    countView.setVisibility(View.VISIBLE);
                    countView.setText(getContext2().getString(R.string.trip_travel__hoteltrip_buy_count_format, reviewCount));
                } else {
                    countView.setVisibility(View.GONE);
                }
                TripPackageDealCommentData comment = ((FeedModel) getModel()).getValue().comment;
                // A patched binder on the comment view replaces the field-by-field binding below.
                if (PatchProxy.isSupport(new Object[]{comment}, commentView, DealShopCommentView.changeQuickRedirect, false, "5a1072262a5a0ad8a8b65067a40a3fbd", 4611686018427387904L, new Class[]{TripPackageDealCommentData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{comment}, commentView, DealShopCommentView.changeQuickRedirect, false, "5a1072262a5a0ad8a8b65067a40a3fbd", new Class[]{TripPackageDealCommentData.class}, Void.TYPE);
                } else if (comment == null) {
                    commentView.setVisibility(View.GONE);
                } else {
                    commentView.setVisibility(View.VISIBLE);
                    // A null or empty avatar URL falls back to the bundled default avatar
                    // drawable.
                    if (!TextUtils.isEmpty(comment.avatarurl)) {
                        commentView.avatarView.setImageUrl(comment.avatarurl);
                    } else {
                        commentView.avatarView.setImageResource(R.drawable.trip_travel__hoteltrip_deal_comment_avatar_default);
                    }
                    commentView.userNameView.setText(comment.userName);
                    commentView.createdTimeView.setText(DateUtils.ymdFormatter.format(comment.addTime));
                    // Without star data, the rating bar keeps whatever value an earlier bind gave
                    // it.
                    if (comment.star != null) {
                        // star.star is scaled down by ten: 45 becomes a rating of 4.5.
                        commentView.powerBar.setRating(comment.star.star / 10.0F);
                    }
                    commentView.contentView.setText(comment.reviewBody);
                    // photoAdapter is checked for null before pictures are set.
                    if (commentView.photoAdapter != null) {
                        commentView.photoAdapter.setData(comment.reviewPics);
                    }
                    // The shop name row is shown only for a non-empty poiName and is set GONE
                    // otherwise, so an earlier shop name does not stay on screen.
                    if (!TextUtils.isEmpty(comment.poiName)) {
                        commentView.shopNameView.setText(comment.poiName);
                        commentView.shopNameView.setVisibility(View.VISIBLE);
                    } else {
                        commentView.shopNameView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
