/*
 * Connects the feed block to the page's keyed events: once attached to a block, it subscribes to
 * three keys and writes each payload into the view's FeedBlockModel, marking it dirty. It never
 * touches the review section itself; FeedBlockView.onViewReady reads the model and rebuilds only
 * when dirty is set. The reviewEnabled flag is fixed at construction and read by the view to
 * decide whether the section's visibility drives its container.
 */
package com.meituan.android.travel.poidetail.blocks.feed;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.poidetail.fatherreview.ripper.FatherReviewListViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FeedBlockPresenter extends BasePresenter<FeedBlockView> implements RipperBlock {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by FeedBlockView during each rebuild; when true, the container's visibility follows the
     * section's show and hide callbacks.
     */
    public boolean reviewEnabled;

    public FeedBlockPresenter(Context context, FeedBlockView view, boolean reviewEnabled) {
        super(context, view);
        // For the PatchProxy argument array the boolean is boxed as a Byte of 1 or 0, while the
        // declared parameter type stays boolean.
        if (PatchProxy.isSupport(new Object[]{context, view, new Byte(reviewEnabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9cb7b73320bcbf1ef3e2e1168f868667", 6917529027641081856L, new Class[]{Context.class, FeedBlockView.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view, new Byte(reviewEnabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9cb7b73320bcbf1ef3e2e1168f868667", new Class[]{Context.class, FeedBlockView.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.reviewEnabled = reviewEnabled;
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "dd47430e98e2f2850f15816b82323822", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "dd47430e98e2f2850f15816b82323822", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // Base setup runs before the subscriptions below, whose handlers reach the model through
        // getView().
        super.setBlock(block);
        // This key carries the poi id; setValue stores it and, through FeedBlockModel's override,
        // also marks the model dirty.
        subscribeKey("poi_detail_feed_refresh_key", Long.class, new Action1<Long>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Long l) {
                if (PatchProxy.isSupport(new Object[]{l}, this, changeQuickRedirect, false, "b64ab5427ca78cc454a2e543b5288840", 4611686018427387904L, new Class[]{Long.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{l}, this, changeQuickRedirect, false, "b64ab5427ca78cc454a2e543b5288840", new Class[]{Long.class}, Void.TYPE);
                    return;
                }
                ((FeedBlockModel) FeedBlockPresenter.this.getView().getModel()).setValue(l);
            }
        });
        // The payload is unboxed directly, so publishers must send a non-null Boolean. A true
        // value lets the view attach the review-list click handlers even when there is no review
        // data.
        subscribeKey("poi_detail_new_review_key", Boolean.class, new Action1<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Boolean l) {
                if (PatchProxy.isSupport(new Object[]{l}, this, changeQuickRedirect, false, "cef49c6237cfe76d132a4bace994abf0", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{l}, this, changeQuickRedirect, false, "cef49c6237cfe76d132a4bace994abf0", new Class[]{Boolean.class}, Void.TYPE);
                    return;
                }
                FeedBlockModel model = (FeedBlockModel) FeedBlockPresenter.this.getView().getModel();
                model.hasNewReview = l.booleanValue();
                model.dirty = true;
            }
        });
        // The key is derived from the PoiFatherReviewData class, so data published under that
        // class key lands here; the view later inspects only the first entry of its
        // poiFeedbackList.
        subscribeKey(Event.getKey(FatherReviewListViewModel.PoiFatherReviewData.class), FatherReviewListViewModel.PoiFatherReviewData.class, new Action1<FatherReviewListViewModel.PoiFatherReviewData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(FatherReviewListViewModel.PoiFatherReviewData poiFatherReviewData) {
                if (PatchProxy.isSupport(new Object[]{poiFatherReviewData}, this, changeQuickRedirect, false, "cd8b27c7df5abafe0bcd2282ebf68ae9", 4611686018427387904L, new Class[]{FatherReviewListViewModel.PoiFatherReviewData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{poiFatherReviewData}, this, changeQuickRedirect, false, "cd8b27c7df5abafe0bcd2282ebf68ae9", new Class[]{FatherReviewListViewModel.PoiFatherReviewData.class}, Void.TYPE);
                    return;
                }
                FeedBlockModel model = (FeedBlockModel) FeedBlockPresenter.this.getView().getModel();
                model.reviewData = poiFatherReviewData;
                model.dirty = true;
            }
        });
    }

    /**
     * Does nothing, because every update arrives through the keyed subscriptions registered in
     * setBlock.
     */
    @Override
    public final void onEvent(Object data) {
    }
}
