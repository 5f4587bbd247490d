/*
 * Resolves a deal id from the launching intent and, if it is not positive, reports
 * ERROR_NO_DEAL_ID to TravelMonitor and finishes. Otherwise checkExtras copies the URI query
 * parameters into fields, and onCreate installs a TravelNewBuyTicketFragment built from them. Each
 * calendar pick goes through onDateSelect back into createTicketFragment, which swaps in a
 * fragment built from the picked deal, date and count. Login events and activity results are
 * passed to whichever fragment is current. Back presses and the keyboard's system-service lookup
 * pass through AspectJ advice methods that wrap the plain bodies.
 */
package com.meituan.android.travel.buy.ticket.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.meituan.android.base.GsonProvider2;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.TravelAuthenticatedActivity;
import com.meituan.android.travel.buy.common.block.mpcalendar.CalendarExtra;
import com.meituan.android.travel.buy.ticket.activity.helper.CalendarCacheData;
import com.meituan.android.travel.buy.ticket.activity.helper.SubmitOrderUriHelper;
import com.meituan.android.travel.buy.ticket.block.lion.LionOptionItem;
import com.meituan.android.travel.buy.ticket.block.warntip.WarnTipPresenter;
import com.meituan.android.travel.monitor.MonitorPage;
import com.meituan.android.travel.monitor.TravelMonitor;
import com.meituan.android.travel.monitor.errortype.BuyOrderError;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.MeituanUriHelper;
import com.meituan.android.travel.utils.PriceUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberParser;
import com.sankuai.meituan.aspect.AspectHelper;
import com.sankuai.meituan.aspect.CallAspect;
import com.sankuai.meituan.model.dao.Deal;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Ticket purchase screen. It reads the deal and order parameters from the launching intent and
 * hosts one CalendarState under R.id.content. That fragment is rebuilt each time a calendar date
 * is picked.
 */
public class TravelBuyTicketActivity extends TravelAuthenticatedActivity implements DateSelectListener,
        CalendarCacheData.CacheHolder, WarnTipPresenter.DealIdProvider {
    /**
     * Join-point descriptor for onBackPressed's execution, filled once by ajc$preClinit in the
     * static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Join-point descriptor for the getSystemService call made in onBackPressed_aroundBody0.
     */
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    /**
     * Patch hook checked by every PatchProxy guard in this class. While isSupport accepts a
     * method's key, that method's body is replaced by accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Launch date, deal id and amount; createTicketFragment uses them unless it is given a
     * calendar pick.
     */
    private String date;
    private long dealId;
    private int amount;
    private long poiId;
    private String title;
    private long vSpuId;
    private long spuId;
    /**
     * Stays null unless the URI carries a non-empty levelRefId.
     */
    private LionOptionItem lionInfo;
    /**
     * Only setCache writes this and only getCache reads it in this class.
     */
    private CalendarCacheData helper;
    private String promotionSource;
    private long selectedDealId;
    /**
     * Passed unchanged to every fragment this activity creates.
     */
    private String vSpuStrategy;
    /**
     * Current purchase fragment. It stays null if checkExtras fails, so onLogin and
     * onActivityResult test for null before using it.
     */
    private CalendarState ticketFragment;

    public TravelBuyTicketActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "06f3b2a4f712c9cd2d8cae0fc29dcd97", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "06f3b2a4f712c9cd2d8cae0fc29dcd97", new Class[0], Void.TYPE);
        } else {
            this.ticketFragment = null;
        }
    }

    static {
        // Builds the two join-point descriptors before any advised method can run, unless a patch
        // takes over the initializer.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fdc30aeadb075e9b1babc6baa1481d89", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fdc30aeadb075e9b1babc6baa1481d89", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6b8e2fc76955f8f5fcb010f751128b25", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6b8e2fc76955f8f5fcb010f751128b25", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            if (checkExtras()) {
                this.setContentView(R.layout.trip_travel__activity_base_fragment);
                // selectedDealId is set only here. Calendar picks never change it, so getDealId
                // and the Snackbar test in onDateSelect always compare against the deal the
                // screen opened with.
                this.selectedDealId = this.dealId;
                // A null extra with fromCalendar false makes the fragment use the deal, date and
                // amount read from the launch intent.
                this.ticketFragment = this.createTicketFragment(null, false, this.vSpuStrategy);
                // The tag "buyTicketFragment" is shared with onDateSelect.
                this.getSupportFragmentManager().beginTransaction().replace(R.id.content, this.ticketFragment.getFragment(), "buyTicketFragment").commit();
            }
        }
    }

    /**
     * Two patch keys are tried in turn, the first declared to return CalendarState and the second
     * TravelNewBuyTicketFragment. With neither active, the window is styled and then the target
     * values are chosen. Example: launched with dealId 100 and amount 2, a pick with id 200 and
     * count 3 yields newInstance(200, ..., pick name, 3, true, strategy). With fromCalendar true
     * but a null extra, the launch values 100 and 2 are kept.
     */
    public final CalendarState createTicketFragment(CalendarExtra calendarExtra, boolean fromCalendar, String strategy) {
        CalendarState fragment;
        if (PatchProxy.isSupport(new Object[]{calendarExtra, new Byte(fromCalendar ? (byte) 1 : (byte) 0), strategy}, this, changeQuickRedirect, false, "d25842528dea5a212016f2e2591fb7a8", 4611686018427387904L, new Class[]{CalendarExtra.class, Boolean.TYPE, String.class}, CalendarState.class)) {
            fragment = (CalendarState) PatchProxy.accessDispatch(new Object[]{calendarExtra, new Byte(fromCalendar ? (byte) 1 : (byte) 0), strategy}, this, changeQuickRedirect, false, "d25842528dea5a212016f2e2591fb7a8", new Class[]{CalendarExtra.class, Boolean.TYPE, String.class}, CalendarState.class);
        } else if (PatchProxy.isSupport(new Object[]{new Byte(fromCalendar ? (byte) 1 : (byte) 0), calendarExtra, strategy}, this, changeQuickRedirect, false, "eda81f653bdaa23e5b96602ebfcdf03d", 4611686018427387904L, new Class[]{Boolean.TYPE, CalendarExtra.class, String.class}, TravelNewBuyTicketFragment.class)) {
            fragment = (TravelNewBuyTicketFragment) PatchProxy.accessDispatch(new Object[]{new Byte(fromCalendar ? (byte) 1 : (byte) 0), calendarExtra, strategy}, this, changeQuickRedirect, false, "eda81f653bdaa23e5b96602ebfcdf03d", new Class[]{Boolean.TYPE, CalendarExtra.class, String.class}, TravelNewBuyTicketFragment.class);
        } else {
            // The theme and status-bar changes apply only when an action bar exists, and they
            // repeat on every call, including each calendar pick.
            if (this.getSupportActionBar() != null) {
                this.setTheme(R.style.App_ActionBarOverlay);
                this.getSupportActionBar().hide();
                Window window = this.getWindow();
                if (PatchProxy.isSupport(new Object[]{window}, this, changeQuickRedirect, false, "1ef79c7f95eca04fc561b5c472c2e541", 4611686018427387904L, new Class[]{Window.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{window}, this, changeQuickRedirect, false, "1ef79c7f95eca04fc561b5c472c2e541", new Class[]{Window.class}, Void.TYPE);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Let the content draw behind a transparent status bar
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        // Integer.MIN_VALUE is the FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS bit, which
                        // setStatusBarColor needs in order to take effect.
                        window.addFlags(Integer.MIN_VALUE);
                        // Colour 0 is fully transparent in ARGB.
                        window.setStatusBarColor(0);
                        // 1024 and 256 are SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN and
                        // SYSTEM_UI_FLAG_LAYOUT_STABLE; they are ORed into the existing visibility
                        // so bits already set are kept.
                        window.getDecorView().setSystemUiVisibility(1024 | window.getDecorView().getSystemUiVisibility() | 256);
                    } else {
                        // KitKat can only make the status bar translucent; it cannot set a colour.
                        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    }
                }
            }
            long targetDealId = this.dealId;
            String targetDate = this.date;
            int targetAmount = this.amount;
            if (fromCalendar && calendarExtra != null) {
                targetDealId = calendarExtra.id;
                targetDate = calendarExtra.name;
                targetAmount = calendarExtra.count;
            }
            fragment = TravelNewBuyTicketFragment.newInstance(targetDealId, this.lionInfo, this.promotionSource, this.poiId, this.vSpuId, this.title, this.spuId, targetDate, targetAmount, fromCalendar, strategy);
        }
        return fragment;
    }

    /**
     * Deal-id sources in priority order: the id inside a JSON "deal" extra, then the "dealId" URI
     * parameter parsed with -1L as its fallback argument, then a long "dealId" extra defaulting to
     * -1. A null intent gives -1. Returning true means every field the fragment needs has been
     * read.
     */
    private boolean checkExtras() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8486e0a1810400064c1c6275212f9414", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8486e0a1810400064c1c6275212f9414", new Class[0], Boolean.TYPE);
        }
        Intent intent = this.getIntent();
        long parsedDealId;
        if (PatchProxy.isSupport(new Object[]{intent}, null, SubmitOrderUriHelper.changeQuickRedirect, true, "40699e141e6cb9217dd07ffe73e9e310", 4611686018427387904L, new Class[]{Intent.class}, Long.TYPE)) {
            parsedDealId = (Long) PatchProxy.accessDispatch(new Object[]{intent}, null, SubmitOrderUriHelper.changeQuickRedirect, true, "40699e141e6cb9217dd07ffe73e9e310", new Class[]{Intent.class}, Long.TYPE);
        } else if (intent == null) {
            parsedDealId = -1L;
        } else {
            UriUtils.Parser parser = new UriUtils.Parser(intent);
            String dealJson = intent.getStringExtra("deal");
            if (!TextUtils.isEmpty(dealJson)) {
                // The JSON is parsed as a Deal and its boxed id is unboxed.
                parsedDealId = GsonProvider2.gson.fromJson(dealJson, Deal.class).getId().longValue();
            } else if (TextUtils.isEmpty(parser.getParam("dealId"))) {
                parsedDealId = intent.getLongExtra("dealId", -1L);
            } else {
                parsedDealId = NumberParser.parseLong(parser.getParam("dealId"), -1L);
            }
        }
        this.dealId = parsedDealId;
        // Zero and negative ids are both rejected. The monitor records the bad id as a string
        // param, the activity finishes, and false tells onCreate to stop.
        if (this.dealId <= 0L) {
            TravelMonitor travelMonitor = TravelMonitor.create(this, MonitorPage.BuyOrder, CollectionUtils2.getPageSource(this));
            travelMonitor.putParam("dealId", String.valueOf(this.dealId));
            if (travelMonitor != null) {
                travelMonitor.reportEnterBuyOrder(false, BuyOrderError.ErrorType.ERROR_NO_DEAL_ID);
            }
            this.finish();
            return false;
        }
        // The remaining fields come from the URI query rather than intent extras.
        MeituanUriHelper.UriQuery uriQuery = new MeituanUriHelper.UriQuery(this.getIntent());
        String levelRefId = uriQuery.getQueryParameter("levelRefId");
        // quantity is parsed with 0 as its fallback argument; title and tip are copied from
        // travelDate and seatLabel as given.
        if (!TextUtils.isEmpty(levelRefId)) {
            this.lionInfo = new LionOptionItem();
            this.lionInfo.subtitle = levelRefId;
            this.lionInfo.title = uriQuery.getQueryParameter("travelDate");
            this.lionInfo.tip = uriQuery.getQueryParameter("seatLabel");
            this.lionInfo.quantity = NumberParser.parseInt(uriQuery.getQueryParameter("quantity"), 0);
        }
        this.poiId = uriQuery.getLongQueryParameter("poiId");
        this.vSpuId = uriQuery.getLongQueryParameter("vSpuId");
        this.title = uriQuery.getQueryParameter("title");
        this.spuId = uriQuery.getLongQueryParameter("spuId");
        this.date = uriQuery.getQueryParameter("date");
        // amount checks two patch keys before its own parse. The plain path trims the value and
        // parses it with default 0, so "amount= 3 " gives 3 and an absent parameter gives 0.
        if (PatchProxy.isSupport(new Object[]{"amount"}, uriQuery, MeituanUriHelper.UriQuery.changeQuickRedirect, false, "b5366b68301d65ee37ebe4273d816151", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE)) {
            this.amount = (Integer) PatchProxy.accessDispatch(new Object[]{"amount"}, uriQuery, MeituanUriHelper.UriQuery.changeQuickRedirect, false, "b5366b68301d65ee37ebe4273d816151", new Class[]{String.class}, Integer.TYPE);
        } else if (PatchProxy.isSupport(new Object[]{"amount", 0}, uriQuery, MeituanUriHelper.UriQuery.changeQuickRedirect, false, "863c157e6076e0d2e46d5255a2588b2d", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Integer.TYPE)) {
            this.amount = (Integer) PatchProxy.accessDispatch(new Object[]{"amount", 0}, uriQuery, MeituanUriHelper.UriQuery.changeQuickRedirect, false, "863c157e6076e0d2e46d5255a2588b2d", new Class[]{String.class, Integer.TYPE}, Integer.TYPE);
        } else {
            this.amount = uriQuery.hasQueryParameter("amount") ? PriceUtils.parseIntOrDefault(uriQuery.uri.getQueryParameter("amount").trim(), 0) : 0;
        }
        this.vSpuStrategy = uriQuery.getQueryParameter("vSpuStrategy");
        // Stores the resolved id in the intent under "deal_id", a different key from the "dealId"
        // it was read from.
        this.getIntent().putExtra("deal_id", this.dealId);
        this.promotionSource = uriQuery.getQueryParameter("promotionSource");
        return true;
    }

    /**
     * The plain body runs through the AspectHelper advice, which first clears the fragment
     * manager's saved-state flag and then runs onBackPressed_aroundBody0.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fcbc729ecf48407854020801608cb88f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fcbc729ecf48407854020801608cb88f", new Class[0], Void.TYPE);
        } else {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            onBackPressed_aroundBody1$advice(this, joinPoint, AspectHelper.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }
    }

    /**
     * Hides the soft keyboard only when some view has focus. finish comes after both branches, so
     * it also runs when the patch branch is taken.
     */
    private static final void onBackPressed_aroundBody0(TravelBuyTicketActivity activity, JoinPoint joinPoint) {
        if (PatchProxy.isSupport(new Object[0], activity, changeQuickRedirect, false, "4c10ea353e7df1ebc4d17f9a2e7da9fa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], activity, changeQuickRedirect, false, "4c10ea353e7df1ebc4d17f9a2e7da9fa", new Class[0], Void.TYPE);
        } else {
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                // The InputMethodManager is fetched through the CallAspect advice instead of a
                // direct getSystemService call.
                JoinPoint serviceJoinPoint = Factory.makeJP(ajc$tjp_1, activity, activity, "input_method");
                ((InputMethodManager) getSystemService_aroundBody3$advice(activity, activity, "input_method", serviceJoinPoint, CallAspect.aspectOf(), (ProceedingJoinPoint) serviceJoinPoint))
                        .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
        activity.finish();
    }

    /**
     * Any failure in the reflection, such as a missing class or field, is swallowed, so the back
     * handling below runs either way. The flag is cleared on getFragmentManager, not on the
     * support fragment manager.
     */
    private static final void onBackPressed_aroundBody1$advice(TravelBuyTicketActivity activity, JoinPoint joinPoint, AspectHelper aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Clear the fragment manager's saved-state flag so handling back cannot fail after onSaveInstanceState
        try {
            Field stateSavedField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            stateSavedField.setAccessible(true);
            stateSavedField.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), false);
        } catch (Throwable e) {
        }
        proceedingJoinPoint.getArgs();
        onBackPressed_aroundBody0(activity, proceedingJoinPoint);
    }

    /**
     * Plain lookup that the advice below runs for every name other than the two it reroutes.
     */
    private static final Object getSystemService_aroundBody2(TravelBuyTicketActivity activity, TravelBuyTicketActivity target, String name, JoinPoint joinPoint) {
        return target.getSystemService(name);
    }

    /**
     * Targets that are already an Application skip the rerouting. For "connectivity" or "wifi", a
     * null context or application context falls through to the plain lookup, and an exception
     * returns null. Example: "input_method" from the back handler goes straight to
     * getSystemService_aroundBody2, and a Throwable there also yields null.
     */
    private static final Object getSystemService_aroundBody3$advice(TravelBuyTicketActivity activity, TravelBuyTicketActivity target, String name, JoinPoint joinPoint, CallAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object service;
        // Connectivity and Wi-Fi services are taken from the application context
        if (proceedingJoinPoint != null && !(proceedingJoinPoint.getTarget() instanceof Application)) {
            Object[] args = proceedingJoinPoint.getArgs();
            if (args != null && args.length > 0 && args[0] instanceof String) {
                String serviceName = (String) args[0];
                if (TextUtils.equals(serviceName, "connectivity") || TextUtils.equals(serviceName, "wifi")) {
                    service = null;
                    try {
                        Context context = (Context) proceedingJoinPoint.getTarget();
                        if (context != null && context.getApplicationContext() != null) {
                            return context.getApplicationContext().getSystemService(serviceName);
                        }
                    } catch (Exception e) {
                        return service;
                    }
                }
            }
        }
        service = null;
        try {
            service = getSystemService_aroundBody2(activity, target, name, proceedingJoinPoint);
        } catch (Throwable e) {
        }
        return service;
    }

    /**
     * Sets the statistics default channel and the page name for this screen's page key, then tags
     * the travel channel with the deal id as a string, all before super.onResume.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db9cfa2283a27894a576a0294004ccbd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db9cfa2283a27894a576a0294004ccbd", new Class[0], Void.TYPE);
        } else {
            Statistics.setDefaultChannelName(AppUtil.generatePageInfoKey((Context)this), "travel");
            Statistics.resetPageName(AppUtil.generatePageInfoKey((Context)this), "createorder_travel_ticket");
            Channel channel = Statistics.getChannel("travel");
            HashMap hashMap = new HashMap();
            HashMap hashMap2 = new HashMap();
            hashMap2.put("deal_id", String.valueOf(this.dealId));
            hashMap.put("createorder_travel_ticket", hashMap2);
            channel.updateTag("travel", (Map)hashMap);
            super.onResume();
        }
    }

    @Override
    public final void onDateSelect(CalendarExtra calendarExtra) {
        if (PatchProxy.isSupport(new Object[]{calendarExtra}, this, changeQuickRedirect, false, "b70e2a82b142aa4d6d6ffc76760ea058", 4611686018427387904L, new Class[]{CalendarExtra.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{calendarExtra}, this, changeQuickRedirect, false, "b70e2a82b142aa4d6d6ffc76760ea058", new Class[]{CalendarExtra.class}, Void.TYPE);
            return;
        }
        if (!TextUtils.isEmpty(calendarExtra.text) && calendarExtra.id != this.selectedDealId) {
            Snackbar.make(this.findViewById(R.id.content), calendarExtra.text, -1).show();
        }
        this.ticketFragment = this.createTicketFragment(calendarExtra, true, this.vSpuStrategy);
        this.getSupportFragmentManager().beginTransaction().replace(R.id.content, this.ticketFragment.getFragment(), "buyTicketFragment").commit();
    }

    @Override
    public void onLogin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f6ae0ede80322e697946158a5ad19ff", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f6ae0ede80322e697946158a5ad19ff", new Class[0], Void.TYPE);
        } else {
            if (this.ticketFragment != null) {
                this.ticketFragment.refreshContent();
            }
            super.onLogin();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "a5c4009ebc6dcac9b96c01602f1d054f", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "a5c4009ebc6dcac9b96c01602f1d054f", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            if (this.ticketFragment != null) {
                this.ticketFragment.handleActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e925c1488ac23171ac75749979693d89", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e925c1488ac23171ac75749979693d89", new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
        }
    }

    @Override
    public final CalendarCacheData getCache() {
        return this.helper;
    }

    @Override
    public final void setCache(CalendarCacheData calendarCacheData) {
        this.helper = calendarCacheData;
    }

    /**
     * Returns the launch deal id, so a calendar pick of another deal does not change what this
     * provider reports.
     */
    @Override
    public final long getDealId() {
        return this.selectedDealId;
    }

    /**
     * Creates the descriptors for onBackPressed's execution and for the getSystemService(String)
     * call, which Factory.makeJP later uses to build join points.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("TravelBuyTicketActivity.java", TravelBuyTicketActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.travel.buy.ticket.activity.TravelBuyTicketActivity", "", "", "", "void"), 133);
        ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "getSystemService", "com.meituan.android.travel.buy.ticket.activity.TravelBuyTicketActivity", "java.lang.String", "name", "", "java.lang.Object"), 141);
    }
}
