/*
 * Builds the destination map screen from five container views and the block that fills each.
 * getViewGroups looks up the map, title bar, filter drawer, radar and error containers in the root
 * view. getBlocks is then called for each container, matching its id to create one block, mostly a
 * view and presenter pair. Each block receives the RipperModel from getBlockHelper and a context
 * read from a weak reference that may already be cleared, in which case blocks get null. The city
 * id reaches only the title bar and filter presenters.
 */
package com.meituan.android.travel.destinationmap.ripper;

import android.content.Context;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.base.BaseRipper;
import com.meituan.android.travel.R;
import com.meituan.android.travel.destinationmap.block.destinationmap.DestinationMapBlock;
import com.meituan.android.travel.destinationmap.block.neterror.NetErrorBlock;
import com.meituan.android.travel.destinationmap.block.poiandfilter.PoiAndFilterBlock;
import com.meituan.android.travel.destinationmap.block.poiandfilter.PoiAndFilterPresenter;
import com.meituan.android.travel.destinationmap.block.poiandfilter.PoiFilterBlock;
import com.meituan.android.travel.destinationmap.block.radar.RadarBlock;
import com.meituan.android.travel.destinationmap.block.radar.RadarPresenter;
import com.meituan.android.travel.destinationmap.block.radar.RadarView;
import com.meituan.android.travel.destinationmap.block.titleBar.TitleBarBlock;
import com.meituan.android.travel.destinationmap.block.titleBar.TitleBarPresenter;
import com.meituan.android.travel.destinationmap.block.titleBar.TitleBarView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/* 地图嵌套多级Block工厂*/
public final class DestinationMapBlockFactory extends BaseRipper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held weakly, so the factory does not keep the Context from being collected; once it is
     * cleared, getBlocks passes null onward.
     */
    private WeakReference<Context> contextRef;
    /**
     * City id passed to the title bar and filter presenters, and to no other block.
     */
    private String cityId;

    public DestinationMapBlockFactory(WeakReference<Context> weakReference, String str) {
        if (PatchProxy.isSupport(new Object[]{weakReference, str}, this, changeQuickRedirect, false, "2df4afffc52516054127a09f279b6240", 6917529027641081856L, new Class[]{WeakReference.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{weakReference, str}, this, changeQuickRedirect, false, "2df4afffc52516054127a09f279b6240", new Class[]{WeakReference.class, String.class}, Void.TYPE);
            // Returning here leaves contextRef and cityId null, so getBlocks would then build
            // every block with a null context and city id.
            return;
        }
        this.contextRef = weakReference;
        this.cityId = str;
    }

    @Override
    public final List<ViewGroup> getViewGroups() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7280bb7e7344f7b9874a4cb0fca0b277", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7280bb7e7344f7b9874a4cb0fca0b277", new Class[0], List.class);
        }
        // Before the root view exists there is nothing to search, and null is returned rather than
        // an empty list.
        if (rootView == null) {
            return null;
        }
        // The order is fixed as map, title bar, filter drawer, radar, error; findViewById results
        // are added unchecked, so a layout lacking one of these ids puts a null in the list.
        LinkedList linkedList = new LinkedList();
        ViewGroup viewGroup2 = (ViewGroup) rootView.findViewById(R.id.destination_map);
        ViewGroup viewGroup3 = (ViewGroup) rootView.findViewById(R.id.destination_titleBar);
        ViewGroup viewGroup4 = (ViewGroup) rootView.findViewById(R.id.destination_drawer_filter_layout);
        ViewGroup viewGroup5 = (ViewGroup) rootView.findViewById(R.id.destination_search_radar);
        ViewGroup viewGroup6 = (ViewGroup) rootView.findViewById(R.id.error_layout);
        linkedList.add(viewGroup2);
        linkedList.add(viewGroup3);
        linkedList.add(viewGroup4);
        linkedList.add(viewGroup5);
        linkedList.add(viewGroup6);
        return linkedList;
    }

    @Override
    public final List<RipperBlock2> getBlocks(ViewGroup viewGroup) {
        Context context = null;
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "a82852c5d35235cbdcd43902e2627fcc", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "a82852c5d35235cbdcd43902e2627fcc", new Class[]{ViewGroup.class}, List.class);
        }
        LinkedList linkedList = new LinkedList();
        // If contextRef is null or cleared, context stays null and every block built below
        // receives null.
        if (this.contextRef != null) {
            context = this.contextRef.get();
        }
        // Whatever getBlockHelper returns is handed to the block built in the matching branch.
        RipperModel model = getBlockHelper();
        int id = viewGroup.getId();
        // Each branch matches one id from getViewGroups; any other id leaves the list empty, so
        // that container gets no block.
        if (id == R.id.destination_titleBar) {
            // The title bar view is created here and wrapped by its presenter, which also needs
            // the city id; the block then joins that presenter to the model.
            TitleBarView titleBarView = new TitleBarView(context);
            TitleBarPresenter titleBarPresenter = new TitleBarPresenter(context, titleBarView, this.cityId);
            TitleBarBlock titleBarBlock = new TitleBarBlock(titleBarPresenter, model);
            linkedList.add(titleBarBlock);
        } else if (viewGroup.getId() == R.id.destination_drawer_filter_layout) {
            // The filter presenter gets a new PoiFilterBlock as its view part, plus the city id.
            PoiAndFilterPresenter poiAndFilterPresenter = new PoiAndFilterPresenter(context, new PoiFilterBlock(context), this.cityId);
            PoiAndFilterBlock poiAndFilterBlock = new PoiAndFilterBlock(poiAndFilterPresenter, model);
            linkedList.add(poiAndFilterBlock);
        } else if (id == R.id.destination_map) {
            // The map and error blocks take the context and model directly, with no separate
            // presenter.
            linkedList.add(new DestinationMapBlock(context, model));
        } else if (id == R.id.destination_search_radar) {
            // The radar presenter gets no city id, only the context and a new RadarView.
            RadarPresenter radarPresenter = new RadarPresenter(context, new RadarView(context));
            RadarBlock radarBlock = new RadarBlock(radarPresenter, model);
            linkedList.add(radarBlock);
        } else if (id == R.id.error_layout) {
            linkedList.add(new NetErrorBlock(context, model));
        }
        return linkedList;
    }
}
