/*
 * Shows a titled list of per-resource day pickers for a hotel-X booking page and reports the
 * picked day back to the presenter. createModel supplies a UseDayBlockModel. createView inflates
 * the layout, finds the title and item container, and hides the parent container. onViewCreated
 * then reads the model's buildModel result to fill and show the block. A click on a day sends a
 * DayPairEvent, built from the formatted date and the item's resource id, through presenterOf to
 * the presenter, which must be a UseDayPresenter. Binding happens once per model, guarded by its
 * bound flag.
 */
package com.meituan.android.travel.buy.hotelx.block.useday;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.hotelx.block.hotelday.wighet.HotelXExposePriceStockView;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXStocks;
import com.meituan.android.travel.buy.hotelx.utils.HotelPriceUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ListUtils;

public class UseDayBlock extends BaseRipperView {
    /**
     * Checked by every PatchProxy.isSupport call in this class; when that call reports support,
     * the method body is skipped and the call goes to PatchProxy.accessDispatch instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the parent passed to createView, not the inflated layout, so each visibility change in
     * this class shows or hides that whole parent.
     */
    private ViewGroup rootView;
    private TextView titleView;
    private LinearLayout itemContainer;

    public UseDayBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3320c8e0e1297ff315fd270334b0281c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3320c8e0e1297ff315fd270334b0281c", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Lets the anonymous click listener below fetch this block's presenter; the caller casts the
     * result to UseDayPresenter.
     */
    public static BasePresenter presenterOf(UseDayBlock ripperBlock) {
        return ripperBlock.getPresenter();
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final ValueHolder createModel() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f5096e2d1bff368974809b73aee3e49", 4611686018427387904L, new Class[0], UseDayBlockModel.class) ? (UseDayBlockModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f5096e2d1bff368974809b73aee3e49", new Class[0], UseDayBlockModel.class) : new UseDayBlockModel();
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "11fa2d88651a8e965baa775ae964d804", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "11fa2d88651a8e965baa775ae964d804", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        this.rootView = container;
        // The layout is inflated with no parent and then stored in super.container, so the
        // findViewById calls below search inside this layout.
        ViewGroup root = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(R.layout.trip_travel__hotel_x_use_day_block, null);
        super.container = root;
        IcebergTracker.bindTag(root, "hotel_x_use_day");
        // This is a second dispatch point: if it is taken, itemContainer and titleView are not
        // looked up here and stay null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e1f957c91c1a3487595c15a66bb2710", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e1f957c91c1a3487595c15a66bb2710", new Class[0], Void.TYPE);
        } else {
            this.itemContainer = (LinearLayout) this.container.findViewById(R.id.container);
            this.titleView = (TextView) this.container.findViewById(R.id.title);
            // hidden until there is something to show
            this.rootView.setVisibility(View.GONE);
        }
        return root;
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final void onViewCreated(View view, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "f4bff979c46f689556edb1b121c6fea2", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "f4bff979c46f689556edb1b121c6fea2", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a1ec1d0ddec710b5b6797de589a1a28e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a1ec1d0ddec710b5b6797de589a1a28e", new Class[0], Void.TYPE);
        } else if (((UseDayBlockModel) getModel()).buildModel() == null || ListUtils.isEmpty(((UseDayBlockModel) getModel()).buildModel().items)) {
            this.rootView.setVisibility(View.GONE);
        } else if (!((UseDayBlockModel) getModel()).bound) {
            ((UseDayBlockModel) getModel()).bound = true;
            UseDayBlockModel.ScheduleModule calendar = ((UseDayBlockModel) getModel()).buildModel();
            this.rootView.setVisibility(View.VISIBLE);
            this.titleView.setText(calendar.title);
            // Clears any earlier day views before the new ones are added.
            this.itemContainer.removeAllViews();
            for (int i = 0; i < calendar.items.size(); i++) {
                HotelXExposePriceStockView dayLv2View = new HotelXExposePriceStockView(getContext());
                IcebergTracker.bindTag(dayLv2View, "hotel_x_hotel_day_item1").bid("b_OYjWd");
                IcebergTracker.bindTag(dayLv2View, "hotel_x_hotel_day_item2").bid("b_tT6aQ");
                UseDayBlockModel.DayItem item = calendar.items.get(i);
                // An item whose day list is empty gets no view; a dateLimit of zero or less in the
                // model leaves every item here.
                if (!ListUtils.isEmpty(item.dayData.days)) {
                    // The listener captures this iteration's item, so each view reports its own
                    // resId together with the clicked date formatted by HotelPriceUtils.
                    dayLv2View.setClickedListener(new HotelXExposePriceStockView.OnStockClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // com.meituan.android.travel.buy.hotelx.block.hotelday.wighet.HotelXExposePriceStockView.OnStockClickListener
                        public final void onSelected(TravelHotelXStocks stock, long calendarDate) {
                            if (PatchProxy.isSupport(new Object[]{stock, new Long(calendarDate)}, this, changeQuickRedirect, false, "00f55710c37e6be3554078baec5203b1", 4611686018427387904L, new Class[]{TravelHotelXStocks.class, Long.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{stock, new Long(calendarDate)}, this, changeQuickRedirect, false, "00f55710c37e6be3554078baec5203b1", new Class[]{TravelHotelXStocks.class, Long.TYPE}, Void.TYPE);
                            } else {
                                ((UseDayPresenter) UseDayBlock.presenterOf(UseDayBlock.this)).onEvent(new DayPairEvent(HotelPriceUtils.formatDate(calendarDate), item.resId));
                            }
                        }
                    });
                    dayLv2View.setTitleColor(R.color.trip_travel__black1);
                    // The data comes from UseDayBlockModel.buildDayStocks, whose selectedIndex 0
                    // points at the first generated day.
                    dayLv2View.setData(calendar.items.get(i).dayData);
                    this.itemContainer.addView(dayLv2View);
                }
            }
            // If every item was skipped for having no days, the block is hidden again even though
            // the model had items.
            if (this.itemContainer.getChildCount() == 0) {
                this.rootView.setVisibility(View.GONE);
            }
        }
    }
}
