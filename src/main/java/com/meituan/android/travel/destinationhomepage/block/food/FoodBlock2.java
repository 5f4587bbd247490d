/*
 * Shows the destination page's food recommendations in one TravelDestRecommendFoodView and sends
 * taps on its items back to the block's presenter. createContentView builds that view once and
 * attaches a FoodClickListener; later calls reuse it and flag the FoodBlockModel as changed.
 * onViewReady rebinds the shelves only when that flag is consumed, then copies the food view's
 * visibility onto the inherited layout. Whether shelves exist decides both that visibility and
 * isCacheable. Most methods first let PatchProxy run a patched body when changeQuickRedirect
 * supports the call, and skip their own body in that case.
 */
package com.meituan.android.travel.destinationhomepage.block.food;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.destinationhomepage.block.DestinationBlockView;
import com.meituan.android.travel.destinationhomepage.block.food.action.FoodCityAction;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FoodBlock2 extends DestinationBlockView {
    /**
     * Patch hook read by this class's PatchProxy checks; when a check reports support, the
     * dispatched call replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built by the first createContentView call and reused afterwards; onViewReady dereferences
     * it, so it must exist before the view is ready.
     */
    public TravelDestRecommendFoodView foodView;

    public FoodBlock2(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "cd6f1b223ca5f9a0da43ec7591e9aa5a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "cd6f1b223ca5f9a0da43ec7591e9aa5a", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final ValueHolder createModel() {
        // Supplies the FoodBlockModel that the rest of this class casts getModel() to; another
        // model type would make those casts fail.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35a7b10889f7d677344e459746b6d10e", 4611686018427387904L, new Class[0], FoodBlockModel.class) ? (FoodBlockModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35a7b10889f7d677344e459746b6d10e", new Class[0], FoodBlockModel.class) : new FoodBlockModel();
    }

    @Override
    public final View createContentView(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "93bd73e92b1bac89d36e739eb7023cac", 4611686018427387904L, new Class[]{ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "93bd73e92b1bac89d36e739eb7023cac", new Class[]{ViewGroup.class}, View.class);
        }
        // The first call builds and wires the view; any later call returns the same instance and
        // marks the model changed, so the next onViewReady rebinds instead of skipping.
        if (this.foodView == null) {
            this.foodView = new TravelDestRecommendFoodView(getContext2());
            this.foodView.setOnItemClickListener(FoodClickListener.create(this));
            // The inherited layout stays hidden until onViewReady has seen data and mirrors the
            // food view's visibility onto it.
            this.layout.setVisibility(View.GONE);
            IcebergTracker.bindTag(this.foodView, "travel_destination_food_spTag");
        } else {
            ((FoodBlockModel) getModel()).changed = true;
        }
        return this.foodView;
    }

    @Override
    public final void bindArrowItem(IconTitleArrowView.ArrowViewData arrowViewData) {
    }

    /**
     * Reached through FoodClickListener. The tapped view's tag must be a ShelfItem; a null view or
     * any other tag is ignored. The position is unused, so the target comes only from the tag's
     * uri, and the action reaches the presenter, which must be a FoodBlock, only while the model
     * holds data.
     */
    public static void onItemClick(FoodBlock2 foodBlock2, View view, int i) {
        if (PatchProxy.isSupport(new Object[]{foodBlock2, view, new Integer(i)}, null, changeQuickRedirect, true, "2799c9934fcc50220b90bdd6ac73151a", 4611686018427387904L, new Class[]{FoodBlock2.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodBlock2, view, new Integer(i)}, null, changeQuickRedirect, true, "2799c9934fcc50220b90bdd6ac73151a", new Class[]{FoodBlock2.class, View.class, Integer.TYPE}, Void.TYPE);
        } else if (view != null && (view.getTag() instanceof FoodBlockData.ShelfItem)) {
            FoodBlockData.ShelfItem shelfItem = (FoodBlockData.ShelfItem) view.getTag();
            if (foodBlock2.getModel() != null && ((FoodBlockModel) foodBlock2.getModel()).getData() != null) {
                ((FoodBlock) foodBlock2.getPresenter()).onEvent(new FoodCityAction(shelfItem.uri));
            }
        }
    }

    @Override
    public final String getIcebergTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fcac75a7a2874437a5b4b26e64e26633", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fcac75a7a2874437a5b4b26e64e26633", new Class[0], String.class);
        }
        // Tracking tags are bound to the title layout each time the tag is requested, once that
        // layout exists; the returned tag is the same either way.
        if (this.layout != null) {
            IcebergTracker.bindTag(this.layout, "travel_destination_title_icon").bid("b_pjqnui2k").channel("travel");
            IcebergTracker.viewEvent(this.layout).bid("b_n3fzl375").channel("travel");
        }
        return "travel_destination_food_module_spTag";
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "1fe6332e8b7b66f4346d0f36f7e8b045", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "1fe6332e8b7b66f4346d0f36f7e8b045", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        // This branch runs whenever the model has changed. Data without shelves hides the view.
        if (((FoodBlockModel) getModel()).consumeChanged()) {
            if (!((FoodBlockModel) getModel()).hasShelves()) {
                this.foodView.setVisibility(View.GONE);
            } else {
                TravelDestRecommendFoodView travelDestRecommendFoodView = this.foodView;
                FoodBlockData data = ((FoodBlockModel) getModel()).getData();
                long shelfId = ((FoodBlockModel) getModel()).getShelfId();
                // Binds inline: a fresh FoodAdapter is built from data.shelves and shelfId on each
                // rebind, given the food view's click listener, and set on the recycler.
                if (PatchProxy.isSupport(new Object[]{data, new Long(shelfId)}, travelDestRecommendFoodView, TravelDestRecommendFoodView.changeQuickRedirect, false, "d1924665ae49d427f48c1512f33cbc06", 4611686018427387904L, new Class[]{FoodBlockData.class, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data, new Long(shelfId)}, travelDestRecommendFoodView, TravelDestRecommendFoodView.changeQuickRedirect, false, "d1924665ae49d427f48c1512f33cbc06", new Class[]{FoodBlockData.class, Long.TYPE}, Void.TYPE);
                } else {
                    // The VISIBLE set after tracking overrides this, so in this branch the view
                    // ends visible even when data.visibility is still its default 8 (View.GONE).
                    travelDestRecommendFoodView.setVisibility(data.visibility);
                    travelDestRecommendFoodView.adapter = travelDestRecommendFoodView.new FoodAdapter(travelDestRecommendFoodView.getContext(), data.shelves, shelfId);
                    travelDestRecommendFoodView.adapter.setOnItemClickListener(travelDestRecommendFoodView.onItemClickListener);
                    travelDestRecommendFoodView.recyclerView.setAdapter(travelDestRecommendFoodView.adapter);
                }
                // Records the data's shelf id on the layout, which stays -1 unless the data sets
                // one.
                IcebergTracker.extras(this.layout).setId(((FoodBlockModel) getModel()).getShelfId());
                this.foodView.setVisibility(View.VISIBLE);
            }
            // The title layout follows the food view; for example, empty shelves make the food
            // view GONE, so the layout becomes GONE too.
            this.layout.setVisibility(this.foodView.getVisibility());
        }
    }

    @Override
    public final boolean isCacheable() {
        // Cacheable only with data and a non-empty shelf list, the same test that picks visibility
        // in onViewReady.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f5b18bffc34ee044c142b8a8a4f7a6b", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f5b18bffc34ee044c142b8a8a4f7a6b", new Class[0], Boolean.TYPE)).booleanValue() : ((FoodBlockModel) getModel()).hasShelves();
    }
}
