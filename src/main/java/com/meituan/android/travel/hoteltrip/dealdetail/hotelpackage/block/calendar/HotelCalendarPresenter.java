/*
 * Date presenter for the hotel date strip, built on DatePresenter. applySession turns a
 * SessionEvent's price stocks, holidays and booking texts into the view's DateModel. It picks an
 * initial date and flags the model so HotelCalendarBlock centers on that date at its next ready
 * pass. The initial date is the whiteBoard's defaultDate when that value parses and matches an
 * offered date; otherwise it is the first item.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.block.calendar;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.android.travel.buy.lion.session.SessionEvent;
import com.meituan.android.travel.buy.lion.session.bean.BookExt;
import com.meituan.android.travel.buy.lion.session.date.DateInfo;
import com.meituan.android.travel.buy.lion.session.date.DateModel;
import com.meituan.android.travel.buy.lion.session.date.DateOption;
import com.meituan.android.travel.buy.lion.session.date.DatePresenter;
import com.meituan.android.travel.buy.ticket.retrofit.bean.TicketCalendarPriceStockResponseData;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ListUtils;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class HotelCalendarPresenter extends DatePresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HotelCalendarPresenter(Context context, BaseRipperView ripperView, String defaultDatePropKey) {
        super(context, ripperView, defaultDatePropKey);
        if (PatchProxy.isSupport(new Object[]{context, ripperView, defaultDatePropKey}, this, changeQuickRedirect,
                false, "96eaff59412eac2a2830b40523c5c910", 6917529027641081856L,
                new Class[]{Context.class, BaseRipperView.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, ripperView, defaultDatePropKey}, this,
                    changeQuickRedirect, false, "96eaff59412eac2a2830b40523c5c910",
                    new Class[]{Context.class, BaseRipperView.class, String.class}, void.class);
        }
    }

    @Override
    public final void onDateOption(DateOption info) {
        // ignore
    }

    @Override
    public final void applySession(SessionEvent session) {
        if (PatchProxy.isSupport(new Object[]{session}, this, changeQuickRedirect, false,
                "172b652b02448f298ddb653def92d8f2", 4611686018427387904L, new Class[]{SessionEvent.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{session}, this, changeQuickRedirect, false,
                    "172b652b02448f298ddb653def92d8f2", new Class[]{SessionEvent.class}, void.class);
            return;
        }
        BookExt bookExt = session.bookExt;
        List<TicketCalendarPriceStockResponseData.PriceStock> priceStocks = session.priceStocks;
        Map<String, HolidayBean.Holiday> mapHoliday = session.holidays;
        DateModel model = (DateModel) getView().getModel();
        // Price stocks are stored even when null or empty, but items are rebuilt only from a
        // non-empty list.
        model.setPriceStocks(priceStocks);
        if (bookExt != null) {
            model.title = bookExt.getDateTitle();
            model.subtitle = bookExt.getDateSubTitle();
        }
        // Clearing first means an empty session leaves no stale dates: resolveSelectedDate then
        // returns null, no DateInfo is sent and moreVisible becomes false.
        model.selectedDate = null;
        model.items = null;
        if (!ListUtils.isEmpty(priceStocks)) {
            buildPriceList(priceStocks, mapHoliday, model);
        }
        Date selectedDate = resolveSelectedDate(model.items);
        if (selectedDate != null) {
            model.selectedDate = selectedDate;
            // Tells HotelCalendarBlock.onViewReady to center on this date once; the block clears
            // the flag afterwards.
            model.initialized = true;
            DateInfo dateInfo = new DateInfo(selectedDate);
            // Sends the chosen date through onEvent, the same path the block uses when the user
            // picks a date.
            onEvent(dateInfo);
        }
        // The more-dates button shows only when there are more than three items: a size of 3 gives
        // false and a size of 4 gives true.
        model.moreVisible = ListUtils.size(model.items) > 3;
    }

    private Date resolveSelectedDate(List<DateModel.DateItem> dateItems) {
        if (PatchProxy.isSupport(new Object[]{dateItems}, this, changeQuickRedirect, false,
                "229f2b92a88db58331862a871fbb2830", 4611686018427387904L, new Class[]{List.class}, Date.class)) {
            return (Date) PatchProxy.accessDispatch(new Object[]{dateItems}, this, changeQuickRedirect, false,
                    "229f2b92a88db58331862a871fbb2830", new Class[]{List.class}, Date.class);
        }
        if (ListUtils.isEmpty(dateItems)) {
            return null;
        }
        // The empty fallback means a missing defaultDate skips straight to the first item.
        String defaultDate = whiteBoard.getValue("defaultDate", String.class, "");
        if (!TextUtils.isEmpty(defaultDate)) {
            Date date = null;
            try {
                // Text that fails to parse is swallowed and treated as if there were no default.
                date = DateUtils.ymdFormatter.parse(defaultDate);
            } catch (ParseException ignored) {
            }
            // the default date is used only if it is one of the offered dates
            if (date != null) {
                for (DateModel.DateItem item : dateItems) {
                    // Matching needs exact millisecond equality between the parsed value and an
                    // item's date.
                    if (item.date.equals(date)) {
                        return date;
                    }
                }
            }
        }
        // The list is non-empty here, so get(0) exists and its date is the fallback.
        return dateItems.get(0).date;
    }

    @Override
    public final String getRemainStockText(int stockRemain) {
        return "";
    }

}
