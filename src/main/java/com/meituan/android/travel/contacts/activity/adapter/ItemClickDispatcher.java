/*
 * Toggles the tapped contact's id in the adapter's selectedIds, tells the adapter's check listener
 * the outcome, then reports a click event.
 */
package com.meituan.android.travel.contacts.activity.adapter;

import android.view.View;

import com.meituan.android.travel.contacts.dot.TravelContactsEventTracker;
import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;

public final class ItemClickDispatcher implements BaseRecyclerViewAdapter.OnItemClickListener {

    private final VisitorListAdapter adapter;

    public ItemClickDispatcher(VisitorListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int pos) {
        long id = adapter.getItem(pos).id;
        boolean added;

        // Tapping a selected contact deselects it; removal does not go through selectId, so the
        // refresh and count callback are done here.
        if (adapter.selectedIds.contains(id)) {
            adapter.selectedIds.remove(id);
            adapter.notifyDataSetChanged();
            if (adapter.checkListener != null) {
                adapter.checkListener.onSelected(adapter.getSelectedCount());
            }
        } else {
            added = adapter.selectId(id);
            if (adapter.checkListener != null) {
                if (added) {
                    adapter.checkListener.onSelected(adapter.getSelectedCount());
                } else {
                    // selectId returns false only when the set already holds maxSelect ids, so
                    // onDeselected is passed the limit, e.g. 3 when a fourth pick is refused.
                    adapter.checkListener.onDeselected(adapter.maxSelect);
                }
            }
        }
        TravelContactsEventTracker.reportSecondClick();
    }

}
