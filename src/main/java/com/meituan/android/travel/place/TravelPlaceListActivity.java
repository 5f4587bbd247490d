/*
 * Hosts a place-list screen whose behaviour depends on the 'type' and 'cateId' intent extras. On
 * first creation it picks a title, then adds one fragment into R.id.content. FROM requests get a
 * TravelPlaceListFragment that carries the 'to' extra; every other type gets a
 * TravelDestinationCitiesFragment that carries the category and, when given, the 'from' city. On
 * finish it hides the soft keyboard before leaving. It looks up InputMethodManager through an
 * AspectJ around-advice that sends connectivity and wifi lookups to the application context.
 */
package com.meituan.android.travel.place;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.meituan.android.travel.R;
import com.meituan.android.travel.destination.TravelDestinationCitiesFragment;
import com.meituan.android.travel.model.request.RequestTypes;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;
import com.sankuai.meituan.aspect.CallAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TravelPlaceListActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static join-point data for the getSystemService call in finish; ajc$preClinit fills it when
     * the class is initialized, and Factory.makeJP reads it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private long cateId;
    private Place from;
    private RequestTypes.RequestType type;

    public TravelPlaceListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "531b56c92941bcc1b2c190301f33bf7c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "531b56c92941bcc1b2c190301f33bf7c", new Class[0], Void.TYPE);
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TravelPlaceListActivity.java", TravelPlaceListActivity.class);
        // Records that call site's signature: getSystemService, which takes a String name and
        // returns an Object.
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "getSystemService", "com.meituan.android.travel.place.TravelPlaceListActivity", "java.lang.String", "name", "", "java.lang.Object"), 68);
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3127ed83c40c99182a79546d6240696a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3127ed83c40c99182a79546d6240696a", new Class[0], Void.TYPE);
        } else {
            // Runs during class initialization, so ajc$tjp_0 is set before any instance can reach
            // finish.
            ajc$preClinit();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "356c079c0d933d7171498e285a4b62df", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "356c079c0d933d7171498e285a4b62df", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.trip_travel__activity_base_fragment);
        // These extras are read on every creation, including recreation, so the fields are set
        // even when no fragment is added below.
        this.type = (RequestTypes.RequestType) getIntent().getSerializableExtra("type");
        this.cateId = getIntent().getLongExtra("cateId", 0);
        // from stays null when the extra is absent.
        if (getIntent().hasExtra("from")) {
            this.from = (Place) getIntent().getSerializableExtra("from");
        }
        // Titles and fragments are set up only on first creation; after recreation the fragment
        // manager restores the fragment already added, and adding another would stack a second
        // copy.
        if (bundle == null) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1aa5a30104728cbb3748861791fd1766", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1aa5a30104728cbb3748861791fd1766", new Class[0], Void.TYPE);
            } else if (this.type != RequestTypes.RequestType.FROM) {
                if (this.cateId == 343) {
                    setTitle(R.string.trip_travel__visa_toplace_title);
                } else if (this.cateId == 20125) {
                    setTitle(R.string.trip_travel__local_category_place_title);
                } else {
                    setTitle(R.string.trip_travel__toplace_select);
                }
            } else if (this.cateId == 343) {
                setTitle(R.string.trip_travel__visa_fromplace_title);
            } else {
                setTitle(getString(R.string.trip_travel__fromplace_setoff, new Object[]{this.from.cityName}));
            }
            // FROM requests add the list fragment and return early, so the destination fragment
            // below is never created for them.
            if (this.type == RequestTypes.RequestType.FROM) {
                TravelPlaceListFragment fragment = TravelPlaceListFragment.newInstance(this.cateId);
                Bundle arguments = fragment.getArguments();
                // If the fragment has no arguments yet, a fresh Bundle is used so that 'to' can
                // still be passed.
                if (arguments == null) {
                    arguments = new Bundle();
                }
                arguments.putSerializable("to", getIntent().getSerializableExtra("to"));
                fragment.setArguments(arguments);
                // commitAllowingStateLoss lets the add go through even after the state has been
                // saved; the transaction is then missing from that saved state.
                getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commitAllowingStateLoss();
                return;
            }
            TravelDestinationCitiesFragment travelDestinationCitiesFragment = new TravelDestinationCitiesFragment();
            Bundle arguments = new Bundle();
            arguments.putLong("cateId", this.cateId);
            // The departure city is forwarded only when a 'from' extra was given; otherwise the
            // fragment receives only cateId.
            if (this.from != null) {
                arguments.putLong("fromCityId", this.from.cityId);
                arguments.putString("fromCityName", this.from.cityName);
            }
            travelDestinationCitiesFragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(R.id.content, travelDestinationCitiesFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "81a95069b3838cd9ef393499dd17f7a8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "81a95069b3838cd9ef393499dd17f7a8", new Class[0], Void.TYPE);
            return;
        }
        // A second, separate dispatch point covers only the keyboard step, so that step can be
        // redirected while super.finish() still runs.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "86d9b70f31f5df30e075973c6ac5fb31", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "86d9b70f31f5df30e075973c6ac5fb31", new Class[0], Void.TYPE);
        } else {
            // hide the soft keyboard before leaving
            try {
                // Builds the join point for this call site and runs the advice, which returns the
                // input method service. Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS. Any
                // exception, such as getCurrentFocus returning null when no view has focus, is
                // swallowed so that super.finish() still runs.
                JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, "input_method");
                ((InputMethodManager) getSystemService_aroundBody1$advice(this, this, "input_method", makeJP, CallAspect.aspectOf(), (ProceedingJoinPoint) makeJP)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
            } catch (Exception e) {
            }
        }
        super.finish();
    }

    /**
     * The plain call the advice falls back to: the activity's own getSystemService.
     */
    private static final Object getSystemService_aroundBody0(TravelPlaceListActivity travelPlaceListActivity, TravelPlaceListActivity travelPlaceListActivity2, String str, JoinPoint joinPoint) {
        return travelPlaceListActivity2.getSystemService(str);
    }

    /**
     * Around advice for getSystemService. When the target is not an Application and the first
     * argument is "connectivity" or "wifi", the service comes from the application context. An
     * exception while doing so returns null. Any other name, or a null context or application
     * context, falls through to the activity's own lookup. For example, "input_method" from finish
     * reaches that final lookup.
     */
    private static final Object getSystemService_aroundBody1$advice(TravelPlaceListActivity travelPlaceListActivity, TravelPlaceListActivity travelPlaceListActivity2, String str, JoinPoint joinPoint, CallAspect callAspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object service;
        // Application targets skip the rerouting and go straight to the plain call.
        if (proceedingJoinPoint != null && !(proceedingJoinPoint.getTarget() instanceof Application)) {
            Object[] args = proceedingJoinPoint.getArgs();
            if (args != null && args.length > 0 && (args[0] instanceof String)) {
                String serviceName = (String) args[0];
                // network services are looked up on the application context
                if (TextUtils.equals(serviceName, "connectivity") || TextUtils.equals(serviceName, "wifi")) {
                    try {
                        Context context = (Context) proceedingJoinPoint.getTarget();
                        if (context != null && context.getApplicationContext() != null) {
                            return context.getApplicationContext().getSystemService(serviceName);
                        }
                    } catch (Exception e) {
                        return null;
                    }
                }
            }
        }
        service = null;
        try {
            // Any Throwable from the plain lookup is swallowed, leaving null as the result.
            service = getSystemService_aroundBody0(travelPlaceListActivity, travelPlaceListActivity2, str, proceedingJoinPoint);
        } catch (Throwable th) {
        }
        return service;
    }
}
