/*
 * Renders a POI's review summary row, made of a star bar, a score label, a review-count tag and an
 * arrow, and turns a tap on it into navigation to a review list. The constructor inflates the
 * layout and caches the child views. setPoiReviewData stores the first feed entry and redraws from
 * it, and onClick reads that same stored entry. With no positive average score, the row shows a
 * no-score text and hides the stars, tag and arrow. With a score but no reviews, the tag and arrow
 * are hidden.
 */
package com.meituan.android.travel.poidetail.blocks;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.PoiDetailTracker;
import com.meituan.android.travel.poidetail.fatherreview.ripper.FatherReviewListViewModel;
import com.meituan.android.travel.widgets.feed.report.ReviewClickReporter;
import com.meituan.android.travel.widgets.feed.utils.ReviewNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelPoiFeedRatingBlock extends RelativeLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView arrowView;
    private TextView ratioTagText;
    private RatingBar ratingBar;
    private View rootView;
    private TextView scoreText;
    /**
     * The first feed entry from the last non-empty review data. It is shared by the redraw and by
     * onClick.
     */
    private FatherReviewListViewModel.PoiFeedListData feedListData;

    public TravelPoiFeedRatingBlock(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "65d816494b67990a4547aee0a0a3e207", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "65d816494b67990a4547aee0a0a3e207", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TravelPoiFeedRatingBlock(Context context, AttributeSet attributeSet) {
        // Unlike the info block, this passes the attribute set through unchanged.
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "d5dcb9f2591838be5a3af3b81adc7962", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "d5dcb9f2591838be5a3af3b81adc7962", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public TravelPoiFeedRatingBlock(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(defStyle)}, this, changeQuickRedirect, false, "2bbd2a33995f23dc82089fb09818863c", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(defStyle)}, this, changeQuickRedirect, false, "2bbd2a33995f23dc82089fb09818863c", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // If this second patch point redirects, the layout is never inflated and all child fields
        // stay null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c439c9da5ac7a3c9cd1d9c8c17362ac7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c439c9da5ac7a3c9cd1d9c8c17362ac7", new Class[0], Void.TYPE);
            return;
        }
        // Inflation is skipped in the layout editor. Any exception here is printed and swallowed,
        // which leaves the child fields null.
        try {
            if (!isInEditMode()) {
                // With a non-null root, inflate returns that root. So rootView is this block, and
                // the click listener set later covers the whole row.
                this.rootView = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__feed_rating_layout_new, this);
                if (this.rootView == null) {
                    throw new NullPointerException("PoiAddressBlock root can not been null");
                }
                this.ratingBar = (RatingBar) this.rootView.findViewById(R.id.rating);
                this.scoreText = (TextView) this.rootView.findViewById(R.id.score);
                this.ratioTagText = (TextView) this.rootView.findViewById(R.id.ratio_tag);
                this.arrowView = (ImageView) this.rootView.findViewById(R.id.right_arrow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPoiReviewData(FatherReviewListViewModel.PoiFatherReviewData poiFatherReviewData) {
        if (PatchProxy.isSupport(new Object[]{poiFatherReviewData}, this, changeQuickRedirect, false, "b49b018b3a4d1349f4a6ee88b1701811", 4611686018427387904L, new Class[]{FatherReviewListViewModel.PoiFatherReviewData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiFatherReviewData}, this, changeQuickRedirect, false, "b49b018b3a4d1349f4a6ee88b1701811", new Class[]{FatherReviewListViewModel.PoiFatherReviewData.class}, Void.TYPE);
            return;
        }
        // A null or empty list keeps the previously stored entry, so the row redraws from earlier
        // data. Only entry 0 is ever read.
        if (!(poiFatherReviewData == null || poiFatherReviewData.poiFeedbackList == null || poiFatherReviewData.poiFeedbackList.isEmpty())) {
            this.feedListData = poiFatherReviewData.poiFeedbackList.get(0);
        }
        // refreshes the rating views from the first feed entry
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69b949b3969327485867a33ca6aa08ee", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69b949b3969327485867a33ca6aa08ee", new Class[0], Void.TYPE);
        } else if (this.feedListData == null || !(this.feedListData.avgScore > 0.0d)) {
            setVisibility(View.VISIBLE);
            this.scoreText.setText(R.string.trip_travel__feed_rating_no_score);
            this.ratingBar.setVisibility(View.GONE);
            this.ratioTagText.setVisibility(View.GONE);
            // 8 is View.GONE and 0 is View.VISIBLE.
            setArrowVisibility(8);
        } else {
            double avgScore = this.feedListData.avgScore;
            int reviewCount = this.feedListData.reviewCount;
            setVisibility(View.VISIBLE);
            this.ratingBar.setVisibility(View.VISIBLE);
            this.ratioTagText.setVisibility(View.VISIBLE);
            this.ratingBar.setRating((float) avgScore);
            // Style 1 is Typeface.BOLD, so a real score is drawn bold.
            this.scoreText.getPaint().setTypeface(Typeface.defaultFromStyle(1));
            // Example: an avgScore of 4.26 sets the stars to 4.26 and the label to 4.3分.
            this.scoreText.setText(String.format("%.1f分", new Object[]{Double.valueOf(avgScore)}));
            // For example, 12 reviews gives the tag 12条评价, shows the arrow and makes the row
            // clickable. With 0 reviews the tag and arrow hide and no listener is set here.
            if (reviewCount > 0) {
                this.ratioTagText.setText(String.format("%d条评价", new Object[]{Integer.valueOf(reviewCount)}));
                setArrowVisibility(0);
                // The listener is attached only in this branch. The other branches never clear one
                // set by an earlier call.
                this.rootView.setOnClickListener(this);
                return;
            }
            this.ratioTagText.setVisibility(View.GONE);
            setArrowVisibility(8);
        }
    }

    /**
     * Shows or hides the right arrow. Callers pass View visibility values as raw ints.
     */
    private void setArrowVisibility(int visibility) {
        if (PatchProxy.isSupport(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, "7f77da7db5fd3e9ba921dc80b46ce267", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, "7f77da7db5fd3e9ba921dc80b46ce267", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.arrowView.setVisibility(visibility);
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "02d75c9942a6295f5a9f7511ed3dc1fb", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "02d75c9942a6295f5a9f7511ed3dc1fb", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // When newReviewCount is set, a tap opens the POI review list. Otherwise it reports a
        // comment-area click and opens the general review list, and it does neither when no entry
        // is stored.
        if (this.feedListData == null || !this.feedListData.newReviewCount) {
            if (this.feedListData != null) {
                ReviewClickReporter.reportCommentAreaClick(0, this.feedListData.poiId);
                ReviewNavigator.openReviewList(getContext(), this.feedListData.poiId, 0);
            }
        } else {
            ReviewNavigator.openPoiReviewList(getContext(), this.feedListData.poiId, 0);
        }
        // The POI info click is tracked on every tap, even when no navigation happened.
        PoiDetailTracker.sendPoiInfoClick("b_JZtnv", "poiinfo_feedback");
    }
}
