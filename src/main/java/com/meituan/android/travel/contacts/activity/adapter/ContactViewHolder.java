/*
 * Binds one contact row: a check mark whose style the caller picks, info views rebuilt from the
 * display model's items, and an edit button. Taps on the row go to one listener through the base
 * holder. Taps on the edit button go to a second listener through EditClickListener, which calls
 * back into dispatchEditClick.
 */
package com.meituan.android.travel.contacts.activity.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.meituan.android.travel.R;
import com.meituan.android.travel.contacts.utils.TravelContactsUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.android.travel.widgets.ClickableViewHolder;

public class ContactViewHolder extends ClickableViewHolder {

    private CheckedTextView checkBox;
    private LinearLayout visitorInfoLayout;
    private View editView;

    /**
     * The first listener handles taps on the whole row; the second receives only edit-button taps,
     * reported with this holder's position.
     */
    public ContactViewHolder(View view, BaseRecyclerViewAdapter.OnItemClickListener listener,
                             BaseRecyclerViewAdapter.OnItemClickListener listener2, int checkMarkDrawable) {
        super(view, listener);
        checkBox = (CheckedTextView) view.findViewById(R.id.check);
        visitorInfoLayout = (LinearLayout) view.findViewById(R.id.visitor_info);
        editView = view.findViewById(R.id.edit);
        checkBox.setCheckMarkDrawable(checkMarkDrawable);
        editView.setOnClickListener(new EditClickListener(this, listener2));
    }

    public final void bindItem(ContactsDisplayModel item, boolean isChecked) {
        checkBox.setChecked(isChecked);
        // Clearing first stops info views from a previously bound contact piling up when the
        // holder is reused.
        visitorInfoLayout.removeAllViews();
        // A null item or empty items leaves the info area empty, but the check state is
        // still set.
        if (item != null && !TravelCompatUtils.isCollectionEmpty(item.items)) {
            for (ContactsDisplayModel.DisplayItem displayItem : item.items) {
                visitorInfoLayout.addView(TravelContactsUtils.createItemView(visitorInfoLayout.getContext(), displayItem));
            }
        }
    }

    /**
     * Reads the adapter position when the click happens, not when the holder was created, so the
     * position stays current after items move; a null listener ignores the tap.
     */
    public static void dispatchEditClick(ContactViewHolder holder, BaseRecyclerViewAdapter.OnItemClickListener listener, View view) {
        if (listener != null) {
            listener.onItemClick(view, holder.getAdapterPosition());
        }
    }

}
