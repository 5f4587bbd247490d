/*
 * Presenter for the traffic block that feeds data into the view's model and handles cell taps.
 * Once setBlock runs, it listens on eventKey for TrafficData, marks the view's TrafficModel as
 * having a pending update and stores the data there, leaving TrafficViewBlock.onViewReady to apply
 * it. Taps arrive as CellClickAction through onEvent, which logs the tapped position and opens the
 * cell's item key.
 */
package com.meituan.android.travel.destinationhomepage.block.traffic;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.destinationhomepage.HomepageAnalytics;
import com.meituan.android.travel.destinationhomepage.block.DestinationBlockPresenter;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TrafficBlockPresenter extends DestinationBlockPresenter<TrafficViewBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Key of the data stream that setBlock subscribes to; assigned only when the constructor runs
     * its own body rather than a patch.
     */
    private String eventKey;
    public TrafficBlockPresenter(Context context,TrafficViewBlock view,String eventKey) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context,view,eventKey}, this, changeQuickRedirect, false,
                "09996a452d8a92cf9461c0ff03a18d18", 6917529027641081856L,
                new Class[]{Context.class,TrafficViewBlock.class,String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context,view,eventKey}, this, changeQuickRedirect, false,
                    "09996a452d8a92cf9461c0ff03a18d18", new Class[]{Context.class,TrafficViewBlock.class,String.class}, Void.TYPE);
        }else {
            this.eventKey=eventKey;
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false,
                "230f77053773364031972203b406bb18", 4611686018427387904L,
                new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false,
                    "230f77053773364031972203b406bb18", new Class[]{RipperBlock2.class}, Void.TYPE);
        }else {
            super.setBlock(block);
            // Each TrafficData delivered on eventKey replaces the model value; subscribeKey is
            // called again on every setBlock call.
            subscribeKey(eventKey, TrafficData.class, new Action1<TrafficData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // The flag is raised before the value is stored, so code that sees the new value
                // also finds pendingUpdate true; the view clears it once it has applied the value.
                @Override
                public final void call(TrafficData data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false,
                            "4f4abbd17e0156389065226bb7d927cc", 4611686018427387904L,
                            new Class[]{TrafficData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false,
                                "4f4abbd17e0156389065226bb7d927cc", new Class[]{TrafficData.class}, Void.TYPE);
                    }else {
                        ((TrafficModel) getView().getModel()).pendingUpdate = true;
                        ((TrafficModel) getView().getModel()).setValue(data);
                    }
                }
            });
        }
    }

    @Override
    public final void onEvent(Object param) {
        if (PatchProxy.isSupport(new Object[]{param}, this, changeQuickRedirect, false,
                "bfbbcf98004c88a85fa3dcc7563c05c8", 4611686018427387904L,
                new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{param}, this, changeQuickRedirect, false,
                    "bfbbcf98004c88a85fa3dcc7563c05c8", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The base handling always runs first; only a CellClickAction gets the analytics and
            // navigation below, and any other event goes to the base class alone.
            super.onEvent(param);
            if (param instanceof CellClickAction) {
                // The position is sent to analytics before openUri starts navigating with the item
                // key.
                HomepageAnalytics.reportIndexClick(((CellClickAction) param).position);
                CollectionUtils2.openUri(getContext(),((CellClickAction) param).itemKey);
            }
        }
    }
}
