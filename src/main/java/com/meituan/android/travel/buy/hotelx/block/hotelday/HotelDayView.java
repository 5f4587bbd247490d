/*
 * Hosts the price-stock day picker inside a FrameLayout that stays hidden until the presenter
 * marks its HotelDayModel ready. createView builds the widget and attaches tracking tags and two
 * listeners: one checks a tapped day against the required count, the other records the choice and
 * forwards it to the presenter. onViewCreated pushes the prepared calendar data into the widget
 * once per ready bean, using the model's shown flag so the push is not repeated.
 */
package com.meituan.android.travel.buy.hotelx.block.hotelday;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.buy.hotelx.block.hotelday.wighet.HotelXExposePriceStockView;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXStocks;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HotelDayView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public HotelXExposePriceStockView priceStockView;

    /**
     * Static accessor the anonymous click listener uses to reach this view's presenter.
     */
    public static BasePresenter getPresenter(HotelDayView hotelDayView) {
        return hotelDayView.getPresenter();
    }

    public HotelDayView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "68e063616d9899fc7ede6840cf3fb0bc", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "68e063616d9899fc7ede6840cf3fb0bc", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final ValueHolder createModel() {
        // The presenter and the listeners cast getModel() to HotelDayModel, so the model created
        // here must be of that type.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f06388d4b5ca1b4acf2e14b2909485ee", 4611686018427387904L, new Class[0], HotelDayModel.class) ? (HotelDayModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f06388d4b5ca1b4acf2e14b2909485ee", new Class[0], HotelDayModel.class) : new HotelDayModel();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "642b6dd80499f5dc1d6106436dda68eb", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "642b6dd80499f5dc1d6106436dda68eb", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "85351cf707b99032abd0a13657f29ae2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "85351cf707b99032abd0a13657f29ae2", new Class[0], Void.TYPE);
        } else if (!((HotelDayModel) getModel()).shown && ((HotelDayModel) getModel()).ready) {
            ((HotelDayModel) getModel()).shown = true;
            this.container.setVisibility(View.VISIBLE);
            // The widget receives the PriceCalendarData built by fillDayItems and selectDate,
            // including the preselected index and date.
            this.priceStockView.setData(((HotelDayModel) getModel()).priceStockData);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "b292d83ec6b4eb2b3be971a7146c1953", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "b292d83ec6b4eb2b3be971a7146c1953", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        this.container = new FrameLayout(getContext());
        this.priceStockView = new HotelXExposePriceStockView(getContext());
        // Each tracking tag is bound by name to the same widget. The first four carry their own
        // bid, and the last carries none.
        IcebergTracker.bindTag(this.priceStockView, "hotel_x_hotel_day_item1").bid("b_jgTtF");
        IcebergTracker.bindTag(this.priceStockView, "hotel_x_hotel_day_item2").bid("b_CQkrq");
        IcebergTracker.bindTag(this.priceStockView, "hotel_x_hotel_day_item3").bid("b_WRecd");
        IcebergTracker.bindTag(this.priceStockView, "hotel_x_hotel_day_more").bid("b_x7dkb");
        IcebergTracker.bindTag(this.priceStockView, "hotel_x_hotel_day");
        // A selection stores the stock's raw date in the model and hands a StockDayEvent to the
        // presenter, which publishes it on the whiteboard.
        this.priceStockView.setClickedListener(new HotelXExposePriceStockView.OnStockClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSelected(TravelHotelXStocks travelHotelXStocks, long j) {
                if (PatchProxy.isSupport(new Object[]{travelHotelXStocks, new Long(j)}, this, changeQuickRedirect, false, "4f1732b179c9a44f5821fd7842f27588", 4611686018427387904L, new Class[]{TravelHotelXStocks.class, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelHotelXStocks, new Long(j)}, this, changeQuickRedirect, false, "4f1732b179c9a44f5821fd7842f27588", new Class[]{TravelHotelXStocks.class, Long.TYPE}, Void.TYPE);
                    return;
                }
                ((HotelDayModel) HotelDayView.this.getModel()).selectedDate = travelHotelXStocks.date;
                ((HotelDayPresenter) HotelDayView.getPresenter(HotelDayView.this)).onEvent(new StockDayEvent(travelHotelXStocks));
            }
        });
        this.priceStockView.setInterCeptListener(new HotelXExposePriceStockView.OnStockInterceptListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean intercept(TravelHotelXStocks travelHotelXStocks, View view) {
                if (PatchProxy.isSupport(new Object[]{travelHotelXStocks, view}, this, changeQuickRedirect, false, "aafcdbd7f25c8491d2530d31209c9ca5", 4611686018427387904L, new Class[]{TravelHotelXStocks.class, View.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{travelHotelXStocks, view}, this, changeQuickRedirect, false, "aafcdbd7f25c8491d2530d31209c9ca5", new Class[]{TravelHotelXStocks.class, View.class}, Boolean.TYPE)).booleanValue();
                } else if (((HotelDayModel) HotelDayView.this.getModel()).count <= travelHotelXStocks.stock) {
                    return false;
                } else {
                    TravelCompatUtils.showViewToast(view, "当天可售库存数量不满足需求！", true);
                    return true;
                }
            }
        });
        this.container.addView(this.priceStockView);
        // It stays hidden until the first ready updateView.
        this.container.setVisibility(View.GONE);
        return this.container;
    }
}
