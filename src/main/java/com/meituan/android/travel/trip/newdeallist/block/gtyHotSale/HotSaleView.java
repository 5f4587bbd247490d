/*
 * Builds, in code, a vertical panel with a title row above a horizontally scrolling RecyclerView,
 * and leaves it hidden until shown. The title row holds a bold one-line title, a thin vertical
 * divider and a one-line ellipsized subtitle, all centered vertically. Child views and the two
 * listener fields are package-visible so same-package code can fill the texts, toggle the divider
 * and subtitle, and install an adapter that reads the listeners.
 */
package com.meituan.android.travel.trip.newdeallist.block.gtyHotSale;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.travelskeleton.util.DensityUtils;

public class HotSaleView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept alongside getContext() and used for every size conversion and child view created here.
     */
    Context context;
    View dividerView;
    HotSaleAdapter.ItemClickListener itemClickListener;
    HotSaleAdapter.ItemBindListener itemDisplayListener;
    RecyclerView recyclerView;
    private LinearLayout titleRow;
    TextView titleView;
    TextView subTitleView;

    public HotSaleView(Context context) {
        super(context);
        // A redirected constructor returns before context is set, leaving every child view null.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8a55606246d6d8da7f70043427c26c16", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8a55606246d6d8da7f70043427c26c16", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
        // This early return skips all remaining setup including the final hide, while the two
        // guarded steps below skip only their own branch.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd08d2d38fa00f65073ce5cb3965f505", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd08d2d38fa00f65073ce5cb3965f505", new Class[0], Void.TYPE);
            return;
        }
        setOrientation(VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 16dp padding on the left, 10dp top and bottom, none on the right, so the RecyclerView
        // runs to the panel's right edge.
        setPadding(DensityUtils.dipToPx(this.context, 16.0f), DensityUtils.dipToPx(this.context, 10.0f), 0, DensityUtils.dipToPx(this.context, 10.0f));
        setLayoutParams(params);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "94b2643dfd284cc3872c98ab924c8df2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "94b2643dfd284cc3872c98ab924c8df2", new Class[0], Void.TYPE);
        } else {
            this.titleRow = new LinearLayout(this.context);
            this.titleView = new TextView(this.context);
            // TextView.setTextSize(float) takes sp; setFakeBoldText gives bold strokes without
            // needing a bold typeface.
            this.titleView.setTextSize(19.0f);
            this.titleView.setTextColor(-16052977);
            this.titleView.getPaint().setFakeBoldText(true);
            this.titleView.setMaxLines(1);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // An 8dp gap between title and divider, matched by the subtitle's 8dp left margin on
            // the divider's other side.
            params2.setMargins(0, 0, DensityUtils.dipToPx(this.context, 8.0f), 0);
            this.titleView.setLayoutParams(params2);
            this.dividerView = new View(this.context);
            // The divider uses the same color value as the subtitle text.
            this.dividerView.setBackgroundColor(-9605521);
            // The divider is 1dp wide and 12dp tall, with the same 0.5dp top margin as the
            // subtitle.
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(DensityUtils.dipToPx(this.context, 1.0f), DensityUtils.dipToPx(this.context, 12.0f));
            params3.setMargins(0, DensityUtils.dipToPx(this.context, 0.5f), 0, 0);
            this.dividerView.setLayoutParams(params3);
            this.subTitleView = new TextView(this.context);
            this.subTitleView.setTextSize(12.0f);
            this.subTitleView.setTextColor(-9605521);
            this.subTitleView.setMaxLines(1);
            // Limited to one line with an end ellipsis, so a long subtitle is cut off rather than
            // wrapping.
            this.subTitleView.setEllipsize(TextUtils.TruncateAt.END);
            this.subTitleView.setLineSpacing(DensityUtils.dipToPx(getContext(), 3.5f), 1.0f);
            LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params4.setMargins(DensityUtils.dipToPx(this.context, 8.0f), DensityUtils.dipToPx(this.context, 0.5f), 0, 0);
            this.subTitleView.setLayoutParams(params4);
            LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The 14dp bottom margin separates the title row from the list below.
            params5.setMargins(0, 0, 0, DensityUtils.dipToPx(this.context, 14.0f));
            this.titleRow.setLayoutParams(params5);
            this.titleRow.setOrientation(HORIZONTAL);
            this.titleRow.addView(this.titleView);
            this.titleRow.addView(this.dividerView);
            this.titleRow.addView(this.subTitleView);
            this.titleRow.setGravity(Gravity.CENTER_VERTICAL);
            addView(this.titleRow);
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a0ff4b2e658b7b9e9581de442f270c9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a0ff4b2e658b7b9e9581de442f270c9", new Class[0], Void.TYPE);
        } else {
            this.recyclerView = new RecyclerView(this.context);
            this.recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
            // The horizontal orientation lays the items out in a single sideways-scrolling row.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            this.recyclerView.setLayoutManager(layoutManager);
            addView(this.recyclerView);
        }
        // Starts GONE; HotSaleBlock makes it visible only when non-empty data arrives.
        setVisibility(View.GONE);
    }

    /**
     * Only stored; it reaches the list when the next adapter is built, since each adapter copies
     * the listener at creation.
     */
    public void setRecycleItemClickListenr(HotSaleAdapter.ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Like the click listener, this takes effect only for adapters created after the call.
     */
    public void setRecycleItemDisplayListenr(HotSaleAdapter.ItemBindListener listener) {
        this.itemDisplayListener = listener;
    }
}
