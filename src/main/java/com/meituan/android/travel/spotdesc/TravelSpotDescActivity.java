/*
 * Hosts TravelSpotDescFragment for one scenic spot, taking the POI and destination city ids from
 * the launch URI's query string and handing them to the fragment before it is attached. Back
 * presses pass through an around-advice. The static initializer builds the join-point description
 * once, and onBackPressed wraps each press in a join point. The advice clears the framework
 * fragment manager's saved-state flag by reflection, then the body decides whether normal back
 * handling runs. The fragment field is shared between onCreate and the back path.
 */
package com.meituan.android.travel.spotdesc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.travel.R;
import com.meituan.android.travel.compat.activity.TravelCompatActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectHelper;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TravelSpotDescActivity extends TravelCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static join-point description for onBackPressed, built once in ajc$preClinit and reused on
     * every back press.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Set in onCreate and null before that, which the back path checks.
     */
    private TravelSpotDescFragment fragment;
    private String poiId;
    private String cityId;

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76cc3028305eb87872e3db8ab3fabe09", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76cc3028305eb87872e3db8ab3fabe09", new Class[0], Void.TYPE);
            return;
        }
        // Each press builds a fresh join point on this activity and passes it to the advice
        // instead of running the back logic directly.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this);
        onBackPressed_aroundBody1$advice(this, makeJP, AspectHelper.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    static {
        if (PatchProxy.isSupport(new Object[0], (Object) null, changeQuickRedirect, true, "c6b20ef3d79934a497ccc9df758e4f76", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], (Object) null, changeQuickRedirect, true, "c6b20ef3d79934a497ccc9df758e4f76", new Class[0], Void.TYPE);
        } else {
            // Runs at class load, so ajc$tjp_0 is ready before any onBackPressed call reads it.
            ajc$preClinit();
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TravelSpotDescActivity.java", TravelSpotDescActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.travel.spotdesc.TravelSpotDescActivity", "", "", "", "void"), 51);
    }

    public TravelSpotDescActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f3af10368431457179d42715ea7e773", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f3af10368431457179d42715ea7e773", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "2d895f9f9e97b9eb2b58c3616e67f7ca", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "2d895f9f9e97b9eb2b58c3616e67f7ca", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The theme is applied before setContentView, so the inflated layout uses the no-title-bar
        // style.
        setTheme(R.style.App_NoTitleBar);
        boolean parsed = false;
        // The URI parsing below has its own patch point, where a patch may supply the parsed
        // result instead.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8f61f02b5ea0df43d5779173e505090", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            parsed = ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8f61f02b5ea0df43d5779173e505090", new Class[0], Boolean.TYPE)).booleanValue();
        } else {
            // read the city and POI ids from the launch URI
            Intent intent = getIntent();
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    // A URI such as ...?poiid=123&destinationcityid=10 gives poiId "123" and
                    // cityId "10". A missing parameter yields null, yet parsed is still true as
                    // long as the intent carries data.
                    this.cityId = data.getQueryParameter("destinationcityid");
                    this.poiId = data.getQueryParameter("poiid");
                    parsed = true;
                }
            }
        }
        // finish() only asks for the activity to close; execution continues, and the fragment is
        // still created and committed below.
        if (!parsed) {
            finish();
        }
        // The ids are set on the fragment's fields before it is added, so they are in place when
        // the fragment starts.
        this.fragment = new TravelSpotDescFragment();
        this.fragment.spotId = this.poiId;
        this.fragment.cityId = this.cityId;
        setContentView(R.layout.trip_travel__content_activity);
        // The container R.id.content comes from the layout set just above, so setContentView must
        // come before this commit.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, this.fragment).commit();
    }

    private static final void onBackPressed_aroundBody1$advice(TravelSpotDescActivity travelSpotDescActivity, JoinPoint joinPoint, AspectHelper aspectHelper, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            // Resets mStateSaved on the activity's android.app fragment manager, looked up by
            // class name; any failure, such as a missing class or field, is swallowed so back
            // handling still goes ahead.
            Field declaredField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            declaredField.setAccessible(true);
            declaredField.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), false);
        } catch (Throwable th) {
        }
        proceedingJoinPoint.getArgs();
        onBackPressed_aroundBody0(travelSpotDescActivity, proceedingJoinPoint);
    }

    private static final void onBackPressed_aroundBody0(TravelSpotDescActivity travelSpotDescActivity, JoinPoint joinPoint) {
        // The normal back action runs when the fragment is absent, not yet added, or not in
        // landscape; when the added fragment reports landscape, the press is consumed here and the
        // activity stays open.
        if (travelSpotDescActivity.fragment == null || !travelSpotDescActivity.fragment.isAdded() || !travelSpotDescActivity.fragment.isLandscape()) {
            travelSpotDescActivity.super$onBackPressed();
        }
    }

    /**
     * Lets the static advice body reach the superclass onBackPressed, which static code cannot
     * call through super.
     */
    private void super$onBackPressed() {
        super.onBackPressed();
    }
}
