/*
 * Loads play-method data for categoryId and reports how the load ended, in the same way as the
 * other load models. loadData() requests on the io scheduler, delivers on the main thread, stores
 * the result or null, and calls postLoadState(). The closing refresh() announces the module to the
 * load-state aggregator.
 */
package com.meituan.android.travel.homepage.model;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.travel.block.hotcity.HotCityRequests;
import com.meituan.android.travel.block.hotcity.ITravelHotCityRetrofit;
import com.meituan.android.travel.homepage.block.playmethod.PlayMethod;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PlayMethodModel extends BaseLoadModel<PlayMethod> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sent as text; an unset categoryId becomes the string "null" through String.valueOf.
     */
    public String categoryId;

    public PlayMethodModel(String moduleKey, RipperBlock block) {
        super(moduleKey, block);
        if (PatchProxy.isSupport(new Object[]{moduleKey, block}, this, changeQuickRedirect, false, "c83c3cd23518199e0132a375866715bf", 6917529027641081856L, new Class[]{String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{moduleKey, block}, this, changeQuickRedirect, false, "c83c3cd23518199e0132a375866715bf", new Class[]{String.class, RipperBlock.class}, Void.TYPE);
        }
    }

    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cab5620b1fec15a0d9da72012e4782fb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cab5620b1fec15a0d9da72012e4782fb", new Class[0], Void.TYPE);
            return;
        }
        String categoryIdText = String.valueOf(this.categoryId);
        // Requested from the FREE_TOUR server and mapped by PlayMethodParser before delivery.
        rx.Observable playMethods = (PatchProxy.isSupport(new Object[]{categoryIdText}, null, HotCityRequests.changeQuickRedirect, true, "35f9080c5da00ae037c23221ce5d5aa7", 4611686018427387904L, new Class[]{String.class}, rx.Observable.class)
                ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{categoryIdText}, null, HotCityRequests.changeQuickRedirect, true, "35f9080c5da00ae037c23221ce5d5aa7", new Class[]{String.class}, rx.Observable.class)
                : RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.FREE_TOUR).create(ITravelHotCityRetrofit.class).getPlayMethod(categoryIdText)
                .map(new com.meituan.android.travel.block.hotcity.PlayMethodParser())).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        // With a host, delivery goes through its avoidStateLoss transformer; otherwise results go
        // straight to the callbacks.
        if (host != null) {
            playMethods = playMethods.compose(host.avoidStateLoss());
        }
        playMethods.subscribe(new rx.functions.Action1<PlayMethod>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(PlayMethod playMethod) {
                PlayMethod playMethod2 = playMethod;
                if (PatchProxy.isSupport(new Object[]{playMethod2}, this, changeQuickRedirect, false, "e279b567b80d71583c78db1c4311c9d8", 4611686018427387904L, new Class[]{PlayMethod.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{playMethod2}, this, changeQuickRedirect, false, "e279b567b80d71583c78db1c4311c9d8", new Class[]{PlayMethod.class}, Void.TYPE);
                    return;
                }
                // Stored at once, while the state is only posted to the handler, so the data is in
                // place before the state is published.
                PlayMethodModel.this.setData(playMethod2);
                boolean z = true;
                // Only nullness decides emptiness: a non-null PlayMethod with no content is still
                // posted as OK.
                if (playMethod2 != null) {
                    z = false;
                }
                PlayMethodModel.this.postLoadState(z, null);
            }
        }, new rx.functions.Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Throwable th) {
                Throwable th2 = th;
                if (PatchProxy.isSupport(new Object[]{th2}, this, changeQuickRedirect, false, "6382ad37a37f02ebd6a5a3dcb9f7803d", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{th2}, this, changeQuickRedirect, false, "6382ad37a37f02ebd6a5a3dcb9f7803d", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                // Any earlier result is replaced with null, and the non-null throwable makes the
                // published state ERROR.
                PlayMethodModel.this.setData(null);
                PlayMethodModel.this.postLoadState(true, th2);
            }
        });
        // Adds one to the aggregator's loadedCount through the refresh event; without it the
        // aggregator's size check could pass before this module reports.
        refresh();
    }
}
