/*
 * Builds a guess-like header in one of two forms, chosen by the constructor's int argument. Type 1
 * gives a full-width image strip; any other value gives a single-line title in a fixed color. Only
 * the view for the chosen form is created: iconView is null in text mode and textView is null in
 * image mode.
 */
package com.meituan.android.travel.homepage.block.newguesslike.itemview;

import android.content.Context;
import com.meituan.android.travel.utils.CollectionUtils2;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GuessHeaderIconView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView iconView;
    /**
     * Only read during construction to pick the form.
     */
    private int iconType;
    public TextView textView;

    public GuessHeaderIconView(@NonNull Context context, int i) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, Integer.valueOf(i)}, this, changeQuickRedirect, false, "1e2cd773180dfc7e87a25013c65dc4a8", 6917529027641081856L, new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, Integer.valueOf(i)}, this, changeQuickRedirect, false, "1e2cd773180dfc7e87a25013c65dc4a8", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The default 1 is overwritten at once by the argument.
        this.iconType = 1;
        this.iconType = i;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "459ff523f451a794fcd6e7c49ececca4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "459ff523f451a794fcd6e7c49ececca4", new Class[0], Void.TYPE);
            return;
        }
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (this.iconType == 1) {
            // Image mode: 12dp bottom padding, with no side padding.
            setPadding(0, 0, 0, CollectionUtils2.dp2px(12));
            this.iconView = new ImageView(getContext());
            // Height is screenWidth / 13.4 truncated to int: on a 1080px-wide screen, 1080 / 13.4
            // = 80.6, giving 80px. CENTER_CROP fills that strip and crops the overflow.
            this.iconView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (CollectionUtils2.screenWidth() / 13.4f)));
            this.iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(this.iconView);
            // Returns before the text branch, so no TextView is made in image mode.
            return;
        }
        this.textView = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 12dp margins on the left and right keep the title off the edges.
        layoutParams.setMargins(CollectionUtils2.dp2px(12), 0, CollectionUtils2.dp2px(12), 0);
        this.textView.setLayoutParams(layoutParams);
        this.textView.setMaxLines(1);
        this.textView.setEllipsize(TextUtils.TruncateAt.END);
        // Typeface style 1 below is bold. Long titles stay on one line with an
        // ellipsis at the end.
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        this.textView.setTypeface(Typeface.defaultFromStyle(1));
        this.textView.setTextColor(getResources().getColor(R.color.trip_travel__guesslike_normal_title));
        addView(this.textView);
    }
}
