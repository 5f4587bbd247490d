/*
 * Shows the detail page of one point of interest. onCreate reads the poi id, category, anchor and
 * shelf filter from the arguments or from a bundle in the host intent, and onActivityCreated
 * starts a verify request through onRetry. The presenter's onVerifyDataLoaded then either swaps in
 * TravelPoiDetailKingFragment or calls requestPoiData, which zips eight requests into one
 * PoiDetailHolder. onPoiDetailLoaded binds that holder and rebuilds contentLayout in a fixed
 * section order. The weaver's RipperModel, kept in whiteBoard, is the shared store: values go in
 * under keys and handler objects subscribe to its event streams.
 */
package com.meituan.android.travel.poidetail;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.common.reflect.TypeToken;
import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.GsonProvider;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.EventKeyHelper;
import com.meituan.android.singleton.LocationSingleton;
import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.R;
import com.meituan.android.travel.abtest.TravelAbTests;
import com.meituan.android.travel.advertiseplatform.retrofit.AdvertDataArrayMapper;
import com.meituan.android.travel.advertiseplatform.retrofit.AdvertVoucherResultMapper;
import com.meituan.android.travel.advertiseplatform.retrofit.TravelAdvertisementProvider;
import com.meituan.android.travel.advertiseplatform.retrofit.bean.AdvertisementVoucherDataRequest;
import com.meituan.android.travel.advertiseplatform.retrofit.bean.AdvertisementVoucherResult;
import com.meituan.android.travel.block.TravelOptPoiTopImageNewBlock;
import com.meituan.android.travel.nearby.HotelPoiDetailRecommendBriefInputParam;
import com.meituan.android.travel.nearby.view.HotelPoiDetailNearbyRecommendView;
import com.meituan.android.travel.nearby.view.HotelPoiDetailRecommendBriefNewView;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.poi.TravelPoiDetailData;
import com.meituan.android.travel.poi.TravelPoiDetailData.PoiIntroSource;
import com.meituan.android.travel.poi.TravelWishListInfo;
import com.meituan.android.travel.poi.poialbum.PoiAlbumHelper;
import com.meituan.android.travel.poi.poialbum.PoiClassAlbum;
import com.meituan.android.travel.poi.poiheader.PoiClassHeaderData;
import com.meituan.android.travel.poi.poiheader.PoiHeaderRequests;
import com.meituan.android.travel.poidetail.bean.TravelScenicUltimateVerifyData;
import com.meituan.android.travel.poidetail.block.bee.bean.TravelPoiBeeHiveData;
import com.meituan.android.travel.poidetail.block.bee.model.TimeRangeEvent;
import com.meituan.android.travel.poidetail.block.fatherson.action.FatherSonDefaultAction;
import com.meituan.android.travel.poidetail.block.fatherson.action.FatherSonLinkAction;
import com.meituan.android.travel.poidetail.block.fatherson.action.FatherSonPoiAction;
import com.meituan.android.travel.poidetail.block.fatherson.action.FatherSonTextAction;
import com.meituan.android.travel.poidetail.block.fatherson.bean.FatherSonResponse;
import com.meituan.android.travel.poidetail.block.shelf.action.ShelfAnchorAction;
import com.meituan.android.travel.poidetail.block.shelf.action.ShelfButtonClickAction;
import com.meituan.android.travel.poidetail.block.shelf.action.ShelfDataAction;
import com.meituan.android.travel.poidetail.block.shelf.action.ShelfItemClickAction;
import com.meituan.android.travel.poidetail.block.shelf.action.ShelfRefreshAction;
import com.meituan.android.travel.poidetail.block.shelf.action.ShelfVisibilityAction;
import com.meituan.android.travel.poidetail.block.shelf.bean.FullPoiDetail;
import com.meituan.android.travel.poidetail.block.shelf.bean.PoiDetailShelfViewModelBean;
import com.meituan.android.travel.poidetail.block.shelf.bean.PoiDetailShelfViewPositionBean;
import com.meituan.android.travel.poidetail.block.shelf.bean.PoiTravelDeal;
import com.meituan.android.travel.poidetail.block.shelf.recommend.action.RecommendDealAction;
import com.meituan.android.travel.poidetail.block.shelf.recommend.bean.MDRecommendViewModelBean;
import com.meituan.android.travel.poidetail.block.shelf.recommend.bean.PoiTravelDealSet;
import com.meituan.android.travel.poidetail.block.shelf.widget.BasicSimpleBlock;
import com.meituan.android.travel.poidetail.block.shelf.widget.CommonTabBlock;
import com.meituan.android.travel.poidetail.block.shelf.widget.TextUnitNewView;
import com.meituan.android.travel.poidetail.blocks.PoiDetailInfoBlockNew;
import com.meituan.android.travel.poidetail.blocks.PoiDetailWishListBlock;
import com.meituan.android.travel.poidetail.blocks.shelf.ShelfHelper;
import com.meituan.android.travel.poidetail.blocks.voucherAd.PoiAdvertiseVoucherView;
import com.meituan.android.travel.poidetail.event.PoiDetailStateEvent;
import com.meituan.android.travel.poidetail.fatherreview.FatherReviewListRetrofit;
import com.meituan.android.travel.poidetail.fatherreview.ripper.FatherReviewListViewModel;
import com.meituan.android.travel.poidetail.retrofit.PoiDetailRequests;
import com.meituan.android.travel.poidetail.retrofit.ScenicVerifyRequests;
import com.meituan.android.travel.poidetail.retrofit.bean.BannerBean;
import com.meituan.android.travel.poidetail.rx.PoiDetailObservables;
import com.meituan.android.travel.poidetail.view.ScenicAreaFooterView;
import com.meituan.android.travel.poidetail.view.ScenicAreaHeadView;
import com.meituan.android.travel.poidetail.weaver.PoiDetailWeaver;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.travelscenicintro.data.DescData;
import com.meituan.android.travel.travelscenicintro.data.IntroDataSource;
import com.meituan.android.travel.travelscenicintro.data.IntroHeaderFooter;
import com.meituan.android.travel.utils.ExposureTracker;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.android.travel.utils.trace.LoganTracer;
import com.meituan.android.travel.widgets.guarantee.GuaranteeData;
import com.meituan.android.travel.widgets.guarantee.GuaranteePreferences;
import com.meituan.android.travel.widgets.guarantee.GuaranteeRepository;
import com.meituan.android.travel.widgets.guarantee.GuaranteeRepository.GuaranteeDataMapper;
import com.meituan.android.travel.widgets.guarantee.TravelGuaranteeService;
import com.meituan.hotel.android.compat.geo.GeoCompat;
import com.meituan.hotel.android.compat.passport.PassportCompat;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.metrics.ExceptionReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.travelblock.hotelintermoduleinterface.BackPressedHandler;
import com.sankuai.android.spawn.locate.LocationCache;
import com.sankuai.common.utils.LatLngUtils;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.model.utils.Strings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Deal clicks from BasicSimpleBlock arrive in onDealClick, and back presses from the host arrive
 * in onBackPressed. Nearly everything else serves one chain: verify request, optional swap to the
 * King fragment, zipped data load, then a rebuild of the page views. Fields are filled in onCreate
 * and onViewCreated, so those must have run before any load starts. The fragment lifecycle gives
 * that order, because onActivityCreated, which starts the load, comes after both.
 */
public class TravelPoiDetailNewFragment extends TravelPoiDetailBaseFragment
        implements BasicSimpleBlock.OnDealClickListener, BackPressedHandler {
    /**
     * Checked by every PatchProxy.isSupport call in this class. When isSupport returns true, the
     * method passes its arguments to PatchProxy.accessDispatch, returns that result if it has one,
     * and skips its own body. Nested classes and the other types used here carry their own static
     * of the same name. That is why calls that run on them pass, for example,
     * PoiDetailPresenter.changeQuickRedirect.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the most recently built fragment. Both factory methods assign it. onDetach of any
     * fragment of this class sets it to null, whichever fragment it points to.
     */
    private static TravelPoiDetailNewFragment instance;
    private static final String logTag = TravelPoiDetailNewFragment.class.getSimpleName();
    /**
     * Static, so one value is shared by every instance. Only newInstance assigns it;
     * newAnchoredInstance leaves the last value in place. getCtPoi reads it back for the flagship
     * King fragment and for trackPoiPage.
     */
    private static String ctPoi;

    /**
     * Exposure tracker for the intro footer; nearbyFader and briefFader below do the same for the
     * nearby and brief views. onPoiDetailLoaded creates a fresh set on each successful load.
     * onDestroy releases them, and they may still be null there if no load finished.
     */
    private ExposureTracker textUnitFader;
    private ExposureTracker nearbyFader;

    /**
     * Main column of blocks. onPoiDetailLoaded empties and refills it, and setHeaderViewsVisible
     * hides it in full screen when it is visible.
     */
    private LinearLayout contentLayout;
    private TravelOptPoiTopImageNewBlock topImageBlock;
    /**
     * Leads the column for a normal poi. It also receives the father review data, and owns the
     * feed rating view that requestPoiData checks before fetching reviews.
     */
    private PoiDetailInfoBlockNew infoBlock;

    /**
     * Content of stickyScrollView. It holds the scenic head view when there is one, then
     * contentLayout, then the scenic footer when there is one.
     */
    private LinearLayout scrollContentLayout;
    private TextUnitNewView footerView;
    private LinearLayout promoLayout;
    private PoiDetailWishListBlock wishListBlock;

    /**
     * Anchor key from the "anchorid" argument. scrollToAnchorView looks it up in anchorViews; when
     * it is empty, no scroll happens.
     */
    private String anchorId;
    /**
     * Stays 0 when neither the arguments nor the flagship bundle carry a poiId. Every request and
     * every whiteboard refresh key uses it, the keys taking it as a Long.
     */
    private long poiId;
    private long cateId;
    /**
     * Shelf filter as a raw Map. onCreate parses it from JSON and refreshShelf replaces it.
     * buildRequestParams copies the current value into each shelf request, so a change here only
     * affects requests built afterwards.
     */
    private Map selectedInfo;

    private TravelPoi travelPoi;
    /**
     * Created in onCreate. Its verify data, scenic head and footer views, and keyed section views
     * are read throughout this class.
     */
    private PoiDetailPresenter presenter;
    private LinearLayout headerLayout;
    private LinearLayout beeLayout;

    private PoiAdvertiseVoucherView advertiseVoucherView;
    /**
     * Set to true in onPoiDetailLoaded when the voucher result reports success. While true, the
     * voucher view takes the slot below headerLayout and promoLayout goes to the lower position in
     * the column.
     */
    private boolean voucherShown;
    /**
     * Views hidden by setHeaderViewsVisible(false). Restoring makes exactly these visible again
     * and then empties the set.
     */
    private Set<View> hiddenViews;

    /**
     * True when onPoiDetailLoaded added beeLayout for a normal poi. In that case onPoiDetailLoaded
     * skips its own scrollToAnchorView call at the end.
     */
    private boolean beeBlockAdded;
    /**
     * Maps an anchor key to its view. Other code reaches it through getAnchorViews, and
     * scrollToAnchorView reads it. An anchor with no entry, or whose value is not a View, causes
     * no scroll.
     */
    private android.support.v4.util.ArrayMap<String, View> anchorViews;

    /**
     * Computed in onCreate: true whenever the host is not TravelPoiDetailNewActivity. It selects
     * the flagship King fragment variant, keeps the scenic-ultimate layout off, and is passed to
     * the verify answer handler and to the flagship tag.
     */
    private boolean isFlagship;
    /**
     * Value of the entry_type intent extra, or empty when that extra is empty or absent. It is
     * used together with isFlagship in TravelUtils.setFlagshipTag.
     */
    private String entryType;

    /**
     * Nearby recommendation list. It is added to the column only for a normal poi, and loaded
     * after a delay once the poi coordinates are known.
     */
    private HotelPoiDetailNearbyRecommendView nearbyView;
    private LinearLayout shelfLayout;
    /**
     * Guards the brief recommendation setup in onPoiDetailLoaded. Only setRecommendInitialized
     * sets it, and only to true.
     */
    private boolean recommendInitialized;
    /**
     * Read when contentLayout is rebuilt: while true, the intro footer view is not added.
     */
    private boolean footerHidden;
    /**
     * Section containers handed to the weaver in onViewCreated and placed in the column by
     * onPoiDetailLoaded. sectionThreeLayout is created without setOrientation, so it keeps
     * LinearLayout's default horizontal orientation.
     */
    private LinearLayout sectionOneLayout;
    private LinearLayout sectionTwoLayout;
    private LinearLayout sectionThreeLayout;
    private LinearLayout sectionFourLayout;

    /**
     * RipperModel taken from the weaver after weaver.onCreate. It stays null until onViewCreated
     * has run, so requestPoiData, onActivityResult and the publish methods depend on that order.
     */
    private RipperModel whiteBoard;
    private PoiDetailWeaver weaver;

    /**
     * Latest zipped request: either the full page load or a shelf refresh. cancelRequests and
     * refreshShelf unsubscribe the previous one before a new one is stored.
     */
    private Subscription subscription;
    private LocationCache locationCache;
    /**
     * Page start stamp in server time; 0 means no visit is being timed. onStart stamps it, onStop
     * sends the elapsed time and zeroes it, and resetStartTime zeroes it without sending.
     */
    private long startTime;
    /**
     * When true at onStop, the stay-time statistic is not sent and startTime is kept. The next
     * onStart resets this flag.
     */
    private boolean skipStatistics;
    /**
     * Intro data derived from the detail response, or null when the response has no info. It
     * decides the footer's visibility and is passed to the shelf as bookInfoData.
     */
    private IntroDataSource<IntroHeaderFooter, List<DescData>, IntroHeaderFooter> introData;

    private ExposureTracker briefFader;
    /**
     * Built in onPoiDetailLoaded from the poi's city id, poi id and parsed coordinates, as input
     * for the brief recommendation view.
     */
    private HotelPoiDetailRecommendBriefInputParam briefInputParam;
    private HotelPoiDetailRecommendBriefNewView briefView;

    /**
     * Page strategy, "a" by default. A non-empty strategy in the verify data overwrites it. Any
     * value other than "a" makes onVerifyDataLoaded swap this fragment for
     * TravelPoiDetailKingFragment.
     */
    private String strategy;

    /**
     * Sets only defaults; poiId and the other arguments are read later, in onCreate.
     */
    public TravelPoiDetailNewFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69f0997794cd97c3b3a29126174766dd",
                6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69f0997794cd97c3b3a29126174766dd",
                    new Class[0], Void.TYPE);
            return;
        }
        // The location cache lets buildRequestParams add the cached position to shelf requests.
        locationCache = LocationSingleton.getInstance();
        entryType = "";
        isFlagship = false;
        voucherShown = false;
        recommendInitialized = false;
        footerHidden = false;
        strategy = "a";
        skipStatistics = false;
    }

    // Accessors used by the listeners of this fragment.

    public static long resetStartTime(TravelPoiDetailNewFragment fragment, long time) {
        fragment.startTime = 0L;
        return 0L;
    }

    public static PoiDetailPresenter getPresenter(TravelPoiDetailNewFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Stores and returns the strategy. onVerifyDataLoaded calls it only with a non-empty
     * verifyData.strategy.
     */
    public static String setStrategy(TravelPoiDetailNewFragment fragment, String strategy) {
        fragment.strategy = strategy;
        return strategy;
    }

    /**
     * Sends the click statistic for a shelf deal according to its dealType. An empty dealType, or
     * one that none of the FullPoiDetail checks matches, sends nothing. The checks run in a fixed
     * order, so a type matched by two checks is tracked only by the first.
     */
    public static void trackDealClick(TravelPoiDetailNewFragment fragment, ShelfItemClickAction.Item data) {
        if (PatchProxy.isSupport(new Object[]{data}, fragment, changeQuickRedirect, false, "0e6a10b090a0bef6bb13f1ecd9088b75",
                4611686018427387904L, new Class[]{ShelfItemClickAction.Item.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, fragment, changeQuickRedirect, false, "0e6a10b090a0bef6bb13f1ecd9088b75",
                    new Class[]{ShelfItemClickAction.Item.class}, Void.TYPE);
            return;
        }
        int dealId = data.dealId;
        int position = data.position;
        String title = data.title;
        String trackInfo = data.trackInfo;
        String groupName = data.groupName;
        // The flagship tag is set from entryType and isFlagship before any event of this click is
        // sent.
        TravelUtils.setFlagshipTag(fragment.entryType, fragment.isFlagship);
        // Builds a semicolon-joined label of position, optional group name and deal id. Position
        // 2, group "Tickets" and deal 1001 give "2;Tickets;1001"; with an empty group the result
        // is "2;1001".
        List list = new ArrayList<>();
        list.add(String.valueOf(position));
        if (!TextUtils.isEmpty(groupName)) {
            list.add(groupName);
        }
        list.add(String.valueOf(dealId));
        String joined = Strings.join(";", list);
        String dealType = data.dealType;
        if (!TextUtils.isEmpty(dealType)) {
            // Trade-TC and hotel deals send trackInfo instead of the joined label, and the
            // trade-car branch sends the fragment's poiId. Only the mp and gty branches use the
            // joined label.
            if (FullPoiDetail.isTCDeal(dealType)) {
                PoiDetailTracker.sendDealClick(String.valueOf(position), String.valueOf(dealId), trackInfo);
            } else if (FullPoiDetail.isMpDeal(dealType)) {
                PoiDetailTracker.updateDealTag("module_mp", String.valueOf(dealId), String.valueOf(position));
                PoiDetailTracker.sendTradeEvent("b_7Youf", "trade_mp_deal_cell", title, joined, null, "click");
            } else if (FullPoiDetail.isGtyDeal(dealType)) {
                PoiDetailTracker.updateGtyButtonTag(String.valueOf(dealId), String.valueOf(position));
                PoiDetailTracker.sendGtyTradeEvent("b_c3Pyc", "trade_gty_deal_cell", trackInfo, joined, String.valueOf(dealId));
            } else if (FullPoiDetail.isHotelDeal(dealType)) {
                PoiDetailTracker.sendHotelDealClick(String.valueOf(dealId), trackInfo);
            } else if (FullPoiDetail.isTradeCarDeal(dealType)) {
                PoiDetailTracker.sendCarDealButtonEvent(String.valueOf(dealId), String.valueOf(fragment.poiId), String.valueOf(position));
            }
        }
    }

    /**
     * Enters or leaves full screen. Hiding clears the set first, so earlier entries cannot pile
     * up. It then records whichever of topImageBlock, contentLayout and the presenter's scenic
     * footer are visible, and sets them GONE. Showing sets the recorded views VISIBLE. A view that
     * was already GONE before hiding is not recorded, so it stays GONE afterwards.
     */
    public static void setHeaderViewsVisible(TravelPoiDetailNewFragment fragment, boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, fragment, changeQuickRedirect, false,
                "2b8a0cf36f3d4aa2e13269fa45c43708", 4611686018427387904L, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, fragment, changeQuickRedirect, false,
                    "2b8a0cf36f3d4aa2e13269fa45c43708", new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        // This second PatchProxy check uses the base class redirect and replaces only the action
        // bar show or hide. Unlike the first check it does not return, so the view handling below
        // still runs.
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, fragment,
                TravelPoiDetailBaseFragment.changeQuickRedirect, false, "b4477701df63e23cb0dd73c13d540801", 4611686018427387904L,
                new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, fragment,
                    TravelPoiDetailBaseFragment.changeQuickRedirect, false, "b4477701df63e23cb0dd73c13d540801",
                    new Class[]{boolean.class}, Void.TYPE);
        } else if (visible) {
            fragment.actionBar.show();
        } else {
            fragment.actionBar.hide();
        }
        if (visible) {
            for (View view : fragment.hiddenViews) {
                view.setVisibility(View.VISIBLE);
            }
            fragment.hiddenViews.clear();
        } else {
            fragment.hiddenViews.clear();
            if (fragment.topImageBlock.getVisibility() == View.VISIBLE) {
                fragment.hiddenViews.add(fragment.topImageBlock);
            }
            if (fragment.contentLayout.getVisibility() == View.VISIBLE) {
                fragment.hiddenViews.add(fragment.contentLayout);
            }
            // scenicFooterView is null-checked because the presenter may have no scenic footer.
            if (fragment.presenter.scenicFooterView != null && fragment.presenter.scenicFooterView.getVisibility() == View.VISIBLE) {
                fragment.hiddenViews.add(fragment.presenter.scenicFooterView);
            }
            for (View view : fragment.hiddenViews) {
                view.setVisibility(View.GONE);
            }
        }
    }

    public static String getStrategy(TravelPoiDetailNewFragment fragment) {
        return fragment.strategy;
    }

    public static boolean setSkipStatistics(TravelPoiDetailNewFragment fragment, boolean skipStatistics) {
        fragment.skipStatistics = skipStatistics;
        return skipStatistics;
    }

    public static long getPoiId(TravelPoiDetailNewFragment fragment) {
        return fragment.poiId;
    }

    public static boolean setRecommendInitialized(TravelPoiDetailNewFragment fragment, boolean initialized) {
        fragment.recommendInitialized = true;
        return true;
    }

    public static long getCateId(TravelPoiDetailNewFragment fragment) {
        return fragment.cateId;
    }

    public static String getCtPoi() {
        return ctPoi;
    }

    public static Map getSelectedInfo(TravelPoiDetailNewFragment fragment) {
        return fragment.selectedInfo;
    }

    public static boolean isFlagship(TravelPoiDetailNewFragment fragment) {
        return fragment.isFlagship;
    }

    /**
     * Makes the sticky scroll view's root container focusable, including in touch mode, when both
     * the scroll view and its container exist. Both full-screen callbacks call it before changing
     * header visibility.
     */
    public static void requestRootFocus(TravelPoiDetailNewFragment fragment) {
        if (PatchProxy.isSupport(new Object[0], fragment, changeQuickRedirect, false, "8b3de69f56c9a00e99e9e45b0f7a6378",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], fragment, changeQuickRedirect, false, "8b3de69f56c9a00e99e9e45b0f7a6378",
                    new Class[0], Void.TYPE);
        } else if (fragment.stickyScrollView != null && fragment.stickyScrollView.getmRootContainer() != null) {
            fragment.stickyScrollView.getmRootContainer().setFocusable(true);
            fragment.stickyScrollView.getmRootContainer().setFocusableInTouchMode(true);
        }
    }

    public static TravelPoi getTravelPoi(TravelPoiDetailNewFragment fragment) {
        return fragment.travelPoi;
    }

    public static TextUnitNewView getFooterView(TravelPoiDetailNewFragment fragment) {
        return fragment.footerView;
    }

    public static LinearLayout getSectionOneLayout(TravelPoiDetailNewFragment fragment) {
        return fragment.sectionOneLayout;
    }

    public static String getEntryType(TravelPoiDetailNewFragment fragment) {
        return fragment.entryType;
    }

    public static android.support.v4.util.ArrayMap getAnchorViews(TravelPoiDetailNewFragment fragment) {
        return fragment.anchorViews;
    }

    /**
     * Static bridge to the private scrollToAnchorView, for code that holds only the fragment.
     */
    public static void scrollToAnchor(TravelPoiDetailNewFragment fragment) {
        fragment.scrollToAnchorView();
    }

    public static HotelPoiDetailNearbyRecommendView getNearbyView(TravelPoiDetailNewFragment fragment) {
        return fragment.nearbyView;
    }

    public static HotelPoiDetailRecommendBriefInputParam getBriefInputParam(TravelPoiDetailNewFragment fragment) {
        return fragment.briefInputParam;
    }

    public static HotelPoiDetailRecommendBriefNewView getBriefView(TravelPoiDetailNewFragment fragment) {
        return fragment.briefView;
    }

    /**
     * Besides building the fragment with a poiId argument, stores ctPoi in the static field and in
     * BaseConfig. buildRequestParams later reads the BaseConfig value.
     */
    public static TravelPoiDetailNewFragment newInstance(long poiId, String ctPoi) {
        if (PatchProxy.isSupport(new Object[]{new Long(poiId), ctPoi}, null, changeQuickRedirect, true, "ebb11e6a521b1779a448e1b280ef4c5f",
                4611686018427387904L, new Class[]{long.class, String.class}, TravelPoiDetailNewFragment.class)) {
            return (TravelPoiDetailNewFragment) PatchProxy.accessDispatch(new Object[]{new Long(poiId), ctPoi}, null, changeQuickRedirect,
                    true, "ebb11e6a521b1779a448e1b280ef4c5f", new Class[]{long.class, String.class}, TravelPoiDetailNewFragment.class);
        }
        TravelPoiDetailNewFragment.ctPoi = ctPoi;
        BaseConfig.setCtPoi(ctPoi);
        Bundle bundle = new Bundle();
        bundle.putLong("poiId", poiId);
        instance = new TravelPoiDetailNewFragment();
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * A Bundle cannot hold an arbitrary Map, so selectedInfo travels as a Gson JSON string and
     * onCreate parses it back into a Map. A null map becomes the JSON text null, which Gson parses
     * back to null.
     */
    public static TravelPoiDetailNewFragment newAnchoredInstance(long poiId, String anchorId, long cateId, Map selectedInfo) {
        if (PatchProxy.isSupport(new Object[]{new Long(poiId), anchorId, new Long(cateId), selectedInfo}, null, changeQuickRedirect, true,
                "f6d64ca50bd571d7b5d997342ecf2f9f", 4611686018427387904L,
                new Class[]{long.class, String.class, long.class, Map.class}, TravelPoiDetailNewFragment.class)) {
            return (TravelPoiDetailNewFragment) PatchProxy.accessDispatch(new Object[]{new Long(poiId), anchorId, new Long(cateId), selectedInfo},
                    null, changeQuickRedirect, true, "f6d64ca50bd571d7b5d997342ecf2f9f",
                    new Class[]{long.class, String.class, long.class, Map.class}, TravelPoiDetailNewFragment.class);
        }
        Bundle bundle = new Bundle();
        bundle.putLong("poiId", poiId);
        bundle.putString("anchorid", anchorId);
        bundle.putLong("cateId", cateId);
        bundle.putString("selectedInfo", GsonProvider.gson.toJson(selectedInfo));
        instance = new TravelPoiDetailNewFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f55c6472e8a6ea95151858075e8a25a2", 4611686018427387904L,
                new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f55c6472e8a6ea95151858075e8a25a2",
                    new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);

        Bundle flagshipBundle = null;
        if (getActivity() != null && getActivity().getIntent() != null) {
            flagshipBundle = getActivity().getIntent().getBundleExtra("flagship_travel_fragment");
            // entryType changes only for a non-empty extra; otherwise it keeps the empty default
            // from the constructor.
            if (!TextUtils.isEmpty(getActivity().getIntent().getStringExtra("entry_type"))) {
                entryType = getActivity().getIntent().getStringExtra("entry_type");
            }
        }

        // Any host other than TravelPoiDetailNewActivity counts as flagship, and so does having no
        // host at all.
        isFlagship = getActivity() == null || !(getActivity() instanceof TravelPoiDetailNewActivity);

        // There are two sources. Without a flagship bundle, poiId, anchorid, cateId and
        // selectedInfo come from the arguments, each only if its key is present. With a flagship
        // bundle, poiId comes from the arguments if present and otherwise from the bundle. cateId
        // and selectedInfo then come only from the bundle, and anchorId stays null.
        if (flagshipBundle == null && getArguments() != null) {
            if (getArguments().containsKey("poiId")) {
                poiId = getArguments().getLong("poiId");
            }
            if (getArguments().containsKey("anchorid")) {
                anchorId = getArguments().getString("anchorid");
            }
            if (getArguments().containsKey("cateId")) {
                cateId = getArguments().getLong("cateId");
            }
            if (getArguments().containsKey("selectedInfo")) {
                String selectedInfoStr = getArguments().getString("selectedInfo");
                // The anonymous TypeToken subclass gives Gson the Map type to build from the JSON
                // text.
                selectedInfo = (Map) GsonProvider.gson.fromJson(
                        selectedInfoStr,
                        new TypeToken<Map>() {
                        }.getType());
            }
        } else if (flagshipBundle != null) {
            if (getArguments() != null && getArguments().containsKey("poiId")) {
                poiId = getArguments().getLong("poiId");
            } else if (flagshipBundle != null && flagshipBundle.containsKey("poiId")) {
                poiId = flagshipBundle.getLong("poiId");
            }
            if (flagshipBundle.containsKey("cateId")) {
                cateId = flagshipBundle.getLong("cateId");
            }
            if (flagshipBundle.containsKey("selectedInfo")) {
                String selectedInfoStr = flagshipBundle.getString("selectedInfo");
                selectedInfo = (Map) GsonProvider.gson.fromJson(
                        selectedInfoStr,
                        new TypeToken<Map>() {
                        }.getType());
            }
        }

        // City id from the locator, narrowed to int. The presenter receives it and the poi id as
        // strings.
        int cityId = (int) CollectionUtils2.cityIdFromLocator(locationClient);
        anchorViews = new android.support.v4.util.ArrayMap<>();
        // The tracker gets the poi id here and again in each onStart.
        PoiDetailTracker.setPoiId(String.valueOf(poiId));
        hiddenViews = new HashSet<>();

        // Anonymous presenter subclass. Its overrides call back into this fragment through the
        // static accessors, so it can reach the fragment's private state.
        presenter = new PoiDetailPresenter(getContext(), String.valueOf(poiId), String.valueOf(cityId)) {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Decides what to show once verify data is available; nothing happens if the
            // presenter, activity or fragment manager is missing. A strategy other than "a"
            // replaces this fragment in R.id.content with a TravelPoiDetailKingFragment and
            // returns. Otherwise this fragment loads its own data and tracks the page view.
            @Override
            public final void onVerifyDataLoaded() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a3e4d16476dc52310fb79f2859bec66",
                        4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6a3e4d16476dc52310fb79f2859bec66",
                            new Class[0], Void.TYPE);
                    return;
                }

                if (TravelPoiDetailNewFragment.getPresenter(TravelPoiDetailNewFragment.this) != null &&
                    TravelPoiDetailNewFragment.this.getActivity() != null &&
                    TravelPoiDetailNewFragment.this.getActivity().getSupportFragmentManager() != null) {
                    TravelScenicUltimateVerifyData verifyData = TravelPoiDetailNewFragment.getPresenter(TravelPoiDetailNewFragment.this).verifyData;
                    if (verifyData != null && !TextUtils.isEmpty(verifyData.strategy)) {
                        TravelPoiDetailNewFragment.setStrategy(TravelPoiDetailNewFragment.this, verifyData.strategy);
                    }
                    if (!TextUtils.equals("a", TravelPoiDetailNewFragment.getStrategy(TravelPoiDetailNewFragment.this))) {
                        // Zeroed so that this fragment, once replaced, sends no stay time when it
                        // stops.
                        TravelPoiDetailNewFragment.resetStartTime(TravelPoiDetailNewFragment.this, 0L);

                        FragmentTransaction ft =
                                TravelPoiDetailNewFragment.this.getActivity().getSupportFragmentManager().beginTransaction();
                        // If no transaction is available, the method returns and this fragment
                        // stays without loading data.
                        if (ft == null) {
                            return;
                        }
                        TravelPoiDetailKingFragment fragment = TravelPoiDetailKingFragment.newInstance(TravelPoiDetailNewFragment.getPoiId(TravelPoiDetailNewFragment.this),
                                TravelPoiDetailNewFragment.getCateId(TravelPoiDetailNewFragment.this), TravelPoiDetailNewFragment.getSelectedInfo(TravelPoiDetailNewFragment.this),
                                TravelPoiDetailNewFragment.getStrategy(TravelPoiDetailNewFragment.this));
                        String tag = TravelPoiDetailNewFragment.this.getString(R.string.trip_travel__poi__detail_tag);
                        // Flagship hosts get the flagship variant, built from the static ctPoi.
                        // Its tag is "flagship_travel_fragment" followed by the poi id, for
                        // example "flagship_travel_fragment123" for poi 123. Otherwise the tag is
                        // the detail tag string resource.
                        if (TravelPoiDetailNewFragment.isFlagship(TravelPoiDetailNewFragment.this)) {
                            fragment = TravelPoiDetailKingFragment.newFlagshipInstance(TravelPoiDetailNewFragment.getPoiId(TravelPoiDetailNewFragment.this),
                                    TravelPoiDetailNewFragment.getCtPoi(),
                                    TravelPoiDetailNewFragment.getStrategy(TravelPoiDetailNewFragment.this));
                            tag = "flagship_travel_fragment" + String.valueOf(TravelPoiDetailNewFragment.getPoiId(TravelPoiDetailNewFragment.this));
                        }
                        // commitAllowingStateLoss lets the swap commit even after the activity
                        // saved its state; the cost is that the swap can be lost when that state
                        // is restored.
                        ft.replace(R.id.content, fragment, tag).commitAllowingStateLoss();
                        return;
                    }

                    // Strategy "a": this fragment keeps the page, starts the zipped load and
                    // records the page view with the static ctPoi.
                    TravelPoiDetailNewFragment.this.requestPoiData();
                    TravelPoiDetailNewFragment.this.trackPoiPage(TravelPoiDetailNewFragment.getPoiId(TravelPoiDetailNewFragment.this),
                            TravelPoiDetailNewFragment.getCtPoi());
                }
            }

            // Entering full screen hides the action bar and the page views around the player,
            // after the root container is made focusable.
            @Override
            public final void onEnterFullScreen(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "20baa01d380b9e7940f3fa4311db802e",
                        4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "20baa01d380b9e7940f3fa4311db802e",
                            new Class[]{View.class}, Void.TYPE);
                } else {
                    TravelPoiDetailNewFragment.requestRootFocus(TravelPoiDetailNewFragment.this);
                    TravelPoiDetailNewFragment.setHeaderViewsVisible(TravelPoiDetailNewFragment.this, false);
                }
            }

            // Leaving full screen shows the action bar and restores exactly the views recorded on
            // entry.
            @Override
            public final void onExitFullScreen(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "79dfb8d0337bb889fcecb02581ab8d59",
                        4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "79dfb8d0337bb889fcecb02581ab8d59",
                            new Class[]{View.class}, Void.TYPE);
                } else {
                    TravelPoiDetailNewFragment.requestRootFocus(TravelPoiDetailNewFragment.this);
                    TravelPoiDetailNewFragment.setHeaderViewsVisible(TravelPoiDetailNewFragment.this, true);
                }
            }

            @Override
            public final void onMapClick() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3594ff8b29de51878e8fb3d0e8bc1e6c",
                        4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3594ff8b29de51878e8fb3d0e8bc1e6c",
                            new Class[0], Void.TYPE);
                } else if (TravelPoiDetailNewFragment.getTravelPoi(TravelPoiDetailNewFragment.this) != null &&
                           LatLngUtils.isValidLatLng(TravelPoiDetailNewFragment.getTravelPoi(TravelPoiDetailNewFragment.this).getLat()
                               + "," + TravelPoiDetailNewFragment.getTravelPoi(TravelPoiDetailNewFragment.this).getLng())) {
                    // The map opens only for a loaded poi whose "lat,lng" string, for example
                    // "39.9,116.4", passes LatLngUtils.isValidLatLng.
                    Intent intent = new Intent("com.meituan.android.intent.action.poi_map");
                    // The poi is converted with TravelUtils.toPoi and sent as JSON in the "poi"
                    // extra of the poi_map action.
                    intent.putExtra("poi", GsonProvider.gson.toJson(
                            TravelUtils.toPoi(TravelPoiDetailNewFragment.getTravelPoi(TravelPoiDetailNewFragment.this))));
                    TravelPoiDetailNewFragment.this.getContext().startActivity(intent);
                }
            }
        };
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "15ae632cf0f9c53fc0c3b48368124d35",
                4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "15ae632cf0f9c53fc0c3b48368124d35",
                    new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a29b90a0d7a621d0f76c771d54c151d", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a29b90a0d7a621d0f76c771d54c151d", new Class[0],
                    Void.TYPE);
        } else {
            // Shared background colour for the scroll content and the main column.
            int pageColor = Color.parseColor("#F5F5F9");
            topImageBlock = new TravelOptPoiTopImageNewBlock(getContext());
            scrollContentLayout = new LinearLayout(getContext());
            scrollContentLayout.setOrientation(LinearLayout.VERTICAL);
            scrollContentLayout.setBackgroundColor(pageColor);

            contentLayout = new TravelPoiDetailContentLinearLayout(getContext(), null);
            contentLayout.setOrientation(LinearLayout.VERTICAL);
            contentLayout.setBackgroundColor(pageColor);
            // The main column draws the poi detail divider between its children, with 10dp divider
            // padding.
            contentLayout.setDividerDrawable(getResources().getDrawable(R.drawable.trip_travel__divider_poi_detail));
            contentLayout.setDividerPadding(BaseConfig.dp2px(10));
            contentLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

            sectionOneLayout = new LinearLayout(getContext());
            sectionOneLayout.setOrientation(LinearLayout.VERTICAL);
            // stickyScrollView comes from the base fragment. It gets scrollContentLayout as its
            // content and a 218dp header height.
            stickyScrollView.setScrollContentView(scrollContentLayout);
            stickyScrollView.setHeaderHeight(BaseConfig.dp2px(218));

            infoBlock = new PoiDetailInfoBlockNew(getContext());
            IcebergTracker.bindTag(infoBlock, "new_poi_detail_block_sptag");
            headerLayout = new LinearLayout(getContext());
            headerLayout.setBackgroundColor(Color.WHITE);
            promoLayout = new LinearLayout(getContext());
            // The promo and voucher views start GONE. onPoiDetailLoaded makes each one VISIBLE
            // only when it adds it to the column.
            promoLayout.setVisibility(View.GONE);
            advertiseVoucherView = new PoiAdvertiseVoucherView(getContext());
            advertiseVoucherView.setVisibility(View.GONE);
            beeLayout = new LinearLayout(getContext());
            beeLayout.setOrientation(LinearLayout.VERTICAL);
            sectionFourLayout = new LinearLayout(getContext());
            sectionFourLayout.setOrientation(LinearLayout.VERTICAL);
            sectionTwoLayout = new LinearLayout(getContext());
            sectionTwoLayout.setOrientation(LinearLayout.VERTICAL);
            wishListBlock = new PoiDetailWishListBlock(getContext());
            wishListBlock.setBackgroundResource(R.color.white);
            // The wish-list entry is a fixed 50dp-high row. It stays GONE until a detail response
            // carries an entrance text.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BaseConfig.dp2px(50));
            wishListBlock.setLayoutParams(lp);
            wishListBlock.setVisibility(View.GONE);
            footerView = new TextUnitNewView(getContext());
            footerView.setBackgroundColor(getResources().getColor(R.color.white));
            footerView.setVisibility(View.GONE);
            // Shelf column with half-dp grey dividers between its children, padded 15dp.
            shelfLayout = new LinearLayout(getContext());
            shelfLayout.setOrientation(LinearLayout.VERTICAL);
            shelfLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            shelfLayout.setBackgroundColor(Color.WHITE);
            shelfLayout.setDividerPadding(BaseConfig.dp2px(15));
            shelfLayout.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.trip_travel__divider_gery_half_one_dp));
            nearbyView = new HotelPoiDetailNearbyRecommendView(getContext());
            briefView = new HotelPoiDetailRecommendBriefNewView(getContext());
            sectionThreeLayout = new LinearLayout(getContext());
        }
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d7d642752c0c4a45fffb0cc4c5aaadea",
                4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d7d642752c0c4a45fffb0cc4c5aaadea",
                    new Class[]{Bundle.class}, Void.TYPE);
        } else {
            // The weaver first receives the section layouts, then onCreate with contentLayout. The
            // whiteboard is fetched after that, from getBlockHelper.
            weaver = new PoiDetailWeaver(getContext());
            PoiDetailWeaver currentWeaver = weaver;
            // consult_layout is the one view taken from the inflated fragment layout. getView() is
            // set by the time onViewCreated runs.
            LinearLayout consultLayout = (LinearLayout) getView().findViewById(R.id.consult_layout);
            if (PatchProxy.isSupport(new Object[]{sectionOneLayout, sectionTwoLayout, beeLayout, sectionFourLayout, shelfLayout,
                    headerLayout, promoLayout, consultLayout, sectionThreeLayout}, currentWeaver, PoiDetailWeaver.changeQuickRedirect, false,
                    "21fe4d72a74cd4d9c8619853f1a1dfe2", 4611686018427387904L,
                    new Class[]{LinearLayout.class, LinearLayout.class, LinearLayout.class, LinearLayout.class,
                    LinearLayout.class, LinearLayout.class, LinearLayout.class, LinearLayout.class,
                    LinearLayout.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{sectionOneLayout, sectionTwoLayout, beeLayout, sectionFourLayout, shelfLayout,
                        headerLayout, promoLayout, consultLayout, sectionThreeLayout}, currentWeaver, PoiDetailWeaver.changeQuickRedirect, false,
                        "21fe4d72a74cd4d9c8619853f1a1dfe2",
                        new Class[]{LinearLayout.class, LinearLayout.class, LinearLayout.class, LinearLayout.class,
                        LinearLayout.class, LinearLayout.class, LinearLayout.class, LinearLayout.class,
                        LinearLayout.class}, Void.TYPE);
            } else {
                currentWeaver.sectionOneLayout = sectionOneLayout;
                currentWeaver.sectionTwoLayout = sectionTwoLayout;
                currentWeaver.beeLayout = beeLayout;
                currentWeaver.shelfLayout = shelfLayout;
                currentWeaver.headerLayout = headerLayout;
                currentWeaver.promoLayout = promoLayout;
                currentWeaver.consultLayout = consultLayout;
                currentWeaver.sectionThreeLayout = sectionThreeLayout;
                currentWeaver.sectionFourLayout = sectionFourLayout;
            }
            // weaver.onCreate gets contentLayout and the saved state after every section field is
            // assigned.
            weaver.onCreate(contentLayout, savedInstanceState);

            whiteBoard = weaver.getBlockHelper();
            // Stores poiId as a Long under the key "poiId", where blocks reading the model can
            // find it.
            whiteBoard.putValue("poiId", Long.valueOf(poiId));
            // topImageBlock shares the same model as the other blocks.
            if (topImageBlock != null) {
                topImageBlock.setWhiteBoard(whiteBoard);
            }

            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "141b0e607afafe293b5c1352a3533866",
                    4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "141b0e607afafe293b5c1352a3533866",
                        new Class[0], Void.TYPE);
            } else {
                // PoiDetailStateEvent values arrive as Booleans and go to
                // PoiDetailSkipStatisticsHandler, which is built with this fragment.
                whiteBoard.getObservable(EventKeyHelper.keyOf(PoiDetailStateEvent.class), Boolean.class, null)
                        .subscribe(new PoiDetailSkipStatisticsHandler(this));
            }

            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ee0a727327d30ccae434f5a4df423c9",
                    4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ee0a727327d30ccae434f5a4df423c9",
                        new Class[0], Void.TYPE);
            } else {
                // Each shelf event key gets its own handler instance holding this fragment. All
                // these subscriptions exist before onActivityCreated starts the first load.
                whiteBoard.getObservable(EventKeyHelper.keyOf(ShelfRefreshAction.class), ShelfRefreshAction.class, null)
                        .subscribe(new PoiDetailShelfRefreshHandler(this));
                whiteBoard.getObservable(EventKeyHelper.keyOf(ShelfItemClickAction.class), ShelfItemClickAction.class, null)
                        .subscribe(new PoiDetailShelfItemClickHandler(this));
                whiteBoard.getObservable(EventKeyHelper.keyOf(ShelfVisibilityAction.class), ShelfVisibilityAction.class, null)
                        .subscribe(new PoiDetailShelfVisibilityHandler(this));
                whiteBoard.getObservable(EventKeyHelper.keyOf(ShelfDataAction.class), ShelfDataAction.class, null)
                        .subscribe(new PoiDetailShelfDataHandler(this));
                whiteBoard.getObservable(EventKeyHelper.keyOf(PoiDetailShelfViewPositionBean.class), PoiDetailShelfViewPositionBean.class, null)
                        .subscribe(new PoiDetailShelfPositionHandler(this));
                whiteBoard.getObservable(EventKeyHelper.keyOf(ShelfButtonClickAction.class), ShelfButtonClickAction.class, null)
                        .subscribe(new PoiDetailShelfButtonClickHandler(this));
                whiteBoard.getObservable(EventKeyHelper.keyOf(ShelfAnchorAction.class), ShelfAnchorAction.class, null)
                        .subscribe(new PoiDetailShelfAnchorHandler(this));
            }

            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "40a9ab2175239b7d12175c7aaa0b4821",
                    4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "40a9ab2175239b7d12175c7aaa0b4821",
                        new Class[0], Void.TYPE);
            } else {
                // Recommend-deal events follow the same pattern: the key comes from
                // EventKeyHelper.keyOf(type), values are cast to that type, and there is one
                // handler per key.
                whiteBoard.getObservable(EventKeyHelper.keyOf(RecommendDealAction.class), RecommendDealAction.class, null)
                        .subscribe(new PoiDetailRecommendDealHandler(this));
            }

            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d5cf5f93858ad7c1f4f07c9cc13afc8",
                    4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d5cf5f93858ad7c1f4f07c9cc13afc8",
                        new Class[0], Void.TYPE);
            } else {
                // The five father-son keys are wired the same way, each to its own handler.
                whiteBoard.getObservable(EventKeyHelper.keyOf(FatherSonResponse.class), FatherSonResponse.class, null)
                        .subscribe(new PoiDetailFatherSonResponseHandler(this));
                whiteBoard.getObservable(EventKeyHelper.keyOf(FatherSonPoiAction.class), FatherSonPoiAction.class, null)
                        .subscribe(new PoiDetailFatherSonPoiHandler(this));
                whiteBoard.getObservable(EventKeyHelper.keyOf(FatherSonTextAction.class), FatherSonTextAction.class, null)
                        .subscribe(new PoiDetailFatherSonTextHandler(this));
                whiteBoard.getObservable(EventKeyHelper.keyOf(FatherSonLinkAction.class), FatherSonLinkAction.class, null)
                        .subscribe(new PoiDetailFatherSonLinkHandler(this));
                whiteBoard.getObservable(EventKeyHelper.keyOf(FatherSonDefaultAction.class), FatherSonDefaultAction.class, null)
                        .subscribe(new PoiDetailFatherSonDefaultHandler(this));
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b8c09b34eba0f93c9c5b8cccfbda2358",
                4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b8c09b34eba0f93c9c5b8cccfbda2358",
                    new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        onRetry();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "024e8ee837f29b8821ee54543f318913",
                4611686018427387904L, new Class[]{int.class, int.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "024e8ee837f29b8821ee54543f318913"
                    , new Class[]{int.class, int.class, Intent.class}, Void.TYPE);
            return;
        }
        if (getActivity() == null || getActivity().getSupportFragmentManager() == null) {
            return;
        }
        if (requestCode == 2 || requestCode == 3) {
            Fragment errorFragment = getActivity().getSupportFragmentManager().findFragmentByTag("poi_error");
            if (errorFragment != null) {
                errorFragment.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 1) {
            whiteBoard.putValue("poi_detail_qa_refresh_key", Long.valueOf(poiId));
        } else if (requestCode == 100 && resultCode == 11) {
            removeTabBlock();

            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac2fb39d0059e18268c16982c38a18bb",
                    4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac2fb39d0059e18268c16982c38a18bb",
                        new Class[0], Void.TYPE);
                return;
            }

            // Both requests fall back to null on error, so a failed part arrives in the holder as
            // null instead of failing the pair. onShelfRefreshed then publishes that null to its
            // block.
            subscription = Observable.zip(PoiDetailRequests.getRecommendDealSet(getContext(), poiId)
                    .onErrorReturn(TravelPoiDetailNewFragment::refreshDealSetFallback), PoiDetailRequests.getShelfData(getContext(), buildRequestParams())
                    .onErrorReturn(TravelPoiDetailNewFragment::refreshShelfFallback), TravelPoiDetailNewFragment::combineShelf)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(holder -> onShelfRefreshed(this, (PoiDetailHolder) holder), throwable -> onShelfRefreshError(this, (Throwable) throwable));

            // Logs the refresh under this class's simple name.
            LoganTracer.writeLog(logTag, "request", "refresh");
        }
    }

    /**
     * A filter picked on the shelf: the selection becomes the shelf request's selectedInfo and the
     * deal set and the shelf are loaded again, as after a booking (onActivityResult).
     */
    public final void refreshShelf(ShelfRefreshAction.ShelfData shelfData, Map selection) {
        // Assigned before buildRequestParams runs, so the new shelf request carries the new
        // filter.
        selectedInfo = selection;
        // An unfinished earlier load or refresh is unsubscribed, so its late result cannot publish
        // over this one.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = Observable.zip(PoiDetailRequests.getRecommendDealSet(getContext(), poiId)
                .onErrorReturn(TravelPoiDetailNewFragment::refreshDealSetFallback), PoiDetailRequests.getShelfData(getContext(), buildRequestParams())
                .onErrorReturn(TravelPoiDetailNewFragment::refreshShelfFallback), TravelPoiDetailNewFragment::combineShelf)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(holder -> onShelfRefreshed(this, (PoiDetailHolder) holder), throwable -> onShelfRefreshError(this, (Throwable) throwable));
    }

    /** The shelf section, whose offset in the scroll view the shelf's tab positions are measured from. */
    public static View getShelfView(TravelPoiDetailNewFragment fragment) {
        return fragment.shelfLayout;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3608e7ad288d2cb18bd8e8b242b0f95c", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3608e7ad288d2cb18bd8e8b242b0f95c", new Class[0], Void.TYPE);
            return;
        }

        if (weaver != null) {
            weaver.onDestroy();
        }
        super.onDestroy();
        cancelRequests();

        // The promo and footer references are dropped; the voucher view is released first and then
        // dropped.
        if (promoLayout != null) {
            promoLayout = null;
        }

        if (advertiseVoucherView != null) {
            advertiseVoucherView.release();
            advertiseVoucherView = null;
        }

        if (footerView != null) {
            footerView = null;
        }
        if (infoBlock != null) {
            infoBlock.stopNoticeAnimation();
        }
        if (textUnitFader != null) {
            textUnitFader.release();
        }
        if (nearbyFader != null) {
            nearbyFader.release();
        }
        if (briefFader != null) {
            briefFader.release();
        }

        // The player's destroy hook runs only when the presenter has a head view.
        if (this.presenter != null) {
            PoiDetailPresenter presenter = this.presenter;
            if (PatchProxy.isSupport(new Object[0], presenter, PoiDetailPresenter.changeQuickRedirect, false, "5fe7a2ae313324e1f572d00f0e8fdf75",
                    4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], presenter, PoiDetailPresenter.changeQuickRedirect, false, "5fe7a2ae313324e1f572d00f0e8fdf75",
                        new Class[0], Void.TYPE);
            } else if (presenter.headView != null) {
                ScenicAreaHeadView headView = presenter.headView;
                if (PatchProxy.isSupport(new Object[0], headView, ScenicAreaHeadView.changeQuickRedirect, false,
                        "bb22538831d4f3bcb9baae27ce7a31e1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], headView, ScenicAreaHeadView.changeQuickRedirect, false,
                            "bb22538831d4f3bcb9baae27ce7a31e1", new Class[0], Void.TYPE);
                } else {
                    headView.playerView.onHostDestroy();
                }
            }
        }
    }

    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a37f9b40420f6c71e45029296ecda563", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a37f9b40420f6c71e45029296ecda563", new Class[0], Void.TYPE);
            return;
        }
        super.onDetach();
        // Clears the static reference whichever fragment it points to. A fragment detached after a
        // newer one was built therefore also clears the newer one's reference.
        if (instance != null) {
            instance = null;
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6fb9a1fe4c735d6748234a29d9e14110", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6fb9a1fe4c735d6748234a29d9e14110", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        TravelUtils.setFlagshipTag(entryType, isFlagship);
        PoiDetailPresenter presenter = this.presenter;
        if (PatchProxy.isSupport(new Object[0], presenter, PoiDetailPresenter.changeQuickRedirect, false, "2e275967ca4ee5e4be0b9c1c9ecf55c1",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], presenter, PoiDetailPresenter.changeQuickRedirect, false, "2e275967ca4ee5e4be0b9c1c9ecf55c1",
                    new Class[0], Void.TYPE);
        } else if (presenter.headView != null) {
            ScenicAreaHeadView headView = presenter.headView;
            if (PatchProxy.isSupport(new Object[0], headView, ScenicAreaHeadView.changeQuickRedirect, false,
                    "63a92b9a2a7f81f33c33b96daaaf4813", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], headView, ScenicAreaHeadView.changeQuickRedirect, false,
                        "63a92b9a2a7f81f33c33b96daaaf4813", new Class[0], Void.TYPE);
            } else {
                headView.playerView.onHostResume();
            }
        }
        if (weaver != null) {
            weaver.onResume();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2cff5f612e34f2eb610a8206ff77fba", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2cff5f612e34f2eb610a8206ff77fba", new Class[0], Void.TYPE);
            return;
        }
        if (weaver != null) {
            weaver.onPause();
        }
        super.onPause();
        PoiDetailPresenter presenter = this.presenter;
        if (PatchProxy.isSupport(new Object[0], presenter, PoiDetailPresenter.changeQuickRedirect, false, "fbd2e33893828e283da5773d80db59fa",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], presenter, PoiDetailPresenter.changeQuickRedirect, false, "fbd2e33893828e283da5773d80db59fa",
                    new Class[0], Void.TYPE);
        } else if (presenter.headView != null) {
            ScenicAreaHeadView headView = presenter.headView;
            if (PatchProxy.isSupport(new Object[0], headView, ScenicAreaHeadView.changeQuickRedirect, false,
                    "135a0bebe586eace1517c67338176a65", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], headView, ScenicAreaHeadView.changeQuickRedirect, false,
                        "135a0bebe586eace1517c67338176a65", new Class[0], Void.TYPE);
            } else {
                if (headView.playerView.isPlaying()) {
                    headView.playerView.pause();
                }
                headView.playerView.onHostPause();
            }
        }
    }

    @Override
    public final PoiMenuCallback createMenuHelper(TravelPoi travelPoi, boolean newHeader) {
        return PatchProxy.isSupport(new Object[]{travelPoi, new Byte(newHeader ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                "acdfbc7eb8e8189cb6711373f460a66e", 4611686018427387904L, new Class[]{TravelPoi.class, boolean.class},
                PoiMenuCallback.class) ? (PoiMenuCallback) PatchProxy.accessDispatch(new Object[]{travelPoi, new Byte(newHeader ? (byte) 1 :
                (byte) 0)}, this, changeQuickRedirect, false, "acdfbc7eb8e8189cb6711373f460a66e", new Class[]{TravelPoi.class, boolean.class}
                , PoiMenuCallback.class) : new PoiDetailActionBar(getActivity(), getContext(), travelPoi, newHeader, this.favoriteManager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "34dbf0751b5eb98438ab40b0f237e870", 4611686018427387904L,
                new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false,
                    "34dbf0751b5eb98438ab40b0f237e870", new Class[]{MenuItem.class}, Boolean.TYPE);
        }
        switch (item.getItemId()) {
            case android.R.id.home:
                if (getActivity() != null) {
                    PoiDetailTracker.sendPoiInfoClick("b_rLUEB", "poiinfo_back");
                    getActivity().finish();
                    return true;
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The cast selects the PoiFatherReviewData overload of setPoiReviewData, so a failed review
     * request clears review data on the info block.
     */
    public static void onFatherReviewError(TravelPoiDetailNewFragment fragment, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{fragment, throwable}, null, changeQuickRedirect, true, "5b5a0c79e65e69303988e2fe93aa8bbd",
                4611686018427387904L, new Class[]{TravelPoiDetailNewFragment.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, throwable}, null, changeQuickRedirect, true, "5b5a0c79e65e69303988e2fe93aa8bbd",
                    new Class[]{TravelPoiDetailNewFragment.class, Throwable.class}, Void.TYPE);
            return;
        }
        fragment.infoBlock.setPoiReviewData((FatherReviewListViewModel.PoiFatherReviewData) null);
    }

    @Override
    public final void onRetry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c75c77031b487587ea516abffae08a18", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c75c77031b487587ea516abffae08a18", new Class[0], Void.TYPE);
            return;
        }
        super.onRetry();
        setLoadingState(0);
        PoiDetailPresenter presenter = this.presenter;
        byte flagship = isFlagship ? (byte) 1 : (byte) 0;
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) 1), new Byte(flagship)}, presenter, PoiDetailPresenter.changeQuickRedirect, false,
                "c5a72f2597104582230813364c2c1d45", 4611686018427387904L, new Class[]{boolean.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) 1), new Byte(flagship)}, presenter, PoiDetailPresenter.changeQuickRedirect, false,
                    "c5a72f2597104582230813364c2c1d45", new Class[]{boolean.class, boolean.class}, Void.TYPE);
            return;
        }
        // Clears what an earlier attempt left behind, so a retry starts from an empty presenter:
        // not loaded, no verify data, no scenic info, no loaded modules, and every section view
        // GONE.
        presenter.loaded = false;
        presenter.verifyData = null;
        presenter.scenicInfo = null;
        presenter.loadedModules.clear();
        for (ViewGroup group : presenter.sectionViews.values()) {
            group.setVisibility(View.GONE);
        }
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) 1), new Byte(flagship)}, presenter, PoiDetailPresenter.changeQuickRedirect, false,
                "f6e70f4f42a16ed3d4cd4ac88ae62feb", 4611686018427387904L, new Class[]{boolean.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) 1), new Byte(flagship)}, presenter, PoiDetailPresenter.changeQuickRedirect, false,
                    "f6e70f4f42a16ed3d4cd4ac88ae62feb", new Class[]{boolean.class, boolean.class}, Void.TYPE);
            return;
        }
        Context context = presenter.context;
        String presenterPoiId = presenter.poiId;
        String presenterCityId = presenter.cityId;
        if (PatchProxy.isSupport(new Object[]{context, presenterPoiId, presenterCityId}, null, ScenicVerifyRequests.changeQuickRedirect, true,
                "5d28cd776be0b0dc0c24ce7243b6ae6d", 4611686018427387904L,
                new Class[]{Context.class, String.class, String.class}, Observable.class)) {
            PatchProxy.accessDispatch(new Object[]{context, presenterPoiId, presenterCityId}, null, ScenicVerifyRequests.changeQuickRedirect, true,
                    "5d28cd776be0b0dc0c24ce7243b6ae6d", new Class[]{Context.class, String.class, String.class}, Observable.class);
        } else {
            ScenicVerifyRequests.getService()
                    .getScenicUltimateVerifyData(presenterPoiId, String.valueOf(CollectionUtils2.getLocateCityId(context)), presenterCityId, "mt");
        }
        // This v2 verify observable is the one subscribed below. It carries the presenter's poi
        // id, the located city id and the presenter's city id.
        Context v2Context = presenter.context;
        String v2PoiId = presenter.poiId;
        String v2CityId = presenter.cityId;
        Observable verifyObservable;
        if (PatchProxy.isSupport(new Object[]{v2Context, v2PoiId, v2CityId}, null, ScenicVerifyRequests.changeQuickRedirect, true,
                "50169521b5dc4cef0634afca31fb8b92", 4611686018427387904L,
                new Class[]{Context.class, String.class, String.class}, Observable.class)) {
            verifyObservable = (Observable) PatchProxy.accessDispatch(new Object[]{v2Context, v2PoiId, v2CityId}, null,
                    ScenicVerifyRequests.changeQuickRedirect, true, "50169521b5dc4cef0634afca31fb8b92",
                    new Class[]{Context.class, String.class, String.class}, Observable.class);
        } else {
            verifyObservable = ScenicVerifyRequests.getService()
                    .getV2ScenicUltimateVerifyData(v2PoiId, String.valueOf(CollectionUtils2.getLocateCityId(v2Context)), v2CityId, "mt");
        }
        // Results are delivered on the main thread and pass through the presenter's lifecycle
        // transformer. Success goes to VerifyAnswerHandler, failure to VerifyFailureHandler.
        verifyObservable.observeOn(AndroidSchedulers.mainThread()).compose(presenter.lifecycleTransformer)
                .subscribe(new PoiDetailPresenter.VerifyAnswerHandler(presenter, isFlagship), new PoiDetailPresenter.VerifyFailureHandler(presenter));
    }

    /**
     * Starts the full page load. It cancels any earlier zip first, so at most one load or refresh
     * is held by the subscription field. It then refreshes review and feed data and zips eight
     * sources.
     */
    public final void requestPoiData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb767b39937b39ce1d90b473280ac272", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb767b39937b39ce1d90b473280ac272", new Class[0], Void.TYPE);
            return;
        }

        cancelRequests();

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f920795355c2f306f9f4a44eb749681", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f920795355c2f306f9f4a44eb749681", new Class[0], Void.TYPE);
        } else {
            // Father reviews are fetched only when the info block has a feed rating view. Success
            // publishes them on the whiteboard and on the info block; failure clears them on the
            // info block.
            if (infoBlock.getTravelFeedRatingView() != null) {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64052c3d12403313fb85d18096e17a1e",
                        4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64052c3d12403313fb85d18096e17a1e",
                            new Class[0], Void.TYPE);
                } else {
                    FatherReviewListRetrofit.fetchReviewListTabs(poiId).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(reviewData -> onFatherReviewLoaded(this, reviewData), throwable -> onFatherReviewError(this, throwable));
                }
            }

            // The poi id is republished under the feed refresh key on every load, whether or not
            // reviews were fetched.
            whiteBoard.putValue("poi_detail_feed_refresh_key", Long.valueOf(poiId));
        }

        Observable<List<PoiClassAlbum.ImgeUnit>> queryAlbumObservable = PoiAlbumHelper.getAlbum(poiId)
                .onErrorReturn(TravelPoiDetailNewFragment::albumFallback);
        Observable<PoiClassHeaderData.ScenicMapInfoBean> queryMapInfoObservable = PoiHeaderRequests.getScenicMapInfo(poiId)
                .onErrorReturn(TravelPoiDetailNewFragment::mapInfoFallback);
        Observable<TravelPoiDetailData> queryPoiDetailObservable = PoiDetailObservables.getPoiDetail(poiId)
                .onErrorReturn(TravelPoiDetailNewFragment::detailFallback);
        // Single null item that stands in for the guarantee source when the guarantee flag is off,
        // so the zip still gets one value from that slot.
        Observable<GuaranteeData> emptyGuaranteeObservable = Observable.just((GuaranteeData) null);

        Context context = getContext();
        boolean showGuarantee;
        // The guarantee flag comes from the trip_travel__guarantee preferences and defaults to
        // true when the key is absent. Without a context, or without preferences, it is false.
        if (PatchProxy.isSupport(new Object[]{context}, null, GuaranteePreferences.changeQuickRedirect, true,
                "9f4d1cfc8035818c8cb6c4ca6fa43692", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE)) {
            showGuarantee = (Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, GuaranteePreferences.changeQuickRedirect, true,
                    "9f4d1cfc8035818c8cb6c4ca6fa43692", new Class[]{Context.class}, Boolean.TYPE);
        } else if (context == null) {
            showGuarantee = false;
        } else {
            SharedPreferences sharedPreferences = context.getSharedPreferences("trip_travel__guarantee", Context.MODE_PRIVATE);
            showGuarantee = sharedPreferences == null ? false
                    : sharedPreferences.getBoolean("trip_travel__guarantee_show_check", true);
        }

        Observable<GuaranteeData> queryGuaranteeDataObservable;
        if (showGuarantee) {
            Observable guaranteeObservable;
            if (PatchProxy.isSupport(new Object[0], null, GuaranteeRepository.changeQuickRedirect, true,
                    "1b542942dc2c15f087edc913e7e2a847", 4611686018427387904L, new Class[0], Observable.class)) {
                guaranteeObservable = (Observable) PatchProxy.accessDispatch(new Object[0], null, GuaranteeRepository.changeQuickRedirect, true,
                        "1b542942dc2c15f087edc913e7e2a847", new Class[0], Observable.class);
            } else {
                TravelGuaranteeService guaranteeService;
                if (PatchProxy.isSupport(new Object[0], null, GuaranteeRepository.changeQuickRedirect, true,
                        "4d4fa9583611a33643f957865651ccbe", 4611686018427387904L, new Class[0], TravelGuaranteeService.class)) {
                    guaranteeService = (TravelGuaranteeService) PatchProxy.accessDispatch(new Object[0], null,
                            GuaranteeRepository.changeQuickRedirect, true, "4d4fa9583611a33643f957865651ccbe",
                            new Class[0], TravelGuaranteeService.class);
                } else {
                    // The guarantee service is created from the VOLGA retrofit, and its response
                    // is mapped with GuaranteeDataMapper.
                    guaranteeService = RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA).create(TravelGuaranteeService.class);
                }
                guaranteeObservable = guaranteeService.getTravelGuarantee().map(new GuaranteeDataMapper());
            }
            // A failed guarantee request becomes null through guaranteeFallback.
            queryGuaranteeDataObservable = guaranteeObservable.onErrorReturn(throwable -> guaranteeFallback((Throwable) throwable));
        } else {
            queryGuaranteeDataObservable = emptyGuaranteeObservable;
        }

        // The banner uses the selected city id narrowed to int, while the voucher request below
        // uses the GeoCompat city id.
        Observable<BannerBean> queryBannerObservable = PoiDetailRequests.getBanner(poiId, (int) CollectionUtils2.getSelectedCityId(getContext()))
                .onErrorReturn(TravelPoiDetailNewFragment::bannerFallback);
        Observable<PoiTravelDealSet> queryDealSetObservable = PoiDetailRequests.getRecommendDealSet(getContext(), poiId)
                .onErrorReturn(TravelPoiDetailNewFragment::dealSetFallback);
        Observable<List<FullPoiDetail.DataBean.ProductModelsBean>> queryShelfDataObservable = PoiDetailRequests.getShelfData(
                getContext(), buildRequestParams()).onErrorReturn(TravelPoiDetailNewFragment::shelfFallback);

        // Voucher request with city id, the user id as a string, and poi id. Its result is mapped
        // twice, first to an advert data array and then to a voucher result.
        AdvertisementVoucherDataRequest advertisementVoucherDataRequest = new AdvertisementVoucherDataRequest();
        advertisementVoucherDataRequest.cityId = GeoCompat.getInstance(getContext()).getCityId();
        advertisementVoucherDataRequest.userId = String.valueOf(PassportCompat.getInstance(getContext()).getUserId(getContext()));
        advertisementVoucherDataRequest.poiId = poiId;

        // All eight sources are combined into one holder, so the page renders only after every one
        // has emitted. Each of the seven requests above carries a fallback that turns an error
        // into null for its slot, and so does the voucher request.
        subscription = Observable.zip(queryMapInfoObservable, queryAlbumObservable, queryPoiDetailObservable, queryGuaranteeDataObservable,
                queryBannerObservable, queryDealSetObservable, queryShelfDataObservable,
                (Observable<AdvertisementVoucherResult>) TravelAdvertisementProvider.getService()
                .getAdvertisementDetail(advertisementVoucherDataRequest.toParams()).map(AdvertDataArrayMapper.getInstance())
                .map(AdvertVoucherResultMapper.getInstance()).onErrorReturn(throwable -> null), TravelPoiDetailNewFragment::combinePoiDetail)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(holder -> onPoiDetailLoaded(this, holder), throwable -> onPoiDetailError(this, throwable));

        // Logs the fetch under this class's simple name once the zip is subscribed.
        LoganTracer.writeLog(logTag, "request", "fetch");
    }

    // Fallbacks that turn a failed request into an empty result so the zipped request still completes.

    public static List albumFallback(Throwable throwable) {
        return PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "0861fa8221b62c91a3ba2b20732b13e3",
                4611686018427387904L, new Class[]{Throwable.class}, List.class)
                ? (List) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true,
                "0861fa8221b62c91a3ba2b20732b13e3", new Class[]{Throwable.class}, List.class) : null;
    }

    /**
     * A null map info reaches topImageBlock.bindData.
     */
    public static PoiClassHeaderData.ScenicMapInfoBean mapInfoFallback(Throwable throwable) {
        return PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "0aa8ca87e393d80a60d940fd5639fad6",
                4611686018427387904L, new Class[]{Throwable.class}, PoiClassHeaderData.ScenicMapInfoBean.class)
                ? (PoiClassHeaderData.ScenicMapInfoBean) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true,
                "0aa8ca87e393d80a60d940fd5639fad6", new Class[]{Throwable.class},
                PoiClassHeaderData.ScenicMapInfoBean.class) : null;
    }

    /**
     * Unlike the other fallbacks, a null detail stops the page: onPoiDetailLoaded sets loading
     * state 2 and returns before binding anything.
     */
    public static TravelPoiDetailData detailFallback(Throwable throwable) {
        return PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "405336c98d11a4955ab05031f1789fd3",
                4611686018427387904L, new Class[]{Throwable.class}, TravelPoiDetailData.class)
                ? (TravelPoiDetailData) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true,
                "405336c98d11a4955ab05031f1789fd3", new Class[]{Throwable.class}, TravelPoiDetailData.class) : null;
    }

    /**
     * A null guarantee is still published on the whiteboard under the GuaranteeData key.
     */
    public static GuaranteeData guaranteeFallback(Throwable throwable) {
        return PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "8146ca015f07c93543b8cfccea1b6cbe",
                4611686018427387904L, new Class[]{Throwable.class}, GuaranteeData.class)
                ? (GuaranteeData) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true,
                "8146ca015f07c93543b8cfccea1b6cbe", new Class[]{Throwable.class}, GuaranteeData.class) : null;
    }

    /**
     * A null banner is still published under the BannerBean key.
     */
    public static BannerBean bannerFallback(Throwable throwable) {
        return PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "34364f73903441030e3517be9e1a6d18",
                4611686018427387904L, new Class[]{Throwable.class}, BannerBean.class)
                ? (BannerBean) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true,
                "34364f73903441030e3517be9e1a6d18", new Class[]{Throwable.class}, BannerBean.class) : null;
    }

    /**
     * A null deal set goes through publishDealSet into the recommend view model.
     */
    public static PoiTravelDealSet dealSetFallback(Throwable throwable) {
        return PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "410141487404d5dfcae6e28e7d4879da",
                4611686018427387904L, new Class[]{Throwable.class}, PoiTravelDealSet.class)
                ? (PoiTravelDealSet) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true,
                "410141487404d5dfcae6e28e7d4879da", new Class[]{Throwable.class}, PoiTravelDealSet.class) : null;
    }

    /**
     * A null shelf list becomes the productModelsBeans of the shelf view model.
     */
    public static List shelfFallback(Throwable throwable) {
        return PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "0e78448cc393750603e21fce2a979a5e",
                4611686018427387904L, new Class[]{Throwable.class}, List.class)
                ? (List) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true,
                "0e78448cc393750603e21fce2a979a5e", new Class[]{Throwable.class}, List.class) : null;
    }

    /**
     * Zip function for the full load. Its parameter order must match the order of the sources in
     * requestPoiData: map info, album, detail, guarantee, banner, deal set, shelf, voucher. The
     * lists are raw types, so swapping the album and shelf sources would still compile.
     */
    public static PoiDetailHolder combinePoiDetail(PoiClassHeaderData.ScenicMapInfoBean mapInfo, List albumList, TravelPoiDetailData detailData,
            GuaranteeData guarantee, BannerBean bannerBean, PoiTravelDealSet dealSet, List productModels, AdvertisementVoucherResult voucher) {
        if (PatchProxy.isSupport(new Object[]{mapInfo, albumList, detailData, guarantee, bannerBean, dealSet, productModels, voucher}, null,
                changeQuickRedirect, true, "765697bb8c09b991a6f3b1b131f7ee14", 4611686018427387904L,
                new Class[]{PoiClassHeaderData.ScenicMapInfoBean.class, List.class, TravelPoiDetailData.class,
                GuaranteeData.class, BannerBean.class, PoiTravelDealSet.class, List.class,
                AdvertisementVoucherResult.class}, PoiDetailHolder.class)) {
            return (PoiDetailHolder) PatchProxy.accessDispatch(new Object[]{mapInfo, albumList, detailData, guarantee, bannerBean, dealSet,
                    productModels, voucher}, null, changeQuickRedirect, true, "765697bb8c09b991a6f3b1b131f7ee14",
                    new Class[]{PoiClassHeaderData.ScenicMapInfoBean.class, List.class, TravelPoiDetailData.class,
                    GuaranteeData.class, BannerBean.class, PoiTravelDealSet.class, List.class,
                    AdvertisementVoucherResult.class}, PoiDetailHolder.class);
        }
        PoiDetailHolder holder = new PoiDetailHolder();
        holder.mapInfo = mapInfo;
        holder.albumList = albumList;
        holder.detailData = detailData;
        holder.guarantee = guarantee;
        holder.bannerBean = bannerBean;
        holder.dealSet = dealSet;
        holder.productModels = productModels;
        holder.voucher = voucher;
        return holder;
    }

    /**
     * Runs on the main thread with the zipped result, and returns at once if the fragment is no
     * longer added. It stops with an error state when the detail is missing or blocked. Otherwise
     * it binds every block and, when the presenter reports loaded, rebuilds the page views.
     */
    public static void onPoiDetailLoaded(TravelPoiDetailNewFragment fragment, PoiDetailHolder holder) {
        if (PatchProxy.isSupport(new Object[]{fragment, holder}, null, changeQuickRedirect, true, "95b3ec5293df1d3fafb5dc9f95f1e896",
                4611686018427387904L, new Class[]{TravelPoiDetailNewFragment.class, PoiDetailHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, holder}, null, changeQuickRedirect, true, "95b3ec5293df1d3fafb5dc9f95f1e896",
                    new Class[]{TravelPoiDetailNewFragment.class, PoiDetailHolder.class}, Void.TYPE);
            return;
        }
        if (!fragment.isAdded()) {
            return;
        }
        PoiClassHeaderData.ScenicMapInfoBean mapInfo = holder.mapInfo;
        List albumList = holder.albumList;
        TravelPoiDetailData data = holder.detailData;
        GuaranteeData guarantee = holder.guarantee;
        BannerBean bannerBean = holder.bannerBean;
        PoiTravelDealSet dealSet = holder.dealSet;
        List productModels = holder.productModels;
        AdvertisementVoucherResult voucher = holder.voucher;
        if (PatchProxy.isSupport(new Object[]{mapInfo, albumList, data, guarantee, bannerBean, dealSet, productModels, voucher}, fragment,
                changeQuickRedirect, false, "f8f8a211bc69a8fda1eb2b0f701848c2", 4611686018427387904L,
                new Class[]{PoiClassHeaderData.ScenicMapInfoBean.class, List.class, TravelPoiDetailData.class,
                GuaranteeData.class, BannerBean.class, PoiTravelDealSet.class, List.class,
                AdvertisementVoucherResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mapInfo, albumList, data, guarantee, bannerBean, dealSet, productModels, voucher}, fragment,
                    changeQuickRedirect, false, "f8f8a211bc69a8fda1eb2b0f701848c2",
                    new Class[]{PoiClassHeaderData.ScenicMapInfoBean.class, List.class, TravelPoiDetailData.class,
                    GuaranteeData.class, BannerBean.class, PoiTravelDealSet.class, List.class,
                    AdvertisementVoucherResult.class}, Void.TYPE);
            return;
        }
        // A null detail, including one from detailFallback, or a null poi ends with loading state
        // 2. Black code 1 ends with state 3. In either case nothing is bound.
        if (data == null || data.travelPoi == null || data.travelPoi.getBlackCode() == 1) {
            // black code 1 marks a blocked poi
            fragment.setLoadingState(data != null && data.travelPoi != null && data.travelPoi.getBlackCode() == 1 ? 3 : 2);
            return;
        }
        // Loading state 1 is set before binding starts.
        fragment.setLoadingState(1);
        fragment.topImageBlock.bindData(data.travelPoi, albumList, mapInfo);
        TravelPoi travelPoi = data.travelPoi;
        if (PatchProxy.isSupport(new Object[]{travelPoi}, fragment, changeQuickRedirect, false,
                "b2519df9624bf3924a488f2eb88083bb", 4611686018427387904L, new Class[]{TravelPoi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelPoi}, fragment, changeQuickRedirect, false,
                    "b2519df9624bf3924a488f2eb88083bb", new Class[]{TravelPoi.class}, Void.TYPE);
        } else {
            // travelPoi is stored before the options menu is built; the map callback and
            // trackDealClick also read it later.
            fragment.travelPoi = travelPoi;
            fragment.initOptionsMenu(true, travelPoi);
            if (travelPoi != null) {
                fragment.infoBlock.bindPoi(travelPoi);
            }
            // The seen record is written only for a poi that TravelUtils does not consider
            // invalid.
            if (!TravelUtils.isInvalidPoi(travelPoi)) {
                long poiId = fragment.poiId;
                if (PatchProxy.isSupport(new Object[]{new Long(poiId)}, fragment, TravelPoiDetailBaseFragment.changeQuickRedirect,
                        false, "985ad39f77970578466ad90187d6bb56", 4611686018427387904L, new Class[]{long.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(poiId)}, fragment, TravelPoiDetailBaseFragment.changeQuickRedirect,
                            false, "985ad39f77970578466ad90187d6bb56", new Class[]{long.class}, Void.TYPE);
                } else {
                    new TravelPoiDetailBaseFragment.RecordSeenTask(fragment, poiId).exe();
                }
            }
            // The poi id is republished under the QA refresh key on every successful load.
            fragment.whiteBoard.putValue("poi_detail_qa_refresh_key", Long.valueOf(fragment.poiId));
            if (!fragment.recommendInitialized && travelPoi != null) {
                // Coordinates are parsed with -1.0 given as the default. The brief view gets its
                // click listener first, and its load task runs 500 ms after posting.
                Location location = new Location("tmp");
                location.setLatitude(NumberUtils.parseDouble(travelPoi.getLat(), -1.0));
                location.setLongitude(NumberUtils.parseDouble(travelPoi.getLng(), -1.0));
                fragment.briefInputParam = new HotelPoiDetailRecommendBriefInputParam(travelPoi.getCityId(), fragment.poiId, location);
                fragment.briefView.setOnBriefClickListener(new PoiDetailBriefClickListener(fragment));
                fragment.briefView.postDelayed(new PoiDetailBriefLoadTask(fragment), 500L);
            }
        }
        // poiName, guarantee and banner are published even when the guarantee or banner is null.
        fragment.whiteBoard.putValue("poiName", data.travelPoi.getName());
        fragment.whiteBoard.putValue(EventKeyHelper.keyOf(GuaranteeData.class), guarantee);
        fragment.whiteBoard.putValue(EventKeyHelper.keyOf(BannerBean.class), bannerBean);
        // A null or unsuccessful voucher leaves the view GONE and voucherShown unchanged.
        if (voucher != null && voucher.isSuccess()) {
            fragment.advertiseVoucherView.setVoucherData(fragment.poiId, voucher);
            fragment.advertiseVoucherView.setVisibility(View.VISIBLE);
            fragment.voucherShown = true;
        }
        IntroDataSource introSource;
        // PoiIntroSource is built only when the detail has info. Otherwise introData is null and
        // the footer is hidden below.
        if (PatchProxy.isSupport(new Object[0], data, TravelPoiDetailData.changeQuickRedirect, false,
                "b754f36bc76cfb59a86bf3b9c7b6ea92", 4611686018427387904L, new Class[0], IntroDataSource.class)) {
            introSource = (IntroDataSource) PatchProxy.accessDispatch(new Object[0], data, TravelPoiDetailData.changeQuickRedirect, false,
                    "b754f36bc76cfb59a86bf3b9c7b6ea92", new Class[0], IntroDataSource.class);
        } else {
            introSource = null;
            if (data.info != null) {
                introSource = new PoiIntroSource(data);
            }
        }
        fragment.introData = introSource;
        if (fragment.introData != null) {
            fragment.footerView.setOnFooterClickListener(new PoiDetailUnitTitleClickListener(fragment));
            fragment.footerView.setData(fragment.introData);
        }
        fragment.footerView.setVisibility(fragment.introData != null ? View.VISIBLE : View.GONE);
        // Footer exposure is reported through onTextUnitExposure, which acts only on the Show
        // state.
        fragment.textUnitFader = new ExposureTracker(fragment.footerView, TravelPoiDetailNewFragment::onTextUnitExposure, 0.1F);
        // The shelf model is published after introData is assigned, because publishShelfModels
        // copies introData as bookInfoData.
        fragment.publishDealSet(dealSet);
        fragment.publishShelfModels(productModels);
        fragment.nearbyFader = new ExposureTracker(fragment.nearbyView, TravelPoiDetailNewFragment::onNearbyExposure, 0.1F);
        fragment.briefFader = new ExposureTracker(fragment.briefView, TravelPoiDetailNewFragment::onBriefExposure, 0.1F);
        boolean hasVoucher = fragment.voucherShown;
        if (PatchProxy.isSupport(new Object[]{new Byte(hasVoucher ? (byte) 1 : (byte) 0)}, fragment, changeQuickRedirect, false,
                "5e6642c7bca48f6bca5b3731f11fd045", 4611686018427387904L, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasVoucher ? (byte) 1 : (byte) 0)}, fragment, changeQuickRedirect, false,
                    "5e6642c7bca48f6bca5b3731f11fd045", new Class[]{boolean.class}, Void.TYPE);
        } else if (fragment.presenter != null && fragment.presenter.loaded) {
            fragment.contentLayout.removeAllViews();
            fragment.scrollContentLayout.removeAllViews();
            fragment.beeBlockAdded = false;
            // promoOnTop is true only when the AB test ab_a_travel_91_opbar returns "b"; "a" is
            // the default passed in.
            boolean promoOnTop = TextUtils.equals(TravelAbTests.getAbTestString(fragment.getContext(),
                    "ab_a_travel_91_opbar", "a"), "b");
            TravelScenicUltimateVerifyData verifyData = fragment.presenter.verifyData;
            ScenicAreaFooterView scenicFooter;
            boolean isNormalPoi;
            // The scenic-ultimate layout applies only when the verify data says so and the host is
            // not flagship. Then the scenic head view goes straight into the scroll content, there
            // is no zoom view, and the large header is used. The scenic footer is added at the
            // end. Otherwise the top image zooms and the info block leads the column.
            if (verifyData != null && verifyData.isScenicUltimate && !fragment.isFlagship) {
                fragment.setTitle(fragment.getString(R.string.trip_travel__poi_detail_scenic_ultimate_title));
                fragment.stickyScrollView.setZoomView(null);
                ScenicAreaHeadView headView = fragment.presenter.headView;
                if (headView != null) {
                    fragment.scrollContentLayout.addView(headView);
                }
                fragment.useLargeHeader = true;
                scenicFooter = fragment.presenter.scenicFooterView;
                isNormalPoi = false;
            } else {
                fragment.setTitle(fragment.getString(R.string.trip_travel__poi_detail_opt_title));
                fragment.stickyScrollView.setZoomView(fragment.topImageBlock);
                fragment.contentLayout.addView(fragment.infoBlock);
                fragment.useLargeHeader = false;
                scenicFooter = null;
                isNormalPoi = true;
            }
            // Only a normal poi gets the bee block. The bee layout is added, a TimeRangeEvent is
            // published, and TravelPoiBeeHiveData is requested from the whiteboard.
            if (isNormalPoi) {
                fragment.beeBlockAdded = true;
                fragment.contentLayout.addView(fragment.beeLayout);
                TimeRangeEvent beeRequest = new TimeRangeEvent();
                beeRequest.startTime = fragment.poiId;
                fragment.whiteBoard.putValue(EventKeyHelper.keyOf(TimeRangeEvent.class), beeRequest);
                fragment.whiteBoard.requestData(EventKeyHelper.keyOf(TravelPoiBeeHiveData.class));
            }
            // Column order for a normal poi with no voucher and promoOnTop false: info, bee,
            // header, section 1, section two layout, section 2, section one layout, wish list,
            // footer, section three layout, section 3, shelf, section four layout, promo, nearby,
            // section 4, brief, section 5.
            fragment.contentLayout.addView(fragment.headerLayout);
            // Header visibility is read after headerLayout is added, in whatever state its blocks
            // left it.
            boolean headerVisible = fragment.headerLayout != null && fragment.headerLayout.getVisibility() == View.VISIBLE;
            // The voucher takes the slot under the header. Promo takes it only with promoOnTop and
            // a hidden header. With promoOnTop, a visible header and no voucher, neither this
            // branch nor the lower one adds promoLayout.
            if (hasVoucher) {
                fragment.contentLayout.addView(fragment.advertiseVoucherView);
                IcebergTracker.bindTag(fragment.advertiseVoucherView, "poi_detail_advert_voucher");
            } else if (promoOnTop && !headerVisible) {
                fragment.promoLayout.setVisibility(View.VISIBLE);
                fragment.contentLayout.addView(fragment.promoLayout);
            }
            // Keyed presenter sections "1" to "5" are appended at fixed points between the
            // fragment's own layouts; a key with no view adds nothing.
            fragment.moveSectionToGroup("1", fragment.contentLayout);
            fragment.contentLayout.addView(fragment.sectionTwoLayout);
            fragment.moveSectionToGroup("2", fragment.contentLayout);
            fragment.contentLayout.addView(fragment.sectionOneLayout);
            fragment.contentLayout.addView(fragment.wishListBlock);
            if (!fragment.footerHidden) {
                fragment.contentLayout.addView(fragment.footerView);
            }
            fragment.contentLayout.addView(fragment.sectionThreeLayout);
            fragment.moveSectionToGroup("3", fragment.contentLayout);
            fragment.contentLayout.addView(fragment.shelfLayout);
            fragment.contentLayout.addView(fragment.sectionFourLayout);
            // The lower promo slot is used when a voucher took the upper slot or promoOnTop is
            // false.
            if (hasVoucher || !promoOnTop) {
                fragment.promoLayout.setVisibility(View.VISIBLE);
                fragment.contentLayout.addView(fragment.promoLayout);
            }
            // Nearby recommendations appear only for a normal poi with a stored travelPoi. The
            // location is parsed as for the brief view, and the load task runs 500 ms after
            // posting.
            if (isNormalPoi && fragment.travelPoi != null) {
                fragment.contentLayout.addView(fragment.nearbyView);
                Location location = new Location("tmp");
                location.setLatitude(NumberUtils.parseDouble(fragment.travelPoi.getLat(), -1.0));
                location.setLongitude(NumberUtils.parseDouble(fragment.travelPoi.getLng(), -1.0));
                fragment.nearbyView.setOnItemClickListener(new PoiDetailNearbyItemClickListener(fragment));
                fragment.nearbyView.postDelayed(new PoiDetailNearbyLoadTask(fragment, location), 500L);
            }
            fragment.moveSectionToGroup("4", fragment.contentLayout);
            fragment.contentLayout.addView(fragment.briefView);
            fragment.moveSectionToGroup("5", fragment.contentLayout);
            // contentLayout goes into the scroll content after the optional scenic head view, and
            // the scenic footer follows it.
            fragment.scrollContentLayout.addView(fragment.contentLayout);
            if (scenicFooter != null) {
                fragment.scrollContentLayout.addView(scenicFooter);
            }
        }
        // The wish-list entry is bound on every successful load, even when the page views were not
        // rebuilt.
        PoiDetailWishListBlock block = fragment.wishListBlock;
        long poiId = fragment.poiId;
        TravelWishListInfo wishList = data.wishList;
        if (PatchProxy.isSupport(new Object[]{new Long(poiId), wishList}, block, PoiDetailWishListBlock.changeQuickRedirect, false,
                "aea5cf6e54848c9cbca6407f124eec61", 4611686018427387904L,
                new Class[]{long.class, TravelWishListInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(poiId), wishList}, block, PoiDetailWishListBlock.changeQuickRedirect, false,
                    "aea5cf6e54848c9cbca6407f124eec61", new Class[]{long.class, TravelWishListInfo.class}, Void.TYPE);
        } else if (wishList != null && !TextUtils.isEmpty(wishList.entranceText)) {
            // Shown only with a non-empty entranceText. The image appears only with a non-empty
            // entranceImg, loaded into wish_image, and is hidden otherwise.
            block.setVisibility(View.VISIBLE);
            block.poiId = poiId;
            block.wishListInfo = wishList;
            if (!TextUtils.isEmpty(wishList.entranceText)) {
                block.wishButton.setText(wishList.entranceText);
            }
            if (!TextUtils.isEmpty(wishList.entranceImg)) {
                block.picasso.load(Uri.parse(wishList.entranceImg)).into((ImageView) block.findViewById(R.id.wish_image));
                block.findViewById(R.id.wish_image).setVisibility(View.VISIBLE);
            } else {
                block.findViewById(R.id.wish_image).setVisibility(View.GONE);
            }
        } else {
            block.setVisibility(View.GONE);
        }
        // Consult and expand blocks get the current poi id under their refresh keys after every
        // successful load.
        fragment.whiteBoard.putValue("poi_detail_consult_refresh_key", Long.valueOf(fragment.poiId));
        fragment.whiteBoard.putValue("poi_detail_expand_refresh_key", Long.valueOf(fragment.poiId));
        // With a bee block, the anchor scroll is not run here; scrollToAnchor exposes it to other
        // code.
        if (!fragment.beeBlockAdded) {
            fragment.scrollToAnchorView();
        }
    }

    /**
     * Reached for errors outside the per-source fallbacks, such as an exception thrown by
     * combinePoiDetail. The page shows loading state 2 and the throwable is reported.
     */
    public static void onPoiDetailError(TravelPoiDetailNewFragment fragment, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{fragment, throwable}, null, changeQuickRedirect, true, "30a841711e77708b04bd15d4a8e85294",
                4611686018427387904L, new Class[]{TravelPoiDetailNewFragment.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, throwable}, null, changeQuickRedirect, true, "30a841711e77708b04bd15d4a8e85294",
                    new Class[]{TravelPoiDetailNewFragment.class, Throwable.class}, Void.TYPE);
            return;
        }
        fragment.setLoadingState(2);
        ExceptionReporter.report(throwable, 1, "Trip_TravelPoiDetailNewFragment", true);
    }

    /**
     * Snapshot of the current cateId, selectedInfo, poiId and BaseConfig.ctPoi, taken when the
     * request is built. mypos is set only when the location cache holds a location.
     */
    private PoiDetailRequests.ShelfRequestParams buildRequestParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2d27c54e406e1e837c16100a818d8d02",
                4611686018427387904L, new Class[0], PoiDetailRequests.ShelfRequestParams.class)) {
            return (PoiDetailRequests.ShelfRequestParams) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "2d27c54e406e1e837c16100a818d8d02", new Class[0], PoiDetailRequests.ShelfRequestParams.class);
        }
        PoiDetailRequests.ShelfRequestParams params = new PoiDetailRequests.ShelfRequestParams();
        params.cateId = cateId;
        params.selectedInfo = selectedInfo;
        params.poiId = poiId;
        params.ctPoi = BaseConfig.ctPoi;
        if (locationCache != null && locationCache.getCachedLocation() != null) {
            Location location = locationCache.getCachedLocation();
            // The cached latitude and longitude are formatted into one string by
            // TravelCompatUtils.formatLatLng.
            params.mypos = TravelCompatUtils.formatLatLng(location.getLatitude(), location.getLongitude());
        }
        return params;
    }

    /**
     * Refresh variant of dealSetFallback: a failed deal set arrives in the refresh holder as null.
     */
    public static PoiTravelDealSet refreshDealSetFallback(Throwable throwable) {
        return PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "bcf1837af6bc35017e34c5524b809587",
                4611686018427387904L, new Class[]{Throwable.class}, PoiTravelDealSet.class)
                ? (PoiTravelDealSet) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true,
                "bcf1837af6bc35017e34c5524b809587", new Class[]{Throwable.class}, PoiTravelDealSet.class) : null;
    }

    /**
     * Refresh variant of shelfFallback: a failed shelf list arrives in the refresh holder as null.
     */
    public static List refreshShelfFallback(Throwable throwable) {
        return PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "c5e293aebeb84b0482dc0d25f7c06889",
                4611686018427387904L, new Class[]{Throwable.class}, List.class)
                ? (List) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true,
                "c5e293aebeb84b0482dc0d25f7c06889", new Class[]{Throwable.class}, List.class) : null;
    }

    /**
     * Zip function for shelf refreshes. Only dealSet and productModels are filled; the other
     * holder fields stay null, and onShelfRefreshed does not read them.
     */
    public static PoiDetailHolder combineShelf(PoiTravelDealSet dealSet, List productModels) {
        if (PatchProxy.isSupport(new Object[]{dealSet, productModels}, null, changeQuickRedirect, true, "7946ca166a2a1bc65b059f1d68075d5b",
                4611686018427387904L, new Class[]{PoiTravelDealSet.class, List.class}, PoiDetailHolder.class)) {
            return (PoiDetailHolder) PatchProxy.accessDispatch(new Object[]{dealSet, productModels}, null, changeQuickRedirect, true,
                    "7946ca166a2a1bc65b059f1d68075d5b", new Class[]{PoiTravelDealSet.class, List.class}, PoiDetailHolder.class);
        }
        PoiDetailHolder holder = new PoiDetailHolder();
        holder.dealSet = dealSet;
        holder.productModels = productModels;
        return holder;
    }

    /**
     * Republishes the deal set and shelf models, and ignores results for a fragment that is no
     * longer added.
     */
    public static void onShelfRefreshed(TravelPoiDetailNewFragment fragment, PoiDetailHolder holder) {
        if (PatchProxy.isSupport(new Object[]{fragment, holder}, null, changeQuickRedirect, true, "85f6440956f3bc605ebb2377ea6a6396",
                4611686018427387904L, new Class[]{TravelPoiDetailNewFragment.class, PoiDetailHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, holder}, null, changeQuickRedirect, true, "85f6440956f3bc605ebb2377ea6a6396",
                    new Class[]{TravelPoiDetailNewFragment.class, PoiDetailHolder.class}, Void.TYPE);
        } else if (fragment.isAdded()) {
            fragment.publishDealSet(holder.dealSet);
            fragment.publishShelfModels(holder.productModels);
        }
    }

    /**
     * A refresh failure sets the same loading state 2 and sends the same report as a failed full
     * load.
     */
    public static void onShelfRefreshError(TravelPoiDetailNewFragment fragment, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{fragment, throwable}, null, changeQuickRedirect, true, "799e9af8d4c266a6d5d7fde18cae15bc",
                4611686018427387904L, new Class[]{TravelPoiDetailNewFragment.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, throwable}, null, changeQuickRedirect, true, "799e9af8d4c266a6d5d7fde18cae15bc",
                    new Class[]{TravelPoiDetailNewFragment.class, Throwable.class}, Void.TYPE);
            return;
        }
        fragment.setLoadingState(2);
        ExceptionReporter.report(throwable, 1, "Trip_TravelPoiDetailNewFragment", true);
    }

    /**
     * Only the Show state counts; every other state sends nothing. The nearby and brief callbacks
     * below follow the same rule with their own event.
     */
    public static void onTextUnitExposure(ExposureTracker.DisplayState state) {
        if (PatchProxy.isSupport(new Object[]{state}, null, changeQuickRedirect, true, "5056f0276451576f81514677fad3e335",
                4611686018427387904L, new Class[]{ExposureTracker.DisplayState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{state}, null, changeQuickRedirect, true, "5056f0276451576f81514677fad3e335",
                    new Class[]{ExposureTracker.DisplayState.class}, Void.TYPE);
        } else if (state == ExposureTracker.DisplayState.Show) {
            ShelfHelper.trackExposure();
        }
    }

    public static void onNearbyExposure(ExposureTracker.DisplayState state) {
        if (PatchProxy.isSupport(new Object[]{state}, null, changeQuickRedirect, true, "365b1a0a63955a9cd9820b9fbd73d5f9",
                4611686018427387904L, new Class[]{ExposureTracker.DisplayState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{state}, null, changeQuickRedirect, true, "365b1a0a63955a9cd9820b9fbd73d5f9",
                    new Class[]{ExposureTracker.DisplayState.class}, Void.TYPE);
        } else if (state == ExposureTracker.DisplayState.Show) {
            PoiDetailTracker.sendRecommendEvent("b_kjCHM", "recommend_nearby", "", "", "", "view");
        }
    }

    public static void onBriefExposure(ExposureTracker.DisplayState state) {
        if (PatchProxy.isSupport(new Object[]{state}, null, changeQuickRedirect, true, "65a3e2bd3c9820feef1ce0a77ebffe58",
                4611686018427387904L, new Class[]{ExposureTracker.DisplayState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{state}, null, changeQuickRedirect, true, "65a3e2bd3c9820feef1ce0a77ebffe58",
                    new Class[]{ExposureTracker.DisplayState.class}, Void.TYPE);
        } else if (state == ExposureTracker.DisplayState.Show) {
            PoiDetailTracker.sendRecommendEvent("b_3foAe", "recommend_viewagain", "", "", "", "view");
        }
    }

    /**
     * Scrolls to the view registered for anchorId. The scroll is posted on that view with a 200 ms
     * delay, so its offset in the scroll view is measured when the runnable runs, not when this
     * method is called.
     */
    private void scrollToAnchorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "562d7c7abe09196c8bf9f42e1e3ef39e", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "562d7c7abe09196c8bf9f42e1e3ef39e", new Class[0], Void.TYPE);
            return;
        }
        if (TextUtils.isEmpty(anchorId)) {
            return;
        }
        // anchorViews is raw, so the value is checked as a View before use.
        Object targetView = anchorViews.get(anchorId);
        if (targetView instanceof View) {
            final View mHighlightView = (View) targetView;
            if (mHighlightView != null) {
                mHighlightView.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3324efc606c7926d786845842fa0ac7",
                                4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3324efc606c7926d786845842fa0ac7",
                                    new Class[0], Void.TYPE);
                        } else {
                            TravelPoiDetailNewFragment.this.scrollToPosition(TravelPoiDetailNewFragment.this.getViewOffsetInScroll(mHighlightView));
                        }
                    }
                }, 200L);
            }
        }
    }

    /**
     * Moves the presenter's section view for key into target, after target's current children. A
     * view can have only one parent, so it is removed from its old parent first; otherwise addView
     * would throw. A key with no view does nothing.
     */
    private void moveSectionToGroup(String key, ViewGroup target) {
        if (PatchProxy.isSupport(new Object[]{key, target}, this, changeQuickRedirect, false, "3ef8ab14d932f73016cab4cffb6940db",
                4611686018427387904L, new Class[]{String.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, target}, this, changeQuickRedirect, false, "3ef8ab14d932f73016cab4cffb6940db",
                    new Class[]{String.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        PoiDetailPresenter presenter = this.presenter;
        View section;
        if (PatchProxy.isSupport(new Object[]{key}, presenter, PoiDetailPresenter.changeQuickRedirect, false, "def20c3df9e1258d049e8fd1a39c18c9",
                4611686018427387904L, new Class[]{String.class}, View.class)) {
            section = (View) PatchProxy.accessDispatch(new Object[]{key}, presenter, PoiDetailPresenter.changeQuickRedirect, false,
                    "def20c3df9e1258d049e8fd1a39c18c9", new Class[]{String.class}, View.class);
        } else {
            section = presenter.sectionViews.get(key);
        }
        if (section != null) {
            ViewParent parent = section.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(section);
            }
            target.addView(section);
        }
    }

    @Override
    public final boolean onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b7e6016f0e5fb1d87ec6a9bd06beae8d",
                4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b7e6016f0e5fb1d87ec6a9bd06beae8d",
                    new Class[0], Boolean.TYPE);
        }
        boolean handled = true;
        int orientation = getResources().getConfiguration().orientation;
        // only handled while in landscape
        if (orientation != 2) {
            handled = false;
        }

        PoiDetailPresenter presenter = this.presenter;
        if (PatchProxy.isSupport(new Object[0], presenter, PoiDetailPresenter.changeQuickRedirect, false,
                "ebad9983c51aa72c299f41c5168aef12", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], presenter, PoiDetailPresenter.changeQuickRedirect, false,
                    "ebad9983c51aa72c299f41c5168aef12", new Class[0], Void.TYPE);
        } else if (presenter.headView != null) {
            ScenicAreaHeadView headView = presenter.headView;
            if (PatchProxy.isSupport(new Object[0], headView, ScenicAreaHeadView.changeQuickRedirect, false, "8acc5b1b59e7898e69ea3901ade6aef7",
                    4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], headView, ScenicAreaHeadView.changeQuickRedirect, false, "8acc5b1b59e7898e69ea3901ade6aef7",
                        new Class[0], Void.TYPE);
            } else if (headView.playerView.isFullScreen) {
                headView.playerView.exitFullScreen();
            }
        }

        return handled;
    }

    /**
     * Wraps the deal set, which may be null, with the poi id and publishes it under the
     * MDRecommendViewModelBean key. It is synchronized on this fragment, like publishShelfModels.
     */
    private synchronized void publishDealSet(PoiTravelDealSet dealSet) {
        if (PatchProxy.isSupport(new Object[]{dealSet}, this, changeQuickRedirect, false, "6fd416e7446aa6e306c56cef3c3b7a03",
                4611686018427387904L, new Class[]{PoiTravelDealSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealSet}, this, changeQuickRedirect, false, "6fd416e7446aa6e306c56cef3c3b7a03",
                    new Class[]{PoiTravelDealSet.class}, Void.TYPE);
            return;
        }
        MDRecommendViewModelBean viewModelBean = new MDRecommendViewModelBean();
        viewModelBean.dealSet = dealSet;
        viewModelBean.poiId = this.poiId;
        whiteBoard.putValue(EventKeyHelper.keyOf(MDRecommendViewModelBean.class), viewModelBean);
    }

    /**
     * Publishes the shelf models with the poi id and the current introData as bookInfoData. A
     * refresh that runs before any load finished sends null bookInfoData.
     */
    synchronized void publishShelfModels(List<FullPoiDetail.DataBean.ProductModelsBean> productModels) {
        if (PatchProxy.isSupport(new Object[]{productModels}, this, changeQuickRedirect, false, "2c0c0bc178bbacc5ab759f44b0d1cab4",
                4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{productModels}, this, changeQuickRedirect, false, "2c0c0bc178bbacc5ab759f44b0d1cab4",
                    new Class[]{List.class}, Void.TYPE);
            return;
        }
        PoiDetailShelfViewModelBean viewModelBean = new PoiDetailShelfViewModelBean();
        viewModelBean.poiId = this.poiId;
        viewModelBean.productModelsBeans = productModels;
        viewModelBean.bookInfoData = introData;
        whiteBoard.putValue(EventKeyHelper.keyOf(PoiDetailShelfViewModelBean.class), viewModelBean);
    }

    @Override
    public final void onTabSelected(CommonTabBlock.Tab item, int position) {
        if (PatchProxy.isSupport(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, "def3eec6bd51f06f5caffb66fecbadf0",
                4611686018427387904L, new Class[]{CommonTabBlock.Tab.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, "def3eec6bd51f06f5caffb66fecbadf0",
                    new Class[]{CommonTabBlock.Tab.class, int.class}, Void.TYPE);
            return;
        }
        super.onTabSelected(item, position);
        if (position < tabPositions.size()) {
            scrollToPosition(tabPositions.get(Integer.valueOf(position)).intValue());
            PoiDetailTracker.sendTradeEvent("b_hITvh", "trade_tab", item.title, String.valueOf(position), null, "click");
        }
    }

    @Override
    public final void onDealClick(PoiTravelDeal deal) {
        if (PatchProxy.isSupport(new Object[]{deal}, this, changeQuickRedirect, false, "3a0c1f78b783b3ad9217b47ff38fe39b",
                4611686018427387904L, new Class[]{PoiTravelDeal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{deal}, this, changeQuickRedirect, false, "3a0c1f78b783b3ad9217b47ff38fe39b",
                    new Class[]{PoiTravelDeal.class}, Void.TYPE);
        } else {
            ShelfHelper.openDeal(getContext(), deal, poiId);
        }
    }

    /**
     * Unsubscribes the current zip if it is still active; a null or finished subscription is left
     * alone.
     */
    private void cancelRequests() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa181b07594622ff08798cc041aa1d02", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa181b07594622ff08798cc041aa1d02", new Class[0], Void.TYPE);
        } else if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2171b7cc4eebc807fe4749872e680ad9", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2171b7cc4eebc807fe4749872e680ad9", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        PoiDetailTracker.setPoiId(String.valueOf(poiId));
        if (startTime <= 0L) {
            startTime = ServerTime.currentTimeMillis();
        } else {
            skipStatistics = false;
        }
        if (weaver != null) {
            weaver.onStart();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1024eef7a6e92671f23a1921c037c4ec", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1024eef7a6e92671f23a1921c037c4ec", new Class[0], Void.TYPE);
            return;
        }
        // Sends the elapsed time only while a visit is timed and statistics are not skipped. For
        // example, a start at 10000 ms and a stop at 25000 ms send 15000.
        if (startTime > 0L && !skipStatistics) {
            PoiDetailTracker.sendStatTime(AppUtil.generatePageInfoKey(getActivity()), ServerTime.currentTimeMillis() - startTime);
            // clear the page start time
            startTime = 0L;
        }
        if (weaver != null) {
            weaver.onStop();
        }
        super.onStop();
    }

    /**
     * Publishes the review data on the whiteboard and hands it to the info block.
     */
    public static void onFatherReviewLoaded(TravelPoiDetailNewFragment fragment, FatherReviewListViewModel.PoiFatherReviewData poiFatherReviewData) {
        if (PatchProxy.isSupport(new Object[]{poiFatherReviewData}, fragment, changeQuickRedirect, false, "ef92e45b08c2bfcb842b49edb6c73041",
                4611686018427387904L, new Class[]{FatherReviewListViewModel.PoiFatherReviewData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiFatherReviewData}, fragment, changeQuickRedirect, false, "ef92e45b08c2bfcb842b49edb6c73041",
                    new Class[]{FatherReviewListViewModel.PoiFatherReviewData.class}, Void.TYPE);
            return;
        }

        fragment.whiteBoard.putValue(EventKeyHelper.keyOf(FatherReviewListViewModel.PoiFatherReviewData.class),
        poiFatherReviewData);
        fragment.infoBlock.setPoiReviewData(poiFatherReviewData);
    }

    /**
     * Result of one zip. The full load fills all eight fields; a shelf refresh fills only dealSet
     * and productModels.
     */
    static final class PoiDetailHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public GuaranteeData guarantee;
        public AdvertisementVoucherResult voucher;
        private PoiClassHeaderData.ScenicMapInfoBean mapInfo;
        private List<PoiClassAlbum.ImgeUnit> albumList;
        private TravelPoiDetailData detailData;
        private PoiTravelDealSet dealSet;
        private List<FullPoiDetail.DataBean.ProductModelsBean> productModels;
        private BannerBean bannerBean;

        public PoiDetailHolder() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5475fa6c815e68669576323195c98615",
                    6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5475fa6c815e68669576323195c98615", new Class[0],
                        Void.TYPE);
            }
        }
    }
}
