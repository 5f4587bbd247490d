/*
 * Hosts a TravelRecommendBeeFragment and returns the user's tag selection to the caller when back
 * is pressed. onCreate reads poiid from the launching URI and the initial tags from an intent
 * extra, then installs the fragment built from them. The fragment reports choices through
 * onTagsSelected, which replaces selectedTags. onBackPressed runs through an around-advice
 * wrapper. The wrapper first clears the fragment manager's saved-state flag by reflection, then
 * puts selectedTags into a result intent under the same extra key and calls the superclass
 * handler.
 */
package com.meituan.android.travel.bee;

import android.app.FragmentManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.TravelBaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TravelRecommendBeeActivity extends TravelBaseActivity implements TravelRecommendBeeFragment.OnRecommendTagsSelectedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static join-point descriptor for onBackPressed; built once in ajc$preClinit and reused on
     * every back press.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Tags from the launching intent; null when the intent has no such extra.
     */
    public ArrayList<String> initialTags;
    /**
     * Read from the poiid query parameter of the intent data; stays null when the intent carries
     * no URI.
     */
    public String poiId;
    /**
     * Starts empty, so backing out before any selection returns an empty list; onTagsSelected
     * replaces it wholesale.
     */
    private LinkedList<String> selectedTags;

    public TravelRecommendBeeActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5727ea567d66fa9b48e3172fd401f374", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5727ea567d66fa9b48e3172fd401f374", new Class[0], Void.TYPE);
        } else {
            this.selectedTags = new LinkedList();
        }
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2e1b1e211586268f300a6406b3465acf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2e1b1e211586268f300a6406b3465acf", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TravelRecommendBeeActivity.java", TravelRecommendBeeActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.travel.bee.TravelRecommendBeeActivity", "", "", "", "void"), 38);
    }

    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "4a52c35f03b64d4912bc760fa67204cd", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "4a52c35f03b64d4912bc760fa67204cd", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.trip_travel__content_activity);
        // Both the theme switch and the hide happen only when an action bar exists.
        if (getSupportActionBar() != null) {
            setTheme(R.style.App_ActionBarOverlay);
            getSupportActionBar().hide();
        }
        // Intent parsing is a separately redirectable step; when it is patched, poiId and
        // initialTags are not set here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a074a66898720f4672806078144de7f3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a074a66898720f4672806078144de7f3", new Class[0], Void.TYPE);
        } else {
            Intent intent = getIntent();
            Uri data = intent.getData();
            if (data != null) {
                this.poiId = new UriUtils.Parser(data).getParam("poiid");
            }
            this.initialTags = intent.getStringArrayListExtra("extra_key_selected_tags");
        }
        // Fragment setup is another redirectable step, and when it is patched onCreate ends here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3cc92ce80875f0ee96b15d3ddc74897d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3cc92ce80875f0ee96b15d3ddc74897d", new Class[0], Void.TYPE);
            return;
        }
        TravelRecommendBeeFragment newInstance = TravelRecommendBeeFragment.newInstance(this.poiId, this.initialTags);
        // Using replace rather than add keeps a single fragment in the container even when
        // onCreate runs again after recreation.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, newInstance).commit();
    }

    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aaa4a6630d213133d91445ea263e1e96", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aaa4a6630d213133d91445ea263e1e96", new Class[0], Void.TYPE);
            return;
        }
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this);
        // Hands the join point and aspect instance to the advice, which in turn runs the real back
        // handling.
        onBackPressed_aroundBody1$advice(this, makeJP, AspectHelper.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    /**
     * Keeps the given list itself rather than a copy, so any later change to that list shows up in
     * the returned result.
     */
    public final void onTagsSelected(LinkedList<String> linkedList) {
        this.selectedTags = linkedList;
    }

    private static final void onBackPressed_aroundBody1$advice(TravelRecommendBeeActivity travelRecommendBeeActivity, JoinPoint joinPoint, AspectHelper aspectHelper, ProceedingJoinPoint proceedingJoinPoint) {
        // Clear the fragment manager's saved-state flag so back handling works after state was saved
        try {
            // Looks the private field up by class name; a missing class or field, or any other
            // throwable, is swallowed so back handling still runs.
            Field declaredField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            declaredField.setAccessible(true);
            FragmentManager fragmentManager = ((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager();
            declaredField.set(fragmentManager, Boolean.valueOf(false));
        } catch (Throwable e) {
        }
        proceedingJoinPoint.getArgs();
        onBackPressed_aroundBody0(travelRecommendBeeActivity, proceedingJoinPoint);
    }

    private static final void onBackPressed_aroundBody0(TravelRecommendBeeActivity travelRecommendBeeActivity, JoinPoint joinPoint) {
        // Copied into an ArrayList because putStringArrayListExtra needs one and selectedTags is a
        // LinkedList.
        ArrayList arrayList = new ArrayList();
        Iterator it = travelRecommendBeeActivity.selectedTags.iterator();
        while (it.hasNext()) {
            arrayList.add((String) it.next());
        }
        Intent intent = new Intent();
        // Uses the same extra key that onCreate reads the initial tags from.
        intent.putStringArrayListExtra("extra_key_selected_tags", arrayList);
        // The result has to be set before super.onBackPressed, which may
        // finish the activity.
        travelRecommendBeeActivity.setResult(RESULT_OK, intent);
        travelRecommendBeeActivity.super_onBackPressed();
    }

    /**
     * Bridge that lets the static body reach the superclass onBackPressed, which a static method
     * cannot call directly.
     */
    private void super_onBackPressed() {
        super.onBackPressed();
    }
}
