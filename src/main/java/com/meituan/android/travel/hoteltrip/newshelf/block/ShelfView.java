/*
 * Shows a shelf of deals and a date picker that leads to a trip list. createView builds the inner
 * TravelJJNewShelfView hidden, and onViewReady shows it with data only when the model is flagged
 * pending and holds deals. A tap on the shelf's calendar calls onCalenderClick, which builds a
 * PriceCalendarWidget on first use. Picking a day closes the calendar and sends a ShelfAction with
 * poi id, name, date and type to the presenter. The poiId given at construction is passed to the
 * inner view and placed in every action bundle.
 */
package com.meituan.android.travel.hoteltrip.newshelf.block;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.hoteltrip.newshelf.action.ShelfAction;
import com.meituan.android.travel.hoteltrip.newshelf.data.TravelJJNewShelfData;
import com.meituan.android.travel.hoteltrip.newshelf.view.TravelJJNewShelfView;
import com.meituan.android.travel.utils.CollectionUtils;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.widgets.PriceCalendarWidget;
import com.meituan.widget.calendarcard.daycard.DayCard;
import com.meituan.widget.interfaces.OnDayClickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ShelfView extends BaseRipperView implements TravelJJNewShelfView.OnCalenderClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is null until the first calendar click, then created and reused for later clicks.
     */
    private PriceCalendarWidget calendarCard;
    /**
     * It is built in the constructor and handed to the calendar when the calendar is first
     * created.
     */
    private OnDayClickListener dayClickListener;
    /**
     * It is passed to the inner view and sent as a string in every action bundle.
     */
    private int poiId;
    /**
     * This is null until createView runs, and onViewReady calls setData on it, so createView must
     * come first.
     */
    private TravelJJNewShelfView shelfView;

    @Override
    public final ValueHolder createModel() {
        // A new model holds an empty data object with dataPending false, so nothing is shown until
        // the presenter delivers data.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59843fc9569c9b8096ed789e7ec656b7", 4611686018427387904L, new Class[0], ShelfModel.class) ? (ShelfModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59843fc9569c9b8096ed789e7ec656b7", new Class[0], ShelfModel.class) : new ShelfModel();
    }

    public ShelfView(Context context, int i) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(i)}, this, changeQuickRedirect, false, "a979b4fa3fd913b38301467c71076eee", 6917529027641081856L, new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(i)}, this, changeQuickRedirect, false, "a979b4fa3fd913b38301467c71076eee", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // On a picked day, close the calendar and send the poi and date to the presenter.
        this.dayClickListener = new OnDayClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(DayCard dayCard) {
                if (PatchProxy.isSupport(new Object[]{dayCard}, this, changeQuickRedirect, false, "a7a63e6658c04d92918632a80a790fb5", 4611686018427387904L, new Class[]{DayCard.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dayCard}, this, changeQuickRedirect, false, "a7a63e6658c04d92918632a80a790fb5", new Class[]{DayCard.class}, Void.TYPE);
                    return;
                }
                // The popup is closed before the bundle is built, so it is gone even if the
                // presenter later drops the action.
                ShelfView.this.calendarCard.dismiss();
                // The date is formatted as yyyy-MM-dd in DateUtils.chinaTimeZone, so the string
                // gives the day in that zone whatever the device's own zone is.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                simpleDateFormat.setTimeZone(DateUtils.chinaTimeZone);
                String format = simpleDateFormat.format(dayCard.getCalendar().getTime());
                Bundle bundle = new Bundle();
                bundle.putString("poiId", String.valueOf(ShelfView.this.poiId));
                // poiName comes from the presenter's whiteboard and may be null or empty, in which
                // case onEvent leaves it out of the link.
                bundle.putString("poiName", ((ShelfPresenter) ShelfView.this.getPresenter()).resolveWhiteBoard().getValue("poiName", String.class));
                bundle.putString("date", format);
                // type is fixed at 1 here, and onEvent appends it unchanged.
                bundle.putInt("type", 1);
                ((ShelfPresenter) ShelfView.this.getPresenter()).onEvent(new ShelfAction(bundle));
            }
        };
        // The listener reads poiId only when a day is clicked, so it sees the value assigned here.
        this.poiId = i;
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "0b7d7d2ae201aefd39f2c5546f36a2bc", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "0b7d7d2ae201aefd39f2c5546f36a2bc", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The inner view is created once and reused if onCreateView runs again. It starts GONE
        // until onViewReady finds data with deals.
        if (this.shelfView == null) {
            this.shelfView = new TravelJJNewShelfView(getContext2(), this.poiId);
            this.shelfView.setVisibility(View.GONE);
        }
        // The listener is set again on every call, including when the inner view is reused.
        this.shelfView.setOnCalenderClickListener(this);
        return this.shelfView;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "bbb453cbabed4e87cde81c21c7e6597d", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "bbb453cbabed4e87cde81c21c7e6597d", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        // Clearing the flag means each delivered value is applied once. Later onViewReady calls
        // without new data leave the visibility and content as they are.
        if (((ShelfModel) getModel()).dataPending) {
            ((ShelfModel) getModel()).dataPending = false;
            TravelJJNewShelfData travelJJNewShelfData = ((ShelfModel) getModel()).getValue();
            // A null value or an empty deal list hides the whole view. Only a non-empty list makes
            // it visible and passes the data to the inner view.
            if (travelJJNewShelfData == null) {
                view.setVisibility(View.GONE);
            } else if (CollectionUtils.isEmpty(travelJJNewShelfData.deals)) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                this.shelfView.setData(travelJJNewShelfData);
            }
        }
    }

    @Override
    public final void onCalenderClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "656d74018b79430994697e97c35ea698", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "656d74018b79430994697e97c35ea698", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The calendar is built on the first click and kept. Its listener and its highlighting
        // from the current time are therefore set only once and are not refreshed on later clicks.
        if (this.calendarCard == null) {
            this.calendarCard = new PriceCalendarWidget(getContext2(), this.dayClickListener);
            this.calendarCard.highlightDays(new Date(), 90);
        }
        this.calendarCard.showPopup(view);
    }
}
