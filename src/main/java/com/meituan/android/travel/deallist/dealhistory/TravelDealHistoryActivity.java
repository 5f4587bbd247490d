/*
 * Shows a browsing-history screen: onCreate inflates the layout, fills a fixed title and subtitle,
 * wires the back icon, and places a new TravelDealHistoryFragment in the content container. Each
 * method first asks PatchProxy whether a replacement is registered and, if so, hands the call over
 * and skips its own body. A back press builds an AspectJ join point from the static part prepared
 * during class initialization, clears the framework FragmentManager's mStateSaved flag by
 * reflection, then runs the inherited back handling. The back icon instead just finishes the
 * activity.
 */
package com.meituan.android.travel.deallist.dealhistory;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.TravelBaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectHelper;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TravelDealHistoryActivity extends TravelBaseActivity {
    /**
     * Static description of the onBackPressed join point, set once by initJoinPoints during class
     * initialization.
     */
    private static JoinPoint.StaticPart onBackPressedJoinPoint = null;
    /**
     * Passed to each PatchProxy check in the activity's methods; the listener class keeps its own
     * field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView titleView;
    private TextView subTitleView;
    private ImageView backButton;

    static {
        // When PatchProxy handles class initialization, initJoinPoints is skipped and
        // onBackPressedJoinPoint stays null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1ddedf7c07bf9e9e4c92bc553090425e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1ddedf7c07bf9e9e4c92bc553090425e", new Class[0], Void.TYPE);
        } else {
            initJoinPoints();
        }
    }

    public TravelDealHistoryActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc7676395872d0a58b1625f3e57c8d62", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc7676395872d0a58b1625f3e57c8d62", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "382babdadae9b8c1787cabfa7d774c82", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "382babdadae9b8c1787cabfa7d774c82", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The layout must be set before initHistoryTitle runs, because that method looks its views
        // up by id.
        super.onCreate(state);
        setContentView(R.layout.trip_travel__activity_deal_list_history);
        initHistoryTitle();
        TravelDealHistoryFragment fragment = TravelDealHistoryFragment.newInstance();
        // replace removes any fragment already in the content container before adding this one,
        // and commit schedules the transaction rather than running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    /**
     * Clears the saved-state flag, then runs the inherited back handling; the flag is set on the
     * framework FragmentManager, not the support one.
     */
    private static final void clearStateSavedAndBackPressed(TravelDealHistoryActivity travelDealHistoryActivity, JoinPoint joinPoint, AspectHelper aspectHelper, ProceedingJoinPoint thisJoinPoint) {
        // Reset the framework FragmentManager's saved-state flag before handling the back press
        try {
            // If the class or field cannot be found or set, the exception falls into the empty
            // catch and the back press still proceeds.
            Field mField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            mField.setAccessible(true);
            mField.set(((FragmentActivity) thisJoinPoint.getThis()).getFragmentManager(), Boolean.valueOf(false));
        } catch (Throwable ignored) {
        }
        thisJoinPoint.getArgs();
        callSuperOnBackPressed(travelDealHistoryActivity, thisJoinPoint);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5290fa809dd99270759c6eeb10ab8c21", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5290fa809dd99270759c6eeb10ab8c21", new Class[0], Void.TYPE);
            return;
        }
        // makeJP pairs the static part with this as both the current and the target object; the
        // next line casts its result to ProceedingJoinPoint.
        JoinPoint thisJoinPoint = Factory.makeJP(onBackPressedJoinPoint, this, this);
        clearStateSavedAndBackPressed(this, thisJoinPoint, AspectHelper.aspectOf(), (ProceedingJoinPoint) thisJoinPoint);
    }

    private void initHistoryTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2991713f9be697ccbd810aedfeea04c5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2991713f9be697ccbd810aedfeea04c5", new Class[0], Void.TYPE);
            return;
        }
        // The casts have no null checks, so the layout must contain history_title,
        // history_sub_title and history_back or a NullPointerException follows.
        this.titleView = (TextView) findViewById(R.id.history_title);
        this.subTitleView = (TextView) findViewById(R.id.history_sub_title);
        this.backButton = (ImageView) findViewById(R.id.history_back);
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.titleView.setText("浏览历史");
        this.subTitleView.setText("跟团游");
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TravelDealHistoryActivity.java", TravelDealHistoryActivity.class);
        // Describes onBackPressed as a public method-execution join point with no parameters and a
        // void return.
        onBackPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.travel.deallist.dealhistory.TravelDealHistoryActivity", "", "", "", "void"), 47);
    }

    private static final void callSuperOnBackPressed(TravelDealHistoryActivity travelDealHistoryActivity, JoinPoint joinPoint) {
        travelDealHistoryActivity.superOnBackPressed();
    }

    /**
     * Gives the static helper access to TravelBaseActivity's onBackPressed, since a super call can
     * only be made from an instance method.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    public static final class BackClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelDealHistoryActivity activity;

        public BackClickListener(TravelDealHistoryActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8a1630a2e83e11ad08f168ca6a3218ef", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8a1630a2e83e11ad08f168ca6a3218ef", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Closes the activity directly, bypassing onBackPressed and its saved-state reset.
            activity.finish();
        }
    }
}
