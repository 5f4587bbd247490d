// Stand-in for the larger app's category grid adapter: the categories in one or two rows (up to
// four in one row; more split in two, the first row taking the extra one), each of weight 1,
// shown as its name. containsCategory tells whether a comma-separated list of category ids has one.
package com.meituan.android.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.model.datarequest.category.Category;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CategoryAdapter extends BaseAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final Context context;
    private final List<Category> categories;
    public final int firstRowCount;
    public final int[][] rowWeights;

    public CategoryAdapter(Context context, List<? extends Category> categories) {
        this.context = context;
        this.categories = categories == null ? new ArrayList<Category>() : new ArrayList<Category>(categories);
        int n = this.categories.size();
        this.firstRowCount = n <= 4 ? n : (n + 1) / 2;
        this.rowWeights = new int[][]{new int[firstRowCount], new int[n - firstRowCount]};
        Arrays.fill(rowWeights[0], 1);
        Arrays.fill(rowWeights[1], 1);
    }

    public static boolean containsCategory(String categoryIds, String categoryId) {
        if (TextUtils.isEmpty(categoryIds) || categoryId == null) {
            return false;
        }
        for (String id : categoryIds.split(",")) {
            if (categoryId.equals(id.trim())) {
                return true;
            }
        }
        return false;
    }

    /** 0 for the first row, 1 for the second. */
    public int getRowIndex(int position) {
        return position < firstRowCount ? 0 : 1;
    }

    @SuppressWarnings("unchecked")
    public <T extends Category> T getCategory(int position) {
        return position < 0 || position >= categories.size() ? null : (T) categories.get(position);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return getCategory(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setGravity(Gravity.CENTER);
        Category category = categories.get(position);
        view.setText(category.getName());
        return view;
    }
}
