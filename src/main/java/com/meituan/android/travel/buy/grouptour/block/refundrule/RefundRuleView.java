/*
 * Builds the refund-rule card: a vertical white LinearLayout with equal padding on all four sides,
 * filled from a layout resource that holds a title TextView and an initially empty LinearLayout
 * for rule rows. It exposes titleView, contentList and itemTopMarginPx at package level, so
 * RefundRuleBlock can bind rows without further lookups.
 */
package com.meituan.android.travel.buy.grouptour.block.refundrule;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RefundRuleView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    TextView titleView;
    LinearLayout contentList;
    /**
     * Gap placed above each row after the first, converted from itemSpacingDp once at
     * construction.
     */
    int itemTopMarginPx;
    private int edgePaddingDp;
    private int itemSpacingDp;

    public RefundRuleView(Context context) {
        super(context);
        // Robust hotfix hook: an installed patch takes over the body
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "65ee37db0a36bfac2944695b5cfe35c2", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "65ee37db0a36bfac2944695b5cfe35c2", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The dp values are set after the first patch check, so a patched constructor skips them
        // along with the rest of the body.
        edgePaddingDp = 15;
        itemSpacingDp = 10;
        // A second patch point covering only the layout setup that follows, so that part can be
        // replaced on its own.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c3b8c687f02f29ec834de4d3c65467b2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c3b8c687f02f29ec834de4d3c65467b2", new Class[0], Void.TYPE);
            return;
        }
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = DisplayUtils.dp2px(getContext(), edgePaddingDp);
        this.itemTopMarginPx = DisplayUtils.dp2px(getContext(), itemSpacingDp);
        setPadding(padding, padding, padding, padding);
        setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater from = LayoutInflater.from(getContext());
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the card's new children.
        View inflate = from.inflate(R.layout.trip_travel__group_tour_order_refund_rule, this, true);
        titleView = (TextView) inflate.findViewById(R.id.refund_rule_title);
        contentList = (LinearLayout) inflate.findViewById(R.id.refund_rule_content_list);
    }
}
