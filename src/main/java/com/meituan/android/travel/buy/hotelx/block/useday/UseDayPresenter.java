/*
 * Keeps the use-day block's model in step with shared booking data and publishes the chosen days.
 * setBlock subscribes to the combined booking bean, which supplies schedules and holidays, and to
 * stock-day changes, which supply the selected date. Each of these updates UseDayBlockModel,
 * clears bound, and calls postUseDays. postUseDays rebuilds a map from resId to formatted date and
 * passes it to onEvent as a DayMapEvent. onEvent puts either event kind on the whiteboard as a Map
 * under "use_day_changed_event".
 */
package com.meituan.android.travel.buy.hotelx.block.useday;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXCombineBean;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXStocks;
import com.meituan.android.travel.buy.hotelx.utils.HotelPriceUtils;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public final class UseDayPresenter extends BasePresenter<UseDayBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public UseDayPresenter(Context context, UseDayBlock useDayBlock) {
        super(context, useDayBlock);
        if (PatchProxy.isSupport(new Object[]{context, useDayBlock}, this, changeQuickRedirect, false, "25dcfe3c16309e5b2408900e816151b3", 6917529027641081856L, new Class[]{Context.class, UseDayBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, useDayBlock}, this, changeQuickRedirect, false, "25dcfe3c16309e5b2408900e816151b3", new Class[]{Context.class, UseDayBlock.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "bd1687cbe2a80015dcab7d951b37824e", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "bd1687cbe2a80015dcab7d951b37824e", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The base presenter receives the block before the two subscriptions below are registered.
        super.setBlock(ripperBlock);
        subscribeKey(Event.getKey(TravelHotelXCombineBean.class), TravelHotelXCombineBean.class, new Action1<TravelHotelXCombineBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TravelHotelXCombineBean travelHotelXCombineBean) {
                if (PatchProxy.isSupport(new Object[]{travelHotelXCombineBean}, this, changeQuickRedirect, false, "f0be6693543ab1127a210c0c90c70ed2", 4611686018427387904L, new Class[]{TravelHotelXCombineBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelHotelXCombineBean}, this, changeQuickRedirect, false, "f0be6693543ab1127a210c0c90c70ed2", new Class[]{TravelHotelXCombineBean.class}, Void.TYPE);
                } else if (travelHotelXCombineBean != null && travelHotelXCombineBean.getBuyFormData() != null && travelHotelXCombineBean.stringHolidayHashMap != null) {
                    UseDayBlockModel useDayBlockModel = (UseDayBlockModel) UseDayPresenter.this.getView().getModel();
                    // Schedules and holidays are replaced wholesale. postUseDays then rebuilds the
                    // day map from the new model.
                    useDayBlockModel.schedules = travelHotelXCombineBean.primaryData.data.schedule;
                    useDayBlockModel.holidays = travelHotelXCombineBean.stringHolidayHashMap;
                    useDayBlockModel.bound = false;
                    UseDayPresenter.postUseDays(UseDayPresenter.this);
                }
            }
        });
        // Listens on a string key, not a class-derived key, for stock updates carrying the newly
        // chosen date.
        subscribeKey("price_stock_day_changed_event", TravelHotelXStocks.class, new Action1<TravelHotelXStocks>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TravelHotelXStocks travelHotelXStocks) {
                if (PatchProxy.isSupport(new Object[]{travelHotelXStocks}, this, changeQuickRedirect, false, "6889434f9ecd75d270e64d255bda45fe", 4611686018427387904L, new Class[]{TravelHotelXStocks.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelHotelXStocks}, this, changeQuickRedirect, false, "6889434f9ecd75d270e64d255bda45fe", new Class[]{TravelHotelXStocks.class}, Void.TYPE);
                } else if (travelHotelXStocks != null) {
                    UseDayBlockModel useDayBlockModel = (UseDayBlockModel) UseDayPresenter.this.getView().getModel();
                    // The stock's date is converted with HotelPriceUtils.toDate before being
                    // stored as the model's selected date.
                    useDayBlockModel.selectedDate = HotelPriceUtils.toDate(travelHotelXStocks.date);
                    useDayBlockModel.bound = false;
                    UseDayPresenter.postUseDays(UseDayPresenter.this);
                }
            }
        });
    }

    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "23948984cec246c232252cbc422c9e9f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "23948984cec246c232252cbc422c9e9f", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The two instanceof checks are independent, not else-if. An object matches at most one of
        // them, so exactly one branch or none runs.
        if (obj instanceof DayMapEvent) {
            DayMapEvent dayMapEvent = (DayMapEvent) obj;
            if (PatchProxy.isSupport(new Object[]{dayMapEvent}, this, changeQuickRedirect, false, "832430685ce1fa47092ea16935f40e94", 4611686018427387904L, new Class[]{DayMapEvent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dayMapEvent}, this, changeQuickRedirect, false, "832430685ce1fa47092ea16935f40e94", new Class[]{DayMapEvent.class}, Void.TYPE);
            } else {
                // The map is published as the same instance the event holds.
                resolveWhiteBoard().putValue("use_day_changed_event", dayMapEvent.dayMap);
            }
        }
        if (obj instanceof DayPairEvent) {
            DayPairEvent dayPairEvent = (DayPairEvent) obj;
            if (PatchProxy.isSupport(new Object[]{dayPairEvent}, this, changeQuickRedirect, false, "5bab21d5587da78f086aefda4529b583", 4611686018427387904L, new Class[]{DayPairEvent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dayPairEvent}, this, changeQuickRedirect, false, "5bab21d5587da78f086aefda4529b583", new Class[]{DayPairEvent.class}, Void.TYPE);
                return;
            }
            // A single pair is turned into a one-entry map, so subscribers to
            // "use_day_changed_event" always receive a Map whichever event kind arrived.
            RipperModel resolveWhiteBoard = resolveWhiteBoard();
            String str = dayPairEvent.value;
            String str2 = dayPairEvent.key;
            if (PatchProxy.isSupport(new Object[]{str, str2}, this, changeQuickRedirect, false, "65ffd0ecca756914a52e9551709a71af", 4611686018427387904L, new Class[]{String.class, String.class}, Map.class)) {
                obj = (Map) PatchProxy.accessDispatch(new Object[]{str, str2}, this, changeQuickRedirect, false, "65ffd0ecca756914a52e9551709a71af", new Class[]{String.class, String.class}, Map.class);
            } else {
                HashMap hashMap = new HashMap();
                // Keyed by the event's key. new DayPairEvent("v", "k") therefore publishes {"k":
                // "v"}, because the constructor takes the value first.
                hashMap.put(str2, str);
                obj = hashMap;
            }
            resolveWhiteBoard.putValue("use_day_changed_event", obj);
        }
    }

    /**
     * Rebuilds the map from the model's day items and routes it through onEvent, so it reaches the
     * same channel as events from the view. Nothing is posted while buildModel() is null.
     */
    public static void postUseDays(UseDayPresenter useDayPresenter) {
        String dateText;
        if (PatchProxy.isSupport(new Object[0], useDayPresenter, changeQuickRedirect, false, "f3d052fad0a5cf87aabbc4070c8a6d2a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], useDayPresenter, changeQuickRedirect, false, "f3d052fad0a5cf87aabbc4070c8a6d2a", new Class[0], Void.TYPE);
        } else if (((UseDayBlockModel) useDayPresenter.getView().getModel()).buildModel() != null) {
            List<UseDayBlockModel.DayItem> list = ((UseDayBlockModel) useDayPresenter.getView().getModel()).buildModel().items;
            Map hashMap = new HashMap();
            // Each item adds one entry keyed by its resId. If two items share a resId, the later
            // one's date wins.
            for (int i = 0; i < list.size(); i++) {
                String str = list.get(i).resId;
                Date date = list.get(i).dayData.selectedDate;
                if (PatchProxy.isSupport(new Object[]{date}, null, HotelPriceUtils.changeQuickRedirect, true, "11fa1f00f090f3179c5e7bdea0b16400", 4611686018427387904L, new Class[]{Date.class}, String.class)) {
                    dateText = (String) PatchProxy.accessDispatch(new Object[]{date}, null, HotelPriceUtils.changeQuickRedirect, true, "11fa1f00f090f3179c5e7bdea0b16400", new Class[]{Date.class}, String.class);
                } else {
                    // A null selected date becomes an empty string, so every item still gets an
                    // entry. With three items where only the second has no date, the map holds
                    // three keys and the second maps to "".
                    dateText = date != null ? DateUtils.ymdFormatter.format(date) : "";
                }
                hashMap.put(str, dateText);
            }
            // Routed through onEvent, so it is published under the same whiteboard key as the
            // view's events.
            useDayPresenter.onEvent(new DayMapEvent(hashMap));
        }
    }
}
