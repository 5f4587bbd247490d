/*
 * Click listener that stores a chart view, a chart item and its index, and on click hands them
 * with the clicked view to GtyListChartView.dispatchItemTap. The controller attaches it through
 * create() to the three text entries at indices 2 to 4 in the layout used for charts of five or
 * more items.
 */
package com.meituan.android.travel.trip.newdeallist.block.gtylistchart;

import android.view.View;

import com.meituan.android.travel.trip.newdeallist.data.GtyDealListChartData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ChartSecondaryClickListener implements View.OnClickListener {
    /**
     * Redirect hook read by both methods. When PatchProxy.isSupport reports support,
     * accessDispatch runs instead of the normal body and supplies any return value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GtyListChartView chartView;
    private final GtyDealListChartData.ChartItemBean item;
    /**
     * Index of the item in the chart's item list, forwarded as is on click.
     */
    private final int position;

    public ChartSecondaryClickListener(GtyListChartView gtyListChartView, GtyDealListChartData.ChartItemBean chartItemBean, int i) {
        this.chartView = gtyListChartView;
        this.item = chartItemBean;
        this.position = i;
    }

    /**
     * Factory the controller calls for each text entry. Without a redirect it just builds a new
     * listener from its three arguments.
     */
    public static View.OnClickListener create(GtyListChartView gtyListChartView, GtyDealListChartData.ChartItemBean chartItemBean, int i) {
        if (PatchProxy.isSupport(new Object[]{gtyListChartView, chartItemBean, Integer.valueOf(i)}, null, changeQuickRedirect, true, "d29a410af91302f7b74d28bfac970ab7", 4611686018427387904L, new Class[]{GtyListChartView.class, GtyDealListChartData.ChartItemBean.class, Integer.TYPE}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{gtyListChartView, chartItemBean, Integer.valueOf(i)}, null, changeQuickRedirect, true, "d29a410af91302f7b74d28bfac970ab7", new Class[]{GtyListChartView.class, GtyDealListChartData.ChartItemBean.class, Integer.TYPE}, View.OnClickListener.class);
        }
        return new ChartSecondaryClickListener(gtyListChartView, chartItemBean, i);
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1af07eb5ae10f30fc97df2fd2ec76c4e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1af07eb5ae10f30fc97df2fd2ec76c4e", new Class[]{View.class}, Void.TYPE);
        } else {
            // Text entries route here, to dispatchItemTap, while the large cards in the same
            // layout use dispatchItemSelect.
            GtyListChartView.dispatchItemTap(this.chartView, this.item, this.position, view);
        }
    }
}
