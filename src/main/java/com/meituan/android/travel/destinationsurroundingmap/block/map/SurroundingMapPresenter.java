/*
 * Fills the surrounding-map view layer's model from two subscriptions and turns one kind of action
 * into a scroll request. setBlock must run before anything can be received: it attaches the block
 * through super and then subscribes. Data published under the surrounding-map data key is stored
 * in the model, which is marked ready. Filter-visibility events copy their visible flag into the
 * same model. onEvent reacts only to SurroundingDataAction, posting a keyed notification that asks
 * for a scroll to the selected cell.
 */
package com.meituan.android.travel.destinationsurroundingmap.block.map;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.destinationmap.event.FilterVisibilityEvent;
import com.meituan.android.travel.destinationsurroundingmap.action.SurroundingDataAction;
import com.meituan.android.travel.destinationsurroundingmap.data.SurroundingMapDataHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SurroundingMapPresenter extends BasePresenter<TravelDestinationSurroundingMapViewLayer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SurroundingMapPresenter(Context context, TravelDestinationSurroundingMapViewLayer viewLayer) {
        super(context, viewLayer);
        // Unlike the other hooks, this one has no return, because nothing follows it in the
        // constructor.
        if (PatchProxy.isSupport(new Object[]{context, viewLayer}, this, changeQuickRedirect, false, "057dae0e7be7710fcee4b2b27c04c01f", 6917529027641081856L, new Class[]{Context.class, TravelDestinationSurroundingMapViewLayer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, viewLayer}, this, changeQuickRedirect, false, "057dae0e7be7710fcee4b2b27c04c01f", new Class[]{Context.class, TravelDestinationSurroundingMapViewLayer.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "a364cbeaeaf73de7ccb9ecec47e87d16", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "a364cbeaeaf73de7ccb9ecec47e87d16", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The block is attached first, so it is in place before subscribeKey and subscribeType are
        // called below.
        super.setBlock(block);
        this.subscribeKey("surrounding_map_data_key", SurroundingMapDataHolder.class, new Action1<SurroundingMapDataHolder>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public final void call(SurroundingMapDataHolder dataHolder) {
                if (PatchProxy.isSupport(new Object[]{dataHolder}, this, changeQuickRedirect, false, "6593c329cf13f9127a9ca65a7e64c5ef", 4611686018427387904L, new Class[]{SurroundingMapDataHolder.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dataHolder}, this, changeQuickRedirect, false, "6593c329cf13f9127a9ca65a7e64c5ef", new Class[]{SurroundingMapDataHolder.class}, Void.TYPE);
                    return;
                }
                SurroundingMapModel model = SurroundingMapPresenter.this.getView().getModel();
                // ready is set before setValue, so anything reacting to the value change already
                // sees the model as ready.
                model.ready = true;
                model.setValue(dataHolder);
            }
        });
        this.subscribeType(FilterVisibilityEvent.class, new Action1<FilterVisibilityEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public final void call(FilterVisibilityEvent dataHolder) {
                if (PatchProxy.isSupport(new Object[]{dataHolder}, this, changeQuickRedirect, false, "2417e1359a06fe49306dd5aa70687a84", 4611686018427387904L, new Class[]{FilterVisibilityEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dataHolder}, this, changeQuickRedirect, false, "2417e1359a06fe49306dd5aa70687a84", new Class[]{FilterVisibilityEvent.class}, Void.TYPE);
                    return;
                }
                SurroundingMapModel model = SurroundingMapPresenter.this.getView().getModel();
                // Only the flag is copied and setValue is not called, so this change does not go
                // through the value holder's update path.
                model.visible = dataHolder.visible;
            }
        });
    }

    @Override
    public final void onEvent(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "dfe6b1c471c1019ebcd50ed071d20b4c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "dfe6b1c471c1019ebcd50ed071d20b4c", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Any other event type is ignored. The keyed event carries a null payload, so receivers
        // can act only on the key itself.
        if (event instanceof SurroundingDataAction) {
            this.postKeyedEvent("notify_scroll_to_selected_cell_key", null);
        }
    }
}
