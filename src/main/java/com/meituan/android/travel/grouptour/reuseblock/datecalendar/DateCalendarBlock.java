/*
 * Fills a date-picker model from a session's price stocks and holidays, then picks the first date
 * by default and reports it as a DateInfo. A DatePriceEvent from elsewhere can move the selection.
 * setBlock subscribes DateSelectAction to that event type, and the action forwards each event to
 * onDatePriceEvent. That method sends the new date and price through onEvent and writes the date,
 * label and hint into the GroupDealDateBlock view's DateModel.
 */
package com.meituan.android.travel.grouptour.reuseblock.datecalendar;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.android.travel.buy.lion.session.SessionEvent;
import com.meituan.android.travel.buy.lion.session.date.DateInfo;
import com.meituan.android.travel.buy.lion.session.date.DateModel;
import com.meituan.android.travel.buy.lion.session.date.DatePresenter;
import com.meituan.android.travel.buy.ticket.retrofit.bean.TicketCalendarPriceStockResponseData;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.utils.TravelTimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class DateCalendarBlock extends DatePresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static so that DateSelectAction can call it with the block it holds.
     */
    public static void onDatePriceEvent(DateCalendarBlock dateCalendarBlock, DatePriceEvent datePriceEvent) {
        if (!PatchProxy.isSupport(new Object[]{dateCalendarBlock, datePriceEvent}, null, changeQuickRedirect, true, "bf9f008ff1b23b6a56aa66741d76c97f", 4611686018427387904L, new Class[]{DateCalendarBlock.class, DatePriceEvent.class}, Void.TYPE)) {
            // An event is dropped, leaving the selection unchanged, if it is null, has timestamp
            // 0, has a non-positive price, or the view is not a GroupDealDateBlock.
            if (datePriceEvent != null && datePriceEvent.timestamp != 0 && datePriceEvent.price > 0.0f && (dateCalendarBlock.getView() instanceof GroupDealDateBlock)) {
                // The timestamp is taken as milliseconds since the epoch.
                Date date = new Date(datePriceEvent.timestamp);
                dateCalendarBlock.onEvent(new DateInfo(date, datePriceEvent.price));
                GroupDealDateBlock dateCalendarView = (GroupDealDateBlock) dateCalendarBlock.getView();
                // This redirect belongs to GroupDealDateBlock. When it fires, the return skips the
                // model updates below, but the DateInfo has already been sent.
                if (PatchProxy.isSupport(new Object[]{date}, dateCalendarView, GroupDealDateBlock.changeQuickRedirect, false, "e2f1f4cf2fdb8cbb1ae39e86208208c8", 4611686018427387904L, new Class[]{Date.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{date}, dateCalendarView, GroupDealDateBlock.changeQuickRedirect, false, "e2f1f4cf2fdb8cbb1ae39e86208208c8", new Class[]{Date.class}, Void.TYPE);
                    return;
                }
                ((DateModel) dateCalendarView.getModel()).selectedDate = date;
                ((DateModel) dateCalendarView.getModel()).selectedLabel = DateUtils.getDayLabel(dateCalendarView.getContext2(), date.getTime());
                ((DateModel) dateCalendarView.getModel()).hint = TravelTimeUtils.DATE_FORMATTER.format(date);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{dateCalendarBlock, datePriceEvent}, null, changeQuickRedirect, true, "bf9f008ff1b23b6a56aa66741d76c97f", new Class[]{DateCalendarBlock.class, DatePriceEvent.class}, Void.TYPE);
        }
    }

    /**
     * All setup happens in the superclass. Event subscription waits until setBlock.
     */
    public DateCalendarBlock(Context context, BaseRipperView baseRipperView, String str) {
        super(context, baseRipperView, str);
        if (PatchProxy.isSupport(new Object[]{context, baseRipperView, str}, this, changeQuickRedirect, false, "c48bbde6f7e669ad775042f37c41f2cf", 6917529027641081856L, new Class[]{Context.class, BaseRipperView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, baseRipperView, str}, this, changeQuickRedirect, false, "c48bbde6f7e669ad775042f37c41f2cf", new Class[]{Context.class, BaseRipperView.class, String.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "887b5f23b39e239f8592c16f435199a0", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "887b5f23b39e239f8592c16f435199a0", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The base block has to be attached before subscribeType is called, because the
        // subscription is registered through it.
        super.setBlock(ripperBlock2);
        subscribeType(DatePriceEvent.class, DateSelectAction.create(this));
    }

    @Override
    public final void applySession(SessionEvent sessionEvent) {
        if (PatchProxy.isSupport(new Object[]{sessionEvent}, this, changeQuickRedirect, false, "4c717f14779ebd3fc2e4c65006df192b", 4611686018427387904L, new Class[]{SessionEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sessionEvent}, this, changeQuickRedirect, false, "4c717f14779ebd3fc2e4c65006df192b", new Class[]{SessionEvent.class}, Void.TYPE);
            return;
        }
        List<TicketCalendarPriceStockResponseData.PriceStock> list = sessionEvent.priceStocks;
        Map<String, HolidayBean.Holiday> map = sessionEvent.holidays;
        DateModel dateModel = (DateModel) getView().getModel();
        // The raw price stocks are stored first. selectedDate and items are then cleared, so an
        // empty or null list leaves no items and no selection instead of stale ones.
        dateModel.setValue(list);
        dateModel.title = sessionEvent.message;
        dateModel.selectedDate = null;
        dateModel.items = null;
        if (!CollectionUtils.isEmpty(list)) {
            // This runs only for a non-empty list, so items stays null when there are no price
            // stocks.
            buildPriceList(list, map, dateModel);
        }
        if (!CollectionUtils.isEmpty(dateModel.items)) {
            // By default the first item is selected. The model's hint takes that item's subtitle
            // and its label takes the date text.
            dateModel.hint = dateModel.items.get(0).subtitle;
            dateModel.selectedLabel = dateModel.items.get(0).dateText;
            dateModel.selectedDate = dateModel.items.get(0).date;
            // A null hint, an empty hint or a non-numeric remainder throws. The exception is only
            // printed, so the default selection stays but no DateInfo is sent. For example, a hint
            // "X199" yields 199.0.
            try {
                // The price text starts with a symbol before the number
                onEvent(new DateInfo(dateModel.selectedDate, Double.valueOf(dateModel.items.get(0).hint.substring(1))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The more control is shown only above three items: 4 items give true and 3 give false.
        dateModel.moreVisible = CollectionUtils.size(dateModel.items) > 3;
    }
}
