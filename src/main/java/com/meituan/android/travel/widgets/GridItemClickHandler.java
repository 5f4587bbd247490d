/*
 * Builds a grid of buttons for one filter's values and turns taps on them into edits of the shared
 * query filter. viewGenerator makes the grid and fills it from the filter's value map through
 * FilterButtonAdapter. It then checks the button of the value the query filter already holds.
 * GridClickListener carries each tap to clickAction, which puts or removes the filter's key and
 * moves the check to match. The key list given to the listener is the same list used for the first
 * check, so a key's index in it is always the index checked.
 */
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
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
        grid.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        grid.setPadding(BaseConfig.dp2px(4), BaseConfig.dp2px(14), BaseConfig.dp2px(4), BaseConfig.dp2px(11));
        grid.setRowSpace(3);
        grid.setColumnSpace(4);
        grid.setBackground(mContext.getResources().getDrawable(R.drawable.trip_travel__filter_bg_3px_corner));
        // Keys are taken in the value map's iteration order. A key's index in this list is what
        // check receives, both here and later in clickAction.
        ArrayList<String> keys = new ArrayList<>(dealFilter.getValues().keySet());
        grid.setOnItemClickListener(new GridClickListener(this, grid, keys));
        ArrayList entries = new ArrayList(dealFilter.getValues().entrySet());
        // The third argument is the parent width less twice dp2px(8), split into 12. For example,
        // a 1000 px parent with dp2px(8) = 20 gives (1000 - 40) / 12 = 80.
        grid.setAdapter(new FilterButtonAdapter(mContext, entries), 12, (parent.getWidth() - BaseConfig.dp2px(8) * 2) / 12, 32);
        // With no value for the filter's key the current key is "". The grid then checks the ""
        // option if there is one; otherwise indexOf gives -1, the same value clickAction passes
        // when clearing.
        String current = queryFilter.containsKey(dealFilter.getKey()) ? queryFilter.get(dealFilter.getKey()) : "";
        grid.check(keys.indexOf(current));
        return grid;
    }

    /** Applies a tap on the option view of the grid. */
    @SuppressWarnings("unchecked")
    public void clickAction(InProportionGridLayout grid, ArrayList<String> keys, View view) {
        // Views whose tag is not a map entry are ignored, so the cast below cannot fail on the
        // tag's type.
        if (!(view.getTag() instanceof Map.Entry)) {
            return;
        }
        Map.Entry<String, String> entry = (Map.Entry<String, String>) view.getTag();
        // Example with keys ["", "a", "b"] and the query holding "a": a tap on "a" or on ""
        // removes the key and checks -1, while a tap on "b" stores "b" and checks index 2.
        if (TextUtils.equals("", entry.getKey()) || TextUtils.equals(entry.getKey(), queryFilter.get(dealFilter.getKey()))) {
            queryFilter.remove(dealFilter.getKey());
            grid.check(-1);
        } else {
            queryFilter.put(dealFilter.getKey(), entry.getKey());
            grid.check(keys.indexOf(entry.getKey()));
        }
    }

    /**
     * Carries the handler, the grid and its key list into each tap, since clickAction needs all
     * three.
     */
    public static final class GridClickListener
        implements View.OnClickListener
    {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final GridItemClickHandler this$0;
        public final InProportionGridLayout val$grid;
        public final ArrayList val$keys;

        public GridClickListener(GridItemClickHandler handler, InProportionGridLayout grid, ArrayList keys)
        {
            this.this$0 = handler;
            this.val$grid = grid;
            this.val$keys = keys;
        }

        @Override
        public final void onClick(View view)
        {
            // When PatchProxy reports that changeQuickRedirect handles this call, the call is
            // dispatched there and clickAction is not reached.
            if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, "6fe3a819659c7628dd283c8640bd4a32", 4611686018427387906L, new Class[] { View.class }, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[] { view }, this, changeQuickRedirect, false, "6fe3a819659c7628dd283c8640bd4a32", new Class[] { View.class }, Void.TYPE);
                return;
            }
            this.this$0.clickAction(this.val$grid, this.val$keys, view);
        }
    }
}
