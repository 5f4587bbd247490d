/*
 * View side of the traffic block: builds one TrafficView, turns its cell taps into CellClickAction
 * events for the presenter, and applies new data from its TrafficModel. The presenter sets
 * pendingUpdate and stores the value; onViewReady then clears the flag and either shows the view
 * with the data or hides it when there are no cells. A VisibilityTracker on the view feeds the
 * shared TrafficStateListener, which calls back into onVisibilityState to report exposure.
 */
package com.meituan.android.travel.destinationhomepage.block.traffic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.destinationhomepage.HomepageAnalytics;
import com.meituan.android.travel.destinationhomepage.block.DestinationBlockView;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TrafficViewBlock extends DestinationBlockView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily by createContentView and reused afterwards; onViewReady uses it without a
     * null check, so createContentView must have run first.
     */
    private TrafficView trafficView;
    private VisibilityTracker visibilityHelper;

    /**
     * The model must be a TrafficModel, since the presenter and onViewReady cast getModel() to it.
     */
    @Override
    public final ValueHolder createModel() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "3b354abf047023ee6a9b9dfddf066bd2", 4611686018427387904L,
                new Class[0], TrafficModel.class) ? (TrafficModel) PatchProxy.accessDispatch(
                new Object[0], this, changeQuickRedirect, false,
                "3b354abf047023ee6a9b9dfddf066bd2", new Class[0], TrafficModel.class)
                : new TrafficModel();
    }


    public TrafficViewBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,
                "09e9e2ff4bc7094526ac978fb1b7cd2b", 6917529027641081856L,
                new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "09e9e2ff4bc7094526ac978fb1b7cd2b", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createContentView(ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false,
                "fcbc19685e925c8d23975e6f8682da3c", 4611686018427387904L,
                new Class[]{ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(
                    new Object[]{container}, this, changeQuickRedirect, false,
                    "fcbc19685e925c8d23975e6f8682da3c", new Class[]{ViewGroup.class}, View.class);
        }
        // Only the first call builds the view and attaches the click listener; later calls return
        // the same instance.
        if (trafficView == null) {
            trafficView = new TrafficView(getContext2());
            trafficView.setOnTrafficCellClickListener(new TrafficView.OnTrafficCellClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                // Each tap becomes a CellClickAction sent straight to the presenter's onEvent.
                @Override
                public final void onClick(String itemKey,int position) {
                    if (PatchProxy.isSupport(new Object[]{itemKey,position}, this, changeQuickRedirect, false,
                            "8a55e9f1c54438c0dc820b69cbf1bf30", 4611686018427387904L,
                            new Class[] { String.class,int.class }, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[] { itemKey,position }, this, changeQuickRedirect, false,
                                "8a55e9f1c54438c0dc820b69cbf1bf30", new Class[] { String.class,int.class }, Void.TYPE);
                    } else {
                        ((TrafficBlockPresenter) getPresenter()).onEvent(new CellClickAction(itemKey,position));
                    }
                }
            });
        }
        // A new tracker is created on every call, even when trafficView is reused, and each one
        // reports to the single shared listener.
        visibilityHelper=new VisibilityTracker(trafficView, TrafficStateListener.getInstance());
        return trafficView;
    }

    /**
     * Static so the shared listener can call it without a block instance; it touches no instance
     * fields.
     */
    public static void onVisibilityState(VisibilityTracker.VisibilityState state){
        if (PatchProxy.isSupport(new Object[]{state}, null, changeQuickRedirect, true,
                "ea2fc48cbf1b8d24e4107cefacbcaf0a", 4611686018427387904L,
                new Class[] { VisibilityTracker.VisibilityState.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { state }, null, changeQuickRedirect, true,
                    "ea2fc48cbf1b8d24e4107cefacbcaf0a", new Class[] { VisibilityTracker.VisibilityState.class }, Void.TYPE);
        }else {
            // Only the Show state counts as an exposure; any other state is ignored.
            if (VisibilityTracker.VisibilityState.Show == state) {
                HomepageAnalytics.reportIndexExposure();
            }
        }
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false,
                "9b8adcfb0bffd5b0adea84e5126be5b8", 4611686018427387904L,
                new Class[] { View.class, Bundle.class, ViewGroup.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { view, savedInstanceState, container }, this, changeQuickRedirect, false,
                    "9b8adcfb0bffd5b0adea84e5126be5b8", new Class[] { View.class, Bundle.class, ViewGroup.class }, Void.TYPE);
        }else {
            super.onViewReady(view, savedInstanceState, container);
            // Without a pending update nothing changes, so repeated onViewReady calls with the
            // same data do not rebind the view.
            if (((TrafficModel) getModel()).pendingUpdate) {
                ((TrafficModel) getModel()).pendingUpdate = false;
                // The flag is cleared before binding. Example: a value with three cells shows the
                // view and binds it, while a null value or an empty cell list hides it with GONE.
                if (isCacheable()) {
                    trafficView.setVisibility(View.VISIBLE);
                    trafficView.setData(((TrafficModel) getModel()).getValue());
                }else {
                    trafficView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Does nothing, so arrow data passed in here is not bound by this block.
     */
    @Override
    public final void bindArrowItem(IconTitleArrowView.ArrowViewData data3) {

    }

    @Override
    public final boolean isCacheable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "8ccaf1676ae602a3076c5dbd3eb8b1a0", 4611686018427387904L,
                new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "8ccaf1676ae602a3076c5dbd3eb8b1a0", new Class[0], Boolean.TYPE);
        }else {
            // True only when the model holds a value with at least one cell; onViewReady uses it
            // to choose between showing and hiding the view.
            TrafficData data = ((TrafficModel) getModel()).getValue();
            return data != null && !CollectionUtils2.isEmpty(data.getCells());
        }
    }
}
