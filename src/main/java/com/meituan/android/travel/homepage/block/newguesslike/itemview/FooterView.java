/*
 * Builds a vertical list footer of two centered lines that share one margin object and one text
 * style. The first line is an error message title, visible from the start. The second is a
 * PointsLoopView loading indicator that starts hidden. startLoading and stopLoading only call
 * start or stop on the indicator when it exists; they never change which line is visible, so that
 * is left to callers.
 */
package com.meituan.android.travel.homepage.block.newguesslike.itemview;

import android.content.Context;
import com.meituan.android.travel.utils.CollectionUtils2;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.hotel.android.compat.template.base.PointsLoopView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FooterView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null if a patch check dispatched in the constructor; the loading methods test for that.
     */
    public PointsLoopView loopView;
    public TextView titleView;

    public FooterView(@NonNull Context context) {
        this(context, (AttributeSet) null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ba7a30c27e12df36c5c5f9d5bb5dda09", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ba7a30c27e12df36c5c5f9d5bb5dda09", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public FooterView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        // The attribute set is not forwarded; construction continues with null and style 0.
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "4591efe3337b3d95d496f230582a0e36", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "4591efe3337b3d95d496f230582a0e36", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public FooterView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        // If either patch check dispatches, no children are added and both view fields stay null.
        super(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, Integer.valueOf(0)}, this, changeQuickRedirect, false, "1ebb8fee9d9fed48be64947bd1feebc3", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, Integer.valueOf(0)}, this, changeQuickRedirect, false, "1ebb8fee9d9fed48be64947bd1feebc3", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ecedac352f24fb0743ae2414a520f4cf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ecedac352f24fb0743ae2414a520f4cf", new Class[0], Void.TYPE);
            return;
        }
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.titleView = new TextView(getContext());
        // One params object is shared by the title and the loading view. Both get 15dp top and
        // bottom margins, and a change to it affects both.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, CollectionUtils2.dp2px(15), 0, CollectionUtils2.dp2px(15));
        this.titleView.setLayoutParams(layoutParams);
        this.titleView.setTextColor(getResources().getColor(R.color.trip_hplus_calendarcard_day_price));
        // getDimensionPixelSize already returns pixels.
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.trip_hplus_calendarcard_text_size_day_text));
        this.titleView.setGravity(Gravity.CENTER);
        // Starts on the error text; nothing in this class changes it.
        this.titleView.setText(R.string.trip_travel__recommend_error);
        addView(this.titleView);
        this.loopView = new PointsLoopView(getContext());
        this.loopView.setLayoutParams(layoutParams);
        // Styled the same as the title: same color, same pixel text size and centering.
        this.loopView.setTextColor(getResources().getColor(R.color.trip_hplus_calendarcard_day_price));
        this.loopView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.trip_hplus_calendarcard_text_size_day_text));
        this.loopView.setGravity(Gravity.CENTER);
        this.loopView.setText(R.string.trip_flavor_page_footer_loading);
        // The loading indicator takes no space until a caller changes its visibility.
        this.loopView.setVisibility(View.GONE);
        addView(this.loopView);
    }

    /**
     * Does nothing when loopView is null, and does not hide the indicator.
     */
    public final void stopLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1943351afb60cbafa9200b440769da79", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1943351afb60cbafa9200b440769da79", new Class[0], Void.TYPE);
        } else if (this.loopView != null) {
            this.loopView.stop();
        }
    }

    /**
     * Does not make the indicator visible; it stays GONE unless a caller shows it.
     */
    public final void startLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45a61ced09e99c0a3b5a02d1fd8d0ffa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45a61ced09e99c0a3b5a02d1fd8d0ffa", new Class[0], Void.TYPE);
        } else if (this.loopView != null) {
            this.loopView.start();
        }
    }
}
