/*
 * Splits the booking page into five containers found in the root view and supplies the blocks for
 * each. getViewGroups() looks the containers up by id, and getBlocks() is then given one container
 * at a time. getBlocks() builds each block from the weakly held activity and the RipperModel from
 * getBlockHelper(). The constructor's deal id goes to the refund tips and fast login blocks.
 * PatchProxy may take over each method.
 */
package com.meituan.android.travel.buy.book.ripper;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.base.BaseRipper;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.book.block.bookcount.BookCountBlock;
import com.meituan.android.travel.buy.book.block.calendar.CalendarBlock;
import com.meituan.android.travel.buy.book.block.calendar.DateCalendarPresenter;
import com.meituan.android.travel.buy.book.block.submit.SubmitBlock;
import com.meituan.android.travel.buy.book.block.submit.SubmitPresenter;
import com.meituan.android.travel.buy.book.block.submit.SubmitView;
import com.meituan.android.travel.buy.book.block.tips.RefundTipsBlock;
import com.meituan.android.travel.buy.common.block.contacts.ContactsBlock;
import com.meituan.android.travel.buy.common.block.contacts.ContactsBlock2;
import com.meituan.android.travel.buy.common.block.contacts.ContactsPresenter;
import com.meituan.android.travel.buy.common.block.fastlogin.FastLoginBlock;
import com.meituan.android.travel.buy.common.block.ticketcount.TicketCountView;
import com.meituan.android.travel.buy.common.block.ticketdealinfo.TicketDealInfoBlock;
import com.meituan.android.travel.buy.common.block.tip.RefundTipView;
import com.meituan.android.travel.buy.common.block.visitor.VisitorBlock;
import com.meituan.android.travel.buy.common.block.visitor.VisitorBlockImpl;
import com.meituan.android.travel.buy.common.block.visitor.VisitorBlockView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public final class BookOrderRipper extends BaseRipper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held weakly, so this object does not keep the activity alive; the activity can be gone by
     * the time blocks are built.
     */
    private WeakReference<Activity> activityRef;
    private long dealId;
    /**
     * Set as a side effect of getViewGroups(), not in the constructor, so it stays null until that
     * call finds a root view.
     */
    private ViewGroup orderContainer;

    public BookOrderRipper(WeakReference<Activity> weakReference, long dealId) {
        if (PatchProxy.isSupport(new Object[]{weakReference, new Long(dealId)}, this, changeQuickRedirect, false, "3109f6fbcd4a2c9d30c6808eedccdf68", 6917529027641081856L, new Class[]{WeakReference.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{weakReference, new Long(dealId)}, this, changeQuickRedirect, false, "3109f6fbcd4a2c9d30c6808eedccdf68", new Class[]{WeakReference.class, Long.TYPE}, Void.TYPE);
            // The early return leaves the fields unset when PatchProxy handles construction;
            // without it, the body below would run as well.
            return;
        }
        this.activityRef = weakReference;
        this.dealId = dealId;
    }

    @Override
    public final List<ViewGroup> getViewGroups() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5633f6e19ac470d3799bd8802daffb9", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5633f6e19ac470d3799bd8802daffb9", new Class[0], List.class);
        } else if (this.rootView == null) {
            return null;
        } else {
            this.orderContainer = (ViewGroup) this.rootView.findViewById(R.id.buy_order_container);
            // findViewById returns null for an id missing from the layout, and that null is added
            // to the list as is.
            LinkedList linkedList = new LinkedList();
            linkedList.add((ViewGroup) this.rootView.findViewById(R.id.deal_info));
            linkedList.add((ViewGroup) this.rootView.findViewById(R.id.date_container));
            linkedList.add((ViewGroup) this.rootView.findViewById(R.id.visitor_container));
            linkedList.add((ViewGroup) this.rootView.findViewById(R.id.total_price_and_submit_group));
            linkedList.add((ViewGroup) this.rootView.findViewById(R.id.unlogin_layout));
            return linkedList;
        }
    }

    @Override
    public final List<RipperBlock2> getBlocks(ViewGroup viewGroup) {
        Context activity;
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "70ddc7da70cb528246038f5ae0db9860", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "70ddc7da70cb528246038f5ae0db9860", new Class[]{ViewGroup.class}, List.class);
        }
        LinkedList linkedList = new LinkedList();
        // The activity resolves to null when no reference was given or when it has been cleared;
        // the blocks below are still built, with a null context.
        if (this.activityRef != null) {
            activity = this.activityRef.get();
        } else {
            activity = null;
        }
        // Fetched once and passed to every block below except the RefundTipsBlock wrapper, which
        // calls getBlockHelper() again.
        RipperModel model = getBlockHelper();
        // Matching is by the container's id. For example, date_container yields three blocks in
        // this order: refund tips, calendar and ticket count, each wrapped in a WeaverBlock.
        if (viewGroup.getId() == R.id.deal_info) {
            // TicketDealInfoBlock receives the weak reference itself as well as the resolved
            // activity.
            linkedList.add(new TicketDealInfoBlock(activity, model, this.activityRef));
        } else if (viewGroup.getId() == R.id.date_container) {
            linkedList.add(new WeaverBlock(new RefundTipsBlock(activity, new RefundTipView(activity, null), this.dealId), getBlockHelper()));
            linkedList.add(new WeaverBlock(new DateCalendarPresenter(activity, new CalendarBlock(activity)), model));
            linkedList.add(new WeaverBlock(new BookCountBlock(activity, new TicketCountView(activity)), model));
        } else if (viewGroup.getId() == R.id.visitor_container) {
            linkedList.add(new VisitorBlock(new VisitorBlockImpl(activity, new VisitorBlockView(activity)), model));
            linkedList.add(new ContactsBlock(new ContactsPresenter(activity, new ContactsBlock2(activity)), model));
        } else if (viewGroup.getId() == R.id.total_price_and_submit_group) {
            linkedList.add(new SubmitBlock(new SubmitPresenter(activity, new SubmitView(activity)), model));
        } else if (viewGroup.getId() == R.id.unlogin_layout) {
            linkedList.add(new FastLoginBlock(activity, this.dealId, model));
        }
        // Any other id matches no branch and gets an empty list, not null.
        return linkedList;
    }
}
