/*
 * Turns the map module data published under a configurable key into a
 * TravelMapModuleView.ModuleViewData and stores it on the TravelMapViewModel held by the
 * TravelMapBlock2 view. setBlock registers three subscriptions. One is for the module data. One is
 * for the destination city ID, which becomes the model's mapSelectionId. One is for a loop-start
 * flag, which becomes expandRequest. All three callbacks write into the same view model, fetched
 * each time through getView().getModel(). On the fragment's DESTROY event the presenter releases
 * the map module view held by the block view.
 */
package com.meituan.android.travel.destinationhomepage.block.map;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.destinationhomepage.block.DestinationBlockPresenter;
import com.meituan.android.travel.destinationhomepage.data.TravelDeatinationMapModuleData;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * 地图 Block Presenter
 */
public final class TravelMapBlockPresenter extends DestinationBlockPresenter<TravelMapBlock2> {

    /**
     * Hook read by PatchProxy before each method body here; a supported redirect takes over the
     * whole call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Key for the map module subscription; assigned only when the constructor's own body runs, and
     * read once in setBlock.
     */
    private String mapKey;

    /**
     * @param mapKey 订阅地图数据的 key
     */
    public TravelMapBlockPresenter(Context context, TravelMapBlock2 mapBlockView, String mapKey) {
        super(context, mapBlockView);
        if (PatchProxy.isSupport(new Object[]{context, mapBlockView, mapKey}, this, changeQuickRedirect, false, "c0e9d20c7cee99b8f0bc3c442f78539e", 6917529027641081856L, new Class[]{Context.class, TravelMapBlock2.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, mapBlockView, mapKey}, this, changeQuickRedirect, false, "c0e9d20c7cee99b8f0bc3c442f78539e", new Class[]{Context.class, TravelMapBlock2.class, String.class}, Void.TYPE);
            return;
        }
        this.mapKey = mapKey;
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "81a5c5547d15f4dc7a4303f4cac67d28", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "81a5c5547d15f4dc7a4303f4cac67d28", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The parent block is set before any subscription is registered.
        super.setBlock(block);
        // Each update builds a new ModuleViewData, so nothing from an earlier update carries over
        // into the object handed to the model.
        subscribeKey(mapKey, TravelDeatinationMapModuleData.class, new Action1<TravelDeatinationMapModuleData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TravelDeatinationMapModuleData data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "44222578d7b762ce52a66f943136eb4d", 4611686018427387904L, new Class[]{TravelDeatinationMapModuleData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "44222578d7b762ce52a66f943136eb4d", new Class[]{TravelDeatinationMapModuleData.class}, Void.TYPE);
                    return;
                }
                final TravelMapViewModel viewModel = (TravelMapViewModel) getView().getModel();
                TravelMapModuleView.ModuleViewData moduleData = new TravelMapModuleView.ModuleViewData();

                // 地图模块数据
                if (PatchProxy.isSupport(new Object[]{data}, moduleData, TravelMapModuleView.ModuleViewData.changeQuickRedirect, false, "7052d23303be7a50a1588a4b7dea246b", 4611686018427387904L, new Class[]{TravelDeatinationMapModuleData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, moduleData, TravelMapModuleView.ModuleViewData.changeQuickRedirect, false, "7052d23303be7a50a1588a4b7dea246b", new Class[]{TravelDeatinationMapModuleData.class}, Void.TYPE);
                } else if (data != null) {
                    // 标题设置
                    if (data.headerInfo != null) {
                        moduleData.headerData = data.headerInfo.getIconTitleArrowData();
                    } else {
                        moduleData.headerData = null;
                    }

                    // 背景图片
                    moduleData.backgroundImageUrl = ImageUrlUtils.getImageUrl800(data.backgroundImageUrl);

                    // 有poi信息 或者 推荐poi
                    moduleData.showPoi = !(PatchProxy.isSupport(new Object[]{data}, moduleData, TravelMapModuleView.ModuleViewData.changeQuickRedirect, false, "2b1ca1d6e09a6ba15f9ce386d9108e3f", 4611686018427387904L, new Class[]{TravelDeatinationMapModuleData.class}, Boolean.TYPE) ?
                            ((Boolean) PatchProxy.accessDispatch(new Object[]{data}, moduleData, TravelMapModuleView.ModuleViewData.changeQuickRedirect, false, "2b1ca1d6e09a6ba15f9ce386d9108e3f", new Class[]{TravelDeatinationMapModuleData.class}, Boolean.TYPE)).booleanValue() : data != null ? TravelCompatUtils.isCollectionEmpty(data.cells) ?
                            (data.defaultInfo == null || TextUtils.isEmpty(data.defaultInfo.title)) : false : true);
                    if (moduleData.showPoi) {

                        // First estimate from the raw cells; it is recomputed after the loop, once
                        // null entries have been dropped.
                        moduleData.hasPoiList = !TravelCompatUtils.isCollectionEmpty(data.cells);

                        // The search icon and search text are shared by every PoiData built below,
                        // both the list entries and the default entry.
                        String searchIcon = ImageUrlUtils.getImageUrl(data.searchDescImageUrl);
                        if (moduleData.hasPoiList) {
                            moduleData.poiDataList = new ArrayList<TravelMapPoiView.PoiData>();
                            for (TravelDeatinationMapModuleData.CellData cellData : data.cells) {
                                // List entries pass false as the last argument, while the default
                                // entry below passes true.
                                TravelMapPoiView.PoiData poiData = TravelMapModuleView.ModuleViewData.createPoiData(cellData, searchIcon, data.searchDescContent, false);
                                if (poiData != null) {
                                    moduleData.poiDataList.add(poiData);
                                }
                            }
                            // Example: with three cells where createPoiData returns null for one,
                            // two entries remain and hasPoiList stays true; if it returns null for
                            // all three, hasPoiList becomes false while showPoi stays true and
                            // defaultPoiData is not filled.
                            moduleData.hasPoiList = !TravelCompatUtils.isCollectionEmpty(moduleData.poiDataList);
                        } else {
                            // 无 poi 列表时使用默认信息
                            moduleData.defaultPoiData = TravelMapModuleView.ModuleViewData.createPoiData(data.defaultInfo, searchIcon, data.searchDescContent, true);
                        }
                    }

                    // 分类过滤项
                    moduleData.showFilter = !TravelCompatUtils.isCollectionEmpty(data.filterItems);
                    if (moduleData.showFilter) {
                        moduleData.filterItemDataList = new ArrayList<TravelMapModuleView.FilterItemView.FilterItemData>();
                        for (TravelDeatinationMapModuleData.FilterItemsData itemsData : data.filterItems) {
                            TravelMapModuleView.FilterItemView.FilterItemData itemData;
                            // Each filter item is converted under ModuleViewData's static
                            // PatchProxy hook, with a null receiver and the static flag set; a
                            // null source entry yields null and is skipped.
                            if (PatchProxy.isSupport(new Object[]{itemsData}, null, TravelMapModuleView.ModuleViewData.changeQuickRedirect, true, "4845aafe5f95ee107d41c0fb6049e7f1", 4611686018427387904L, new Class[]{TravelDeatinationMapModuleData.FilterItemsData.class}, TravelMapModuleView.FilterItemView.FilterItemData.class)) {
                                itemData = (TravelMapModuleView.FilterItemView.FilterItemData) PatchProxy.accessDispatch(new Object[]{itemsData}, null, TravelMapModuleView.ModuleViewData.changeQuickRedirect, true, "4845aafe5f95ee107d41c0fb6049e7f1", new Class[]{TravelDeatinationMapModuleData.FilterItemsData.class}, TravelMapModuleView.FilterItemView.FilterItemData.class);
                            } else if (itemsData != null) {
                                itemData = new TravelMapModuleView.FilterItemView.FilterItemData();
                                // Title and uri are copied as given; only the icon goes through
                                // ImageUrlUtils.
                                itemData.title = itemsData.title;
                                itemData.iconUrl = ImageUrlUtils.getImageUrl(itemsData.icon);
                                itemData.uri = itemsData.uri;
                            } else {
                                itemData = null;
                            }
                            if (itemData != null) {
                                moduleData.filterItemDataList.add(itemData);
                            }
                        }
                        // Recomputed after null items are dropped, so a list made only of null
                        // entries hides the filter row.
                        moduleData.showFilter = !TravelCompatUtils.isCollectionEmpty(moduleData.filterItemDataList);
                    }

                    // 是否显示模块
                    moduleData.showModule = moduleData.showPoi || moduleData.showFilter;
                } else {
                    // A null update only hides the whole module; no other ModuleViewData field is
                    // filled.
                    moduleData.showModule = false;
                }

                // The model is updated even for null data, so a null update replaces any earlier
                // data with a hidden module.
                viewModel.setData(moduleData);
                if (data == null) {
                    // The status text is set only for null data and only after setData; a non-null
                    // update leaves the previous status unchanged.
                    viewModel.status = "订阅空数据";
                }
            }
        });

        // 目的地 ID
        subscribeKey("travel_destination_city_id", Long.class, new Action1<Long>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Long cityId) {
                if (PatchProxy.isSupport(new Object[]{cityId}, this, changeQuickRedirect, false, "a8701ec5e119f0925313962e050b8927", 4611686018427387904L, new Class[]{Long.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{cityId}, this, changeQuickRedirect, false, "a8701ec5e119f0925313962e050b8927", new Class[]{Long.class}, Void.TYPE);
                } else if (cityId != null) {
                    TravelMapViewModel viewModel = (TravelMapViewModel) getView().getModel();
                    long longValue = cityId.longValue();
                    // The write to mapSelectionId is guarded by TravelMapViewModel's own
                    // PatchProxy hook.
                    if (PatchProxy.isSupport(new Object[]{new Long(longValue)}, viewModel, TravelMapViewModel.changeQuickRedirect, false, "26f5b2ac4eae6ca8c067d697d90969db", 4611686018427387904L, new Class[]{long.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Long(longValue)}, viewModel, TravelMapViewModel.changeQuickRedirect, false, "26f5b2ac4eae6ca8c067d697d90969db", new Class[]{long.class}, Void.TYPE);
                    } else {
                        viewModel.mapSelectionId = longValue;
                    }
                }
            }
        });

        // loop 事件订阅
        subscribeKey("map_poi_view_loop_start_key", Boolean.class, new Action1<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Boolean aBoolean) {
                if (PatchProxy.isSupport(new Object[]{aBoolean}, this, changeQuickRedirect, false, "184e3177cc6078badf4aef99febf9977", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{aBoolean}, this, changeQuickRedirect, false, "184e3177cc6078badf4aef99febf9977", new Class[]{Boolean.class}, Void.TYPE);
                } else {
                    TravelMapViewModel mapViewModel = (TravelMapViewModel) getView().getModel();
                    // The flag is stored as received for the view to read later.
                    mapViewModel.expandRequest = aBoolean;
                }
            }
        });
    }

    @Override
    public final void onEvent(Object msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "767006c6bf9c9c4aea3e9435876609c6", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "767006c6bf9c9c4aea3e9435876609c6", new Class[]{Object.class}, Void.TYPE);
        } else {
            // No map-specific handling; every event goes on to DestinationBlockPresenter.
            super.onEvent(msg);
        }
    }

    /**
     * Only the DESTROY lifecycle event is acted on, and every other event is ignored. On DESTROY, the map
     * module view is released if it was ever created.
     */
    @Override
    public final void onLifecycleEvent(com.trello.rxlifecycle.android.FragmentEvent e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "9970d8216ffe7421bc55603271eaa96a", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "9970d8216ffe7421bc55603271eaa96a", new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE);
            return;
        }
        switch (e) {
            case DESTROY:
                TravelMapBlock2 view = getView();
                // The release step is guarded by TravelMapBlock2's PatchProxy hook, and
                // mapModuleView is read directly from the view.
                if (PatchProxy.isSupport(new Object[0], view, TravelMapBlock2.changeQuickRedirect, false, "a1c352be8a33afa725327632fa8892eb", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], view, TravelMapBlock2.changeQuickRedirect, false, "a1c352be8a33afa725327632fa8892eb", new Class[0], Void.TYPE);
                    return;
                } else {
                    if (view.mapModuleView != null) {
                        view.mapModuleView.release();
                    }
                    return;
                }
            default:
                break;
        }
    }
}
