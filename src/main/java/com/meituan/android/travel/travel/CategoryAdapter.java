/*
 * Supplies one centred TextView per category and tells the grid layout which of two rows each
 * position belongs to. The constructor puts the smaller half of the list in the first row and
 * gives every slot weight 1 in rowWeights. getRowIndex reads the same firstRowCount, so the two
 * always agree. getCategory checks bounds, so getItem and getView get null for a position outside
 * the list instead of an exception.
 */
package com.meituan.android.travel.travel;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.model.request.TravelHomeCategory;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The travel homepage's category entries, laid out by TravelHomeCategoryGridLayout in two rows:
 * the first firstRowCount items, then the rest, each item weighted equally in its row.
 */
public class CategoryAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    private final List<TravelHomeCategory> categories;
    int firstRowCount;
    int[][] rowWeights;

    public CategoryAdapter(Context context, List<TravelHomeCategory> categories) {
        this.context = context;
        // A null list becomes empty, giving a count of 0 and two empty weight arrays.
        this.categories = categories == null ? new ArrayList<TravelHomeCategory>() : categories;
        int count = this.categories.size();
        // Integer division rounds down: 5 categories give 2 in the first row and 3 in the second,
        // and 1 category gives 0 and 1.
        this.firstRowCount = count / 2;
        this.rowWeights = new int[][]{new int[this.firstRowCount], new int[count - this.firstRowCount]};
        // Every item gets weight 1, so items share their row's width equally.
        Arrays.fill(this.rowWeights[0], 1);
        Arrays.fill(this.rowWeights[1], 1);
    }

    /** 0 for the items of the first row, 1 for the others. */
    public int getRowIndex(int position) {
        // With firstRowCount 2, positions 0 and 1 give 0 and position 2 gives 1.
        return position < this.firstRowCount ? 0 : 1;
    }

    public TravelHomeCategory getCategory(int position) {
        return position >= 0 && position < this.categories.size() ? this.categories.get(position) : null;
    }

    @Override
    public int getCount() {
        return this.categories.size();
    }

    @Override
    public Object getItem(int position) {
        return getCategory(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The category's name on its own colour (rgb), when it has one. */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; anything else is replaced.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(this.context);
        TravelHomeCategory category = getCategory(position);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(BaseConfig.dp2px(60));
        // A position with no category shows no text.
        view.setText(category == null ? null : category.getName());
        // The colour is set only for a non-empty rgb, which TravelCompatUtils.getColor turns into
        // a colour.
        if (category != null && !TextUtils.isEmpty(category.getRgb())) {
            view.setBackgroundColor(TravelCompatUtils.getColor(category.getRgb()));
        }
        return view;
    }
}
