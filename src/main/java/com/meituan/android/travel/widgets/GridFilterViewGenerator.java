/*
 * Builds a filter panel that shows each value of one Filter as a button in a proportional grid
 * under a title row, and keeps the shared QueryFilter in step with the user's choice.
 * viewGenerator lays out the grid, fills it from the filter's value map and checks the entry
 * already stored under the filter's key. Taps go to onGridItemClick, which stores the tapped key
 * or removes the key to clear the choice. Both paths call updateTitle, which adds the no-limit
 * text only when nothing is chosen.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.ui.filter.FilterViewGenerator;
import com.meituan.android.base.ui.widget.InProportionGridLayout;
import com.meituan.android.cashier.base.utils.ListUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.ui.adapter.FilterButtonAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.datarequest.QueryFilter;
import com.sankuai.meituan.model.datarequest.dealfilter.Filter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class GridFilterViewGenerator extends FilterViewGenerator {

    /**
     * Robust patch hook shared by every method here: when a patch is loaded, PatchProxy.isSupport
     * returns true and the method hands its arguments to PatchProxy.accessDispatch instead of
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created only in viewGenerator; until then updateTitle does nothing because of its null
     * check.
     */
    private TextView titleView;

    public GridFilterViewGenerator(Context context, Filter filter, QueryFilter queryFilter) {
        super(context, filter, queryFilter);
        if (PatchProxy.isSupport(new Object[]{context, filter, queryFilter}, this, changeQuickRedirect, false, "f33aefdc05f387f9a348cf72b59f62c3", 6917529027641081856L, new Class[]{Context.class, Filter.class, QueryFilter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, filter, queryFilter}, this, changeQuickRedirect, false, "f33aefdc05f387f9a348cf72b59f62c3", new Class[]{Context.class, Filter.class, QueryFilter.class}, Void.TYPE);
        }
    }

    @Override
    public final View viewGenerator(View view, ViewGroup parentView) {
        if (PatchProxy.isSupport(new Object[]{view, parentView}, this, changeQuickRedirect, false, "d549e5ca78a6a5f7d577b25430f0bb1f", 4611686018427387904L, new Class[]{View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{view, parentView}, this, changeQuickRedirect, false, "d549e5ca78a6a5f7d577b25430f0bb1f", new Class[]{View.class, ViewGroup.class}, View.class);
        }
        final InProportionGridLayout grid;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e4d0fb82ed6f3a5bb7f97f9d60eb88e6", 4611686018427387904L, new Class[0], InProportionGridLayout.class)) {
            grid = (InProportionGridLayout) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e4d0fb82ed6f3a5bb7f97f9d60eb88e6", new Class[0], InProportionGridLayout.class);
        } else {
            grid = new InProportionGridLayout(this.mContext);
        }
        // The panel takes full width, and its height wraps the title and button rows.
        grid.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        grid.setPadding(BaseConfig.dp2px(4), BaseConfig.dp2px(14), BaseConfig.dp2px(4), BaseConfig.dp2px(11));
        grid.setOrientation(LinearLayout.VERTICAL);
        grid.setRowSpace(3);
        grid.setColumnSpace(4);
        grid.setBackground(mContext.getResources().getDrawable(R.drawable.trip_travel__filter_bg_3px_corner));
        // Inflated without a root, so the layout attributes on the XML root are not applied; it is
        // added at child index 0 so it sits above every button.
        this.titleView = (TextView) this.mInflater.inflate(R.layout.trip_travel__listitem_filter_title, null);
        this.titleView.setPadding(BaseConfig.dp2px(4), 0, 0, BaseConfig.dp2px(7));
        grid.addView(this.titleView, 0);
        // Keys are copied out of the value map, and the adapter list below is built from the same
        // map, so grid position i and keys.get(i) name the same entry; check indices are found
        // this way.
        final ArrayList<String> keys = new ArrayList();
        keys.addAll(this.dealFilter.getValues().keySet());
        // The listener captures this grid and key list, so each generated view sends its taps to
        // onGridItemClick with its own grid and keys.
        grid.setOnItemClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4caf553c9de3a44446f2cf4678cf8293", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4caf553c9de3a44446f2cf4678cf8293", new Class[]{View.class}, Void.TYPE);
                } else {
                    GridFilterViewGenerator.this.onGridItemClick(grid, keys, view);
                }
            }
        });
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(this.dealFilter.getValues().entrySet());
        // Column width is the parent width minus two 8dp margins, split into 12 with integer
        // division; e.g. a 1080px parent at density 3 gives (1080 - 48) / 12 = 86px.
        grid.setAdapter(new FilterButtonAdapter(this.mContext, arrayList), 12, ((parentView.getWidth() - (BaseConfig.dp2px(8)) * 2) / 12), 32);
        int checkId;
        // A patch for the selection step takes over, and the grid is returned without the check
        // below.
        if (PatchProxy.isSupport(new Object[]{grid, keys}, this, changeQuickRedirect, false, "861b94f28907f152f74dd604406c2fc0", 4611686018427387904L, new Class[]{InProportionGridLayout.class, ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{grid, keys}, this, changeQuickRedirect, false, "861b94f28907f152f74dd604406c2fc0", new Class[]{InProportionGridLayout.class, ArrayList.class}, Void.TYPE);
            return grid;
        }
        // Reads the stored value for this filter, or an empty string when there is none; e.g. with
        // keys [a, b, c] and b stored, index 1 is checked and the title leaves out the no-limit
        // text.
        String curFilterKey = this.queryFilter.containsKey(this.dealFilter.getKey()) ? this.queryFilter.get(this.dealFilter.getKey()) : "";
        checkId = indexOfValue(curFilterKey, keys);
        grid.check(checkId);
        updateTitle(checkId == -1);//-1 代表不限
        return grid;
    }

    /**
     * Toggles a choice. Tapping the no-limit entry (empty key) or the value already stored removes
     * the key from queryFilter and unchecks the grid. Tapping any other entry checks its position
     * and stores its key. Views whose tag is not a Map.Entry are ignored.
     */
    public final void onGridItemClick(InProportionGridLayout grid, ArrayList<String> allKeys, View itemView) {
        if (PatchProxy.isSupport(new Object[]{grid, allKeys, itemView}, this, changeQuickRedirect, false, "a913c0bd8c1b0e62f98ca2aae7f3dfd6", 4611686018427387904L, new Class[]{InProportionGridLayout.class, ArrayList.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{grid, allKeys, itemView}, this, changeQuickRedirect, false, "a913c0bd8c1b0e62f98ca2aae7f3dfd6", new Class[]{InProportionGridLayout.class, ArrayList.class, View.class}, Void.TYPE);
        } else {
            if (itemView.getTag() instanceof Map.Entry) {
                Map.Entry<String, String> entry = (Map.Entry<String, String>) itemView.getTag();
                if (TextUtils.equals("", entry.getKey()) || TextUtils.equals(entry.getKey(), this.queryFilter.get(this.dealFilter.getKey()))) {//click the "不限" or the selected value
                    this.queryFilter.remove(this.dealFilter.getKey());
                    grid.check(-1);
                    updateTitle(true);
                } else {
                    // The position comes from the key list, not from the tapped view, so it
                    // follows the same index order used in viewGenerator.
                    grid.check(allKeys.indexOf(entry.getKey()));
                    this.queryFilter.put(this.dealFilter.getKey(), entry.getKey());
                    updateTitle(false);
                }
            }
        }
    }

    /**
     * Fills the title format string with the filter name plus the no-limit label when
     * withoutRestrictions is true, or with an empty suffix otherwise.
     */
    private void updateTitle(boolean withoutRestrictions) {
        if (PatchProxy.isSupport(new Object[]{new Byte(withoutRestrictions ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e86da8373bd6a2e1112c33d2c91328d3", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(withoutRestrictions ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e86da8373bd6a2e1112c33d2c91328d3", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (this.titleView != null && this.dealFilter != null) {
            this.titleView.setText(this.mContext.getString(R.string.trip_travel__package_filter_title_colon, this.dealFilter.getName(), withoutRestrictions ? this.mContext.getString(R.string.trip_travel__package_filter_no_limit) : ""));
        }
    }

    /**
     * Searches allKeys in order for filterValue and returns its position, or -1 when the list is
     * empty or holds no equal entry.
     */
    public final int indexOfValue(String filterValue, ArrayList<String> allKeys) {
        if (PatchProxy.isSupport(new Object[]{filterValue, allKeys}, this, changeQuickRedirect, false, "7b54a10828bf785bdd76b880d9a98bc4", 4611686018427387904L, new Class[]{String.class, ArrayList.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{filterValue, allKeys}, this, changeQuickRedirect, false, "7b54a10828bf785bdd76b880d9a98bc4", new Class[]{String.class, ArrayList.class}, Integer.TYPE)).intValue();
        } else if (ListUtils.isEmpty(allKeys)) {
            return -1;
        } else {
            // index counts the entries passed before a match; when nothing matches, it ends equal
            // to the list size.
            int index = 0;
            Iterator<String> it = allKeys.iterator();
            while (it.hasNext()) {
                if (filterValue.equals(it.next())) {
                    break;
                }
                index++;
            }
            // E.g. looking up c in [a, b]: the loop runs out with index 2, which is not below size
            // 2, so -1 is returned.
            if (index >= allKeys.size()) {
                index = -1;
            }
            return index;
        }
    }
}
