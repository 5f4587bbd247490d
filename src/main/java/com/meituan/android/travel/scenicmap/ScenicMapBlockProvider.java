/*
 * Builds the scenic map page from five container views. getViewGroups looks the containers up in
 * rootView, and getBlocks turns each one, by its id, into a WeaverBlock that wraps a presenter and
 * its view block and shares getBlockHelper(). The map container's block and presenter are kept in
 * fields so that setExpanded can later write a flag into the map's ScenicMapState. Each method
 * first asks PatchProxy whether a replacement is registered on changeQuickRedirect, and if so
 * hands the call to accessDispatch instead of running its own body.
 */
package com.meituan.android.travel.scenicmap;

import android.content.Context;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.base.BaseRipper;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.travel.R;
import com.meituan.android.travel.scenicmap.block.infobubble.InfoBubbleBlock;
import com.meituan.android.travel.scenicmap.block.infobubble.InfoBubblePresenter;
import com.meituan.android.travel.scenicmap.block.routecardcontent.RouteCardBlock;
import com.meituan.android.travel.scenicmap.block.routecardtab.ScenicLineBlock;
import com.meituan.android.travel.scenicmap.block.routecardtab.ScenicLinePresenter;
import com.meituan.android.travel.scenicmap.block.scenic.ScenicBlock;
import com.meituan.android.travel.scenicmap.block.scenic.ScenicMapPresenter;
import com.meituan.android.travel.scenicmap.block.scenic.ScenicMapState;
import com.meituan.android.travel.scenicmap.block.scenicitem.ScenicItemBlock;
import com.meituan.android.travel.scenicmap.block.scenicitem.ScenicItemPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public final class ScenicMapBlockProvider extends BaseRipper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held weakly so the provider does not keep the Context alive; getBlocks reads it on every
     * call and may get null.
     */
    private WeakReference<Context> contextRef;
    /**
     * Set only when getBlocks handles the scenic_map container; setExpanded reads it and does
     * nothing while it is still null.
     */
    ScenicBlock scenicBlock;
    private ScenicMapPresenter scenicMapBlock;
    private String scenicName;
    private String source;

    public ScenicMapBlockProvider(WeakReference<Context> contextRef, String scenicName, String source) {
        // When a patch takes over the constructor, the three fields below are never assigned and
        // stay null.
        if (PatchProxy.isSupport(new Object[]{contextRef, scenicName, source}, this, changeQuickRedirect, false, "5bd1f8e8afd3a4017672a34e56ae7ed5", 6917529027641081856L, new Class[]{WeakReference.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contextRef, scenicName, source}, this, changeQuickRedirect, false, "5bd1f8e8afd3a4017672a34e56ae7ed5", new Class[]{WeakReference.class, String.class, String.class}, Void.TYPE);
            return;
        }
        this.contextRef = contextRef;
        this.scenicName = scenicName;
        this.source = source;
    }

    @Override
    public final List<ViewGroup> getViewGroups() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7750b0796bbf6cdf654b26056b46b250", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7750b0796bbf6cdf654b26056b46b250", new Class[0], List.class);
        } else if (this.rootView == null) {
            return null;
        } else {
            LinkedList linkedList = new LinkedList();
            // Adds one entry per container id in this order; findViewById returns null for an id
            // the layout lacks, and that null is added as is.
            linkedList.add(this.rootView.findViewById(R.id.scenic_map));
            linkedList.add(this.rootView.findViewById(R.id.scenic_info_bubble));
            linkedList.add(this.rootView.findViewById(R.id.project_item));
            linkedList.add(this.rootView.findViewById(R.id.recommend_route_tab_container));
            linkedList.add(this.rootView.findViewById(R.id.recommend_route_content_container));
            return linkedList;
        }
    }

    @Override
    public final List<RipperBlock2> getBlocks(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "b8e0d099fae4391ac5415dda970a2267", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "b8e0d099fae4391ac5415dda970a2267", new Class[]{ViewGroup.class}, List.class);
        }
        // Returns at most one block; a view group whose id matches none of the five ids gets an
        // empty list.
        List<RipperBlock2> linkedList = new LinkedList();
        Context context = null;
        if (this.contextRef != null) {
            context = this.contextRef.get();
        }
        // context2 is null when contextRef is null or its Context has been collected; it is passed
        // on to every block unchanged.
        Context context2 = context;
        // Each container id gets its own presenter/view pair
        int id = viewGroup.getId();
        if (id == R.id.scenic_map) {
            // Both are stored in fields, replacing any earlier pair if this container is handled
            // again, so setExpanded always acts on the newest map block.
            this.scenicBlock = new ScenicBlock(context2);
            this.scenicMapBlock = new ScenicMapPresenter(context2, this.scenicBlock);
            linkedList.add(new WeaverBlock(this.scenicMapBlock, getBlockHelper()));
        } else if (id == R.id.scenic_info_bubble) {
            linkedList.add(new WeaverBlock(new InfoBubblePresenter(context2, new InfoBubbleBlock(context2)), getBlockHelper()));
        } else if (id == R.id.project_item) {
            linkedList.add(new WeaverBlock(new ScenicItemPresenter(context2, new ScenicItemBlock(context2)), getBlockHelper()));
        } else if (id == R.id.recommend_route_tab_container) {
            linkedList.add(new WeaverBlock(new ScenicLinePresenter(context2, new ScenicLineBlock(context2)), getBlockHelper()));
        } else if (id == R.id.recommend_route_content_container) {
            // The fully qualified name is needed because the simple name ScenicLineBlock already
            // refers to the imported routecardtab class; this is the routecardcontent class, and
            // it wraps a RouteCardBlock.
            linkedList.add(new WeaverBlock(new com.meituan.android.travel.scenicmap.block.routecardcontent.ScenicLineBlock(context2, new RouteCardBlock(context2)), getBlockHelper()));
        }
        return linkedList;
    }

    /**
     * Copies z into the map model's isLoading field; this is a no-op until getBlocks has built
     * scenicBlock and that block has a model, so setExpanded(true) called earlier changes nothing.
     */
    public final void setExpanded(boolean z) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "f24ce1d634bb503bb189904b42d857a6", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "f24ce1d634bb503bb189904b42d857a6", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (this.scenicBlock != null && this.scenicBlock.getModel() != null) {
            ((ScenicMapState) this.scenicBlock.getModel()).isLoading = z;
        }
    }
}
