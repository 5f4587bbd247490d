/*
 * Recycler adapter with two view types. Items in dataList that are ScenicSearchPoiCell get type 1
 * and are built and bound by a ScenicSearchPoiCellBlock. Every other item gets type 0 and a plain
 * empty View that bindView leaves alone. The constructor also subscribes to the dispatcher's
 * "list_pageConfig" stream and copies each query's time into the cell block's selectedId, so later
 * binds see the latest value.
 */
package com.meituan.android.travel.search.scenicsearchresult.destinationlist.block;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper2.model.PageModel;
import com.meituan.android.hplus.ripper2.mvp.ViewCache;
import com.meituan.android.hplus.ripper2.mvp.ItemContext;
import com.meituan.android.hplus.tendon.list.dispatcher.ListDispatcher;
import com.meituan.android.hplus.tendon.list.recycler.ListRecyclerAdapter;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchPoiCell;
import com.meituan.android.travel.trip.newlist.data.TripListQuery;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ScenicSearchPoiAdapter extends ListRecyclerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in the constructor from the same PageModel that is given to the superclass. It
     * stays null if the constructor body is redirected, and the methods below check it before use.
     */
    private ScenicSearchPoiCellBlock poiCellBlock;

    /**
     * Static accessor that lets the anonymous subscriber read poiCellBlock.
     */
    public static ScenicSearchPoiCellBlock getPoiCellBlock(ScenicSearchPoiAdapter adapter) {
        return adapter.poiCellBlock;
    }

    public ScenicSearchPoiAdapter(Context context, PageModel pageModel, ListDispatcher dispatcher) {
        // super runs first, so it runs even when the rest of the constructor is redirected.
        super(context, pageModel);
        if (PatchProxy.isSupport(new Object[]{context, pageModel, dispatcher}, this, changeQuickRedirect, false, "af033287e0831c2edaed55369e4c4402", 6917529027641081856L, new Class[]{Context.class, PageModel.class, ListDispatcher.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, pageModel, dispatcher}, this, changeQuickRedirect, false, "af033287e0831c2edaed55369e4c4402", new Class[]{Context.class, PageModel.class, ListDispatcher.class}, Void.TYPE);
            return;
        }
        this.poiCellBlock = new ScenicSearchPoiCellBlock(pageModel);
        // dispatcher is dereferenced without a check, so it must not be null; the values on
        // "list_pageConfig" are requested as TripListQuery.
        dispatcher.getObservable("list_pageConfig", TripListQuery.class).subscribe(new Action1<TripListQuery>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(TripListQuery query) {
                if (PatchProxy.isSupport(new Object[]{query}, this, changeQuickRedirect, false, "a3b4afaa7f17844bd65b1ab76b7d0100", 4611686018427387904L, new Class[]{TripListQuery.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{query}, this, changeQuickRedirect, false, "a3b4afaa7f17844bd65b1ab76b7d0100", new Class[]{TripListQuery.class}, Void.TYPE);
                } else if (query != null && ScenicSearchPoiAdapter.getPoiCellBlock(ScenicSearchPoiAdapter.this) != null) {
                    ScenicSearchPoiCellBlock poiCellBlock = ScenicSearchPoiAdapter.getPoiCellBlock(ScenicSearchPoiAdapter.this);
                    // For example, a query whose time is 1500 sets selectedId to 1500. A null
                    // query or a missing block leaves selectedId as it was.
                    long time = query.time;
                    // This redirect check uses ScenicSearchPoiCellBlock's changeQuickRedirect, so
                    // a redirect registered there replaces the plain field write below.
                    if (PatchProxy.isSupport(new Object[]{new Long(time)}, poiCellBlock, ScenicSearchPoiCellBlock.changeQuickRedirect, false, "84e4597b0d7dd3ad30f122ba429debcf", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Long(time)}, poiCellBlock, ScenicSearchPoiCellBlock.changeQuickRedirect, false, "84e4597b0d7dd3ad30f122ba429debcf", new Class[]{Long.TYPE}, Void.TYPE);
                    } else {
                        poiCellBlock.selectedId = time;
                    }
                }
            }
        });
    }

    /**
     * Returns type 1 when the item at this position is a ScenicSearchPoiCell and 0 for anything
     * else, including null entries. For example, a list holding a ScenicSearchPoiCell followed by
     * some other object yields types 1 and 0.
     */
    public final int getItemViewType(ItemContext inOperationModel) {
        int viewType = 0;
        if (PatchProxy.isSupport(new Object[]{inOperationModel}, this, changeQuickRedirect, false, "95945bbbc00cd561aa41fc85706c9b0c", 4611686018427387904L, new Class[]{ItemContext.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{inOperationModel}, this, changeQuickRedirect, false, "95945bbbc00cd561aa41fc85706c9b0c", new Class[]{ItemContext.class}, Integer.TYPE)).intValue();
        }
        if (dataList.get(inOperationModel.getPosition()) instanceof ScenicSearchPoiCell) {
            viewType = 1;
        }
        return viewType;
    }

    public final View createView(ViewGroup parent, ViewCache eventHandler, ItemContext inOperationModel) {
        if (PatchProxy.isSupport(new Object[]{parent, eventHandler, inOperationModel}, this, changeQuickRedirect, false, "022c865590237d3b890962e150b9bc8f", 4611686018427387904L, new Class[]{ViewGroup.class, ViewCache.class, ItemContext.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{parent, eventHandler, inOperationModel}, this, changeQuickRedirect, false, "022c865590237d3b890962e150b9bc8f", new Class[]{ViewGroup.class, ViewCache.class, ItemContext.class}, View.class);
        } else if (inOperationModel.getViewType() != 1 || this.poiCellBlock == null) {
            return new View(parent.getContext());
        } else {
            return this.poiCellBlock.createView(parent, eventHandler, inOperationModel);
        }
    }

    public final void bindView(ViewCache eventHandler, ItemContext inOperationModel) {
        if (PatchProxy.isSupport(new Object[]{eventHandler, inOperationModel}, this, changeQuickRedirect, false, "068a29dca41024ee6664bc8bd8ec80d5", 4611686018427387904L, new Class[]{ViewCache.class, ItemContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{eventHandler, inOperationModel}, this, changeQuickRedirect, false, "068a29dca41024ee6664bc8bd8ec80d5", new Class[]{ViewCache.class, ItemContext.class}, Void.TYPE);
            return;
        }
        // Binding needs three things: type 1, a cell block, and a ScenicSearchPoiCell at the
        // position. If any of these is missing, nothing is bound, so placeholder views and
        // mismatched items are left as they are.
        int viewType = inOperationModel.getViewType();
        Object obj = dataList.get(inOperationModel.getPosition());
        if (viewType == 1 && this.poiCellBlock != null && (obj instanceof ScenicSearchPoiCell)) {
            this.poiCellBlock.bindView(eventHandler, inOperationModel, (ScenicSearchPoiCell) obj);
        }
    }
}
