/*
 * Adapts one tag to TripLabelView's label data: the label is the tag's title, and each color is
 * parsed from the tag's string field, with a resource color read through the builder's context as
 * the default. The theme argument is ignored, so every theme gets the same colors.
 */
package com.meituan.android.travel.mpplus.packageInfo;

import com.meituan.android.travel.R;
import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.TripLabelView;

final class TagLabelStyle implements TripLabelView.LabelData {

    private final BookNoteViewBuilder builder;
    private final MpplusDeal.Tag tag;

    public TagLabelStyle(BookNoteViewBuilder builder, MpplusDeal.Tag tag) {
        this.builder = builder;
        this.tag = tag;
    }

    @Override
    public final CharSequence getLabel() {
        return tag.title;
    }

    @Override
    public final int getColor(int theme) {
        // Colors are looked up each time a getter runs, so builder.context must still be usable
        // whenever the label asks for them.
        return TravelCompatUtils.parseColor(tag.textColor, builder.context.getResources().getColor(R.color.trip_travel__mpplus_deal_price_tag_text));
    }

    @Override
    public final int getBackgroundColor(int theme) {
        return TravelCompatUtils.parseColor(tag.bgColor, builder.context.getResources().getColor(R.color.trip_travel__transparent));
    }

    @Override
    public final int getBorderColor(int theme) {
        return TravelCompatUtils.parseColor(tag.borderColor, builder.context.getResources().getColor(R.color.trip_travel__mpplus_deal_price_tag_border));
    }
}
