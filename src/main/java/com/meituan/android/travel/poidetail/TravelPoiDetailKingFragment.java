/*
 * Shows a travel poi detail page as a fragment. It reads the poi id and anchor options from its
 * arguments or from the activity's intent, builds a PoiDetailWeaver over the root layout, and
 * turns block-model events into navigation, statistics, video control and popups.
 * onActivityCreated calls onRetry, which zips the header, base info, optional lineup popup, bee
 * events, advertisement voucher, recommend deals and shelf requests on an io thread, then hands
 * one PageDataHolder to onDetailLoaded on the main thread. onDetailLoaded builds a TravelPoi from
 * the base info, posts each result into the weaver's block model, and registers and requests the
 * further models (banner, lineup, nearby, hotel recommend, scenic spot). The lifecycle callbacks
 * forward to the weaver, cancel the pending subscription and the lineup timer, and time the visit
 * between onStart and onStop.
 */
package com.meituan.android.travel.poidetail;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.singleton.LocationHolder;
import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.R;
import com.meituan.android.travel.advertiseplatform.retrofit.TravelAdvertisementProvider;
import com.meituan.android.travel.advertiseplatform.retrofit.bean.AdvertisementVoucherDataRequest;
import com.meituan.android.travel.advertiseplatform.retrofit.bean.AdvertisementVoucherResult;
import com.meituan.android.travel.destinationhomepage.event.DestinationHomepageStateEvent;
import com.meituan.android.travel.homepage.bean.CommonParamsData;
import com.meituan.android.travel.homepage.event.TripHomeLoadEvent;
import com.meituan.android.travel.nearby.HotelPoiDetailRecommendBriefInputParam;
import com.meituan.android.travel.nearby.TravelPoiDetailRecommendBriefNewData;
import com.meituan.android.travel.nearby.ripper.brief.TravelPoiDetailRecommendBriefLoader;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.poidetail.block.banner.BannerDataModel;
import com.meituan.android.travel.poidetail.block.bee.bean.TravelPoiBeeHiveData;
import com.meituan.android.travel.poidetail.block.fatherson.action.FatherSonDefaultAction;
import com.meituan.android.travel.poidetail.block.fatherson.action.FatherSonLinkAction;
import com.meituan.android.travel.poidetail.block.fatherson.action.FatherSonPoiAction;
import com.meituan.android.travel.poidetail.block.fatherson.action.FatherSonTextAction;
import com.meituan.android.travel.poidetail.block.fatherson.bean.FatherSonResponse;
import com.meituan.android.travel.poidetail.block.newshelf.action.ShelfKeyAction;
import com.meituan.android.travel.poidetail.block.newshelf.action.ShelfScrollEvent;
import com.meituan.android.travel.poidetail.block.newshelf.action.ShelfTextAction;
import com.meituan.android.travel.poidetail.block.newshelf.bean.NewShelflViewModelBean;
import com.meituan.android.travel.poidetail.block.newshelf.bean.ShelfDataBean;
import com.meituan.android.travel.poidetail.block.scenicspot.ScenicSpotInfoModel;
import com.meituan.android.travel.poidetail.block.shelf.widget.BasicSimpleBlock;
import com.meituan.android.travel.poidetail.blocks.hotelrecommend.PoiDetailHotelRecommendData;
import com.meituan.android.travel.poidetail.blocks.hotelrecommend.PoiDetailHotelRecommendModel;
import com.meituan.android.travel.poidetail.blocks.lineup.LineupDelayEvent;
import com.meituan.android.travel.poidetail.blocks.lineup.LineupEvent;
import com.meituan.android.travel.poidetail.blocks.lineup.PoiDetailLineupData;
import com.meituan.android.travel.poidetail.blocks.lineup.PoiDetailLineupModel;
import com.meituan.android.travel.poidetail.blocks.nearby.NearbyModel;
import com.meituan.android.travel.poidetail.blocks.nearby.TravelPoiDetailNearViewData;
import com.meituan.android.travel.poidetail.blocks.popup.PoiDetailLineupPopupData;
import com.meituan.android.travel.poidetail.blocks.popup.AdPopup;
import com.meituan.android.travel.poidetail.blocks.popup.LineupPopupCloseListener;
import com.meituan.android.travel.poidetail.blocks.popup.LineupPopupImageCallback;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.widget.utils.DensityUtils;
import com.meituan.android.travel.poidetail.event.PoiDetailPlayEvent;
import com.meituan.android.travel.poidetail.event.PoiDetailPositionEvent;
import com.meituan.android.travel.poidetail.retrofit.PoiDetailRequests;
import com.meituan.android.travel.poidetail.retrofit.PoiDetailRetrofitBase;
import com.meituan.android.travel.poidetail.retrofit.PoiDetailVolgaService;
import com.meituan.android.travel.poidetail.retrofit.bean.BaseInfoBean;
import com.meituan.android.travel.poidetail.retrofit.bean.HeaderImageBean;
import com.meituan.android.travel.poidetail.retrofit.bean.RecommendDealBean;
import com.meituan.android.travel.poidetail.retrofit.bean.ScenicSpotInfoBean;
import com.meituan.android.travel.poidetail.weaver.PoiDetailWeaver;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.android.travel.utils.trace.LoganTracer;
import com.meituan.android.travel.widgets.travelmediaplayer.newplayer.MeituanNewPlayerContainerView;
import com.meituan.android.travel.widgets.travelmediaplayer.MeituanPlayerView;
import com.meituan.hotel.android.compat.geo.GeoLocatorFactory;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.metrics.ExceptionReporter;
import com.meituan.android.travel.advertiseplatform.retrofit.AdvertDataArrayMapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.travelblock.hotelintermoduleinterface.HotelInterModuleFragment;
import com.meituan.travelblock.hotelintermoduleinterface.HotelInterModuleHost;
import com.sankuai.android.spawn.locate.LocationProvider;
import com.sankuai.android.spawn.utils.AnalyseUtils;
import com.sankuai.common.utils.NumberParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

/**
 * Block events reach this fragment through the weaver's block model, which is held in the
 * inherited blockModel field. Many methods first offer the call to PatchProxy and run their own
 * body only when PatchProxy.isSupport returns false.
 */
public class TravelPoiDetailKingFragment extends TravelPoiDetailKingBaseFragment implements BasicSimpleBlock.RedirectListener, HotelInterModuleFragment {
    /**
     * Every PatchProxy.isSupport check in this class reads this field, and the class itself never
     * assigns it, so in the shown code each method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used as the log tag for LoganTracer when a full fetch or a recommend refresh is started.
     */
    private static final String TAG;
    /**
     * Copied onto the RecommendDealBean through setAnchor in onDetailLoaded. It is read only from
     * the nine-argument newInstance arguments.
     */
    private boolean ticketSearchAnchorShelf;
    /**
     * Passed to getBaseInfoBean. The -1 default of getLong applies only inside the containsKey
     * branch, so the field stays 0 when the argument is absent.
     */
    private long billboardId;
    /**
     * Null until the first successful onDetailLoaded. updateShelfViewModel falls back to an empty
     * poi name while it is null, and the nearby and hotel models read its coordinates and city.
     */
    private TravelPoi currentPoi;
    /**
     * Holds the latest zip subscription, either the full load from onRetry or the recommend
     * refresh from onActivityResult. cancelRequests unsubscribes it.
     */
    private Subscription requestSubscription;
    /**
     * Set only when the hosting activity implements HotelInterModuleHost; otherwise it stays null.
     */
    private HotelInterModuleHost interModuleHost;
    /**
     * Found in onViewCreated and handed to weaver.onCreate. The portrait screen-change listener
     * scrolls this view.
     */
    private CoordinatorLayout rootView2;
    private LinearLayout contentContainer;
    private MeituanNewPlayerContainerView videoContainer;
    /**
     * Passed as the height of the father-son popup. A value above 0 is used as a pixel height; 0
     * or less gives WRAP_CONTENT.
     */
    private int displayMode;
    /**
     * The scroll offset restored when the header block reports a switch back to portrait. It is
     * set only through setScrollOffset.
     */
    private int scrollOffset2;
    /**
     * The player that PoiDetailPlayEvent starts and pauses. Every use checks it for null first.
     */
    private MeituanPlayerView mediaPlayer;
    /**
     * Created in onViewCreated. Its block helper becomes blockModel, and its lifecycle calls
     * follow the fragment's own.
     */
    private PoiDetailWeaver weaver;
    /**
     * 0 means no visit is being timed. onStart sets it on the first start, and onStop sends the
     * elapsed time and resets it to 0 unless skipPageTracking is set.
     */
    private long pageStartTime;
    /**
     * Created once, on the first requestLineup call, and registered in blockModel under the
     * PoiDetailLineupData key.
     */
    private PoiDetailLineupModel lineupBlock;
    /**
     * Set when joining the lineup needed a sign-in. onResume clears it and asks for the lineup
     * again, so the result is refreshed after the user returns from the sign-in page.
     */
    private boolean lineupPendingRefresh;
    /**
     * Created with lineupTimer in onDetailLoaded when the base info supports a lineup. onDestroy
     * cancels it and sets it to null.
     */
    private LineupPollTask lineupPollTask;
    private Timer lineupTimer;
    /**
     * 0 until onCreate reads it. It keys nearly every request, block value and model in this
     * class.
     */
    private long poiId;
    /**
     * Sent with the header request and the shelf params. It stays 0 when neither the arguments nor
     * the flagship bundle carry it.
     */
    private long cateId;
    /**
     * Passed to getBeeEvents together with anchorType.
     */
    private long anchorBeeId;
    /**
     * Copied into the shelf request params by buildRequestParams.
     */
    private long anchorDealId;
    private int anchorType;
    /**
     * Written onto TravelPoiBeeHiveData.isAnchor when that data arrives in onDetailLoaded.
     */
    private boolean ticketSearchAnchorBee;
    /**
     * -1 means no category type; onRetry leaves cateType out of the header params in that case.
     */
    private long cateType;
    /**
     * Taken from LocationHolder at construction. buildRequestParams reads its current location for
     * the mypos parameter.
     */
    private LocationProvider locationService;
    /**
     * Empty unless the activity intent carries a non-empty entry_type. onResume builds the
     * flagship tag from it.
     */
    private String entryType;
    /**
     * True whenever the activity is not a TravelPoiDetailNewActivity, including when there is no
     * activity yet.
     */
    private boolean legacyEntry;
    /**
     * While true, onStop neither sends the visit time nor resets pageStartTime. Playing video sets
     * it, and pausing or the next onStart clears it.
     */
    private boolean skipPageTracking;

    static {
        TAG = TravelPoiDetailKingFragment.class.getSimpleName();
    }

    public TravelPoiDetailKingFragment() {
        // When PatchProxy takes the constructor, the defaults below are not set; cateType then
        // stays 0 instead of -1 and locationService stays null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e946349790ff85a65f1e1b3d28a60f6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e946349790ff85a65f1e1b3d28a60f6", new Class[0], Void.TYPE);
        } else {
            // -1 rather than 0, so that onRetry can tell a category type that was never given from
            // a real value.
            this.cateType = -1L;
            this.locationService = LocationHolder.getLocationProvider();
            this.entryType = "";
            this.legacyEntry = false;
            this.skipPageTracking = false;
        }
    }

    /**
     * These static accessors let the anonymous listeners and LineupPollTask reach private fields.
     * Each setter returns the value it stored.
     */
    public static int setScrollOffset(TravelPoiDetailKingFragment fragment, int scrollOffset) {
        fragment.scrollOffset2 = scrollOffset;
        return scrollOffset;
    }

    public static long getPoiId(TravelPoiDetailKingFragment fragment) {
        return fragment.poiId;
    }

    public static MeituanNewPlayerContainerView setVideoContainer(TravelPoiDetailKingFragment fragment, MeituanNewPlayerContainerView view) {
        fragment.videoContainer = view;
        return view;
    }

    public static MeituanPlayerView setMediaPlayer(TravelPoiDetailKingFragment fragment, MeituanPlayerView player) {
        fragment.mediaPlayer = player;
        return player;
    }

    public static boolean setSkipPageTracking(TravelPoiDetailKingFragment fragment, boolean skip) {
        fragment.skipPageTracking = skip;
        return skip;
    }

    public static int setDisplayMode(TravelPoiDetailKingFragment fragment, int mode) {
        fragment.displayMode = mode;
        return mode;
    }

    public static MeituanNewPlayerContainerView getVideoContainer(TravelPoiDetailKingFragment fragment) {
        return fragment.videoContainer;
    }

    /**
     * Arms the lineup re-request that onResume performs after the user comes back from signing in.
     */
    public static boolean markLineupPending(TravelPoiDetailKingFragment fragment, boolean pending) {
        fragment.lineupPendingRefresh = true;
        return true;
    }

    public static MeituanPlayerView getMediaPlayer(TravelPoiDetailKingFragment fragment) {
        return fragment.mediaPlayer;
    }

    public static HotelInterModuleHost getInterModuleHost(TravelPoiDetailKingFragment fragment) {
        return fragment.interModuleHost;
    }

    public static CoordinatorLayout getRootView(TravelPoiDetailKingFragment fragment) {
        return fragment.rootView2;
    }

    public static PoiDetailWeaver getWeaver(TravelPoiDetailKingFragment fragment) {
        return fragment.weaver;
    }

    public static int getScrollOffset(TravelPoiDetailKingFragment fragment) {
        return fragment.scrollOffset2;
    }

    public static int getDisplayMode(TravelPoiDetailKingFragment fragment) {
        return fragment.displayMode;
    }

    public static String getEntryType(TravelPoiDetailKingFragment fragment) {
        return fragment.entryType;
    }

    public static boolean isLegacyEntry(TravelPoiDetailKingFragment fragment) {
        return fragment.legacyEntry;
    }

    public static LineupPollTask getLineupPollTask(TravelPoiDetailKingFragment fragment) {
        return fragment.lineupPollTask;
    }

    public static Timer getLineupTimer(TravelPoiDetailKingFragment fragment) {
        return fragment.lineupTimer;
    }

    /**
     * Entry point used by LineupPollTask.run; it simply asks for the lineup data again.
     */
    public static void pollLineup(TravelPoiDetailKingFragment fragment) {
        fragment.requestLineup();
    }

    /**
     * Puts only poiId into the arguments, so onCreate leaves cateId at 0 and cateType at -1 for a
     * fragment made here.
     */
    public static TravelPoiDetailKingFragment newInstance(long poiId, String ctPoi) {
        if(PatchProxy.isSupport(new Object[]{Long.valueOf(poiId), ctPoi}, (Object)null, changeQuickRedirect, true, "9a53c7d8a68ee98c0005de07073cf4a1", 4611686018427387904L, new Class[]{Long.TYPE, String.class}, TravelPoiDetailKingFragment.class)) {
            return (TravelPoiDetailKingFragment)PatchProxy.accessDispatch(new Object[]{Long.valueOf(poiId), ctPoi}, (Object)null, changeQuickRedirect, true, "9a53c7d8a68ee98c0005de07073cf4a1", new Class[]{Long.TYPE, String.class}, TravelPoiDetailKingFragment.class);
        } else {
            // BaseConfig holds ctPoi globally. buildRequestParams reads it at request time, and
            // onResume may rewrite it.
            BaseConfig.setCtPoi(ctPoi);
            Bundle bundle = new Bundle();
            bundle.putLong("poiId", poiId);
            TravelPoiDetailKingFragment fragment = new TravelPoiDetailKingFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * The king page that the new detail page swaps in for the "b" strategy: the poi and its
     * category; the selected filters and the strategy are not read by this page.
     */
    public static TravelPoiDetailKingFragment newInstance(long poiId, long cateId, java.util.Map selectedInfo, String strategy) {
        Bundle bundle = new Bundle();
        bundle.putLong("poiId", poiId);
        bundle.putLong("cateId", cateId);
        TravelPoiDetailKingFragment fragment = new TravelPoiDetailKingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /** The king page of a flagship poi: only the poi and its ct_poi. */
    public static TravelPoiDetailKingFragment newFlagshipInstance(long poiId, String ctPoi, String strategy) {
        return newInstance(poiId, ctPoi);
    }

    /**
     * Each value is stored under its field's name. onCreate reads them back only when the activity
     * intent carries no flagship_travel_fragment bundle.
     */
    public static TravelPoiDetailKingFragment newInstance(long poiId, long cateId, long cateType, long anchorBeeId, long anchorDealId, int anchorType, boolean ticketSearchAnchorBee, boolean ticketSearchAnchorShelf, long billboardId) {
        if(PatchProxy.isSupport(new Object[]{Long.valueOf(poiId), Long.valueOf(cateId), Long.valueOf(cateType), Long.valueOf(anchorBeeId), Long.valueOf(anchorDealId), Integer.valueOf(anchorType), Byte.valueOf((byte)(ticketSearchAnchorBee?1:0)), Byte.valueOf((byte)(ticketSearchAnchorShelf?1:0)), Long.valueOf(billboardId)}, (Object)null, changeQuickRedirect, true, "11bcf5500ae8e7242f33a9419a20fad1", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, Long.TYPE}, TravelPoiDetailKingFragment.class)) {
            return (TravelPoiDetailKingFragment)PatchProxy.accessDispatch(new Object[]{Long.valueOf(poiId), Long.valueOf(cateId), Long.valueOf(cateType), Long.valueOf(anchorBeeId), Long.valueOf(anchorDealId), Integer.valueOf(anchorType), Byte.valueOf((byte)(ticketSearchAnchorBee?1:0)), Byte.valueOf((byte)(ticketSearchAnchorShelf?1:0)), Long.valueOf(billboardId)}, (Object)null, changeQuickRedirect, true, "11bcf5500ae8e7242f33a9419a20fad1", new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, Long.TYPE}, TravelPoiDetailKingFragment.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putLong("poiId", poiId);
            bundle.putLong("cateId", cateId);
            bundle.putLong("cateType", cateType);
            bundle.putLong("anchorBeeId", anchorBeeId);
            bundle.putLong("anchorDealId", anchorDealId);
            bundle.putInt("anchorType", anchorType);
            bundle.putBoolean("ticketSearchAnchorBee", ticketSearchAnchorBee);
            bundle.putBoolean("ticketSearchAnchorShelf", ticketSearchAnchorShelf);
            bundle.putLong("billboardId", billboardId);
            TravelPoiDetailKingFragment fragment = new TravelPoiDetailKingFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1e300b546c08ca8ec8ce4d4c11accc7d", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1e300b546c08ca8ec8ce4d4c11accc7d", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            // super.onCreate runs first, so the base fragment is set up before any fields are
            // read.
            super.onCreate(savedInstanceState);
            Bundle activityBundle = null;
            // Both the activity and its intent may be null, for example before the fragment is
            // attached; the bundle then stays null and the arguments path is taken.
            if(this.getActivity() != null && this.getActivity().getIntent() != null) {
                activityBundle = this.getActivity().getIntent().getBundleExtra("flagship_travel_fragment");
                // A missing or empty entry_type keeps the "" default, which onResume turns into
                // the "00flagshipynull" tag on legacy pages.
                if(!TextUtils.isEmpty(this.getActivity().getIntent().getStringExtra("entry_type"))) {
                    this.entryType = this.getActivity().getIntent().getStringExtra("entry_type");
                }
            }

            if(this.getActivity() != null && this.getActivity() instanceof TravelPoiDetailNewActivity) {
                this.legacyEntry = false;
            } else {
                this.legacyEntry = true;
            }

            if(this.getActivity() != null && this.getActivity() instanceof HotelInterModuleHost) {
                this.interModuleHost = (HotelInterModuleHost)this.getActivity();
            }

            // Arguments path: each field is read only when its key exists, so a missing key keeps
            // the constructor default (0, false, or -1 for cateType).
            if(activityBundle == null && this.getArguments() != null) {
                if(this.getArguments().containsKey("poiId")) {
                    this.poiId = this.getArguments().getLong("poiId");
                }

                if(this.getArguments().containsKey("cateId")) {
                    this.cateId = this.getArguments().getLong("cateId");
                }

                if(this.getArguments().containsKey("cateType")) {
                    this.cateType = this.getArguments().getLong("cateType");
                }

                if(this.getArguments().containsKey("anchorBeeId")) {
                    this.anchorBeeId = this.getArguments().getLong("anchorBeeId");
                }

                if(this.getArguments().containsKey("anchorDealId")) {
                    this.anchorDealId = this.getArguments().getLong("anchorDealId");
                }

                if(this.getArguments().containsKey("anchorType")) {
                    this.anchorType = this.getArguments().getInt("anchorType");
                }

                if(this.getArguments().containsKey("ticketSearchAnchorBee")) {
                    this.ticketSearchAnchorBee = this.getArguments().getBoolean("ticketSearchAnchorBee");
                }

                if(this.getArguments().containsKey("ticketSearchAnchorShelf")) {
                    this.ticketSearchAnchorShelf = this.getArguments().getBoolean("ticketSearchAnchorShelf");
                }

                if(this.getArguments().containsKey("billboardId")) {
                    // The -1 default can never apply here, because the key is known to exist.
                    this.billboardId = this.getArguments().getLong("billboardId", -1L);
                }
            } else if(activityBundle != null) {
                if(this.getArguments() != null && this.getArguments().containsKey("poiId")) {
                    this.poiId = this.getArguments().getLong("poiId");
                } else if(activityBundle != null && activityBundle.containsKey("poiId")) {
                    this.poiId = activityBundle.getLong("poiId");
                }

                if(activityBundle.containsKey("cateId")) {
                    this.cateId = activityBundle.getLong("cateId");
                }

                if(activityBundle.containsKey("cateType")) {
                    this.cateType = activityBundle.getLong("cateType");
                }
            }

            // onStart sets the tracker's poi id again, which covers a return to this page after
            // another page changed it.
            PoiDetailTracker.setPoiId(String.valueOf(this.poiId));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if(PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "948e9c91d147912bd2a5a62254838fd3", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "948e9c91d147912bd2a5a62254838fd3", new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            super.onViewCreated(view, savedInstanceState);
            // When PatchProxy declines, the base-class title step runs inline: it wraps the title
            // in a SpannableString, spans titleColorSpan over its whole length, and sets it on the
            // action bar.
            String title = this.getString(R.string.trip_travel__poi_detail_opt_title);
            if(PatchProxy.isSupport(new Object[]{title}, this, TravelPoiDetailKingBaseFragment.changeQuickRedirect, false, "0f140256735cc2a285680d0161f7c561", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{title}, this, TravelPoiDetailKingBaseFragment.changeQuickRedirect, false, "0f140256735cc2a285680d0161f7c561", new Class[]{String.class}, Void.TYPE);
            } else {
                this.titleText = new SpannableString(title);
                this.titleText.setSpan(this.titleColorSpan, 0, this.titleText.length(), 33);
                this.actionBar.setTitle(this.titleText);
            }
            // Runs before the weaver exists, using the poi id read in onCreate.
            this.updateTravelTag(this.poiId);
            if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "02271e9083e40122915e895350b317ae", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "02271e9083e40122915e895350b317ae", new Class[0], Void.TYPE);
            } else {
                // The root view must be found before the weaver is created, because
                // weaver.onCreate receives rootView2.
                this.rootView2 = (CoordinatorLayout)this.getView().findViewById(R.id.poi_detail_king_root_view);
                this.contentContainer = (LinearLayout)this.getView().findViewById(R.id.poi_detail_content_container);
            }

            if(PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "db975ea4f9c3ee3617e8002b310e20b6", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "db975ea4f9c3ee3617e8002b310e20b6", new Class[]{Bundle.class}, Void.TYPE);
            } else {
                Context context = this.getContext();
                // The weaver's top offset is topOffset on the new page; otherwise it is
                // toolbarHeight truncated to int (for example, 144.7 becomes 144).
                this.weaver = new PoiDetailKingSuggestionWeaver(this, context, this.isNewPage?this.topOffset:(int)this.toolbarHeight, this, context);
                this.weaver.onCreate(this.rootView2, savedInstanceState);
                // All later subscriptions and putValue calls go through this helper, so they must
                // come after this assignment.
                this.blockModel = this.weaver.getBlockHelper();
                this.blockModel.putValue("poiId", Long.valueOf(this.poiId));
                if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea739e41a82053551625c92adaaf7da1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea739e41a82053551625c92adaaf7da1", new Class[0], Void.TYPE);
                } else {
                    // False starts the player, but only if a player exists and the fragment is
                    // added, and marks the visit as not to be timed. True or null pauses the
                    // player only if it is playing and the fragment is added, and clears that
                    // mark.
                    this.blockModel.getObservable(Event.getKey(PoiDetailPlayEvent.class), Boolean.class, null).subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean obj) {
                            if(obj != null && !obj.booleanValue()) {
                                if(TravelPoiDetailKingFragment.getMediaPlayer(TravelPoiDetailKingFragment.this) == null) {
                                    return;
                                }

                                if(!TravelPoiDetailKingFragment.this.isAdded()) {
                                    return;
                                }

                                TravelPoiDetailKingFragment.setSkipPageTracking(TravelPoiDetailKingFragment.this, true);
                                TravelPoiDetailKingFragment.getMediaPlayer(TravelPoiDetailKingFragment.this).start();
                            } else if(TravelPoiDetailKingFragment.getMediaPlayer(TravelPoiDetailKingFragment.this) != null && TravelPoiDetailKingFragment.getMediaPlayer(TravelPoiDetailKingFragment.this).isPlaying() && TravelPoiDetailKingFragment.this.isAdded()) {
                                TravelPoiDetailKingFragment.getMediaPlayer(TravelPoiDetailKingFragment.this).pause();
                                TravelPoiDetailKingFragment.setSkipPageTracking(TravelPoiDetailKingFragment.this, false);
                            }
                        }
                    });
                    // Any playing video is paused first. Whatever the popup data, a null or empty
                    // image URL shows nothing.
                    this.blockModel.getObservable(Event.getKey(PoiDetailLineupPopupData.class), PoiDetailLineupPopupData.class, null).subscribe(new Action1<PoiDetailLineupPopupData>() {
                        @Override
                        public void call(PoiDetailLineupPopupData obj) {
                            if(TravelPoiDetailKingFragment.getMediaPlayer(TravelPoiDetailKingFragment.this) != null && TravelPoiDetailKingFragment.getMediaPlayer(TravelPoiDetailKingFragment.this).isPlaying()) {
                                TravelPoiDetailKingFragment.getMediaPlayer(TravelPoiDetailKingFragment.this).pause();
                                TravelPoiDetailKingFragment.setSkipPageTracking(TravelPoiDetailKingFragment.this, false);
                            }

                            // The lineup popup: its picture, once loaded, opens the data's uri;
                            // once shown, the page asks for no more popups.
                            if(obj != null && !TextUtils.isEmpty(obj.getImageUrl())) {
                                AdPopup popup = new AdPopup(TravelPoiDetailKingFragment.this.getContext());
                                ImageUrlUtils2.ImageUrlBuilder urlBuilder = new ImageUrlUtils2.ImageUrlBuilder(obj.getImageUrl());
                                // The image is requested 305 dp wide, converted to pixels for the
                                // popup's context, at quality 90.
                                urlBuilder.width = DensityUtils.dpToPx(popup.context, 305.0F);
                                urlBuilder.quality = 90;
                                popup.closeButton.setOnClickListener(new LineupPopupCloseListener(popup));
                                popup.picasso.load(urlBuilder.buildUrl()).into(popup.imageView, new LineupPopupImageCallback(popup, obj.getUri()));
                                // Writes false under lineup_popup_ispolling_key. onRetry reads
                                // that key with a default of true, so after the first popup later
                                // loads skip the popup request and the zip has 6 sources instead
                                // of 7.
                                popup.context.getSharedPreferences("lineup_popup_key", Context.MODE_PRIVATE).edit().putBoolean("lineup_popup_ispolling_key", false).apply();
                            }
                        }
                    });
                }

                if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5169d6b4780c3bbd1940805b37e02e3", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5169d6b4780c3bbd1940805b37e02e3", new Class[0], Void.TYPE);
                } else {
                    // Each non-null text action is logged. The text is opened as a VIEW uri only
                    // when it has non-whitespace characters, so a blank text logs the click but
                    // navigates nowhere.
                    this.blockModel.getObservable(Event.getKey(ShelfTextAction.class), ShelfTextAction.class, null).subscribe(new Action1<ShelfTextAction>() {
                        @Override
                        public void call(ShelfTextAction t) {
                            if(t != null) {
                                AnalyseUtils.mge("poidetail", "tihuanmodule_title_Click", "");
                                if(TextUtils.getTrimmedLength(t.text) > 0) {
                                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(t.text));
                                    TravelPoiDetailKingFragment.this.startActivity(intent);
                                }
                            }
                        }
                    });
                    // Key actions are only logged; there is no navigation.
                    this.blockModel.getObservable(Event.getKey(ShelfKeyAction.class), ShelfKeyAction.class, null).subscribe(new Action1<ShelfKeyAction>() {
                        @Override
                        public void call(ShelfKeyAction t) {
                            if(t != null) {
                                AnalyseUtils.mge("poidetail", "tihuanmodule_keys_Click", "");
                            }
                        }
                    });
                    // Nothing is logged when the module id is empty. A non-blank trace id replaces
                    // the module id. The bid switches for the "pilestyle" style, compared without
                    // case; for example, "PileStyle" picks the second bid.
                    this.blockModel.getObservable(Event.getKey(ShelfScrollEvent.class), ShelfScrollEvent.class, null).subscribe(new Action1<ShelfScrollEvent>() {
                        @Override
                        public void call(ShelfScrollEvent t) {
                            if(t != null) {
                                String traceId = t.getModuleId();
                                String bid = "b_timtuan_lybv7thv_mv";
                                if(!TextUtils.isEmpty(traceId)) {
                                    if(TextUtils.getTrimmedLength(t.getTraceId()) > 0) {
                                        traceId = t.getTraceId();
                                    }

                                    if("pilestyle".equalsIgnoreCase(t.getStyleType())) {
                                        bid = "b_timtuan_p15sfepx_mv";
                                    }

                                    AnalyseUtils.mge("poidetail", "product_show", "piddeailshelfslide", traceId, t.getResponseModule(), bid);
                                }
                            }
                        }
                    });
                    // Three outcomes: success opens the lineup url; failure without a passport
                    // marks the lineup pending and opens sign-in; failure with a passport does
                    // nothing. getSuccess and getPassport are unboxed, so each must be non-null.
                    this.blockModel.getObservable(Event.getKey(LineupEvent.class), LineupEvent.class, null).subscribe(new Action1<LineupEvent>() {
                        @Override
                        public void call(LineupEvent t) {
                            if(t != null) {
                                if(t.getSuccess().booleanValue()) {
                                    TravelPoiDetailKingFragment.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(t.getLineupUrl())));
                                } else if(!t.getPassport().booleanValue()) {
                                    TravelPoiDetailKingFragment.markLineupPending(TravelPoiDetailKingFragment.this, true);
                                    TravelPoiDetailKingFragment.this.startActivity(new UriUtils.Builder("signin").toIntent());
                                }
                            }
                        }
                    });
                    // Shows the event's error message with a retry button that calls
                    // requestLineup.
                    this.blockModel.getObservable(Event.getKey(LineupDelayEvent.class), LineupDelayEvent.class, null).subscribe(new Action1<LineupDelayEvent>() {
                        @Override
                        public void call(LineupDelayEvent t) {
                            if(t != null) {
                                TravelPoiDetailKingFragment.this.showRetryDialog(t.getErrMsg());
                            }
                        }
                    });
                }

                if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ee8b44323b8f0c8f9467c60ddb22aef", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ee8b44323b8f0c8f9467c60ddb22aef", new Class[0], Void.TYPE);
                } else {
                    // The popup opens only when the combo list is non-empty, and displayMode is
                    // passed as its height.
                    this.blockModel.getObservable(Event.getKey(FatherSonResponse.class), FatherSonResponse.class, null).subscribe(new Action1<FatherSonResponse>() {
                        @Override
                        public void call(FatherSonResponse t) {
                            if(!TravelCompatUtils.isCollectionEmpty(t.getComboList())) {
                                TravelPoiDetailKingFragment.this.showFatherSonPopupWindow(TravelPoiDetailKingFragment.getDisplayMode(TravelPoiDetailKingFragment.this), t.getPageTitle(), t.getPageSubTitle(), t.getComboList());
                            }
                        }
                    });
                    // Navigation needs both geoHelper and a non-empty poi uri. The geo city id is
                    // added to the uri before opening it, and the click is logged only when
                    // navigation happens.
                    this.blockModel.getObservable(Event.getKey(FatherSonPoiAction.class), FatherSonPoiAction.class, null).subscribe(new Action1<FatherSonPoiAction>() {
                        @Override
                        public void call(FatherSonPoiAction t) {
                            if(TravelPoiDetailKingFragment.this.geoHelper != null && !TextUtils.isEmpty(t.payload.poiBean.uri)) {
                                Intent intent = new Intent("android.intent.action.VIEW", UriUtils.tryAddCityId(Uri.parse(t.payload.poiBean.uri), CollectionUtils2.getGeoCityId(TravelPoiDetailKingFragment.this.geoHelper)));
                                TravelPoiDetailKingFragment.this.startActivity(intent);
                                AnalyseUtils.mge("poidetail", "zuheyou_hotel_click", "");
                            }
                        }
                    });
                    // Opens the text as a uri and logs the click, only when the text is non-empty.
                    this.blockModel.getObservable(Event.getKey(FatherSonTextAction.class), FatherSonTextAction.class, null).subscribe(new Action1<FatherSonTextAction>() {
                        @Override
                        public void call(FatherSonTextAction t) {
                            if(!TextUtils.isEmpty(t.text)) {
                                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(t.text));
                                TravelPoiDetailKingFragment.this.startActivity(intent);
                                AnalyseUtils.mge("poidetail", "zuheyou_goodlist_click", "");
                            }
                        }
                    });
                    // Same pattern as the text action, for the url of another package.
                    this.blockModel.getObservable(Event.getKey(FatherSonLinkAction.class), FatherSonLinkAction.class, null).subscribe(new Action1<FatherSonLinkAction>() {
                        @Override
                        public void call(FatherSonLinkAction t) {
                            if(!TextUtils.isEmpty(t.url)) {
                                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(t.url));
                                TravelPoiDetailKingFragment.this.startActivity(intent);
                                AnalyseUtils.mge("poidetail", "zuheyou_otherpackage_click", "");
                            }
                        }
                    });
                    // Closes the father-son popup when one is showing; with no popup, nothing is
                    // logged.
                    this.blockModel.getObservable(Event.getKey(FatherSonDefaultAction.class), FatherSonDefaultAction.class, null).subscribe(new Action1<FatherSonDefaultAction>() {
                        @Override
                        public void call(FatherSonDefaultAction t) {
                            if(TravelPoiDetailKingFragment.this.popupWindow != null) {
                                AnalyseUtils.mge("poidetail", "zuheyou_close_click", "");
                                TravelPoiDetailKingFragment.this.popupWindow.dismiss();
                            }
                        }
                    });
                }

                if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae15926a82e24962b3404918248fabca", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae15926a82e24962b3404918248fabca", new Class[0], Void.TYPE);
                } else if(this.weaver != null && this.weaver.headerImageBlock != null) {
                    // The listener is attached only when the weaver built a header image block. A
                    // switch to landscape does nothing.
                    this.weaver.headerImageBlock.screenChangeListener = new SimpleScreenChangeListener() {

                        public void onScreenChange(boolean isPortrait) {
                            if(isPortrait) {
                                // Example: with scroll offset 0, header height 600 and
                                // toolbarHeight 144.5, the root scrolls by 600 + 144 = 744. With
                                // an offset of 300, it scrolls by 300.
                                if(TravelPoiDetailKingFragment.getScrollOffset(TravelPoiDetailKingFragment.this) <= 0 && TravelPoiDetailKingFragment.getWeaver(TravelPoiDetailKingFragment.this).headerImageBlock.getHeight() > 0) {
                                    TravelPoiDetailKingFragment.getRootView(TravelPoiDetailKingFragment.this).scrollBy(0, TravelPoiDetailKingFragment.getWeaver(TravelPoiDetailKingFragment.this).headerImageBlock.getHeight() + (int) TravelPoiDetailKingFragment.this.toolbarHeight);
                                } else {
                                    TravelPoiDetailKingFragment.getRootView(TravelPoiDetailKingFragment.this).scrollBy(0, TravelPoiDetailKingFragment.getScrollOffset(TravelPoiDetailKingFragment.this));
                                }
                            }
                        }
                    };
                }

                if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb7aa7565a6909d32677766f1a85c3b6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb7aa7565a6909d32677766f1a85c3b6", new Class[0], Void.TYPE);
                } else if(this.weaver != null && this.weaver.newShelfHelper != null) {
                    // On the first view creation lastShelfData is still null, so an empty shelf
                    // value is posted. On a later view creation, the shelf from the last load is
                    // posted again into the new weaver.
                    this.updateShelfViewModel(this.lastShelfData);
                }
            }

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if(PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7853e85842e4560f2ab0b848a2805618", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7853e85842e4560f2ab0b848a2805618", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onActivityCreated(savedInstanceState);
            // The first page load starts here, once the activity exists, through the same path as
            // a user retry.
            this.onRetry();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "512aa90a829cf3d8c7f20286e71849f5", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "512aa90a829cf3d8c7f20286e71849f5", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else if(this.getActivity() != null && this.getActivity().getSupportFragmentManager() != null) {
            Fragment fragment;
            // Codes 2 and 3 go to the fragment tagged poi_error, if present. Code 1 refreshes the
            // Q&A block. Code 100 with result 11 reloads only the recommend deals and the shelf.
            // Any other code is ignored.
            if(requestCode == 2 || requestCode == 3) {
                fragment = this.getActivity().getSupportFragmentManager().findFragmentByTag("poi_error");
                if(fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            } else if(requestCode == 1) {
                this.blockModel.putValue("poi_detail_qa_refresh_key", Long.valueOf(this.poiId));
            } else if(requestCode == 100 && resultCode == 11) {
                if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d7003334b5da79a3e25e5c596020972", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d7003334b5da79a3e25e5c596020972", new Class[0], Void.TYPE);
                } else {
                    long cityId = CollectionUtils2.getCityId(this.getContext());
                    long selectedCityId = CollectionUtils2.getSelectedCityId(this.getContext());
                    // Each of the two requests falls back to null on error, so a failure still
                    // yields a holder whose missing part is null. The zip result reaches
                    // updateRecommend on the main thread, and the new subscription replaces
                    // requestSubscription.
                    this.requestSubscription = Observable.zip(PoiDetailRequests.getRecommendDeals(this.poiId, String.valueOf(cityId), String.valueOf(selectedCityId)).onErrorReturn(TravelPoiDetailKingFragment::fallbackRecommendDealOnError), PoiDetailRequests.getShelfDealList(this.getContext(), this.buildRequestParams()).onErrorReturn(TravelPoiDetailKingFragment::fallbackShelfDataOnError), TravelPoiDetailKingFragment::createDataHolder).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(holder -> updateRecommend(this, holder), throwable -> onRecommendError(this, throwable));
                    LoganTracer.writeLog(TAG, "request", "refresh");
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5138211ee4f5e28a1abe20482cae31b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5138211ee4f5e28a1abe20482cae31b", new Class[0], Void.TYPE);
        } else {
            if(this.weaver != null) {
                // The weaver is destroyed before super.onDestroy, so its blocks are released while
                // the fragment still holds them.
                this.weaver.onDestroy();
            }

            super.onDestroy();
            // Unsubscribing the pending load means onDetailLoaded or onDetailError cannot run on a
            // destroyed fragment.
            this.cancelRequests();
            // The timer and its task are each cancelled and set to null, so no lineup poll can
            // fire after destroy.
            if(this.lineupTimer != null) {
                this.lineupTimer.cancel();
                this.lineupTimer = null;
            }

            if(this.lineupPollTask != null) {
                this.lineupPollTask.cancel();
                this.lineupPollTask = null;
            }

        }
    }

    @Override
    public final void onScrollChanged(int opacityValue, int totalY) {
        if(PatchProxy.isSupport(new Object[]{Integer.valueOf(opacityValue), Integer.valueOf(totalY)}, this, changeQuickRedirect, false, "87afb2fa40cc0b41ea3c9f2dcafc9f3e", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(opacityValue), Integer.valueOf(totalY)}, this, changeQuickRedirect, false, "87afb2fa40cc0b41ea3c9f2dcafc9f3e", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Each scroll is passed on to the blocks as a PoiDetailPositionEvent with the opacity
            // value and the total Y offset.
            this.blockModel.putValue(Event.getKey(PoiDetailPositionEvent.class), new PoiDetailPositionEvent(opacityValue, totalY));
        }
    }

    private void requestLineup() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "169591d19f3b360e54b41cbc5379ff72", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "169591d19f3b360e54b41cbc5379ff72", new Class[0], Void.TYPE);
        } else {
            // The lineup model is registered only once; later calls reuse it and only request its
            // data again. It is called from onDetailLoaded, onResume, the retry dialog and
            // LineupPollTask.
            if(this.lineupBlock == null) {
                this.lineupBlock = new PoiDetailLineupModel(Event.getKey(PoiDetailLineupData.class), this);
                this.lineupBlock.poiId = String.valueOf(this.poiId);
                this.blockModel.putModel(this.lineupBlock);
            }

            this.blockModel.requestData(Event.getKey(PoiDetailLineupData.class));
        }

    }

    @Override
    public void onResume() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1766ac21137aeb9970437101baae2884", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1766ac21137aeb9970437101baae2884", new Class[0], Void.TYPE);
        } else {
            super.onResume();
            Context context = this.getContext();
            String entry = this.entryType;
            boolean isLegacy = this.legacyEntry;
            // When PatchProxy declines, the TravelUtils step runs inline. It removes this page's
            // flagship tag from the "_y..." segment of the global ctPoi.
            if(PatchProxy.isSupport(new Object[]{context, entry, Byte.valueOf((byte)(isLegacy?1:0))}, (Object)null, TravelUtils.changeQuickRedirect, true, "30d11ded48b70ba1da9705826ef01847", 4611686018427387904L, new Class[]{Context.class, String.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, entry, Byte.valueOf((byte)(isLegacy?1:0))}, (Object)null, TravelUtils.changeQuickRedirect, true, "30d11ded48b70ba1da9705826ef01847", new Class[]{Context.class, String.class, Boolean.TYPE}, Void.TYPE);
            } else {
                String flagshipTag;
                // Legacy entry with entry "abc" gives "00flagshipyabc"; legacy entry with no entry
                // gives "00flagshipynull"; the new page gives "00flagshipn".
                if(isLegacy) {
                    if(!TextUtils.isEmpty(entry)) {
                        flagshipTag = "00flagshipy" + entry;
                    } else {
                        flagshipTag = "00flagshipynull";
                    }
                } else {
                    flagshipTag = "00flagshipn";
                }
                // Example: ctPoi "123_y00flagshipn" on the new page matches the group
                // "_y00flagshipn", which contains the tag, so ctPoi becomes "123_y". A group
                // without the tag is put back unchanged. An empty ctPoi becomes "0", which does
                // not match, so BaseConfig is left alone.
                String ctPoi = TextUtils.isEmpty(BaseConfig.ctPoi) ? "0" : BaseConfig.ctPoi;
                Matcher matcher = Pattern.compile("_y[0-9A-Za-z]+").matcher(ctPoi);
                if(matcher.find()) {
                    String group = matcher.group();
                    BaseConfig.setCtPoi(matcher.replaceFirst(group.contains(flagshipTag) ? group.replace(flagshipTag, "") : group));
                }
            }
            if(this.weaver != null) {
                this.weaver.onResume();
            }

            // The flag is cleared before the request, so one sign-in leads to exactly one
            // re-request.
            if(this.lineupPendingRefresh) {
                this.lineupPendingRefresh = false;
                this.requestLineup();
            }

        }
    }

    @Override
    public void onPause() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0c26d551fe4bdd5409ba51081306925", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0c26d551fe4bdd5409ba51081306925", new Class[0], Void.TYPE);
        } else {
            // The weaver is paused before super.onPause.
            if(this.weaver != null) {
                this.weaver.onPause();
            }

            super.onPause();
        }
    }

    @Override
    public final PoiMenuCallback createMenuPresenter(TravelPoi poi, boolean commercialMode) {
        // The menu is a PoiDetailActionBar built with the poi, the commercial mode and the
        // inherited favoriteConfig.
        return PatchProxy.isSupport(new Object[]{poi, Byte.valueOf((byte)(commercialMode?1:0))}, this, changeQuickRedirect, false, "f2e9e109aae1edb74f85bcf86e73da99", 4611686018427387904L, new Class[]{TravelPoi.class, Boolean.TYPE}, PoiMenuCallback.class)?(PoiMenuCallback)PatchProxy.accessDispatch(new Object[]{poi, Byte.valueOf((byte)(commercialMode?1:0))}, this, changeQuickRedirect, false, "f2e9e109aae1edb74f85bcf86e73da99", new Class[]{TravelPoi.class, Boolean.TYPE}, PoiMenuCallback.class):new PoiDetailActionBar(this.getActivity(), this.getContext(), poi, commercialMode, this.favoriteConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "408abfbea5ecafc8f4193f9eebcce17e", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "408abfbea5ecafc8f4193f9eebcce17e", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        } else {
            switch(item.getItemId()) {
                // With an activity, Home is logged, the activity is finished and true is returned.
                // Without an activity, the case falls through to default and super decides.
                case android.R.id.home:
                    if(this.getActivity() != null) {
                        PoiDetailTracker.sendPoiInfoClick("b_rLUEB", "poiinfo_back");
                        this.getActivity().finish();
                        return true;
                    }
                default:
                    return super.onOptionsItemSelected(item);
            }
        }
    }

    @Override
    public final void onRetry() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2663ffa346fcdb5800e80cc9124f8ad9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2663ffa346fcdb5800e80cc9124f8ad9", new Class[0], Void.TYPE);
        } else {
            // showState(0) is shown while the requests below run.
            super.onRetry();
            this.showState(0);
            if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f3cc930f3217bc32a500509bf7788fd", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f3cc930f3217bc32a500509bf7788fd", new Class[0], Void.TYPE);
            } else {
                // A load already in flight is unsubscribed first, so only the newest zip can
                // deliver to onDetailLoaded.
                this.cancelRequests();
                List<Observable<?>> observables = new ArrayList<>();
                long headerPoiId = this.poiId;
                long headerCateId = this.cateId;
                long headerCateType = this.cateType;
                Observable<HeaderImageBean> headerRequest;
                // When PatchProxy declines, the header request is built inline from the poi id and
                // category id.
                if(PatchProxy.isSupport(new Object[]{Long.valueOf(headerPoiId), Long.valueOf(headerCateId), Long.valueOf(headerCateType)}, (Object)null, PoiDetailRetrofitBase.changeQuickRedirect, true, "2dba5eeb9554cca8ccdbf05304a7b92f", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE}, Observable.class)) {
                    headerRequest = (Observable<HeaderImageBean>)PatchProxy.accessDispatch(new Object[]{Long.valueOf(headerPoiId), Long.valueOf(headerCateId), Long.valueOf(headerCateType)}, (Object)null, PoiDetailRetrofitBase.changeQuickRedirect, true, "2dba5eeb9554cca8ccdbf05304a7b92f", new Class[]{Long.TYPE, Long.TYPE, Long.TYPE}, Observable.class);
                } else {
                    HashMap<String, String> headerParams = new HashMap<>();
                    headerParams.put("poiId", String.valueOf(headerPoiId));
                    headerParams.put("cateId", String.valueOf(headerCateId));
                    // The -1 default keeps cateType out of the params. For example, poiId 5,
                    // cateId 0 and cateType -1 send only poiId and cateId.
                    if(headerCateType != -1L) {
                        headerParams.put("cateType", String.valueOf(headerCateType));
                    }
                    // The Volga service is created per call from RetrofitFactory.
                    PoiDetailVolgaService volgaService = PatchProxy.isSupport(new Object[0], (Object)null, PoiDetailRetrofitBase.changeQuickRedirect, true, "6f777ae1af78bd6bcb9a3adfe38edb0a", 4611686018427387904L, new Class[0], PoiDetailVolgaService.class)?(PoiDetailVolgaService)PatchProxy.accessDispatch(new Object[0], (Object)null, PoiDetailRetrofitBase.changeQuickRedirect, true, "6f777ae1af78bd6bcb9a3adfe38edb0a", new Class[0], PoiDetailVolgaService.class):RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA).create(PoiDetailVolgaService.class);
                    headerRequest = volgaService.getHeaderImageBeanV5(headerParams);
                }
                // Every source in this zip falls back to null on error, so one failed request
                // never fails the whole zip. A null base info is then shown by onDetailLoaded as
                // state 2.
                Observable<HeaderImageBean> headerBean = headerRequest.onErrorReturn(TravelPoiDetailKingFragment::fallbackHeaderImage);
                Observable<BaseInfoBean> baseInfo = PoiDetailRequests.getBaseInfoBean(this.poiId, CollectionUtils2.getSelectedCityId(this.getContext()), this.billboardId).onErrorReturn(TravelPoiDetailKingFragment::fallbackBaseInfo);
                observables.add(headerBean);
                observables.add(baseInfo);
                boolean isPolling;
                if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "206f039b48267bcdf59270c50634b39f", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                    isPolling = ((Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "206f039b48267bcdf59270c50634b39f", new Class[0], Boolean.TYPE)).booleanValue();
                } else {
                    SharedPreferences prefs = this.getContext().getSharedPreferences("lineup_popup_key", Context.MODE_PRIVATE);
                    // The default is true, so the popup is requested until the popup subscriber
                    // writes false.
                    isPolling = prefs == null ? false : prefs.getBoolean("lineup_popup_ispolling_key", true);
                }

                if(isPolling) {
                    long popupPoiId = this.poiId;
                    // The popup request is added only while polling. This makes the source count 7
                    // with it and 6 without, which the FuncN below relies on.
                    Observable<PoiDetailLineupPopupData> popupRequest = PatchProxy.isSupport(new Object[]{Long.valueOf(popupPoiId)}, (Object)null, PoiDetailRequests.changeQuickRedirect, true, "8d828f1c503cf03ffff66cf648d0f1cf", 4611686018427387904L, new Class[]{Long.TYPE}, Observable.class)?(Observable<PoiDetailLineupPopupData>)PatchProxy.accessDispatch(new Object[]{Long.valueOf(popupPoiId)}, (Object)null, PoiDetailRequests.changeQuickRedirect, true, "8d828f1c503cf03ffff66cf648d0f1cf", new Class[]{Long.TYPE}, Observable.class):PoiDetailRequests.getCommonService().getLineupPopupData(popupPoiId, "mt");
                    observables.add(popupRequest.onErrorReturn(TravelPoiDetailKingFragment::fallbackLineupPopup));
                }

                // The bee-event result fills the holder's extraData slot. Its city is the geo city
                // id from geoHelper.
                observables.add(PoiDetailRequests.getBeeEvents(this.poiId, String.valueOf(CollectionUtils2.getGeoCityId(this.geoHelper)), this.anchorBeeId, this.anchorType).onErrorReturn(TravelPoiDetailKingFragment::fallbackBeeHive));
                AdvertisementVoucherDataRequest voucherDataRequest = new AdvertisementVoucherDataRequest();
                Context mainactivityContext = this.getContext();
                // The voucher request carries the geo locator's city, the signed-in user's id and
                // the poi id, converted by toParams.
                voucherDataRequest.cityId = GeoLocatorFactory.getGeoLocator(mainactivityContext).getCityId();
                voucherDataRequest.userId = PassportManager.getInstance(mainactivityContext).getUserId(mainactivityContext);
                voucherDataRequest.poiId = this.poiId;
                Map<String, String> paramsMap = voucherDataRequest.toParams();
                // Like the others, this request falls back to null on error, so a failed voucher
                // is simply left out of the page.
                observables.add(TravelAdvertisementProvider.getService().getAdvertisementDetail(paramsMap).map(AdvertDataArrayMapper.getInstance()).map(com.meituan.android.travel.advertiseplatform.retrofit.AdvertVoucherResultMapper.getInstance()).onErrorReturn(throwable -> null));
                // The recommend deals are keyed by both the current city and the selected city,
                // passed as strings.
                long cityId = CollectionUtils2.getCityId(this.getContext());
                long selectedCityId = CollectionUtils2.getSelectedCityId(this.getContext());
                observables.add(PoiDetailRequests.getRecommendDeals(this.poiId, String.valueOf(cityId), String.valueOf(selectedCityId)).onErrorReturn(TravelPoiDetailKingFragment::fallbackRecommendDeal));
                observables.add(PoiDetailRequests.getShelfDealList(this.getContext(), this.buildRequestParams()).onErrorReturn(TravelPoiDetailKingFragment::fallbackShelfData));
                // The FuncN reads the results by position, in the order they were added above;
                // moving or adding a source means changing the indexes here.
                this.requestSubscription = Observable.zip(observables, new FuncN<PageDataHolder>() {
                    @Override
                    public PageDataHolder call(Object... objects) {
                        int i = 0;
                        PageDataHolder holder = new PageDataHolder();
                        PageDataHolder.setHeaderImage(holder, (HeaderImageBean)objects[i++]);
                        PageDataHolder.setBaseInfo(holder, (BaseInfoBean)objects[i++]);
                        // the lineup popup result is only present when polling added its request
                        if(objects.length > 6) {
                            holder.lineupPopupData = (PoiDetailLineupPopupData)objects[i++];
                        }

                        PageDataHolder.setExtraData(holder, objects[i++]);
                        holder.voucherResult = (AdvertisementVoucherResult)objects[i++];
                        PageDataHolder.setRecommendDeal(holder, (RecommendDealBean)objects[i++]);
                        PageDataHolder.setShelfData(holder, (ShelfDataBean)objects[i]);
                        return holder;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(holder -> onDetailLoaded(this, holder), throwable -> onDetailError(this, throwable));
                LoganTracer.writeLog(TAG, "request", "fetch");
            }
        }
    }

    /**
     * This fallback and the five that follow each turn a failed request into null for its slot in
     * the zip, unless PatchProxy supplies a value.
     */
    public static HeaderImageBean fallbackHeaderImage(Throwable throwable) {
        return PatchProxy.isSupport(new Object[]{throwable}, (Object)null, changeQuickRedirect, true, "ad2c0a292ec51c478595da2a973c1044", 4611686018427387904L, new Class[]{Throwable.class}, HeaderImageBean.class)?(HeaderImageBean)PatchProxy.accessDispatch(new Object[]{throwable}, (Object)null, changeQuickRedirect, true, "ad2c0a292ec51c478595da2a973c1044", new Class[]{Throwable.class}, HeaderImageBean.class):null;
    }

    public static BaseInfoBean fallbackBaseInfo(Throwable throwable) {
        return PatchProxy.isSupport(new Object[]{throwable}, (Object)null, changeQuickRedirect, true, "0c7f49407fd70c3776e323cbf619b978", 4611686018427387904L, new Class[]{Throwable.class}, BaseInfoBean.class)?(BaseInfoBean)PatchProxy.accessDispatch(new Object[]{throwable}, (Object)null, changeQuickRedirect, true, "0c7f49407fd70c3776e323cbf619b978", new Class[]{Throwable.class}, BaseInfoBean.class):null;
    }

    public static PoiDetailLineupPopupData fallbackLineupPopup(Throwable throwable) {
        return PatchProxy.isSupport(new Object[]{throwable}, (Object)null, changeQuickRedirect, true, "977a0c29f6357afd621f0825735c55d6", 4611686018427387904L, new Class[]{Throwable.class}, PoiDetailLineupPopupData.class)?(PoiDetailLineupPopupData)PatchProxy.accessDispatch(new Object[]{throwable}, (Object)null, changeQuickRedirect, true, "977a0c29f6357afd621f0825735c55d6", new Class[]{Throwable.class}, PoiDetailLineupPopupData.class):null;
    }

    public static TravelPoiBeeHiveData fallbackBeeHive(Throwable throwable) {
        return PatchProxy.isSupport(new Object[]{throwable}, (Object)null, changeQuickRedirect, true, "77309c09d395e9839c1ea3d1ce1e0da9", 4611686018427387904L, new Class[]{Throwable.class}, TravelPoiBeeHiveData.class)?(TravelPoiBeeHiveData)PatchProxy.accessDispatch(new Object[]{throwable}, (Object)null, changeQuickRedirect, true, "77309c09d395e9839c1ea3d1ce1e0da9", new Class[]{Throwable.class}, TravelPoiBeeHiveData.class):null;
    }

    public static RecommendDealBean fallbackRecommendDeal(Throwable throwable) {
        return PatchProxy.isSupport(new Object[]{throwable}, (Object)null, changeQuickRedirect, true, "350ac1eba46609976b8a43df39ae98a3", 4611686018427387904L, new Class[]{Throwable.class}, RecommendDealBean.class)?(RecommendDealBean)PatchProxy.accessDispatch(new Object[]{throwable}, (Object)null, changeQuickRedirect, true, "350ac1eba46609976b8a43df39ae98a3", new Class[]{Throwable.class}, RecommendDealBean.class):null;
    }

    public static ShelfDataBean fallbackShelfData(Throwable throwable) {
        return PatchProxy.isSupport(new Object[]{throwable}, (Object)null, changeQuickRedirect, true, "91ab4c672d81a122cc08fbd497c3f174", 4611686018427387904L, new Class[]{Throwable.class}, ShelfDataBean.class)?(ShelfDataBean)PatchProxy.accessDispatch(new Object[]{throwable}, (Object)null, changeQuickRedirect, true, "91ab4c672d81a122cc08fbd497c3f174", new Class[]{Throwable.class}, ShelfDataBean.class):null;
    }

    public static void onDetailLoaded(TravelPoiDetailKingFragment currentFragment, PageDataHolder dataHolder) {
        if(PatchProxy.isSupport(new Object[]{currentFragment, dataHolder}, (Object)null, changeQuickRedirect, true, "80a64f12d01c69339d3ddb885fb74b03", 4611686018427387904L, new Class[]{TravelPoiDetailKingFragment.class, PageDataHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{currentFragment, dataHolder}, (Object)null, changeQuickRedirect, true, "80a64f12d01c69339d3ddb885fb74b03", new Class[]{TravelPoiDetailKingFragment.class, PageDataHolder.class}, Void.TYPE);
        } else if(currentFragment.isAdded()) {
            if(PatchProxy.isSupport(new Object[]{dataHolder}, currentFragment, changeQuickRedirect, false, "0537b0aca130c5a07a1dcb19522976d3", 4611686018427387904L, new Class[]{PageDataHolder.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dataHolder}, currentFragment, changeQuickRedirect, false, "0537b0aca130c5a07a1dcb19522976d3", new Class[]{PageDataHolder.class}, Void.TYPE);
            } else if(dataHolder != null && PageDataHolder.getBaseInfo(dataHolder) != null && PageDataHolder.getBaseInfo(dataHolder).blackCode != 1) {
                Object extraData = PageDataHolder.getExtraData(dataHolder);
                RecommendDealBean recommendDealBean = PageDataHolder.getRecommendDeal(dataHolder);
                ShelfDataBean shelfDataBean = PageDataHolder.getShelfData(dataHolder);
                AdvertisementVoucherResult advertisementVoucherResult = dataHolder.voucherResult;
                currentFragment.showState(1);
                BaseInfoBean e = PageDataHolder.getBaseInfo(dataHolder);
                TravelPoi poi;
                if(PatchProxy.isSupport(new Object[]{e}, currentFragment, changeQuickRedirect, false, "bd0f1fd792797356747f2a89f0b08cf9", 4611686018427387904L, new Class[]{BaseInfoBean.class}, TravelPoi.class)) {
                    poi = (TravelPoi)PatchProxy.accessDispatch(new Object[]{e}, currentFragment, changeQuickRedirect, false, "bd0f1fd792797356747f2a89f0b08cf9", new Class[]{BaseInfoBean.class}, TravelPoi.class);
                } else {
                    poi = new TravelPoi();
                    // A poi id that cannot be parsed becomes -1.
                    poi.setId(NumberParser.parseLong(e.poiId, -1L));
                    poi.setName(e.name);
                    poi.setLat(e.latitude);
                    poi.setLng(e.longitude);
                    poi.setAddr(e.address);
                    poi.setFrontImg(e.frontImage);
                    poi.setPhone(e.phone);
                    poi.setIsFavorite(e.isFavorite());
                    poi.setCityId(e.cityId);
                    if(e.appletInfo != null) {
                        TravelPoi.AppletInfo appletInfo = new TravelPoi.AppletInfo();
                        appletInfo.setAppletId(e.appletInfo.appletId);
                        appletInfo.setAppletPoiUri(e.appletInfo.appletPoiUri);
                        appletInfo.setAppletImgUrl(e.appletInfo.appletImgUrl);
                        poi.setAppletInfo(appletInfo);
                    }
                }
                // currentPoi is set before updateShelfViewModel below, so the shelf item gets the
                // poi's name.
                currentFragment.currentPoi = poi;
                HeaderImageBean d = PageDataHolder.getHeaderImage(dataHolder);
                if(d != null) {
                    // The header image's front image is replaced by the one from the base info.
                    d.setFrontImage(e.frontImage);
                }

                currentFragment.blockModel.putValue("poiName", PageDataHolder.getBaseInfo(dataHolder).name);
                currentFragment.blockModel.putValue(Event.getKey(HeaderImageBean.class), d);
                currentFragment.blockModel.putValue(Event.getKey(BaseInfoBean.class), e);
                // Posted even when null, which happens when polling was off or the popup request
                // failed; the popup subscriber ignores null.
                currentFragment.blockModel.putValue(Event.getKey(PoiDetailLineupPopupData.class), dataHolder.lineupPopupData);
                if(e != null && !e.travelAgent) {
                    currentFragment.updateAgentMenu(currentFragment.poiId);
                }

                // A lineup-capable poi gets a new timer and poll task, and the lineup is requested
                // right away.
                if(e != null && e.supportLineUp) {
                    currentFragment.lineupTimer = new Timer();
                    currentFragment.lineupPollTask = currentFragment.new LineupPollTask();
                    currentFragment.requestLineup();
                }

                // extraData is posted under the key of its runtime class. A bee-hive result first
                // gets the anchor flag from the arguments.
                if(extraData != null) {
                    if(extraData instanceof TravelPoiBeeHiveData) {
                        ((TravelPoiBeeHiveData)extraData).isAnchor = currentFragment.ticketSearchAnchorBee;
                    }

                    currentFragment.blockModel.putValue(Event.getKey(extraData.getClass()), extraData);
                }

                String bannerType;
                // A successful voucher is posted and puts the banner under the bottom key. With no
                // voucher or a failed one, the voucher is not posted and the banner uses the top
                // key.
                if(advertisementVoucherResult != null && advertisementVoucherResult.isSuccess()) {
                    currentFragment.blockModel.putValue(Event.getKey(AdvertisementVoucherResult.class), advertisementVoucherResult);
                    bannerType = "bottomBannerEventKey";
                } else {
                    bannerType = "topBannerEventKey";
                }

                if(PatchProxy.isSupport(new Object[]{bannerType}, currentFragment, changeQuickRedirect, false, "3f99aa45bd1b1b985bf186218fcea93d", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bannerType}, currentFragment, changeQuickRedirect, false, "3f99aa45bd1b1b985bf186218fcea93d", new Class[]{String.class}, Void.TYPE);
                } else {
                    // The banner model is registered under the chosen key and requested at once
                    // with the poi id and the geo city id.
                    int bannerCityId = (int)CollectionUtils2.getGeoCityId(currentFragment.geoHelper);
                    BannerDataModel bannerModel = new BannerDataModel(bannerType, currentFragment);
                    long bannerPoiId = currentFragment.poiId;
                    if(PatchProxy.isSupport(new Object[]{Long.valueOf(bannerPoiId), Integer.valueOf(bannerCityId)}, bannerModel, BannerDataModel.changeQuickRedirect, false, "8b996724bfdb1b4af30d5cef9b181fc4", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{Long.valueOf(bannerPoiId), Integer.valueOf(bannerCityId)}, bannerModel, BannerDataModel.changeQuickRedirect, false, "8b996724bfdb1b4af30d5cef9b181fc4", new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE);
                    } else {
                        bannerModel.poiId = bannerPoiId;
                        bannerModel.cityId = bannerCityId;
                    }
                    currentFragment.blockModel.putModel(bannerModel);
                    currentFragment.blockModel.requestData(bannerType);
                }

                // The anchor flag is set only on a non-null bean, but the bean is posted even when
                // null.
                if(recommendDealBean != null) {
                    recommendDealBean.setAnchor(currentFragment.ticketSearchAnchorShelf);
                }

                currentFragment.blockModel.putValue(Event.getKey(RecommendDealBean.class), recommendDealBean);
                currentFragment.updateShelfViewModel(shelfDataBean);
                TravelPoi sharePoi = currentFragment.currentPoi;
                if(PatchProxy.isSupport(new Object[]{sharePoi}, currentFragment, changeQuickRedirect, false, "39ac4bc3fc854d0602f87978faa0c677", 4611686018427387904L, new Class[]{TravelPoi.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{sharePoi}, currentFragment, changeQuickRedirect, false, "39ac4bc3fc854d0602f87978faa0c677", new Class[]{TravelPoi.class}, Void.TYPE);
                } else if(sharePoi != null) {
                    // The favorite menu is set up only when a poi was built.
                    currentFragment.initFavoriteMenu(true, sharePoi);
                }

                if(e != null) {
                    currentFragment.blockModel.putValue("poi_detail_new_review_key", Boolean.valueOf(e.isNewReviewCount()));
                }

                if(PatchProxy.isSupport(new Object[0], currentFragment, changeQuickRedirect, false, "d6716fc63a31c3fb1f438c660264b4d8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], currentFragment, changeQuickRedirect, false, "d6716fc63a31c3fb1f438c660264b4d8", new Class[0], Void.TYPE);
                } else {
                    // The poi's coordinates are parsed with -1.0 as the fallback. For example,
                    // "31.2" gives 31.2, and an unparsable value gives -1.0, which the nearby
                    // model then receives as "-1.0".
                    int cityId = (int)CollectionUtils2.getGeoCityId(currentFragment.geoHelper);
                    Location location = new Location("tmp");
                    location.setLatitude(NumberParser.parseDouble(currentFragment.currentPoi.getLat(), -1.0));
                    location.setLongitude(NumberParser.parseDouble(currentFragment.currentPoi.getLng(), -1.0));
                    TravelPoiDetailRecommendBriefLoader briefLoader = new TravelPoiDetailRecommendBriefLoader(currentFragment.getContext(), Event.getKey(TravelPoiDetailRecommendBriefNewData.class), currentFragment);
                    briefLoader.inputParam = new HotelPoiDetailRecommendBriefInputParam(cityId, currentFragment.poiId, location);
                    currentFragment.blockModel.putModel(briefLoader);
                    PoiDetailHotelRecommendModel hotelRecommendModel = new PoiDetailHotelRecommendModel(Event.getKey(PoiDetailHotelRecommendData.class), currentFragment);
                    String lat = currentFragment.currentPoi.getLat();
                    String lng = currentFragment.currentPoi.getLng();
                    String hotelPoiId = String.valueOf(currentFragment.poiId);
                    String hotelCityId = String.valueOf(currentFragment.currentPoi.getCityId());
                    if(PatchProxy.isSupport(new Object[]{lat, lng, hotelPoiId, hotelCityId}, hotelRecommendModel, PoiDetailHotelRecommendModel.changeQuickRedirect, false, "85489f2450291194992dcc87a508e0b7", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{lat, lng, hotelPoiId, hotelCityId}, hotelRecommendModel, PoiDetailHotelRecommendModel.changeQuickRedirect, false, "85489f2450291194992dcc87a508e0b7", new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE);
                    } else {
                        hotelRecommendModel.lat = lat;
                        hotelRecommendModel.lng = lng;
                        hotelRecommendModel.poiId = hotelPoiId;
                        hotelRecommendModel.cityId = hotelCityId;
                    }
                    currentFragment.blockModel.putModel(hotelRecommendModel);
                    ScenicSpotInfoModel scenicSpotModel = new ScenicSpotInfoModel(currentFragment.getContext(), Event.getKey(ScenicSpotInfoBean.class), currentFragment);
                    long scenicPoiId = currentFragment.poiId;
                    if(PatchProxy.isSupport(new Object[]{Long.valueOf(scenicPoiId)}, scenicSpotModel, ScenicSpotInfoModel.changeQuickRedirect, false, "0d59d181caa42c5cccf0d587367bec79", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{Long.valueOf(scenicPoiId)}, scenicSpotModel, ScenicSpotInfoModel.changeQuickRedirect, false, "0d59d181caa42c5cccf0d587367bec79", new Class[]{Long.TYPE}, Void.TYPE);
                    } else {
                        scenicSpotModel.spotId = scenicPoiId;
                    }
                    currentFragment.blockModel.putModel(scenicSpotModel);
                    NearbyModel nearbyModel = new NearbyModel(currentFragment.getContext(), Event.getKey(TravelPoiDetailNearViewData.class), currentFragment);
                    // The nearby model gets two cities: geoHelper.getCityId as the located city
                    // and the geo city id as its city.
                    String locateCityId = String.valueOf(currentFragment.geoHelper.getCityId());
                    String nearbyCityId = String.valueOf(cityId);
                    String nearbyPoiId = String.valueOf(currentFragment.poiId);
                    String longitude = String.valueOf(location.getLongitude());
                    String latitude = String.valueOf(location.getLatitude());
                    if(PatchProxy.isSupport(new Object[]{locateCityId, nearbyCityId, nearbyPoiId, longitude, latitude}, nearbyModel, NearbyModel.changeQuickRedirect, false, "7e8c115350b42650b8a803feb3d4dcb9", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{locateCityId, nearbyCityId, nearbyPoiId, longitude, latitude}, nearbyModel, NearbyModel.changeQuickRedirect, false, "7e8c115350b42650b8a803feb3d4dcb9", new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE);
                    } else {
                        nearbyModel.locateCityId = locateCityId;
                        nearbyModel.cityId = nearbyCityId;
                        nearbyModel.poiId = nearbyPoiId;
                        nearbyModel.velongitude = longitude;
                        nearbyModel.velatitude = latitude;
                    }
                    currentFragment.blockModel.putModel(nearbyModel);
                }

                if(PatchProxy.isSupport(new Object[0], currentFragment, changeQuickRedirect, false, "04420b25773bb4d1f291aaa7758edd2c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], currentFragment, changeQuickRedirect, false, "04420b25773bb4d1f291aaa7758edd2c", new Class[0], Void.TYPE);
                } else {
                    // Every model was registered above, so each requestData finds its model; the
                    // refresh keys let the expand, Q&A, feed and consult blocks reload for this
                    // poi.
                    currentFragment.blockModel.requestData(Event.getKey(ScenicSpotInfoBean.class));
                    currentFragment.blockModel.putValue("poi_detail_expand_refresh_key", Long.valueOf(currentFragment.poiId));
                    currentFragment.blockModel.putValue("poi_detail_qa_refresh_key", Long.valueOf(currentFragment.poiId));
                    currentFragment.blockModel.putValue("poi_detail_feed_refresh_key", Long.valueOf(currentFragment.poiId));
                    currentFragment.blockModel.requestData(Event.getKey(TravelPoiDetailRecommendBriefNewData.class));
                    currentFragment.blockModel.requestData(Event.getKey(PoiDetailHotelRecommendData.class));
                    currentFragment.blockModel.putValue(Event.getKey(TripHomeLoadEvent.class), new CommonParamsData(CollectionUtils2.getGeoCityId(currentFragment.geoHelper)));
                    currentFragment.blockModel.putValue("poi_detail_consult_refresh_key", Long.valueOf(currentFragment.poiId));
                    currentFragment.blockModel.requestData(Event.getKey(TravelPoiDetailNearViewData.class));
                }
            } else {
                currentFragment.showState(PageDataHolder.getBaseInfo(dataHolder) != null && PageDataHolder.getBaseInfo(dataHolder).blackCode == 1 ? 3 : 2);
            }

        }
    }

    public static void onDetailError(TravelPoiDetailKingFragment currentFragment, Throwable throwable) {
        if(PatchProxy.isSupport(new Object[]{currentFragment, throwable}, (Object)null, changeQuickRedirect, true, "6cfa6369538435028912958ae5bf8297", 4611686018427387904L, new Class[]{TravelPoiDetailKingFragment.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{currentFragment, throwable}, (Object)null, changeQuickRedirect, true, "6cfa6369538435028912958ae5bf8297", new Class[]{TravelPoiDetailKingFragment.class, Throwable.class}, Void.TYPE);
        } else {
            // Any failure of the whole zip shows state 2 and is reported under the
            // Trip_TravelPoiDetailKingFragment tag.
            currentFragment.showState(2);
            ExceptionReporter.report(throwable, 1, "Trip_TravelPoiDetailKingFragment", true);
        }

    }

    private PoiDetailRequests.ShelfRequestParams buildRequestParams() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7bbb8981da6a5f61fac55cad25f1543", 4611686018427387904L, new Class[0], PoiDetailRequests.ShelfRequestParams.class)) {
            return (PoiDetailRequests.ShelfRequestParams)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7bbb8981da6a5f61fac55cad25f1543", new Class[0], PoiDetailRequests.ShelfRequestParams.class);
        } else {
            // The params hold cateId, poiId, the current global ctPoi and anchorDealId. mypos is
            // filled only when the location provider has a current location.
            PoiDetailRequests.ShelfRequestParams params = new PoiDetailRequests.ShelfRequestParams();
            params.cateId = this.cateId;
            long shelfPoiId = this.poiId;
            if(PatchProxy.isSupport(new Object[]{Long.valueOf(shelfPoiId)}, params, PoiDetailRequests.ShelfRequestParams.changeQuickRedirect, false, "2410dc5d2959cd315bbbf09d57fe1522", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Long.valueOf(shelfPoiId)}, params, PoiDetailRequests.ShelfRequestParams.changeQuickRedirect, false, "2410dc5d2959cd315bbbf09d57fe1522", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                params.poiId = shelfPoiId;
            }
            params.ctPoi = BaseConfig.ctPoi;
            if(this.locationService != null && this.locationService.getLocation() != null) {
                Location loc = this.locationService.getLocation();
                params.mypos = TravelCompatUtils.formatLatLng(loc.getLatitude(), loc.getLongitude());
            }

            long shelfAnchorDealId = this.anchorDealId;
            if(PatchProxy.isSupport(new Object[]{Long.valueOf(shelfAnchorDealId)}, params, PoiDetailRequests.ShelfRequestParams.changeQuickRedirect, false, "d3f3f2333ee142213476e969df9a65b9", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Long.valueOf(shelfAnchorDealId)}, params, PoiDetailRequests.ShelfRequestParams.changeQuickRedirect, false, "d3f3f2333ee142213476e969df9a65b9", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                params.anchorDealId = shelfAnchorDealId;
            }
            return params;
        }
    }

    public static RecommendDealBean fallbackRecommendDealOnError(Throwable throwable) {
        return PatchProxy.isSupport(new Object[]{throwable}, (Object)null, changeQuickRedirect, true, "9f0bb5c796b79a15a0449fc017ba3c4a", 4611686018427387904L, new Class[]{Throwable.class}, RecommendDealBean.class)?(RecommendDealBean)PatchProxy.accessDispatch(new Object[]{throwable}, (Object)null, changeQuickRedirect, true, "9f0bb5c796b79a15a0449fc017ba3c4a", new Class[]{Throwable.class}, RecommendDealBean.class):null;
    }

    public static ShelfDataBean fallbackShelfDataOnError(Throwable throwable) {
        return PatchProxy.isSupport(new Object[]{throwable}, (Object)null, changeQuickRedirect, true, "642460732ec5cabe41d2e89548f88316", 4611686018427387904L, new Class[]{Throwable.class}, ShelfDataBean.class)?(ShelfDataBean)PatchProxy.accessDispatch(new Object[]{throwable}, (Object)null, changeQuickRedirect, true, "642460732ec5cabe41d2e89548f88316", new Class[]{Throwable.class}, ShelfDataBean.class):null;
    }

    public static PageDataHolder createDataHolder(RecommendDealBean recommendDealBean, ShelfDataBean shelfDataBean) {
        PageDataHolder dataHolder;
        if(PatchProxy.isSupport(new Object[]{recommendDealBean, shelfDataBean}, (Object)null, changeQuickRedirect, true, "0dc2f0fe49662c7082adc46c5d41cf7f", 4611686018427387904L, new Class[]{RecommendDealBean.class, ShelfDataBean.class}, PageDataHolder.class)) {
            dataHolder = (PageDataHolder)PatchProxy.accessDispatch(new Object[]{recommendDealBean, shelfDataBean}, (Object)null, changeQuickRedirect, true, "0dc2f0fe49662c7082adc46c5d41cf7f", new Class[]{RecommendDealBean.class, ShelfDataBean.class}, PageDataHolder.class);
        } else {
            // The holder made here has only the recommend deal and the shelf; every other field
            // stays null.
            dataHolder = new PageDataHolder();
            PageDataHolder.setRecommendDeal(dataHolder, recommendDealBean);
            PageDataHolder.setShelfData(dataHolder, shelfDataBean);
        }
        return dataHolder;
    }

    public static void updateRecommend(TravelPoiDetailKingFragment currentFragment, PageDataHolder recommendDataHolder) {
        if(PatchProxy.isSupport(new Object[]{currentFragment, recommendDataHolder}, (Object)null, changeQuickRedirect, true, "570cfa16a2f0308bde7585c7fa35f4f9", 4611686018427387904L, new Class[]{TravelPoiDetailKingFragment.class, PageDataHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{currentFragment, recommendDataHolder}, (Object)null, changeQuickRedirect, true, "570cfa16a2f0308bde7585c7fa35f4f9", new Class[]{TravelPoiDetailKingFragment.class, PageDataHolder.class}, Void.TYPE);
        } else if(currentFragment.isAdded()) {
            currentFragment.blockModel.putValue(Event.getKey(RecommendDealBean.class), PageDataHolder.getRecommendDeal(recommendDataHolder));
            currentFragment.updateShelfViewModel(PageDataHolder.getShelfData(recommendDataHolder));
        }

    }

    public static void onRecommendError(TravelPoiDetailKingFragment currentFragment, Throwable throwable) {
        if(PatchProxy.isSupport(new Object[]{currentFragment, throwable}, (Object)null, changeQuickRedirect, true, "d77910bb72774563b533d6195b2def9e", 4611686018427387904L, new Class[]{TravelPoiDetailKingFragment.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{currentFragment, throwable}, (Object)null, changeQuickRedirect, true, "d77910bb72774563b533d6195b2def9e", new Class[]{TravelPoiDetailKingFragment.class, Throwable.class}, Void.TYPE);
        } else {
            // A failed refresh switches the page to state 2 and reports under its own tag.
            currentFragment.showState(2);
            ExceptionReporter.report(throwable, 1, "Trip_TravelPoiDetailNewFragment", true);
        }

    }

    /** The shelf last given to updateShelfViewModel, posted again once the weaver's shelf exists. */
    private ShelfDataBean lastShelfData;

    /**
     * lastShelfData is stored before the PatchProxy check, so onViewCreated can post it again
     * whichever branch runs.
     */
    private synchronized void updateShelfViewModel(ShelfDataBean shelfData) {
        this.lastShelfData = shelfData;
        if(PatchProxy.isSupport(new Object[]{shelfData}, this, changeQuickRedirect, false, "9678d6c4d6e8c15e9eaa406b2dd7617a", 4611686018427387904L, new Class[]{ShelfDataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shelfData}, this, changeQuickRedirect, false, "9678d6c4d6e8c15e9eaa406b2dd7617a", new Class[]{ShelfDataBean.class}, Void.TYPE);
        } else {
            NewShelflViewModelBean item = null;
            // An item is built only when the shelf has data with a non-empty product list. In
            // every other case null is posted under the shelf key.
            if(shelfData != null && shelfData.getData() != null && !TravelCompatUtils.isCollectionEmpty((Collection)shelfData.getData().getShelfProductVOs())) {
                item = new NewShelflViewModelBean();
                item.poiId = this.poiId;
                item.poiName = this.currentPoi != null?this.currentPoi.getName():"";
                item.productBeans = shelfData.getData().getShelfProductVOs();
            }

            this.blockModel.putValue(Event.getKey(NewShelflViewModelBean.class), item);
        }

    }

    public final boolean isEventConfirmed() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b45adcff3f126afa55918811ccb33cfc", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b45adcff3f126afa55918811ccb33cfc", new Class[0], Boolean.TYPE)).booleanValue();
        } else {
            // Posts a state event with false under its class key, then returns the Boolean the
            // block model holds under that same key, with false as the default.
            DestinationHomepageStateEvent stateEvent = new DestinationHomepageStateEvent(false);
            this.blockModel.putValue(Event.getKey(DestinationHomepageStateEvent.class), stateEvent);
            return (this.blockModel.getValue(Event.getKey(stateEvent.getClass()), Boolean.class, Boolean.valueOf(false))).booleanValue();
        }
    }

    private void cancelRequests() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "896b1c123e11c929ff179a2dd3b3d25a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "896b1c123e11c929ff179a2dd3b3d25a", new Class[0], Void.TYPE);
        } else if(this.requestSubscription != null && !this.requestSubscription.isUnsubscribed()) {
            this.requestSubscription.unsubscribe();
        }

    }

    @Override
    public void onStart() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d46c2948fb5e9d8178f5f4f121189f15", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d46c2948fb5e9d8178f5f4f121189f15", new Class[0], Void.TYPE);
        } else {
            super.onStart();
            PoiDetailTracker.setPoiId(String.valueOf(this.poiId));
            // Example: the first start records t0; video play sets skipPageTracking, so onStop
            // keeps t0; the next start clears the flag, and the following onStop sends the time
            // since t0.
            if(this.pageStartTime <= 0L) {
                this.pageStartTime = ServerTime.currentTimeMillis();
            } else {
                this.skipPageTracking = false;
            }

            if(this.weaver != null) {
                this.weaver.onStart();
            }

            // The tracker's business id is set on each start from the activity's page-info key.
            PoiDetailTracker2.setBusinessId(AppUtil.generatePageInfoKey(this.getActivity()));
        }
    }

    @Override
    public void onStop() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c51f7d0810e3c89e71226541e2afd5b3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c51f7d0810e3c89e71226541e2afd5b3", new Class[0], Void.TYPE);
        } else {
            // Nothing is sent when timing never started or video playback asked to skip it.
            if(this.pageStartTime > 0L && !this.skipPageTracking) {
                PoiDetailTracker.sendStatTime(AppUtil.generatePageInfoKey(this.getActivity()), ServerTime.currentTimeMillis() - this.pageStartTime);
                this.pageStartTime = 0L;
            }

            if(this.weaver != null) {
                this.weaver.onStop();
            }

            super.onStop();
        }
    }

    /**
     * Each run calls requestLineup through pollLineup. When a Timer schedules it, it runs on that
     * timer's thread.
     */
    public final class LineupPollTask extends TimerTask {
        public static ChangeQuickRedirect changeQuickRedirect;

        public LineupPollTask() {
            if(PatchProxy.isSupport(new Object[]{TravelPoiDetailKingFragment.this}, this, changeQuickRedirect, false, "99b29d4a24c059912a9fcf61bc8d47cf", 6917529027641081856L, new Class[]{TravelPoiDetailKingFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelPoiDetailKingFragment.this}, this, changeQuickRedirect, false, "99b29d4a24c059912a9fcf61bc8d47cf", new Class[]{TravelPoiDetailKingFragment.class}, Void.TYPE);
            }
        }

        @Override
        public final void run() {
            if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0ae7c3727b17229f652fc473a7d1cbe", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0ae7c3727b17229f652fc473a7d1cbe", new Class[0], Void.TYPE);
            } else {
                TravelPoiDetailKingFragment.pollLineup(TravelPoiDetailKingFragment.this);
            }

        }
    }

    /**
     * Carries one zip result from onRetry or onActivityResult to the main thread. The voucher and
     * popup are public fields, and the other parts are reached through static accessors.
     */
    static final class PageDataHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public AdvertisementVoucherResult voucherResult;
        public PoiDetailLineupPopupData lineupPopupData;
        private HeaderImageBean headerImage;
        /**
         * Null when the base-info request failed, which onDetailLoaded treats as an error state.
         */
        @Nullable
        private BaseInfoBean baseInfo;
        /**
         * Holds the bee-hive result or null. onDetailLoaded posts it under the key of whatever
         * class it has.
         */
        private Object extraData;
        private ShelfDataBean shelfData;
        private RecommendDealBean recommendDeal;

        public PageDataHolder() {
            if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7102584766b8665a307409d1b679f5ea", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7102584766b8665a307409d1b679f5ea", new Class[0], Void.TYPE);
            }
        }

        public static ShelfDataBean setShelfData(PageDataHolder holder, ShelfDataBean shelfData) {
            holder.shelfData = shelfData;
            return shelfData;
        }

        public static BaseInfoBean getBaseInfo(PageDataHolder holder) {
            return holder.baseInfo;
        }

        public static BaseInfoBean setBaseInfo(PageDataHolder holder, BaseInfoBean baseInfo) {
            holder.baseInfo = baseInfo;
            return baseInfo;
        }

        public static HeaderImageBean setHeaderImage(PageDataHolder holder, HeaderImageBean headerImage) {
            holder.headerImage = headerImage;
            return headerImage;
        }

        public static RecommendDealBean setRecommendDeal(PageDataHolder holder, RecommendDealBean recommendDeal) {
            holder.recommendDeal = recommendDeal;
            return recommendDeal;
        }

        public static Object setExtraData(PageDataHolder holder, Object extraData) {
            holder.extraData = extraData;
            return extraData;
        }

        public static Object getExtraData(PageDataHolder holder) {
            return holder.extraData;
        }

        public static RecommendDealBean getRecommendDeal(PageDataHolder holder) {
            return holder.recommendDeal;
        }

        public static ShelfDataBean getShelfData(PageDataHolder holder) {
            return holder.shelfData;
        }

        public static HeaderImageBean getHeaderImage(PageDataHolder holder) {
            return holder.headerImage;
        }
    }

    /** The menu of a poi that is no travel agent is built again for it. */
    private void updateAgentMenu(long poiId) {
        // Without an activity, nothing is rebuilt.
        if (this.getActivity() != null) {
            this.getActivity().invalidateOptionsMenu();
        }
    }

    /** The lineup could not be joined yet: the message, and a retry that asks for the lineup again. */
    private void showRetryDialog(String message) {
        // No dialog is shown once the activity is gone or finishing, so the builder never gets a
        // dead window.
        if (this.getActivity() == null || this.getActivity().isFinishing()) {
            return;
        }
        new android.app.AlertDialog.Builder(this.getActivity()).setMessage(message)
                .setPositiveButton(R.string.trip_travel__order_failed_retry, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        // Retry asks for the lineup data again through the registered lineup
                        // model; cancel only closes the dialog.
                        requestLineup();
                    }
                }).setNegativeButton(android.R.string.cancel, null).show();
    }

    /**
     * The pois that go with this one (the father-son tree): a popup list under the title and
     * subtitle; a tapped poi goes to the page as a FatherSonPoiAction.
     */
    private void showFatherSonPopupWindow(int height, String title, String subTitle, java.util.List<com.meituan.android.travel.poidetail.block.fatherson.bean.FatherSonResponse.FatherSonPoiListBean> pois) {
        // Without an activity or a view there is nothing to build the popup on, or to anchor it
        // to.
        if (this.getActivity() == null || this.getView() == null) {
            return;
        }
        android.widget.LinearLayout list = new android.widget.LinearLayout(this.getActivity());
        list.setOrientation(android.widget.LinearLayout.VERTICAL);
        list.setBackgroundColor(android.graphics.Color.WHITE);
        android.widget.TextView titleView = new android.widget.TextView(this.getActivity());
        titleView.setText(title);
        list.addView(titleView);
        // The subtitle row is added only when the subtitle is non-empty; the title row is always
        // added.
        if (!TextUtils.isEmpty(subTitle)) {
            android.widget.TextView subTitleView = new android.widget.TextView(this.getActivity());
            subTitleView.setText(subTitle);
            list.addView(subTitleView);
        }
        for (final com.meituan.android.travel.poidetail.block.fatherson.bean.FatherSonResponse.FatherSonPoiListBean poi : pois) {
            android.widget.TextView poiView = new android.widget.TextView(this.getActivity());
            poiView.setText(poi.poiName);
            // indexOf uses equals, so when equal entries appear twice both rows carry the first
            // one's index.
            final int index = pois.indexOf(poi);
            poiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page's FatherSonPoiAction handler opens the poi (with the city id).
                    FatherSonPoiAction action = new FatherSonPoiAction();
                    action.payload = new FatherSonPoiAction.ActionPayload();
                    action.payload.index = index;
                    action.payload.poiBean = poi;
                    // Posting the action reaches the FatherSonPoiAction subscriber in
                    // onViewCreated, which opens the poi's uri.
                    blockModel.putValue(Event.getKey(FatherSonPoiAction.class), action);
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });
            list.addView(poiView);
        }
        // An earlier popup is closed first, so at most one father-son popup is ever showing.
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }
        // The popup is focusable and spans the full width. Its height is displayMode when above 0,
        // otherwise WRAP_CONTENT.
        this.popupWindow = new android.widget.PopupWindow(list, android.view.ViewGroup.LayoutParams.MATCH_PARENT, height > 0 ? height : android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.popupWindow.setOutsideTouchable(true);
        // Shown at the bottom of the fragment's view with no offset.
        this.popupWindow.showAtLocation(this.getView(), android.view.Gravity.BOTTOM, 0, 0);
    }

    /** The father-son popup while it shows. */
    private android.widget.PopupWindow popupWindow;
}
