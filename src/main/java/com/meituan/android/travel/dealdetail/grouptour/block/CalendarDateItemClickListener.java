/*
 * Handles taps on the date grid of a TravelGroupDealCalendarBlock, reaching the block's adapter,
 * booking date and listener through the block's static accessors. A tap on a cell that maps to a
 * real price date makes that date the booking date, marks it as the only selected item, redraws
 * the grid and reports an analytics event. The order page is then opened through goToBuy either
 * way.
 */
package com.meituan.android.travel.dealdetail.grouptour.block;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CalendarDateItemClickListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The block this listener serves; every value read or changed here lives on it.
     */
    public final TravelGroupDealCalendarBlock lambdaInstance;

    public CalendarDateItemClickListener(TravelGroupDealCalendarBlock instance) {
        this.lambdaInstance = instance;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // When PatchProxy reports a replacement for this method, the call goes there and the body
        // below is skipped.
        if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "d9da6b5f994f8e81470b6a559f246e0f", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "d9da6b5f994f8e81470b6a559f246e0f", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // Only the first four cells are selectable dates; any click opens the order page.
        if (position < 4 && TravelGroupDealCalendarBlock.getAdapter(this.lambdaInstance).getPriceDate(position) != null) {
            // getPriceDate returns null past the last real date, so a trailing "more" cell fails
            // the check. For example, with two dates plus "more", position 2 skips selection and
            // goToBuy reuses the bookDate already held.
            TravelGroupDealCalendarBlock.setBookDate(this.lambdaInstance, TravelGroupDealCalendarBlock.getAdapter(this.lambdaInstance).getPriceDate(position).getDate());
            // getPriceDateCount excludes the "more" cell, so the loop touches only real dates and
            // leaves exactly the clicked one selected.
            for (int i = 0; i < TravelGroupDealCalendarBlock.getAdapter(this.lambdaInstance).getPriceDateCount(); i++) {
                if (i == position) {
                    TravelGroupDealCalendarBlock.getAdapter(this.lambdaInstance).getPriceDate(i).setSelected(true);
                } else {
                    TravelGroupDealCalendarBlock.getAdapter(this.lambdaInstance).getPriceDate(i).setSelected(false);
                }
            }
            // Needed because getView reads isSelected to highlight a cell and show its tag;
            // without a refresh the grid keeps the old highlight.
            TravelGroupDealCalendarBlock.getAdapter(this.lambdaInstance).notifyDataSetChanged();
            if (TravelGroupDealCalendarBlock.getBlockInterface(this.lambdaInstance) != null) {
                TravelGroupDealCalendarBlock.getBlockInterface(this.lambdaInstance).onAnalyseEvent("0102100360", this.lambdaInstance.getContext().getString(R.string.trip_travel__tour_deal_act_click_calender_date), 1);
            }
        }
        TravelGroupDealCalendarBlock.goToBuy(this.lambdaInstance);
    }
}
