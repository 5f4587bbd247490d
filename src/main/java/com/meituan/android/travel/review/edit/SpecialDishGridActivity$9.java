package com.meituan.android.travel.review.edit;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.AnalyseUtils;

/**
 * Confirm handler of the add-dish dialog. It validates the typed name, then selects it and closes
 * the dialog.
 */
public final class SpecialDishGridActivity$9 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SpecialDishGridActivity activity;
    public final Dialog dialog;

    public SpecialDishGridActivity$9(SpecialDishGridActivity specialDishGridActivity, Dialog dialog) {
        this.activity = specialDishGridActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b1e70da380a11d684242db01d353c3c1", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b1e70da380a11d684242db01d353c3c1", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Because of the trim, whitespace-only input counts as empty, and the duplicate check runs
        // on the trimmed name.
        String trim = ((EditText) this.dialog.findViewById(R.id.content)).getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            // On empty or duplicate input only a toast is shown, and the dialog stays open so the
            // user can correct it.
            ToastUtils.showToast(this.activity, "请输入推荐菜", true);
        } else if (SpecialDishGridActivity.getDishManager(this.activity).contains(trim)) {
            ToastUtils.showToast(this.activity, "已经存在该特色菜", true);
        } else {
            // Logs the same add event as the search-box path.
            AnalyseUtils.mge(new String[]{this.activity.getString(R.string.review_ga_cid_recommend_dish), this.activity.getString(R.string.review_ga_action_add_recomment_dish), "", ""});
            SpecialDishGridActivity.selectDish(this.activity, trim);
            this.dialog.dismiss();
        }
    }
}
