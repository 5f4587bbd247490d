/*
 * Lays out a question-and-answer view above a feed view in one white vertical LinearLayout and
 * derives the combined visibility from the two. The constructor creates both child views so that
 * QaFeedPresenter can bind to them. createView then builds the layout once, and onViewReady
 * forwards readiness to the children and hides the whole layout when both are GONE. The feed half
 * alone answers the Gate readiness check, and createModel supplies a new QaFeedModel.
 */
package com.meituan.android.travel.poidetail.blocks.qafeed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.monitor.Gate;
import com.meituan.android.travel.poidetail.blocks.feed.FeedBlockView;
import com.meituan.android.travel.poidetail.blocks.qa.QaBlockView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class QaFeedView extends BaseRipperView implements Gate {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Public so that QaFeedPresenter can bind sub-presenters to them and QaFeedBlock can release
     * their helpers.
     */
    public QaBlockView qaView;
    public FeedBlockView feedView;

    /**
     * Built lazily on the first createView call. qaItemView and feedItemView are the children's
     * roots inside it and stay null until then.
     */
    private LinearLayout rootLayout;
    private View qaItemView;
    private View feedItemView;

    public QaFeedView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "afc5847d76a2bfa0aab21af1a1c55ac8", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "afc5847d76a2bfa0aab21af1a1c55ac8", new Class[]{Context.class}, Void.TYPE);
        } else {
            qaView = new QaBlockView(context);
            feedView = new FeedBlockView(context);
        }
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "d2ead5c16a4fcb9a0333c9fb79b1072d", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "d2ead5c16a4fcb9a0333c9fb79b1072d", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Repeated calls return the same layout without asking the children for new views.
        if (rootLayout == null) {
            rootLayout = new LinearLayout(getContext());
            rootLayout.setOrientation(LinearLayout.VERTICAL);
            rootLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            rootLayout.setBackgroundColor(Color.WHITE);
            // Dividers appear only between the two children, inset by 15 dp at both ends of the
            // line.
            rootLayout.setDividerPadding(BaseConfig.dp2px(15));
            rootLayout.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.trip_travel__divider_gery_half_one_dp));
            // Each child receives rootLayout as its container but is added here. If a child's
            // createView attached its view itself, the addView below would throw because the view
            // would already have a parent.
            qaItemView = qaView.createView(savedInstanceState, rootLayout);
            rootLayout.addView(qaItemView);
            feedItemView = feedView.createView(savedInstanceState, rootLayout);
            rootLayout.addView(feedItemView);
        }
        return rootLayout;
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "ad2ca197f0d8c39263159848e22d48c5", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "ad2ca197f0d8c39263159848e22d48c5", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else {
            super.onViewReady(view, savedInstanceState, container);
            // The children's onViewReady runs before the visibility check, so any visibility they
            // set on their item views is counted below. They receive the outer view and container,
            // not their own item views.
            qaView.onViewReady(view, savedInstanceState, container);
            feedView.onViewReady(view, savedInstanceState, container);
            // Requires createView to have run, since both item views are read here. The root shows
            // unless both children are GONE: qa GONE with feed VISIBLE gives VISIBLE, and an
            // INVISIBLE child still counts as shown.
            if (qaItemView.getVisibility() != View.GONE || feedItemView.getVisibility() != View.GONE) {
                rootLayout.setVisibility(View.VISIBLE);
            } else {
                rootLayout.setVisibility(LinearLayout.GONE);
            }
            // With sync on, the container copies the root's visibility, so two GONE children hide
            // the container too. With sync off, the container is left as it was.
            if (((QaFeedPresenter) getPresenter()).syncGroupVisibility) {
                container.setVisibility(rootLayout.getVisibility());
            }
        }
    }

    @Override
    public final boolean isReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a1551e4c0915cce12429fa81abe014b", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a1551e4c0915cce12429fa81abe014b", new Class[0], Boolean.TYPE)).booleanValue();
        } else {
            // Only the feed half decides readiness; the question-and-answer view is not consulted.
            return feedView.isReady();
        }
    }

    @Override
    public final ValueHolder createModel() {
        // A new, empty QaFeedModel is returned on every call.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d6ce768e61d756f134c8ecd728f36c31", 4611686018427387904L, new Class[0], QaFeedModel.class) ? (QaFeedModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d6ce768e61d756f134c8ecd728f36c31", new Class[0], QaFeedModel.class) : new QaFeedModel();
    }

}
