/*
 * Runs a ticket order page as a fragment that builds a TicketOrderRipper, seeds its shared
 * RipperModel with launch arguments and registers data models there, then reacts to responses and
 * events published under Event keys in that model. onCreate reads arguments, onActivityCreated
 * builds the ripper, subscribes handlers and issues the first requests, and later lifecycle
 * callbacks forward to the ripper. Valid primary data restores cached visitor and contact input,
 * while failures show an exit dialog. Entry is reported to the monitor at most once, by whichever
 * of success or error comes first, and user input is cached on pause and before the calendar
 * opens.
 */
package com.meituan.android.travel.buy.ticket.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.fragment.TravelBaseRxDetailFragment;
import com.meituan.android.travel.MessageActivity;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.ripper.event.KeyEvent2;
import com.meituan.android.travel.buy.common.block.contacts.event.ContactsClickEvent;
import com.meituan.android.travel.buy.common.block.mpcalendar.CalendarExtra;
import com.meituan.android.travel.buy.common.block.mpcalendar.event.MpCalendarEvent;
import com.meituan.android.travel.buy.common.block.visitor.event.VisitorSaveEvent;
import com.meituan.android.travel.buy.common.block.visitor.utils.VisitorUtils;
import com.meituan.android.travel.buy.common.event.CheckedChangeEvent;
import com.meituan.android.travel.buy.common.event.CloseEvent;
import com.meituan.android.travel.buy.common.event.ContactChangedEvent;
import com.meituan.android.travel.buy.common.event.LoginSuccessEvent;
import com.meituan.android.travel.buy.common.event.ShowDialogEvent;
import com.meituan.android.travel.buy.common.model.BuyUserCacheData;
import com.meituan.android.travel.buy.common.model.VisitorLimitModel;
import com.meituan.android.travel.buy.common.retrofit.bean.VisitorContactsBuyLimitResponseData;
import com.meituan.android.travel.buy.common.utils.BuyUserCacheHelper;
import com.meituan.android.travel.buy.common.utils.DialogHelper;
import com.meituan.android.travel.buy.ticket.block.lion.LionOptionItem;
import com.meituan.android.travel.buy.ticket.block.validdate.ValidDateEvent;
import com.meituan.android.travel.buy.ticket.block.warntip.WarnTipPresenter;
import com.meituan.android.travel.buy.ticket.activity.helper.CalendarCacheData;
import com.meituan.android.travel.buy.ticket.activity.helper.SubmitOrderUriHelper;
import com.meituan.android.travel.buy.ticket.buried.OrderEventTracker;
import com.meituan.android.travel.buy.ticket.controller.limit.VisitorLimitController;
import com.meituan.android.travel.buy.ticket.controller.order.TicketOrderController;
import com.meituan.android.travel.buy.ticket.controller.order.bean.OrderCoreSubmitData;
import com.meituan.android.travel.buy.ticket.controller.order.bean.OrderSubmitResult;
import com.meituan.android.travel.buy.ticket.controller.order.bean.TravelTicketOrderCoreData;
import com.meituan.android.travel.buy.ticket.data.TicketStockInfo;
import com.meituan.android.travel.buy.ticket.data.UnpayOrder;
import com.meituan.android.travel.buy.ticket.event.MessageEvent;
import com.meituan.android.travel.buy.ticket.event.RefreshEvent;
import com.meituan.android.travel.buy.ticket.model.TicketBuyDataModel;
import com.meituan.android.travel.buy.ticket.model.ShowOrderConfigModel;
import com.meituan.android.travel.buy.ticket.model.UnpayOrderModel;
import com.meituan.android.travel.buy.ticket.retrofit.bean.BookRequireResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.ShowOrderResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.TicketCalendarPriceStockResponseData;
import com.meituan.android.travel.buy.ticket.ripper.TicketOrderRipper;
import com.meituan.android.travel.compat.utils.PermissionHelper;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.contacts.utils.TravelContactsBuilder;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.monitor.BaseMonitor;
import com.meituan.android.travel.monitor.MonitorPage;
import com.meituan.android.travel.monitor.TravelMonitor;
import com.meituan.android.travel.monitor.TravelNetLogInterceptor;
import com.meituan.android.travel.monitor.errortype.BuyOrderErrors.ErrorType;
import com.meituan.android.travel.order.MtpOrderDetailActivity;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ContactUtils;
import com.meituan.android.travel.utils.LoginUtils;
import com.meituan.android.travel.utils.MeituanUriHelper;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Subclasses supply isLimitEnabled and may reach the ripper directly; all other order-page
 * behaviour lives here. Most methods first ask PatchProxy whether a redirect is installed for them
 * and, if so, dispatch there and skip their own body, so the comments below describe the bodies
 * that run when no redirect applies.
 */
public abstract class TravelNewBuyTicketBaseFragment extends TravelBaseRxDetailFragment implements RipperBlock {

    /**
     * Passed to every PatchProxy check in this class; the method bodies below run only when the
     * check declines the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onAttach only when the activity implements the HostActivity marker, reset to null in
     * onDetach, and read through getHost.
     */
    private HostActivity host;
    //Const
    private static final int REQUEST_CODE_VOUCHER = 4;
    /**
     * Request code whose reply decides where to go after an order submit: the pay result page on
     * OK, the order detail on cancel, and the activity finishes in every case once a submit result
     * exists.
     */
    private static final int REQUEST_CODE_BASIC = 11;
    /**
     * Request code for adding a traveler; an OK reply is read as a contact and published under the
     * VisitorSaveEvent key.
     */
    private static final int REQUEST_ADD_TRAVELER = 13;
    /**
     * Request code for picking a contact person; an OK reply is read as a contact and published
     * under the ContactsClickEvent key.
     */
    private static final int REQUEST_CODE_CONTACTS = 14;

    //views
    private View backButton;
    /**
     * Header bar whose height is forced to 48dp on devices older than KitKat in createContentView.
     */
    private RelativeLayout headerLayout;

    //Args
    private long poiId;
    /**
     * Launch arguments read in onCreate and copied into the ripper model in onActivityCreated;
     * numbers default to 0 and strings to empty, except vSpuStrategy, which defaults to b.
     */
    private long dealId;
    private long spuId;
    private long vSpuId;
    private String cityId;
    private String date;
    private String promotion;
    private String vSpuStrategy;
    private String title;
    private int amount;
    private boolean dealChanged;
    /**
     * Optional parcelable argument; when present it makes firstLoad false, fills extra request
     * fields on bookModel, and is published under its own Event key after the first load starts.
     */
    private LionOptionItem lionParam;

    /**
     * True from construction until the first success or error report, so the enter-order metric is
     * sent at most once per fragment instance.
     */
    private boolean monitorPending;
    /**
     * Created in onCreate for the BuyOrder page and tagged with dealId and poiId when arguments
     * exist; the report paths still check it for null.
     */
    private TravelMonitor monitor;

    /**
     * Model that answers PrimaryZipResponseData requests; kept in a field so handleRefreshEvent
     * can set refreshPending on it before reloading.
     */
    private TicketBuyDataModel bookModel;
    /**
     * Model that answers UnpayOrder requests; onPrimaryDataLoaded clears its fallbackErrorMessage
     * before a fresh check and handleMessageEvent sets it from a message.
     */
    private UnpayOrderModel unpayOrderModel;
    /**
     * Created in onActivityCreated, so it is null before then; its block helper is the RipperModel
     * that every handler here reads and writes.
     */
    protected TicketOrderRipper ripper;
    /**
     * Both controllers are constructed in onActivityCreated and bound to the ripper's model.
     */
    private TicketOrderController orderController;
    private VisitorLimitController limitController;
    /**
     * Account service read in notifyLoginState and buildUserCacheData to decide whether the user
     * is logged in.
     */
    private PassportAccount passportService;

    /**
     * Pending two-second timer that reports success after primary data loads; unsubscribeDelayed
     * cancels it before a new timer starts, on a show-order response, on a primary-data error and
     * in onDestroy.
     */
    @Nullable
    private Subscription delayedSubscription;
    /**
     * Set only when the attached activity implements DateSelectListener, and cleared in onDetach.
     * applyCalendarExtra does nothing while it is null.
     */
    private DateSelectListener activityHelperProvider;

    /**
     * Marker with no methods; an activity opts in by implementing it and is then returned by
     * getHost.
     */
    public interface HostActivity {
    }

    /**
     * Starts with monitorPending set, so the first success or error after entry is the one
     * reported.
     */
    public TravelNewBuyTicketBaseFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0700d0ceae4e9fe4a68e9994f45e681d",
                6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "0700d0ceae4e9fe4a68e9994f45e681d", new Class[0], Void.TYPE);
        } else {
            monitorPending = true;
        }
    }

    /**
     * Static accessor used by the anonymous listeners and dialog callbacks to read the deal id as
     * text.
     */
    public static long getDealId(TravelNewBuyTicketBaseFragment _this) {
        return _this.dealId;
    }

    /**
     * Accepts a response only when bookRequireData is present and successful and calendarPriceData
     * is absent or successful. A failed book-require part is checked first and shows its message
     * with ERROR_REQUIRE_FAIL; otherwise a failed calendar part shows ERROR_CALENDAR_FAIL. A null
     * response or null bookRequireData returns false with no dialog. For example, a successful
     * book-require part with a null calendar part returns true.
     */
    public static boolean isResponseValid(TravelNewBuyTicketBaseFragment _this, PrimaryZipResponseData data) {
        if (PatchProxy.isSupport(new Object[]{data}, _this, changeQuickRedirect, false, "276ba5b5e9e1a03f2182b56056302f20",
                4611686018427387904L, new Class[]{PrimaryZipResponseData.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{data}, _this, changeQuickRedirect, false,
                    "276ba5b5e9e1a03f2182b56056302f20", new Class[]{PrimaryZipResponseData.class}, Boolean.TYPE);
        } else if (!(data == null || data.bookRequireData == null)) {
            if (!data.bookRequireData.isSuccess()) {
                _this.showErrorDialog(data.bookRequireData.getMessage(), data.bookRequireData, ErrorType.ERROR_REQUIRE_FAIL);
            } else if (data.calendarPriceData == null || data.calendarPriceData.isSuccess()) {
                return true;
            } else {
                _this.showErrorDialog(data.calendarPriceData.getMessage(), data.calendarPriceData, ErrorType.ERROR_CALENDAR_FAIL);
            }
        }
        return false;
    }

    /**
     * Returns null before onAttach, after onDetach, or when the activity does not implement
     * HostActivity.
     */
    public static HostActivity getHost(TravelNewBuyTicketBaseFragment _this) {
        return _this.host;
    }

    /**
     * Runs only after isResponseValid accepted the data, and does nothing unless the fragment is
     * added and has a context. It may start an unpaid-order check, restores cached user input into
     * the model, clears the login check when the token is invalid, sets state 1 and schedules the
     * delayed success report.
     */
    public static void onPrimaryDataLoaded(TravelNewBuyTicketBaseFragment _this, PrimaryZipResponseData data) {
        if (PatchProxy.isSupport(new Object[]{data}, _this, changeQuickRedirect, false, "36f91a2b9fa1e96ced8526ac2431cc5f",
                4611686018427387904L, new Class[]{PrimaryZipResponseData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, _this, changeQuickRedirect, false,
                    "36f91a2b9fa1e96ced8526ac2431cc5f", new Class[]{PrimaryZipResponseData.class}, Void.TYPE);
        } else if (_this.isAdded() && _this.getContext() != null) {
            // The unpaid-order check needs a logged-in user, a valid token and no earlier unpaid
            // dialog for this deal; showUnpayDialog stores that flag under the deal id as a
            // string, so deal 123 uses the key 123.
            if (LoginUtils.isLoggedIn(_this.getContext())) {
                boolean tokenValid = data.bookRequireData.data.tokenValid;
                if (PatchProxy.isSupport(new Object[]{Byte.valueOf(tokenValid ? (byte) 1 : 0)}, _this, changeQuickRedirect, false, "621dc9c6a63547bbf1a5aa8408076dc2", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Byte.valueOf(tokenValid ? (byte) 1 : 0)}, _this, changeQuickRedirect, false, "621dc9c6a63547bbf1a5aa8408076dc2", new Class[]{Boolean.TYPE}, Void.TYPE);
                } else if (tokenValid && !_this.ripper.getBlockHelper().getValue(String.valueOf(_this.dealId), Boolean.class, Boolean.valueOf(false)).booleanValue()) {
                    if (_this.unpayOrderModel != null) {
                        // Clears any fallback message set earlier by handleMessageEvent before
                        // this new request is made.
                        _this.unpayOrderModel.fallbackErrorMessage = "";
                    }
                    _this.ripper.getBlockHelper().requestData(Event.getKey(UnpayOrder.class));
                }
            }
            if (PatchProxy.isSupport(new Object[]{data}, _this, changeQuickRedirect, false, "7d4135b777ad83425c9277bb19197f92", 4611686018427387904L, new Class[]{PrimaryZipResponseData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data}, _this, changeQuickRedirect, false, "7d4135b777ad83425c9277bb19197f92", new Class[]{PrimaryZipResponseData.class}, Void.TYPE);
            } else {
                // Cached input is taken first from the activity's calendar cache, which
                // applyCalendarExtra fills before the calendar opens.
                BuyUserCacheData buyUserCacheData = null;
                if (_this.getActivity() != null && (_this.getActivity() instanceof CalendarCacheData.CacheHolder)) {
                    CalendarCacheData calendarCacheData = ((CalendarCacheData.CacheHolder) _this.getActivity()).getCache();
                    if (calendarCacheData != null) {
                        buyUserCacheData = calendarCacheData.userCacheData;
                    }
                }
                // The cache inside the response is only a fallback, used when the activity reports
                // the same deal id; for example, an activity showing deal 100 with this fragment
                // on deal 200 restores nothing from the response.
                if (buyUserCacheData == null && data.cacheData != null && _this.getActivity() != null && (_this.getActivity() instanceof WarnTipPresenter.DealIdProvider) && ((WarnTipPresenter.DealIdProvider) _this.getActivity()).getDealId() == _this.dealId) {
                    buyUserCacheData = data.cacheData;
                }
                if (buyUserCacheData != null) {
                    RipperModel model = _this.ripper.getBlockHelper();
                    // Visitors and contact are put under visitorCache and contactCache only when
                    // their flags are set, and buildUserCacheData sets those flags only for parts
                    // the booking requires.
                    if (buyUserCacheData.visitorCache) {
                        model.putValue("visitorCache", buyUserCacheData.visitors);
                    }
                    if (buyUserCacheData.contactCache) {
                        model.putValue("contactCache", buyUserCacheData.contact);
                    }
                }
            }
            // An invalid token publishes an unchecked CheckedChangeEvent, replacing the value
            // notifyLoginState put before the first load.
            if (!data.bookRequireData.data.tokenValid) {
                _this.ripper.getBlockHelper().putValue(Event.getKey(CheckedChangeEvent.class), new CheckedChangeEvent(false));
            }
            _this.setState(1);
            // Cancelling first keeps repeated loads from stacking timers; the new timer fires on
            // the main thread after two seconds unless a show-order response reports sooner or an
            // error cancels it.
            _this.unsubscribeDelayed();
            _this.delayedSubscription = Observable.just(new Object()).delay(2L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                @Override
                public final void call(Object obj) {
                    TravelNewBuyTicketBaseFragment.reportMonitorSuccess(_this);
                }
            }, new Action1<Throwable>() {
                @Override
                public final void call(Throwable throwable) {
                    // a failed delay leaves the monitor untouched
                }
            });
        }
    }

    /**
     * Reports a successful entry only while monitorPending is true and clears the flag first, so a
     * later error dialog no longer reports an entry; both the delayed timer and the show-order
     * response call it.
     */
    public static void reportMonitorSuccess(TravelNewBuyTicketBaseFragment _this) {
        if (PatchProxy.isSupport(new Object[0], _this, changeQuickRedirect, false, "cfc223cb2666c3437966ab2283bd54ab",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], _this, changeQuickRedirect, false,
                    "cfc223cb2666c3437966ab2283bd54ab", new Class[0], Void.TYPE);
        } else if (_this.monitorPending) {
            _this.monitorPending = false;
            if (_this.monitor != null) {
                _this.monitor.reportEnterBuyOrder(true, ErrorType.SUCCESS);
            }
        }
    }

    /**
     * Creates the monitor and account service from the context, then reads launch arguments; with
     * no arguments every field keeps its default and the monitor gets no deal or poi params.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "96275510831cdd26ea32537c23317b7b",
                4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                    "96275510831cdd26ea32537c23317b7b", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        Context context = getContext();
        this.monitor = TravelMonitor.create(context, MonitorPage.BuyOrder, CollectionUtils2.getPageSource(context));
        this.passportService = PassportManager.getAccount(context);
        if (getArguments() != null) {
            this.dealId = getArguments().getLong("dealId", 0);
            this.monitor.putParam("dealId", String.valueOf(this.dealId));
            this.lionParam = (LionOptionItem) getArguments().getParcelable("lionParam");
            this.cityId = getArguments().getString("cityId", "");
            this.promotion = getArguments().getString("promotion", "");
            this.poiId = getArguments().getLong("poiId", 0);
            this.monitor.putParam("poiId", String.valueOf(this.poiId));
            this.vSpuId = getArguments().getLong("vSpuId", 0);
            this.title = getArguments().getString("title", "");
            this.spuId = getArguments().getLong("spuId", 0);
            this.date = getArguments().getString("date", "");
            this.amount = getArguments().getInt("amount", 0);
            // vSpuStrategy is the only argument with a non-empty default, so a missing value reads
            // as b.
            this.vSpuStrategy = getArguments().getString("vSpuStrategy", "b");
            this.dealChanged = getArguments().getBoolean("dealChanged", false);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "e30c8b5f2e0b112dcc1c6f27aff0f4d7",
                4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false,
                    "e30c8b5f2e0b112dcc1c6f27aff0f4d7", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        // Each interface is taken only when the activity implements it; otherwise its field stays
        // null and the code that uses it is skipped.
        if (activity instanceof HostActivity) {
            this.host = (HostActivity) activity;
        }
        if (activity instanceof DateSelectListener) {
            this.activityHelperProvider = (DateSelectListener) activity;
        }
    }

    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "557df05ce1e8821df8391af01d5d4d9a",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "557df05ce1e8821df8391af01d5d4d9a", new Class[0], Void.TYPE);
            return;
        }
        // Both references are dropped after detach, so this fragment no longer holds the old
        // activity through them.
        super.onDetach();
        this.host = null;
        this.activityHelperProvider = null;
    }

    /**
     * Read once in onActivityCreated and stored as the ripper's insuranceEnabled flag.
     */
    public abstract boolean isLimitEnabled();

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a6cacc8f8ec974e86c6bd193ca449f6",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "6a6cacc8f8ec974e86c6bd193ca449f6", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // The ripper exists only after onActivityCreated, so lifecycle calls that come earlier
        // skip forwarding.
        if (this.ripper != null) {
            this.ripper.onStart();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c714867fa800274f6caeee94688f68d",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "9c714867fa800274f6caeee94688f68d", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        if (this.ripper != null) {
            this.ripper.onResume();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d4d4691df6f0dc22682bf5bd0e3ab8ac",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "d4d4691df6f0dc22682bf5bd0e3ab8ac", new Class[0], Void.TYPE);
            return;
        }
        // Here and in onStop the ripper is told before super runs, while onStart and onResume tell
        // it after super.
        if (this.ripper != null) {
            this.ripper.onPause();
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f553c8e4ff93f9c77dfa7accc7e65b6b",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "f553c8e4ff93f9c77dfa7accc7e65b6b", new Class[0], Void.TYPE);
        } else if (getActivity() != null && (!(getActivity() instanceof WarnTipPresenter.DealIdProvider) || ((WarnTipPresenter.DealIdProvider) getActivity()).getDealId() == this.dealId)) {
            // Input is saved under this deal id only when the activity is not a DealIdProvider or
            // reports the same deal; a null result, when order core data or booking data are
            // missing, saves nothing.
            BuyUserCacheData buildUserCacheData = buildUserCacheData();
            if (buildUserCacheData != null) {
                BuyUserCacheHelper.saveUserCache(getContext(), this.dealId, buildUserCacheData);
            }
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5044316be9ec20fb2461de3b96e14f7a",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "5044316be9ec20fb2461de3b96e14f7a", new Class[0], Void.TYPE);
            return;
        }
        if (this.ripper != null) {
            this.ripper.onStop();
        }
        super.onStop();
    }

    /**
     * Inflates the order page layout without a parent, wires the back button and returns the root
     * view.
     */
    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "374b5dc036fad2ae12895bf398b903ea",
                4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "374b5dc036fad2ae12895bf398b903ea", new Class[0], View.class);
        }
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__activity_buy_ticket_new, (ViewGroup) null);
        this.backButton = inflate.findViewById(R.id.icon_back);
        this.headerLayout = (RelativeLayout) inflate.findViewById(R.id.action_header);
        // Below KitKat the header is fixed at 48dp; its params are cast to LinearLayout params, so
        // the header's parent in this layout must be a LinearLayout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.headerLayout.getLayoutParams();
            layoutParams.height = CollectionUtils2.dp2px(48);
            this.headerLayout.setLayoutParams(layoutParams);
        }
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b36f39b14844ad22648239f7ed506029", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b36f39b14844ad22648239f7ed506029", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Back is handed to the activity first, then the tap is tracked with the deal id
                // as text.
                TravelNewBuyTicketBaseFragment.this.getActivity().onBackPressed();
                OrderEventTracker.trackDealTap(String.valueOf(TravelNewBuyTicketBaseFragment.getDealId(TravelNewBuyTicketBaseFragment.this)));
            }
        });
        return inflate;
    }

    /**
     * Publishes the login state as a CheckedChangeEvent and, only when logged in, also a
     * LoginSuccessEvent. It uses the ripper and passportService, so it can run only after
     * onActivityCreated has built the ripper.
     */
    public final void notifyLoginState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ea1e2aacdae15cf346ee2cc88c149fa",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "9ea1e2aacdae15cf346ee2cc88c149fa", new Class[0], Void.TYPE);
            return;
        }
        RipperModel model = this.ripper.getBlockHelper();
        boolean isLogin = this.passportService.isLogin(getContext());
        model.putValue(Event.getKey(CheckedChangeEvent.class), new CheckedChangeEvent(isLogin));
        if (isLogin) {
            model.putValue(Event.getKey(LoginSuccessEvent.class), new LoginSuccessEvent());
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b90e044f7d67086cfd8cc7f29b0758ae",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "b90e044f7d67086cfd8cc7f29b0758ae", new Class[0], Void.TYPE);
            return;
        }
        // The pending timer is cancelled before the ripper is destroyed, so its success report
        // cannot run after this point.
        unsubscribeDelayed();
        if (this.ripper != null) {
            this.ripper.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Reloads the page by asking for the show-order data and then setting state 0 and asking for
     * the primary data. Both calls go through the ripper, so loadData must not run before
     * onActivityCreated.
     */
    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "27b32fcab6e152a8d2149c72d9222c1b",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "27b32fcab6e152a8d2149c72d9222c1b", new Class[0], Void.TYPE);
            return;
        }
        super.loadData();
        clearOrderData();
        resetPrimaryData();
    }

    /**
     * Reports the failure to the monitor if no entry report was sent yet, then shows an exit
     * dialog with the given message or a default text.
     */
    private void showErrorDialog(String str, @Nullable Object obj, @NonNull ErrorType errorType) {
        if (PatchProxy.isSupport(new Object[]{str, obj, errorType}, this, changeQuickRedirect, false, "32a727a50cc25703a07ad8d3e7e0edbc",
                4611686018427387904L, new Class[]{String.class, Object.class, ErrorType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, obj, errorType}, this, changeQuickRedirect, false,
                    "32a727a50cc25703a07ad8d3e7e0edbc", new Class[]{String.class, Object.class, ErrorType.class},
                    Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{obj, errorType}, this, changeQuickRedirect, false, "8fda688adbf5b61b1c26acc0b6eb89fa",
                4611686018427387904L, new Class[]{Object.class, ErrorType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj, errorType}, this, changeQuickRedirect, false,
                    "8fda688adbf5b61b1c26acc0b6eb89fa", new Class[]{Object.class, ErrorType.class}, Void.TYPE);
        } else if (this.monitorPending) {
            this.monitorPending = false;
            if (this.monitor != null) {
                TravelMonitor travelMonitor = this.monitor;
                if (PatchProxy.isSupport(new Object[]{travelMonitor, errorType}, this, changeQuickRedirect, false, "9c7e9fe1630f4cec8a5fe27456194c91", 4611686018427387904L, new Class[]{TravelMonitor.class, ErrorType.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelMonitor, errorType}, this, changeQuickRedirect, false, "9c7e9fe1630f4cec8a5fe27456194c91", new Class[]{TravelMonitor.class, ErrorType.class}, Void.TYPE);
                } else {
                    String str2 = null;
                    // The error type picks which request's net log goes with the event: a calendar
                    // failure or empty calendar uses the price-stock query path, a book-require
                    // failure or expired valid date uses the book-require query path, and any
                    // other type leaves the path null.
                    if (errorType == ErrorType.ERROR_CALENDAR_FAIL || errorType == ErrorType.ERROR_CALENDAR_EMPTY) {
                        str2 = "trade/ticket/api/price_stock/query/v6";
                    } else if (errorType == ErrorType.ERROR_REQUIRE_FAIL || errorType == ErrorType.ERROR_VALID_DATE_EXPIRE) {
                        str2 = "trade/ticket/api/book_require/query/v5";
                    }
                    // When no rule matches the path, a fixed fallback text is sent in place of the
                    // log, and a null error type is reported as unknown.
                    TravelNetLogInterceptor.MonitorRule findRule = TravelNetLogInterceptor.findRule(str2);
                    String errorName = errorType != null ? errorType.toString() : "unknown";
                    String netLog = findRule == null ? "获取网络日志失败" : findRule.build();
                    if (PatchProxy.isSupport(new Object[]{errorName, netLog}, travelMonitor, TravelMonitor.changeQuickRedirect, false, "2d0c50b964ead45000826ad52663114a", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{errorName, netLog}, travelMonitor, TravelMonitor.changeQuickRedirect, false, "2d0c50b964ead45000826ad52663114a", new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        TravelMonitor.reportEventDirect(BaseMonitor.EventType.MONITOR_ENTER_BUY_ORDER_SUCCESS_RATE, travelMonitor.page.name, errorName, netLog);
                    }
                }
                // Besides the direct event, the monitor records the failed entry with the same
                // error type.
                this.monitor.reportEnterBuyOrder(false, errorType);
            }
        }
        // A null or empty message falls back to the book-date-empty title string.
        if (TextUtils.isEmpty(str)) {
            str = getString(R.string.trip_travel__buy_order_book_date_empty_title);
        }
        // Result code 11 is set on the activity before the dialog, so a caller that started it for
        // a result receives that code when it finishes.
        getActivity().setResult(11);
        DialogHelper.showExitDialog(getActivity(), str, new DialogHelper.Callback2() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onConfirm() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d8a011ecc87492c9b47d28c1649feca", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d8a011ecc87492c9b47d28c1649feca", new Class[0], Void.TYPE);
                    return;
                }
                // On confirm, a local broadcast carrying the deal id as a string announces the
                // failed load; only receivers registered through LocalBroadcastManager in this
                // process get it.
                Intent intent = new Intent("kTPKTicketSubmitOrderDidLoadFailedKey");
                intent.putExtra("dealId", String.valueOf(TravelNewBuyTicketBaseFragment.getDealId(TravelNewBuyTicketBaseFragment.this)));
                LocalBroadcastManager.getInstance(TravelNewBuyTicketBaseFragment.this.getContext()).sendBroadcast(intent);
            }
        });
    }

    /**
     * Does nothing when no timer was started or it already ended; otherwise cancels it so its
     * success report never runs.
     */
    private void unsubscribeDelayed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f04dac896d956d3d1f319c721f46e1d3",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "f04dac896d956d3d1f319c721f46e1d3", new Class[0], Void.TYPE);
        } else if (this.delayedSubscription != null && !this.delayedSubscription.isUnsubscribed()) {
            this.delayedSubscription.unsubscribe();
        }
    }

    /**
     * Builds the ripper over the order_content container, subscribes every handler, registers the
     * data models, creates the controllers, publishes the login state and starts the first load.
     * The fragment's view must exist by now, since the container is looked up through getView.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3743068ca9ab33c9995e9ef2401b2357",
                4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                    "3743068ca9ab33c9995e9ef2401b2357", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "8b8260677efb1dc3a6f6f5b8f4b9cfc5",
                4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                    "8b8260677efb1dc3a6f6f5b8f4b9cfc5", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            // The ripper holds the activity through a weak reference and receives the deal id and
            // the optional lion option.
            this.ripper = new TicketOrderRipper(new WeakReference<>(getActivity()), this.dealId, this.lionParam);
            this.ripper.discountId = this.promotion;
            this.ripper.insuranceEnabled = isLimitEnabled();
            // The spu section is visible only for a positive spuId, so the default 0 hides it.
            if (this.spuId > 0) {
                this.ripper.spuVisible = true;
            } else {
                this.ripper.spuVisible = false;
            }
            // Launch arguments are seeded under fixed string keys; setDateParam and setAmountParam
            // later overwrite date and amount, and applyCalendarExtra reads amount back.
            this.ripper.getBlockHelper().putValue("poiId", Long.valueOf(this.poiId));
            this.ripper.getBlockHelper().putValue("dealId", Long.valueOf(this.dealId));
            this.ripper.getBlockHelper().putValue("vSpuId", Long.valueOf(this.vSpuId));
            this.ripper.getBlockHelper().putValue("title", this.title);
            this.ripper.getBlockHelper().putValue("spuId", Long.valueOf(this.spuId));
            this.ripper.getBlockHelper().putValue("date", this.date);
            this.ripper.getBlockHelper().putValue("amount", Integer.valueOf(this.amount));
            this.ripper.getBlockHelper().putValue("dealChanged", Boolean.valueOf(this.dealChanged));
            this.ripper.getBlockHelper().putValue("vSpuStrategy", this.vSpuStrategy);
            // The blocks are created before the handlers below subscribe and before any request is
            // made.
            this.ripper.onCreate((ViewGroup) getView().findViewById(R.id.order_content), savedInstanceState);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f88f7d19137ebffbb3d64e6cdd216296",
                    4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "f88f7d19137ebffbb3d64e6cdd216296", new Class[0], Void.TYPE);
            } else {
                final RipperModel model = this.ripper.getBlockHelper();
                // A show-order response ends the wait: it cancels the timer, sets state 1 and
                // reports success at once, after which any other report call finds monitorPending
                // cleared.
                model.getObservable(Event.getKey(ShowOrderResponseData.class), ShowOrderResponseData.class, null).subscribe(new Action1<ShowOrderResponseData>() {
                    @Override
                    public final void call(ShowOrderResponseData showOrderResponseData) {
                        TravelNewBuyTicketBaseFragment.this.unsubscribeDelayed();
                        TravelNewBuyTicketBaseFragment.this.setState(1);
                        TravelNewBuyTicketBaseFragment.reportMonitorSuccess(TravelNewBuyTicketBaseFragment.this);
                    }
                });
                // Primary data must pass isResponseValid before onPrimaryDataLoaded runs; an error
                // on this stream cancels the timer and sets state 2. This is the only subscription
                // here with an error handler.
                model.getObservable(Event.getKey(PrimaryZipResponseData.class), PrimaryZipResponseData.class).subscribe(new Action1<PrimaryZipResponseData>() {
                    @Override
                    public final void call(PrimaryZipResponseData primaryZipResponseData) {
                        if (TravelNewBuyTicketBaseFragment.isResponseValid(TravelNewBuyTicketBaseFragment.this, primaryZipResponseData)) {
                            TravelNewBuyTicketBaseFragment.onPrimaryDataLoaded(TravelNewBuyTicketBaseFragment.this, primaryZipResponseData);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public final void call(Throwable throwable) {
                        TravelNewBuyTicketBaseFragment.this.unsubscribeDelayed();
                        TravelNewBuyTicketBaseFragment.this.setState(2);
                    }
                });
                // Each key routes one event type to a static handler with this fragment passed in,
                // and the lambdas capture model so every handler reads and writes the same
                // RipperModel.
                model.getObservable(Event.getKey(KeyEvent2.class), KeyEvent2.class).subscribe(keyEvent2 -> showEventMessage(this, keyEvent2));
                model.getObservable(Event.getKey(ValidDateEvent.class), ValidDateEvent.class).subscribe(validDateEvent -> handleValidDateExpire(this, model, validDateEvent));
                model.getObservable(Event.getKey(MpCalendarEvent.class), MpCalendarEvent.class).subscribe(mpCalendarEvent -> handleCalendarEmpty(this, model, mpCalendarEvent));
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, "7341fa24eade6410f8f977c390154a9c",
                        4611686018427387904L, new Class[]{RipperModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, false,
                            "7341fa24eade6410f8f977c390154a9c", new Class[]{RipperModel.class}, Void.TYPE);
                } else {
                    // Calendar requests go through applyCalendarExtra, which copies user input
                    // into the calendar cache before handing the extra to the activity.
                    model.getObservable(Event.getKey(CalendarExtra.class), CalendarExtra.class).subscribe(calendarExtra -> applyCalendarExtra(this, model, calendarExtra));
                }
                // The ShowDialogEvent key carries a TicketStockInfo and the CloseEvent key an
                // Integer; their values become the date and amount entries.
                model.getObservable(Event.getKey(ShowDialogEvent.class), TicketStockInfo.class).subscribe(ticketStockInfo -> setDateParam(model, ticketStockInfo));
                model.getObservable(Event.getKey(CloseEvent.class), Integer.class).subscribe(num -> setAmountParam(model, num));
                // Unpaid-order results show a dialog or a toast, a refresh event reloads the page,
                // and a message event either toasts or starts another unpaid-order check.
                model.getObservable(Event.getKey(UnpayOrder.class), UnpayOrder.class).subscribe(unpayOrder -> showUnpayDialog(this, unpayOrder));
                model.getObservable(Event.getKey(RefreshEvent.class), RefreshEvent.class).subscribe(refreshEvent -> handleRefreshEvent(this, refreshEvent));
                model.getObservable(Event.getKey(MessageEvent.class), MessageEvent.class).subscribe(messageEvent -> handleMessageEvent(this, messageEvent));
            }
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3254bd879531aa409b02701bd80734ac",
                    4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "3254bd879531aa409b02701bd80734ac", new Class[0], Void.TYPE);
            } else {
                // The models are registered here, before loadData below issues the first requests
                // for their keys.
                RipperModel model = this.ripper.getBlockHelper();
                // Answers requests for the ShowOrderResponseData key, which clearOrderData issues.
                model.putModel(new ShowOrderConfigModel(Event.getKey(ShowOrderResponseData.class), null));
                this.bookModel = new TicketBuyDataModel(Event.getKey(PrimaryZipResponseData.class), getContext(), null);
                this.bookModel.userToken = "mt";
                this.bookModel.deviceId = "android";
                // firstLoad is true only when no lion option was passed.
                this.bookModel.firstLoad = this.lionParam == null;
                TicketBuyDataModel dealModel = this.bookModel;
                long dealId = this.dealId;
                if (PatchProxy.isSupport(new Object[]{Long.valueOf(dealId)}, dealModel, TicketBuyDataModel.changeQuickRedirect, false,
                        "6c964b70fcc5260f45b85f16d9f08a0c", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Long.valueOf(dealId)}, dealModel, TicketBuyDataModel.changeQuickRedirect, false,
                            "6c964b70fcc5260f45b85f16d9f08a0c", new Class[]{Long.TYPE}, Void.TYPE);
                } else {
                    dealModel.cityId = dealId;
                }
                if (this.poiId > 0) {
                    TicketBuyDataModel poiModel = this.bookModel;
                    long poiId = this.poiId;
                    if (PatchProxy.isSupport(new Object[]{Long.valueOf(poiId)}, poiModel, TicketBuyDataModel.changeQuickRedirect, false,
                            "292a5014263e9483001b3915e4872471", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{Long.valueOf(poiId)}, poiModel, TicketBuyDataModel.changeQuickRedirect, false,
                                "292a5014263e9483001b3915e4872471", new Class[]{Long.TYPE}, Void.TYPE);
                    } else {
                        poiModel.calendarTime = poiId;
                    }
                }
                this.bookModel.useNewBookRequire = true;
                if (this.lionParam != null) {
                    TicketBuyDataModel lionModel = this.bookModel;
                    LionOptionItem lionParam = this.lionParam;
                    if (PatchProxy.isSupport(new Object[]{lionParam}, lionModel, TicketBuyDataModel.changeQuickRedirect, false,
                            "252848e56e5506311fc1bbf6598cc936", 4611686018427387904L, new Class[]{LionOptionItem.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{lionParam}, lionModel, TicketBuyDataModel.changeQuickRedirect, false,
                                "252848e56e5506311fc1bbf6598cc936", new Class[]{LionOptionItem.class}, Void.TYPE);
                    } else if (lionParam != null) {
                        lionModel.needLevelInfo = true;
                        lionModel.productId = lionParam.title;
                        lionModel.skuId = lionParam.subtitle;
                        lionModel.saleDate = lionParam.tip;
                        lionModel.quantity = lionParam.quantity;
                    }
                }
                // The activity's calendar cache is handed to the book model only when the activity
                // is a CacheHolder, and coupon info is always requested.
                if (getActivity() instanceof CalendarCacheData.CacheHolder) {
                    this.bookModel.calendarCache = (CalendarCacheData.CacheHolder) getActivity();
                }
                this.bookModel.needCouponInfo = true;
                model.putModel(this.bookModel);
                // The visitor-limit and unpaid-order models both get this fragment, and the
                // unpaid-order model is kept in a field so its fallback message can be changed
                // later.
                model.putModel(new VisitorLimitModel(Event.getKey(VisitorContactsBuyLimitResponseData.class), getContext(), this));
                this.unpayOrderModel = new UnpayOrderModel(getContext(), this.dealId, Event.getKey(UnpayOrder.class), this);
                model.putModel(this.unpayOrderModel);
            }
        }
        // Both controllers share the ripper's model; the order controller also gets the activity,
        // the deal id and this fragment.
        this.orderController = new TicketOrderController(getActivity(), this.ripper.getBlockHelper(), this.dealId, this);
        this.limitController = new VisitorLimitController(this.ripper.getBlockHelper());
        // Login state is published before loadData, and onPrimaryDataLoaded may later replace the
        // check with false when the token is invalid.
        notifyLoginState();
        loadData();
        // The lion option is published only when present, after loadData has issued the first
        // requests.
        if (this.lionParam != null) {
            this.ripper.getBlockHelper().putValue(Event.getKey(LionOptionItem.class), this.lionParam);
        }
        // The listener sits on the activity's content root, so it sees resizes of the whole
        // window, not just of this fragment's view.
        getActivity().findViewById(android.R.id.content).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
                if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4), Integer.valueOf(i5), Integer.valueOf(i6), Integer.valueOf(i7), Integer.valueOf(i8)}, this, changeQuickRedirect, false, "25426577389f4afd691faedb8b49d406", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4), Integer.valueOf(i5), Integer.valueOf(i6), Integer.valueOf(i7), Integer.valueOf(i8)}, this, changeQuickRedirect, false, "25426577389f4afd691faedb8b49d406", new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else if (Math.abs(i4 - i8) > 300) {
                    // a large change of the bottom edge means the soft keyboard was shown or hidden
                    TravelNewBuyTicketBaseFragment.this.ripper.getBlockHelper().putValue(Event.getKey(ContactChangedEvent.class), new ContactChangedEvent());
                }
            }
        });
    }

    /**
     * An enabled event shows a short Snackbar (duration -1) with white text on the fragment's
     * view; a disabled one shows a toast on the activity. Each path is skipped when its view or
     * activity is missing.
     */
    public static void showEventMessage(TravelNewBuyTicketBaseFragment _this, KeyEvent2 keyEvent2) {
        if (PatchProxy.isSupport(new Object[]{_this, keyEvent2}, null, changeQuickRedirect, true, "97ee27da7f25d1bdafb2c6b58a675eda",
                4611686018427387904L,
                new Class[]{TravelNewBuyTicketBaseFragment.class, KeyEvent2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{_this, keyEvent2}, null, changeQuickRedirect, true,
                    "97ee27da7f25d1bdafb2c6b58a675eda",
                    new Class[]{TravelNewBuyTicketBaseFragment.class, KeyEvent2.class}, Void.TYPE);
        } else if (keyEvent2.enabled) {
            if (_this.getView() != null) {
                Snackbar snackbar = Snackbar.make(_this.getView(), keyEvent2.key, -1);
                View snackbarView = snackbar.getView();
                if (snackbarView != null) {
                    ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
                }
                snackbar.show();
            }
        } else if (_this.getActivity() != null) {
            TravelCompatUtils.showToast(_this.getActivity(), keyEvent2.key, true);
        }
    }

    /**
     * Shows the valid-date-expired tip as an exit dialog, passing the cached book-require response
     * when primary data is in the model; with ERROR_VALID_DATE_EXPIRE the monitor event carries
     * the book-require net log.
     */
    public static void handleValidDateExpire(TravelNewBuyTicketBaseFragment _this, RipperModel ripperModel, ValidDateEvent validDateEvent) {
        BookRequireResponseData bookRequireResponseData = null;
        if (PatchProxy.isSupport(new Object[]{_this, ripperModel, validDateEvent}, null, changeQuickRedirect, true, "f39de72773cb72f01d75bb849841c8ad",
                4611686018427387904L,
                new Class[]{TravelNewBuyTicketBaseFragment.class, RipperModel.class, ValidDateEvent.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{_this, ripperModel, validDateEvent}, null, changeQuickRedirect,
                    true, "f39de72773cb72f01d75bb849841c8ad",
                    new Class[]{TravelNewBuyTicketBaseFragment.class, RipperModel.class, ValidDateEvent.class},
                    Void.TYPE);
            return;
        }
        PrimaryZipResponseData primaryZipResponseData = ripperModel.getValue(Event.getKey(PrimaryZipResponseData.class), PrimaryZipResponseData.class);
        String string = _this.getString(R.string.trip_travel__buy_order_valid_date_expire_tip);
        if (primaryZipResponseData != null) {
            bookRequireResponseData = primaryZipResponseData.bookRequireData;
        }
        _this.showErrorDialog(string, bookRequireResponseData, ErrorType.ERROR_VALID_DATE_EXPIRE);
    }

    /**
     * Shows the empty-calendar notice as an exit dialog, passing the cached calendar response when
     * primary data is in the model; with ERROR_CALENDAR_EMPTY the monitor event carries the
     * price-stock net log.
     */
    public static void handleCalendarEmpty(TravelNewBuyTicketBaseFragment _this, RipperModel ripperModel, MpCalendarEvent mpCalendarEvent) {
        TicketCalendarPriceStockResponseData ticketCalendarPriceStockResponseData = null;
        if (PatchProxy.isSupport(new Object[]{_this, ripperModel, mpCalendarEvent}, null, changeQuickRedirect, true, "0e89d5593ac782e1d28ce989629db129",
                4611686018427387904L,
                new Class[]{TravelNewBuyTicketBaseFragment.class, RipperModel.class, MpCalendarEvent.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{_this, ripperModel, mpCalendarEvent}, null, changeQuickRedirect,
                    true, "0e89d5593ac782e1d28ce989629db129",
                    new Class[]{TravelNewBuyTicketBaseFragment.class, RipperModel.class, MpCalendarEvent.class},
                    Void.TYPE);
            return;
        }
        PrimaryZipResponseData primaryZipResponseData = ripperModel.getValue(Event.getKey(PrimaryZipResponseData.class), PrimaryZipResponseData.class);
        String string = _this.getString(R.string.trip_travel__buy_order_book_date_empty_notice);
        if (primaryZipResponseData != null) {
            ticketCalendarPriceStockResponseData = primaryZipResponseData.calendarPriceData;
        }
        _this.showErrorDialog(string, ticketCalendarPriceStockResponseData, ErrorType.ERROR_CALENDAR_EMPTY);
    }

    /**
     * Stores the chosen stock item's name as the model's date entry, replacing the launch date.
     */
    public static void setDateParam(RipperModel ripperModel, TicketStockInfo ticketStockInfo) {
        if (PatchProxy.isSupport(new Object[]{ripperModel, ticketStockInfo}, null, changeQuickRedirect, true, "4d0513d004bfcadc03741a47fad6400c",
                4611686018427387904L,
                new Class[]{RipperModel.class, TicketStockInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperModel, ticketStockInfo}, null, changeQuickRedirect, true,
                    "4d0513d004bfcadc03741a47fad6400c", new Class[]{RipperModel.class, TicketStockInfo.class},
                    Void.TYPE);
        } else {
            ripperModel.putValue("date", ticketStockInfo.name);
        }
    }

    /**
     * Stores the count under amount, replacing the launch amount; applyCalendarExtra reads it back
     * with a default of 0.
     */
    public static void setAmountParam(RipperModel ripperModel, Integer num) {
        if (PatchProxy.isSupport(new Object[]{ripperModel, num}, null, changeQuickRedirect, true, "6c6afe53ceb7875c164c21bd8bf92618",
                4611686018427387904L,
                new Class[]{RipperModel.class, Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperModel, num}, null, changeQuickRedirect, true,
                    "6c6afe53ceb7875c164c21bd8bf92618", new Class[]{RipperModel.class, Integer.class}, Void.TYPE);
        } else {
            ripperModel.putValue("amount", num);
        }
    }

    /**
     * Shows a non-cancelable dialog only when an unpaid order exists with a detail URL. Once it is
     * shown, the deal id flag is set, so onPrimaryDataLoaded stops requesting the check and
     * handleMessageEvent toasts instead.
     */
    public static void showUnpayDialog(TravelNewBuyTicketBaseFragment _this, UnpayOrder unpayOrder) {
        if (PatchProxy.isSupport(new Object[]{_this, unpayOrder}, null, changeQuickRedirect, true, "fc42ace551ac8141cb16c9241cceb74f",
                4611686018427387904L,
                new Class[]{TravelNewBuyTicketBaseFragment.class, UnpayOrder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{_this, unpayOrder}, null, changeQuickRedirect, true,
                    "fc42ace551ac8141cb16c9241cceb74f",
                    new Class[]{TravelNewBuyTicketBaseFragment.class, UnpayOrder.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[]{unpayOrder}, _this, changeQuickRedirect, false, "c86294bd933bb814e12944010bd71566",
                4611686018427387904L, new Class[]{UnpayOrder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{unpayOrder}, _this, changeQuickRedirect, false,
                    "c86294bd933bb814e12944010bd71566", new Class[]{UnpayOrder.class}, Void.TYPE);
        } else if (unpayOrder == null || !unpayOrder.containsUnpayOrder || TextUtils.isEmpty(unpayOrder.orderDetailUrl)) {
            // With no dialog to show, a non-empty error message still reaches the user as a toast;
            // a null order or empty message stays silent.
            if (!(unpayOrder == null || TextUtils.isEmpty(unpayOrder.errorMessage))) {
                TravelCompatUtils.showToast(_this.getActivity(), unpayOrder.errorMessage, true);
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(_this.getActivity());
            builder.setCancelable(false);
            builder.setMessage(_this.getActivity().getString(R.string.trip_travel__buy_ticket_unpay_tip));
            builder.setPositiveButton(_this.getActivity().getString(R.string.trip_travel__buy_ticket_unpay_tip_jump_detail), (dialogInterface, i) -> onUnpayDetailClick(_this, unpayOrder, dialogInterface, i));
            builder.setNegativeButton(_this.getActivity().getString(R.string.trip_travel__buy_ticket_unpay_tip_continue), (dialogInterface, i) -> onUnpayContinueClick(_this, unpayOrder, dialogInterface, i));
            // A finishing activity gets neither the dialog nor the flag, so the check can run
            // again on a later load.
            if (!_this.getActivity().isFinishing()) {
                builder.create().show();
                _this.ripper.getBlockHelper().putValue(String.valueOf(_this.dealId), Boolean.valueOf(true));
            }
        }
    }

    /**
     * Sets refreshPending on the book model, when it exists, before loadData requests both the
     * show-order and the primary data again; a null event does nothing.
     */
    public static void handleRefreshEvent(TravelNewBuyTicketBaseFragment _this, RefreshEvent refreshEvent) {
        if (PatchProxy.isSupport(new Object[]{_this, refreshEvent}, null, changeQuickRedirect, true, "bd61a6b7789ddd600e1822637c4583ef",
                4611686018427387904L,
                new Class[]{TravelNewBuyTicketBaseFragment.class, RefreshEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{_this, refreshEvent}, null, changeQuickRedirect, true,
                    "bd61a6b7789ddd600e1822637c4583ef",
                    new Class[]{TravelNewBuyTicketBaseFragment.class, RefreshEvent.class}, Void.TYPE);
        } else if (refreshEvent != null) {
            if (_this.bookModel != null) {
                _this.bookModel.refreshPending = true;
            }
            _this.loadData();
        }
    }

    /**
     * Once the unpaid dialog was shown for this deal, the message is only toasted. Before that,
     * the message becomes the unpaid model's fallback and a new unpaid-order check is requested,
     * whose result goes through showUnpayDialog.
     */
    public static void handleMessageEvent(TravelNewBuyTicketBaseFragment _this, MessageEvent messageEvent) {
        if (PatchProxy.isSupport(new Object[]{_this, messageEvent}, null, changeQuickRedirect, true, "8f3951cceb5d5b9a09babf9b54750daf",
                4611686018427387904L,
                new Class[]{TravelNewBuyTicketBaseFragment.class, MessageEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{_this, messageEvent}, null, changeQuickRedirect, true,
                    "8f3951cceb5d5b9a09babf9b54750daf",
                    new Class[]{TravelNewBuyTicketBaseFragment.class, MessageEvent.class}, Void.TYPE);
        } else if (_this.ripper.getBlockHelper().getValue(String.valueOf(_this.dealId), Boolean.class, Boolean.valueOf(false)).booleanValue()) {
            TravelCompatUtils.showToast(_this.getActivity(), messageEvent.message, true);
        } else {
            if (!(messageEvent == null || _this.unpayOrderModel == null)) {
                _this.unpayOrderModel.fallbackErrorMessage = messageEvent.message;
            }
            _this.ripper.getBlockHelper().requestData(Event.getKey(UnpayOrder.class));
        }
    }

    /**
     * Runs only while the activity implements DateSelectListener. Before the calendar opens, it
     * copies the current visitor and contact input into the activity's calendar cache, so
     * onPrimaryDataLoaded can restore it later.
     */
    public static void applyCalendarExtra(TravelNewBuyTicketBaseFragment _this, RipperModel ripperModel, CalendarExtra calendarExtra) {
        if (PatchProxy.isSupport(new Object[]{_this, ripperModel, calendarExtra}, null, changeQuickRedirect, true, "9daa90e02210792b0e956863081b3f0b",
                4611686018427387904L,
                new Class[]{TravelNewBuyTicketBaseFragment.class, RipperModel.class, CalendarExtra.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{_this, ripperModel, calendarExtra}, null, changeQuickRedirect, true,
                    "9daa90e02210792b0e956863081b3f0b",
                    new Class[]{TravelNewBuyTicketBaseFragment.class, RipperModel.class, CalendarExtra.class},
                    Void.TYPE);
        } else if (_this.activityHelperProvider != null) {
            // The cache is merged, not replaced: if it holds visitors and a contact and the new
            // build has only visitorCache set, the visitors are overwritten and the old contact is
            // kept. A null build clears the cached input.
            if (_this.getActivity() != null && _this.getActivity() instanceof CalendarCacheData.CacheHolder) {
                CalendarCacheData cache = ((CalendarCacheData.CacheHolder) _this.getActivity()).getCache();
                if (cache != null) {
                    BuyUserCacheData buildUserCacheData = _this.buildUserCacheData();
                    if (buildUserCacheData == null) {
                        cache.userCacheData = null;
                    } else if (cache.userCacheData == null) {
                        cache.userCacheData = buildUserCacheData;
                    } else {
                        if (buildUserCacheData.visitorCache) {
                            cache.userCacheData.visitorCache = true;
                            cache.userCacheData.visitors = buildUserCacheData.visitors;
                        }
                        if (buildUserCacheData.contactCache) {
                            cache.userCacheData.contactCache = true;
                            cache.userCacheData.contact = buildUserCacheData.contact;
                        }
                    }
                }
            }
            // The count sent with the calendar request is the model's current amount, or 0 when
            // none was put.
            calendarExtra.count = ripperModel.getValue("amount", Integer.class, Integer.valueOf(0));
            _this.activityHelperProvider.onDateSelect(calendarExtra);
        }
    }

    /**
     * Opens the unpaid order's detail URL with an ACTION_VIEW intent; nothing happens without an
     * activity or a non-empty URL.
     */
    public static void onUnpayDetailClick(TravelNewBuyTicketBaseFragment _this, UnpayOrder unpayOrder, DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(
                new Object[]{_this, unpayOrder, dialogInterface, Integer.valueOf(i)}, null, changeQuickRedirect,
                true, "555b65836c2b240b18571f525c03b9cd", 4611686018427387904L,
                new Class[]{TravelNewBuyTicketBaseFragment.class, UnpayOrder.class, DialogInterface.class,
                        Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{_this, unpayOrder, dialogInterface, Integer.valueOf(i)}, null,
                    changeQuickRedirect, true, "555b65836c2b240b18571f525c03b9cd",
                    new Class[]{TravelNewBuyTicketBaseFragment.class, UnpayOrder.class, DialogInterface.class,
                            Integer.TYPE}, Void.TYPE);
        } else if (_this.getActivity() != null && unpayOrder != null && !TextUtils.isEmpty(unpayOrder.orderDetailUrl)) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(unpayOrder.orderDetailUrl));
            _this.getActivity().startActivity(intent);
        }
    }

    /**
     * Dismisses the dialog and keeps the user on this page; with a non-empty error message it also
     * publishes a LoginSuccessEvent and toasts the message.
     */
    public static void onUnpayContinueClick(TravelNewBuyTicketBaseFragment _this, UnpayOrder unpayOrder, DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(
                new Object[]{_this, unpayOrder, dialogInterface, Integer.valueOf(i)}, null, changeQuickRedirect,
                true, "e02d2f2461673594aae5b25dbe05c144", 4611686018427387904L,
                new Class[]{TravelNewBuyTicketBaseFragment.class, UnpayOrder.class, DialogInterface.class,
                        Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{_this, unpayOrder, dialogInterface, Integer.valueOf(i)}, null,
                    changeQuickRedirect, true, "e02d2f2461673594aae5b25dbe05c144",
                    new Class[]{TravelNewBuyTicketBaseFragment.class, UnpayOrder.class, DialogInterface.class,
                            Integer.TYPE}, Void.TYPE);
            return;
        }
        dialogInterface.dismiss();
        if (_this.getActivity() != null && unpayOrder != null && !TextUtils.isEmpty(unpayOrder.errorMessage)) {
            _this.ripper.getBlockHelper().putValue(Event.getKey(LoginSuccessEvent.class), new LoginSuccessEvent());
            TravelCompatUtils.showToast(_this.getActivity(), unpayOrder.errorMessage, true);
        }
    }

    @Nullable
    private BuyUserCacheData buildUserCacheData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4df5e75bd170766aa7f52d1e1cc7a559",
                4611686018427387904L, new Class[0], BuyUserCacheData.class)) {
            return (BuyUserCacheData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "4df5e75bd170766aa7f52d1e1cc7a559", new Class[0], BuyUserCacheData.class);
        }
        TravelTicketOrderCoreData travelTicketOrderCoreData = this.ripper.getBlockHelper().getValue(Event.getKey(TravelTicketOrderCoreData.class), TravelTicketOrderCoreData.class);
        if (travelTicketOrderCoreData == null || travelTicketOrderCoreData.getOrderCoreSubmitData() == null) {
            return null;
        }
        OrderCoreSubmitData orderCoreSubmitData = travelTicketOrderCoreData.getOrderCoreSubmitData();
        PrimaryZipResponseData primaryZipResponseData = this.ripper.getBlockHelper().getValue(Event.getKey(PrimaryZipResponseData.class), PrimaryZipResponseData.class);
        if (primaryZipResponseData == null || primaryZipResponseData.bookRequireData == null || primaryZipResponseData.bookRequireData.data == null) {
            return null;
        }
        BookRequireResponseData.ResponseData responseData = primaryZipResponseData.bookRequireData.data;
        BuyUserCacheData buyUserCacheData = new BuyUserCacheData();
        buyUserCacheData.travelDate = orderCoreSubmitData.getTravelDate();
        buyUserCacheData.quantity = orderCoreSubmitData.getQuantity();
        if (this.passportService != null && this.passportService.isLogin(getContext())) {
            if (responseData.visitorRequired) {
                buyUserCacheData.visitorCache = true;
                List<TravelContacts> visitors = orderCoreSubmitData.getVisitors();
                if (!CollectionUtils2.isEmpty(visitors)) {
                    buyUserCacheData.visitors = new ArrayList<>(visitors.size());
                    for (TravelContacts travelContacts : visitors) {
                        // Null entries and visitors with id 0 are dropped, so entries with ids 5,
                        // 0 and null keep only the one with id 5, copied through copyWithConfig.
                        if (!(travelContacts == null || travelContacts.id == 0)) {
                            buyUserCacheData.visitors.add(travelContacts.copyWithConfig());
                        }
                    }
                }
            }
            TravelContacts contacts = orderCoreSubmitData.getContacts();
            // contactCache is set whenever a contact person is required, even with no contact
            // entered, in which case the cached contact stays null.
            if (responseData.contactPersonRequired) {
                buyUserCacheData.contactCache = true;
                if (contacts != null) {
                    buyUserCacheData.contact = contacts.copyWithConfig();
                }
            }
        }
        return buyUserCacheData;
    }

    /**
     * Only requests the ShowOrderResponseData key; its answer reaches the show-order subscription,
     * which sets state 1 and reports success.
     */
    public final void clearOrderData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6374fcb8b427eadf2adcf742b5fffb1d",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "6374fcb8b427eadf2adcf742b5fffb1d", new Class[0], Void.TYPE);
        } else {
            this.ripper.getBlockHelper().requestData(Event.getKey(ShowOrderResponseData.class));
        }
    }

    /**
     * Sets state 0 and then requests primary data; the answer leads to state 1 through
     * onPrimaryDataLoaded or state 2 on an error, while an invalid response shows an exit dialog
     * without changing the state.
     */
    public final void resetPrimaryData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6870a19ec4d5581ec6803280d204910",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "c6870a19ec4d5581ec6803280d204910", new Class[0], Void.TYPE);
            return;
        }
        setState(0);
        this.ripper.getBlockHelper().requestData(Event.getKey(PrimaryZipResponseData.class));
    }

    /**
     * VisitorUtils gets each result first, and only results it does not consume reach the switch
     * on the request code. A result code of -1 is RESULT_OK and 0 is RESULT_CANCELED.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), intent}, this, changeQuickRedirect,
                false, "053b2773241dd85d6b006da522cf300c", 4611686018427387904L,
                new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), intent}, this,
                    changeQuickRedirect, false, "053b2773241dd85d6b006da522cf300c",
                    new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else {
            super.onActivityResult(i, i2, intent);
            if (getActivity() != null && !VisitorUtils.handleActivityResult(i, i2, intent, this.ripper.getBlockHelper())) {
                switch (i) {
                    case REQUEST_CODE_VOUCHER:
                        if (-1 == i2) {
                            String stringExtra = intent.getStringExtra("voucher");
                            // An empty voucher extra publishes null under the Voucher key;
                            // otherwise the JSON is parsed into a Voucher with Gson.
                            this.ripper.getBlockHelper().putValue(Event.getKey(Voucher.class), TextUtils.isEmpty(stringExtra) ? null : new Gson().fromJson(stringExtra, Voucher.class));
                            return;
                        }
                        return;
                    case REQUEST_CODE_BASIC:
                        // Navigation needs both the stored order core data and its submit result;
                        // without either, the result is ignored and the activity stays open.
                        TravelTicketOrderCoreData travelTicketOrderCoreData = this.ripper.getBlockHelper().getValue(Event.getKey(TravelTicketOrderCoreData.class), TravelTicketOrderCoreData.class);
                        if (travelTicketOrderCoreData != null) {
                            OrderSubmitResult orderSubmitResult = travelTicketOrderCoreData.getOrderSubmitResult();
                            if (orderSubmitResult != null) {
                                long orderId = orderSubmitResult.getOrderId();
                                if (-1 == i2) {
                                    Activity activity = getActivity();
                                    long poiId = this.poiId;
                                    long dealId = this.dealId;
                                    String cityId = this.cityId;
                                    if (PatchProxy.isSupport(new Object[]{activity, Long.valueOf(poiId), Long.valueOf(orderId), Long.valueOf(dealId), cityId}, null,
                                            SubmitOrderUriHelper.changeQuickRedirect, true, "318e9ed0a27c8ac3541bc864eb25d139", 4611686018427387904L,
                                            new Class[]{Activity.class, Long.TYPE, Long.TYPE, Long.TYPE, String.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{activity, Long.valueOf(poiId), Long.valueOf(orderId), Long.valueOf(dealId), cityId}, null,
                                                SubmitOrderUriHelper.changeQuickRedirect, true, "318e9ed0a27c8ac3541bc864eb25d139",
                                                new Class[]{Activity.class, Long.TYPE, Long.TYPE, Long.TYPE, String.class}, Void.TYPE);
                                    } else {
                                        // OK opens the pay result page with the order, poi and
                                        // deal ids as parameters.
                                        activity.startActivity(new MeituanUriHelper.UriIntentBuilder("mtp/order/pay/result")
                                                .appendParam("orderId", Long.valueOf(orderId)).appendParam("poiId", Long.valueOf(poiId))
                                                .appendParam("dealId", Long.valueOf(dealId)).buildIntent());
                                    }
                                } else if (i2 == 0) {
                                    FragmentActivity activity = getActivity();
                                    if (PatchProxy.isSupport(new Object[]{activity, Long.valueOf(orderId)}, null,
                                            SubmitOrderUriHelper.changeQuickRedirect, true, "46e20f9164792ca6d0b308c3881172e0", 4611686018427387904L,
                                            new Class[]{Activity.class, Long.TYPE}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{activity, Long.valueOf(orderId)}, null,
                                                SubmitOrderUriHelper.changeQuickRedirect, true, "46e20f9164792ca6d0b308c3881172e0",
                                                new Class[]{Activity.class, Long.TYPE}, Void.TYPE);
                                    } else {
                                        MtpOrderDetailActivity.startOrderDetail(activity, orderId, true);
                                    }
                                }
                                // Any result code other than OK or cancel still finishes the
                                // activity, so code 1, for example, opens nothing and closes the
                                // page.
                                getActivity().finish();
                                return;
                            }
                            return;
                        }
                        return;
                    case REQUEST_ADD_TRAVELER:
                        if (-1 == i2) {
                            // Both contact cases read the picked contact the same way and differ
                            // only in the event class the value is published under.
                            readContact(intent, VisitorSaveEvent.class);
                            return;
                        }
                        return;
                    case REQUEST_CODE_CONTACTS:
                        if (-1 == i2) {
                            readContact(intent, ContactsClickEvent.class);
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        }
    }

    /**
     * Reads a picked contact only after READ_CONTACTS is granted; the callback publishes the value
     * under the Event key of the given class, which this class passes as VisitorSaveEvent or
     * ContactsClickEvent.
     */
    public final void readContact(Intent intent, Class cls) {
        if (PatchProxy.isSupport(new Object[]{intent, cls}, this, changeQuickRedirect, false, "ce2478491d03af44a2c04589113df8ee",
                4611686018427387904L, new Class[]{Intent.class, Class.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent, cls}, this, changeQuickRedirect, false,
                    "ce2478491d03af44a2c04589113df8ee", new Class[]{Intent.class, Class.class}, Void.TYPE);
        } else {
            // The request uses the application context and a rationale string, and the fragment
            // reaches the callback only through a weak reference.
            PermissionHelper.requestPermission(getContext().getApplicationContext(), "android.permission.READ_CONTACTS", getString(R.string.trip_travel__contacts_authority_tips), new ContactsPermissionCallback(intent, cls, this));
        }
    }

    /**
     * Holds the fragment weakly, so an answer that arrives after the fragment was collected finds
     * null and does nothing.
     */
    private static final class ContactsPermissionCallback implements PermissionHelper.PermissionCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Intent intent;
        private Class cls;
        private WeakReference<TravelNewBuyTicketBaseFragment> mFragment;

        public ContactsPermissionCallback(Intent intent2, Class cls2, TravelNewBuyTicketBaseFragment travelNewBuyTicketBaseFragment) {
            if (PatchProxy.isSupport(new Object[]{intent2, cls2, travelNewBuyTicketBaseFragment}, this, changeQuickRedirect, false, "5f9924a398c8930f54676e6d3ec24900", 6917529027641081856L, new Class[]{Intent.class, Class.class, TravelNewBuyTicketBaseFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{intent2, cls2, travelNewBuyTicketBaseFragment}, this, changeQuickRedirect, false, "5f9924a398c8930f54676e6d3ec24900", new Class[]{Intent.class, Class.class, TravelNewBuyTicketBaseFragment.class}, Void.TYPE);
                return;
            }
            this.intent = intent2;
            this.cls = cls2;
            this.mFragment = new WeakReference<>(travelNewBuyTicketBaseFragment);
        }

        @Override
        public final void onGranted() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "970e083c396490d7d55f103f4aa6ebc8",
                    4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "970e083c396490d7d55f103f4aa6ebc8", new Class[0], Void.TYPE);
                return;
            }
            TravelNewBuyTicketBaseFragment travelNewBuyTicketBaseFragment = this.mFragment.get();
            if (travelNewBuyTicketBaseFragment != null) {
                Context context = travelNewBuyTicketBaseFragment.getContext();
                if (context != null) {
                    // The contact is resolved from the picker's data URI and then queried for a
                    // value; an empty value shows a read-failure toast instead of publishing
                    // anything.
                    ContactUtils.ContactInfo contact = ContactUtils.getContact(context.getContentResolver(), this.intent.getData());
                    String queryValue = TravelContactsBuilder.queryValue(context.getContentResolver(), contact);
                    if (!TextUtils.isEmpty(queryValue)) {
                        travelNewBuyTicketBaseFragment.ripper.getBlockHelper().putValue(Event.getKey(this.cls), queryValue);
                    } else if (travelNewBuyTicketBaseFragment.getActivity() != null) {
                        TravelCompatUtils.showToast(travelNewBuyTicketBaseFragment.getActivity(), context.getString(R.string.trip_travel__mobile_read_fail_tip), false);
                    }
                }
            }
        }

        @Override
        public final void onDenied() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d8fbb8645a649b91a75c1483fcc159a",
                    4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "3d8fbb8645a649b91a75c1483fcc159a", new Class[0], Void.TYPE);
                return;
            }
            // Denial opens MessageActivity with a title and a message about the contacts
            // permission, provided the fragment and its activity still exist.
            TravelNewBuyTicketBaseFragment travelNewBuyTicketBaseFragment = this.mFragment.get();
            if (travelNewBuyTicketBaseFragment != null) {
                Activity activity = travelNewBuyTicketBaseFragment.getActivity();
                if (activity != null) {
                    MessageActivity.start(activity, activity.getString(R.string.trip_travel__contacts_tips_title), activity.getString(R.string.trip_travel__contacts_tips_message));
                }
            }
        }
    }
}
