/*
 * Builds the search area of the scenic map. It holds a weakly referenced context, a keyword and
 * coordinates. When asked for blocks for the search root view, it creates a ScenicMapSearchBlock
 * view and a ScenicSearchPresenter loaded with those values, and wraps the presenter in a
 * WeaverBlock with this ripper's block helper. getViewGroups supplies that same root view, looked
 * up inside rootView, as its only group.
 */
package com.meituan.android.travel.scenicmap.block.search;

import android.content.Context;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.base.BaseRipper;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public final class ScenicSearchBlock extends BaseRipper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Weak, so this object does not keep the context alive. get() may return null, and that null
     * is passed straight to the view and the presenter.
     */
    private WeakReference<Context> contextRef;
    private String keyword;
    private double latitude;
    private double longitude;

    public ScenicSearchBlock(WeakReference<Context> contextRef, String keyword, double latitude, double longitude) {
        if (PatchProxy.isSupport(new Object[]{contextRef, keyword, new Double(latitude), new Double(longitude)}, this, changeQuickRedirect, false, "b2ec123c28b89170048814f5fa73095f", 6917529027641081856L, new Class[]{WeakReference.class, String.class, Double.TYPE, Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contextRef, keyword, new Double(latitude), new Double(longitude)}, this, changeQuickRedirect, false, "b2ec123c28b89170048814f5fa73095f", new Class[]{WeakReference.class, String.class, Double.TYPE, Double.TYPE}, Void.TYPE);
            return;
        }
        this.contextRef = contextRef;
        this.keyword = keyword;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final List<RipperBlock2> getBlocks(ViewGroup parentView) {
        if (PatchProxy.isSupport(new Object[]{parentView}, this, changeQuickRedirect, false, "45a537ace99525a046aa840d1bf9699c", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{parentView}, this, changeQuickRedirect, false, "45a537ace99525a046aa840d1bf9699c", new Class[]{ViewGroup.class}, List.class);
        }
        LinkedList linkedList = new LinkedList();
        Context context = this.contextRef != null ? this.contextRef.get() : null;
        // The parent view is matched by id, and any other parent yields an empty list.
        if (parentView.getId() == R.id.scenic_map_search_root) {
            ScenicMapSearchBlock scenicMapSearchBlock = new ScenicMapSearchBlock(context);
            ScenicSearchPresenter scenicSearchPresenter = new ScenicSearchPresenter(context, scenicMapSearchBlock);
            // keyword is set directly. Each coordinate goes through its own redirect check, and
            // when redirected the presenter field is not assigned here.
            scenicSearchPresenter.keyword = this.keyword;
            double latitude = this.latitude;
            if (PatchProxy.isSupport(new Object[]{new Double(latitude)}, scenicSearchPresenter, ScenicSearchPresenter.changeQuickRedirect, false, "4fef8c514b82623f68706f2c93a37cf3", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Double(latitude)}, scenicSearchPresenter, ScenicSearchPresenter.changeQuickRedirect, false, "4fef8c514b82623f68706f2c93a37cf3", new Class[]{Double.TYPE}, Void.TYPE);
            } else {
                scenicSearchPresenter.latitude = latitude;
            }
            double longitude = this.longitude;
            if (PatchProxy.isSupport(new Object[]{new Double(longitude)}, scenicSearchPresenter, ScenicSearchPresenter.changeQuickRedirect, false, "20545c2930b6bd9320cb06e3846fba0f", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Double(longitude)}, scenicSearchPresenter, ScenicSearchPresenter.changeQuickRedirect, false, "20545c2930b6bd9320cb06e3846fba0f", new Class[]{Double.TYPE}, Void.TYPE);
            } else {
                scenicSearchPresenter.longitude = longitude;
            }
            // The presenter is wrapped only after all three search values are in place.
            linkedList.add(new WeaverBlock(scenicSearchPresenter, getBlockHelper()));
        }
        return linkedList;
    }

    @Override
    public final List<ViewGroup> getViewGroups() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6b024977efcfe822920a82de968b8d0", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6b024977efcfe822920a82de968b8d0", new Class[0], List.class);
        }
        // Before rootView is set, this returns null rather than an empty list.
        if (this.rootView == null) {
            return null;
        }
        LinkedList linkedList = new LinkedList();
        // This is the same id that getBlocks matches against.
        linkedList.add(this.rootView.findViewById(R.id.scenic_map_search_root));
        return linkedList;
    }
}
