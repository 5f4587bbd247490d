/*
 * LinearLayout that inflates the feedback layout and exposes its widgets for FeedBackView to fill.
 * The layout has a title row with a rating, score and review count, and a single review row with
 * an avatar, name, time, stars and text. Taps go through ReviewTitleClickListener and
 * ContentClickListener to the static notify methods, which forward them to the one
 * FeedBackListener set with setClickListener. A title tap becomes onFeedBackClick and a review tap
 * becomes onScoreSelected with the review's id. Without a listener, taps are ignored.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.feedback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dianping.imagemanager.DPNetworkImageView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourDealDetailBean;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GroupDealFeedBackView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only to attach the title click listener in the constructor.
     */
    private View reviewTitleLayout;
    /**
     * These widgets are package-private so that FeedBackView.onViewReady can write to them
     * directly; they stay null until the constructor has inflated the layout.
     */
    TextView reviewTitle;
    RatingBar rating;
    TextView score;
    TextView ratioTag;
    View reviewContentLayout;
    DPNetworkImageView feedUserAvatar;
    TextView feedUserName;
    TextView feedCreatedTime;
    RatingBar feedShopPower;
    TextView feedContent;
    /**
     * Holds at most one listener: a later setClickListener replaces the earlier one, and null
     * leaves taps unreported.
     */
    private FeedBackListener clickListener;

    public GroupDealFeedBackView(Context context) {
        // Delegates to the three-argument constructor, which does the inflation; the PatchProxy
        // check here only runs after that setup.
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "da9c12bb94f8d21d9faba3dde420ac9a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "da9c12bb94f8d21d9faba3dde420ac9a", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public GroupDealFeedBackView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Layout attributes are not read: super gets null and 0, and the view is configured
        // entirely in code below.
        super(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null, new Integer(0)}, this, changeQuickRedirect, false, "8eec4fbde90ccd6cfdf0bbed126b8bb6", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null, new Integer(0)}, this, changeQuickRedirect, false, "8eec4fbde90ccd6cfdf0bbed126b8bb6", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2cc505966bc5040b9f5252b050d02ce", 4611686018427387904L, new Class[0], Void.TYPE)) {
            setOrientation(LinearLayout.VERTICAL);
            // Padding is 12dp on the left and 8dp on the right, converted to pixels by
            // DisplayUtils.dp2px, with none on the top or bottom.
            setPadding(DisplayUtils.dp2px(getContext(), 12.0f), 0, DisplayUtils.dp2px(getContext(), 8.0f), 0);
            // Inflates with this view as the root so the children attach here; the findViewById
            // lookups below depend on running after this call.
            LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__group_deal_feedback_view, this);
            this.reviewTitleLayout = findViewById(R.id.review_title_layout);
            this.reviewTitle = (TextView) findViewById(R.id.review_title);
            this.rating = (RatingBar) findViewById(R.id.rating);
            this.score = (TextView) findViewById(R.id.score);
            this.ratioTag = (TextView) findViewById(R.id.ratio_tag);
            this.reviewContentLayout = findViewById(R.id.review_content_layout);
            this.feedUserAvatar = (DPNetworkImageView) findViewById(R.id.feed_user_avatar);
            this.feedUserName = (TextView) findViewById(R.id.feed_user_name);
            this.feedCreatedTime = (TextView) findViewById(R.id.feed_created_time);
            this.feedShopPower = (RatingBar) findViewById(R.id.feed_shop_power);
            this.feedContent = (TextView) findViewById(R.id.feed_content);
            // Only the title row is wired here; FeedBackView sets the review row's listener on
            // each bind because that listener needs the ContentBean.
            this.reviewTitleLayout.setOnClickListener(ReviewTitleClickListener.create(this));
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2cc505966bc5040b9f5252b050d02ce", new Class[0], Void.TYPE);
        }
    }

    public void setClickListener(FeedBackListener clickListener) {
        this.clickListener = clickListener;
    }

    public static void notifyReviewTitleClick(GroupDealFeedBackView groupDealFeedBackView, View view) {
        if (!PatchProxy.isSupport(new Object[]{groupDealFeedBackView, view}, null, changeQuickRedirect, true, "280e4af3ee3186a2ab1f33f610068868", 4611686018427387904L, new Class[]{GroupDealFeedBackView.class, View.class}, Void.TYPE)) {
            // With no listener set, the tap is dropped.
            if (groupDealFeedBackView.clickListener != null) {
                groupDealFeedBackView.clickListener.onFeedBackClick();
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{groupDealFeedBackView, view}, null, changeQuickRedirect, true, "280e4af3ee3186a2ab1f33f610068868", new Class[]{GroupDealFeedBackView.class, View.class}, Void.TYPE);
        }
    }

    public static void notifyContentClick(GroupDealFeedBackView groupDealFeedBackView, GroupTourDealDetailBean.ContentBean contentBean, View view) {
        if (!PatchProxy.isSupport(new Object[]{groupDealFeedBackView, contentBean, view}, null, changeQuickRedirect, true, "2bb12310fb1bf7dd26db657a52c09a93", 4611686018427387904L, new Class[]{GroupDealFeedBackView.class, GroupTourDealDetailBean.ContentBean.class, View.class}, Void.TYPE)) {
            if (groupDealFeedBackView.clickListener != null) {
                // The review's id is what gets reported; contentBean must be non-null, and
                // FeedBackView only creates ContentClickListener for a non-null first review.
                groupDealFeedBackView.clickListener.onScoreSelected(contentBean.getId());
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{groupDealFeedBackView, contentBean, view}, null, changeQuickRedirect, true, "2bb12310fb1bf7dd26db657a52c09a93", new Class[]{GroupDealFeedBackView.class, GroupTourDealDetailBean.ContentBean.class, View.class}, Void.TYPE);
        }
    }

    /**
     * Callbacks that FeedBackView implements to turn taps into presenter events.
     */
    public interface FeedBackListener {
        void onFeedBackClick();

        void onScoreSelected(int i);
    }
}
