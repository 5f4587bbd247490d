/*
 * Shows a deal's rating block: a star bar, a coloured score text, a count tag and, when the rating
 * has comments, an arrow plus a click handler. createView inflates the layout and caches its child
 * views, and onViewReady binds whatever RatingInfo the model holds, so createView must run first.
 * A click is logged and then passed to the presenter as a RatingClickEvent. Attaching the root to
 * a window starts a VisibilityTracker that logs an exposure when it reports Show, and detaching
 * releases it. Both log events carry the deal id read from the presenter's white board under
 * "dealId".
 */
package com.meituan.android.travel.dealdetail.weak.block.ratingv2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * Every method starts with a PatchProxy.isSupport check. When it returns true, the call goes to
 * PatchProxy.accessDispatch and the body that follows is skipped. In the constructor, super has
 * already run by then.
 */
public class WeakDealRatingView extends BaseRipperView<ValueHolder<RatingInfo>, RatingPresenter> implements View.OnAttachStateChangeListener, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root of the inflated layout. It is null until createView runs, and the attach and detach
     * callbacks compare against it to ignore other views.
     */
    private View ratingView;

    private TextView scoreText;

    private RatingBar ratingBar;

    private TextView ratioTagText;

    /**
     * Visible only while the bound rating has comments, matching whether the root has this class
     * as its click listener.
     */
    private ImageView rightArrow;

    /**
     * A new tracker replaces this one on every attach of the root. Detach releases it but keeps
     * the reference.
     */
    private VisibilityTracker exposureHelper;


    public WeakDealRatingView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "40325e025d654f97a7c3ec8257e4e8e5", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "40325e025d654f97a7c3ec8257e4e8e5", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final ValueHolder<RatingInfo> createModel() {
        // Starts with no value, and this class never calls setValue, so onViewReady hides the
        // block until a RatingInfo is stored in the holder.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cbeb7e33bc3171b09fc29ba3fb0b4dff", 4611686018427387904L, new Class[0], ValueHolder.class) ? (ValueHolder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cbeb7e33bc3171b09fc29ba3fb0b4dff", new Class[0], ValueHolder.class) : new ValueHolder<>();
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "6c2d1e03e47ceb7308f28c79580eef50", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "6c2d1e03e47ceb7308f28c79580eef50", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false, so the caller places the returned root. The children
        // are looked up once here and reused by every onViewReady call.
        ratingView = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__weak_deal_detail_rating_view_v2, viewGroup, false);
        ratingBar = (RatingBar) ratingView.findViewById(R.id.rating);
        scoreText = (TextView) ratingView.findViewById(R.id.score);
        ratioTagText = (TextView) ratingView.findViewById(R.id.ratio_tag);
        rightArrow = (ImageView) ratingView.findViewById(R.id.right_arrow);
        // Registering here is what makes onViewAttachedToWindow and onViewDetachedFromWindow run
        // for the root. Without it, no exposure event would be logged.
        ratingView.addOnAttachStateChangeListener(this);
        return ratingView;
    }

    @Override
    public final int getLayoutId() {
        // Returns the root's visibility, not a layout resource. It is View.GONE until
        // createView has run.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2dfb99b606a1342c7a6a58fc6b388aa3", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2dfb99b606a1342c7a6a58fc6b388aa3", new Class[0], Integer.TYPE)).intValue() : ratingView == null ? 8 : ratingView.getVisibility();
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "7e431bc1b175ad00f4d607fa618b6075", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "7e431bc1b175ad00f4d607fa618b6075", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // The cached views are used without null checks, so createView must have run before any
        // bind.
        RatingInfo ratingInfo = getModel().getValue();
        if (ratingInfo == null) {
            // A null rating collapses the whole block.
            ratingView.setVisibility(View.GONE);
            return;
        }
        ratingView.setVisibility(View.VISIBLE);
        ratingBar.setRating(ratingInfo.rating);
        scoreText.setText(ratingInfo.description);
        // The value goes straight to setTextColor, so it must be a colour int, not a resource id.
        scoreText.setTextColor(ratingInfo.color);
        ratioTagText.setText(ratingInfo.countDescription);
        // Both branches set the click listener explicitly. A rebind from a rating with comments to
        // one without therefore drops the earlier listener instead of keeping it.
        if (ratingInfo.hasComments) {
            rightArrow.setVisibility(View.VISIBLE);
            ratingView.setOnClickListener(this);
            return;
        }
        rightArrow.setVisibility(View.GONE);
        ratingView.setOnClickListener(null);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "bc14be9d46201a5eb9995b6f543e5d26", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "bc14be9d46201a5eb9995b6f543e5d26", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Logging comes first, then the presenter receives a fresh RatingClickEvent for each
        // click.
        trackClick(this);
        getPresenter().onEvent(new RatingClickEvent());
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // Only attaches of ratingView count. Each one builds a fresh tracker, which drops the
        // reference to any tracker from an earlier attach.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "453f873df4d3cb9a23d47e31863e865c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "453f873df4d3cb9a23d47e31863e865c", new Class[]{View.class}, Void.TYPE);
        } else if (view == ratingView) {
            // Reports an exposure event once the rating block becomes visible
            exposureHelper = new VisibilityTracker(ratingView, new VisibilityTracker.VisibilityListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onVisibilityChanged(VisibilityTracker.VisibilityState visibilityState) {
                    if (PatchProxy.isSupport(new Object[]{visibilityState}, this, changeQuickRedirect, false, "e6c154306e7eb942d4e88f84edcfaf06", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{visibilityState}, this, changeQuickRedirect, false, "e6c154306e7eb942d4e88f84edcfaf06", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
                    } else if (visibilityState == VisibilityTracker.VisibilityState.Show) {
                        // Other visibility states are ignored. The static trackView is reached
                        // through the outer instance.
                        trackView(WeakDealRatingView.this);
                    }
                }
            }, 0.1F, true);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "382c99d913c3fbe4263604f45fde7705", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "382c99d913c3fbe4263604f45fde7705", new Class[]{View.class}, Void.TYPE);
        } else if (view == ratingView && exposureHelper != null) {
            // The null check skips a detach that arrives before any attach. The released tracker
            // stays referenced until the next attach replaces it.
            exposureHelper.release();
        }
    }

    /**
     * Builds a MODEL_VIEW event for the rating block and writes it to the "travel" statistics
     * channel. deal_id is read from the white board as a Long with no default given, unlike in
     * WeakSpuView.
     */
    public static void trackView(WeakDealRatingView weakDealRatingView) {
        if (PatchProxy.isSupport(new Object[0], weakDealRatingView, changeQuickRedirect, false, "36540bf5c8327d60a919b54665a68fc3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], weakDealRatingView, changeQuickRedirect, false, "36540bf5c8327d60a919b54665a68fc3", new Class[0], Void.TYPE);
        } else {
            EventInfo info = new EventInfo();
            info.val_bid = "b_c6hk68fn";
            info.val_cid = "dealpover_travel_ticket";
            info.nm = EventName.MODEL_VIEW;
            info.val_lab = new HashMap<>();
            info.val_lab.put("deal_id", weakDealRatingView.getPresenter().resolveWhiteBoard().getValue("dealId", Long.class));
            Statistics.getChannel("travel").writeEvent(info);
        }
    }

    /**
     * Same shape as trackView but uses the CLICK event name and its own bid. It is called only
     * from onClick.
     */
    private static void trackClick(WeakDealRatingView target) {
        if (PatchProxy.isSupport(new Object[0], target, changeQuickRedirect, false, "6a4bb221c02174500b5f69df50b48e3f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], target, changeQuickRedirect, false, "6a4bb221c02174500b5f69df50b48e3f", new Class[0], Void.TYPE);
        } else {
            EventInfo info = new EventInfo();
            info.val_bid = "b_z7zsvxtl";
            info.val_cid = "dealpover_travel_ticket";
            info.nm = EventName.CLICK;
            info.val_lab = new HashMap<>();
            info.val_lab.put("deal_id", target.getPresenter().resolveWhiteBoard().getValue("dealId", Long.class));
            Statistics.getChannel("travel").writeEvent(info);
        }
    }
}
