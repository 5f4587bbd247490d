/*
 * Loads the tag album tabs for one POI and publishes them through RipperModel.setData. loadData
 * skips the network and stores null when poiId is 0. Otherwise it fetches on the io scheduler,
 * delivers on the Android main thread, and hands the results to TabModelConsumer and ErrorConsumer
 * built around this presenter. onSuccess and onFailure are static entry points that store either
 * the model or null.
 */
package com.meituan.android.travel.poi.poialbumtag.ripper;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.poi.poialbumtag.TravelPoiTagAlbumRetrofit;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AlbumTabPresenter extends RipperModel<TravelPoiTagAlbumViewModel.PhotoAlbumTabModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must be set by the caller before loadData; 0 means no POI and yields a null model.
     */
    public long poiId;

    public AlbumTabPresenter(Context context, String str, RipperBlock ripperBlock) {
        super(str, null);
        if (PatchProxy.isSupport(new Object[]{context, str, null}, this, changeQuickRedirect, false, "39170abdc4adc217030ec56ed95b67dc", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, null}, this, changeQuickRedirect, false, "39170abdc4adc217030ec56ed95b67dc", new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE);
        }
    }

    // A failed request yields no tab model.
    public static TravelPoiTagAlbumViewModel.PhotoAlbumTabModel fallbackTab(Throwable th) {
        // Ignores the throwable. It is used through FallbackTabFunc in onErrorReturn, so a failed
        // fetch reaches the success path as a null model instead of reaching the error path.
        if (PatchProxy.isSupport(new Object[]{th}, null, changeQuickRedirect, true, "218559415d838430e7d1375d149a7718", 4611686018427387904L, new Class[]{Throwable.class}, TravelPoiTagAlbumViewModel.PhotoAlbumTabModel.class)) {
            return (TravelPoiTagAlbumViewModel.PhotoAlbumTabModel) PatchProxy.accessDispatch(new Object[]{th}, null, changeQuickRedirect, true, "218559415d838430e7d1375d149a7718", new Class[]{Throwable.class}, TravelPoiTagAlbumViewModel.PhotoAlbumTabModel.class);
        }
        return null;
    }

    public static void onSuccess(AlbumTabPresenter albumTabPresenter, TravelPoiTagAlbumViewModel.PhotoAlbumTabModel photoAlbumTabModel) {
        if (PatchProxy.isSupport(new Object[]{albumTabPresenter, photoAlbumTabModel}, null, changeQuickRedirect, true, "8bfab98d268fd967dcc2a085434baf60", 4611686018427387904L, new Class[]{AlbumTabPresenter.class, TravelPoiTagAlbumViewModel.PhotoAlbumTabModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{albumTabPresenter, photoAlbumTabModel}, null, changeQuickRedirect, true, "8bfab98d268fd967dcc2a085434baf60", new Class[]{AlbumTabPresenter.class, TravelPoiTagAlbumViewModel.PhotoAlbumTabModel.class}, Void.TYPE);
        } else {
            // Stores whatever arrives, including the null that fallbackTab produces after a failed
            // fetch.
            albumTabPresenter.setData(photoAlbumTabModel);
        }
    }

    public static void onFailure(AlbumTabPresenter albumTabPresenter, Throwable th) {
        if (PatchProxy.isSupport(new Object[]{albumTabPresenter, th}, null, changeQuickRedirect, true, "cb4c466d71acffa3b844ec29cb98c6af", 4611686018427387904L, new Class[]{AlbumTabPresenter.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{albumTabPresenter, th}, null, changeQuickRedirect, true, "cb4c466d71acffa3b844ec29cb98c6af", new Class[]{AlbumTabPresenter.class, Throwable.class}, Void.TYPE);
        } else {
            // Clearing to null gives a failure the same result as a missing POI.
            albumTabPresenter.setData(null);
        }
    }

    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96e2e596a0191d9ac8665e6350ce2d81", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96e2e596a0191d9ac8665e6350ce2d81", new Class[0], Void.TYPE);
        } else if (this.poiId == 0) {
            setData(null);
        } else {
            // onErrorReturn sits before the scheduler hops, so a failure in the fetch chain
            // arrives on the main thread at TabModelConsumer as null rather than at ErrorConsumer.
            TravelPoiTagAlbumRetrofit.fetchPhotoAlbum(this.poiId).onErrorReturn(FallbackTabFunc.getInstance()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(TabModelConsumer.of(this), ErrorConsumer.of(this));
        }
    }
}
