/*
 * Assembles the ticket-combine purchase screen from blocks. getViewGroups looks up seven
 * containers in the inherited rootView, and getBlocks, given one of those containers, picks its
 * blocks by the container's view id. Most blocks pair a presenter with its view. All of them are
 * built from the activity held through a weak reference, so once that activity is collected they
 * all receive null. getViewGroups returns null until rootView is set, so it has to exist before
 * containers can be listed.
 */
package com.meituan.android.travel.buy.ticketcombine.ripper;

import android.app.Activity;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.base.BaseRipper;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.block.contacts.ContactsBlock2;
import com.meituan.android.travel.buy.common.block.fastlogin.FastLoginBlock;
import com.meituan.android.travel.buy.common.block.visitor.VisitorBlockView;
import com.meituan.android.travel.buy.ticketcombine.block.contacts.ContactsBlock;
import com.meituan.android.travel.buy.ticketcombine.block.contacts.ContactsPresenter;
import com.meituan.android.travel.buy.ticketcombine.block.count.CountBlock;
import com.meituan.android.travel.buy.ticketcombine.block.count.CountPresenter;
import com.meituan.android.travel.buy.ticketcombine.block.count.TicketCountBlock;
import com.meituan.android.travel.buy.ticketcombine.block.date.DateBlock;
import com.meituan.android.travel.buy.ticketcombine.block.date.DateBlockView;
import com.meituan.android.travel.buy.ticketcombine.block.date.DatePresenter;
import com.meituan.android.travel.buy.ticketcombine.block.dealinfo.DealInfoBlock;
import com.meituan.android.travel.buy.ticketcombine.block.dealinfo.DealInfoPresenter;
import com.meituan.android.travel.buy.ticketcombine.block.dealinfo.DealInfoView;
import com.meituan.android.travel.buy.ticketcombine.block.price.PriceBlock;
import com.meituan.android.travel.buy.ticketcombine.block.price.PricePresenter;
import com.meituan.android.travel.buy.ticketcombine.block.price.PriceView2;
import com.meituan.android.travel.buy.ticketcombine.block.submit.SubmitBlock;
import com.meituan.android.travel.buy.ticketcombine.block.submit.SubmitPresenter;
import com.meituan.android.travel.buy.ticketcombine.block.submit.SubmitView;
import com.meituan.android.travel.buy.ticketcombine.block.tip.TipPresenter;
import com.meituan.android.travel.buy.ticketcombine.block.tip.TipView;
import com.meituan.android.travel.buy.ticketcombine.block.visitor.TicketCombineVisitorBlock;
import com.meituan.android.travel.buy.ticketcombine.block.visitor.TicketVisitorBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public final class TicketCombineRipper extends BaseRipper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held weakly so the ripper does not keep the activity alive. getBlocks reads it on each call,
     * and DealInfoView is also handed the reference itself.
     */
    private WeakReference<Activity> activityRef;
    /**
     * This class never assigns it, so here it holds the field default of 0. It is passed only to
     * FastLoginBlock.
     */
    private long sourceId;

    /**
     * A null reference is tolerated, because getBlocks checks it before calling get(). When a
     * patch redirect handles the call, the field is left unassigned.
     */
    public TicketCombineRipper(WeakReference<Activity> activityRef) {
        if (PatchProxy.isSupport(new Object[]{activityRef}, this, changeQuickRedirect, false, "6375706f02ba2c5fa8397df0f62e1f0c", 6917529027641081856L, new Class[]{WeakReference.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activityRef}, this, changeQuickRedirect, false, "6375706f02ba2c5fa8397df0f62e1f0c", new Class[]{WeakReference.class}, Void.TYPE);
            return;
        }
        this.activityRef = activityRef;
    }

    @Override
    public final List<ViewGroup> getViewGroups() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c69132033f7ee1a54e28b5f64122c6d2", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c69132033f7ee1a54e28b5f64122c6d2", new Class[0], List.class);
        } else if (this.rootView == null) {
            return null;
        } else {
            // Each lookup result is added as it is, so an id missing from rootView leaves a null
            // entry in the list.
            List<ViewGroup> containers = new LinkedList();
            ViewGroup dealInfoGroup = (ViewGroup) this.rootView.findViewById(R.id.deal_info);
            ViewGroup dateGroup = (ViewGroup) this.rootView.findViewById(R.id.date_container);
            ViewGroup sellPriceGroup = (ViewGroup) this.rootView.findViewById(R.id.sell_price_container);
            ViewGroup countGroup = (ViewGroup) this.rootView.findViewById(R.id.count_container);
            ViewGroup visitorGroup = (ViewGroup) this.rootView.findViewById(R.id.visitor_container);
            ViewGroup submitGroup = (ViewGroup) this.rootView.findViewById(R.id.total_price_and_submit_group);
            ViewGroup unloginGroup = (ViewGroup) this.rootView.findViewById(R.id.unlogin_layout);
            containers.add(dealInfoGroup);
            containers.add(dateGroup);
            containers.add(sellPriceGroup);
            containers.add(countGroup);
            containers.add(visitorGroup);
            // The unlogin container is added before the submit group, so it comes ahead of it in
            // the returned order even though it was looked up after it.
            containers.add(unloginGroup);
            containers.add(submitGroup);
            return containers;
        }
    }

    @Override
    public final List<RipperBlock2> getBlocks(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "a9dfd56de75b948c8228ed345b9cd6cf", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "a9dfd56de75b948c8228ed345b9cd6cf", new Class[]{ViewGroup.class}, List.class);
        }
        List<RipperBlock2> blocks = new LinkedList();
        // Resolved once per call. A cleared or null reference gives null, and that null is what
        // every presenter, view and block below receives.
        Activity activity = this.activityRef != null ? this.activityRef.get() : null;
        // Every block except the fast-login one shares the ripper's presenter from getBlockHelper().
        if (viewGroup.getId() == R.id.deal_info) {
            blocks.add(new DealInfoBlock(new DealInfoPresenter(activity, new DealInfoView(activity, this.activityRef)), getBlockHelper()));
        } else if (viewGroup.getId() == R.id.date_container) {
            blocks.add(new DateBlock(new DatePresenter(activity, new DateBlockView(activity)), getBlockHelper()));
            // The date container holds two blocks in order: the date block, then a generic
            // WeaverBlock wrapping the tip presenter.
            blocks.add(new WeaverBlock(new TipPresenter(activity, new TipView(activity)), getBlockHelper()));
        } else if (viewGroup.getId() == R.id.sell_price_container) {
            blocks.add(new PriceBlock(new PricePresenter(activity, new PriceView2(activity)), getBlockHelper()));
        } else if (viewGroup.getId() == R.id.count_container) {
            blocks.add(new CountBlock(new CountPresenter(activity, new TicketCountBlock(activity)), getBlockHelper()));
        } else if (viewGroup.getId() == R.id.visitor_container) {
            // The visitor container also gets two blocks, the visitor block followed by the
            // contacts block.
            blocks.add(new TicketCombineVisitorBlock(new TicketVisitorBlock(activity, new VisitorBlockView(activity)), getBlockHelper()));
            blocks.add(new ContactsBlock(new ContactsPresenter(activity, new ContactsBlock2(activity)), getBlockHelper()));
        } else if (viewGroup.getId() == R.id.total_price_and_submit_group) {
            blocks.add(new SubmitBlock(new SubmitPresenter(activity, new SubmitView(activity)), getBlockHelper()));
        } else if (viewGroup.getId() == R.id.unlogin_layout) {
            // This block is built directly from the activity and sourceId instead of from a
            // presenter and view pair.
            blocks.add(new FastLoginBlock(activity, this.sourceId, getBlockHelper()));
        }
        return blocks;
    }
}
