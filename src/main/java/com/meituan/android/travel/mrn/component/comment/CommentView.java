/*
 * Native view behind RCTComment. It inflates the review section layout once at construction and,
 * whenever a deal id arrives, builds a SectionReviewPresenter bound to that section and starts
 * loading. Because it extends ReactHeightChangeLayout, each layout request the section triggers
 * ends in an onChangeHeight event to JS. CommentManager reads and clears the two package-private
 * fields when the view is dropped.
 */
package com.meituan.android.travel.mrn.component.comment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.android.travel.R;
import com.meituan.android.travel.mrn.component.common.ReactHeightChangeLayout;
import com.meituan.android.ugc.sectionreview.SectionReview;
import com.meituan.android.ugc.sectionreview.SectionReviewCallback;
import com.meituan.android.ugc.sectionreview.SectionReviewPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Hosts the deal review section inside RN.
 */
public class CommentView extends ReactHeightChangeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until the first setDealId. It is replaced on each later call and released by
     * CommentManager on drop.
     */
    SectionReviewPresenter reviewController;
    SectionReview sectionReview;

    public CommentView(@NonNull Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "77eecbce303cb37e7e9aa2f98a5b6f01", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "77eecbce303cb37e7e9aa2f98a5b6f01", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "242b00e568fc8a17a4e5a209096c2ac2", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "242b00e568fc8a17a4e5a209096c2ac2", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Inflating with attachToRoot false returns the inflated root itself, so it can be
            // cast to SectionReview and then added with explicit layout params.
            this.sectionReview = (SectionReview) LayoutInflater.from(context).inflate(R.layout.trip_travel__mp_deal_detail_comment, this, false);
            // Width matches this layout and height wraps the content, so the UNSPECIFIED-height
            // measure in dispatchHeightChange yields the section's own height.
            addView(this.sectionReview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setDealId(String dealId) {
        if (PatchProxy.isSupport(new Object[]{dealId}, this, changeQuickRedirect, false, "d32212e8f7ee81d5bf2427464b336b77", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealId}, this, changeQuickRedirect, false, "d32212e8f7ee81d5bf2427464b336b77", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The previous presenter is released before a new one is built, so only one presenter
        // drives sectionReview at a time.
        if (this.reviewController != null) {
            this.reviewController.release();
            this.reviewController = null;
        }
        this.reviewController = new SectionReviewPresenter.Builder(getContext(), 1, dealId, this.sectionReview).setMode(2).setCallback((SectionReviewCallback) null).presenter;
        // Loading starts right after the presenter is built. dealId is handed to the builder
        // without any null or empty check here.
        this.reviewController.load();
    }
}
