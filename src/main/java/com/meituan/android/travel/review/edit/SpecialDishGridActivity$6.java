package com.meituan.android.travel.review.edit;

import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.review.Dish.OrderReviewSpecialDish;

/**
 * Handles taps on a grid cell. The cell's tag holds its index into the dish manager's list.
 */
public final class SpecialDishGridActivity$6 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SpecialDishGridActivity activity;

    public SpecialDishGridActivity$6(SpecialDishGridActivity specialDishGridActivity) {
        this.activity = specialDishGridActivity;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1997267e623866973d62f520c4871dca", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1997267e623866973d62f520c4871dca", new Class[]{View.class}, Void.TYPE);
        } else if (view.getTag() instanceof Integer) {
            OrderReviewSpecialDish orderReviewSpecialDish = SpecialDishGridActivity.getDishManager(this.activity).getDishes().get((Integer) view.getTag());
            // An entry without id and name is the "add dish" cell
            if (orderReviewSpecialDish.getId() == 0 && TextUtils.isEmpty(orderReviewSpecialDish.getName())) {
                SpecialDishGridActivity.showAddDishDialog(this.activity);
            } else {
                // Any other entry is selected by its name, not its id.
                SpecialDishGridActivity.selectDish(this.activity, orderReviewSpecialDish.getName());
            }
        }
    }
}
