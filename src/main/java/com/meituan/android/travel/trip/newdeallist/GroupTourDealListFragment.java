/*
 * Supplies the group-tour deal list as a TripListFragment whose only customisation is its row
 * separator. newInstance passes the bundle straight through as arguments, and getItemDecoration
 * builds a vertical-list divider that draws a custom drawable between items.
 */
package com.meituan.android.travel.trip.newdeallist;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

import com.meituan.android.travel.drawable.DividerDrawable;
import com.meituan.android.travel.trip.newlist.TripListFragment;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GroupTourDealListFragment extends TripListFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    public GroupTourDealListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2981c8c6cc9157b3d023bcdcc0fc0ca8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2981c8c6cc9157b3d023bcdcc0fc0ca8", new Class[0], Void.TYPE);
        }
    }

    public static GroupTourDealListFragment newInstance(Bundle bundle) {
        // When PatchProxy reports a replacement, its result is returned instead of a newly built
        // fragment.
        if (PatchProxy.isSupport(new Object[]{bundle}, null, changeQuickRedirect, true, "6613e8ea18862d45a8996a5d17e63e94", 4611686018427387904L, new Class[]{Bundle.class}, GroupTourDealListFragment.class)) {
            return (GroupTourDealListFragment) PatchProxy.accessDispatch(new Object[]{bundle}, null, changeQuickRedirect, true, "6613e8ea18862d45a8996a5d17e63e94", new Class[]{Bundle.class}, GroupTourDealListFragment.class);
        }
        GroupTourDealListFragment groupTourDealListFragment = new GroupTourDealListFragment();
        // Arguments set this way are saved and restored by the framework when the fragment is
        // recreated.
        groupTourDealListFragment.setArguments(bundle);
        return groupTourDealListFragment;
    }

    @Override
    public final RecyclerView.ItemDecoration getItemDecoration() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0fdac3d9a5df299815d0534407432a4", 4611686018427387904L, new Class[0], RecyclerView.ItemDecoration.class)) {
            return (RecyclerView.ItemDecoration) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0fdac3d9a5df299815d0534407432a4", new Class[0], RecyclerView.ItemDecoration.class);
        }
        // Orientation 1 is DividerItemDecoration.VERTICAL, the setting for a vertically scrolling
        // list, so dividers sit between rows.
        DividerItemDecoration linearItemDecoration = new DividerItemDecoration(getContext(), 1);
        DividerDrawable dividerDrawable = new DividerDrawable();
        // The colour is an ARGB int: -592138 is 0xFFF6F6F6, which is fully opaque.
        dividerDrawable.color = -592138;
        // The height is set in pixels, converted from 4dp by DisplayUtils.dp2px.
        dividerDrawable.height = DisplayUtils.dp2px(getContext(), 4.0f);
        linearItemDecoration.setDrawable(dividerDrawable);
        return linearItemDecoration;
    }
}
