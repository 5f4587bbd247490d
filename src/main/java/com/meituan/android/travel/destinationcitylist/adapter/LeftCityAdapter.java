/*
 * Binds the left tab column of the destination city list, turning each ItemsBean into one row that
 * shows its tabTitle. A row is painted white with the highlight text color when the bean reports
 * selected, and grey otherwise. Rows are recycled through a LeftViewHolder stored as the view tag.
 * A click on a row passes the row's current position to leftClickListener, which the owner assigns
 * after construction.
 */
package com.meituan.android.travel.destinationcitylist.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.base.TravelListAdapter;
import com.meituan.android.travel.destinationcitylist.ListReactionWithAnchorGroup;
import com.meituan.android.travel.destinationcitylist.data.TripDestinationCityListBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 国内旅游目的地城市列表，左侧城市适配器
 */
public class LeftCityAdapter extends TravelListAdapter<TripDestinationCityListBean.ItemsBean> {
    /**
     * When a redirect is registered here, each guarded method below hands its arguments to
     * PatchProxy.accessDispatch and returns that result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * The owner assigns this after construction, and the row click handler calls it with no null
     * check, so it must be set before the first click.
     */
    public ListReactionWithAnchorGroup.TabSelectListener leftClickListener;

    public LeftCityAdapter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "fc94cffc84225d0c4cfe814ce4885ac9", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "fc94cffc84225d0c4cfe814ce4885ac9", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Used to inflate rows and to resolve the selected text color.
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LeftViewHolder holder;
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "3fda8e5016eb70ccd9a22960ecfec134", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "3fda8e5016eb70ccd9a22960ecfec134", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // Holder creation, view lookups and the click listener happen once per inflated row; a
        // recycled row reuses all three through its tag.
        if (convertView == null) {
            holder = new LeftViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.trip_travel__destination_cell_left_item, parent, false);
            holder.cityNameView = (TextView) convertView.findViewById(R.id.tv_select_city_name);
            holder.container = (LinearLayout) convertView.findViewById(R.id.linearlayout_city_list_left);
            holder.position = position;
            // The listener captures the holder, not the position argument, so it reads the
            // position the row was last bound to. A row inflated at position 2 and later rebound
            // to position 9 reports 9.
            final LeftViewHolder clickHolder = holder;
            holder.container.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "19d3fe8b1bc835a3df2dd9c7b86b8b41", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "19d3fe8b1bc835a3df2dd9c7b86b8b41", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    leftClickListener.onTabSelected(clickHolder.position);
                }
            });

            convertView.setTag(holder);
        } else {
            holder = (LeftViewHolder) convertView.getTag();
        }

        // Selection is read from the bean on every bind. Moving the highlight therefore means
        // updating the beans' selected flags and binding again. The holder's position is also
        // refreshed below for the click handler.
        TripDestinationCityListBean.ItemsBean city = getItem(position);
        // 根据是否选中,改变item背景
        if (city.getSelected()) {
            holder.container.setBackgroundColor(Color.WHITE);
            holder.cityNameView.setTextColor(context.getResources().getColor(R.color.trip_travel__city_item_selected_color));
        } else {
            // Unselected rows use fixed opaque colors rather than resources.
            holder.container.setBackgroundColor(0xfff7f7f7);
            holder.cityNameView.setTextColor(0xff4c4e50);
        }

        // 设置view的数据
        holder.position = position;
        // A null or empty title clears the text, so a recycled row does not keep the previous
        // bean's title.
        if (!TextUtils.isEmpty(city.tabTitle)) {
            holder.cityNameView.setText(city.tabTitle);
        } else {
            holder.cityNameView.setText("");
        }

        return convertView;
    }

    /**
     * Declared as an inner class so its constructor can pass the enclosing adapter to the patch
     * check; position changes on every bind.
     */
    private final class LeftViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        TextView cityNameView;
        LinearLayout container;
        int position;

        public LeftViewHolder() {
            if (PatchProxy.isSupport(new Object[]{LeftCityAdapter.this}, this, changeQuickRedirect, false, "2da5935f9bbe403468117e344ddf3890", 6917529027641081856L, new Class[]{LeftCityAdapter.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{LeftCityAdapter.this}, this, changeQuickRedirect, false, "2da5935f9bbe403468117e344ddf3890", new Class[]{LeftCityAdapter.class}, Void.TYPE);
            }
        }
    }
}
