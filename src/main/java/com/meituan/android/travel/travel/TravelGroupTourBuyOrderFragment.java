/*
 * Runs the order form for a group-tour deal. It takes a deal id, an optional start date and
 * price-stock data from its arguments, then loads everything else the form needs. A logged-in user
 * picks a date, head counts, a room option, visitors, a contact and promotions, then submits.
 * onViewCreated wires a graph of java.util.Observer modules that all read the shared BuyOrderData
 * in orderInfo: date, head count, trip span, single supplement, visitors, promotions and price
 * details. refresh() runs load(2), which zips five RxJava requests; handleLoadResult stores the
 * results in orderInfo and posts showOrderContent, which clears and rebuilds every form section.
 * Calendar taps change the date and refresh again; promotion events either re-request promotions
 * alone through load(3) or push per-person discounts into the head-count items.
 */
package com.meituan.android.travel.travel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.Space;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.JsonHolder;
import com.meituan.android.base.common.util.net.UuidProvider;
import com.meituan.android.base.hybrid.utils.LoadingDialogUtils;
import com.meituan.android.base.util.DialogUtils;
import com.meituan.android.base.util.PriceFormatter;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.base.util.ViewHeightUtils;
import com.meituan.android.common.fingerprint.FingerprintManager;
import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.contacts.dialog.CommonInfoListDialog;
import com.meituan.android.singleton.FingerprintManagerSingleton;
import com.meituan.android.singleton.LocationServiceSingleton;
import com.meituan.android.singleton.UuidProviderSingleton;
import com.meituan.android.time.ServerClock;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.BuyOrderDynamicLoginFragment;
import com.meituan.android.travel.buy.utils.TravelUserUtils;
import com.meituan.android.travel.contacts.decadent.ContactsFormPresenter;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.contacts.dialog.CommonInfoListDialogCallback;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.dealdetail.PackageTourDeal;
import com.meituan.android.travel.dealdetail.grouptour.block.TravelGroupDealCalendarBlock;
import com.meituan.android.travel.model.OrderInfoRequest;
import com.meituan.android.travel.model.request.GroupTourOrderInfoResponseData;
import com.meituan.android.travel.model.request.SubmitOrderRequestFactory;
import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderBookRequireData;
import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionRequestData;
import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionResponseData;
import com.meituan.android.travel.model.request.TravelGroupTourCalendarPriceStockData;
import com.meituan.android.travel.model.request.TravelGroupTourSubmitOrderRequestData;
import com.meituan.android.travel.model.request.TravelRequestTask;
import com.meituan.android.travel.model.request.tour.TourRequestHeaders;
import com.meituan.android.travel.pay.GroupTourPayResultActivity;
import com.meituan.android.travel.reserve.TravelCalendarHoliday;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.travel.buyorder.BuyOrderData;
import com.meituan.android.travel.travel.buyorder.CalendarPriceHelper;
import com.meituan.android.travel.travel.buyorder.ContactModule;
import com.meituan.android.travel.travel.buyorder.DateChangeHelper;
import com.meituan.android.travel.travel.buyorder.GroupTourOrderDetailHeaderView;
import com.meituan.android.travel.travel.buyorder.PeopleCountModule;
import com.meituan.android.travel.travel.buyorder.PriceDetailsModule;
import com.meituan.android.travel.travel.buyorder.PriceItem;
import com.meituan.android.travel.travel.buyorder.PromotionModule;
import com.meituan.android.travel.travel.buyorder.SingleSupplementModule;
import com.meituan.android.travel.travel.buyorder.TravelSpanModule;
import com.meituan.android.travel.travel.buyorder.VisitorModule;
import com.meituan.android.travel.travel.rx.GroupTourBuyOrderRequests;
import com.meituan.android.travel.travel.rx.GroupTourBuyOrderService;
import com.meituan.android.travel.utils.ClickableSpanBuilder;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.DateTimeUtils;
import com.meituan.android.travel.utils.ListUtils;
import com.meituan.android.travel.utils.TravelRouter;
import com.meituan.android.travel.utils.forgrowth.ForGrowthEncoder;
import com.meituan.android.travel.widgets.TravelPopupWindow;
import com.meituan.hotel.android.compat.geo.GeoProvider;
import com.meituan.hotel.android.compat.geo.GeoProviderFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.calendarcard.MonthAdapterFactory;
import com.meituan.widget.calendarcard.CalendarConfig;
import com.meituan.widget.calendarcard.daycard.DayCard;
import com.meituan.widget.calendarcard.horizen.HorizenCalendar;
import com.meituan.widget.calendarcard.monthcardadapter.DefaultMonthCardAdapter;
import com.meituan.widget.calendarcard.monthcardadapter.MonthCardAdapter;
import com.meituan.widget.interfaces.OnDayClickListener;
import com.meituan.widget.interfaces.OnHeadClickListener;
import com.meituan.widget.keyboard.KeyboardProvider;
import com.meituan.widget.utils.CalendarUtils;
import com.sankuai.android.hertz.HertzMonitor;
import com.sankuai.android.spawn.base.BaseDetailFragment;
import com.sankuai.android.spawn.locate.LocationService;
import com.sankuai.android.spawn.utils.AnalyseUtils;
import com.sankuai.meituan.model.ApiConfig;
import com.sankuai.model.CollectionUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Gets the submit tap through View.OnClickListener, and total-price and rebate updates through
 * PriceDetailsModule.Callback. Each method body below sits behind the same PatchProxy guard.
 */
public class TravelGroupTourBuyOrderFragment extends BaseDetailFragment implements View.OnClickListener,
        PriceDetailsModule.Callback, PromotionModule.Callback {
    /**
     * Read by every PatchProxy.isSupport check in this class. Whenever a check reports support,
     * accessDispatch runs instead and the method's own body after the guard is skipped for that
     * call. The anonymous and nested classes declare their own field of this name for their own
     * guards.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so every instance of this fragment shares one loading-dialog reference. It is held
     * weakly so a dialog that has gone away can be collected. Written when a selectable calendar
     * day is tapped and read by dismissLoadingDialog.
     */
    static WeakReference<Dialog> dialogRef;
    /**
     * Set once by the static initializer from ApiConfig.HOST plus a fixed path, and opened by the
     * clickable protocol span built in onViewCreated.
     */
    private static String protocolUrl;
    /**
     * Set to checked on every logged-in rebuild of the form, so an earlier uncheck does not
     * survive a refresh. Submit is refused with a toast while it is unchecked.
     */
    private CheckBox protocolCheckBox;
    /**
     * Root of the observer graph: quantityModule and singleSupplementModule observe it. Its
     * checkInput runs first among the submit checks, and its callback toggles the calendar.
     */
    private DateChangeHelper travelDateModule;
    /**
     * Holds the adult and child count items. Observed by the price-details, span, supplement,
     * visitor and promotion modules, and read for head counts by both promotion requests and the
     * submit request.
     */
    private PeopleCountModule quantityModule;
    private TravelSpanModule spanModule;
    /**
     * Observes both the date module and the quantity module, and is itself observed by price
     * details and promotions. Its roomCount and getShareable() go into the submitted order.
     */
    private SingleSupplementModule singleSupplementModule;
    /**
     * Filled with the visitor requirements only on the logged-in path of showOrderContent. Its add
     * button opens showVisitorsDialog.
     */
    private VisitorModule visitorModule;
    /**
     * Its input views are copied into their key data at submit time before checkInput runs. Its
     * add button opens showContactsDialog.
     */
    private ContactModule contactModule;
    /**
     * Emits PromotionModule.Event objects that PromotionObserver handles. It also owns the
     * promotion price items appended to priceDetailsModule.
     */
    private PromotionModule promotionModule;
    /**
     * Collects PriceItem rows in insertion order: adult, child, single supplement, then the
     * promotion items. The popup lists them in that order, and getTotalPrice() becomes the
     * submitted total.
     */
    private PriceDetailsModule priceDetailsModule;
    /**
     * Read from the "id" argument in onCreate. Used by analytics, by every request in load, and by
     * the submitted order.
     */
    private long dealId;
    /**
     * Time in milliseconds of the last accepted submit tap. It starts at 0, so the first tap
     * always passes the one-second check.
     */
    private long lastSubmitTime;
    /**
     * Created on the first tap of the total price and reused after that. Dismissed by a tap on its
     * scroll area or by a large layout height change.
     */
    private TravelPopupWindow priceDetailsPopup;
    /**
     * Pixel cap for the price-details panel. Assigned after the total-price listener is installed,
     * but only read when that listener runs, so a tap always sees the resource value.
     */
    private int detailsMaxHeight;
    /**
     * The one model every module reads. It is created in onCreate with the start date and price
     * stock, filled by handleLoadResult, and changed by calendar taps and promotion refreshes.
     */
    private BuyOrderData orderInfo;
    /**
     * Last id handed to load: 2 for the full load, 3 for a promotion-only reload. It is not
     * written when load throws for an unknown id.
     */
    private int loaderId;
    /**
     * The "promotionSource" query parameter of the host activity's intent, sent with every
     * promotion request.
     */
    private String promotionSource;
    /**
     * Subscription of the five-way zip started by load(2). Cancelled before each new full load and
     * in onDestroy.
     */
    private rx.Subscription loadSubscription;
    /**
     * Subscription of the promotion-only request started by load(3). Cancelled before each new one
     * and in onDestroy.
     */
    private rx.Subscription promotionSubscription;
    /**
     * Supplies the city id for the deal request and for the submitted order.
     */
    private GeoProvider geoClient;
    private HorizenCalendar calendarView;
    /**
     * Bridges PromotionModule events back into this fragment and re-notifies priceDetailsModule
     * after discounts change.
     */
    private PromotionObserver promotionObserver;
    /**
     * Shared by both contact dialogs. Whichever dialog opens first converts its own required-info
     * list into this map, and each dialog converts only while the map is empty, so the first
     * conversion is reused by both.
     */
    public Map<String, TravelContactsData.KeyRequiredData> keyRequiredDataMap;
    /**
     * String form of TravelUserUtils.getUserId, read once in onCreate and sent with the
     * price-stock, booking-requirement and promotion requests.
     */
    String userId;
    /**
     * Read once in onCreate and sent beside userId with the same requests.
     */
    String token;
    /**
     * Passed to GroupTourPayResultActivity.start when a request-code-11 result comes back with
     * RESULT_OK.
     */
    private long orderId;
    /**
     * Built on the first showOrderContent pass from the price and holiday maps. Later passes reuse
     * it and only move the selected date.
     */
    private CalendarConfig calendarConfig;
    /**
     * Made visible by showOrderContent once the booking requirements are present.
     */
    private View orderContentView;
    private GroupTourOrderDetailHeaderView orderDetailHeader;
    /**
     * Holds the visitor and contact views on the logged-in path. Cleared and refilled on every
     * pass.
     */
    private ViewGroup loginLayout;
    /**
     * Container for the BuyOrderDynamicLoginFragment child fragment, shown when the host activity
     * reports no login.
     */
    private ViewGroup unloginLayout;
    /**
     * Spacer shown or hidden together with dateQuantityContainer.
     */
    private View dateQuantitySpace;
    /**
     * Holds the adult, child, span and supplement rows. Stays GONE when none of those modules
     * returns a view.
     */
    private ViewGroup dateQuantityContainer;
    /**
     * Receives the date bar view from travelDateModule. Cleared on every pass so rebuilds do not
     * stack date bars.
     */
    private ViewGroup calendarHead;
    private ViewGroup promotionLayout;
    /**
     * Total price, rebate and submit area. Shown only on the logged-in path.
     */
    private View submitGroup;
    /**
     * Opens the price-details popup. It is clickable only while the total price is above zero.
     */
    private View totalPriceView;
    private TextView totalPriceValue;
    private TextView discountPrice;
    /**
     * Rotated 0 to 180 degrees when the popup opens and back when it closes. The animation is
     * cleared whenever the total changes.
     */
    private ImageView totalPriceArrow;
    /**
     * Shown with the rebate tag and title when a rebate promotion exists, hidden otherwise.
     */
    private View rebatePromotionView;
    private TextView rebateTag;
    private TextView rebateLabel;
    private View protocolGroup;
    /**
     * Taken from its singleton in the constructor. Supplies the uuid for the submitted order.
     */
    private UuidProvider uuidProvider;
    /**
     * Taken from its singleton in the constructor. Its fingerprint() goes into every promotion
     * request and into the submitted order.
     */
    private FingerprintManager fingerprintProvider;
    /**
     * Taken from its singleton in the constructor. Its cached location goes to
     * SubmitOrderRequestFactory; a null locator sends null instead.
     */
    public LocationService locator;
    /**
     * Installed on every month adapter the calendar creates, so a tap in any month goes through
     * the same handler.
     */
    private OnDayClickListener dayClickListener;

    static {
        // Fills protocolUrl with the host from ApiConfig plus the notice path. When PatchProxy
        // reports support, the dispatched code runs and this assignment is skipped.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e5c1d43a780a17b9cb90228ae07ac929",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "e5c1d43a780a17b9cb90228ae07ac929", new Class[0], void.class);
        } else {
            protocolUrl = ApiConfig.HOST + "/trip/lvyou/order/gtynotice";
        }
    }

    /**
     * Only stores the three providers and builds the day-click listener; arguments are read later,
     * in onCreate.
     */
    public TravelGroupTourBuyOrderFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57d114525c1a359ef1a8fc485dd79ebf",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "57d114525c1a359ef1a8fc485dd79ebf", new Class[0], void.class);
        } else {
            uuidProvider = UuidProviderSingleton.getInstance();
            fingerprintProvider = FingerprintManagerSingleton.getInstance();
            locator = LocationServiceSingleton.getInstance();
            dayClickListener = new OnDayClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Tells travelDateModule about every tap, selectable or not. Only a selectable day
                // changes orderInfo and triggers a reload.
                public final void onClick(DayCard dayCell) {
                    if (PatchProxy.isSupport(new Object[]{dayCell}, this, changeQuickRedirect, false,
                            "d4d09e679e980bd8109a581b98c05e0f", 4611686018427387904L, new Class[]{DayCard.class},
                            void.class)) {
                        PatchProxy.accessDispatch(new Object[]{dayCell}, this, changeQuickRedirect, false,
                                "d4d09e679e980bd8109a581b98c05e0f", new Class[]{DayCard.class}, void.class);
                    } else {
                        if (travelDateModule != null) {
                            travelDateModule.onCalendarDayClick();
                        }
                        // Unselectable days stop here, so they never show the loading dialog or
                        // trigger a request.
                        if (dayCell.isSelectable()) {
                            TravelGroupTourBuyOrderFragment fragment = TravelGroupTourBuyOrderFragment.this;
                            // show a blocking loading dialog unless one is already showing
                            if (PatchProxy.isSupport(new Object[0], fragment,
                                    TravelGroupTourBuyOrderFragment.changeQuickRedirect, false,
                                    "aabc04f46627b55c510d4afc43651346", 4611686018427387904L, new Class[0],
                                    void.class)) {
                                PatchProxy.accessDispatch(new Object[0], fragment,
                                        TravelGroupTourBuyOrderFragment.changeQuickRedirect, false,
                                        "aabc04f46627b55c510d4afc43651346", new Class[0], void.class);
                            } else {
                                Dialog dialog;
                                // Shows a new dialog only when there is no reference, its dialog
                                // was collected, or it is not showing. A second tap during a load
                                // therefore does not stack another dialog.
                                if (dialogRef == null || (dialog = dialogRef.get()) == null || !dialog.isShowing()) {
                                    String message = fragment.getString(R.string.trip_travel__order_get_order_indo);
                                    Dialog loadingDialog;
                                    if (PatchProxy.isSupport(new Object[]{message}, fragment,
                                            TravelGroupTourBuyOrderFragment.changeQuickRedirect, false,
                                            "f54f6dbeff2aa56b96a8556af44be2c7", 4611686018427387904L,
                                            new Class[]{String.class}, Dialog.class)) {
                                        loadingDialog = (Dialog) PatchProxy.accessDispatch(new Object[]{message},
                                                fragment, TravelGroupTourBuyOrderFragment.changeQuickRedirect, false,
                                                "f54f6dbeff2aa56b96a8556af44be2c7", new Class[]{String.class},
                                                Dialog.class);
                                    } else {
                                        loadingDialog = LoadingDialogUtils.createLoadingDialog(fragment.getContext(),
                                                message);
                                        // Not cancelable, so the user cannot close it mid-load. It
                                        // is closed only by dismissLoadingDialog, which
                                        // showOrderContent, handleLoadResult, onLoadFailed and
                                        // onDestroyView call.
                                        loadingDialog.setCancelable(false);
                                    }
                                    loadingDialog.show();
                                    // Stored weakly in the static field so dismissLoadingDialog
                                    // can find it later from any instance.
                                    dialogRef = new WeakReference<>(loadingDialog);
                                }
                            }
                            // The date must be stored before refresh(), because load(2) reads
                            // orderInfo.travelDate for the booking "date" parameter and for the
                            // promotion travelDate.
                            orderInfo.setTravelDate(dayCell.getCalendar().getTimeInMillis());
                            refresh();
                        }
                    }
                }
            };
        }
    }

    /**
     * Packs the arguments under "id", "bookDate" and "CalendarPriceStockData", the same keys
     * onCreate reads. Renaming one side breaks the other.
     */
    public static TravelGroupTourBuyOrderFragment newInstance(long dealId, long bookDate,
            TravelGroupTourCalendarPriceStockData priceStockData) {
        TravelGroupTourBuyOrderFragment fragment;
        if (PatchProxy.isSupport(new Object[]{new Long(dealId), new Long(bookDate), priceStockData}, null,
                changeQuickRedirect, true, "6d801a850592751dfb52295bfafae4d1", 4611686018427387904L,
                new Class[]{long.class, long.class, TravelGroupTourCalendarPriceStockData.class},
                TravelGroupTourBuyOrderFragment.class)) {
            fragment = (TravelGroupTourBuyOrderFragment) PatchProxy.accessDispatch(new Object[]{new Long(dealId),
                    new Long(bookDate), priceStockData}, null, changeQuickRedirect, true,
                    "6d801a850592751dfb52295bfafae4d1",
                    new Class[]{long.class, long.class, TravelGroupTourCalendarPriceStockData.class},
                    TravelGroupTourBuyOrderFragment.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putLong("id", dealId);
            bundle.putLong("bookDate", bookDate);
            bundle.putSerializable("CalendarPriceStockData", priceStockData);
            fragment = new TravelGroupTourBuyOrderFragment();
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false,
                "d64db539d7e414461e5a138c135361a4", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false,
                    "d64db539d7e414461e5a138c135361a4", new Class[]{Bundle.class}, void.class);
        } else {
            super.onCreate(bundle);
            Bundle arguments = getArguments();
            geoClient = GeoProviderFactory.create(getContext());
            dealId = arguments.getLong("id");
            long bookDate = arguments.getLong("bookDate");
            TravelGroupTourCalendarPriceStockData priceStockData = (TravelGroupTourCalendarPriceStockData) arguments
                    .getSerializable("CalendarPriceStockData");
            // User id and token are captured here once. Every later request in load reuses these
            // two strings.
            userId = String.valueOf(TravelUserUtils.getUserId(getContext()));
            token = TravelUserUtils.getToken(getContext());
            // The start date and the passed price stock go into orderInfo before any load. load(2)
            // later asks orderInfo.needLoadCalendar() whether the price stock must be fetched
            // again.
            orderInfo = new BuyOrderData();
            orderInfo.setTravelDate(bookDate);
            orderInfo.setPriceStock(priceStockData);
            // Reads the parameter from the host activity's intent. getActivity() is attached by
            // the time onCreate runs.
            promotionSource = new UriUtils.Parser(getActivity().getIntent()).getParam("promotionSource");
            // Logs the page-load analytics event with the deal id.
            AnalyseUtils.bidmge(String.valueOf("0102100374"), getString(R.string.trip_travel__group_tour_buy_order_cid),
                    getString(R.string.trip_travel__group_tour_buy_order_loading_act), String.valueOf(dealId), null);
        }
    }

    /**
     * Inflated without a parent and with attachToRoot false, so the returned root is not yet in
     * any hierarchy.
     */
    public View createContentView() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "f14ec773eaee2136e61143dc118d81a5", 4611686018427387904L, new Class[0], View.class)
                ? (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                "f14ec773eaee2136e61143dc118d81a5", new Class[0], View.class)
                : LayoutInflater.from(getActivity())
                .inflate(R.layout.trip_travel__activity_travel_group_tour_buy_order, null, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false,
                "e5cea8dc75b736d373295e7dde513d8a", 4611686018427387904L, new Class[]{View.class, Bundle.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false,
                    "e5cea8dc75b736d373295e7dde513d8a", new Class[]{View.class, Bundle.class}, void.class);
        } else {
            super.onViewCreated(view, bundle);
            calendarView = (HorizenCalendar) view.findViewById(R.id.calendarCard);
            // Both month arrows log the same analytics event with the deal id. Neither changes any
            // data.
            calendarView.setOnHeadClick(new OnHeadClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onPreviousMonthClick() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                            "955c330f89818ac456cf8f184b7b5656", 4611686018427387904L, new Class[0], void.class)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                                "955c330f89818ac456cf8f184b7b5656", new Class[0], void.class);
                    } else {
                        AnalyseUtils.bidmge("0102100379",
                                getString(R.string.trip_travel__group_deal_order_calendar_cid),
                                getString(R.string.trip_travel__group_deal_order_change_month_act),
                                null,
                                String.valueOf(dealId));
                    }
                }

                public final void onNextMonthClick() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                            "f02288ce9bb8b8a6e00c976151bb9af4", 4611686018427387904L, new Class[0], void.class)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                                "f02288ce9bb8b8a6e00c976151bb9af4", new Class[0], void.class);
                    } else {
                        AnalyseUtils.bidmge("0102100379",
                                getString(R.string.trip_travel__group_deal_order_calendar_cid),
                                getString(R.string.trip_travel__group_deal_order_change_month_act),
                                null,
                                String.valueOf(dealId));
                    }
                }
            });
            // Each month adapter the calendar creates is put in single-select mode and given the
            // shared dayClickListener.
            calendarView.setAdapterFactory(new MonthAdapterFactory() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final MonthCardAdapter createMonthAdapter(Context context) {
                    Object adapter;
                    if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,
                            "a5e84521c652926eb293b71ea9dda606", 4611686018427387904L, new Class[]{Context.class},
                            MonthCardAdapter.class)) {
                        adapter = (MonthCardAdapter) PatchProxy.accessDispatch(new Object[]{context}, this,
                                changeQuickRedirect, false, "a5e84521c652926eb293b71ea9dda606",
                                new Class[]{Context.class}, MonthCardAdapter.class);
                    } else {
                        DefaultMonthCardAdapter monthAdapter = new DefaultMonthCardAdapter(context);
                        adapter = monthAdapter;
                        monthAdapter.selectMode = CalendarUtils.SelectMode.SINGLE;
                        monthAdapter.setOnDayClickListener(dayClickListener);
                    }
                    return (MonthCardAdapter) adapter;
                }
            });
            orderContentView = view.findViewById(R.id.order_content);
            orderDetailHeader = (GroupTourOrderDetailHeaderView) view.findViewById(R.id.order_detail);
            // The order-tips link in the header only logs an analytics event.
            orderDetailHeader.setOrderTipsOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View clickedView) {
                    if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false,
                            "7ab10c52b8af003314278771805b5ac9", 4611686018427387906L, new Class[]{View.class},
                            void.class)) {
                        PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false,
                                "7ab10c52b8af003314278771805b5ac9", new Class[]{View.class}, void.class);
                    } else {
                        AnalyseUtils.mge(new String[]{getString(R.string.trip_travel__group_tour_buy_order_cid),
                                getString(R.string.trip_travel__group_tour_buy_order_click_refund_act),
                                String.valueOf(dealId)});
                    }
                }
            });
            loginLayout = (ViewGroup) view.findViewById(R.id.login_layout);
            unloginLayout = (ViewGroup) view.findViewById(R.id.unlogin_layout);
            calendarHead = (ViewGroup) view.findViewById(R.id.calendarHead);
            dateQuantityContainer = (ViewGroup) view.findViewById(R.id.date_quantity_total_container);
            dateQuantitySpace = view.findViewById(R.id.date_quantity_total_container_space);
            promotionLayout = (ViewGroup) view.findViewById(R.id.promotion_layout);
            submitGroup = view.findViewById(R.id.rebate_promotion_and_total_price_and_submit_group);
            totalPriceView = view.findViewById(R.id.total_price);
            totalPriceValue = (TextView) view.findViewById(R.id.total_price_value);
            discountPrice = (TextView) view.findViewById(R.id.discount_price);
            totalPriceArrow = (ImageView) view.findViewById(R.id.total_price_arrow);
            rebatePromotionView = view.findViewById(R.id.rebate_promotion);
            rebateTag = (TextView) rebatePromotionView.findViewById(R.id.tag);
            rebateLabel = (TextView) rebatePromotionView.findViewById(R.id.label);
            protocolGroup = view.findViewById(R.id.protocol_group);
            protocolCheckBox = (CheckBox) view.findViewById(R.id.checkbox);
            TextView protocolView = (TextView) view.findViewById(R.id.protocol);
            // Builds the protocol line as plain text followed by a clickable span that opens
            // protocolUrl in the app router.
            ClickableSpanBuilder protocolText = new ClickableSpanBuilder();
            protocolText.append(getString(R.string.trip_travel__accept_protocol));
            protocolText.appendClickable(getString(R.string.trip_travel__protocol), new ClickableSpan() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View clickedView) {
                    if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false,
                            "bd977329cce03183f27a82b19d686313", 4611686018427387906L, new Class[]{View.class},
                            void.class)) {
                        PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false,
                                "bd977329cce03183f27a82b19d686313", new Class[]{View.class}, void.class);
                    } else {
                        TravelRouter.openUrl(getActivity(), protocolUrl);
                    }
                }

                @Override
                public final void updateDrawState(TextPaint paint) {
                    if (PatchProxy.isSupport(new Object[]{paint}, this, changeQuickRedirect, false,
                            "d020bbce92893bb8ddd139005db7780d", 4611686018427387904L, new Class[]{TextPaint.class},
                            void.class)) {
                        PatchProxy.accessDispatch(new Object[]{paint}, this, changeQuickRedirect, false,
                                "d020bbce92893bb8ddd139005db7780d", new Class[]{TextPaint.class}, void.class);
                    } else {
                        // Keeps the default link styling but removes the underline.
                        super.updateDrawState(paint);
                        paint.setUnderlineText(false);
                    }
                }
            });
            protocolView.setText(protocolText);
            // LinkMovementMethod is what routes taps on the text to the ClickableSpan; without it
            // the span would not respond.
            protocolView.setMovementMethod(LinkMovementMethod.getInstance());
            // The submit button is handled by this fragment's onClick.
            view.findViewById(R.id.submit).setOnClickListener(this);
            // Each tap rebuilds the details panel from the current price items, so the popup
            // always shows the latest prices. Only the popup window itself is reused.
            totalPriceView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View clickedView) {
                    if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false,
                            "a2137c29cc1608b5c03c36027ae2f786", 4611686018427387906L, new Class[]{View.class},
                            void.class)) {
                        PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false,
                                "a2137c29cc1608b5c03c36027ae2f786", new Class[]{View.class}, void.class);
                    } else {
                        FragmentActivity activity = getActivity();
                        // Both rotations are loaded on every tap. The dismiss listener is attached
                        // only once, when the popup is first created, so it keeps the rotateBack
                        // from that first tap.
                        Animation rotateBack = AnimationUtils.loadAnimation(activity,
                                R.anim.trip_travel__rotate_180_to_360);
                        Animation rotateForward = AnimationUtils.loadAnimation(activity,
                                R.anim.trip_travel__rotate_0_to_180);
                        totalPriceArrow.startAnimation(rotateForward);
                        // Lazily created the first time. The dismiss listener rotates the arrow
                        // back whenever the popup closes, however it closes.
                        if (priceDetailsPopup == null) {
                            priceDetailsPopup = new TravelPopupWindow(activity);
                            priceDetailsPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void onDismiss() {
                                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                                            "b38d26185b9798318b6bc3471fcca4c3", 4611686018427387904L, new Class[0],
                                            void.class)) {
                                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                                                "b38d26185b9798318b6bc3471fcca4c3", new Class[0], void.class);
                                    } else {
                                        totalPriceArrow.startAnimation(rotateBack);
                                    }
                                }
                            });
                        }
                        PriceDetailsModule detailsModule = priceDetailsModule;
                        int maxHeight = detailsMaxHeight;
                        // Tapping the scroll area of the panel closes the popup if it is showing.
                        View.OnClickListener dismissListener = new View.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onClick(View scrollView) {
                                if (PatchProxy.isSupport(new Object[]{scrollView}, this, changeQuickRedirect, false,
                                        "16472ff02657f2c3d12bb6b1d7fe1955", 4611686018427387906L,
                                        new Class[]{View.class}, void.class)) {
                                    PatchProxy.accessDispatch(new Object[]{scrollView}, this, changeQuickRedirect,
                                            false, "16472ff02657f2c3d12bb6b1d7fe1955", new Class[]{View.class},
                                            void.class);
                                } else if (priceDetailsPopup != null && priceDetailsPopup.isShowing()) {
                                    priceDetailsPopup.dismiss();
                                }
                            }
                        };
                        View detailsView;
                        // build the price details panel, capped at maxHeight
                        if (PatchProxy.isSupport(new Object[]{activity, new Integer(maxHeight), null, dismissListener},
                                detailsModule, PriceDetailsModule.changeQuickRedirect, false,
                                "52956968adfd18bfe745edb605c3877d", 4611686018427387904L,
                                new Class[]{Context.class, int.class, String.class, View.OnClickListener.class},
                                View.class)) {
                            detailsView = (View) PatchProxy.accessDispatch(new Object[]{activity,
                                    new Integer(maxHeight), null, dismissListener}, detailsModule,
                                    PriceDetailsModule.changeQuickRedirect, false,
                                    "52956968adfd18bfe745edb605c3877d",
                                    new Class[]{Context.class, int.class, String.class, View.OnClickListener.class},
                                    View.class);
                        } else {
                            LayoutInflater inflater = LayoutInflater.from(activity);
                            detailsView = inflater.inflate(R.layout.trip_travel__buy_order_total_price_details_layout,
                                    null, false);
                            View titleView = detailsView.findViewById(R.id.title);
                            ViewGroup detailsGroup = (ViewGroup) detailsView.findViewById(R.id.details_group);
                            View scrollGroup = detailsView.findViewById(R.id.details_scroll_group);
                            scrollGroup.setOnClickListener(dismissListener);
                            View rebateView = detailsView.findViewById(R.id.rebate_promotion);
                            TextView rebateLabelView = (TextView) detailsView.findViewById(R.id.rebate_label);
                            if (!TextUtils.isEmpty(null)) {
                                rebateView.setVisibility(View.VISIBLE);
                                rebateLabelView.setText(null);
                            } else {
                                rebateView.setVisibility(View.GONE);
                            }
                            // Adds one row per PriceItem that reports isShown(), in the module's
                            // list order. The extra-info line appears only for items with
                            // hasExtraInfo().
                            if (!CollectionUtils.isEmpty(detailsModule.items)) {
                                for (PriceItem item : detailsModule.items) {
                                    if (item.isShown()) {
                                        View itemView = inflater.inflate(
                                                R.layout.trip_travel__buy_order_total_price_details_item,
                                                detailsGroup, false);
                                        View extraInfoLayout = itemView.findViewById(R.id.extra_info_layout);
                                        if (item.hasExtraInfo()) {
                                            extraInfoLayout.setVisibility(View.VISIBLE);
                                            TextView extraLabel = (TextView) itemView.findViewById(R.id.extra_label);
                                            TextView extraValue = (TextView) itemView.findViewById(R.id.extra_value);
                                            extraLabel.setText(item.getExtraLabel());
                                            extraValue.setText(item.getExtraValue());
                                        } else {
                                            extraInfoLayout.setVisibility(View.GONE);
                                        }
                                        TextView baseLabel = (TextView) itemView.findViewById(R.id.base_label);
                                        TextView baseValue = (TextView) itemView.findViewById(R.id.base_value);
                                        baseLabel.setText(item.getBaseLabel());
                                        baseValue.setText(item.getBaseValue());
                                        detailsGroup.addView(itemView);
                                    }
                                }
                            }
                            // Heights are measured before the panel is attached, so the cap can be
                            // applied up front. The rebate height counts only when that view is
                            // not GONE.
                            int groupHeight = ViewHeightUtils.measureHeight(detailsGroup);
                            int titleHeight = ViewHeightUtils.measureHeight(titleView);
                            int rebateHeight;
                            if (rebateView.getVisibility() != View.GONE) {
                                rebateHeight = ViewHeightUtils.measureHeight(rebateView);
                            } else {
                                rebateHeight = 0;
                            }
                            // Worked example: maxHeight 600, title 80, rebate 0 and rows measuring
                            // 700 give 780, which is above 600, so the scroll group is fixed at
                            // 600 - 80 - 0 = 520. If the total is at or under the cap, the group
                            // keeps wrap height.
                            if (groupHeight + titleHeight + rebateHeight > maxHeight) {
                                scrollGroup.getLayoutParams().height = maxHeight - titleHeight - rebateHeight;
                            }
                        }
                        // Full width, content height, pinned to the bottom of the popup frame.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.gravity = Gravity.BOTTOM;
                        priceDetailsPopup.setContentView(detailsView, params);
                        priceDetailsPopup.show(totalPriceView);
                    }
                }
            });
            // The dimension is cast to int, which drops any fractional pixel.
            detailsMaxHeight = (int) getResources()
                    .getDimension(R.dimen.trip_travel__buy_order_total_price_details_limit_height);
            // Builds the module graph. The date module notifies quantity and supplement; quantity
            // notifies price details, span, supplement, visitors and promotions; supplement
            // notifies price details and promotions; promotions notify PromotionObserver, which
            // notifies price details.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "def2272775ee347c389705db32fbd217", 4611686018427387904L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "def2272775ee347c389705db32fbd217", new Class[0], void.class);
            } else {
                Activity activity = getActivity();
                Context applicationContext = activity.getApplicationContext();
                // The modules get the application context, not the activity.
                travelDateModule = new DateChangeHelper(applicationContext);
                // A date that came in through the arguments counts as already selected.
                if (orderInfo.travelDate > 0L) {
                    travelDateModule.dateSelected = true;
                } else {
                    travelDateModule.dateSelected = false;
                }
                travelDateModule.callback = new DateChangeHelper.Callback() {
                    @Override
                    public void onDateBarClick() {
                        // The date bar toggles the calendar between VISIBLE and GONE.
                        calendarView.setVisibility(calendarView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    }
                };
                // The only module constructed with orderInfo directly. The supplement module gets
                // it later, in showOrderContent.
                quantityModule = new PeopleCountModule(applicationContext, orderInfo);
                spanModule = new TravelSpanModule(applicationContext);
                singleSupplementModule = new SingleSupplementModule(applicationContext);
                visitorModule = new VisitorModule(applicationContext);
                visitorModule.listener = new VisitorModule.OnAddListener() {
                    @Override
                    public void onAdd() {
                        showVisitorsDialog();
                    }
                };
                // A keyboard provider is passed only when the host activity implements
                // KeyboardProvider; otherwise the contact module gets null.
                KeyboardProvider keyboardProvider = activity instanceof KeyboardProvider
                        ? (KeyboardProvider) activity : null;
                contactModule = new ContactModule(applicationContext, keyboardProvider);
                contactModule.listener = new ContactModule.OnAddListener() {
                    @Override
                    public void onAdd() {
                        showContactsDialog();
                    }
                };
                // This fragment is the callback, so price changes arrive in onTotalPriceChanged
                // and onRebatePromotionChanged.
                priceDetailsModule = new PriceDetailsModule(this);
                quantityModule.addObserver(priceDetailsModule);
                singleSupplementModule.addObserver(priceDetailsModule);
                List countItems;
                if (PatchProxy.isSupport(new Object[0], quantityModule, PeopleCountModule.changeQuickRedirect, false,
                        "a8fd944793e2eb66f70583c44e874950", 4611686018427387904L, new Class[0], List.class)) {
                    countItems = (List) PatchProxy.accessDispatch(new Object[0], quantityModule,
                            PeopleCountModule.changeQuickRedirect, false, "a8fd944793e2eb66f70583c44e874950",
                            new Class[0], List.class);
                } else {
                    // Adult first, then child. This order becomes the first two rows of the
                    // price-details panel.
                    ArrayList items = new ArrayList<>();
                    countItems = items;
                    items.add(quantityModule.adultItem);
                    items.add(quantityModule.childItem);
                }
                PriceDetailsModule detailsModule = priceDetailsModule.addItems(countItems);
                SingleSupplementModule supplementModule = singleSupplementModule;
                if (PatchProxy.isSupport(new Object[]{supplementModule}, detailsModule,
                        PriceDetailsModule.changeQuickRedirect, false, "d0b659c773f20b10e10a24fb0982fcca",
                        4611686018427387904L, new Class[]{PriceItem.class}, PriceDetailsModule.class)) {
                    PatchProxy.accessDispatch(new Object[]{supplementModule}, detailsModule,
                            PriceDetailsModule.changeQuickRedirect, false, "d0b659c773f20b10e10a24fb0982fcca",
                            new Class[]{PriceItem.class}, PriceDetailsModule.class);
                } else {
                    // Creates the list if addItems left it null, then appends the supplement
                    // module itself as a price row after adult and child.
                    if (detailsModule.items == null) {
                        detailsModule.items = new ArrayList<>();
                    }
                    detailsModule.items.add(supplementModule);
                }
                travelDateModule.addObserver(quantityModule);
                travelDateModule.addObserver(singleSupplementModule);
                quantityModule.addObserver(spanModule);
                quantityModule.addObserver(singleSupplementModule);
                quantityModule.addObserver(visitorModule);
                // The promotion module draws into promotionLayout and is given priceDetailsModule
                // and the deal id.
                promotionModule = new PromotionModule(getActivity(), promotionLayout, this, priceDetailsModule, dealId);
                promotionObserver = new PromotionObserver();
                promotionObserver.addObserver(priceDetailsModule);
                promotionModule.addObserver(promotionObserver);
                quantityModule.addObserver(promotionModule);
                singleSupplementModule.addObserver(promotionModule);
                // Promotion rows are appended last, after adult, child and supplement.
                priceDetailsModule.addItems(promotionModule.promotionItems);
            }
            // Starts timing the booking-requirement request before the first load.
            HertzMonitor.getInstance().startRequest("meilv/trade/api/params/group_travel/v1");
            // Starts the first full load. It sets state 0 and calls load(2).
            refresh();
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onLayoutChange(View changedView, int left, int top, int right, int bottom,
                        int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Worked example for the existing rule: the bottom edge moving from 1800 to
                    // 1100 is a change of 700, above 300, so an open popup closes. A move from
                    // 1800 to 1700 is 100 and leaves it open.
                    if (PatchProxy.isSupport(new Object[]{changedView, new Integer(left), new Integer(top),
                            new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop),
                            new Integer(oldRight), new Integer(oldBottom)}, this, changeQuickRedirect, false,
                            "c7f2a74a15d13cbd4ea233104ce3e478", 4611686018427387904L,
                            new Class[]{View.class, int.class, int.class, int.class, int.class, int.class, int.class,
                            int.class, int.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{changedView, new Integer(left), new Integer(top),
                                new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop),
                                new Integer(oldRight), new Integer(oldBottom)}, this, changeQuickRedirect, false,
                                "c7f2a74a15d13cbd4ea233104ce3e478",
                                new Class[]{View.class, int.class, int.class, int.class, int.class, int.class,
                                int.class, int.class, int.class}, void.class);
                    } else if (Math.abs(bottom - oldBottom) > 300 && priceDetailsPopup != null
                            && priceDetailsPopup.isShowing()) {
                        // a large height change (e.g. soft keyboard) closes the price details
                        priceDetailsPopup.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Runs on every successful load, posted from handleLoadResult. It returns without changes
     * while the booking requirements are missing. Otherwise it hides and empties the rebuilt
     * sections first, so repeated calls do not stack duplicate rows.
     */
    private void showOrderContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2db2f87b72ecf45810f49468a9eaeda3",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "2db2f87b72ecf45810f49468a9eaeda3", new Class[0], void.class);
        } else if (!orderInfo.isBookRequireMissing()) {
            // unloginLayout is hidden but not emptied, because it hosts a child fragment that the
            // login branch below replaces or hides.
            orderContentView.setVisibility(View.VISIBLE);
            dateQuantityContainer.setVisibility(View.GONE);
            dateQuantitySpace.setVisibility(View.GONE);
            loginLayout.setVisibility(View.GONE);
            unloginLayout.setVisibility(View.GONE);
            submitGroup.setVisibility(View.GONE);
            protocolGroup.setVisibility(View.GONE);
            dateQuantityContainer.removeAllViews();
            calendarHead.removeAllViews();
            loginLayout.removeAllViews();
            // Title is the deal title, or null when orderInfo has no deal.
            orderDetailHeader.setTitle(PatchProxy.isSupport(new Object[0], orderInfo, BuyOrderData.changeQuickRedirect,
                    false, "5d7414921a88254f816f20599f34f584", 4611686018427387904L, new Class[0], String.class)
                    ? (String) PatchProxy.accessDispatch(new Object[0], orderInfo, BuyOrderData.changeQuickRedirect,
                    false, "5d7414921a88254f816f20599f34f584", new Class[0], String.class)
                    : !orderInfo.isDealMissing() ? orderInfo.deal.getTitle() : null);
            // Collects each service-assurance introduction in order. The result is null when there
            // is no deal or no assurance list.
            String[] promises;
            if (PatchProxy.isSupport(new Object[0], orderInfo, BuyOrderData.changeQuickRedirect, false,
                    "4372a868d26558fa745903020dffcf56", 4611686018427387904L, new Class[0], String[].class)) {
                promises = (String[]) PatchProxy.accessDispatch(new Object[0], orderInfo,
                        BuyOrderData.changeQuickRedirect, false, "4372a868d26558fa745903020dffcf56", new Class[0],
                        String[].class);
            } else if (orderInfo.isDealMissing()) {
                promises = null;
            } else {
                List<PackageTourDeal.ServiceAssuranceEntity> serviceAssurance = orderInfo.deal.getServiceAssurance();
                if (CollectionUtils.isEmpty(serviceAssurance)) {
                    promises = null;
                } else {
                    promises = new String[serviceAssurance.size()];
                    for (int index = 0; index < serviceAssurance.size(); index++) {
                        promises[index] = serviceAssurance.get(index).getIntroduction();
                    }
                }
            }
            orderDetailHeader.setPromiseData(promises);
            String bookInfo;
            if (PatchProxy.isSupport(new Object[0], orderInfo, BuyOrderData.changeQuickRedirect, false,
                    "f1d027329674406d011483fe8da05cb3", 4611686018427387904L, new Class[0], String.class)) {
                bookInfo = (String) PatchProxy.accessDispatch(new Object[0], orderInfo,
                        BuyOrderData.changeQuickRedirect, false, "f1d027329674406d011483fe8da05cb3", new Class[0],
                        String.class);
            } else if (orderInfo.isDealMissing()) {
                bookInfo = null;
            } else {
                PackageTourDeal.PurchaseNoticeEntity purchaseNotice = orderInfo.deal.getPurchaseNotice();
                // The book notice goes to the header as Gson JSON of getBookInfo(). It is null
                // when there is no deal or no purchase notice.
                bookInfo = purchaseNotice == null ? null : JsonHolder.GSON.toJson(purchaseNotice.getBookInfo());
            }
            orderDetailHeader.setBookInfo(bookInfo);
            String refundInfo;
            if (PatchProxy.isSupport(new Object[0], orderInfo, BuyOrderData.changeQuickRedirect, false,
                    "b6fa66f7553ec2623410fc4a3f0e1935", 4611686018427387904L, new Class[0], String.class)) {
                refundInfo = (String) PatchProxy.accessDispatch(new Object[0], orderInfo,
                        BuyOrderData.changeQuickRedirect, false, "b6fa66f7553ec2623410fc4a3f0e1935", new Class[0],
                        String.class);
            } else if (orderInfo.isDealMissing()) {
                refundInfo = null;
            } else {
                PackageTourDeal.PurchaseNoticeEntity purchaseNotice = orderInfo.deal.getPurchaseNotice();
                // Same as the book info, but taken from getRefundInfo().
                refundInfo = purchaseNotice == null ? null : JsonHolder.GSON.toJson(purchaseNotice.getRefundInfo());
            }
            orderDetailHeader.setRefundInfo(refundInfo);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "e003470b03ba877aec25ca7cc1aebf4a", 4611686018427387904L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "e003470b03ba877aec25ca7cc1aebf4a", new Class[0], void.class);
            } else {
                // Only the first pass builds the config and gives it to the calendar. Later passes
                // keep the same price and holiday maps.
                if (calendarConfig == null) {
                    Map priceMap = PatchProxy.isSupport(new Object[0], orderInfo, BuyOrderData.changeQuickRedirect,
                            false, "e75f696e816a84174c675f9bcbb01ee9", 4611686018427387904L, new Class[0], Map.class)
                            ? (Map) PatchProxy.accessDispatch(new Object[0], orderInfo,
                            BuyOrderData.changeQuickRedirect, false, "e75f696e816a84174c675f9bcbb01ee9", new Class[0],
                            Map.class) : orderInfo.priceCalendar.getDatePriceMap();
                    calendarConfig = new CalendarConfig(priceMap);
                    Locale locale = Locale.CHINA;
                    // Month titles are formatted with a fixed Chinese locale and
                    // DateTimeUtils.TIME_ZONE, so they do not depend on the device's settings.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy\u5e74 MM\u6708", locale);
                    format.setTimeZone(DateTimeUtils.TIME_ZONE);
                    calendarConfig.setTitleFormat(format);
                    calendarConfig.holidayMap = PatchProxy.isSupport(new Object[0], orderInfo,
                            BuyOrderData.changeQuickRedirect, false, "20b99fcc91e88e5c9f848b614cc389f0",
                            4611686018427387904L, new Class[0], Map.class)
                            ? (Map) PatchProxy.accessDispatch(new Object[0], orderInfo,
                            BuyOrderData.changeQuickRedirect, false, "20b99fcc91e88e5c9f848b614cc389f0", new Class[0],
                            Map.class) : orderInfo.priceCalendar.holidayMap;
                    calendarView.setConfig(calendarConfig);
                }
                Calendar selected = Calendar.getInstance(DateTimeUtils.TIME_ZONE);
                // With a date chosen, the calendar selects it and starts hidden behind the date
                // bar. With travelDate 0, nothing is selected and the calendar starts open.
                if (orderInfo.travelDate > 0L) {
                    selected.setTimeInMillis(orderInfo.travelDate);
                    calendarConfig.setSelectedDate(selected);
                }
                calendarView.refreshView();
                if (orderInfo.travelDate > 0L) {
                    calendarView.setVisibility(View.GONE);
                } else {
                    calendarView.setVisibility(View.VISIBLE);
                }
            }
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "d4abdcd841ddf662a8a3aaa5893fb87d", 4611686018427387904L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "d4abdcd841ddf662a8a3aaa5893fb87d", new Class[0], void.class);
            } else {
                TravelGroupTourBuyOrderBookRequireData.TextItemsEntity dateItem;
                if (PatchProxy.isSupport(new Object[0], orderInfo, BuyOrderData.changeQuickRedirect, false,
                        "64885db25a4e8c9d903e75f90f2eec40", 4611686018427387904L, new Class[0],
                        TravelGroupTourBuyOrderBookRequireData.TextItemsEntity.class)) {
                    dateItem = (TravelGroupTourBuyOrderBookRequireData.TextItemsEntity) PatchProxy.accessDispatch(
                            new Object[0], orderInfo, BuyOrderData.changeQuickRedirect, false,
                            "64885db25a4e8c9d903e75f90f2eec40", new Class[0],
                            TravelGroupTourBuyOrderBookRequireData.TextItemsEntity.class);
                } else if (PatchProxy.isSupport(new Object[]{"travelDate"}, orderInfo,
                        BuyOrderData.changeQuickRedirect, false, "a799758d62bfd012ca8bb7f95171742c",
                        4611686018427387904L, new Class[]{String.class},
                        TravelGroupTourBuyOrderBookRequireData.TextItemsEntity.class)) {
                    dateItem = (TravelGroupTourBuyOrderBookRequireData.TextItemsEntity) PatchProxy.accessDispatch(
                            new Object[]{"travelDate"}, orderInfo, BuyOrderData.changeQuickRedirect, false,
                            "a799758d62bfd012ca8bb7f95171742c", new Class[]{String.class},
                            TravelGroupTourBuyOrderBookRequireData.TextItemsEntity.class);
                } else if (!CollectionUtils2.isEmpty(orderInfo.bookItems)) {
                    // The date row's label comes from the "travelDate" entry of bookItems. An
                    // entry of any type other than TextItemsEntity counts as absent.
                    TravelGroupTourBuyOrderBookRequireData.ItemsEntity item = orderInfo.bookItems.get("travelDate");
                    if (item instanceof TravelGroupTourBuyOrderBookRequireData.TextItemsEntity) {
                        dateItem = (TravelGroupTourBuyOrderBookRequireData.TextItemsEntity) item;
                    } else {
                        dateItem = null;
                    }
                } else {
                    dateItem = null;
                }
                if (dateItem == null) {
                    // Without a date entry, both label and placeholder are cleared.
                    travelDateModule.setLabel(null, null);
                } else {
                    travelDateModule.setLabel(dateItem.getLabel(), dateItem.getPlaceholder());
                }
                TravelGroupTourBuyOrderBookRequireData.RangeItemsEntity adultItem = orderInfo.getAdultItem();
                // The adult row uses the server's label, min, max, default count and the adult
                // price tip. If the entry is missing it gets a null label, 0..0 and a default of
                // -1.
                if (adultItem != null) {
                    quantityModule.setAdultData(adultItem.getLabel(), adultItem.getMin(), adultItem.getMax(),
                            adultItem.getDefaults(),
                            PatchProxy.isSupport(new Object[0], orderInfo, BuyOrderData.changeQuickRedirect,
                            false, "db49da1bc251cafadb33bd1ff9335203", 4611686018427387904L, new Class[0], String.class)
                            ? (String) PatchProxy.accessDispatch(new Object[0], orderInfo,
                            BuyOrderData.changeQuickRedirect, false, "db49da1bc251cafadb33bd1ff9335203",
                            new Class[0], String.class)
                            : orderInfo.priceTips != null ? orderInfo.priceTips.getAdult() : null);
                } else {
                    quantityModule.setAdultData(null, 0, 0, -1, null);
                }
                TravelGroupTourBuyOrderBookRequireData.RangeItemsEntity childItem = orderInfo.getChildItem();
                // Mirrors the adult row with the child entry and child price tip.
                if (childItem != null) {
                    quantityModule.setChildData(childItem.getLabel(), childItem.getMin(), childItem.getMax(),
                            childItem.getDefaults(),
                            PatchProxy.isSupport(new Object[0], orderInfo, BuyOrderData.changeQuickRedirect,
                            false, "7cc0dd8f8aeaacc2291aa71fc70733f6", 4611686018427387904L, new Class[0], String.class)
                            ? (String) PatchProxy.accessDispatch(new Object[0], orderInfo,
                            BuyOrderData.changeQuickRedirect, false, "7cc0dd8f8aeaacc2291aa71fc70733f6",
                            new Class[0], String.class)
                            : orderInfo.priceTips != null ? orderInfo.priceTips.getChild() : null);
                } else {
                    quantityModule.setChildData(null, 0, 0, -1, null);
                }
                TravelGroupTourBuyOrderBookRequireData.SpanItemsEntity spanItem = orderInfo.getSpanItem();
                // A missing span entry is passed as a null label and -1 days.
                if (spanItem != null) {
                    spanModule.setData(spanItem.getLabel(), spanItem.getValue());
                } else {
                    spanModule.setData((String) null, -1L);
                }
                SingleSupplementModule supplementModule = singleSupplementModule;
                String supplementTip;
                if (PatchProxy.isSupport(new Object[0], orderInfo, BuyOrderData.changeQuickRedirect, false,
                        "360bfd6b04d1024b97b2db8144820b8b", 4611686018427387904L, new Class[0], String.class)) {
                    supplementTip = (String) PatchProxy.accessDispatch(new Object[0], orderInfo,
                            BuyOrderData.changeQuickRedirect, false, "360bfd6b04d1024b97b2db8144820b8b",
                            new Class[0], String.class);
                } else if (orderInfo.priceTips != null) {
                    supplementTip = orderInfo.priceTips.getSingleSupplement();
                } else {
                    supplementTip = null;
                }
                // Fills the supplement module's fields directly rather than through a setter. The
                // tip comes from priceTips.getSingleSupplement() and is null when priceTips is
                // null.
                if (PatchProxy.isSupport(new Object[]{orderInfo, supplementTip}, supplementModule,
                        SingleSupplementModule.changeQuickRedirect, false, "20efd192df5ec4331b0fe4f11d9e31d6",
                        4611686018427387904L, new Class[]{BuyOrderData.class, String.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{orderInfo, supplementTip}, supplementModule,
                            SingleSupplementModule.changeQuickRedirect, false, "20efd192df5ec4331b0fe4f11d9e31d6",
                            new Class[]{BuyOrderData.class, String.class}, void.class);
                } else {
                    supplementModule.orderData = orderInfo;
                    supplementModule.priceTip = supplementTip;
                    TravelGroupTourBuyOrderBookRequireData.CheckBoxItemsEntity shareRoomItem;
                    if (PatchProxy.isSupport(new Object[0], orderInfo, BuyOrderData.changeQuickRedirect, false,
                            "c0df1311c8fc018bb32edec4d29874de", 4611686018427387904L, new Class[0],
                            TravelGroupTourBuyOrderBookRequireData.CheckBoxItemsEntity.class)) {
                        shareRoomItem = (TravelGroupTourBuyOrderBookRequireData.CheckBoxItemsEntity) PatchProxy
                                .accessDispatch(new Object[0], orderInfo, BuyOrderData.changeQuickRedirect, false,
                                "c0df1311c8fc018bb32edec4d29874de", new Class[0],
                                TravelGroupTourBuyOrderBookRequireData.CheckBoxItemsEntity.class);
                    } else if (PatchProxy.isSupport(new Object[]{"shareRoom"}, orderInfo,
                            BuyOrderData.changeQuickRedirect, false, "1f2a36e5947e7be8e3930ab9414b94b1",
                            4611686018427387904L, new Class[]{String.class},
                            TravelGroupTourBuyOrderBookRequireData.CheckBoxItemsEntity.class)) {
                        shareRoomItem = (TravelGroupTourBuyOrderBookRequireData.CheckBoxItemsEntity) PatchProxy
                                .accessDispatch(new Object[]{"shareRoom"}, orderInfo,
                                BuyOrderData.changeQuickRedirect, false, "1f2a36e5947e7be8e3930ab9414b94b1",
                                new Class[]{String.class},
                                TravelGroupTourBuyOrderBookRequireData.CheckBoxItemsEntity.class);
                    } else if (!CollectionUtils2.isEmpty(orderInfo.bookItems)) {
                        // The room option comes from the "shareRoom" entry of bookItems. An entry
                        // of any type other than CheckBoxItemsEntity counts as absent.
                        TravelGroupTourBuyOrderBookRequireData.ItemsEntity item = orderInfo.bookItems.get("shareRoom");
                        if (item instanceof TravelGroupTourBuyOrderBookRequireData.CheckBoxItemsEntity) {
                            shareRoomItem = (TravelGroupTourBuyOrderBookRequireData.CheckBoxItemsEntity) item;
                        } else {
                            shareRoomItem = null;
                        }
                    } else {
                        shareRoomItem = null;
                    }
                    // Each field is copied from the entry; description and tip are the hint's
                    // title and content, or null without a hint. spanDays is the span item's
                    // value, or -1 without one. With no entry at all, every field is reset, so
                    // values from an earlier load do not carry over.
                    if (shareRoomItem != null) {
                        supplementModule.label = shareRoomItem.getLabel();
                        supplementModule.desc = shareRoomItem.getHint() != null ? shareRoomItem.getHint().getTitle() : null;
                        supplementModule.tip = shareRoomItem.getHint() != null ? shareRoomItem.getHint().getContent() : null;
                        supplementModule.checked = shareRoomItem.isChecked();
                        long spanDays;
                        if (PatchProxy.isSupport(new Object[0], orderInfo, BuyOrderData.changeQuickRedirect,
                                false, "9353176d903a062059c4e18a80020c42", 4611686018427387904L, new Class[0],
                                long.class)) {
                            spanDays = (Long) PatchProxy.accessDispatch(new Object[0], orderInfo,
                                    BuyOrderData.changeQuickRedirect, false, "9353176d903a062059c4e18a80020c42",
                                    new Class[0], long.class);
                        } else {
                            TravelGroupTourBuyOrderBookRequireData.SpanItemsEntity span = orderInfo.getSpanItem();
                            spanDays = span != null ? span.getValue() : -1L;
                        }
                        supplementModule.spanDays = spanDays;
                    } else {
                        supplementModule.label = null;
                        supplementModule.desc = null;
                        supplementModule.tip = null;
                        supplementModule.checked = false;
                        supplementModule.spanDays = -1L;
                    }
                }
                // Visitor and contact requirements are filled only for a logged-in user. The cast
                // assumes the host is TravelGroupTourBuyOrderActivity; any other host throws
                // ClassCastException here.
                if (getActivity() != null && ((TravelGroupTourBuyOrderActivity) getActivity()).isLoggedIn()) {
                    TravelGroupTourBuyOrderBookRequireData.ObjectArrayItemsEntity visitorItem;
                    if (PatchProxy.isSupport(new Object[0], orderInfo, BuyOrderData.changeQuickRedirect, false,
                            "39cb6bb91fd6ed69945a6960d79dee57", 4611686018427387904L, new Class[0],
                            TravelGroupTourBuyOrderBookRequireData.ObjectArrayItemsEntity.class)) {
                        visitorItem = (TravelGroupTourBuyOrderBookRequireData.ObjectArrayItemsEntity) PatchProxy
                                .accessDispatch(new Object[0], orderInfo, BuyOrderData.changeQuickRedirect, false,
                                "39cb6bb91fd6ed69945a6960d79dee57", new Class[0],
                                TravelGroupTourBuyOrderBookRequireData.ObjectArrayItemsEntity.class);
                    } else {
                        // Visitor requirements come from the "visitor" object-array entry of
                        // orderInfo.
                        visitorItem = orderInfo.getObjectArrayItem("visitor");
                    }
                    String visitorLabel = null;
                    List<TravelContactsData.KeyRequiredData> visitorRequiredInfo;
                    if (visitorItem != null) {
                        visitorRequiredInfo = visitorItem.getIdl();
                        visitorLabel = visitorItem.getLabel();
                    } else {
                        visitorRequiredInfo = null;
                    }
                    if (PatchProxy.isSupport(new Object[]{visitorRequiredInfo, visitorLabel}, visitorModule,
                            VisitorModule.changeQuickRedirect, false, "764020b7c6d5c5f3a625e4432ee8c08c",
                            4611686018427387904L, new Class[]{List.class, String.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{visitorRequiredInfo, visitorLabel}, visitorModule,
                                VisitorModule.changeQuickRedirect, false, "764020b7c6d5c5f3a625e4432ee8c08c",
                                new Class[]{List.class, String.class}, void.class);
                    } else {
                        // At least one visitor is always required, whatever the server sends.
                        visitorModule.requiredInfo = visitorRequiredInfo;
                        visitorModule.minCount = 1;
                        visitorModule.label = visitorLabel;
                    }
                    TravelGroupTourBuyOrderBookRequireData.ObjectArrayItemsEntity contactItem = orderInfo
                            .getContactItem();
                    List<TravelContactsData.KeyRequiredData> contactRequiredInfo = null;
                    String contactLabel = null;
                    if (contactItem != null) {
                        contactRequiredInfo = contactItem.getIdl();
                        contactLabel = contactItem.getLabel();
                    }
                    // Label and required-info list are both null when there is no contact entry.
                    contactModule.requiredInfo = contactRequiredInfo;
                    contactModule.label = contactLabel;
                }
                // The date bar is inflated against dateQuantityContainer but added to
                // calendarHead, above the calendar.
                View dateView = travelDateModule.createView(dateQuantityContainer);
                if (dateView != null) {
                    calendarHead.addView(dateView);
                }
                ViewGroup container = dateQuantityContainer;
                View adultView;
                if (PatchProxy.isSupport(new Object[]{container}, quantityModule, PeopleCountModule.changeQuickRedirect,
                        false, "c2c177be46d56c4d0c979631c32b08d7", 4611686018427387904L,
                        new Class[]{ViewGroup.class}, View.class)) {
                    adultView = (View) PatchProxy.accessDispatch(new Object[]{container}, quantityModule,
                            PeopleCountModule.changeQuickRedirect, false, "c2c177be46d56c4d0c979631c32b08d7",
                            new Class[]{ViewGroup.class}, View.class);
                } else {
                    adultView = quantityModule.adultItem.createView(container);
                }
                // Each module may return null for no row; only real views are added.
                if (adultView != null) {
                    dateQuantityContainer.addView(adultView);
                }
                View childView;
                if (PatchProxy.isSupport(new Object[]{container}, quantityModule, PeopleCountModule.changeQuickRedirect,
                        false, "44999c4421f361a49b27b18bfb545bdc", 4611686018427387904L,
                        new Class[]{ViewGroup.class}, View.class)) {
                    childView = (View) PatchProxy.accessDispatch(new Object[]{container}, quantityModule,
                            PeopleCountModule.changeQuickRedirect, false, "44999c4421f361a49b27b18bfb545bdc",
                            new Class[]{ViewGroup.class}, View.class);
                } else {
                    childView = quantityModule.childItem.createView(container);
                }
                if (childView != null) {
                    dateQuantityContainer.addView(childView);
                }
                View spanView = spanModule.createView(dateQuantityContainer);
                if (spanView != null) {
                    dateQuantityContainer.addView(spanView);
                }
                View supplementView = singleSupplementModule.createView(dateQuantityContainer);
                if (supplementView != null) {
                    dateQuantityContainer.addView(supplementView);
                }
                // The container and its spacer become visible only when at least one row was
                // added. They were hidden at the top of this method.
                if (dateQuantityContainer.getChildCount() > 0) {
                    dateQuantityContainer.setVisibility(View.VISIBLE);
                    dateQuantitySpace.setVisibility(View.VISIBLE);
                }
                // Calls the observer method directly with the date module as source, so the
                // quantity module takes in the current date without waiting for a notification.
                quantityModule.update(travelDateModule, null);
                // Applies the freshly loaded promotion response and notifies the promotion
                // observers.
                updatePromotion(true);
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                        "bda86076fd48879c41d933debd687171", 4611686018427387904L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "bda86076fd48879c41d933debd687171", new Class[0], void.class);
                } else if (((TravelGroupTourBuyOrderActivity) getActivity()).isLoggedIn()) {
                    submitGroup.setVisibility(View.VISIBLE);
                    protocolGroup.setVisibility(View.VISIBLE);
                    protocolCheckBox.setChecked(true);
                    View visitorView = visitorModule.createView(loginLayout);
                    if (visitorView != null) {
                        loginLayout.addView(visitorView);
                    }
                    View contactView = contactModule.createView(loginLayout);
                    if (contactView != null) {
                        FragmentActivity activity = getActivity();
                        // A Space with the item vertical margin as its height separates the
                        // visitor row from the contact row.
                        Space space = new Space(activity);
                        int margin = (int) getResources()
                                .getDimension(R.dimen.trip_travel__travel_order_item_vertical_margin);
                        loginLayout.addView(space, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, margin));
                        loginLayout.addView(contactView);
                    }
                    TravelContactsData defaultContact = orderInfo.defaultContact;
                    // A default contact from the load result pre-fills the contact module together
                    // with the contacts settings.
                    if (defaultContact != null) {
                        contactModule.setContact(defaultContact, orderInfo.contactsSetting);
                    }
                    if (loginLayout.getChildCount() > 0) {
                        loginLayout.setVisibility(View.VISIBLE);
                    }
                    // A login fragment left from an earlier logged-out pass is hidden rather than
                    // removed.
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    Fragment loginFragment = childFragmentManager.findFragmentById(R.id.unlogin_layout);
                    if (loginFragment != null) {
                        childFragmentManager.beginTransaction().hide(loginFragment).commit();
                    }
                } else {
                    // Logged-out path: replace, rather than add, keeps exactly one login fragment
                    // in the container however many times this runs.
                    unloginLayout.setVisibility(View.VISIBLE);
                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.unlogin_layout, BuyOrderDynamicLoginFragment.newInstance(dealId)).commit();
                }
                // The date is handed to the date module last, after its view exists.
                travelDateModule.setDate(orderInfo.travelDate);
            }
            // Closes the loading dialog opened by a calendar tap; it is safe to call when no
            // dialog is showing.
            dismissLoadingDialog();
        }
    }

    /**
     * Reuses a dialog already registered under the visitors tag. Otherwise it builds one from the
     * required-info map, and returns without showing anything when that map is still empty.
     */
    private void showVisitorsDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8ea6d47b31fd3bed6f060f8a93bf2c39",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "8ea6d47b31fd3bed6f060f8a93bf2c39", new Class[0], void.class);
        } else {
            CommonInfoListDialog dialog = (CommonInfoListDialog) getActivity().getSupportFragmentManager()
                    .findFragmentByTag("travel_group_tour_visitors_dialog_fragment");
            if (dialog == null) {
                if (CollectionUtils2.isEmpty(keyRequiredDataMap)) {
                    // Converted from the visitor requirements only when no earlier dialog filled
                    // the shared map.
                    keyRequiredDataMap = TravelContactsData.convertKeyRequiredDataMap(visitorModule.requiredInfo);
                }
                if (CollectionUtils2.isEmpty(keyRequiredDataMap)) {
                    return;
                }
                ContactsFormPresenter builder = new ContactsFormPresenter(getActivity(), keyRequiredDataMap,
                        orderInfo.contactsSetting)
                        .setPageName(getString(R.string.trip_travel__contacts_text_visitors));
                // Visitor selection is capped at visitorModule.maxCount (the module keeps that
                // many); the contacts dialog keeps the first one.
                List selectedIds;
                if (PatchProxy.isSupport(new Object[0], visitorModule, VisitorModule.changeQuickRedirect, false,
                        "41a8ff6b930493ca7c8fc4d1767b02e8", 4611686018427387904L, new Class[0], List.class)) {
                    selectedIds = (List) PatchProxy.accessDispatch(new Object[0], visitorModule,
                            VisitorModule.changeQuickRedirect, false, "41a8ff6b930493ca7c8fc4d1767b02e8",
                            new Class[0], List.class);
                } else if (CollectionUtils2.isEmpty(visitorModule.selectedVisitors)) {
                    selectedIds = null;
                } else {
                    // The dialog receives the selected visitors' ids as strings, so it can mark
                    // them as chosen. The list is null when nothing is selected.
                    selectedIds = new ArrayList<>();
                    for (TravelContactsData visitor : visitorModule.selectedVisitors) {
                        selectedIds.add(String.valueOf(visitor.visitorId));
                    }
                }
                builder.contactList = selectedIds;
                builder.listDialog = new CommonInfoListDialogCallback<TravelContactsData>() {
                    @Override
                    public void onCommonInfoChanged(Object info, int type) {
                    }

                    @Override
                    public void onSelectedInfo(List<TravelContactsData> selected) {
                        // The dialog's choice replaces the visitor module's selection.
                        visitorModule.setSelectedVisitors(selected);
                    }
                };
                dialog = builder.buildDialog();
            }
            // Shows the dialog only when it is not already added, so the same fragment is not
            // added twice.
            if (!dialog.isAdded()) {
                dialog.show(getActivity().getSupportFragmentManager(), "travel_group_tour_visitors_dialog_fragment");
            }
        }
    }

    /**
     * Same flow as the visitors dialog, but under the contacts tag and feeding contactModule.
     */
    private void showContactsDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1cdcefd79752947b8e279b1d9d0431d0",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "1cdcefd79752947b8e279b1d9d0431d0", new Class[0], void.class);
        } else {
            CommonInfoListDialog dialog = (CommonInfoListDialog) getActivity().getSupportFragmentManager()
                    .findFragmentByTag("travel_group_tour_contacts_dialog_fragment");
            if (dialog == null) {
                if (CollectionUtils2.isEmpty(keyRequiredDataMap)) {
                    // orderInfo.getContactItem() is dereferenced without a check, so it must be
                    // non-null whenever the shared map is still empty.
                    keyRequiredDataMap = TravelContactsData.convertKeyRequiredDataMap(orderInfo.getContactItem().getIdl());
                }
                if (CollectionUtils2.isEmpty(keyRequiredDataMap)) {
                    return;
                }
                ContactsFormPresenter builder = new ContactsFormPresenter(getActivity(), keyRequiredDataMap,
                        orderInfo.contactsSetting).setPageName(getString(R.string.trip_travel__contacts_text_contacts));
                List selectedIds;
                if (PatchProxy.isSupport(new Object[0], contactModule, ContactModule.changeQuickRedirect, false,
                        "494295dbf04b76ff682171a760cc614a", 4611686018427387904L, new Class[0], List.class)) {
                    selectedIds = (List) PatchProxy.accessDispatch(new Object[0], contactModule,
                            ContactModule.changeQuickRedirect, false, "494295dbf04b76ff682171a760cc614a",
                            new Class[0], List.class);
                } else if (contactModule.contact == null) {
                    selectedIds = null;
                } else {
                    selectedIds = new ArrayList<>();
                    // A contact whose visitorId is 0 or below gives an empty list rather than
                    // null.
                    if (contactModule.contact.visitorId > 0L) {
                        selectedIds.add(String.valueOf(contactModule.contact.visitorId));
                    }
                }
                builder.contactList = selectedIds;
                builder.listDialog = new CommonInfoListDialogCallback<TravelContactsData>() {
                    @Override
                    public void onCommonInfoChanged(Object info, int type) {
                    }

                    @Override
                    public void onSelectedInfo(List<TravelContactsData> selected) {
                        // The dialog's choice is handed to the contact module.
                        contactModule.setSelectedContacts(selected);
                    }
                };
                dialog = builder.buildDialog();
            }
            if (!dialog.isAdded()) {
                dialog.show(getActivity().getSupportFragmentManager(), "travel_group_tour_contacts_dialog_fragment");
            }
        }
    }

    /**
     * Id 2 reloads the deal, price stock, booking requirements, promotions and holidays together;
     * id 3 reloads promotions only. Any other id throws RuntimeException before loaderId changes.
     */
    private void load(int id) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id)}, this, changeQuickRedirect, false,
                "7905bb8f3f0b2842615f478093530300", 4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(id)}, this, changeQuickRedirect, false,
                    "7905bb8f3f0b2842615f478093530300", new Class[]{int.class}, void.class);
        } else {
            if (2 == id) {
                if (orderInfo.needLoadCalendar()) {
                    new Bundle().putBoolean("is_buy_order_loader_request_calendar", true);
                }
                // Cancels any earlier full load first, so an older result cannot arrive after this
                // one.
                unsubscribeLoad();
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                        "f7e2df5b77cc8a7a15ca677891be2803", 4611686018427387904L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "f7e2df5b77cc8a7a15ca677891be2803", new Class[0], void.class);
                } else if (getContext() != null && isAdded()) {
                    // Captured once and carried through to onLoaded, so handleLoadResult only uses
                    // price stock that this request actually fetched.
                    boolean calendarRequested = orderInfo.needLoadCalendar();
                    Map<String, String> dealParams = new HashMap<>();
                    // The deal request sends the deal id, the city id, the client name and the app
                    // version.
                    dealParams.put("dealId", String.valueOf(dealId));
                    dealParams.put("cityId", String.valueOf(geoClient.getCityId()));
                    dealParams.put("client", "android");
                    dealParams.put("version", BaseConfig.versionName);
                    rx.Observable dealObservable = PatchProxy.isSupport(new Object[]{dealParams}, null,
                            GroupTourBuyOrderRequests.changeQuickRedirect, true, "ada149a010ee70236a4b79f92bca6d27",
                            4611686018427387904L, new Class[]{Map.class}, rx.Observable.class)
                            ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{dealParams}, null,
                            GroupTourBuyOrderRequests.changeQuickRedirect, true, "ada149a010ee70236a4b79f92bca6d27",
                            new Class[]{Map.class}, rx.Observable.class)
                            : (PatchProxy.isSupport(new Object[0], null, GroupTourBuyOrderRequests.changeQuickRedirect,
                            true, "2c7167deacc31d6ac1b64316b3ab63cb", 4611686018427387904L, new Class[0],
                            GroupTourBuyOrderService.class)
                            ? (GroupTourBuyOrderService) PatchProxy.accessDispatch(new Object[0], null,
                            GroupTourBuyOrderRequests.changeQuickRedirect, true, "2c7167deacc31d6ac1b64316b3ab63cb",
                            new Class[0], GroupTourBuyOrderService.class)
                            : RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA_GROUP)
                            .create(GroupTourBuyOrderService.class)).getPackageTourDeal(dealParams)
                            .map(GroupTourBuyOrderRequests::unwrapDeal);
                    // A placeholder that emits null, so zip still has five sources when price
                    // stock is not needed. handleLoadResult ignores it because calendarRequested
                    // is false.
                    rx.Observable priceStockObservable = rx.Observable.just((Object) null);
                    if (calendarRequested) {
                        String dealIdText = String.valueOf(dealId);
                        String userIdText = this.userId;
                        String tokenText = this.token;
                        if (PatchProxy.isSupport(new Object[]{dealIdText, userIdText, tokenText}, null,
                                GroupTourBuyOrderRequests.changeQuickRedirect, true, "980a7b1ff51b2cdf40f96468825e3686",
                                4611686018427387904L, new Class[]{String.class, String.class, String.class},
                                rx.Observable.class)) {
                            priceStockObservable = (rx.Observable) PatchProxy.accessDispatch(new Object[]{dealIdText,
                                    userIdText, tokenText}, null, GroupTourBuyOrderRequests.changeQuickRedirect, true,
                                    "980a7b1ff51b2cdf40f96468825e3686",
                                    new Class[]{String.class, String.class, String.class}, rx.Observable.class);
                        } else {
                            // The deal id is part of the path, and the request headers are built
                            // for a GET on that exact path.
                            String path = String.format("/meilv/trade/api/price_stock/v1/%s", dealIdText);
                            Map<String, String> headers = GroupTourBuyOrderRequests.buildHeaders(
                                    TourRequestHeaders.buildHeaders("GET", path));
                            priceStockObservable = GroupTourBuyOrderRequests.getService()
                                    .getCalendarPriceStock(path, headers, userIdText, tokenText)
                                    .map(GroupTourBuyOrderRequests::unwrapPriceStock);
                        }
                    }
                    Map<String, String> bookParams = new HashMap<>();
                    // The booking date is sent only once one is chosen, formatted with
                    // DateTimeUtils.DAY_FORMAT.
                    if (orderInfo.travelDate > 0L) {
                        bookParams.put("date", DateTimeUtils.DAY_FORMAT.format(orderInfo.travelDate));
                    }
                    bookParams.put("userid", this.userId);
                    bookParams.put("token", this.token);
                    String dealIdText = String.valueOf(dealId);
                    rx.Observable bookRequireObservable;
                    if (PatchProxy.isSupport(new Object[]{dealIdText, bookParams}, null,
                            GroupTourBuyOrderRequests.changeQuickRedirect, true, "a5c40de433379cb65d91cfa1c383710a",
                            4611686018427387904L, new Class[]{String.class, Map.class}, rx.Observable.class)) {
                        bookRequireObservable = (rx.Observable) PatchProxy.accessDispatch(new Object[]{dealIdText,
                                bookParams}, null, GroupTourBuyOrderRequests.changeQuickRedirect, true,
                                "a5c40de433379cb65d91cfa1c383710a", new Class[]{String.class, Map.class},
                                rx.Observable.class);
                    } else {
                        String path = String.format("/meilv/trade/api/params/group_travel/v1/%s", dealIdText);
                        Map<String, String> headers = GroupTourBuyOrderRequests.buildHeaders(
                                TourRequestHeaders.buildHeaders("GET", path));
                        bookRequireObservable = GroupTourBuyOrderRequests.getService()
                                .getOrderBook(path, headers, bookParams)
                                .map(GroupTourBuyOrderRequests::unwrapBookRequire);
                    }
                    // Builds the promotion request from the current date, counts, fingerprint and
                    // promotion source.
                    TravelGroupTourBuyOrderPromotionRequestData data = new TravelGroupTourBuyOrderPromotionRequestData();
                    data.dealId = dealId;
                    data.travelDate = getTravelDateString();
                    data.adultCountStart = quantityModule.getAdultCount();
                    // The adult count sent is at least 1. Worked example: 0 adults and 2 children
                    // go out as adultCountStart 1 and childCountStart 2.
                    if (data.adultCountStart == 0) {
                        data.adultCountStart++;
                    }
                    data.childCountStart = quantityModule.getChildCount();
                    data.fingerprint = fingerprintProvider.fingerprint();
                    data.promotionSource = promotionSource;
                    // A failed promotion request becomes a null response instead of failing the
                    // zip; updatePromotion then disables the promotion module.
                    rx.Observable promotionObservable = GroupTourBuyOrderRequests.getPromotion(this.userId, this.token,
                            data).onErrorReturn(throwable -> onPromotionLoadError(throwable));
                    // Uses the server clock, not the device clock, to pick the years. A server
                    // year Y sends "Y,Y+1".
                    Calendar now = Calendar.getInstance(DateTimeUtils.TIME_ZONE);
                    now.setTimeInMillis(ServerClock.currentTimeMillis());
                    int thisYear = now.get(1);
                    now.add(1, 1);
                    int nextYear = now.get(1);
                    String years = String.valueOf(thisYear) + "," + String.valueOf(nextYear);
                    // Holidays come from the VOLGA service, while the deal comes from VOLGA_GROUP.
                    // A failure here becomes a null list, which handleLoadResult skips.
                    rx.Observable holidayObservable = (PatchProxy.isSupport(new Object[]{years}, null,
                            GroupTourBuyOrderRequests.changeQuickRedirect, true, "f291bf5c70ccbf5f3f93df7c2e436af0",
                            4611686018427387904L, new Class[]{String.class}, rx.Observable.class)
                            ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{years}, null,
                            GroupTourBuyOrderRequests.changeQuickRedirect, true, "f291bf5c70ccbf5f3f93df7c2e436af0",
                            new Class[]{String.class}, rx.Observable.class)
                            : (PatchProxy.isSupport(new Object[0], null, GroupTourBuyOrderRequests.changeQuickRedirect,
                            true, "4d891a15aeb5c1d5e0830e28d3045184", 4611686018427387904L, new Class[0],
                            GroupTourBuyOrderService.class)
                            ? (GroupTourBuyOrderService) PatchProxy.accessDispatch(new Object[0], null,
                            GroupTourBuyOrderRequests.changeQuickRedirect, true, "4d891a15aeb5c1d5e0830e28d3045184",
                            new Class[0], GroupTourBuyOrderService.class)
                            : RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA)
                            .create(GroupTourBuyOrderService.class)).getHolidayYear(years)
                            .map(GroupTourBuyOrderRequests::unwrapHolidays))
                            .onErrorReturn(throwable -> onHolidayLoadError((Throwable) throwable));
                    // zip waits for all five results, so the form updates once. An error from the
                    // deal, price-stock or booking-requirement request ends in onLoadFailed. Work
                    // runs on the io scheduler and results arrive on the main thread.
                    loadSubscription = rx.Observable.zip(dealObservable, priceStockObservable, bookRequireObservable,
                            promotionObservable, holidayObservable,
                            (deal, priceStock, bookRequire, promotion, holidays) -> combine((PackageTourDeal) deal,
                                    (TravelGroupTourCalendarPriceStockData) priceStock,
                                    (TravelGroupTourBuyOrderBookRequireData) bookRequire,
                                    (TravelGroupTourBuyOrderPromotionResponseData) promotion, (List) holidays))
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(result -> onLoaded(this, calendarRequested, (LoadResult) result),
                                    throwable -> onLoadFailed(this, (Throwable) throwable));
                }
            } else {
                if (3 != id) {
                    throw new RuntimeException("invalid loaderID, loaderID= " + id);
                }
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                        "220b24f0c0e04cb869dcb9aec18b0daa", 4611686018427387904L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "220b24f0c0e04cb869dcb9aec18b0daa", new Class[0], void.class);
                } else {
                    // Cancels any earlier promotion reload, so an older response cannot overwrite
                    // a newer one.
                    unsubscribePromotion();
                    TravelGroupTourBuyOrderPromotionRequestData data = new TravelGroupTourBuyOrderPromotionRequestData();
                    data.dealId = dealId;
                    data.travelDate = getTravelDateString();
                    // Same request fields as the full load, including the rule of at least one
                    // adult.
                    data.adultCountStart = quantityModule.getAdultCount();
                    if (data.adultCountStart == 0) {
                        data.adultCountStart++;
                    }
                    data.childCountStart = quantityModule.getChildCount();
                    data.fingerprint = fingerprintProvider.fingerprint();
                    data.promotionSource = promotionSource;
                    // An error becomes a null response through onErrorReturn, so onNext still runs
                    // and clears the previous promotions.
                    promotionSubscription = GroupTourBuyOrderRequests.getPromotion(this.userId, this.token, data)
                            .onErrorReturn(throwable -> onPromotionRefreshError(throwable))
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new rx.Subscriber<TravelGroupTourBuyOrderPromotionResponseData>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onNext(TravelGroupTourBuyOrderPromotionResponseData response) {
                                    // A response that arrives after the fragment is detached is
                                    // dropped.
                                    if (isAdded()) {
                                        orderInfo.promotionResponse = response;
                                        updatePromotion(true);
                                    }
                                }
                            });
                }
            }
            loaderId = id;
        }
    }

    /**
     * Fallback for the promotion part of the zip: a failure becomes a null response.
     */
    public static TravelGroupTourBuyOrderPromotionResponseData onPromotionLoadError(Throwable throwable) {
        return PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true,
                "a23b26d705e7df2b127ae0005c805d2d", 4611686018427387904L, new Class[]{Throwable.class},
                TravelGroupTourBuyOrderPromotionResponseData.class)
                ? (TravelGroupTourBuyOrderPromotionResponseData) PatchProxy.accessDispatch(new Object[]{throwable}, null,
                changeQuickRedirect, true, "a23b26d705e7df2b127ae0005c805d2d", new Class[]{Throwable.class},
                TravelGroupTourBuyOrderPromotionResponseData.class) : null;
    }

    /**
     * Fallback for the holiday part of the zip: a failure becomes a null list.
     */
    public static List onHolidayLoadError(Throwable throwable) {
        return PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true,
                "f47e1cacec0268445d8f92bd02fd7450", 4611686018427387904L, new Class[]{Throwable.class}, List.class)
                ? (List) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true,
                "f47e1cacec0268445d8f92bd02fd7450", new Class[]{Throwable.class}, List.class) : null;
    }

    /**
     * Only bundles the five results into one LoadResult; no parts are checked here.
     */
    public static LoadResult combine(PackageTourDeal deal, TravelGroupTourCalendarPriceStockData priceStockData,
            TravelGroupTourBuyOrderBookRequireData bookRequire,
            TravelGroupTourBuyOrderPromotionResponseData promotionResponse, List holidays) {
        LoadResult result;
        if (PatchProxy.isSupport(new Object[]{deal, priceStockData, bookRequire, promotionResponse, holidays}, null,
                changeQuickRedirect, true, "409f1c30f61440f3500d380abc0710a2", 4611686018427387904L,
                new Class[]{PackageTourDeal.class, TravelGroupTourCalendarPriceStockData.class,
                TravelGroupTourBuyOrderBookRequireData.class, TravelGroupTourBuyOrderPromotionResponseData.class,
                List.class}, LoadResult.class)) {
            result = (LoadResult) PatchProxy.accessDispatch(new Object[]{deal, priceStockData, bookRequire,
                    promotionResponse, holidays}, null, changeQuickRedirect, true,
                    "409f1c30f61440f3500d380abc0710a2",
                    new Class[]{PackageTourDeal.class, TravelGroupTourCalendarPriceStockData.class,
                    TravelGroupTourBuyOrderBookRequireData.class, TravelGroupTourBuyOrderPromotionResponseData.class,
                    List.class}, LoadResult.class);
        } else {
            result = new LoadResult();
            result.deal = deal;
            result.priceStockData = priceStockData;
            result.bookRequire = bookRequire;
            result.promotionResponse = promotionResponse;
            result.holidays = holidays;
        }
        return result;
    }

    /**
     * Static entry point for the zip subscriber; it forwards to the fragment instance.
     */
    public static void onLoaded(TravelGroupTourBuyOrderFragment fragment, boolean calendarRequested,
            LoadResult result) {
        if (PatchProxy.isSupport(new Object[]{fragment, new Byte(calendarRequested ? (byte) 1 : (byte) 0), result},
                null, changeQuickRedirect, true, "8984fc2fd3bbcbea478754ff198c99d7", 4611686018427387904L,
                new Class[]{TravelGroupTourBuyOrderFragment.class, boolean.class, LoadResult.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{fragment, new Byte(calendarRequested ? (byte) 1 : (byte) 0),
                    result}, null, changeQuickRedirect, true, "8984fc2fd3bbcbea478754ff198c99d7",
                    new Class[]{TravelGroupTourBuyOrderFragment.class, boolean.class, LoadResult.class}, void.class);
        } else {
            fragment.handleLoadResult(result, calendarRequested);
        }
    }

    /**
     * Runs only while the fragment is added. Parts that succeeded are stored in orderInfo before
     * any error is reported. Exceptions thrown in the try block are reported to PerformanceManager
     * and nothing is posted.
     */
    private void handleLoadResult(LoadResult result, boolean calendarRequested) {
        if (PatchProxy.isSupport(new Object[]{result, new Byte(calendarRequested ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "ed4cdb297524c45b7b6cd63846f3d08c", 4611686018427387904L,
                new Class[]{LoadResult.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{result, new Byte(calendarRequested ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, false, "ed4cdb297524c45b7b6cd63846f3d08c",
                    new Class[]{LoadResult.class, boolean.class}, void.class);
        } else if (isAdded()) {
            try {
                // A null result sets state 3. Control still falls through to the post below, so
                // showOrderContent runs and rebuilds only if booking requirements from an earlier
                // load are still in orderInfo.
                if (result == null) {
                    dismissLoadingDialog();
                    setState(3);
                } else {
                    String bookRequireError = null;
                    String dealError = null;
                    String priceStockError = null;
                    boolean hasError = false;
                    if (result.bookRequire.isSuccess) {
                        orderInfo.setBookRequire(result.bookRequire);
                    } else {
                        hasError = true;
                        bookRequireError = result.bookRequire.errorMessage;
                    }
                    if (result.deal.isSuccess) {
                        orderInfo.deal = result.deal;
                    } else {
                        hasError = true;
                        dealError = result.deal.errorMessage;
                    }
                    // Price stock counts only when this load asked for it and got a body back.
                    if (calendarRequested && result.priceStockData != null) {
                        if (result.priceStockData.isSuccess) {
                            orderInfo.setPriceStock(result.priceStockData);
                        } else {
                            priceStockError = result.priceStockData.errorMessage;
                            hasError = true;
                        }
                    }
                    // Replaced even when null, which disables promotions on the next
                    // updatePromotion.
                    orderInfo.promotionResponse = result.promotionResponse;
                    List holidays = result.holidays;
                    if (PatchProxy.isSupport(new Object[]{holidays}, orderInfo, BuyOrderData.changeQuickRedirect,
                            false, "2b3b6fe0b933788baaa41ee772d55cae", 4611686018427387904L, new Class[]{List.class},
                            void.class)) {
                        PatchProxy.accessDispatch(new Object[]{holidays}, orderInfo, BuyOrderData.changeQuickRedirect,
                                false, "2b3b6fe0b933788baaa41ee772d55cae", new Class[]{List.class}, void.class);
                    } else {
                        CalendarPriceHelper priceCalendar = orderInfo.priceCalendar;
                        if (PatchProxy.isSupport(new Object[]{holidays}, priceCalendar,
                                CalendarPriceHelper.changeQuickRedirect, false, "dec38da38d0a6fddb430b15d3bf55a7f",
                                4611686018427387904L, new Class[]{List.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{holidays}, priceCalendar,
                                    CalendarPriceHelper.changeQuickRedirect, false, "dec38da38d0a6fddb430b15d3bf55a7f",
                                    new Class[]{List.class}, void.class);
                        } else if (holidays != null) {
                            priceCalendar.holidays = holidays;
                            priceCalendar.updateHolidayMap();
                        }
                    }
                    if (hasError) {
                        String defaultError = getString(R.string.trip_travel__data_error);
                        // Picks the first non-empty message in the order booking requirements,
                        // deal, price stock, else the default text. Example: deal fails with "A"
                        // and price stock with "B" while booking succeeds, so "A" is shown.
                        String message = bookRequireError;
                        if (TextUtils.isEmpty(message)) {
                            if (!TextUtils.isEmpty(dealError)) {
                                message = dealError;
                            } else if (!TextUtils.isEmpty(priceStockError)) {
                                message = priceStockError;
                            } else {
                                message = defaultError;
                            }
                        }
                        dismissLoadingDialog();
                        showErrorDialog(message);
                        setState(2);
                        return;
                    }
                    // Even without errors, content is not shown while the booking requirements or
                    // the deal are still missing, or the calendar still needs loading.
                    if (orderInfo.isBookRequireMissing() || orderInfo.isDealMissing() || orderInfo.needLoadCalendar()) {
                        dismissLoadingDialog();
                        setState(2);
                        return;
                    }
                    setState(1);
                }
                // Posted rather than called, so the rebuild runs in a later main-thread message,
                // after this handler returns.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        showOrderContent();
                    }
                });
            } catch (Exception e) {
                PerformanceManager.reportException(e, "TripGroupTour_Buy_Order", true);
            }
        }
    }

    /**
     * Any error from the zip closes the dialog, shows the default error text, sets state 2 and
     * reports the throwable.
     */
    public static void onLoadFailed(TravelGroupTourBuyOrderFragment fragment, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{fragment, throwable}, null, changeQuickRedirect, true,
                "e00947ee7f98f2f694c2782799cd4194", 4611686018427387904L,
                new Class[]{TravelGroupTourBuyOrderFragment.class, Throwable.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{fragment, throwable}, null, changeQuickRedirect, true,
                    "e00947ee7f98f2f694c2782799cd4194",
                    new Class[]{TravelGroupTourBuyOrderFragment.class, Throwable.class}, void.class);
        } else {
            fragment.dismissLoadingDialog();
            fragment.showErrorDialog(fragment.getString(R.string.trip_travel__data_error));
            fragment.setState(2);
            PerformanceManager.reportException(throwable, "TripGroupTour_Buy_Order", true);
        }
    }

    /**
     * Fallback for the promotion-only reload: a failure becomes a null response.
     */
    public static TravelGroupTourBuyOrderPromotionResponseData onPromotionRefreshError(Throwable throwable) {
        return PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true,
                "56b22868da10820168ba7d0ac16d8c8e", 4611686018427387904L, new Class[]{Throwable.class},
                TravelGroupTourBuyOrderPromotionResponseData.class)
                ? (TravelGroupTourBuyOrderPromotionResponseData) PatchProxy.accessDispatch(new Object[]{throwable}, null,
                changeQuickRedirect, true, "56b22868da10820168ba7d0ac16d8c8e", new Class[]{Throwable.class},
                TravelGroupTourBuyOrderPromotionResponseData.class) : null;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "517e6333119859542648764662ad588b",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "517e6333119859542648764662ad588b", new Class[0], void.class);
        } else {
            super.onDestroy();
            unsubscribeLoad();
            unsubscribePromotion();
        }
    }

    @SuppressLint("NewApi")
    public final void dismissLoadingDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d23f6b56eef95e4630bcacb022b3e194",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "d23f6b56eef95e4630bcacb022b3e194", new Class[0], void.class);
        } else if (dialogRef != null && isAdded() && getActivity() != null && !getActivity().isFinishing()) {
            Dialog dialog = dialogRef.get();
            if (dialog != null && dialog.isShowing()) {
                // A Dialog's context is a ContextWrapper, so its base context reveals the Activity
                // that owns the window.
                Context baseContext = ((ContextWrapper) dialog.getContext()).getBaseContext();
                if (!(baseContext instanceof Activity)
                        || !((Activity) baseContext).isFinishing() && !((Activity) baseContext).isDestroyed()) {
                    dialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ce82e5c863ca6eb9b09c7e6f9a6499d",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "5ce82e5c863ca6eb9b09c7e6f9a6499d", new Class[0], void.class);
        } else {
            super.onDestroyView();
            dismissLoadingDialog();
        }
    }

    /**
     * Reapplies orderInfo.promotionResponse to the promotion module. A null response disables the
     * module; any response enables it. The notify flag goes to updateSelection.
     */
    private void updatePromotion(boolean notify) {
        if (PatchProxy.isSupport(new Object[]{new Byte(notify ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, "97d3ee5acd09016ecafac07af90bab14", 4611686018427387904L, new Class[]{boolean.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(notify ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                    false, "97d3ee5acd09016ecafac07af90bab14", new Class[]{boolean.class}, void.class);
        } else {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "377f88104a5f2965510ffbb06f66988f", 4611686018427387904L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "377f88104a5f2965510ffbb06f66988f", new Class[0], void.class);
            } else {
                TravelGroupTourBuyOrderPromotionResponseData response = orderInfo.promotionResponse;
                if (response == null) {
                    promotionModule.setEnabled(false);
                } else {
                    promotionModule.setEnabled(true);
                }
                PromotionModule module = promotionModule;
                if (PatchProxy.isSupport(new Object[]{response}, module, PromotionModule.changeQuickRedirect, false,
                        "c07b5ca5a15671597b70dcca651eedd6", 4611686018427387904L,
                        new Class[]{TravelGroupTourBuyOrderPromotionResponseData.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{response}, module, PromotionModule.changeQuickRedirect,
                            false, "c07b5ca5a15671597b70dcca651eedd6",
                            new Class[]{TravelGroupTourBuyOrderPromotionResponseData.class}, void.class);
                } else {
                    // Titles the first two promotion items, so promotionItems must hold at least
                    // two entries.
                    module.promotionResponse = response;
                    PromotionModule.PromotionItem.setTitle((PromotionModule.PromotionItem) module.promotionItems.get(0),
                            module.context.getString(R.string.trip_travel__buy_order_magic_card_label));
                    PromotionModule.PromotionItem.setTitle((PromotionModule.PromotionItem) module.promotionItems.get(1),
                            module.context.getString(R.string.trip_travel__group_tour_rebate));
                    // Clears the full-promotion choice, so a choice made against an earlier
                    // response does not carry over.
                    module.selectFullPromotion((TravelGroupTourBuyOrderPromotionResponseData.Promotion) null);
                }
            }
            // Re-selects whatever the module now reports as selected and passes the notify flag
            // along.
            promotionModule.updateSelection(promotionModule.getSelectedPromotion(), notify);
        }
    }

    @Override
    public final void onTotalPriceChanged(double totalPrice, double discount) {
        if (PatchProxy.isSupport(new Object[]{new Double(totalPrice), new Double(discount)}, this, changeQuickRedirect,
                false, "02b4bd72e6d2d9d797fd90a00119f447", 4611686018427387904L,
                new Class[]{double.class, double.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Double(totalPrice), new Double(discount)}, this,
                    changeQuickRedirect, false, "02b4bd72e6d2d9d797fd90a00119f447",
                    new Class[]{double.class, double.class}, void.class);
        } else {
            double difference = totalPrice - discount;
            double payPrice = difference < 0.0 ? 0.0 : difference;
            totalPriceValue.setText(getString(R.string.trip_travel__price_format,
                    new Object[]{PriceFormatter.format(payPrice)}));
            totalPriceArrow.clearAnimation();
            // The popup can open only while the total is above zero; at zero the arrow is hidden
            // and the total is not clickable.
            if (CollectionUtils2.compare(totalPrice, 0.0) > 0) {
                totalPriceArrow.setVisibility(View.VISIBLE);
                totalPriceView.setClickable(true);
            } else {
                totalPriceArrow.setVisibility(View.GONE);
                totalPriceView.setClickable(false);
            }
            // The discount line appears only for a discount above zero.
            if (CollectionUtils2.compare(discount, 0.0) > 0) {
                discountPrice.setVisibility(View.VISIBLE);
                discountPrice.setText(getString(R.string.discount_tips, new Object[]{PriceFormatter.format(discount)}));
            } else {
                discountPrice.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onRebatePromotionChanged(TravelGroupTourBuyOrderPromotionResponseData.RebatePromotion promotion) {
        if (PatchProxy.isSupport(new Object[]{promotion}, this, changeQuickRedirect, false,
                "81a2380d1f3813b957c19060fca342d3", 4611686018427387904L,
                new Class[]{TravelGroupTourBuyOrderPromotionResponseData.RebatePromotion.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{promotion}, this, changeQuickRedirect, false,
                    "81a2380d1f3813b957c19060fca342d3",
                    new Class[]{TravelGroupTourBuyOrderPromotionResponseData.RebatePromotion.class}, void.class);
        } else if (promotion == null) {
            rebatePromotionView.setVisibility(View.GONE);
        } else {
            rebateTag.setText(promotion.tag);
            rebateLabel.setText(promotion.title);
            rebatePromotionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this,
                changeQuickRedirect, false, "344a1a964e0632eeedb0f1e91a9ba416", 4611686018427387904L,
                new Class[]{int.class, int.class, Intent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this,
                    changeQuickRedirect, false, "344a1a964e0632eeedb0f1e91a9ba416",
                    new Class[]{int.class, int.class, Intent.class}, void.class);
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
            if (11 == requestCode) {
                if (-1 == resultCode) {
                    GroupTourPayResultActivity.start(getActivity(), orderId, null);
                    getActivity().finish();
                }
            } else if (5 == requestCode && -1 == resultCode) {
                String voucherJson = intent.getStringExtra("voucher");
                Voucher voucher = null;
                if (!TextUtils.isEmpty(voucherJson)) {
                    voucher = JsonHolder.GSON.fromJson(voucherJson, Voucher.class);
                }
                if (voucher != null) {
                    // The voucher value is multiplied by 100 before it reaches the promotion
                    // module. Example: 20.0 becomes 2000.0.
                    voucher.setValue(voucher.getValue() * 100.0);
                    promotionModule.setMagicCard(voucher);
                } else {
                    // A missing or empty voucher extra clears the magic card.
                    promotionModule.setMagicCard((Voucher) null);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false,
                "7e5c99c6b1d9d4767ecd41fff63da9e2", 4611686018427387906L, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false,
                    "7e5c99c6b1d9d4767ecd41fff63da9e2", new Class[]{View.class}, void.class);
        } else {
            // Only the submit id is handled; other ids routed here do nothing.
            int viewId = view.getId();
            if (R.id.submit == viewId) {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                        "98e7fc24cd55e1b3fb202189a61d2098", 4611686018427387904L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "98e7fc24cd55e1b3fb202189a61d2098", new Class[0], void.class);
                } else {
                    // ignore repeated taps within one second
                    boolean canSubmit;
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                            "0a2571eb6e71ab26aa44b6c777d0fdec", 4611686018427387904L, new Class[0], boolean.class)) {
                        canSubmit = (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                                false, "0a2571eb6e71ab26aa44b6c777d0fdec", new Class[0], boolean.class);
                    } else {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Rejected taps do not move lastSubmitTime. Worked example: taps at t,
                        // t+600 and t+1200 are accepted, rejected and accepted, because 600 <=
                        // 1000 and 1200 - t... the third tap is measured from t, giving 1200 >
                        // 1000.
                        if (currentTimeMillis - lastSubmitTime > 1000L) {
                            lastSubmitTime = currentTimeMillis;
                            canSubmit = true;
                        } else {
                            canSubmit = false;
                        }
                    }
                    if (canSubmit) {
                        if (PatchProxy.isSupport(new Object[0], contactModule, ContactModule.changeQuickRedirect,
                                false, "c249bd20690fdbad347793c695b83db6", 4611686018427387904L, new Class[0],
                                void.class)) {
                            PatchProxy.accessDispatch(new Object[0], contactModule, ContactModule.changeQuickRedirect,
                                    false, "c249bd20690fdbad347793c695b83db6", new Class[0], void.class);
                        } else if (!CollectionUtils.isEmpty(contactModule.inputViews)) {
                            // Copies every contact input into its key data before validation, so
                            // checkInput and the request see what was typed.
                            for (View inputView : contactModule.inputViews) {
                                ContactModule.ViewHolder holder = (ContactModule.ViewHolder) inputView.getTag();
                                TravelContactsData.KeyDataStrData keyData = holder.keyData;
                                if (keyData != null) {
                                    // Spaces are stripped: "12 34 56" is stored as "123456".
                                    // Normal fields go to dataStr; others are stored in the key
                                    // data's map under holder.key.
                                    String value = holder.input.getText().toString().replace(" ", "");
                                    if (keyData.isNormalData(contactModule.requiredInfo)) {
                                        keyData.dataStr = value;
                                        continue;
                                    }
                                    keyData.addDataStrMapData(holder.key, value);
                                }
                            }
                        }
                        // Checks run in the order date, visitors, contact, protocol. Only the
                        // first error is shown, as a toast, and nothing is sent.
                        String error = travelDateModule.checkInput();
                        if (TextUtils.isEmpty(error)) {
                            error = visitorModule.checkInput();
                        }
                        if (TextUtils.isEmpty(error)) {
                            error = contactModule.checkInput();
                        }
                        if (TextUtils.isEmpty(error) && !protocolCheckBox.isChecked()) {
                            error = getString(R.string.trip_travel__protocol_toast);
                        }
                        if (!TextUtils.isEmpty(error)) {
                            CollectionUtils2.showToast(getActivity(), error, true);
                        } else {
                            TravelGroupTourSubmitOrderRequestData data = new TravelGroupTourSubmitOrderRequestData();
                            TravelGroupTourBuyOrderActivity activity = (TravelGroupTourBuyOrderActivity) getActivity();
                            // Without an activity the request is not built and the tap does
                            // nothing.
                            if (activity != null) {
                                data.userid = String.valueOf(activity.getUserCenter().getUser().id);
                                data.dealId = dealId;
                                long travelDate = orderInfo.travelDate;
                                // The date is sent only once one is chosen.
                                if (travelDate > 0L) {
                                    data.travelDate = DateTimeUtils.DAY_FORMAT.format(travelDate);
                                }
                                // The total goes to toFen and is then narrowed to int. Example:
                                // 1299.99 becomes 129999.
                                data.totalPrice = (int) toFen(priceDetailsModule.getTotalPrice());
                                data.shareable = singleSupplementModule.getShareable();
                                TravelGroupTourSubmitOrderRequestData.QuantityPriceEntity childEntity =
                                        new TravelGroupTourSubmitOrderRequestData.QuantityPriceEntity();
                                // Each line pairs a count with its unit price in fen from
                                // orderInfo; items is created by whichever setter runs first.
                                childEntity.setQuantity(quantityModule.getChildCount());
                                childEntity.setUnitPrice(toFen(orderInfo.getChildPrice()));
                                if (PatchProxy.isSupport(new Object[]{childEntity}, data,
                                        TravelGroupTourSubmitOrderRequestData.changeQuickRedirect, false,
                                        "42ac1062ff0aee402c257dec473be698", 4611686018427387904L,
                                        new Class[]{TravelGroupTourSubmitOrderRequestData.QuantityPriceEntity.class},
                                        void.class)) {
                                    PatchProxy.accessDispatch(new Object[]{childEntity}, data,
                                            TravelGroupTourSubmitOrderRequestData.changeQuickRedirect, false,
                                            "42ac1062ff0aee402c257dec473be698",
                                            new Class[]{TravelGroupTourSubmitOrderRequestData.QuantityPriceEntity.class},
                                            void.class);
                                } else {
                                    if (data.items == null) {
                                        data.items = new TravelGroupTourSubmitOrderRequestData.ItemsEntity();
                                    }
                                    data.items.setChild(childEntity);
                                }
                                TravelGroupTourSubmitOrderRequestData.QuantityPriceEntity adultEntity =
                                        new TravelGroupTourSubmitOrderRequestData.QuantityPriceEntity();
                                adultEntity.setQuantity(quantityModule.getAdultCount());
                                adultEntity.setUnitPrice(toFen(orderInfo.getAdultPrice()));
                                if (PatchProxy.isSupport(new Object[]{adultEntity}, data,
                                        TravelGroupTourSubmitOrderRequestData.changeQuickRedirect, false,
                                        "8d3683ce03ddd968185647c8a98e3018", 4611686018427387904L,
                                        new Class[]{TravelGroupTourSubmitOrderRequestData.QuantityPriceEntity.class},
                                        void.class)) {
                                    PatchProxy.accessDispatch(new Object[]{adultEntity}, data,
                                            TravelGroupTourSubmitOrderRequestData.changeQuickRedirect, false,
                                            "8d3683ce03ddd968185647c8a98e3018",
                                            new Class[]{TravelGroupTourSubmitOrderRequestData.QuantityPriceEntity.class},
                                            void.class);
                                } else {
                                    if (data.items == null) {
                                        data.items = new TravelGroupTourSubmitOrderRequestData.ItemsEntity();
                                    }
                                    data.items.setAdult(adultEntity);
                                }
                                TravelGroupTourSubmitOrderRequestData.QuantityPriceEntity supplementEntity =
                                        new TravelGroupTourSubmitOrderRequestData.QuantityPriceEntity();
                                // The supplement line uses the module's room count, not a head
                                // count.
                                supplementEntity.setQuantity(singleSupplementModule.roomCount);
                                supplementEntity.setUnitPrice(toFen(orderInfo.getSingleSupplementPrice()));
                                if (PatchProxy.isSupport(new Object[]{supplementEntity}, data,
                                        TravelGroupTourSubmitOrderRequestData.changeQuickRedirect, false,
                                        "ef0acd020d34a493960575a4efcf34ae", 4611686018427387904L,
                                        new Class[]{TravelGroupTourSubmitOrderRequestData.QuantityPriceEntity.class},
                                        void.class)) {
                                    PatchProxy.accessDispatch(new Object[]{supplementEntity}, data,
                                            TravelGroupTourSubmitOrderRequestData.changeQuickRedirect, false,
                                            "ef0acd020d34a493960575a4efcf34ae",
                                            new Class[]{TravelGroupTourSubmitOrderRequestData.QuantityPriceEntity.class},
                                            void.class);
                                } else {
                                    if (data.items == null) {
                                        data.items = new TravelGroupTourSubmitOrderRequestData.ItemsEntity();
                                    }
                                    data.items.setSingleSupplement(supplementEntity);
                                }
                                // The contact is sent only when the module has data, reduced to
                                // the fields its required-info list names.
                                if (contactModule.hasData()) {
                                    data.contact = TravelContactsConverter.convertContact(PatchProxy.isSupport(
                                            new Object[0], contactModule, ContactModule.changeQuickRedirect, false,
                                            "4adbd51fbba72c7922f2861c506eee36", 4611686018427387904L, new Class[0],
                                            TravelContactsData.class)
                                            ? (TravelContactsData) PatchProxy.accessDispatch(new Object[0],
                                            contactModule, ContactModule.changeQuickRedirect, false,
                                            "4adbd51fbba72c7922f2861c506eee36", new Class[0], TravelContactsData.class)
                                            : contactModule.contact.getTravelContactsDataByRequiredInfoList(
                                            contactModule.requiredInfo));
                                }
                                if (visitorModule.hasData()) {
                                    List visitors;
                                    if (PatchProxy.isSupport(new Object[0], visitorModule,
                                            VisitorModule.changeQuickRedirect, false,
                                            "6d5e19c916c834db7a1e058129d425bc", 4611686018427387904L, new Class[0],
                                            List.class)) {
                                        visitors = (List) PatchProxy.accessDispatch(new Object[0], visitorModule,
                                                VisitorModule.changeQuickRedirect, false,
                                                "6d5e19c916c834db7a1e058129d425bc", new Class[0], List.class);
                                    } else if (!CollectionUtils.isEmpty(visitorModule.requiredInfo)
                                            && !CollectionUtils.isEmpty(visitorModule.selectedVisitors)) {
                                        visitors = new ArrayList<>();
                                        for (TravelContactsData visitor : visitorModule.selectedVisitors) {
                                            visitors.add(visitor.getTravelContactsDataByRequiredInfoList(
                                                    visitorModule.requiredInfo));
                                        }
                                    } else {
                                        visitors = null;
                                    }
                                    data.visitors = TravelContactsConverter.convertVisitors(visitors);
                                }
                                // Adds app version, uuid, city, fingerprint and stid, then the
                                // chosen full and rebate promotions and the magic-card voucher.
                                data.version = BaseConfig.versionName;
                                data.uuid = uuidProvider.getUuid();
                                data.cityId = geoClient.getCityId();
                                data.fingerprint = fingerprintProvider.fingerprint();
                                data.stid = BaseConfig.stid;
                                data.fullPromotion = promotionModule.getFullPromotion();
                                data.rebatePromotion = promotionModule.getRebatePromotion();
                                data.magicCard = PatchProxy.isSupport(new Object[0], promotionModule,
                                        PromotionModule.changeQuickRedirect, false,
                                        "1c6311f1a6bf1f1730aa3ef1de5018cf", 4611686018427387904L, new Class[0],
                                        Voucher.class)
                                        ? (Voucher) PatchProxy.accessDispatch(new Object[0], promotionModule,
                                        PromotionModule.changeQuickRedirect, false,
                                        "1c6311f1a6bf1f1730aa3ef1de5018cf", new Class[0], Voucher.class)
                                        : promotionModule.magicCardItem.voucher;
                                // dataTrack encodes the strategy and activity id pairs from
                                // buildPromotionPairs.
                                data.dataTrack = ForGrowthEncoder.encodePairs(buildPromotionPairs());
                                // The request carries the cached location, or null when there is
                                // no locator.
                                OrderInfoRequest<GroupTourOrderInfoResponseData> request = SubmitOrderRequestFactory
                                        .create(data, locator != null ? locator.getCachedLocation() : null);
                                // The task shows a progress dialog before the request and hides it
                                // after the response.
                                new TravelRequestTask<GroupTourOrderInfoResponseData>(getActivity(), request) {
                                    @Override
                                    protected void onPreExecute() {
                                        super.onPreExecute();
                                        showProgressDialog(R.string.trip_travel__order_get_order_indo);
                                    }

                                    @Override
                                    protected void onPostExecute(GroupTourOrderInfoResponseData response) {
                                        super.onPostExecute(response);
                                        hideProgressDialog();
                                    }
                                }.exe(new Void[0]);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "60214caf9edf162afaa1b3a7c1f02fd1",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "60214caf9edf162afaa1b3a7c1f02fd1", new Class[0], void.class);
        } else {
            super.refresh();
            setState(0);
            load(2);
        }
    }

    /**
     * Returns at most two pairs, full promotion first, then rebate. The list is empty when the
     * module is null or nothing is chosen.
     */
    private List<Pair<String, String>> buildPromotionPairs() {
        List pairs;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd4a122641f85864aec60bf9dfe1d1f6",
                4611686018427387904L, new Class[0], List.class)) {
            pairs = (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "fd4a122641f85864aec60bf9dfe1d1f6", new Class[0], List.class);
        } else {
            pairs = new ArrayList<>();
            if (promotionModule != null) {
                TravelGroupTourBuyOrderPromotionResponseData.Promotion fullPromotion = promotionModule.getFullPromotion();
                if (fullPromotion != null) {
                    pairs.add(new Pair(fullPromotion.strategyId, fullPromotion.activeId));
                }
                TravelGroupTourBuyOrderPromotionResponseData.RebatePromotion rebatePromotion = promotionModule
                        .getRebatePromotion();
                if (rebatePromotion != null) {
                    pairs.add(new Pair(rebatePromotion.strategyId, rebatePromotion.activeId));
                }
            }
        }
        return pairs;
    }

    /**
     * A bare cast truncates: (long)(0.29 * 100) is 28, because the product is 28.999999999999996.
     * Math.round is applied before the cast. Example: 0.29 goes through
     * round(28.999999999999996) rather than straight to 28.
     */
    private long toFen(double yuan) {
        return PatchProxy.isSupport(new Object[]{new Double(yuan)}, this, changeQuickRedirect, false,
                "5c5747b03371fff69c43743a710f0933", 4611686018427387904L, new Class[]{double.class}, long.class)
                ? ((Long) PatchProxy.accessDispatch(new Object[]{new Double(yuan)}, this, changeQuickRedirect, false,
                "5c5747b03371fff69c43743a710f0933", new Class[]{double.class}, long.class)).longValue()
                : Math.round(100.0 * yuan);
    }

    /**
     * Formats travelDate with DateTimeUtils.DAY_FORMAT without checking it; a travelDate of 0 is
     * formatted too.
     */
    private String getTravelDateString() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "1d7ea1e4bb0e03986dd4a80492889653", 4611686018427387904L, new Class[0], String.class)
                ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                "1d7ea1e4bb0e03986dd4a80492889653", new Class[0], String.class)
                : DateTimeUtils.DAY_FORMAT.format(orderInfo.travelDate);
    }

    /**
     * The first button closes the host activity; the second only closes the dialog.
     */
    private void showErrorDialog(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false,
                "fd14abe08963ce0fa822f53a506c5c1b", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false,
                    "fd14abe08963ce0fa822f53a506c5c1b", new Class[]{String.class}, void.class);
        } else {
            DialogUtils.showDialogWithButton(getActivity(), null, message, 0,
                    getString(R.string.trip_travel__travel_buy_order_contacts_info_delete_confirm),
                    getString(R.string.trip_travel__travel_buy_order_contacts_info_delete_cancel),
                    new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this,
                            changeQuickRedirect, false, "d38619cdd91e97ebeac322af087e027b", 4611686018427387904L,
                            new Class[]{DialogInterface.class, int.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this,
                                changeQuickRedirect, false, "d38619cdd91e97ebeac322af087e027b",
                                new Class[]{DialogInterface.class, int.class}, void.class);
                    } else {
                        getActivity().finish();
                    }
                }
            }, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this,
                            changeQuickRedirect, false, "be6390e2bc897ecd5ff404310ade4595", 4611686018427387904L,
                            new Class[]{DialogInterface.class, int.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this,
                                changeQuickRedirect, false, "be6390e2bc897ecd5ff404310ade4595",
                                new Class[]{DialogInterface.class, int.class}, void.class);
                    } else {
                        dialogInterface.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Builds the date strip shown beside the selected date: up to four price dates near the
     * selection, marked and priced from the price stock.
     */
    public final TravelGroupDealCalendarBlock.GroupPriceDate getGroupPriceDate() {
        TravelGroupDealCalendarBlock.GroupPriceDate priceDate;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39710b3ed7df4b1043ae98b1f00d7404",
                4611686018427387904L, new Class[0], TravelGroupDealCalendarBlock.GroupPriceDate.class)) {
            priceDate = (TravelGroupDealCalendarBlock.GroupPriceDate) PatchProxy.accessDispatch(new Object[0], this,
                    changeQuickRedirect, false, "39710b3ed7df4b1043ae98b1f00d7404", new Class[0],
                    TravelGroupDealCalendarBlock.GroupPriceDate.class);
        } else {
            Calendar selected = Calendar.getInstance(DateTimeUtils.TIME_ZONE);
            selected.setTimeInMillis(orderInfo.travelDate);
            if (PatchProxy.isSupport(new Object[]{selected}, orderInfo, BuyOrderData.changeQuickRedirect,
                    false, "af969206501b17df4a8eda4f3280b447", 4611686018427387904L, new Class[]{Calendar.class},
                    TravelGroupDealCalendarBlock.GroupPriceDate.class)) {
                priceDate = (TravelGroupDealCalendarBlock.GroupPriceDate) PatchProxy.accessDispatch(
                        new Object[]{selected}, orderInfo, BuyOrderData.changeQuickRedirect, false,
                        "af969206501b17df4a8eda4f3280b447", new Class[]{Calendar.class},
                        TravelGroupDealCalendarBlock.GroupPriceDate.class);
            } else {
                CalendarPriceHelper priceCalendar = orderInfo.priceCalendar;
                if (PatchProxy.isSupport(new Object[]{selected}, priceCalendar, CalendarPriceHelper.changeQuickRedirect,
                        false, "7bd42f3887c686085d86a78093814041", 4611686018427387904L, new Class[]{Calendar.class},
                        TravelGroupDealCalendarBlock.GroupPriceDate.class)) {
                    priceDate = (TravelGroupDealCalendarBlock.GroupPriceDate) PatchProxy.accessDispatch(
                            new Object[]{selected}, priceCalendar, CalendarPriceHelper.changeQuickRedirect, false,
                            "7bd42f3887c686085d86a78093814041", new Class[]{Calendar.class},
                            TravelGroupDealCalendarBlock.GroupPriceDate.class);
                } else {
                    List<PackageTourDeal.StartDateEntity.PriceDate> priceDates = new ArrayList<>();
                    long timeInMillis = selected.getTimeInMillis();
                    // start the visible window two dates before the selected one
                    int startIndex = priceCalendar.dates.indexOf(timeInMillis);
                    // Worked example with ten dates: a selection at index 5 starts at 3 and shows
                    // indices 3 to 6; index 1 starts at 0; an unknown date gives -1 and no strip.
                    switch (startIndex) {
                        case -1:
                            startIndex = -1;
                            break;
                        case 0:
                        case 1:
                        case 2:
                            startIndex = 0;
                            break;
                        default:
                            startIndex -= 2;
                            break;
                    }
                    List visibleDates;
                    if (PatchProxy.isSupport(new Object[]{new Integer(startIndex)}, priceCalendar,
                            CalendarPriceHelper.changeQuickRedirect, false, "1edbff95614fe8807e63077f461742b9",
                            4611686018427387904L, new Class[]{int.class}, List.class)) {
                        visibleDates = (List) PatchProxy.accessDispatch(new Object[]{new Integer(startIndex)},
                                priceCalendar, CalendarPriceHelper.changeQuickRedirect, false,
                                "1edbff95614fe8807e63077f461742b9", new Class[]{int.class}, List.class);
                    } else {
                        int size = priceCalendar.dates.size();
                        if (startIndex >= 0) {
                            // If four dates fit from the start, exactly four are taken. Otherwise
                            // the window is pulled back one date and runs to the end. Ten dates
                            // with the selection at index 8: start 6, 6 + 4 is not below 10, so
                            // indices 5 to 9, five dates.
                            if (startIndex + 4 < size) {
                                visibleDates = priceCalendar.dates.subList(startIndex, startIndex + 4);
                            } else if (startIndex < size) {
                                int previous = startIndex - 1;
                                int from = previous >= 0 ? previous : startIndex;
                                visibleDates = priceCalendar.dates.subList(from, size);
                            } else {
                                visibleDates = null;
                            }
                        } else {
                            visibleDates = null;
                        }
                    }
                    if (visibleDates == null) {
                        priceDate = null;
                    } else {
                        for (Long date : (List<Long>) visibleDates) {
                            // Price stock is keyed by yyyy-MM-dd in DateTimeUtils.TIME_ZONE, so
                            // the key must use that same zone.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            format.setTimeZone(DateTimeUtils.TIME_ZONE);
                            TravelGroupTourCalendarPriceStockData.PriceStock stock = priceCalendar.priceStocks
                                    .get(format.format(date));
                            PackageTourDeal.StartDateEntity.PriceDate item = new PackageTourDeal.StartDateEntity.PriceDate();
                            item.setDate(date);
                            // Dates without a stock entry still appear, without price or message;
                            // the adult price is narrowed to float.
                            if (stock != null) {
                                if (stock.price != null) {
                                    item.setAdultPrice((float) stock.price.adult);
                                }
                                item.setMessage(priceCalendar.getDateMessage(stock.date));
                            }
                            // The selected flag is set by exact millisecond match with the
                            // selected time.
                            if (date.longValue() == timeInMillis) {
                                item.setSelected(true);
                            }
                            priceDates.add(item);
                        }
                        // hasMore depends on the whole date list holding more than four dates, not
                        // on the window size.
                        boolean hasMore = priceCalendar.dates.size() > 4;
                        priceDate = new TravelGroupDealCalendarBlock.GroupPriceDate(hasMore, priceDates);
                    }
                }
            }
        }
        return priceDate;
    }

    /**
     * Safe to call when nothing was started or the load already finished.
     */
    private void unsubscribeLoad() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2729e7f5f631387f92d84ac221027ca7",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "2729e7f5f631387f92d84ac221027ca7", new Class[0], void.class);
        } else if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            loadSubscription.unsubscribe();
        }
    }

    /**
     * Safe to call when nothing was started or the reload already finished.
     */
    private void unsubscribePromotion() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d9770420ba900384836ce428fcdd3a5",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "1d9770420ba900384836ce428fcdd3a5", new Class[0], void.class);
        } else if (promotionSubscription != null && !promotionSubscription.isUnsubscribed()) {
            promotionSubscription.unsubscribe();
        }
    }

    /**
     * Carrier for the five zip results. Its private fields are read and written directly by the
     * enclosing class.
     */
    static final class LoadResult {
        public static ChangeQuickRedirect changeQuickRedirect;
        private PackageTourDeal deal;
        private TravelGroupTourCalendarPriceStockData priceStockData;
        private TravelGroupTourBuyOrderBookRequireData bookRequire;
        private TravelGroupTourBuyOrderPromotionResponseData promotionResponse;
        private List<TravelCalendarHoliday.CalendarHoliday> holidays;

        public LoadResult() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "a1edec1dcbe65287855a168619d85b1e", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "a1edec1dcbe65287855a168619d85b1e", new Class[0], void.class);
            }
        }
    }

    /**
     * Both an Observer of PromotionModule and an Observable that priceDetailsModule watches. Event
     * type 0 reloads promotions, type 1 applies a promotion's per-person discounts, type 2 only
     * re-notifies, and other types are ignored.
     */
    private final class PromotionObserver extends Observable implements Observer {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PromotionObserver() {
            if (PatchProxy.isSupport(new Object[]{TravelGroupTourBuyOrderFragment.this}, this, changeQuickRedirect,
                    false, "a887633ea7e17eef54a963b10412b5a4", 6917529027641081856L,
                    new Class[]{TravelGroupTourBuyOrderFragment.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{TravelGroupTourBuyOrderFragment.this}, this,
                        changeQuickRedirect, false, "a887633ea7e17eef54a963b10412b5a4",
                        new Class[]{TravelGroupTourBuyOrderFragment.class}, void.class);
            }
        }

        @Override
        public final void update(Observable observable, Object arg) {
            if (PatchProxy.isSupport(new Object[]{observable, arg}, this, changeQuickRedirect, false,
                    "f89a2b8a183aa36dfa99516f541e4525", 4611686018427387904L,
                    new Class[]{Observable.class, Object.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{observable, arg}, this, changeQuickRedirect, false,
                        "f89a2b8a183aa36dfa99516f541e4525", new Class[]{Observable.class, Object.class}, void.class);
            } else if (observable != null && arg != null && arg instanceof PromotionModule.Event) {
                PromotionModule.Event event = (PromotionModule.Event) arg;
                switch (event.type) {
                    case 0:
                        // Promotion reloads go through load(3), which replaces the response and
                        // calls updatePromotion.
                        load(3);
                        break;
                    case 1:
                        {
                            PeopleCountModule countModule = quantityModule;
                            TravelGroupTourBuyOrderPromotionResponseData.Promotion promotion =
                                    (TravelGroupTourBuyOrderPromotionResponseData.Promotion) event.data;
                            if (PatchProxy.isSupport(new Object[]{promotion}, countModule,
                                    PeopleCountModule.changeQuickRedirect, false,
                                    "97b60cadc3dfba497905d6bbe121af5e", 4611686018427387904L,
                                    new Class[]{TravelGroupTourBuyOrderPromotionResponseData.Promotion.class},
                                    void.class)) {
                                PatchProxy.accessDispatch(new Object[]{promotion}, countModule,
                                        PeopleCountModule.changeQuickRedirect, false,
                                        "97b60cadc3dfba497905d6bbe121af5e",
                                        new Class[]{TravelGroupTourBuyOrderPromotionResponseData.Promotion.class},
                                        void.class);
                            } else if (promotion == null) {
                                countModule.adultItem.promotionShown = false;
                                countModule.adultItem.setPromotionPrice(0.0);
                                countModule.childItem.promotionShown = false;
                                countModule.childItem.setPromotionPrice(0.0);
                            } else {
                                // Discounts are divided by 100 before use; example: an
                                // adultDiscount of 5000 becomes 50.0. Zero or below turns that
                                // item's promotion off.
                                if (promotion.adultDiscount / 100.0 > 0.0) {
                                    countModule.adultItem.promotionShown = true;
                                    countModule.adultItem.setPromotionPrice(promotion.adultDiscount / 100.0);
                                    countModule.adultItem.promotionName = promotion.promotionName;
                                } else {
                                    countModule.adultItem.promotionShown = false;
                                    countModule.adultItem.setPromotionPrice(0.0);
                                }
                                if (promotion.childDiscount / 100.0 > 0.0) {
                                    countModule.childItem.promotionShown = true;
                                    countModule.childItem.setPromotionPrice(promotion.childDiscount / 100.0);
                                    countModule.childItem.promotionName = promotion.promotionName;
                                } else {
                                    countModule.childItem.promotionShown = false;
                                    countModule.childItem.setPromotionPrice(0.0);
                                }
                            }
                            // java.util.Observable notifies only after setChanged(), so both calls
                            // are needed for price details to recompute.
                            setChanged();
                            notifyObservers();
                            break;
                        }
                    case 2:
                        // Re-notifies price details without changing any item.
                        setChanged();
                        notifyObservers();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
