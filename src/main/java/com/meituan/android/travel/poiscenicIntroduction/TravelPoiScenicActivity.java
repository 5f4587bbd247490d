/*
 * Reads a "poiid" query parameter from the launching intent's data URI and forwards it as "poiId",
 * together with mrn_component "poiscenic", in a URI built from TravelMrnConfig.buildMrnUri. It
 * opens that URI through TravelCompatUtils.openUrl and then finishes itself, so whenever its own
 * body runs the activity does not stay open. Each public entry point first asks PatchProxy about a
 * redirect in changeQuickRedirect; if there is one, PatchProxy.accessDispatch handles the call
 * instead. Back presses go through an around-advice helper, which resets the fragment manager's
 * saved-state flag by reflection before the superclass handler runs.
 */
package com.meituan.android.travel.poiscenicIntroduction;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.travel.TravelMrnConfig;
import com.meituan.android.travel.base.activity.RxLifecycleActivity;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectHelper;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TravelPoiScenicActivity extends RxLifecycleActivity {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Every PatchProxy check below receives this; a method's own body runs only when isSupport
     * returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only in onCreate. It stays null when the intent or its data URI is missing, or when the
     * parameter is absent.
     */
    private String poiId;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ba6c5c08c30b47fd700067f17febcda0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ba6c5c08c30b47fd700067f17febcda0", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TravelPoiScenicActivity.java", TravelPoiScenicActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed",
                "com.meituan.android.travel.poiscenicIntroduction.TravelPoiScenicActivity", "", "", "", "void"), 57);
    }

    public TravelPoiScenicActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "563d8e9ba8126ba80f0e08ddb02777b1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "563d8e9ba8126ba80f0e08ddb02777b1", new Class[0], Void.TYPE);
        }
    }

    private static final void onBackPressed_aroundBody0(TravelPoiScenicActivity activity, JoinPoint point) {
        activity.super$onBackPressed();
    }

    /**
     * Wraps the back press: it first resets the flag, then proceeds to onBackPressed_aroundBody0
     * with the same activity.
     */
    private static final void onBackPressed_aroundBody1$advice(TravelPoiScenicActivity activity, JoinPoint point, AspectHelper aspect,
            ProceedingJoinPoint proceedingPoint) {
        // Clear the fragment manager's saved-state flag before the back press is handled
        try {
            Field declaredField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            declaredField.setAccessible(true);
            // With mStateSaved false, the back press can pop fragment transactions after
            // onSaveInstanceState, where the platform would otherwise throw IllegalStateException.
            // Any failure in the lookup or the write is swallowed, and the back press still
            // proceeds.
            declaredField.set(((FragmentActivity) proceedingPoint.getThis()).getFragmentManager(), false);
        } catch (Throwable e) {}
        proceedingPoint.getArgs();
        onBackPressed_aroundBody0(activity, proceedingPoint);
    }

    /**
     * Lets the static helper reach Activity.onBackPressed, which a static method cannot call
     * through super.
     */
    private void super$onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "f7cc1513bf82188d6189ab9b19908202", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "f7cc1513bf82188d6189ab9b19908202", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(bundle);
            boolean hasData;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d745a09de3960b83caacc465938ad6ec", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                hasData = (Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d745a09de3960b83caacc465938ad6ec", new Class[0], Boolean.TYPE);
            } else {
                Intent intent = this.getIntent();
                hasData = false;
                if (intent != null) {
                    Uri data = intent.getData();
                    hasData = false;
                    if (data != null) {
                        // For a data URI ending in ?poiid=123, poiId becomes "123". With no such
                        // key, poiId is null while hasData is still true, so the empty check below
                        // handles it.
                        this.poiId = data.getQueryParameter("poiid");
                        hasData = true;
                    }
                }
            }

            // Every branch ends in finish: no data, a usable id after opening the target, or a
            // null or empty id.
            if (!hasData) {
                this.finish();
            } else if (!TextUtils.isEmpty(this.poiId)) {
                Uri.Builder builder = TravelMrnConfig.buildMrnUri();
                builder.appendQueryParameter("mrn_component", "poiscenic");
                // The outgoing key is "poiId" with a capital I, unlike the incoming "poiid". For
                // id "123", the URI gains mrn_component=poiscenic and poiId=123 after whatever
                // buildMrnUri already set.
                builder.appendQueryParameter("poiId", this.poiId);
                TravelCompatUtils.openUrl(this, builder.build().toString());
                this.finish();
            } else {
                this.finish();
            }

        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db6df5778c0dad398e1060c1532cd035", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db6df5778c0dad398e1060c1532cd035", new Class[0], Void.TYPE);
        } else {
            // This activity serves as both this and target of the join point, which is then cast
            // to ProceedingJoinPoint for the advice.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            onBackPressed_aroundBody1$advice(this, point, AspectHelper.aspectOf(), (ProceedingJoinPoint) point);
        }
    }
}
