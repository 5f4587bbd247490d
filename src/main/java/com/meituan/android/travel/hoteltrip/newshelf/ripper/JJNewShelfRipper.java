/*
 * Supplies the ripper framework with one container and one shelf block for it. getViewGroups
 * exposes the inherited rootView as the only container. getBlocks wires a ShelfView, a
 * ShelfPresenter and a ShelfBlock together, using the block helper from BaseRipper as the model
 * manager. The Context is held weakly and cityId is fixed at construction, and both feed the view
 * on every getBlocks call.
 */
package com.meituan.android.travel.hoteltrip.newshelf.ripper;

import android.content.Context;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.base.BaseRipper;
import com.meituan.android.travel.hoteltrip.newshelf.block.ShelfPresenter;
import com.meituan.android.travel.hoteltrip.newshelf.block.ShelfBlock;
import com.meituan.android.travel.hoteltrip.newshelf.block.ShelfView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds one ShelfBlock inside the container inherited from BaseRipper.
 */
public final class JJNewShelfRipper extends BaseRipper {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int cityId;
    /**
     * Held weakly so this ripper does not keep the Context alive; the reference may be cleared by
     * the time getBlocks runs.
     */
    private WeakReference<Context> contextRef;

    public JJNewShelfRipper(WeakReference<Context> contextRef, int cityId) {
        if (PatchProxy.isSupport(new Object[]{contextRef, new Integer(cityId)}, this, changeQuickRedirect, false, "eb65b8dbdbff0fdc4fd05f85811ecf32", 6917529027641081856L, new Class[]{WeakReference.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contextRef, new Integer(cityId)}, this, changeQuickRedirect, false, "eb65b8dbdbff0fdc4fd05f85811ecf32", new Class[]{WeakReference.class, Integer.TYPE}, Void.TYPE);
            // After a patched constructor runs, this return skips the assignments below, leaving
            // contextRef null and cityId zero unless the patch sets them.
            return;
        }
        this.contextRef = contextRef;
        this.cityId = cityId;
    }

    @Override
    public final List<ViewGroup> getViewGroups() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c0df12c40bfeda9888e1ea5c9d5e8ca0", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c0df12c40bfeda9888e1ea5c9d5e8ca0", new Class[0], List.class);
        }
        // Before rootView exists, this returns null rather than an empty list.
        if (rootView == null) {
            return null;
        }
        LinkedList linkedList = new LinkedList();
        linkedList.add(rootView);
        return linkedList;
    }

    @Override
    public final List<RipperBlock2> getBlocks(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "b9ac1bc14a8e4dca36222de52ffe54c7", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "b9ac1bc14a8e4dca36222de52ffe54c7", new Class[]{ViewGroup.class}, List.class);
        }
        LinkedList linkedList = new LinkedList();
        // The context stays null when no reference was given or it has been cleared, and is then
        // passed on as null to ShelfPresenter and ShelfView.
        Context context = null;
        if (this.contextRef != null) {
            context = this.contextRef.get();
        }
        RipperModel modelManager = getBlockHelper();
        // Each call builds new view, presenter and block instances.
        linkedList.add(new ShelfBlock(new ShelfPresenter(context, new ShelfView(context, this.cityId)), modelManager));
        return linkedList;
    }
}
