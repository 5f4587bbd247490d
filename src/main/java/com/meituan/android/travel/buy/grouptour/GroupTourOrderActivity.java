/*
 * Hosts the group-tour order screen: onCreate reads the deal, POI, booking date and promotion
 * source from the launching intent, finishes if no positive deal id is found, and otherwise places
 * a GroupTourOrderFragment in the container. Later lifecycle calls (login, activity results) are
 * forwarded to that fragment through the orderFragment field, which stays null when creation was
 * aborted. Back presses go through an AspectJ join point into onBackPressedAdvice and then
 * onBackPressedBody, which lets the keyboard helper consume the press or asks for exit
 * confirmation. Confirming exit runs syncDealDetail, which copies the chosen date and adult price
 * into static pending values on GroupTourDealDetailFragment. Each method first asks
 * PatchProxy.isSupport and, when it reports a redirect, runs PatchProxy.accessDispatch instead of
 * its own body.
 */
package com.meituan.android.travel.buy.grouptour;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.TravelAuthenticatedActivity;
import com.meituan.android.travel.buy.common.utils.DialogHelper;
import com.meituan.android.travel.buy.common.utils.NegativeClickListener;
import com.meituan.android.travel.buy.common.utils.PositiveClickListener;
import com.meituan.android.travel.buy.grouptour.event.SelectedStateEvent;
import com.meituan.android.travel.buy.grouptour.network.model.VisitorListModel;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.VisitorResponseData;
import com.meituan.android.travel.grouptour.dealdetail.GroupTourDealDetailFragment;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.valcidcontroller.annotation.TravelPageNameValCid;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.keyboard.KeyboardHelper;
import com.sankuai.common.utils.NumberParser;
import com.sankuai.meituan.aspect.AspectHelper;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@TravelPageNameValCid
public class GroupTourOrderActivity extends TravelAuthenticatedActivity {
    /**
     * Join point description for onBackPressed, filled once by initStaticParts from the static
     * initializer before any instance can receive a back press.
     */
    private static JoinPoint.StaticPart onBackPressedStaticPart = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Booking date parsed from the "bookDate" parameter; -1 when the parameter is missing or
     * unparsable.
     */
    private long bookDate;
    private long dealId;
    /**
     * Created only on the valid path of onCreate, so every later use checks it for null.
     */
    private GroupTourOrderFragment orderFragment;
    private String promotionSource;
    /**
     * POI id from the "poiId" parameter; 0 when missing or unparsable.
     */
    private long poiId;
    /**
     * Created alongside the fragment in onCreate and consulted first on every back press.
     */
    private KeyboardHelper keyboard;

    @Override
    public void onBackPressed() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58d957420cb7a11662635af20b6f96d9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // The join point wraps this activity as both target and this, so the advice can read
            // the FragmentActivity back through getThis().
            JoinPoint joinPoint = Factory.makeJP(onBackPressedStaticPart, this, this);
            onBackPressedAdvice(this, joinPoint, AspectHelper.aspectOf(), (ProceedingJoinPoint) joinPoint);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58d957420cb7a11662635af20b6f96d9", new Class[0], Void.TYPE);
        }
    }

    static {
        if (!PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b4d55082906fb438f1adf3669ab31262", 4611686018427387904L, new Class[0], Void.TYPE)) {
            initStaticParts();
        } else {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b4d55082906fb438f1adf3669ab31262", new Class[0], Void.TYPE);
        }
    }

    private static void initStaticParts() {
        // Registers the onBackPressed method-execution signature with an AspectJ Factory so makeJP
        // can later build a join point per call.
        Factory factory = new Factory("GroupTourOrderActivity.java", GroupTourOrderActivity.class);
        onBackPressedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed",
                "com.meituan.android.travel.buy.grouptour.GroupTourOrderActivity", "", "", "", "void"), 112);
    }

    /**
     * Has no work of its own; it only hands off to PatchProxy when a redirect is present.
     */
    public GroupTourOrderActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "82af5d1f0c637522cc123e3a5e0589c0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "82af5d1f0c637522cc123e3a5e0589c0", new Class[0], Void.TYPE);
        }
    }

    private static final void onBackPressedAdvice(GroupTourOrderActivity groupTourOrderActivity, JoinPoint joinPoint, AspectHelper aspectHelper, ProceedingJoinPoint proceedingJoinPoint) {
        // Clears the fragment manager's saved-state flag before the back press is handled
        try {
            // Reflection reaches the private mStateSaved flag of the platform fragment manager; if
            // the class or field cannot be found or set, the Throwable is swallowed and the back
            // press still proceeds.
            Field declaredField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            declaredField.setAccessible(true);
            declaredField.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), Boolean.valueOf(false));
        } catch (Throwable th) {
        }
        proceedingJoinPoint.getArgs();
        // Runs the real back-press handling after the flag has been cleared.
        onBackPressedBody(groupTourOrderActivity, proceedingJoinPoint);
    }

    @Override
    public void onCreate(Bundle bundle) {
        boolean valid;
        if (!PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "d515cb9ac2935c547dfd0325ad386240", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            super.onCreate(bundle);
            // When a redirect exists, validity comes from the dispatched result rather than from
            // the intent parsing below.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ff797c77b597b8137d3c2be0929a764", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                valid = ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ff797c77b597b8137d3c2be0929a764", new Class[0], Boolean.TYPE)).booleanValue();
            } else {
                UriUtils.Parser uriParser = new UriUtils.Parser(getIntent());
                // The id embedded in the launch URI is tried first; the "dealId" parameter is only
                // a fallback when that id is zero or negative.
                this.dealId = uriParser.getId();
                if (this.dealId <= 0) {
                    String param = uriParser.getParam("dealId");
                    // An empty or non-numeric parameter yields 0, which the next check rejects;
                    // for example "dealId=123" gives 123, while "dealId=abc" gives 0 and the
                    // activity finishes.
                    this.dealId = TextUtils.isEmpty(param) ? 0 : NumberParser.parseLong(param, 0);
                }
                if (this.dealId <= 0) {
                    valid = false;
                } else {
                    String param2 = uriParser.getParam("bookDate");
                    // Example: "bookDate=abc" or no parameter both give -1, whereas a numeric
                    // value is kept as a long.
                    this.bookDate = !TextUtils.isEmpty(param2) ? NumberParser.parseLong(param2, -1) : -1;
                    this.promotionSource = uriParser.getParam("promotionSource");
                    String param3 = uriParser.getParam("poiId");
                    this.poiId = TextUtils.isEmpty(param3) ? 0 : NumberParser.parseLong(param3, 0);
                    valid = true;
                }
            }
            if (valid) {
                setContentView(R.layout.trip_travel__activity_group_tour_order);
                this.keyboard = new KeyboardHelper(this);
                this.orderFragment = GroupTourOrderFragment.newInstance(this.dealId, this.poiId, this.bookDate, this.promotionSource);
                // Replace rather than add, so a single order fragment occupies the container.
                getSupportFragmentManager().beginTransaction().replace(R.id.group_tour_order_container, this.orderFragment).commit();
                return;
            }
            // Reached only when no positive deal id was found; no layout, keyboard helper or
            // fragment exists on this path.
            finish();
        } else {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "d515cb9ac2935c547dfd0325ad386240", new Class[]{Bundle.class}, Void.TYPE);
        }
    }

    @Override
    public void onLogin() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a3e6dbe8a449408ff2085b79a543405", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // The superclass runs first, then the fragment is told the login state changed before
            // its visitor data is reloaded.
            super.onLogin();
            if (this.orderFragment != null) {
                this.orderFragment.refreshLoginState();
                // Reloads the visitor list for the logged-in user
                GroupTourOrderFragment fragment = this.orderFragment;
                if (PatchProxy.isSupport(new Object[0], fragment, GroupTourOrderFragment.changeQuickRedirect, false, "2419c509586b1f685a000d125744d47d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], fragment, GroupTourOrderFragment.changeQuickRedirect, false, "2419c509586b1f685a000d125744d47d", new Class[0], Void.TYPE);
                } else if (fragment.blockManager.getBlockHelper() != null && fragment.passportService.isLoggedIn(fragment.getContext())) {
                    String token = fragment.passportService.getToken(fragment.getContext());
                    String userId = fragment.passportService.getUserId(fragment.getContext());
                    // Resets the selection state to false before new visitors arrive, so earlier
                    // selections do not carry over.
                    fragment.blockManager.getBlockHelper().putValue(Event.getKey(SelectedStateEvent.class), new SelectedStateEvent(false));
                    // The model is keyed by VisitorResponseData and carries the user id, token and
                    // the fragment's deal id; requestData then asks for that same key.
                    VisitorListModel visitorModel = new VisitorListModel(Event.getKey(VisitorResponseData.class), null, userId, token, fragment.dealId);
                    fragment.blockManager.getBlockHelper().putModel(visitorModel);
                    fragment.blockManager.getBlockHelper().requestData(Event.getKey(VisitorResponseData.class));
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a3e6dbe8a449408ff2085b79a543405", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "837232ed5fde30bc987c8f189bc33342", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            super.onActivityResult(requestCode, resultCode, data);
            if (this.orderFragment != null) {
                // Results are passed on to the order fragment; the null check covers an activity
                // that finished in onCreate without creating it.
                this.orderFragment.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "837232ed5fde30bc987c8f189bc33342", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        }
    }

    @Override
    public boolean isActive() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e65988894449998fafaefce38eec9c57", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            // No behavior of its own beyond the superclass result, apart from the PatchProxy
            // redirect.
            return super.isActive();
        }
        return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e65988894449998fafaefce38eec9c57", new Class[0], Boolean.TYPE)).booleanValue();
    }

    private static final void onBackPressedBody(GroupTourOrderActivity groupTourOrderActivity, JoinPoint joinPoint) {
        // When the keyboard helper reports it handled the press, nothing else happens; otherwise
        // the user is asked before leaving.
        if (!groupTourOrderActivity.keyboard.handleBackPressed()) {
            // Deferred so deal-detail values are copied only when the user confirms leaving.
            DialogHelper.Callback2 callback = () -> syncDealDetail(groupTourOrderActivity);
            // Asks the user to confirm leaving the order page
            if (PatchProxy.isSupport(new Object[]{groupTourOrderActivity, callback}, null, DialogHelper.changeQuickRedirect, true, "21f56f09bb1df756a855050cff2fe6f2", 4611686018427387904L, new Class[]{Activity.class, DialogHelper.Callback2.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{groupTourOrderActivity, callback}, null, DialogHelper.changeQuickRedirect, true, "21f56f09bb1df756a855050cff2fe6f2", new Class[]{Activity.class, DialogHelper.Callback2.class}, Void.TYPE);
            } else {
                new AlertDialog.Builder(groupTourOrderActivity)
                        .setMessage(groupTourOrderActivity.getString(R.string.trip_travel__buy_order_visitor_exit_tips))
                        .setPositiveButton(R.string.trip_travel__buy_order_visitor_exit, new PositiveClickListener(callback, groupTourOrderActivity))
                        .setNegativeButton(R.string.trip_travel__buy_order_visitor_exit_cancel, new NegativeClickListener())
                        .setCancelable(false).show();
            }
        }
    }

    /**
     * Pushes the fragment's chosen travel date and adult price into static pending fields of
     * GroupTourDealDetailFragment, which outlive this activity.
     */
    public static void syncDealDetail(GroupTourOrderActivity groupTourOrderActivity) {
        if (PatchProxy.isSupport(new Object[]{groupTourOrderActivity}, null, changeQuickRedirect, true, "a6a4a55d5f5e8d8873878ace77495e43", 4611686018427387904L, new Class[]{GroupTourOrderActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{groupTourOrderActivity}, null, changeQuickRedirect, true, "a6a4a55d5f5e8d8873878ace77495e43", new Class[]{GroupTourOrderActivity.class}, Void.TYPE);
        } else if (groupTourOrderActivity.orderFragment != null) {
            // A travel date of 0 means none was chosen and leaves the pending calendar id
            // untouched.
            if (groupTourOrderActivity.orderFragment.getTravelDate() != 0) {
                GroupTourDealDetailFragment.setPendingCalendarId(groupTourOrderActivity.orderFragment.getTravelDate());
            }
            // Likewise an adult price of 0.0f is skipped, so a real price is never overwritten
            // with zero.
            if (groupTourOrderActivity.orderFragment.getAdultPrice() != 0.0f) {
                GroupTourDealDetailFragment.setPendingCalendarRatio(groupTourOrderActivity.orderFragment.getAdultPrice());
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ecbbad5f877be5beb855624615c9704", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ecbbad5f877be5beb855624615c9704", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Hides the soft keyboard after the superclass teardown so it does not stay open once the
        // screen is gone.
        TravelCompatUtils.hideSoftInput(this);
    }
}
