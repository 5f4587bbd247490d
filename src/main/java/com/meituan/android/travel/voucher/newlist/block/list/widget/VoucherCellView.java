/*
 * Renders one voucher cell: a FrameLayout that inflates its cell layout, binds the child views
 * into fields, and leaves filling most of them to callers. setTitle sets the title text, then
 * waits for the first pre-draw after layout. If the title wraps onto more than one line, it
 * shrinks the text and pulls the valid date closer. onClick folds the unusable-reason container in
 * and out when its title is tapped, and flips the arrow to match. formatValidTips is static and
 * uses no cell state. It turns an end time in seconds into a hint counted in hours within the last
 * day and in days otherwise.
 */
package com.meituan.android.travel.voucher.newlist.block.list.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VoucherCellView extends FrameLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every view field is bound once from the inflated layout in the three-argument constructor.
     * They stay null if a PatchProxy branch ran instead.
     */
    public View voucherContainer;
    public View voucherLeftContainer;
    public TextView voucherValue;
    public TextView voucherLimit;
    private TextView titleView;
    public TextView validDateView;
    public TextView validTipsView;
    public View selectTagView;
    public View voucherCode;
    public TextView voucherCodeText;
    public View voucherDesc;
    public TextView voucherDescText;
    public View reasonLayout;
    public TextView unuseTitleView;
    public View unuseReasonContainer;
    public TextView unuseReasonView;

    /**
     * These static accessors let the anonymous listener and runnable in setTitle reach the outer
     * cell's title and valid-date views; titleView itself is private.
     */
    public static TextView getTitleTextView(VoucherCellView view) {
        return view.titleView;
    }

    public static TextView getValidDateView(VoucherCellView view) {
        return view.validDateView;
    }

    /**
     * Delegates to the two-argument constructor, which does all the setup. The PatchProxy check
     * here runs only after that setup is done.
     */
    public VoucherCellView(@NonNull Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4b5a167df0e29a7cf43027d634357c3c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4b5a167df0e29a7cf43027d634357c3c", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Chains on to the three-argument constructor with no attributes and a zero style. As above,
     * its own check runs afterwards.
     */
    public VoucherCellView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "7949448b25b8c978baefff00c6c90c42", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "7949448b25b8c978baefff00c6c90c42", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Does the real setup: inflation into this view, a 10 dp top padding, full-width wrap-content
     * size, and the lookup of every child view. Two separate PatchProxy checks each skip all of it
     * when they return true.
     */
    public VoucherCellView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "4f98ab7f9354432d2163e8b84c34a3c3", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "4f98ab7f9354432d2163e8b84c34a3c3", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a75b3037a743e107cf88f5279b926c7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6a75b3037a743e107cf88f5279b926c7", new Class[0], Void.TYPE);
        } else {
            // Inflating with this view as root attaches the layout's views to the cell, and the
            // findViewById calls below rely on that.
            inflate(getContext(), R.layout.trip_travel__voucher_list_cell_item, this);
            setPadding(0, DisplayUtils.dp2px(getContext(), 10.0f), 0, 0);
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            this.voucherContainer = findViewById(R.id.voucher_container);
            this.voucherLeftContainer = findViewById(R.id.voucher_left_container);
            this.voucherValue = (TextView) findViewById(R.id.voucher_value);
            this.voucherLimit = (TextView) findViewById(R.id.voucher_limit);
            this.titleView = (TextView) findViewById(R.id.voucher_title);
            this.validDateView = (TextView) findViewById(R.id.voucher_valid_date);
            this.validTipsView = (TextView) findViewById(R.id.voucher_valid_tips);
            this.selectTagView = findViewById(R.id.voucher_select_tag);
            this.voucherCode = findViewById(R.id.voucher_code);
            this.voucherCodeText = (TextView) findViewById(R.id.voucher_code_text);
            this.voucherDesc = findViewById(R.id.voucher_desc);
            this.voucherDescText = (TextView) findViewById(R.id.voucher_desc_text);
            this.reasonLayout = findViewById(R.id.voucher_reason_layout);
            this.unuseTitleView = (TextView) findViewById(R.id.voucher_unuse_title);
            this.unuseReasonContainer = findViewById(R.id.voucher_unuse_reason_container);
            this.unuseReasonView = (TextView) findViewById(R.id.voucher_unuse_reason);
        }
    }

    public void setTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "641dcdebdd6805c79db008fd81af6c5c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "641dcdebdd6805c79db008fd81af6c5c", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The size is reset to the larger h16 and the gap to 12 dp before the text is set. The
        // line count measured at pre-draw then reflects the larger size, and an earlier shrink
        // does not carry over to a new title.
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h16));
        this.titleView.setText(title);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, DisplayUtils.dp2px(getContext(), 12.0f), 0, 0);
        this.validDateView.setLayoutParams(layoutParams);
        // Once laid out, a title that wraps gets a smaller text size and a tighter margin above the valid date
        this.titleView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean onPreDraw() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e16ff9e8340f0110b613cb2c4225637e", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e16ff9e8340f0110b613cb2c4225637e", new Class[0], Boolean.TYPE)).booleanValue();
                }
                // The listener is removed first so the check runs on a single pre-draw; otherwise
                // it would run on every later pre-draw as well.
                VoucherCellView.getTitleTextView(VoucherCellView.this).getViewTreeObserver().removeOnPreDrawListener(this);
                // Layout has already run before pre-draw, so the line count is valid here. More
                // than one line picks h15 and a 3 dp margin; a single line keeps h16 and 12 dp.
                final int lineCount = VoucherCellView.getTitleTextView(VoucherCellView.this).getLineCount();
                final int textSize = VoucherCellView.this.getResources().getDimensionPixelSize(lineCount > 1 ? R.dimen.trip_travel__travel_text_size_h15 : R.dimen.trip_travel__travel_text_size_h16);
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, DisplayUtils.dp2px(VoucherCellView.this.getContext(), lineCount > 1 ? 3.0f : 12.0f), 0, 0);
                // The new size and margin are applied in a posted runnable rather than inside the
                // pre-draw callback, so they take effect in a later layout pass.
                VoucherCellView.getTitleTextView(VoucherCellView.this).post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "70954049cf5bf8f82e086f67394232ce", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "70954049cf5bf8f82e086f67394232ce", new Class[0], Void.TYPE);
                            return;
                        }
                        VoucherCellView.getTitleTextView(VoucherCellView.this).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) textSize);
                        VoucherCellView.getValidDateView(VoucherCellView.this).setLayoutParams(layoutParams);
                    }
                });
                // Returning false cancels this draw pass, so the frame that would show the title
                // at its unadjusted size is skipped.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // i holds the visibility to set and z whether the container is currently GONE. 8 and 0 are
        // the values of View.GONE and View.VISIBLE.
        int i = 8;
        boolean z = false;
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "527fa5c55760500e80dec00f0107e1bc", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "527fa5c55760500e80dec00f0107e1bc", new Class[]{View.class}, Void.TYPE);
        } else if (v.getId() == R.id.voucher_unuse_title && this.unuseReasonContainer != null) {
            View view = this.unuseReasonContainer;
            // GONE becomes VISIBLE; VISIBLE, or INVISIBLE, becomes GONE.
            if (this.unuseReasonContainer.getVisibility() == View.GONE) {
                z = true;
            }
            if (z) {
                i = 0;
            }
            view.setVisibility(i);
            // The arrow is chosen from the visibility just set: it points up while the reasons are
            // shown and down while they are folded.
            this.unuseTitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, this.unuseReasonContainer.getVisibility() == View.VISIBLE ? R.drawable.trip_travel__voucher_unavaliable_reason_arrow_top : R.drawable.trip_travel__voucher_unavaliable_reason_arrow_bottom, 0);
        }
    }

    public static String formatValidTips(long endTimeStamp, Context context) {
        if (PatchProxy.isSupport(new Object[]{new Long(endTimeStamp), context}, null, changeQuickRedirect, true, "db0421b4513ec2a57aae85b641143c28", 4611686018427387904L, new Class[]{Long.TYPE, Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(endTimeStamp), context}, null, changeQuickRedirect, true, "db0421b4513ec2a57aae85b641143c28", new Class[]{Long.TYPE, Context.class}, String.class);
        }
        // endTimeStamp is multiplied by 1000 before ServerTime's milliseconds are subtracted, so
        // it is expected in seconds.
        long timeLeft = (1000 * endTimeStamp) - ServerTime.currentTimeMillis();
        // Under one day the hours text is used, including when the end has already passed and
        // timeLeft is negative. For an end 5 hours ahead, timeLeft is 18,000,000 ms, passed to
        // DateUtils.divideToInt with 3,600,000 ms per hour.
        if (timeLeft < 86400000) {
            int hours = DateUtils.divideToInt(timeLeft, 3600000);
            return context.getString(R.string.trip_travel__voucher_valid_date_tips_in_hours, new Object[]{Integer.valueOf(hours)});
        }
        // From exactly 86,400,000 ms up, the days text is used. An end 3 days ahead gives
        // 259,200,000 ms, divided by 86,400,000 ms per day.
        int days = DateUtils.divideToInt(timeLeft, 86400000);
        return context.getString(R.string.trip_travel__voucher_valid_date_tips_in_days, new Object[]{Integer.valueOf(days)});
    }
}
