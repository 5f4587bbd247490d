/*
 * Shows the result screen for a group-tour order payment. `start` packs an order id and source
 * into a URI intent, and `onCreate` parses them back to build `GroupTourNewPayResultFragment`.
 * `onCreate` also sets up an action bar with a single button, which either goes back or opens
 * `redirectUrl`. Every method first asks `PatchProxy` whether a replacement is registered, and if
 * so hands the call over and skips its own body. Back presses pass through an AspectJ join point
 * to an advice method that ends by finishing the activity.
 */
package com.meituan.android.travel.pay;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.TravelAuthenticatedActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberParser;
import com.sankuai.meituan.aspect.AspectHelper;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GroupTourNewPayResultActivity extends TravelAuthenticatedActivity {
    /**
     * Static join-point description for `onBackPressed`, built once by `ajc$preClinit` in the
     * static initializer and then reused on every back press.
     */
    private static JoinPoint.StaticPart onBackPressedJoinPoint;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so `onActivityResult` can forward results to the fragment. It stays null until
     * `onCreate` reaches the fragment transaction.
     */
    private GroupTourNewPayResultFragment resultFragment;
    /**
     * Nothing in this class assigns it except the constructor, which sets it to null. When it is
     * non-empty, the action-bar button opens this URL instead of acting as back.
     */
    public String redirectUrl;
    private long orderId;
    private String source;

    static {
        // Unless patched, fills `onBackPressedJoinPoint` during class initialization, so it exists
        // before any instance can receive a back press.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dd9d17e31d4fae263410a4e3c12901a9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "dd9d17e31d4fae263410a4e3c12901a9", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    public GroupTourNewPayResultActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2aa4b843c9f43056c8eb66cc1eda5be3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2aa4b843c9f43056c8eb66cc1eda5be3", new Class[0], Void.TYPE);
        } else {
            this.redirectUrl = null;
        }
    }

    /**
     * The path and the "orderId" and "source" keys must match what `onCreate` reads back through
     * `UriUtils.Parser`. The order id is passed as a Long parameter.
     */
    public static void start(Context context, long orderId, String source) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(orderId), source}, (Object) null, changeQuickRedirect, true, "d2fdd4589e640e1f6e1ac3bae3092353", 4611686018427387904L, new Class[]{Context.class, Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(orderId), source}, (Object) null, changeQuickRedirect, true, "d2fdd4589e640e1f6e1ac3bae3092353", new Class[]{Context.class, Long.TYPE, String.class}, Void.TYPE);
            return;
        }
        context.startActivity(new UriUtils.Builder("grouptour/new/order/pay/result").appendParam("orderId", Long.valueOf(orderId)).appendParam("source", source).toIntent());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2210394f8cc6c5202894df0ea85a386f", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2210394f8cc6c5202894df0ea85a386f", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        UriUtils.Parser parser = new UriUtils.Parser(getIntent());
        // A missing "orderId" key gives -1. A present key goes through `NumberParser` with -1 as
        // the fallback value, so "orderId=123" yields 123 and the fragment receives -1 when no id
        // is available.
        this.orderId = parser.containsKey("orderId") ? NumberParser.parseLong(parser.getParam("orderId"), -1L) : -1L;
        this.source = parser.getParam("source");
        // The layout must be set before the fragment transaction below, because that transaction
        // needs `R.id.content` to exist.
        setContentView(R.layout.activity_base_fragment);
        // The whole action-bar setup can be replaced as one unit by a patch. In either case the
        // fragment is still created afterwards.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "765a17214b4a0e0a0d565e459e76cf39", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "765a17214b4a0e0a0d565e459e76cf39", new Class[0], Void.TYPE);
        } else {
            View customView = View.inflate(this, R.layout.trip_travel__bar_btn, null);
            TextView txtLeft = (TextView) customView.findViewById(R.id.txt);
            txtLeft.setText(R.string.trip_travel__mtp_order_pay_result_complete);
            txtLeft.setGravity(Gravity.CENTER);
            txtLeft.setTextColor(getResources().getColor(R.color.trip_travel__group_tour_black1));
            android.support.v7.app.ActionBar.LayoutParams headerTypeParams = new android.support.v7.app.ActionBar.LayoutParams(5);
            ActionBar actionBar = getSupportActionBar();
            // The two leading spaces pad the title text away from the left edge.
            actionBar.setTitle("  " + getString(R.string.trip_travel__mtp_order_pay_result));
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(customView, headerTypeParams);
            ((Button) actionBar.getCustomView()).setTextColor(getResources().getColor(R.color.trip_travel__group_tour_black1));
            // The button acts as "done". With no redirect it behaves exactly like the back key, so
            // it ends in the same advice and finish path.
            txtLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "c5a88bd7a75bc0bc8ca5e8acc93391a4", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "c5a88bd7a75bc0bc8ca5e8acc93391a4", new Class[]{View.class}, Void.TYPE);
                    } else if (TextUtils.isEmpty(GroupTourNewPayResultActivity.this.redirectUrl)) {
                        GroupTourNewPayResultActivity.this.onBackPressed();
                    } else {
                        // The URL is rebuilt unchanged and opened with a generic VIEW intent. The
                        // activity then finishes, so the result page is not left behind the opened
                        // screen.
                        Uri uri = Uri.parse(GroupTourNewPayResultActivity.this.redirectUrl).buildUpon().build();
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        GroupTourNewPayResultActivity.this.startActivity(intent);
                        GroupTourNewPayResultActivity.this.finish();
                    }
                }
            });
        }
        // Passes the parsed id, which may be -1, and the raw source, which may be null, straight
        // to the fragment.
        this.resultFragment = GroupTourNewPayResultFragment.newInstance(this.orderId, this.source);
        // `replace` removes whatever fragment already sits in `R.id.content` before adding the new
        // one.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, this.resultFragment).commit();
    }

    @Override
    public boolean isActive() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a64d5813a6efe6b51d9e700c3867c3f", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a64d5813a6efe6b51d9e700c3867c3f", new Class[0], Boolean.TYPE)).booleanValue() : super.isActive();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "d84ed4321feb4f5f8d58f6c280547566", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "d84ed4321feb4f5f8d58f6c280547566", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // The fragment is notified directly as well as through `super`. The null check covers
        // results that arrive before `onCreate` has created it.
        super.onActivityResult(requestCode, resultCode, data);
        if (this.resultFragment != null) {
            this.resultFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b779a0e22b7aec5dd078c06291665dc9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b779a0e22b7aec5dd078c06291665dc9", new Class[0], Void.TYPE);
        } else {
            // Does not call `super.onBackPressed()`. The join point is built here and the advice
            // decides what happens, which always ends in `finish()`.
            JoinPoint joinPoint = Factory.makeJP(onBackPressedJoinPoint, this, this);
            onBackPressedAdvice(this, joinPoint, AspectHelper.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }
    }

    /**
     * Static advice body for `onBackPressed`. The `aspect` and `joinPoint` arguments are accepted
     * but not used.
     */
    private static final void onBackPressedAdvice(GroupTourNewPayResultActivity target, JoinPoint joinPoint, AspectHelper aspect, ProceedingJoinPoint pjp) {
        // Reset the fragment manager's saved-state flag so finishing does not fail after state was saved.
        try {
            Field FragmentManagerImpl_mStateSaved = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            FragmentManagerImpl_mStateSaved.setAccessible(true);
            // The flag is cleared on the activity's platform `getFragmentManager()`, taken from
            // the proceeding join point's target. Any failure, such as a missing class or field,
            // is swallowed so the finish below still runs.
            FragmentManagerImpl_mStateSaved.set(((FragmentActivity) pjp.getThis()).getFragmentManager(), Boolean.valueOf(false));
        } catch (Throwable ignored) {
        }
        pjp.getArgs();
        // Finishes the activity outright, so a back press never pops a fragment back stack or
        // returns through the superclass behaviour.
        finishActivity(target, pjp);
    }

    private static void ajc$preClinit() {
        // Creates the AspectJ factory for this class, then builds the static part describing the
        // public, no-argument, void `onBackPressed` method.
        Factory factory = new Factory("GroupTourNewPayResultActivity.java", GroupTourNewPayResultActivity.class);
        onBackPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.travel.pay.GroupTourNewPayResultActivity", "", "", "", "void"), 71);
    }

    /**
     * End point of the back-press path. The join point is ignored, and the result is simply
     * `finish()` on the given activity.
     */
    private static final void finishActivity(GroupTourNewPayResultActivity activity, JoinPoint joinPoint) {
        activity.finish();
    }
}
