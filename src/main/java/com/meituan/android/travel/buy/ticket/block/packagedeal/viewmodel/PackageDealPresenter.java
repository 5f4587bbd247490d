/*
 * Turns the package data and the current selection into per-deal rows and order items for the
 * package-deal block. selectDate stores the price stock a deal has on a picked date.
 * refreshDisplay recomputes every row of the view state from the packages, the stored stock and
 * the count limits, then unlocks the selection. getSelectableItems collects the rows that ended up
 * expanded with a non-zero count and a bookable stock. lockSelection and refreshDisplay toggle the
 * same locked flag, and getSelectableItems depends on the expanded flags written by the latest
 * refreshDisplay.
 */
package com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.utils.PriceFormatUtils;
import com.meituan.android.travel.buy.common.utils.PriceStockChecker;
import com.meituan.android.travel.buy.ticket.block.packagedeal.utils.PackageDealUtils;
import com.meituan.android.travel.buy.ticket.data.TicketDealInfo;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PackageProductResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.TicketCalendarPriceStockResponseData;
import com.meituan.android.travel.buy.ticket.utils.TicketDateTextUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Model of the package-deal block (its cell builder). It reads packages from the builder's cache and the selection
 * from its stockCache, and writes rows into its viewState. Each method first offers the call to
 * PatchProxy; when that reports support, the dispatched result is used and the body below does not
 * run.
 */
public class PackageDealPresenter extends ValueHolder<PackageDealCellBuilder> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to true on construction; the block reads it before locking the selection.
     */
    public boolean loaded;

    /**
     * Stores the cell builder as the held value. Every other method reaches the data store, stock
     * state and view state through getValue(), so this must be set before they run.
     */
    public PackageDealPresenter(final PackageDealCellBuilder holderValue) {
        if (PatchProxy.isSupport(new Object[]{holderValue}, this, changeQuickRedirect, false, "49dd8689d1d295abeafed1ea236b802f", 6917529027641081856L, new Class[]{PackageDealCellBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holderValue}, this, changeQuickRedirect, false, "49dd8689d1d295abeafed1ea236b802f", new Class[]{PackageDealCellBuilder.class}, Void.TYPE);
            return;
        }
        this.loaded = true;
        setValue(holderValue);
    }

    /**
     * An empty or null date returns false without touching state. Otherwise the deal's stock for
     * that date, found by findPriceStock, becomes its stored stock and true is returned. An
     * unknown deal, a deal that is not price-stock type, or a date with no entry returns false and
     * leaves the old stock. selectedDate is not changed here.
     */
    public boolean selectDate(long dealId, String date) {
        if (PatchProxy.isSupport(new Object[]{new Long(dealId), date}, this, changeQuickRedirect, false, "7058431f03d0258b07a391f32897b466", 4611686018427387904L, new Class[]{Long.TYPE, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(dealId), date}, this, changeQuickRedirect, false, "7058431f03d0258b07a391f32897b466", new Class[]{Long.TYPE, String.class}, Boolean.TYPE)).booleanValue();
        }
        if (TextUtils.isEmpty(date)) {
            return false;
        }
        PriceStockState priceStockState = getValue().stockCache;
        TicketCalendarPriceStockResponseData.PriceStock findPriceStock = findPriceStock(dealId, date);
        if (findPriceStock != null) {
            priceStockState.putPriceStock(dealId, findPriceStock);
            return true;
        }
        return false;
    }

    /**
     * Scans the deal's priceStocks in list order and returns the first non-null entry whose
     * non-empty date equals the given string. It returns null when there is no such entry, or when
     * the deal is missing or not price-stock type.
     */
    public TicketCalendarPriceStockResponseData.PriceStock findPriceStock(long dealId, String date) {
        TicketCalendarPriceStockResponseData.PriceStock priceStock;
        if (PatchProxy.isSupport(new Object[]{new Long(dealId), date}, this, changeQuickRedirect, false, "eb58c360387378d6d440025c0199fe96", 4611686018427387904L, new Class[]{Long.TYPE, String.class}, TicketCalendarPriceStockResponseData.PriceStock.class)) {
            return (TicketCalendarPriceStockResponseData.PriceStock) PatchProxy.accessDispatch(new Object[]{new Long(dealId), date}, this, changeQuickRedirect, false, "eb58c360387378d6d440025c0199fe96", new Class[]{Long.TYPE, String.class}, TicketCalendarPriceStockResponseData.PriceStock.class);
        }
        PackageDataStore packageDataStore = getValue().cache;
        PackageProductResponseData.PackageProductData packageProductData = packageDataStore.packages.get(dealId);
        // baseInfo is never null for stored packages because loadPackages skips those without it.
        if (packageProductData == null || !packageProductData.baseInfo.isPriceStockType()) {
            priceStock = null;
        } else {
            Iterator<TicketCalendarPriceStockResponseData.PriceStock> it = packageProductData.priceStockInfo.priceStocks.iterator();
            while (true) {
                if (!it.hasNext()) {
                    priceStock = null;
                    break;
                }
                TicketCalendarPriceStockResponseData.PriceStock next = it.next();
                if (next != null && !TextUtils.isEmpty(next.date) && next.date.equals(date)) {
                    priceStock = next;
                    break;
                }
            }
        }
        return priceStock;
    }

    /**
     * Without a context nothing is updated and the lock is left as it was. Otherwise one row per
     * stored deal is rewritten, taken from viewState.getItem, in package insertion order.
     */
    public void refreshDisplay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "248d5a34e01a8ccd3f919deeaee4dab8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "248d5a34e01a8ccd3f919deeaee4dab8", new Class[0], Void.TYPE);
            return;
        }
        PackageDealCellBuilder value = getValue();
        Context context = value.getContext();
        if (context != null) {
            PackageDataStore packageDataStore = value.cache;
            PriceStockState priceStockState = value.stockCache;
            PackageDealViewModel packageDealViewModel = value.viewState;
            for (Long dealId : packageDataStore.packages.keySet()) {
                PackageProductResponseData.PackageProductData packageProductData = packageDataStore.packages.get(dealId);
                PackageDealViewModel.PackageDealItem item = packageDealViewModel.getItem(dealId.longValue());
                TicketCalendarPriceStockResponseData.PriceStock priceStock = priceStockState.getPriceStock(dealId.longValue());
                boolean isBookable = PriceStockChecker.isBookable(priceStock);
                // Outside calendar mode, and for deals that are not price-stock type, the row is
                // expanded whether or not the stored stock is bookable.
                if (packageDataStore.calendarEnabled && packageProductData.baseInfo.isPriceStockType()) {
                    // a price-stock package is only bookable on the selected date
                    if (TextUtils.isEmpty(priceStockState.selectedDate) || priceStock == null || !priceStockState.selectedDate.equals(priceStock.getDate())) {
                        isBookable = false;
                    }
                } else {
                    isBookable = true;
                }
                // For example, in calendar mode with selectedDate D, a bookable stock dated D
                // expands the row. The same stock dated E, or a null selectedDate, collapses it.
                item.expanded = isBookable;
                SpannableString spannableString = null;
                String str = null;
                // The sale price comes from priceByCent and the origin-price text from
                // showPriceByCent. With no stored stock both texts are set to null, clearing
                // earlier values.
                if (priceStock != null) {
                    spannableString = PackageDealUtils.formatPrice(context, PriceFormatUtils.centsToYuan(priceStock.priceByCent));
                    String formatYuan = PriceFormatUtils.formatYuan(PriceFormatUtils.centsToYuan(priceStock.showPriceByCent));
                    str = context.getString(R.string.trip_travel__buy_order_origin_price, formatYuan);
                }
                item.spannableText = spannableString;
                item.text = str;
                PriceStockState.CountLimit countLimit = priceStockState.getCountLimit(dealId.longValue());
                // When a stock is stored, its own stock count replaces the limit's count as the
                // available amount.
                int availableStock = countLimit.count;
                if (priceStock != null) {
                    availableStock = priceStock.stock;
                }
                // The decrease icon depends on the count being positive. The increase icon depends
                // on the count staying within the limits, the available stock, the quota and the
                // visitor rule.
                boolean isPositive = PackageDealUtils.isPositive(countLimit.count);
                boolean isWithinRange = PackageDealUtils.isWithinRange(countLimit.count, countLimit.minCount, countLimit.maxCount, availableStock, priceStockState.quota, packageProductData.bookRule.visitorRule.convertNumberPreInfo());
                item.startIndex = PackageDealUtils.getDecreaseIcon(isPositive);
                item.count = countLimit.count;
                item.endIndex = PackageDealUtils.getIncreaseIcon(isWithinRange);
                // The row is hidden in calendar mode. Otherwise it is shown only for a price-stock
                // deal with a stored stock and a count above 0; count 2 shows it and count 0 hides
                // it.
                item.visible = packageDataStore.calendarEnabled ? false : (!packageProductData.baseInfo.isPriceStockType() || priceStock == null || countLimit.count <= 0) ? false : true;
                // With no stock the previous label is left in place.
                if (priceStock != null) {
                    item.label = TicketDateTextUtils.formatPriceStockDate(priceStock);
                }
            }
            // Unlocking goes through its own PatchProxy check and happens only after every row has
            // been rebuilt.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b20591f7e594f130c69bda9f054da5a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b20591f7e594f130c69bda9f054da5a", new Class[0], Void.TYPE);
            } else {
                getValue().stockCache.locked = false;
            }
        }
    }

    /**
     * Marks the selection locked; the next refreshDisplay that has a context clears the flag
     * again.
     */
    public final void lockSelection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e7e11b24c983fdd75004c7c96a4ec5c3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e7e11b24c983fdd75004c7c96a4ec5c3", new Class[0], Void.TYPE);
        } else {
            getValue().stockCache.locked = true;
        }
    }

    /**
     * Returns null when no packages are stored and an empty list when none qualify. A deal
     * qualifies when its row was expanded by the latest refreshDisplay, its count is non-zero and
     * its stored stock is bookable. Because of this, refreshDisplay should run after the selection
     * changes.
     */
    public final List<TicketDealInfo> getSelectableItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ab1e1928b89759c8e826203f3c2f8aa", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ab1e1928b89759c8e826203f3c2f8aa", new Class[0], List.class);
        }
        PackageDataStore packageDataStore = getValue().cache;
        if (CollectionUtils2.isEmpty((Map) packageDataStore.packages)) {
            return null;
        }
        ArrayList<TicketDealInfo> arrayList = new ArrayList<>();
        Set<Long> keySet = packageDataStore.packages.keySet();
        PriceStockState priceStockState = getValue().stockCache;
        PackageDealViewModel packageDealViewModel = getValue().viewState;
        for (Long dealId : keySet) {
            PackageDealViewModel.PackageDealItem item = packageDealViewModel.getItem(dealId.longValue());
            int count = priceStockState.getCountLimit(dealId).count;
            TicketCalendarPriceStockResponseData.PriceStock priceStock = priceStockState.getPriceStock(dealId.longValue());
            if (item.expanded && count != 0 && PriceStockChecker.isBookable(priceStock)) {
                TicketDealInfo ticketDealInfo = new TicketDealInfo();
                PackageProductResponseData.PackageDealData packageDealData = packageDataStore.packages.get(dealId).baseInfo;
                // A qualifying deal is added even when baseInfo or the stock is null or PatchProxy
                // takes over; its fields then keep their defaults.
                if (PatchProxy.isSupport(new Object[]{packageDealData, new Integer(count), priceStock}, ticketDealInfo, TicketDealInfo.changeQuickRedirect, false, "88b6f3060ce4b4188b91b4d52544580b", 4611686018427387904L, new Class[]{PackageProductResponseData.PackageDealData.class, Integer.TYPE, TicketCalendarPriceStockResponseData.PriceStock.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{packageDealData, new Integer(count), priceStock}, ticketDealInfo, TicketDealInfo.changeQuickRedirect, false, "88b6f3060ce4b4188b91b4d52544580b", new Class[]{PackageProductResponseData.PackageDealData.class, Integer.TYPE, TicketCalendarPriceStockResponseData.PriceStock.class}, Void.TYPE);
                } else if (packageDealData != null && priceStock != null) {
                    ticketDealInfo.dealId = packageDealData.dealId;
                    ticketDealInfo.title = packageDealData.title;
                    // status receives the price in cents and remark the stock's date, while
                    // quantity is the chosen count.
                    ticketDealInfo.status = priceStock.priceByCent;
                    ticketDealInfo.remark = priceStock.date;
                    ticketDealInfo.quantity = count;
                }
                arrayList.add(ticketDealInfo);
            }
        }
        return arrayList;
    }
}
