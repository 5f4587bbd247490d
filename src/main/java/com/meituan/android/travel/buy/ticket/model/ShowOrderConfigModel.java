/*
 * Loads the ticket order configuration with a GET to the config path and stores the response as
 * this model's data. loadData overrides RipperModel's load hook. It builds headers for the same
 * method and path, requests the configuration, and subscribes an anonymous subscriber whose onNext
 * hands the response to setData through postData. Completion and error handlers are empty, so only
 * successful responses change the model.
 */
package com.meituan.android.travel.buy.ticket.model;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.buy.common.utils.HeaderMapUtils;
import com.meituan.android.travel.buy.ticket.retrofit.TravelTicketRetrofit;
import com.meituan.android.travel.buy.ticket.retrofit.bean.ShowOrderResponseData;
import com.meituan.android.travel.buy.ticket.utils.TravelUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShowOrderConfigModel extends RipperModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Overwritten with a new subscriber on every loadData call.
     */
    private rx.Subscriber subscription;

    public ShowOrderConfigModel(String str, RipperBlock ripperBlock) {
        // The block argument is not passed on; the superclass receives null, and the patch check
        // also sees null in its place.
        super(str, null);
        // No return follows the dispatch because the constructor has nothing else to do.
        if (PatchProxy.isSupport(new Object[]{str, null}, this, changeQuickRedirect, false, "ff93a33c584615cc8354800fd86b49d4", 6917529027641081856L, new Class[]{String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, null}, this, changeQuickRedirect, false, "ff93a33c584615cc8354800fd86b49d4", new Class[]{String.class, RipperBlock.class}, Void.TYPE);
        }
    }

    // Lets the response subscriber hand the received data to the model.
    public static void postData(ShowOrderConfigModel model, Object data) {
        model.setData(data);
    }

    @Override
    public final void loadData() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe061379199f4f90a177673ca9cd75d8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // The headers are built for the same GET method and path that the request uses.
            rx.Observable<ShowOrderResponseData> showOrder = TravelTicketRetrofit.getShowOrder(HeaderMapUtils.fetchHeaders("GET", TravelUrlUtils.toLvyouPath("trade/ticket/api/config")));
            // Each loadData call creates a fresh subscriber and replaces the stored one.
            this.subscription = new rx.Subscriber() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onNext(Object obj) {
                    ShowOrderResponseData showOrderResponseData = (ShowOrderResponseData) obj;
                    if (PatchProxy.isSupport(new Object[]{showOrderResponseData}, this, changeQuickRedirect, false, "50b3988b17abfbc068b0826d1a010b9b", 4611686018427387904L, new Class[]{ShowOrderResponseData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{showOrderResponseData}, this, changeQuickRedirect, false, "50b3988b17abfbc068b0826d1a010b9b", new Class[]{ShowOrderResponseData.class}, Void.TYPE);
                        return;
                    }
                    // Every response reaches setData. A failed request leaves the previous
                    // data unchanged.
                    ShowOrderConfigModel.postData(ShowOrderConfigModel.this, showOrderResponseData);
                }

                @Override
                public final void onCompleted() {
                }

                @Override
                public final void onError(Throwable th) {
                }
            };
            // The subscriber is stored in the field before subscribing, so the field always refers
            // to the latest request.
            showOrder.subscribe(this.subscription);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe061379199f4f90a177673ca9cd75d8", new Class[0], Void.TYPE);
        }
    }
}
