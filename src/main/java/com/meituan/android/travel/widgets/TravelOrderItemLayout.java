/*
 * Shows a travel order's discount rows (titles, full promotions, magic cards, rebates, cash-back
 * and divider lines) as a list driven by the inner Adapter, and keeps the chosen mix of discounts
 * consistent. Adapter.getView builds or reuses one row view per ViewItem type and attaches click
 * handlers once per created view. Full-promotion clicks and total-price changes ask DiscountUtils
 * for a new selection, cash-back clicks build one directly, and magic-card clicks go to the outer
 * listener. The first three paths end in Adapter.updateSelection, which rewrites the selected,
 * warning and text state on the row data, reports the result to the DiscountChangeListener, then
 * refreshes the list. The adapter and totalPrice fields are the state these paths share.
 */
package com.meituan.android.travel.widgets;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.travel.base.TravelListAdapter;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PromotionResponseData;
import com.meituan.android.travel.data.ShareableDiscount;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.drawable.DividerDrawable;
import com.meituan.android.travel.utils.DiscountUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Holds the adapter, the order total and two outer listeners; the nested Adapter and its handlers
 * reach them through the static accessors below.
 */
public class TravelOrderItemLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The single adapter whose items are the ViewItem rows; every row lookup in this file goes
     * through it, including from inside Adapter via getAdapter.
     */
    Adapter adapter;
    /**
     * Order total fed to DiscountUtils when discounts are picked; only setTotalPrice changes it,
     * and only when the new value differs.
     */
    double totalPrice;
    /**
     * Receives magic-card row clicks; the row handler forwards only when this is non-null, so
     * leaving it unset makes those clicks do nothing.
     */
    private TravelOrderMagicCardItemView.MagicCardClickListener magicCardItemClickListener;
    /**
     * Told about every updateSelection outcome; updateSelection skips the report when this is null
     * but still refreshes the list.
     */
    private DiscountChangeListener discountChangeListener;

    /**
     * Arguments in order: the extra of the selected full-promotion row, the voucher of the last
     * magic-card row, the promotions of the last rebate row, and the promotion of the last checked
     * cash-back row; each is null when no row of that kind qualifies.
     */
    public interface DiscountChangeListener {
        void onDiscountChanged(PromotionResponseData.Promotion promotion, Voucher voucher,
                List<PromotionResponseData.Promotion> list, PromotionResponseData.Promotion promotion2);
    }

    /**
     * Maps ViewItem rows to views and owns the selection logic; layout must point at the owning
     * TravelOrderItemLayout before getView or updateSelection runs, since both reach the context,
     * listeners and totalPrice through it.
     */
    public final class Adapter extends TravelListAdapter<ViewItem> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TravelOrderItemLayout layout;

        @Override
        public final int getViewTypeCount() {
            // One slot for each type 0 to 6: the five ViewItem classes below return 0 to 4, and 5
            // and 6 are the two divider rows handled in getView.
            return 7;
        }

        @Override
        public final int getItemViewType(int i) {
            // When PatchProxy.isSupport reports a redirect for this method, the result comes from
            // PatchProxy.accessDispatch and the body below is skipped; several methods below open
            // with the same guard.
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "484788218b3f93359c031a436675a159", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "484788218b3f93359c031a436675a159", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
            }
            ViewItem item = getItem(i);
            // A null item falls back to the base adapter's view type instead of failing here.
            return item != null ? item.getViewType() : super.getItemViewType(i);
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewGroup) {
            View itemView;
            if (PatchProxy.isSupport(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "d8cbbaef262a07fca54a1cc9e656c522", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "d8cbbaef262a07fca54a1cc9e656c522", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            // Each case casts getItem to the ViewItem class of that type, so an item whose
            // getViewType disagrees with its class fails with ClassCastException.
            int itemViewType = getItemViewType(i);
            switch (itemViewType) {
                case 0:
                    TitleItem titleItem = (TitleItem) getItem(i);
                    // A new view gets its click handler when created; a recycled view of the same
                    // type already carries one, so only setData runs for it.
                    if (view == null) {
                        itemView = new TravelOrderTitleItemView(this.layout.getContext());
                    } else {
                        itemView = (TravelOrderTitleItemView) view;
                    }
                    ((TravelOrderTitleItemView) itemView).setData(titleItem.titleData);
                    return itemView;
                case 1:
                    FullPromotionItem fullPromotionItem = (FullPromotionItem) getItem(i);
                    if (view == null) {
                        itemView = new TravelOrderFullPromotionItemView(this.layout.getContext());
                        ((TravelOrderFullPromotionItemView) itemView).setOnOrderItemClickListener(new TravelOrderFullPromotionItemView.FullPromotionItemClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onItemClick(TravelOrderFullPromotionItemView travelOrderFullPromotionItemView, TravelOrderFullPromotionItemView.FullPromotionData fullPromotionData) {
                                if (PatchProxy.isSupport(new Object[]{travelOrderFullPromotionItemView, fullPromotionData}, this, changeQuickRedirect, false, "c0a1754038bc7cdc32ff821dbc513364", 4611686018427387904L, new Class[]{TravelOrderFullPromotionItemView.class, TravelOrderFullPromotionItemView.FullPromotionData.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{travelOrderFullPromotionItemView, fullPromotionData}, this, changeQuickRedirect, false, "c0a1754038bc7cdc32ff821dbc513364", new Class[]{TravelOrderFullPromotionItemView.class, TravelOrderFullPromotionItemView.FullPromotionData.class}, Void.TYPE);
                                    return;
                                }
                                // The click is resolved against the owning layout: the clicked
                                // promotion, the currently selected full promotion and the magic
                                // card's shareable detail go to DiscountUtils.selectDiscount
                                // together with totalPrice.
                                TravelOrderItemLayout itemLayout = Adapter.this.layout;
                                // This guard is keyed on the layout's own redirect, separate from
                                // the handler's guard above.
                                if (PatchProxy.isSupport(new Object[]{fullPromotionData, new Byte((byte) 1)}, itemLayout, TravelOrderItemLayout.changeQuickRedirect, false, "3de2502bf5238ef848e04945e45c9945", 4611686018427387904L, new Class[]{TravelOrderFullPromotionItemView.FullPromotionData.class, Boolean.TYPE}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{fullPromotionData, new Byte((byte) 1)}, itemLayout, TravelOrderItemLayout.changeQuickRedirect, false, "3de2502bf5238ef848e04945e45c9945", new Class[]{TravelOrderFullPromotionItemView.FullPromotionData.class, Boolean.TYPE}, Void.TYPE);
                                    return;
                                }
                                TravelOrderFullPromotionItemView.FullPromotionData selectedFullPromotion = itemLayout.adapter.getSelectedFullPromotion();
                                TravelOrderMagicCardItemView.MagicCardData selectedMagicCard = itemLayout.adapter.getSelectedMagicCard();
                                // Only a magic card with non-null detail counts as selected, so
                                // detail is null when there is none.
                                ShareableDiscount detail = selectedMagicCard != null ? selectedMagicCard.getDetail() : null;
                                DiscountUtils.DiscountSelection selectDiscount = DiscountUtils.selectDiscount(itemLayout.totalPrice, fullPromotionData, selectedFullPromotion, detail);
                                // A null selection leaves every row untouched; otherwise the
                                // primary ID selects a full-promotion row, the secondary ID
                                // becomes the magic-card text, and the tertiary ID flags a
                                // full-promotion row with a warning.
                                if (selectDiscount != null) {
                                    itemLayout.adapter.updateSelection(selectDiscount.primaryDiscount != null ? selectDiscount.primaryDiscount.getID() : null, selectDiscount.secondaryDiscount != null ? selectDiscount.secondaryDiscount.getID() : null, selectDiscount.tertiaryDiscount != null ? selectDiscount.tertiaryDiscount.getID() : null);
                                    // The toast comes after the rows are updated, and only for a
                                    // non-empty message.
                                    if (!TextUtils.isEmpty(selectDiscount.message)) {
                                        TravelCompatUtils.showViewToast(itemLayout, selectDiscount.message, true);
                                    }
                                }
                            }
                        });
                    } else {
                        itemView = (TravelOrderFullPromotionItemView) view;
                    }
                    ((TravelOrderFullPromotionItemView) itemView).setData(fullPromotionItem.fullPromotionData);
                    return itemView;
                case 2:
                    MagicCardItem magicCardItem = (MagicCardItem) getItem(i);
                    if (view == null) {
                        itemView = new TravelOrderMagicCardItemView(this.layout.getContext());
                        ((TravelOrderMagicCardItemView) itemView).setOnOrderMagicCardItemClickListener(new TravelOrderMagicCardItemView.MagicCardClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onClick2(TravelOrderMagicCardItemView travelOrderMagicCardItemView, TravelOrderMagicCardItemView.MagicCardData magicCardData) {
                                if (PatchProxy.isSupport(new Object[]{travelOrderMagicCardItemView, magicCardData}, this, changeQuickRedirect, false, "c80c9de10bf558e8b510a025a093d928", 4611686018427387904L, new Class[]{TravelOrderMagicCardItemView.class, TravelOrderMagicCardItemView.MagicCardData.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{travelOrderMagicCardItemView, magicCardData}, this, changeQuickRedirect, false, "c80c9de10bf558e8b510a025a093d928", new Class[]{TravelOrderMagicCardItemView.class, TravelOrderMagicCardItemView.MagicCardData.class}, Void.TYPE);
                                } else if (TravelOrderItemLayout.getMagicCardItemClickListener(Adapter.this.layout) != null) {
                                    TravelOrderItemLayout.getMagicCardItemClickListener(Adapter.this.layout).onClick2(travelOrderMagicCardItemView, magicCardData);
                                }
                            }
                        });
                    } else {
                        itemView = (TravelOrderMagicCardItemView) view;
                    }
                    // The tracking hook is set on every bind, reused views included.
                    IcebergTracker.clickEvent(itemView).bid("b_eazRl").channel("travel");
                    ((TravelOrderMagicCardItemView) itemView).setData(magicCardItem.magicCardData);
                    return itemView;
                case 3:
                    RebateItem rebateItem = (RebateItem) getItem(i);
                    if (view == null) {
                        // Rebate rows get no click handler, so a recycled view is cast and reused
                        // directly.
                        view = new TravelOrderRebatePromotionItemView(this.layout.getContext());
                    }
                    IcebergTracker.clickEvent(view).bid("b_oBjkh").channel("travel");
                    ((TravelOrderRebatePromotionItemView) view).setData(rebateItem.rebateData);
                    return view;
                case 4:
                    CashBackItem cashBackItem = (CashBackItem) getItem(i);
                    if (view == null) {
                        itemView = new TravelOrderCashBackPromotionItemView(this.layout.getContext());
                        ((TravelOrderCashBackPromotionItemView) itemView).setOnOrderItemClickListener(new TravelOrderCashBackPromotionItemView.CashBackItemClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onItemClick(TravelOrderCashBackPromotionItemView.CashBackPromotionData cashBackPromotionData) {
                                if (PatchProxy.isSupport(new Object[]{cashBackPromotionData}, this, changeQuickRedirect, false, "1654e778f658c080b87653af9b016337", 4611686018427387904L, new Class[]{TravelOrderCashBackPromotionItemView.CashBackPromotionData.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{cashBackPromotionData}, this, changeQuickRedirect, false, "1654e778f658c080b87653af9b016337", new Class[]{TravelOrderCashBackPromotionItemView.CashBackPromotionData.class}, Void.TYPE);
                                    return;
                                }
                                // Null cash-back data is ignored by the empty branch below.
                                TravelOrderItemLayout itemLayout = Adapter.this.layout;
                                if (PatchProxy.isSupport(new Object[]{cashBackPromotionData}, itemLayout, TravelOrderItemLayout.changeQuickRedirect, false, "f0630449e1774ceff5222fdd90a0a590", 4611686018427387904L, new Class[]{TravelOrderCashBackPromotionItemView.CashBackPromotionData.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{cashBackPromotionData}, itemLayout, TravelOrderItemLayout.changeQuickRedirect, false, "f0630449e1774ceff5222fdd90a0a590", new Class[]{TravelOrderCashBackPromotionItemView.CashBackPromotionData.class}, Void.TYPE);
                                } else if (cashBackPromotionData == null) {
                                } else {
                                    // For a checked cash-back promotion whose ifShare flag is
                                    // false, all three selection arguments are passed as empty
                                    // strings and nothing else runs.
                                    if (cashBackPromotionData.isChecked() && !cashBackPromotionData.getPromotion().ifShare) {
                                        itemLayout.adapter.updateSelection("", "", "");
                                        return;
                                    }
                                    // Otherwise the current magic card's detail is kept: its ID is
                                    // the second argument (null when no card has detail), while
                                    // the first and third are empty strings.
                                    TravelOrderMagicCardItemView.MagicCardData selectedMagicCard = itemLayout.adapter.getSelectedMagicCard();
                                    ShareableDiscount detail = selectedMagicCard != null ? selectedMagicCard.getDetail() : null;
                                    DiscountUtils.DiscountSelection discountSelection = new DiscountUtils.DiscountSelection(null, detail, null);
                                    itemLayout.adapter.updateSelection("", discountSelection.secondaryDiscount != null ? discountSelection.secondaryDiscount.getID() : null, "");
                                }
                            }
                        });
                    } else {
                        itemView = (TravelOrderCashBackPromotionItemView) view;
                    }
                    ((TravelOrderCashBackPromotionItemView) itemView).setData(cashBackItem.cashBackData);
                    return itemView;
                case 5:
                    if (view != null) {
                        return view;
                    }
                    return createDivider(this.layout, DisplayUtils.dp2px(this.layout.getContext(), 15.0f), DisplayUtils.dp2px(this.layout.getContext(), 15.0f));
                case 6:
                    if (view != null) {
                        return view;
                    }
                    return createDivider(this.layout, DisplayUtils.dp2px(this.layout.getContext(), 45.0f), DisplayUtils.dp2px(this.layout.getContext(), 15.0f));
                default:
                    // Any type outside 0 to 6 is rejected with an IllegalArgumentException
                    // carrying that type.
                    throw new IllegalArgumentException(itemViewType + "为无效viewtype");
            }
        }

        /**
         * Rewrites row state from three IDs, then reports and redraws. Example: with
         * full-promotion rows A and B and arguments ("B", "x", "A"), B becomes selected, A is
         * deselected but warned, and every magic card's text becomes "x".
         */
        public final void updateSelection(String str, String str2, String str3) {
            if (PatchProxy.isSupport(new Object[]{str, str2, str3}, this, changeQuickRedirect, false, "a61e34edaaf3a1221dda6ecbfd50f505", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{str, str2, str3}, this, changeQuickRedirect, false, "a61e34edaaf3a1221dda6ecbfd50f505", new Class[]{String.class, String.class, String.class}, Void.TYPE);
                return;
            }
            TravelOrderFullPromotionItemView.FullPromotionData fullPromotionData = null;
            TravelOrderMagicCardItemView.MagicCardData magicCardData = null;
            TravelOrderRebatePromotionItemView.RebatePromotionData rebatePromotionData = null;
            TravelOrderCashBackPromotionItemView.CashBackPromotionData cashBackPromotionData = null;
            // The loop walks the rows of the adapter held by layout, not this instance directly.
            for (int i = 0; i < TravelOrderItemLayout.getAdapter(this.layout).getCount(); i++) {
                ViewItem item = TravelOrderItemLayout.getAdapter(this.layout).getItem(i);
                // item is dereferenced without a null check, so every row must be non-null here.
                int viewType = item.getViewType();
                if (1 == viewType) {
                    TravelOrderFullPromotionItemView.FullPromotionData fullPromotionData2 = ((FullPromotionItem) item).fullPromotionData;
                    String id = fullPromotionData2.getID();
                    // TextUtils.equals treats two nulls as equal, so a null first argument selects
                    // any row whose ID is null.
                    boolean equals = TextUtils.equals(id, str);
                    fullPromotionData2.setSelected(equals);
                    // If several rows match, all are marked selected but only the last is reported
                    // to the listener.
                    if (equals) {
                        fullPromotionData = fullPromotionData2;
                    }
                    // The warning flag is independent of selection: a row is both selected and
                    // warned when the first and third arguments equal its ID.
                    fullPromotionData2.setWarning(TextUtils.equals(id, str3));
                } else if (2 == viewType) {
                    // Every magic-card row gets the same text, and the last one's voucher is
                    // reported.
                    magicCardData = ((MagicCardItem) item).magicCardData;
                    magicCardData.setText(str2);
                } else if (3 == viewType) {
                    // Rebate rows carry no selection state; the last one's promotions are reported
                    // as they are.
                    rebatePromotionData = ((RebateItem) item).rebateData;
                } else if (4 == viewType) {
                    CashBackItem cashBackItem = (CashBackItem) item;
                    // Cash-back rows keep their own checked state, which is not changed here; the
                    // last checked one is reported.
                    if (cashBackItem.cashBackData.isChecked()) {
                        cashBackPromotionData = cashBackItem.cashBackData;
                    }
                }
            }
            if (TravelOrderItemLayout.getDiscountChangeListener(this.layout) != null) {
                DiscountChangeListener listener = TravelOrderItemLayout.getDiscountChangeListener(this.layout);
                // The full promotion's extra is cast to PromotionResponseData.Promotion, so the
                // code that builds these rows must store that type there.
                PromotionResponseData.Promotion promotion = fullPromotionData != null ? (PromotionResponseData.Promotion) fullPromotionData.getExtra() : null;
                Voucher voucher = magicCardData != null ? magicCardData.getVoucher() : null;
                List promotions = rebatePromotionData != null ? rebatePromotionData.getPromotions() : null;
                listener.onDiscountChanged(promotion, voucher, promotions, cashBackPromotionData != null ? cashBackPromotionData.getPromotion() : null);
            }
            // The refresh runs whether or not a listener exists, so rebound rows show the new
            // selected, warning and text state.
            notifyDataSetChanged();
        }

        /**
         * Returns the first full-promotion row marked selected, or null; updateSelection is what
         * sets these flags.
         */
        public final TravelOrderFullPromotionItemView.FullPromotionData getSelectedFullPromotion() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0884448578baba8366315534e08e19e2", 4611686018427387904L, new Class[0], TravelOrderFullPromotionItemView.FullPromotionData.class)) {
                return (TravelOrderFullPromotionItemView.FullPromotionData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0884448578baba8366315534e08e19e2", new Class[0], TravelOrderFullPromotionItemView.FullPromotionData.class);
            }
            for (int i = 0; i < TravelOrderItemLayout.getAdapter(this.layout).getCount(); i++) {
                ViewItem item = TravelOrderItemLayout.getAdapter(this.layout).getItem(i);
                if (1 == item.getViewType()) {
                    TravelOrderFullPromotionItemView.FullPromotionData fullPromotionData = ((FullPromotionItem) item).fullPromotionData;
                    if (fullPromotionData.isSelected()) {
                        return fullPromotionData;
                    }
                }
            }
            return null;
        }

        /**
         * A magic card counts as selected when its detail is non-null; the first such row wins,
         * otherwise null.
         */
        public final TravelOrderMagicCardItemView.MagicCardData getSelectedMagicCard() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49a946e80cb4fd0e0e9d3563c2a1aeeb", 4611686018427387904L, new Class[0], TravelOrderMagicCardItemView.MagicCardData.class)) {
                return (TravelOrderMagicCardItemView.MagicCardData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49a946e80cb4fd0e0e9d3563c2a1aeeb", new Class[0], TravelOrderMagicCardItemView.MagicCardData.class);
            }
            for (int i = 0; i < TravelOrderItemLayout.getAdapter(this.layout).getCount(); i++) {
                ViewItem item = TravelOrderItemLayout.getAdapter(this.layout).getItem(i);
                if (2 == item.getViewType()) {
                    TravelOrderMagicCardItemView.MagicCardData magicCardData = ((MagicCardItem) item).magicCardData;
                    if (magicCardData.getDetail() != null) {
                        return magicCardData;
                    }
                }
            }
            return null;
        }
    }

    /**
     * getViewType must return the type getView expects for the class: 0 title, 1 full promotion, 2
     * magic card, 3 rebate, 4 cash-back.
     */
    public interface ViewItem {
        int getViewType();
    }

    public static final class CashBackItem implements ViewItem {
        /**
         * Supplies the checked state updateSelection reads and the promotion passed to the
         * listener.
         */
        public TravelOrderCashBackPromotionItemView.CashBackPromotionData cashBackData;

        @Override
        public final int getViewType() {
            return 4;
        }
    }

    public static final class FullPromotionItem implements ViewItem {
        /**
         * Carries the ID plus selected and warning flags that updateSelection rewrites.
         */
        public TravelOrderFullPromotionItemView.FullPromotionData fullPromotionData;

        @Override
        public final int getViewType() {
            return 1;
        }
    }

    public static final class MagicCardItem implements ViewItem {
        /**
         * Its detail decides whether this card is the selected one; its text is set from
         * updateSelection's second argument.
         */
        public TravelOrderMagicCardItemView.MagicCardData magicCardData;

        @Override
        public final int getViewType() {
            return 2;
        }
    }

    public static final class RebateItem implements ViewItem {
        /**
         * Supplies the promotions list sent to DiscountChangeListener.
         */
        public TravelOrderRebatePromotionItemView.RebatePromotionData rebateData;

        @Override
        public final int getViewType() {
            return 3;
        }
    }

    public static final class TitleItem implements ViewItem {
        /**
         * Only rendered; no selection logic touches title rows.
         */
        public TravelOrderTitleItemView.TitleItemData titleData;

        @Override
        public final int getViewType() {
            return 0;
        }
    }

    // One-pixel divider line inset by the given left and right margins
    public static View createDivider(TravelOrderItemLayout travelOrderItemLayout, int i, int i2) {
        // Because the method is static, the guard is keyed on the passed layout instead of this.
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, travelOrderItemLayout, changeQuickRedirect, false, "e229ef0a9590106a62910d04e544c149", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, travelOrderItemLayout, changeQuickRedirect, false, "e229ef0a9590106a62910d04e544c149", new Class[]{Integer.TYPE, Integer.TYPE}, View.class);
        }
        // The paddings are in pixels, already converted from dp by the callers in getView.
        DividerDrawable dividerDrawable = new DividerDrawable();
        dividerDrawable.leftPadding = i;
        dividerDrawable.rightPadding = i2;
        dividerDrawable.height = 1;
        dividerDrawable.color = -2104603;
        dividerDrawable.backgroundColor = -1;
        View view = new View(travelOrderItemLayout.getContext());
        // The width follows the parent and the height is fixed at 1px.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        view.setBackground(dividerDrawable);
        return view;
    }

    /**
     * Static accessors let the nested Adapter and its click handlers read the private fields
     * through a layout reference.
     */
    public static TravelOrderMagicCardItemView.MagicCardClickListener getMagicCardItemClickListener(TravelOrderItemLayout travelOrderItemLayout) {
        return travelOrderItemLayout.magicCardItemClickListener;
    }

    /**
     * Used by updateSelection and the getSelected methods to walk the rows.
     */
    public static Adapter getAdapter(TravelOrderItemLayout travelOrderItemLayout) {
        return travelOrderItemLayout.adapter;
    }

    /**
     * Read by updateSelection before each report.
     */
    public static DiscountChangeListener getDiscountChangeListener(TravelOrderItemLayout travelOrderItemLayout) {
        return travelOrderItemLayout.discountChangeListener;
    }

    /**
     * Re-picks discounts for a new total with DiscountUtils.selectBestDiscount, starting from the
     * current full-promotion and magic-card choices. Setting 100.0 twice does nothing the second
     * time, because the comparison is exact.
     */
    public void setTotalPrice(double d) {
        if (PatchProxy.isSupport(new Object[]{new Double(d)}, this, changeQuickRedirect, false, "48fee5037889be6eef6b8187bf63b775", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Double(d)}, this, changeQuickRedirect, false, "48fee5037889be6eef6b8187bf63b775", new Class[]{Double.TYPE}, Void.TYPE);
        } else if (this.totalPrice != d) {
            this.totalPrice = d;
            // A second guard covers the reselection step on its own, after totalPrice is already
            // stored.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "657969dbc3a08cd2ff7dec26406ad08a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "657969dbc3a08cd2ff7dec26406ad08a", new Class[0], Void.TYPE);
                return;
            }
            TravelOrderFullPromotionItemView.FullPromotionData selectedFullPromotion = this.adapter.getSelectedFullPromotion();
            TravelOrderMagicCardItemView.MagicCardData selectedMagicCard = this.adapter.getSelectedMagicCard();
            ShareableDiscount detail = selectedMagicCard != null ? selectedMagicCard.getDetail() : null;
            DiscountUtils.DiscountSelection selectBestDiscount = DiscountUtils.selectBestDiscount(d, selectedFullPromotion, detail);
            // A null result keeps the stored total but leaves the selections unchanged.
            if (selectBestDiscount != null) {
                this.adapter.updateSelection(selectBestDiscount.primaryDiscount != null ? selectBestDiscount.primaryDiscount.getID() : null, selectBestDiscount.secondaryDiscount != null ? selectBestDiscount.secondaryDiscount.getID() : null, selectBestDiscount.tertiaryDiscount != null ? selectBestDiscount.tertiaryDiscount.getID() : null);
                if (!TextUtils.isEmpty(selectBestDiscount.message)) {
                    TravelCompatUtils.showViewToast(this, selectBestDiscount.message, true);
                }
            }
        }
    }

    /**
     * Replaces the adapter's rows; no reselection runs here, so the selected and checked state
     * comes from the row data passed in.
     */
    public void setData(List<ViewItem> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "dcb3fbe39970715416f3687d2fc84b8c", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "dcb3fbe39970715416f3687d2fc84b8c", new Class[]{List.class}, Void.TYPE);
        } else {
            this.adapter.setItems(list);
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null turns reports
     * off.
     */
    public void setOnDiscountChangeListener(DiscountChangeListener discountChangeListener) {
        this.discountChangeListener = discountChangeListener;
    }

    protected TravelOrderItemLayout() {
        super(null);
    }

    /**
     * Only one listener is kept; null makes magic-card clicks do nothing.
     */
    public void setOnOrderMagicCardItemClickListener(TravelOrderMagicCardItemView.MagicCardClickListener magicCardClickListener) {
        this.magicCardItemClickListener = magicCardClickListener;
    }
}
