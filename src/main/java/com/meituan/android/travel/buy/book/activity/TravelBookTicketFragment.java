/*
 * Runs a booking page on one RipperModel that all of its blocks share. onCreate reads the deal and
 * order ids from the arguments. onActivityCreated then builds the ripper, subscribes handlers to
 * the model's event keys, registers BookModel and starts the first load. Each load result passes
 * through PrimaryDataLoadedAction or PrimaryDataErrorAction into a page state, and block events
 * come back as toasts, statistics, or date and count values written to the model. A booked order
 * is read from BookOrderCoreData in the model and sent to the cashier, whose answer returns
 * through onActivityResult together with the visitor and contact picks.
 */
package com.meituan.android.travel.buy.book.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.cashier.CashierLauncher;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.fragment.TravelBaseRxDetailFragment;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.ripper.event.KeyEvent2;
import com.meituan.android.travel.buy.book.controller.order.BookOrderManager;
import com.meituan.android.travel.buy.book.event.BookEvent;
import com.meituan.android.travel.buy.book.model.BookModel;
import com.meituan.android.travel.buy.book.ripper.BookOrderRipper;
import com.meituan.android.travel.buy.common.block.contacts.event.ContactsClickEvent;
import com.meituan.android.travel.buy.common.block.mpcalendar.event.MpCalendarEvent;
import com.meituan.android.travel.buy.common.block.visitor.event.VisitorSaveEvent;
import com.meituan.android.travel.buy.common.block.visitor.utils.VisitorUtils;
import com.meituan.android.travel.buy.common.event.CheckedChangeEvent;
import com.meituan.android.travel.buy.common.event.CloseEvent;
import com.meituan.android.travel.buy.common.event.LoginSuccessEvent;
import com.meituan.android.travel.buy.common.event.ShowDialogEvent;
import com.meituan.android.travel.buy.common.event.StatisticsEvent;
import com.meituan.android.travel.buy.common.utils.DialogHelper;
import com.meituan.android.travel.buy.hook.book.controller.order.bean.BookOrderCoreData;
import com.meituan.android.travel.buy.ticket.data.TicketStockInfo;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.android.travel.compat.utils.PermissionHelper;
import com.meituan.android.travel.contacts.utils.TravelContactsBuilder;
import com.meituan.android.travel.order.MtpOrderDetailActivity;
import com.meituan.android.travel.utils.ContactUtils;
import com.meituan.android.travel.utils.MeituanUriHelper;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import rx.functions.Action1;

/**
 * Booking page of an order bought before (deal and order ids): the deal, the travel date, the
 * count, the visitors and the contact person, then submit. BookOrderRipper builds the blocks on
 * one shared model, BookModel loads the page data into it, and BookOrderManager keeps the order
 * data, checks it and submits it. A booked order moves on to the cashier.
 */
public class TravelBookTicketFragment extends TravelBaseRxDetailFragment implements RipperBlock {
    /**
     * 11 is passed to CashierLauncher in this class; 13 and 14 are only compared in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_PAY = 11;
    private static final int REQUEST_ADD_TRAVELER = 13;
    private static final int REQUEST_CODE_CONTACTS = 14;

    /**
     * Both ids stay 0 when the fragment has no arguments. onActivityCreated copies them into the
     * model and into BookModel.
     */
    private long dealId;
    private long orderId;
    /**
     * ripper, bookModel and orderManager stay null until onActivityCreated, which is why the
     * lifecycle and public methods check ripper or bookModel first.
     */
    private BookOrderRipper ripper;
    private BookModel bookModel;
    private BookOrderManager orderManager;

    /**
     * The ids live in the arguments Bundle rather than only in fields, so onCreate can read them
     * again whenever the framework recreates the fragment.
     */
    public static TravelBookTicketFragment newInstance(long dealId, long orderId) {
        TravelBookTicketFragment fragment = new TravelBookTicketFragment();
        Bundle args = new Bundle();
        args.putLong("dealId", dealId);
        args.putLong("orderId", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLong returns 0 for a missing key, so a fragment made without these arguments books
        // with ids of 0.
        Bundle args = getArguments();
        if (args != null) {
            this.dealId = args.getLong("dealId");
            this.orderId = args.getLong("orderId");
        }
    }

    @Override
    public final View createContentView() {
        // The layout is inflated without a parent, so the layout parameters of its XML root are
        // not applied.
        return LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__activity_buy_ticket, null);
    }

    /**
     * The ripper needs the view's order_content container, so the page is built here. Every
     * subscription is in place before the models are added and the first load starts.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The WeakReference lets the ripper reach the activity without holding a strong reference
        // to it.
        this.ripper = new BookOrderRipper(new WeakReference<Activity>(getActivity()), this.dealId);
        RipperModel model = this.ripper.getBlockHelper();
        // The ids are put into the model before ripper.onCreate builds the blocks.
        model.putValue("dealId", Long.valueOf(this.dealId));
        model.putValue("orderId", Long.valueOf(this.orderId));
        // The blocks go into the order_content container of the inflated layout; getView() must be
        // non-null here or this line throws.
        this.ripper.onCreate((ViewGroup) getView().findViewById(R.id.order_content), savedInstanceState);
        // Each PrimaryZipResponseData goes to PrimaryDataLoadedAction and a stream error goes to
        // PrimaryDataErrorAction; both end by setting the page state.
        model.getObservable(Event.getKey(PrimaryZipResponseData.class), PrimaryZipResponseData.class)
                .subscribe(new PrimaryDataLoadedAction(this), new PrimaryDataErrorAction(this));
        // A calendar event reaches an action built with both this fragment and the model.
        model.getObservable(Event.getKey(MpCalendarEvent.class), MpCalendarEvent.class).subscribe(TravelBookCalendarAction.create(this, model));
        // The ShowDialogEvent key carries the chosen day, the CloseEvent key the chosen count.
        model.getObservable(Event.getKey(ShowDialogEvent.class), TicketStockInfo.class).subscribe(TravelBookTicketDataAction.create(model));
        model.getObservable(Event.getKey(CloseEvent.class), Integer.class).subscribe(TravelBookCountAction.create(model));
        // Statistics events go to a single shared action instance, not to one bound to this
        // fragment.
        model.getObservable(Event.getKey(StatisticsEvent.class), StatisticsEvent.class).subscribe(TravelBookTicketRefreshAction.getInstance());
        // This subscription and the next each get their own TravelBookAction bound to the
        // fragment.
        model.getObservable(Event.getKey(KeyEvent2.class), KeyEvent2.class).subscribe(TravelBookAction.create(this));
        // The booked order arrives as a BookEvent with no payload.
        model.getObservable(Event.getKey(BookEvent.class), Object.class).subscribe(TravelBookAction.create(this));
        // BookModel is keyed with the same PrimaryZipResponseData key that the load subscription
        // above listens on. productId and skuId carry the deal id and the order id.
        this.bookModel = new BookModel(Event.getKey(PrimaryZipResponseData.class), getContext(), null);
        this.bookModel.productId = this.dealId;
        this.bookModel.skuId = this.orderId;
        model.putModel(this.bookModel);
        // The manager receives the activity, the shared model, both ids and this fragment as its
        // RipperBlock.
        this.orderManager = new BookOrderManager(getActivity(), model, this.dealId, this.orderId, this);
        // The sign-in state is written to the model before the first load starts.
        updateUserInfo();
        reloadData();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.ripper != null) {
            this.ripper.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.ripper != null) {
            this.ripper.onResume();
        }
    }

    @Override
    public void onPause() {
        // Pause, stop and destroy reach the ripper before the fragment's own teardown, which is
        // the reverse of the order used for start and resume.
        if (this.ripper != null) {
            this.ripper.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (this.ripper != null) {
            this.ripper.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (this.ripper != null) {
            this.ripper.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Tells the blocks whether a user is signed in: the login block shows while nobody is.
     */
    public final void updateUserInfo() {
        // Before onActivityCreated there is no model to write to, so the call does nothing.
        if (this.ripper == null) {
            return;
        }
        RipperModel model = this.ripper.getBlockHelper();
        boolean isLogin = PassportManager.getAccount(getContext()).isLogin(getContext());
        // A CheckedChangeEvent is written on every call with the current state. A
        // LoginSuccessEvent is written only while someone is signed in, so a signed-out call never
        // emits one.
        model.putValue(Event.getKey(CheckedChangeEvent.class), new CheckedChangeEvent(isLogin));
        if (isLogin) {
            model.putValue(Event.getKey(LoginSuccessEvent.class), new LoginSuccessEvent());
        }
    }

    /**
     * Loads the booking form, price calendar, holidays and (signed in) the visitors again.
     */
    public final void reloadData() {
        // Nothing loads until onActivityCreated has created bookModel.
        if (this.bookModel == null) {
            return;
        }
        // State 0 is set before each load; PrimaryDataLoadedAction later moves it to 1 or 3, and
        // PrimaryDataErrorAction moves it to 2.
        setPageState(0);
        this.bookModel.loadBookData();
    }

    @Override
    public void refreshData() {
        reloadData();
    }

    /**
     * This public wrapper lets the static handlers and the nested action classes set the base
     * class's page state.
     */
    public final void setPageState(int state) {
        setState(state);
    }

    /**
     * A page with a failed booking form or price calendar shows the server's message and closes
     * on its button.
     */
    public static boolean applyPrimaryData(TravelBookTicketFragment fragment, PrimaryZipResponseData data) {
        // Missing data, a missing booking form or a detached fragment returns false without any
        // dialog; PrimaryDataLoadedAction then sets state 3.
        if (data == null || data.bookRequireData == null || fragment.getActivity() == null) {
            return false;
        }
        // The booking form is checked before the calendar, so when both have failed only the
        // form's message is shown.
        if (!data.bookRequireData.isSuccess()) {
            DialogHelper.showExitDialog(fragment.getActivity(), data.bookRequireData.getMessage(), null);
            return false;
        }
        // An absent calendar result is accepted; only a calendar result that is present and failed
        // rejects the page.
        if (data.calendarPriceData != null && !data.calendarPriceData.isSuccess()) {
            DialogHelper.showExitDialog(fragment.getActivity(), data.calendarPriceData.getMessage(), null);
            return false;
        }
        return true;
    }

    /**
     * A KeyEvent2 is a message from a block, shown as a toast. Any other item is the booked order
     * (BookEvent): it goes to the cashier with the trade of the submit result.
     */
    public static void handleEvent(TravelBookTicketFragment fragment, Object obj) {
        // A detached fragment ignores the event, because both branches need an activity.
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (obj instanceof KeyEvent2) {
            TravelCompatUtils.showToast(activity, ((KeyEvent2) obj).key, true);
            return;
        }
        // The submit result comes from the shared model, not from the event. If the model has no
        // result, the booked event launches nothing.
        BookOrderCoreData coreData = fragment.ripper.getBlockHelper().getValue(Event.getKey(BookOrderCoreData.class), BookOrderCoreData.class);
        if (coreData != null && coreData.orderSubmitResult != null) {
            CashierLauncher.launch(activity, coreData.orderSubmitResult.tradeNo, coreData.orderSubmitResult.payToken, REQUEST_CODE_PAY);
        }
    }

    /**
     * The calendar has no day to book: the notice closes the page.
     */
    public static void handleCalendarEvent(TravelBookTicketFragment fragment, RipperModel model, MpCalendarEvent event) {
        // event and model are not read; every calendar event shows the same notice.
        if (fragment.getActivity() != null) {
            DialogHelper.showExitDialog(fragment.getActivity(), fragment.getString(R.string.trip_travel__buy_order_book_date_empty_notice), null);
        }
    }

    public static void handleCountChange(RipperModel model, Integer count) {
        // The count is stored under the plain key "amount" exactly as received.
        model.putValue("amount", count);
    }

    public static void handleTicketData(RipperModel model, TicketStockInfo ticketStockInfo) {
        // Only the stock entry's name is stored, under "date". A null entry leaves the previous
        // date in place.
        if (ticketStockInfo != null) {
            model.putValue("date", ticketStockInfo.name);
        }
    }

    public static void handleStatisticsEvent(StatisticsEvent event) {
        // Events without eventInfo are dropped; all others are written to the "travel" channel.
        if (event != null && event.eventInfo != null) {
            Statistics.getChannel("travel").writeEvent(event.eventInfo);
        }
    }

    /**
     * Visitor and contact screens answer through VisitorUtils; picked phone contacts fill the
     * visitor (13) or the contact person (14); the cashier (11) ends the page: paid goes to the pay
     * result, unpaid to the order.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // VisitorUtils sees every result first, and when it returns true the switch below is
        // skipped.
        super.onActivityResult(requestCode, resultCode, data);
        if (getActivity() == null || this.ripper == null || VisitorUtils.handleActivityResult(requestCode, resultCode, data, this.ripper.getBlockHelper())) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_PAY:
                BookOrderCoreData coreData = this.ripper.getBlockHelper().getValue(Event.getKey(BookOrderCoreData.class), BookOrderCoreData.class);
                // The id from the submit result is preferred, with the page's own orderId as the
                // fallback. For example, a submit result with orderId 42 on a page with orderId 7
                // opens order 42.
                long submittedOrderId = coreData != null && coreData.orderSubmitResult != null ? coreData.orderSubmitResult.orderId : this.orderId;
                if (resultCode == Activity.RESULT_OK) {
                    getActivity().startActivity(new MeituanUriHelper.UriIntentBuilder("mtp/order/pay/result")
                            .appendParam("orderId", Long.valueOf(submittedOrderId)).appendParam("dealId", Long.valueOf(this.dealId)).buildIntent());
                } else {
                    MtpOrderDetailActivity.startOrderDetail(getActivity(), submittedOrderId, true);
                }
                // The page finishes after starting either screen, so leaving that screen does not
                // return to the booking form.
                getActivity().finish();
                return;
            case REQUEST_ADD_TRAVELER:
                // A cancelled pick changes nothing; a completed pick is read only after the
                // contacts permission is granted.
                if (resultCode == Activity.RESULT_OK) {
                    readContact(data, VisitorSaveEvent.class);
                }
                return;
            case REQUEST_CODE_CONTACTS:
                if (resultCode == Activity.RESULT_OK) {
                    readContact(data, ContactsClickEvent.class);
                }
                return;
            default:
                return;
        }
    }

    private void readContact(final Intent intent, final Class eventClass) {
        // The permission request receives the application context, not the activity.
        final Context context = getContext().getApplicationContext();
        PermissionHelper.requestPermission(context, "android.permission.READ_CONTACTS", getString(R.string.trip_travel__contacts_authority_tips), new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                // The callback can run after the fragment has detached; getContext() is then null
                // and the pick is dropped.
                if (getContext() == null || intent == null) {
                    return;
                }
                ContactUtils.ContactInfo contact = ContactUtils.getContact(getContext().getContentResolver(), intent.getData());
                // The picked contact is reduced to a single string, and eventClass decides which
                // model key receives it, so one path serves both the visitor and the contact
                // person.
                String value = TravelContactsBuilder.queryValue(getContext().getContentResolver(), contact);
                if (!TextUtils.isEmpty(value)) {
                    ripper.getBlockHelper().putValue(Event.getKey(eventClass), value);
                } else if (getActivity() != null) {
                    TravelCompatUtils.showToast(getActivity(), getString(R.string.trip_travel__mobile_read_fail_tip), false);
                }
            }

            // When the permission is refused, the pick is dropped without any message.
            @Override
            public void onDenied() {
            }
        });
    }

    /**
     * Success handler for the primary data load. It sets page state 1 when applyPrimaryData accepts
     * the response and 3 when it returns false.
     */
    public static final class PrimaryDataLoadedAction implements Action1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelBookTicketFragment fragment;

        @Override
        public final void call(Object obj) {
            // The stream must emit PrimaryZipResponseData; any other item throws ClassCastException
            // here.
            PrimaryZipResponseData primaryZipResponseData = (PrimaryZipResponseData) obj;
            // When a patch is installed for this method, accessDispatch runs the patch instead of
            // the body below.
            if (!PatchProxy.isSupport(new Object[]{primaryZipResponseData}, this, changeQuickRedirect, false, "c01b9c22c44a32ff3028084cc20f1eb5", 4611686018427387904L, new Class[]{PrimaryZipResponseData.class}, Void.TYPE)) {
                if (TravelBookTicketFragment.applyPrimaryData(this.fragment, primaryZipResponseData)) {
                    this.fragment.setPageState(1);
                } else {
                    this.fragment.setPageState(3);
                }
            } else {
                PatchProxy.accessDispatch(new Object[]{primaryZipResponseData}, this, changeQuickRedirect, false, "c01b9c22c44a32ff3028084cc20f1eb5", new Class[]{PrimaryZipResponseData.class}, Void.TYPE);
            }
        }

        public PrimaryDataLoadedAction(TravelBookTicketFragment travelBookTicketFragment) {
            this.fragment = travelBookTicketFragment;
        }
    }

    /**
     * Error handler for the primary data load. Every Throwable leads to page state 2, and the error
     * itself is not inspected.
     */
    public static final class PrimaryDataErrorAction implements Action1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelBookTicketFragment fragment;

        @Override
        public final void call(Object obj) {
            Throwable error = (Throwable) obj;
            // When a patch is installed for this method, it runs instead of setting state 2.
            if (!PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "7c3745e3fad2c6e1b7f08f63e175c9cb", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                this.fragment.setPageState(2);
            } else {
                PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "7c3745e3fad2c6e1b7f08f63e175c9cb", new Class[]{Throwable.class}, Void.TYPE);
            }
        }

        public PrimaryDataErrorAction(TravelBookTicketFragment travelBookTicketFragment) {
            this.fragment = travelBookTicketFragment;
        }
    }
}
