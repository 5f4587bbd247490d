package com.meituan.android.travel.trip.filterdialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.spawn.base.ItemListAdapter;

/**
 * The filter names the trip list's filter picker lists, one a row; one per process, shared by
 * the tool bar's pickers.
 */
public class AreaFilterDialog extends ItemListAdapter<String> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AreaFilterDialog(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        view.setText(getItem(position));
        return view;
    }
}
