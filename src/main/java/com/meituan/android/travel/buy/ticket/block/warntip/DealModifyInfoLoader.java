/*
 * Fetches the deal modification notice for one deal, date and source, and stores the result as
 * this model's data. The constructor only records the three request parameters. loadDealModifyInfo
 * builds the GET request, passes it through the host's avoidStateLoss transformer, and subscribes
 * two handlers created from this loader. onLoadSuccess stores the fetched value. onLoadError
 * stores null instead of keeping an older value, so the tip view hides the tip.
 */
package com.meituan.android.travel.buy.ticket.block.warntip;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.buy.common.utils.HeaderMapUtils;
import com.meituan.android.travel.buy.ticket.data.DealModifyInfo;
import com.meituan.android.travel.buy.ticket.retrofit.TravelTicketRetrofit;
import com.meituan.android.travel.buy.ticket.utils.TravelUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DealModifyInfoLoader extends RipperModel<DealModifyInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The three parameters are kept as strings because they go straight into the request.
     * WarnTipPresenter fills them with String.valueOf(sourceId), String.valueOf(selectedId) and
     * the stock item's name.
     */
    private String dealIdParam;
    private String dateParam;
    private String sourceParam;

    public DealModifyInfoLoader(Context context, String key, RipperBlock ripperBlock, String dealId, String date, String source) {
        super(key, ripperBlock);
        // When a patch is registered for this constructor, the patched body runs and the method
        // returns before the three fields are assigned.
        if (PatchProxy.isSupport(new Object[]{context, key, ripperBlock, dealId, date, source}, this, changeQuickRedirect, false, "8dc0c18c1e5ef3e38681fb1e18f749d3", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, key, ripperBlock, dealId, date, source}, this, changeQuickRedirect, false, "8dc0c18c1e5ef3e38681fb1e18f749d3", new Class[]{Context.class, String.class, RipperBlock.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        this.dealIdParam = dealId;
        this.dateParam = date;
        this.sourceParam = source;
    }

    public final void loadDealModifyInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3c7a8a5485f66a39035787b59f019a4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e3c7a8a5485f66a39035787b59f019a4", new Class[0], Void.TYPE);
        } else {
            // The lvyou path is expanded to a full URL and headers are built for a GET to it. The
            // stored deal id, date and source follow as arguments. The observable goes through
            // host.avoidStateLoss() before either handler sees its result.
            TravelTicketRetrofit.getDealModifyInfo2(HeaderMapUtils.fetchHeaders("GET", TravelUrlUtils.toLvyouPath("trade/ticket/order/api/deal_modify_info/query/v1")), this.dealIdParam, this.dateParam, this.sourceParam).compose(host.avoidStateLoss()).subscribe(DealModifySubscriber.create(this), ErrorSubscriber.create(this));
        }
    }

    public static void onLoadSuccess(DealModifyInfoLoader dealModifyInfoLoader, DealModifyInfo dealModifyInfo) {
        if (PatchProxy.isSupport(new Object[]{dealModifyInfoLoader, dealModifyInfo}, null, changeQuickRedirect, true, "d3387d0b5e4198f92b921cfdf910f622", 4611686018427387904L, new Class[]{DealModifyInfoLoader.class, DealModifyInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealModifyInfoLoader, dealModifyInfo}, null, changeQuickRedirect, true, "d3387d0b5e4198f92b921cfdf910f622", new Class[]{DealModifyInfoLoader.class, DealModifyInfo.class}, Void.TYPE);
        } else {
            // The presenter builds this loader with Event.getKey(DealModifyInfo.class), which is
            // the same key its DealModifyInfo subscription in setBlock listens on.
            dealModifyInfoLoader.setData(dealModifyInfo);
        }
    }

    public static void onLoadError(DealModifyInfoLoader dealModifyInfoLoader, Throwable error) {
        if (PatchProxy.isSupport(new Object[]{dealModifyInfoLoader, error}, null, changeQuickRedirect, true, "eb4b02c93ee4575d3d99b6de5249e50c", 4611686018427387904L, new Class[]{DealModifyInfoLoader.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealModifyInfoLoader, error}, null, changeQuickRedirect, true, "eb4b02c93ee4575d3d99b6de5249e50c", new Class[]{DealModifyInfoLoader.class, Throwable.class}, Void.TYPE);
        } else {
            // The error is not rethrown or stored. A null value makes onViewReady hide the tip,
            // because it treats null the same as an unsuccessful response.
            dealModifyInfoLoader.setData(null);
        }
    }
}
