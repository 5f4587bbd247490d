/*
 * Shows a list of insurance packages for one deal over a blurred screenshot of the screen that
 * opened it, and lets the user pick one or the "no insurance" row. onCreate reads the deal id,
 * travel date, level ref id and an optional preselected Insurance (as JSON) from the intent URI.
 * It then builds the list request with the account's user id and token, and subscribes on the main
 * thread. InsuranceListAction fills the InsuranceListBlock rows, and InsuranceErrorAction shows
 * the error state. Picking a row goes through WeakSelectListener, which updates selectedInsurance
 * and the ExplainBlock. The static backgroundBitmap is a handoff: blurBackground must run on the
 * caller before this screen starts, and onCreate consumes it once.
 */
package com.meituan.android.travel.insurance.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.TravelBaseActivity;
import com.meituan.android.travel.buy.utils.blur.ActivityScreenshot;
import com.meituan.android.travel.contacts.activity.TravelContactsPopupActivity;
import com.meituan.android.travel.insurance.bean.Insurance;
import com.meituan.android.travel.insurance.block.ExplainBlock;
import com.meituan.android.travel.insurance.block.InsuranceListBlock;
import com.meituan.android.travel.insurance.request.InsuranceListMapper;
import com.meituan.android.travel.insurance.request.InsuranceListService;
import com.meituan.android.travel.insurance.request.InsuranceRequestMessageHolder;
import com.meituan.android.travel.insurance.response.TravelTicketInsuranceListResponse;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.DialogUtils;
import com.sankuai.common.utils.NumberParser;
import com.sankuai.meituan.aspect.AspectHelper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.functions.Action1;

public class BuyInsuranceActivity extends TravelBaseActivity {
    /**
     * Static join point part for the execution of onBackPressed. ajc$preClinit fills it from the
     * static initializer, and onBackPressed passes it to Factory.makeJP on every back press.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Handed to every PatchProxy.isSupport check in the outer class. Each nested class keeps its
     * own field of the same name for its own checks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set on the calling activity's side by blurBackground and read and then nulled in onCreate.
     * One screenshot therefore reaches one instance, and the static field does not keep the bitmap
     * after that.
     */
    private static Bitmap backgroundBitmap;
    private View spaceView;
    TextView listTitleView;
    ExplainBlock explainBlock;
    InsuranceListBlock insuranceListBlock;
    /**
     * Starts as the Insurance parsed from key_insurance_selected, or null. Each selection from the
     * list replaces it, and null stands for the "no insurance" row or nothing chosen.
     */
    public Insurance selectedInsurance;
    /**
     * Last value delivered to InsuranceListAction. It is assigned before any checks, so it can be
     * null.
     */
    TravelTicketInsuranceListResponse response;
    /**
     * 0 when key_deal_id is missing or empty. It is also passed to both blocks and sent as the
     * dealId parameter.
     */
    private long dealId;
    private String travelDate;
    private String levelRefId;
    /**
     * Kept only so onDestroy can stop the list request and its handlers.
     */
    private Subscription subscription;

    public BuyInsuranceActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e6e5772c6c9c9d3ae2ac01781cca37b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e6e5772c6c9c9d3ae2ac01781cca37b", new Class[0], Void.TYPE);
        }
    }

    /**
     * Builder for the URI that opens this screen, rooted at the path travel/buy/insurance. The
     * query keys onCreate reads are key_deal_id, key_travel_date, key_level_refid and
     * key_insurance_selected.
     */
    public static final class InsuranceUriBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public UriUtils.Builder builder;

        public static InsuranceUriBuilder create() {
            // Returns a plain new builder unless a PatchProxy redirect supplies the instance.
            return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4141483ffe3e1bc2ecc0a84e0b06d4fc", 4611686018427387904L, new Class[0], InsuranceUriBuilder.class) ? (InsuranceUriBuilder) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4141483ffe3e1bc2ecc0a84e0b06d4fc", new Class[0], InsuranceUriBuilder.class) : new InsuranceUriBuilder();
        }

        public InsuranceUriBuilder() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3877acfd362d69203f8449bb126802ab", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3877acfd362d69203f8449bb126802ab", new Class[0], Void.TYPE);
            } else {
                this.builder = new UriUtils.Builder("travel/buy/insurance");
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "8f24c39b0a4e990b510e4973d3ee44ad", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "8f24c39b0a4e990b510e4973d3ee44ad", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Turns off the enter animation before super.onCreate. finish supplies the matching
        // slide-out exit animation.
        Transformer.activity_overridePendingTransition(this, 0, 0);
        super.onCreate(bundle);
        Intent intent = getIntent();
        // From here on, a PatchProxy redirect replaces only the intent parsing. When it is taken,
        // or when the intent is null, dealId stays 0 and the other fields stay null.
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "dbcbc7b40fc36f484357696f22e90cd9", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "dbcbc7b40fc36f484357696f22e90cd9", new Class[]{Intent.class}, Void.TYPE);
        } else if (intent != null) {
            UriUtils.Parser parser = new UriUtils.Parser(intent);
            String param = parser.getParam("key_deal_id");
            // A missing or empty key_deal_id gives 0. Otherwise the string is parsed with 0L
            // passed as the default.
            if (!TextUtils.isEmpty(param)) {
                this.dealId = NumberParser.parseLong(param, 0L);
            } else {
                this.dealId = 0;
            }
            this.travelDate = parser.getParam("key_travel_date");
            this.levelRefId = parser.getParam("key_level_refid");
            String selectedParam = parser.getParam("key_insurance_selected");
            if (TextUtils.isEmpty(selectedParam)) {
                this.selectedInsurance = null;
            } else {
                // key_insurance_selected holds an Insurance as JSON. If Gson rejects it, the catch
                // leaves selectedInsurance null, so the screen opens with no preselection instead
                // of failing.
                Gson gson = new Gson();
                try {
                    this.selectedInsurance = gson.fromJson(selectedParam, Insurance.class);
                } catch (Exception e) {
                    this.selectedInsurance = null;
                }
            }
        }
        // The layout must be inflated before any findViewById below, and before initViews and
        // setViewState.
        setContentView(R.layout.trip_travel__activity_buy_insurance);
        // The loading and error views are opaque white, so they cover the blurred
        // background.
        findViewById(R.id.progress).setBackgroundColor(Color.WHITE);
        findViewById(R.id.error).setBackgroundColor(Color.WHITE);
        // Applies the screenshot left by blurBackground, which is null if the caller never called
        // it. The field is cleared right after so the next instance does not reuse it.
        TravelContactsPopupActivity.applyBlurBackground(this, backgroundBitmap);
        backgroundBitmap = null;
        // initViews uses dealId and selectedInsurance, so it must follow the intent parsing above.
        // State 0 then shows the loading view until a handler changes it.
        initViews();
        setViewState(0);
        // A PatchProxy redirect here skips only the request. The views are already built and left
        // in the loading state.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c67fd3c6bc7bff2dcc820055092f9edb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c67fd3c6bc7bff2dcc820055092f9edb", new Class[0], Void.TYPE);
            return;
        }
        // Local copies of the parsed fields are the inputs for building the request below.
        long requestDealId = this.dealId;
        String requestTravelDate = this.travelDate;
        String requestLevelRefId = this.levelRefId;
        Observable request;
        if (PatchProxy.isSupport(new Object[]{this, new Long(requestDealId), requestTravelDate, requestLevelRefId}, null, InsuranceRequestMessageHolder.changeQuickRedirect, true, "6931c33914c961c7ed8d2825b248f34f", 4611686018427387904L, new Class[]{Context.class, Long.TYPE, String.class, String.class}, Observable.class)) {
            request = (Observable) PatchProxy.accessDispatch(new Object[]{this, new Long(requestDealId), requestTravelDate, requestLevelRefId}, null, InsuranceRequestMessageHolder.changeQuickRedirect, true, "6931c33914c961c7ed8d2825b248f34f", new Class[]{Context.class, Long.TYPE, String.class, String.class}, Observable.class);
        } else {
            // Query parameters for the list request. Account fields are added only when
            // PassportManager returns an account for this context.
            Map<String, String> params = new HashMap<>();
            if (this != null) {
                PassportAccount account = PassportManager.getAccount(this);
                if (account != null) {
                    // Only send a real user id, not the "0" / "-1" placeholders
                    if (!TextUtils.equals(account.getUserId(this), "0") && !TextUtils.equals(account.getUserId(this), "-1")) {
                        params.put("userid", account.getUserId(this));
                    }
                    // The token is sent only when it is non-empty.
                    if (!TextUtils.isEmpty(account.getToken(this))) {
                        params.put("token", account.getToken(this));
                    }
                }
            }
            // source and client are always sent with fixed values. dealId is always sent too, so a
            // missing id goes out as "0".
            params.put("source", "mt");
            params.put("client", "android");
            params.put("dealId", String.valueOf(requestDealId));
            // travelDate and levelRefId are omitted when empty or null rather than sent blank.
            if (!TextUtils.isEmpty(requestTravelDate)) {
                params.put("travelDate", requestTravelDate);
            }
            if (!TextUtils.isEmpty(requestLevelRefId)) {
                params.put("levelRefId", requestLevelRefId);
            }
            // Unless patched, the service comes from the Retrofit instance of the MEILV service
            // type, and Retrofit's create builds the interface implementation.
            InsuranceListService service = PatchProxy.isSupport(new Object[0], null, InsuranceRequestMessageHolder.changeQuickRedirect, true, "3e9e524a424708286f1e86caae77114e", 4611686018427387904L, new Class[0], InsuranceListService.class) ? (InsuranceListService) PatchProxy.accessDispatch(new Object[0], null, InsuranceRequestMessageHolder.changeQuickRedirect, true, "3e9e524a424708286f1e86caae77114e", new Class[0], InsuranceListService.class) : RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.MEILV).create(InsuranceListService.class);
            // InsuranceListMapper turns the raw result into a TravelTicketInsuranceListResponse.
            // When that value is null, InsuranceListAction also checks
            // InsuranceRequestMessageHolder.getMessage().
            request = service.getInsuranceList(params).map(new InsuranceListMapper());
        }
        // observeOn moves both handlers onto the main thread, because they change views. The
        // subscription is stored so onDestroy can cut it off.
        this.subscription = request.observeOn(AndroidSchedulers.mainThread()).subscribe(new InsuranceListAction(this), new InsuranceErrorAction(this));
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8eb47ee99f0abffdc79a09673b69e5a2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8eb47ee99f0abffdc79a09673b69e5a2", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d5af563d565d612272bbcdbc256164b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d5af563d565d612272bbcdbc256164b", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
    }

    /**
     * Runs the back handling with the join point built in onBackPressed. Any failure of the
     * reflective reset is swallowed, so onBackPressedBody still runs even when FragmentManagerImpl
     * or its field cannot be reached.
     */
    private static final void onBackPressedAdvice(BuyInsuranceActivity buyInsuranceActivity, JoinPoint joinPoint, AspectHelper aspectHelper, ProceedingJoinPoint proceedingJoinPoint) {
        // Reset the FragmentManager's saved-state flag before handling the back press
        try {
            Field declaredField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            declaredField.setAccessible(true);
            declaredField.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), Boolean.FALSE);
        } catch (Throwable e) {
        }
        proceedingJoinPoint.getArgs();
        onBackPressedBody(buyInsuranceActivity, proceedingJoinPoint);
    }

    /**
     * The cancel result has to be set before super$onBackPressed, because Activity's default back
     * handling finishes the activity and that result is the one returned.
     */
    private static final void onBackPressedBody(BuyInsuranceActivity buyInsuranceActivity, JoinPoint joinPoint) {
        // Leaving with back never returns a selection to the caller.
        buyInsuranceActivity.setResult(RESULT_CANCELED);
        buyInsuranceActivity.super$onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37a263abbae2e22b6ffe8283cb46401c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37a263abbae2e22b6ffe8283cb46401c", new Class[0], Void.TYPE);
            return;
        }
        // The current instance is both the "this" and the target of the join point. ajc$tjp_0 is
        // already set because the static initializer ran ajc$preClinit.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        onBackPressedAdvice(this, joinPoint, AspectHelper.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "571dc16abe1809f8012f4c8fa4492f02", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "571dc16abe1809f8012f4c8fa4492f02", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // The isUnsubscribed check skips a second unsubscribe. After unsubscribing, neither
        // handler is called on the destroyed activity.
        if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "444cc2bd65fa1fea3c35e39f8c6e15cd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "444cc2bd65fa1fea3c35e39f8c6e15cd", new Class[0], Void.TYPE);
            return;
        }
        super.finish();
        // Plays the popup_window_bottom_out exit animation after super.finish, the counterpart of
        // the disabled enter animation in onCreate.
        Transformer.activity_overridePendingTransition(this, -1, R.anim.trip_travel__popup_window_bottom_out);
    }

    /**
     * Builds the list and explain blocks. Both receive the application context, this activity and
     * dealId, so this must run after the intent has been parsed.
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "46cb7802caf70533165b6c1550194c5e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "46cb7802caf70533165b6c1550194c5e", new Class[0], Void.TYPE);
            return;
        }
        Context applicationContext = getApplicationContext();
        ViewGroup container = (ViewGroup) findViewById(R.id.insurance_container);
        ViewGroup explainLayout = (ViewGroup) findViewById(R.id.insurance_explain_layout);
        this.listTitleView = (TextView) findViewById(R.id.insurance_list_title);
        this.spaceView = findViewById(R.id.space);
        // Tapping the space view cancels and closes the screen through SpaceClickListener.
        findViewById(R.id.space).setOnClickListener(new SpaceClickListener(this));
        this.insuranceListBlock = new InsuranceListBlock(applicationContext, this, container, this.dealId);
        InsuranceListBlock insuranceListBlock = this.insuranceListBlock;
        Insurance insurance = this.selectedInsurance;
        // The incoming selection is stored in the list block twice: once as the current choice and
        // once as the preselected one.
        insuranceListBlock.selectedInsurance = insurance;
        insuranceListBlock.preselectedInsurance = insurance;
        // The listener reaches the activity only through a WeakReference, so the list block does
        // not keep the activity alive through it.
        this.insuranceListBlock.listener = new WeakSelectListener(new WeakReference<>(this));
        this.explainBlock = new ExplainBlock(applicationContext, this, explainLayout, this.dealId);
        // The explain block stays hidden until WeakSelectListener receives a non-null insurance.
        this.explainBlock.setVisible(false);
    }

    // 0: loading, 1: content, 2: empty, 3: error
    void setViewState(int state) {
        boolean showError;
        boolean showEmpty;
        boolean showProgress;
        // showContent starts true, so state 1 is the only case that leaves it on. For example,
        // setViewState(1) shows only insurance_content and hides progress, error and empty.
        boolean showContent = true;
        int emptyVisibility = 0;
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "0b66540a33b0f5e2693f59ae2c8406d9", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "0b66540a33b0f5e2693f59ae2c8406d9", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        switch (state) {
            case 0:
                showProgress = true;
                showError = false;
                showEmpty = false;
                showContent = false;
                break;
            case 1:
                showProgress = false;
                showError = false;
                showEmpty = false;
                break;
            case 2:
                showProgress = false;
                showError = false;
                showEmpty = true;
                showContent = false;
                break;
            case 3:
                showProgress = false;
                showError = true;
                showEmpty = false;
                showContent = false;
                break;
            // Any value outside 0 to 3 hides all four views.
            default:
                showProgress = false;
                showError = false;
                showEmpty = false;
                showContent = false;
                break;
        }
        findViewById(R.id.progress).setVisibility(showProgress ? View.VISIBLE : View.GONE);
        findViewById(R.id.insurance_content).setVisibility(showContent ? View.VISIBLE : View.GONE);
        findViewById(R.id.error).setVisibility(showError ? View.VISIBLE : View.GONE);
        View emptyView = findViewById(R.id.empty);
        if (!showEmpty) {
            // 0 is View.VISIBLE and 8 is View.GONE, so the empty view follows the same rule as the
            // three views above.
            emptyVisibility = 8;
        }
        emptyView.setVisibility(emptyVisibility);
    }

    /**
     * Forwards list selections to the activity while the activity still exists. Once the
     * WeakReference is cleared, selections are ignored.
     */
    private static final class WeakSelectListener implements InsuranceListBlock.OnInsuranceSelectListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<BuyInsuranceActivity> activityRef;

        public WeakSelectListener(WeakReference<BuyInsuranceActivity> weakReference) {
            if (PatchProxy.isSupport(new Object[]{weakReference}, this, changeQuickRedirect, false, "2567e6545806bdceb9ccad71ca7f75a1", 6917529027641081856L, new Class[]{WeakReference.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{weakReference}, this, changeQuickRedirect, false, "2567e6545806bdceb9ccad71ca7f75a1", new Class[]{WeakReference.class}, Void.TYPE);
                return;
            }
            this.activityRef = weakReference;
        }

        @Override // com.meituan.android.travel.insurance.block.InsuranceListBlock.OnInsuranceSelectListener
        public final void onInsuranceSelected(int i, Insurance insurance) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), insurance}, this, changeQuickRedirect, false, "4b7670ed62415ec1e5a9232073a35080", 4611686018427387904L, new Class[]{Integer.TYPE, Insurance.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), insurance}, this, changeQuickRedirect, false, "4b7670ed62415ec1e5a9232073a35080", new Class[]{Integer.TYPE, Insurance.class}, Void.TYPE);
            } else if (this.activityRef != null) {
                BuyInsuranceActivity buyInsuranceActivity = this.activityRef.get();
                if (buyInsuranceActivity != null) {
                    BuyInsuranceActivity.setSelectedInsurance(buyInsuranceActivity, insurance);
                    if (insurance == null) {
                        BuyInsuranceActivity.getExplainBlock(buyInsuranceActivity).setVisible(false);
                        return;
                    }
                    BuyInsuranceActivity.getExplainBlock(buyInsuranceActivity).setVisible(true);
                    BuyInsuranceActivity.getExplainBlock(buyInsuranceActivity).explainUrl = insurance.descURL;
                }
            }
        }
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "10e031d54944a86074bd22c485e11b1e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "10e031d54944a86074bd22c485e11b1e", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
            backgroundBitmap = null;
        }
    }

    /**
     * Writes selectedInsurance for WeakSelectListener and returns the same value it was given.
     */
    public static Insurance setSelectedInsurance(BuyInsuranceActivity buyInsuranceActivity, Insurance insurance) {
        buyInsuranceActivity.selectedInsurance = insurance;
        return insurance;
    }

    /**
     * Accessor that WeakSelectListener uses to reach the explain block.
     */
    public static ExplainBlock getExplainBlock(BuyInsuranceActivity buyInsuranceActivity) {
        return buyInsuranceActivity.explainBlock;
    }

    // Always switches to the empty state; the state argument is not used.
    public static void showEmpty(BuyInsuranceActivity buyInsuranceActivity, int state) {
        buyInsuranceActivity.setViewState(2);
    }

    /**
     * Shows the server message in a dialog whose two buttons use the contact-delete confirm and
     * cancel strings. Confirm finishes the activity with no explicit result, which leaves
     * Activity's default RESULT_CANCELED if nothing else set one. Cancel only dismisses the
     * dialog, leaving the screen in its current view state, which is loading when reached from
     * InsuranceListAction.
     */
    public static void showConfirmDialog(BuyInsuranceActivity buyInsuranceActivity, String str) {
        if (PatchProxy.isSupport(new Object[]{str}, buyInsuranceActivity, changeQuickRedirect, false, "b99fb1fc358d3a00f09a758065624f0e", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, buyInsuranceActivity, changeQuickRedirect, false, "b99fb1fc358d3a00f09a758065624f0e", new Class[]{String.class}, Void.TYPE);
            return;
        }
        DialogUtils.showDialogCancelableWithButton(buyInsuranceActivity, null, str, 0, buyInsuranceActivity.getString(R.string.trip_travel__travel_buy_order_contacts_info_delete_confirm), buyInsuranceActivity.getString(R.string.trip_travel__travel_buy_order_contacts_info_delete_cancel), new ConfirmFinishListener(buyInsuranceActivity), new CancelDismissListener(buyInsuranceActivity));
    }

    /**
     * Called with the activity that is about to open this screen. The screenshot is kept in the
     * static field until the next onCreate here reads and clears it.
     */
    public static void blurBackground(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "a92bee572fd6cf658c3b6c52eb722fe2", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "a92bee572fd6cf658c3b6c52eb722fe2", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        backgroundBitmap = ActivityScreenshot.captureActivity(activity, true);
    }

    /**
     * Creates the static join point part that describes the execution of onBackPressed in this
     * class. onBackPressed reads it from ajc$tjp_0.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("BuyInsuranceActivity.java", BuyInsuranceActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.travel.insurance.activity.BuyInsuranceActivity", "", "", "", "void"), 200);
    }

    /**
     * Gives the static onBackPressedBody a way to reach the superclass's onBackPressed, since a
     * static method cannot call super directly.
     */
    private void super$onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Closes the screen with RESULT_CANCELED when the space view is tapped, the same result as
     * pressing back.
     */
    public static final class SpaceClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final BuyInsuranceActivity activity;

        public SpaceClickListener(BuyInsuranceActivity buyInsuranceActivity) {
            this.activity = buyInsuranceActivity;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e6ce2798bfaf3523b9d6f9ae83a2acfd", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e6ce2798bfaf3523b9d6f9ae83a2acfd", new Class[]{View.class}, Void.TYPE);
                return;
            }
            this.activity.setResult(Activity.RESULT_CANCELED);
            this.activity.finish();
        }
    }

    /**
     * Confirm button of showConfirmDialog. It only finishes the activity and leaves the result
     * untouched.
     */
    public static final class ConfirmFinishListener implements DialogInterface.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final BuyInsuranceActivity activity;

        public ConfirmFinishListener(BuyInsuranceActivity buyInsuranceActivity) {
            this.activity = buyInsuranceActivity;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "ad1cea1c40d2a8efd7e5e68ad876ab8d", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "ad1cea1c40d2a8efd7e5e68ad876ab8d", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            this.activity.finish();
        }
    }

    /**
     * Cancel button of showConfirmDialog. It closes the dialog and nothing else.
     */
    public static final class CancelDismissListener implements DialogInterface.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final BuyInsuranceActivity activity;

        public CancelDismissListener(BuyInsuranceActivity buyInsuranceActivity) {
            this.activity = buyInsuranceActivity;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "53f79684c78e915c046f6a2487821521", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "53f79684c78e915c046f6a2487821521", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            dialogInterface.dismiss();
        }
    }

    /**
     * Success handler of the insurance list request. A null response with a server message asks
     * through showConfirmDialog; a null response or an empty list shows the empty state. Otherwise it
     * shows the title and one row per insurance, then the "no insurance" row last, so a matching
     * preselected package is built before that row.
     */
    public static final class InsuranceListAction implements Action1<TravelTicketInsuranceListResponse> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final BuyInsuranceActivity activity;

        public InsuranceListAction(BuyInsuranceActivity buyInsuranceActivity) {
            this.activity = buyInsuranceActivity;
        }

        @Override
        public final void call(TravelTicketInsuranceListResponse response) {
            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "0c5b1f0e8a7d4c2b9e6f3a1d5c7b9e2f", 4611686018427387904L, new Class[]{TravelTicketInsuranceListResponse.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "0c5b1f0e8a7d4c2b9e6f3a1d5c7b9e2f", new Class[]{TravelTicketInsuranceListResponse.class}, Void.TYPE);
                return;
            }
            // Stored before any branch, so a null result also overwrites the earlier value.
            this.activity.response = response;
            // The message check comes first. A null result with a message opens the dialog, and a
            // null result without one falls through to the empty state below.
            if (response == null && !TextUtils.isEmpty(InsuranceRequestMessageHolder.getMessage())) {
                BuyInsuranceActivity.showConfirmDialog(this.activity, InsuranceRequestMessageHolder.getMessage());
                return;
            }
            if (response == null || response.insuranceList == null || response.insuranceList.isEmpty()) {
                BuyInsuranceActivity.showEmpty(this.activity, 2);
                return;
            }
            // With an empty title, the title view keeps whatever text it already had.
            if (!TextUtils.isEmpty(response.title)) {
                this.activity.listTitleView.setText(response.title);
            }
            InsuranceListBlock listBlock = this.activity.insuranceListBlock;
            // Each row item gets only a weak reference to the block, so items do not keep the
            // block alive.
            WeakReference<InsuranceListBlock> listBlockRef = new WeakReference<>(listBlock);
            // The server list is copied so that appending the null "no insurance" row leaves
            // response.insuranceList unchanged. For example, two packages become three rows with
            // indexes 0, 1 and 2, and each row is created with total 3.
            List<Insurance> rows = new ArrayList<>(response.insuranceList);
            rows.add(null);
            // Items is set before the rows are built: a row that starts checked unchecks the others
            // in it.
            listBlock.items = new ArrayList<>();
            // Clearing the old views and items means a second delivery replaces the rows instead
            // of appending to them.
            listBlock.listView.removeAllViews();
            for (int i = 0; i < rows.size(); i++) {
                InsuranceListBlock.InsuranceItem item = InsuranceListBlock.InsuranceItem.create(listBlockRef, rows.get(i), i, rows.size());
                listBlock.items.add(item);
                // An item without a view is still kept in items but adds nothing to the list
                // layout.
                if (item.itemView != null) {
                    listBlock.listView.addView(item.itemView);
                }
            }
            // Content is shown only after every row has been built.
            this.activity.setViewState(1);
        }
    }

    /**
     * Error handler of the insurance list request: shows the error state.
     */
    public static final class InsuranceErrorAction implements Action1<Throwable> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final BuyInsuranceActivity activity;

        public InsuranceErrorAction(BuyInsuranceActivity buyInsuranceActivity) {
            this.activity = buyInsuranceActivity;
        }

        @Override
        public final void call(Throwable throwable) {
            if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "7d2e4a9c1b6f8e3d5a0c2b4f6e8d1a3c", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "7d2e4a9c1b6f8e3d5a0c2b4f6e8d1a3c", new Class[]{Throwable.class}, Void.TYPE);
                return;
            }
            this.activity.setViewState(3);
        }
    }
}
