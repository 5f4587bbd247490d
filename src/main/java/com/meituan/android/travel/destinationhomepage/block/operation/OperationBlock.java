/*
 * Loads the operation floor's data for a destination home page and feeds it into the BaseLoadModel
 * state that this block extends. loadOperationData reads operationId and, when it is non-zero,
 * requests the data off the main thread. The result is delivered on the main thread, stored with
 * setData and reported through postLoadState. A zero id clears the data without any request, so
 * operationId has to be assigned before loadOperationData is called.
 */
package com.meituan.android.travel.destinationhomepage.block.operation;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.travel.homepage.model.BaseLoadModel;
import com.meituan.android.travel.homepage.net.TripHomepageClient;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class OperationBlock extends BaseLoadModel<OperationDataBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Id passed to getOperationData; 0 is treated as having no operation and skips the network
     * request.
     */
    public long operationId;

    public OperationBlock(String str, RipperBlock ripperBlock) {
        super(str, ripperBlock);
        // When PatchProxy reports a replacement for this constructor, the call is also dispatched
        // there after the super call has already run.
        if (PatchProxy.isSupport(new Object[]{str, ripperBlock}, this, changeQuickRedirect, false, "52dc652140848a54e916b33aef404afc", 6917529027641081856L, new Class[]{String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, ripperBlock}, this, changeQuickRedirect, false, "52dc652140848a54e916b33aef404afc", new Class[]{String.class, RipperBlock.class}, Void.TYPE);
        }
    }

    public final void loadOperationData() {
        // Every method here first asks PatchProxy whether a replacement exists; if so, the
        // replacement runs instead of the body in the other branch.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96a7b9fa7376d66f64002e2db8aec4d8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96a7b9fa7376d66f64002e2db8aec4d8", new Class[0], Void.TYPE);
        } else if (this.operationId != 0) {
            // The id is copied to a local before the request is built, so later changes to
            // operationId do not alter this request.
            long id = this.operationId;
            // The Observable comes from a PatchProxy dispatch when one is registered, or else from
            // the service call with the id, the app version name and the platform string
            // "android". The request runs on the io scheduler and its results arrive on the main
            // thread, so setData and postLoadState run on the UI thread.
            Observable observable = (PatchProxy.isSupport(new Object[]{new Long(id)}, null, TripHomepageClient.changeQuickRedirect, true, "72a94528fb8c296cb9ac4044a6a3aa00", 4611686018427387904L, new Class[]{Long.TYPE}, Observable.class)
                    ? (Observable) PatchProxy.accessDispatch(new Object[]{new Long(id)}, null, TripHomepageClient.changeQuickRedirect, true, "72a94528fb8c296cb9ac4044a6a3aa00", new Class[]{Long.TYPE}, Observable.class)
                    : TripHomepageClient.getVolgaService().getOperationData(id, BaseConfig.versionName, "android"))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // With a host present, its avoidStateLoss transformer is applied. Without a host the
            // stream is used as built.
            if (this.host != null) {
                observable = observable.compose(this.host.avoidStateLoss());
            }
            observable.subscribe(new Action1<OperationDataBean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(OperationDataBean data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "139b4016eddada316e16a636884c8016", 4611686018427387904L, new Class[]{OperationDataBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "139b4016eddada316e16a636884c8016", new Class[]{OperationDataBean.class}, Void.TYPE);
                        return;
                    }
                    OperationBlock.this.setData(data);
                    // A null body is reported as a failed load with no throwable, even though the
                    // request itself succeeded.
                    OperationBlock.this.postLoadState(data == null, null);
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Throwable throwable) {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "22c8ddfe8065c7ea67b332fc68883581", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "22c8ddfe8065c7ea67b332fc68883581", new Class[]{Throwable.class}, Void.TYPE);
                        return;
                    }
                    // On error the old data is cleared so the block does not keep showing a
                    // previous result, and the throwable is passed on.
                    OperationBlock.this.setData(null);
                    OperationBlock.this.postLoadState(true, throwable);
                }
            });
            // Called right after subscribing, before the asynchronous result has arrived.
            refresh();
        } else {
            // No request and no postLoadState here; only the data is cleared.
            setData(null);
        }
    }
}
