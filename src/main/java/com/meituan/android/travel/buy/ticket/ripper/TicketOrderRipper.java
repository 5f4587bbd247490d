/*
 * Assembles a ticket order page from blocks. getViewGroups looks up the page's section containers
 * in rootView and caches the order container. getBlocks is then asked about one container at a
 * time and returns the blocks that fill it, chosen by the container's view id. The public flags
 * insuranceEnabled, spuVisible and discountId, like the deal id and option item given to the
 * constructor, are read only inside those calls, so they must be set before them.
 * reorderContainers rearranges sections afterwards and does nothing until getViewGroups has run.
 * Each method first asks PatchProxy whether the call is redirected; if so, accessDispatch runs
 * instead and the body is skipped.
 */
package com.meituan.android.travel.buy.ticket.ripper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.base.BaseRipper;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.block.fastlogin.FastLoginBlock;
import com.meituan.android.travel.buy.common.block.newcontacts.NewContactsBlock;
import com.meituan.android.travel.buy.common.block.newvisitor.VisitorBlock;
import com.meituan.android.travel.buy.ticket.block.calendar.CalendarBlock;
import com.meituan.android.travel.buy.ticket.block.calendar.CalendarPresenter;
import com.meituan.android.travel.buy.ticket.block.calendartip.CalendarTipView;
import com.meituan.android.travel.buy.ticket.block.calendartip.DealBuyTipsPresenter;
import com.meituan.android.travel.buy.ticket.block.contacts.ContactsBlock;
import com.meituan.android.travel.buy.ticket.block.contacts.ContactsBlockPresenter;
import com.meituan.android.travel.buy.ticket.block.countnotice.CountNoticePresenter;
import com.meituan.android.travel.buy.ticket.block.countnotice.CountNoticeView;
import com.meituan.android.travel.buy.ticket.block.dealinfo.DealInfoPresenter;
import com.meituan.android.travel.buy.ticket.block.dealinfo.TicketDealInfoBlock;
import com.meituan.android.travel.buy.ticket.block.discount.DiscountBlock;
import com.meituan.android.travel.buy.ticket.block.insurance.InsuranceBlock;
import com.meituan.android.travel.buy.ticket.block.lion.LionOptionItem;
import com.meituan.android.travel.buy.ticket.block.lion.OrderLevelPresenter;
import com.meituan.android.travel.buy.ticket.block.lion.OrderLevelView;
import com.meituan.android.travel.buy.ticket.block.packagedeal.PackageDealBlock;
import com.meituan.android.travel.buy.ticket.block.packagedeal.PackageDealPresenter;
import com.meituan.android.travel.buy.ticket.block.privilege.PrivilegePresenter;
import com.meituan.android.travel.buy.ticket.block.privilege.PrivilegeView;
import com.meituan.android.travel.buy.ticket.block.spu.SpuDetailPresenter;
import com.meituan.android.travel.buy.ticket.block.spu.SpuSiftView;
import com.meituan.android.travel.buy.ticket.block.submit.SubmitBlock;
import com.meituan.android.travel.buy.ticket.block.submit.SubmitPresenter;
import com.meituan.android.travel.buy.ticket.block.submit.TicketSubmitBlock;
import com.meituan.android.travel.buy.ticket.block.ticketcount.TicketCountPresenter;
import com.meituan.android.travel.buy.ticket.block.ticketcount.TicketCountView;
import com.meituan.android.travel.buy.ticket.block.validdate.ValidDatePresenter;
import com.meituan.android.travel.buy.ticket.block.validdate.ValidDateView;
import com.meituan.android.travel.buy.ticket.block.visitor.TicketVisitorBlock;
import com.meituan.android.travel.buy.ticket.block.visitor.TicketVisitorPresenter;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class TicketOrderRipper extends BaseRipper {
    /**
     * Static redirect handle passed to every PatchProxy check in this class; the shown code reads
     * it but never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read by getViewGroups: when false, the insurance container is set to GONE and is not among
     * the returned groups.
     */
    public boolean insuranceEnabled;
    /**
     * Read by getBlocks while filling the deal info container; true adds the SPU detail block
     * right after the deal info block.
     */
    public boolean spuVisible;
    /**
     * Passed as is to the DiscountBlock built for the promotion container; it is null unless set
     * before getBlocks runs.
     */
    public String discountId;

    /**
     * Deal id handed to the visitor, insurance, discount and fast-login blocks.
     */
    private long dealId;
    /**
     * Optional option item. When non-null, getBlocks adds an order-level block titled from it,
     * leaves the date and ticket-count sections empty, and uses its subtitle for insurance.
     */
    private LionOptionItem lionInfo;
    /**
     * Assigned by getViewGroups; reorderContainers works on its direct children and skips all work
     * while it is null.
     */
    private ViewGroup orderContainer;
    /**
     * Held weakly so the ripper does not keep the activity alive; getBlocks may therefore see a
     * cleared reference and pass a null context to the blocks it builds.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Only stores its arguments. When PatchProxy redirects the call, the fields keep their
     * defaults: dealId 0 and the references null.
     */
    public TicketOrderRipper(WeakReference<Activity> activityRef, long dealId, LionOptionItem lionOption) {
        if (PatchProxy.isSupport(new Object[]{activityRef, new Long(dealId), lionOption}, this, changeQuickRedirect, false, "44690f88a610b3e5ec27dcf05ebee48b",
                6917529027641081856L, new Class[]{WeakReference.class, long.class, LionOptionItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activityRef, new Long(dealId), lionOption}, this, changeQuickRedirect, false, "44690f88a610b3e5ec27dcf05ebee48b", new Class[]{WeakReference.class, long.class, LionOptionItem.class}, Void.TYPE);
        } else {
            this.activityRef = activityRef;
            this.dealId = dealId;
            this.lionInfo = lionOption;
        }
    }

    /**
     * Returns null while there is no root view. Otherwise returns the section containers in page
     * order, each one a container that getBlocks knows how to fill, and caches the order container
     * as a side effect.
     */
    @Override
    public final List<ViewGroup> getViewGroups() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7ab388e1577de6d47f01c938d21c2b6", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7ab388e1577de6d47f01c938d21c2b6", new Class[0], List.class);
        }
        if (rootView == null) {
            return null;
        }

        // reorderContainers depends on this assignment; it is made here because rootView is known
        // to exist only after the check above.
        orderContainer = (ViewGroup) rootView.findViewById(R.id.buy_order_container);
        List<ViewGroup> viewGroups = new LinkedList<>();
        viewGroups.add((ViewGroup) rootView.findViewById(R.id.deal_info));
        viewGroups.add((ViewGroup) rootView.findViewById(R.id.valid_data));
        viewGroups.add((ViewGroup) rootView.findViewById(R.id.ticket_count));
        viewGroups.add((ViewGroup) rootView.findViewById(R.id.visitor_container));
        // The insurance container is looked up even when disabled, so that it can be set to GONE
        // instead of keeping its layout state.
        ViewGroup insuranceGroup = (ViewGroup) rootView.findViewById(R.id.insurance_container);
        if (insuranceEnabled) {
            viewGroups.add(insuranceGroup);
        } else {
            insuranceGroup.setVisibility(View.GONE);
        }
        viewGroups.add((ViewGroup) rootView.findViewById(R.id.promotion_container));
        viewGroups.add((ViewGroup) rootView.findViewById(R.id.package_container));
        viewGroups.add((ViewGroup) rootView.findViewById(R.id.total_price_and_submit_group));
        viewGroups.add((ViewGroup) rootView.findViewById(R.id.unlogin_layout));
        return viewGroups;
    }

    /**
     * Builds a fresh list of blocks for one container, matched by view id; an id not listed here
     * yields an empty list. All blocks share the ripper's block helper as their parent model, and
     * most wrap a presenter-view pair in a WeaverBlock.
     */
    @Override
    public final List<RipperBlock2> getBlocks(ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "b4c92c1e6b3af84969d056f446f30eee", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "b4c92c1e6b3af84969d056f446f30eee", new Class[]{ViewGroup.class}, List.class);
        }

        List<RipperBlock2> blocks = new LinkedList<>();

        // Stays null when no activity reference was given or the activity has been collected; the
        // blocks are still created with it.
        Context activity = null;
        if (activityRef != null) {
            activity = activityRef.get();
        }

        // Parent model shared by the blocks built in this call.
        RipperModel parent = getBlockHelper();

        if (container.getId() == R.id.deal_info) {
            blocks.add(new WeaverBlock(new DealInfoPresenter(activity, new TicketDealInfoBlock(activity, activityRef)), parent));
            if (spuVisible) {
                blocks.add(new WeaverBlock(new SpuDetailPresenter(activity, new SpuSiftView(activity)), parent));
            }
            if (lionInfo != null) {
                blocks.add(new WeaverBlock(new OrderLevelPresenter(activity, new OrderLevelView(activity), lionInfo.title), parent));
            }
            // Added last, so the privilege block follows the optional SPU and order-level blocks.
            blocks.add(new WeaverBlock(new PrivilegePresenter(activity, new PrivilegeView(activity)), parent));
        } else if (container.getId() == R.id.valid_data) {
            // With an option item the date section gets no blocks at all: the calendar, valid-date
            // and tip blocks are all skipped.
            if (lionInfo == null) {
                blocks.add(new WeaverBlock(new CalendarPresenter(activity, new CalendarBlock(activity)), parent));
                blocks.add(new WeaverBlock(new ValidDatePresenter(activity, new ValidDateView(activity)), parent));
                blocks.add(new WeaverBlock(new DealBuyTipsPresenter(activity, new CalendarTipView(activityRef)), getBlockHelper()));
            }
        } else if (container.getId() == R.id.ticket_count) {
            // Ticket count and its notice are likewise dropped when an option item is present.
            if (lionInfo == null) {
                blocks.add(new WeaverBlock(new TicketCountPresenter(activity, new TicketCountView(activity)), parent));
                blocks.add(new WeaverBlock(new CountNoticePresenter(activity, new CountNoticeView(activity)), parent));
            }
        } else if (container.getId() == R.id.visitor_container) {
            // The visitor and contact sections use their own block classes instead of WeaverBlock;
            // the visitor view is tied to the deal id.
            blocks.add(new TicketVisitorBlock(new TicketVisitorPresenter(activity, new VisitorBlock(activity, dealId)), parent));
            blocks.add(new ContactsBlock(new ContactsBlockPresenter(activity, new NewContactsBlock(activity)), parent));
        } else if (container.getId() == R.id.insurance_container) {
            // Without an option item the insurance block gets an empty subtitle rather than null.
            String subtitle = lionInfo != null ? lionInfo.subtitle : "";
            blocks.add(new InsuranceBlock(activity, dealId, subtitle, parent));
        } else if (container.getId() == R.id.promotion_container) {
            // The discount block receives the weak activity reference alongside the possibly null
            // context.
            blocks.add(new DiscountBlock(activityRef, activity, dealId, discountId, parent));
        } else if (container.getId() == R.id.package_container) {
            blocks.add(new WeaverBlock(new PackageDealPresenter(activity, new PackageDealBlock(activity, activityRef)), parent));
        } else if (container.getId() == R.id.total_price_and_submit_group) {
            blocks.add(new SubmitBlock(new SubmitPresenter(activity, new TicketSubmitBlock(activity)), parent));
        } else if (container.getId() == R.id.unlogin_layout) {
            // The fast-login block is built directly from the context and deal id, without a
            // presenter.
            blocks.add(new FastLoginBlock(activity, dealId, parent));
        }

        return blocks;
    }

    // Moves the insurance, promotion and package containers inside the order container to the given positions.
    public final void reorderContainers(Map<Integer, Integer> positions) {
        // A redirected call returns here without touching any view.
        if (PatchProxy.isSupport(new Object[]{positions}, this, changeQuickRedirect, false, "4f39925170abd1ae6b7815818768a0bb", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{positions}, this, changeQuickRedirect, false, "4f39925170abd1ae6b7815818768a0bb", new Class[]{Map.class}, Void.TYPE);
            return;
        }
        // Does nothing before getContainerViews has cached orderContainer, or for a null or empty
        // map. A container is picked up when its number (1 insurance, 2 promotion, 3 package)
        // appears among the map's keys. Later, each entry's key picks the container and its
        // value gives its rank.
        if (orderContainer != null && !TravelCompatUtils.isMapEmpty(positions)) {
            // Maps each container number (1, 2, 3) to the child view found for it.
            Map<Integer, ViewGroup> cacheTop = new HashMap<>();
            // Child indexes of the matched containers. They are in ascending order because the
            // loop walks the children from first to last, and they are the slots the containers
            // are put back into.
            List<Integer> cacheTemp = new ArrayList<>();
            int childCount = orderContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                // Compares by reference with the view found by id, so only a container that is a
                // direct child of the order container matches. A number absent from the map's keys
                // leaves its container in place.
                if (orderContainer.getChildAt(i) == rootView.findViewById(R.id.insurance_container) && positions.containsKey(1)) {
                    cacheTemp.add(i);
                    cacheTop.put(1, (ViewGroup) orderContainer.getChildAt(i));
                } else if (orderContainer.getChildAt(i) == rootView.findViewById(R.id.promotion_container) && positions.containsKey(2)) {
                    cacheTemp.add(i);
                    cacheTop.put(2, (ViewGroup) orderContainer.getChildAt(i));
                } else if (orderContainer.getChildAt(i) == rootView.findViewById(R.id.package_container) && positions.containsKey(3)) {
                    cacheTemp.add(i);
                    cacheTop.put(3, (ViewGroup) orderContainer.getChildAt(i));
                }

            }
            // The TreeMap orders containers by requested rank. Ranks only set the relative order
            // among the matched slots, not absolute positions within the order container.
            TreeMap<Integer, ViewGroup> addMap = new TreeMap<>();
            for (Map.Entry<Integer, Integer> entry : positions.entrySet()) {
                // When a rank is already taken, the entry goes to rank + 1 and replaces whatever
                // is stored there; which entry is moved depends on the map's iteration order.
                if (addMap.containsKey(entry.getValue())) {
                    addMap.put(entry.getValue() + 1, cacheTop.get(entry.getKey()));
                } else {
                    addMap.put(entry.getValue(), cacheTop.get(entry.getKey()));
                }
            }

            // Subtracting i accounts for the shift, since each earlier removal moves later
            // children down by one. Example: slots [3, 5] remove index 3, then index 4, which
            // holds the child that was at 5.
            for (int i = 0; i < cacheTemp.size(); i++) {
                orderContainer.removeViewAt(cacheTemp.get(i) - i);
            }

            // Re-inserting in ascending slot order keeps each index valid. Example: insurance at
            // 3, promotion at 5 and map {1=2, 2=1} give addMap {1=promotion, 2=insurance}, so
            // promotion goes into slot 3 and insurance into slot 5, swapping the two.
            Object[] entries = addMap.entrySet().toArray();
            for (int i = 0; i < entries.length; i++) {
                orderContainer.addView(((Map.Entry<Integer, ViewGroup>) entries[i]).getValue(), cacheTemp.get(i));
            }
        }
    }
}
