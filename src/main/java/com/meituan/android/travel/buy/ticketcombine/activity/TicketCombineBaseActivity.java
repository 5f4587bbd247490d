/*
 * Runs the order-entry screen for a combined ticket deal: it loads the deal's booking data,
 * restores the buyer's cached form, checks the form, submits the order and then either opens a
 * cashier or polls the order's pay state. State is shared through the ripper's RipperModel, which
 * stores values and request models under keys from EventKeyHelper.getKey(class). Data flows from
 * loadPrimaryData into TicketCombineModel, then to PrimaryDataAction, which shows an error or
 * calls loadUserCache. A BuyRefreshEvent runs validateAndSubmit and a BuySubmitEvent runs
 * submitOrder; both end in buildAndSubmitOrder, whose response reaches SubmitOrderResultAction.
 * onCreate sets up services, layout, ripper, models and observers in the order that later steps
 * depend on.
 */
package com.meituan.android.travel.buy.ticketcombine.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import com.meituan.android.cashier.CashierLauncher;

import com.meituan.android.common.fingerprint.FingerprintManager;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.EventKeyHelper;
import com.meituan.android.time.ServerClock;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.block.contacts.event.ContactsClickEvent;
import com.meituan.android.travel.buy.common.block.visitor.event.VisitorSaveEvent;
import com.meituan.android.travel.buy.common.block.visitor.utils.VisitorUtils;
import com.meituan.android.travel.buy.common.controller.OrderStatePoller;
import com.meituan.android.travel.buy.common.controller.listener.OrderStateUiCallback;
import com.meituan.android.travel.buy.common.event.BuyRefreshEvent;
import com.meituan.android.travel.buy.common.event.BuySubmitEvent;
import com.meituan.android.travel.buy.common.event.CheckedChangeEvent;
import com.meituan.android.travel.buy.common.model.BuyUserCacheData;
import com.meituan.android.travel.buy.common.utils.BuyUserCacheHelper;
import com.meituan.android.travel.buy.common.utils.DialogHelper;
import com.meituan.android.travel.buy.common.utils.FinishActivityListener;
import com.meituan.android.travel.buy.common.utils.DismissDialogListener;
import com.meituan.android.travel.buy.ticketcombine.activity.helper.SubmitOrderHelper;
import com.meituan.android.travel.buy.ticketcombine.bean.TravelTicketCombineOrderCoreData;
import com.meituan.android.travel.buy.ticketcombine.controller.TravelTicketCombineController;
import com.meituan.android.travel.buy.ticketcombine.model.TicketCombineModel;
import com.meituan.android.travel.buy.ticketcombine.model.TicketOrderSubmitModel;
import com.meituan.android.travel.buy.ticketcombine.model.OrderPayStatusModel;
import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCBookRequireResponseData;
import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCPrimaryZipResponseData;
import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCSubmitOrderRequestData;
import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCSubmitOrderResponseData;
import com.meituan.android.travel.buy.ticketcombine.ripper.TicketCombineRipper;
import com.meituan.android.travel.buy.ticketcombine.utils.TicketCombineUtils;
import com.meituan.android.travel.compat.activity.TravelCompatActivity;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.contacts.utils.TravelContactsUtils;
import com.meituan.android.travel.contacts.utils.TravelContactsMapper;
import com.meituan.android.travel.order.TravelCombineOrderDetailActivity;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.MeituanUriHelper;
import com.meituan.android.travel.utils.TravelDialogUtils;
import com.meituan.hotel.android.compat.config.CompatConfig;
import com.meituan.hotel.android.compat.finger.FingerprintManagerFactory;
import com.meituan.hotel.android.compat.geo.GeoLocator;
import com.meituan.hotel.android.compat.geo.GeoLocatorFactory;
import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Abstract base for the combined-ticket order screen. A subclass only has to implement
 * handleEventResult, which receives the visitor and contact results coming back from other
 * activities.
 */
public abstract class TicketCombineBaseActivity extends TravelCompatActivity {
    /**
     * Each method first asks PatchProxy.isSupport with this field. When that returns true, the
     * call goes to PatchProxy.accessDispatch and the method's own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Deal id read from the launch intent. initDealId guarantees it is positive before any other
     * setup runs, and it is passed to the controller, the primary model, the user cache and the
     * submit request.
     */
    private long dealId;
    private FingerprintManager fingerprintManager;
    /**
     * Package-private so code in this package can reach the block model. It stays null when
     * onCreate returns early on a bad deal id, which is why the lifecycle forwards check it first.
     */
    TicketCombineRipper ripper;
    /**
     * Filled by initServices. It is read by postLoginState and by saveUserCache's login check.
     */
    private PassportAccount passportManager;
    private GeoLocator geoLocator;
    /**
     * Wall-clock time of the most recent onResume, taken from System.currentTimeMillis rather than
     * ServerClock.
     */
    private long resumeTime;
    private OrderStateUiCallback buyListener;
    /**
     * Created lazily by startOrderPolling together with buyListener and cacheModel. After the
     * first poll, later calls reuse all three.
     */
    private OrderStatePoller buyController;
    private OrderPayStatusModel cacheModel;
    /**
     * Built in onCreate over the ripper's model and the deal id. buildAndSubmitOrder resets its
     * stored submit result, and SubmitOrderResultAction writes the pay result into it.
     */
    private TravelTicketCombineController orderController;
    /**
     * Request model registered under the TCSubmitOrderResponseData key. buildAndSubmitOrder sets
     * its api path and request body just before asking the model for data.
     */
    private TicketOrderSubmitModel submitOrderModel;
    /**
     * Holds the most recent dialog from showProgressDialog. Each call replaces it, so
     * hideProgressDialog dismisses only the latest one.
     */
    protected ProgressDialog progressDialog;

    public TicketCombineBaseActivity() {
        // Only the patch check runs here. With no patch, construction does nothing beyond the
        // superclass.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1043fee7992b0d8a8c2aee4ac81448ca", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1043fee7992b0d8a8c2aee4ac81448ca", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "e201dc02a71d7a03e964aab5976c2fc2", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "e201dc02a71d7a03e964aab5976c2fc2", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The window background is set before super.onCreate, so the grey colour is in place
        // before any content is drawn.
        getWindow().setBackgroundDrawableResource(R.color.trip_travel__grey24);
        super.onCreate(bundle);
        // When initDealId returns false it has already called finish. Nothing below runs, so
        // services, layout, ripper and controller all stay unset.
        if (initDealId()) {
            // Services come first because postLoginState reads passportManager, and
            // buildAndSubmitOrder later reads fingerprintManager and geoLocator.
            initServices();
            // The layout must be set before initErrorView and initRipper, since both look up views
            // in it by id.
            setContentView(R.layout.trip_travel__activity_buy_ticket_combine);
            initErrorView();
            // initRipper subscribes the four observers before loadPrimaryData issues the first
            // request, so the response already has a subscriber.
            initRipper(bundle);
            // Needs the ripper's model, so it can only be built after initRipper.
            this.orderController = new TravelTicketCombineController(this.ripper.getBlockHelper(), this.dealId);
            // Puts the current login flag into the model as a CheckedChangeEvent, so blocks can
            // read it before any data arrives.
            postLoginState();
            // The flag passed here does not change the path taken: loadPrimaryData always goes on
            // to requestPrimaryData.
            loadPrimaryData(true);
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37e26ebcbcb028c7e0968f2d034098b5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37e26ebcbcb028c7e0968f2d034098b5", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // ripper is null when onCreate finished early on an invalid deal id. Each lifecycle
        // forward therefore checks it first.
        if (this.ripper != null) {
            this.ripper.onStart();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6f5a185f634d331c3a4055b57d8f7ea", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6f5a185f634d331c3a4055b57d8f7ea", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Recorded on every resume, and overwritten each time.
        this.resumeTime = System.currentTimeMillis();
        if (this.ripper != null) {
            this.ripper.onResume();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ecc4acecdf3a0d3f74644ba4c94be62e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ecc4acecdf3a0d3f74644ba4c94be62e", new Class[0], Void.TYPE);
            return;
        }
        if (this.ripper != null) {
            this.ripper.onPause();
        }
        // Runs after the ripper's blocks have paused but before super.onPause. The cache is
        // written each time the screen leaves the foreground, using whatever the form holds at
        // that moment.
        saveUserCache();
        super.onPause();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24e6a1e6f47d1178c1596e1490021098", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24e6a1e6f47d1178c1596e1490021098", new Class[0], Void.TYPE);
            return;
        }
        if (this.ripper != null) {
            this.ripper.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29e7bc7aec7df0f7a077d402339832f1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "29e7bc7aec7df0f7a077d402339832f1", new Class[0], Void.TYPE);
            return;
        }
        if (this.ripper != null) {
            this.ripper.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "718d139e9d9b0467af0e4fd0d18f023a", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "718d139e9d9b0467af0e4fd0d18f023a", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        // Inflates the buy-order menu. Returning true tells Android to show it.
        getMenuInflater().inflate(R.menu.trip_travel__menu_travel_buy_order, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // With no patch, every item is left to the superclass.
        return PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, "aa2629eb84686b8db134245178a7d922", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, "aa2629eb84686b8db134245178a7d922", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue() : super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), intent}, this, changeQuickRedirect, false, "74d42c3624b2ff0d855ddf5cb53bdbe0", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), intent}, this, changeQuickRedirect, false, "74d42c3624b2ff0d855ddf5cb53bdbe0", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(i, i2, intent);
        // VisitorUtils gets the first chance at every result. When it returns true, the switch
        // below is skipped entirely.
        if (!VisitorUtils.handleActivityResult(i, i2, intent, this.ripper.getBlockHelper())) {
            switch (i) {
                // Request code 11 is the one SubmitOrderResultAction passes to
                // CashierLauncher.launch, so this case handles the cashier's return.
                case 11:
                    // -1 is Activity.RESULT_OK. When an order id was stored by applyPayResult,
                    // this opens the URI page with orderId and dealId parameters and closes this
                    // screen. Without a submit result it does nothing.
                    if (-1 == i2) {
                        TravelTicketCombineOrderCoreData.SubmitResult submitResult = this.ripper.getBlockHelper().getValue(EventKeyHelper.getKey(TravelTicketCombineOrderCoreData.class), TravelTicketCombineOrderCoreData.class).submitResult;
                        if (submitResult != null) {
                            long orderId = submitResult.orderId;
                            startActivity(new MeituanUriHelper.UriIntentBuilder("tvl/mpplus/buysuccess").appendParam("orderId", Long.valueOf(orderId)).appendParam("dealId", Long.valueOf(this.dealId)).buildIntent());
                            finish();
                            return;
                        }
                        return;
                    } else if (i2 == 0) {
                        TravelTicketCombineOrderCoreData.SubmitResult submitResult2 = this.ripper.getBlockHelper().getValue(EventKeyHelper.getKey(TravelTicketCombineOrderCoreData.class), TravelTicketCombineOrderCoreData.class).submitResult;
                        if (submitResult2 != null) {
                            TravelCombineOrderDetailActivity.openOrderDetail(this, submitResult2.orderId);
                            finish();
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                // Code 13 hands a RESULT_OK intent to the subclass together with VisitorSaveEvent.
                // Other result codes are dropped.
                case 13:
                    if (-1 == i2) {
                        handleEventResult(intent, VisitorSaveEvent.class);
                        return;
                    }
                    return;
                // Code 14 hands a RESULT_OK intent to the subclass together with
                // ContactsClickEvent.
                case 14:
                    if (-1 == i2) {
                        handleEventResult(intent, ContactsClickEvent.class);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    public final void loadUserCache() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "91d91af86f78b7318ce3e341bc16593e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "91d91af86f78b7318ce3e341bc16593e", new Class[0], Void.TYPE);
        } else if (!isFinishing()) {
            // Skipped once the activity is finishing. The cached data is observed on the main
            // thread and delivered to UserCacheDataAction. PageRefreshAction is attached with
            // doAfterTerminate, so it runs after the load completes or fails.
            BuyUserCacheHelper.loadUserCache(this, this.dealId).observeOn(AndroidSchedulers.mainThread()).doAfterTerminate(PageRefreshAction.createAction(this)).subscribe(UserCacheDataAction.createCallback(this));
        }
    }

    private void saveUserCache() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e8217f2dc7324c9a3433687e884c49b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e8217f2dc7324c9a3433687e884c49b", new Class[0], Void.TYPE);
            return;
        }
        // Writes nothing when the core data, its submit data, or the booking-requirement data is
        // missing. A form that never loaded therefore leaves the stored cache untouched.
        TravelTicketCombineOrderCoreData travelTicketCombineOrderCoreData = this.ripper.getBlockHelper().getValue(EventKeyHelper.getKey(TravelTicketCombineOrderCoreData.class), TravelTicketCombineOrderCoreData.class);
        if (travelTicketCombineOrderCoreData != null && travelTicketCombineOrderCoreData.coreSubmitData != null) {
            TravelTicketCombineOrderCoreData.CoreSubmitData coreSubmitData = travelTicketCombineOrderCoreData.coreSubmitData;
            TCPrimaryZipResponseData tCPrimaryZipResponseData = this.ripper.getBlockHelper().getValue(EventKeyHelper.getKey(TCPrimaryZipResponseData.class), TCPrimaryZipResponseData.class);
            // The required flags below come from the server's booking requirements, so only fields
            // the deal asks for are cached.
            if (tCPrimaryZipResponseData != null && tCPrimaryZipResponseData.bookRequireData != null && tCPrimaryZipResponseData.bookRequireData.data != null) {
                TCBookRequireResponseData.ResponseData responseData = tCPrimaryZipResponseData.bookRequireData.data;
                BuyUserCacheData buyUserCacheData = new BuyUserCacheData();
                buyUserCacheData.travelDate = coreSubmitData.travelDate;
                buyUserCacheData.quantity = coreSubmitData.quantity;
                // Visitors and contact person are only cached for a logged-in user
                if (this.passportManager != null && this.passportManager.isLogin(this)) {
                    if (responseData.visitorRequired) {
                        buyUserCacheData.visitorCache = true;
                        List<TravelContacts> list = coreSubmitData.visitors;
                        if (!CollectionUtils2.isEmpty(list)) {
                            // The list is sized to the input, but entries can be skipped. For
                            // example, with three visitors where one has id 0, two copies are
                            // stored.
                            buyUserCacheData.visitors = new ArrayList<>(list.size());
                            for (TravelContacts next : list) {
                                // Null entries and contacts whose id is 0 are left out of the
                                // cache.
                                if (next != null && next.id != 0) {
                                    buyUserCacheData.visitors.add(next.copyContacts());
                                }
                            }
                        }
                    }
                    TravelContacts travelContacts = coreSubmitData.contacts;
                    // contactCache is set to true whenever the deal requires a contact, even when
                    // no contact is filled in yet, in which case contact stays unset.
                    if (responseData.contactPersonRequired) {
                        buyUserCacheData.contactCache = true;
                        if (travelContacts != null) {
                            buyUserCacheData.contact = travelContacts.copyContacts();
                        }
                    }
                }
                // Date and quantity are saved for every user. Visitor and contact fields are
                // present only when the login and required checks above passed.
                BuyUserCacheHelper.saveUserCache(this, this.dealId, buyUserCacheData);
            }
        }
    }

    public final void postLoginState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "13b2dc3a7b8eacac34c48ab667c9a05d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "13b2dc3a7b8eacac34c48ab667c9a05d", new Class[0], Void.TYPE);
            return;
        }
        RipperModel model = this.ripper.getBlockHelper();
        // passportManager is set in initServices. onCreate calls this only after that, so the
        // field is populated here.
        boolean isLogin = this.passportManager.isLogin(this);
        model.putValue(EventKeyHelper.getKey(CheckedChangeEvent.class), new CheckedChangeEvent(isLogin));
    }

    public final void requestPrimaryData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6652eb9d3d7cca7f5b51f70c49935ede", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6652eb9d3d7cca7f5b51f70c49935ede", new Class[0], Void.TYPE);
            return;
        }
        // The loading view is shown first. PrimaryDataAction or the cache-load path then replaces
        // it with content or an error.
        setViewState(0);
        // Asks the model registered under the TCPrimaryZipResponseData key for data. The result
        // reaches PrimaryDataAction through the observer set up in registerObservers.
        this.ripper.getBlockHelper().requestData(EventKeyHelper.getKey(TCPrimaryZipResponseData.class));
    }

    public static void resetViewState(TicketCombineBaseActivity ticketCombineBaseActivity) {
        if (PatchProxy.isSupport(new Object[]{ticketCombineBaseActivity}, null, changeQuickRedirect, true, "31b0b2b8f4329b463d337be2a5e66c59", 4611686018427387904L, new Class[]{TicketCombineBaseActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ticketCombineBaseActivity}, null, changeQuickRedirect, true, "31b0b2b8f4329b463d337be2a5e66c59", new Class[]{TicketCombineBaseActivity.class}, Void.TYPE);
        } else {
            // Switches to the content view (state 1).
            ticketCombineBaseActivity.setViewState(1);
        }
    }

    public static void applyUserCache(TicketCombineBaseActivity ticketCombineBaseActivity, BuyUserCacheData buyUserCacheData) {
        if (PatchProxy.isSupport(new Object[]{ticketCombineBaseActivity, buyUserCacheData}, null, changeQuickRedirect, true, "e7b25f67481f76a677ec030352605ac8", 4611686018427387904L, new Class[]{TicketCombineBaseActivity.class, BuyUserCacheData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ticketCombineBaseActivity, buyUserCacheData}, null, changeQuickRedirect, true, "e7b25f67481f76a677ec030352605ac8", new Class[]{TicketCombineBaseActivity.class, BuyUserCacheData.class}, Void.TYPE);
        } else if (buyUserCacheData != null && ticketCombineBaseActivity.ripper != null) {
            RipperModel model = ticketCombineBaseActivity.ripper.getBlockHelper();
            // Each cached field is written only when it holds a usable value. An empty date, a
            // quantity of 0 or less, an empty visitor list or a null contact leaves that key
            // unset, so blocks keep their defaults.
            if (!TextUtils.isEmpty(buyUserCacheData.travelDate)) {
                model.putValue("dateCache", buyUserCacheData.travelDate);
            }
            if (buyUserCacheData.quantity > 0) {
                model.putValue("countCache", Integer.valueOf(buyUserCacheData.quantity));
            }
            if (!CollectionUtils2.isEmpty(buyUserCacheData.visitors)) {
                model.putValue("visitorCache", buyUserCacheData.visitors);
            }
            if (buyUserCacheData.contact != null) {
                model.putValue("contactCache", buyUserCacheData.contact);
            }
        }
    }

    public static void showErrorState(TicketCombineBaseActivity ticketCombineBaseActivity, int i) {
        // The int argument is not read; any call shows the error view (state 2).
        ticketCombineBaseActivity.setViewState(2);
    }

    public static void showErrorDialog(TicketCombineBaseActivity ticketCombineBaseActivity, String str) {
        if (PatchProxy.isSupport(new Object[]{str}, ticketCombineBaseActivity, changeQuickRedirect, false, "8f7e47214e45e2cfc586be51037d1acc", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, ticketCombineBaseActivity, changeQuickRedirect, false, "8f7e47214e45e2cfc586be51037d1acc", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The error view is shown before the dialog, so the page behind the dialog no longer shows
        // stale content.
        ticketCombineBaseActivity.setViewState(2);
        // A null or empty server message falls back to the generic data-error string.
        if (TextUtils.isEmpty(str)) {
            str = ticketCombineBaseActivity.getString(R.string.trip_travel__data_error);
        }
        // Inlined DialogHelper step with its own patch check. Without a patch, it shows a confirm
        // dialog whose two buttons reuse the contact-delete confirm and cancel labels and carry a
        // FinishActivityListener and a DismissDialogListener.
        if (PatchProxy.isSupport(new Object[]{ticketCombineBaseActivity, str}, null, DialogHelper.changeQuickRedirect, true, "c8aeccf68a04280a83a1fa8949c61b99", 4611686018427387904L, new Class[]{Activity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ticketCombineBaseActivity, str}, null, DialogHelper.changeQuickRedirect, true, "c8aeccf68a04280a83a1fa8949c61b99", new Class[]{Activity.class, String.class}, Void.TYPE);
        } else {
            TravelDialogUtils.showConfirmDialog(ticketCombineBaseActivity, null, str, 0, ticketCombineBaseActivity.getString(R.string.trip_travel__travel_buy_order_contacts_info_delete_confirm), ticketCombineBaseActivity.getString(R.string.trip_travel__travel_buy_order_contacts_info_delete_cancel), new FinishActivityListener(ticketCombineBaseActivity), new DismissDialogListener());
        }
    }

    public static void showToast(TicketCombineBaseActivity ticketCombineBaseActivity, String str) {
        if (PatchProxy.isSupport(new Object[]{str}, ticketCombineBaseActivity, changeQuickRedirect, false, "fb56eb730df3e1670af80deeb60d80da", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, ticketCombineBaseActivity, changeQuickRedirect, false, "fb56eb730df3e1670af80deeb60d80da", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // An empty message falls back to the data-error text, so the toast is never blank.
        if (TextUtils.isEmpty(str)) {
            str = ticketCombineBaseActivity.getString(R.string.trip_travel__data_error);
        }
        TravelCompatUtils.showToast(ticketCombineBaseActivity, str, true);
    }

    public static TravelTicketCombineController getOrderController(TicketCombineBaseActivity ticketCombineBaseActivity) {
        // Static accessor used by the nested result action to reach the private controller.
        return ticketCombineBaseActivity.orderController;
    }

    public static void validateAndSubmit(TicketCombineBaseActivity ticketCombineBaseActivity) {
        if (PatchProxy.isSupport(new Object[0], ticketCombineBaseActivity, changeQuickRedirect, false, "092bf0a913907c046e77af7cb1cdb394", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], ticketCombineBaseActivity, changeQuickRedirect, false, "092bf0a913907c046e77af7cb1cdb394", new Class[0], Void.TYPE);
            return;
        }
        // Stops silently when either the core form data or the primary response is missing from
        // the model. No message is shown in that case.
        TravelTicketCombineOrderCoreData travelTicketCombineOrderCoreData = ticketCombineBaseActivity.ripper.getBlockHelper().getValue(EventKeyHelper.getKey(TravelTicketCombineOrderCoreData.class), TravelTicketCombineOrderCoreData.class);
        if (travelTicketCombineOrderCoreData != null) {
            TCPrimaryZipResponseData tCPrimaryZipResponseData = ticketCombineBaseActivity.ripper.getBlockHelper().getValue(EventKeyHelper.getKey(TCPrimaryZipResponseData.class), TCPrimaryZipResponseData.class);
            if (tCPrimaryZipResponseData != null) {
                TCBookRequireResponseData bookRequireData = tCPrimaryZipResponseData.bookRequireData;
                // Builds the message for the first missing or invalid form entry, null when the form is complete
                String makeVerificationString;
                verification:
                {
                    // Inlined TicketCombineUtils check, with its own patch check. Each branch
                    // below assigns makeVerificationString exactly once, or leaves the labelled
                    // block early through break verification.
                    if (PatchProxy.isSupport(new Object[]{ticketCombineBaseActivity, travelTicketCombineOrderCoreData, bookRequireData}, null, TicketCombineUtils.changeQuickRedirect, true, "a6ead27ce80fcceed634a552a4ef8f3f", 4611686018427387904L, new Class[]{Context.class, TravelTicketCombineOrderCoreData.class, TCBookRequireResponseData.class}, String.class)) {
                        makeVerificationString = (String) PatchProxy.accessDispatch(new Object[]{ticketCombineBaseActivity, travelTicketCombineOrderCoreData, bookRequireData}, null, TicketCombineUtils.changeQuickRedirect, true, "a6ead27ce80fcceed634a552a4ef8f3f", new Class[]{Context.class, TravelTicketCombineOrderCoreData.class, TCBookRequireResponseData.class}, String.class);
                    } else if (ticketCombineBaseActivity != null) {
                        // A missing or failed booking-requirement response produces the
                        // parameter-error message before any form field is looked at.
                        if (travelTicketCombineOrderCoreData == null || bookRequireData == null || !bookRequireData.isSuccess()) {
                            makeVerificationString = ticketCombineBaseActivity.getResources().getString(R.string.trip_travel__ticket_combine_submit_param_error);
                        } else if (travelTicketCombineOrderCoreData.coreDealConfigData.calendarType && TextUtils.isEmpty(travelTicketCombineOrderCoreData.coreSubmitData.travelDate)) {
                            if (bookRequireData.data.travelDate != null && !TextUtils.isEmpty(bookRequireData.data.travelDate.label)) {
                                makeVerificationString = ticketCombineBaseActivity.getString(R.string.trip_travel__travel_submit_buy_order_select_toast, bookRequireData.data.travelDate.label);
                            } else {
                                makeVerificationString = ticketCombineBaseActivity.getString(R.string.trip_travel__buy_order_book_date_please_choose_date);
                            }
                        } else {
                            // A missing visitor list gives the add-visitor prompt. Otherwise each
                            // visitor is checked in turn. Visitors are checked before the contact,
                            // so the visitor message wins when both are wrong.
                            if (bookRequireData.data.visitorRequired) {
                                if (CollectionUtils2.isEmpty(travelTicketCombineOrderCoreData.coreSubmitData.visitors)) {
                                    makeVerificationString = ticketCombineBaseActivity.getResources().getString(R.string.trip_travel__travel_submit_buy_order_add_toast, ticketCombineBaseActivity.getResources().getString(R.string.trip_travel__travel_buy_order_visitor_title));
                                    break verification;
                                }
                                // Stops at the first visitor TravelContactsUtils rejects. Every
                                // visitor failure shows the same generic message, not the
                                // verifier's own text.
                                for (TravelContacts visitor : travelTicketCombineOrderCoreData.coreSubmitData.visitors) {
                                    if (!TextUtils.isEmpty(TravelContactsUtils.getValidationMessage(ticketCombineBaseActivity, visitor, null, 0))) {
                                        makeVerificationString = ticketCombineBaseActivity.getString(R.string.trip_travel__travel_submit_buy_order_input_visitor_toast);
                                        break verification;
                                    }
                                }
                            }
                            // The contact check runs only after all visitor checks pass. A null
                            // contact gives the add-contact prompt; otherwise the verifier's own
                            // message is used, and an empty one means valid.
                            if (bookRequireData.data.contactPersonRequired) {
                                if (travelTicketCombineOrderCoreData.coreSubmitData.contacts == null) {
                                    makeVerificationString = ticketCombineBaseActivity.getResources().getString(R.string.trip_travel__travel_submit_buy_order_add_toast, ticketCombineBaseActivity.getResources().getString(R.string.trip_travel__travel_buy_order_ticket_person_title));
                                } else {
                                    makeVerificationString = TravelContactsUtils.getValidationMessage(ticketCombineBaseActivity, travelTicketCombineOrderCoreData.coreSubmitData.contacts, null, 0);
                                    if (TextUtils.isEmpty(makeVerificationString)) {
                                        makeVerificationString = null;
                                    }
                                }
                            } else {
                                makeVerificationString = null;
                            }
                        }
                    } else {
                        makeVerificationString = null;
                    }
                }
                // Any non-empty message is shown as a toast and nothing is submitted.
                if (!TextUtils.isEmpty(makeVerificationString)) {
                    TravelCompatUtils.showToast(ticketCombineBaseActivity, makeVerificationString, true);
                    return;
                }
                TravelTicketCombineOrderCoreData.CoreDealConfigData coreDealConfigData = travelTicketCombineOrderCoreData.coreDealConfigData;
                // The closing-time warning applies only to calendar deals booked for today. Other
                // dates go straight to submit.
                if (coreDealConfigData.calendarType && DateUtils.isToday(travelTicketCombineOrderCoreData.coreSubmitData.travelDate)) {
                    // ServerClock is used instead of the device clock, so a wrong phone time does
                    // not move the warning.
                    long now = ServerClock.currentTimeMillis();
                    // Warn before submitting when the remaining time is within the deal's warning time
                    boolean nearFrontierTime = PatchProxy.isSupport(new Object[]{Long.valueOf(now)}, coreDealConfigData, TravelTicketCombineOrderCoreData.CoreDealConfigData.changeQuickRedirect, false, "f574d2d59a1643f8bd5b0549a6e5f31c", 4611686018427387904L, new Class[]{Long.TYPE}, Boolean.TYPE)
                            ? ((Boolean) PatchProxy.accessDispatch(new Object[]{Long.valueOf(now)}, coreDealConfigData, TravelTicketCombineOrderCoreData.CoreDealConfigData.changeQuickRedirect, false, "f574d2d59a1643f8bd5b0549a6e5f31c", new Class[]{Long.TYPE}, Boolean.TYPE)).booleanValue()
                            : coreDealConfigData.frontierTime != null && coreDealConfigData.getRemainingSeconds(now) <= coreDealConfigData.frontierTime.warningTime * 60L;
                    // warningTime is multiplied by 60, so it is in minutes. With warningTime 30,
                    // the limit is 1800 s: 1200 s remaining shows the dialog, while 1900 s goes on
                    // to submit. A null frontierTime never warns.
                    if (nearFrontierTime) {
                        // The dialog replaces the submit here. DialogHelper.showSubmitDialog
                        // receives the block model.
                        ticketCombineBaseActivity.showFrontierDialog(travelTicketCombineOrderCoreData);
                        return;
                    }
                }
                ticketCombineBaseActivity.buildAndSubmitOrder();
            }
        }
    }

    public static void submitOrder(TicketCombineBaseActivity ticketCombineBaseActivity) {
        // Goes straight to building the request, with none of validateAndSubmit's form or
        // closing-time checks.
        ticketCombineBaseActivity.buildAndSubmitOrder();
    }

    private void initServices() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "516cf2b849c6dd974e3166976ce8b478", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "516cf2b849c6dd974e3166976ce8b478", new Class[0], Void.TYPE);
            return;
        }
        // All three are read later: passportManager for login state, and fingerprintManager and
        // geoLocator for the submit request's fingerprint and city id.
        this.fingerprintManager = FingerprintManagerFactory.create(this);
        this.geoLocator = GeoLocatorFactory.create(this);
        this.passportManager = PassportManager.getAccount(this);
    }

    private boolean initDealId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d1d94292aca12fc7d4ca35e95d6e021", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d1d94292aca12fc7d4ca35e95d6e021", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // A deal id of 0 or below ends the activity at once. onCreate then skips all further
        // setup.
        this.dealId = SubmitOrderHelper.getDealId(getIntent());
        if (this.dealId <= 0) {
            finish();
            return false;
        }
        // The validated id is written back under deal_id, so later readers of this intent find it
        // under that key as a long.
        getIntent().putExtra("deal_id", this.dealId);
        return true;
    }

    private void initErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15f2e56403fae9bcd264e73d4ef99537", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15f2e56403fae9bcd264e73d4ef99537", new Class[0], Void.TYPE);
            return;
        }
        // Tapping the error view retries the primary request, which first shows the loading view
        // again.
        findViewById(R.id.error).setOnClickListener(new RetryClickListener(this));
    }

    private void initRipper(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "17d0f3d83a6da879322805d1c02d924c", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "17d0f3d83a6da879322805d1c02d924c", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The ripper holds the activity only through a WeakReference, and its blocks are laid out
        // inside the order_content container.
        this.ripper = new TicketCombineRipper(new WeakReference<>(this));
        this.ripper.onCreate((LinearLayout) findViewById(R.id.order_content), bundle);
        // The observers read the model from getBlockHelper, so they must be subscribed after
        // ripper.onCreate.
        registerObservers();
        initModels();
    }

    private void initModels() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6631668e35b02bce4d25e5845965acd8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6631668e35b02bce4d25e5845965acd8", new Class[0], Void.TYPE);
            return;
        }
        RipperModel model = this.ripper.getBlockHelper();
        // Request model for the primary data, keyed by the TCPrimaryZipResponseData key that
        // requestPrimaryData asks for.
        TicketCombineModel ticketCombineModel = new TicketCombineModel(EventKeyHelper.getKey(TCPrimaryZipResponseData.class), this, null);
        ticketCombineModel.linkedModel = model;
        long dealId = this.dealId;
        // Inlined setter with a patch check. Without a patch, it just stores the deal id on the
        // model.
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(dealId)}, ticketCombineModel, TicketCombineModel.changeQuickRedirect, false, "a64606bdefe90a1e066f1976d37a7251", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(dealId)}, ticketCombineModel, TicketCombineModel.changeQuickRedirect, false, "a64606bdefe90a1e066f1976d37a7251", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            ticketCombineModel.dealId = dealId;
        }
        // Registering the model is what lets requestData with this key reach it.
        model.putModel(ticketCombineModel);
        // The submit model starts with no api path or body. buildAndSubmitOrder fills both before
        // each request.
        this.submitOrderModel = new TicketOrderSubmitModel(EventKeyHelper.getKey(TCSubmitOrderResponseData.class), this, null);
        this.submitOrderModel.ripperModel = model;
        model.putModel(this.submitOrderModel);
    }

    private void registerObservers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8cab60015f19c296d54d6b3999f0d621", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8cab60015f19c296d54d6b3999f0d621", new Class[0], Void.TYPE);
            return;
        }
        RipperModel model = this.ripper.getBlockHelper();
        // Primary data responses go to PrimaryDataAction.
        model.getObservable(EventKeyHelper.getKey(TCPrimaryZipResponseData.class), TCPrimaryZipResponseData.class).subscribe(new PrimaryDataAction(this));
        // Submit responses go to SubmitOrderResultAction, which hides the progress dialog and
        // branches on the pay status.
        model.getObservable(EventKeyHelper.getKey(TCSubmitOrderResponseData.class), TCSubmitOrderResponseData.class).subscribe(new SubmitOrderResultAction(this));
        // A BuyRefreshEvent runs the full validation before submitting.
        model.getObservable(EventKeyHelper.getKey(BuyRefreshEvent.class), Object.class).subscribe(new ValidateAndSubmitAction(this));
        // A BuySubmitEvent builds and sends the order at once.
        model.getObservable(EventKeyHelper.getKey(BuySubmitEvent.class), Object.class).subscribe(new SubmitOrderAction(this));
    }

    private void showFrontierDialog(TravelTicketCombineOrderCoreData travelTicketCombineOrderCoreData) {
        if (PatchProxy.isSupport(new Object[]{travelTicketCombineOrderCoreData}, this, changeQuickRedirect, false, "0075a0ab457b09dd175b69a641b8a066", 4611686018427387904L, new Class[]{TravelTicketCombineOrderCoreData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelTicketCombineOrderCoreData}, this, changeQuickRedirect, false, "0075a0ab457b09dd175b69a641b8a066", new Class[]{TravelTicketCombineOrderCoreData.class}, Void.TYPE);
            return;
        }
        if (travelTicketCombineOrderCoreData != null) {
            // Integer division rounds down. For example, 1250 s gives 20 minutes and 59 s gives 0.
            long remainingMinutes = travelTicketCombineOrderCoreData.coreDealConfigData.getRemainingSeconds(ServerClock.currentTimeMillis()) / 60L;
            // Zero or negative minutes use the park_closed string; otherwise the warning text is
            // formatted with the minute count, such as "20".
            String message = remainingMinutes <= 0L ? getString(R.string.trip_travel__buy_order_book_date_park_closed) : getString(R.string.trip_travel__buy_order_book_date_warning_text, new Object[]{String.valueOf(remainingMinutes)});
            // The dialog gets the block model along with the minute count and message.
            DialogHelper.showSubmitDialog(this, this.ripper.getBlockHelper(), remainingMinutes, message);
        }
    }

    private void buildAndSubmitOrder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f38ed05e6266882ccdb837eeb4b815f8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f38ed05e6266882ccdb837eeb4b815f8", new Class[0], Void.TYPE);
            return;
        }
        // Nothing is sent when the core data or the primary response is missing.
        TravelTicketCombineOrderCoreData travelTicketCombineOrderCoreData = this.ripper.getBlockHelper().getValue(EventKeyHelper.getKey(TravelTicketCombineOrderCoreData.class), TravelTicketCombineOrderCoreData.class);
        if (travelTicketCombineOrderCoreData != null) {
            TCPrimaryZipResponseData tCPrimaryZipResponseData = this.ripper.getBlockHelper().getValue(EventKeyHelper.getKey(TCPrimaryZipResponseData.class), TCPrimaryZipResponseData.class);
            if (tCPrimaryZipResponseData != null) {
                TCBookRequireResponseData bookRequireData = tCPrimaryZipResponseData.bookRequireData;
                TCSubmitOrderRequestData tCSubmitOrderRequestData;
                // Inlined request builder with its own patch check. It returns null when the
                // booking requirements, the core data, its deal config or its submit data are
                // missing, and in that case no request is sent.
                if (PatchProxy.isSupport(new Object[]{bookRequireData, travelTicketCombineOrderCoreData}, this, changeQuickRedirect, false, "480a185b9be7f7bcee734451b92e85b4", 4611686018427387904L, new Class[]{TCBookRequireResponseData.class, TravelTicketCombineOrderCoreData.class}, TCSubmitOrderRequestData.class)) {
                    tCSubmitOrderRequestData = (TCSubmitOrderRequestData) PatchProxy.accessDispatch(new Object[]{bookRequireData, travelTicketCombineOrderCoreData}, this, changeQuickRedirect, false, "480a185b9be7f7bcee734451b92e85b4", new Class[]{TCBookRequireResponseData.class, TravelTicketCombineOrderCoreData.class}, TCSubmitOrderRequestData.class);
                } else if (bookRequireData == null) {
                    tCSubmitOrderRequestData = null;
                } else if (travelTicketCombineOrderCoreData != null && travelTicketCombineOrderCoreData.coreDealConfigData != null && travelTicketCombineOrderCoreData.coreSubmitData != null) {
                    // The account is fetched again here rather than taken from passportManager,
                    // and the user id comes from it.
                    PassportAccount passportAccount = PassportManager.getAccount(this);
                    tCSubmitOrderRequestData = new TCSubmitOrderRequestData();
                    tCSubmitOrderRequestData.userid = passportAccount.getUserId(this);
                    tCSubmitOrderRequestData.dealId = this.dealId;
                    tCSubmitOrderRequestData.travelDate = travelTicketCombineOrderCoreData.coreSubmitData.travelDate;
                    TravelTicketCombineOrderCoreData.CoreSubmitData coreSubmitData = travelTicketCombineOrderCoreData.coreSubmitData;
                    // Total price is the unit sell price times the quantity. For example, 2500 × 3
                    // gives 7500.
                    tCSubmitOrderRequestData.totalPrice = PatchProxy.isSupport(new Object[0], coreSubmitData, TravelTicketCombineOrderCoreData.CoreSubmitData.changeQuickRedirect, false, "beb09d91343d6a78db2ff398dff0e26c", 4611686018427387904L, new Class[0], Integer.TYPE)
                            ? ((Integer) PatchProxy.accessDispatch(new Object[0], coreSubmitData, TravelTicketCombineOrderCoreData.CoreSubmitData.changeQuickRedirect, false, "beb09d91343d6a78db2ff398dff0e26c", new Class[0], Integer.TYPE)).intValue()
                            : coreSubmitData.sellPrice * coreSubmitData.quantity;
                    tCSubmitOrderRequestData.sellPrice = travelTicketCombineOrderCoreData.coreSubmitData.sellPrice;
                    tCSubmitOrderRequestData.quantity = travelTicketCombineOrderCoreData.coreSubmitData.quantity;
                    // Contact and visitor maps are added only when the deal requires them. An
                    // empty visitor list leaves visitors unset.
                    if (bookRequireData.data.contactPersonRequired) {
                        tCSubmitOrderRequestData.contactPerson = TravelContactsMapper.toMap(travelTicketCombineOrderCoreData.coreSubmitData.contacts);
                    }
                    if (bookRequireData.data.visitorRequired) {
                        List<TravelContacts> list = travelTicketCombineOrderCoreData.coreSubmitData.visitors;
                        if (!CollectionUtils2.isEmpty(list)) {
                            tCSubmitOrderRequestData.visitors = TravelContactsMapper.toMapList(list);
                        }
                    }
                    // Fingerprint, stid, version, uuid and city id come from the services set up
                    // in initServices and from the shared CompatConfig.
                    tCSubmitOrderRequestData.fingerprint = this.fingerprintManager.fingerprint();
                    tCSubmitOrderRequestData.stid = CompatConfig.getInstance().getStid();
                    tCSubmitOrderRequestData.version = CompatConfig.getInstance().getVersion();
                    tCSubmitOrderRequestData.uuid = CompatConfig.getInstance().getUuid();
                    tCSubmitOrderRequestData.cityId = this.geoLocator.getCityId();
                } else {
                    tCSubmitOrderRequestData = null;
                }
                // Before each send, any stored submit result is cleared with reset(), so
                // onActivityResult and startOrderPolling do not read an order from an earlier
                // attempt.
                if (tCSubmitOrderRequestData != null) {
                    TravelTicketCombineController orderController = this.orderController;
                    if (PatchProxy.isSupport(new Object[0], orderController, TravelTicketCombineController.changeQuickRedirect, false, "08b003f7ce3ec8e99160bf02cb7bc651", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], orderController, TravelTicketCombineController.changeQuickRedirect, false, "08b003f7ce3ec8e99160bf02cb7bc651", new Class[0], Void.TYPE);
                    } else if (orderController.orderData != null && orderController.orderData.submitResult != null) {
                        orderController.orderData.submitResult.reset();
                    }
                    // The endpoint is taken from the deal config's directlyCommitUrl on every
                    // submit, so each deal can post to its own path.
                    this.submitOrderModel.apiPath = travelTicketCombineOrderCoreData.coreDealConfigData.directlyCommitUrl;
                    this.submitOrderModel.requestData = tCSubmitOrderRequestData;
                    // The request goes through the submit model registered in initModels. Its
                    // response arrives at SubmitOrderResultAction.
                    this.ripper.getBlockHelper().requestData(EventKeyHelper.getKey(TCSubmitOrderResponseData.class));
                    // The progress dialog is shown after the request is queued.
                    // SubmitOrderResultAction hides it as the first step of handling the response.
                    showProgressDialog(R.string.trip_travel__travel_submit_order_info);
                }
            }
        }
    }

    // 0: loading, 1: content, 2: error, 3: empty
    private void setViewState(int state) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(state)}, this, changeQuickRedirect, false, "e3bd962985c824943b11885f86b3e127", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(state)}, this, changeQuickRedirect, false, "e3bd962985c824943b11885f86b3e127", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // All four flags start false, so exactly one view is visible for states 0 to 3.
        boolean showProgress = false;
        boolean showContent = false;
        boolean showError = false;
        boolean showEmpty = false;
        switch (state) {
            case 0:
                showProgress = true;
                break;
            case 1:
                showContent = true;
                break;
            case 2:
                showError = true;
                break;
            case 3:
                showEmpty = true;
                break;
            // Any other value leaves all four views hidden.
            default:
                break;
        }
        findViewById(R.id.progress).setVisibility(showProgress ? View.VISIBLE : View.GONE);
        findViewById(R.id.order_content).setVisibility(showContent ? View.VISIBLE : View.GONE);
        findViewById(R.id.error).setVisibility(showError ? View.VISIBLE : View.GONE);
        findViewById(R.id.empty).setVisibility(showEmpty ? View.VISIBLE : View.GONE);
    }

    public void showProgressDialog(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "e889af885186cff3bed592f0428d3643", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "e889af885186cff3bed592f0428d3643", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (!isFinishing()) {
            // Skipped while finishing, so no dialog is attached to a closing window.
            this.progressDialog = ProgressDialog.show(this, "", getString(i));
            this.progressDialog.setIndeterminate(true);
            // The back key can cancel the dialog, but a touch outside it cannot.
            this.progressDialog.setCancelable(true);
            this.progressDialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void hideProgressDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "276166f54e50473b811cd1e9ca5d156c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "276166f54e50473b811cd1e9ca5d156c", new Class[0], Void.TYPE);
        } else if (!isFinishing() && this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    private void loadPrimaryData(boolean force) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "258bfa8adfc62e4acceed88aa040d896", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "258bfa8adfc62e4acceed88aa040d896", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // Both values of force reach the same request.
            requestPrimaryData();
        }
    }

    public static void startOrderPolling(TicketCombineBaseActivity ticketCombineBaseActivity) {
        if (PatchProxy.isSupport(new Object[0], ticketCombineBaseActivity, changeQuickRedirect, false, "6683531b905d5e29450a335dc4560339", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], ticketCombineBaseActivity, changeQuickRedirect, false, "6683531b905d5e29450a335dc4560339", new Class[0], Void.TYPE);
            return;
        }
        // The poller and its callback, pay-status model and pay type 11 are created once on the
        // first call. Later calls reuse them.
        if (ticketCombineBaseActivity.buyController == null) {
            ticketCombineBaseActivity.buyListener = new OrderStateUiCallback(ticketCombineBaseActivity);
            ticketCombineBaseActivity.buyListener.payType = 11;
            ticketCombineBaseActivity.cacheModel = new OrderPayStatusModel("", ticketCombineBaseActivity, null);
            ticketCombineBaseActivity.cacheModel.ripperModel = ticketCombineBaseActivity.ripper.getBlockHelper();
            ticketCombineBaseActivity.buyController = new OrderStatePoller(ticketCombineBaseActivity, ticketCombineBaseActivity.cacheModel, ticketCombineBaseActivity.buyListener);
        }
        // Reads the submit result that applyPayResult just stored through the order controller.
        TravelTicketCombineOrderCoreData travelTicketCombineOrderCoreData = ticketCombineBaseActivity.ripper.getBlockHelper().getValue(EventKeyHelper.getKey(TravelTicketCombineOrderCoreData.class), TravelTicketCombineOrderCoreData.class);
        TravelTicketCombineOrderCoreData.SubmitResult submitResult = travelTicketCombineOrderCoreData.submitResult;
        if (submitResult != null) {
            long orderId = submitResult.orderId;
            // An order id of 0 means no order to poll, so nothing starts.
            if (travelTicketCombineOrderCoreData != null && orderId != 0) {
                OrderPayStatusModel cacheModel = ticketCombineBaseActivity.cacheModel;
                if (PatchProxy.isSupport(new Object[]{Long.valueOf(orderId)}, cacheModel, OrderPayStatusModel.changeQuickRedirect, false, "ef26702cddffdc99fd0da6f014136f93", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Long.valueOf(orderId)}, cacheModel, OrderPayStatusModel.changeQuickRedirect, false, "ef26702cddffdc99fd0da6f014136f93", new Class[]{Long.TYPE}, Void.TYPE);
                } else {
                    // Inlined setter with a patch check. Without a patch, it just sets the model's
                    // order id.
                    cacheModel.orderId = orderId;
                }
                OrderStatePoller buyController = ticketCombineBaseActivity.buyController;
                if (PatchProxy.isSupport(new Object[0], buyController, OrderStatePoller.changeQuickRedirect, false, "0c0ec95cf7f9b8e9a3732ea1145f87dd", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], buyController, OrderStatePoller.changeQuickRedirect, false, "0c0ec95cf7f9b8e9a3732ea1145f87dd", new Class[0], Void.TYPE);
                } else if (buyController.activityRef != null && buyController.activityRef.get() != null) {
                    buyController.startTime = ServerClock.currentTimeMillis();
                    if (buyController.callback != null) {
                        buyController.callback.onStart();
                    }
                    buyController.schedulePoll(0L);
                }
            }
        }
    }

    /**
     * Called from onActivityResult for RESULT_OK on request codes 13 and 14, with VisitorSaveEvent
     * or ContactsClickEvent as the class. The subclass decides how the intent is applied.
     */
    public abstract void handleEventResult(Intent intent, Class cls);

    /**
     * Retry handler for the error view. It keeps a strong reference to the activity.
     */
    public static final class RetryClickListener implements View.OnClickListener {
        /**
         * Change Quick Redirect
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TicketCombineBaseActivity activity;

        public RetryClickListener(TicketCombineBaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c9909531b11fc6d515d64f24eac096c6", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c9909531b11fc6d515d64f24eac096c6", new Class[]{View.class}, Void.TYPE);
            } else {
                // Retrying reruns the whole primary request, including the switch to the loading
                // view.
                this.activity.requestPrimaryData();
            }
        }
    }

    /**
     * Receives the primary response and decides between an error and loading the user cache.
     */
    public static final class PrimaryDataAction implements Action1<TCPrimaryZipResponseData> {
        /**
         * Change Quick Redirect
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TicketCombineBaseActivity activity;

        public PrimaryDataAction(TicketCombineBaseActivity activity) {
            this.activity = activity;
        }

        public final void call(final TCPrimaryZipResponseData tCPrimaryZipResponseData) {
            if (PatchProxy.isSupport(new Object[]{tCPrimaryZipResponseData}, this, changeQuickRedirect, false, "45515eb30d39f2a0b348ae2ffbbc6951", 4611686018427387904L, new Class[]{TCPrimaryZipResponseData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{tCPrimaryZipResponseData}, this, changeQuickRedirect, false, "45515eb30d39f2a0b348ae2ffbbc6951", new Class[]{TCPrimaryZipResponseData.class}, Void.TYPE);
            } else if (tCPrimaryZipResponseData == null) {
                TicketCombineBaseActivity.showErrorDialog(this.activity, (String) null);
            } else if (tCPrimaryZipResponseData.bookRequireData == null) {
                TicketCombineBaseActivity.showErrorDialog(this.activity, (String) null);
            } else if (!tCPrimaryZipResponseData.bookRequireData.isSuccess()) {
                TicketCombineBaseActivity.showErrorDialog(this.activity, tCPrimaryZipResponseData.bookRequireData.getMessage());
            } else if (tCPrimaryZipResponseData.bookRequireData.data.travelDate != null && tCPrimaryZipResponseData.bookRequireData.data.travelDate.required) {
                // If calendar data is missing, failed or has no stock, the error view and a dialog
                // are shown and the cache is not loaded. A null calendar response falls back to
                // the default message.
                if (tCPrimaryZipResponseData.calendarPriceData == null || !tCPrimaryZipResponseData.calendarPriceData.isSuccess() || CollectionUtils2.isEmpty(tCPrimaryZipResponseData.calendarPriceData.data.priceStocks)) {
                    TicketCombineBaseActivity.showErrorState(this.activity, 2);
                    TicketCombineBaseActivity ticketCombineBaseActivity2 = this.activity;
                    String message = null;
                    if (tCPrimaryZipResponseData.calendarPriceData != null) {
                        message = tCPrimaryZipResponseData.calendarPriceData.getMessage();
                    }
                    TicketCombineBaseActivity.showErrorDialog(ticketCombineBaseActivity2, message);
                    return;
                }
                // Both success branches load the user cache. Deals without a required date skip
                // the calendar check.
                this.activity.loadUserCache();
            } else {
                this.activity.loadUserCache();
            }
        }
    }

    /**
     * Handles the submit response and chooses the next step from its pay status.
     */
    public static final class SubmitOrderResultAction implements Action1<TCSubmitOrderResponseData> {
        /**
         * Change Quick Redirect
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TicketCombineBaseActivity activity;

        public SubmitOrderResultAction(TicketCombineBaseActivity activity) {
            this.activity = activity;
        }

        public final void call(final TCSubmitOrderResponseData tCSubmitOrderResponseData) {
            if (PatchProxy.isSupport(new Object[]{tCSubmitOrderResponseData}, this, changeQuickRedirect, false, "0f5108ec87a897be1d005e54745d26a7", 4611686018427387904L, new Class[]{TCSubmitOrderResponseData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{tCSubmitOrderResponseData}, this, changeQuickRedirect, false, "0f5108ec87a897be1d005e54745d26a7", new Class[]{TCSubmitOrderResponseData.class}, Void.TYPE);
                return;
            }
            // The dialog is hidden first, whatever the outcome, so it never stays up after a
            // response.
            this.activity.hideProgressDialog();
            if (tCSubmitOrderResponseData == null) {
                TicketCombineBaseActivity.showToast(this.activity, null);
            } else if (tCSubmitOrderResponseData.isSuccess()) {
                // Status 3 stores the order id, trade number and pay token, then starts polling
                // the order state. No cashier is opened.
                if (tCSubmitOrderResponseData.data.orderConfirmPayStatus == 3) {
                    TicketCombineBaseActivity.getOrderController(this.activity).applyPayResult(tCSubmitOrderResponseData.data.orderId, tCSubmitOrderResponseData.data.tradeNo, tCSubmitOrderResponseData.data.payToken);
                    TicketCombineBaseActivity.startOrderPolling(this.activity);
                    return;
                } else if (tCSubmitOrderResponseData.data.orderConfirmPayStatus == 1) {
                    TicketCombineBaseActivity.getOrderController(this.activity).applyPayResult(tCSubmitOrderResponseData.data.orderId, tCSubmitOrderResponseData.data.tradeNo, tCSubmitOrderResponseData.data.payToken);
                    CashierLauncher.launch(this.activity, tCSubmitOrderResponseData.data.tradeNo, tCSubmitOrderResponseData.data.payToken, 11);
                    return;
                } else {
                    TravelCompatUtils.showToast(this.activity, this.activity.getString(R.string.trip_travel__data_error), false);
                    return;
                }
            } else {
                // A failed submit shows the server's message, or the default text when that
                // message is empty.
                TicketCombineBaseActivity.showToast(this.activity, tCSubmitOrderResponseData.message);
            }
        }
    }

    /**
     * Runs the full check on each BuyRefreshEvent value. The value itself is not read.
     */
    public static final class ValidateAndSubmitAction implements Action1<Object> {
        /**
         * Change Quick Redirect
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TicketCombineBaseActivity activity;

        public ValidateAndSubmitAction(TicketCombineBaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void call(final Object tickewtViewSelect) {
            if (PatchProxy.isSupport(new Object[]{tickewtViewSelect}, this, changeQuickRedirect, false, "32af8baede2ff7b541a44817bd30cc18", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{tickewtViewSelect}, this, changeQuickRedirect, false, "32af8baede2ff7b541a44817bd30cc18", new Class[]{Object.class}, Void.TYPE);
            } else {
                // Goes through form validation and the closing-time warning before any submit.
                TicketCombineBaseActivity.validateAndSubmit(this.activity);
            }
        }
    }

    /**
     * Every emitted value calls submitOrder directly. Unlike ValidateAndSubmitAction, this path
     * does not go through validateAndSubmit.
     */
    public static final class SubmitOrderAction implements Action1<Object> {
        /**
         * Change Quick Redirect
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TicketCombineBaseActivity activity;

        public SubmitOrderAction(TicketCombineBaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void call(final Object tickewtViewSelect) {
            if (PatchProxy.isSupport(new Object[]{tickewtViewSelect}, this, changeQuickRedirect, false, "42b2662db9e40eae00a65d85a2bb4b46", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{tickewtViewSelect}, this, changeQuickRedirect, false, "42b2662db9e40eae00a65d85a2bb4b46", new Class[]{Object.class}, Void.TYPE);
            } else {
                // The event value is ignored; each emission sends one submit request.
                TicketCombineBaseActivity.submitOrder(this.activity);
            }
        }
    }
}
