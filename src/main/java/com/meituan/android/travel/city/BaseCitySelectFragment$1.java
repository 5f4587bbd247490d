package com.meituan.android.travel.city;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.meituan.android.travel.city.model.CitySuggest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.dao.City;

/**
 * Turns list taps into onCitySelected or onSuggestSelected, depending on the type of the adapter
 * item.
 */
public final class BaseCitySelectFragment$1 implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final BaseCitySelectFragment fragment;
    public final ListView listView;

    public BaseCitySelectFragment$1(BaseCitySelectFragment baseCitySelectFragment, ListView listView) {
        this.fragment = baseCitySelectFragment;
        this.listView = listView;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "2b12d3f29b7576f496d4a357adf51b34", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "2b12d3f29b7576f496d4a357adf51b34", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
        } else {
            // The click position counts list header views. Subtracting them gives the adapter
            // index, and taps on headers come out negative and are ignored.
            position -= this.listView.getHeaderViewsCount();
            if (this.fragment.adapter != null && position < this.fragment.adapter.getCount() && position >= 0) {
                Object item = this.fragment.adapter.getItem(position);
                if (item != null) {
                    if (item instanceof City) {
                        this.fragment.onCitySelected((City) item);
                    } else if ((item instanceof CitySuggest) && ((CitySuggest) item).cityId > 0) {
                        // Suggestions without a positive cityId are ignored. Letter header strings
                        // match neither type.
                        this.fragment.onSuggestSelected((CitySuggest) item);
                    }
                }
            }
        }
    }
}
