/*
 * Handles a tap on an insurance row. It reads from the view tag whether the row was already
 * checked, then checks the row through InsuranceItem.setChecked. When the block's activity is a
 * BuyInsuranceActivity, it returns the selection to the calling screen and closes that activity.
 * The tag must be read first, because checking the row overwrites it with true.
 */
package com.meituan.android.travel.insurance.block;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.meituan.android.travel.insurance.activity.BuyInsuranceActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final InsuranceListBlock.InsuranceItem item;
    public final InsuranceListBlock listBlock;

    public ItemClickListener(InsuranceListBlock.InsuranceItem item, InsuranceListBlock listBlock) {
        this.item = item;
        this.listBlock = listBlock;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "98249c500a8cbdb55ecaf1c2d289f272", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "98249c500a8cbdb55ecaf1c2d289f272", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Defaults to true when the view has no Boolean tag, which makes userChoose false.
        boolean choosed = true;
        if (view.getTag() instanceof Boolean) {
            choosed = (boolean) view.getTag();
        }

        // The second argument has no effect; the row is always checked.
        InsuranceListBlock.InsuranceItem.setChecked(this.item, true);

        if (listBlock != null && listBlock.activity != null) {
            if (listBlock.activity instanceof BuyInsuranceActivity) {
                BuyInsuranceActivity activity = (BuyInsuranceActivity) listBlock.activity;
                // True only when the tapped row was unchecked before the tap. Tapping the row that
                // is already selected gives false.
                boolean userChoose = !choosed;
                // Either PatchProxy hook can replace the result step. finish below runs unless the
                // first hook takes over.
                if (PatchProxy.isSupport(new Object[]{new Byte(userChoose ? (byte) 1 : (byte) 0)}, activity, BuyInsuranceActivity.changeQuickRedirect, false, "ca2c40471047c87a6b4647d339377bcf", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(userChoose ? (byte) 1 : (byte) 0)}, activity, BuyInsuranceActivity.changeQuickRedirect, false, "ca2c40471047c87a6b4647d339377bcf", new Class[]{Boolean.TYPE}, Void.TYPE);
                } else {
                    if (PatchProxy.isSupport(new Object[]{new Byte(userChoose ? (byte) 1 : (byte) 0)}, activity, BuyInsuranceActivity.changeQuickRedirect, false, "868bd7c178a6d86aeb0b926cacd37652", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Byte(userChoose ? (byte) 1 : (byte) 0)}, activity, BuyInsuranceActivity.changeQuickRedirect, false, "868bd7c178a6d86aeb0b926cacd37652", new Class[]{Boolean.TYPE}, Void.TYPE);
                    } else {
                        // 把选中的保险和用户是否主动选择返回给上一页
                        Intent intent = new Intent();
                        try {
                            // The selection goes out as JSON under "key_insurance_selected"; Gson
                            // writes a null selection as "null".
                            intent.putExtra("key_insurance_selected", new Gson().toJson(activity.selectedInsurance));
                            intent.putExtra("key_user_choose", userChoose);
                        } catch (Exception e) {
                        }
                        activity.setResult(Activity.RESULT_OK, intent);
                    }
                    // Closes the screen once the result is set, or after the second hook's
                    // replacement has run.
                    activity.finish();
                }
            }
        }

    }
}
