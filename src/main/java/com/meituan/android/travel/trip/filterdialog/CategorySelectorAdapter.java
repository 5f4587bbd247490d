/*
 * Supplies one checkable row per top-level category and answers lookups by category id over the
 * adapter's data. That data holds top-level categories, each with an optional list of
 * sub-categories. findCategory returns the matching category object, while getPosition maps the
 * same id to the top-level row that holds it, so a sub-category resolves to its parent's row.
 */
package com.meituan.android.travel.trip.filterdialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.base.ui.widget.CategoryCheckableLayout;
import com.meituan.android.travel.R;
import com.meituan.android.travel.trip.category.bean.TripCategoryWithTempInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.spawn.base.ItemListAdapter;

import java.util.List;

/**
 * The categories of a list's category selector, one checkable row each: the toolbar fills it and
 * the category dialog shows it.
 */
public class CategorySelectorAdapter extends ItemListAdapter<TripCategoryWithTempInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CategorySelectorAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        // A new row is built only when none is recycled, with the layout inflated into the
        // checkable container; a recycled view is cast as if it already is such a container.
        if (itemView == null) {
            itemView = new CategoryCheckableLayout(this.mContext);
            this.mInflater.inflate(R.layout.trip_travel__sort_item, (ViewGroup) itemView, true);
        }
        TripCategoryWithTempInfo category = getItem(position);
        // A null item leaves the text of a recycled row as it was.
        if (category != null) {
            ((TextView) itemView.findViewById(R.id.sort_name)).setText(category.name);
        }
        ((CategoryCheckableLayout) itemView).addStatesFromChildren();
        return itemView;
    }

    /**
     * The category with the id, among the rows and their sub-categories; null when there is none.
     */
    public TripCategoryWithTempInfo findCategory(Long cateId) {
        if (cateId == null || this.data == null) {
            return null;
        }
        // Rows are searched in order, and each parent is checked before its children, so the first
        // match wins. Only one level of sub-categories is searched.
        for (TripCategoryWithTempInfo category : this.data) {
            if (category == null) {
                continue;
            }
            if (category.id == cateId) {
                return category;
            }
            List<TripCategoryWithTempInfo> children = category.list;
            if (children != null) {
                for (TripCategoryWithTempInfo child : children) {
                    if (child != null && child.id == cateId) {
                        return child;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The row of the category with the id (a sub-category gives its parent's row); -1 when there
     * is none.
     */
    public int getPosition(Long cateId) {
        if (cateId == null || this.data == null) {
            return -1;
        }
        for (int i = 0; i < this.data.size(); i++) {
            TripCategoryWithTempInfo category = this.data.get(i);
            if (category == null) {
                continue;
            }
            if (category.id == cateId) {
                return i;
            }
            // A match on a sub-category returns its parent's index; for example, with rows [A, B]
            // where B's list holds C, C's id gives 1.
            if (category.list != null) {
                for (TripCategoryWithTempInfo child : category.list) {
                    if (child != null && child.id == cateId) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }
}
