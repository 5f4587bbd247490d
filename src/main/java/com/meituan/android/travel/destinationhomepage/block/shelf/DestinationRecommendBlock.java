/*
 * Shows the destination page's hot-recommend shelf as a block whose content is one
 * DestinationRecommendLayout, backed by a ShelfModel. createContentView builds that layout once
 * and hides the outer container. onViewReady later checks the model's change flag and whether the
 * data has shelf items, and only then reveals the container, binds the data with the model's city
 * id and tags the container for tracking. isCacheable is the data test that onViewReady relies on,
 * and getIcebergTag registers a view event each time it returns the module tag.
 */
package com.meituan.android.travel.destinationhomepage.block.shelf;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.destinationhomepage.block.DestinationBlockView;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.DestinationRecommendLayout;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DestinationRecommendBlock extends DestinationBlockView {

    /**
     * Read by every PatchProxy check below: when a check reports a replacement, the call goes to
     * PatchProxy.accessDispatch and the method's own body is skipped or its result replaced.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created on the first createContentView call and reused afterwards; onViewReady binds into
     * it, so it must exist before onViewReady runs with cacheable data.
     */
    public DestinationRecommendLayout recommendLayout;

    public DestinationRecommendBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4fc9c0f7f6ecc28f48acf7e614de7977", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4fc9c0f7f6ecc28f48acf7e614de7977", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final ValueHolder createModel() {
        // getModel() is cast to ShelfModel in createContentView, onViewReady and isCacheable, so
        // this must keep returning a ShelfModel.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1bbe56a9db436d3316d0d4d3e26000c2", 4611686018427387904L, new Class[0], ShelfModel.class) ? (ShelfModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1bbe56a9db436d3316d0d4d3e26000c2", new Class[0], ShelfModel.class) : new ShelfModel();
    }

    @Override
    public final View createContentView(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "ae3fe638f0a14b6e4664df2f42a374bb", 4611686018427387904L, new Class[]{ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "ae3fe638f0a14b6e4664df2f42a374bb", new Class[]{ViewGroup.class}, View.class);
        }
        // The first call builds the view and hides the outer layout until data
        // arrives. Later calls return the same view and ask the model to refresh instead.
        if (recommendLayout == null) {
            this.recommendLayout = new DestinationRecommendLayout(getContext2());
            // layout is the inherited outer container; only onViewReady turns it visible again.
            this.layout.setVisibility(View.GONE);
            IcebergTracker.bindTag(this.recommendLayout, "travel_destination_hot_recommend_spTag");
        } else {
            ((ShelfModel) getModel()).changed = true;
        }
        return this.recommendLayout;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "d8c23526674a4eb3975136d3c25e4a32", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "d8c23526674a4eb3975136d3c25e4a32", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // The superclass runs first. Then consumeChanged() is evaluated before isCacheable(), and
        // because && short-circuits, consumeChanged() runs on every call, even when there is
        // nothing to bind.
        super.onViewReady(view, bundle, viewGroup);
        ShelfModel shelfModel = (ShelfModel) getModel();
        if (shelfModel.consumeChanged() && isCacheable()) {
            TravelDestinationShelfViewAttrBean bean = shelfModel.getData();
            if (bean != null) {
                this.layout.setVisibility(View.VISIBLE);
                this.recommendLayout.bindShelf(bean, shelfModel.cityId);
            }
            // ShelfModel.cityId is -1 unless something assigns it, and that value is passed to the
            // tracker as is.
            IcebergTracker.extras(this.layout).setCityId(shelfModel.cityId);
        }
    }

    @Override
    public final void bindArrowItem(IconTitleArrowView.ArrowViewData arrowViewData) {
    }

    @Override
    public final String getIcebergTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1914231a14364c2ceea0fe25c8388da2", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1914231a14364c2ceea0fe25c8388da2", new Class[0], String.class);
        }
        // Each call with a non-null layout registers the view event again before returning, so
        // looking up the tag also sets up view-event tracking.
        if (this.layout != null) {
            IcebergTracker.viewEvent(this.layout).bid("b_qcuwv9uq").channel("travel");
        }
        // This module tag differs from the tag bound to recommendLayout in createContentView.
        return "travel_destination_hot_recommend_module_spTag";
    }

    // True when the shelf data has at least one item to show.
    @Override
    public final boolean isCacheable() {
        TravelDestinationShelfViewAttrBean bean;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e2873a8941c0bc02a2cd6f7928767f6", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e2873a8941c0bc02a2cd6f7928767f6", new Class[0], Boolean.TYPE)).booleanValue();
        }
        ShelfModel shelfModel = (ShelfModel) getModel();
        // getData() is read on each call, so the answer follows whatever data the model holds at
        // that moment.
        return ((bean = shelfModel.getData()) == null || TravelCompatUtils.isCollectionEmpty(bean.shelfDetails)) ? false : true;
    }
}
