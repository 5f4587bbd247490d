package com.meituan.android.travel.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.ui.filter.FilterViewGenerator;
import com.meituan.android.base.ui.widget.InProportionGridLayout;
import com.meituan.android.travel.R;
import com.meituan.android.travel.ui.adapter.FilterButtonAdapter;
import com.sankuai.meituan.model.datarequest.QueryFilter;
import com.sankuai.meituan.model.datarequest.dealfilter.Filter;

import java.util.ArrayList;
import java.util.Map;

/**
 * Builds a grid of option buttons for a filter of the list kind: a tap on an option makes it the
 * filter's value in the query filter, a tap on the chosen option or on the "" option clears it.
 */
public class GridItemClickHandler extends FilterViewGenerator {
    public GridItemClickHandler(Context context, Filter filter, QueryFilter queryFilter) {
        super(context, filter, queryFilter);
    }

    @Override
    public View viewGenerator(View convertView, ViewGroup parent) {
        InProportionGridLayout grid = new InProportionGridLayout(mContext);
        grid.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
        grid.setPadding(BaseConfig.dp2px(4), BaseConfig.dp2px(14), BaseConfig.dp2px(4), BaseConfig.dp2px(11));
        grid.setRowSpace(3);
        grid.setColumnSpace(4);
        grid.setBackground(mContext.getResources().getDrawable(R.drawable.trip_travel__filter_bg_3px_corner));
        ArrayList<String> keys = new ArrayList<>(dealFilter.getValues().keySet());
        grid.setOnItemClickListener(new GridItemClickHandler$1(this, grid, keys));
        ArrayList entries = new ArrayList(dealFilter.getValues().entrySet());
        grid.setAdapter(new FilterButtonAdapter(mContext, entries), 12, (parent.getWidth() - BaseConfig.dp2px(8) * 2) / 12, 32);
        String current = queryFilter.containsKey(dealFilter.getKey()) ? queryFilter.get(dealFilter.getKey()) : "";
        grid.check(keys.indexOf(current));
        return grid;
    }

    /** Applies a tap on the option view of the grid. */
    @SuppressWarnings("unchecked")
    public void clickAction(InProportionGridLayout grid, ArrayList<String> keys, View view) {
        if (!(view.getTag() instanceof Map.Entry)) {
            return;
        }
        Map.Entry<String, String> entry = (Map.Entry<String, String>) view.getTag();
        if (TextUtils.equals("", entry.getKey()) || TextUtils.equals(entry.getKey(), queryFilter.get(dealFilter.getKey()))) {
            queryFilter.remove(dealFilter.getKey());
            grid.check(-1);
        } else {
            queryFilter.put(dealFilter.getKey(), entry.getKey());
            grid.check(keys.indexOf(entry.getKey()));
        }
    }
}
