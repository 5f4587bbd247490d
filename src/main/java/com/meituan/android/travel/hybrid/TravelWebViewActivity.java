/*
 * Hosts a single KNBFragment web container in an activity with its action bar hidden. onCreate
 * builds the fragment's arguments with getArgumentsFromIntent. That method merges the intent
 * extras with parameters parsed from the intent's data URI, and drops a data-supplied url whose
 * scheme or host fails isAllowedUrl against the lists in HybridUrlRules. The knbFragment field is
 * the shared state: activity results and back presses are forwarded to it. Back presses go through
 * an AspectJ join point, whose advice clears a fragment manager flag by reflection before the
 * fragment handles the press.
 */
package com.meituan.android.travel.hybrid;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;

import com.meituan.android.base.knb.KNBFragment;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;
import com.sankuai.meituan.aspect.AspectHelper;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TravelWebViewActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static description of the onBackPressed execution, built once in initJoinPoints.
     * onBackPressed passes it to Factory.makeJP, so it must be set before the first back press.
     */
    private static JoinPoint.StaticPart onBackPressedJoinPoint;
    /**
     * Holds either the fragment restored by the fragment manager or one created in onCreate. It
     * stays null when there is no saved state and the intent yields no arguments; then results and
     * back presses are not forwarded anywhere.
     */
    protected KNBFragment knbFragment;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "98443e4737eff7e55e3abd91369ff3ab", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "98443e4737eff7e55e3abd91369ff3ab", new Class[0], Void.TYPE);
        } else {
            initJoinPoints();
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TravelWebViewActivity.java", TravelWebViewActivity.class);
        onBackPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.travel.hybrid.TravelWebViewActivity", "", "", "", "void"), 51);
    }

    public TravelWebViewActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6c810c2e023c0dab2d66deca9d627b78", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6c810c2e023c0dab2d66deca9d627b78", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "56de9d31c1dbf26fdb4b97da9693a23b", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "56de9d31c1dbf26fdb4b97da9693a23b", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.mt_activity_base);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        Bundle argumentsFromIntent = getArgumentsFromIntent();
        // After recreation, the fragment manager has already re-added the old fragment to
        // R.id.content, so it is reused instead of adding a second copy.
        if (bundle != null) {
            Fragment restoredFragment = getSupportFragmentManager().findFragmentById(R.id.content);
            if (restoredFragment instanceof KNBFragment) {
                this.knbFragment = (KNBFragment) restoredFragment;
            }
        }
        // An empty bundle means there were neither extras nor usable data parameters, so no
        // fragment is created and the content area stays empty.
        if (this.knbFragment == null && !argumentsFromIntent.isEmpty()) {
            this.knbFragment = (KNBFragment) Fragment.instantiate(this, KNBFragment.class.getName(), argumentsFromIntent);
            getSupportFragmentManager().beginTransaction().add(R.id.content, this.knbFragment).commit();
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "98f507f8acf6dc57e126d6df7567e33a", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "98f507f8acf6dc57e126d6df7567e33a", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(i, i2, intent);
        if (this.knbFragment != null) {
            this.knbFragment.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "600bfa0c85163d0342a9685900af11e1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "600bfa0c85163d0342a9685900af11e1", new Class[0], Void.TYPE);
        } else {
            // The join point wraps this call so the aspect advice runs first. The advice then
            // calls onBackPressedBody, which never calls super.onBackPressed, so the activity's
            // default back handling does not run from here.
            JoinPoint joinPoint = Factory.makeJP(onBackPressedJoinPoint, this, this);
            onBackPressedAdvice(this, joinPoint, AspectHelper.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }
    }

    /**
     * Only the class lookup, field access and fragment manager call can fail inside the try. Any
     * Throwable is swallowed, so a missing class or field never blocks the back press.
     */
    private static final void onBackPressedAdvice(TravelWebViewActivity travelWebViewActivity, JoinPoint joinPoint, AspectHelper aspectHelper, ProceedingJoinPoint proceedingJoinPoint) {
        // Reset FragmentManagerImpl.mStateSaved before the back press is handled
        try {
            Field declaredField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            declaredField.setAccessible(true);
            declaredField.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), false);
        } catch (Throwable th) {
        }
        proceedingJoinPoint.getArgs();
        onBackPressedBody(travelWebViewActivity, proceedingJoinPoint);
    }

    private static final void onBackPressedBody(TravelWebViewActivity travelWebViewActivity, JoinPoint joinPoint) {
        if (travelWebViewActivity.knbFragment != null) {
            travelWebViewActivity.knbFragment.onBackPressed();
        }
    }

    /**
     * Extras are copied first and data-URI parameters second, so a key present in both ends up
     * with the data URI's value.
     */
    public Bundle getArgumentsFromIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8cd8f824d8d326865240d1466a989af", 4611686018427387904L, new Class[0], Bundle.class)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8cd8f824d8d326865240d1466a989af", new Class[0], Bundle.class);
        }
        Bundle bundle = new Bundle();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            bundle.putAll(extras);
        }
        Uri data = getIntent().getData();
        if (data != null) {
            Bundle dataArguments = new Bundle();
            try {
                // A parse error, such as a malformed percent escape rejected by URLDecoder, stops
                // parsing but keeps whatever was stored before the failure.
                String encodedQuery = data.getEncodedQuery();
                if (!TextUtils.isEmpty(encodedQuery)) {
                    int indexOf = encodedQuery.indexOf("url=");
                    int indexOf2 = encodedQuery.indexOf("?");
                    if (indexOf == 0 && indexOf2 > indexOf) {
                        dataArguments.putString("url", URLDecoder.decode(encodedQuery.substring("url=".length())));
                    } else if (indexOf <= 0 || indexOf2 <= indexOf) {
                        String[] split = encodedQuery.split("&");
                        int length = split.length;
                        for (int i = 0; i < length; i++) {
                            String[] split2 = split[i].split("=");
                            if (split2.length > 1) {
                                dataArguments.putString(split2[0], URLDecoder.decode(split2[1]));
                            }
                        }
                    } else {
                        dataArguments.putString("url", URLDecoder.decode(encodedQuery.substring("url=".length() + indexOf)));
                        encodedQuery = encodedQuery.substring(0, indexOf);
                        String[] split3 = encodedQuery.split("&");
                        int length2 = split3.length;
                        for (int i2 = 0; i2 < length2; i2++) {
                            String[] split4 = split3[i2].split("=");
                            if (split4.length > 1) {
                                dataArguments.putString(split4[0], split4[1]);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
            String dataUrl = dataArguments.getString("url");
            // Only a url taken from the data URI is checked here. A rejected one is dropped before
            // merging, so it never reaches the fragment from this source.
            if (dataUrl != null && !isAllowedUrl(dataUrl)) {
                dataArguments.remove("url");
            }
            bundle.putAll(dataArguments);
        }
        return bundle;
    }

    /**
     * Returns true only for an http or https URL, with the scheme compared case-insensitively,
     * whose host equals an allowed host or ends with a dot plus one. For example, with example.com
     * allowed, shop.example.com passes and badexample.com does not. A URL with no scheme or host,
     * or unset rule lists, is rejected.
     */
    protected boolean isAllowedUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null || HybridUrlRules.webSchemes == null || HybridUrlRules.allowedHosts == null) {
            return false;
        }
        if (!HybridUrlRules.webSchemes.contains(scheme.toLowerCase(Locale.US))) {
            return false;
        }
        host = host.toLowerCase(Locale.US);
        for (String allowedHost : HybridUrlRules.allowedHosts) {
            if (host.equals(allowedHost) || host.endsWith("." + allowedHost)) {
                return true;
            }
        }
        return false;
    }
}
