/*
 * A vertical Android layout that shows a ticket order's discount choices (full promotions, magic
 * cards, rebates, cash back) as rows built from a list of typed items. The caller passes the items
 * through setData, and the adapter's change notifications rebuild every row: header rows go into a
 * top container and all other rows into a bottom container. Clicking a row changes which discounts
 * are selected. The layout works out the selected ids, with help from DiscountUtils for full
 * promotions, and pushes them into the item data with updateSelectedIds. That call reports the
 * chosen promotion, voucher, rebate list and cash-back promotion to the DiscountChangeListener and
 * then triggers another rebuild.
 */
package com.meituan.android.travel.buy.ticket.block.discount.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.base.TravelListAdapter;
import com.meituan.android.travel.buy.ticket.block.discount.bean.CashBackPromotionItemData;
import com.meituan.android.travel.buy.ticket.block.discount.bean.FullPromotionItemData;
import com.meituan.android.travel.buy.ticket.block.discount.bean.MagicCardItemData;
import com.meituan.android.travel.buy.ticket.block.discount.bean.RebatePromotionItemData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PromotionResponseData;
import com.meituan.android.travel.data.ShareableDiscount;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.drawable.DividerDrawable;
import com.meituan.android.travel.utils.DiscountUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.TravelOrderItemLayout;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Holds two stacked child containers and an inner adapter. The rows are not recycled as in a list
 * view: each adapter change removes all child rows and creates fresh ones, so a row view never
 * outlives one data change.
 */
public class TravelTicketDiscountItemLayout extends LinearLayout {
    /**
     * A static redirect passed to PatchProxy.isSupport by this class's own methods. When isSupport
     * returns true, PatchProxy.accessDispatch handles the call and the body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The order total that applyFullPromotion passes to DiscountUtils.selectDiscount. Set it
     * before any full-promotion row can be clicked; otherwise the selection is computed against
     * the default 0.
     */
    public double totalPrice;
    /**
     * Owns the discount item list. The observer registered in the constructor rebuilds the views
     * whenever this adapter reports a change.
     */
    public DiscountAdapter adapter;
    /**
     * Receives the promotion, voucher, rebate list and cash-back promotion each time
     * updateSelectedIds runs. May stay null, and then no one is told of the change.
     */
    private TravelOrderItemLayout.DiscountChangeListener discountChangeListener;
    /**
     * Magic-card row clicks are forwarded here; when this is null, those clicks do nothing.
     */
    private TravelDiscountItemView.OnDiscountItemClickListener magicCardClickListener;
    /**
     * Rebate row clicks are forwarded here; when this is null, those clicks do nothing.
     */
    private TravelDiscountItemView.OnDiscountItemClickListener rebateClickListener;
    /**
     * Receives only view-type 0 (header) rows, placed above every other row.
     */
    private LinearLayout topContainer;
    /**
     * Receives every non-header row, drawn over the footer background resource.
     */
    private LinearLayout bottomContainer;
    /**
     * Read only when a magic-card row is bound, where it is attached as a tracking extra.
     */
    private long dealId;

    /**
     * Delegates to the two-argument constructor with no attributes, which in turn reaches the
     * three-argument constructor where the child views are built.
     */
    public TravelTicketDiscountItemLayout(final Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1705e0e0a17dc49449661f087ee571d5", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1705e0e0a17dc49449661f087ee571d5", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Delegates to the three-argument constructor with a default style of 0.
     */
    public TravelTicketDiscountItemLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "e2139e19cff55548169a9414e4ffbd52", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "e2139e19cff55548169a9414e4ffbd52", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Builds the fixed view skeleton: this layout is vertical, with topContainer added first and
     * bottomContainer second, both full width and wrap content. It then creates the adapter and
     * listens to it, so each later data change only refills the two containers.
     */
    public TravelTicketDiscountItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "9f6e005f896667bacf2d793e420ba874", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "9f6e005f896667bacf2d793e420ba874", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            // This return skips all view setup, so topContainer, bottomContainer and adapter stay
            // null in that case.
            return;
        }
        // Vertical orientation, together with the add order below, is what places the header
        // container above the body container.
        setOrientation(VERTICAL);
        topContainer = new LinearLayout(getContext());
        topContainer.setOrientation(VERTICAL);
        topContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        bottomContainer = new LinearLayout(getContext());
        bottomContainer.setOrientation(VERTICAL);
        bottomContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bottomContainer.setBackgroundResource(R.drawable.trip_travel__new_ticket_block_footer_bg);

        // Adding topContainer before bottomContainer fixes their on-screen order; swapping these
        // calls would put the headers under the rows.
        addView(topContainer);
        addView(bottomContainer);

        // The adapter must exist before setData is called, because setData goes straight to
        // adapter.setItems.
        adapter = new DiscountAdapter();
        // Both onChanged and onInvalidated lead to a full rebuild, so notifyDataSetChanged calls
        // such as the one at the end of updateSelectedIds redraw every row.
        adapter.registerDataSetObserver(new DataSetObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e626264fb2833a1f9d818e01de881bbd", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e626264fb2833a1f9d818e01de881bbd", new Class[0], Void.TYPE);
                } else {
                    super.onChanged();
                    // The rebuild runs after the base observer call and re-reads the adapter's
                    // current items and their checked or warning flags.
                    refreshViews(TravelTicketDiscountItemLayout.this);
                }
            }

            @Override
            public final void onInvalidated() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a2b8cbfe5cb0a845f4fb049b62264312", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a2b8cbfe5cb0a845f4fb049b62264312", new Class[0], Void.TYPE);
                } else {
                    super.onInvalidated();
                    refreshViews(TravelTicketDiscountItemLayout.this);
                }
            }
        });
    }

    /**
     * Builds a 1dp-tall full-width plain View whose background is a DividerDrawable. The paddings
     * are in pixels, so callers convert dp first; for example, the divider row passes dp2px(18) on
     * both sides, while the spacer row passes dp2px(50) on the left so its line starts further in.
     */
    public static View createDivider(TravelTicketDiscountItemLayout travelTicketDiscountItemLayout, int leftPadding, int rightPadding) {
        if (PatchProxy.isSupport(new Object[]{new Integer(leftPadding), new Integer(rightPadding)}, travelTicketDiscountItemLayout, changeQuickRedirect, false, "1e72332b856395adcbee7026cacdb2df", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(leftPadding), new Integer(rightPadding)}, travelTicketDiscountItemLayout, changeQuickRedirect, false, "1e72332b856395adcbee7026cacdb2df", new Class[]{Integer.TYPE, Integer.TYPE}, View.class);
        }
        DividerDrawable dividerDrawable = new DividerDrawable();
        dividerDrawable.leftPadding = leftPadding;
        dividerDrawable.rightPadding = rightPadding;
        // Sets the drawable's own line height, separate from the 1dp height of the view's layout
        // params below.
        dividerDrawable.height = 1;
        dividerDrawable.color = travelTicketDiscountItemLayout.getContext().getResources().getColor(R.color.trip_travel__grey28);
        dividerDrawable.backgroundColor = -1;
        View view = new View(travelTicketDiscountItemLayout.getContext());
        // The view is MATCH_PARENT wide, so the left and right paddings alone decide where the
        // line begins and ends.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(travelTicketDiscountItemLayout.getContext(), 1.0f)));
        view.setBackground(dividerDrawable);
        return view;
    }

    /**
     * Rebuilds every row from scratch: both containers are emptied, then getView is called for
     * each position with a null convertView, so each row is a new view bound to the current item
     * data.
     */
    public static void refreshViews(TravelTicketDiscountItemLayout travelTicketDiscountItemLayout) {
        if (PatchProxy.isSupport(new Object[0], travelTicketDiscountItemLayout, changeQuickRedirect, false, "a516382cd414390287045d03efe3dfca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], travelTicketDiscountItemLayout, changeQuickRedirect, false, "a516382cd414390287045d03efe3dfca", new Class[0], Void.TYPE);
            return;
        }
        travelTicketDiscountItemLayout.topContainer.removeAllViews();
        travelTicketDiscountItemLayout.bottomContainer.removeAllViews();
        // The count is read once here; the loop then asks the adapter for each position in order,
        // so rows keep list order within each container.
        int count = travelTicketDiscountItemLayout.adapter.getCount();
        for (int i = 0; i < count; i++) {
            View view = travelTicketDiscountItemLayout.adapter.getView(i, null, travelTicketDiscountItemLayout);
            // Only type 0 goes to the top. For items [Header, FullPromotion, Divider, Header,
            // MagicCard], both headers land in topContainer and the other three in
            // bottomContainer, so all headers show above all rows, whatever their place in the
            // list.
            if (travelTicketDiscountItemLayout.adapter.getItemViewType(i) == 0) {
                travelTicketDiscountItemLayout.topContainer.addView(view);
            } else {
                travelTicketDiscountItemLayout.bottomContainer.addView(view);
            }
        }
    }

    /**
     * Static accessor used by the adapter's click handlers to read the current magic-card listener
     * at click time, not at bind time.
     */
    public static TravelDiscountItemView.OnDiscountItemClickListener getMagicCardClickListener(TravelTicketDiscountItemLayout travelTicketDiscountItemLayout) {
        return travelTicketDiscountItemLayout.magicCardClickListener;
    }

    /**
     * Static accessor for the deal id, read by the magic-card binding code for tracking.
     */
    public static long getDealId(TravelTicketDiscountItemLayout travelTicketDiscountItemLayout) {
        return travelTicketDiscountItemLayout.dealId;
    }

    /**
     * Static accessor used by the rebate row's handler to read the listener at click time.
     */
    public static TravelDiscountItemView.OnDiscountItemClickListener getRebateClickListener(TravelTicketDiscountItemLayout travelTicketDiscountItemLayout) {
        return travelTicketDiscountItemLayout.rebateClickListener;
    }

    /**
     * Static accessor that the adapter uses to reach its own outer layout's adapter while scanning
     * items.
     */
    public static DiscountAdapter getAdapter(TravelTicketDiscountItemLayout travelTicketDiscountItemLayout) {
        return travelTicketDiscountItemLayout.adapter;
    }

    /**
     * Static accessor that updateSelectedIds uses to check for, and then call, the change
     * listener.
     */
    public static TravelOrderItemLayout.DiscountChangeListener getDiscountChangeListener(TravelTicketDiscountItemLayout travelTicketDiscountItemLayout) {
        return travelTicketDiscountItemLayout.discountChangeListener;
    }

    /**
     * Passes the list to the adapter. The rows change on screen only when the adapter notifies its
     * observer, which then runs refreshViews.
     */
    public void setData(List<DiscountItem> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "8b00d2ea188b0b8bb2a24a03678e4a4a", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "8b00d2ea188b0b8bb2a24a03678e4a4a", new Class[]{List.class}, Void.TYPE);
        } else {
            adapter.setItems(list);
        }
    }

    /**
     * Stored for the magic-card tracking extras, which are filled in when rows are bound. Set it
     * before the data so the first build already carries it.
     */
    public void setDealId(long dealId) {
        if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, this, changeQuickRedirect, false, "a9edebfd29bdf1b58cee389b5e28e448", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, this, changeQuickRedirect, false, "a9edebfd29bdf1b58cee389b5e28e448", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.dealId = dealId;
        }
    }

    /**
     * Stored only; nothing is redrawn here. The value is used the next time applyFullPromotion
     * runs.
     */
    public void setTotalPrice(double totalPrice) {
        if (PatchProxy.isSupport(new Object[]{new Double(totalPrice)}, this, changeQuickRedirect, false, "86a4fd97502f69519503a4f11fe605d1", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Double(totalPrice)}, this, changeQuickRedirect, false, "86a4fd97502f69519503a4f11fe605d1", new Class[]{Double.TYPE}, Void.TYPE);
        } else {
            this.totalPrice = totalPrice;
        }
    }

    /**
     * Works out a new selection when a full promotion is clicked. It sends the clicked promotion,
     * the currently checked one, the current magic-card discount and totalPrice to
     * DiscountUtils.selectDiscount. It then applies the result's primary, secondary and tertiary
     * discount ids as the full-promotion, voucher and warning ids. A null result leaves every
     * selection unchanged and shows no toast.
     */
    public final void applyFullPromotion(FullPromotionItemData fullPromotionItemData, boolean showToast) {
        if (PatchProxy.isSupport(new Object[]{fullPromotionItemData, new Byte(showToast ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "84d6054743d39d1ab6df4e2d514733d4", 4611686018427387904L, new Class[]{FullPromotionItemData.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fullPromotionItemData, new Byte(showToast ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "84d6054743d39d1ab6df4e2d514733d4", new Class[]{FullPromotionItemData.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Read before anything changes, so the selection logic can compare the clicked promotion
        // against the one that was checked before the click.
        FullPromotionItemData selectedFullPromotion = this.adapter.getSelectedFullPromotion();
        MagicCardItemData selectedMagicCard = this.adapter.getSelectedMagicCard();
        // When no magic card has a selected discount, null goes to selectDiscount, so only full
        // promotions are weighed.
        ShareableDiscount selectedDiscount = selectedMagicCard != null ? selectedMagicCard.getSelectedDiscount() : null;
        DiscountUtils.DiscountSelection selectDiscount = DiscountUtils.selectDiscount(this.totalPrice, fullPromotionItemData, selectedFullPromotion, selectedDiscount);
        if (selectDiscount != null) {
            // Each id becomes null when its discount is missing. In updateSelectedIds, a null
            // full-promotion id matches only items whose own ID is null, so normally every full
            // promotion is unchecked, and a null voucher id is written into the magic card.
            String id = selectDiscount.primaryDiscount != null ? selectDiscount.primaryDiscount.getID() : null;
            String id2 = selectDiscount.secondaryDiscount != null ? selectDiscount.secondaryDiscount.getID() : null;
            String id3 = selectDiscount.tertiaryDiscount != null ? selectDiscount.tertiaryDiscount.getID() : null;
            // This call also notifies the change listener and triggers a rebuild, so the checkbox
            // and warning color update right away.
            this.adapter.updateSelectedIds(id, id2, id3);
            // Clicks pass showToast as true. The toast appears only when the selection carries a
            // non-empty message.
            if (showToast && !TextUtils.isEmpty(selectDiscount.message)) {
                TravelCompatUtils.showViewToast(this, selectDiscount.message, true);
            }
        }
    }

    /**
     * Replaces any earlier listener; updateSelectedIds reads it on each call, so the listener can
     * be swapped at any time.
     */
    public void setOnDiscountChangeListener(TravelOrderItemLayout.DiscountChangeListener discountChangeListener) {
        this.discountChangeListener = discountChangeListener;
    }

    /**
     * Read when a magic-card row is clicked, so setting it after the rows are built still takes
     * effect.
     */
    public void setOnOrderMagicCardItemClickListener(TravelDiscountItemView.OnDiscountItemClickListener onDiscountItemClickListener) {
        this.magicCardClickListener = onDiscountItemClickListener;
    }

    /**
     * Read when a rebate row is clicked, so it may also be set after the rows are built.
     */
    public void setRebateItemClickListener(TravelDiscountItemView.OnDiscountItemClickListener onDiscountItemClickListener) {
        this.rebateClickListener = onDiscountItemClickListener;
    }

    /**
     * Each item's view type picks both the row builder in DiscountAdapter.getView and the
     * container in refreshViews. The adapter accepts types 0 to 6 and throws on any other value.
     */
    public interface DiscountItem {
        int getViewType();
    }

    /**
     * Type 0, the only type placed in topContainer. Its data string becomes the header text.
     */
    public static final class HeaderItem implements DiscountItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String data;

        public HeaderItem(String data) {
            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "86edd7966a8d0446f722962bf6f2fb40", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "86edd7966a8d0446f722962bf6f2fb40", new Class[]{String.class}, Void.TYPE);
            } else {
                this.data = data;
            }
        }

        @Override
        public final int getViewType() {
            return 0;
        }
    }

    /**
     * Type 1. Its data's isChecked and isWarning flags are set by updateSelectedIds and read when
     * the row is bound.
     */
    public static final class FullPromotionItem implements DiscountItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public FullPromotionItemData data;

        public FullPromotionItem(FullPromotionItemData fullPromotionItemData) {
            if (PatchProxy.isSupport(new Object[]{fullPromotionItemData}, this, changeQuickRedirect, false, "63d538fdca7bd611802f62f01267025d", 6917529027641081856L, new Class[]{FullPromotionItemData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{fullPromotionItemData}, this, changeQuickRedirect, false, "63d538fdca7bd611802f62f01267025d", new Class[]{FullPromotionItemData.class}, Void.TYPE);
            } else {
                this.data = fullPromotionItemData;
            }
        }

        @Override
        public final int getViewType() {
            return 1;
        }
    }

    /**
     * Type 2. updateSelectedIds writes the chosen voucher id into its data, and
     * getSelectedMagicCard looks for the first such item with a selected discount.
     */
    public static final class MagicCardItem implements DiscountItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public MagicCardItemData data;

        public MagicCardItem(MagicCardItemData magicCardItemData) {
            if (PatchProxy.isSupport(new Object[]{magicCardItemData}, this, changeQuickRedirect, false, "7f1c0a90c39e809c7e14d055c1d2cc82", 6917529027641081856L, new Class[]{MagicCardItemData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{magicCardItemData}, this, changeQuickRedirect, false, "7f1c0a90c39e809c7e14d055c1d2cc82", new Class[]{MagicCardItemData.class}, Void.TYPE);
            } else {
                this.data = magicCardItemData;
            }
        }

        @Override
        public final int getViewType() {
            return 2;
        }
    }

    /**
     * Type 3. Its data's rebate list is passed on unchanged to the change listener.
     */
    public static final class RebateItem implements DiscountItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public RebatePromotionItemData data;

        public RebateItem(RebatePromotionItemData rebatePromotionItemData) {
            if (PatchProxy.isSupport(new Object[]{rebatePromotionItemData}, this, changeQuickRedirect, false, "ebdf84e89429f62608acf36d1c0b88da", 6917529027641081856L, new Class[]{RebatePromotionItemData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{rebatePromotionItemData}, this, changeQuickRedirect, false, "ebdf84e89429f62608acf36d1c0b88da", new Class[]{RebatePromotionItemData.class}, Void.TYPE);
            } else {
                this.data = rebatePromotionItemData;
            }
        }

        @Override
        public final int getViewType() {
            return 3;
        }
    }

    /**
     * Type 4. Its data's isChecked flag is toggled by clicks and cleared by updateSelectedIds when
     * an earlier full promotion is selected.
     */
    public static final class CashBackItem implements DiscountItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public CashBackPromotionItemData data;

        public CashBackItem(CashBackPromotionItemData cashBackPromotionItemData) {
            if (PatchProxy.isSupport(new Object[]{cashBackPromotionItemData}, this, changeQuickRedirect, false, "adb1fab1ed99ac7b713643a0a1fc1aa3", 6917529027641081856L, new Class[]{CashBackPromotionItemData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{cashBackPromotionItemData}, this, changeQuickRedirect, false, "adb1fab1ed99ac7b713643a0a1fc1aa3", new Class[]{CashBackPromotionItemData.class}, Void.TYPE);
            } else {
                this.data = cashBackPromotionItemData;
            }
        }

        @Override
        public final int getViewType() {
            return 4;
        }
    }

    /**
     * Type 5, with no data: drawn as a line with 18dp padding on both sides.
     */
    public static final class DividerItem implements DiscountItem {
        public static ChangeQuickRedirect changeQuickRedirect;

        public DividerItem() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "33fef648a171fa56698749ec9a2243fa", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "33fef648a171fa56698749ec9a2243fa", new Class[0], Void.TYPE);
            }
        }

        @Override
        public final int getViewType() {
            return 5;
        }
    }

    /**
     * Type 6, with no data: drawn with the same divider builder, but with 50dp on the left and
     * 18dp on the right.
     */
    public static final class SpacerItem implements DiscountItem {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SpacerItem() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae02deb61f40fde2202daa8323714003", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae02deb61f40fde2202daa8323714003", new Class[0], Void.TYPE);
            }
        }

        @Override
        public final int getViewType() {
            return 6;
        }
    }

    /**
     * An inner class, so the row builders and click handlers can read the enclosing layout's
     * context, listeners, deal id and total price directly.
     */
    public final class DiscountAdapter extends TravelListAdapter<DiscountItem> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public DiscountAdapter() {
            if (PatchProxy.isSupport(new Object[]{TravelTicketDiscountItemLayout.this}, this, changeQuickRedirect, false, "46c352c5d7012efc9198ca4e4b72e60e", 6917529027641081856L, new Class[]{TravelTicketDiscountItemLayout.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelTicketDiscountItemLayout.this}, this, changeQuickRedirect, false, "46c352c5d7012efc9198ca4e4b72e60e", new Class[]{TravelTicketDiscountItemLayout.class}, Void.TYPE);
            }
        }

        /**
         * Returns the item's own type; falls back to the base adapter's type only when the item at
         * that position is null.
         */
        @Override
        public final int getItemViewType(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "c8529da0adc9ddc81dc6baf001285ea9", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "c8529da0adc9ddc81dc6baf001285ea9", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
            }
            DiscountItem discountItem = getItem(i);
            return discountItem != null ? discountItem.getViewType() : super.getItemViewType(i);
        }

        /**
         * Seven types, numbered 0 to 6, matching the switch in getView.
         */
        @Override
        public final int getViewTypeCount() {
            return 7;
        }

        /**
         * Builds a row for one position, or rebinds it when a view is passed in. refreshViews
         * always passes null, so in this layout each call creates a new view. The reuse branches
         * only apply if a caller passes back a view that was built for the same type.
         */
        @Override
        public final View getView(int i, View view, ViewGroup viewGroup) {
            View itemView;
            if (PatchProxy.isSupport(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "fe72a8275e7bd227be055fda11881d63", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "fe72a8275e7bd227be055fda11881d63", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            int itemViewType = getItemViewType(i);
            switch (itemViewType) {
                case 0:
                    HeaderItem headerItem = (HeaderItem) getItem(i);
                    TextView textView;
                    // A fresh header is a bold, vertically centered TextView with 20dp left
                    // padding over the header background.
                    if (view == null) {
                        // Build the section header text view
                        Context context = TravelTicketDiscountItemLayout.this.getContext();
                        if (PatchProxy.isSupport(new Object[]{context}, null, TravelDiscountItemUtil.changeQuickRedirect, true, "787976251e3c4f641b6eb37caa4a9946", 4611686018427387904L, new Class[]{Context.class}, TextView.class)) {
                            textView = (TextView) PatchProxy.accessDispatch(new Object[]{context}, null, TravelDiscountItemUtil.changeQuickRedirect, true, "787976251e3c4f641b6eb37caa4a9946", new Class[]{Context.class}, TextView.class);
                        } else if (context == null) {
                            textView = null;
                        } else {
                            textView = new TextView(context);
                            textView.setBackgroundResource(R.drawable.trip_travel__new_ticket_block_header_bg);
                            textView.setPadding(DisplayUtils.dp2px(context, 20.0f), 0, 0, 0);
                            textView.setGravity(Gravity.CENTER_VERTICAL);
                            textView.setTextColor(context.getResources().getColor(R.color.trip_travel__new_ticket_title_color));
                            // The size is in pixels, because getDimensionPixelSize has already
                            // converted the dimension.
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h19));
                            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                        itemView = textView;
                    } else {
                        textView = (TextView) view;
                        itemView = view;
                    }
                    // Text is set only when both a view and an item exist, so a null item leaves
                    // the header blank.
                    if (itemView != null && headerItem != null) {
                        textView.setText(headerItem.data);
                    }
                    return itemView;
                case 1:
                    // Full-promotion row: the click handler is attached only when the view is
                    // created. This is enough because the handler reads the clicked data from
                    // onClick's arguments, not from a captured item.
                    FullPromotionItem fullPromotionItem = (FullPromotionItem) getItem(i);
                    TravelDiscountItemView travelDiscountItemView;
                    if (view == null) {
                        travelDiscountItemView = new TravelDiscountItemView(TravelTicketDiscountItemLayout.this.getContext());
                        itemView = travelDiscountItemView;
                        travelDiscountItemView.setOnDiscountItemClickListener(new TravelDiscountItemView.OnDiscountItemClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onClick(TravelDiscountItemView clickedView, TravelDiscountItemView.DiscountItemData discountItemData) {
                                if (PatchProxy.isSupport(new Object[]{clickedView, discountItemData}, this, changeQuickRedirect, false, "8880663f9ac0ee2ad485488fe4db9558", 4611686018427387904L, new Class[]{TravelDiscountItemView.class, TravelDiscountItemView.DiscountItemData.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{clickedView, discountItemData}, this, changeQuickRedirect, false, "8880663f9ac0ee2ad485488fe4db9558", new Class[]{TravelDiscountItemView.class, TravelDiscountItemView.DiscountItemData.class}, Void.TYPE);
                                } else if (discountItemData instanceof FullPromotionItemData) {
                                    // Clicks always pass showToast as true, so any message from
                                    // the selection logic is shown to the user.
                                    TravelTicketDiscountItemLayout.this.applyFullPromotion((FullPromotionItemData) discountItemData, true);
                                }
                            }
                        });
                    } else {
                        travelDiscountItemView = (TravelDiscountItemView) view;
                        itemView = view;
                    }
                    // Data is bound on every call; checkbox and color are only set when that data
                    // is not null.
                    travelDiscountItemView.setData(fullPromotionItem.data);
                    if (fullPromotionItem.data != null) {
                        travelDiscountItemView.setCheckBox(fullPromotionItem.data.isChecked);
                        // Warning-flagged promotions, as marked by updateSelectedIds, get the
                        // warning text color; all others get the normal description color.
                        travelDiscountItemView.setDescTextColor(fullPromotionItem.data.isWarning ? TravelTicketDiscountItemLayout.this.getResources().getColor(R.color.trip_travel__order_full_promotion_warning_text_color) : TravelTicketDiscountItemLayout.this.getResources().getColor(R.color.trip_travel__new_ticket_desc_color));
                    }
                    return itemView;
                case 2:
                    // Magic-card row: unlike the full-promotion row, its handler is set again on
                    // each bind because it captures this call's magicCardView.
                    final MagicCardItem magicCardItem = (MagicCardItem) getItem(i);
                    final TravelDiscountItemView magicCardView;
                    if (view == null) {
                        magicCardView = new TravelDiscountItemView(TravelTicketDiscountItemLayout.this.getContext());
                        itemView = magicCardView;
                    } else {
                        magicCardView = (TravelDiscountItemView) view;
                        itemView = view;
                    }
                    magicCardView.setOnDiscountItemClickListener(new TravelDiscountItemView.OnDiscountItemClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(TravelDiscountItemView clickedView, TravelDiscountItemView.DiscountItemData discountItemData) {
                            if (PatchProxy.isSupport(new Object[]{clickedView, discountItemData}, this, changeQuickRedirect, false, "48cffebc103c8a476118f14848e40397", 4611686018427387904L, new Class[]{TravelDiscountItemView.class, TravelDiscountItemView.DiscountItemData.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{clickedView, discountItemData}, this, changeQuickRedirect, false, "48cffebc103c8a476118f14848e40397", new Class[]{TravelDiscountItemView.class, TravelDiscountItemView.DiscountItemData.class}, Void.TYPE);
                            } else if (discountItemData instanceof MagicCardItemData && TravelTicketDiscountItemLayout.getMagicCardClickListener(TravelTicketDiscountItemLayout.this) != null) {
                                // Forwards magicCardView rather than clickedView; both refer to
                                // the row whose handler this is.
                                TravelTicketDiscountItemLayout.getMagicCardClickListener(TravelTicketDiscountItemLayout.this).onClick(magicCardView, discountItemData);
                            }
                        }
                    });
                    // Registers view and click tracking events on every magic-card row bound.
                    IcebergTracker.viewEvent(itemView).bid("c_zlk2gsfs_1107a");
                    IcebergTracker.clickEvent(itemView).bid("c_zlk2gsfs_1107b");
                    magicCardView.setData(magicCardItem.data);
                    if (magicCardItem.data != null) {
                        // Color and tracking extras are set only when there is data, so a null
                        // data item gets no tracking title or deal id.
                        magicCardView.setMoreTextColor(magicCardItem.data.getTextColor(TravelTicketDiscountItemLayout.this.getContext()));
                        // The tracking title is the row's more text converted to a string, sent
                        // along with the layout's dealId as set at bind time.
                        IcebergTracker.extras(itemView).setTitle(magicCardItem.data.getMoreText(TravelTicketDiscountItemLayout.this.getContext()).toString()).setDealId(TravelTicketDiscountItemLayout.getDealId(TravelTicketDiscountItemLayout.this));
                    }
                    return itemView;
                case 3:
                    // Rebate row: selection is not changed here; clicks go only to the outer
                    // rebate listener, which is read at click time.
                    RebateItem rebateItem = (RebateItem) getItem(i);
                    TravelDiscountItemView rebateView;
                    if (view == null) {
                        rebateView = new TravelDiscountItemView(TravelTicketDiscountItemLayout.this.getContext());
                        itemView = rebateView;
                    } else {
                        rebateView = (TravelDiscountItemView) view;
                        itemView = view;
                    }
                    rebateView.setOnDiscountItemClickListener(new TravelDiscountItemView.OnDiscountItemClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(TravelDiscountItemView clickedView, TravelDiscountItemView.DiscountItemData discountItemData) {
                            if (PatchProxy.isSupport(new Object[]{clickedView, discountItemData}, this, changeQuickRedirect, false, "73730c3f4212ad8537b14cef11a7320a", 4611686018427387904L, new Class[]{TravelDiscountItemView.class, TravelDiscountItemView.DiscountItemData.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{clickedView, discountItemData}, this, changeQuickRedirect, false, "73730c3f4212ad8537b14cef11a7320a", new Class[]{TravelDiscountItemView.class, TravelDiscountItemView.DiscountItemData.class}, Void.TYPE);
                            } else if (discountItemData instanceof RebatePromotionItemData && TravelTicketDiscountItemLayout.getRebateClickListener(TravelTicketDiscountItemLayout.this) != null) {
                                // Forwards the view that reported the click together with its
                                // data.
                                TravelTicketDiscountItemLayout.getRebateClickListener(TravelTicketDiscountItemLayout.this).onClick(clickedView, discountItemData);
                            }
                        }
                    });
                    rebateView.setData(rebateItem.data);
                    return itemView;
                case 4:
                    // Cash-back row: a click flips the item's checked flag and then rebuilds the
                    // selected ids, so the toggle is applied before the listener is told of the
                    // change.
                    CashBackItem cashBackItem = (CashBackItem) getItem(i);
                    TravelDiscountItemView cashBackView;
                    if (view == null) {
                        cashBackView = new TravelDiscountItemView(TravelTicketDiscountItemLayout.this.getContext());
                        itemView = cashBackView;
                    } else {
                        cashBackView = (TravelDiscountItemView) view;
                        itemView = view;
                    }
                    cashBackView.setOnDiscountItemClickListener(new TravelDiscountItemView.OnDiscountItemClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(TravelDiscountItemView clickedView, TravelDiscountItemView.DiscountItemData discountItemData) {
                            if (PatchProxy.isSupport(new Object[]{clickedView, discountItemData}, this, changeQuickRedirect, false, "1f914519c0ab17fa52b541656cd0a242", 4611686018427387904L, new Class[]{TravelDiscountItemView.class, TravelDiscountItemView.DiscountItemData.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{clickedView, discountItemData}, this, changeQuickRedirect, false, "1f914519c0ab17fa52b541656cd0a242", new Class[]{TravelDiscountItemView.class, TravelDiscountItemView.DiscountItemData.class}, Void.TYPE);
                            } else if (discountItemData instanceof CashBackPromotionItemData) {
                                TravelTicketDiscountItemLayout layout = TravelTicketDiscountItemLayout.this;
                                CashBackPromotionItemData cashBackData = (CashBackPromotionItemData) discountItemData;
                                if (PatchProxy.isSupport(new Object[]{cashBackData}, layout, TravelTicketDiscountItemLayout.changeQuickRedirect, false, "c5f7eb1b01b7280ba3240622e81144e0", 4611686018427387904L, new Class[]{CashBackPromotionItemData.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{cashBackData}, layout, TravelTicketDiscountItemLayout.changeQuickRedirect, false, "c5f7eb1b01b7280ba3240622e81144e0", new Class[]{CashBackPromotionItemData.class}, Void.TYPE);
                                } else if (cashBackData != null) {
                                    // The flag is changed on the shared data object, so the new
                                    // state stays in place across the rebuild triggered below.
                                    cashBackData.isChecked = !cashBackData.isChecked;
                                    // A checked cash back that cannot be shared clears every other selection
                                    if (cashBackData.isChecked && !cashBackData.getFirstPromotion().ifShare) {
                                        layout.adapter.updateSelectedIds("", "", "");
                                    } else {
                                        // Runs when the cash back was just unchecked or can be
                                        // shared: it keeps the magic-card voucher that is now
                                        // selected and passes empty strings for the full-promotion
                                        // and warning ids.
                                        MagicCardItemData selectedMagicCard = layout.adapter.getSelectedMagicCard();
                                        ShareableDiscount selectedDiscount = selectedMagicCard != null ? selectedMagicCard.getSelectedDiscount() : null;
                                        // Wraps the current magic-card discount as the secondary
                                        // slot of a selection and reads its id, which is null when
                                        // no magic card has a selected discount.
                                        DiscountUtils.DiscountSelection selection = new DiscountUtils.DiscountSelection(null, selectedDiscount, null);
                                        String voucherId = selection.secondaryDiscount != null ? selection.secondaryDiscount.getID() : null;
                                        // The cash-back item keeps its new checked state here,
                                        // because no full promotion in the list has an empty ID
                                        // that would count as selected.
                                        layout.adapter.updateSelectedIds("", voucherId, "");
                                    }
                                }
                            }
                        }
                    });
                    // Data is bound on every call, and the checkbox mirrors isChecked only when
                    // the data exists.
                    cashBackView.setData(cashBackItem.data);
                    if (cashBackItem.data != null) {
                        cashBackView.setCheckBox(cashBackItem.data.isChecked);
                    }
                    return itemView;
                case 5:
                    // Divider rows are created once with 18dp padding on both sides; a reused view
                    // is returned as it is, since there is no data to bind.
                    if (view == null) {
                        view = TravelTicketDiscountItemLayout.createDivider(TravelTicketDiscountItemLayout.this, DisplayUtils.dp2px(TravelTicketDiscountItemLayout.this.getContext(), 18.0f), DisplayUtils.dp2px(TravelTicketDiscountItemLayout.this.getContext(), 18.0f));
                    }
                    return view;
                case 6:
                    // Spacer rows use the same divider builder with a 50dp left inset. As with
                    // dividers, a passed-in view is returned unchanged.
                    if (view == null) {
                        return TravelTicketDiscountItemLayout.createDivider(TravelTicketDiscountItemLayout.this, DisplayUtils.dp2px(TravelTicketDiscountItemLayout.this.getContext(), 50.0f), DisplayUtils.dp2px(TravelTicketDiscountItemLayout.this.getContext(), 18.0f));
                    }
                    return view;
                default:
                    // Any type outside 0 to 6 throws, with the bad type number in the message.
                    throw new IllegalArgumentException(itemViewType + "为无效viewtype");
            }
        }

        /**
         * Makes the given ids the current selection. It checks the full promotion whose ID equals
         * fullPromotionId, marks the one matching warningPromotionId as warning, and writes
         * selectedVoucherID into the magic cards. Cash back is unchecked if a full promotion was
         * already selected. The result goes to the change listener, and then the views are
         * rebuilt. For example, with items [Full "A", Full "B", CashBack(checked)] and ids ("A",
         * "V", "B"): A becomes checked, B is unchecked with a warning, and the cash back is
         * unchecked and reported as null.
         */
        public final void updateSelectedIds(String fullPromotionId, String selectedVoucherID, String warningPromotionId) {
            if (PatchProxy.isSupport(new Object[]{fullPromotionId, selectedVoucherID, warningPromotionId}, this, changeQuickRedirect, false, "c71ac213a86e6f1dc47bfc46546d137d", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{fullPromotionId, selectedVoucherID, warningPromotionId}, this, changeQuickRedirect, false, "c71ac213a86e6f1dc47bfc46546d137d", new Class[]{String.class, String.class, String.class}, Void.TYPE);
                return;
            }
            FullPromotionItemData fullPromotionItemData = null;
            MagicCardItemData magicCardItemData = null;
            RebatePromotionItemData rebatePromotionItemData = null;
            CashBackPromotionItemData cashBackPromotionItemData = null;
            int count = TravelTicketDiscountItemLayout.getAdapter(TravelTicketDiscountItemLayout.this).getCount();
            boolean fullPromotionSelected = false;
            // A single pass in list order; each item is cast by its view type, so an item's type
            // must match its class.
            for (int i = 0; i < count; i++) {
                DiscountItem item = TravelTicketDiscountItemLayout.getAdapter(TravelTicketDiscountItemLayout.this).getItem(i);
                int viewType = item.getViewType();
                if (1 == viewType) {
                    FullPromotionItemData itemData = ((FullPromotionItem) item).data;
                    String id = itemData.getID();
                    // TextUtils.equals treats two nulls as equal, so a null id checks only items
                    // whose own ID is null.
                    boolean equals = TextUtils.equals(id, fullPromotionId);
                    // Every full promotion is overwritten, not just the match, so at most the
                    // matching items stay checked.
                    itemData.isChecked = equals;
                    if (equals) {
                        fullPromotionItemData = itemData;
                    }
                    // This flag builds up during the walk, so only full promotions placed before a
                    // cash-back item can uncheck it.
                    fullPromotionSelected = fullPromotionSelected || equals;
                    // The warning flag is set independently of isChecked, so one item can be both
                    // checked and warning.
                    itemData.isWarning = TextUtils.equals(id, warningPromotionId);
                } else if (2 == viewType) {
                    // When the list holds more than one magic card, each gets the voucher id, and
                    // the last one is the one reported.
                    magicCardItemData = ((MagicCardItem) item).data;
                    magicCardItemData.selectedVoucherID = selectedVoucherID;
                } else if (3 == viewType) {
                    // Rebates are only collected for the listener; their selection state is not
                    // changed here.
                    rebatePromotionItemData = ((RebateItem) item).data;
                } else if (4 == viewType) {
                    CashBackItem cashBackItem = (CashBackItem) item;
                    // Cash back is unchecked once a full promotion has been selected
                    if (fullPromotionSelected) {
                        cashBackItem.data.isChecked = false;
                    } else if (cashBackItem.data.isChecked) {
                        cashBackPromotionItemData = cashBackItem.data;
                    }
                }
            }
            // The listener gets null for each kind of discount that is absent or not selected;
            // with no listener, only the redraw below happens.
            if (TravelTicketDiscountItemLayout.getDiscountChangeListener(TravelTicketDiscountItemLayout.this) != null) {
                PromotionResponseData.Promotion promotion = fullPromotionItemData != null ? fullPromotionItemData.promotion : null;
                Voucher selectedVoucher = magicCardItemData != null ? magicCardItemData.getSelectedVoucher() : null;
                List list = rebatePromotionItemData != null ? rebatePromotionItemData.rebatePromotionList : null;
                PromotionResponseData.Promotion firstPromotion = cashBackPromotionItemData != null ? cashBackPromotionItemData.getFirstPromotion() : null;
                // The listener is called before the redraw, so it sees the updated flags in the
                // item data before the rows are rebuilt.
                TravelTicketDiscountItemLayout.getDiscountChangeListener(TravelTicketDiscountItemLayout.this).onDiscountChanged(promotion, selectedVoucher, list, firstPromotion);
            }
            // Goes through the observer registered in the outer constructor into refreshViews,
            // which rebuilds every row from the updated flags.
            notifyDataSetChanged();
        }

        /**
         * Returns the first full promotion with isChecked set, or null when none is checked or the
         * list is empty.
         */
        public final FullPromotionItemData getSelectedFullPromotion() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "223ea0b0bc49d365b71175979b643d93", 4611686018427387904L, new Class[0], FullPromotionItemData.class)) {
                return (FullPromotionItemData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "223ea0b0bc49d365b71175979b643d93", new Class[0], FullPromotionItemData.class);
            }
            for (int i = 0; i < TravelTicketDiscountItemLayout.getAdapter(TravelTicketDiscountItemLayout.this).getCount(); i++) {
                DiscountItem item = TravelTicketDiscountItemLayout.getAdapter(TravelTicketDiscountItemLayout.this).getItem(i);
                if (1 == item.getViewType()) {
                    FullPromotionItemData fullPromotionItemData = ((FullPromotionItem) item).data;
                    if (fullPromotionItemData.isChecked) {
                        return fullPromotionItemData;
                    }
                }
            }
            return null;
        }

        /**
         * Returns the first magic card whose selected discount is not null. A magic-card item
         * without a selected discount is skipped, and null is returned when none qualifies.
         */
        public final MagicCardItemData getSelectedMagicCard() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47c6d1b2379401d6fb0a1c6a8639310b", 4611686018427387904L, new Class[0], MagicCardItemData.class)) {
                return (MagicCardItemData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47c6d1b2379401d6fb0a1c6a8639310b", new Class[0], MagicCardItemData.class);
            }
            for (int i = 0; i < TravelTicketDiscountItemLayout.getAdapter(TravelTicketDiscountItemLayout.this).getCount(); i++) {
                DiscountItem item = TravelTicketDiscountItemLayout.getAdapter(TravelTicketDiscountItemLayout.this).getItem(i);
                if (2 == item.getViewType()) {
                    MagicCardItemData magicCardItemData = ((MagicCardItem) item).data;
                    if (magicCardItemData.getSelectedDiscount() != null) {
                        return magicCardItemData;
                    }
                }
            }
            return null;
        }
    }
}
