/*
 * Adapter that shows a list of CateIconData as CateIconView cells and forwards taps to an
 * ItemClickListener. getView creates and styles a cell once, attaching its click callback and
 * tracking tags, then on every bind sets the data and stores the position as the view tag. The
 * click callback reads that tag back and adds positionOffset, so a click reports the item a
 * recycled view currently shows.
 */
package com.meituan.android.travel.destinationhomepage.block.header;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.meituan.android.travel.R;
import com.meituan.android.travel.widgets.CateIconView;
import com.meituan.android.travel.widgets.CateIconView.CateIconClickListener;
import com.meituan.android.travel.widgets.CateIconView.CateIconData;
import com.meituan.android.travel.widgets.ItemClickListener;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;

import java.util.List;

public final class CategoryAdapter2 extends BaseAdapter {

    private List<CateIconData> categories;

    private Context context;

    ItemClickListener<CateIconData> clickListener;

    /**
     * Added to the cell's own position before a click is reported, e.g. offset 8 and position 2
     * report 10; it is zero unless set.
     */
    int positionOffset;

    public CategoryAdapter2(Context ctx, List<CateIconData> categories) {
        this.categories = categories;
        this.context = ctx;
    }

    @Override
    public final int getCount() {
        // A null list counts as empty, so no cells are requested.
        return categories == null ? 0 : categories.size();
    }

    public final CateIconData getCategory(int position) {
        return categories.get(position);
    }

    @Override
    public final Object getItem(int position) {
        return getCategory(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final CateIconData data = getCategory(position);
        CateIconView item;
        if (convertView == null) {
            item = new CateIconView(context);
            item.setLabSize(DisplayUtils.dp2px(context, 10.0f));
            item.setCagegoryTag("destination_category_tag");
            item.setIconRatio(0.53f);
            item.setTitleTopMargin(0);
            item.setTitleColor(context.getResources()
                    .getColor(R.color.trip_travel__destination_category_indicator_selected));
            item.setOnCateIconClickListener(new CateIconClickListener() {
                @Override
                public final void onClick(CateIconView v, CateIconData catData) {
                    if (clickListener != null) {
                        // Reads the tag written in getView rather than a captured position, since
                        // a recycled view may now show a different row.
                        int position = ((Integer) v.getTag()).intValue();
                        clickListener.onItemClick(v, position + positionOffset, catData);
                    }
                }
            });
            IcebergTracker.clickEvent(item)
                    .bid("b_b7eytqbo");
            IcebergTracker.bindTag(item, "travel_destination_header_cate_spTag");
        } else {
            item = (CateIconView) convertView;
        }
        item.setData(data);
        item.setTag(position);

        // Label margins are applied on every bind, so new and recycled cells get them alike.
        item.setLabelTopMarginRatio(0.08f);
        item.setLabelLeftMarginRatio(0.49f);

        return item;
    }
}
