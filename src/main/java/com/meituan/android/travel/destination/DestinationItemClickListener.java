/*
 * Turns an item click on an AdapterView into a call to DestinationInternalBlock.handleItemClick,
 * passing along the block given at construction and the click arguments unchanged. The static
 * create method is the factory for the listener. Both create and onItemClick first hand control to
 * a registered Robust patch when there is one, and skip their own body in that case.
 */
package com.meituan.android.travel.destination;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DestinationItemClickListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This block is set once at construction and is passed as the first argument on every click.
     */
    private final DestinationInternalBlock block;

    public DestinationItemClickListener(DestinationInternalBlock block) {
        this.block = block;
    }

    public static AdapterView.OnItemClickListener create(DestinationInternalBlock block) {
        // When a Robust patch is registered in changeQuickRedirect, the call goes to the patch and the
        // normal body is skipped.
        if (PatchProxy.isSupport(new Object[]{block}, null, changeQuickRedirect, true, "3353e60fca4bfd62a9cc6160122b48ce",
                4611686018427387904L, new Class[]{DestinationInternalBlock.class},
                AdapterView.OnItemClickListener.class)) {
            return (AdapterView.OnItemClickListener) PatchProxy.accessDispatch(new Object[]{block}, null,
                    changeQuickRedirect, true, "3353e60fca4bfd62a9cc6160122b48ce", new Class[]{DestinationInternalBlock.class},
                    AdapterView.OnItemClickListener.class);
        }
        return new DestinationItemClickListener(block);
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // This is the same patch check as in create, with position and id boxed so they fit the
        // Object array; when a patch handles the click, the block is not called.
        if (PatchProxy.isSupport(new Object[]{parent, view, Integer.valueOf(position), new Long(id)}, this,
                changeQuickRedirect, false, "8c2a7a358ce41d9877826c8d3b907e6d", 4611686018427387904L,
                new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parent, view, Integer.valueOf(position), new Long(id)}, this,
                    changeQuickRedirect, false, "8c2a7a358ce41d9877826c8d3b907e6d", new Class[]{AdapterView.class, View.class,
                            Integer.TYPE, Long.TYPE}, Void.TYPE);
        } else {
            // The static handler takes the block explicitly, so this listener keeps no click state
            // of its own.
            DestinationInternalBlock.handleItemClick(this.block, parent, view, position, id);
        }
    }
}
