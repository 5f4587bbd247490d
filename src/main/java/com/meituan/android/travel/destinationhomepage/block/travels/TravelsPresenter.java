/*
 * Feeds the travels block's model from two keyed streams. Once setBlock attaches the block, it
 * subscribes to the key given at construction for TravelsListData, which it prepares with
 * initAttribute and stores as the model value. It also subscribes to "travel_destination_city_id"
 * and stores that id on the model. TravelsViewLayer reads both values in onViewReady when it
 * binds. Events go straight to the base presenter unless a replacement is registered.
 */
package com.meituan.android.travel.destinationhomepage.block.travels;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.destinationhomepage.block.DestinationBlockPresenter;
import com.meituan.android.travel.destinationhomepage.data.TravelsListData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TravelsPresenter extends DestinationBlockPresenter<TravelsViewLayer> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Key under which TravelsListData arrives. It is assigned only when the constructor body is
     * not dispatched elsewhere; otherwise it stays null.
     */
    private String eventKey;

    public TravelsPresenter(Context context, TravelsViewLayer travelsViewLayer, String subscriberKey) {
        super(context, travelsViewLayer);
        if (PatchProxy.isSupport(new Object[]{context, travelsViewLayer, subscriberKey}, this, changeQuickRedirect, false, "171973c3f5372b90432a08fae1948951", 6917529027641081856L, new Class[]{Context.class, TravelsViewLayer.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, travelsViewLayer, subscriberKey}, this, changeQuickRedirect, false, "171973c3f5372b90432a08fae1948951", new Class[]{Context.class, TravelsViewLayer.class, String.class}, Void.TYPE);
        } else {
            this.eventKey = subscriberKey;
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "9c7d909cd176e7865bef0575dbe6643d", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "9c7d909cd176e7865bef0575dbe6643d", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The subscriptions are registered only after the base class has taken the block.
        super.setBlock(ripperBlock);
        // Each TravelsListData received replaces the model value, whatever was stored before.
        subscribeKey(this.eventKey, TravelsListData.class, new Action1<TravelsListData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(TravelsListData travelsListData) {
                if (PatchProxy.isSupport(new Object[]{travelsListData}, this, changeQuickRedirect, false, "a21a5aa03f2d56a0ad63a959bb34632b", 4611686018427387904L, new Class[]{TravelsListData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelsListData}, this, changeQuickRedirect, false, "a21a5aa03f2d56a0ad63a959bb34632b", new Class[]{TravelsListData.class}, Void.TYPE);
                    return;
                }
                // Only non-null data gets initAttribute, but a null payload still reaches setValue
                // and clears the model value.
                if (travelsListData != null) {
                    travelsListData.initAttribute();
                }
                ((TravelsModel) TravelsPresenter.this.getView().getModel()).setValue(travelsListData);
            }
        });
        // A null city id is ignored, so the model keeps its previous id, which is -1 if none has
        // arrived.
        subscribeKey("travel_destination_city_id", Long.class, new Action1<Long>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Long l) {
                if (PatchProxy.isSupport(new Object[]{l}, this, changeQuickRedirect, false, "e5c47fdda518cfd21d2042e70448215c", 4611686018427387904L, new Class[]{Long.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{l}, this, changeQuickRedirect, false, "e5c47fdda518cfd21d2042e70448215c", new Class[]{Long.class}, Void.TYPE);
                } else if (l != null) {
                    TravelsModel travelsModel = (TravelsModel) TravelsPresenter.this.getView().getModel();
                    long longValue = l.longValue();
                    // Patchable store of the city id on the model
                    if (PatchProxy.isSupport(new Object[]{new Long(longValue)}, travelsModel, TravelsModel.changeQuickRedirect, false, "69eb68318e59ebec3e5a7bea97dbb67a", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Long(longValue)}, travelsModel, TravelsModel.changeQuickRedirect, false, "69eb68318e59ebec3e5a7bea97dbb67a", new Class[]{Long.TYPE}, Void.TYPE);
                    } else {
                        // The new id only shows up at the next bind in
                        // TravelsViewLayer.onViewReady. Writing it does not by itself mark the
                        // model changed.
                        travelsModel.cityId = longValue;
                    }
                }
            }
        });
    }

    @Override
    public final void onEvent(Object obj) {
        // Apart from the dispatch check, handling is the base presenter's. That includes the
        // CityNameAction the view layer sends when a list item is clicked.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "af7db12b7a0c208cb0efc527a9dd443f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "af7db12b7a0c208cb0efc527a9dd443f", new Class[]{Object.class}, Void.TYPE);
        } else {
            super.onEvent(obj);
        }
    }
}
