/*
 * Loads title-bar data for a destination home page and hands it to the base model through setData
 * and postLoadState. Callers set context and cityCode on the public fields, and loadData reads
 * both, so they must be set first. loadData records monitor stages and arms a network capture rule
 * for the same URL the request will use. It then subscribes on an IO thread and delivers the
 * result on the Android main thread. The success path grades the payload as SUCCESS or EMPTY. The
 * error path asks the capture rule whether a response arrived, to tell a link failure from a parse
 * failure.
 */
package com.meituan.android.travel.homepage.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.travel.destinationhomepage.data.DestinationTitleBarData;
import com.meituan.android.travel.destinationhomepage.retrofit.DestinationHomepageApi;
import com.meituan.android.travel.homepage.monitor.TitleBarMonitor;
import com.meituan.android.travel.monitor.MonitorTypes;
import com.meituan.android.travel.monitor.TravelMonitor;
import com.meituan.android.travel.monitor.TravelNetLogInterceptor;
import com.meituan.android.travel.widgets.TravelSearchTitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 标题栏Block
 */
public final class DestinationTitleBlock extends BaseLoadModel<DestinationTitleBarData> {
    /**
     * Redirect slot handed to each PatchProxy.isSupport check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * City code used both to build the captured URL and to make the request; it is read on each
     * loadData call.
     */
    public String cityCode;
    public Context context;

    public DestinationTitleBlock(String str, RipperBlock ripperBlock) {
        super(str, ripperBlock);
        if (PatchProxy.isSupport(new Object[]{str, ripperBlock}, this, changeQuickRedirect, false, "c2cb6c8d44c2f50c7b1745cc96a5bba3", 6917529027641081856L, new Class[]{String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, ripperBlock}, this, changeQuickRedirect, false, "c2cb6c8d44c2f50c7b1745cc96a5bba3", new Class[]{String.class, RipperBlock.class}, Void.TYPE);
        }
    }

    /**
     * Logs the request event, makes the request, and reports the outcome to TitleBarMonitor before
     * setData and postLoadState run.
     */
    @Override
    public final void loadData() {
        // When PatchProxy claims this method, the redirected body runs instead and none of the
        // request code below executes.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8fb5cc8d072761f3f748b805000775e3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8fb5cc8d072761f3f748b805000775e3", new Class[0], Void.TYPE);
            return;
        }
        TitleBarMonitor.recordStage(TitleBarMonitor.Stage.ON_REQUEST_DATA);
        // The capture rule is keyed by the title-bar path and given the same URL the request will
        // hit. This lets the error callback later ask this rule whether any response was seen.
        TravelNetLogInterceptor.findRule("v1/destination/home/titlebar").setCapture(DestinationHomepageApi.buildTitleBarUrl(this.context, this.cityCode), null, null);
        // Network work runs on the IO scheduler and both callbacks arrive on the main thread,
        // where setData and postLoadState are called.
        rx.Observable observable = DestinationHomepageApi.getTitleBarData(this.context, this.cityCode).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        // avoidStateLoss is composed only when a host is attached; without one the callbacks are
        // delivered unwrapped.
        if (this.host != null) {
            observable = observable.compose(this.host.avoidStateLoss());
        }
        observable.subscribe(new rx.functions.Action1<DestinationTitleBarData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(DestinationTitleBarData destinationTitleBarData) {
                if (PatchProxy.isSupport(new Object[]{destinationTitleBarData}, this, changeQuickRedirect, false, "bc52840dccbd532a4a4fc9959f889704", 4611686018427387904L, new Class[]{DestinationTitleBarData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{destinationTitleBarData}, this, changeQuickRedirect, false, "bc52840dccbd532a4a4fc9959f889704", new Class[]{DestinationTitleBarData.class}, Void.TYPE);
                    return;
                }
                // The monitor grade comes from hasData, not from a null test. So a non-null
                // payload that hasData rejects is logged as EMPTY, while postLoadState below still
                // treats it as non-empty.
                MonitorTypes.NetDataStatus netDataStatus = TravelSearchTitleBar.hasData(destinationTitleBarData) ? MonitorTypes.NetDataStatus.SUCCESS : MonitorTypes.NetDataStatus.EMPTY;
                TitleBarMonitor.recordStage(TitleBarMonitor.Stage.NOTIFY_DATA, netDataStatus.toString());
                TitleBarMonitor.recordStatus(netDataStatus);
                DestinationTitleBlock.this.setData(destinationTitleBarData);
                // Only a null payload counts as empty for the load state, and no throwable is
                // passed on this path.
                DestinationTitleBlock.this.postLoadState(destinationTitleBarData == null, null);
            }
        }, new rx.functions.Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Throwable throwable) {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "cb05dbfff706d00d1d47d834db7dba06", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "cb05dbfff706d00d1d47d834db7dba06", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                // If the capture rule saw no response, the failure is graded as a link exception.
                // Otherwise a response did arrive, and the throwable is graded as a parse
                // exception.
                MonitorTypes.NetDataStatus netDataStatus = TravelNetLogInterceptor.findRule("v1/destination/home/titlebar").isResponseMissing() ? MonitorTypes.NetDataStatus.LINK_EXCEPTION : MonitorTypes.NetDataStatus.PARSE_EXCEPTION;
                String errorMessage = TravelMonitor.errorMessage(throwable);
                // The stage note is the status name followed directly by the error text, with no
                // separator.
                String str = netDataStatus.toString() + errorMessage;
                TitleBarMonitor.recordStage(TitleBarMonitor.Stage.NOTIFY_DATA, str);
                TitleBarMonitor.recordStatus(netDataStatus);
                TitleBarMonitor.recordError(errorMessage);
                // The data is set to null and the empty state carries the throwable, which the
                // success path never passes.
                DestinationTitleBlock.this.setData(null);
                DestinationTitleBlock.this.postLoadState(true, throwable);
            }
        });
        // refresh is called as soon as the subscription is made; it does not wait for either
        // callback, which arrive later through the main-thread scheduler.
        refresh();
    }
}
