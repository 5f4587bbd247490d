/*
 * Assembles the purchase page from blocks. getViewGroups lists the container views in the page
 * layout in a fixed order. getBlocks maps each container, by its view id, to the WeaverBlock or
 * blocks that pair a presenter with its view and share the ripper's block helper. The context
 * reaches every presenter and view through a weak reference, so it may be null once released, and
 * getViewGroups has nothing to return until rootView is set.
 */
package com.meituan.android.travel.buy.hotelx.ripper;

import android.content.Context;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.base.BaseRipper;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.block.contacts.ContactsBlock2;
import com.meituan.android.travel.buy.common.block.visitor.VisitorBlockView;
import com.meituan.android.travel.buy.hotelx.block.contactor.ContactorPresenter;
import com.meituan.android.travel.buy.hotelx.block.count.CountPresenter;
import com.meituan.android.travel.buy.hotelx.block.count.CountView;
import com.meituan.android.travel.buy.hotelx.block.dealinfo.DealInfoPresenter;
import com.meituan.android.travel.buy.hotelx.block.dealinfo.DealInfoView;
import com.meituan.android.travel.buy.hotelx.block.hotelday.HotelDayPresenter;
import com.meituan.android.travel.buy.hotelx.block.hotelday.HotelDayView;
import com.meituan.android.travel.buy.hotelx.block.promotion.PromotionPresenter;
import com.meituan.android.travel.buy.hotelx.block.promotion.TravelHotelXPromotionBlock;
import com.meituan.android.travel.buy.hotelx.block.submit.SubmitBlockView;
import com.meituan.android.travel.buy.hotelx.block.submit.SubmitPresenter;
import com.meituan.android.travel.buy.hotelx.block.useday.UseDayBlock;
import com.meituan.android.travel.buy.hotelx.block.useday.UseDayPresenter;
import com.meituan.android.travel.buy.hotelx.block.visitor.VisitorBlock;
import com.meituan.android.travel.buy.hotelx.block.warmInfo.WarmInfoPresenter;
import com.meituan.android.travel.buy.hotelx.block.warmInfo.WarmInfoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public final class TravelHotelXBuyRipper extends BaseRipper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A weak reference does not keep the context from being garbage collected, so get() may return
     * null later.
     */
    private WeakReference<Context> contextRef;

    public TravelHotelXBuyRipper(WeakReference<Context> contextRef) {
        if (PatchProxy.isSupport(new Object[]{contextRef}, this, changeQuickRedirect, false, "b1ef90f4596cfbb0292bcf9418e05d10", 6917529027641081856L, new Class[]{WeakReference.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contextRef}, this, changeQuickRedirect, false, "b1ef90f4596cfbb0292bcf9418e05d10", new Class[]{WeakReference.class}, Void.TYPE);
            return;
        }
        // The reference is stored as given; a null reference is allowed because getBlocks checks
        // it before use.
        this.contextRef = contextRef;
    }

    @Override
    public final List<ViewGroup> getViewGroups() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9970421e4f42757fb62dfea6cf5c3e62", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9970421e4f42757fb62dfea6cf5c3e62", new Class[0], List.class);
        } else if (this.rootView == null) {
            return null;
        } else {
            // Containers are listed in the order deal info, hotel day, use day, count, warm info,
            // promotion, visitor, submit. findViewById returns null for an id missing from the
            // layout, and such a null is added to the list as is.
            List<ViewGroup> ret = new LinkedList();
            ret.add((ViewGroup) this.rootView.findViewById(R.id.deal_info));
            ret.add((ViewGroup) this.rootView.findViewById(R.id.hotel_day));
            ret.add((ViewGroup) this.rootView.findViewById(R.id.use_day));
            ret.add((ViewGroup) this.rootView.findViewById(R.id.count));
            ret.add((ViewGroup) this.rootView.findViewById(R.id.warminfo));
            ret.add((ViewGroup) this.rootView.findViewById(R.id.promotion));
            ret.add((ViewGroup) this.rootView.findViewById(R.id.visitor));
            ret.add((ViewGroup) this.rootView.findViewById(R.id.submit));
            return ret;
        }
    }

    @Override
    public final List<RipperBlock2> getBlocks(ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "0f6fce8568d466137e623a502b59195c", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "0f6fce8568d466137e623a502b59195c", new Class[]{ViewGroup.class}, List.class);
        }
        List<RipperBlock2> blocks = new LinkedList();
        // Context becomes null when either the reference itself or its referent is gone, and is
        // handed on to presenters and views without a further check.
        Context context = this.contextRef == null ? null : this.contextRef.get();
        if (container.getId() == R.id.deal_info) {
            // Each block wraps a new presenter built around a new view, plus the block helper
            // obtained from getBlockHelper().
            blocks.add(new WeaverBlock(new DealInfoPresenter(context, new DealInfoView(context)), getBlockHelper()));
        } else if (container.getId() == R.id.hotel_day) {
            blocks.add(new WeaverBlock(new HotelDayPresenter(context, new HotelDayView(context)), getBlockHelper()));
        } else if (container.getId() == R.id.count) {
            blocks.add(new WeaverBlock(new CountPresenter(context, new CountView(context)), getBlockHelper()));
        } else if (container.getId() == R.id.use_day) {
            blocks.add(new WeaverBlock(new UseDayPresenter(context, new UseDayBlock(context)), getBlockHelper()));
        } else if (container.getId() == R.id.warminfo) {
            blocks.add(new WeaverBlock(new WarmInfoPresenter(context, new WarmInfoView(context)), getBlockHelper()));
        } else if (container.getId() == R.id.promotion) {
            blocks.add(new WeaverBlock(new PromotionPresenter(context, new TravelHotelXPromotionBlock(context)), getBlockHelper()));
        } else if (container.getId() == R.id.visitor) {
            // The visitor container is the only one holding two blocks, added in order: visitor
            // block first, then contacts block.
            blocks.add(new WeaverBlock(new VisitorBlock(context, new VisitorBlockView(context)), getBlockHelper()));
            blocks.add(new WeaverBlock(new ContactorPresenter(context, new ContactsBlock2(context)), getBlockHelper()));
        } else if (container.getId() == R.id.submit) {
            // The submit container gets a single block whose presenter wraps the submit view.
            blocks.add(new WeaverBlock(new SubmitPresenter(context, new SubmitBlockView(context)), getBlockHelper()));
        }
        return blocks;
    }
}
