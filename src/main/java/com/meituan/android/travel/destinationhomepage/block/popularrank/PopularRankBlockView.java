/*
 * Renders the popular-rank block from the PopularRankViewModelBean held in a PopularRankRipper
 * model: a title, a horizontal row of tab labels, a pager of goods and a view-all control.
 * createView inflates the layout once and keeps its child views in public fields; later calls
 * reuse the same root and reset the model. onViewReady rebinds only after the model reports a
 * change. It returns goods views to the bean's pool, rebuilds the tags and wires click listeners
 * that send actions to PopularRankPresenter. Each method declared on the class first asks
 * PatchProxy whether a redirect is registered and, if so, dispatches the call there instead of
 * running its own body.
 */
package com.meituan.android.travel.destinationhomepage.block.popularrank;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.destinationhomepage.block.popularrank.action.PopularRankIndexAction;
import com.meituan.android.travel.destinationhomepage.block.popularrank.action.PopularRankNameAction;
import com.meituan.android.travel.destinationhomepage.block.popularrank.action.PopularRankTitleAction;
import com.meituan.android.travel.homepage.bean.ActivityType;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.utils.DensityUtils;

public class PopularRankBlockView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to DESTINATION_HOMEPAGE in the constructor; createView reads it to choose which header
     * controls and whether the tag bar are visible.
     */
    private ActivityType activityType;
    public TextView allButton;
    public ViewPager goodsPager;
    /**
     * Inflated by the first createView call and returned by every later one; once it is non-null,
     * the other view fields have been looked up from it.
     */
    public View rootView;
    public HorizontalScrollView tagBar;
    public LinearLayout tagContainer;
    public TextView titleView;
    public TextView viewAllView;

    public PopularRankBlockView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.activityType = ActivityType.DESTINATION_HOMEPAGE;
        }
    }

    /**
     * True only when the model holds a bean whose maxItems is 0, which the presenter sets only for
     * data with a header and at least one shelf; onViewReady relies on this to know the bean is
     * non-null before binding it.
     */
    @Override
    public final boolean isCacheable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Boolean.TYPE)).booleanValue();
        }
        PopularRankViewModelBean value = ((PopularRankRipper) getModel()).getValue();
        return value != null && value.maxItems == 0;
    }

    /**
     * Returns 0 when the model says the block is shown in the list and 8 otherwise, the same 0/8
     * pairing the presenter stores in maxItems.
     */
    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Integer.TYPE)).intValue();
        } else if (((PopularRankRipper) getModel()).isShowInList()) {
            return 0;
        } else {
            return 8;
        }
    }

    /**
     * The first call inflates the layout without attaching it to viewGroup and caches the child
     * views; any later call resets the model and hands back the same rootView, so the child fields
     * stay valid across calls.
     */
    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        } else if (this.rootView == null) {
            this.rootView = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__destination_popular_block, viewGroup, false);
            this.titleView = (TextView) this.rootView.findViewById(R.id.title);
            this.viewAllView = (TextView) this.rootView.findViewById(R.id.title_all);
            this.tagBar = (HorizontalScrollView) this.rootView.findViewById(R.id.tag_bar);
            this.tagContainer = (LinearLayout) this.rootView.findViewById(R.id.tag_container);
            // Click tracking is registered on the container as a whole; each tag view added in
            // onViewReady then gets its own label through IcebergTracker.extras.
            IcebergTracker.clickEvent(this.tagContainer).bid("").cid("channelhomepage_travel_destination").channel("travel");
            IcebergTracker.extras(this.tagContainer).apply();
            this.goodsPager = (ViewPager) this.rootView.findViewById(R.id.goods_container);
            this.allButton = (TextView) this.rootView.findViewById(R.id.all);
            // On TRIP_HOMEPAGE only the header's view-all text is visible; otherwise the bottom
            // all button and the tag bar are visible instead, so each mode exposes only one of the
            // two view-all listeners set in onViewReady.
            if (this.activityType.equals(ActivityType.TRIP_HOMEPAGE)) {
                this.viewAllView.setVisibility(View.VISIBLE);
                this.allButton.setVisibility(View.GONE);
                this.tagBar.setVisibility(View.GONE);
            } else {
                this.viewAllView.setVisibility(View.GONE);
                this.allButton.setVisibility(View.VISIBLE);
                this.tagBar.setVisibility(View.VISIBLE);
            }
            return this.rootView;
        } else {
            ((PopularRankRipper) getModel()).reset();
            return this.rootView;
        }
    }

    /**
     * Does nothing beyond the base call unless consumeChanged reports a pending change, so
     * repeated calls without new data leave the view as it is.
     */
    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (!PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            super.onViewReady(view, bundle, viewGroup);
            if (((PopularRankRipper) getModel()).consumeChanged()) {
                // A bean that is missing or marked hidden (maxItems 8) is not bound; a status
                // string is stored on the model and the old content stays on screen.
                if (!isCacheable()) {
                    ((PopularRankRipper) getModel()).status = "刷新无效数据";
                    return;
                }
                PopularRankViewModelBean value = ((PopularRankRipper) getModel()).getValue();
                Context context = getContext2();
                // If the bean has a redirect registered, the whole rebind, including the listeners
                // further down, is dispatched to it and skipped here.
                if (PatchProxy.isSupport(new Object[]{this, context}, value, PopularRankViewModelBean.changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{PopularRankBlockView.class, Context.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{this, context}, value, PopularRankViewModelBean.changeQuickRedirect, false, "", new Class[]{PopularRankBlockView.class, Context.class}, Void.TYPE);
                } else {
                    // return the goods views in use to the pool and detach them
                    for (PopularRankViewModelBean.GoodsView goodsView : value.activeViews) {
                        value.recycledViews.add(goodsView);
                        // Android rejects adding a view that still has a parent, so each pooled
                        // view is removed from its old container before it can be placed again.
                        ViewParent parent = goodsView.getParent();
                        if (parent instanceof ViewGroup) {
                            ((ViewGroup) parent).removeView(goodsView);
                        }
                    }
                    // Clearing after the loop leaves every former active view only in
                    // recycledViews.
                    value.activeViews.clear();
                    this.titleView.setText(value.tabName);
                    if (PatchProxy.isSupport(new Object[]{this, context}, value, PopularRankViewModelBean.changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{PopularRankBlockView.class, Context.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{this, context}, value, PopularRankViewModelBean.changeQuickRedirect, false, "", new Class[]{PopularRankBlockView.class, Context.class}, Void.TYPE);
                    } else {
                        // Tags are rebuilt from scratch on every rebind; only the tag at
                        // selectedIndex gets the highlight background, so a selectedIndex outside
                        // the list highlights none.
                        this.tagContainer.removeAllViews();
                        for (int i = 0; i < value.tabTitles.size(); i++) {
                            String tabTitle = value.tabTitles.get(i);
                            TextView tagView = new TextView(context);
                            tagView.setTag(Integer.valueOf(i));
                            tagView.setGravity(Gravity.CENTER);
                            tagView.setText(tabTitle);
                            tagView.setTextSize(14.0F);
                            if (i == value.selectedIndex) {
                                tagView.setBackgroundResource(R.drawable.trip_travel__popular_highlight);
                                tagView.setTextColor(Color.parseColor(""));
                            } else {
                                tagView.setBackgroundResource(R.drawable.trip_travel__popular);
                                tagView.setTextColor(Color.parseColor(""));
                            }
                            // 10dp left and right and 8dp top and bottom, converted to pixels for
                            // the current display.
                            int horizontalPadding = DisplayUtils.dp2px(context, 10.0F);
                            tagView.setPadding(horizontalPadding, DisplayUtils.dp2px(context, 8.0F), horizontalPadding,
                                    DisplayUtils.dp2px(context, 8.0F));
                            tagView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The index is resolved from the title at click time with
                                    // indexOf, which returns the first match; with two tabs titled
                                    // the same, clicking either one sends the first position.
                                    getPresenter2().onEvent(new PopularRankIndexAction(value.tabTitles.indexOf(tabTitle)));
                                }
                            });
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            // Only tags after the first get an 8dp left margin, so spacing falls
                            // between tags and the row starts flush; for three tags the left
                            // margins are 0, 8 and 8 dp.
                            if (i > 0) {
                                params.setMargins(DensityUtils.dpToPx(context, 8.0F), 0, 0, 0);
                            } else {
                                params.setMargins(DensityUtils.dpToPx(context, 0.0F), 0, 0, 0);
                            }
                            tagView.setLayoutParams(params);
                            // Each tag carries its own title as the tracking label.
                            IcebergTracker.extras(tagView).setLabel(tabTitle);
                            this.tagContainer.addView(tagView);
                        }
                    }
                    // Goods pages are bound by the bean itself, given this view and the context,
                    // after the pool above has been refilled.
                    value.bindGoodsPages(this, context);
                    this.allButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The bounds check guards the list lookup, so a selectedIndex of -1 or
                            // past the end sends nothing; otherwise the URL that urlByTab holds
                            // for the selected title is sent, and the presenter opens it only if
                            // it starts with imeituan.
                            if (value.selectedIndex >= 0 && value.selectedIndex < value.tabTitles.size()) {
                                getPresenter2().onEvent(new PopularRankNameAction(value.urlByTab.get(value.tabTitles.get(value.selectedIndex))));
                            }
                        }
                    });
                    this.viewAllView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same lookup as the all button but sent as a PopularRankTitleAction,
                            // which the presenter handles by the same rule.
                            if (value.selectedIndex >= 0 && value.selectedIndex < value.tabTitles.size()) {
                                getPresenter2().onEvent(new PopularRankTitleAction(value.urlByTab.get(value.tabTitles.get(value.selectedIndex))));
                            }
                        }
                    });
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        }
    }

    /**
     * Narrows the base presenter so the click listeners can hand actions to
     * PopularRankPresenter.onEvent.
     */
    public final PopularRankPresenter getPresenter2() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], PopularRankPresenter.class)) {
            return (PopularRankPresenter) getPresenter();
        }
        return (PopularRankPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], PopularRankPresenter.class);
    }

    /**
     * The model must be a PopularRankRipper, because every getModel() use in this class casts to
     * it.
     */
    @Override
    public final ValueHolder createModel() {
        return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], PopularRankRipper.class) ? new PopularRankRipper() : (PopularRankRipper) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], PopularRankRipper.class);
    }
}
