/*
 * Loads the guarantee section data, which takes no parameters. loadData requests it through
 * TripHomepageClient on an I/O thread, switches delivery to the main thread, optionally passes it
 * through the host's avoidStateLoss transformer, and stores the result or null via setData,
 * reporting the outcome with postLoadState before refresh is called. PatchProxy is checked at the
 * start of each method and callback so an installed patch can replace it.
 */
package com.meituan.android.travel.homepage.model;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.travel.homepage.net.TripHomepageClient;
import com.meituan.android.travel.triphomepage.data.GuaranteeData2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class GuaranteeModel extends BaseLoadModel<GuaranteeData2> {
    /**
     * Patch hook that PatchProxy checks on entry to this class's methods.
     */
    public static ChangeQuickRedirect $robustUpdateFlag;

    public GuaranteeModel(String key, RipperBlock ripperBlock) {
        super(key, ripperBlock);
        if (PatchProxy.isSupport(new Object[]{key, ripperBlock}, this, $robustUpdateFlag, false, "", 6917529027641081856L, new Class[]{String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, ripperBlock}, this, $robustUpdateFlag, false, "", new Class[]{String.class, RipperBlock.class}, Void.TYPE);
        }
    }

    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, $robustUpdateFlag, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, $robustUpdateFlag, false, "", new Class[0], Void.TYPE);
            return;
        }
        // a hotfix patch of the client's request method takes over when installed
        rx.Observable<GuaranteeData2> guaranteeData2Observable = (PatchProxy.isSupport(new Object[0], null, TripHomepageClient.changeQuickRedirect, true, "", 4611686018427387904L, new Class[0], rx.Observable.class)
                ? (rx.Observable<GuaranteeData2>) PatchProxy.accessDispatch(new Object[0], null, TripHomepageClient.changeQuickRedirect, true, "", new Class[0], rx.Observable.class)
                : TripHomepageClient.getVolgaService().getGuaranteeData())
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        // The transformer is composed only when a host is attached.
        if (host != null) {
            guaranteeData2Observable = guaranteeData2Observable.compose(host.avoidStateLoss());
        }
        guaranteeData2Observable.subscribe(new Action1<GuaranteeData2>() {

            // Each anonymous callback carries its own patch hook, so success and error handling
            // can be patched separately.
            public static ChangeQuickRedirect $robustUpdateFlag;

            @Override
            public void call(final GuaranteeData2 data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, $robustUpdateFlag, false, "", 4611686018427387904L, new Class[]{GuaranteeData2.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, $robustUpdateFlag, false, "", new Class[]{GuaranteeData2.class}, Void.TYPE);
                    return;
                }
                setData(data);
                // data == null makes the flag true, so an empty body is reported like a failure
                // but with a null throwable.
                postLoadState(data == null, null);
            }
        }, new Action1<Throwable>() {

            public static ChangeQuickRedirect $robustUpdateFlag;

            @Override
            public void call(Throwable e) {
                if (PatchProxy.isSupport(new Object[]{e}, this, $robustUpdateFlag, false, "", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{e}, this, $robustUpdateFlag, false, "", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                // On error the stored data becomes null and the throwable is passed on with a true
                // flag.
                setData(null);
                postLoadState(true, e);
            }
        });
        // Called right after subscribing, without waiting for the response to arrive.
        refresh();
    }
}
