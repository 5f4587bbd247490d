/*
 * Presenter for an album tab that keeps the layer's TravelPoiTagAlbumViewModel up to date from the
 * whiteboard. setBlock registers two subscriptions: PhotoAlbumTabModel values switch the loading
 * flag and store the data, and AlbumRefreshEvent values set loaded. Passing a TabSelectEvent to
 * onEvent requests data under the PhotoAlbumTabModel key, the same type the first subscription
 * listens for. On the fragment's DESTROY event, null is put under the AlbumRefreshEvent key. The
 * subscriptions exist only after setBlock has run.
 */
package com.meituan.android.travel.poi.poialbumtag.ripper;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class AlbumTabPresenter2 extends BasePresenter<TravelPoiTagAlbumViewLayer> {
    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Empty marker type: onEvent acts on it by its type alone.
     */
    public static final class TabSelectEvent {
    }

    /**
     * Empty marker type whose key both the second subscription in setBlock and the DESTROY handler
     * use.
     */
    public static class AlbumRefreshEvent {
    }

    public AlbumTabPresenter2(Context context, TravelPoiTagAlbumViewLayer travelPoiTagAlbumViewLayer) {
        super(context, travelPoiTagAlbumViewLayer);
        // Java requires super to come first, so the base presenter is already built when a patched
        // constructor body runs; nothing follows the dispatch, so no return is needed.
        if (PatchProxy.isSupport(new Object[]{context, travelPoiTagAlbumViewLayer}, this, changeQuickRedirect, false, "a5eba2f9d4451d09120d56dd0570ce2d", 6917529027641081856L, new Class[]{Context.class, TravelPoiTagAlbumViewLayer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, travelPoiTagAlbumViewLayer}, this, changeQuickRedirect, false, "a5eba2f9d4451d09120d56dd0570ce2d", new Class[]{Context.class, TravelPoiTagAlbumViewLayer.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "c1cc9c31160a9bb7ce01d36449c585be", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "c1cc9c31160a9bb7ce01d36449c585be", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The base setup runs before the subscriptions; every call to setBlock registers both
        // subscriptions again.
        super.setBlock(ripperBlock2);
        // Receives the tab data that a TabSelectEvent asks the whiteboard for.
        subscribeType(TravelPoiTagAlbumViewModel.PhotoAlbumTabModel.class, new Action1<TravelPoiTagAlbumViewModel.PhotoAlbumTabModel>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // A null model or null photoTabModels means the data is not ready: loading becomes
            // true and setValue is skipped. Once photoTabModels is present, loading becomes false
            // and the whole model is stored through setValue.
            public final void call(TravelPoiTagAlbumViewModel.PhotoAlbumTabModel photoAlbumTabModel) {
                if (PatchProxy.isSupport(new Object[]{photoAlbumTabModel}, this, changeQuickRedirect, false, "d0e4509e6e16cb54e3cc5a34b19ecf73", 4611686018427387904L, new Class[]{TravelPoiTagAlbumViewModel.PhotoAlbumTabModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{photoAlbumTabModel}, this, changeQuickRedirect, false, "d0e4509e6e16cb54e3cc5a34b19ecf73", new Class[]{TravelPoiTagAlbumViewModel.PhotoAlbumTabModel.class}, Void.TYPE);
                } else if (photoAlbumTabModel == null || photoAlbumTabModel.photoTabModels == null) {
                    ((TravelPoiTagAlbumViewModel) AlbumTabPresenter2.this.getView().getModel()).loading = true;
                } else {
                    ((TravelPoiTagAlbumViewModel) AlbumTabPresenter2.this.getView().getModel()).loading = false;
                    ((TravelPoiTagAlbumViewModel) AlbumTabPresenter2.this.getView().getModel()).setValue(photoAlbumTabModel);
                }
            }
        });
        // Sets loaded to true whatever the event holds; nothing in this class sets it back to
        // false.
        subscribeType(AlbumRefreshEvent.class, new Action1<AlbumRefreshEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(AlbumRefreshEvent albumRefreshEvent) {
                if (PatchProxy.isSupport(new Object[]{albumRefreshEvent}, this, changeQuickRedirect, false, "09cbf5b94cdafbe809eae4e30ed534f6", 4611686018427387904L, new Class[]{AlbumRefreshEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{albumRefreshEvent}, this, changeQuickRedirect, false, "09cbf5b94cdafbe809eae4e30ed534f6", new Class[]{AlbumRefreshEvent.class}, Void.TYPE);
                    return;
                }
                ((TravelPoiTagAlbumViewModel) AlbumTabPresenter2.this.getView().getModel()).loaded = true;
            }
        });
    }

    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "95690fedde3ae1c7a7fa1a001cdf72ec", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "95690fedde3ae1c7a7fa1a001cdf72ec", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof TabSelectEvent) {
            // Any other event type is ignored; the request is keyed by PhotoAlbumTabModel, so the
            // reply reaches the first subscription in setBlock.
            resolveWhiteBoard().requestData(Event.getKey(TravelPoiTagAlbumViewModel.PhotoAlbumTabModel.class));
        }
    }

    @Override
    public final void onLifecycleEvent(com.trello.rxlifecycle.android.FragmentEvent lifecycleEvent) {
        if (PatchProxy.isSupport(new Object[]{lifecycleEvent}, this, changeQuickRedirect, false, "8a283fe0588a9b6b339197112c051c8d", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lifecycleEvent}, this, changeQuickRedirect, false, "8a283fe0588a9b6b339197112c051c8d", new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE);
            return;
        }
        // The base lifecycle handling runs first for every event.
        super.onLifecycleEvent(lifecycleEvent);
        // Only DESTROY clears the AlbumRefreshEvent key, by putting null under it.
        if (lifecycleEvent == com.trello.rxlifecycle.android.FragmentEvent.DESTROY) {
            resolveWhiteBoard().putValue(Event.getKey(AlbumRefreshEvent.class), (Object) null);
        }
    }
}
