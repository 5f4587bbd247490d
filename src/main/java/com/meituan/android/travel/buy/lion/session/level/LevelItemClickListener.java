/*
 * Item-click listener for one level group's option grid. LevelGroupHolder's constructor installs
 * it on that group's LevelOptionAdapter. Each tap on an option forwards the holder, the tapped
 * view and the adapter position to LevelGroupHolder.onItemClick, which looks up the option by
 * position and then either sends a check event or selects the option.
 */
package com.meituan.android.travel.buy.lion.session.level;

import android.view.View;

import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LevelItemClickListener implements BaseRecyclerViewAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final LevelSessionView.LevelGroupHolder holder;

    public LevelItemClickListener(LevelSessionView.LevelGroupHolder holder) {
        this.holder = holder;
    }

    /**
     * Static factory. A patch found by PatchProxy.isSupport supplies the listener instead of the
     * one constructed here.
     */
    public static BaseRecyclerViewAdapter.OnItemClickListener create(LevelSessionView.LevelGroupHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, null, changeQuickRedirect, true, "d58abe1f2b9220f0a799504c21edb26c", 4611686018427387904L, new Class[]{LevelSessionView.LevelGroupHolder.class}, BaseRecyclerViewAdapter.OnItemClickListener.class)) {
            return (BaseRecyclerViewAdapter.OnItemClickListener) PatchProxy.accessDispatch(new Object[]{holder}, null, changeQuickRedirect, true, "d58abe1f2b9220f0a799504c21edb26c", new Class[]{LevelSessionView.LevelGroupHolder.class}, BaseRecyclerViewAdapter.OnItemClickListener.class);
        }
        return new LevelItemClickListener(holder);
    }

    @Override
    public final void onItemClick(View view, int position) {
        // The position is boxed into an Integer because patch arguments travel as an Object array,
        // with Integer.TYPE recording the primitive parameter type.
        if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "832d667c8596077dd7319a87aa8ffbf6", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "832d667c8596077dd7319a87aa8ffbf6", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The position is an adapter index, so it must match the list last passed to setItems
            // for onItemClick to find the tapped option.
            LevelSessionView.LevelGroupHolder.onItemClick(holder, view, position);
        }
    }
}
