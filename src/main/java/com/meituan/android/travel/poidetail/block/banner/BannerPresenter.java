/*
 * Connects the banner view to banner data and to user actions. setBlock subscribes to two sources:
 * the constructor's bannerKey and the event key for BannerBean. Both handlers post a shelf toggle
 * event, then flag the view model and store the bean so the view redraws. onEvent receives click
 * and view actions from BannerView: clicks open the redirect link and are tagged and reported, and
 * views are reported as exposures. On fragment destroy it releases the visibility tracker the view
 * created.
 */
package com.meituan.android.travel.poidetail.block.banner;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.poidetail.PoiDetailTracker;
import com.meituan.android.travel.poidetail.block.newshelf.action.ShelfToggleEvent;
import com.meituan.android.travel.poidetail.retrofit.bean.BannerBean;
import com.meituan.android.travel.report.TravelReport;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class BannerPresenter extends BasePresenter<BannerView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The key that banner data is published under; it is set once in the constructor and only read
     * in setBlock.
     */
    private String bannerKey;

    public BannerPresenter(Context context, BannerView bannerView, String bannerKey) {
        super(context, bannerView);
        if (PatchProxy.isSupport(new Object[]{context, bannerView, bannerKey}, this, changeQuickRedirect, false, "774719b83e271c1b06691ed458cf1987", 6917529027641081856L, new Class[]{Context.class, BannerView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, bannerView, bannerKey}, this, changeQuickRedirect, false, "774719b83e271c1b06691ed458cf1987", new Class[]{Context.class, BannerView.class, String.class}, Void.TYPE);
        } else {
            this.bannerKey = bannerKey;
        }
    }

    @Override // com.meituan.android.ripperweaver.presenter.BasePresenter
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "89492a7235cd680da07cc03a87556ad8", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "89492a7235cd680da07cc03a87556ad8", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        // Handles banner data published under bannerKey.
        subscribeKey(this.bannerKey, BannerBean.class, new rx.functions.Action1<BannerBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Action1
            public final void call(BannerBean bannerBean) {
                BannerBean bannerBean2 = bannerBean;
                if (PatchProxy.isSupport(new Object[]{bannerBean2}, this, changeQuickRedirect, false, "1a70fa97899cc201526bd7b7dd7aae9a", 4611686018427387904L, new Class[]{BannerBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bannerBean2}, this, changeQuickRedirect, false, "1a70fa97899cc201526bd7b7dd7aae9a", new Class[]{BannerBean.class}, Void.TYPE);
                    return;
                }
                // The shelf toggle is posted before the null check, so it fires with true even
                // when no banner arrives.
                BannerPresenter.this.postKeyedEvent(Event.getKey(ShelfToggleEvent.class), new ShelfToggleEvent(true));
                // Both steps are needed: BannerView.onViewReady redraws only when needsUpdate is
                // true, and then it clears the flag. Setting the value alone would leave the old
                // image on screen.
                if (bannerBean2 != null) {
                    ((BannerViewModel) BannerPresenter.this.getView().getModel()).needsUpdate = true;
                    ((BannerViewModel) BannerPresenter.this.getView().getModel()).setValue(bannerBean2);
                }
            }
        });
        // This second source takes a BannerBean posted as an event under its class key and treats
        // it the same as keyed data, so either path can replace the banner that is shown.
        subscribeKey(Event.getKey(BannerBean.class), BannerBean.class, new rx.functions.Action1<BannerBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Action1
            public final void call(BannerBean bannerBean) {
                BannerBean bannerBean2 = bannerBean;
                if (PatchProxy.isSupport(new Object[]{bannerBean2}, this, changeQuickRedirect, false, "c17490813a524233ed29c672772372f5", 4611686018427387904L, new Class[]{BannerBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bannerBean2}, this, changeQuickRedirect, false, "c17490813a524233ed29c672772372f5", new Class[]{BannerBean.class}, Void.TYPE);
                    return;
                }
                BannerPresenter.this.postKeyedEvent(Event.getKey(ShelfToggleEvent.class), new ShelfToggleEvent(true));
                if (bannerBean2 != null) {
                    ((BannerViewModel) BannerPresenter.this.getView().getModel()).needsUpdate = true;
                    ((BannerViewModel) BannerPresenter.this.getView().getModel()).setValue(bannerBean2);
                }
            }
        });
    }

    @Override // com.meituan.android.ripperweaver.presenter.BasePresenter
    public final void onEvent(Object obj) {
        BannerBean bannerBean;
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "46ee510388954d71f6b2bca3115e0a09", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "46ee510388954d71f6b2bca3115e0a09", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        if (obj != null) {
            if (obj instanceof BannerClickAction) {
                bannerBean = ((BannerClickAction) obj).banner;
                // A click on a banner with no redirect URL does nothing, not even a report.
                if (bannerBean != null && !TextUtils.isEmpty(bannerBean.getRedirectUrl())) {
                    CollectionUtils2.openUrl(getContext(), bannerBean.getRedirectUrl());
                    // Before the reports are sent, this tags the travel statistics channel to mark
                    // the mid-page banner as the source of the click.
                    Channel channel = Statistics.getChannel("travel");
                    HashMap hashMap = new HashMap();
                    hashMap.put("poidetail", "midderbanner");
                    channel.updateTag("travel", hashMap);
                    TravelReport.reportPoiDetailBanner(bannerBean);
                    TravelReport.reportPoiDetailBannerClick(bannerBean);
                    // The booth resource id is turned into a string for the tracker; click and
                    // view events use different event ids.
                    PoiDetailTracker.sendPromBannerEvent("b_q3qtq", "click", String.valueOf(bannerBean.getBoothResourceId()));
                    return;
                }
                return;
            }
            // View actions come from the view's visibility tracker each time it reports the image
            // as shown, so repeated showings report again.
            if (obj instanceof BannerViewAction) {
                bannerBean = ((BannerViewAction) obj).banner;
                if (bannerBean != null) {
                    TravelReport.reportPoiDetailBannerView(bannerBean);
                    PoiDetailTracker.sendPromBannerEvent("b_fsMzf", "view", String.valueOf(bannerBean.getBoothResourceId()));
                }
            }
        }
    }

    @Override // com.meituan.android.ripperweaver.presenter.BasePresenter
    public final void onLifecycleEvent(com.trello.rxlifecycle.android.FragmentEvent bVar) {
        if (PatchProxy.isSupport(new Object[]{bVar}, this, changeQuickRedirect, false, "e5c3f70367499eac9cd0f91860138750", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bVar}, this, changeQuickRedirect, false, "e5c3f70367499eac9cd0f91860138750", new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE);
        } else if (bVar == com.trello.rxlifecycle.android.FragmentEvent.DESTROY) {
            // This is the BannerView release step done here with its own patch check;
            // exposureHelper stays null until a banner with an image has been drawn, hence the
            // null check.
            BannerView bannerView = getView();
            if (PatchProxy.isSupport(new Object[0], bannerView, BannerView.changeQuickRedirect, false, "3857466dc17c1f50dfb7138fed9cad01", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], bannerView, BannerView.changeQuickRedirect, false, "3857466dc17c1f50dfb7138fed9cad01", new Class[0], Void.TYPE);
            } else if (bannerView.exposureHelper != null) {
                bannerView.exposureHelper.release();
            }
        }
    }
}
