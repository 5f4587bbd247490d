/*
 * Renders the travels block as one TravelsListView that is created once and reused.
 * createContentView builds the list and hides the block layout. It routes item clicks to the
 * presenter as a CityNameAction and then to the block event listener. onViewReady binds the
 * model's list data and city id only when the model is changed and isCacheable holds, then makes
 * the layout's visibility match the list's. The listener hears of an exposure on the first such
 * bind only, and hears of title-arrow clicks through bindArrowItem.
 */
package com.meituan.android.travel.destinationhomepage.block.travels;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.destinationhomepage.TravelDestinationHomepageBaseFragment;
import com.meituan.android.travel.destinationhomepage.action.CityNameAction;
import com.meituan.android.travel.destinationhomepage.block.DestinationBlockView;
import com.meituan.android.travel.destinationhomepage.data.DestinationPoiData;
import com.meituan.android.travel.destinationhomepage.data.TravelsListData;
import com.meituan.android.travel.destinationhomepage.view.TravelsListView;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelsViewLayer extends DestinationBlockView {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null. Each use checks for null, so a null listener only turns off click and exposure
     * reports.
     */
    private TravelDestinationHomepageBaseFragment.BlockEventListener callback;
    /**
     * Stays true until the first qualifying bind reports an exposure. It is set true only when the
     * constructor body runs undispatched; otherwise it stays false and no exposure is ever
     * reported.
     */
    private boolean initialBindPending;
    /**
     * Created on the first createContentView and handed back on every later call.
     */
    private TravelsListView travelsListView;

    public TravelsViewLayer(Context context, TravelDestinationHomepageBaseFragment.BlockEventListener blockEventListener) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, blockEventListener}, this, changeQuickRedirect, false, "083b792bf07e14e5b71daeafbc21ccb3", 6917529027641081856L, new Class[]{Context.class, TravelDestinationHomepageBaseFragment.BlockEventListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, blockEventListener}, this, changeQuickRedirect, false, "083b792bf07e14e5b71daeafbc21ccb3", new Class[]{Context.class, TravelDestinationHomepageBaseFragment.BlockEventListener.class}, Void.TYPE);
            return;
        }
        this.initialBindPending = true;
        this.callback = blockEventListener;
    }

    @Override
    public final ValueHolder createModel() {
        // Each call yields a new TravelsModel unless a replacement supplies the model.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "acf47aaa80becbc83d7909e9b75ef64c", 4611686018427387904L, new Class[0], TravelsModel.class) ? (TravelsModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "acf47aaa80becbc83d7909e9b75ef64c", new Class[0], TravelsModel.class) : new TravelsModel();
    }

    @Override
    public final View createContentView(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "1008d419cd70174a4cccc163e2286f02", 4611686018427387904L, new Class[]{ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "1008d419cd70174a4cccc163e2286f02", new Class[]{ViewGroup.class}, View.class);
        } else if (this.travelsListView == null) {
            this.travelsListView = new TravelsListView(getContext2());
            this.travelsListView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            this.travelsListView.setTravelsListItemClickListener(new TravelsListView.TravelsListItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DestinationPoiData destinationPoiData) {
                    if (PatchProxy.isSupport(new Object[]{destinationPoiData}, this, changeQuickRedirect, false, "fa23026285b18f7f576db903de4ced99", 4611686018427387904L, new Class[]{DestinationPoiData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{destinationPoiData}, this, changeQuickRedirect, false, "fa23026285b18f7f576db903de4ced99", new Class[]{DestinationPoiData.class}, Void.TYPE);
                        return;
                    }
                    ((TravelsPresenter) TravelsViewLayer.this.getPresenter()).onEvent(new CityNameAction(destinationPoiData.getUri()));
                    // By this point the presenter already has the CityNameAction carrying the
                    // item's uri. The listener always gets position 0.
                    if (TravelsViewLayer.this.callback != null) {
                        TravelsViewLayer.this.callback.onItemClick(destinationPoiData, 0);
                    }
                }
            });
            // This stays in effect until onViewReady binds data.
            this.layout.setVisibility(View.GONE);
            // The list carries its own tracking tag, separate from the module tag that
            // getIcebergTag returns.
            IcebergTracker.bindTag(this.travelsListView, "travel_destination_travels_spTag");
            return this.travelsListView;
        } else {
            ((TravelsModel) getModel()).changed = true;
            return this.travelsListView;
        }
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "a5b918e19cedc438d680b5806462367e", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "a5b918e19cedc438d680b5806462367e", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        // Binding needs both a changed model and isCacheable, meaning non-null data with
        // moduleDisplay 0. Otherwise the layout keeps its current visibility, which is GONE after
        // the first createContentView.
        if (((TravelsModel) getModel()).isChanged() && isCacheable()) {
            TravelsListData travelsListData = ((TravelsModel) getModel()).getValue();
            // cityId is still -1 here if no city id has reached the presenter.
            this.travelsListView.bindData(travelsListData, ((TravelsModel) getModel()).cityId);
            this.travelsListView.setIconTitleArrowViewVisible(false);
            IcebergTracker.extras(this.travelsListView).setCityId(((TravelsModel) getModel()).cityId);
            // Copying the list's visibility after bindData lets the list's own show-or-hide
            // decision apply to the whole block.
            this.layout.setVisibility(this.travelsListView.getVisibility());
            // The listener is told only about the first bind
            if (this.callback != null && this.initialBindPending) {
                this.callback.onItemExposed(((TravelsModel) getModel()).getValue(), 0);
                this.initialBindPending = false;
            }
        }
    }

    @Override
    public final void bindArrowItem(IconTitleArrowView.ArrowViewData arrowViewData) {
        if (PatchProxy.isSupport(new Object[]{arrowViewData}, this, changeQuickRedirect, false, "41fe0627f5c1322a99f07cf1878cabef", 4611686018427387904L, new Class[]{IconTitleArrowView.ArrowViewData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrowViewData}, this, changeQuickRedirect, false, "41fe0627f5c1322a99f07cf1878cabef", new Class[]{IconTitleArrowView.ArrowViewData.class}, Void.TYPE);
        } else if (this.callback != null) {
            this.callback.onItemClick(arrowViewData, 0);
        }
    }

    @Override
    public final String getIcebergTag() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "92cef9756c71193513f339e9a5f56de4", 4611686018427387904L, new Class[0], String.class)) {
            // Each request for the tag also attaches the click bid to the layout. This is skipped
            // while the layout is null.
            if (this.layout != null) {
                IcebergTracker.clickEvent(this.layout).bid("b_9t6v0rzr");
            }
            return "travel_destination_travels_module_spTag";
        }
        return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "92cef9756c71193513f339e9a5f56de4", new Class[0], String.class);
    }

    @Override
    public final boolean isCacheable() {
        boolean z = false;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "51b85f1290879969722cee9f4d2039e2", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51b85f1290879969722cee9f4d2039e2", new Class[0], Boolean.TYPE)).booleanValue();
        }
        TravelsListData travelsListData = ((TravelsModel) getModel()).getValue();
        // Example: data with moduleDisplay 0 gives true. Data with moduleDisplay 1, or null data,
        // gives false, and onViewReady then never binds it.
        if (!(travelsListData == null || travelsListData.moduleDisplay != 0)) {
            z = true;
        }
        return z;
    }
}
