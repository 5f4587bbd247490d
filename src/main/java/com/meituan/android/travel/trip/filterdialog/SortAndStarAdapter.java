/*
 * Backs the rows of TravelSortAndStarBean items: each row is a CategoryCheckableLayout that holds
 * the sort item layout, and its sort_name text shows the bean's name. Position lookups go through
 * getSortBean, which returns null for any position outside 0 to count-1, so getItem and getView
 * never index past the data. indexOfSelectKey maps a selectKey back to its row. An optional
 * ItemBinder can adjust each row after its default text is set. Every method except getItem first
 * asks PatchProxy whether a redirect in changeQuickRedirect supports it, and if so runs that
 * redirect through accessDispatch.
 */
package com.meituan.android.travel.trip.filterdialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.base.ui.widget.CategoryCheckableLayout;
import com.meituan.android.cashier.base.utils.ListUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.trip.TravelSortAndStarBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseFragmentEventHandler;

public final class SortAndStarAdapter extends BaseFragmentEventHandler<TravelSortAndStarBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional hook that getView calls for each row that has a bean, after sort_name already holds
     * bean.name, so it can restyle or replace that text.
     */
    public ItemBinder itemListener;

    public interface ItemBinder {
        void bindItemText(View view, String name);
    }

    @Override
    public final TravelSortAndStarBean getItem(int position) {
        // Goes through getSortBean, so an out-of-range position yields null before super.getItem
        // is ever reached.
        return getSortBean(position);
    }

    public SortAndStarAdapter(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "624b4e37a58a59696dc8bb935e383f0c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "624b4e37a58a59696dc8bb935e383f0c", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "82c7569ac3378244943938f8fe7f9691", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "82c7569ac3378244943938f8fe7f9691", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        View itemView;
        // A recycled view is cast to CategoryCheckableLayout below, so convertView must be a row
        // that this adapter created.
        if (convertView == null) {
            itemView = new CategoryCheckableLayout(this.mContext);
            this.mInflater.inflate(R.layout.trip_travel__sort_item, (ViewGroup) itemView, true);
        } else {
            itemView = convertView;
        }
        TravelSortAndStarBean bean = getSortBean(position);
        // With a null bean, a recycled row keeps whatever text it last showed.
        if (bean != null) {
            ((TextView) itemView.findViewById(R.id.sort_name)).setText(bean.name);
            if (this.itemListener != null) {
                this.itemListener.bindItemText(itemView, bean.name);
            }
        }
        ((CategoryCheckableLayout) itemView).addStatesFromChildren();
        return itemView;
    }

    public final int indexOfSelectKey(String selectKey) {
        if (PatchProxy.isSupport(new Object[]{selectKey}, this, changeQuickRedirect, false, "7bfbe137f789b4c86b15cfdb1a1f3ebe", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{selectKey}, this, changeQuickRedirect, false, "7bfbe137f789b4c86b15cfdb1a1f3ebe", new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        // An empty key or empty data returns -1 at once. Otherwise the scan returns the first
        // matching index, so with duplicate keys the later rows are never found. Example: keys
        // ["a","b","b"] with selectKey "b" give 1.
        if (!TextUtils.isEmpty(selectKey) && !ListUtils.isEmpty(this.data)) {
            for (int index = 0; index < this.data.size(); index++) {
                if (TextUtils.equals(selectKey, this.data.get(index).selectKey)) {
                    return index;
                }
            }
        }
        return -1;
    }

    public final TravelSortAndStarBean getSortBean(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "5190c3c8bae242bbbd4d0c65136319a9", 4611686018427387904L, new Class[]{Integer.TYPE}, TravelSortAndStarBean.class)) {
            return (TravelSortAndStarBean) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "5190c3c8bae242bbbd4d0c65136319a9", new Class[]{Integer.TYPE}, TravelSortAndStarBean.class);
        }
        if (position < 0 || position >= getCount()) {
            return null;
        }
        // Calls super.getItem and not getItem, because getItem here delegates back to this method
        // and would recurse.
        return super.getItem(position);
    }
}
