/*
 * Shows search-history words in a list, one TextView row per HistoryWord. Rows come from the list
 * given to the constructor, and each is read back through the inherited getItem. getView reuses a
 * recycled view when one is passed and fills in the word text.
 */
package com.meituan.android.travel.search.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.search.search.controlloer.TravelSearchHistoryDataController.HistoryWord;
import com.meituan.android.travel.ui.adapter.BaseListAdapter;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class HistoryWordAdapter extends BaseListAdapter<HistoryWord> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HistoryWordAdapter(Context mContext, List<HistoryWord> data) {
        super(mContext, data);
        // When PatchProxy.isSupport reports a redirect, the same arguments go to accessDispatch;
        // the super call has already run in either case.
        if (PatchProxy.isSupport(new Object[]{mContext, data}, this, changeQuickRedirect, false, "c647c8acc55bc12897ce41825b4d8a9a", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mContext, data}, this, changeQuickRedirect, false, "c647c8acc55bc12897ce41825b4d8a9a", new Class[]{Context.class, List.class}, Void.TYPE);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A redirect returns the dispatched view directly, so none of the inflation or binding
        // below runs.
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "688e1735b8191939314683221c8a3258", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "688e1735b8191939314683221c8a3258", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // Only a freshly inflated row is registered with IcebergTracker.clickEvent, under a fixed
        // bid and the travel channel, so a recycled row is not registered a second time.
        if (convertView == null) {
            // With a null parent, the layout_ attributes on the layout's root are not resolved
            // against the list.
            convertView = this.inflater.inflate(R.layout.trip_travel__search_history_list_item, null);
            IcebergTracker.clickEvent(convertView).bid("b_b5jo4rgt").channel("travel");
        }
        HistoryWord item = getItem(position);
        // The row view itself is cast to TextView, so the item layout's root must be a TextView. A
        // null item or null word leaves the text the recycled row already had.
        if (!(item == null || item.word == null)) {
            ((TextView) convertView).setText(item.word);
        }
        return convertView;
    }
}
