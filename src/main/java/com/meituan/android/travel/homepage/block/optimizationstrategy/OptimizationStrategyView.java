/*
 * Lays out a vertical block of strategy cards and routes their clicks out to listeners.
 * createStrategyRow inflates one card per entry in a slice of the data bean's content, loads its
 * image through the shared Picasso instance and tags it for tracking, then returns a horizontal
 * row whose cards split the width equally; createSpacerView returns a fixed-height gap. The view
 * itself only applies orientation and padding and keeps no data. Card taps go through
 * handleStrategyClick and more-info taps through handleMoreInfoClick, each forwarding to the
 * listener stored by its setter only when one is set.
 */
package com.meituan.android.travel.homepage.block.optimizationstrategy;

import com.meituan.android.travel.utils.ImageUrlUtils2;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.android.travel.R;
import com.meituan.android.travel.homepage.bean.OptimizationStrategyDataBean;
import com.meituan.android.travel.utils.ImageUrlHelper;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

public class OptimizationStrategyView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    Context context;
    LayoutInflater layoutInflater;
    /**
     * Set by setOnMoreInfoClickListener; while null, more-info clicks are dropped.
     */
    private OnMoreInfoClickListener moreInfoClickListener;
    /**
     * Created once from the constructor context and reused for every card image.
     */
    private Picasso picasso;
    private OnStrategyViewClickListener strategyViewClickListener;

    public OptimizationStrategyView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // A second check covers the body itself; either dispatch returns before orientation,
        // inflater and Picasso are set, leaving them null.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // 1 is LinearLayout.VERTICAL, so rows and spacers stack top to bottom.
        setOrientation(1);
        this.context = context;
        this.picasso = Picasso.with(context);
        LayoutInflater from = LayoutInflater.from(context);
        Transformer.collectInflater("", from);
        // Kept for createStrategyRow, which inflates every card with it.
        this.layoutInflater = from;
        int horizontalPadding = com.meituan.widget.utils.DisplayUtils.dpToPx(context, 12.0f);
        // 12dp on left and right, none on top, 10dp at the bottom.
        setPadding(horizontalPadding, 0, horizontalPadding, com.meituan.widget.utils.DisplayUtils.dpToPx(context, 10.0f));
    }

    // Opens the "more info" url of the block, if any
    public static void handleMoreInfoClick(OptimizationStrategyView optimizationStrategyView, OptimizationStrategyDataBean optimizationStrategyDataBean, View view) {
        if (PatchProxy.isSupport(new Object[]{optimizationStrategyView, optimizationStrategyDataBean, view}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{OptimizationStrategyView.class, OptimizationStrategyDataBean.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{optimizationStrategyView, optimizationStrategyDataBean, view}, null, changeQuickRedirect, true, "", new Class[]{OptimizationStrategyView.class, OptimizationStrategyDataBean.class, View.class}, Void.TYPE);
        } else if (optimizationStrategyView.moreInfoClickListener != null) {
            String url = optimizationStrategyDataBean.getMoreInfo().getUrl();
            if (!TextUtils.isEmpty(url)) {
                optimizationStrategyView.moreInfoClickListener.onMoreInfoClick(url);
            }
        }
    }

    // Reports the click and forwards the clicked strategy item
    public static void handleStrategyClick(OptimizationStrategyView optimizationStrategyView, OptimizationStrategyDataBean.StrategyBean strategyBean, View view) {
        if (PatchProxy.isSupport(new Object[]{optimizationStrategyView, strategyBean, view}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{OptimizationStrategyView.class, OptimizationStrategyDataBean.StrategyBean.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{optimizationStrategyView, strategyBean, view}, null, changeQuickRedirect, true, "", new Class[]{OptimizationStrategyView.class, OptimizationStrategyDataBean.StrategyBean.class, View.class}, Void.TYPE);
            return;
        }
        // The click is reported before the listener check, so it is counted even when no listener
        // is set.
        IcebergTracker.reportClick("");
        if (optimizationStrategyView.strategyViewClickListener != null) {
            optimizationStrategyView.strategyViewClickListener.onStrategyClick(strategyBean);
        }
    }

    /**
     * Returns a view of full width (-1 is MATCH_PARENT) and a height of i dp converted to pixels;
     * for example i = 10 at density 2 gives a 20px gap. It is not added to this view here.
     */
    @NonNull
    View createSpacerView(Context context, int i) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(i)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, new Integer(i)}, this, changeQuickRedirect, false, "", new Class[]{Context.class, Integer.TYPE}, View.class);
        }
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, com.meituan.widget.utils.DisplayUtils.dpToPx(context, i)));
        return view;
    }

    /**
     * Builds one horizontal row from content items i (inclusive) to i2 (exclusive); both must lie
     * within the content list, and i >= i2 yields an empty row. For example i = 3, i2 = 6 gives a
     * row of items 3, 4 and 5.
     */
    View createStrategyRow(OptimizationStrategyDataBean optimizationStrategyDataBean, int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{optimizationStrategyDataBean, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{OptimizationStrategyDataBean.class, Integer.TYPE, Integer.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{optimizationStrategyDataBean, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "", new Class[]{OptimizationStrategyDataBean.class, Integer.TYPE, Integer.TYPE}, View.class);
        }
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setOrientation(0);
        linearLayout.setDividerDrawable(this.context.getResources().getDrawable(R.drawable.trip_travel__travelblock_home_operation_inner_divider_new));
        // 2 is SHOW_DIVIDER_MIDDLE: the divider drawable appears only between cards, not at the
        // edges.
        linearLayout.setShowDividers(2);
        // Zero width with weight 1 gives every card an equal share of the row's width, e.g. a
        // third each for three cards, less the divider space. One params object is reused for all
        // cards.
        LayoutParams layoutParams = new LayoutParams(0, -2);
        layoutParams.weight = 1.0f;
        while (i < i2) {
            View itemView;
            final OptimizationStrategyDataBean.StrategyBean strategyBean = (OptimizationStrategyDataBean.StrategyBean) optimizationStrategyDataBean.getContent().get(i);
            // A per-item PatchProxy replacement can supply the whole card view, skipping the
            // inflation, image loading, texts, click and tracking setup below.
            if (PatchProxy.isSupport(new Object[]{strategyBean, new Integer(i)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{OptimizationStrategyDataBean.StrategyBean.class, Integer.TYPE}, View.class)) {
                itemView = (View) PatchProxy.accessDispatch(new Object[]{strategyBean, new Integer(i)}, this, changeQuickRedirect, false, "", new Class[]{OptimizationStrategyDataBean.StrategyBean.class, Integer.TYPE}, View.class);
            } else {
                // Inflated without a parent, so the weighted params passed to addView decide its
                // size.
                itemView = this.layoutInflater.inflate(R.layout.trip_travel__homepage_optimization_strategy_item, null);
                ImageView imageView = (ImageView) itemView.findViewById(R.id.optimization_item_img);
                TextView textView = (TextView) itemView.findViewById(R.id.optimization_item_view_count);
                TextView textView2 = (TextView) itemView.findViewById(R.id.optimization_item_title);
                if (TextUtils.isEmpty(strategyBean.getShowImg())) {
                    // With no image url, any pending Picasso request for this ImageView is
                    // cancelled and it keeps its inflated appearance.
                    this.picasso.cancelRequest(imageView);
                } else {
                    ImageUrlUtils2.ImageUrlBuilder urlBuilder = new ImageUrlUtils2.ImageUrlBuilder(strategyBean.getShowImg());
                    // The width is set before buildUrl so it becomes part of the loaded url; the
                    // placeholder colour shows until the image arrives.
                    urlBuilder.width = ToastUtils.dpToPx(113);
                    this.picasso.load(urlBuilder.buildUrl()).placeholder(R.color.trip_travel__homepage_placeholder).into(imageView);
                }
                // The page view count is inserted into a formatted string resource, so the wording
                // comes from resources and only the number from the bean.
                textView.setText(getResources().getString(R.string.trip_travel__homepage_optimization_strategy_view_count, new Object[]{Integer.valueOf(strategyBean.getPageView())}));
                textView2.setText(strategyBean.getName());
                // The lambda captures this card's bean, so each card passes its own item when
                // tapped.
                itemView.setOnClickListener(v -> handleStrategyClick(this, strategyBean, v));
                IcebergTracker.bindTag(itemView, "");
                IcebergTracker.clickEvent(itemView).bid("");
                IcebergTracker.viewEvent(itemView).bid("").enableAggregated();
                // setIndex gets the absolute content index i, not the position in the row, so the
                // second card of a row starting at 3 is tagged 4, not 1.
                IcebergTracker.extras(itemView).setId(String.valueOf(strategyBean.getBoothResourceId())).put("", String.valueOf(strategyBean.getTopicId())).setIndex(i);
            }
            // Cards are appended in content order, with dividers between them.
            linearLayout.addView(itemView, layoutParams);
            i++;
        }
        return linearLayout;
    }

    /**
     * Replaces any earlier listener; with null, card taps are still reported but no longer
     * forwarded.
     */
    public void setOnStrategyViewClickListener(OnStrategyViewClickListener onStrategyViewClickListener) {
        this.strategyViewClickListener = onStrategyViewClickListener;
    }

    /**
     * Replaces any earlier listener; null turns handleMoreInfoClick into a no-op.
     */
    public void setOnMoreInfoClickListener(OnMoreInfoClickListener onMoreInfoClickListener) {
        this.moreInfoClickListener = onMoreInfoClickListener;
    }

    /**
     * Receives a non-empty more-info url from handleMoreInfoClick.
     */
    public interface OnMoreInfoClickListener {
        void onMoreInfoClick(String url);
    }

    /**
     * Receives the bean behind the tapped card, after the click has been reported.
     */
    public interface OnStrategyViewClickListener {
        void onStrategyClick(OptimizationStrategyDataBean.StrategyBean strategyBean);
    }
}
