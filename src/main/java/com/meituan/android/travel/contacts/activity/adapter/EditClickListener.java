/*
 * Forwards a click on a contact row's edit button to ContactViewHolder.dispatchEditClick, passing
 * the holder and edit listener captured at construction so the callback can report the row's
 * current position.
 */
package com.meituan.android.travel.contacts.activity.adapter;

import android.view.View;

import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;

public final class EditClickListener implements View.OnClickListener {

    private final ContactViewHolder holder;
    private final BaseRecyclerViewAdapter.OnItemClickListener listener;

    public EditClickListener(ContactViewHolder holder, BaseRecyclerViewAdapter.OnItemClickListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        ContactViewHolder.dispatchEditClick(holder, listener, v);
    }
}
