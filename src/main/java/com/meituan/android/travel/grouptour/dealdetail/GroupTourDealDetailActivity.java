/*
 * Hosts the group-tour deal detail screen in a single fragment. `onCreate` takes the deal id, stid
 * and poi id either from Intent extras, as `start` writes them, or from the query of a data URI.
 * Only when a deal id is found does it set the layout, place `GroupTourDealDetailFragment` in
 * `R.id.content` and drop the stid extra. The stid is passed to `CollectionUtils2.initPageParams`
 * both there and on each `onStart`. A back press runs from `onBackPressed` through
 * `onBackPressedAdvice`, which resets the fragment manager's `mStateSaved` flag by reflection,
 * then through `onBackPressedBody` and `superOnBackPressed` to the platform's own back handling.
 */
package com.meituan.android.travel.grouptour.dealdetail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.travel.R;
import com.meituan.android.travel.abtest.TravelAbTests;
import com.meituan.android.travel.base.activity.TravelBaseActivity;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.MeituanUriHelper;
import com.meituan.android.travel.utils.valcidcontroller.annotation.TravelPageNameValCid;
import com.meituan.hotel.android.hplus.bearseek.BearSeekHelper;
import com.meituan.hplatform.fpsanalyser.FpsAnalyser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberParser;
import com.sankuai.meituan.aspect.AspectHelper;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@TravelPageNameValCid
public class GroupTourDealDetailActivity extends TravelBaseActivity {
    /**
     * Built once by `preClinit` from the static initializer; `onBackPressed` makes each join point
     * from it, so it has to be set before any back press.
     */
    private static JoinPoint.StaticPart onBackPressedJoinPoint = null;
    /**
     * Every method here, and the static initializer, first asks `PatchProxy.isSupport` about this
     * hook; on yes the work goes to `PatchProxy.accessDispatch` and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by `onCreate` from extras or the URI; a URI value that isn't a number is stored as 0.
     */
    private long dealId;
    /**
     * Null when no stid was given; kept after the extra is removed so `onStart` can still use it.
     */
    private String dealStid;
    /**
     * Stays 0 when neither the extras nor the URI carry a poi id.
     */
    private long poiId;

    static {
        // If the hook takes over here, `preClinit` is not run and `onBackPressedJoinPoint` is left
        // null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "885f461a9f8a996ea01fc7f7b7019e29", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "885f461a9f8a996ea01fc7f7b7019e29", new Class[0], Void.TYPE);
        } else {
            preClinit();
        }
    }

    private static void preClinit() {
        Factory factory = new Factory("GroupTourDealDetailActivity.java", GroupTourDealDetailActivity.class);
        // Describes the public, argument-less, void `onBackPressed` of this class, so the join
        // point names the method it wraps.
        onBackPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.travel.grouptour.dealdetail.GroupTourDealDetailActivity", "", "", "", "void"), 122);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e47737e5e29f6aba742f2d7f3b0ae48", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e47737e5e29f6aba742f2d7f3b0ae48", new Class[0], Void.TYPE);
            return;
        }
        // The activity is both the `this` and the target of the join point, and the same object is
        // passed on as both the plain and the proceeding join point.
        JoinPoint joinPoint = Factory.makeJP(onBackPressedJoinPoint, this, this);
        onBackPressedAdvice(this, joinPoint, AspectHelper.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public GroupTourDealDetailActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "488f673bd28f85075c483c5b60c9d3e4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "488f673bd28f85075c483c5b60c9d3e4", new Class[0], Void.TYPE);
        }
    }

    // Clears the fragment manager's saved-state flag before the back press runs.
    private static final void onBackPressedAdvice(GroupTourDealDetailActivity activity, JoinPoint joinPoint, AspectHelper aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Any failure here, such as a missing class or field or refused access, is caught and
        // dropped, so the back press still goes ahead.
        try {
            Field field = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            field.setAccessible(true);
            // `getFragmentManager` returns the platform manager, which is the
            // `FragmentManagerImpl` whose field was looked up, not the support library's manager.
            field.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), false);
        } catch (Throwable th) {
        }
        proceedingJoinPoint.getArgs();
        // Runs the real back handling only after the flag has been reset.
        onBackPressedBody(activity, joinPoint);
    }

    public static void start(Context context, long id, String stid) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(id), stid}, null, changeQuickRedirect, true, "f7ecb6462aa8ef5f20b68361a6a12cc2", 4611686018427387904L, new Class[]{Context.class, Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(id), stid}, null, changeQuickRedirect, true, "f7ecb6462aa8ef5f20b68361a6a12cc2", new Class[]{Context.class, Long.TYPE, String.class}, Void.TYPE);
            return;
        }
        // No poi id is written, so a screen opened this way gets `poiId` 0.
        Intent i = new Intent(context, GroupTourDealDetailActivity.class);
        i.putExtra("extra_key_deal_id", id);
        i.putExtra("extra_key_deal_stid", stid);
        context.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Turns true only when a deal id source is found, and it gates all screen setup below.
        boolean isBundle = false;
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3ac14b14373df85bc4f6c0a0682aa323", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3ac14b14373df85bc4f6c0a0682aa323", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setTheme(R.style.App_ActionBarOverlay);
        getWindow().setBackgroundDrawableResource(R.color.trip_travel__white);
        // A second hook around the parsing alone: when it takes over, the parsing below is skipped
        // and the returned flag is used instead.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93f746589711293223cc95d0bff366f0", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            isBundle = ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93f746589711293223cc95d0bff366f0", new Class[0], Boolean.TYPE)).booleanValue();
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                Uri uri = intent.getData();
                if (uri == null) {
                    // With no URI, the extras path needs the deal id extra; without it nothing is
                    // read and the screen is left empty.
                    if (getIntent().hasExtra("extra_key_deal_id")) {
                        this.dealId = getIntent().getLongExtra("extra_key_deal_id", -1);
                        this.dealStid = getIntent().getStringExtra("extra_key_deal_stid");
                        this.poiId = getIntent().getLongExtra("extra_key_poi_id", 0);
                        isBundle = true;
                    }
                } else {
                    // Query keys are tried in the order `dealId`, `did`, `dealid`, and the first
                    // present one wins. For example, `?did=12&dealid=34` gives 12. A key whose
                    // value isn't a number still counts as found, so `?dealId=abc` gives `dealId`
                    // 0 with setup going ahead.
                    MeituanUriHelper.UriQuery uriQuery = new MeituanUriHelper.UriQuery(uri);
                    if (uriQuery.hasQueryParameter("dealId")) {
                        this.dealId = NumberParser.parseLong(uri.getQueryParameter("dealId"), 0);
                        isBundle = true;
                    } else if (uriQuery.hasQueryParameter("did")) {
                        this.dealId = NumberParser.parseLong(uri.getQueryParameter("did"), 0);
                        isBundle = true;
                    } else if (uriQuery.hasQueryParameter("dealid")) {
                        this.dealId = NumberParser.parseLong(uri.getQueryParameter("dealid"), 0);
                        isBundle = true;
                    }
                    // The other parameters are only read once a deal id was found.
                    if (isBundle) {
                        if (uriQuery.hasQueryParameter("stid")) {
                            // stid is read as given through `uriQuery`, while the numeric values
                            // are read from `uri` and parsed with a fallback of 0.
                            this.dealStid = uriQuery.getQueryParameter("stid");
                        }
                        if (uriQuery.hasQueryParameter("poiId")) {
                            this.poiId = NumberParser.parseLong(uri.getQueryParameter("poiId"), 0);
                        }
                    }
                }
            }
        }
        // When no id was found, no layout is set and no fragment is added, so only the themed
        // white window shows.
        if (isBundle) {
            CollectionUtils2.initPageParams(this, this.dealStid);
            setContentView(R.layout.trip_travel__activity_group_tour_deal_detail);
            GroupTourDealDetailFragment fragment = GroupTourDealDetailFragment.newInstance(this.dealId, this.poiId, this.dealStid);
            // `replace` rather than `add`, so a fragment already sitting in `R.id.content`, for
            // instance one restored after recreation, is swapped out instead of stacked under the
            // new one.
            this.getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
            // The fallback value is "a" too, so the helper is also started when the test gives no
            // value of its own.
            if ("a".equals(TravelAbTests.getAbTestString(this, "ab_i_group_80_19_travel_icon2", "a"))) {
                BearSeekHelper.init(getApplicationContext());
            }
            // Only the Intent extra is dropped; `dealStid` keeps its value for later `onStart`
            // calls.
            getIntent().removeExtra("extra_key_deal_stid");
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2628c01942745167818d94f4dddfcb6b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2628c01942745167818d94f4dddfcb6b", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Repeated on each start so the page parameters are set again whenever the screen comes
        // back to the front.
        CollectionUtils2.initPageParams(this, this.dealStid);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2481d0432dc7ec6a0444ce3cf704cd18", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2481d0432dc7ec6a0444ce3cf704cd18", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Tells the FPS analyser that this page is now in front, keyed by the activity class.
        FpsAnalyser.getInstance().onPageResumed(GroupTourDealDetailActivity.class);
    }

    private static final void onBackPressedBody(GroupTourDealDetailActivity activity, JoinPoint joinPoint) {
        // A static method can't call `super` itself, so it goes through the instance helper below.
        activity.superOnBackPressed();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
