/*
 * Loads the ticket level stock for a deal and publishes it through the RipperModel data slot. The
 * constructor prepares request headers for the book-extend detail path and stores the deal id and
 * channel; loadData then issues the request, observes it on the Android main thread, applies the
 * host's avoidStateLoss transformer, and subscribes two small Action1 wrappers. Those route a
 * result to handleSuccess, which stores the LevelStock, or an error to handleError, which stores
 * null, so observers see null data as the failure case.
 */
package com.meituan.android.travel.buy.lion.session.net;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.buy.common.utils.HeaderMapUtils;
import com.meituan.android.travel.buy.lion.session.bean.LevelStock;
import com.meituan.android.travel.buy.ticket.retrofit.TravelTicketRetrofit;
import com.meituan.android.travel.buy.ticket.utils.TravelUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

public class LevelStockModel extends RipperModel<LevelStock> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Header map built for a GET on the book-extend detail path and sent with every loadData call;
     * being public, callers can change it before loading.
     */
    public Map<String, String> queryParams;
    private String channel;
    private long dealId;

    public LevelStockModel(Context context, String modelId, RipperBlock block, long dealId,
                           String channel) {
        // Java requires super first, so the base model is set up even when a redirect replaces the
        // rest of the constructor.
        super(modelId, block);

        if (PatchProxy.isSupport(
                new Object[]{context, modelId, block, Long.valueOf(dealId), channel}, this,
                changeQuickRedirect, false, "82ad81a77d65937152a73a6101182fdb",
                6917529027641081856L,
                new Class[]{Context.class, String.class, RipperBlock.class, Long.TYPE, String.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(
                    new Object[]{context, modelId, block, Long.valueOf(dealId), channel}, this,
                    changeQuickRedirect, false, "82ad81a77d65937152a73a6101182fdb",
                    new Class[]{Context.class, String.class, RipperBlock.class, Long.TYPE,
                            String.class}, Void.TYPE);
            return;
        }

        // Headers are computed once here rather than per load, so every later loadData reuses this
        // same map.
        queryParams = HeaderMapUtils.fetchHeaders("GET", TravelUrlUtils.toLvyouPath(
                "trade/ticket/deal/book_extend/detail/get/v4"));
        this.dealId = dealId;
        this.channel = channel;
    }

    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "b0f47c17f5ccd4ce3b449c39c4f44def", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "b0f47c17f5ccd4ce3b449c39c4f44def", new Class[0], Void.TYPE);
            return;
        }

        // observeOn moves delivery to the main thread before setData runs; getHost is called at
        // this point, so a host is needed whenever loading starts.
        TravelTicketRetrofit.getBookExtendDetail(queryParams, dealId, channel)
                .observeOn(AndroidSchedulers.mainThread()).compose(getHost().avoidStateLoss())
                .subscribe(LevelStockSuccessAction.create(this),
                        LevelStockErrorAction.create(this));
    }

    /**
     * Stores the response as the model's data exactly as received, without checking it for null.
     */
    public static void handleSuccess(LevelStockModel model, LevelStock bean) {
        if (PatchProxy.isSupport(new Object[]{model, bean}, null, changeQuickRedirect, true,
                "3a0f7546f672e9d7284d78e98f8df51c", 4611686018427387904L,
                new Class[]{LevelStockModel.class, LevelStock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{model, bean}, null, changeQuickRedirect, true,
                    "3a0f7546f672e9d7284d78e98f8df51c",
                    new Class[]{LevelStockModel.class, LevelStock.class}, Void.TYPE);
        } else {
            model.setData(bean);
        }
    }

    /**
     * Failure is signalled only by setting the data to null; the Throwable itself is neither
     * stored nor logged here.
     */
    public static void handleError(LevelStockModel model, Throwable error) {
        if (PatchProxy.isSupport(new Object[]{model, error}, null, changeQuickRedirect, true,
                "2846c91d6b31646aca51482db5c7efd7", 4611686018427387904L,
                new Class[]{LevelStockModel.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{model, error}, null, changeQuickRedirect, true,
                    "2846c91d6b31646aca51482db5c7efd7",
                    new Class[]{LevelStockModel.class, Throwable.class}, Void.TYPE);
        } else {
            model.setData(null);
        }
    }
}
