/*
 * Presents the ranking block of a deal detail page by turning Ranking events into visibility flags
 * on the view's model and driving the view's campaign banner through fragment lifecycle events.
 * setBlock must run first, since it registers the subscription that feeds the model. The view's
 * model must be a RankingBlockModel, or the callback's cast fails. onLifecycleEvent stops or
 * restarts the banner's auto scroll on PAUSE and RESUME and tears the banner down on DESTROY_VIEW.
 * Each method first asks PatchProxy whether a replacement body exists and, if so, dispatches to it
 * instead.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.ranking;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.Ranking;
import com.meituan.android.travel.hoteltrip.dealdetail.block.compaginbanner.CompaignBannerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * 上榜描述
 */
public final class RankingPresenter extends BasePresenter<RankingBlockView> {

    /**
     * Static, so it is shared by every instance and read by each PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public RankingPresenter(final Context context, final RankingBlockView view) {
        super(context, view);
        // A constructor cannot skip its super call, so even when a replacement is dispatched,
        // super(context, view) has already run.
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "44163f7613377aab6af56c71baafb81a", 6917529027641081856L, new Class[]{Context.class, RankingBlockView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "44163f7613377aab6af56c71baafb81a", new Class[]{Context.class, RankingBlockView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(final RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "34a4ab94f2d8436a1ef784bbad39c1a6", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "34a4ab94f2d8436a1ef784bbad39c1a6", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The base setBlock runs before subscribeKey.
        super.setBlock(block);
        subscribeKey(Event.getKey(Ranking.class), Ranking.class, new Action1<Ranking>() {
            // The anonymous callback has its own field, so its dispatch check is separate from the
            // outer class's.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(final Ranking ranking) {
                if (PatchProxy.isSupport(new Object[]{ranking}, this, changeQuickRedirect, false, "7a71721ee4911d47c9c8f596e5a10c39", 4611686018427387904L, new Class[]{Ranking.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{ranking}, this, changeQuickRedirect, false, "7a71721ee4911d47c9c8f596e5a10c39", new Class[]{Ranking.class}, Void.TYPE);
                    return;
                }
                // The model is changed in place rather than replaced, so the view keeps the same
                // model object across events.
                final RankingBlockModel model = (RankingBlockModel) RankingPresenter.this.getView().getModel();
                // A null ranking is stored as-is and leads to all three flags being false below.
                model.setValue(ranking);
                // For example, title "X" with activityId 0 gives false, while a non-empty title
                // with activityId 5 gives true.
                model.showActivityTag = (ranking != null && !TextUtils.isEmpty(ranking.title) && ranking.activityId > 0);
                // A null list and an empty list are both treated as having no banner.
                model.showBanner = (ranking != null && ranking.bannerList != null && ranking.bannerList.size() > 0);
                // With activityId 0 and two banners, showActivityTag is false and showBanner is
                // true, so showRanking is true and the block stays visible.
                model.showRanking = (model.showActivityTag || model.showBanner);
            }
        });
    }

    /**
     * Left empty, so Ranking data reaches the model only through the keyed subscription in
     * setBlock.
     */
    @Override
    public final void onEvent(final Object event) {
    }

    @Override
    public final void onLifecycleEvent(final com.trello.rxlifecycle.android.FragmentEvent lifecycleEvent) {
        if (PatchProxy.isSupport(new Object[]{lifecycleEvent}, this, changeQuickRedirect, false, "5727318eb8c2038bc88ae1a8fa0714ec", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lifecycleEvent}, this, changeQuickRedirect, false, "5727318eb8c2038bc88ae1a8fa0714ec", new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE);
            return;
        }
        // Tearing down the view refreshes exposure before removing the banner.
        if (lifecycleEvent == com.trello.rxlifecycle.android.FragmentEvent.DESTROY_VIEW) {
            final RankingBlockView view = getView();
            if (PatchProxy.isSupport(new Object[0], view, RankingBlockView.changeQuickRedirect, false, "a441d0c94102c051e4a704eb23a793b6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], view, RankingBlockView.changeQuickRedirect, false, "a441d0c94102c051e4a704eb23a793b6", new Class[0], Void.TYPE);
            } else {
                view.refreshExposure();
                view.removeBanner();
            }
        }
        if (lifecycleEvent == com.trello.rxlifecycle.android.FragmentEvent.RESUME) {
            final RankingBlockView view = getView();
            if (PatchProxy.isSupport(new Object[0], view, RankingBlockView.changeQuickRedirect, false, "7e05ecc10dd01f084422abe25458c10d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], view, RankingBlockView.changeQuickRedirect, false, "7e05ecc10dd01f084422abe25458c10d", new Class[0], Void.TYPE);
            } else if (view.bannerView != null) {
                final CompaignBannerView bannerView = view.bannerView;
                if (PatchProxy.isSupport(new Object[0], bannerView, CompaignBannerView.changeQuickRedirect, false, "edc5f44500c7c7eefe3e4b1d1a04a9a6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], bannerView, CompaignBannerView.changeQuickRedirect, false, "edc5f44500c7c7eefe3e4b1d1a04a9a6", new Class[0], Void.TYPE);
                } else if (bannerView.viewPager != null && bannerView.autoScroll) {
                    // restart the banner's auto scroll
                    bannerView.viewPager.removeCallbacks(bannerView.autoScrollTask);
                    // The first auto scroll happens intervalMs after resuming, not at once.
                    bannerView.viewPager.postDelayed(bannerView.autoScrollTask, bannerView.intervalMs);
                }
            }
        }
        // PAUSE only removes the pending task, and RESUME posts it again.
        if (lifecycleEvent == com.trello.rxlifecycle.android.FragmentEvent.PAUSE) {
            final RankingBlockView view = getView();
            if (PatchProxy.isSupport(new Object[0], view, RankingBlockView.changeQuickRedirect, false, "5a9de3e33ae0cbbd22243d1cff7b8b5f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], view, RankingBlockView.changeQuickRedirect, false, "5a9de3e33ae0cbbd22243d1cff7b8b5f", new Class[0], Void.TYPE);
            } else if (view.bannerView != null) {
                final CompaignBannerView bannerView = view.bannerView;
                if (PatchProxy.isSupport(new Object[0], bannerView, CompaignBannerView.changeQuickRedirect, false, "1b20846d8edf213e91fc21f51715e4ff", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], bannerView, CompaignBannerView.changeQuickRedirect, false, "1b20846d8edf213e91fc21f51715e4ff", new Class[0], Void.TYPE);
                } else if (bannerView.viewPager != null && bannerView.autoScroll) {
                    // stop the banner's auto scroll
                    bannerView.viewPager.removeCallbacks(bannerView.autoScrollTask);
                }
            }
        }
        // The base class gets every lifecycle event, after this block's handling, including events
        // not matched above.
        super.onLifecycleEvent(lifecycleEvent);
    }
}
