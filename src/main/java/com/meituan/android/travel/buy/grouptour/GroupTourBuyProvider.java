/*
 * Assembles the group-tour purchase page from Ripper blocks on top of BaseRipper. getViewGroups
 * looks up six containers in rootView, getBlocks builds the blocks for one container at a time by
 * matching its id, and getLayout gives the first container a linear layout whose divider provider
 * adds a line for the date block. The Context is held only through a WeakReference, so block and
 * divider creation return null once it is cleared, and rootView has to be set before any container
 * is reported. Each method here first offers the call to PatchProxy and skips its own body if a
 * redirect handles it.
 */
package com.meituan.android.travel.buy.grouptour;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.layout.DividerProvider;
import com.meituan.android.hplus.ripper.layout.RipperLayout;
import com.meituan.android.hplus.ripper.layout.LinearBlockLayout;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.base.BaseRipper;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.block.contacts.ContactsBlock2;
import com.meituan.android.travel.buy.common.block.fastlogin.FastLoginBlock;
import com.meituan.android.travel.buy.common.block.visitor.VisitorBlockView;
import com.meituan.android.travel.buy.grouptour.block.buybar.BuyBarBlock;
import com.meituan.android.travel.buy.grouptour.block.buybar.BuyBarPresenter;
import com.meituan.android.travel.buy.grouptour.block.calendar.GroupDealDateBlock;
import com.meituan.android.travel.buy.grouptour.block.calendar.GroupTourCalendarBlock;
import com.meituan.android.travel.buy.grouptour.block.contacts.ContactsPresenter;
import com.meituan.android.travel.buy.grouptour.block.count.adultcount.AdultCountPresenter;
import com.meituan.android.travel.buy.grouptour.block.count.adultcount.AdultCountView;
import com.meituan.android.travel.buy.grouptour.block.count.childcount.ChildCountPresenter;
import com.meituan.android.travel.buy.grouptour.block.count.childcount.ChildCountView;
import com.meituan.android.travel.buy.grouptour.block.header.HeaderBlock;
import com.meituan.android.travel.buy.grouptour.block.header.HeaderPresenter;
import com.meituan.android.travel.buy.grouptour.block.numroom.NumRoomPresenter;
import com.meituan.android.travel.buy.grouptour.block.numroom.NumRoomView;
import com.meituan.android.travel.buy.grouptour.block.promotion.GroupTourPromotionBlock;
import com.meituan.android.travel.buy.grouptour.block.promotion.PromotionPresenter;
import com.meituan.android.travel.buy.grouptour.block.purchasenote.PurchaseNoteBlock;
import com.meituan.android.travel.buy.grouptour.block.purchasenote.PurchaseNotePresenter;
import com.meituan.android.travel.buy.grouptour.block.refundrule.RefundRuleBlock;
import com.meituan.android.travel.buy.grouptour.block.refundrule.RefundRulePresenter;
import com.meituan.android.travel.buy.grouptour.block.togroom.GroupTourTogRoomBlock;
import com.meituan.android.travel.buy.grouptour.block.togroom.ToGroomPresenter;
import com.meituan.android.travel.buy.grouptour.block.visitor.GroupTourVisitorBlock;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * BaseRipper supplies rootView, getBlockHelper and the default getLayout that this class reads or
 * falls back to.
 */
public final class GroupTourBuyProvider extends BaseRipper {
    /**
     * Static redirect slot that every PatchProxy.isSupport call in this class consults, shared by
     * all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Weak so the provider does not keep the Context alive; every reader checks both the reference
     * and get() for null before using it.
     */
    private WeakReference<Context> contextRef;
    /**
     * Read only when building FastLoginBlock; the other blocks are created without it.
     */
    private long tourId;

    public GroupTourBuyProvider(WeakReference<Context> weakReference, long tourId) {
        // When a redirect is installed the patched constructor runs instead and returns early, so
        // contextRef and tourId keep their defaults and getBlocks then returns null.
        if (PatchProxy.isSupport(new Object[]{weakReference, new Long(tourId)}, this, changeQuickRedirect, false, "a76b91520ae59cacadcfa413c716e088", 6917529027641081856L, new Class[]{WeakReference.class, Long.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{weakReference, new Long(tourId)}, this, changeQuickRedirect, false, "a76b91520ae59cacadcfa413c716e088", new Class[]{WeakReference.class, Long.TYPE}, void.class);
            return;
        }
        this.contextRef = weakReference;
        this.tourId = tourId;
    }

    @Override
    public final List<ViewGroup> getViewGroups() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c8de45fe51ef53b0515029540718a65", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c8de45fe51ef53b0515029540718a65", new Class[0], List.class);
        } else if (this.rootView == null) {
            return null;
        } else {
            // findViewById results are cast without checks, so an id absent from rootView adds a
            // null entry instead of being skipped; these six ids must match the branches in
            // getBlocks for their containers to receive blocks.
            LinkedList linkedList = new LinkedList();
            linkedList.add((ViewGroup) this.rootView.findViewById(R.id.buy_order_container));
            linkedList.add((ViewGroup) this.rootView.findViewById(R.id.buy_order_login_container));
            linkedList.add((ViewGroup) this.rootView.findViewById(R.id.visitor_container));
            linkedList.add((ViewGroup) this.rootView.findViewById(R.id.buy_order_promotion_container));
            linkedList.add((ViewGroup) this.rootView.findViewById(R.id.buy_order_refund_rule_container));
            linkedList.add((ViewGroup) this.rootView.findViewById(R.id.group_tour_order_buy_view));
            return linkedList;
        }
    }

    /**
     * Returns null when the Context is gone, and an empty list for any container whose id is not
     * one of the six below. Every block receives the same model from getBlockHelper().
     */
    @Override
    public final List<RipperBlock2> getBlocks(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "64a1f621f1bee934a1638f4d7c3b77b4", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "64a1f621f1bee934a1638f4d7c3b77b4", new Class[]{ViewGroup.class}, List.class);
        } else if (this.contextRef == null || this.contextRef.get() == null) {
            return null;
        } else {
            LinkedList linkedList = new LinkedList();
            // Taking one strong reference after the check keeps the Context from being cleared
            // between block constructions in this call.
            Context context = this.contextRef.get();
            RipperModel model = getBlockHelper();
            // Blocks within a container are added in the order written, so for the main order
            // container HeaderPresenter comes first and NumRoomPresenter last.
            if (viewGroup.getId() == R.id.buy_order_container) {
                linkedList.add(new WeaverBlock(new HeaderPresenter(context, new HeaderBlock(context)), model));
                // The only GroupDealDateBlock built anywhere here, so in this container it is the
                // block that CalendarDividerProvider's instanceof test can match.
                linkedList.add(new WeaverBlock(new GroupTourCalendarBlock(context, new GroupDealDateBlock(context), null), model));
                linkedList.add(new WeaverBlock(new AdultCountPresenter(context, new AdultCountView(context)), model));
                linkedList.add(new WeaverBlock(new ChildCountPresenter(context, new ChildCountView(context)), model));
                linkedList.add(new WeaverBlock(new ToGroomPresenter(context, new GroupTourTogRoomBlock(context)), model));
                linkedList.add(new WeaverBlock(new NumRoomPresenter(context, new NumRoomView(context)), model));
            } else if (viewGroup.getId() == R.id.buy_order_login_container) {
                // The one block not wrapped in WeaverBlock and the only one given tourId; it takes
                // the model directly.
                linkedList.add(new FastLoginBlock(context, this.tourId, model));
            } else if (viewGroup.getId() == R.id.visitor_container) {
                // Visitor and contacts blocks share this container, visitor first.
                linkedList.add(new WeaverBlock(new GroupTourVisitorBlock(context, new VisitorBlockView(context)), model));
                linkedList.add(new WeaverBlock(new ContactsPresenter(context, new ContactsBlock2(context)), model));
            } else if (viewGroup.getId() == R.id.buy_order_promotion_container) {
                linkedList.add(new WeaverBlock(new PromotionPresenter(context, new GroupTourPromotionBlock(context)), model));
            } else if (viewGroup.getId() == R.id.buy_order_refund_rule_container) {
                linkedList.add(new WeaverBlock(new RefundRulePresenter(context, new RefundRuleBlock(context)), model));
                linkedList.add(new WeaverBlock(new PurchaseNotePresenter(context, new PurchaseNoteBlock(context)), model));
            } else if (viewGroup.getId() == R.id.group_tour_order_buy_view) {
                linkedList.add(new WeaverBlock(new BuyBarPresenter(context, new BuyBarBlock(context)), model));
            }
            return linkedList;
        }
    }

    @Override
    public final RipperLayout getLayout(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "8a7e631b75face1d6d7233a7ad1f8d9f", 4611686018427387904L, new Class[]{ViewGroup.class}, RipperLayout.class)) {
            return (RipperLayout) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "8a7e631b75face1d6d7233a7ad1f8d9f", new Class[]{ViewGroup.class}, RipperLayout.class);
        } else if (viewGroup.getId() != R.id.buy_order_container) {
            return super.getLayout(viewGroup);
        } else {
            // A second redirect check with its own key lets a patch replace just the layout
            // construction while the id test above still applies.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "33f7378586ae724c7510ab9bcda2d1b6", 4611686018427387904L, new Class[0], RipperLayout.class)) {
                return (RipperLayout) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "33f7378586ae724c7510ab9bcda2d1b6", new Class[0], RipperLayout.class);
            }
            LinearBlockLayout layout = new LinearBlockLayout();
            // The divider provider gets this provider rather than a Context, so it reads
            // contextRef at the moment each divider is built.
            layout.setDividerProvider(new CalendarDividerProvider(this));
            return layout;
        }
    }

    // Supplies a 1px inset divider for the calendar date block; other blocks get none.
    private static final class CalendarDividerProvider implements DividerProvider {
        /**
         * Separate redirect slot for the nested class, consulted by getDividerView.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Strong back-reference used only to reach contextRef; it keeps the provider reachable for
         * as long as this divider provider is held.
         */
        private final GroupTourBuyProvider provider;

        CalendarDividerProvider(GroupTourBuyProvider provider) {
            this.provider = provider;
        }

        /**
         * Returns the divider for one block, or null for none; the Bundle and ViewGroup arguments
         * are not read here.
         */
        public final View getDividerView(Bundle bundle, ViewGroup viewGroup, RipperBlock2 ripperBlock2) {
            if (PatchProxy.isSupport(new Object[]{bundle, viewGroup, ripperBlock2}, this, changeQuickRedirect, false, "dfcab456f6d5a4590488b5fe6679d8e7", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class, RipperBlock2.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup, ripperBlock2}, this, changeQuickRedirect, false, "dfcab456f6d5a4590488b5fe6679d8e7", new Class[]{Bundle.class, ViewGroup.class, RipperBlock2.class}, View.class);
            } else if (provider.contextRef == null || provider.contextRef.get() == null) {
                return null;
            } else {
                // Matching is by the type of the block's view layer, so only a block whose view
                // layer is a GroupDealDateBlock gets a divider.
                if (ripperBlock2.getViewLayer() instanceof GroupDealDateBlock) {
                    // A new View is created on every call, so each divider request gets its own
                    // instance.
                    View view = new View(provider.contextRef.get());
                    // The line spans the parent's width minus the two 15dp
                    // margins. Its height is 1 px regardless of screen density.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    layoutParams.leftMargin = DisplayUtils.dpToPx(provider.contextRef.get(), 15.0f);
                    layoutParams.rightMargin = DisplayUtils.dpToPx(provider.contextRef.get(), 15.0f);
                    view.setLayoutParams(layoutParams);
                    view.setBackgroundColor(-2104603);
                    return view;
                } else {
                    return null;
                }
            }
        }
    }
}
