/*
 * Builds one TextView label per string entry for the WrapLabelLayout base, through the createView
 * override. Each label takes the current text color, a left-hand drawable and a dp-based gap.
 * Every constructor sets a default color and gap and then calls initDefaults. initDefaults limits
 * the layout to two lines, drops the first line's top margin, chooses a default drawable and sets
 * 8 dp top and 16 dp right margins. The setters only store values and createView reads them each
 * time it runs, so a change affects only labels built after it.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.serviceguarantee;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.R;
import com.meituan.android.travel.block.common.WrapLabelLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ColorUtils;

public class ItemLayout extends WrapLabelLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Color string handed to ColorUtils.parseColor for each new label, with
     * R.color.trip_travel__black5 as the second argument.
     */
    private String textColor;
    /**
     * Gap in dp between drawable and text, converted to pixels per label; 4 unless
     * setDrawablePadding changes it.
     */
    private int drawablePadding;
    /**
     * Drawable resource for the left slot of each label; initDefaults sets it, and Android treats
     * a resource id of 0 as no drawable.
     */
    private int drawableRes;

    public ItemLayout(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "94c7cb834aab521a9de1ee3f958be5d6", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "94c7cb834aab521a9de1ee3f958be5d6", new Class[]{Context.class}, Void.TYPE);
        } else {
            // These defaults are assigned only on the non-patched path, and all three constructors
            // repeat the same three steps.
            this.textColor = "#626566";
            this.drawablePadding = 4;
            initDefaults();
        }
    }

    public ItemLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "e75533f626998f3abc94178717ae72f9", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "e75533f626998f3abc94178717ae72f9", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            this.textColor = "#626566";
            this.drawablePadding = 4;
            initDefaults();
        }
    }

    public ItemLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, Integer.valueOf(i)}, this, changeQuickRedirect, false, "12c4a458c3e98e963300ea51e95dba21", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, Integer.valueOf(i)}, this, changeQuickRedirect, false, "12c4a458c3e98e963300ea51e95dba21", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            this.textColor = "#626566";
            this.drawablePadding = 4;
            initDefaults();
        }
    }

    /**
     * Labels that already exist keep their old color; only later createView calls see the new
     * string.
     */
    public void setTextColor(String str) {
        this.textColor = str;
    }

    public void setDrawablePadding(int i) {
        this.drawablePadding = i;
    }

    public void setDrawableRes(int i) {
        this.drawableRes = i;
    }

    @Override
    public final View createView(Object obj) {
        // The cast runs before the PatchProxy check, so an entry that is not a String throws
        // ClassCastException here.
        String str = (String) obj;
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "48375e0b537962f17921fd42feb94e1c", 4611686018427387904L, new Class[]{String.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "48375e0b537962f17921fd42feb94e1c", new Class[]{String.class}, View.class);
        }
        TextView textView = new TextView(getContext());
        textView.setTextColor(ColorUtils.parseColor(this.textColor, R.color.trip_travel__black5));
        // The 12 sp text follows the user's font-size
        // setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        textView.setText(str);
        // Only the left slot gets drawableRes; top, right and bottom are 0, so they stay empty.
        textView.setCompoundDrawablesWithIntrinsicBounds(this.drawableRes, 0, 0, 0);
        textView.setCompoundDrawablePadding(BaseConfig.dp2px(this.drawablePadding));
        return textView;
    }

    /**
     * Runs last in each constructor, so a setDrawableRes call made after construction replaces the
     * default drawable chosen here.
     */
    private void initDefaults() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fcf5affa9abe131b13a6390d8cb8daf3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fcf5affa9abe131b13a6390d8cb8daf3", new Class[0], Void.TYPE);
            return;
        }
        this.disableFirstLineMarginTop = true;
        this.maxLines = 2;
        this.drawableRes = R.drawable.trip_travel__ic_yes_blue;
        setMarginTop(BaseConfig.dp2px(8));
        setMarginRight(BaseConfig.dp2px(16));
    }
}
