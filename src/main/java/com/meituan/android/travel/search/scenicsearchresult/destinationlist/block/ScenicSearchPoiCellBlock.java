/*
 * Renders one scenic-spot search result as a PoiCellView inside a list driven by a PageModel.
 * createView builds the cell and registers it in the ViewCache under the key "item". bindView
 * later fetches the cell by that same key and turns the ScenicSearchPoiCell into a ShowPoi using
 * the cached location and the located city. It then binds the cell, logs a view event and installs
 * a click listener. Clicks are not handled here: they go to the PageModel as a TaskSignal carrying
 * the item and its position, so the page decides what a tap does.
 */
package com.meituan.android.travel.search.scenicsearchresult.destinationlist.block;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.base.ICityController;
import com.meituan.android.hplus.ripper2.model.PageModel;
import com.meituan.android.hplus.ripper2.mvp.ItemContext;
import com.meituan.android.hplus.ripper2.mvp.ViewCache;
import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.android.singleton.CityControllerProvider;
import com.meituan.android.singleton.LocationHolder;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.poi.ShowPoi;
import com.meituan.android.travel.search.scenicsearchresult.block.poideallist.view.PoiCellView;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchPoiCell;
import com.meituan.android.travel.search.scenicsearchresult.destinationlist.utils.PoiStatistics;
import com.meituan.android.travel.trip.newlist.block.BlockRenderer;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.locate.LocationCache;
import com.squareup.picasso.Picasso;

public final class ScenicSearchPoiCellBlock implements BlockRenderer<ScenicSearchPoiCell> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Selected id passed to PoiCellView.bindPoi on every bind; it starts at -2 and nothing in this
     * class changes it.
     */
    long selectedId;
    private ICityController cityController;
    private LocationCache locationProvider;
    private Picasso picasso;
    /**
     * Page model that receives click signals; when it is null, taps on a cell do nothing.
     */
    PageModel dispatcher;

    public ScenicSearchPoiCellBlock(PageModel pageModel) {
        // When PatchProxy.isSupport reports a redirect, accessDispatch runs instead and the return
        // skips the setup below, so the fields keep their Java defaults (selectedId 0, references
        // null).
        if (PatchProxy.isSupport(new Object[]{pageModel}, this, changeQuickRedirect, false, "f2d6740c1a7c7a9618b61e0f9698b881", 6917529027641081856L, new Class[]{PageModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pageModel}, this, changeQuickRedirect, false, "f2d6740c1a7c7a9618b61e0f9698b881", new Class[]{PageModel.class}, Void.TYPE);
            return;
        }
        this.selectedId = -2L;
        this.dispatcher = pageModel;
        // The city controller, location cache and Picasso are fetched from their holders once,
        // here, and reused for every bind.
        this.cityController = CityControllerProvider.getInstance();
        this.locationProvider = LocationHolder.getInstance();
        this.picasso = PicassoHolder.getInstance();
    }

    @Override // com.meituan.android.travel.trip.newlist.block.BlockRenderer
    public final View createView(ViewGroup viewGroup, ViewCache viewRegistry, ItemContext itemInfo) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, viewRegistry, itemInfo}, this, changeQuickRedirect, false, "e2613efc8c80c86c6ec0b4f83c052f3e", 4611686018427387904L, new Class[]{ViewGroup.class, ViewCache.class, ItemContext.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewGroup, viewRegistry, itemInfo}, this, changeQuickRedirect, false, "e2613efc8c80c86c6ec0b4f83c052f3e", new Class[]{ViewGroup.class, ViewCache.class, ItemContext.class}, View.class);
        }
        View poiCellView = new PoiCellView(viewGroup.getContext());
        // The "item" key is shared with bindView, which fetches the view by the same key; if the
        // two keys differ, bindView finds no PoiCellView and binds nothing.
        viewRegistry.putView(poiCellView, new String[]{"item"});
        return poiCellView;
    }

    @Override // com.meituan.android.travel.trip.newlist.block.BlockRenderer
    public final void bindView(ViewCache viewRegistry, ItemContext itemInfo, ScenicSearchPoiCell scenicSearchPoiCell) {
        if (PatchProxy.isSupport(new Object[]{viewRegistry, itemInfo, scenicSearchPoiCell}, this, changeQuickRedirect, false, "3c123d60c59d5d2e981da38d0b155244", 4611686018427387904L, new Class[]{ViewCache.class, ItemContext.class, ScenicSearchPoiCell.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewRegistry, itemInfo, scenicSearchPoiCell}, this, changeQuickRedirect, false, "3c123d60c59d5d2e981da38d0b155244", new Class[]{ViewCache.class, ItemContext.class, ScenicSearchPoiCell.class}, Void.TYPE);
            return;
        }
        View view = viewRegistry.getView(View.class, new String[]{"item"});
        // Anything other than a PoiCellView, including null, leaves the cell unbound, with no
        // click listener and no view event logged.
        if (view instanceof PoiCellView) {
            // Without a city controller the located city id falls back to 0, and that 0 is used
            // both for the ShowPoi conversion and for bindPoi.
            long locateCityId = this.cityController != null ? this.cityController.getLocateCityId() : 0L;
            // The cached location is read on each bind, so a cell that is bound again uses
            // whatever location is cached at that moment.
            ShowPoi buildShowPoiFromScenic = TravelUtils.buildShowPoiFromScenic(scenicSearchPoiCell, this.locationProvider.getCachedLocation(), locateCityId);
            // setOnClickListener replaces any earlier listener, so a reused view always reports
            // the item and ItemContext from its latest bind.
            view.setOnClickListener(new View.OnClickListener() { // from class: com.meituan.android.travel.search.scenicsearchresult.destinationlist.block.ScenicSearchPoiCellBlock.1
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View clickedView) {
                    if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, "a221e03deda66206c019b27dd8c7a9ac", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false, "a221e03deda66206c019b27dd8c7a9ac", new Class[]{View.class}, Void.TYPE);
                    } else if (ScenicSearchPoiCellBlock.this.dispatcher != null) {
                        Bundle bundle = new Bundle();
                        // The position is read from itemInfo when the tap happens, not when the
                        // cell was bound. The "position" and "itemData" keys and the
                        // "item_click/poi_list_item" signal name must match whatever reads the
                        // signal from the PageModel.
                        bundle.putInt("position", itemInfo.getPosition());
                        bundle.putSerializable("itemData", scenicSearchPoiCell);
                        ScenicSearchPoiCellBlock.this.dispatcher.sendSignal(new TaskSignal("item_click/poi_list_item", bundle));
                    }
                }
            });
            // The view event is logged on every call to bindView, so the same cell bound twice is
            // logged twice.
            PoiStatistics.logViewEvent(scenicSearchPoiCell, itemInfo.getPosition());
            ((PoiCellView) view).bindPoi(this.picasso, buildShowPoiFromScenic, locateCityId, this.selectedId, true);
        }
    }
}
