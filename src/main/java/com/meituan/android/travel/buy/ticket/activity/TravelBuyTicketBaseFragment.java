/*
 * Runs a ticket-ordering page whose blocks live in a BuyTicketRipper and talk to each other
 * through its data bus. onCreate copies the launch arguments into fields. onActivityCreated then
 * builds the ripper, seeds the bus with those values, subscribes this fragment to bus events,
 * registers the data models and requests order and primary data. Responses that come back on the
 * bus are validated: a failure shows a dialog that leaves the page, and a one-shot page monitor
 * records either the first success or the first error. onActivityResult sends voucher picks,
 * payment outcomes and picked contacts back onto the bus or on to the next screen, with a weakly
 * referenced permission handler reading the phone number from a picked contact.
 */
package com.meituan.android.travel.buy.ticket.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.EventKeys;
import com.meituan.android.ripperweaver.fragment.TravelBaseRxDetailFragment;
import com.meituan.android.travel.MessageActivity;
import com.meituan.android.travel.R;
import com.meituan.android.travel.abtest.TravelAbTests;
import com.meituan.android.travel.base.ripper.event.MessageEvent;
import com.meituan.android.travel.buy.common.block.contacts.event.ContactsPhoneEvent;
import com.meituan.android.travel.buy.common.block.visitor.event.VisitorPhoneEvent;
import com.meituan.android.travel.buy.common.block.visitor.utils.VisitorResultUtils;
import com.meituan.android.travel.buy.common.event.AmountChangedEvent;
import com.meituan.android.travel.buy.common.event.BuriedEvent;
import com.meituan.android.travel.buy.common.event.DateChangedEvent;
import com.meituan.android.travel.buy.common.event.LayoutHeightChangeEvent;
import com.meituan.android.travel.buy.common.event.LoggedInEvent;
import com.meituan.android.travel.buy.common.event.LoginStateEvent;
import com.meituan.android.travel.buy.common.utils.BuyDialogHelper;
import com.meituan.android.travel.buy.ticket.activity.helper.PayResultHelper;
import com.meituan.android.travel.buy.ticket.activity.helper.PrimaryDataHelper;
import com.meituan.android.travel.buy.ticket.block.calendar.CalendarEmptyEvent;
import com.meituan.android.travel.buy.ticket.block.calendar.CalendarItem;
import com.meituan.android.travel.buy.ticket.block.lion.LionParam;
import com.meituan.android.travel.buy.ticket.block.validdate.ValidDateExpireEvent;
import com.meituan.android.travel.buy.ticket.buried.TicketBuried;
import com.meituan.android.travel.buy.ticket.controller.order.OrderController;
import com.meituan.android.travel.buy.ticket.controller.order.bean.OrderSubmitResult;
import com.meituan.android.travel.buy.ticket.controller.order.bean.TravelTicketOrderCoreData;
import com.meituan.android.travel.buy.ticket.data.DateData;
import com.meituan.android.travel.buy.ticket.image.ErrorDataUploader;
import com.meituan.android.travel.buy.ticket.model.PrimaryZipModel;
import com.meituan.android.travel.buy.ticket.model.ShowOrderModel;
import com.meituan.android.travel.buy.ticket.retrofit.bean.BookRequireResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.ShowOrderResponseData;
import com.meituan.android.travel.buy.ticket.ripper.BuyTicketRipper;
import com.meituan.android.travel.compat.utils.PermissionUtils;
import com.meituan.android.travel.contacts.utils.ContactNumberUtils;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.monitor.MonitorPage;
import com.meituan.android.travel.monitor.PageMonitor;
import com.meituan.android.travel.monitor.errortype.BuyOrderError;
import com.meituan.android.travel.order.MtpOrderDetailActivity;
import com.meituan.android.travel.utils.ContactUtils;
import com.meituan.android.travel.utils.DialogUtils;
import com.meituan.android.travel.utils.IntentUtils;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.hotel.android.compat.passport.PassportProvider;
import com.meituan.hotel.android.compat.passport.PassportService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Subclasses only supply isDealMode. Every other step, from reading arguments to handling activity
 * results, is fixed here, and most entry points are final.
 */
public abstract class TravelBuyTicketBaseFragment extends TravelBaseRxDetailFragment implements RipperBlock {
    /**
     * When PatchProxy.isSupport reports a redirect through this field, each method below passes
     * its arguments to PatchProxy.accessDispatch and skips its own body. Otherwise the body runs
     * as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read only by cancelSubscription. It is assigned only through setSubscription and stays null
     * until then, which cancelSubscription tolerates.
     */
    @Nullable
    private Subscription subscription;
    /**
     * Created in initRipper during onActivityCreated, so it is null before that. The lifecycle
     * forwards check for null, but the bus-based methods assume it already exists.
     */
    protected BuyTicketRipper ripper;
    /**
     * This field and the ones through dealChanged are copied from the arguments in onCreate, then
     * pushed onto the data bus under matching string keys by initRipper.
     */
    private long dealId;
    private String promotion;
    private long poiId;
    private long vSpuId;
    private String title;
    private long spuId;
    private String date;
    private int amount;
    private String cityId;
    private boolean dealChanged;
    /**
     * Set in onAttach only when the activity implements TicketHost and cleared in onDetach, so it
     * is null for other activities; getHost exposes it.
     */
    private TicketHost host;
    /**
     * Same lifecycle as host. While it is null, onCalendarItemSelected does nothing at all.
     */
    private AmountListener amountListener;
    /**
     * Null selects the normal-order path in registerModels. A non-null value is also put on the
     * bus in onActivityCreated and its fields are copied into the primary data model.
     */
    private LionParam lionParam;
    /**
     * True from construction until the first outcome is reported. reportMonitorSuccess and
     * reportMonitorFailure both clear it, so the page monitor hears exactly one result per
     * fragment instance, whichever comes first.
     */
    private boolean monitorPending;
    private PageMonitor monitor;
    /**
     * Built right after initRipper because it needs the ripper's data bus, the activity, the deal
     * id and this fragment.
     */
    private OrderController orderController;
    /**
     * Looked up in onCreate and queried by postLoginState for the current login flag.
     */
    private PassportService passport;

    /**
     * Copied into ripper.dealMode in initRipper, before the ripper's create call.
     */
    public abstract boolean isDealMode();

    /**
     * Receives the selected calendar item after onCalendarItemSelected has stamped it with the
     * current "amount" from the bus.
     */
    public interface AmountListener {
        void onAmountChanged(CalendarItem calendarItem);
    }

    /**
     * Has no members. An attached activity that implements it is kept in host and returned by
     * getHost.
     */
    public interface TicketHost {
    }

    /**
     * The only work is arming the one-shot monitor flag, unless construction is redirected.
     */
    public TravelBuyTicketBaseFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0ae4113a99a66a15b1ad6b277003467", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0ae4113a99a66a15b1ad6b277003467", new Class[0], void.class);
            return;
        }
        this.monitorPending = true;
    }

    /**
     * Builds the BuyOrder page monitor with the source that TravelUtils derives from the context,
     * fetches the passport service, then copies the arguments. With no arguments Bundle at all,
     * every field keeps its Java default: 0, false, and null for strings and lionParam. That
     * differs from the empty-string defaults used when the Bundle exists but a key is missing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f3e14a3893886a31b75e874e0ad123ba", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f3e14a3893886a31b75e874e0ad123ba", new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        Context context = getContext();
        this.monitor = PageMonitor.create(context, MonitorPage.BuyOrder, TravelUtils.getSource(context));
        this.passport = PassportProvider.getService(context);
        if (getArguments() != null) {
            this.dealId = getArguments().getLong("dealId", 0L);
            this.lionParam = (LionParam) getArguments().getParcelable("lionParam");
            this.cityId = getArguments().getString("cityId", "");
            this.promotion = getArguments().getString("promotion", "");
            this.poiId = getArguments().getLong("poiId", 0L);
            this.vSpuId = getArguments().getLong("vSpuId", 0L);
            this.title = getArguments().getString("title", "");
            this.spuId = getArguments().getLong("spuId", 0L);
            this.date = getArguments().getString("date", "");
            this.amount = getArguments().getInt("amount", 0);
            this.dealChanged = getArguments().getBoolean("dealChanged", false);
        }
    }

    /**
     * Each instanceof check stands alone, so an activity may implement either interface, both, or
     * neither.
     */
    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "5c4192cf7b66c1d1297f9b1046ffcb7b", 4611686018427387904L, new Class[]{Activity.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "5c4192cf7b66c1d1297f9b1046ffcb7b", new Class[]{Activity.class}, void.class);
            return;
        }
        super.onAttach(activity);
        if (activity instanceof TicketHost) {
            this.host = (TicketHost) activity;
        }
        if (activity instanceof AmountListener) {
            this.amountListener = (AmountListener) activity;
        }
    }

    /**
     * Dropping both references means the bus handlers that check amountListener stop calling into
     * an activity the fragment has left.
     */
    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "615c2bcdee1ba3053e1a9d4a1cf46b0c", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "615c2bcdee1ba3053e1a9d4a1cf46b0c", new Class[0], void.class);
            return;
        }
        super.onDetach();
        this.host = null;
        this.amountListener = null;
    }

    /**
     * Forwards start to the ripper after the fragment's own start. The null check covers starts
     * that arrive before onActivityCreated has built the ripper.
     */
    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2e3efe182878f5f5509f31eba36a968", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2e3efe182878f5f5509f31eba36a968", new Class[0], void.class);
            return;
        }
        super.onStart();
        if (this.ripper != null) {
            this.ripper.onStart();
        }
    }

    /**
     * Same pattern as onStart: the fragment resumes first, then the ripper.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c0ab3654f08021fb18a088fb37e2639", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c0ab3654f08021fb18a088fb37e2639", new Class[0], void.class);
            return;
        }
        super.onResume();
        if (this.ripper != null) {
            this.ripper.onResume();
        }
    }

    /**
     * Pause reaches the ripper before the fragment's own super call, the reverse of the order used
     * for start and resume.
     */
    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3195f8ebbe960613ec0adbf9517c9d76", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3195f8ebbe960613ec0adbf9517c9d76", new Class[0], void.class);
            return;
        }
        if (this.ripper != null) {
            this.ripper.onPause();
        }
        super.onPause();
    }

    /**
     * Stop likewise goes to the ripper first, then to the fragment.
     */
    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "628d8ca21d1d44d98fe06845e5885038", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "628d8ca21d1d44d98fe06845e5885038", new Class[0], void.class);
            return;
        }
        if (this.ripper != null) {
            this.ripper.onStop();
        }
        super.onStop();
    }

    /**
     * Cancels any held subscription, then destroys the ripper, then the fragment, in that order.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "91f729ecaa0769028e857a18fa207b74", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "91f729ecaa0769028e857a18fa207b74", new Class[0], void.class);
            return;
        }
        cancelSubscription();
        if (this.ripper != null) {
            this.ripper.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Inflates the buy-ticket layout with no parent, so no container layout params are applied.
     * initRipper later looks up R.id.order_content inside the fragment's view.
     */
    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "67457b0093ba8fa1143006a570b1f74d", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "67457b0093ba8fa1143006a570b1f74d", new Class[0], View.class);
        }
        return LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__activity_buy_ticket, null);
    }

    /**
     * Requests show-order data, then primary data. Both go through models that registerModels adds
     * during initRipper, so calling this before onActivityCreated would fail on the null ripper.
     */
    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a3b2bce85216cb15ee9114954374573", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a3b2bce85216cb15ee9114954374573", new Class[0], void.class);
            return;
        }
        super.loadData();
        requestOrder();
        requestPrimaryData();
    }

    /**
     * The order of steps matters: the ripper and its bus must exist before OrderController,
     * postLoginState, loadData and the layout listener touch them.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "90cdd74d698a3ecf573f74c1641295c1", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "90cdd74d698a3ecf573f74c1641295c1", new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Builds the ripper, registers the event handlers and adds the models, so the requests
        // issued by loadData below find their models.
        initRipper(savedInstanceState);
        this.orderController = new OrderController(getActivity(), this.ripper.getDataBus(), this.dealId, this);
        postLoginState();
        loadData();
        // The lion parameters reach the bus only after loadData has issued its requests.
        if (this.lionParam != null) {
            this.ripper.getDataBus().putValue(EventKeys.keyOf(LionParam.class), this.lionParam);
        }
        // Watches layout changes on the activity's content view; only the bottom edge is compared.
        getActivity().findViewById(android.R.id.content).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (PatchProxy.isSupport(new Object[]{v, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, this, changeQuickRedirect, false, "0cdf9a0e89b009de8e7e7a1aee769832", 4611686018427387904L, new Class[]{View.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, this, changeQuickRedirect, false, "0cdf9a0e89b009de8e7e7a1aee769832", new Class[]{View.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class}, void.class);
                } else if (Math.abs(bottom - oldBottom) > 300) {
                    TravelBuyTicketBaseFragment.this.ripper.getDataBus().putValue(EventKeys.keyOf(LayoutHeightChangeEvent.class), new LayoutHeightChangeEvent());
                }
            }
        });
    }

    /**
     * Always posts the current login flag as a LoginStateEvent. LoggedInEvent is posted only when
     * the user is logged in, so its subscribers never receive a logged-out signal from here.
     */
    public final void postLoginState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f3853f0868dc39d4919aeb793775dbd", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f3853f0868dc39d4919aeb793775dbd", new Class[0], void.class);
            return;
        }
        RipperModel bus = this.ripper.getDataBus();
        boolean loggedIn = this.passport.isLoggedIn(getContext());
        bus.putValue(EventKeys.keyOf(LoginStateEvent.class), new LoginStateEvent(loggedIn));
        if (loggedIn) {
            bus.putValue(EventKeys.keyOf(LoggedInEvent.class), new LoggedInEvent());
        }
    }

    /**
     * Reports the failure to the monitor first (a no-op if an outcome was already reported), and
     * replaces a null or empty message with a fallback title. It then sets the activity result and
     * shows a dialog whose single back button finishes the activity. The dialog appears on every
     * call, even when the monitor report is skipped.
     */
    private void showError(String message, @Nullable Object buriedData, @NonNull BuyOrderError.Type errorType) {
        if (PatchProxy.isSupport(new Object[]{message, buriedData, errorType}, this, changeQuickRedirect, false, "ad64a1d7c7267c5c68530f69b8728421", 4611686018427387904L, new Class[]{String.class, Object.class, BuyOrderError.Type.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{message, buriedData, errorType}, this, changeQuickRedirect, false, "ad64a1d7c7267c5c68530f69b8728421", new Class[]{String.class, Object.class, BuyOrderError.Type.class}, void.class);
            return;
        }
        reportMonitorFailure(buriedData, errorType);
        if (TextUtils.isEmpty(message)) {
            message = getString(R.string.trip_travel__buy_order_book_date_empty_title);
        }
        // The result code is set before the dialog opens, so it is already in place when the back
        // button finishes the activity.
        getActivity().setResult(11);
        Activity activity = getActivity();
        // A redirect registered on BuyDialogHelper takes over showing the dialog; otherwise
        // DialogUtils shows it inline.
        if (PatchProxy.isSupport(new Object[]{activity, message}, null, BuyDialogHelper.changeQuickRedirect, true, "8066050a35a7d4509f341c19517898f8", 4611686018427387904L, new Class[]{Activity.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{activity, message}, null, BuyDialogHelper.changeQuickRedirect, true, "8066050a35a7d4509f341c19517898f8", new Class[]{Activity.class, String.class}, void.class);
        } else {
            // the only button leaves the page
            DialogUtils.showDialog(activity, null, message, 0, false, activity.getString(R.string.trip_travel__back), null, (dialog, which) -> activity.finish(), null);
        }
    }

    /**
     * Runs only while monitorPending is true and clears it at once. It uploads the failing payload
     * under a phase name, then reports the error type to the monitor.
     */
    private void reportMonitorFailure(Object buriedData, BuyOrderError.Type errorType) {
        if (PatchProxy.isSupport(new Object[]{buriedData, errorType}, this, changeQuickRedirect, false, "30f1484427cc04be8810062bd2529648", 4611686018427387904L, new Class[]{Object.class, BuyOrderError.Type.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{buriedData, errorType}, this, changeQuickRedirect, false, "30f1484427cc04be8810062bd2529648", new Class[]{Object.class, BuyOrderError.Type.class}, void.class);
        } else if (this.monitorPending) {
            this.monitorPending = false;
            String phase;
            // Calendar failures and empty calendars map to "TicketPriceStock"; every other type
            // maps to "TicketBookRequire". For example, ERROR_VALID_DATE_EXPIRE uploads under
            // "TicketBookRequire".
            if (errorType == BuyOrderError.Type.ERROR_CALENDAR_FAIL || errorType == BuyOrderError.Type.ERROR_CALENDAR_EMPTY) {
                phase = "TicketPriceStock";
            } else {
                phase = "TicketBookRequire";
            }
            if (PatchProxy.isSupport(new Object[]{buriedData, phase}, null, changeQuickRedirect, true, "e1aeba487ef2cdca079b0180efe9506b", 4611686018427387904L, new Class[]{Object.class, String.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{buriedData, phase}, null, changeQuickRedirect, true, "e1aeba487ef2cdca079b0180efe9506b", new Class[]{Object.class, String.class}, void.class);
            } else {
                // Only the just source is subscribed on the io scheduler. map and subscribe follow
                // observeOn(mainThread), so the Gson serialization and the upload both run on the
                // main thread. A Gson exception turns into a null json string, which is still
                // passed to upload.
                rx.Observable.just(buriedData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Func1<Object, String>() {
                    @Override
                    public final String call(Object obj) {
                        try {
                            return new Gson().toJson(obj);
                        } catch (Exception e) {
                            return null;
                        }
                    }
                }).subscribe(new Action1<String>() {
                    @Override
                    public final void call(String json) {
                        ErrorDataUploader.upload(phase, json);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public final void call(Throwable throwable) {
                        // serialization failures are not reported
                    }
                });
            }
            // The monitor report is made right away with false and the error type. It does not
            // wait for the upload chain.
            if (this.monitor != null) {
                this.monitor.report(false, errorType);
            }
        }
    }

    /**
     * Wires one handler to each bus key this page reacts to. Each handler calls a static helper
     * and passes this fragment and the bus explicitly.
     */
    private void registerEvents() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a6f7494d5b999a1993cb73462449128c", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a6f7494d5b999a1993cb73462449128c", new Class[0], void.class);
            return;
        }
        RipperModel bus = this.ripper.getDataBus();
        // Show-order responses go to showGuarantee, which may reveal the guarantee banner.
        bus.getObservable(EventKeys.keyOf(ShowOrderResponseData.class), ShowOrderResponseData.class, null).subscribe(new Action1<ShowOrderResponseData>() {
            @Override
            public void call(ShowOrderResponseData data) {
                showGuarantee(TravelBuyTicketBaseFragment.this, data);
            }
        });
        // Primary data is reported to the monitor as a success only when validatePrimaryData
        // accepts it. A rejection has already shown the error dialog inside validation.
        bus.getObservable(EventKeys.keyOf(PrimaryZipResponseData.class), PrimaryZipResponseData.class).subscribe(new Action1<PrimaryZipResponseData>() {
            @Override
            public void call(PrimaryZipResponseData data) {
                if (validatePrimaryData(TravelBuyTicketBaseFragment.this, data)) {
                    reportMonitorSuccess(TravelBuyTicketBaseFragment.this);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // load failures are left to the page state
            }
        });
        // Buried events are passed straight to tracking. Messages become a snackbar or a toast.
        bus.getObservable(EventKeys.keyOf(BuriedEvent.class), BuriedEvent.class).subscribe(event -> trackBuried(event));
        bus.getObservable(EventKeys.keyOf(MessageEvent.class), MessageEvent.class).subscribe(event -> showMessage(this, event));
        // An expired valid date and an empty calendar both end in showError, which leaves the
        // page.
        bus.getObservable(EventKeys.keyOf(ValidDateExpireEvent.class), ValidDateExpireEvent.class).subscribe(event -> onValidDateExpired(this, bus, event));
        bus.getObservable(EventKeys.keyOf(CalendarEmptyEvent.class), CalendarEmptyEvent.class).subscribe(event -> onCalendarEmpty(this, bus, event));
        // Calendar picks are forwarded to the activity's AmountListener. Date and amount changes
        // overwrite the "date" and "amount" keys that initRipper seeded from the arguments, so
        // later readers see the latest choice.
        bus.getObservable(EventKeys.keyOf(CalendarItem.class), CalendarItem.class).subscribe(item -> onCalendarItemSelected(this, bus, item));
        // The DateChangedEvent key carries DateData values and the AmountChangedEvent key carries
        // Integer counts, not event objects.
        bus.getObservable(EventKeys.keyOf(DateChangedEvent.class), DateData.class).subscribe(dateData -> saveDate(bus, dateData));
        bus.getObservable(EventKeys.keyOf(AmountChangedEvent.class), Integer.class).subscribe(count -> saveAmount(bus, count));
    }

    /**
     * Requires getView() to be non-null and to contain R.id.order_content. It runs from
     * onActivityCreated, after the content view exists.
     */
    private void initRipper(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "645c7033f8c07e67c213017bd13991d3", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "645c7033f8c07e67c213017bd13991d3", new Class[]{Bundle.class}, void.class);
            return;
        }
        // The context is passed inside a WeakReference, so the ripper does not keep it alive.
        this.ripper = new BuyTicketRipper(new WeakReference<>(getContext()), this.dealId, this.lionParam);
        this.ripper.promotion = this.promotion;
        this.ripper.dealMode = isDealMode();
        // spuMode is true only for a positive spuId. The default 0, or a negative id, gives false.
        this.ripper.spuMode = this.spuId > 0 ? true : false;
        // The argument values are put on the bus before create, so they are already there when the
        // ripper's blocks are created.
        this.ripper.getDataBus().putValue("poiId", Long.valueOf(this.poiId));
        this.ripper.getDataBus().putValue("dealId", Long.valueOf(this.dealId));
        this.ripper.getDataBus().putValue("vSpuId", Long.valueOf(this.vSpuId));
        this.ripper.getDataBus().putValue("title", this.title);
        this.ripper.getDataBus().putValue("spuId", Long.valueOf(this.spuId));
        this.ripper.getDataBus().putValue("date", this.date);
        this.ripper.getDataBus().putValue("amount", Integer.valueOf(this.amount));
        this.ripper.getDataBus().putValue("dealChanged", Boolean.valueOf(this.dealChanged));
        this.ripper.create((ViewGroup) getView().findViewById(R.id.order_content), savedInstanceState);
        // Handlers are subscribed before the models are added. Both happen before
        // onActivityCreated calls loadData.
        registerEvents();
        registerModels();
    }

    /**
     * Passes the event's data payload to TicketBuried.track unchanged.
     */
    public static void trackBuried(BuriedEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, null, changeQuickRedirect, true, "69463daa57b48a0a8f68931c3f2b6fde", 4611686018427387904L, new Class[]{BuriedEvent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{event}, null, changeQuickRedirect, true, "69463daa57b48a0a8f68931c3f2b6fde", new Class[]{BuriedEvent.class}, void.class);
        } else {
            TicketBuried.track(event.data);
        }
    }

    /**
     * Adds two models: one for show-order data and a configured PrimaryZipModel for the primary
     * data. The model keys match the keys requestOrder and requestPrimaryData ask for.
     */
    private void registerModels() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "115a528e7dbed89af9e2be7a8c1e0e9d", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "115a528e7dbed89af9e2be7a8c1e0e9d", new Class[0], void.class);
            return;
        }
        RipperModel bus = this.ripper.getDataBus();
        bus.addModel(new ShowOrderModel(EventKeys.keyOf(ShowOrderResponseData.class), null));
        PrimaryZipModel dataModel = new PrimaryZipModel(EventKeys.keyOf(PrimaryZipResponseData.class), getContext(), null);
        // normalOrder is true exactly when the page was not opened with lion parameters.
        boolean normalOrder = this.lionParam == null;
        dataModel.appName = "mt";
        dataModel.platform = "android";
        dataModel.normalOrder = normalOrder;
        // The deal id is always set on the model. The poi id is set only when shouldSetPoiId
        // agrees, otherwise the model keeps its own default.
        long dealId = this.dealId;
        if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, dataModel, PrimaryZipModel.changeQuickRedirect, false, "6c964b70fcc5260f45b85f16d9f08a0c", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, dataModel, PrimaryZipModel.changeQuickRedirect, false, "6c964b70fcc5260f45b85f16d9f08a0c", new Class[]{long.class}, void.class);
        } else {
            dataModel.dealId = dealId;
        }
        if (shouldSetPoiId()) {
            long poiId = this.poiId;
            if (PatchProxy.isSupport(new Object[]{new Long(poiId)}, dataModel, PrimaryZipModel.changeQuickRedirect, false, "292a5014263e9483001b3915e4872471", 4611686018427387904L, new Class[]{long.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{new Long(poiId)}, dataModel, PrimaryZipModel.changeQuickRedirect, false, "292a5014263e9483001b3915e4872471", new Class[]{long.class}, void.class);
            } else {
                dataModel.poiId = poiId;
            }
        }
        // Request merging is switched on unconditionally.
        dataModel.mergeRequest = true;
        if (this.lionParam != null) {
            LionParam lionParam = this.lionParam;
            if (PatchProxy.isSupport(new Object[]{lionParam}, dataModel, PrimaryZipModel.changeQuickRedirect, false, "252848e56e5506311fc1bbf6598cc936", 4611686018427387904L, new Class[]{LionParam.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{lionParam}, dataModel, PrimaryZipModel.changeQuickRedirect, false, "252848e56e5506311fc1bbf6598cc936", new Class[]{LionParam.class}, void.class);
            } else if (lionParam != null) {
                dataModel.fromLion = true;
                dataModel.lionId = lionParam.lionId;
                dataModel.lionType = lionParam.lionType;
                dataModel.lionChannel = lionParam.lionChannel;
                dataModel.lionSource = lionParam.lionSource;
            }
        }
        // The activity becomes the model's callback only if it implements
        // PrimaryDataHelper.Callback.
        if (getActivity() instanceof PrimaryDataHelper.Callback) {
            dataModel.callback = (PrimaryDataHelper.Callback) getActivity();
        }
        bus.putModel(dataModel);
    }

    /**
     * Needs a positive poiId, plus either a positive spuId or the "a" group of the named A/B test.
     * Example: poiId 5 and spuId 0 with group "b" gives false. The same ids with group "A" give
     * true, because the comparison ignores case. With poiId 0 the result is always false.
     */
    private boolean shouldSetPoiId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ddbdc2b3adc5840732ed1ec3335db6ba", 4611686018427387904L, new Class[0], boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ddbdc2b3adc5840732ed1ec3335db6ba", new Class[0], boolean.class);
        }
        boolean isOn = "a".equalsIgnoreCase(TravelAbTests.getAbTestString(getContext(), "ab_a_group_90_tiandanye_paidan", "a"));
        if (this.poiId > 0 && (this.spuId > 0 || isOn)) {
            return true;
        }
        return false;
    }

    /**
     * When useSnackbar is set, the message is shown on the fragment's view; otherwise it becomes a
     * toast on the activity. Either path does nothing if the view or activity is missing.
     */
    public static void showMessage(TravelBuyTicketBaseFragment fragment, MessageEvent message) {
        if (PatchProxy.isSupport(new Object[]{fragment, message}, null, changeQuickRedirect, true, "a5ef849a59c4ad9c13787fff8fb607fa", 4611686018427387904L, new Class[]{TravelBuyTicketBaseFragment.class, MessageEvent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{fragment, message}, null, changeQuickRedirect, true, "a5ef849a59c4ad9c13787fff8fb607fa", new Class[]{TravelBuyTicketBaseFragment.class, MessageEvent.class}, void.class);
        } else if (message.useSnackbar) {
            if (fragment.getView() != null) {
                Snackbar.make(fragment.getView(), message.text, -1).b();
            }
        } else if (fragment.getActivity() != null) {
            ToastUtils.show(fragment.getActivity(), message.text, true);
        }
    }

    /**
     * Attaches the stored book-require data, or null if no primary data has arrived yet, as the
     * upload payload for the expiry error.
     */
    public static void onValidDateExpired(TravelBuyTicketBaseFragment fragment, RipperModel bus, ValidDateExpireEvent validDate) {
        if (PatchProxy.isSupport(new Object[]{fragment, bus, validDate}, null, changeQuickRedirect, true, "d8cdb401981f8736328053173dbf0f23", 4611686018427387904L, new Class[]{TravelBuyTicketBaseFragment.class, RipperModel.class, ValidDateExpireEvent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{fragment, bus, validDate}, null, changeQuickRedirect, true, "d8cdb401981f8736328053173dbf0f23", new Class[]{TravelBuyTicketBaseFragment.class, RipperModel.class, ValidDateExpireEvent.class}, void.class);
            return;
        }
        PrimaryZipResponseData primaryZipResponseData = (PrimaryZipResponseData) bus.getValue(EventKeys.keyOf(PrimaryZipResponseData.class), PrimaryZipResponseData.class);
        fragment.showError(fragment.getString(R.string.trip_travel__buy_order_valid_date_expire_tip), primaryZipResponseData != null ? primaryZipResponseData.bookRequireData : null, BuyOrderError.Type.ERROR_VALID_DATE_EXPIRE);
    }

    /**
     * Uses the calendar price data as the payload, so an empty calendar uploads under the
     * "TicketPriceStock" phase.
     */
    public static void onCalendarEmpty(TravelBuyTicketBaseFragment fragment, RipperModel bus, CalendarEmptyEvent calendar) {
        if (PatchProxy.isSupport(new Object[]{fragment, bus, calendar}, null, changeQuickRedirect, true, "d6486e46f64ed5ddb8dcb87f880a6b27", 4611686018427387904L, new Class[]{TravelBuyTicketBaseFragment.class, RipperModel.class, CalendarEmptyEvent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{fragment, bus, calendar}, null, changeQuickRedirect, true, "d6486e46f64ed5ddb8dcb87f880a6b27", new Class[]{TravelBuyTicketBaseFragment.class, RipperModel.class, CalendarEmptyEvent.class}, void.class);
            return;
        }
        PrimaryZipResponseData primaryZipResponseData = (PrimaryZipResponseData) bus.getValue(EventKeys.keyOf(PrimaryZipResponseData.class), PrimaryZipResponseData.class);
        fragment.showError(fragment.getString(R.string.trip_travel__buy_order_book_date_empty_notice), primaryZipResponseData != null ? primaryZipResponseData.calendarPriceData : null, BuyOrderError.Type.ERROR_CALENDAR_EMPTY);
    }

    /**
     * Overwrites item.amount with the bus "amount" value, or 0 when none is stored, before
     * notifying the listener. Example: after an AmountChangedEvent of 3, saveAmount stores 3, and
     * the next selected CalendarItem reaches the activity carrying amount 3.
     */
    public static void onCalendarItemSelected(TravelBuyTicketBaseFragment fragment, RipperModel bus, CalendarItem item) {
        if (!PatchProxy.isSupport(new Object[]{fragment, bus, item}, null, changeQuickRedirect, true, "e254126349efb6a3fdbc9c3a78156a0d", 4611686018427387904L, new Class[]{TravelBuyTicketBaseFragment.class, RipperModel.class, CalendarItem.class}, void.class)) {
            if (fragment.amountListener != null) {
                item.amount = (Integer) bus.getValue("amount", Integer.class, Integer.valueOf(0));
                fragment.amountListener.onAmountChanged(item);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{fragment, bus, item}, null, changeQuickRedirect, true, "e254126349efb6a3fdbc9c3a78156a0d", new Class[]{TravelBuyTicketBaseFragment.class, RipperModel.class, CalendarItem.class}, void.class);
        }
    }

    /**
     * Stores only the value field of the DateData under "date".
     */
    public static void saveDate(RipperModel bus, DateData date) {
        if (!PatchProxy.isSupport(new Object[]{bus, date}, null, changeQuickRedirect, true, "cfc7f0a0d5b0dc6fb1884bce2a3d72af", 4611686018427387904L, new Class[]{RipperModel.class, DateData.class}, void.class)) {
            bus.putValue("date", date.value);
        } else {
            PatchProxy.accessDispatch(new Object[]{bus, date}, null, changeQuickRedirect, true, "cfc7f0a0d5b0dc6fb1884bce2a3d72af", new Class[]{RipperModel.class, DateData.class}, void.class);
        }
    }

    /**
     * Stores the count under "amount", which onCalendarItemSelected reads back.
     */
    public static void saveAmount(RipperModel bus, Integer amount) {
        if (!PatchProxy.isSupport(new Object[]{bus, amount}, null, changeQuickRedirect, true, "d308138a0db0914a3c708cdbae52496d", 4611686018427387904L, new Class[]{RipperModel.class, Integer.class}, void.class)) {
            bus.putValue("amount", amount);
        } else {
            PatchProxy.accessDispatch(new Object[]{bus, amount}, null, changeQuickRedirect, true, "d308138a0db0914a3c708cdbae52496d", new Class[]{RipperModel.class, Integer.class}, void.class);
        }
    }

    /**
     * Triggers the model registered under the ShowOrderResponseData key. The response arrives
     * through the handler in registerEvents.
     */
    public final void requestOrder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8feeea2e48a6d316c57db546b4db983d", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8feeea2e48a6d316c57db546b4db983d", new Class[0], void.class);
        } else {
            this.ripper.getDataBus().requestData(EventKeys.keyOf(ShowOrderResponseData.class));
        }
    }

    /**
     * Resets the page state with 0 before requesting primary data. The outcome comes back through
     * the PrimaryZipResponseData subscription.
     */
    public final void requestPrimaryData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87d76d1fe36f2f916f468e940cceaf7e", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87d76d1fe36f2f916f468e940cceaf7e", new Class[0], void.class);
            return;
        }
        setState(0);
        this.ripper.getDataBus().requestData(EventKeys.keyOf(PrimaryZipResponseData.class));
    }

    /**
     * Needs an attached activity and a non-empty guarantee URL. It then makes the guarantee
     * container visible and loads the image into it; otherwise the container is left unchanged.
     */
    public static void showGuarantee(TravelBuyTicketBaseFragment fragment, ShowOrderResponseData next) {
        if (PatchProxy.isSupport(new Object[]{next}, fragment, changeQuickRedirect, false, "100218782f841053820f8b32ba7c5a23", 4611686018427387904L, new Class[]{ShowOrderResponseData.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{next}, fragment, changeQuickRedirect, false, "100218782f841053820f8b32ba7c5a23", new Class[]{ShowOrderResponseData.class}, void.class);
        } else if (fragment.getActivity() != null && !TextUtils.isEmpty(next.data.guaranteeUrl)) {
            ViewGroup container = (ViewGroup) fragment.getActivity().findViewById(R.id.guarantee_container);
            ImageView guaranteeImg = (ImageView) fragment.getActivity().findViewById(R.id.guarantee_image);
            container.setVisibility(View.VISIBLE);
            TravelUtils.loadImage(fragment.getActivity(), next.data.guaranteeUrl, guaranteeImg);
        }
    }

    /**
     * Returns true only when book-require data is present and successful, and calendar price data
     * is either absent or successful. A failed book-require wins over a failed calendar and shows
     * its own error. A null response, or a response with no book-require data, returns false
     * without any dialog or monitor report.
     */
    public static boolean validatePrimaryData(TravelBuyTicketBaseFragment fragment, PrimaryZipResponseData primaryZipResponseData) {
        boolean ret = false;
        if (PatchProxy.isSupport(new Object[]{primaryZipResponseData}, fragment, changeQuickRedirect, false, "7234ea2cc408cd192816d0fb631a08e9", 4611686018427387904L, new Class[]{PrimaryZipResponseData.class}, boolean.class)) {
            ret = (Boolean) PatchProxy.accessDispatch(new Object[]{primaryZipResponseData}, fragment, changeQuickRedirect, false, "7234ea2cc408cd192816d0fb631a08e9", new Class[]{PrimaryZipResponseData.class}, boolean.class);
        } else if (primaryZipResponseData != null) {
            BookRequireResponseData bookRequireData = primaryZipResponseData.bookRequireData;
            if (bookRequireData != null) {
                if (!bookRequireData.isSuccess()) {
                    fragment.showError(bookRequireData.getMessage(), bookRequireData, BuyOrderError.Type.ERROR_REQUIRE_FAIL);
                } else if (primaryZipResponseData.calendarPriceData != null && !primaryZipResponseData.calendarPriceData.isSuccess()) {
                    fragment.showError(primaryZipResponseData.calendarPriceData.getMessage(), primaryZipResponseData.calendarPriceData, BuyOrderError.Type.ERROR_CALENDAR_FAIL);
                } else {
                    ret = true;
                }
            }
        }
        return ret;
    }

    /**
     * Visitor-related results are offered to VisitorResultUtils first; only results it does not
     * consume reach the switch. Results arriving with no attached activity are ignored. -1 and 0
     * are Activity.RESULT_OK and RESULT_CANCELED.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "fc15d21135fac4d112789fb2538046e5", 4611686018427387904L, new Class[]{int.class, int.class, Intent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "fc15d21135fac4d112789fb2538046e5", new Class[]{int.class, int.class, Intent.class}, void.class);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (getActivity() != null && !VisitorResultUtils.handleActivityResult(requestCode, resultCode, data, this.ripper.getDataBus())) {
            switch (requestCode) {
                // On RESULT_OK, the JSON voucher extra is parsed and put on the bus. A missing or
                // empty extra puts null under the Voucher key instead.
                case 4:
                    if (-1 == resultCode) {
                        String voucher = data.getStringExtra("voucher");
                        Voucher vouchers = !TextUtils.isEmpty(voucher) ? (Voucher) new Gson().fromJson(voucher, Voucher.class) : null;
                        this.ripper.getDataBus().putValue(EventKeys.keyOf(Voucher.class), vouchers);
                    }
                    break;
                // Needs the order core data on the bus with a submit result. Without it nothing
                // happens and the page stays open.
                case 11: {
                    TravelTicketOrderCoreData uiCoreData = (TravelTicketOrderCoreData) this.ripper.getDataBus().getValue(EventKeys.keyOf(TravelTicketOrderCoreData.class), TravelTicketOrderCoreData.class);
                    if (uiCoreData != null) {
                        OrderSubmitResult orderSubmitResult = uiCoreData.orderSubmitResult;
                        if (orderSubmitResult != null) {
                            long orderId = orderSubmitResult.orderId;
                            // RESULT_OK opens the pay-result route with the order and deal ids.
                            // cityId is passed only to the PayResultHelper redirect.
                            if (-1 == resultCode) {
                                Activity activity = getActivity();
                                long dealId = this.dealId;
                                String cityId = this.cityId;
                                if (PatchProxy.isSupport(new Object[]{activity, new Long(orderId), new Long(dealId), cityId}, null, PayResultHelper.changeQuickRedirect, true, "b620ec5e719c21c8ca7766dd6ddd259c", 4611686018427387904L, new Class[]{Activity.class, long.class, long.class, String.class}, void.class)) {
                                    PatchProxy.accessDispatch(new Object[]{activity, new Long(orderId), new Long(dealId), cityId}, null, PayResultHelper.changeQuickRedirect, true, "b620ec5e719c21c8ca7766dd6ddd259c", new Class[]{Activity.class, long.class, long.class, String.class}, void.class);
                                } else {
                                    activity.startActivity(new IntentUtils.Builder("mtp/order/pay/result").put("orderId", Long.valueOf(orderId)).put("dealId", Long.valueOf(dealId)).build());
                                }
                            } else if (resultCode == 0) {
                                FragmentActivity activity = getActivity();
                                if (PatchProxy.isSupport(new Object[]{activity, new Long(orderId)}, null, PayResultHelper.changeQuickRedirect, true, "46e20f9164792ca6d0b308c3881172e0", 4611686018427387904L, new Class[]{Activity.class, long.class}, void.class)) {
                                    PatchProxy.accessDispatch(new Object[]{activity, new Long(orderId)}, null, PayResultHelper.changeQuickRedirect, true, "46e20f9164792ca6d0b308c3881172e0", new Class[]{Activity.class, long.class}, void.class);
                                } else {
                                    MtpOrderDetailActivity.start(activity, orderId, true);
                                }
                            }
                            // The page finishes whenever a submit result exists, whatever the
                            // result code, including codes other than OK and canceled.
                            getActivity().finish();
                        }
                    }
                    break;
                }
                // Request codes 13 and 14 both read the picked contact. They differ only in the
                // bus key the phone number is published under.
                case 13:
                    if (-1 == resultCode) {
                        readContact(data, VisitorPhoneEvent.class);
                    }
                    break;
                case 14:
                    if (-1 == resultCode) {
                        readContact(data, ContactsPhoneEvent.class);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Asks for READ_CONTACTS with an explanatory tip. The handler receives the picked-contact
     * intent and the event class that becomes the bus key.
     */
    public final void readContact(Intent intent, Class event) {
        if (PatchProxy.isSupport(new Object[]{intent, event}, this, changeQuickRedirect, false, "f5c8eb5820bd408600a2a6930d84d80d", 4611686018427387904L, new Class[]{Intent.class, Class.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{intent, event}, this, changeQuickRedirect, false, "f5c8eb5820bd408600a2a6930d84d80d", new Class[]{Intent.class, Class.class}, void.class);
        } else {
            PermissionUtils.requestPermission(getContext().getApplicationContext(), "android.permission.READ_CONTACTS", getString(R.string.trip_travel__contacts_authority_tips), new ContactsPermissionHandler(intent, event, this));
        }
    }

    /**
     * Unsubscribes only a held subscription that is still active, so repeated calls are harmless.
     */
    private void cancelSubscription() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "19cc7a82198b14ef86471be20fe57eab", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "19cc7a82198b14ef86471be20fe57eab", new Class[0], void.class);
        } else if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }

    /**
     * Static accessor for the attached TicketHost; it returns null when detached or when the
     * activity does not implement it.
     */
    public static TicketHost getHost(TravelBuyTicketBaseFragment fragment) {
        return fragment.host;
    }

    /**
     * Replaces the held subscription without cancelling the previous one, and returns the argument
     * for chaining.
     */
    public static Subscription setSubscription(TravelBuyTicketBaseFragment fragment, Subscription subscription) {
        fragment.subscription = subscription;
        return subscription;
    }

    public static void cancelSubscriptionOf(TravelBuyTicketBaseFragment fragment) {
        fragment.cancelSubscription();
    }

    /**
     * Reports success only while no outcome has been reported yet, and clears the flag first. A
     * later error still shows its dialog but is not reported.
     */
    public static void reportMonitorSuccess(TravelBuyTicketBaseFragment fragment) {
        if (PatchProxy.isSupport(new Object[0], fragment, changeQuickRedirect, false, "f14c0e30bfc015be4928963ffa9a2960", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], fragment, changeQuickRedirect, false, "f14c0e30bfc015be4928963ffa9a2960", new Class[0], void.class);
        } else if (fragment.monitorPending) {
            fragment.monitorPending = false;
            if (fragment.monitor != null) {
                fragment.monitor.report(true, BuyOrderError.Type.SUCCESS);
            }
        }
    }

    /**
     * Holds the picked-contact intent and target event class until the permission answer arrives.
     * It reaches the fragment only through a weak reference.
     */
    private static final class ContactsPermissionHandler implements PermissionUtils.PermissionCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Intent intent;
        private Class eventClass;
        /**
         * Weak, so a pending permission request does not keep a destroyed fragment alive. Both
         * callbacks do nothing if it has been collected.
         */
        private WeakReference<TravelBuyTicketBaseFragment> fragmentRef;

        public ContactsPermissionHandler(Intent intent, Class eventClass, TravelBuyTicketBaseFragment fragment) {
            if (PatchProxy.isSupport(new Object[]{intent, eventClass, fragment}, this, changeQuickRedirect, false, "36eee6e37c898ce650180f607c229d90", 6917529027641081856L, new Class[]{Intent.class, Class.class, TravelBuyTicketBaseFragment.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{intent, eventClass, fragment}, this, changeQuickRedirect, false, "36eee6e37c898ce650180f607c229d90", new Class[]{Intent.class, Class.class, TravelBuyTicketBaseFragment.class}, void.class);
                return;
            }
            this.intent = intent;
            this.eventClass = eventClass;
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void onGranted() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "868ba913b086bd3c97e687d0c16aff1a", 4611686018427387904L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "868ba913b086bd3c97e687d0c16aff1a", new Class[0], void.class);
                return;
            }
            TravelBuyTicketBaseFragment fragment = this.fragmentRef.get();
            if (fragment != null) {
                Context context = fragment.getContext();
                if (context != null) {
                    ContactUtils.Contact contact = ContactUtils.query(context.getContentResolver(), this.intent.getData());
                    String phone = ContactNumberUtils.getPhoneNumber(context.getContentResolver(), contact);
                    if (!TextUtils.isEmpty(phone)) {
                        // Uses fragment.ripper directly, which assumes onActivityCreated has
                        // already run for this fragment.
                        fragment.ripper.getDataBus().putValue(EventKeys.keyOf(this.eventClass), phone);
                    } else if (fragment.getActivity() != null) {
                        ToastUtils.show(fragment.getActivity(), context.getString(R.string.trip_travel__mobile_read_fail_tip), false);
                    }
                }
            }
        }

        @Override
        public final void onDenied() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c84918d204d65f1fff863fd880718bbc", 4611686018427387904L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c84918d204d65f1fff863fd880718bbc", new Class[0], void.class);
                return;
            }
            TravelBuyTicketBaseFragment fragment = this.fragmentRef.get();
            if (fragment != null) {
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    MessageActivity.start(activity, activity.getString(R.string.trip_travel__contacts_tips_title), activity.getString(R.string.trip_travel__contacts_tips_message));
                }
            }
        }
    }
}
