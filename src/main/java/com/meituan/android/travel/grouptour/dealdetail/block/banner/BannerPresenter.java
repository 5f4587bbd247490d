/*
 * Links the banner block to bean delivery, clicks and the fragment lifecycle. setBlock subscribes
 * to BannerInfoBean values. Each arrival raises the model's pendingUpdate flag and stores the
 * bean, which BannerBlockView's onViewReady draws when it next runs. onEvent turns a
 * StringListAction from an image click into a launch of GroupDealBannerAlbumActivity.
 * onLifecycleEvent stops auto-scroll on pause and restarts it on resume; on destroy it also clears
 * the banner's handler.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.banner;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.grouptour.dealdetail.GroupDealBannerAlbumActivity;
import com.meituan.android.travel.grouptour.dealdetail.action.StringListAction;
import com.meituan.android.travel.grouptour.dealdetail.bean.BannerInfoBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class BannerPresenter extends BasePresenter<BannerBlockView> {
    /**
     * Passed to each PatchProxy guard in this presenter's own methods; the anonymous subscriber
     * keeps a separate field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public BannerPresenter(Context context, BannerBlockView bannerBlockView) {
        super(context, bannerBlockView);
        // The guard runs after super(context, bannerBlockView), so the base presenter receives the
        // context and view whether or not a patch applies.
        if (PatchProxy.isSupport(new Object[]{context, bannerBlockView}, this, changeQuickRedirect, false, "6f5253047e8da9f4a7a7b7373c6d555e", 6917529027641081856L, new Class[]{Context.class, BannerBlockView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, bannerBlockView}, this, changeQuickRedirect, false, "6f5253047e8da9f4a7a7b7373c6d555e", new Class[]{Context.class, BannerBlockView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "2316e520cbf53107997b98613c6a2978", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "2316e520cbf53107997b98613c6a2978", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The base setBlock runs before subscribeType, so the presenter holds the block before the
        // subscription is made.
        super.setBlock(block);
        subscribeType(BannerInfoBean.class, new Action1<BannerInfoBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // The flag is raised before the bean is stored; onViewReady draws only while the flag
            // is set and then clears it, so a bean stored without the flag would not be drawn.
            public final void call(BannerInfoBean bannerInfoBean) {
                if (PatchProxy.isSupport(new Object[]{bannerInfoBean}, this, changeQuickRedirect, false, "9ae970e16f2878a7d2da7e541fd689ae", 4611686018427387904L, new Class[]{BannerInfoBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bannerInfoBean}, this, changeQuickRedirect, false, "9ae970e16f2878a7d2da7e541fd689ae", new Class[]{BannerInfoBean.class}, Void.TYPE);
                    return;
                }
                ((BannerBlockModel) BannerPresenter.this.getView().getModel()).pendingUpdate = true;
                ((BannerBlockModel) BannerPresenter.this.getView().getModel()).setValue(bannerInfoBean);
            }
        });
    }

    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "e08d3a90c3ad76abd5156b8d0ef65b2a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "e08d3a90c3ad76abd5156b8d0ef65b2a", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Events of any other type are ignored.
        if (obj instanceof StringListAction) {
            StringListAction stringListAction = (StringListAction) obj;
            // The URL list and tapped index pass to the album screen as the view sent them, and
            // the presenter's context is used for the launch.
            GroupDealBannerAlbumActivity.start(getContext(), stringListAction.names, stringListAction.index);
        }
    }

    @Override
    public final void onLifecycleEvent(com.trello.rxlifecycle.android.FragmentEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "8763bc0c5f74a9975c26d3bbe8bc9a41", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "8763bc0c5f74a9975c26d3bbe8bc9a41", new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE);
            return;
        }
        // Pause and resume stop and restart auto-scroll, so the banner does not page on its own
        // while the fragment is paused.
        if (event == com.trello.rxlifecycle.android.FragmentEvent.PAUSE) {
            BannerBlockView blockView = getView();
            // If the block view has a patch for stopping, it runs instead of the direct cancel
            // below; the same pattern guards resume and destroy.
            if (PatchProxy.isSupport(new Object[0], blockView, BannerBlockView.changeQuickRedirect, false, "30f413fa1494a273ae06535a86bb8dfe", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], blockView, BannerBlockView.changeQuickRedirect, false, "30f413fa1494a273ae06535a86bb8dfe", new Class[0], Void.TYPE);
            } else {
                // bannerView is assigned in createView, so this reaches the BannerView built
                // there.
                blockView.bannerView.cancelAutoScroll();
            }
        } else if (event == com.trello.rxlifecycle.android.FragmentEvent.RESUME) {
            BannerBlockView blockView = getView();
            if (PatchProxy.isSupport(new Object[0], blockView, BannerBlockView.changeQuickRedirect, false, "abf362ae8488030e48e404ac3248ff9e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], blockView, BannerBlockView.changeQuickRedirect, false, "abf362ae8488030e48e404ac3248ff9e", new Class[0], Void.TYPE);
            } else {
                // Unlike the draw in onViewReady, resume schedules auto-scroll without first
                // asking isScrollable.
                blockView.bannerView.scheduleAutoScroll();
            }
        } else if (event == com.trello.rxlifecycle.android.FragmentEvent.DESTROY) {
            // On destroy, besides stopping (which drops the task), the handler is dropped, so the view
            // schedules nothing after this event.
            BannerBlockView blockView = getView();
            if (PatchProxy.isSupport(new Object[0], blockView, BannerBlockView.changeQuickRedirect, false, "6a4262c0524cb6ed1107c3747bc263b3", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], blockView, BannerBlockView.changeQuickRedirect, false, "6a4262c0524cb6ed1107c3747bc263b3", new Class[0], Void.TYPE);
            } else {
                BannerView bannerView = blockView.bannerView;
                // A second guard lets a patch on BannerView itself replace the cancel-and-clear
                // pair below.
                if (PatchProxy.isSupport(new Object[0], bannerView, BannerView.changeQuickRedirect, false, "ee60432deb449dd1e712e02eeebfc7fd", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], bannerView, BannerView.changeQuickRedirect, false, "ee60432deb449dd1e712e02eeebfc7fd", new Class[0], Void.TYPE);
                } else {
                    bannerView.cancelAutoScroll();
                    bannerView.handler = null;
                }
            }
        }
    }
}
