package com.meituan.android.travel.review.edit;

import android.view.View;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.AnalyseUtils;

/**
 * Click handler that logs the add-dish event, then selects whatever is typed in the search box.
 */
public final class SpecialDishGridActivity$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SpecialDishGridActivity activity;

    public SpecialDishGridActivity$3(SpecialDishGridActivity specialDishGridActivity) {
        this.activity = specialDishGridActivity;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "38855efb37ec84f8e2ada66012af5c28", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "38855efb37ec84f8e2ada66012af5c28", new Class[]{View.class}, Void.TYPE);
            return;
        }
        AnalyseUtils.mge(new String[]{this.activity.getString(R.string.review_ga_cid_recommend_dish), this.activity.getString(R.string.review_ga_action_add_recomment_dish), "", ""});
        // The search text is passed as typed, without trimming, so an empty box still reaches
        // selectDish.
        SpecialDishGridActivity.selectDish(this.activity, SpecialDishGridActivity.getSearchEditText(this.activity).getText().toString());
    }
}
