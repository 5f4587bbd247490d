/*
 * Links the header area of the deal list page to the shared data center. The "update_*" handlers
 * get parsed homepage, chart or hot-sale objects in TaskSignal.data and publish them under
 * extra-data keys. A null signal or null data publishes null to clear a key, while data of another
 * type leaves it untouched. The click handlers take a GtyDealListMeta, report a statistics event
 * tagged with the page's category id, then open the meta's label. Chart, hot-sale and click
 * handlers read "list_pageConfig" without null checks, so it must be stored first.
 */
package com.meituan.android.travel.trip.newdeallist.task;

import android.content.Context;

import com.meituan.android.hplus.ripper2.model.PageModel;
import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.android.hplus.tendon.list.data.datacenter.ListDataCenterInterface;
import com.meituan.android.hplus.tendon.router.TaskBase;
import com.meituan.android.hplus.tendon.router.annotation.TaskField;
import com.meituan.android.hplus.tendon.router.annotation.TaskMethod;
import com.meituan.android.hplus.tendon.router.annotation.TaskName;
import com.meituan.android.travel.trip.newdeallist.data.GtyDealListChartData;
import com.meituan.android.travel.trip.newdeallist.data.GtyDealListHomepageData;
import com.meituan.android.travel.trip.newdeallist.data.GtyDealListHotSaleData;
import com.meituan.android.travel.trip.newdeallist.data.GtyDealListMeta;
import com.meituan.android.travel.trip.newdeallist.utils.TravelStatistics;
import com.meituan.android.travel.trip.newlist.data.TripListQuery;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@TaskName(value = "appbar")
public class AppBarTask extends TaskBase {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only used by the click handlers to open the page named by a meta's label.
     */
    @TaskField
    protected Context context;
    /**
     * Read for "list_pageConfig" and written with the "update_*" keys that other components
     * observe.
     */
    @TaskField
    protected ListDataCenterInterface dataCenter;
    @TaskField
    protected PageModel ripperModel;

    public AppBarTask() {
        // When changeQuickRedirect provides a replacement, PatchProxy runs it; the same guard
        // opens each handler in this class and skips the body when a patch applies.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "41c463b07d9dc1cc74bf20e8d067ad97", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "41c463b07d9dc1cc74bf20e8d067ad97", new Class[0], Void.TYPE);
        }
    }

    /**
     * The whole homepage object becomes the header data. Title and subtitle are published only
     * when getListModule() is non-null, so a response without a list module keeps the earlier
     * title values. A null payload clears "update_gty_header" but leaves the title keys as they
     * were.
     */
    @TaskMethod(value = "update_top_image")
    private void onUpdateTopImage(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "029b523aa0749c7f0c0b6e236c4b388d", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "029b523aa0749c7f0c0b6e236c4b388d", new Class[]{TaskSignal.class}, Void.TYPE);
        } else if (taskSignal == null || taskSignal.data == null) {
            this.dataCenter.setExtraData("update_gty_header", null);
        } else if (taskSignal.data instanceof GtyDealListHomepageData) {
            GtyDealListHomepageData gtyDealListHomepageData = (GtyDealListHomepageData) taskSignal.data;
            this.dataCenter.setExtraData("update_gty_header", gtyDealListHomepageData);
            if (gtyDealListHomepageData.getListModule() != null) {
                this.dataCenter.setExtraData("update_list_title", gtyDealListHomepageData.getListModule().getTitle());
                this.dataCenter.setExtraData("update_list_sub_title", gtyDealListHomepageData.getListModule().getSubTitle());
            }
        }
    }

    /**
     * Before publishing, the chart data is stamped with the category id of the current page
     * config. For example, a page configured for category 5 publishes chart data whose cateId is
     * 5.
     */
    @TaskMethod(value = "update_chart")
    private void onUpdateChart(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "cd0929ec957d9f7d7f5ccb1fd8ae5564", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "cd0929ec957d9f7d7f5ccb1fd8ae5564", new Class[]{TaskSignal.class}, Void.TYPE);
        } else if (taskSignal == null || taskSignal.data == null) {
            this.dataCenter.setExtraData("update_list_chart", null);
        } else if (taskSignal.data instanceof GtyDealListChartData) {
            GtyDealListChartData gtyDealListChartData = (GtyDealListChartData) taskSignal.data;
            gtyDealListChartData.setCateId(((TripListQuery) this.dataCenter.getExtraData("list_pageConfig")).category.id);
            this.dataCenter.setExtraData("update_list_chart", gtyDealListChartData);
        }
    }

    /**
     * Reports the click through sendClickByType with the meta's count and position as strings, so
     * count 3 and position 1 become "3" and "1". It then opens gtyDealListMeta.label via
     * CollectionUtils2.startPage with this task's context. Payloads that are not GtyDealListMeta
     * are ignored.
     */
    @TaskMethod(value = "chart_click")
    private void onChartClick(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "5039e6077b42e0dbb2dce7193424c956", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "5039e6077b42e0dbb2dce7193424c956", new Class[]{TaskSignal.class}, Void.TYPE);
        } else if (taskSignal != null && taskSignal.data != null && (taskSignal.data instanceof GtyDealListMeta)) {
            GtyDealListMeta gtyDealListMeta = (GtyDealListMeta) taskSignal.data;
            TravelStatistics.sendClickByType(((TripListQuery) this.dataCenter.getExtraData("list_pageConfig")).category.id, String.valueOf(gtyDealListMeta.count), String.valueOf(gtyDealListMeta.position));
            CollectionUtils2.startPage(this.context, gtyDealListMeta.label);
        }
    }

    /**
     * A missing payload clears "update_gty_hot_sale". A GtyDealListHotSaleData is stamped with the
     * page's category id and published, and any other payload type is ignored.
     */
    @TaskMethod(value = "update_hot_sale")
    private void onUpdateHotSale(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "e9e9891984182d44ee05356aa711fa10", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "e9e9891984182d44ee05356aa711fa10", new Class[]{TaskSignal.class}, Void.TYPE);
        } else if (taskSignal == null || taskSignal.data == null) {
            this.dataCenter.setExtraData("update_gty_hot_sale", null);
        } else if (taskSignal.data instanceof GtyDealListHotSaleData) {
            GtyDealListHotSaleData gtyDealListHotSaleData = (GtyDealListHotSaleData) taskSignal.data;
            gtyDealListHotSaleData.setCateId(((TripListQuery) this.dataCenter.getExtraData("list_pageConfig")).category.id);
            this.dataCenter.setExtraData("update_gty_hot_sale", gtyDealListHotSaleData);
        }
    }

    /**
     * Unlike the chart click, this one reports through sendClick and carries the deal id and count
     * instead of count and position. The label is then opened the same way.
     */
    @TaskMethod(value = "hot_sale_click")
    private void onHotSaleClick(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "f219fb2e6f7eebdc4ef9ebeeae416276", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "f219fb2e6f7eebdc4ef9ebeeae416276", new Class[]{TaskSignal.class}, Void.TYPE);
        } else if (taskSignal != null && taskSignal.data != null && (taskSignal.data instanceof GtyDealListMeta)) {
            GtyDealListMeta gtyDealListMeta = (GtyDealListMeta) taskSignal.data;
            TravelStatistics.sendClick(((TripListQuery) this.dataCenter.getExtraData("list_pageConfig")).category.id, String.valueOf(gtyDealListMeta.dealId), String.valueOf(gtyDealListMeta.count));
            CollectionUtils2.startPage(this.context, gtyDealListMeta.label);
        }
    }
}
