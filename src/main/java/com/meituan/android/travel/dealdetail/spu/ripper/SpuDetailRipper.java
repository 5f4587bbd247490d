/*
 * Lays out the SPU detail booking area by picking four containers out of rootView and filling each
 * with one presenter-driven block. getViewGroups returns the date, ticket-count, SPU-condition and
 * buy-bar containers. getBlocks takes one container and picks its block by view id, building each
 * block with getBlockHelper(). Each method, and each per-container list, checks PatchProxy first
 * and returns the patched result when one is registered.
 */
package com.meituan.android.travel.dealdetail.spu.ripper;

import android.content.Context;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.base.BaseRipper;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.spu.block.buybar.BuyBarBlock;
import com.meituan.android.travel.dealdetail.spu.block.buybar.BuyBarPresenter;
import com.meituan.android.travel.dealdetail.spu.block.buybar.BuyBarView;
import com.meituan.android.travel.dealdetail.spu.block.calendar.CalendarBlockView;
import com.meituan.android.travel.dealdetail.spu.block.calendar.CalendarPresenter;
import com.meituan.android.travel.dealdetail.spu.block.spu.SpuBlock;
import com.meituan.android.travel.dealdetail.spu.block.spu.SpuFilterBlock;
import com.meituan.android.travel.dealdetail.spu.block.spu.SpuPresenter;
import com.meituan.android.travel.dealdetail.spu.block.ticketcount.TicketCountPresenter;
import com.meituan.android.travel.dealdetail.spu.block.ticketcount.TicketCountView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class SpuDetailRipper extends BaseRipper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Found in rootView during getViewGroups but left out of the returned list, so getBlocks never
     * builds blocks for it. It stays null until getViewGroups runs.
     */
    private ViewGroup filterContent;

    /**
     * Apart from the patch hook, the constructor adds no setup of its own to BaseRipper's.
     */
    public SpuDetailRipper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b539f4c0010c040ea8a0415d563acdd4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b539f4c0010c040ea8a0415d563acdd4", new Class[0], Void.TYPE);
        }
    }

    @Override // com.meituan.android.ripperweaver.base.BaseRipper
    public final List<ViewGroup> getViewGroups() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "264ddbca7cccb663d753bd000250149f", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "264ddbca7cccb663d753bd000250149f", new Class[0], List.class);
        }
        // rootView, inherited from BaseRipper, must already contain these ids when this runs.
        // Every lookup is repeated on each call, filterContent included.
        this.filterContent = (ViewGroup) this.rootView.findViewById(R.id.filter_content);
        // Arrays.asList gives a fixed-size list in this order: date, ticket count, SPU condition,
        // buy bar. Adding or removing a container means changing both this list and the id checks
        // in getBlocks.
        return Arrays.asList((ViewGroup) this.rootView.findViewById(R.id.filter_date_container), (ViewGroup) this.rootView.findViewById(R.id.filter_count_container), (ViewGroup) this.rootView.findViewById(R.id.spu_condition_container), (ViewGroup) this.rootView.findViewById(R.id.buy_bar));
    }

    @Override // com.meituan.android.ripperweaver.base.BaseRipper
    public final List<RipperBlock2> getBlocks(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "c5aca388a4888830072628d96cc9e872", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "c5aca388a4888830072628d96cc9e872", new Class[]{ViewGroup.class}, List.class);
        } else if (viewGroup.getId() == R.id.filter_date_container) {
            // each container's block list has its own patch hook
            Context context = viewGroup.getContext();
            return PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8a1d3153cbfdd038cd98f386ee5b6537", 4611686018427387904L, new Class[]{Context.class}, List.class) ? (List) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8a1d3153cbfdd038cd98f386ee5b6537", new Class[]{Context.class}, List.class) : Arrays.asList(new WeaverBlock(new CalendarPresenter(context, new CalendarBlockView(context)), getBlockHelper()));
        } else {
            // The checks run in order and the first matching id returns.
            if (viewGroup.getId() == R.id.filter_count_container) {
                Context context = viewGroup.getContext();
                return PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "bf35ae790410a9b0c24322e687991cdf", 4611686018427387904L, new Class[]{Context.class}, List.class) ? (List) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "bf35ae790410a9b0c24322e687991cdf", new Class[]{Context.class}, List.class) : Arrays.asList(new WeaverBlock(new TicketCountPresenter(context, new TicketCountView(context)), getBlockHelper()));
            }
            if (viewGroup.getId() == R.id.spu_condition_container) {
                Context context = viewGroup.getContext();
                // Unlike the date and count containers, the SPU condition container uses SpuBlock
                // rather than WeaverBlock. The explicit <RipperBlock2> argument makes the list's
                // element type match the return type.
                return PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "18adb640e7d07baafa2d08bc99b8c38e", 4611686018427387904L, new Class[]{Context.class}, List.class) ? (List) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "18adb640e7d07baafa2d08bc99b8c38e", new Class[]{Context.class}, List.class) : Arrays.<RipperBlock2>asList(new SpuBlock(new SpuPresenter(context, new SpuFilterBlock(context)), getBlockHelper()));
            }
            if (viewGroup.getId() == R.id.buy_bar) {
                Context context = viewGroup.getContext();
                // The buy bar likewise uses its own block class, BuyBarBlock, around
                // BuyBarPresenter and BuyBarView.
                return PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a54629473f3ef1664e5234ab2ddbcdc4", 4611686018427387904L, new Class[]{Context.class}, List.class) ? (List) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a54629473f3ef1664e5234ab2ddbcdc4", new Class[]{Context.class}, List.class) : Arrays.<RipperBlock2>asList(new BuyBarBlock(new BuyBarPresenter(context, new BuyBarView(context)), getBlockHelper()));
            }
            // Any other container gets the immutable Collections.emptyList(), so no block is
            // attached to it.
            return Collections.emptyList();
        }
    }
}
