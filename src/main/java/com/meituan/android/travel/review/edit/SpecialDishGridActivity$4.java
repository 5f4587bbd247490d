package com.meituan.android.travel.review.edit;

import android.content.Intent;
import android.view.View;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.AnalyseUtils;

import java.util.ArrayList;

/**
 * Commit handler: hands the selected dishes back to the caller and closes the screen.
 */
public final class SpecialDishGridActivity$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SpecialDishGridActivity activity;

    public SpecialDishGridActivity$4(SpecialDishGridActivity specialDishGridActivity) {
        this.activity = specialDishGridActivity;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6499f65a0e74461b97c74de34ae4de62", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6499f65a0e74461b97c74de34ae4de62", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // -1 is Activity.RESULT_OK. The receiver must read the list with
        // getStringArrayListExtra("dish"). The cast throws ClassCastException unless
        // getSelectedDishes returns an ArrayList at runtime.
        this.activity.setResult(-1, new Intent().putStringArrayListExtra("dish", (ArrayList) SpecialDishGridActivity.getSelectedDishes(this.activity)));
        AnalyseUtils.mge(new String[]{this.activity.getString(R.string.review_ga_cid_recommend_dish), this.activity.getString(R.string.review_ga_action_commit_recomment_dish), "", ""});
        // Runs after setResult, so the result is set before the activity finishes.
        this.activity.finish();
    }
}
