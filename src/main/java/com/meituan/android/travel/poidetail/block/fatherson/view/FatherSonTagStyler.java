/*
 * Paints a tag model onto a TextView. It builds a bordered, filled background from the model's
 * colors and wraps it in a single-state StateListDrawable. It then sets the model's title and text
 * color on the view. Nothing happens when the model or the view is null.
 */
package com.meituan.android.travel.poidetail.block.fatherson.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.block.fatherson.bean.FatherSonTagModel;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FatherSonTagStyler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FatherSonTagStyler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        }
    }

    public static <T extends FatherSonTagModel> void applyTagStyle(T model, TextView textView, Context context) {
        // When PatchProxy reports a redirect for this static call, the three arguments go to
        // accessDispatch and no styling runs here.
        if (PatchProxy.isSupport(new Object[]{model, textView, context}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{FatherSonTagModel.class, TextView.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{model, textView, context}, null, changeQuickRedirect, true, "", new Class[]{FatherSonTagModel.class, TextView.class, Context.class}, Void.TYPE);
        } else if (model != null && textView != null) {
            int borderDefault = R.color.white;
            int backgroundDefault = R.color.white;
            // A null or empty border color string falls back to the white color resource; a
            // non-empty one is parsed by TravelCompatUtils.parseColor.
            int borderColor = TextUtils.isEmpty(model.borderColor) ? context.getResources().getColor(borderDefault) : TravelCompatUtils.parseColor(model.borderColor, borderDefault);
            // The background color follows the same rule: a null or empty string gives the white
            // resource color, and any other string is parsed.
            int backgroundColor = TextUtils.isEmpty(model.backGroundColor) ? context.getResources().getColor(backgroundDefault) : TravelCompatUtils.parseColor(model.backGroundColor, backgroundDefault);
            // The cast requires the selector resource to load as a GradientDrawable; any other
            // drawable type makes this line throw ClassCastException.
            GradientDrawable gradientDrawable = (GradientDrawable) context.getResources().getDrawable(R.drawable.trip_travel__tag_selector);
            // The stroke is one pixel wide in the border color, drawn over a fill in the
            // background color.
            gradientDrawable.setStroke(1, borderColor);
            gradientDrawable.setColor(backgroundColor);
            StateListDrawable stateListDrawable = new StateListDrawable();
            // An empty state set matches every view state, so this one drawable shows whether the
            // view is pressed, focused or idle.
            int[] stateSet = new int[0];
            stateListDrawable.addState(stateSet, gradientDrawable);
            textView.setBackgroundDrawable(stateListDrawable);
            textView.setText(model.title);
            textView.setTextColor(TravelCompatUtils.parseColor(model.textColor, backgroundDefault));
        }
    }
}
