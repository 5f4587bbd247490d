/*
 * Shows destination districts in a horizontally scrolling RecyclerView block, backed by a
 * DistrictListModel. createView inflates the list and gives it a horizontal LinearLayoutManager.
 * onViewReady builds a new DestinationAdapter only while the model's loaded flag is set, and
 * clears the flag first. Later calls therefore leave the list alone until
 * DestinationPresenter.applyDestinations sets the flag again. The static onItemClick takes a
 * tapped position, checks its bounds, records a jump-monitor entry when one is attached, and sends
 * the district to the presenter as a DistrictItem event.
 */
package com.meituan.android.travel.homepage.block.destination;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.jumpmonitoring.JumpMonitor;
import com.meituan.android.travel.jumpmonitoring.JumpMonitorHelper;
import com.meituan.android.travel.trip.bean.Destination;
import com.meituan.android.travel.utils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class DestinationBlock extends BaseRipperView {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in createView and used in onViewReady, so createView must run first.
     */
    private RecyclerView recyclerView;
    /**
     * Optional. When it is set, onItemClick records the clicked district's uri against it before
     * the event goes to the presenter.
     */
    public JumpMonitorHelper.JumpInfo jumpMonitor;

    public DestinationBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a2ffa0a594c221b2f63d3f2f30f1a0df", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a2ffa0a594c221b2f63d3f2f30f1a0df", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle saveState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{saveState, container}, this, changeQuickRedirect, false, "1076e2ba9812fc0c69e2a0515cb47d10", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{saveState, container}, this, changeQuickRedirect, false, "1076e2ba9812fc0c69e2a0515cb47d10", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The cast holds only if the root of the layout is a RecyclerView. Because attachToRoot is
        // false, inflate returns that root itself.
        recyclerView = (RecyclerView) LayoutInflater.from(container.getContext())
                .inflate(R.layout.trip_travel__homepage_destination_block, container, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext2(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        return recyclerView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onViewReady(View view, Bundle saveState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, saveState, container}, this, changeQuickRedirect, false, "bae9ad60174676381ee5f6e15c09a179", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, saveState, container}, this, changeQuickRedirect, false, "bae9ad60174676381ee5f6e15c09a179", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, saveState, container);
        // The loaded flag is a one-shot signal set by DestinationPresenter.applyDestinations.
        // Because it is cleared before binding, a repeated onViewReady with no new data neither
        // rebuilds the adapter nor changes visibility.
        if (((DistrictListModel) getModel()).loaded) {

            ((DistrictListModel) getModel()).loaded = false;

            // Hiding the list leaves any adapter it already has in place.
            if (!((DistrictListModel) getModel()).isShowInList()) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                // Each new data set gets a new adapter instead of updating the old one. The same
                // list instance goes to both the adapter and the click listener, so a clicked
                // position indexes into the list that drew the row.
                List<Destination.DistrictListBean> districtList = (List) ((DistrictListModel) getModel()).getValue();
                recyclerView.setAdapter(new DestinationAdapter(getContext2(), districtList,
                        DestinationClickListener.create(DestinationBlock.this, districtList)));

            }

        }
    }

    /**
     * Takes the block and the list as arguments rather than using fields. A position counts only
     * if it lies in 0 to size-1, and a null list counts as size 0. For a list of 3, only positions
     * 0, 1 and 2 do anything, and -1 or 3 are ignored. The bean's position field is overwritten
     * with the clicked index before the DistrictItem is sent, so the presenter receives it with
     * the district.
     */
    public static void onItemClick(DestinationBlock host, List<Destination.DistrictListBean> districts, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{host, districts, view, new Integer(position)}, null, changeQuickRedirect, true, "26fa0cde4552f4ad16788787296cb009", 4611686018427387904L, new Class[]{DestinationBlock.class, List.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{host, districts, view, new Integer(position)}, null, changeQuickRedirect, true, "26fa0cde4552f4ad16788787296cb009", new Class[]{DestinationBlock.class, List.class, View.class, Integer.TYPE}, Void.TYPE);
        } else if (position >= 0 && position < (PatchProxy.isSupport(new Object[]{districts}, null, ListUtils.changeQuickRedirect, true, "0a9a891d2b99741f8d94ce60401e23f9", 4611686018427387904L, new Class[]{List.class}, Integer.TYPE)
                ? ((Integer) PatchProxy.accessDispatch(new Object[]{districts}, null, ListUtils.changeQuickRedirect, true, "0a9a891d2b99741f8d94ce60401e23f9", new Class[]{List.class}, Integer.TYPE)).intValue()
                : districts == null ? 0 : districts.size())) {
            Destination.DistrictListBean bean = districts.get(position);
            if (host.jumpMonitor != null) {
                JumpMonitor.setClickJumpMonitor(host.jumpMonitor, bean.uri);
            }
            bean.position = position;
            ((DestinationPresenter) host.getPresenter()).onEvent(new DistrictItem(bean));
        }
    }

    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "adf79eb1da8cf9f598b3abcb08573e78", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "adf79eb1da8cf9f598b3abcb08573e78", new Class[0], Integer.TYPE)).intValue();
        }
        return ((DistrictListModel) getModel()).isShowInList() ? View.VISIBLE : View.GONE;
    }

    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5bd0ab8b0604380c1f4b6e38ca04badf", 4611686018427387904L, new Class[0], DistrictListModel.class)) {
            return (DistrictListModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5bd0ab8b0604380c1f4b6e38ca04badf", new Class[0], DistrictListModel.class);
        }
        // Each call returns a new DistrictListModel. The casts to DistrictListModel throughout
        // this class depend on the model being of this type.
        return new DistrictListModel();
    }

    @Override
    public final boolean isCacheable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff12332f89c68a43d9b11c917de02ac8", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff12332f89c68a43d9b11c917de02ac8", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Caching follows the same isShowInList check that decides visibility in onViewReady.
        return ((DistrictListModel) getModel()).isShowInList();
    }
}
