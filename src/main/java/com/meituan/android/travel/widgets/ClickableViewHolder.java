/*
 * Row holder that registers itself as its item view's click listener and forwards each click,
 * together with the row's adapter position, to an OnItemClickListener. With the one-argument
 * constructor no listener is stored, so clicks are received but nothing is forwarded.
 */
package com.meituan.android.travel.widgets;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ClickableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null unless it is passed to the two-argument constructor; the class has no setter for
     * it.
     */
    private BaseRecyclerViewAdapter.OnItemClickListener listener;

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "25eda00d9817890e429edf8a34335b84", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "25eda00d9817890e429edf8a34335b84", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // getAdapterPosition() returns -1 (RecyclerView.NO_POSITION) when the holder has no
        // current position, for example after its item was removed, so such clicks are dropped
        // instead of reporting -1.
        if (listener != null && getAdapterPosition() != -1) {
            listener.onItemClick(view, getAdapterPosition());
        }
    }

    public ClickableViewHolder(View view) {
        super(view);
        // super(view) has to run first, so PatchProxy is consulted only after the ViewHolder
        // itself exists.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6c57bc733194eb2a734b054538e3b6d6", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6c57bc733194eb2a734b054538e3b6d6", new Class[]{View.class}, Void.TYPE);
            return;
        }
        view.setOnClickListener(this);
    }

    public ClickableViewHolder(View view, BaseRecyclerViewAdapter.OnItemClickListener listener) {
        super(view);
        if (PatchProxy.isSupport(new Object[]{view, listener}, this, changeQuickRedirect, false, "77ae39d8eae7d08655c60628b1c137cd", 6917529027641081856L, new Class[]{View.class, BaseRecyclerViewAdapter.OnItemClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, listener}, this, changeQuickRedirect, false, "77ae39d8eae7d08655c60628b1c137cd", new Class[]{View.class, BaseRecyclerViewAdapter.OnItemClickListener.class}, Void.TYPE);
            return;
        }
        this.listener = listener;
        view.setOnClickListener(this);
    }
}
