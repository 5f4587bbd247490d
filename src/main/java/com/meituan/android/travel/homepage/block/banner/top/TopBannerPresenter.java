/*
 * Drives the top banner block. It listens on a whiteboard key for TripHomePageBanners, copies
 * their topBanner list into the block's TopBannerModel and flags that model for refresh. Taps
 * arrive in onEvent as TravelAdBannerAction: the ad's URL is opened and a "top_banner" tag is
 * reported, with an extra AdJumpHandler call on the trip homepage. Fragment lifecycle events
 * reset, pause or resume the block's ImageSlider carousel, turning GIF playback and the auto-play
 * timer off or on. The constructor sets moduleKey and activityType, and setBlock later reads both
 * to decide what to subscribe.
 */
package com.meituan.android.travel.homepage.block.banner.top;

import android.content.Context;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.homepage.HomepageEventTracker;
import com.meituan.android.travel.homepage.action.AdJumpHandler;
import com.meituan.android.travel.homepage.block.banner.action.TravelAdBannerAction;
import com.meituan.android.travel.homepage.bean.ActivityType;
import com.meituan.android.travel.homepage.bean.CommonParamsData;
import com.meituan.android.travel.homepage.event.TripHomeLoadEvent;
import com.meituan.android.travel.homepage.model.BannersModel;
import com.meituan.android.travel.homepage.model.BaseLoadModel;
import com.meituan.android.travel.monitor.MonitorPage;
import com.meituan.android.travel.monitor.TravelMonitor;
import com.meituan.android.travel.trip.bean.TripHomePageBanners;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.slide.ImageSlider;
import com.meituan.android.travel.widgets.travelbannerview.bean.TravelAdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

/**
 * 没啥好说的...拉数据, 展示.
 */
public final class TopBannerPresenter extends BasePresenter<TopBannerBlock> {

    /**
     * Used by every method and callback here. When PatchProxy.isSupport reports that this redirect
     * handles a call, accessDispatch runs in its place and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 本地变量由whiteBoard管理
     */
    private BannersModel bannerModel;
    /**
     * Created only for the trip homepage; on other pages it stays null. onEvent only passes it on
     * behind the same activity type check.
     */
    private TravelMonitor monitor;
    /**
     * Selects trip-homepage behaviour in three places: monitor creation, the banners model setup
     * in setBlock and the AdJumpHandler call on taps.
     */
    private ActivityType activityType;
    /**
     * Whiteboard key for both the banner data subscription and the reload requested after a city
     * change. The three-argument constructor fills it with the key of TripHomePageBanners.
     */
    private String moduleKey;


    /**
     * Ignores a null payload. Otherwise it stores the new city id in bannerModel before asking the
     * whiteboard to reload moduleKey, so the request is built with the updated city. It
     * dereferences bannerModel, so it relies on setBlock having created that model.
     */
    public static void updateCityId(TopBannerPresenter presenter, CommonParamsData commonParamsData) {
        if (PatchProxy.isSupport(new Object[]{commonParamsData}, presenter, changeQuickRedirect, false, "79f93da9740c72b3bacd099808b08631", 4611686018427387904L, new Class[]{CommonParamsData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commonParamsData}, presenter, changeQuickRedirect, false, "79f93da9740c72b3bacd099808b08631", new Class[]{CommonParamsData.class}, Void.TYPE);
        } else if (commonParamsData != null) {
            presenter.bannerModel.setCityId(commonParamsData.cityId);
            presenter.whiteBoard.requestData(presenter.moduleKey);
        }
    }

    /**
     * Delegates with the TripHomePageBanners event key as moduleKey, so the banner subscription
     * listens for that bean. The four-argument body has already run by the time the redirect check
     * here is made.
     */
    public TopBannerPresenter(Context context, TopBannerBlock block, ActivityType activityType) {
        this(context, block, Event.getKey(TripHomePageBanners.class), activityType);
        if (PatchProxy.isSupport(new Object[]{context, block, activityType}, this, changeQuickRedirect, false, "88e13ee491b51342bec14f73df603ff0", 6917529027641081856L, new Class[]{Context.class, TopBannerBlock.class, ActivityType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, block, activityType}, this, changeQuickRedirect, false, "88e13ee491b51342bec14f73df603ff0", new Class[]{Context.class, TopBannerBlock.class, ActivityType.class}, Void.TYPE);
        }
    }

    public TopBannerPresenter(Context context, TopBannerBlock block, String moduleKey, ActivityType activityType) {
        super(context, block);
        if (PatchProxy.isSupport(new Object[]{context, block, moduleKey, activityType}, this, changeQuickRedirect, false, "bd22825293ebc0df6e3941c75b0fb9a2", 6917529027641081856L, new Class[]{Context.class, TopBannerBlock.class, String.class, ActivityType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, block, moduleKey, activityType}, this, changeQuickRedirect, false, "bd22825293ebc0df6e3941c75b0fb9a2", new Class[]{Context.class, TopBannerBlock.class, String.class, ActivityType.class}, Void.TYPE);
        } else {
            this.moduleKey = moduleKey;
            // The monitor's city comes from CollectionUtils2.getCityId at construction time;
            // updateCityId changes only bannerModel's city, not the monitor's.
            if (activityType == ActivityType.TRIP_HOMEPAGE) {
                this.monitor = TravelMonitor.create(getContext(), MonitorPage.TripHomepage, CollectionUtils2.getCityId(getContext()));
            }
            this.activityType = activityType;
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "c94168d1472be0163b080dbdae849b44", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "c94168d1472be0163b080dbdae849b44", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        if (this.activityType == ActivityType.TRIP_HOMEPAGE && this.bannerModel == null && "dp".equals("mt")) {
            // Builds the banners model at most once, which the null check guards. It hands the
            // model the whiteboard as its event model and registers it, then subscribes to
            // homepage load events, whose CommonParamsData is routed to updateCityId.
            this.bannerModel = new BannersModel(getContext(), this.moduleKey, this.parentBlock);
            ((BaseLoadModel) this.bannerModel).eventModel = this.whiteBoard;
            this.whiteBoard.putModel(this.bannerModel);
            subscribeKey(Event.getKey(TripHomeLoadEvent.class), CommonParamsData.class, new Action1<CommonParamsData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(CommonParamsData commonParamsData) {
                    if (PatchProxy.isSupport(new Object[]{commonParamsData}, this, changeQuickRedirect, false, "fa2746c402e65ac4de8341e75753c4fd", 4611686018427387904L, new Class[]{CommonParamsData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{commonParamsData}, this, changeQuickRedirect, false, "fa2746c402e65ac4de8341e75753c4fd", new Class[]{CommonParamsData.class}, Void.TYPE);
                    } else {
                        TopBannerPresenter.updateCityId(TopBannerPresenter.this, commonParamsData);
                    }
                }
            });
        }
        // Registered on every setBlock call, whatever the page type. A null bean is ignored.
        // Otherwise the bean's topBanner list is stored by reference in the view's
        // TopBannerHolder, which is created on first delivery. needsRefresh is set even when the
        // model update went through the redirect.
        subscribeKey(this.moduleKey, TripHomePageBanners.class, new Action1<TripHomePageBanners>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(TripHomePageBanners tripHomePageBanners) {
                if (PatchProxy.isSupport(new Object[]{tripHomePageBanners}, this, changeQuickRedirect, false, "73cff97d39e949f9e235415e6acb73e4", 4611686018427387904L, new Class[]{TripHomePageBanners.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tripHomePageBanners}, this, changeQuickRedirect, false, "73cff97d39e949f9e235415e6acb73e4", new Class[]{TripHomePageBanners.class}, Void.TYPE);
                } else if (tripHomePageBanners != null) {
                    List<TravelAdConfig> topBanner = tripHomePageBanners.topBanner;
                    // Assumes the block's model is a TopBannerModel; any other model type makes
                    // this cast throw.
                    TopBannerModel topBannerModel = (TopBannerModel) TopBannerPresenter.this.getView().getModel();
                    if (PatchProxy.isSupport(new Object[]{topBanner}, topBannerModel, TopBannerModel.changeQuickRedirect, false, "fda5f4f7c127654e30605c7424d8d48b", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{topBanner}, topBannerModel, TopBannerModel.changeQuickRedirect, false, "fda5f4f7c127654e30605c7424d8d48b", new Class[]{List.class}, Void.TYPE);
                    } else {
                        if (topBannerModel.getValue() == null) {
                            topBannerModel.setValue(new TopBannerHolder());
                        }
                        topBannerModel.getValue().topBanners = topBanner;
                    }
                    topBannerModel.needsRefresh = true;
                }
            }
        });
    }

    /**
     * Reacts only to TravelAdBannerAction; every other event is dropped. A null adConfig skips
     * navigation, but the top_banner tag is still reported, so each banner action is counted
     * either way. On the trip homepage the URL goes to AdJumpHandler with the monitor before
     * CollectionUtils2 opens it.
     */
    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "1ed9b3d7686ac3cb96dcf72dbf0ae1d6", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "1ed9b3d7686ac3cb96dcf72dbf0ae1d6", new Class[]{Object.class}, Void.TYPE);
        } else if (obj != null && (obj instanceof TravelAdBannerAction)) {
            TravelAdConfig travelAdConfig = ((TravelAdBannerAction) obj).adConfig;
            if (travelAdConfig != null) {
                // The URL is passed on exactly as returned, so a null or empty gotoUrl reaches
                // both AdJumpHandler and openUrl unchanged.
                String gotoUrl = travelAdConfig.getGotoUrl();
                if (this.activityType == ActivityType.TRIP_HOMEPAGE) {
                    AdJumpHandler.handleAdJump("topBanner", gotoUrl, this.monitor);
                }
                CollectionUtils2.openUrl(this.context, gotoUrl);
            }
            HomepageEventTracker.reportTag("top_banner");
        }
    }

    /**
     * Calls super first, then maps fragment DESTROY, RESUME and PAUSE onto the block's slider.
     * Other events change nothing here, and each branch does nothing when bannerSlider is null.
     */
    @Override
    public final void onLifecycleEvent(com.trello.rxlifecycle.android.FragmentEvent bVar) {
        if (PatchProxy.isSupport(new Object[]{bVar}, this, changeQuickRedirect, false, "f7431e7531a3adf9656448322f7b88ff", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bVar}, this, changeQuickRedirect, false, "f7431e7531a3adf9656448322f7b88ff", new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE);
            return;
        }
        super.onLifecycleEvent(bVar);
        // On destroy the slider is reset rather than paused, so no resume bookkeeping is kept.
        if (bVar == com.trello.rxlifecycle.android.FragmentEvent.DESTROY) {
            TopBannerBlock block = getView();
            if (PatchProxy.isSupport(new Object[0], block, TopBannerBlock.changeQuickRedirect, false, "073ebb18c226b466475d197510528325", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], block, TopBannerBlock.changeQuickRedirect, false, "073ebb18c226b466475d197510528325", new Class[0], Void.TYPE);
            } else if (block.bannerSlider != null) {
                block.bannerSlider.reset();
            }
        } else if (bVar == com.trello.rxlifecycle.android.FragmentEvent.RESUME) {
            TopBannerBlock block = getView();
            if (PatchProxy.isSupport(new Object[0], block, TopBannerBlock.changeQuickRedirect, false, "8c21209caa4ef99d98b617423884b44d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], block, TopBannerBlock.changeQuickRedirect, false, "8c21209caa4ef99d98b617423884b44d", new Class[0], Void.TYPE);
            } else if (block.bannerSlider != null) {
                ImageSlider imageSlider = block.bannerSlider;
                if (PatchProxy.isSupport(new Object[0], imageSlider, ImageSlider.changeQuickRedirect, false, "53b54dc54ad2f888b7790b4fd68a7b9c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    // Resume acts only when paused is set, so repeated RESUME events cannot post
                    // the auto-play runnable twice.
                    PatchProxy.accessDispatch(new Object[0], imageSlider, ImageSlider.changeQuickRedirect, false, "53b54dc54ad2f888b7790b4fd68a7b9c", new Class[0], Void.TYPE);
                } else if (imageSlider.paused) {
                    // 恢复轮播
                    imageSlider.paused = false;
                    // paused is cleared before this check, so with no adapter yet the slider
                    // counts as running but no timer is posted.
                    if (imageSlider.viewPager != null && imageSlider.viewPager.getAdapter() != null) {
                        // The adapter item at currentPosition doubles as the page view's tag,
                        // which is how the visible page is found. A null item skips the GIF step.
                        Object tag = ((ImageSlider.ImagePagerAdapter) imageSlider.viewPager.getAdapter()).getItem(imageSlider.currentPosition);
                        if (tag != null) {
                            imageSlider.setGifPlaying(imageSlider.viewPager.findViewWithTag(tag), true);
                        }
                        if (imageSlider.autoPlay) {
                            // Schedules the next auto advance one interval after resuming. With an
                            // intervalMillis of 3000, the slide moves 3 s after the fragment
                            // resumes.
                            imageSlider.viewPager.postDelayed(imageSlider.autoPlayRunnable, imageSlider.intervalMillis);
                        }
                    }
                }
            }
        } else if (bVar == com.trello.rxlifecycle.android.FragmentEvent.PAUSE) {
            TopBannerBlock block = getView();
            if (PatchProxy.isSupport(new Object[0], block, TopBannerBlock.changeQuickRedirect, false, "20c554666ef76833cc773259e2856171", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], block, TopBannerBlock.changeQuickRedirect, false, "20c554666ef76833cc773259e2856171", new Class[0], Void.TYPE);
            } else if (block.bannerSlider != null) {
                ImageSlider imageSlider = block.bannerSlider;
                if (PatchProxy.isSupport(new Object[0], imageSlider, ImageSlider.changeQuickRedirect, false, "64ee429d520dc2f1f30c8064b8b64137", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], imageSlider, ImageSlider.changeQuickRedirect, false, "64ee429d520dc2f1f30c8064b8b64137", new Class[0], Void.TYPE);
                } else {
                    // 暂停轮播
                    if (imageSlider.viewPager != null && imageSlider.viewPager.getAdapter() != null) {
                        // Looks up the visible page the same way as the resume branch, so GIF
                        // playback stops on the page that resume will later restart.
                        Object tag = ((ImageSlider.ImagePagerAdapter) imageSlider.viewPager.getAdapter()).getItem(imageSlider.currentPosition);
                        if (tag != null) {
                            imageSlider.setGifPlaying(imageSlider.viewPager.findViewWithTag(tag), false);
                        }
                        if (imageSlider.autoPlay) {
                            // Removes the pending advance so the carousel stays still while the
                            // fragment is paused; the matching post happens in the RESUME branch.
                            imageSlider.viewPager.removeCallbacks(imageSlider.autoPlayRunnable);
                        }
                    }
                    // Set outside the pager check, so even without an adapter the next RESUME
                    // finds paused true and takes the resume path.
                    imageSlider.paused = true;
                }
            }
        }
    }
}
