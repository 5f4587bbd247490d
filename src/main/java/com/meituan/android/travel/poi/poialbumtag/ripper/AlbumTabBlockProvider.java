/*
 * Builds the block list for one album tab of a point-of-interest page. The constructor keeps a
 * weak context reference, a fragment manager, an id and a tab index. createBlocks makes a
 * TravelPoiTagAlbumViewLayer, writes the id into its model's poiId and the index into its
 * position, and wraps an AlbumTabPresenter2 on that same layer in a WeaverBlock tied to the
 * weaver's whiteboard. Methods with a PatchProxy check first ask whether a Robust patch is
 * installed and, if so, run the patched code instead of their own body.
 */
package com.meituan.android.travel.poi.poialbumtag.ripper;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.base.BlockWeaver;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class AlbumTabBlockProvider extends BlockWeaver {
    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written into the view model's poiId field in createBlocks, not into any album field.
     */
    private long albumId;
    /**
     * Held weakly so this provider does not keep the Context alive; createBlocks returns null only
     * when this reference object itself is null.
     */
    private WeakReference<Context> contextRef;
    private FragmentManager fragmentManager;
    /**
     * Becomes the view model's position in createBlocks.
     */
    private int tabIndex;

    public AlbumTabBlockProvider(WeakReference<Context> contextRef, FragmentManager fragmentManager, long albumId, int tabIndex) {
        // When a patch replaces this constructor, the early return skips the assignments below, so
        // the fields keep their defaults unless the patch sets them.
        if (PatchProxy.isSupport(new Object[]{contextRef, fragmentManager, Long.valueOf(albumId), Integer.valueOf(tabIndex)}, this, changeQuickRedirect, false, "1211c3d1f5ccb747f05293e83916bc85", 6917529027641081856L, new Class[]{WeakReference.class, FragmentManager.class, Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contextRef, fragmentManager, Long.valueOf(albumId), Integer.valueOf(tabIndex)}, this, changeQuickRedirect, false, "1211c3d1f5ccb747f05293e83916bc85", new Class[]{WeakReference.class, FragmentManager.class, Long.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.contextRef = contextRef;
        this.albumId = albumId;
        this.tabIndex = tabIndex;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final ViewGroup getContainerView() {
        // Returns the containerView field as it is, and has no patch check.
        return containerView;
    }

    @Override
    public final List<RipperBlock2> createBlocks() {
        // A patched body supplies the whole returned list, so none of the layer, presenter or
        // block setup below runs.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "31cf0199c78da3f9abfb6bdec02f4f5f", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "31cf0199c78da3f9abfb6bdec02f4f5f", new Class[0], List.class);
        } else if (this.contextRef == null) {
            // With no context reference there is nothing to build, and the caller gets null rather
            // than an empty list.
            return null;
        } else {
            TravelPoiTagAlbumViewLayer travelPoiTagAlbumViewLayer = new TravelPoiTagAlbumViewLayer(this.contextRef.get(), this.fragmentManager);
            TravelPoiTagAlbumViewModel travelPoiTagAlbumViewModel = (TravelPoiTagAlbumViewModel) travelPoiTagAlbumViewLayer.getModel();
            long poiId = this.albumId;
            // Acts as the model's poiId setter written out in place: a patched setter runs if one
            // is installed, otherwise the field is assigned directly.
            if (PatchProxy.isSupport(new Object[]{Long.valueOf(poiId)}, travelPoiTagAlbumViewModel, TravelPoiTagAlbumViewModel.changeQuickRedirect, false, "29f6e3acb6cc65f429d3e4ba194bf1d4", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Long.valueOf(poiId)}, travelPoiTagAlbumViewModel, TravelPoiTagAlbumViewModel.changeQuickRedirect, false, "29f6e3acb6cc65f429d3e4ba194bf1d4", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                travelPoiTagAlbumViewModel.poiId = poiId;
            }
            ((TravelPoiTagAlbumViewModel) travelPoiTagAlbumViewLayer.getModel()).position = this.tabIndex;
            // The presenter gets the same layer, so its subscriptions update the very model that
            // was given poiId and position above.
            AlbumTabPresenter2 albumTabPresenter2 = new AlbumTabPresenter2(this.contextRef.get(), travelPoiTagAlbumViewLayer);
            // Passing getWhiteBoard() ties the presenter's requests and subscriptions to this
            // weaver's shared whiteboard.
            WeaverBlock weaverBlock = new WeaverBlock(albumTabPresenter2, getWhiteBoard());
            // The result holds exactly one block, the album tab.
            List<RipperBlock2> arrayList = new ArrayList<>();
            arrayList.add(weaverBlock);
            return arrayList;
        }
    }
}
