package com.meituan.android.travel.destinationmap.block.destinationmap;

import android.content.Context;
import android.os.Bundle;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.travel.map.MapProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Owns the map host and forwards the lifecycle to it. Each callback runs the block's own
 * superclass step first and then the matching call on the map host.
 */
public final class DestinationMapBlock extends WeaverBlock {
  public static ChangeQuickRedirect changeQuickRedirect;
  private MapProvider.MapHost mapController;

  public DestinationMapBlock(Context context, RipperModel model) {
    // The presenter and its view are built inline because the super call has to be the first
    // statement. The view is then fetched back through currentView().
    super(new DestinationMapPresenter(context, new InOperationView(context)), model);
    if (PatchProxy.isSupport(new Object[]{context, model}, this, changeQuickRedirect, false, "ac54d08b141ffc7a2a8b26b2e35d2704", 6917529027641081856L, new Class[]{Context.class, RipperModel.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{context, model}, this, changeQuickRedirect, false, "ac54d08b141ffc7a2a8b26b2e35d2704", new Class[]{Context.class, RipperModel.class}, Void.TYPE);
      return;
    }

    // The cast relies on the view given to the presenter above being an InOperationView.
    InOperationView view = (InOperationView) this.currentView();
    // Takes the map host from the view, going through a Robust patch when one is installed.
    mapController = PatchProxy.isSupport(new Object[0], view, InOperationView.changeQuickRedirect, false, "b2d4511fd22714b78e58ade346257a54", 4611686018427387904L, new Class[0], MapProvider.MapHost.class)
        ? (MapProvider.MapHost) PatchProxy.accessDispatch(new Object[0], view, InOperationView.changeQuickRedirect, false, "b2d4511fd22714b78e58ade346257a54", new Class[0], MapProvider.MapHost.class)
        : view.mapView.mapHost;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "984da1cbf87e87bb5de12e5a4bb2f834", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "984da1cbf87e87bb5de12e5a4bb2f834", new Class[]{Bundle.class}, Void.TYPE);
      return;
    }

    super.onCreate(savedInstanceState);
    // The map host gets the same saved-state Bundle, which Android passes as null on a fresh
    // start.
    mapController.onCreate(savedInstanceState);
  }

  @Override
  public final void onResume() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "361d9d09f88dad4edcdedcf64b4da04b", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "361d9d09f88dad4edcdedcf64b4da04b", new Class[0], Void.TYPE);
      return;
    }

    super.onResume();
    mapController.onResume();
  }

  @Override
  public final void onPause() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "212a180d758a637e7ffe7a312e21c3b3", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "212a180d758a637e7ffe7a312e21c3b3", new Class[0], Void.TYPE);
      return;
    }

    super.onPause();
    mapController.onPause();
  }

  @Override
  public final void onDestroy() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a603748e8250859611f3b0f206eadb6d", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a603748e8250859611f3b0f206eadb6d", new Class[0], Void.TYPE);
      return;
    }

    super.onDestroy();
    // The host is torn down after the block's own teardown, the same order the other callbacks
    // use.
    mapController.onDestroy();
  }
}
