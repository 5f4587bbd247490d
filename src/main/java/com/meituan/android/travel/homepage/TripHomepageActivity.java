/*
 * Hosts the travel homepage fragment and routes the user onward after a city is picked. onCreate
 * sets theme and layout, may reset city history, then calls loadHomepageFragment, which reads the
 * launch URI into cityId, homeCategory and currentCityId and swaps in the fragment; onCreate then
 * logs cityId and preloads offline "travel" resources. onNewIntent repeats the load.
 * onActivityResult, on request 1 with an OK result, finishes and relaunches either this activity
 * or the destination homepage, depending on an A/B arm and on whether the latest history city
 * equals currentCityId. Back presses go through an AspectJ around-advice that clears the framework
 * fragment manager's saved-state flag before calling super.onBackPressed. Each method first offers
 * the call to a PatchProxy patch.
 */
package com.meituan.android.travel.homepage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.base.util.UriUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.android.offline.base.OfflineManager;
import com.meituan.android.travel.R;
import com.meituan.android.travel.abtest.TravelAbTests;
import com.meituan.android.travel.base.activity.TravelBaseActivity;
import com.meituan.android.travel.city.Memory.CityHistory;
import com.meituan.android.travel.city.Memory.CityState;
import com.meituan.android.travel.destinationhomepage.TravelDestinationHomepageActivity;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.StatEvent;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.valcidcontroller.annotation.TravelPageNameValCid;
import com.meituan.hotel.android.compat.geo.GeoLocatorFactory;
import com.meituan.hotel.android.hplus.bearseek.BearSeekHelper;
import com.meituan.hplatform.fpsanalyser.FpsAnalyser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberParser;
import com.sankuai.meituan.aspect.AspectHelper;
import com.sankuai.meituan.model.dao.City;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@TravelPageNameValCid
public class TripHomepageActivity extends TravelBaseActivity {
    /**
     * Join-point metadata for onBackPressed's execution, built once in ajc$preClinit and reused by
     * every onBackPressed call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so shared by all instances: set true by loadHomepageFragment when the URI flag
     * matches, and reset to false in class init and in any instance's onDestroy.
     */
    public static boolean homeCategory;
    /**
     * Set in loadHomepageFragment; onCreate reads it for the stat event after that call.
     */
    private long cityId;
    /**
     * Stays at -1 until loadHomepageFragment records the locator's city; onActivityResult compares
     * the latest history city against it.
     */
    private long currentCityId;

    static {
        // Only the unpatched path builds the join-point metadata and clears homeCategory.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3f18cbf020f107576b6a93308a499454", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3f18cbf020f107576b6a93308a499454", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
            homeCategory = false;
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TripHomepageActivity.java", TripHomepageActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.travel.homepage.TripHomepageActivity", "", "", "", "void"), 131);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aba6a2f1e0eca8992d8260a3efcee7ed", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aba6a2f1e0eca8992d8260a3efcee7ed", new Class[0], Void.TYPE);
            return;
        }
        // The activity is both this and target; the advice proceeds by calling the around-body
        // directly rather than through the join point.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this);
        onBackPressedAdvice(this, makeJP, AspectHelper.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    /**
     * Around-advice for onBackPressed. With the flag set, the framework fragment manager treats
     * the activity as having saved its state and refuses back-stack changes; clearing it lets the
     * back press run.
     */
    private static final void onBackPressedAdvice(TripHomepageActivity activity, JoinPoint point, AspectHelper aspect, ProceedingJoinPoint proceedingPoint) {
        // Clear the framework fragment manager's saved-state flag before the back press is handled
        try {
            Field declaredField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            declaredField.setAccessible(true);
            declaredField.set(((FragmentActivity) proceedingPoint.getThis()).getFragmentManager(), false);
        } catch (Throwable e) {
        }
        proceedingPoint.getArgs();
        // Runs the real back handling, super.onBackPressed, through the bridge methods at the end
        // of the class.
        onBackPressed_aroundBody0(activity, proceedingPoint);
    }

    public TripHomepageActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c9e5c02d38dd42dca5109a507dfa279", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c9e5c02d38dd42dca5109a507dfa279", new Class[0], Void.TYPE);
            return;
        }
        // Marks that no city has been recorded yet.
        this.currentCityId = -1;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "9b592c1d9494046ffc7bd98c75c25cb8", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "9b592c1d9494046ffc7bd98c75c25cb8", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The theme is applied after super.onCreate but before setContentView, so the layout
        // inflates with it.
        setTheme(R.style.App_ActionBarOverlay);
        getSupportActionBar().hide();
        getWindow().setBackgroundDrawableResource(R.color.trip_travel__white);
        setContentView(R.layout.trip_travel__activity_base_fragment);
        // When the locator reports a positive city id, recent-city history and city state start
        // empty; onActivityResult later reads the latest city from this history.
        if (GeoLocatorFactory.getInstance(this).getCityId() > 0) {
            CityHistory.clearRecentCities();
            CityState.getInstance().reset();
        }
        // Must run before the stat event, because it assigns cityId; called first, the event would
        // log the default 0.
        loadHomepageFragment();
        Map hashMap = new HashMap();
        hashMap.put("travel_city_id", String.valueOf(this.cityId));
        new StatEvent().putParam("channelhomepage_travel_zby", hashMap).commit();
        OfflineManager.getInstance(getApplicationContext()).preload(new String[]{"travel"});
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b301cd91b5cc221b1a497d4ec6ff6ca9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b301cd91b5cc221b1a497d4ec6ff6ca9", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        FpsAnalyser.getInstance().onPageResumed(TripHomepageActivity.class);
    }

    private void loadHomepageFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "79ecb668c8ca3001cdbf898d51b4c316", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "79ecb668c8ca3001cdbf898d51b4c316", new Class[0], Void.TYPE);
            return;
        }
        UriUtils.Parser parser = new UriUtils.Parser(getIntent().getData());
        // A selectedCityId of "10" gives 10; otherwise the stored city from CollectionUtils2 is
        // the default passed to the parser.
        this.cityId = NumberParser.parseLong(parser.getParam("selectedCityId"), CollectionUtils2.getCityId(this));
        String param = parser.getParam("selectedCityName");
        // The value matched is the exact string onActivityResult writes into the destination URI;
        // homeCategory is only ever set here, never cleared, so it stays true until onDestroy.
        if ("ture".equals(parser.getParam("isHomeCategory"))) {
            homeCategory = true;
        }
        // Re-recorded on every load, so it tracks the locator's city at the most recent load.
        this.currentCityId = GeoLocatorFactory.getInstance(this).getCityId();
        // replace swaps any fragment already in R.id.content, so repeated loads from onNewIntent
        // don't stack fragments.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, TripHomepageFragment.newInstance(this.cityId, param)).commit();
        // "a" is also the passed default, so the helper starts unless the user is placed in
        // another arm.
        if ("a".equals(TravelAbTests.getAbTestString(this, "ab_i_group_80_19_travel_icon2", "a"))) {
            BearSeekHelper.start(getApplicationContext());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "c04ddc02652d61752d3a715b31df5e20", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "c04ddc02652d61752d3a715b31df5e20", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        // The fragment is rebuilt for the new launch.
        super.onNewIntent(intent);
        loadHomepageFragment();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "71633ba5ae04e50d1c8f92c2fbec29d4", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "71633ba5ae04e50d1c8f92c2fbec29d4", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK; this activity finishes before the next one starts, so it
        // doesn't remain beneath it.
        if (i2 == -1 && i == 1) {
            finish();
            // Only arm "b" distinguishes cities; every other arm, including the default "a",
            // relaunches this activity with select_city.
            if ("b".equals(TravelAbTests.getAbTestString(this, "ab_a_group_92_19_travel_mdd", "a"))) {
                City latestCity = CityHistory.getLatestCity();
                Intent intent2;
                // Picking the same city that was current at load goes back to this homepage; a
                // different city opens the destination homepage instead.
                if (latestCity.id.longValue() == this.currentCityId) {
                    intent2 = new Intent(this, TripHomepageActivity.class);
                    intent2.putExtra("select_city", true);
                    startActivity(intent2);
                    return;
                }
                intent2 = new Intent(this, TravelDestinationHomepageActivity.class);
                Uri.Builder builder = new Uri.Builder();
                // For a latest city id of 42 the data URI is "?cityId=42&isHomeCategory=ture".
                builder.appendQueryParameter("cityId", String.valueOf(latestCity.id)).appendQueryParameter("isHomeCategory", "ture");
                intent2.setData(builder.build());
                startActivity(intent2);
                return;
            }
            Intent intent3 = new Intent(this, TripHomepageActivity.class);
            intent3.putExtra("select_city", true);
            startActivity(intent3);
        }
    }

    /**
     * The proceed target of the around-advice; it runs the unadvised back handling.
     */
    private static final void onBackPressed_aroundBody0(TripHomepageActivity activity, JoinPoint point) {
        activity.super$onBackPressed();
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "024bceaf8b004b818143e4a63dcdb422", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "024bceaf8b004b818143e4a63dcdb422", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The tracker is notified before the base class handles the focus change.
        IcebergTracker.onPageFocusChanged();
        super.onWindowFocusChanged(z);
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "305544ab8ae4690e421ea38caf31cd19", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "305544ab8ae4690e421ea38caf31cd19", new Class[0], Void.TYPE);
            return;
        }
        IcebergTracker.onActivityPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "91ea6658067a26bee30305950cb98e80", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "91ea6658067a26bee30305950cb98e80", new Class[0], Void.TYPE);
            return;
        }
        IcebergTracker.onPageDestroyed();
        super.onDestroy();
        // Clears the shared flag after teardown, so a later homepage instance starts without it
        // unless its URI sets it again.
        homeCategory = false;
        TravelCompatUtils.hideSoftInput(this);
    }

    /**
     * Lets the static around-body reach the superclass implementation, which a static method can't
     * call directly.
     */
    private void super$onBackPressed() {
        super.onBackPressed();
    }
}
