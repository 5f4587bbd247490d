/*
 * Shows a browsing-history screen. onCreate applies a no-title theme and, when the launch intent
 * is present, inflates the layout and calls initTitleBar, which fills the title bar and places a
 * TravelHpxHistoryFragment in the content container. onBackPressed, reached directly or through
 * the static onBackClick, builds an AspectJ join point and routes through an around-advice method.
 * That method resets the fragment manager's saved-state flag by reflection, then runs the
 * superclass back behaviour. Most methods first ask PatchProxy whether changeQuickRedirect holds a
 * replacement; if it does, they dispatch to it and skip their own body.
 */
package com.meituan.android.travel.hoteltrip.travelhpxhistory;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.RxLifecycleActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectHelper;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TravelHpxHistoryActivity extends RxLifecycleActivity {
    /**
     * Set once by ajc$preClinit while the class initializes; onBackPressed reads it to build each
     * join point.
     */
    private static JoinPoint.StaticPart onBackPressedJoinPoint = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout backView;
    private TextView normalTitleView;
    private TextView actionBarTitleView;
    private TextView actionBarSubTitleView;
    private TextView placeView;
    private ImageView searchView;

    static {
        // If a patch handles static initialization, ajc$preClinit is skipped and
        // onBackPressedJoinPoint stays null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "762da2a1cb95213bd68c8ec130b97f09", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "762da2a1cb95213bd68c8ec130b97f09", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    public TravelHpxHistoryActivity() {
        // The constructor has no body beyond the patch check, so the dispatch needs no early
        // return.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "70fcf8335e9733f77c42eef6aa1a2ea0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "70fcf8335e9733f77c42eef6aa1a2ea0", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "62aeb5b5237ecb7770f28ac3d293e20d", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "62aeb5b5237ecb7770f28ac3d293e20d", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The theme is set before setContentView so the inflated layout picks up the no-title
        // style.
        setTheme(R.style.App_NoTitleBar);
        // The condition is either a patched boolean or, by default, whether getIntent() is
        // non-null. When it is false, no layout is set and initTitleBar never runs, so every view
        // field stays null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7df3b415bb622d7455881672c23ce3c6", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7df3b415bb622d7455881672c23ce3c6", new Class[0], Boolean.TYPE)).booleanValue() : getIntent() != null) {
            setContentView(R.layout.trip_travel__hpx_history);
            initTitleBar();
        }
    }

    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1fe1a6f08664e84058c4af28c2696219", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1fe1a6f08664e84058c4af28c2696219", new Class[0], Void.TYPE);
            return;
        }
        // Each lookup assumes the layout contains that id; a missing id gives null and the next
        // call on it throws.
        this.backView = (LinearLayout) findViewById(R.id.back);
        this.backView.setOnClickListener(TravelHpxHistoryClickListener.create(this));
        this.normalTitleView = (TextView) findViewById(R.id.normal_title);
        // The hidden views take no space.
        this.normalTitleView.setVisibility(View.GONE);
        this.actionBarTitleView = (TextView) findViewById(R.id.actionbar_title);
        // Title and subtitle are fixed literals rather than string resources.
        this.actionBarTitleView.setText("\u6d4f\u89c8\u5386\u53f2");
        this.actionBarSubTitleView = (TextView) findViewById(R.id.actionbar_sub_title);
        this.actionBarSubTitleView.setText("\u95e8\u7968+\u9152\u5e97");
        this.placeView = (TextView) findViewById(R.id.place);
        this.placeView.setVisibility(View.GONE);
        this.searchView = (ImageView) findViewById(R.id.search);
        this.searchView.setVisibility(View.GONE);
        // replace removes any fragment already in R.id.content before adding a new
        // TravelHpxHistoryFragment; commit schedules the transaction rather than running it at
        // once.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, new TravelHpxHistoryFragment()).commit();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a582840b57d5bef051f95e642c314066", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a582840b57d5bef051f95e642c314066", new Class[0], Void.TYPE);
            return;
        }
        // The static part is combined with this activity as both the this and target objects, then
        // passed to the advice along with the aspect from AspectHelper.aspectOf().
        JoinPoint makeJP = Factory.makeJP(onBackPressedJoinPoint, this, this);
        onBackPressed_aroundBody1$advice(this, makeJP, AspectHelper.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    /**
     * Holds the plain back behaviour and is reached only through the advice. It goes through
     * super$onBackPressed because a static method cannot call super.
     */
    private static final void onBackPressed_aroundBody0(TravelHpxHistoryActivity travelHpxHistoryActivity, JoinPoint joinPoint) {
        travelHpxHistoryActivity.super$onBackPressed();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TravelHpxHistoryActivity.java", TravelHpxHistoryActivity.class);
        onBackPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.travel.hoteltrip.travelhpxhistory.TravelHpxHistoryActivity", "", "", "", "void"), 69);
    }

    /**
     * Forwards to onBackPressed, so going back this way also passes through the advice and its
     * flag reset.
     */
    public static void onBackClick(TravelHpxHistoryActivity travelHpxHistoryActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{travelHpxHistoryActivity, view}, null, changeQuickRedirect, true, "24daaf332d9c0b35f67da64445e5d955", 4611686018427387904L, new Class[]{TravelHpxHistoryActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelHpxHistoryActivity, view}, null, changeQuickRedirect, true, "24daaf332d9c0b35f67da64445e5d955", new Class[]{TravelHpxHistoryActivity.class, View.class}, Void.TYPE);
            return;
        }
        travelHpxHistoryActivity.onBackPressed();
    }

    /**
     * Gives the static helpers access to the superclass onBackPressed.
     */
    private void super$onBackPressed() {
        super.onBackPressed();
    }

    private static final void onBackPressed_aroundBody1$advice(TravelHpxHistoryActivity travelHpxHistoryActivity, JoinPoint joinPoint, AspectHelper aspectHelper, ProceedingJoinPoint proceedingJoinPoint) {
        // Clear the fragment manager's saved-state flag so going back does not fail after state was saved
        try {
            // The field is looked up on the framework class and applied to the manager from
            // getFragmentManager(), not to the support manager that initTitleBar uses.
            Field declaredField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            declaredField.setAccessible(true);
            declaredField.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), false);
        } catch (Throwable th) {
        }
        proceedingJoinPoint.getArgs();
        // Runs the plain back behaviour only after the flag reset has been attempted.
        onBackPressed_aroundBody0(travelHpxHistoryActivity, proceedingJoinPoint);
    }
}
