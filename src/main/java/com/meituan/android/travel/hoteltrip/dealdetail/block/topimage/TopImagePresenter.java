/*
 * Drives the top image block: it listens for deal base info, copies the deal id, image count, head
 * images and tags into the view's TopImageBlock model, and marks that model loaded. An
 * "update_view" event then makes TopImageView re-render from the model. Clicks and drags on the
 * pager arrive through onEvent as TopImageIdAction or TopImageAction and open the album list for
 * the stored deal id. Fragment resume and pause start and stop the pager's auto-loop.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.topimage;

import android.content.Context;
import android.content.Intent;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.TripPackageDealBaseInfo;
import com.meituan.android.travel.hoteltrip.dealdetail.block.topimage.action.TopImageAction;
import com.meituan.android.travel.hoteltrip.dealdetail.block.topimage.action.TopImageIdAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TopImagePresenter extends BasePresenter<TopImageView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Java requires super(context, topImageView) to run first, so a dispatched redirect can only
     * follow it; nothing comes after the check, so no return is needed.
     */
    public TopImagePresenter(Context context, TopImageView topImageView) {
        super(context, topImageView);
        if (PatchProxy.isSupport(new Object[]{context, topImageView}, this, changeQuickRedirect, false, "b77edce9fb1eb89ff43496ad6ec43bc3", 6917529027641081856L, new Class[]{Context.class, TopImageView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, topImageView}, this, changeQuickRedirect, false, "b77edce9fb1eb89ff43496ad6ec43bc3", new Class[]{Context.class, TopImageView.class}, Void.TYPE);
        }
    }

    /**
     * Calls super.setBlock first, then registers two subscriptions: one for
     * TripPackageDealBaseInfo, keyed by Event.getKey of that class, and one for "update_view".
     * When a redirect takes the call, neither subscription is made.
     */
    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "0a816540705e39fd8848927db40adaa8", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "0a816540705e39fd8848927db40adaa8", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        subscribeKey(Event.getKey(TripPackageDealBaseInfo.class), TripPackageDealBaseInfo.class, new Action1<TripPackageDealBaseInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TripPackageDealBaseInfo tripPackageDealBaseInfo) {
                if (PatchProxy.isSupport(new Object[]{tripPackageDealBaseInfo}, this, changeQuickRedirect, false, "c4e4ad697c2f7ea632f71142ba61548a", 4611686018427387904L, new Class[]{TripPackageDealBaseInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tripPackageDealBaseInfo}, this, changeQuickRedirect, false, "c4e4ad697c2f7ea632f71142ba61548a", new Class[]{TripPackageDealBaseInfo.class}, Void.TYPE);
                } else if (tripPackageDealBaseInfo != null) {
                    // A null payload is ignored, leaving the model and its loaded flag unchanged;
                    // otherwise the flag is set so that the next onViewReady redraws once and then
                    // clears it.
                    TopImageBlock topImageBlock = (TopImageBlock) TopImagePresenter.this.getView().getModel();
                    topImageBlock.loaded = true;
                    TopImageModel topImageModel = topImageBlock.getValue();
                    // The existing model is reused when present, so only the fields set below
                    // change; a new TopImageModel is built only if the block holds none.
                    if (topImageModel == null) {
                        topImageModel = new TopImageModel();
                    }
                    long dealId = tripPackageDealBaseInfo.dealId;
                    // The deal id goes into updateTime, the field onEvent later reads to build the
                    // album link, unless a redirect on TopImageModel takes the setter.
                    if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, topImageModel, TopImageModel.changeQuickRedirect, false, "b35646e979ff971afdd6cdc2bd8eec35", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, topImageModel, TopImageModel.changeQuickRedirect, false, "b35646e979ff971afdd6cdc2bd8eec35", new Class[]{Long.TYPE}, Void.TYPE);
                    } else {
                        topImageModel.updateTime = dealId;
                    }
                    // The deal's image count is stored as selectedIndex, which TopImageView prints
                    // in countText; for an imgCount of 12 the badge reads 12.
                    topImageModel.selectedIndex = tripPackageDealBaseInfo.imgCount;
                    topImageBlock.setValue(topImageModel);
                    topImageBlock.setImages(tripPackageDealBaseInfo.headImgs);
                    topImageBlock.setTags(tripPackageDealBaseInfo.detailTags);
                }
            }
        });
        // An "update_view" event re-runs onViewCreated with nulls; the view only redraws if its
        // loaded flag was set by a deal-info update.
        subscribeKey("update_view", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "e1640c48d8f414f36ed182b587027f69", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "e1640c48d8f414f36ed182b587027f69", new Class[]{Object.class}, Void.TYPE);
                } else {
                    TopImagePresenter.this.getView().onViewCreated(null, null, null);
                }
            }
        });
    }

    /**
     * Handles both pager actions alike: it reads updateTime from the view's model, treats a
     * missing view, model or value as 0, and opens the album list only for a positive id with a
     * context present. Other objects are ignored.
     */
    @Override
    public final void onEvent(Object obj) {
        long dealId;
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "788675d710f2b77a4f5d6e2f3ead4bc8", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "788675d710f2b77a4f5d6e2f3ead4bc8", new Class[]{Object.class}, Void.TYPE);
        } else if ((obj instanceof TopImageIdAction) || (obj instanceof TopImageAction)) {
            TopImageModel topImageModel = null;
            if (!(getView() == null || getView().getModel() == null || ((TopImageBlock) getView().getModel()).getValue() == null)) {
                topImageModel = ((TopImageBlock) getView().getModel()).getValue();
            }
            if (topImageModel != null) {
                dealId = topImageModel.updateTime;
            } else {
                dealId = 0;
            }
            // Example: an updateTime of 80231 starts a VIEW intent whose URI appends the path
            // travel/hoteltrip/albumlist and the query deal_id=80231; a dealId of 0 or less opens
            // nothing.
            if (dealId > 0 && getContext() != null) {
                Intent intent = new Intent("android.intent.action.VIEW", UriUtils.uriBuilder().appendEncodedPath("travel/hoteltrip/albumlist").appendQueryParameter("deal_id", String.valueOf(dealId)).build());
                intent.addCategory("android.intent.category.DEFAULT");
                getContext().startActivity(intent);
            }
        }
    }

    /**
     * super.onLifecycleEvent runs first; then RESUME restarts the pager's loop step and PAUSE
     * cancels it, each only when the view is present.
     */
    @Override
    public final void onLifecycleEvent(com.trello.rxlifecycle.android.FragmentEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "60705213dadd879efaa905cb376bd7df", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "60705213dadd879efaa905cb376bd7df", new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE);
            return;
        }
        super.onLifecycleEvent(event);
        if (event == com.trello.rxlifecycle.android.FragmentEvent.RESUME && getView() != null) {
            getView().startAutoLoop();
        } else if (event == com.trello.rxlifecycle.android.FragmentEvent.PAUSE && getView() != null) {
            getView().stopAutoLoop();
        } else if (event == com.trello.rxlifecycle.android.FragmentEvent.DESTROY) {
        }
    }
}
