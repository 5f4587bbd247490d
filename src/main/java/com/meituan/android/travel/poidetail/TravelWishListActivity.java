/*
 * Shows a wish-list form for one point of interest, where the user enters a phone number, a head
 * count and free text, then sends them to a remote service. onCreate reads a poi id and a
 * TravelWishListInfo from the intent, fills texts and hints from that info and logs a load event.
 * A tap on the commit view runs commitWish, which checks the phone, builds the request Observable
 * and subscribes on the main thread. The outcome logs a commit event and shows a dialog whose
 * button closes the screen only after a success. The subscription field is shared by commitWish
 * and onDestroy, which cancels a request that is still running.
 */
package com.meituan.android.travel.poidetail;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.BusinessInfo;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.travel.R;
import com.meituan.android.travel.poi.TravelWishListInfo;
import com.meituan.android.travel.poidetail.rx.WishListObservables;
import com.meituan.android.travel.poidetail.rx.WishListObservables.CommitResultParser;
import com.meituan.android.travel.poidetail.rx.WishListService;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;
import com.sankuai.common.utils.DialogUtils;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.common.utils.PhoneUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class TravelWishListActivity extends BaseActivity implements View.OnTouchListener {
    /**
     * Consulted by PatchProxy.isSupport at the top of most methods here; when support is reported,
     * the call goes through PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView descriptionView;
    /**
     * Set by parseIntent, and -1 when the intent has no numeric "poiId" parameter; it is sent
     * unchanged in the request and in both statistics events.
     */
    private long poiId;
    private TextView explainView;
    private EditText phoneEdit;
    private EditText peopleEdit;
    private EditText contentEdit;
    private TextView commitView;
    /**
     * Null means the form is never wired up: initView shows only the empty view and attaches no
     * commit listener.
     */
    private TravelWishListInfo wishListInfo;
    /**
     * The request from the latest commit tap; kept so it can be cancelled on a new tap or in
     * onDestroy.
     */
    private Subscription subscription;

    private String phone; // 用户输入的电话
    private String requireContent; // 用户输入的想法
    private int dealCount; // 用户输入的人数

    public TravelWishListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e722ea73a422b37db2f19a47d43c6975", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e722ea73a422b37db2f19a47d43c6975", new Class[0], Void.TYPE);
            return;
        }
        dealCount = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d869233165432f2ed776656e50d83087", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d869233165432f2ed776656e50d83087", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Must run before initView, which reads wishListInfo, and before the load event below,
        // which reads poiId.
        parseIntent(getIntent());
        setContentView(R.layout.trip_travel__activity_poidetail_wish_list);
        initView();
        sendStatEvent("0102101116", getString(R.string.trip_travel__poi__wish_list),
                getString(R.string.trip_travel__poi__wish_list_load),
                new HashMap<String, Object>() {{
                    put("poiid", String.valueOf(poiId));
                }}, null);

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "776271955b9e12f152986e7c60b716f9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "776271955b9e12f152986e7c60b716f9", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Cancelling here stops a late result from logging an event and opening a dialog for an
        // activity that is already destroyed.
        if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e1463f9951d2427ca20648e22534b0e0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e1463f9951d2427ca20648e22534b0e0", new Class[0], Void.TYPE);
        } else {
            // Hides the keyboard before the default back handling closes the screen, so it does
            // not stay up over the previous page.
            hideSoftKeyboard();
            super.onBackPressed();
        }
    }

    private void parseIntent(Intent intent) { // 分析Intent数据
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "32e67630ed7f7ad8e1f9c8b2a50bdcf0", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "32e67630ed7f7ad8e1f9c8b2a50bdcf0", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        if (intent != null) {
            // Reads "poiId" from the intent through UriUtils.Parser; -1L is the fallback, so a
            // missing or non-numeric value gives -1.
            this.poiId = NumberUtils.parseLong(new UriUtils.Parser(intent).getParam("poiId"), -1L);
            // Yields null when the "wishlist" extra is absent, which leads initView into its
            // empty-state branch.
            this.wishListInfo = (TravelWishListInfo)intent.getSerializableExtra("wishlist");
        }
    }

    private void initView() { // 初始化布局
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6aaa442a7f64b11b77b30755203e1104", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6aaa442a7f64b11b77b30755203e1104", new Class[0], Void.TYPE);
            return;
        }
        this.descriptionView = (TextView)findViewById(R.id.wish_description);
        this.explainView = (TextView)findViewById(R.id.wish_explain);
        this.phoneEdit = (EditText)findViewById(R.id.wish_phone);
        this.peopleEdit = (EditText)findViewById(R.id.wish_people);
        this.contentEdit = (EditText)findViewById(R.id.wish_content);
        // Only the free-text field gets this listener; onTouch checks for its id.
        this.contentEdit.setOnTouchListener(this);
        this.commitView = (TextView)findViewById(R.id.wish_commit);
        // Returns before the click listener is set, so with no info a tap on the commit view does
        // nothing.
        if (this.wishListInfo == null) {
            this.findViewById(R.id.wish_empty).setVisibility(View.VISIBLE);
            return;
        } else {
            // describeText alone decides whether the form or the empty placeholder is shown; the
            // other fields below are still filled in either case.
            if(!TextUtils.isEmpty(this.wishListInfo.describeText)) {
                this.descriptionView.setText(wishListInfo.describeText);
                this.findViewById(R.id.wish).setVisibility(View.VISIBLE);
                this.findViewById(R.id.wish_empty).setVisibility(View.GONE);
            } else {
                this.findViewById(R.id.wish_empty).setVisibility(View.VISIBLE);
                this.findViewById(R.id.wish).setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(this.wishListInfo.bottomText)) {
                this.explainView.setText(this.wishListInfo.bottomText);
            }

            // Hints are replaced only when the info supplies text; otherwise the hints from the
            // layout stay.
            if(!TextUtils.isEmpty(this.wishListInfo.phoneDefaultText))
                this.phoneEdit.setHint(wishListInfo.phoneDefaultText);

            if(!TextUtils.isEmpty(this.wishListInfo.dealCountDefaultText))
                this.peopleEdit.setHint(wishListInfo.dealCountDefaultText);

            if(!TextUtils.isEmpty(this.wishListInfo.wishDefaultText))
                this.contentEdit.setHint(wishListInfo.wishDefaultText);

            commitView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commitWish();
                }
            });
        }
    }

    private void commitWish() { // 提交想法
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d24cd40a8a66eb61c36450feb7fba4a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d24cd40a8a66eb61c36450feb7fba4a", new Class[0], Void.TYPE);
            return;
        }
        this.phone = this.phoneEdit.getText().toString().trim();
        this.requireContent = this.contentEdit.getText().toString().trim();
        // Applied after trimming, so the 2000-character limit counts only the text between the
        // outer spaces.
        this.requireContent = cutWishText(requireContent);
        // The text is not trimmed here, and 0 is the fallback, so an empty field gives dealCount
        // 0, which is sent as "0".
        this.dealCount = NumberUtils.parseInt(this.peopleEdit.getText().toString(), 0);

        // A phone is accepted only if PhoneUtils.isPhoneNumber passes and its first character is
        // "1"; a value starting with "2" is rejected even if it passes that check.
        if(this.phone == null || !PhoneUtils.isPhoneNumber(this.phone)
                || !"1".equals(this.phone.substring(0, 1))) {
            // A failed check highlights the phone row and returns, so no request is sent.
            this.findViewById(R.id.wish_list_phone).setBackground(this.getResources().getDrawable(R.drawable.trip_travel__bg_wish_list_content));
            return;
        } else {
            // Resets the row to white, which clears the highlight from an earlier failed attempt.
            this.findViewById(R.id.wish_list_phone).setBackgroundColor(this.getResources().getColor(R.color.trip_travel__white));
        }

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c7c450f9641ec150e9aa9b80d237127", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c7c450f9641ec150e9aa9b80d237127", new Class[0], Void.TYPE);
            return;
        }

        // 请求提交心愿单
        Observable observable;
        // The patched path returns the Observable directly; otherwise the request parameters are
        // built below.
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(this.poiId), this.phone, Integer.valueOf(this.dealCount), this.requireContent}, null, WishListObservables.changeQuickRedirect, true, "bf2948d5a82d80e05c7639d461cf15bd", 4611686018427387904L, new Class[]{Long.TYPE, String.class, Integer.TYPE, String.class}, Observable.class)) {
            observable = (Observable)PatchProxy.accessDispatch(new Object[]{Long.valueOf(this.poiId), this.phone, Integer.valueOf(this.dealCount), this.requireContent}, null, WishListObservables.changeQuickRedirect, true, "bf2948d5a82d80e05c7639d461cf15bd", new Class[]{Long.TYPE, String.class, Integer.TYPE, String.class}, Observable.class);
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("poiId", this.poiId);
            params.put("phone", this.phone);
            // poiId goes into the map as a Long, while dealCount is converted to a String first.
            params.put("dealCount", String.valueOf(this.dealCount));
            params.put("requireContent", this.requireContent);
            WishListService service;
            if (PatchProxy.isSupport(new Object[0], null, WishListObservables.changeQuickRedirect, true, "4cf7e434b1a11512dac27d67c945e168", 4611686018427387904L, new Class[0], WishListService.class)) {
                service = (WishListService)PatchProxy.accessDispatch(new Object[0], null, WishListObservables.changeQuickRedirect, true, "4cf7e434b1a11512dac27d67c945e168", new Class[0], WishListService.class);
            } else {
                // Creates the Retrofit service from the VOLGA service type each time a commit is
                // made.
                service = RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA).create(WishListService.class);
            }
            // CommitResultParser turns the response into the Boolean that the subscriber below
            // receives.
            observable = service.getWishList(params).map(new CommitResultParser());
        }

        // Each tap starts a new request and replaces this field. The previous one is unsubscribed
        // first, so onDestroy only needs to unsubscribe the latest one.
        if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
        // Results are delivered on the main thread because showResultDialog opens a dialog and
        // reads string resources.
        this.subscription = observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // true shows the success text and false the error text; the flag is also
                        // passed on, so it decides whether the dialog button closes the screen.
                        showResultDialog(aBoolean ? getString(R.string.trip_travel__poi_opt_wish_commit_success):
                                getString(R.string.trip_travel__poi_opt_wish_commit_error), aBoolean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error, whether from the network or from parsing, is shown and logged
                        // the same way as a false result.
                        showResultDialog(getString(R.string.trip_travel__poi_opt_wish_commit_error), false);
                    }
                });
    }

    private String cutWishText(String text) { // 想法最多保留2000字
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "6ad136f79ad61c764aeaa0c1b609bed0", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "6ad136f79ad61c764aeaa0c1b609bed0", new Class[]{String.class}, String.class);
        } else {
            // Null or empty text is returned as it is; e.g. a 2500-character text keeps its first
            // 2000 characters, and one of 1800 is unchanged.
            return (TextUtils.isEmpty(text) || text.length() <= 2000) ? text : text.substring(0, 2000);
        }
    }

    private void showResultDialog(String message, boolean result) {
        if (PatchProxy.isSupport(new Object[]{message, Byte.valueOf(result ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1f104ac877c35c5bbc0ca8f3df9e7270", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message, Byte.valueOf(result ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1f104ac877c35c5bbc0ca8f3df9e7270", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The "result" value of the commit event is "success" or "fail", taken from the same flag
        // that chose the message.
        final String resultString = result ? "success" : "fail";
        sendStatEvent("0102101117", getString(R.string.trip_travel__poi__wish_list),
                getString(R.string.trip_travel__poi__wish_list_commit),
                new HashMap<String, Object>() {{
                    put("poiid", String.valueOf(poiId));
                }}, new HashMap<String, Object>() {{
                    put("result", resultString);
                }});
        // A final copy lets the anonymous click listener read the flag.
        final boolean success = result;
        DialogUtils.showDialogCancelableWithButton(TravelWishListActivity.this,
                null, message, 0,
                getString(R.string.trip_travel__buy_order_visitor_exit_confirm), null,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only a success closes the activity; after a failure the dialog is
                        // dismissed and the form stays filled in for another try.
                        if (success) {
                            TravelWishListActivity.this.finish();
                        }
                        dialog.dismiss();
                    }
                }, null);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) { // 处理嵌套滑动冲突
        if (PatchProxy.isSupport(new Object[]{view, event}, this, changeQuickRedirect, false, "ed9d7caeeb73f7a42da315a0e769e4fe", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{view, event}, this, changeQuickRedirect, false, "ed9d7caeeb73f7a42da315a0e769e4fe", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
        } else {
            // Stops the parent from intercepting touches while the finger is on the multi-line
            // field, so the field scrolls its own text; ACTION_UP hands control back.
            if (view.getId() == R.id.wish_content) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
            }
            // Returning false leaves the event unconsumed, so the EditText still handles it for
            // focus, cursor and scrolling.
            return false;
        }
    }

    private void hideSoftKeyboard() { // 隐藏软键盘
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0ce08e7feceb2defbe252dff650f749", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0ce08e7feceb2defbe252dff650f749", new Class[0], Void.TYPE);
            return;
        }
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        View focusView = getCurrentFocus();
        // Hides the keyboard only when the input method is active and a view has focus, since the
        // window token comes from the focused view.
        if (imm.isActive() && focusView != null) {
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * 打开心愿单模块的Uri方法构建
     *
     */
    public static final class WishListUri {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Public and built with the path "travel/poidetail/wishlist"; parseIntent reads back a
         * "poiId" parameter and a "wishlist" extra from the intent that opens this screen.
         */
        public UriUtils.Builder builder;

        public static WishListUri create() {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fbe985087e5e417e420b61cf5643eae6", 4611686018427387904L, new Class[0], WishListUri.class)) {
                return (WishListUri)PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fbe985087e5e417e420b61cf5643eae6", new Class[0], WishListUri.class);
            } else {
                return new WishListUri();
            }
        }

        public WishListUri() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d4a30c84537d3e2e3d5b25608acd7cac", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d4a30c84537d3e2e3d5b25608acd7cac", new Class[0], Void.TYPE);
                return;
            }
            builder = new UriUtils.Builder("travel/poidetail/wishlist");
        }

    }

    /**
     * Writes one event to the "travel" statistics channel: bid, cid and act go straight onto the
     * EventInfo, lab is stored as the label map and val is wrapped in a BusinessInfo.
     */
    public static void sendStatEvent(String bid, String cid, String act, Map<String, Object> lab, Map<String, Object> val) {
        if (PatchProxy.isSupport(new Object[]{bid, cid, act, lab, val}, null, changeQuickRedirect, true, "3b32a79aa5f3c7c393dce04139f0bfa9", 4611686018427387904L, new Class[]{String.class, String.class, String.class, Map.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bid, cid, act, lab, val}, null, changeQuickRedirect, true, "3b32a79aa5f3c7c393dce04139f0bfa9", new Class[]{String.class, String.class, String.class, Map.class, Map.class}, Void.TYPE);
            return;
        }
        Channel channel = Statistics.getChannel("travel");
        EventInfo event = new EventInfo();
        event.val_bid = bid;
        event.val_cid = cid;
        event.val_act = act;

        BusinessInfo objVal = new BusinessInfo();
        // val may be null, as in the load event, in which case the BusinessInfo carries no custom
        // map.
        objVal.custom = val;
        event.val_val = objVal;
        event.val_lab = lab;
        // The event is written at once and nothing is returned, so callers do not wait for any
        // result from the channel.
        channel.writeEvent(event);
    }

}
