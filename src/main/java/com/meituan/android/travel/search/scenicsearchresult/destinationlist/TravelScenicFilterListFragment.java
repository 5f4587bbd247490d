/*
 * A paged pull-to-refresh list fragment that supplies a DestinationListBlock as its list adapter
 * and sets a fixed pull mode once its view exists. Each method first asks PatchProxy.isSupport
 * whether changeQuickRedirect redirects it; if so, PatchProxy.accessDispatch runs instead of the
 * local body, otherwise the normal path runs.
 */
package com.meituan.android.travel.search.scenicsearchresult.destinationlist;

import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.android.hplus.ripper2.model.PageModel;
import com.meituan.android.hplus.tendon.list.recycler.ListRecyclerAdapter;
import com.meituan.android.hplus.tendon.list.recycler.RipperPullToRefreshPagedFragment;
import com.meituan.android.travel.search.scenicsearchresult.destinationlist.block.DestinationListBlock;
import com.meituan.hotel.android.compat.template.base.recycler2.PullToRefreshPagedRecyclerViewFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelScenicFilterListFragment extends RipperPullToRefreshPagedFragment {
    /**
     * Static, so one value is shared by every instance and read by each PatchProxy check below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelScenicFilterListFragment() {
        // The constructor body is otherwise empty, so a redirect here only adds whatever the
        // dispatched call does.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49e5547a27446c18cff99edcc959cb61", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49e5547a27446c18cff99edcc959cb61", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "3577ca0cf2bb599c91072b1ce4971ce8", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "3577ca0cf2bb599c91072b1ce4971ce8", new Class[]{View.class, Bundle.class}, Void.TYPE);
            // Returning skips super.onViewCreated and the mode change, so a redirected call must
            // do both itself if they are still needed.
            return;
        }
        // After the base setup, the cast to PullToRefreshPagedRecyclerViewFragment reaches the
        // inherited pullToRefreshView field so its mode can be set to Mode.a.
        super.onViewCreated(view, bundle);
        ((PullToRefreshPagedRecyclerViewFragment) this).pullToRefreshView.setMode(PullToRefreshBase.Mode.a);
    }

    @Override
    public final ListRecyclerAdapter createBlock(PageModel model) {
        // Without a redirect, a new DestinationListBlock is built from the fragment's context, the
        // given page model and the fragment's recycler view; being final, no subclass can swap
        // this adapter.
        return PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, "7c8283490498c07be383d28b8d8708d3", 4611686018427387904L, new Class[]{PageModel.class}, ListRecyclerAdapter.class) ? (ListRecyclerAdapter) PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, false, "7c8283490498c07be383d28b8d8708d3", new Class[]{PageModel.class}, ListRecyclerAdapter.class) : new DestinationListBlock(getContext(), model, getRecyclerView());
    }
}
