/*
 * Holds the mutable selection of the package-deal block. For each deal it keeps the chosen price
 * stock and its count limits, plus a shared quota, the selected date and a lock flag. reset seeds
 * the count limits and a first bookable stock from the package list, and putPriceStock changes a
 * deal's stock when a date is picked. The presenter reads everything back through getPriceStock
 * and getCountLimit while rendering rows. Both maps are keyed by deal id and only ever get entries
 * added or replaced.
 */
package com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel;

import com.meituan.android.travel.buy.common.utils.PriceStockChecker;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PackageProductResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.TicketCalendarPriceStockResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;

public final class PriceStockState {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by lockSelection and cleared at the end of each refreshDisplay that has a context.
     */
    public boolean locked;
    /**
     * Passed to PackageDealUtils.isWithinRange to decide whether a deal's count may still grow.
     */
    public int quota;
    public int bookedCount;
    /**
     * refreshDisplay collapses a calendar price-stock deal unless this equals its stock's date;
     * reset clears it to null.
     */
    public String selectedDate;
    public long selectedDealId;
    private HashMap<Long, TicketCalendarPriceStockResponseData.PriceStock> stockByDeal;
    private HashMap<Long, CountLimit> countLimitsByDeal;

    public PriceStockState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea1783f83b05b41a77211bc022674aed", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea1783f83b05b41a77211bc022674aed", new Class[0], Void.TYPE);
            return;
        }
        this.locked = false;
        this.quota = 0;
        this.bookedCount = 0;
        this.selectedDate = null;
        this.selectedDealId = 0L;
        this.stockByDeal = new HashMap<>();
        this.countLimitsByDeal = new HashMap<>();
    }

    /**
     * Sets the quota, zeroes bookedCount and clears selectedDate, then walks the list. The list
     * must be non-null, and each non-null package must have baseInfo and bookRule.bookCountRule.
     */
    public final void reset(int bookedCount, String selectedDate, int quota, List<PackageProductResponseData.PackageProductData> list) {
        if (PatchProxy.isSupport(new Object[]{new Integer(0), null, new Integer(quota), list}, this, changeQuickRedirect, false, "a9f556bb7bb21ea79e04175963a10f0c", 4611686018427387904L, new Class[]{Integer.TYPE, String.class, Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(0), null, new Integer(quota), list}, this, changeQuickRedirect, false, "a9f556bb7bb21ea79e04175963a10f0c", new Class[]{Integer.TYPE, String.class, Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        this.quota = quota;
        this.bookedCount = 0;
        this.selectedDate = null;
        for (PackageProductResponseData.PackageProductData packageProductData : list) {
            if (packageProductData != null) {
                long dealId = packageProductData.baseInfo.dealId;
                int minCount = packageProductData.bookRule.bookCountRule.minCount;
                int maxCount = packageProductData.bookRule.bookCountRule.maxCount;
                if (PatchProxy.isSupport(new Object[]{new Long(dealId), new Integer(minCount), new Integer(maxCount)}, this, changeQuickRedirect, false, "eb9fe854859e5dfbb035f97ce535f295", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(dealId), new Integer(minCount), new Integer(maxCount)}, this, changeQuickRedirect, false, "eb9fe854859e5dfbb035f97ce535f295", new Class[]{Long.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else if (minCount <= maxCount) {
                    CountLimit countLimit = new CountLimit(minCount, maxCount);
                    countLimit.count = 0;
                    this.countLimitsByDeal.put(Long.valueOf(dealId), countLimit);
                }
                // A deal without priceStockInfo, or with no bookable entry, keeps whatever stock
                // it held before.
                if (packageProductData.priceStockInfo != null) {
                    // remember the first bookable price stock of each deal
                    for (TicketCalendarPriceStockResponseData.PriceStock priceStock : packageProductData.priceStockInfo.priceStocks) {
                        if (PriceStockChecker.isBookable(priceStock)) {
                            putPriceStock(packageProductData.baseInfo.dealId, priceStock);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * A null stock is ignored, so the deal keeps its previous stock rather than losing it.
     */
    public final void putPriceStock(long dealId, TicketCalendarPriceStockResponseData.PriceStock priceStock) {
        if (PatchProxy.isSupport(new Object[]{new Long(dealId), priceStock}, this, changeQuickRedirect, false, "e6267cf391f152c186da6722df020ea7", 4611686018427387904L, new Class[]{Long.TYPE, TicketCalendarPriceStockResponseData.PriceStock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(dealId), priceStock}, this, changeQuickRedirect, false, "e6267cf391f152c186da6722df020ea7", new Class[]{Long.TYPE, TicketCalendarPriceStockResponseData.PriceStock.class}, Void.TYPE);
        } else if (priceStock != null) {
            this.stockByDeal.put(Long.valueOf(dealId), priceStock);
        }
    }

    /**
     * Returns null for a deal that never received a stock.
     */
    public final TicketCalendarPriceStockResponseData.PriceStock getPriceStock(long dealId) {
        return PatchProxy.isSupport(new Object[]{new Long(dealId)}, this, changeQuickRedirect, false, "531fa1a9aba959aa12f5c2ca3305c5f1", 4611686018427387904L, new Class[]{Long.TYPE}, TicketCalendarPriceStockResponseData.PriceStock.class) ? (TicketCalendarPriceStockResponseData.PriceStock) PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, this, changeQuickRedirect, false, "531fa1a9aba959aa12f5c2ca3305c5f1", new Class[]{Long.TYPE}, TicketCalendarPriceStockResponseData.PriceStock.class) : this.stockByDeal.get(Long.valueOf(dealId));
    }

    /**
     * Returns null for a deal whose limit was never created, such as one whose minCount exceeded
     * maxCount in reset.
     */
    public final CountLimit getCountLimit(long dealId) {
        return PatchProxy.isSupport(new Object[]{new Long(dealId)}, this, changeQuickRedirect, false, "d24f8b2c048754d000d1522517a75033", 4611686018427387904L, new Class[]{Long.TYPE}, CountLimit.class) ? (CountLimit) PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, this, changeQuickRedirect, false, "d24f8b2c048754d000d1522517a75033", new Class[]{Long.TYPE}, CountLimit.class) : this.countLimitsByDeal.get(Long.valueOf(dealId));
    }

    /**
     * Per-deal booking bounds and the current count. refreshDisplay shows the count and checks it
     * against these bounds and the available stock.
     */
    public static class CountLimit {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int minCount;
        public int maxCount;
        public int count;

        public CountLimit(int minCount, int maxCount) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(minCount), Integer.valueOf(maxCount)}, this, changeQuickRedirect, false, "db1873e48ab561bdd4bb259c0a8df7e1", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(minCount), Integer.valueOf(maxCount)}, this, changeQuickRedirect, false, "db1873e48ab561bdd4bb259c0a8df7e1", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            this.minCount = minCount;
            this.maxCount = maxCount;
            // The count starts at 0, so a new deal is shown with nothing chosen and
            // getSelectableItems skips it.
            this.count = 0;
        }
    }
}
