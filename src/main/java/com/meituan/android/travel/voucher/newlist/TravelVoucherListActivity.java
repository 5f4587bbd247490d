/*
 * Hosts the voucher list screen. start() packs the selected voucher and the voucher data as JSON
 * strings, plus the deal id, into an Intent and launches the activity for a result. onCreate()
 * hands those strings unchanged to a TravelVoucherListFragmentNew placed in R.id.content, and
 * onResume() tags the page for statistics. A back press goes through an around-advice path that
 * first resets the platform fragment manager's saved-state flag by reflection, then reports a deal
 * click with the stored deal id and finishes as usual. The static initializer builds the join
 * point that onBackPressed() needs before any back press can run.
 */
package com.meituan.android.travel.voucher.newlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.travel.R;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.base.activity.TravelBaseActivity;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.data.VoucherInfoData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectHelper;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TravelVoucherListActivity extends TravelBaseActivity {
    /**
     * Static part describing the execution of onBackPressed(); built once by initJoinPoints() and
     * combined with this instance on each back press.
     */
    private static JoinPoint.StaticPart onBackPressedJoinPoint = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Deal id read from the "deal_id" extra in onCreate(); it is -1 when the extra is missing, and
     * the back-press click report sends it as-is.
     */
    private long dealId;

    static {
        // When PatchProxy.isSupport reports a patch, the call is handed to
        // PatchProxy.accessDispatch and the normal body is skipped; every method in these files
        // follows this pattern.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "aaf09d21b74a9e4c44db43a11f202541", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "aaf09d21b74a9e4c44db43a11f202541", new Class[0], Void.TYPE);
        } else {
            initJoinPoints();
        }
    }

    public TravelVoucherListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c93fabc7be1e8cc6591c88b8af6a144c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c93fabc7be1e8cc6591c88b8af6a144c", new Class[0], Void.TYPE);
        }
    }

    // The requestCode argument is not used; results always come back under request code 4.
    public static void start(Activity activity, int requestCode, Voucher selectedVoucher, VoucherInfoData voucherInfoData, long dealId) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(4), selectedVoucher, voucherInfoData, new Long(dealId)}, null, changeQuickRedirect, true, "d28b861990675fe004e6df984e32932c", 4611686018427387904L, new Class[]{Activity.class, Integer.TYPE, Voucher.class, VoucherInfoData.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(4), selectedVoucher, voucherInfoData, new Long(dealId)}, null, changeQuickRedirect, true, "d28b861990675fe004e6df984e32932c", new Class[]{Activity.class, Integer.TYPE, Voucher.class, VoucherInfoData.class, Long.TYPE}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(activity, TravelVoucherListActivity.class);
        // Gson writes a null voucher as the text "null", which passes the fragment's
        // TextUtils.isEmpty check and parses back to null, so a missing selection arrives as null.
        intent.putExtra("selected_voucher", TravelGsonHelper.getGson().toJson(selectedVoucher));
        intent.putExtra("voucher_list", TravelGsonHelper.getGson().toJson(voucherInfoData));
        intent.putExtra("deal_id", dealId);
        activity.startActivityForResult(intent, 4);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d1751bf04ecb82cc4cd8786bd76d2c47", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d1751bf04ecb82cc4cd8786bd76d2c47", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trip_travel__activity_base_fragment);
        setTitle(getString(R.string.trip_travel__voucher_list_title));
        getWindow().setBackgroundDrawableResource(R.color.trip_travel__f2f2f7);
        String selectedVoucher = getIntent().getStringExtra("selected_voucher");
        String voucherList = getIntent().getStringExtra("voucher_list");
        // Both JSON strings are passed on unparsed; only the deal id is kept here, for the
        // back-press report.
        this.dealId = getIntent().getLongExtra("deal_id", -1);
        // replace() runs on every creation, including re-creation after a configuration change, so
        // a new fragment built from the intent takes the place of any restored one.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, TravelVoucherListFragmentNew.newInstance(selectedVoucher, voucherList, this.dealId)).commit();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58e389a31969e6bfe07428e76a9aa607", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58e389a31969e6bfe07428e76a9aa607", new Class[0], Void.TYPE);
            return;
        }
        Statistics.setDefaultChannelName(AppUtil.generatePageInfoKey(this), "travel");
        // The same page id is used as val_cid in VoucherEventTracker.reportDealClick, which ties
        // the back-press click to this page.
        Statistics.resetPageName(AppUtil.generatePageInfoKey(this), "c_zlk2gsfs");
        super.onResume();
    }

    // Around advice: clears the fragment manager's saved-state flag before running the original body.
    private static final void onBackPressedAdvice(TravelVoucherListActivity _this, JoinPoint thisJoinPoint, AspectHelper aspectHelper, ProceedingJoinPoint proceedingJoinPoint) {
        // Any failure here, such as the class or field not existing on the running platform, is
        // swallowed, so the back press still goes ahead.
        try {
            Field cls = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            cls.setAccessible(true);
            cls.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), Boolean.valueOf(false));
        } catch (Throwable th) {
        }
        proceedingJoinPoint.getArgs();
        _this.onBackPressedBody(proceedingJoinPoint);
    }

    private void onBackPressedBody(JoinPoint thisJoinPoint) {
        // This runs before super.onBackPressed(). Leaving by back sends this click, while leaving
        // through a voucher pick in the fragment calls finish() directly and sends none.
        VoucherEventTracker.reportDealClick(this.dealId);
        super.onBackPressed();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TravelVoucherListActivity.java", TravelVoucherListActivity.class);
        // The signature describes this class's public, no-argument, void onBackPressed();
        // onBackPressed() reads the resulting static part through Factory.makeJP.
        onBackPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.travel.voucher.newlist.TravelVoucherListActivity", "", "", "", "void"), 57);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "30393d8ab3389b78a05db675ce90354e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30393d8ab3389b78a05db675ce90354e", new Class[0], Void.TYPE);
            return;
        }
        // The same JoinPoint object is passed both as the join point and, cast, as the proceeding
        // join point whose getThis() the advice reads, which is this activity.
        JoinPoint makeJP = Factory.makeJP(onBackPressedJoinPoint, this, this);
        onBackPressedAdvice(this, makeJP, AspectHelper.aspectOf(), (ProceedingJoinPoint) makeJP);
    }
}
