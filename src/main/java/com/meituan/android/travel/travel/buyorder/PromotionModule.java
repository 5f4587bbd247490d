package com.meituan.android.travel.travel.buyorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.base.JsonHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionResponseData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The order's promotions: the full promotions (a discount per order plus one per adult and per
 * child), the magic card (a voucher) and the rebate, each looked up in the promotion response
 * under the key of the current people counts ("adults,children,0"). Amounts in the response and
 * on vouchers are in fen.
 *
 * A full promotion applies only while its discount, with a stacked voucher, stays below the
 * order's total. Unless the buyer picked one, the largest that applies is taken; a voucher and a
 * full promotion stack only when both are shareable, and picking one that does not stack drops
 * the other. New people counts without promotions in the response ask for a reload (event 0);
 * every new selection is told as event 1, with the full promotion taken.
 */
public class PromotionModule extends Observable implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Request code of the voucher page; the form hands its result back through setMagicCard.
     */
    public static final int REQUEST_CODE_MAGIC_CARD = 5;
    static final String VOUCHER_PAGE = "com.meituan.android.travel.voucher.TravelVoucherVerifyActivity";
    public final Context context;
    private final Activity activity;
    private final ViewGroup layout;
    private final Callback callback;
    private final PriceDetailsModule priceDetailsModule;
    private final long dealId;
    public TravelGroupTourBuyOrderPromotionResponseData promotionResponse;
    /**
     * The magic card, rebate and full promotion rows, in that order.
     */
    public final List<PriceItem> promotionItems = new ArrayList<>();
    public final MagicCardItem magicCardItem;
    public final RebateItem rebateItem;
    public final FullPromotionItem fullPromotionItem;
    /**
     * The full promotion the buyer tapped, kept across reloads; null lets the largest apply.
     */
    private TravelGroupTourBuyOrderPromotionResponseData.Promotion selectedPromotion;
    private boolean enabled = true;
    private int adultCount = -1;
    private int childCount = -1;

    public PromotionModule(Activity activity, ViewGroup layout, Callback callback, PriceDetailsModule priceDetailsModule, long dealId) {
        this.context = activity;
        this.activity = activity;
        this.layout = layout;
        this.callback = callback;
        this.priceDetailsModule = priceDetailsModule;
        this.dealId = dealId;
        magicCardItem = new MagicCardItem(activity);
        rebateItem = new RebateItem(activity);
        fullPromotionItem = new FullPromotionItem(activity);
        promotionItems.add(magicCardItem);
        promotionItems.add(rebateItem);
        promotionItems.add(fullPromotionItem);
    }

    public interface Callback {
        void onRebatePromotionChanged(TravelGroupTourBuyOrderPromotionResponseData.RebatePromotion promotion);
    }

    /**
     * What the module tells its observers: 0 asks for a promotion reload, 1 carries the full
     * promotion now taken (or null), 2 any other change of the rows.
     */
    public static class Event {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final int type;
        public final Object data;

        public Event(int type, Object data) {
            this.type = type;
            this.data = data;
        }
    }

    /**
     * A promotion row of the price details, under a title.
     */
    public abstract static class PromotionItem extends PriceItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;

        public PromotionItem(Context context) {
            super(context);
        }

        public static void setTitle(PromotionItem item, String title) {
            item.title = title;
        }

        @Override
        public String getBaseLabel() {
            return title;
        }
    }

    public static class MagicCardItem extends PromotionItem {
        public Voucher voucher;

        public MagicCardItem(Context context) {
            super(context);
        }

        @Override
        public boolean isShown() {
            return voucher != null && voucher.getValue() > 0;
        }

        @Override
        public String getBaseValue() {
            return formatDiscount(getDiscount());
        }

        @Override
        public double getDiscount() {
            return voucher != null ? voucher.getValue() / 100.0 : 0.0;
        }
    }

    /**
     * The rebate is paid back after the trip: it is listed but takes nothing off the total.
     */
    public static class RebateItem extends PromotionItem {
        public TravelGroupTourBuyOrderPromotionResponseData.RebatePromotion rebate;

        public RebateItem(Context context) {
            super(context);
        }

        @Override
        public boolean isShown() {
            return rebate != null && rebate.discount > 0;
        }

        @Override
        public String getBaseValue() {
            return formatPrice(rebate.discount / 100.0);
        }
    }

    /**
     * The per-order part of the full promotion; its per-person parts go on the people rows.
     */
    public static class FullPromotionItem extends PromotionItem {
        public TravelGroupTourBuyOrderPromotionResponseData.Promotion promotion;

        public FullPromotionItem(Context context) {
            super(context);
        }

        @Override
        public boolean isShown() {
            return promotion != null && promotion.discount > 0;
        }

        @Override
        public String getBaseLabel() {
            return promotion != null && !TextUtils.isEmpty(promotion.promotionName) ? promotion.promotionName : title;
        }

        @Override
        public String getBaseValue() {
            return formatDiscount(getDiscount());
        }

        @Override
        public double getDiscount() {
            return promotion != null ? promotion.discount / 100.0 : 0.0;
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        layout.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    private String getKey() {
        return TravelGroupTourBuyOrderPromotionResponseData.joinParams(Math.max(adultCount, 0), Math.max(childCount, 0), false);
    }

    /**
     * The full promotions for the current people counts.
     */
    public List<TravelGroupTourBuyOrderPromotionResponseData.Promotion> getFullPromotions() {
        if (promotionResponse == null || promotionResponse.fullPromotions == null) {
            return null;
        }
        return promotionResponse.fullPromotions.get(getKey());
    }

    public List<Voucher> getMagicCards() {
        if (promotionResponse == null || promotionResponse.magicCards == null) {
            return null;
        }
        return promotionResponse.magicCards.get(getKey());
    }

    /**
     * Sets the full promotion taken, without telling anyone.
     */
    public void selectFullPromotion(TravelGroupTourBuyOrderPromotionResponseData.Promotion promotion) {
        fullPromotionItem.promotion = promotion;
    }

    public TravelGroupTourBuyOrderPromotionResponseData.Promotion getSelectedPromotion() {
        return selectedPromotion;
    }

    public TravelGroupTourBuyOrderPromotionResponseData.Promotion getFullPromotion() {
        return fullPromotionItem.promotion;
    }

    public TravelGroupTourBuyOrderPromotionResponseData.RebatePromotion getRebatePromotion() {
        return rebateItem.rebate;
    }

    /**
     * The voucher chosen on the voucher page, in fen; null clears it. One that does not stack
     * with the full promotion taken drops that promotion.
     */
    public void setMagicCard(Voucher voucher) {
        magicCardItem.voucher = voucher;
        TravelGroupTourBuyOrderPromotionResponseData.Promotion taken = getFullPromotion();
        if (voucher != null && taken != null && !stacks(taken, voucher)) {
            selectedPromotion = null;
        }
        updateSelection(selectedPromotion, true);
    }

    private static boolean stacks(TravelGroupTourBuyOrderPromotionResponseData.Promotion promotion, Voucher voucher) {
        return voucher == null || (promotion.ifShare && voucher.isShare());
    }

    /**
     * What the promotion takes off the order, in fen, for the current counts.
     */
    int getDiscount(TravelGroupTourBuyOrderPromotionResponseData.Promotion promotion) {
        return promotion.discount + promotion.adultDiscount * Math.max(adultCount, 0) + promotion.childDiscount * Math.max(childCount, 0);
    }

    private long getTotalInFen() {
        return Math.round(priceDetailsModule.getTotalPrice() * 100.0);
    }

    /**
     * Whether the promotion, with the voucher it stacks with, stays below the order's total.
     */
    boolean isApplicable(TravelGroupTourBuyOrderPromotionResponseData.Promotion promotion, Voucher voucher) {
        int voucherValue = voucher != null && stacks(promotion, voucher) ? voucher.getValue() : 0;
        return getDiscount(promotion) + voucherValue < getTotalInFen();
    }

    /**
     * Takes the given full promotion when it is offered for the current counts and applies,
     * otherwise the largest one that applies and stacks with the voucher; then fills the rows and,
     * when notify is set, tells the observers (event 1) and the callback (the rebate).
     */
    public void updateSelection(TravelGroupTourBuyOrderPromotionResponseData.Promotion selected, boolean notify) {
        List<TravelGroupTourBuyOrderPromotionResponseData.Promotion> candidates = getFullPromotions();
        Voucher voucher = magicCardItem.voucher;
        TravelGroupTourBuyOrderPromotionResponseData.Promotion taken = null;
        if (enabled && !CollectionUtils2.isEmpty(candidates)) {
            TravelGroupTourBuyOrderPromotionResponseData.Promotion same = selected == null ? null : find(candidates, selected);
            if (same != null && isApplicable(same, voucher)) {
                taken = same;
                if (!stacks(same, voucher)) {
                    magicCardItem.voucher = null;
                }
            } else {
                for (TravelGroupTourBuyOrderPromotionResponseData.Promotion candidate : candidates) {
                    if (candidate != null && stacks(candidate, voucher) && isApplicable(candidate, voucher)
                            && (taken == null || getDiscount(candidate) > getDiscount(taken))) {
                        taken = candidate;
                    }
                }
            }
        }
        fullPromotionItem.promotion = taken;
        List<Voucher> cards = getMagicCards();
        if (!enabled || CollectionUtils2.isEmpty(cards)) {
            magicCardItem.voucher = null;
        }
        rebateItem.rebate = enabled && promotionResponse != null && promotionResponse.rebatePromotions != null
                ? promotionResponse.rebatePromotions.get(getKey()) : null;
        if (promotionResponse != null) {
            if (!TextUtils.isEmpty(promotionResponse.magicCardName)) {
                PromotionItem.setTitle(magicCardItem, promotionResponse.magicCardName);
            }
            if (!TextUtils.isEmpty(promotionResponse.rebatePromotionName)) {
                PromotionItem.setTitle(rebateItem, promotionResponse.rebatePromotionName);
            }
            PromotionItem.setTitle(fullPromotionItem, promotionResponse.fullPromotionName);
        }
        refreshView(candidates, cards);
        if (notify) {
            setChanged();
            notifyObservers(new Event(1, taken));
            if (callback != null) {
                callback.onRebatePromotionChanged(rebateItem.rebate);
            }
        }
    }

    private static TravelGroupTourBuyOrderPromotionResponseData.Promotion find(List<TravelGroupTourBuyOrderPromotionResponseData.Promotion> candidates, TravelGroupTourBuyOrderPromotionResponseData.Promotion promotion) {
        for (TravelGroupTourBuyOrderPromotionResponseData.Promotion candidate : candidates) {
            if (candidate != null && TextUtils.equals(candidate.strategyId, promotion.strategyId) && TextUtils.equals(candidate.activeId, promotion.activeId)) {
                return candidate;
            }
        }
        return null;
    }

    private void refreshView(List<TravelGroupTourBuyOrderPromotionResponseData.Promotion> candidates, List<Voucher> cards) {
        layout.removeAllViews();
        if (!enabled || promotionResponse == null) {
            layout.setVisibility(View.GONE);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(layout.getContext());
        if (candidates != null) {
            for (final TravelGroupTourBuyOrderPromotionResponseData.Promotion candidate : candidates) {
                if (candidate == null) {
                    continue;
                }
                View row = addRow(inflater, candidate.tag, candidate.title, candidate.content);
                boolean applicable = isApplicable(candidate, null);
                row.setEnabled(applicable);
                row.setSelected(candidate == fullPromotionItem.promotion);
                if (applicable) {
                    row.setOnClickListener(view -> {
                        selectedPromotion = candidate;
                        updateSelection(candidate, true);
                    });
                }
            }
        }
        String cardValue;
        if (magicCardItem.voucher != null) {
            cardValue = magicCardItem.getBaseValue();
        } else if (!CollectionUtils2.isEmpty(cards)) {
            cardValue = context.getString(R.string.trip_travel__buy_order_magic_card_count_val, String.valueOf(cards.size()));
        } else {
            cardValue = context.getString(R.string.trip_travel__buy_order_magic_card_null_value);
        }
        View cardRow = addRow(inflater, null, magicCardItem.title, cardValue);
        if (!CollectionUtils2.isEmpty(cards)) {
            cardRow.setOnClickListener(view -> openVoucherPage(cards));
        }
        if (rebateItem.rebate != null) {
            addRow(inflater, rebateItem.rebate.tag, rebateItem.title, rebateItem.rebate.title);
        }
        layout.setVisibility(View.VISIBLE);
    }

    private View addRow(LayoutInflater inflater, String tag, String title, String content) {
        View row = inflater.inflate(R.layout.trip_travel__buy_order_promotion_item, layout, false);
        TextView tagView = (TextView) row.findViewById(R.id.tag);
        tagView.setText(tag);
        tagView.setVisibility(TextUtils.isEmpty(tag) ? View.GONE : View.VISIBLE);
        ((TextView) row.findViewById(R.id.title)).setText(title);
        ((TextView) row.findViewById(R.id.content)).setText(content);
        layout.addView(row);
        return row;
    }

    /**
     * Opens the voucher page with the cards of the current counts; its result comes back to the
     * activity under REQUEST_CODE_MAGIC_CARD.
     */
    void openVoucherPage(List<Voucher> cards) {
        Intent intent = new Intent();
        intent.setClassName(activity, VOUCHER_PAGE);
        if (magicCardItem.voucher != null) {
            intent.putExtra("selected_voucher", JsonHolder.GSON.toJson(magicCardItem.voucher));
        }
        intent.putExtra("voucher_list", JsonHolder.GSON.toJson(cards));
        intent.putExtra("deal_id", dealId);
        activity.startActivityForResult(intent, REQUEST_CODE_MAGIC_CARD);
    }

    /**
     * The people counts changed (event 0 when the response has nothing for them) or the total
     * changed (the selection is checked again).
     */
    @Override
    public void update(Observable observable, Object arg) {
        if (observable instanceof PeopleCountModule) {
            PeopleCountModule counts = (PeopleCountModule) observable;
            boolean changed = counts.getAdultCount() != adultCount || counts.getChildCount() != childCount;
            adultCount = counts.getAdultCount();
            childCount = counts.getChildCount();
            if (changed && promotionResponse != null && (promotionResponse.fullPromotions == null || !promotionResponse.fullPromotions.containsKey(getKey()))) {
                setChanged();
                notifyObservers(new Event(0, null));
                return;
            }
        }
        updateSelection(selectedPromotion, true);
    }
}
