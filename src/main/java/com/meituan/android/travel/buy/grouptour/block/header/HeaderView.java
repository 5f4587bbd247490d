/*
 * Lays out the order header. The constructor sets up a padded, vertical white container, inflates
 * the header layout into it and wires the fee-explanation label to open a FeeNoticePopup.
 * HeaderBlock writes the title, the label's visibility and the tag children through the
 * package-visible fields, and sets the popup through setFeeNoticePopupWindow. Clicks before any
 * popup is set do nothing.
 */
package com.meituan.android.travel.buy.grouptour.block.header;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.widgets.LabelLinearLayout;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HeaderView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FeeNoticePopup popupWindow;
    /**
     * Dp values are converted to pixels once, in the constructor.
     */
    private int paddingDp;
    private int spacingDp;
    TextView feeExplainView;
    TextView titleView;
    /**
     * Pixel gap between each tag's check icon and its text, derived from spacingDp.
     */
    int tagSpacing;
    LabelLinearLayout promiseGroup;

    /**
     * The click listener reads the popup through this at click time, so a popup set after
     * construction is still picked up.
     */
    public static FeeNoticePopup getFeeNoticePopupWindow(HeaderView headerView) {
        return headerView.popupWindow;
    }

    public HeaderView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4308127623e8df7f507313c5e43fe44f", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4308127623e8df7f507313c5e43fe44f", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.paddingDp = 15;
            this.spacingDp = 4;
            // When this redirect handles the call, no layout is inflated, and titleView,
            // feeExplainView and promiseGroup stay null.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32dfb65477b59af030110428aae521e9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32dfb65477b59af030110428aae521e9", new Class[0], Void.TYPE);
                return;
            }
            // Vertical orientation, white background, full parent width and
            // wrap-content height.
            setOrientation(VERTICAL);
            setBackgroundColor(Color.WHITE);
            setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // For example, at screen density 2.0, 15dp of padding gives 30px on all four sides and
            // 4dp of tag spacing gives 8px.
            int b = DisplayUtils.dpToPx(getContext(), (float) this.paddingDp);
            this.tagSpacing = DisplayUtils.dpToPx(getContext(), (float) this.spacingDp);
            setPadding(b, b, b, b);
            // With attachToRoot true, inflate returns this HeaderView, so the click listener
            // anchors the popup to the whole header.
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__group_tour_order_header, this, true);
            this.titleView = (TextView) inflate.findViewById(R.id.title);
            this.feeExplainView = (TextView) inflate.findViewById(R.id.fee_explan);
            this.promiseGroup = (LabelLinearLayout) inflate.findViewById(R.id.promise_group);
            this.feeExplainView.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d495eed01b7438e309764d91355ec9c2", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d495eed01b7438e309764d91355ec9c2", new Class[]{View.class}, Void.TYPE);
                    } else if (HeaderView.getFeeNoticePopupWindow(HeaderView.this) != null) {
                        // The enter and exit animations are loaded again on each click.
                        HeaderView.getFeeNoticePopupWindow(HeaderView.this).show(inflate, AnimationUtils.loadAnimation(HeaderView.this.getContext(), R.anim.trip_hplus_mongoliapopupwindow_top_popup_window_in), AnimationUtils.loadAnimation(HeaderView.this.getContext(), R.anim.trip_hplus_mongoliapopupwindow_top_popup_window_out));
                    }
                }
            });
        }
    }

    /**
     * Replaces any earlier popup; HeaderBlock calls this only when fee lists are present.
     */
    public void setFeeNoticePopupWindow(FeeNoticePopup feeNoticePopup) {
        this.popupWindow = feeNoticePopup;
    }
}
