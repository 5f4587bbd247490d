/*
 * Styles the icon-title-arrow header for scenic-spot blocks: after the base setup runs, it sets a
 * dark bold title, the grey more text and the destination arrow drawable, hides the icon, and
 * applies side and bottom padding.
 */
package com.meituan.android.travel.poiscenicIntroduction.view;

import android.content.Context;

import com.meituan.android.travel.R;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelPoiScenicBlockTitleView extends IconTitleArrowView {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "cb3592df40c035dd754fe758fcd1309e", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "cb3592df40c035dd754fe758fcd1309e", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The base setup runs first, so the styling below is applied on top of it.
        super.initView(context);
        setTitleColor(0xFF202325);
        // getDimension is cast to int, which truncates, while the more text uses
        // getDimensionPixelSize, which rounds: 17.6px gives 17 here and 18 there.
        setTitleSize(
                (int) getContext().getResources().getDimension(R.dimen.trip_travel__travel_text_size_h17));
        setTitleBold(true);

        setMoreTitleColor(getResources().getColor(R.color.trip_travel__destination_title_more_color));
        setMoreTitleSize(getContext().getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h13));

        setArrowImageResource(R.drawable.trip_travel__destination_title_arrow);
        setIconVisible(false);

        // Both sides share one padding value; the bottom uses getDimensionPixelOffset, which
        // truncates.
        int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.trip_travel__icon_title_arrow_view_horizontal_padding);
        setPaddingWithoutTop(horizontalPadding, 0, horizontalPadding, getResources().getDimensionPixelOffset(R.dimen.trip_travel__trip_homepage_space_list_item_height));
    }

    protected TravelPoiScenicBlockTitleView() {
        super(null);
    }
}
