/*
 * Builds an expandable SPU section on ExpandableLinearLayout, supplying a SpuHeaderView as the
 * toggle view and keeping that header in step with the expanded state. createExpandCollapseView
 * creates the header and attaches a VisibilityTracker to it; the tracker's listener comes from
 * SpuExpandableViewBinder.create and is given this view. onVisibilityChanged records a module
 * index once the header shows and buried data is set. onItemToggled reports each toggle to
 * PoiDetailTracker2 and switches the header's state, and onDetachedFromWindow releases the
 * tracker.
 */
package com.meituan.android.travel.poidetail.block.newshelf.widget.spu;

import android.content.Context;
import android.view.View;

import com.meituan.android.travel.poidetail.PoiDetailTracker2;
import com.meituan.android.travel.poidetail.block.newshelf.bean.DealBuriedData;
import com.meituan.android.travel.poidetail.block.newshelf.bean.ShelfDataBean;
import com.meituan.android.travel.poidetail.block.newshelf.bean.ShelfHeaderBean;
import com.meituan.android.travel.poidetail.block.newshelf.widget.base.ExpandableItem;
import com.meituan.android.travel.poidetail.block.newshelf.widget.base.ExpandableLinearLayout;
import com.meituan.android.travel.poidetail.block.newshelf.widget.deal.DealExpandableView;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpuExpandableView extends ExpandableLinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must be set before any toggle, since onItemToggled reads its title, item and count without a
     * null check.
     */
    public ExpandableItem<ShelfHeaderBean, ShelfDataBean.SpuCellBean> adapter;
    public SpuContentView contentView;
    public DealExpandableView.FooterClickListener footerClickListener;
    public DealExpandableView.DealClickListener dealClickListener;
    /**
     * May be null, in which case visibility events record nothing; its spuName and spuIndex form
     * the recorded key.
     */
    public DealBuriedData buriedData;
    /**
     * Stays null until createExpandCollapseView runs; the detach step skips it while null.
     */
    private VisibilityTracker visibilityTracker;

    public SpuExpandableView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1f0d457cf83a29b1c1b8a49b68b51a47", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1f0d457cf83a29b1c1b8a49b68b51a47", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final boolean isContentFirst() {
        return false;
    }

    @Override
    public final boolean isShownWhenCollapsed(int margin) {
        return false;
    }

    @Override
    public final View createExpandCollapseView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "22fd82d572be963f13fdda16578c4106", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "22fd82d572be963f13fdda16578c4106", new Class[0], View.class);
        }
        final SpuHeaderView headerView = new SpuHeaderView(getContext());
        // The tracker watches the new header rather than this layout, so visibility events follow
        // the header; 0.1f and true are passed through as given.
        this.visibilityTracker = new VisibilityTracker(headerView, SpuExpandableViewBinder.create(this), 0.1f, true);
        return headerView;
    }

    public static void onVisibilityChanged(SpuExpandableView expandableView, VisibilityTracker.VisibilityState state) {
        if (PatchProxy.isSupport(new Object[]{expandableView, state}, null, changeQuickRedirect, true, "101640c0eebb32e2354c59b571d3f943", 4611686018427387904L, new Class[]{SpuExpandableView.class, VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{expandableView, state}, null, changeQuickRedirect, true, "101640c0eebb32e2354c59b571d3f943", new Class[]{SpuExpandableView.class, VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else if (state == VisibilityTracker.VisibilityState.Show && expandableView.buriedData != null) {
            PoiDetailTracker2.addPendingModuleIndex(expandableView.buriedData.spuName + "_" + expandableView.buriedData.spuIndex);
        }
    }

    public void setOnDealClickListener(DealExpandableView.DealClickListener dealClickListener) {
        this.dealClickListener = dealClickListener;
    }

    public void setFooterClickListener(DealExpandableView.FooterClickListener footerClickListener) {
        this.footerClickListener = footerClickListener;
    }

    @Override
    public final void onItemToggled(View child, boolean expand) {
        if (PatchProxy.isSupport(new Object[]{child, new Byte(expand ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b21c035ea56ee3fbb445a486bef75273", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{child, new Byte(expand ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b21c035ea56ee3fbb445a486bef75273", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
        } else if (getExpandCollapseView() instanceof SpuHeaderView) {
            // The last argument encodes the new state as 1 for expanded and 2 for collapsed.
            PoiDetailTracker2.trackTitleStateChange(this.adapter.getTitle(), this.adapter.getItem().title, this.adapter.getCount(), expand ? 1 : 2);
            SpuHeaderView headerView = (SpuHeaderView) getExpandCollapseView();
            // Uses SpuHeaderView's redirect field, so a redirect registered in that class replaces
            // the local collapse-or-expand choice below.
            if (PatchProxy.isSupport(new Object[]{new Byte(expand ? (byte) 1 : (byte) 0)}, headerView, SpuHeaderView.changeQuickRedirect, false, "d65fda521449a227be78e92a06e11c83", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(expand ? (byte) 1 : (byte) 0)}, headerView, SpuHeaderView.changeQuickRedirect, false, "d65fda521449a227be78e92a06e11c83", new Class[]{Boolean.TYPE}, Void.TYPE);
            } else if (expand) {
                // an expanded item hides the header's promotion and divider
                headerView.collapse(true);
            } else {
                // Collapsing the item restores the promotion when its flag is set, sets the
                // divider by dividerVisible, and rotates the arrow.
                headerView.expand(true);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59a605ebdc7cdc362c378bafaf030bcb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59a605ebdc7cdc362c378bafaf030bcb", new Class[0], Void.TYPE);
            return;
        }
        // super runs first, then the tracker is released; the null check covers a layout whose
        // header was never created.
        super.onDetachedFromWindow();
        if (this.visibilityTracker != null) {
            this.visibilityTracker.release();
        }
    }
}
