/*
 * Wires the consult block together. It owns a ConsultModel keyed by the request-data key, and
 * setBlock registers that model on the whiteBoard and subscribes to two keys. A Long on the
 * refresh key reloads the model for that POI id. Data on the model's own key is narrowed to a
 * PreSaleChat and stored in the view's ConsultChatModel, which marks it dirty for the next
 * onViewReady. Clicks come back through onEvent, which opens the chat url.
 */
package com.meituan.android.travel.poidetail.blocks.consult;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.base.action.StringAction;
import com.meituan.android.travel.model.PreSaleChat;
import com.meituan.android.travel.utils.BundleBuilder;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ConsultPresenter extends BasePresenter<ConsultView> implements RipperBlock {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ConsultModel model;
    // when set, the container takes over the visibility of the chat entry
    public boolean syncGroupVisibility;

    public ConsultPresenter(Context context, ConsultView consultView, boolean z) {
        super(context, consultView);
        if (PatchProxy.isSupport(new Object[]{context, consultView, (byte) 1}, this, changeQuickRedirect, false, "0d6e2e9e6b6725bcca794845de57093b", 6917529027641081856L, new Class[]{Context.class, ConsultView.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, consultView, (byte) 1}, this, changeQuickRedirect, false, "0d6e2e9e6b6725bcca794845de57093b", new Class[]{Context.class, ConsultView.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.syncGroupVisibility = true;
        // The model's key matches the second subscription in setBlock, and the presenter passes
        // itself as the model's block.
        this.model = new ConsultModel(context, "poi_detail_consult_model_request_data_key", this);
    }

    /**
     * Static accessor the refresh callback uses to reach the model.
     */
    public static ConsultModel getConsultModel(ConsultPresenter consultPresenter) {
        return consultPresenter.model;
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "8e782f2cad516696220aaa858e73ad19", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "8e782f2cad516696220aaa858e73ad19", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The base setup runs first; then the model is placed on the whiteBoard before any key is
        // subscribed.
        super.setBlock(ripperBlock2);
        this.whiteBoard.putModel(this.model);
        subscribeKey("poi_detail_consult_refresh_key", Long.class, new Action1<Long>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Long l) {
                Long l2 = l;
                if (PatchProxy.isSupport(new Object[]{l2}, this, changeQuickRedirect, false, "d894e2c7d1312e09ebe94b9eb0cca28c", 4611686018427387904L, new Class[]{Long.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{l2}, this, changeQuickRedirect, false, "d894e2c7d1312e09ebe94b9eb0cca28c", new Class[]{Long.class}, Void.TYPE);
                } else {
                    // Reloads through onLoad with a fresh Bundle, so the id is stored on the model
                    // and the request starts again; for example, a refresh carrying 42 fetches the
                    // chat for POI 42.
                    ConsultPresenter.getConsultModel(ConsultPresenter.this).onLoad(new BundleBuilder().putLong("poi_id_key", l2).bundle);
                }
            }
        });
        subscribeKey("poi_detail_consult_model_request_data_key", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object obj) {
                Object obj2 = obj;
                if (PatchProxy.isSupport(new Object[]{obj2}, this, changeQuickRedirect, false, "06e14c83d3d3ad89c6a23434cb8a799c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj2}, this, changeQuickRedirect, false, "06e14c83d3d3ad89c6a23434cb8a799c", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // Anything that isn't a PreSaleChat, including null, is stored as null, which
                // ConsultView treats as a signal to hide the entry.
                PreSaleChat preSaleChat = null;
                if (obj2 instanceof PreSaleChat) {
                    preSaleChat = (PreSaleChat) obj2;
                }
                ((ConsultChatModel) ConsultPresenter.this.getView().getModel()).setValue(preSaleChat);
            }
        });
    }

    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "a957ee6c6e661762a8a012f7ff397481", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "a957ee6c6e661762a8a012f7ff397481", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof StringAction) {
            // Other event types are ignored; the StringAction text is the chat url, and no price
            // text is passed.
            TravelNavigator.openUrlWithPrice(getContext(), ((StringAction) obj).text, (CharSequence) null);
        }
    }
}
