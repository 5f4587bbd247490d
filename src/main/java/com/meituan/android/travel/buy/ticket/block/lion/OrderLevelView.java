/*
 * Shows the order levels as one line of small text inside a vertical container, or hides itself
 * when there are none. createView builds the padded container, and onViewReady reads the
 * OrderLevelState that OrderLevelPresenter puts in the ValueHolder model. The state's visible flag
 * acts as a one-shot signal: the view clears the container and rebuilds the text only while the
 * flag is set, and it resets the flag as it does so. The paddings are converted from dp once in
 * the constructor and applied when the container is created.
 */
package com.meituan.android.travel.buy.ticket.block.lion;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.ticket.retrofit.bean.OrderLevelResponseData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderLevelView extends BaseRipperView<ValueHolder<OrderLevelState>, OrderLevelPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in createView and filled in onViewReady, so createView must run before onViewReady.
     */
    private LinearLayout container;
    private int horizontalPadding;
    private int verticalPadding;

    public OrderLevelView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c974c7d628b87c648dc62e8f6b25dc06", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c974c7d628b87c648dc62e8f6b25dc06", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Converts 20dp and 4dp to pixels for this context's display; the results are used only as
        // container padding.
        this.horizontalPadding = DisplayUtils.dp2px(context, 20.0f);
        this.verticalPadding = DisplayUtils.dp2px(context, 4.0f);
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final ValueHolder<OrderLevelState> createModel() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "27f3ee2920b0b47ab1518da79d32e444", 4611686018427387904L, new Class[0], ValueHolder.class) ? (ValueHolder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "27f3ee2920b0b47ab1518da79d32e444", new Class[0], ValueHolder.class) : new ValueHolder<>();
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "f062453f12dc0163ae744ff6fb0156c6", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "f062453f12dc0163ae744ff6fb0156c6", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        this.container = new LinearLayout(viewGroup.getContext());
        this.container.setOrientation(LinearLayout.VERTICAL);
        // Full width, with the height wrapping its single line of text.
        this.container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.container.setBackgroundColor(Color.TRANSPARENT);
        // The bottom padding is zero, so the vertical gap appears only above the text.
        this.container.setPadding(this.horizontalPadding, this.verticalPadding, this.horizontalPadding, 0);
        return this.container;
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "868f1cf17fd810b16157afe6afcd227b", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "868f1cf17fd810b16157afe6afcd227b", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        OrderLevelState value = getModel().getValue();
        // A null state or an empty level list hides the whole block. This check runs on every
        // call, before the flag is looked at.
        if (value == null || CollectionUtils2.isEmpty(value.levels)) {
            view.setVisibility(View.GONE);
            return;
        }
        // Because the flag is cleared first, later onViewReady calls with the same state keep the
        // existing text instead of rebuilding it. A state whose flag is false leaves the view as
        // it was last drawn.
        if (value.visible) {
            value.visible = false;
            view.setVisibility(View.VISIBLE);
            this.container.removeAllViews();
            // Joins each level's content with "/" between items, so "A", "B", "C" gives "A/B/C".
            // The separator is added only once str is non-empty, so an empty first content adds no
            // leading slash: "" followed by "B" gives "B".
            String str = "";
            for (OrderLevelResponseData.OrderLevelsBean orderLevelsBean : value.levels) {
                if (!TextUtils.isEmpty(str)) {
                    str = str + "/";
                }
                str = str + orderLevelsBean.content;
            }
            // One TextView holds the whole joined line, replacing whatever removeAllViews cleared.
            TextView textView = new TextView(getContext2());
            textView.setTextSize(12.0f);
            textView.setTextColor(ContextCompat.getColor(getContext2(), R.color.trip_travel__buy_ticket_placeholder));
            textView.setText(str);
            // Turning off font padding keeps the text close to the container's top padding.
            textView.setIncludeFontPadding(false);
            this.container.addView(textView);
        }
    }
}
