/*
 * Drives each travel native module directly the way JS would, against a ReactApplicationContext
 * built on a plain Robolectric activity. Promise-based methods resolve or reject into the shared
 * answers list, and callback-based ones add their first argument to the same list, so asserts read
 * results by the order in which they arrive. Events sent to JS are read back from the catalyst
 * instance's recorded JS calls, filtered to the device event emitter. Tests whose result comes
 * from posted or background work idle the main looper or poll through awaitAnswers before
 * checking.
 */
package com.meituan.android.travel.mrn;

import java.util.Arrays;
import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.meituan.android.mrn.container.MRNBaseFragment;
import com.meituan.android.travel.dealdetail.TourDealImageAlbumActivity;
import com.meituan.android.travel.dealdetail.weak.WeakDealDetailActivityNew;
import com.meituan.android.travel.mrn.module.AlbumsBridge;
import com.meituan.android.travel.mrn.module.BearSeekBridge;
import com.meituan.android.travel.mrn.module.BroadcastBridge;
import com.meituan.android.travel.mrn.module.BrowsedCityBridge;
import com.meituan.android.travel.mrn.module.FavoriteBridge;
import com.meituan.android.travel.mrn.module.GuaranteeBridge;
import com.meituan.android.travel.mrn.module.LifeCycleBridge;
import com.meituan.android.travel.mrn.module.TravelPermissionBridge;
import com.meituan.android.travel.mrn.module.TravelPhoneBridge;
import com.meituan.android.travel.mrn.module.TravelPriceCalendarBridge;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.widgets.guarantee.TravelWeakGuaranteeActivity;
import com.meituan.hotel.android.hplus.bearseek.BearSeekHelper;
import com.meituan.widget.calendarcard.vertical.VerticalCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.ApiServer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The native modules as JS calls them: each @ReactMethod does its work and answers through its
 * promise or callback, or sends its events to JS.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelMrnBridgesTest {
    private Activity activity;
    private ReactApplicationContext context;
    /**
     * Results from promises and callbacks in arrival order; index 0 is the first answer of the
     * current test.
     */
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void setUp() {
        this.activity = Robolectric.buildActivity(Activity.class).setup().get();
        this.context = new ReactApplicationContext(this.activity);
        // This resume happens before any subscription, so the lifecycle test does not count it;
        // started activities are then looked up on this activity.
        this.context.onHostResume(this.activity);
    }

    private PromiseImpl promise() {
        // Resolve and reject both append their first argument, so a rejection shows up as a map
        // with a message at its place in answers.
        return new PromiseImpl(args -> this.answers.add(args[0]), args -> this.answers.add(args[0]));
    }

    private List<CatalystInstance.JSCall> deviceEvents() {
        // Each call reads every JS call recorded so far and keeps only device events, so a count
        // taken later in a test includes the earlier events too.
        List<CatalystInstance.JSCall> calls = this.context.getCatalystInstance().getJSCalls();
        calls.removeIf(call -> call.module != DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        return calls;
    }

    @Test
    public void theWeakDealPagesMrnPageHoldsEveryBridgeAndViewManager() {
        // The weak deal page's MRN page, opened by its link through the manifest: the container
        // adds the travel package that the app registers.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/spu_aggregation?poiId=5&vSpuId=7&vSpuStrategy=a"));
        // The manifest must route the link to the weak deal page before the page is built from the
        // same intent.
        String screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        assertEquals(WeakDealDetailActivityNew.class.getName(), screen);
        WeakDealDetailActivityNew page = Robolectric.buildActivity(WeakDealDetailActivityNew.class, intent).setup().get();
        // The MRN fragment is found by its tag spuFragment, and the module checks run on its live
        // React context.
        MRNBaseFragment mrn = (MRNBaseFragment) page.getSupportFragmentManager().findFragmentByTag("spuFragment");
        CatalystInstance instance = mrn.getReactInstanceManager().getCurrentReactContext().getCatalystInstance();
        // Each of these fourteen module names must be registered with that context's catalyst
        // instance.
        for (String name : Arrays.asList("TravelPhoneBridge", "TravelShareBridge", "TravelFavoriteBridge", "TravelBroadcastBridge",
                "TravelBearSeekBridge", "TravelStidBridge", "TravelLifeCycleBridge", "TravelPriceCalendarBridge", "TravelViewedBridge",
                "TravelGuaranteeBridge", "TravelAlbumsBridge", "TravelPermissionBridge", "TravelBrowsedCityBridge", "TravelStatusBarBridge")) {
            assertTrue(name, instance.getNativeModule(name) != null);
        }
        // The page's own TravelText manager and the package's eight.
        assertEquals(1 + 8, mrn.getReactInstanceManager().getViewManagers().size());
    }

    @Test
    public void albumsBridgeOpensTheAlbumOfThePicturesJsGives() {
        // Two image URLs go in; the album built from the started intent shows its first picture,
        // so the index reads 1 and the count reads /2.
        new AlbumsBridge(this.context).jumpToAlbums(JavaOnlyMap.of("imageUrls", JavaOnlyArray.of("http://img.example/a.jpg", "http://img.example/b.jpg")));
        Intent intent = shadowOf(this.activity).getNextStartedActivity();
        TourDealImageAlbumActivity album = Robolectric.buildActivity(TourDealImageAlbumActivity.class, intent).setup().get();
        assertEquals(2, album.getAlbumCount());
        assertTrue(album.getImageUrl(1).contains("b.jpg"));
        assertEquals("1", ((TextView) album.findViewById(R.id.index)).getText().toString());
        assertEquals("/2", ((TextView) album.findViewById(R.id.count)).getText().toString());
    }

    @Test
    public void bearSeekBridgeLooksForTheConfiguredTravelAppsThatAreInstalled() {
        // With this package installed, seekFood must leave the helper's found apps as exactly the
        // set holding L.
        PackageInfo tuniu = new PackageInfo();
        tuniu.packageName = "com.tuniu.app.ui";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(tuniu);
        new BearSeekBridge(this.context).seekFood();
        assertEquals(Collections.singleton("L"), BearSeekHelper.getFoundApps());
    }

    @Test
    public void broadcastBridgeRelaysLocalBroadcastsToJsUntilUnsubscribed() {
        BroadcastBridge bridge = new BroadcastBridge(this.context);
        // The callback's first argument is the subscription key, kept for the unsubscribe below.
        bridge.subscribe("travel_order_changed", args -> this.answers.add(args[0]));
        String key = (String) this.answers.get(0);
        bridge.publish("travel_order_changed", JavaOnlyMap.of("orderId", "88"));
        // LocalBroadcastManager delivers asynchronously on the main looper, so idling is needed
        // before the event can be seen.
        shadowOf(Looper.getMainLooper()).idle();
        List<CatalystInstance.JSCall> events = deviceEvents();
        assertEquals(1, events.size());
        // The event's name is the action, and its second argument carries the published map.
        assertEquals("travel_order_changed", events.get(0).args[0]);
        assertEquals("88", ((ReadableMap) events.get(0).args[1]).getString("orderId"));
        bridge.unsubscribe(key);
        // A broadcast sent straight through LocalBroadcastManager after unsubscribing adds no
        // event, so the cumulative count stays at 1.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("travel_order_changed"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, deviceEvents().size());
    }

    @Test
    public void browsedCityBridgeResolvesTheStoredCityIdsInOrder() {
        // The bridge reads the comma-separated ids from this preference file and key; 10,1,57 must
        // come back as three ints in stored order.
        RuntimeEnvironment.getApplication().getSharedPreferences("TravelDestinationCityListBrowsedCities", Context.MODE_PRIVATE)
                .edit().putString("BrowsedCities", "10,1,57").commit();
        new BrowsedCityBridge(this.context).getBrowsedCities(promise());
        ReadableArray ids = (ReadableArray) this.answers.get(0);
        assertEquals(3, ids.size());
        assertEquals(10, ids.getInt(0));
        assertEquals(57, ids.getInt(2));
    }

    @Test
    public void favoriteBridgeTogglesTheItemJsNamesAndAnswersItsNewState() throws Exception {
        FavoriteBridge bridge = new FavoriteBridge(this.context);
        // Deal 7 is checked and toggled twice, so the answers run false, then true after the first
        // change, true on the next check and false after the second change.
        JavaOnlyMap deal = JavaOnlyMap.of("type", "deal", "id", "7");
        bridge.isFavorite(deal, promise());
        bridge.setDeal("{\"id\":7,\"title\":\"Lake tour\"}");
        bridge.changeFavorite(deal, promise());
        // Waiting for two answers makes the second round start only after the first change has
        // completed.
        awaitAnswers(2);
        bridge.isFavorite(deal, promise());
        bridge.changeFavorite(deal, promise());
        awaitAnswers(4);
        // A non-numeric id is rejected, and the fifth answer is the rejection map whose message
        // names the id.
        bridge.isFavorite(JavaOnlyMap.of("type", "deal", "id", "seven"), promise());
        assertEquals(java.util.Arrays.asList(false, true, true, false), this.answers.subList(0, 4));
        assertTrue(((ReadableMap) this.answers.get(4)).getString("message").contains("seven"));
    }

    @Test
    public void favoriteBridgeRejectsATogglingOfAnIdThatIsNoNumber() {
        // changeFavorite rejects the same way, so the first and only answer is a map whose message
        // contains seven.
        new FavoriteBridge(this.context).changeFavorite(JavaOnlyMap.of("type", "deal", "id", "seven"), promise());
        assertTrue(((ReadableMap) this.answers.get(0)).getString("message").contains("seven"));
    }

    @Test
    public void priceCalendarBridgeShowsThePricedDayAndAnswersItWhenTapped() throws Exception {
        // No holiday data: the holiday requests get 404 and the calendar shows prices only.
        ApiServer api = ApiServer.start(null);
        try {
            // first moves from today in China time to day one of the next month, for example from
            // any day of one month to the first of the following one; that day is the only priced
            // date given.
            Calendar first = Calendar.getInstance(DateUtils.chinaTimeZone);
            first.add(Calendar.MONTH, 1);
            first.set(Calendar.DAY_OF_MONTH, 1);
            String day = DateUtils.ymdFormatter.format(first.getTime());
            TravelPriceCalendarBridge bridge = new TravelPriceCalendarBridge(this.context);
            // setData answers the string success through its callback, which is awaited as answer
            // 0.
            bridge.setData("{\"status\":0,\"data\":{\"dealId\":8,\"priceStocks\":[{\"date\":\"" + day
                    + "\",\"price\":12800,\"stock\":5,\"status\":1}]}}", args -> this.answers.add(args[0]));
            awaitAnswers(1);
            assertEquals("success", this.answers.get(0));

            // show puts the calendar on the activity; idling lets it appear and lay out before its
            // views are read.
            bridge.show(promise());
            shadowOf(Looper.getMainLooper()).idle();
            VerticalCalendar calendar = this.activity.findViewById(R.id.calendar);
            // The card model for that day must carry the price; the check only looks for 128 in
            // its text.
            assertTrue(calendar.getConfig().getCardModel(first).getPriceText().contains("128"));
            ViewGroup months = (ViewGroup) calendar.getChildAt(0);
            // The last month view laid out is taken as the month that holds day one.
            View month = months.getChildAt(months.getChildCount() - 1);
            // x is the centre of day one's weekday column in a seven-column row that the test
            // takes as Sunday-first: for a Wednesday, DAY_OF_WEEK 4 minus SUNDAY 1 plus 0.5 gives
            // 3.5 sevenths, half the month view's width.
            float x = (first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + 0.5f) * month.getWidth() / 7;
            // A down and an up at the same point make a tap near the top edge of the month view,
            // and answer 1 must then hold that date as selectedDate.
            month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 2, 0));
            month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 2, 0));
            assertEquals(day, ((ReadableMap) this.answers.get(1)).getString("selectedDate"));
        } finally {
            api.shutdown();
        }
    }

    /**
     * Polls up to 1500 times with 10 ms sleeps, about 15 seconds, idling the main looper each
     * round so posted results arrive; on timeout it returns without failing and leaves that to the
     * asserts.
     */
    private void awaitAnswers(int count) throws InterruptedException {
        for (int i = 0; i < 1500 && this.answers.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void guaranteeBridgeOpensTheGuaranteePageForTheUrl() {
        // The bridge starts an activity whose link path is /travel/weakguarantee and passes the
        // URL as the url extra.
        new GuaranteeBridge(this.context).jumpToGuarantee("https://example.com/guarantee");
        Intent intent = shadowOf(this.activity).getNextStartedActivity();
        assertEquals("/travel/weakguarantee", intent.getData().getPath());
        assertEquals("https://example.com/guarantee", intent.getStringExtra("url"));
        // Its link (MeituanUriHelper's scheme and host) resolves through the manifest.
        assertEquals(TravelWeakGuaranteeActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    }

    @Test
    public void lifeCycleBridgeSendsHostEventsPerSubscriptionUntilUnsubscribed() {
        LifeCycleBridge bridge = new LifeCycleBridge(this.context);
        // setUp's resume came before this subscription, so only the pause and resume below are
        // counted.
        bridge.subscribe(args -> this.answers.add(args[0]));
        this.context.onHostPause();
        this.context.onHostResume(this.activity);
        List<CatalystInstance.JSCall> events = deviceEvents();
        assertEquals(2, events.size());
        assertEquals("onHostPause", events.get(0).args[0]);
        assertEquals("onHostResume", events.get(1).args[0]);
        // The resume event carries null as its second argument.
        assertNull(events.get(1).args[1]);
        bridge.unsubscribe((String) this.answers.get(0));
        // After unsubscribing, destroy sends nothing, so the cumulative count stays at 2.
        this.context.onHostDestroy();
        assertEquals(2, deviceEvents().size());
    }

    @Test
    public void permissionBridgeAnswersWhetherLocationIsGrantedAndOpensTheAppSettings() {
        TravelPermissionBridge bridge = new TravelPermissionBridge(this.context);
        // The first check runs before the grant and answers false; the check after granting coarse
        // location answers true.
        bridge.isGrantLocationPermission(promise());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        bridge.isGrantLocationPermission(promise());
        assertEquals(false, this.answers.get(0));
        assertEquals(true, this.answers.get(1));
        // Requesting the permission opens the system's app details settings for this app's
        // package.
        bridge.requestLocationPermission();
        Intent intent = shadowOf(this.activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
        assertEquals("package:" + this.activity.getPackageName(), intent.getData().toString());
    }

    @Test
    public void phoneBridgeDialsASingleNumberAndOffersAChoiceForSeveral() {
        TravelPhoneBridge bridge = new TravelPhoneBridge(this.context);
        // A single number is dialled straight away through a tel: URI.
        bridge.call("010-12345678");
        Intent intent = shadowOf(this.activity).getNextStartedActivity();
        assertEquals("tel:010-12345678", intent.getData().toString());
        // An empty string starts no activity at all.
        bridge.call("");
        assertNull(shadowOf(this.activity).getNextStartedActivity());
        // Two numbers split by the ideographic comma U+3001 bring up a chooser, and picking item 1
        // dials the second one, 400-2.
        bridge.call("400-1\u3001400-2");
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(chooser.isShowing());
        shadowOf(chooser).clickOnItem(1);
        assertEquals("tel:400-2", shadowOf(this.activity).getNextStartedActivity().getData().toString());
    }
}
