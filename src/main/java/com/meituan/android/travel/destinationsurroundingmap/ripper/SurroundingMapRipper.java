/*
 * Lays out the surrounding-map screen as two regions, the map and the destination drawer, and
 * supplies a block for each. getViewGroups finds both containers under rootView. getBlocks is then
 * given one container and builds the block whose id matches. That block receives the model from
 * getBlockHelper and the Context that is held weakly. The city id is stored at construction.
 */
package com.meituan.android.travel.destinationsurroundingmap.ripper;

import android.content.Context;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.base.BaseRipper;
import com.meituan.android.travel.R;
import com.meituan.android.travel.destinationsurroundingmap.block.list.SurroundingListBlock;
import com.meituan.android.travel.destinationsurroundingmap.block.map.SurroundingMapBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public final class SurroundingMapRipper extends BaseRipper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held weakly so that the ripper does not keep the Context alive; blocks can therefore receive
     * null once it has been cleared.
     */
    private WeakReference<Context> contextRef;
    private String cityId;

    public SurroundingMapRipper(WeakReference<Context> contextRef2, String cityId2) {
        if (PatchProxy.isSupport(new Object[]{contextRef2, cityId2}, this, changeQuickRedirect, false, "74213c7f41cc95df9e25c2ba42d5ce7c", 6917529027641081856L, new Class[]{WeakReference.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contextRef2, cityId2}, this, changeQuickRedirect, false, "74213c7f41cc95df9e25c2ba42d5ce7c", new Class[]{WeakReference.class, String.class}, Void.TYPE);
            return;
        }
        this.contextRef = contextRef2;
        this.cityId = cityId2;
    }

    @Override
    public final List<ViewGroup> getViewGroups() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec35b8e8c7e2657365efddf0737ede19", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec35b8e8c7e2657365efddf0737ede19", new Class[0], List.class);
        } else if (rootView == null) {
            return null;
        } else {
            LinkedList linkedList = new LinkedList();
            // The map container comes first and the drawer second, and the returned list keeps
            // that order.
            linkedList.add(rootView.findViewById(R.id.map));
            linkedList.add(rootView.findViewById(R.id.destination_drawer_layout));
            return linkedList;
        }
    }

    @Override
    public final List<RipperBlock2> getBlocks(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "3440f4ac1efc7989602df2e12ecf747b", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "3440f4ac1efc7989602df2e12ecf747b", new Class[]{ViewGroup.class}, List.class);
        }
        LinkedList linkedList = new LinkedList();
        // The Context is null when no reference was given or it has been cleared, and it is passed
        // on to the block unchecked.
        Context context = this.contextRef != null ? this.contextRef.get() : null;
        // Whichever block is built below receives this same getBlockHelper() model.
        RipperModel model = getBlockHelper();
        int id = viewGroup.getId();
        // Example: a container whose id is map yields a list with one SurroundingMapBlock, while
        // any id other than map or destination_drawer_layout yields an empty list.
        if (id == R.id.map) {
            linkedList.add(new SurroundingMapBlock(context, model));
        } else if (id == R.id.destination_drawer_layout) {
            linkedList.add(new SurroundingListBlock(context, model));
        }
        return linkedList;
    }
}
