/*
 * Loads the base info of a group-tour order and merges it into the OrderResult2 already held in a
 * shared RipperModel. Callers set orderId, orderKey and channel, then call loadData. loadData
 * requests GroupTourOrderApi.getBaseInfo on an io scheduler and handles the reply on the Android
 * main thread. Upstream errors become a null item through ErrorResponseFunc, and errors reaching
 * the subscriber go to ErrorHandlerAction, which clears the stored result through onLoadError.
 * destroy cancels an outstanding request, and every read or write of the result uses the key
 * Event.getKey(OrderResult2.class).
 */
package com.meituan.android.travel.buy.grouptour.network.model;

import android.os.Bundle;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.buy.common.utils.HeaderMapUtils;
import com.meituan.android.travel.buy.grouptour.network.GroupTourOrderApi;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderBaseInfoResponseData;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class GroupTourOrderInfoModel extends BaseModel<GroupTourOrderModel.OrderResult2> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * channel, orderId and orderKey are read only when loadData runs, so they must be set before
     * that call.
     */
    public String channel;
    /**
     * Store supplied by the constructor; it holds the OrderResult2 under
     * Event.getKey(OrderResult2.class).
     */
    private RipperModel dataStore;
    public long orderId;
    public String orderKey;
    /**
     * Handle of the running request, kept so destroy can cancel it; each loadData call replaces
     * it.
     */
    private Subscription subscription;

    /**
     * Only the data store is kept on this object; the name goes to BaseModel.
     */
    public GroupTourOrderInfoModel(String name, RipperBlock block, RipperModel dataStore) {
        super(name, null);
        if (PatchProxy.isSupport(new Object[]{name, null, dataStore}, this, changeQuickRedirect, false, "1b0d66728b9cb7456754bd74c8ee632e", 6917529027641081856L, new Class[]{String.class, RipperBlock.class, RipperModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name, null, dataStore}, this, changeQuickRedirect, false, "1b0d66728b9cb7456754bd74c8ee632e", new Class[]{String.class, RipperBlock.class, RipperModel.class}, Void.TYPE);
        } else {
            this.dataStore = dataStore;
        }
    }

    /**
     * Nothing is restored from the Bundle, and the result is always false.
     */
    public final boolean restoreState(Bundle extras) {
        return false;
    }

    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "505e463ea38f0067d7324094397e2653", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "505e463ea38f0067d7324094397e2653", new Class[0], Void.TYPE);
            return;
        }
        // Headers come from HeaderMapUtils.fetchHeaders for GET on the order's path; for orderId
        // 123 the path is /meilv/trade/api/params/group_travel/v2/123. onErrorReturn swaps a
        // request error for the fallback item. subscribeOn runs the request on the io scheduler,
        // and observeOn delivers both callbacks on the main thread.
        this.subscription = GroupTourOrderApi.getBaseInfo(this.orderId, this.orderKey, this.channel, HeaderMapUtils.fetchHeaders("GET", "/meilv/" + String.format("trade/api/params/group_travel/v2/%s", Long.valueOf(this.orderId)))).onErrorReturn(ErrorResponseFunc.getInstance()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<GroupTourOrderBaseInfoResponseData>() { // from class: com.meituan.android.travel.buy.grouptour.network.model.GroupTourOrderInfoModel.1
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Action1
            public final void call(GroupTourOrderBaseInfoResponseData groupTourOrderBaseInfoResponseData) {
                GroupTourOrderBaseInfoResponseData groupTourOrderBaseInfoResponseData2 = groupTourOrderBaseInfoResponseData;
                if (PatchProxy.isSupport(new Object[]{groupTourOrderBaseInfoResponseData2}, this, changeQuickRedirect, false, "307b7dea851b1801f31ed529dfe19f88", 4611686018427387904L, new Class[]{GroupTourOrderBaseInfoResponseData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{groupTourOrderBaseInfoResponseData2}, this, changeQuickRedirect, false, "307b7dea851b1801f31ed529dfe19f88", new Class[]{GroupTourOrderBaseInfoResponseData.class}, Void.TYPE);
                    return;
                }
                // Reads the OrderResult2 already in the store; the reply only fills in that object
                // and never creates one.
                GroupTourOrderModel.OrderResult2 orderResult = GroupTourOrderInfoModel.getDataStore(GroupTourOrderInfoModel.this).getValue(Event.getKey(GroupTourOrderModel.OrderResult2.class), GroupTourOrderModel.OrderResult2.class);
                // When no result is stored, the key is written with null.
                if (orderResult == null) {
                    GroupTourOrderInfoModel.getDataStore(GroupTourOrderInfoModel.this).putValue(Event.getKey(GroupTourOrderModel.OrderResult2.class), (Object) null);
                } else if (groupTourOrderBaseInfoResponseData2.status == 0 && groupTourOrderBaseInfoResponseData2.data != null) {
                    // Success means status 0 with non-null data; the data becomes orderBean and
                    // the same object is written back under the key.
                    orderResult.orderBean = groupTourOrderBaseInfoResponseData2.data;
                    GroupTourOrderInfoModel.getDataStore(GroupTourOrderInfoModel.this).putValue(Event.getKey(GroupTourOrderModel.OrderResult2.class), orderResult);
                } else {
                    // Any other reply, for example status 1, or status 0 with null data, marks the
                    // result failed with a GroupTourOrderException of code -1 and writes it back.
                    orderResult.failed = true;
                    orderResult.exception = new GroupTourOrderException(-1, null);
                    GroupTourOrderInfoModel.getDataStore(GroupTourOrderInfoModel.this).putValue(Event.getKey(GroupTourOrderModel.OrderResult2.class), orderResult);
                }
            }
        }, ErrorHandlerAction.create(this));
    }

    /**
     * This is the value onErrorReturn emits in place of an error; without a redirect it is null,
     * so the success callback receives null.
     */
    public static GroupTourOrderBaseInfoResponseData fallbackResponse(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, null, changeQuickRedirect, true, "ccdb6b6ace800d1025a69a167b2bbf1c", 4611686018427387904L, new Class[]{Throwable.class}, GroupTourOrderBaseInfoResponseData.class)) {
            return (GroupTourOrderBaseInfoResponseData) PatchProxy.accessDispatch(new Object[]{error}, null, changeQuickRedirect, true, "ccdb6b6ace800d1025a69a167b2bbf1c", new Class[]{Throwable.class}, GroupTourOrderBaseInfoResponseData.class);
        }
        return null;
    }

    /**
     * Error path used by ErrorHandlerAction: the stored result is replaced by null, which drops
     * any earlier OrderResult2.
     */
    public static void onLoadError(GroupTourOrderInfoModel model, Throwable error) {
        if (PatchProxy.isSupport(new Object[]{model, error}, null, changeQuickRedirect, true, "69cfb7df8f5c44b309eafeb5fde652b0", 4611686018427387904L, new Class[]{GroupTourOrderInfoModel.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{model, error}, null, changeQuickRedirect, true, "69cfb7df8f5c44b309eafeb5fde652b0", new Class[]{GroupTourOrderInfoModel.class, Throwable.class}, Void.TYPE);
        } else {
            model.dataStore.putValue(Event.getKey(GroupTourOrderModel.OrderResult2.class), (Object) null);
        }
    }

    @Override // com.meituan.android.hplus.ripper.model.BaseModel
    public final void destroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0306d4b8fbd41f48763b1ebba5a2d29", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0306d4b8fbd41f48763b1ebba5a2d29", new Class[0], Void.TYPE);
            return;
        }
        // BaseModel's teardown runs first; then the request is cancelled if it is still active, so
        // no callback writes to the store afterwards. Clearing the field makes the unsubscribe
        // step a no-op on a later destroy.
        super.destroy();
        if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
            this.subscription = null;
        }
    }

    /**
     * Static accessor through which the anonymous success callback reaches the private dataStore.
     */
    public static RipperModel getDataStore(GroupTourOrderInfoModel groupTourOrderInfoModel) {
        return groupTourOrderInfoModel.dataStore;
    }
}
