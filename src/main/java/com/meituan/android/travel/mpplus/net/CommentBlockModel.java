/*
 * Loads the review block for one deal and stores it as this model's data. The constructor builds a
 * DealReviewListRequest for the deal id with the context held weakly. loadData wraps that request
 * in an Observable through CommentBlockSubscriber, whose listener turns one callback into either a
 * single item or an error. ErrorToBlockFunc replaces errors with fallbackBlock, and
 * CommentBlockAction hands the result to onBlockLoaded, which calls setData. Unsubscribing cancels
 * the outstanding request by the id the service returned.
 */
package com.meituan.android.travel.mpplus.net;

import android.content.Context;

import com.dianping.feed.common.DataRequestService;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.widgets.feed.bean.CommentBlockBean;
import com.meituan.android.travel.widgets.feed.block.BlockListener;
import com.meituan.android.travel.widgets.feed.block.BlockListenerHost;
import com.meituan.android.travel.widgets.feed.request.DealReviewListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

import rx.Subscriber;
import rx.Subscription;

public class CommentBlockModel extends RipperModel<CommentBlockBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DataRequestService dataRequestService;

    public CommentBlockModel(Context context, String key, RipperBlock block, long dealId) {
        super(key, block);
        if (PatchProxy.isSupport(new Object[]{context, key, block, new Long(dealId)}, this, changeQuickRedirect, false, "ac7de9176c848b0de4d66e7a7381f40e", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, key, block, new Long(dealId)}, this, changeQuickRedirect, false, "ac7de9176c848b0de4d66e7a7381f40e", new Class[]{Context.class, String.class, RipperBlock.class, Long.TYPE}, Void.TYPE);
            return;
        }
        // The request gets the context only through a WeakReference, so holding the request does
        // not keep the context reachable.
        this.dataRequestService = new DealReviewListRequest(new WeakReference(context), dealId);
    }

    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d16fb3a0a32654252b800718dc06e08", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d16fb3a0a32654252b800718dc06e08", new Class[0], Void.TYPE);
            return;
        }
        // No subscribeOn is applied, so subscribing runs CommentBlockSubscriber.call and starts
        // the request on the thread that calls loadData. onErrorReturn sits after observeOn, so an
        // error reaches CommentBlockAction on the main thread as a null bean. Without it, this
        // single-action subscribe would have no error handler.
        rx.Observable.create(new CommentBlockSubscriber(this.dataRequestService)).compose(getHost().avoidStateLoss()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).onErrorReturn(ErrorToBlockFunc.getInstance()).subscribe(CommentBlockAction.create(this));
    }

    /**
     * Returns null unless PatchProxy redirects the call, so a failed load ends as setData(null).
     */
    public static CommentBlockBean fallbackBlock(Throwable error) {
        return PatchProxy.isSupport(new Object[]{error}, null, changeQuickRedirect, true, "33d5e0bc115efce75b92fa851aac14f3", 4611686018427387904L, new Class[]{Throwable.class}, CommentBlockBean.class) ? (CommentBlockBean) PatchProxy.accessDispatch(new Object[]{error}, null, changeQuickRedirect, true, "33d5e0bc115efce75b92fa851aac14f3", new Class[]{Throwable.class}, CommentBlockBean.class) : null;
    }

    public static void onBlockLoaded(CommentBlockModel model, CommentBlockBean bean) {
        if (PatchProxy.isSupport(new Object[]{model, bean}, null, changeQuickRedirect, true, "5e70f747a94ca11760aa9cebfdd5c724", 4611686018427387904L, new Class[]{CommentBlockModel.class, CommentBlockBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{model, bean}, null, changeQuickRedirect, true, "5e70f747a94ca11760aa9cebfdd5c724", new Class[]{CommentBlockModel.class, CommentBlockBean.class}, Void.TYPE);
        } else {
            model.setData(bean);
        }
    }

    /**
     * OnSubscribe that bridges the listener-based review request to an Observable. Each loadData
     * builds a new instance, so pendingRequestId belongs to a single subscription.
     */
    static final class CommentBlockSubscriber implements rx.Observable.OnSubscribe {
        public static ChangeQuickRedirect changeQuickRedirect;
        private BlockListenerHost blockObservable;
        private DataRequestService dataService;
        /**
         * Stays -1 until requestData returns; only positive ids are ever passed to cancelRequest.
         */
        private int pendingRequestId;

        public CommentBlockSubscriber(DataRequestService dataService) {
            if (PatchProxy.isSupport(new Object[]{dataService}, this, changeQuickRedirect, false, "5889604654bfb0cec3a28c7793b1880d", 6917529027641081856L, new Class[]{DataRequestService.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dataService}, this, changeQuickRedirect, false, "5889604654bfb0cec3a28c7793b1880d", new Class[]{DataRequestService.class}, Void.TYPE);
                return;
            }
            this.pendingRequestId = -1;
            this.dataService = dataService;
            // The same object serves as both data source and listener host; any other
            // DataRequestService is rejected with IllegalArgumentException at construction.
            if (dataService instanceof BlockListenerHost) {
                this.blockObservable = (BlockListenerHost) dataService;
                return;
            }
            throw new IllegalArgumentException("dataRequestService must implement CommentsBlockObservable");
        }

        public final void call(Object obj) {
            Subscriber subscriber = (Subscriber) obj;
            if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "2551f4a5b334004ea7f29915386a5ea5", 4611686018427387904L, new Class[]{Subscriber.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "2551f4a5b334004ea7f29915386a5ea5", new Class[]{Subscriber.class}, Void.TYPE);
                return;
            }
            // The listener is installed before requestData runs, so a response cannot arrive while
            // no listener is set.
            this.blockObservable.setListener(new BlockListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onCommentBlockChanged(CommentBlockBean blockBean) {
                    if (PatchProxy.isSupport(new Object[]{blockBean}, this, changeQuickRedirect, false, "8a452b3dac55dd2ff149715e648ec8b7", 4611686018427387904L, new Class[]{CommentBlockBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{blockBean}, this, changeQuickRedirect, false, "8a452b3dac55dd2ff149715e648ec8b7", new Class[]{CommentBlockBean.class}, Void.TYPE);
                    } else if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(blockBean);
                        subscriber.onCompleted();
                    }
                }

                @Override
                public final void onStatusChanged(int status) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, "269796ab1b268f8dab08436fed4a74a0", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, "269796ab1b268f8dab08436fed4a74a0", new Class[]{Integer.TYPE}, Void.TYPE);
                    } else if (!subscriber.isUnsubscribed()) {
                        // A status change becomes an error whose message is the status number;
                        // status 2, for example, gives the message "2", and onErrorReturn
                        // downstream turns it into a null bean.
                        subscriber.onError(new Throwable(String.valueOf(status)));
                    }
                }
            });
            // Registered before the request starts, so an unsubscribe at any later point reaches
            // the cancel logic below.
            subscriber.add(new Subscription() {
                public static ChangeQuickRedirect changeQuickRedirect;
                public boolean unsubscribed = false;

                @Override
                public final void unsubscribe() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "95d96465014c0381c589d9959d843680", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "95d96465014c0381c589d9959d843680", new Class[0], Void.TYPE);
                        return;
                    }
                    // Set first, so isUnsubscribed already reports true while the cancel runs.
                    this.unsubscribed = true;
                    // Cancel the request that is still running for this subscriber
                    if (CommentBlockSubscriber.this.pendingRequestId > 0) {
                        CommentBlockSubscriber.this.dataService.cancelRequest(CommentBlockSubscriber.this.pendingRequestId);
                    }
                }

                @Override
                public final boolean isUnsubscribed() {
                    return this.unsubscribed;
                }
            });
            // The id returned here is kept so that unsubscribe can cancel this request.
            this.pendingRequestId = this.dataService.requestData(0);
        }
    }
}
