/*
 * Lays out one chart section: a title row made of a title, a thin vertical bar and a subtitle,
 * above a horizontally scrolling row of cards. The constructor builds and styles all of these
 * views and keeps the TendonListHub it is given. Package-visible fields let the texts, the card
 * row and the position be filled in after construction. The three static dispatch methods all call
 * postChartClick, which packs the position, an item index and the item's schema into a chart_click
 * signal on the hub. reportChartExposure sends a view statistic keyed by category id, index and
 * position.
 */
package com.meituan.android.travel.trip.newdeallist.block.gtylistchart;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.hplus.tendon.list.TendonListHub;
import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.android.travel.drawable.DividerDrawable;
import com.meituan.android.travel.trip.newdeallist.data.GtyDealListChartData;
import com.meituan.android.travel.trip.newdeallist.data.GtyDealListMeta;
import com.meituan.android.travel.trip.newdeallist.utils.TravelStatistics;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GtyListChartView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Horizontal row inside the scroll view that holds the item cards; it is package-visible so
     * cards can be added after construction.
     */
    LinearLayout itemContainer;
    /**
     * Chart position copied into every click and exposure event; it is 0 until assigned.
     */
    int position;
    TextView titleView;
    TextView subtitleView;
    View dividerView;
    private LinearLayout titleRow;
    private HorizontalScrollView scrollView;
    /**
     * Hub whose dispatcher receives click signals; postChartClick needs it to be non-null.
     */
    private TendonListHub eventBus;

    public GtyListChartView(Context context, TendonListHub eventBus) {
        super(context);
        // When PatchProxy reports a redirect, construction is forwarded and all the layout setup
        // below is skipped.
        if (PatchProxy.isSupport(new Object[]{context, eventBus}, this, changeQuickRedirect, false, "70f9d72745b2ff17167ced98dd876e8c", 6917529027641081856L, new Class[]{Context.class, TendonListHub.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, eventBus}, this, changeQuickRedirect, false, "70f9d72745b2ff17167ced98dd876e8c", new Class[]{Context.class, TendonListHub.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1050286d70a3f0f4c6c090a164d8728", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1050286d70a3f0f4c6c090a164d8728", new Class[0], Void.TYPE);
            // On this path the hub is still stored, so clicks can be dispatched even though no
            // views were built.
            this.eventBus = eventBus;
            return;
        }
        setOrientation(VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Padding is 16dp left, 10dp top, 24dp bottom and none on the right, so the scrolling row
        // can run to the right edge.
        setPadding(DisplayUtils.dp2px(getContext(), 16.0f), DisplayUtils.dp2px(getContext(), 10.0f), 0, DisplayUtils.dp2px(getContext(), 24.0f));
        setLayoutParams(layoutParams);
        this.titleRow = new LinearLayout(getContext());
        this.scrollView = new HorizontalScrollView(getContext());
        this.itemContainer = new LinearLayout(getContext());
        // The divider is fully transparent with its height set to 8dp. showDividers value 2 is
        // SHOW_DIVIDER_MIDDLE, so it appears only between cards, never before the first or after
        // the last.
        DividerDrawable dividerDrawable = new DividerDrawable();
        dividerDrawable.setAlpha(0);
        dividerDrawable.height = DisplayUtils.dp2px(getContext(), 8.0f);
        this.itemContainer.setDividerDrawable(dividerDrawable);
        this.itemContainer.setShowDividers(2);
        this.titleRow.setOrientation(HORIZONTAL);
        this.titleRow.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin is a raw 16 px value, and the same params object is given to both the
        // scroll view and the card row.
        layoutParams2.topMargin = 16;
        this.scrollView.setLayoutParams(layoutParams2);
        this.itemContainer.setOrientation(HORIZONTAL);
        this.itemContainer.setLayoutParams(layoutParams2);
        this.titleView = new TextView(getContext());
        this.subtitleView = new TextView(getContext());
        LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tlp.gravity = Gravity.CENTER_VERTICAL;
        this.subtitleView.setLayoutParams(tlp);
        // The title is 19sp, fake bold and dark; the subtitle is 12sp, regular and gray, matching
        // the bar. Both pass null text, so each starts with no text.
        styleText(this.titleView, 1, true, true, 19,
                TravelCompatUtils.getColor("#FF0B0D0F"), null);
        styleText(this.subtitleView, 1, true, false, 12,
                TravelCompatUtils.getColor("#FF6D6E6F"), null);
        titleRow.removeAllViews();
        titleRow.addView(titleView);
        this.dividerView = new View(getContext());
        // The bar is 1dp by 12dp with 6dp on each side and is centered vertically between the
        // title and the subtitle.
        final LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(DisplayUtils.dp2px(getContext(), 1.0f),
                DisplayUtils.dp2px(getContext(), 12.0f));
        int margin = DisplayUtils.dp2px(getContext(), 6.0f);
        layoutParams3.gravity = Gravity.CENTER_VERTICAL;
        layoutParams3.setMargins(margin, 0, margin, 0);
        this.dividerView.setLayoutParams(layoutParams3);
        this.dividerView.setBackgroundColor(TravelCompatUtils.getColor("#FF6D6E6F"));
        titleRow.addView(dividerView);
        this.subtitleView.setGravity(Gravity.CENTER_VERTICAL);
        titleRow.addView(subtitleView);
        // This layout holds titleRow and then scrollView. A HorizontalScrollView accepts only one
        // direct child, so every card goes into itemContainer rather than into the scroll view.
        addView(titleRow);
        addView(this.scrollView);
        this.scrollView.addView(itemContainer);
        this.scrollView.setHorizontalScrollBarEnabled(false);
        this.scrollView.setVerticalScrollBarEnabled(false);
        this.eventBus = eventBus;
    }

    /**
     * Always limits the view to one line with an end ellipsis and sets fake bold from isBoldText.
     * Size (in sp) and color are applied only when non-null, and text only when non-empty, so a
     * null keeps the current value.
     */
    public final void styleText(TextView textView, int maxLines, boolean bold, boolean isBoldText, Integer size, Integer color, String text) {
        if (PatchProxy.isSupport(new Object[]{textView, 1, Byte.valueOf((byte) 1), isBoldText ? (byte) 1 : (byte) 0, size, color, text}, this, changeQuickRedirect, false, "1459f5dc263f997b37a0a277146e38b7", 4611686018427387904L, new Class[]{TextView.class, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, Integer.class, Integer.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView, 1, Byte.valueOf((byte) 1), isBoldText ? (byte) 1 : (byte) 0, size, color, text}, this, changeQuickRedirect, false, "1459f5dc263f997b37a0a277146e38b7", new Class[]{TextView.class, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, Integer.class, Integer.class, String.class}, Void.TYPE);
            return;
        }
        if (textView != null) {
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.getPaint().setFakeBoldText(isBoldText);
            if (size != null) {
                textView.setTextSize(size.intValue());
            }
            if (color != null) {
                textView.setTextColor(color.intValue());
            }
            if (!TextUtils.isEmpty(text)) {
                textView.setText(text);
            }
        }
    }

    /**
     * Static entry point that forwards the chart view, item and index to postChartClick; all three
     * dispatch methods post the same chart_click signal.
     */
    public static void dispatchItemSelect(GtyListChartView gtyListChartView, GtyDealListChartData.ChartItemBean chartItemBean, int i, View view) {
        if (PatchProxy.isSupport(new Object[]{gtyListChartView, chartItemBean, Integer.valueOf(i), view}, null, changeQuickRedirect, true, "745a92adc69ffa8bd9df6ddbad0cbe08", 4611686018427387904L, new Class[]{GtyListChartView.class, GtyDealListChartData.ChartItemBean.class, Integer.TYPE, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{gtyListChartView, chartItemBean, Integer.valueOf(i), view}, null, changeQuickRedirect, true, "745a92adc69ffa8bd9df6ddbad0cbe08", new Class[]{GtyListChartView.class, GtyDealListChartData.ChartItemBean.class, Integer.TYPE, View.class}, Void.TYPE);
        } else {
            gtyListChartView.postChartClick(chartItemBean, i);
        }
    }

    /**
     * Same forwarding as dispatchItemSelect; gtyListChartView must be non-null.
     */
    public static void dispatchItemTap(GtyListChartView gtyListChartView, GtyDealListChartData.ChartItemBean chartItemBean, int i, View view) {
        if (PatchProxy.isSupport(new Object[]{gtyListChartView, chartItemBean, Integer.valueOf(i), view}, null, changeQuickRedirect, true, "43de019212c9fe94476c1b924526311d", 4611686018427387904L, new Class[]{GtyListChartView.class, GtyDealListChartData.ChartItemBean.class, Integer.TYPE, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{gtyListChartView, chartItemBean, Integer.valueOf(i), view}, null, changeQuickRedirect, true, "43de019212c9fe94476c1b924526311d", new Class[]{GtyListChartView.class, GtyDealListChartData.ChartItemBean.class, Integer.TYPE, View.class}, Void.TYPE);
        } else {
            gtyListChartView.postChartClick(chartItemBean, i);
        }
    }

    /**
     * Same forwarding as the other two dispatch methods; the view parameter does not change the
     * signal.
     */
    public static void dispatchItemClick(GtyListChartView gtyListChartView, GtyDealListChartData.ChartItemBean chartItemBean, int i, View view) {
        if (PatchProxy.isSupport(new Object[]{gtyListChartView, chartItemBean, Integer.valueOf(i), view}, null, changeQuickRedirect, true, "8b795976f2ac2bf2c831dafa6a5cfa85", 4611686018427387904L, new Class[]{GtyListChartView.class, GtyDealListChartData.ChartItemBean.class, Integer.TYPE, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{gtyListChartView, chartItemBean, Integer.valueOf(i), view}, null, changeQuickRedirect, true, "8b795976f2ac2bf2c831dafa6a5cfa85", new Class[]{GtyListChartView.class, GtyDealListChartData.ChartItemBean.class, Integer.TYPE, View.class}, Void.TYPE);
        } else {
            gtyListChartView.postChartClick(chartItemBean, i);
        }
    }

    /**
     * Builds the click payload from this chart's position, the index i as count, and the item's
     * schema as label. For example, i = 2 on a chart at position 5 gives position 5, count 2 and
     * that item's schema. The signal is stored on the hub's dispatcher under taskSignal.key, and
     * chartItemBean must be non-null.
     */
    private void postChartClick(GtyDealListChartData.ChartItemBean chartItemBean, int i) {
        if (PatchProxy.isSupport(new Object[]{chartItemBean, Integer.valueOf(i)}, this, changeQuickRedirect, false, "8b24741d2b91d7b964fc7cd6768fca58", 4611686018427387904L, new Class[]{GtyDealListChartData.ChartItemBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{chartItemBean, Integer.valueOf(i)}, this, changeQuickRedirect, false, "8b24741d2b91d7b964fc7cd6768fca58", new Class[]{GtyDealListChartData.ChartItemBean.class, Integer.TYPE}, Void.TYPE);
        } else {
            GtyDealListMeta gtyDealListMeta = new GtyDealListMeta();
            gtyDealListMeta.position = this.position;
            gtyDealListMeta.count = i;
            gtyDealListMeta.label = chartItemBean.getSchema();
            TaskSignal taskSignal = new TaskSignal("/appbar/chart_click", gtyDealListMeta);
            eventBus.getDispatcher().setData(taskSignal.key, taskSignal);
        }
    }

    /**
     * Sends the chart data's category id, the index i and this chart's position, with the last two
     * converted to strings. For i = 3 at position 0 the values sent are "3" and "0";
     * gtyDealListChartData must be non-null.
     */
    void reportChartExposure(GtyDealListChartData gtyDealListChartData, int i) {
        if (PatchProxy.isSupport(new Object[]{gtyDealListChartData, Integer.valueOf(i)}, this, changeQuickRedirect, false, "75930726df2af5515590a73086371f07", 4611686018427387904L, new Class[]{GtyDealListChartData.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{gtyDealListChartData, Integer.valueOf(i)}, this, changeQuickRedirect, false, "75930726df2af5515590a73086371f07", new Class[]{GtyDealListChartData.class, Integer.TYPE}, Void.TYPE);
        } else {
            TravelStatistics.sendModelViewByType(gtyDealListChartData.getCateId(), String.valueOf(i), String.valueOf(this.position));
        }
    }
}
