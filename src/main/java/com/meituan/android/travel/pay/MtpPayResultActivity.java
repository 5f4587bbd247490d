/*
 * Shows the result screen after a ticket order is paid or booked. onCreate reads the order, deal
 * and place ids from the launching URI, builds the action bar and hosts a MtpPayResultFragment in
 * R.id.content. The fragment hands back a follow-up link through UrlCallback, which stores it in
 * pendingUrl. Both the back key and the action bar's complete button open that link through the
 * fragment, or else start a "buy" intent, and then finish the activity. Lifecycle callbacks are
 * also passed on to IcebergTracker.
 */
package com.meituan.android.travel.pay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatDelegate;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.TravelAuthenticatedActivity;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.sankuai.common.utils.NumberParser;

import java.lang.ref.WeakReference;

public class MtpPayResultActivity extends TravelAuthenticatedActivity {

    private long orderId;
    private long dealId;
    private long poiId;
    /**
     * True when the launching URI path contains "ticket/order/book/result"; it makes the action
     * bar show the booking title instead of the payment title.
     */
    private boolean bookResult;
    /**
     * Last link handed back by the fragment through UrlCallback; while it is null, back and
     * complete fall back to starting a "buy" intent.
     */
    private String pendingUrl;
    private Channel channel;
    private MtpPayResultFragment fragment;
    private AppCompatDelegate delegate;
    private WeakReference<UrlCallback> urlCallbackRef;
    /**
     * Strong reference held by the activity so that the weak urlCallbackRef keeps its target for
     * as long as the activity lives.
     */
    private UrlCallback urlCallback;

    public MtpPayResultActivity() {
        channel = Statistics.getChannel("travel");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final UriUtils.Parser parser = new UriUtils.Parser(getIntent());
        final Uri originalUri = parser.getUri();
        if (originalUri.getPath().contains("ticket/order/book/result")) {
            bookResult = true;
        }
        // A missing key gives 0; otherwise the value is parsed with 0 as the fallback, and the
        // same rule applies to poiId and dealId.
        orderId = parser.containsKey("orderId") ? NumberParser.parseLong(parser.getParam("orderId"), 0l) : 0l;
        poiId = parser.containsKey("poiId") ? NumberParser.parseLong(parser.getParam("poiId"), 0l) : 0l;
        dealId = parser.containsKey("dealId") ? NumberParser.parseLong(parser.getParam("dealId"), 0l) : 0l;
        setContentView(R.layout.activity_base_fragment);
        // Must run after bookResult is set, because setupActionBar picks the title from it.
        setupActionBar();

        if (urlCallback == null) {
            urlCallback = new UrlCallback(new WeakReference<MtpPayResultActivity>(this));
        }

        if (urlCallbackRef == null) {
            urlCallbackRef = new WeakReference<UrlCallback>(urlCallback);
        }

        // A new fragment is created on each onCreate and replaces whatever already sits in
        // R.id.content.
        fragment = MtpPayResultFragment.newInstance(orderId, poiId, dealId, urlCallbackRef.get());
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    private void setupActionBar() {

        View done = View.inflate(this, R.layout.trip_travel__bar_btn, null);
        TextView gotoDetailTxt = (TextView) done.findViewById(R.id.txt);
        gotoDetailTxt.setText(R.string.trip_travel__mtp_order_pay_result_complete);
        gotoDetailTxt.setGravity(Gravity.CENTER);
        gotoDetailTxt.setTextColor(getResources().getColor(R.color.trip_travel__global_green));
        ActionBar.LayoutParams lp = new ActionBar.LayoutParams(Gravity.RIGHT);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("  " + (!bookResult ? getString(R.string.trip_travel__mtp_order_pay_result) : getString(R.string.trip_travel__mtp_order_book_result)));
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        // The inflated complete button sits at the right of the action bar, and the up arrow is
        // turned off.
        actionBar.setCustomView(done, lp);

        gotoDetailTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {

                // Label sent with the click event; for example, dealId 5 and orderId 42 give
                // "{dealid:5,orderid:42}".
                String val_lab = "{dealid:" + dealId + ",orderid:" + orderId + "}";

                channel.writeEvent(EventName.MGE, "0102101014", getString(R.string.trip_travel__mtp_order_pay_result_ticket), null, getString(R.string.trip_travel__mtp_order_pay_result_complete_button), val_lab);

                // The fragment's link is preferred. Otherwise the order detail for orderId is
                // opened in the "buy" flow, with CLEAR_TOP and SINGLE_TOP so that an existing
                // instance on the stack is reused and the activities above it are removed.
                if (pendingUrl != null && fragment != null) {
                    fragment.openOrderDetail(pendingUrl);
                } else{
                    final Intent intent = new UriUtils.Builder("buy").add("mtpOrderDetail",true).add("orderId",orderId).toIntent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
                // The activity closes in both branches.
                finish();
            }
        });
    }

    /**
     * 接收 fragment 回传的链接，供返回和完成按钮使用
     */
    private static final class UrlCallback implements MtpPayResultFragment.OnActionUrlListener {

        /**
         * Weak so that the callback, which the fragment keeps, does not hold a finished activity
         * in memory.
         */
        private WeakReference<MtpPayResultActivity> activityRef;

        public UrlCallback(WeakReference<MtpPayResultActivity> activityRef) {
            this.activityRef = activityRef;
        }

        @Override
        public final void onActionUrl(String url) {
            // The url is dropped without notice if the activity has already been collected.
            if (activityRef != null) {
                final MtpPayResultActivity activity = activityRef.get();
                if (activity != null) {
                    activity.pendingUrl = url;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same choice as the complete button, but the fallback intent carries "back" rather than
        // an order id.
        if (pendingUrl != null && fragment != null) {
            fragment.openOrderDetail(pendingUrl);
        } else {
            final Intent intent = new UriUtils.Builder("buy").add("back",true).toIntent();
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);

        }

        finish();
    }


    @Override
    public boolean isActive() {
        return super.isActive();
    }

    @Override
    public void onStart() {
        super.onStart();
        IcebergTracker.onActivityStart(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        IcebergTracker.onActivityResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        IcebergTracker.onActivityPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        IcebergTracker.onActivityStop(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        IcebergTracker.onWindowFocusChanged(hasFocus);
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // Created on the first call and reused after that, with this activity passed as both the
        // activity and the callback.
        if (delegate == null) {
            delegate = AppCompatDelegate.create(this, this);
        }
        return delegate;
    }
}
