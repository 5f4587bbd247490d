/*
 * Binds the surrounding-map presenter and its view layer into one block, and forwards the block's
 * lifecycle callbacks to the map host held by that view layer. The constructor builds the
 * presenter around a new view layer and reads that layer's mapHost once. Each lifecycle override
 * runs the superclass callback first and then the matching map-host callback, so the map moves
 * through create, resume, pause and destroy in step with the block.
 */
package com.meituan.android.travel.destinationsurroundingmap.block.map;

import android.content.Context;
import android.os.Bundle;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.travel.map.MapProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SurroundingMapBlock extends WeaverBlock {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Map host owned by the view layer. It is assigned only in the constructor and is used by
     * every lifecycle override, so it must be set before onCreate runs.
     */
    private MapProvider.MapHost mapController;

    public SurroundingMapBlock(Context context, RipperModel model) {
        super(new SurroundingMapPresenter(context, new TravelDestinationSurroundingMapViewLayer(context)), model);
        // Robust patch hook, repeated in each method here. When a patch is registered for the
        // method, the patched body runs and the original body is skipped. Here super has already
        // run, because Java requires the super call first.
        if (PatchProxy.isSupport(new Object[]{context, model}, this, changeQuickRedirect, false, "ea4ba3f0c97c4910f91b66cb49970654", 6917529027641081856L, new Class[]{Context.class, RipperModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, model}, this, changeQuickRedirect, false, "ea4ba3f0c97c4910f91b66cb49970654", new Class[]{Context.class, RipperModel.class}, Void.TYPE);
            return;
        }
        // currentView() is cast to the concrete view layer handed to super above. The cast holds
        // only while the constructor keeps building that exact type.
        this.mapController = ((TravelDestinationSurroundingMapViewLayer) currentView()).mapHost;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a34d559d616242e2d44516b9573540bd", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a34d559d616242e2d44516b9573540bd", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The map host gets the same Bundle as the block. On a fresh start that Bundle is null.
        this.mapController.onCreate(savedInstanceState);
    }

    @Override
    public final void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "767459a503af06a7a883d16e8e5bef52", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "767459a503af06a7a883d16e8e5bef52", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        this.mapController.onResume();
    }

    @Override
    public final void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f74f7064f55aff158698338cb593517d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f74f7064f55aff158698338cb593517d", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        this.mapController.onPause();
    }

    @Override
    public final void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "322885c32c27f240254a18d9ad9a50d0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "322885c32c27f240254a18d9ad9a50d0", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // The map is torn down after the block's own onDestroy. The field still points to the host
        // afterwards.
        this.mapController.onDestroy();
    }
}
