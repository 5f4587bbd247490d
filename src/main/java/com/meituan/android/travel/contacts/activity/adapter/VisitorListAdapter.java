/*
 * Drives a RecyclerView of contacts where position 0 is an add-visitor row and every other
 * position is a selectable contact row. Selection is stored in selectedIds as contact ids rather
 * than positions, and each bind reads it to set the check mark. ItemClickDispatcher toggles ids
 * through selectId, which enforces the maxSelect limit and triggers a full refresh. The add-row
 * and edit listeners are read when holders are created, so they need to be set before the list is
 * first laid out.
 */
package com.meituan.android.travel.contacts.activity.adapter;

import com.meituan.robust.ChangeQuickRedirect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.android.travel.R;
import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.android.travel.widgets.ClickableViewHolder;

import java.util.HashSet;
import java.util.Set;

public final class VisitorListAdapter extends BaseRecyclerViewAdapter<ContactsDisplayModel, ClickableViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final int VIEW_TYPE_ADD = 0;
    private static final int VIEW_TYPE_NORMAL = 1;

    /**
     * Upper bound on selected ids; a value of 1 also switches rows to the single-select check mark
     * and to replace-on-select behaviour.
     */
    int maxSelect;

    public ItemCheckListener checkListener;
    public AddVisitorListener addVisitorListener;
    public Set<Long> selectedIds;

    public VisitorListAdapter(Context context, int maxSelect) {
        super(context, null);
        selectedIds = new HashSet<>();
        this.maxSelect = maxSelect;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? VIEW_TYPE_ADD : VIEW_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(ClickableViewHolder viewHolder, int position) {
        // Only contact rows get data; the add-visitor row at position 0 has nothing to bind.
        if (viewHolder instanceof ContactViewHolder) {
            ContactsDisplayModel item = getItem(position);
            ((ContactViewHolder) viewHolder).bindItem(item, selectedIds.contains(item.id));
        }
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ClickableViewHolder viewHolder;
        switch (viewType) {
            case VIEW_TYPE_ADD:
                viewHolder = new AddVisitorViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_travel__contacts_list_add_visitor_item,
                                parent, false), null, addVisitorListener);
                break;
            case VIEW_TYPE_NORMAL:
                viewHolder = new ContactViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_travel__contacts_list_item,
                                parent, false), new ItemClickDispatcher(this), listener,
                        maxSelect == 1 ? R.drawable.trip_travel__filter_single_switcher_selector
                                : R.drawable.trip_travel__filter_switcher_selector);
                break;
            default:
                throw new IllegalStateException("No such view type");
        }

        return viewHolder;
    }

    public boolean selectId(long id) {
        // In single-select mode, the current selection is replaced by the new one
        if (maxSelect == 1 && getSelectedCount() == 1 && containsId(selectedIds.iterator().next())) {
            selectedIds.clear();
            notifyDataSetChanged();
        }
        // Below the limit the id is added and true is returned; with maxSelect 2 and {5, 6} held,
        // selecting 7 returns false and leaves the set as is.
        if (selectedIds.size() < maxSelect) {
            selectedIds.add(id);
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    public int getSelectedCount() {
        return selectedIds.size();
    }

    /**
     * Linear scan over the loaded items, so cost grows with the list length.
     */
    public boolean containsId(long id) {
        for (ContactsDisplayModel item : items) {
            if (item.id == id) {
                return true;
            }
        }
        return false;
    }

    public interface ItemCheckListener {
        void onDeselected(int maxSelect);
        void onSelected(int selectedCount);
    }

    public interface AddVisitorListener {
        void onAddVisitorClick();
    }

    public static final class AddVisitorViewHolder extends ClickableViewHolder {

        private FrameLayout addVisitorView;
        private AddVisitorListener listener2;

        public AddVisitorViewHolder(View view, OnItemClickListener listener,
                                    AddVisitorListener listener2) {
            super(view, null);
            this.listener2 = listener2;
            addVisitorView = (FrameLayout) view.findViewById(R.id.add_visitor);
            addVisitorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener2.onAddVisitorClick();
                }
            });
        }

    }
}
