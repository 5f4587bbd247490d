/*
 * Adapter item-click listener that forwards each tap, with the tapped view and its position, to
 * SessionDateView.onDateItemClick for the view it was created with. It keeps no other state.
 */
package com.meituan.android.travel.buy.lion.session.date;

import android.view.View;

import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DateItemClickListener implements BaseRecyclerViewAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view whose adapter, model and presenter the click handler reads and updates.
     */
    private final SessionDateView dateView;

    public DateItemClickListener(SessionDateView dateView) {
        this.dateView = dateView;
    }

    /**
     * Used by SessionDateView.createView. Each call returns a new listener bound to the given
     * view.
     */
    public static BaseRecyclerViewAdapter.OnItemClickListener create(SessionDateView sessionView) {
        if (PatchProxy.isSupport(new Object[]{sessionView}, null, changeQuickRedirect, true, "e1dd34d1b4ced268d6296f60375498b6", 4611686018427387904L, new Class[]{SessionDateView.class}, BaseRecyclerViewAdapter.OnItemClickListener.class)) {
            return (BaseRecyclerViewAdapter.OnItemClickListener) PatchProxy.accessDispatch(new Object[]{sessionView}, null, changeQuickRedirect, true, "e1dd34d1b4ced268d6296f60375498b6", new Class[]{SessionDateView.class}, BaseRecyclerViewAdapter.OnItemClickListener.class);
        }
        return new DateItemClickListener(sessionView);
    }

    @Override
    public final void onItemClick(View view, int position) {
        if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(position)}, this, changeQuickRedirect, false, "0cda78a36dc0bc2063e5af9b75d3334d", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, Integer.valueOf(position)}, this, changeQuickRedirect, false, "0cda78a36dc0bc2063e5af9b75d3334d", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The position is passed on unchanged. onDateItemClick looks up the item itself and
        // ignores a null item or a tap on the already-selected date.
        SessionDateView.onDateItemClick(this.dateView, view, position);
    }
}
