/*
 * Renders a POI card row and reports taps on it. bindView turns the ListPoiBean into a ShowPoi
 * display model, measuring distance from the current location when one is known. It then binds
 * that model to the PoiListCellView cached under "item", together with the located city id and
 * this block's cityId, and records the POI with TripListTracker. A tap sends a
 * "click/poi_list_item" TaskSignal to the PageModel passed in at construction; its Bundle carries
 * the row position and the bean. The city controller, location provider and Picasso are each taken
 * from their holders once, in the constructor.
 */
package com.meituan.android.travel.trip.newlist.block;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.meituan.android.travel.trip.list.poilist.bean.ListPoiBean;
import com.meituan.android.travel.trip.list.poilist.widget.PoiListCellView;
import com.meituan.android.travel.trip.newlist.utils.TripListTracker;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.locate.LocationProvider;
import com.sankuai.common.utils.DistanceUtils;
import com.sankuai.common.utils.PriceFormatUtils;
import com.squareup.picasso.Picasso;

/**
 * Poi卡片渲染Block
 */
public final class PoiListCellBlock implements BlockRenderer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts at -2 and is passed to bindPoi as the last argument, next to the located city id;
     * nothing in this class changes it later.
     */
    long cityId;
    PageModel dispatcher;
    private ICityController cityController;
    private LocationProvider locationService;
    private Picasso picasso;

    public PoiListCellBlock(PageModel pageModel) {
        if (PatchProxy.isSupport(new Object[]{pageModel}, this, changeQuickRedirect, false, "92e250f4fbed8a768068621e98db97fb", 6917529027641081856L, new Class[]{PageModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pageModel}, this, changeQuickRedirect, false, "92e250f4fbed8a768068621e98db97fb", new Class[]{PageModel.class}, Void.TYPE);
            return;
        }
        this.cityId = -2L;
        this.dispatcher = pageModel;
        this.cityController = CityControllerProvider.getInstance();
        this.locationService = LocationHolder.getInstance();
        this.picasso = PicassoHolder.getInstance();
    }

    @Override
    public final View createView(ViewGroup viewGroup, ViewCache viewCache, ItemContext itemContext) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, viewCache, itemContext}, this, changeQuickRedirect, false, "054c211653e189a4659cf3c8cbaf4753", 4611686018427387904L, new Class[]{ViewGroup.class, ViewCache.class, ItemContext.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewGroup, viewCache, itemContext}, this, changeQuickRedirect, false, "054c211653e189a4659cf3c8cbaf4753", new Class[]{ViewGroup.class, ViewCache.class, ItemContext.class}, View.class);
        }
        PoiListCellView poiListCellView = new PoiListCellView(viewGroup.getContext());
        // The cell is stored under the key "item", and bindView looks it up by that same key, so
        // the two must match.
        viewCache.putView(poiListCellView, new String[]{"item"});
        return poiListCellView;
    }

    @Override
    public final void bindView(ViewCache viewCache, ItemContext itemContext, Object obj) {
        // The cast runs before the guard, so obj must be a ListPoiBean, though it may be null.
        ListPoiBean listPoiBean = (ListPoiBean) obj;
        if (PatchProxy.isSupport(new Object[]{viewCache, itemContext, listPoiBean}, this, changeQuickRedirect, false, "1b7ac9a4fa2b080eade28c4c1555bc37", 4611686018427387904L, new Class[]{ViewCache.class, ItemContext.class, ListPoiBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewCache, itemContext, listPoiBean}, this, changeQuickRedirect, false, "1b7ac9a4fa2b080eade28c4c1555bc37", new Class[]{ViewCache.class, ItemContext.class, ListPoiBean.class}, Void.TYPE);
            return;
        }
        View view = viewCache.getView(View.class, new String[]{"item"});
        if (view instanceof PoiListCellView) {
            // Read fresh on each bind, so distances follow the latest known location. It may be
            // null, which the conversion below handles.
            Location location = this.locationService.getLocation();
            ShowPoi showPoi;
            // 将列表数据转换为卡片展示模型
            if (PatchProxy.isSupport(new Object[]{listPoiBean, location}, null, TravelUtils.changeQuickRedirect, true, "0bd0fa864049c4ecdf4f0cf833bfcd9b", 4611686018427387904L, new Class[]{ListPoiBean.class, Location.class}, ShowPoi.class)) {
                showPoi = (ShowPoi) PatchProxy.accessDispatch(new Object[]{listPoiBean, location}, null, TravelUtils.changeQuickRedirect, true, "0bd0fa864049c4ecdf4f0cf833bfcd9b", new Class[]{ListPoiBean.class, Location.class}, ShowPoi.class);
            } else {
                showPoi = new ShowPoi();
                // A null bean still yields an empty ShowPoi, which is bound and tracked below as
                // usual.
                if (listPoiBean != null) {
                    showPoi.imageUrl = listPoiBean.frontImg;
                    showPoi.name = listPoiBean.name;
                    // Prices at or below 1e-7, including 0 and negatives, show as "0". For
                    // example, 0.0 gives "0", while 58.5 goes through formatPrice.
                    if (listPoiBean.lowestPrice > 1.0E-7d) {
                        showPoi.lowestPrice = PriceFormatUtils.formatPrice(listPoiBean.lowestPrice);
                    } else {
                        showPoi.lowestPrice = "0";
                    }
                    // Null or empty star text becomes "", so the display model holds no null for
                    // this field.
                    showPoi.tourPlaceStar = !TextUtils.isEmpty(listPoiBean.tourPlaceStar) ? listPoiBean.tourPlaceStar : "";
                    showPoi.rate = listPoiBean.rate;
                    showPoi.cityName = listPoiBean.cityName;
                    showPoi.consumers = listPoiBean.consumers;
                    showPoi.newPoiTags = listPoiBean.newPoiTags;
                    showPoi.iconTag = listPoiBean.iconTag;
                    // Only the first recommended booth entry is shown, and an empty list leaves
                    // the field unset.
                    if (!TravelCompatUtils.isCollectionEmpty(listPoiBean.recommandBoothVOs)) {
                        showPoi.poiRecommendBoothVO = listPoiBean.recommandBoothVOs.get(0);
                    }
                    showPoi.poiPriceTitle = listPoiBean.poiPriceTitle;
                    showPoi.setCityId(listPoiBean.cityId);
                    showPoi.areaName = listPoiBean.areaName;
                    showPoi.dataTag = listPoiBean;
                    if (location != null) {
                        // The bean's coordinates are joined as "lat,lng", e.g. 39.9 and 116.4 give
                        // "39.9,116.4". That point is measured against the current location and
                        // formatted as a distance string. With no location, the distance is "".
                        showPoi.distance = TravelUtils.formatDistance(Float.valueOf(DistanceUtils.getDistance(listPoiBean.lat + "," + listPoiBean.lng, location)));
                    } else {
                        showPoi.distance = "";
                    }
                }
            }
            // Without a city controller, the located city id falls back to 0.
            long locateCityId = this.cityController != null ? this.cityController.getLocateCityId() : 0L;
            // The listener is replaced on each bind and captures this bean and this ItemContext.
            view.setOnClickListener(new PoiItemClickListener(this, itemContext, listPoiBean));
            ((PoiListCellView) view).bindPoi(this.picasso, showPoi, locateCityId, this.cityId);
            // Called on each bind that reaches this branch, after the cell has been populated.
            TripListTracker.appendPoiIds(showPoi);
        }
    }

    /**
     * Built at bind time, but it reads the row position from the ItemContext only when the tap
     * happens.
     */
    public static final class PoiItemClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final PoiListCellBlock block;
        public final ItemContext itemContext;
        public final ListPoiBean listPoiBean;

        public PoiItemClickListener(PoiListCellBlock block, ItemContext itemContext, ListPoiBean listPoiBean) {
            this.block = block;
            this.itemContext = itemContext;
            this.listPoiBean = listPoiBean;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "659dca1a2feb82fcf86770b8e378eaf0", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "659dca1a2feb82fcf86770b8e378eaf0", new Class[]{View.class}, Void.TYPE);
                return;
            }
            Bundle bundle = new Bundle();
            // The position is taken at click time from the ItemContext captured at bind.
            bundle.putInt("position", itemContext.getPosition());
            // The bean is stored as Serializable under "itemData" beside "position", the same two
            // keys the scene cell's Bundle uses.
            bundle.putSerializable("itemData", listPoiBean);
            TaskSignal taskSignal = new TaskSignal("click/poi_list_item", bundle);
            block.dispatcher.sendSignal(taskSignal);
        }
    }
}
