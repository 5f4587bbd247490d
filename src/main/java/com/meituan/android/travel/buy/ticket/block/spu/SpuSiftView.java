/*
 * Shows the sift values of an SpuInfo as one slash-joined line of 12sp text inside a vertical,
 * transparent LinearLayout, and hides that layout when there is nothing to show. createModel hands
 * out an empty ValueHolder, createView builds and keeps the container, and onViewReady reads the
 * holder and then fills or hides the container, so createView must run before onViewReady. The
 * padding sizes are converted from dp once, in the constructor.
 */
package com.meituan.android.travel.buy.ticket.block.spu;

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
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpuSiftView extends BaseRipperView<ValueHolder<SpuInfo>, SpuDetailPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Pixel size of 20dp, used for both the left and the right padding of the container.
     */
    private int horizontalPadding;
    /**
     * Pixel size of 4dp, used only as top padding; the bottom padding is always 0.
     */
    private int verticalPadding;

    /**
     * Set by createView and reused by onViewReady; null until createView has run.
     */
    private LinearLayout container;

    public SpuSiftView(Context context) {
        super(context);
        // When PatchProxy takes the call, the padding fields are never assigned and stay 0, so the
        // container gets no padding.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a5e0cb8245c06403dfbaac759fee270a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a5e0cb8245c06403dfbaac759fee270a", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.horizontalPadding = DisplayUtils.dp2px(context, 20.0f);
            this.verticalPadding = DisplayUtils.dp2px(context, 4.0f);
        }
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final ValueHolder<SpuInfo> createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "817395c95ed79a2f524c4a8c0527a56c", 4611686018427387904L, new Class[0], ValueHolder.class)) {
            return (ValueHolder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "817395c95ed79a2f524c4a8c0527a56c", new Class[0], ValueHolder.class);
        }
        // The holder starts with no value, so onViewReady hides the block until a SpuInfo is
        // stored in it.
        ValueHolder<SpuInfo> spuInfoValueHolder = new ValueHolder<>();
        return spuInfoValueHolder;
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "35f69fa85888f86a44525e7a3edc3ed7", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "35f69fa85888f86a44525e7a3edc3ed7", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The parameter shadows the field, so the new layout is stored through this and built with
        // the parent's context.
        this.container = new LinearLayout(container.getContext());
        this.container.setOrientation(LinearLayout.VERTICAL);
        this.container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.container.setBackgroundColor(Color.TRANSPARENT);
        this.container.setPadding(this.horizontalPadding, this.verticalPadding, this.horizontalPadding, 0);
        return this.container;
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final void onViewReady(View rootView, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{rootView, savedInstanceState, container}, this, changeQuickRedirect, false, "7a116ee75640c6e97f1d714c79a07027", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rootView, savedInstanceState, container}, this, changeQuickRedirect, false, "7a116ee75640c6e97f1d714c79a07027", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        SpuInfo value = getModel().getValue();
        // A null value or an empty sift list collapses the block with GONE, so no padded empty row
        // takes space.
        if (value == null || TravelCompatUtils.isCollectionEmpty(value.spuSiftVOList)) {
            this.container.setVisibility(View.GONE);
            return;
        }
        this.container.setVisibility(View.VISIBLE);
        // Clearing first lets onViewReady run again without stacking a second TextView under the
        // first.
        this.container.removeAllViews();
        String str = "";
        for (SpuInfo.SpuItem spuItem : value.spuSiftVOList) {
            // The slash is added only once str is non-empty: values "A", "B", "C" give "A/B/C",
            // while "" then "B" give just "B".
            if (!TextUtils.isEmpty(str)) {
                str = str + '/';
            }
            str = str + spuItem.siftValue;
        }
        TextView textView = new TextView(getContext2());
        textView.setTextSize(12.0f);
        textView.setTextColor(ContextCompat.getColor(getContext2(), R.color.trip_travel__buy_ticket_placeholder));
        textView.setText(str);
        // Drops the font's extra top and bottom spacing, so only the container padding separates
        // the text from the edges.
        textView.setIncludeFontPadding(false);
        this.container.addView(textView);
    }
}
