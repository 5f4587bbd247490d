/*
 * Assembles the destination search screen from two blocks, a search bar and a result display page.
 * Each block pairs a presenter, built around its own view, with the result of getWhiteBoard(),
 * inside a WeaverBlock. The context arrives through a weak reference, so blocks can be built only
 * while that context is still reachable. Before running its body, each method asks PatchProxy
 * whether a replacement is registered on changeQuickRedirect; if one is, the method returns the
 * dispatched result instead.
 */
package com.meituan.android.travel.destinationsearch;

import android.content.Context;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.layout.RipperLayout;
import com.meituan.android.ripperweaver.base.BlockWeaver;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.travel.destinationsearch.block.displaypage.DisplayPagePresenter;
import com.meituan.android.travel.destinationsearch.block.displaypage.DisplayPageView;
import com.meituan.android.travel.destinationsearch.block.searchbar.SearchBarPresenter;
import com.meituan.android.travel.destinationsearch.block.searchbar.SearchBarView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public final class DestinationSearchRipper extends BlockWeaver {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Weak, so this weaver does not keep the context alive. It is read once on each createBlocks
     * call.
     */
    private WeakReference<Context> contextRef;

    public DestinationSearchRipper(WeakReference<Context> contextRef) {
        // When a patch is dispatched, the constructor returns before storing contextRef, so the
        // field stays null.
        if (PatchProxy.isSupport(new Object[]{contextRef}, this, changeQuickRedirect, false, "d3fc5f3fa4abe76866c360db41a89add", 6917529027641081856L, new Class[]{WeakReference.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contextRef}, this, changeQuickRedirect, false, "d3fc5f3fa4abe76866c360db41a89add", new Class[]{WeakReference.class}, Void.TYPE);
            return;
        }
        this.contextRef = contextRef;
    }

    @Override
    public final ViewGroup getContainerView() {
        // Returns the containerView field inherited from BlockWeaver as it is; unlike the other
        // methods, this one has no patch check.
        return this.containerView;
    }

    @Override
    public final List<RipperBlock2> createBlocks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01915c3c916254e4b0d80eb94e76e015", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01915c3c916254e4b0d80eb94e76e015", new Class[0], List.class);
        }
        // This covers both a null reference and a context that has already been collected; in
        // either case no blocks are built and the method returns null.
        Context context = this.contextRef != null ? this.contextRef.get() : null;
        if (context == null) {
            return null;
        }
        // The list keeps insertion order, with the search bar first and the display page second.
        // Both presenters and both views receive the same context.
        List linkedList = new LinkedList();
        WeaverBlock weaverBlock = new WeaverBlock(new SearchBarPresenter(context, new SearchBarView(context)), getWhiteBoard());
        WeaverBlock weaverBlock2 = new WeaverBlock(new DisplayPagePresenter(context, new DisplayPageView(context)), getWhiteBoard());
        linkedList.add(weaverBlock);
        linkedList.add(weaverBlock2);
        return linkedList;
    }

    @Override
    public final RipperLayout getLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a532b3c7427257f06f1cf2a671bf52f0", 4611686018427387904L, new Class[0], RipperLayout.class)) {
            return (RipperLayout) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a532b3c7427257f06f1cf2a671bf52f0", new Class[0], RipperLayout.class);
        }
        // Without a patch, the layout is whatever BlockWeaver supplies by default.
        return super.getLayout();
    }
}
