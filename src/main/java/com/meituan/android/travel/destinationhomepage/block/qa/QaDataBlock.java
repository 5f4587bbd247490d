/*
 * Presenter for the Q&A block that feeds store values into the view layer's QaModel. Once setBlock
 * attaches it, two subscriptions run. One, keyed by the constructor's dataKey, stores each
 * DetailQaData in the model. The other, keyed by the destination city id, records that id for
 * analytics labels. QaViewLayer reads that shared model when it binds and sends click events back
 * through onEvent, which here only passes them to the superclass.
 */
package com.meituan.android.travel.destinationhomepage.block.qa;

import android.content.Context;

import com.meituan.android.travel.destinationhomepage.block.DestinationBlockPresenter;
import com.meituan.android.travel.qa.DetailQaResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class QaDataBlock extends DestinationBlockPresenter<QaViewLayer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Store key for the Q&A payload, read only when setBlock registers the first subscription.
     */
    private String dataKey;

    public QaDataBlock(Context context, QaViewLayer viewLayer, String str) {
        super(context, viewLayer);
        if (PatchProxy.isSupport(new Object[]{context, viewLayer, str}, this, changeQuickRedirect, false, "52361cec7be230781e9f85d151ae5507", 6917529027641081856L, new Class[]{Context.class, QaViewLayer.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, viewLayer, str}, this, changeQuickRedirect, false, "52361cec7be230781e9f85d151ae5507", new Class[]{Context.class, QaViewLayer.class, String.class}, Void.TYPE);
        } else {
            // Only set on the unpatched path; a patched constructor leaves dataKey null, and the
            // Q&A subscription in setBlock then uses a null key.
            this.dataKey = str;
        }
    }

    /**
     * Called by QaViewLayer's click listener with a CityNameAction; with no replacement registered
     * it defers wholly to DestinationBlockPresenter.
     */
    @Override
    public final void onEvent(Object obj) {
        Object[] objArr = {obj};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4a64e74a419a6dd70f9428b9c488b71e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4a64e74a419a6dd70f9428b9c488b71e", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        super.onEvent(obj);
    }

    @Override
    public final void setBlock(com.meituan.android.hplus.ripper.block.RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "f16d761976ba36f863ae976e700baaf1", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "f16d761976ba36f863ae976e700baaf1", new Class[]{com.meituan.android.hplus.ripper.block.RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The superclass attaches the block first, and only then are the two subscriptions
        // registered; each call to setBlock registers both again.
        super.setBlock(block);
        // Each DetailQaData published under dataKey replaces the model's data with no check here;
        // validity is judged later by QaViewLayer.isCacheable when the view binds.
        subscribeKey(this.dataKey, DetailQaResponse.DetailQaData.class, new Action1<DetailQaResponse.DetailQaData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(DetailQaResponse.DetailQaData detailQaData) {
                DetailQaResponse.DetailQaData detailQaData2 = detailQaData;
                if (PatchProxy.isSupport(new Object[]{detailQaData2}, this, changeQuickRedirect, false, "f40bb0b8f3daa7a07a0c81a195e72616", 4611686018427387904L, new Class[]{DetailQaResponse.DetailQaData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{detailQaData2}, this, changeQuickRedirect, false, "f40bb0b8f3daa7a07a0c81a195e72616", new Class[]{DetailQaResponse.DetailQaData.class}, Void.TYPE);
                    return;
                }
                ((QaModel) QaDataBlock.this.getView().getModel()).setData(detailQaData2);
            }
        });
        // The key is a fixed string rather than dataKey, so the city id comes from page-wide state
        // shared with other blocks.
        subscribeKey("travel_destination_city_id", Long.class, new Action1<Long>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Long l) {
                Long l2 = l;
                // The test is inverted compared with the other methods: the local body runs when
                // no replacement exists. A null id is ignored, so cityId keeps its last value,
                // which is 0 until the first non-null id arrives.
                if (!PatchProxy.isSupport(new Object[]{l2}, this, changeQuickRedirect, false, "8dcbf147c99b3c672a2dffd0b738c450", 4611686018427387904L, new Class[]{Long.class}, Void.TYPE)) {
                    if (l2 != null) {
                        ((QaModel) QaDataBlock.this.getView().getModel()).cityId = l2.longValue();
                    }
                } else {
                    PatchProxy.accessDispatch(new Object[]{l2}, this, changeQuickRedirect, false, "8dcbf147c99b3c672a2dffd0b738c450", new Class[]{Long.class}, Void.TYPE);
                }
            }
        });
    }
}
