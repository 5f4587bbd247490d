/*
 * Shows a hotel package detail screen that slides in from the bottom and closes with a bottom-out
 * animation. onCreate reads dealId, packageId, startDate and orderchannel from the launching
 * intent, taking a non-empty URI query parameter over the extra of the same name. It finishes at
 * once when packageId is not positive or startDate is empty. Otherwise it builds a
 * PackageDetailRipper over the root container and subscribes to its PrimaryZipResponseData event
 * to hide the progress dialog. It then stores a PackageDetailModel carrying the ids, date and
 * passport token, shows the container and requests the data. The later lifecycle callbacks forward
 * to the ripper only when it exists, because an early finish leaves it null.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.TravelBaseActivity;
import com.meituan.android.travel.hoteltrip.packagedetail.model.PackageDetailModel;
import com.meituan.android.travel.hoteltrip.packagedetail.retrofit.bean.PrimaryZipResponseData;
import com.meituan.android.travel.hoteltrip.packagedetail.ripper.PackageDetailRipper;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberParser;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

public class HotelXPackageDetailActivity extends TravelBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null when onCreate finishes early, which is why every lifecycle forwarder below checks
     * it.
     */
    private PackageDetailRipper packageRipper;
    private long packageId;
    private long dealId;
    private String startDate;
    private String orderChannel;

    public HotelXPackageDetailActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1fd9dce30832b47817e2b9e4524256cb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1fd9dce30832b47817e2b9e4524256cb", new Class[0], Void.TYPE);
            return;
        }
        // A -1 default counts as invalid under the packageId <= 0 check in onCreate.
        this.packageId = -1;
        this.orderChannel = "";
    }

    /**
     * Static bridge that lets the anonymous Action1 in onCreate reach hideProgressDialog on the
     * outer activity.
     */
    public static void hideProgress(HotelXPackageDetailActivity hotelXPackageDetailActivity) {
        hotelXPackageDetailActivity.hideProgressDialog();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "e686f5dc5d04f23580a408bceb2f23c8", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "e686f5dc5d04f23580a408bceb2f23c8", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        Intent intent = getIntent();
        // Each of the four intent reads follows one pattern: a patch may supply the value; a null
        // intent gives a default; otherwise a non-empty query parameter wins over the extra. For
        // dealId, a URI value is parsed with -1 as NumberParser's fallback, and a missing extra
        // also gives -1. dealId itself is never validated.
        if (PatchProxy.isSupport(new Object[]{intent}, null, changeQuickRedirect, true, "38cd67af8c1940afd989e3f06227b55f", 4611686018427387904L, new Class[]{Intent.class}, Long.TYPE)) {
            this.dealId = ((Long) PatchProxy.accessDispatch(new Object[]{intent}, null, changeQuickRedirect, true, "38cd67af8c1940afd989e3f06227b55f", new Class[]{Intent.class}, Long.TYPE)).longValue();
        } else if (intent == null) {
            this.dealId = -1;
        } else {
            UriUtils.Parser parser = new UriUtils.Parser(intent);
            this.dealId = TextUtils.isEmpty(parser.getParam("dealId")) ? intent.getLongExtra("dealId", -1L) : NumberParser.parseLong(parser.getParam("dealId"), -1L);
        }
        if (PatchProxy.isSupport(new Object[]{intent}, null, changeQuickRedirect, true, "7bb1df142d0ab5fcc8c5d5cbbe7a4f78", 4611686018427387904L, new Class[]{Intent.class}, Long.TYPE)) {
            this.packageId = ((Long) PatchProxy.accessDispatch(new Object[]{intent}, null, changeQuickRedirect, true, "7bb1df142d0ab5fcc8c5d5cbbe7a4f78", new Class[]{Intent.class}, Long.TYPE)).longValue();
        } else if (intent == null) {
            this.packageId = -1;
        } else {
            UriUtils.Parser parser = new UriUtils.Parser(intent);
            // A packageId of 0 is treated as invalid as well, because the check below is <= 0
            // rather than < 0.
            this.packageId = TextUtils.isEmpty(parser.getParam("packageId")) ? intent.getLongExtra("packageId", -1L) : NumberParser.parseLong(parser.getParam("packageId"), -1L);
        }
        if (this.packageId <= 0) {
            // Returning here skips the ripper setup, so onStart through onDestroy see a null
            // packageRipper. The overridden finish still plays the exit animation.
            finish();
            return;
        }
        if (PatchProxy.isSupport(new Object[]{intent}, null, changeQuickRedirect, true, "df464f814ac77e405c8e1822752ce477", 4611686018427387904L, new Class[]{Intent.class}, String.class)) {
            this.startDate = (String) PatchProxy.accessDispatch(new Object[]{intent}, null, changeQuickRedirect, true, "df464f814ac77e405c8e1822752ce477", new Class[]{Intent.class}, String.class);
        } else if (intent == null) {
            this.startDate = null;
        } else {
            UriUtils.Parser parser = new UriUtils.Parser(intent);
            // startDate is passed on as a raw string; the only check on it is that it is
            // non-empty.
            this.startDate = TextUtils.isEmpty(parser.getParam("startDate")) ? intent.getStringExtra("startDate") : parser.getParam("startDate");
        }
        if (TextUtils.isEmpty(this.startDate)) {
            finish();
            return;
        }
        if (PatchProxy.isSupport(new Object[]{intent}, null, changeQuickRedirect, true, "6fa83197bf4d4ee2b78e4ee20d1f802d", 4611686018427387904L, new Class[]{Intent.class}, String.class)) {
            this.orderChannel = (String) PatchProxy.accessDispatch(new Object[]{intent}, null, changeQuickRedirect, true, "6fa83197bf4d4ee2b78e4ee20d1f802d", new Class[]{Intent.class}, String.class);
        } else if (intent != null) {
            UriUtils.Parser parser = new UriUtils.Parser(intent);
            String channel = TextUtils.isEmpty(parser.getParam("orderchannel")) ? intent.getStringExtra("orderchannel") : parser.getParam("orderchannel");
            // A null channel from the extras is turned into "", so the ripper receives a non-null
            // orderChannel from this branch.
            this.orderChannel = channel == null ? "" : channel;
        } else {
            this.orderChannel = "";
        }
        setContentView(R.layout.trip_travel__activity_hotelx_package_detail);
        View findViewById = findViewById(R.id.space);
        // Tapping the space view closes the screen through the overridden finish, so the
        // bottom-out animation plays.
        findViewById.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b84580aec73041b469f226045faa174b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b84580aec73041b469f226045faa174b", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                HotelXPackageDetailActivity.this.finish();
            }
        });
        // Tags the space view for IcebergTracker under "hotelX_package_detail_space".
        IcebergTracker.bindTag(findViewById, "hotelX_package_detail_space");
        // The ripper gets the activity only through a WeakReference, together with the channel
        // read above.
        this.packageRipper = new PackageDetailRipper(new WeakReference(this), this.orderChannel);
        // savedInstanceState is passed through so the ripper can restore its own state on
        // re-creation.
        this.packageRipper.onCreate((ViewGroup) findViewById(R.id.package_detail_root_container), bundle);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e73adf13f84bd6a8237fb2c44737247", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e73adf13f84bd6a8237fb2c44737247", new Class[0], Void.TYPE);
        } else {
            // The subscriber is registered before the model is stored and the data is requested,
            // so it is in place when the PrimaryZipResponseData event for that key is published.
            this.packageRipper.getBlockHelper().getObservable(Event.getKey(PrimaryZipResponseData.class), PrimaryZipResponseData.class).subscribe(new Action1<PrimaryZipResponseData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(PrimaryZipResponseData primaryZipResponseData) {
                    if (PatchProxy.isSupport(new Object[]{primaryZipResponseData}, this, changeQuickRedirect, false, "e21d377c88c0b1219e06a7542e881dba", 4611686018427387904L, new Class[]{PrimaryZipResponseData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{primaryZipResponseData}, this, changeQuickRedirect, false, "e21d377c88c0b1219e06a7542e881dba", new Class[]{PrimaryZipResponseData.class}, Void.TYPE);
                    } else {
                        HotelXPackageDetailActivity.hideProgress(HotelXPackageDetailActivity.this);
                    }
                }
            });
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f8127ffcd66b62e792cdeea69550727b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8127ffcd66b62e792cdeea69550727b", new Class[0], Void.TYPE);
        } else {
            // The model is stored under the same Event key that requestData uses below. It bundles
            // the current passport token, dealId (possibly -1), packageId, startDate and the
            // client-source string resource.
            this.packageRipper.getBlockHelper().putModel(new PackageDetailModel(Event.getKey(PrimaryZipResponseData.class), null, PassportManager.getInstance(this).getToken(this), this.dealId, this.packageId, this.startDate, getString(R.string.trip_travel__client_source)));
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e1bc9b4847663cde17e0240cf30383a2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e1bc9b4847663cde17e0240cf30383a2", new Class[0], Void.TYPE);
        } else {
            // Before the request, the progress view is hidden, the content container is shown, and
            // the error and empty views are hidden. The progress dialog, by contrast, is hidden
            // only when the response event arrives.
            if (!PatchProxy.isSupport(new Object[]{1}, this, changeQuickRedirect, false, "6c85c054208d78bbb75253b006fb5734", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                findViewById(R.id.progress).setVisibility(View.GONE);
                findViewById(R.id.package_detail_root_container).setVisibility(View.VISIBLE);
                findViewById(R.id.error).setVisibility(View.GONE);
                findViewById(R.id.empty).setVisibility(View.GONE);
            } else {
                PatchProxy.accessDispatch(new Object[]{1}, this, changeQuickRedirect, false, "6c85c054208d78bbb75253b006fb5734", new Class[]{Integer.TYPE}, Void.TYPE);
            }
            // Fires the request keyed by PrimaryZipResponseData. Its result reaches the subscriber
            // registered above.
            this.packageRipper.getBlockHelper().requestData(Event.getKey(PrimaryZipResponseData.class));
        }
    }

    /**
     * Passes all values as extras, never as URI parameters, so onCreate reads them through its
     * fallback branches. A null str2 becomes "" there, while a null or empty str makes the new
     * screen finish immediately.
     */
    public static void start(Context context, long j, long j2, String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(j), new Long(j2), str, str2}, null, changeQuickRedirect, true, "d1d72aedde5a1245112e06fae69c384d", 4611686018427387904L, new Class[]{Context.class, Long.TYPE, Long.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(j), new Long(j2), str, str2}, null, changeQuickRedirect, true, "d1d72aedde5a1245112e06fae69c384d", new Class[]{Context.class, Long.TYPE, Long.TYPE, String.class, String.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(context, HotelXPackageDetailActivity.class);
        intent.putExtra("dealId", j);
        intent.putExtra("packageId", j2);
        intent.putExtra("startDate", str);
        intent.putExtra("orderchannel", str2);
        context.startActivity(intent);
        // overridePendingTransition exists only on Activity, so a non-Activity context starts the
        // screen with the default transition. The 0 exit argument gives the caller no exit
        // animation.
        if (context instanceof Activity) {
            Transformer.activity_overridePendingTransition((Activity) context, R.anim.trip_travel__popup_window_bottom_in, 0);
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c095071d2cbd90e96964be7de9bfe95", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c095071d2cbd90e96964be7de9bfe95", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        if (this.packageRipper != null) {
            this.packageRipper.onStart();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c661d2302d222c908d04c5d9d4a1416b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c661d2302d222c908d04c5d9d4a1416b", new Class[0], Void.TYPE);
            return;
        }
        // The statistics channel and page name are set for this page's info key before
        // super.onResume runs.
        Statistics.setDefaultChannelName(AppUtil.generatePageInfoKey(this), "travel");
        Statistics.resetPageName(AppUtil.generatePageInfoKey(this), "c_aiyt80gx");
        super.onResume();
        if (this.packageRipper != null) {
            this.packageRipper.onResume();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8794d3e4b0358f33ad7fd977caf07b2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8794d3e4b0358f33ad7fd977caf07b2", new Class[0], Void.TYPE);
            return;
        }
        // Pause, stop and destroy notify the ripper before calling super, the reverse of start and
        // resume, which call super first.
        if (this.packageRipper != null) {
            this.packageRipper.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "360e6b28f92f5bd8a2e19547eab81f35", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "360e6b28f92f5bd8a2e19547eab81f35", new Class[0], Void.TYPE);
            return;
        }
        if (this.packageRipper != null) {
            this.packageRipper.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "02a57e7d572071ef17a8e05a4ca56381", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "02a57e7d572071ef17a8e05a4ca56381", new Class[0], Void.TYPE);
            return;
        }
        if (this.packageRipper != null) {
            this.packageRipper.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c12b0c88fcfd26b415dca465edf9c093", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c12b0c88fcfd26b415dca465edf9c093", new Class[0], Void.TYPE);
            return;
        }
        super.finish();
        // Runs after super.finish on every close, including the early finishes in onCreate, and
        // sets popup_window_bottom_out as the exit animation.
        Transformer.activity_overridePendingTransition(this, -1, R.anim.trip_travel__popup_window_bottom_out);
    }
}
