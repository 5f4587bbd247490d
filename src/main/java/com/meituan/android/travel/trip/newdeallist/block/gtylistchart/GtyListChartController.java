/*
 * Builds a chart of item cards inside a host FrameLayout and rebuilds it whenever an update
 * arrives from the list hub. The constructor stores its arguments, creates one GtyListChartView
 * and adds it to the container, then subscribes to the hub dispatcher's "update_list_chart"
 * observable. Each emission either hides the container (null data) or rebuilds the chart view's
 * children: nothing below three items, five entries in a two-card-plus-text-column layout at five
 * or more, otherwise one card per item. pauseGifs and resumeGifs walk the same chart view's item
 * container to stop or restart animated card backgrounds.
 */
package com.meituan.android.travel.trip.newdeallist.block.gtylistchart;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.util.ColorParser;
import com.meituan.android.hplus.tendon.list.TendonListHub;
import com.meituan.android.travel.trip.newdeallist.data.GtyDealListChartData;
import com.meituan.android.travel.utils.ListUtils;
import com.meituan.android.travel.widgets.GifView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class GtyListChartController {
    /**
     * Hook read by each PatchProxy.isSupport call in this class; when that call reports support,
     * accessDispatch runs in place of the method body that follows.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The single chart view created in initView. The update subscriber and both GIF methods work
     * on it, and the GIF methods do nothing while it is null.
     */
    GtyListChartView chartView;
    /**
     * Host layout that receives the chart view; its visibility follows whether the latest update
     * was null.
     */
    FrameLayout container;
    private Context context;
    /**
     * Source of the dispatcher whose update observable drives every rebuild; the same hub is also
     * handed to the chart view.
     */
    private TendonListHub listAgent;

    public GtyListChartController(TendonListHub tendonListHub, Context context, FrameLayout frameLayout) {
        // When the constructor's redirect applies, it returns without storing anything, so the
        // fields stay null and no subscription is made.
        if (PatchProxy.isSupport(new Object[]{tendonListHub, context, frameLayout}, this, changeQuickRedirect, false, "e09edb75b23e97eed2c012845ec7b50a", 6917529027641081856L, new Class[]{TendonListHub.class, Context.class, FrameLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tendonListHub, context, frameLayout}, this, changeQuickRedirect, false, "e09edb75b23e97eed2c012845ec7b50a", new Class[]{TendonListHub.class, Context.class, FrameLayout.class}, Void.TYPE);
            return;
        }
        this.listAgent = tendonListHub;
        this.context = context;
        this.container = frameLayout;
        // initView runs first so chartView exists and sits in the container before any update can
        // reach the subscriber.
        initView();
        initEvent();
    }

    private void initEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5169e3095410fb430e3e49fedc5e39d0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5169e3095410fb430e3e49fedc5e39d0", new Class[0], Void.TYPE);
        } else {
            // The returned subscription is not kept, so every emission on this observable rebuilds
            // the chart for as long as it keeps emitting.
            this.listAgent.getDispatcher().getObservable("update_list_chart", GtyDealListChartData.class).subscribe(new Action1<GtyDealListChartData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(GtyDealListChartData gtyDealListChartData) {
                    if (PatchProxy.isSupport(new Object[]{gtyDealListChartData}, this, changeQuickRedirect, false, "79bdc81d120eac175da986079b86e766", 4611686018427387904L, new Class[]{GtyDealListChartData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{gtyDealListChartData}, this, changeQuickRedirect, false, "79bdc81d120eac175da986079b86e766", new Class[]{GtyDealListChartData.class}, Void.TYPE);
                    } else if (gtyDealListChartData != null) {
                        // Non-null data always reveals the container, even when the chart view
                        // below ends up hidden for having fewer than three items.
                        GtyListChartController.this.container.setVisibility(View.VISIBLE);
                        GtyListChartView gtyListChartView = GtyListChartController.this.chartView;
                        // Inlined bind step of the chart view, guarded by the chart view's own
                        // redirect hook, so a redirect on the view replaces this whole rebuild.
                        if (PatchProxy.isSupport(new Object[]{gtyDealListChartData}, gtyListChartView, GtyListChartView.changeQuickRedirect, false, "b389985395e0f20ec38d90636e09a1c3", 4611686018427387904L, new Class[]{GtyDealListChartData.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{gtyDealListChartData}, gtyListChartView, GtyListChartView.changeQuickRedirect, false, "b389985395e0f20ec38d90636e09a1c3", new Class[]{GtyDealListChartData.class}, Void.TYPE);
                        } else {
                            List<GtyDealListChartData.ChartItemBean> items = gtyDealListChartData.getItems();
                            // An empty list and a list of one or two items both hide the chart
                            // view; its earlier children are not removed, only hidden.
                            if (ListUtils.isEmpty(items)) {
                                gtyListChartView.setVisibility(View.GONE);
                            } else if (items.size() < 3) {
                                gtyListChartView.setVisibility(View.GONE);
                            } else {
                                gtyListChartView.setVisibility(View.VISIBLE);
                                // Clearing first keeps repeated updates from stacking new cards
                                // after the previous ones.
                                gtyListChartView.itemContainer.removeAllViews();
                                if (!TextUtils.isEmpty(gtyDealListChartData.getTitle())) {
                                    gtyListChartView.titleView.setText(gtyDealListChartData.getTitle());
                                } else {
                                    // A fixed default title is shown whenever the data's title is
                                    // empty.
                                    gtyListChartView.titleView.setText("特色榜单");
                                }
                                // The divider and subtitle are shown or hidden together, so the
                                // divider never appears without a subtitle.
                                if (TextUtils.isEmpty(gtyDealListChartData.getSubTitle())) {
                                    gtyListChartView.dividerView.setVisibility(View.GONE);
                                    gtyListChartView.subtitleView.setVisibility(View.GONE);
                                } else {
                                    gtyListChartView.subtitleView.setText(gtyDealListChartData.getSubTitle());
                                    gtyListChartView.dividerView.setVisibility(View.VISIBLE);
                                    gtyListChartView.subtitleView.setVisibility(View.VISIBLE);
                                }
                                // From here only indices 0 to 4 are used; any items past the fifth
                                // are never bound, reported or given a listener.
                                if (items.size() >= 5) {
                                    // Two large cards, then a vertical column of three text entries
                                    gtyListChartView.position = 5;
                                    // Column for the three text entries; it is added to
                                    // itemContainer only after the loop, as the last child after
                                    // the two cards.
                                    LinearLayout linearLayout = new LinearLayout(gtyListChartView.getContext());
                                    // The vertical orientation stacks the three text
                                    // entries.
                                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                                    for (int i = 0; i < 5; i++) {
                                        if (i < 2) {
                                            GtyListChartItemView gtyListChartItemView = new GtyListChartItemView(gtyListChartView.getContext());
                                            gtyListChartItemView.bindData(items.get(i));
                                            gtyListChartView.reportChartExposure(gtyDealListChartData, i);
                                            gtyListChartView.itemContainer.addView(gtyListChartItemView);
                                            gtyListChartItemView.setOnClickListener(ChartItemClickListener.create(gtyListChartView, items.get(i), i));
                                        } else {
                                            TextView textView = new TextView(gtyListChartView.getContext());
                                            // The color set by styleText is set again by the
                                            // setTextColor call below, with the same fallback.
                                            gtyListChartView.styleText(textView, 1, true, true, 13, Integer.valueOf(ColorParser.parseColor(items.get(i).getTitleColor(), -15299866)), items.get(i).getTitle());
                                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dp2px(gtyListChartView.getContext(), 109.0f), DisplayUtils.dp2px(gtyListChartView.getContext(), 43.0f));
                                            // The first text entry (i == 2) sits flush at the top
                                            // and the next two get an 8dp gap above, so the column
                                            // is 43 + 8 + 43 + 8 + 43 = 145dp tall.
                                            layoutParams.topMargin = i == 2 ? 0 : DisplayUtils.dp2px(gtyListChartView.getContext(), 8.0f);
                                            textView.setLayoutParams(layoutParams);
                                            // With 16dp of padding on each side of a 109dp-wide
                                            // entry, 77dp is left for the centered title text.
                                            textView.setPadding(DisplayUtils.dp2px(gtyListChartView.getContext(), 16.0f), 0, DisplayUtils.dp2px(gtyListChartView.getContext(), 16.0f), 0);
                                            textView.setGravity(Gravity.CENTER);
                                            textView.setTextColor(ColorParser.parseColor(items.get(i).getTitleColor(), -15299866));
                                            GradientDrawable gradientDrawable = new GradientDrawable();
                                            // Each text entry gets its own rounded background
                                            // filled from the item's title background color, with
                                            // a constant default passed alongside it.
                                            gradientDrawable.setColor(ColorParser.parseColor(items.get(i).getTitleBgColor(), -1207924000));
                                            gradientDrawable.setCornerRadius((float) DisplayUtils.dp2px(gtyListChartView.getContext(), 6.0f));
                                            textView.setBackground(gradientDrawable);
                                            // Exposure is reported per shown index, so indices 0
                                            // through 4 are each reported once per rebuild.
                                            gtyListChartView.reportChartExposure(gtyDealListChartData, i);
                                            linearLayout.addView(textView);
                                            // Text entries use the listener that calls
                                            // dispatchItemTap, while the two cards above use
                                            // dispatchItemSelect.
                                            textView.setOnClickListener(ChartSecondaryClickListener.create(gtyListChartView, items.get(i), i));
                                        }
                                    }
                                    gtyListChartView.itemContainer.addView(linearLayout);
                                    // Returning here keeps the three-or-four-item path below from
                                    // also running.
                                    return;
                                }
                                // With three or four items, position equals the item count and
                                // every item becomes a card whose listener calls
                                // dispatchItemClick.
                                gtyListChartView.position = items.size();
                                for (int i2 = 0; i2 < items.size(); i2++) {
                                    GtyListChartItemView gtyListChartItemView2 = new GtyListChartItemView(gtyListChartView.getContext());
                                    // Only the last card gets explicit layout params; the others
                                    // keep the params they get by default. For example, on a
                                    // screen 1080 px wide where dp2px(48) is 144, the width is
                                    // (1080 - 144) / 3 = 312 px, with integer division dropping
                                    // any remainder.
                                    if (i2 == items.size() - 1) {
                                        int itemWidth = (DisplayUtils.getScreenWidth(gtyListChartView.getContext()) - DisplayUtils.dp2px(gtyListChartView.getContext(), 48.0f)) / 3;
                                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(itemWidth, DisplayUtils.dp2px(gtyListChartView.getContext(), 145.0f));
                                        // The 15dp right margin applies only after the last card.
                                        layoutParams2.rightMargin = DisplayUtils.dp2px(gtyListChartView.getContext(), 15.0f);
                                        gtyListChartItemView2.setLayoutParams(layoutParams2);
                                    }
                                    gtyListChartItemView2.bindData(items.get(i2));
                                    gtyListChartView.itemContainer.addView(gtyListChartItemView2);
                                    // Each card is added to the container before its exposure is
                                    // reported, once per index from 0 to the item count minus one.
                                    gtyListChartView.reportChartExposure(gtyDealListChartData, i2);
                                    gtyListChartItemView2.setOnClickListener(ChartTertiaryClickListener.create(gtyListChartView, items.get(i2), i2));
                                }
                            }
                        }
                    } else {
                        // Null data hides the whole container, title and cards included, without
                        // clearing the chart view's children.
                        GtyListChartController.this.container.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e02053073075d3ba22db1e263822a9ef", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e02053073075d3ba22db1e263822a9ef", new Class[0], Void.TYPE);
            return;
        }
        // The chart view is given the same hub as this controller.
        this.chartView = new GtyListChartView(this.context, this.listAgent);
        this.container.addView(this.chartView);
    }

    /**
     * Pauses animated card backgrounds. Only direct children of itemContainer that are
     * GtyListChartItemView are checked, so the text entries of the five-item layout, nested in
     * their own column, are never visited.
     */
    public final void pauseGifs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f8549fc289ce8d27413c9d5dd035988", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f8549fc289ce8d27413c9d5dd035988", new Class[0], Void.TYPE);
        } else if (this.chartView != null) {
            GtyListChartView gtyListChartView = this.chartView;
            // The chart view's own redirect hook can replace the loop below.
            if (PatchProxy.isSupport(new Object[0], gtyListChartView, GtyListChartView.changeQuickRedirect, false, "e85459926effe0907d728597e5a0e535", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], gtyListChartView, GtyListChartView.changeQuickRedirect, false, "e85459926effe0907d728597e5a0e535", new Class[0], Void.TYPE);
            } else if (gtyListChartView.itemContainer != null) {
                int childCount = gtyListChartView.itemContainer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = gtyListChartView.itemContainer.getChildAt(i);
                    if (childAt != null && (childAt instanceof GtyListChartItemView)) {
                        GtyListChartItemView gtyListChartItemView = (GtyListChartItemView) childAt;
                        // Only backgrounds that are GifView instances are paused; other image
                        // views are left alone.
                        if (gtyListChartItemView.getBackgroundImageView() != null && (gtyListChartItemView.getBackgroundImageView() instanceof GifView)) {
                            ((GifView) gtyListChartItemView.getBackgroundImageView()).pauseGif();
                        }
                    }
                }
            }
        }
    }

    /**
     * Counterpart of pauseGifs: the same walk over itemContainer's direct card children, calling
     * resumeGif on each GifView background.
     */
    public final void resumeGifs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb128e41f388cf04a041e518f7c3f68a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb128e41f388cf04a041e518f7c3f68a", new Class[0], Void.TYPE);
        } else if (this.chartView != null) {
            GtyListChartView gtyListChartView = this.chartView;
            // As in pauseGifs, a redirect on the chart view replaces the loop.
            if (PatchProxy.isSupport(new Object[0], gtyListChartView, GtyListChartView.changeQuickRedirect, false, "8b655d954651b275f14af3469ed49425", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], gtyListChartView, GtyListChartView.changeQuickRedirect, false, "8b655d954651b275f14af3469ed49425", new Class[0], Void.TYPE);
            } else if (gtyListChartView.itemContainer != null) {
                int childCount = gtyListChartView.itemContainer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = gtyListChartView.itemContainer.getChildAt(i);
                    if (childAt != null && (childAt instanceof GtyListChartItemView)) {
                        GtyListChartItemView gtyListChartItemView = (GtyListChartItemView) childAt;
                        if (gtyListChartItemView.getBackgroundImageView() != null && (gtyListChartItemView.getBackgroundImageView() instanceof GifView)) {
                            ((GifView) gtyListChartItemView.getBackgroundImageView()).resumeGif();
                        }
                    }
                }
            }
        }
    }
}
