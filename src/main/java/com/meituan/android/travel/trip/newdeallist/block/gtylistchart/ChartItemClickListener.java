/*
 * Click listener that holds a chart view, one chart item and that item's index, and on click
 * passes all three plus the clicked view to GtyListChartView.dispatchItemSelect. The controller
 * attaches it through create() to the two large cards at indices 0 and 1 when a chart has five or
 * more items.
 */
package com.meituan.android.travel.trip.newdeallist.block.gtylistchart;

import android.view.View;

import com.meituan.android.travel.trip.newdeallist.data.GtyDealListChartData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ChartItemClickListener implements View.OnClickListener {
    /**
     * Redirect hook shared by both methods here: when PatchProxy.isSupport reports support for a
     * method, accessDispatch runs and its result replaces that method's normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GtyListChartView chartView;
    private final GtyDealListChartData.ChartItemBean item;
    /**
     * Index of the item in the chart data's item list, passed on unchanged to the dispatch call.
     */
    private final int position;

    public ChartItemClickListener(GtyListChartView gtyListChartView, GtyDealListChartData.ChartItemBean chartItemBean, int i) {
        this.chartView = gtyListChartView;
        this.item = chartItemBean;
        this.position = i;
    }

    /**
     * Static factory used by the controller. Unless redirected, it returns a new listener over the
     * same three values.
     */
    public static View.OnClickListener create(GtyListChartView gtyListChartView, GtyDealListChartData.ChartItemBean chartItemBean, int i) {
        if (PatchProxy.isSupport(new Object[]{gtyListChartView, chartItemBean, Integer.valueOf(i)}, null, changeQuickRedirect, true, "8b1951434cfafe0b4d5760fd38f504da", 4611686018427387904L, new Class[]{GtyListChartView.class, GtyDealListChartData.ChartItemBean.class, Integer.TYPE}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{gtyListChartView, chartItemBean, Integer.valueOf(i)}, null, changeQuickRedirect, true, "8b1951434cfafe0b4d5760fd38f504da", new Class[]{GtyListChartView.class, GtyDealListChartData.ChartItemBean.class, Integer.TYPE}, View.OnClickListener.class);
        }
        return new ChartItemClickListener(gtyListChartView, chartItemBean, i);
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e101cf868739d4011f315d305b2fef0b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e101cf868739d4011f315d305b2fef0b", new Class[]{View.class}, Void.TYPE);
        } else {
            // Forwards the stored chart view, item and index together with the clicked view, so
            // one listener instance serves exactly one card.
            GtyListChartView.dispatchItemSelect(this.chartView, this.item, this.position, view);
        }
    }
}
