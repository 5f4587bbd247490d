/*
 * Click listener that keeps a chart view, one chart item and its index, and on click forwards them
 * plus the clicked view to GtyListChartView.dispatchItemClick. The controller attaches it through
 * create() to every card when a chart has three or four items, so this is the only listener used
 * in that layout.
 */
package com.meituan.android.travel.trip.newdeallist.block.gtylistchart;

import android.view.View;

import com.meituan.android.travel.trip.newdeallist.data.GtyDealListChartData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ChartTertiaryClickListener implements View.OnClickListener {
    /**
     * Redirect hook for both methods; a method whose PatchProxy.isSupport call succeeds runs
     * accessDispatch and skips its normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GtyListChartView chartView;
    private final GtyDealListChartData.ChartItemBean item;
    /**
     * Index of the item in the chart data's item list, from 0 up to the item count minus one in
     * the layout that uses this listener.
     */
    private final int position;

    public ChartTertiaryClickListener(GtyListChartView gtyListChartView, GtyDealListChartData.ChartItemBean chartItemBean, int i) {
        this.chartView = gtyListChartView;
        this.item = chartItemBean;
        this.position = i;
    }

    /**
     * Factory the controller calls once per card. Unless redirected, it returns a new listener
     * holding the given values.
     */
    public static View.OnClickListener create(GtyListChartView gtyListChartView, GtyDealListChartData.ChartItemBean chartItemBean, int i) {
        if (PatchProxy.isSupport(new Object[]{gtyListChartView, chartItemBean, Integer.valueOf(i)}, null, changeQuickRedirect, true, "aca18e853f513355ffe50a3670527a55", 4611686018427387904L, new Class[]{GtyListChartView.class, GtyDealListChartData.ChartItemBean.class, Integer.TYPE}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{gtyListChartView, chartItemBean, Integer.valueOf(i)}, null, changeQuickRedirect, true, "aca18e853f513355ffe50a3670527a55", new Class[]{GtyListChartView.class, GtyDealListChartData.ChartItemBean.class, Integer.TYPE}, View.OnClickListener.class);
        }
        return new ChartTertiaryClickListener(gtyListChartView, chartItemBean, i);
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e44c5b9d4ac5decd9dca3ee7fb5ee439", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e44c5b9d4ac5decd9dca3ee7fb5ee439", new Class[]{View.class}, Void.TYPE);
        } else {
            // Uses dispatchItemClick, unlike the five-item layout, whose cards and text entries go
            // through dispatchItemSelect and dispatchItemTap.
            GtyListChartView.dispatchItemClick(this.chartView, this.item, this.position, view);
        }
    }
}
