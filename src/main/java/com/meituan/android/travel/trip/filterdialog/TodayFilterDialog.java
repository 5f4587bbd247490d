package com.meituan.android.travel.trip.filterdialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.city.model.Area;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.spawn.base.ItemListAdapter;

/**
 * The areas the trip list's area picker lists, one name a row; one per process, shared by the
 * tool bar and the picker.
 */
public class TodayFilterDialog extends ItemListAdapter<Area> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TodayFilterDialog(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        Area area = getItem(position);
        view.setText(area == null ? "" : area.name);
        return view;
    }
}
