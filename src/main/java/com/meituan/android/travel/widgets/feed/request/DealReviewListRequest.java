/*
 * Loads the review list for one deal and hands the result to two kinds of consumer: a single
 * FeedCallback that receives the feed items as an array, and any number of BlockListeners that
 * receive the parsed CommentBlockBean or a status change. requestData builds a fresh request and
 * pushes a signal into a PublishSubject. A 150 ms debounce collapses bursts of signals, and the
 * subscriber then executes whatever request is current through the instance's own
 * DefaultMApiService. The request's hashCode serves as the id returned to callers, matched by
 * cancelRequest and passed to callbacks. Responses are ignored unless they belong to the current
 * request, which is cleared once handled or cancelled.
 */
package com.meituan.android.travel.widgets.feed.request;

import android.content.Context;
import android.net.Uri;

import com.dianping.archive.DPObject;
import com.dianping.dataservice.e;
import com.dianping.dataservice.f;
import com.dianping.dataservice.mapi.c;
import com.dianping.dataservice.mapi.impl.DefaultMApiService;
import com.dianping.feed.common.DataRequestService;
import com.dianping.feed.common.FeedCallback;
import com.dianping.feed.model.FeedItemModel;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.feed.bean.CommentBlockBean;
import com.meituan.android.travel.widgets.feed.block.BlockListener;
import com.meituan.android.travel.widgets.feed.block.BlockListenerHost;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.Subscription;

public final class DealReviewListRequest implements e, DataRequestService, BlockListenerHost {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Subscription triggerSubscription;
    private long dealId;
    private DefaultMApiService apiService;
    private List<BlockListener> blockListeners;
    private com.dianping.dataservice.mapi.e request;
    private rx.subjects.PublishSubject<Void> triggerSubject;
    private long delayMillis;
    private FeedCallback<FeedItemModel> feedCallback;
    private Subscriber<Void> triggerSubscriber;

    /**
     * Static entry used by the debounced subscriber. It sends nothing when the request has been
     * cancelled or not yet built, so a cancel that lands inside the 150 ms window stops the
     * network call.
     */
    public static void sendRequest(DealReviewListRequest dealReviewListRequest) {
        if (PatchProxy.isSupport(new Object[0], dealReviewListRequest, changeQuickRedirect, false, "c755405e96c142a37c97debca7020bee", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], dealReviewListRequest, changeQuickRedirect, false, "c755405e96c142a37c97debca7020bee", new Class[0], Void.TYPE);
        } else if (dealReviewListRequest.apiService != null && dealReviewListRequest.request != null) {
            // The instance itself is passed as the handler for the reply.
            dealReviewListRequest.apiService.exec(dealReviewListRequest.request, dealReviewListRequest);
        }
    }

    public DealReviewListRequest(WeakReference<Context> weakContext, long dealId) {
        if (PatchProxy.isSupport(new Object[]{weakContext, new Long(dealId)}, this, changeQuickRedirect, false, "a7c710ccae139cac698abbdc5044f627", 6917529027641081856L, new Class[]{WeakReference.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{weakContext, new Long(dealId)}, this, changeQuickRedirect, false, "a7c710ccae139cac698abbdc5044f627", new Class[]{WeakReference.class, Long.TYPE}, Void.TYPE);
            return;
        }
        this.request = null;
        // Must be set before the debounce below is built, because the debounce reads it once;
        // changing it later does not alter the running debounce.
        this.delayMillis = 150L;
        // Each debounced signal triggers sendRequest on the outer instance; completion and error
        // signals are ignored.
        this.triggerSubscriber = new Subscriber<Void>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onNext(Void v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "86bd80d82f0630ced24850504d0920ed", 4611686018427387904L, new Class[]{Void.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "86bd80d82f0630ced24850504d0920ed", new Class[]{Void.class}, Void.TYPE);
                } else {
                    DealReviewListRequest.sendRequest(DealReviewListRequest.this);
                }
            }

            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onError(Throwable e) {
            }
        };
        this.dealId = dealId;
        // The instance keeps its own service, not the context.
        this.apiService = new DefaultMApiService();
        this.triggerSubject = rx.subjects.PublishSubject.create();
        // The request is sent from the subscriber once the subject has emitted, timed by delayMillis
        this.triggerSubscription = (this.triggerSubject.debounce(this.delayMillis, TimeUnit.MILLISECONDS)).subscribe(this.triggerSubscriber);
    }

    @Override
    public final void setListener(BlockListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "498df86b1b49b7bc57a18a416b78fc8a", 4611686018427387904L, new Class[]{BlockListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "498df86b1b49b7bc57a18a416b78fc8a", new Class[]{BlockListener.class}, Void.TYPE);
            return;
        }
        // The list is created on first registration. A null listener, or one already present by
        // equals, is not added, so each listener is notified once per event.
        if (this.blockListeners == null) {
            this.blockListeners = new ArrayList();
        }
        if (listener != null && !this.blockListeners.contains(listener)) {
            this.blockListeners.add(listener);
        }
    }

    @Override
    public final int requestData(int requestId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestId)}, this, changeQuickRedirect, false, "9ea26d4b26c56980ecaa19e14413e291", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(requestId)}, this, changeQuickRedirect, false, "9ea26d4b26c56980ecaa19e14413e291", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // Each call builds a new request object, replacing any earlier one still waiting for the
        // debounce, so only the latest is sent and replies to the replaced one are dropped.
        Uri.Builder builder = Uri.parse("http://mapi.example/mapi/review/dealreviewlist.bin").buildUpon();
        builder.appendQueryParameter("dealid", String.valueOf(this.dealId));
        this.request = com.dianping.dataservice.mapi.b.b(builder.build().toString(), c.b);
        if (this.triggerSubject != null) {
            // Only signals the subject; the actual send waits for the debounce.
            this.triggerSubject.onNext(null);
        }
        // The returned id is the new request's hashCode; cancelRequest and both callbacks use the
        // same value to match it.
        return this.request.hashCode();
    }

    @Override
    public final void cancelRequest(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "7ea96259d661f3de09af31236e9cb6dc", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "7ea96259d661f3de09af31236e9cb6dc", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.request != null && this.request.hashCode() == i) {
            this.apiService.abort(this.request, this, true);
            this.request = null;
        }
    }

    @Override
    public final void setFeedCallback(FeedCallback callback) {
        this.feedCallback = callback;
    }

    public final void onRequestFinish(com.dianping.dataservice.d arg0, f arg1) {
        if (PatchProxy.isSupport(new Object[]{arg0, arg1}, this, changeQuickRedirect, false, "7edb9ddf7ab7db27c8900d5699a0daa4", 4611686018427387904L, new Class[]{com.dianping.dataservice.d.class, f.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arg0, arg1}, this, changeQuickRedirect, false, "7edb9ddf7ab7db27c8900d5699a0daa4", new Class[]{com.dianping.dataservice.d.class, f.class}, Void.TYPE);
        } else if (arg0 == this.request) {
            // A reply whose result is not a DPObject notifies nobody, but still clears the
            // request.
            if (arg1.a() instanceof DPObject) {
                CommentBlockBean commentBlockBean = CommentBlockBean.fromDPObject((DPObject) arg1.a());
                if (commentBlockBean != null) {
                    long id = this.dealId;
                    // Stamps the bean with this instance's dealId, going through the bean's own
                    // patch hook first.
                    if (PatchProxy.isSupport(new Object[]{new Long(id)}, commentBlockBean, CommentBlockBean.changeQuickRedirect, false, "d313ebeb61b22a346942990d21252c51", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Long(id)}, commentBlockBean, CommentBlockBean.changeQuickRedirect, false, "d313ebeb61b22a346942990d21252c51", new Class[]{Long.TYPE}, Void.TYPE);
                    } else {
                        commentBlockBean.id = id;
                    }
                    FeedItemModel[] feedModels = null;
                    // Copies the list into an array for FeedCallback. With 3 items it passes an
                    // array of length 3; with an empty or missing list the array stays null.
                    if (!CollectionUtils2.isEmpty(commentBlockBean.feedModelList)) {
                        feedModels = new FeedItemModel[commentBlockBean.feedModelList.size()];
                        for (int i = 0; i < commentBlockBean.feedModelList.size(); i++) {
                            feedModels[i] = commentBlockBean.feedModelList.get(i);
                        }
                    }
                    // The feed callback fires only when there is at least one item, while the
                    // block listeners below are told about the bean even when its list is empty.
                    if (this.feedCallback != null && feedModels != null && feedModels.length > 0) {
                        this.feedCallback.onDataLoaded(this.request.hashCode(), feedModels, -1);
                    }
                    notifyDataLoaded(commentBlockBean);
                } else {
                    // A response that does not parse into a bean is reported to listeners as a
                    // status change; feedCallback is not told.
                    notifyFailure();
                }
            }
            // Cleared only after the listeners run, since notifyFailure reads request.hashCode().
            this.request = null;
        }
    }

    public final void onRequestFailed(com.dianping.dataservice.d arg0, f arg1) {
        if (PatchProxy.isSupport(new Object[]{arg0, arg1}, this, changeQuickRedirect, false, "0b553d434ede1ee26ba4440f558e1c51", 4611686018427387904L, new Class[]{com.dianping.dataservice.d.class, f.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arg0, arg1}, this, changeQuickRedirect, false, "0b553d434ede1ee26ba4440f558e1c51", new Class[]{com.dianping.dataservice.d.class, f.class}, Void.TYPE);
        } else if (arg0 == this.request) {
            // Both consumers are told here, unlike the finish path, where a parse failure reaches
            // only the listeners.
            if (this.feedCallback != null) {
                this.feedCallback.onDataFailed(this.request.hashCode());
            }
            // Must run before the request is cleared on the next line, because notifyFailure reads
            // request.hashCode().
            notifyFailure();
            this.request = null;
        }
    }

    /**
     * Delivers the bean to each registered non-null listener in registration order; nothing
     * happens if no listener was ever set.
     */
    private void notifyDataLoaded(CommentBlockBean commentBlockBean) {
        if (PatchProxy.isSupport(new Object[]{commentBlockBean}, this, changeQuickRedirect, false, "eb2c79fa526e722605f7825d0a17f791", 4611686018427387904L, new Class[]{CommentBlockBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commentBlockBean}, this, changeQuickRedirect, false, "eb2c79fa526e722605f7825d0a17f791", new Class[]{CommentBlockBean.class}, Void.TYPE);
        } else if (commentBlockBean != null && !CollectionUtils2.isEmpty(this.blockListeners)) {
            for (BlockListener listener : this.blockListeners) {
                if (listener != null) {
                    listener.onCommentBlockChanged(commentBlockBean);
                }
            }
        }
    }

    /**
     * Passes the current request's id to each listener's onStatusChanged, so callers must invoke
     * it while request is still set.
     */
    private void notifyFailure() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5455fecf00b28f8986c8b105d14988d5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5455fecf00b28f8986c8b105d14988d5", new Class[0], Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(this.blockListeners)) {
            for (BlockListener listener : this.blockListeners) {
                if (listener != null) {
                    listener.onStatusChanged(this.request.hashCode());
                }
            }
        }
    }
}
