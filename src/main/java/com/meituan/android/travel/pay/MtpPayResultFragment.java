/*
 * Shows the result of paying for an order and the offers around it. onCreate reads the order, poi
 * and deal ids from the arguments, and onCreateView adds a floating "seen" icon. onActivityCreated
 * sets up three advert loaders and a lineup loader, then starts one combined network request for
 * the pay result and a scenic map image, plus a yellow-bar ad config request. onLoadFinished fills
 * in the map, status, voucher codes, buttons, order and entrance details, refund rule and package
 * list from that result. It starts the adverts only when the result is 0, starts the lineup for
 * any result, and then adds a suggestion view or a recommend fragment. The fields payResult,
 * resultType, detailUrl and scrollOffset carry state from these callbacks to the click, tracking
 * and scroll handlers.
 */
package com.meituan.android.travel.pay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.collect.ImmutableMap;
import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.pt.mtsuggestion.SuggestionManager;
import com.meituan.android.pt.mtsuggestion.view.SuggestionView;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.singleton.UserCenterProvider;
import com.meituan.android.travel.R;
import com.meituan.android.travel.advert.TravelAdvertPopup;
import com.meituan.android.travel.advert.ShareButtonListener;
import com.meituan.android.travel.advert.TravelAdvertSharePopup;
import com.meituan.android.travel.advert.bean.ImageConfig;
import com.meituan.android.travel.advert.bean.TitleConfig;
import com.meituan.android.travel.advert.bean.TravelAdvert;
import com.meituan.android.travel.advert.model.LineupCallback;
import com.meituan.android.travel.advert.model.LineupLoader;
import com.meituan.android.travel.advert.model.TravelAdvertCallback;
import com.meituan.android.travel.advert.model.TravelAdvertLoader;
import com.meituan.android.travel.buy.common.utils.PriceFormatUtils;
import com.meituan.android.travel.buy.ticket.retrofit.bean.OrderLevelResponseData;
import com.meituan.android.travel.model.request.OrderPayResultRequest;
import com.meituan.android.travel.model.request.ScenicMapImageRequest;
import com.meituan.android.travel.order.MtpOrderDetailActivity;
import com.meituan.android.travel.pay.bean.OrderButton;
import com.meituan.android.travel.pay.bean.OrderPayResult;
import com.meituan.android.travel.pay.bean.PackageDetail;
import com.meituan.android.travel.poidetail.blocks.lineup.PoiDetailLineupData;
import com.meituan.android.travel.poidetail.blocks.lineup.PoiDetailLineupView;
import com.meituan.android.travel.poiscenicIntroduction.retrofit.data.ImageLinkModuleBean;
import com.meituan.android.travel.recommand.CrossRecommendParams;
import com.meituan.android.travel.recommand.RecommendFragment;
import com.meituan.android.travel.report.TravelReport;
import com.meituan.android.travel.seen.FloatingViewAnimator;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.android.travel.widgets.ObservableScrollView;
import com.meituan.android.travel.widgets.ad.AdConfigRequest;
import com.meituan.android.travel.widgets.ad.MultiAdView;
import com.meituan.android.travel.widgets.ad.bean.AdConfig;
import com.meituan.hotel.android.compat.geo.GeoLocator;
import com.meituan.hotel.android.compat.geo.GeoLocatorFactory;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.utils.DensityUtils;
import com.sankuai.android.spawn.base.BaseDetailFragment;
import com.sankuai.android.spawn.task.RequestLoader;
import com.sankuai.android.spawn.utils.AnalyseUtils;
import com.sankuai.common.utils.ListUtils;
import com.sankuai.common.utils.NumberParser;
import com.sankuai.model.LocalComboRequest;
import com.sankuai.model.Request;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment is its own loader callback for the combined request (loader 0), its own click
 * listener for the two result buttons, and its own scroll listener for both the recommend fragment
 * and the wrapping ObservableScrollView.
 */
public class MtpPayResultFragment extends BaseDetailFragment implements LoaderManager.LoaderCallbacks<Map<Request, Object>>, View.OnClickListener, RecommendFragment.ScrollCallback, ObservableScrollView.ScrollChangedListener {
    /**
     * Every method below first passes this field to PatchProxy.isSupport; when that returns true,
     * accessDispatch runs in its place and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only by writeEventInfo; onClick writes through the instance field channel, which is
     * built from the same channel name.
     */
    private static final Channel travelChannel = Statistics.getChannel("travel");
    private Button carryOnButton;
    private Button checkDetailButton;
    private Channel channel = Statistics.getChannel("travel");
    /**
     * Read from the arguments in onCreate. Used in the banner tracking extras, the share popup,
     * the suggestion and recommend parameters, and the button event text.
     */
    private long dealId;
    /**
     * Set only when a result button with a URL is bound to checkDetailButton. When it stays null,
     * the detail button falls back to an intent built from the order id.
     */
    private String detailUrl;
    /**
     * The recommend position reported through onScrolled. onScrollChanged compares it with the
     * screen bottom.
     */
    private float scrollOffset;
    /**
     * Becomes true the first time the visible area reaches scrollOffset and is never cleared.
     * onDestroy reads it to send a single analytics event.
     */
    private boolean recommendLoaded;
    /**
     * Set only when the suggestion manager returns a view. Each scroll change lays it out again
     * inside its parent.
     */
    private SuggestionView recommendView;
    private long orderId;
    private long poiId;
    /**
     * Copied from the lineup data's status. Values 0 and 1 select which tracking bid is sent for a
     * lineup view or click, and any other value sends nothing. It stays 0 until lineup data
     * arrives.
     */
    private int resultType;
    /**
     * Null until the combined request returns a non-exception value for the pay result. A null
     * value at load time sends the fragment to state 3 instead of rendering.
     */
    private OrderPayResult payResult;
    /**
     * Assigned only in newInstance and not stored in the arguments. A fragment rebuilt by the
     * system through the no-arg constructor therefore has null here, and the null check in
     * onLoadFinished then skips the callback.
     */
    private OnActionUrlListener actionUrlListener;

    /**
     * topAdModel and popupAdModel load only for a result of 0. voucherAdModel loads only from
     * popupAdListener.onNoAdvert. All four loaders are cancelled in onDestroy.
     */
    private TravelAdvertLoader topAdModel;
    private TravelAdvertLoader voucherAdModel;
    private TravelAdvertLoader popupAdModel;
    private LineupLoader lineupModel;

    private ImageView advertBanner;
    private View advertBannerTopDivider;
    private PoiDetailLineupView lineupView;

    private TextView mapTitle;
    private ImageView mapImage;
    private LinearLayout mapContainer;

    private UserCenter userCenter = UserCenterProvider.getUserCenter();
    private Picasso picasso = PicassoHolder.getPicasso();
    /**
     * Created in onCreateView. Both the yellow-bar ad request and the recommend fallback read the
     * city id from it.
     */
    private GeoLocator location;
    private MultiAdView yellowBarAd;
    /**
     * Shown when the view is built and again after a successful load, and hidden when the pay
     * result is missing.
     */
    private FloatingViewAnimator seenButtonHelper;
    /**
     * Released and set to null in onDestroy, so no further visibility events are sent after that.
     */
    private VisibilityTracker visibilityTracker;
    /**
     * Left unchanged when the map request fails, so a null value hides the map block.
     */
    private ImageLinkModuleBean mapInfo;

    /**
     * Set when a lineup button opens a page. onResume clears it and reloads the lineup once, so
     * the lineup shows fresh data on return.
     */
    private boolean pendingAdRefresh = false;

    /**
     * Handles the top banner. A usable redirect URL makes the banner and its divider visible and
     * clickable; otherwise both are hidden. The image is loaded on its own check, from the first
     * image config, whether or not a redirect URL exists.
     */
    private TravelAdvertCallback topAdListener = new TravelAdvertCallback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onAdvert(final TravelAdvert advert) {
            if (PatchProxy.isSupport(new Object[]{advert}, this, changeQuickRedirect, false, "3494d612e44184f9ff2784ee4b322500", 4611686018427387904L, new Class[]{TravelAdvert.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{advert}, this, changeQuickRedirect, false, "3494d612e44184f9ff2784ee4b322500", new Class[]{TravelAdvert.class}, Void.TYPE);
                return;
            }
            // The advert arrives asynchronously and may come after the fragment is detached, when
            // getContext and the views can no longer be used.
            if (MtpPayResultFragment.this.isAdded()) {
                if (advert != null && !TextUtils.isEmpty(advert.getRedirectUrl())) {
                    // Captured by the click listener, so each click opens the URL of the advert
                    // that was bound, not a later one.
                    final String redirectUrl = advert.getRedirectUrl();
                    MtpPayResultFragment.this.advertBanner.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a402649fa88b91a800e15dd61beeaee6", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a402649fa88b91a800e15dd61beeaee6", new Class[]{View.class}, Void.TYPE);
                            } else {
                                TravelReport.reportPayTicketAdvert(advert);
                                TravelReport.reportTravelAdvertClick(advert);
                                TravelNavigator.openLink(MtpPayResultFragment.this.getContext(), redirectUrl);
                            }
                        }
                    });
                    // The booth resource id is turned into a String by concatenation with "". The
                    // deal id goes along so clicks on the banner can be attributed.
                    IcebergTracker.extras(MtpPayResultFragment.this.advertBanner).setBoothId("" + advert.getBoothResourceId()).setDealId(MtpPayResultFragment.this.dealId);
                    MtpPayResultFragment.this.advertBannerTopDivider.setVisibility(View.VISIBLE);
                    MtpPayResultFragment.this.advertBanner.setVisibility(View.VISIBLE);
                    TravelReport.reportTravelAdvertView(advert);
                } else {
                    MtpPayResultFragment.this.advertBannerTopDivider.setVisibility(View.GONE);
                    MtpPayResultFragment.this.advertBanner.setVisibility(View.GONE);
                }
                if (advert != null && advert.getImageConfig() != null && advert.getImageConfig().size() > 0) {
                    ImageConfig config = advert.getImageConfig().get(0);
                    if (config != null && config.getImageUrl() != null) {
                        ImageUrlUtils2.ImageUrlBuilder urlBuilder = new ImageUrlUtils2.ImageUrlBuilder(config.getImageUrl());
                        // The image is requested at screen width and at the banner's dimension
                        // height with quality 50. The same drawable serves as placeholder and as
                        // error image.
                        urlBuilder.width = BaseConfig.width;
                        urlBuilder.height = MtpPayResultFragment.this.getContext().getResources().getDimensionPixelSize(R.dimen.trip_travel__mtp_pay_result_banner_height);
                        urlBuilder.quality = 50;
                        Picasso.with(MtpPayResultFragment.this.getContext()).load(urlBuilder.buildUrl()).placeholder(R.drawable.trip_travel__mtp_payresult_banner).error(R.drawable.trip_travel__mtp_payresult_banner).into(MtpPayResultFragment.this.advertBanner);
                    }
                }
            }
        }

        // No advert leaves the banner with the visibility it already has.
        @Override
        public final void onNoAdvert() {
        }
    };

    /**
     * Null lineup data leaves the lineup view in the GONE state set in createContentView. Non-null
     * data shows it and updates resultType, which later tracking events read.
     */
    private LineupCallback lineupListener = new LineupCallback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onLineupLoaded(PoiDetailLineupData data) {
            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "e392c51a3789dadf67f17bbf3047abc7", 4611686018427387904L, new Class[]{PoiDetailLineupData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "e392c51a3789dadf67f17bbf3047abc7", new Class[]{PoiDetailLineupData.class}, Void.TYPE);
                return;
            }
            if (data != null) {
                MtpPayResultFragment.this.lineupView.setVisibility(View.VISIBLE);
                MtpPayResultFragment.this.lineupView.setData(data);
                MtpPayResultFragment.this.resultType = data.getLineUpStatus();
            }
        }
    };

    /**
     * Runs only after the popup loader reports no advert. It builds a voucher popup only when the
     * advert has at least one voucher detail, and reports the impression after binding.
     */
    private TravelAdvertCallback voucherAdListener = new TravelAdvertCallback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onAdvert(TravelAdvert advert) {
            if (PatchProxy.isSupport(new Object[]{advert}, this, changeQuickRedirect, false, "4293066aa7e4cff111d86cacef74f985", 4611686018427387904L, new Class[]{TravelAdvert.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{advert}, this, changeQuickRedirect, false, "4293066aa7e4cff111d86cacef74f985", new Class[]{TravelAdvert.class}, Void.TYPE);
                return;
            }
            if (MtpPayResultFragment.this.isAdded() && advert != null && !TravelCompatUtils.isCollectionEmpty(advert.getVoucherDetails())) {
                TravelAdvertPopup popup = new TravelAdvertPopup(MtpPayResultFragment.this.getContext(), MtpPayResultFragment.this.picasso, null);
                popup.bindAdvert(advert);
                TravelReport.reportTravelAdvertImpression(advert);
            }
        }

        @Override
        public final void onNoAdvert() {
        }
    };

    /**
     * Builds a share popup for any non-null advert and fills it here: the share click handler, the
     * "mainimage" image, the "maintitle" title and the "subtitle" text, each defaulting to an
     * empty string when it is missing.
     */
    private TravelAdvertCallback popupAdListener = new TravelAdvertCallback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onAdvert(TravelAdvert advert) {
            if (PatchProxy.isSupport(new Object[]{advert}, this, changeQuickRedirect, false, "f9eba7e00621029b973191ecd83e32da", 4611686018427387904L, new Class[]{TravelAdvert.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{advert}, this, changeQuickRedirect, false, "f9eba7e00621029b973191ecd83e32da", new Class[]{TravelAdvert.class}, Void.TYPE);
                return;
            }
            if (MtpPayResultFragment.this.isAdded() && advert != null) {
                TravelAdvertSharePopup popup = new TravelAdvertSharePopup(MtpPayResultFragment.this.getContext(), MtpPayResultFragment.this.picasso, MtpPayResultFragment.this.dealId);
                if (PatchProxy.isSupport(new Object[]{advert}, popup, TravelAdvertSharePopup.changeQuickRedirect, false, "aa1e1e19de6b30f47c75828e2eec042c", 4611686018427387904L, new Class[]{TravelAdvert.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{advert}, popup, TravelAdvertSharePopup.changeQuickRedirect, false, "aa1e1e19de6b30f47c75828e2eec042c", new Class[]{TravelAdvert.class}, Void.TYPE);
                } else if (advert != null && popup.context != null) {
                    popup.shareView.setOnClickListener(new ShareButtonListener(popup, advert));
                    String imageUrl = "";
                    if (!TravelCompatUtils.isCollectionEmpty(advert.getImageConfig())) {
                        ImageConfig imageConfig = TravelAdvert.getImageConfig("mainimage", advert.getImageConfig());
                        if (imageConfig != null) {
                            imageUrl = imageConfig.getImageUrl();
                        }
                    }
                    // The width is dpToPx of 0.76 times the display width in pixels, and the
                    // height is dpToPx of 127. Both are passed to the URL builder with quality 75.
                    int imageWidth = DensityUtils.dpToPx(popup.context, popup.displayMetrics.widthPixels * 0.76F);
                    int imageHeight = DensityUtils.dpToPx(popup.context, 127.0F);
                    // With no main image URL, nothing is loaded into the popup image view.
                    if (!TextUtils.isEmpty(imageUrl)) {
                        ImageUrlUtils2.ImageUrlBuilder urlBuilder = new ImageUrlUtils2.ImageUrlBuilder(imageUrl);
                        urlBuilder.width = imageWidth;
                        urlBuilder.height = imageHeight;
                        urlBuilder.quality = 75;
                        String sizedImageUrl = urlBuilder.buildUrl();
                        popup.picasso.load(sizedImageUrl).placeholder(R.drawable.trip_travel__payresult_share_pop_default).error(R.drawable.trip_travel__payresult_share_pop_default).into(popup.imageView);
                    }
                    String title = "";
                    if (!TravelCompatUtils.isCollectionEmpty(advert.getTitleConfig())) {
                        TitleConfig titleConfig = TravelAdvert.getTitleConfig("maintitle", advert.getTitleConfig());
                        if (titleConfig != null) {
                            title = titleConfig.getTitleContent();
                        }
                    }
                    popup.titleView.setText(title);
                    String subtitle = "";
                    if (!TravelCompatUtils.isCollectionEmpty(advert.getTitleConfig())) {
                        TitleConfig titleConfig = TravelAdvert.getTitleConfig("subtitle", advert.getTitleConfig());
                        if (titleConfig != null) {
                            subtitle = titleConfig.getTitleContent();
                        }
                    }
                    popup.subtitleView.setText(subtitle);
                    // The dialog is styled and shown only when it has a window. The
                    // ColorDrawable(0) background is fully transparent.
                    if (popup.dialog.getWindow() != null) {
                        popup.dialog.getWindow().setWindowAnimations(R.style.trip_travel__anim_popup_windows);
                        popup.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        popup.dialog.show();
                    }
                }
            }
        }

        // Chains the fallback: no popup advert triggers the voucher advert load. The poi, deal and
        // order ids are set first only when payResult exists; otherwise the voucher loader keeps
        // whatever ids it already has.
        @Override
        public final void onNoAdvert() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5030cbe4f5ecf02bb31f6e1c3f79fee", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5030cbe4f5ecf02bb31f6e1c3f79fee", new Class[0], Void.TYPE);
            } else if (MtpPayResultFragment.this.voucherAdModel != null) {
                if (MtpPayResultFragment.this.payResult != null) {
                    MtpPayResultFragment.this.voucherAdModel.setPoiDealOrderIds(MtpPayResultFragment.this.payResult.getPoiId(), String.valueOf(MtpPayResultFragment.this.payResult.getDealId()), String.valueOf(MtpPayResultFragment.this.orderId));
                }
                MtpPayResultFragment.this.voucherAdModel.loadAdvert();
            }
        }
    };

    /**
     * Callbacks for loader id 3, which fetches the yellow-bar ad configs over the network.
     */
    private LoaderManager.LoaderCallbacks<List<AdConfig>> adConfigCallback = new LoaderManager.LoaderCallbacks<List<AdConfig>>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onLoadFinished(Loader<List<AdConfig>> loader, List<AdConfig> data) {
            if (PatchProxy.isSupport(new Object[]{loader, data}, this, changeQuickRedirect, false, "4d5ef71e43f134f3d2f75ea06dbfb4ce", 4611686018427387904L, new Class[]{Loader.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{loader, data}, this, changeQuickRedirect, false, "4d5ef71e43f134f3d2f75ea06dbfb4ce", new Class[]{Loader.class, List.class}, Void.TYPE);
                return;
            }
            // A null list leaves the yellow bar untouched. An empty list still refreshes it but
            // keeps header_space visible; only one or more configs hide that space.
            if (data != null) {
                MtpPayResultFragment.this.yellowBarAd.setAdConfigs(data);
                MtpPayResultFragment.this.yellowBarAd.refresh();
                if (data.size() > 0) {
                    MtpPayResultFragment.this.getView().findViewById(R.id.header_space).setVisibility(View.GONE);
                }
            }
        }

        @Override
        public final void onLoaderReset(Loader<List<AdConfig>> loader) {
        }

        @Override
        public final Loader<List<AdConfig>> onCreateLoader(int id, Bundle args) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(id), args}, this, changeQuickRedirect, false, "d0345148c065551be4429b6454da57da", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Loader.class)) {
                return (Loader) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(id), args}, this, changeQuickRedirect, false, "d0345148c065551be4429b6454da57da", new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
            }
            // The booth id comes from yellowBarAd, which createContentView sets, so the content
            // view has to exist before this loader is created. myPos is sent only when a position
            // string is available.
            AdConfigRequest.AdRequestParams params = new AdConfigRequest.AdRequestParams();
            params.adId = MtpPayResultFragment.this.yellowBarAd.getBoothId();
            params.cityId = (int) CollectionUtils2.getCityId(MtpPayResultFragment.this.location);
            String myPosition = CollectionUtils2.getMyPosition();
            if (myPosition != null) {
                params.myPos = myPosition;
            }
            return new RequestLoader(MtpPayResultFragment.this.getContext(), new AdConfigRequest(params), Request.Origin.NET);
        }
    };

    /**
     * The three ids go into the arguments so they survive fragment recreation. The listener is
     * stored only in a field.
     */
    public static MtpPayResultFragment newInstance(long orderId, long poiId, long dealId, OnActionUrlListener actionUrlListener) {
        if (PatchProxy.isSupport(new Object[]{new Long(orderId), new Long(poiId), new Long(dealId), actionUrlListener}, null, changeQuickRedirect, true, "ffeb1c4e01e761d281f1482e0afbe275", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, OnActionUrlListener.class}, MtpPayResultFragment.class)) {
            return (MtpPayResultFragment) PatchProxy.accessDispatch(new Object[]{new Long(orderId), new Long(poiId), new Long(dealId), actionUrlListener}, null, changeQuickRedirect, true, "ffeb1c4e01e761d281f1482e0afbe275", new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, OnActionUrlListener.class}, MtpPayResultFragment.class);
        }
        MtpPayResultFragment fragment = new MtpPayResultFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        bundle.putLong("poiId", poiId);
        bundle.putLong("dealId", dealId);
        fragment.setArguments(bundle);
        fragment.actionUrlListener = actionUrlListener;
        return fragment;
    }

    /**
     * The view returned by super is cast to FrameLayout to hold the floating icon, so the base
     * view must be a FrameLayout. The locator is created here, before onActivityCreated starts the
     * loaders that read it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, viewGroup, savedInstanceState}, this, changeQuickRedirect, false, "10fd9f0dc404d71a423d318ee11cac33", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, viewGroup, savedInstanceState}, this, changeQuickRedirect, false, "10fd9f0dc404d71a423d318ee11cac33", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View view = super.onCreateView(inflater, viewGroup, savedInstanceState);
        this.location = GeoLocatorFactory.create(getContext());
        addSeenButton((FrameLayout) view);
        return view;
    }

    /**
     * Adds a floating icon through FloatingViewAnimator and shows it at once. Tapping it starts
     * the activity for the "travel/seen" URI.
     */
    private void addSeenButton(FrameLayout container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "f5835351595a78b137845200875b5ece", 4611686018427387904L, new Class[]{FrameLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "f5835351595a78b137845200875b5ece", new Class[]{FrameLayout.class}, Void.TYPE);
            return;
        }
        this.seenButtonHelper = new FloatingViewAnimator(container);
        ImageView seenIcon = new ImageView(getContext());
        seenIcon.setImageResource(R.drawable.trip_travel__seen_icon);
        seenIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new UriUtils.Builder("travel/seen").toIntent());
            }
        });
        this.seenButtonHelper.setTopView(seenIcon);
        this.seenButtonHelper.show();
    }

    /**
     * The fragment must be created through newInstance, because the arguments are read without a
     * null check. A missing key reads as 0, and a poiId of 0 makes resolvePoiId fall back to the
     * pay result.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a66905db46592fd8035ba4715fe82011", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a66905db46592fd8035ba4715fe82011", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        this.orderId = arguments.getLong("orderId");
        this.poiId = arguments.getLong("poiId");
        this.dealId = arguments.getLong("dealId");
    }

    /**
     * The four loaders get their source, client and booth ids and their callbacks before loadData
     * runs. onLoadFinished, which may start them, null-checks them in case it runs first.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "534de7cbf8e36cd9705fa6852b862f22", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "534de7cbf8e36cd9705fa6852b862f22", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        this.topAdModel = new TravelAdvertLoader(getContext());
        this.voucherAdModel = new TravelAdvertLoader(getContext());
        this.popupAdModel = new TravelAdvertLoader(getContext());
        this.lineupModel = new LineupLoader(getContext());
        this.topAdModel.setSourceClientBoothId("mt", "android", "8001054");
        this.topAdModel.callback = this.topAdListener;
        this.voucherAdModel.setSourceClientBoothId("mt", "android", "8001057");
        this.voucherAdModel.callback = this.voucherAdListener;
        this.popupAdModel.setSourceClientBoothId("mt", "android", "8005012");
        this.popupAdModel.callback = this.popupAdListener;
        this.lineupModel.listener = this.lineupListener;
        loadData();
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "2ed2ba681212c56b79bdacbe425c900f", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "2ed2ba681212c56b79bdacbe425c900f", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
    }

    /**
     * When a lineup page was opened from this screen, the lineup is reloaded once on return;
     * otherwise resuming does nothing extra.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a46671473c86f4b48f281d01d134acf7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a46671473c86f4b48f281d01d134acf7", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        if (this.pendingAdRefresh) {
            this.pendingAdRefresh = false;
            if (this.lineupModel != null) {
                this.lineupModel.loadLineup();
            }
        }
    }

    /**
     * restartLoader drops any earlier loader with the same id, so each call fetches loader 0 (pay
     * result and map) and loader 3 (ad configs) again.
     */
    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6d11c9c84c28beec3a50e947ad3023b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6d11c9c84c28beec3a50e947ad3023b", new Class[0], Void.TYPE);
            return;
        }
        super.loadData();
        getLoaderManager().restartLoader(0, null, this);
        getLoaderManager().restartLoader(3, null, this.adConfigCallback);
    }

    /**
     * Builds the content inside an ObservableScrollView. The yellow bar gets its booth, cid and
     * user id, where the user id is -1 when nobody is logged in. The map, banner and lineup views
     * are stored for the load callbacks, and lineup visibility tracking is attached.
     */
    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e648bef8bd1295e34430f2bd1491a82", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e648bef8bd1295e34430f2bd1491a82", new Class[0], View.class);
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__fragment_mtp_pay_result, null);
        this.yellowBarAd = (MultiAdView) view.findViewById(R.id.ad_yellowbar);
        this.yellowBarAd.setBoothId(8004006L);
        this.yellowBarAd.setCid(R.string.trip_travel__pay_result_cid);
        this.yellowBarAd.setUserId(String.valueOf(this.userCenter.isLogin() ? this.userCenter.getUser().id : -1L));
        this.mapContainer = (LinearLayout) view.findViewById(R.id.map_container);
        this.mapTitle = (TextView) view.findViewById(R.id.map_title);
        this.mapImage = (ImageView) view.findViewById(R.id.map_image);
        this.advertBanner = (ImageView) view.findViewById(R.id.advert_banner);
        this.advertBannerTopDivider = view.findViewById(R.id.advert_banner_top_divider);
        // The banner gets a tag and two click events with different bids on the same channel.
        IcebergTracker.bindTag(this.advertBanner, "mtp_pay_result_advert_banner");
        IcebergTracker.clickEvent(this.advertBanner).bid("b_x4vbhx1i").channel("travel");
        IcebergTracker.clickEvent(this.advertBanner).bid("b_0s7kigc0").channel("travel");
        this.lineupView = (PoiDetailLineupView) view.findViewById(R.id.lineup);
        this.lineupView.setSource("pay_result");
        // Only an expand click acts. It marks the lineup for reload on resume, sends the click bid
        // chosen by resultType (0 or 1, otherwise none), and opens the URL.
        this.lineupView.setOnButtonClickListener(new PoiDetailLineupView.ButtonClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onButtonClick(String url, boolean expand, int height) {
                if (PatchProxy.isSupport(new Object[]{url, Byte.valueOf(expand ? (byte) 1 : (byte) 0), Integer.valueOf(height)}, this, changeQuickRedirect, false, "09c1bb34e69ef6be17ce51cb169366eb", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{url, Byte.valueOf(expand ? (byte) 1 : (byte) 0), Integer.valueOf(height)}, this, changeQuickRedirect, false, "09c1bb34e69ef6be17ce51cb169366eb", new Class[]{String.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE);
                } else if (expand) {
                    MtpPayResultFragment.this.pendingAdRefresh = true;
                    if (MtpPayResultFragment.this.resultType == 0) {
                        MtpPayResultFragment.this.writeEventInfo("b_cj48kpun", EventName.CLICK);
                    } else if (MtpPayResultFragment.this.resultType == 1) {
                        MtpPayResultFragment.this.writeEventInfo("b_nbcbe7is", EventName.CLICK);
                    }
                    CollectionUtils2.openUrl(MtpPayResultFragment.this.getContext(), url);
                }
            }
        });
        // Hidden until lineupListener receives non-null data.
        this.lineupView.setVisibility(View.GONE);
        // The tracker reports the lineup view's visibility to the static onVisibilityChanged
        // together with this fragment.
        this.visibilityTracker = new VisibilityTracker(this.lineupView, state -> onVisibilityChanged(this, state));
        ObservableScrollView scrollView = new ObservableScrollView(getActivity());
        scrollView.setOnScrollVewiChangedListener(this);
        // The content is wrapped in a scroll view filling its parent. Scroll changes reach
        // onScrollChanged for the recommend tracking.
        scrollView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return scrollView;
    }

    /**
     * Sends a model-view event only for the Show state, with the bid chosen by resultType: 0 and 1
     * each have their own bid, and any other value sends nothing.
     */
    public static void onVisibilityChanged(MtpPayResultFragment fragment, VisibilityTracker.VisibilityState state) {
        if (PatchProxy.isSupport(new Object[]{fragment, state}, null, changeQuickRedirect, true, "e684bd5d228bc683f6283c141eb2bb3f", 4611686018427387904L, new Class[]{MtpPayResultFragment.class, VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, state}, null, changeQuickRedirect, true, "e684bd5d228bc683f6283c141eb2bb3f", new Class[]{MtpPayResultFragment.class, VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else if (state == VisibilityTracker.VisibilityState.Show) {
            if (fragment.resultType == 0) {
                fragment.writeEventInfo("b_c7cyx9v5", EventName.MODEL_VIEW);
            } else if (fragment.resultType == 1) {
                fragment.writeEventInfo("b_14gi5x9e", EventName.MODEL_VIEW);
            }
        }
    }

    /**
     * Puts the fragment in state 0 while loading. It combines the pay result request for orderId
     * and the map image request for dealId into one LocalComboRequest, whose result map is keyed
     * by each request.
     */
    public Loader<Map<Request, Object>> onCreateLoader(int i, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), bundle}, this, changeQuickRedirect, false, "09487a389af88c5aaa29eb7a59fc1539", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Loader.class)) {
            return (Loader) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), bundle}, this, changeQuickRedirect, false, "09487a389af88c5aaa29eb7a59fc1539", new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
        }
        setState(0);
        List<Request> list = new ArrayList<>();
        list.add(new OrderPayResultRequest(getActivity(), this.orderId));
        list.add(new ScenicMapImageRequest(getActivity(), this.dealId));
        LocalComboRequest localComboRequest = new LocalComboRequest(list);
        return new RequestLoader(getActivity(), localComboRequest, Request.Origin.NET);
    }

    /**
     * A failed request comes back as an Exception value and is skipped, so its field keeps its
     * earlier value (null on the first load). After the map block, a non-null payResult drives the
     * whole success path; a null one hides the seen icon and sets state 3.
     */
    public void onLoadFinished(Loader<Map<Request, Object>> loader, Map<Request, Object> data) {
        if (PatchProxy.isSupport(new Object[]{loader, data}, this, changeQuickRedirect, false, "42b702d78f34e1d4b679c9da21663de2", 4611686018427387904L, new Class[]{Loader.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loader, data}, this, changeQuickRedirect, false, "42b702d78f34e1d4b679c9da21663de2", new Class[]{Loader.class, Map.class}, Void.TYPE);
            return;
        }
        if (loader instanceof RequestLoader) {
            for (Map.Entry<Request, Object> entry : data.entrySet()) {
                Object value = entry.getValue();
                if (!(value instanceof Exception)) {
                    if (entry.getKey() instanceof OrderPayResultRequest) {
                        this.payResult = (OrderPayResult) value;
                    }
                    if (entry.getKey() instanceof ScenicMapImageRequest) {
                        this.mapInfo = (ImageLinkModuleBean) value;
                    }
                }
            }
            // With no map info the whole map container is hidden. Otherwise the title comes from
            // the header info, or from a fixed string when there is none.
            if (PatchProxy.isSupport(new Object[]{this.mapInfo}, this, changeQuickRedirect, false, "375ee09d3811f5cb506724b3ea40e13d", 4611686018427387904L, new Class[]{ImageLinkModuleBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{this.mapInfo}, this, changeQuickRedirect, false, "375ee09d3811f5cb506724b3ea40e13d", new Class[]{ImageLinkModuleBean.class}, Void.TYPE);
            } else if (this.mapInfo == null) {
                this.mapContainer.setVisibility(View.GONE);
            } else {
                this.mapContainer.setVisibility(View.VISIBLE);
                if (this.mapInfo.headerInfo != null) {
                    this.mapTitle.setText(this.mapInfo.headerInfo.title);
                } else {
                    this.mapTitle.setText(getString(R.string.trip_travel__mtp_order_pay_result_map_entrance));
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.mapImage.getLayoutParams();
                // The height is (screen width − 24dp) / ratio, and a ratio of 0 uses 3.9 so it
                // never divides by zero. For example, a 1080px screen at density 3 gives (1080 −
                // 72) / 3.9 = 258.46, which truncates to 258px.
                if (this.mapInfo.ratio == 0.0f) {
                    layoutParams.height = (int) ((CollectionUtils2.getScreenWidth() - CollectionUtils2.dpToPx(24)) / 3.9f);
                } else {
                    layoutParams.height = (int) ((CollectionUtils2.getScreenWidth() - CollectionUtils2.dpToPx(24)) / this.mapInfo.ratio);
                }
                this.mapImage.setLayoutParams(layoutParams);
                CollectionUtils2.loadImage(getContext(), this.mapInfo.imageUrl, this.mapImage);
                // Captured so the click uses the bean from this load, even if mapInfo changes
                // later.
                final ImageLinkModuleBean mapBean = this.mapInfo;
                this.mapImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // A map bean without a uri makes the image click do nothing.
                        if (mapBean.uri != null) {
                            TravelNavigator.openLink(MtpPayResultFragment.this.getContext(), mapBean.uri);
                        }
                    }
                });
            }
            // The top and popup adverts load only for result 0. The lineup below loads for any pay
            // result.
            if (this.payResult != null) {
                if (this.payResult.getResult() == 0) {
                    String dealid = String.valueOf(this.payResult.getDealId());
                    if (this.topAdModel != null) {
                        this.topAdModel.setPoiDealOrderIds(this.payResult.getPoiId(), dealid, String.valueOf(this.orderId));
                        this.topAdModel.loadAdvert();
                    }
                    if (this.popupAdModel != null) {
                        this.popupAdModel.setPoiDealOrderIds(this.payResult.getPoiId(), dealid, String.valueOf(this.orderId));
                        this.popupAdModel.loadAdvert();
                    }
                }
                if (this.lineupModel != null) {
                    // The lineup ids are assigned straight to the loader's fields before
                    // loadLineup, which reads them.
                    LineupLoader lineupModel = this.lineupModel;
                    String poiid = this.payResult.getPoiId();
                    String dealid2 = String.valueOf(this.payResult.getDealId());
                    String orderid = String.valueOf(this.orderId);
                    lineupModel.poiId = poiid;
                    lineupModel.dealId = dealid2;
                    lineupModel.orderId = orderid;
                    this.lineupModel.loadLineup();
                }
                OrderPayResult payResult = this.payResult;
                if (PatchProxy.isSupport(new Object[]{payResult}, this, changeQuickRedirect, false, "c242bebeee873428beae9e8901121f07", 4611686018427387904L, new Class[]{OrderPayResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{payResult}, this, changeQuickRedirect, false, "c242bebeee873428beae9e8901121f07", new Class[]{OrderPayResult.class}, Void.TYPE);
                } else {
                    // The status text and note replace the layout's defaults only when they are
                    // non-empty. The icon is set for results 1, 0 and 2; any other value keeps the
                    // layout's icon.
                    int payResultStatus = payResult.getResult();
                    String statusContent = payResult.getResultText();
                    String statusNoteText = payResult.getNote();
                    TextView statusTextView = (TextView) getView().findViewById(R.id.status_text);
                    statusTextView.getPaint().setFakeBoldText(true);
                    TextView statusNoteView = (TextView) getView().findViewById(R.id.prompt_note);
                    ImageView statusIcon = (ImageView) getView().findViewById(R.id.status_icon);
                    if (!TextUtils.isEmpty(statusContent)) {
                        statusTextView.setText(statusContent);
                    }
                    if (!TextUtils.isEmpty(statusNoteText)) {
                        statusNoteView.setText(statusNoteText);
                    }
                    if (payResultStatus == 1) {
                        statusIcon.setImageResource(R.drawable.trip_travel__pay_result_error);
                    } else if (payResultStatus == 0) {
                        statusIcon.setImageResource(R.drawable.trip_travel__pay_result_sucess);
                    } else if (payResultStatus == 2) {
                        statusIcon.setImageResource(R.drawable.trip_travel__pay_result_ok);
                    }
                    TextView couponView = (TextView) getView().findViewById(R.id.number_code);
                    ImageView qrcodeView = (ImageView) getView().findViewById(R.id.qrcode_icon);
                    LinearLayout voucherLayout = (LinearLayout) getView().findViewById(R.id.coupon_code);
                    LinearLayout.LayoutParams btnLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The voucher section counts as absent when there is no verify code or when
                    // its code, coupon list and QR code are all null. The section and its line are
                    // then hidden, and the buttons get only a bottom margin.
                    if (payResult.getVerifyCode() == null || (payResult.getVerifyCode().getCode() == null && payResult.getVerifyCode().getCouponCodes() == null && payResult.getVerifyCode().getQrcode() == null)) {
                        getView().findViewById(R.id.voucher_layout).setVisibility(View.GONE);
                        getView().findViewById(R.id.pay_result_line).setVisibility(View.GONE);
                        btnLayoutParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.trip_travel__buy_order_result_padding_top));
                        getView().findViewById(R.id.btn_layout).setLayoutParams(btnLayoutParams);
                    } else {
                        // A QR code is shown and hides the coupon list. The branch below can still
                        // show the single number code beside it.
                        if (payResult.getVerifyCode().getQrcode() != null) {
                            this.picasso.load(Uri.parse(payResult.getVerifyCode().getQrcode())).into(qrcodeView);
                            qrcodeView.setVisibility(View.VISIBLE);
                            voucherLayout.setVisibility(View.GONE);
                        } else {
                            qrcodeView.setVisibility(View.GONE);
                        }
                        // The coupon list path runs when there is no single code or when a coupon
                        // list exists. For example, code "123" with no list goes to the else
                        // branch and shows "123"; a QR code alone lands here, skips the loop, and
                        // keeps the QR visible.
                        if (payResult.getVerifyCode().getCode() == null || payResult.getVerifyCode().getCouponCodes() != null) {
                            if (payResult.getVerifyCode().getCouponCodes() != null) {
                                voucherLayout.setVisibility(View.VISIBLE);
                                couponView.setVisibility(View.GONE);
                                qrcodeView.setVisibility(View.GONE);
                                // Each non-null coupon code becomes a bold, multi-line TextView
                                // added to voucherLayout, with a top margin from the grid spacing
                                // dimension.
                                for (int i = 0; i < payResult.getVerifyCode().getCouponCodes().size(); i++) {
                                    String couponCode = payResult.getVerifyCode().getCouponCodes().get(i);
                                    if (PatchProxy.isSupport(new Object[]{voucherLayout, couponCode}, this, changeQuickRedirect, false, "f1bfec44c28d4151a9ad5de5e42d7f2a", 4611686018427387904L, new Class[]{LinearLayout.class, String.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{voucherLayout, couponCode}, this, changeQuickRedirect, false, "f1bfec44c28d4151a9ad5de5e42d7f2a", new Class[]{LinearLayout.class, String.class}, Void.TYPE);
                                    } else if (voucherLayout != null && couponCode != null) {
                                        TextView codeString = new TextView(getActivity());
                                        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        lParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.trip_travel__buy_order_visitor_grid_item_space), 0, 0);
                                        codeString.setLayoutParams(lParams);
                                        codeString.setText(couponCode);
                                        codeString.setTextColor(getResources().getColor(R.color.trip_travel__grey7));
                                        codeString.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) getResources().getDimensionPixelSize(R.dimen.trip_travel__buy_order_result_number_size));
                                        codeString.setSingleLine(false);
                                        codeString.getPaint().setFakeBoldText(true);
                                        voucherLayout.addView(codeString);
                                    }
                                }
                            }
                            getView().findViewById(R.id.voucher_layout).setVisibility(View.VISIBLE);
                            getView().findViewById(R.id.pay_result_line).setVisibility(View.VISIBLE);
                            btnLayoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.trip_travel__buy_order_result_margin_top), 0, getResources().getDimensionPixelSize(R.dimen.trip_travel__buy_order_result_padding_top));
                            getView().findViewById(R.id.btn_layout).setLayoutParams(btnLayoutParams);
                        } else {
                            couponView.setText(payResult.getVerifyCode().getCode());
                            couponView.setVisibility(View.VISIBLE);
                            voucherLayout.setVisibility(View.GONE);
                            getView().findViewById(R.id.voucher_layout).setVisibility(View.VISIBLE);
                            getView().findViewById(R.id.pay_result_line).setVisibility(View.VISIBLE);
                            btnLayoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.trip_travel__buy_order_result_margin_top), 0, getResources().getDimensionPixelSize(R.dimen.trip_travel__buy_order_result_padding_top));
                            getView().findViewById(R.id.btn_layout).setLayoutParams(btnLayoutParams);
                        }
                    }
                    // The buttons are bound from the server list. buttonSpace shows only for more
                    // than one button.
                    this.checkDetailButton = (Button) getView().findViewById(R.id.check_detail_button);
                    this.carryOnButton = (Button) getView().findViewById(R.id.carryon_button);
                    if (payResult.getButtons() != null) {
                        getView().findViewById(R.id.buttonSpace).setVisibility(payResult.getButtons().size() > 1 ? View.VISIBLE : View.GONE);
                        // With one button, an empty URL plus a non-empty poi id makes it the
                        // continue button, while a non-empty URL makes it the detail button and
                        // stores the URL. An empty URL with no poi id binds nothing.
                        if (payResult.getButtons().size() == 1) {
                            if (TextUtils.isEmpty(payResult.getButtons().get(0).getUrl()) && !TextUtils.isEmpty(payResult.getPoiId())) {
                                bindButton(this.carryOnButton, payResult.getButtons().get(0));
                            } else if (!TextUtils.isEmpty(payResult.getButtons().get(0).getUrl())) {
                                bindButton(this.checkDetailButton, payResult.getButtons().get(0));
                                this.detailUrl = payResult.getButtons().get(0).getUrl();
                            }
                        } else if (payResult.getButtons().size() == 2) {
                            if (payResult.getPoiId() != null) {
                                bindButton(this.carryOnButton, payResult.getButtons().get(0));
                            }
                            bindButton(this.checkDetailButton, payResult.getButtons().get(1));
                            this.detailUrl = payResult.getButtons().get(1).getUrl();
                        }
                        // The host is told the detail URL only after it is known from the buttons.
                        if (this.detailUrl != null && this.actionUrlListener != null) {
                            this.actionUrlListener.onActionUrl(this.detailUrl);
                        }
                    }
                }
                // State 1 is set after the static sections are rendered, and the seen icon shown
                // before, the suggestions are added.
                renderResult(this.payResult);
                setState(1);
                if (this.seenButtonHelper != null) {
                    this.seenButtonHelper.show();
                }
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0b6d971673e49af401d737103b60441", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0b6d971673e49af401d737103b60441", new Class[0], Void.TYPE);
                } else {
                    // Parameters for the suggestion view. order_price is in cents, and poi_id
                    // comes from resolvePoiId, sent as an empty string when it is null.
                    String suggestionPoiId = resolvePoiId();
                    // Guava's ImmutableMap rejects null values, which is why a null poi id is
                    // replaced by an empty string here.
                    ImmutableMap suggestionParams = ImmutableMap.builder().put("scene", "jny_pay_city_hotel").put("poi_id", suggestionPoiId != null ? suggestionPoiId : "").put("deal_id", String.valueOf(this.dealId)).put("order_id", String.valueOf(this.orderId)).put("order_price", String.valueOf(this.payResult.getTotalPriceByCent())).put("order_status", String.valueOf(this.payResult.getResult())).build();
                    recommendView = SuggestionManager.getInstance().createView(getContext(), suggestionParams);
                    // When the suggestion manager returns no view, the recommend fragment is used
                    // instead. Its transaction is posted to a Handler, because the support library
                    // does not allow fragment transactions to be committed inside onLoadFinished.
                    if (recommendView != null) {
                        ((ViewGroup) getView().findViewById(R.id.recommend__fragment)).addView(recommendView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    } else {
                        CrossRecommendParams params = new CrossRecommendParams(CollectionUtils2.getCityId(location), this.orderId, 4, this.dealId);
                        new Handler().post(() -> showRecommendFragment(this, params));
                    }
                }
            } else {
                if (this.seenButtonHelper != null) {
                    this.seenButtonHelper.hide();
                }
                setState(3);
            }
        }
    }

    /**
     * Replaces the recommend container only while the host is an MtpPayResultActivity that reports
     * itself active. Otherwise the recommendation is silently skipped.
     */
    public static void showRecommendFragment(MtpPayResultFragment fragment, CrossRecommendParams params) {
        if (PatchProxy.isSupport(new Object[]{fragment, params}, null, changeQuickRedirect, true, "37b321853f099936fefbf7db432dc26f", 4611686018427387904L, new Class[]{MtpPayResultFragment.class, CrossRecommendParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, params}, null, changeQuickRedirect, true, "37b321853f099936fefbf7db432dc26f", new Class[]{MtpPayResultFragment.class, CrossRecommendParams.class}, Void.TYPE);
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof MtpPayResultActivity && ((MtpPayResultActivity) activity).isActive()) {
            fragment.getChildFragmentManager().beginTransaction().replace(R.id.recommend__fragment, RecommendFragment.newInstance("mtp", params)).commit();
        }
    }

    /**
     * Fills the static sections from the pay result: title, order levels, order info, entrance
     * info, refund rule and packages. It hides the info block when none of its rows is visible. A
     * null order info or entrance info leaves those rows as the layout defines them.
     */
    private void renderResult(OrderPayResult payResult) {
        if (PatchProxy.isSupport(new Object[]{payResult}, this, changeQuickRedirect, false, "cc78068e681bae7887348c2ad52b57e4", 4611686018427387904L, new Class[]{OrderPayResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payResult}, this, changeQuickRedirect, false, "cc78068e681bae7887348c2ad52b57e4", new Class[]{OrderPayResult.class}, Void.TYPE);
            return;
        }
        if (!TextUtils.isEmpty(payResult.getTitle())) {
            ((TextView) getView().findViewById(R.id.title)).setText(payResult.getTitle());
        }
        if (payResult.getOrderLevelDetail() != null && !ListUtils.isEmpty(payResult.getOrderLevelDetail().getOrderLevels())) {
            LinearLayout orderLevelsLayout = (LinearLayout) getView().findViewById(R.id.order_level);
            LayoutInflater inflaters = LayoutInflater.from(getContext());
            orderLevelsLayout.setVisibility(View.VISIBLE);
            // Each order level becomes one inflated row with 11dp top padding, showing its title
            // and content.
            for (OrderLevelResponseData.OrderLevelsBean orderLevelsBean : payResult.getOrderLevelDetail().getOrderLevels()) {
                View orderLevelItemView = inflaters.inflate(R.layout.trip_travel__activity_travel_buy_order_level_item, orderLevelsLayout, false);
                orderLevelItemView.setPadding(0, BaseConfig.dp2px(11), 0, 0);
                orderLevelsLayout.addView(orderLevelItemView);
                ((TextView) orderLevelItemView.findViewById(R.id.title)).setText(orderLevelsBean.title);
                ((TextView) orderLevelItemView.findViewById(R.id.content)).setText(orderLevelsBean.content);
            }
        }
        if (PatchProxy.isSupport(new Object[]{payResult}, this, changeQuickRedirect, false, "b1f49950aff9e8ddeabc7dcf98efe76d", 4611686018427387904L, new Class[]{OrderPayResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payResult}, this, changeQuickRedirect, false, "b1f49950aff9e8ddeabc7dcf98efe76d", new Class[]{OrderPayResult.class}, Void.TYPE);
        } else if (payResult.getOrderInfo() != null) {
            if (!TextUtils.isEmpty(payResult.getOrderInfo().getTravelDate())) {
                // A data type of 1 or 0 picks the date label, and any other value keeps the
                // layout's label. The date row itself is shown whenever the date is non-empty.
                if (payResult.getOrderInfo().getDataType() == 1) {
                    ((TextView) getView().findViewById(R.id.travelDate_text)).setText(getString(R.string.trip_travel__mtp_order_pay_result_travel_date));
                } else if (payResult.getOrderInfo().getDataType() == 0) {
                    ((TextView) getView().findViewById(R.id.travelDate_text)).setText(getString(R.string.trip_travel__mtp_order_pay_result_travel_date_use));
                }
                ((TextView) getView().findViewById(R.id.travelDate)).setText(payResult.getOrderInfo().getTravelDate());
                getView().findViewById(R.id.use_date).setVisibility(View.VISIBLE);
            } else {
                getView().findViewById(R.id.use_date).setVisibility(View.GONE);
            }
            // A quantity of 0 or less hides the row. A positive quantity is formatted into the
            // quantity text with %d.
            if (payResult.getOrderInfo().getQuantity() <= 0) {
                getView().findViewById(R.id.buy_quantity).setVisibility(View.GONE);
            } else {
                ((TextView) getView().findViewById(R.id.quantity)).setText(String.format("%d张", Integer.valueOf(payResult.getOrderInfo().getQuantity())));
                getView().findViewById(R.id.buy_quantity).setVisibility(View.VISIBLE);
            }
            // The total price is put into the price format string only when it is non-null;
            // otherwise the sum row is hidden.
            if (payResult.getOrderInfo().getTotalPrice() != null) {
                ((TextView) getView().findViewById(R.id.totalPrice)).setText(getString(R.string.trip_travel__price_format, payResult.getOrderInfo().getTotalPrice()));
                getView().findViewById(R.id.sum).setVisibility(View.VISIBLE);
            } else {
                getView().findViewById(R.id.sum).setVisibility(View.GONE);
            }
        }
        if (PatchProxy.isSupport(new Object[]{payResult}, this, changeQuickRedirect, false, "c34781a64ef20eed042843f6f1b9ce0c", 4611686018427387904L, new Class[]{OrderPayResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payResult}, this, changeQuickRedirect, false, "c34781a64ef20eed042843f6f1b9ce0c", new Class[]{OrderPayResult.class}, Void.TYPE);
        } else if (payResult.getEntranceInfo() != null) {
            // Each of the six entrance rows is shown only when its text is non-empty and hidden
            // otherwise.
            if (!TextUtils.isEmpty(payResult.getEntranceInfo().getEnterTime())) {
                ((TextView) getView().findViewById(R.id.enterTime)).setText(payResult.getEntranceInfo().getEnterTime());
                getView().findViewById(R.id.into_time).setVisibility(View.VISIBLE);
            } else {
                getView().findViewById(R.id.into_time).setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(payResult.getEntranceInfo().getEnterType())) {
                ((TextView) getView().findViewById(R.id.enterType)).setText(payResult.getEntranceInfo().getEnterType());
                getView().findViewById(R.id.into_type).setVisibility(View.VISIBLE);
            } else {
                getView().findViewById(R.id.into_type).setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(payResult.getEntranceInfo().getReplaceTime())) {
                ((TextView) getView().findViewById(R.id.replaceTime)).setText(payResult.getEntranceInfo().getReplaceTime());
                getView().findViewById(R.id.change_time).setVisibility(View.VISIBLE);
            } else {
                getView().findViewById(R.id.change_time).setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(payResult.getEntranceInfo().getReplaceAddress())) {
                ((TextView) getView().findViewById(R.id.replaceAddress)).setText(payResult.getEntranceInfo().getReplaceAddress());
                getView().findViewById(R.id.change_address).setVisibility(View.VISIBLE);
            } else {
                getView().findViewById(R.id.change_address).setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(payResult.getEntranceInfo().getEnterAddress())) {
                ((TextView) getView().findViewById(R.id.enterAddress)).setText(payResult.getEntranceInfo().getEnterAddress());
                getView().findViewById(R.id.into_address).setVisibility(View.VISIBLE);
            } else {
                getView().findViewById(R.id.into_address).setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(payResult.getEntranceInfo().getEnterDate())) {
                ((TextView) getView().findViewById(R.id.enterDate)).setText(payResult.getEntranceInfo().getEnterDate());
                getView().findViewById(R.id.into_date).setVisibility(View.VISIBLE);
            } else {
                getView().findViewById(R.id.into_date).setVisibility(View.GONE);
            }
        }
        // Hide the info block when none of its rows is visible
        int count = ((LinearLayout) getView().findViewById(R.id.info_container)).getChildCount();
        // The loop stops at the first visible child. For example, with six children all GONE it
        // never finds one, isHide stays true and the container is hidden; the container is never
        // set back to VISIBLE here.
        boolean isHide = true;
        int i = 0;
        while (true) {
            if (i >= count) {
                break;
            } else if (((LinearLayout) getView().findViewById(R.id.info_container)).getChildAt(i).getVisibility() == View.VISIBLE) {
                isHide = false;
                break;
            } else {
                i++;
            }
        }
        if (isHide) {
            getView().findViewById(R.id.info_container).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(payResult.getRefundRule())) {
            ((TextView) getView().findViewById(R.id.refundRule)).setText(payResult.getRefundRule());
            getView().findViewById(R.id.back_rule).setVisibility(View.VISIBLE);
        } else {
            getView().findViewById(R.id.back_rule).setVisibility(View.GONE);
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f436cc559564e9ebfe9923ca02781eee", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f436cc559564e9ebfe9923ca02781eee", new Class[0], Void.TYPE);
            return;
        }
        // A missing package detail or a packageSize of 0 or less hides the divider and the
        // container and ends rendering.
        if (this.payResult.getPackageDetail() == null || this.payResult.getPackageDetail().packageSize <= 0) {
            getView().findViewById(R.id.package_divider).setVisibility(View.GONE);
            getView().findViewById(R.id.package_container).setVisibility(View.GONE);
            return;
        }
        getView().findViewById(R.id.package_divider).setVisibility(View.VISIBLE);
        final PackageDetail packageDetail = this.payResult.getPackageDetail();
        ((TextView) getView().findViewById(R.id.package_name)).setText(String.format(getResources().getString(R.string.trip_travel__mtp_order_pay_result_name), packageDetail.title, Integer.valueOf(packageDetail.packageSize)));
        LinearLayout packageContainer = (LinearLayout) getView().findViewById(R.id.package_container);
        packageContainer.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        StringBuffer packageOrderBuffer = new StringBuffer();
        // The loop runs packageSize times and reads packages by index, so the packages list must
        // hold at least packageSize entries.
        for (int i2 = 0; i2 < packageDetail.packageSize; i2++) {
            View content = inflater.inflate(R.layout.trip_travel__fragment_mtp_pay_result_package_item, packageContainer, false);
            ((TextView) content.findViewById(R.id.package_item_name)).setText(packageDetail.packages.get(i2).name);
            ((TextView) content.findViewById(R.id.package_item_travelDate)).setText(packageDetail.packages.get(i2).travelDate);
            ((TextView) content.findViewById(R.id.package_item_quantity)).setText(String.format(getResources().getString(R.string.trip_travel__mtp_order_pay_result_quantity_and_price), Integer.valueOf(packageDetail.packages.get(i2).quantity), PriceFormatUtils.formatYuan(PriceFormatUtils.centsToYuan(packageDetail.packages.get(i2).sellPriceByCent))));
            ((TextView) content.findViewById(R.id.package_item_status)).setText(packageDetail.packages.get(i2).statusText);
            TextView detailView = (TextView) content.findViewById(R.id.package_item_detail);
            // A final copy of the index for the click listener, which opens that package's detail
            // URL.
            final int finalI = i2;
            detailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    TravelNavigator.openLink(MtpPayResultFragment.this.getContext(), packageDetail.packages.get(finalI).detailUrl);
                }
            });
            IcebergTracker.bindTag(detailView, "pay_result_package_detail");
            IcebergTracker.clickEvent(detailView).bid("c_HSdHX_1206_a").channel("travel");
            IcebergTracker.extras(detailView).put("order_id", String.valueOf(packageDetail.packages.get(i2).orderNo));
            packageContainer.addView(content);
            packageOrderBuffer.append(String.valueOf(packageDetail.packages.get(i2).orderNo));
            // Dividers and separators go only between items: three packages give two 2px dividers
            // and order ids joined as "a;b;c".
            if (i2 < packageDetail.packageSize - 1) {
                View divider = new View(getContext());
                divider.setBackgroundResource(R.drawable.trip_travel__mmplus_booknote_deal_divider_shape);
                divider.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
                packageContainer.addView(divider);
                packageOrderBuffer.append(";");
            }
        }
        IcebergTracker.bindTag(packageContainer, "pay_result_package_list");
        IcebergTracker.clickEvent(packageContainer).bid("c_HSdHX_1206_b").channel("travel");
        // The container's tracking extras carry all the package order numbers joined by
        // semicolons.
        IcebergTracker.extras(packageContainer).put("order_id", packageOrderBuffer.toString());
    }

    public void onLoaderReset(Loader<Map<Request, Object>> loader) {
    }

    /**
     * Writes an event with a fixed cid and the given bid and name. The poi_id label comes from
     * resolvePoiId and can be null, which HashMap accepts.
     */
    private void writeEventInfo(String bid, EventName name) {
        if (PatchProxy.isSupport(new Object[]{bid, name}, this, changeQuickRedirect, false, "9c61f4019a1f8a06a9fa48cffb051eb0", 4611686018427387904L, new Class[]{String.class, EventName.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bid, name}, this, changeQuickRedirect, false, "9c61f4019a1f8a06a9fa48cffb051eb0", new Class[]{String.class, EventName.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = bid;
        eventInfo.val_cid = "payresult_travel_ticket";
        eventInfo.nm = name;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("poi_id", MtpPayResultFragment.this.resolvePoiId());
            }
        };
        travelChannel.writeEvent(eventInfo);
    }

    /**
     * A button whose content is empty keeps its text, visibility and listener unchanged. Otherwise
     * it shows the content and sends clicks to this fragment's onClick.
     */
    private void bindButton(Button btn, OrderButton btnObject) {
        if (PatchProxy.isSupport(new Object[]{btn, btnObject}, this, changeQuickRedirect, false, "3793c0c75cb96078d3a600d81233cb43", 4611686018427387904L, new Class[]{Button.class, OrderButton.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{btn, btnObject}, this, changeQuickRedirect, false, "3793c0c75cb96078d3a600d81233cb43", new Class[]{Button.class, OrderButton.class}, Void.TYPE);
            return;
        }
        if (!TextUtils.isEmpty(btnObject.getContent())) {
            btn.setText(btnObject.getContent());
            btn.setVisibility(View.VISIBLE);
            btn.setOnClickListener(this);
        }
    }

    /**
     * The detail button sends an event and opens detailUrl through openOrderDetail, or builds a
     * "buy" URI intent for this order when no URL was set. The continue button opens the poi page
     * when a poi id exists.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "751ca307e34c6cab73a90a596dcd762a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "751ca307e34c6cab73a90a596dcd762a", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // For dealId 12 and orderId 34 this gives "{dealid:12,orderid:34}".
        String eventInfo = "{dealid:" + this.dealId + ",orderid:" + this.orderId + "}";
        if (view.getId() == R.id.check_detail_button) {
            this.channel.writeEvent(EventName.MGE, "0102101012", getString(R.string.trip_travel__mtp_order_pay_result_ticket), null, getString(R.string.trip_travel__mtp_order_pay_result_check_detail_button), eventInfo);
            if (this.detailUrl != null) {
                openOrderDetail(this.detailUrl);
            } else {
                Intent intent = new UriUtils.Builder("buy").add("mtpOrderDetail", Boolean.valueOf(true)).add("orderId", Long.valueOf(this.orderId)).toIntent();
                intent.addFlags(603979776);
                startActivity(intent);
            }
        } else if (view.getId() == R.id.carryon_button) {
            this.channel.writeEvent(EventName.MGE, "0102101013", getString(R.string.trip_travel__mtp_order_pay_result_ticket), null, getString(R.string.trip_travel__mtp_order_pay_result_continue_to_buy_button), eventInfo);
            if (this.payResult.getPoiId() != null) {
                // A poi id that does not parse as a number is passed on as -1.
                TravelNavigator.openPoi(getContext(), NumberParser.parseLong(this.payResult.getPoiId(), -1L), null);
            }
        }
    }

    /**
     * A non-zero poiId from the arguments wins, then the pay result's poi id; the result is null
     * when neither is available. For example, poiId 0 with a pay result poi id of "567" returns
     * "567".
     */
    private String resolvePoiId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c39d32e1fb19878b70424064f03c8393", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c39d32e1fb19878b70424064f03c8393", new Class[0], String.class);
        }
        String poiIdString = null;
        if (this.poiId != 0) {
            poiIdString = String.valueOf(this.poiId);
        } else if (this.payResult != null) {
            poiIdString = this.payResult.getPoiId();
        }
        return poiIdString;
    }

    /**
     * Sends the recommend-loaded event at most once, cancels all four loaders that exist so their
     * callbacks stop, and releases the visibility tracker.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c9b2331a76f7a73d9c9506b3be13750", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c9b2331a76f7a73d9c9506b3be13750", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        if (this.recommendLoaded) {
            AnalyseUtils.mge(new String[]{getString(R.string.trip_travel__pay_result_mtp_cid), getString(R.string.trip_travel__pay_result_act_recommend_loaded), "", String.valueOf(this.orderId)});
        }
        if (this.topAdModel != null) {
            this.topAdModel.cancelRequest();
        }
        if (this.voucherAdModel != null) {
            this.voucherAdModel.cancelRequest();
        }
        if (this.popupAdModel != null) {
            this.popupAdModel.cancelRequest();
        }
        if (this.lineupModel != null) {
            this.lineupModel.cancelRequest();
        }
        if (this.visibilityTracker != null) {
            this.visibilityTracker.release();
            this.visibilityTracker = null;
        }
    }

    /**
     * Appends the resolved poi id as a poiId query parameter only when the URL has none and an id
     * exists. For example, "orderId=1" becomes "orderId=1&poiId=567", while a URL that already has
     * poiId is passed on unchanged.
     */
    public final void openOrderDetail(String orderDetailUrl) {
        if (PatchProxy.isSupport(new Object[]{orderDetailUrl}, this, changeQuickRedirect, false, "36fff87c4759571160c93b25c5920595", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderDetailUrl}, this, changeQuickRedirect, false, "36fff87c4759571160c93b25c5920595", new Class[]{String.class}, Void.TYPE);
            return;
        }
        String poiId2 = resolvePoiId();
        Uri uri = Uri.parse(orderDetailUrl);
        if (TextUtils.isEmpty(uri.getQueryParameter("poiId")) && !TextUtils.isEmpty(poiId2)) {
            orderDetailUrl = uri.buildUpon().appendQueryParameter("poiId", poiId2).toString();
        }
        MtpOrderDetailActivity.startOrderDetailFromUrl(getActivity(), orderDetailUrl);
    }

    @Override
    public final void onScrolled(float originY) {
        // Called back by the recommend fragment with its position. It stays 0 until then, which
        // keeps onScrollChanged from setting the flag.
        this.scrollOffset = originY;
    }

    /**
     * The recommend flag is set when the screen bottom (BaseConfig.height + t) reaches the
     * recommend position. For example, a height of 1920, t of 500 and offset of 2300 give 2420 ≥
     * 2300, which sets the flag.
     */
    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(l), Integer.valueOf(t), Integer.valueOf(oldl), Integer.valueOf(oldt)}, this, changeQuickRedirect, false, "e7eafe931fd51b6a9e17d5ea833f062d", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(l), Integer.valueOf(t), Integer.valueOf(oldl), Integer.valueOf(oldt)}, this, changeQuickRedirect, false, "e7eafe931fd51b6a9e17d5ea833f062d", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (this.scrollOffset > 0.0f && BaseConfig.height + t >= this.scrollOffset) {
            this.recommendLoaded = true;
        }
        // The suggestion view is laid out in its parent on every scroll change, whether or not the
        // flag changed.
        if (this.recommendView != null) {
            this.recommendView.layoutIn((ViewGroup) this.recommendView.getParent());
        }
    }

    /**
     * Implemented by the host, which receives the detail URL once the result buttons have been
     * bound.
     */
    public interface OnActionUrlListener {
        void onActionUrl(String str);
    }
}
