/*
 * Scrolls the page to a shelf when a ShelfScrollEvent arrives. It first hands the app bar behavior
 * a pre-scroll equal to the scrollView's top offset. It then either jumps the fragment's
 * scrollView straight to event.scrollY, or posts a PoiDetailKingShelfScrollTask that scrolls to
 * event.view 300 ms later. For animated events it also posts a PoiDetailKingAnchorRevealTask. It
 * reads the fragment's views and blockModel, so these must already exist when it runs.
 */
package com.meituan.android.travel.poidetail;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;

import com.meituan.android.travel.poidetail.block.newshelf.action.ShelfScrollEvent;
import com.meituan.android.travel.poidetail.block.newshelf.widget.anchor.AnchorView;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PoiDetailKingShelfScrollHandler implements Action1<ShelfScrollEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiDetailKingFragment fragment;

    public PoiDetailKingShelfScrollHandler(TravelPoiDetailKingFragment travelPoiDetailKingFragment) {
        this.fragment = travelPoiDetailKingFragment;
    }

    @Override
    public final void call(ShelfScrollEvent shelfScrollEvent) {
        if (PatchProxy.isSupport(new Object[]{shelfScrollEvent}, this, changeQuickRedirect, false, "074018a4c7b63af51c7374ea78ecbd33", 4611686018427387904L, new Class[]{ShelfScrollEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shelfScrollEvent}, this, changeQuickRedirect, false, "074018a4c7b63af51c7374ea78ecbd33", new Class[]{ShelfScrollEvent.class}, Void.TYPE);
        } else if (shelfScrollEvent != null) {
            int rectTop = TravelCompatUtils.getRectTop(this.fragment.scrollView, TravelPoiDetailKingFragment.getRootView(this.fragment));
            // spacing is 13 dp in pixels. Animated events add it to the pre-scroll distance, and
            // the delayed task subtracts it from the target.
            int spacing = CollectionUtils2.dpToPx(13);
            // Collapse the app bar before scrolling the content.
            ((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) this.fragment.appBarLayout.getLayoutParams()).getBehavior()).onNestedPreScroll(TravelPoiDetailKingFragment.getRootView(this.fragment), this.fragment.appBarLayout, this.fragment.scrollView, 0, shelfScrollEvent.animated ? rectTop + spacing : rectTop, new int[]{0, 0}, 1);
            // A positive scrollY wins over event.view: the page jumps there at once, and no
            // delayed scroll or anchor reveal is posted.
            if (shelfScrollEvent.scrollY > 0) {
                this.fragment.scrollView.scrollTo(0, shelfScrollEvent.scrollY);
            } else if (shelfScrollEvent.view != null) {
                // The view's top inside scrollView minus the action bar height; a view at 1200 px
                // with a 150 px bar gives 1050.
                int targetTop = TravelCompatUtils.getRectTop(shelfScrollEvent.view, this.fragment.scrollView) - this.fragment.getActionBar().getHeight();
                int anchorViewHeight = this.fragment.blockModel.getValue("AnchorViewHeight", Integer.class, Integer.valueOf(0)).intValue();
                // Offsets are captured now and applied 300 ms later, so layout changes in between
                // are not reflected. AnchorViewHeight falls back to 0.
                this.fragment.scrollView.postDelayed(new PoiDetailKingShelfScrollTask(this, shelfScrollEvent, targetTop, anchorViewHeight, spacing), 300);
                AnchorView anchorView = this.fragment.blockModel.getValue("AnchorView", AnchorView.class);
                // The anchor is revealed only for animated events whose labels list is non-empty.
                // When a patch is installed, its negated boolean replaces that check.
                if (anchorView != null && shelfScrollEvent.animated && (PatchProxy.isSupport(new Object[0], anchorView, AnchorView.changeQuickRedirect, false, "52db69029af5500e1881dc5630f8b7ed", 4611686018427387904L, new Class[0], Boolean.TYPE) ? !((Boolean) PatchProxy.accessDispatch(new Object[0], anchorView, AnchorView.changeQuickRedirect, false, "52db69029af5500e1881dc5630f8b7ed", new Class[0], Boolean.TYPE)).booleanValue() : !CollectionUtils2.isEmpty(anchorView.labels))) {
                    anchorView.post(new PoiDetailKingAnchorRevealTask(this, anchorView));
                }
            }
        }
    }
}
