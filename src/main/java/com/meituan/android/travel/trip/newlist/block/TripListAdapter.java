/*
 * Maps each item in the adapter's items to a numeric view type and delegates view creation and
 * binding to one BlockRenderer per type. The renderers are held in a SparseArray keyed by that
 * type. getItemViewType picks the type from the item's class, and createView and bindView look the
 * renderer up by the same key, so the keys put in the constructor must match the numbers returned
 * there. Two dispatcher streams update shared state. "list_pageStatus" sets the style that decides
 * how deal items render and sets the hot-POI block's selection. "list_pageConfig" copies the
 * query's time value into the POI cell block's cityId.
 */
package com.meituan.android.travel.trip.newlist.block;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper2.model.PageModel;
import com.meituan.android.hplus.ripper2.mvp.ItemContext;
import com.meituan.android.hplus.ripper2.mvp.ViewCache;
import com.meituan.android.hplus.tendon.list.dispatcher.ListDispatcher;
import com.meituan.android.hplus.tendon.list.recycler.ListRecyclerAdapter;
import com.meituan.android.travel.TravelDealBean;
import com.meituan.android.travel.trip.list.TripListHelper;
import com.meituan.android.travel.trip.list.deallist.rx.TravelHotPoiAndPlaceRetrofit;
import com.meituan.android.travel.trip.list.poilist.bean.ListPoiBean;
import com.meituan.android.travel.trip.list.poilist.bean.ListPoiScene;
import com.meituan.android.travel.trip.list.poilist.bean.ListTopicBean;
import com.meituan.android.travel.trip.list.poilist.request.AdConfigRetrofit;
import com.meituan.android.travel.trip.newlist.data.IntValue;
import com.meituan.android.travel.trip.newlist.data.PlaceInfo;
import com.meituan.android.travel.trip.newlist.data.TripListQuery;
import com.meituan.android.travel.trip.template.bean.TripListStyle;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TripListAdapter extends ListRecyclerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keyed by view types 1 to 8. A type with no entry, such as 0, gets a blank view and no
     * binding.
     */
    private SparseArray<BlockRenderer> holders;
    /**
     * The last style received from "list_pageStatus". It is null until the first non-null
     * PlaceInfo arrives, and while it is null every deal renders as type 6.
     */
    private TripListStyle style;

    public TripListAdapter(Context context, PageModel pageModel, final ListDispatcher dispatcher) {
        super(context, pageModel);
        if (PatchProxy.isSupport(new Object[]{context, pageModel, dispatcher}, this, changeQuickRedirect, false, "f49f77badea995e4bf4a57fa8a237589", 6917529027641081856L, new Class[]{Context.class, PageModel.class, ListDispatcher.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, pageModel, dispatcher}, this, changeQuickRedirect, false, "f49f77badea995e4bf4a57fa8a237589", new Class[]{Context.class, PageModel.class, ListDispatcher.class}, Void.TYPE);
            return;
        }
        // The map is filled before subscribing because both callbacks below look up entries 1 and
        // 8.
        this.holders = new SparseArray<>();
        if (PatchProxy.isSupport(new Object[]{pageModel}, this, changeQuickRedirect, false, "63aeb9a3eef153269ca7c35498d540b4", 4611686018427387904L, new Class[]{PageModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pageModel}, this, changeQuickRedirect, false, "63aeb9a3eef153269ca7c35498d540b4", new Class[]{PageModel.class}, Void.TYPE);
        } else {
            // One renderer per item view type returned by getItemViewType
            this.holders.put(1, new PoiListCellBlock(pageModel));
            this.holders.put(2, new TianshuCellBlock(pageModel));
            this.holders.put(3, new ListTopicBlock(pageModel));
            this.holders.put(5, new JJDealBlock(pageModel));
            this.holders.put(6, new GroupDealBlock(pageModel));
            // AdBannerBlock and SpacerBlock are built without the page model, unlike the other six
            // blocks.
            this.holders.put(4, new AdBannerBlock());
            this.holders.put(7, new SpacerBlock());
            this.holders.put(8, new HotPoiBlock(pageModel));
        }
        dispatcher.getObservable("list_pageStatus", PlaceInfo.class).subscribe(new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Object obj) {
                PlaceInfo placeInfo = (PlaceInfo) obj;
                if (PatchProxy.isSupport(new Object[]{placeInfo}, this, changeQuickRedirect, false, "22b5ebc2cac24636e0cccf2817468ba0", 4611686018427387904L, new Class[]{PlaceInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{placeInfo}, this, changeQuickRedirect, false, "22b5ebc2cac24636e0cccf2817468ba0", new Class[]{PlaceInfo.class}, Void.TYPE);
                } else if (placeInfo != null) {
                    TripListAdapter.this.style = placeInfo.style;
                    // The cast relies on key 8 holding a HotPoiBlock, as put in the constructor. A
                    // missing entry is skipped.
                    HotPoiBlock hotPoiBlock = (HotPoiBlock) TripListAdapter.this.holders.get(8);
                    if (hotPoiBlock != null) {
                        hotPoiBlock.selectedPoiOrPlace = placeInfo.poiOrPlace;
                    }
                }
            }
        });
        dispatcher.getObservable("list_pageConfig", TripListQuery.class).subscribe(new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Object obj) {
                TripListQuery tripListQuery = (TripListQuery) obj;
                if (PatchProxy.isSupport(new Object[]{tripListQuery}, this, changeQuickRedirect, false, "b43cf87c9407cdad760734e218659cbc", 4611686018427387904L, new Class[]{TripListQuery.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tripListQuery}, this, changeQuickRedirect, false, "b43cf87c9407cdad760734e218659cbc", new Class[]{TripListQuery.class}, Void.TYPE);
                } else if (tripListQuery != null) {
                    PoiListCellBlock poiListCellBlock = (PoiListCellBlock) TripListAdapter.this.holders.get(1);
                    if (poiListCellBlock != null) {
                        // The query's time field is what gets stored as the block's cityId. When
                        // PoiListCellBlock's own redirect hook is active, the assignment is
                        // dispatched there instead and the field is left untouched here.
                        long time = tripListQuery.time;
                        if (PatchProxy.isSupport(new Object[]{new Long(time)}, poiListCellBlock, PoiListCellBlock.changeQuickRedirect, false, "01a86b9405b530ebb555aea534fabf9b", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Long(time)}, poiListCellBlock, PoiListCellBlock.changeQuickRedirect, false, "01a86b9405b530ebb555aea534fabf9b", new Class[]{Long.TYPE}, Void.TYPE);
                            return;
                        }
                        poiListCellBlock.cityId = time;
                    }
                }
            }
        });
    }

    public final int getItemViewType(ItemContext itemInfo) {
        if (PatchProxy.isSupport(new Object[]{itemInfo}, this, changeQuickRedirect, false, "670738f674f111a96a52602482833e78", 4611686018427387904L, new Class[]{ItemContext.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{itemInfo}, this, changeQuickRedirect, false, "670738f674f111a96a52602482833e78", new Class[]{ItemContext.class}, Integer.TYPE)).intValue();
        }
        // The type comes from the class of the item at this position, tested in a fixed order, so
        // an item that matches several checks gets the first matching type.
        Object obj = this.items.get(itemInfo.getPosition());
        if (obj instanceof ListPoiBean) {
            return 1;
        }
        if (obj instanceof ListPoiScene) {
            return 2;
        }
        if (obj instanceof ListTopicBean.ListTopic) {
            return 3;
        }
        if (obj instanceof AdConfigRetrofit.AdConfigResponse) {
            return 4;
        }
        if (obj instanceof TravelDealBean) {
            // A style with cell type 1 shows deals in the type-5 cell; no style counts as -1
            TripListStyle tripListStyle = this.style;
            // Example: a style with cellType 1 returns 5. A cellType of 2, or a null style
            // (counted as -1), fails this test and falls through to the next check, which returns
            // 6 for the same deal.
            if (1 == (PatchProxy.isSupport(new Object[]{tripListStyle}, null, TripListHelper.changeQuickRedirect, true, "40fe78e73603a1f773a6e6cfafba2b4b", 4611686018427387904L, new Class[]{TripListStyle.class}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{tripListStyle}, null, TripListHelper.changeQuickRedirect, true, "40fe78e73603a1f773a6e6cfafba2b4b", new Class[]{TripListStyle.class}, Integer.TYPE)).intValue() : tripListStyle == null ? -1 : tripListStyle.cellType)) {
                return 5;
            }
        }
        if (obj instanceof TravelDealBean) {
            return 6;
        }
        if (obj instanceof IntValue) {
            return 7;
        }
        // Any other item class returns 0, which has no renderer entry.
        return obj instanceof TravelHotPoiAndPlaceRetrofit.HotPoiAndPlaceResponse ? 8 : 0;
    }

    public final View createView(ViewGroup viewGroup, ViewCache viewWrapper, ItemContext itemInfo) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, viewWrapper, itemInfo}, this, changeQuickRedirect, false, "c20223b3a71c22e7a0523cedd0bb6aa8", 4611686018427387904L, new Class[]{ViewGroup.class, ViewCache.class, ItemContext.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewGroup, viewWrapper, itemInfo}, this, changeQuickRedirect, false, "c20223b3a71c22e7a0523cedd0bb6aa8", new Class[]{ViewGroup.class, ViewCache.class, ItemContext.class}, View.class);
        }
        // Uses the view type already stored in itemInfo rather than calling getItemViewType again.
        BlockRenderer blockRenderer = this.holders.get(itemInfo.getViewType());
        // With no renderer, a plain empty View built from the parent's context is returned, so the
        // list still gets a row.
        return blockRenderer != null ? blockRenderer.createView(viewGroup, viewWrapper, itemInfo) : new View(viewGroup.getContext());
    }

    public final void bindView(ViewCache viewWrapper, ItemContext itemInfo) {
        if (PatchProxy.isSupport(new Object[]{viewWrapper, itemInfo}, this, changeQuickRedirect, false, "a9ee4183f7660b4d2337b633315da0fb", 4611686018427387904L, new Class[]{ViewCache.class, ItemContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewWrapper, itemInfo}, this, changeQuickRedirect, false, "a9ee4183f7660b4d2337b633315da0fb", new Class[]{ViewCache.class, ItemContext.class}, Void.TYPE);
            return;
        }
        int viewType = itemInfo.getViewType();
        // The raw item is looked up by position and passed unchanged to the renderer.
        Object obj = this.items.get(itemInfo.getPosition());
        BlockRenderer blockRenderer = this.holders.get(viewType);
        // Type 0 and any other unregistered type bind nothing, matching the blank view returned by
        // createView.
        if (blockRenderer != null) {
            blockRenderer.bindView(viewWrapper, itemInfo, obj);
        }
    }
}
