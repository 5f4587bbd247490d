/*
 * Hosts the voucher selection page. It reads a preselected voucher, an optional voucher list and a
 * deal id from the launching intent, places a verify fragment, a result fragment and a list
 * fragment into their three containers, and returns the chosen voucher as JSON in the result
 * intent. The list fragment calls back through onVoucherListLoaded and onVoucherCheckedChanged,
 * which push the usable count and a running selection count into the result fragment and refresh
 * its tips. The result fragment calls onUseVoucher to finish with the list's current selection.
 * Back and the home arrow both go through finishVerification. Every method first asks PatchProxy
 * whether the call is redirected through changeQuickRedirect and, if so, lets accessDispatch run
 * in place of the body.
 */
package com.meituan.android.travel.voucher;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.base.JsonUtils;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.TravelBaseActivity;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.voucher.newlist.VoucherEventTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.ModelConfig;

import java.util.List;

public class TravelVoucherVerifyActivity extends TravelBaseActivity implements TravelGroupVoucherListFragment.OnVoucherSelectListener,TravelVoucherSelectResultFragment.OnNotifyUseVoucherListener {
    /**
     * Static redirect handle read by every PatchProxy.isSupport check in this class; nothing in
     * this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Deal id from the intent, or -1 when the extra is missing; it is passed to the verify and
     * list fragments and to each tracking report.
     */
    private long dealId;
    /**
     * Voucher preselected by the caller, or null when the selected_voucher extra is absent or
     * empty; finishVerification sets a result only when this is a verify-only voucher.
     */
    protected Voucher selectedVoucher;

    public TravelVoucherVerifyActivity() {
        // The constructor has no body of its own, so a redirected call only runs accessDispatch
        // and construction completes either way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2eeb95313e5668878f4efa3ed451deba", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2eeb95313e5668878f4efa3ed451deba", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "45f7f0350e07387baa4e8f28b54694b9", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "45f7f0350e07387baa4e8f28b54694b9", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_voucher);
        String selected = getIntent().getStringExtra("selected_voucher");
        // An empty or missing extra leaves selectedVoucher null instead of parsing an empty
        // string.
        if (!TextUtils.isEmpty(selected)) {
            this.selectedVoucher = JsonUtils.gson.fromJson(selected, Voucher.class);
        }
        String voucherList = getIntent().getStringExtra("voucher_list");
        // The TypeToken keeps the List<Voucher> element type for Gson; a missing or empty extra
        // gives null, which the list fragment receives as is.
        List<Voucher> vouchers = !TextUtils.isEmpty(voucherList) ? (List) JsonUtils.gson.fromJson(voucherList, new TypeToken<List<Voucher>>() {
        }.getType()) : null;
        this.dealId = getIntent().getLongExtra("deal_id", -1);
        TravelVoucherVerifyFragment verifyFragment = TravelVoucherVerifyFragment.newInstance(this.dealId);
        TravelGroupVoucherListFragment voucherListFragment = TravelGroupVoucherListFragment.newInstance(this.selectedVoucher, vouchers, this.dealId);
        TravelVoucherSelectResultFragment resultFragment = new TravelVoucherSelectResultFragment();
        // Using replace rather than add keeps one fragment per container when onCreate runs again
        // after recreation, and commitAllowingStateLoss lets the commit go through even if the
        // activity state was already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.input, verifyFragment).replace(R.id.result, resultFragment).replace(android.R.id.list, voucherListFragment).commitAllowingStateLoss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "013184f955389542597d410d240dba81", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "013184f955389542597d410d240dba81", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        // The toolbar home arrow is handled like the back key: report the click, then call
        // finishVerification; other items fall through to the base class.
        if (item.getItemId() == android.R.id.home) {
            VoucherEventTracker.reportOldEntryClick(this.dealId);
            finishVerification();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98387962a84ba77a6349ea4d7cde5434", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98387962a84ba77a6349ea4d7cde5434", new Class[0], Void.TYPE);
            return;
        }
        // The back key does not call super.onBackPressed; finishVerification ends the activity
        // itself.
        VoucherEventTracker.reportOldEntryClick(this.dealId);
        finishVerification();
    }

    // A verify-only voucher reports an empty selection when the page is left without choosing.
    private void finishVerification() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7cf21e43792b62f637c5949759c06ee9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7cf21e43792b62f637c5949759c06ee9", new Class[0], Void.TYPE);
            return;
        }
        if (this.selectedVoucher != null && this.selectedVoucher.isVerifyOnlyVoucher()) {
            Intent intent = new Intent();
            // Gson writes null as the string "null", so the caller gets a voucher extra that
            // parses back to no voucher.
            intent.putExtra("voucher", JsonUtils.gson.toJson(null));
            setResult(RESULT_OK, intent);
        }
        // This path sets no result unless the preselected voucher is verify-only, in which case
        // the caller sees the default cancelled result.
        finish();
    }

    @Override
    public final void onVoucherListLoaded(List<Voucher> vouchers) {
        if (PatchProxy.isSupport(new Object[]{vouchers}, this, changeQuickRedirect, false, "e9d90729bf525caa6b88b582d51d5ebd", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{vouchers}, this, changeQuickRedirect, false, "e9d90729bf525caa6b88b582d51d5ebd", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // A null list counts as zero usable vouchers.
        int usableCount = vouchers == null ? 0 : vouchers.size();
        TravelVoucherSelectResultFragment resultFragment = (TravelVoucherSelectResultFragment) getSupportFragmentManager().findFragmentById(R.id.result);
        // The result fragment is looked up by its container on each call; if it is not there, the
        // count is dropped.
        if (resultFragment != null) {
            // When the result fragment's own redirect takes the count, accessDispatch receives it
            // and this method returns without writing the fields.
            if (PatchProxy.isSupport(new Object[]{new Integer(usableCount)}, resultFragment, TravelVoucherSelectResultFragment.changeQuickRedirect, false, "6d45ad8c39e175b155bd335e93e09798", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(usableCount)}, resultFragment, TravelVoucherSelectResultFragment.changeQuickRedirect, false, "6d45ad8c39e175b155bd335e93e09798", new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            resultFragment.usableCount = usableCount;
            resultFragment.updateTips();
        }
    }

    @Override
    public final void onVoucherCheckedChanged(boolean isChecked) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ba60227c6c48125abda11dcb11a68ecb", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ba60227c6c48125abda11dcb11a68ecb", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        TravelVoucherSelectResultFragment resultFragment = (TravelVoucherSelectResultFragment) getSupportFragmentManager().findFragmentById(R.id.result);
        if (resultFragment != null) {
            if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, resultFragment, TravelVoucherSelectResultFragment.changeQuickRedirect, false, "49c3658774c2d46dfbe573717355f73b", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, resultFragment, TravelVoucherSelectResultFragment.changeQuickRedirect, false, "49c3658774c2d46dfbe573717355f73b", new Class[]{Boolean.TYPE}, Void.TYPE);
                return;
            }
            // selectCount is a running tally of check events. For example, two checks followed by
            // one uncheck leave it one above its starting value, and updateTips then redraws from
            // it.
            if (isChecked) {
                resultFragment.selectCount++;
            } else {
                resultFragment.selectCount--;
            }
            resultFragment.updateTips();
        }
    }

    @Override
    public final void onUseVoucher() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1aec8e25192d52e95974ed2e698c590d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1aec8e25192d52e95974ed2e698c590d", new Class[0], Void.TYPE);
            return;
        }
        // The click is reported before the lookup, so it is logged even when no list fragment is
        // found and the activity stays open.
        VoucherEventTracker.reportSecondaryClick(this.dealId);
        TravelGroupVoucherListFragment travelGroupVoucherListFragment = (TravelGroupVoucherListFragment) getSupportFragmentManager().findFragmentById(android.R.id.list);
        if (travelGroupVoucherListFragment != null) {
            // The selection comes from the list fragment at tap time, not from selectedVoucher; a
            // null selection serialises to "null".
            Voucher selected = travelGroupVoucherListFragment.getSelectedVoucher();
            Intent intent = new Intent();
            intent.putExtra("voucher", JsonUtils.gson.toJson(selected));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    public static String getVoucherHelpUrl() {
        // Builds the same help URL that the verify fragment opens, from ModelConfig.host plus
        // /help/card/.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "61d0364da287098e2615830a670533ec", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "61d0364da287098e2615830a670533ec", new Class[0], String.class) : ModelConfig.host + "/help/card/";
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ef6afbb329ab1fd4cdf07419f03fbe16", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ef6afbb329ab1fd4cdf07419f03fbe16", new Class[0], Void.TYPE);
            return;
        }
        Statistics.setDefaultChannelName("travel");
        // The statistics channel and page name are set before super.onResume runs, so the page is
        // already named when the base class resumes.
        Statistics.resetPageName(AppUtil.generatePageInfoKey(this), "c_zlk2gsfs_old");
        super.onResume();
    }
}
