package com.meituan.android.travel.buy.hotelx;

import android.text.TextUtils;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXCombineBean;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXStocks;
import com.meituan.android.travel.buy.hotelx.utils.HotelPriceUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ListUtils;

import java.util.List;

import rx.functions.Action1;

/**
 * Handles the combined price-calendar response for the package order page and shows any error or
 * stock message.
 */
public final class TripPackageOrderCreateActivity$2 implements Action1<TravelHotelXCombineBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TripPackageOrderCreateActivity activity;

    public TripPackageOrderCreateActivity$2(TripPackageOrderCreateActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void call(TravelHotelXCombineBean combine) {
        if (PatchProxy.isSupport(new Object[]{combine}, this, changeQuickRedirect, false, "ad2bc008a6714efb1d30a91a47c51b9e", 4611686018427387904L, new Class[]{TravelHotelXCombineBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{combine}, this, changeQuickRedirect, false, "ad2bc008a6714efb1d30a91a47c51b9e", new Class[]{TravelHotelXCombineBean.class}, Void.TYPE);
            return;
        }
        // The progress dialog is dismissed first on every path. A null combine then shows nothing
        // else.
        TripPackageOrderCreateActivity.getProgressDialog(activity).dismissProgress();
        if (combine != null) {
            // Without result data, the primary request's error message is shown if it has text.
            // Otherwise the generic request-error string is shown.
            if (combine.getBuyFormData() == null) {
                String message;
                if (combine.primaryData != null && combine.primaryData.error != null) {
                    message = combine.primaryData.error.message;
                } else {
                    message = null;
                }
                if (!TextUtils.isEmpty(message)) {
                    TripPackageOrderCreateActivity.getProgressDialog(activity).showErrorDialog(message, true);
                    return;
                } else {
                    TripPackageOrderCreateActivity.getProgressDialog(activity).showErrorDialog(activity.getString(R.string.trip_travel__buy_primary_request_error), true);
                    return;
                }
            }
            // Calendar data and the holiday map must both be present. Otherwise the generic
            // request-error string is shown.
            if (combine != null && combine.getStocks() != null && combine.stringHolidayHashMap != null) {
                long selectedDate = TripPackageOrderCreateActivity.getSelectedDate(activity);
                List stocks = combine.priceCalendar.stocks;
                String stockMessage;
                // If a HotelPriceUtils patch is installed, it supplies the stock message instead
                // of the inline check below.
                if (PatchProxy.isSupport(new Object[]{new Long(selectedDate), stocks}, null, HotelPriceUtils.changeQuickRedirect, true, "080d644661f1f94cfb7c0488c2529b78", 4611686018427387904L, new Class[]{Long.TYPE, List.class}, String.class)) {
                    stockMessage = (String)PatchProxy.accessDispatch(new Object[]{new Long(selectedDate), stocks}, null, HotelPriceUtils.changeQuickRedirect, true, "080d644661f1f94cfb7c0488c2529b78", new Class[]{Long.TYPE, List.class}, String.class);
                } else {
                    boolean noStockOnDate = true;
                    boolean soldOut = true;
                    // A null or empty stock list is treated as sold out.
                    if (ListUtils.isEmpty(stocks)) {
                        stockMessage = "该产品已售罄，请选择其他产品购买";
                    } else {
                        for(int index = 0; index < stocks.size(); ++index) {
                            // Entries with a stock of 0 or less are skipped.
                            if (((TravelHotelXStocks)stocks.get(index)).stock > 0) {
                                soldOut = false;
                                // Dates are compared to selectedDate as exact long values, so both
                                // must use the same representation for a match.
                                if (((TravelHotelXStocks)stocks.get(index)).date == selectedDate) {
                                    noStockOnDate = false;
                                    soldOut = false;
                                }
                            }
                        }

                        if (soldOut) {
                            stockMessage = "该产品已售罄，请选择其他产品购买";
                        } else if (noStockOnDate) {
                            stockMessage = "该产品所选日期下已无库存，请更换日期";
                        } else {
                            stockMessage = null;
                        }
                    }
                }

                // A null message means the selected date has stock, and no dialog message is
                // shown.
                if (!TextUtils.isEmpty(stockMessage)) {
                    TripPackageOrderCreateActivity.getProgressDialog(activity).showErrorDialog(stockMessage, true);
                }
            } else {
                TripPackageOrderCreateActivity.getProgressDialog(activity).showErrorDialog(activity.getString(R.string.trip_travel__buy_primary_request_error), true);
            }
        }

    }
}
