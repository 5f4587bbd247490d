/*
 * Turns each dated price-stock cell into a calendar entry for one package. loadPackages subscribes
 * an instance, made through create, to a DateCellBuilder load. For each emitted DateCell, call
 * reads the PriceStock carried in the cell and builds a BuyPriceCalendarModel with price,
 * sold-out, low-stock and holiday texts. It stores that model in the package's
 * priceStockInfo.calendarData under the cell's date. The context and package are fixed at
 * construction, and calendarData must already be a map before the first cell arrives.
 */
package com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.retrofit.bean.BuyPriceCalendarModel;
import com.meituan.android.travel.buy.common.utils.PriceFormatUtils;
import com.meituan.android.travel.buy.lion.session.date.DateCellBuilder;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PackageProductResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.TicketCalendarPriceStockResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class CalendarPriceAction implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    /**
     * The package whose priceStockInfo.calendarData receives every entry this action builds.
     */
    private final PackageProductResponseData.PackageProductData product;

    public CalendarPriceAction(Context context, PackageProductResponseData.PackageProductData packageProductData) {
        this.context = context;
        this.product = packageProductData;
    }

    /**
     * Factory used by loadPackages. When PatchProxy reports support it returns the dispatched
     * Action1; otherwise it returns a new instance bound to the given context and package.
     */
    public static Action1 create(Context context, PackageProductResponseData.PackageProductData packageProductData) {
        return (PatchProxy.isSupport(new Object[]{context, packageProductData}, null, changeQuickRedirect, true, "8f36cde9abafe75728e118211eab094f", 4611686018427387904L, new Class[]{Context.class, PackageProductResponseData.PackageProductData.class}, Action1.class)) ? (Action1) PatchProxy.accessDispatch(new Object[]{context, packageProductData}, null, changeQuickRedirect, true, "8f36cde9abafe75728e118211eab094f", new Class[]{Context.class, PackageProductResponseData.PackageProductData.class}, Action1.class) : new CalendarPriceAction(context, packageProductData);
    }

    @Override
    public final void call(Object obj) {
        Context context;
        PackageProductResponseData.PackageProductData packageProductData;
        String string;
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "7b830fe58810418a6f4971b44f53d63c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "7b830fe58810418a6f4971b44f53d63c", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        Context context2 = this.context;
        PackageProductResponseData.PackageProductData packageProductData2 = this.product;
        // The emitted object must be a DateCellBuilder.DateCell whose data is a
        // TicketCalendarPriceStockResponseData.PriceStock; any other type fails the casts with
        // ClassCastException.
        DateCellBuilder.DateCell dateCell = (DateCellBuilder.DateCell) obj;
        // A second PatchProxy check, made on PackageDataStore's redirect field with the context,
        // package and cell, can take the whole conversion over, in which case no entry is written.
        if (PatchProxy.isSupport(new Object[]{context2, packageProductData2, dateCell}, null, PackageDataStore.changeQuickRedirect, true, "14b0949e8ff5aeda3465fb0d8d61567c", 4611686018427387904L, new Class[]{Context.class, PackageProductResponseData.PackageProductData.class, DateCellBuilder.DateCell.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context2, packageProductData2, dateCell}, null, PackageDataStore.changeQuickRedirect, true, "14b0949e8ff5aeda3465fb0d8d61567c", new Class[]{Context.class, PackageProductResponseData.PackageProductData.class, DateCellBuilder.DateCell.class}, Void.TYPE);
            return;
        }
        TicketCalendarPriceStockResponseData.PriceStock priceStock = (TicketCalendarPriceStockResponseData.PriceStock) dateCell.data;
        // The label price is showPriceByCent converted from cents to yuan and then formatted.
        String format = PriceFormatUtils.formatYuan(PriceFormatUtils.centsToYuan(priceStock.showPriceByCent));
        // An empty or null suffix becomes "" so the label string always gets a non-null second
        // argument.
        if (TextUtils.isEmpty(priceStock.priceSuffix)) {
            context = context2;
            packageProductData = packageProductData2;
            string = "";
        } else {
            context = context2;
            packageProductData = packageProductData2;
            string = priceStock.priceSuffix;
        }
        String string2 = context.getString(R.string.trip_travel__lion_price_label, format, string);
        BuyPriceCalendarModel buyPriceCalendarModel = new BuyPriceCalendarModel();
        // Status -1 leaves the cell disabled with no price text, and 0 shows the sold-out text and
        // disables it. Every other status shows the price label and enables the cell.
        switch (priceStock.status) {
            case -1:
                buyPriceCalendarModel.setEnabled(false);
                break;
            case 0:
                buyPriceCalendarModel.setPriceText(context.getString(R.string.trip_travel__lion_sold_out));
                buyPriceCalendarModel.setEnabled(false);
                break;
            default:
                buyPriceCalendarModel.setPriceText(string2);
                buyPriceCalendarModel.setEnabled(true);
                // Low stock also shows a remaining count: stock 3 gives the remain string filled
                // with 3, while stock 10 or more adds no count text.
                if (priceStock.stock < 10) {
                    buyPriceCalendarModel.setCountText(context.getString(R.string.trip_travel__lion_remain, Integer.valueOf(priceStock.stock)));
                    break;
                }
                break;
        }
        // A rest day first gets the fixed one-character holiday text, and a non-empty holidayName,
        // or failing that a non-empty dayLabel, then replaces it. For example, restDay true with
        // an empty holidayName and a dayLabel of "Eve" ends with "Eve".
        if (dateCell.restDay) {
            buyPriceCalendarModel.setHolidayText("\u4f11");
        }
        String festival = null;
        if (!TextUtils.isEmpty(dateCell.holidayName)) {
            festival = dateCell.holidayName;
        } else if (!TextUtils.isEmpty(dateCell.dayLabel)) {
            festival = dateCell.dayLabel;
        }
        if (!TextUtils.isEmpty(festival)) {
            buyPriceCalendarModel.setHolidayText(festival);
        }
        // Only activeType 1 marks the entry active.
        buyPriceCalendarModel.isActive = priceStock.activeType == 1;
        // calendarData is keyed by the cell date, so a later cell for the same date replaces the
        // earlier entry. A null map here throws NullPointerException, which is why loadPackages
        // creates it before subscribing.
        packageProductData.priceStockInfo.calendarData.put(dateCell.date, buyPriceCalendarModel);
    }
}
