/*
 * Adapts the destination list's item-click callback to DestinationBlock. A listener captures the
 * block and the district list when it is created. Each click forwards both, with the clicked view
 * and position, to the static DestinationBlock.onItemClick. The create factory is the entry point
 * that hands out listeners.
 */
package com.meituan.android.travel.homepage.block.destination;

import android.view.View;

import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Description: 目的地列表的点击监听器
 */
public final class DestinationClickListener implements BaseRecyclerViewAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both references are fixed at construction. The list is stored as passed, not copied, so
     * changes the caller makes to it later are seen at click time.
     */
    private final DestinationBlock handler;
    private final List districts;

    public DestinationClickListener(DestinationBlock handler, List districts) {
        this.handler = handler;
        this.districts = districts;
    }

    public static BaseRecyclerViewAdapter.OnItemClickListener create(DestinationBlock handler, List list) {
        // When the patch proxy reports support, the listener comes from accessDispatch. Otherwise
        // a new instance wraps the two arguments.
        return PatchProxy.isSupport(new Object[]{handler, list}, null, changeQuickRedirect, true, "ddf639a81b67c4a6b3ed39f98db1448a", 4611686018427387904L, new Class[]{DestinationBlock.class, List.class}, BaseRecyclerViewAdapter.OnItemClickListener.class) ? (BaseRecyclerViewAdapter.OnItemClickListener) PatchProxy.accessDispatch(new Object[]{handler, list}, null, changeQuickRedirect, true, "ddf639a81b67c4a6b3ed39f98db1448a", new Class[]{DestinationBlock.class, List.class}, BaseRecyclerViewAdapter.OnItemClickListener.class) : new DestinationClickListener(handler, list);
    }

    @Override
    public final void onItemClick(View view, int position) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "eb0df1fb0f3c03b9c0bcfcf255976d12", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "eb0df1fb0f3c03b9c0bcfcf255976d12", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The position is forwarded as given, with no bounds check here against districts.
            DestinationBlock.onItemClick(handler, districts, view, position);
        }
    }
}
