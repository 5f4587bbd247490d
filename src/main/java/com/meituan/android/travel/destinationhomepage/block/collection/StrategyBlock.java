/*
 * Shows a destination page's strategy section. The constructor keeps the destination city id.
 * createView builds one TravelStrategyView that starts hidden and is tagged for click tracking.
 * onViewReady copies the model's TravelStrategyData into that view's icon, title and cell list,
 * and createModel supplies the StrategyBlockModel the other methods read. Scroll state changes
 * from an enclosing RecyclerView are passed on to the view as idle or active. Every method except
 * onScrolled first asks PatchProxy whether to dispatch the call and runs its own body only when
 * PatchProxy does not.
 */
package com.meituan.android.travel.destinationhomepage.block.collection;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.base.generalinterface.OnRecyclerScrollListener;
import com.meituan.android.travel.destinationhomepage.data.TravelStrategyData;
import com.meituan.android.travel.destinationhomepage.view.TravelStrategyView;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class StrategyBlock extends BaseRipperView implements OnRecyclerScrollListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built on the first createView call and reused after that; it stays null until then, which
     * onScrollStateChanged checks for.
     */
    TravelStrategyView strategyView;
    /**
     * Given at construction, then handed to the view and added to its tracking extras in
     * createView.
     */
    private String destinationCityId;

    /**
     * Only stores the city id; no view exists until createView runs.
     */
    public StrategyBlock(Context context, String str) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, str}, this, changeQuickRedirect, false, "ccf8cce440d0da95b5f6fe2251bebdf4", 6917529027641081856L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str}, this, changeQuickRedirect, false, "ccf8cce440d0da95b5f6fe2251bebdf4", new Class[]{Context.class, String.class}, Void.TYPE);
        } else {
            this.destinationCityId = str;
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "98c243aa7f16870885a34ead7c14704b", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "98c243aa7f16870885a34ead7c14704b", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The first call builds the view. Later calls return the same instance and call reset() on
        // the model instead of building a new view.
        if (strategyView == null) {
            strategyView = new TravelStrategyView(getContext2());
            strategyView.setDestinationCityId(destinationCityId);
            // Stays hidden until onViewReady binds valid data that has a title.
            strategyView.setVisibility(View.GONE);
            // Click tracking with a fixed bid, the travel channel and the city id extra is
            // attached only when the view is created, so a reused view keeps that setup.
            IcebergTracker.clickEvent(strategyView).bid("c_T4Bsg_1120e").channel("travel");
            IcebergTracker.extras(strategyView).put("destination_city", destinationCityId);
        } else {
            ((StrategyBlockModel) getModel()).reset();
        }
        return strategyView;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "7e8fb7103194a996e9349220958af895", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "7e8fb7103194a996e9349220958af895", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else {
            // The super call runs first. Binding happens only when consumeChanged() returns true
            // and isCacheable() finds non-null, valid data. consumeChanged() is evaluated first on
            // every call, whatever isCacheable() would return.
            super.onViewReady(view, bundle, viewGroup);
            if (((StrategyBlockModel) getModel()).consumeChanged() && isCacheable()) {
                TravelStrategyData travelStrategyData = ((StrategyBlockModel) getModel()).getData();
                TravelStrategyView travelStrategyView = this.strategyView;
                // Binds the strategy data to the view, skipping data that is already shown
                if (PatchProxy.isSupport(new Object[]{travelStrategyData}, travelStrategyView, TravelStrategyView.changeQuickRedirect, false, "32c6e654f1ebdd8c47fe524db11e600e", 4611686018427387904L, new Class[]{TravelStrategyData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelStrategyData}, travelStrategyView, TravelStrategyView.changeQuickRedirect, false, "32c6e654f1ebdd8c47fe524db11e600e", new Class[]{TravelStrategyData.class}, Void.TYPE);
                } else {
                    if (travelStrategyData != null && travelStrategyData.isValided()) {
                        // This is an identity check, not equals. Passing the same object again
                        // returns at once and leaves strategyData and hasMultipleCells as they
                        // were.
                        if (travelStrategyView.strategyData == travelStrategyData) {
                            return;
                        }
                        // With no title nothing is drawn and visibility is left as it was, but
                        // strategyData is still replaced below.
                        if (travelStrategyData.title != null) {
                            CollectionUtils2.loadImage(travelStrategyView.getContext(), travelStrategyData.title.imageUrl, travelStrategyView.titleIconView);
                            travelStrategyView.titleTextView.setText(travelStrategyData.title.text);
                            // Cells are copied into a new list before setModelList and start(),
                            // and then both the content layout and the whole view are shown.
                            List<Object> list = new ArrayList<>();
                            list.addAll(travelStrategyData.cells);
                            travelStrategyView.cellListView.setModelList(list);
                            travelStrategyView.cellListView.start();
                            travelStrategyView.contentLayout.setVisibility(View.VISIBLE);
                            travelStrategyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Null or invalid data hides both the content layout and the view.
                        travelStrategyView.contentLayout.setVisibility(View.GONE);
                        travelStrategyView.setVisibility(View.GONE);
                    }
                    // Stored on every path that reaches here, null data included, so the identity
                    // check above always compares against the last data given.
                    travelStrategyView.strategyData = travelStrategyData;
                    // True only when cells is non-empty and holds more than one entry; for
                    // example, 3 cells give true, while 1 cell or none give false.
                    travelStrategyView.hasMultipleCells = PatchProxy.isSupport(new Object[0], travelStrategyView, TravelStrategyView.changeQuickRedirect, false, "e3ba6538ed43f0f6163575756681c729", 4611686018427387904L, new Class[0], Boolean.TYPE)
                            ? ((Boolean) PatchProxy.accessDispatch(new Object[0], travelStrategyView, TravelStrategyView.changeQuickRedirect, false, "e3ba6538ed43f0f6163575756681c729", new Class[0], Boolean.TYPE)).booleanValue()
                            : travelStrategyView.strategyData != null && !TravelCompatUtils.isCollectionEmpty((Collection) travelStrategyView.strategyData.cells) && travelStrategyView.strategyData.cells.size() > 1;
                }
            }
        }
    }

    /**
     * The casts to StrategyBlockModel elsewhere in this class depend on this factory returning
     * that type.
     */
    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "892a7af2640e2b12d1e1e1727cb59f69", 4611686018427387904L, new Class[0], StrategyBlockModel.class)) {
            return (StrategyBlockModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "892a7af2640e2b12d1e1e1727cb59f69", new Class[0], StrategyBlockModel.class);
        }
        return new StrategyBlockModel();
    }

    /**
     * True only for non-null data whose isValided() returns true; onViewReady uses it as part of
     * its binding gate.
     */
    @Override
    public final boolean isCacheable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a6025e6cb16578b59e3aedb8f56b547e", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a6025e6cb16578b59e3aedb8f56b547e", new Class[0], Boolean.TYPE)).booleanValue();
        }
        TravelStrategyData travelStrategyData = ((StrategyBlockModel) getModel()).getData();
        if (travelStrategyData == null || !travelStrategyData.isValided()) {
            return false;
        }
        return true;
    }

    /**
     * State 0 is RecyclerView.SCROLL_STATE_IDLE, and every other state, dragging or settling,
     * counts as active.
     */
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(i)}, this, changeQuickRedirect, false, "f8d72f0c19101728210a9dfe12414b34", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(i)}, this, changeQuickRedirect, false, "f8d72f0c19101728210a9dfe12414b34", new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE);
        } else if (strategyView != null) {
            if (i == 0) {
                strategyView.onScrollIdle();
            } else {
                strategyView.onScrollActive();
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
    }
}
