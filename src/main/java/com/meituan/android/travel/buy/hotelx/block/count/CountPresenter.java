/*
 * Two subscriptions made in setBlock feed CountModel. A buy-form bean under the class-derived key
 * resets the bounds and the count, and a stock value under "price_stock_day_changed_event" narrows
 * the upper bound. In the other direction, CountView's listener calls onEvent, and a
 * CountChangedEvent is forwarded to the whiteboard key "count_changed_event". Other event types
 * are ignored in this override.
 */
package com.meituan.android.travel.buy.hotelx.block.count;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.hotelx.model.bean.HotelXPrimaryResponse;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXCombineBean;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXStocks;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Fills CountModel from whiteboard events and reposts count changes. It only writes model fields
 * and raises flags; CountView applies them in onViewCreated.
 */
public final class CountPresenter extends BasePresenter<CountView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CountPresenter(Context context, CountView countView) {
        super(context, countView);
        if (PatchProxy.isSupport(new Object[]{context, countView}, this, changeQuickRedirect, false, "0cf5601514cc33a5b03e57ec3276c8fc", 6917529027641081856L, new Class[]{Context.class, CountView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, countView}, this, changeQuickRedirect, false, "0cf5601514cc33a5b03e57ec3276c8fc", new Class[]{Context.class, CountView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "fde5de36a5e8c9787eb6f1a09005b1b6", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "fde5de36a5e8c9787eb6f1a09005b1b6", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        // The key comes from the bean class, so a TravelHotelXCombineBean must be posted under
        // Event.getKey of that same class to reach this handler.
        subscribeKey(Event.getKey(TravelHotelXCombineBean.class), TravelHotelXCombineBean.class, new Action1<TravelHotelXCombineBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(TravelHotelXCombineBean obj) {
                TravelHotelXCombineBean travelHotelXCombineBean = obj;
                if (PatchProxy.isSupport(new Object[]{travelHotelXCombineBean}, this, changeQuickRedirect, false, "226d9ad0f4b0e03487498dd0b473d847", 4611686018427387904L, new Class[]{TravelHotelXCombineBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelHotelXCombineBean}, this, changeQuickRedirect, false, "226d9ad0f4b0e03487498dd0b473d847", new Class[]{TravelHotelXCombineBean.class}, Void.TYPE);
                } else if (travelHotelXCombineBean != null && travelHotelXCombineBean.getBuyFormData() != null) {
                    HotelXPrimaryResponse.BuyFormData buyFormData = travelHotelXCombineBean.getBuyFormData();
                    CountModel countModel = (CountModel) CountPresenter.this.getView().getModel();
                    countModel.maximum = buyFormData.maximum;
                    countModel.defaultCount = buyFormData.defaultCount;
                    // Each new bean restarts the count at its default, dropping any value the user
                    // had picked.
                    countModel.count = countModel.defaultCount;
                    // Stock is lifted to Integer.MAX_VALUE so the upper bound, the smaller of
                    // maximum and stock, falls back to maximum until a stock event arrives; e.g.
                    // maximum 6 gives 6 rather than the initial -1.
                    countModel.stock = Integer.MAX_VALUE;
                    countModel.minimum = buyFormData.minimum;
                    // CountView.onViewCreated clears this flag and then resets the range, the
                    // current count and the listener.
                    countModel.dataChanged = true;
                }
            }
        });
        // Stock updates use a fixed string key rather than one derived from the class.
        subscribeKey("price_stock_day_changed_event", TravelHotelXStocks.class, new Action1<TravelHotelXStocks>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(TravelHotelXStocks obj) {
                TravelHotelXStocks travelHotelXStocks = obj;
                if (PatchProxy.isSupport(new Object[]{travelHotelXStocks}, this, changeQuickRedirect, false, "d2dd519cd81d50e6d538438b36613a35", 4611686018427387904L, new Class[]{TravelHotelXStocks.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelHotelXStocks}, this, changeQuickRedirect, false, "d2dd519cd81d50e6d538438b36613a35", new Class[]{TravelHotelXStocks.class}, Void.TYPE);
                } else if (travelHotelXStocks != null) {
                    CountModel countModel = (CountModel) CountPresenter.this.getView().getModel();
                    // Only stock and its flag change, so the next onViewCreated narrows the range
                    // without resetting the count or the limits; e.g. maximum 5 and stock 3 give
                    // an upper bound of 3.
                    countModel.stock = travelHotelXStocks.stock;
                    countModel.stockChanged = true;
                }
            }
        });
    }

    /**
     * Entry point for events raised by CountView's listener; only CountChangedEvent is acted on,
     * and anything else passes through without effect.
     */
    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "402805e1aa81a3302550951ae6790666", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "402805e1aa81a3302550951ae6790666", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof CountChangedEvent) {
            onCountChangedEvent((CountChangedEvent) obj);
        }
    }

    private void onCountChangedEvent(CountChangedEvent countChangedEvent) {
        if (PatchProxy.isSupport(new Object[]{countChangedEvent}, this, changeQuickRedirect, false, "c47aef6c35e44ae5f5e8d92cd196aec1", 4611686018427387904L, new Class[]{CountChangedEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{countChangedEvent}, this, changeQuickRedirect, false, "c47aef6c35e44ae5f5e8d92cd196aec1", new Class[]{CountChangedEvent.class}, Void.TYPE);
        } else {
            // Posts the event's boxed count to the whiteboard; the listener raises the event only
            // when the value differs from model.count.
            resolveWhiteBoard().putValue("count_changed_event", countChangedEvent.count);
        }
    }
}
