/*
 * Hosts the group-tour order form: onCreate resolves a deal id from the launching intent, finishes
 * if none is valid, and installs a TravelGroupTourBuyOrderFragment built from that id, an optional
 * booking date and calendar stock data. The activity keeps that fragment and a KeyboardHelper as
 * shared state, and forwards login, activity results and back presses to them. A back press runs
 * through BackPressedAspect advice, which clears the framework fragment manager's saved-state flag
 * before the real handling runs. Almost every method first asks PatchProxy whether a dispatch
 * should replace its body.
 */
package com.meituan.android.travel.travel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.EditText;

import com.meituan.android.base.util.NumberParseUtils;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.utils.TravelUserUtils;
import com.meituan.android.travel.dealdetail.PackageTourDeal;
import com.meituan.android.travel.grouptour.dealdetail.GroupTourDealDetailFragment;
import com.meituan.android.travel.model.request.TravelGroupTourCalendarPriceStockData;
import com.meituan.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.AnalyseUtils;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TravelGroupTourBuyOrderActivity extends com.meituan.android.travel.base.activity.TravelBaseActivity implements com.meituan.widget.keyboard.KeyboardProvider {
    /**
     * Static join point for onBackPressed. It is built in the static initializer and handed to the
     * aspect on each back press.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Passed to PatchProxy in each method. When isSupport is true, the call goes to accessDispatch
     * and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreate only after a valid deal id is found, so it stays null when onCreate
     * finishes early; the null checks below rely on that.
     */
    private TravelGroupTourBuyOrderFragment buyOrderFragment;
    private com.meituan.widget.keyboard.KeyboardHelper keyboardHelper;

    static {
        // When a patch dispatch takes over class initialisation, ajc$preClinit is skipped and
        // ajc$tjp_0 stays null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7d0d0e75ff676542212de57b2a60faa6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7d0d0e75ff676542212de57b2a60faa6", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TravelGroupTourBuyOrderActivity.java", TravelGroupTourBuyOrderActivity.class);
        // Describes a method-execution join point for a public no-argument void onBackPressed on
        // this class; modifier value 1 is Modifier.PUBLIC.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.travel.travel.TravelGroupTourBuyOrderActivity", "", "", "", "void"), 109);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58f877dbe6b815306be2259ce8014594", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58f877dbe6b815306be2259ce8014594", new Class[0], Void.TYPE);
        } else {
            // The join point is built on each call and passed to BackPressedAspect, which reaches
            // the real body through onBackPressed_aroundBody0.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            onBackPressed_aroundBody1$advice(this, joinPoint, com.sankuai.meituan.aspect.BackPressedAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }
    }

    private static final void onBackPressed_aroundBody1$advice(TravelGroupTourBuyOrderActivity activity, JoinPoint joinPoint, com.sankuai.meituan.aspect.BackPressedAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Resets FragmentManagerImpl.mStateSaved before the original back handling runs
        try {
            Field declaredField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            declaredField.setAccessible(true);
            // This targets getFragmentManager(), the android.app manager, not the support manager
            // that holds buyOrderFragment.
            declaredField.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), false);
        } catch (Throwable e) {
        }
        proceedingJoinPoint.getArgs();
        activity.onBackPressed_aroundBody0(proceedingJoinPoint);
    }

    public TravelGroupTourBuyOrderActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d3f9d90ec38cffbebc19f5f4bba2f87a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d3f9d90ec38cffbebc19f5f4bba2f87a", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "1936f16808a7bb084157fe30f191dcbb", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "1936f16808a7bb084157fe30f191dcbb", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The flag is set before super.onCreate runs.
        this.earlyInitEnabled = true;
        super.onCreate(bundle);
        UriUtils.Parser parser = new UriUtils.Parser(getIntent());
        // The id is taken from the URI first, and the dealId query parameter is read only when
        // that id is not positive.
        long id = parser.getId();
        if (id <= 0) {
            String param = parser.getParam("dealId");
            // A missing or unparseable dealId becomes 0; for example, dealId=abc gives 0, and the
            // check below then finishes the activity.
            id = TextUtils.isEmpty(param) ? 0L : NumberParseUtils.parseLong(param, 0L);
        }
        if (id <= 0) {
            finish();
            return;
        }
        // Writes the resolved id back into the intent so later readers of deal_id see it whichever
        // source supplied it.
        getIntent().putExtra("deal_id", id);
        String param2 = parser.getParam("bookDate");
        // A missing or unparseable bookDate becomes -1, which the fragment receives as is.
        long bookDate = !TextUtils.isEmpty(param2) ? NumberParseUtils.parseLong(param2, -1L) : -1L;
        // May be null when the launcher sent no calendar data; it is passed to the fragment
        // unchanged.
        TravelGroupTourCalendarPriceStockData travelGroupTourCalendarPriceStockData = (TravelGroupTourCalendarPriceStockData) getIntent().getSerializableExtra("CalendarPriceStockData");
        setContentView(R.layout.activity_base_fragment);
        this.keyboardHelper = new com.meituan.widget.keyboard.KeyboardHelper(this);
        this.buyOrderFragment = TravelGroupTourBuyOrderFragment.newInstance(id, bookDate, travelGroupTourCalendarPriceStockData);
        // The fragment fills R.id.content of activity_base_fragment, so the layout must be set
        // before this transaction.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, this.buyOrderFragment).commit();
    }

    public final boolean isLoggedIn() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cae85c568fd06205d586637e40c424c5", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cae85c568fd06205d586637e40c424c5", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Returns false when the inherited userCenter was never set, instead of asking it.
        if (this.userCenter != null) {
            return this.userCenter.isLogin();
        }
        return false;
    }

    public final UserCenter getUserCenter() {
        return this.userCenter;
    }

    @Override
    public void onLogin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "31b3242838c6afda74910b48e0a13b8a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "31b3242838c6afda74910b48e0a13b8a", new Class[0], Void.TYPE);
            return;
        }
        // After the base login handling, the fragment reloads its user id and token from
        // TravelUserUtils and refreshes, so the order form shows the new account.
        super.onLogin();
        TravelGroupTourBuyOrderFragment travelGroupTourBuyOrderFragment = this.buyOrderFragment;
        // When the fragment's patch dispatch applies, it replaces the inline refresh below and
        // onLogin returns.
        if (PatchProxy.isSupport(new Object[0], travelGroupTourBuyOrderFragment, TravelGroupTourBuyOrderFragment.changeQuickRedirect, false, "cba670afa06feab7ba652c510a9fe22b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], travelGroupTourBuyOrderFragment, TravelGroupTourBuyOrderFragment.changeQuickRedirect, false, "cba670afa06feab7ba652c510a9fe22b", new Class[0], Void.TYPE);
            return;
        }
        travelGroupTourBuyOrderFragment.userId = String.valueOf(TravelUserUtils.getUserId(travelGroupTourBuyOrderFragment.getContext()));
        travelGroupTourBuyOrderFragment.token = TravelUserUtils.getToken(travelGroupTourBuyOrderFragment.getContext());
        travelGroupTourBuyOrderFragment.refresh();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "ed29819202dc632f931234b0f8dd9fbb", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "ed29819202dc632f931234b0f8dd9fbb", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(i, i2, intent);
        // Results are passed straight to the fragment, and the guard covers an activity that
        // finished before creating it.
        if (this.buyOrderFragment != null) {
            this.buyOrderFragment.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public boolean isActive() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47d3cb0d2612be2d998c22fb23a4774f", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47d3cb0d2612be2d998c22fb23a4774f", new Class[0], Boolean.TYPE)).booleanValue() : super.isActive();
    }

    private void onBackPressed_aroundBody0(JoinPoint joinPoint) {
        // The keyboard helper gets the first chance to consume the press; the activity goes back
        // only when the helper declines.
        if (!this.keyboardHelper.handleBackPressed()) {
            super.onBackPressed();
        }
        if (this.buyOrderFragment != null && this.buyOrderFragment.getGroupPriceDate() != null) {
            // This runs even when the keyboard consumed the press. If several dates are selected,
            // the last one in the list wins the pending id and price.
            for (PackageTourDeal.StartDateEntity.PriceDate priceDate : this.buyOrderFragment.getGroupPriceDate().getPriceDateList()) {
                if (priceDate.isSelected()) {
                    GroupTourDealDetailFragment.setPendingCalendarId(priceDate.getDate());
                    GroupTourDealDetailFragment.setPendingCalendarRatio(priceDate.getAdultPrice());
                }
            }
        }
        // The back-click event is logged on every back press, including one the keyboard consumed.
        AnalyseUtils.bidmge(String.valueOf("0102100410"), getString(R.string.trip_travel__group_tour_buy_order_cid), getString(R.string.trip_travel__group_deal_order_click_back), null, null);
    }

    @Override
    public final void attachEditText(EditText editText) {
        if (PatchProxy.isSupport(new Object[]{editText}, this, changeQuickRedirect, false, "da7fa3d6e5b98b2c42061b2471680837", 4611686018427387904L, new Class[]{EditText.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editText}, this, changeQuickRedirect, false, "da7fa3d6e5b98b2c42061b2471680837", new Class[]{EditText.class}, Void.TYPE);
        } else {
            // keyboardHelper is assigned only in a successful onCreate, so this must not be called
            // before then.
            this.keyboardHelper.attachEditText(editText);
        }
    }
}
