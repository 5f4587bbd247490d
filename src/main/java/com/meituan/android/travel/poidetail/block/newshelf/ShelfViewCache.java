/*
 * A process-wide pool of reusable shelf cell views, held in two public linked lists that callers
 * use directly. getInstance creates the single instance lazily with double-checked locking.
 * release empties both lists, sets them to null and then clears the instance, so the next
 * getInstance builds a fresh pool. A reference to the cache taken before release keeps pointing at
 * the old object, whose lists are then null.
 */
package com.meituan.android.travel.poidetail.block.newshelf;

import com.meituan.android.travel.poidetail.block.newshelf.widget.deal.cell.MPCellView;
import com.meituan.android.travel.poidetail.block.newshelf.widget.spu.SpuExpandableView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;

public final class ShelfViewCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static ShelfViewCache instance;
    /**
     * Pooled views; release sets both lists to null, so code holding the old instance must not
     * assume they exist.
     */
    public LinkedList<MPCellView> mpCellViews;
    public LinkedList<SpuExpandableView> spuExpandableViews;

    public ShelfViewCache() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10a5dd0c27bbffd934910c6d0ee51b27", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10a5dd0c27bbffd934910c6d0ee51b27", new Class[0], Void.TYPE);
            return;
        }
        this.mpCellViews = new LinkedList();
        this.spuExpandableViews = new LinkedList();
    }

    public static ShelfViewCache getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a1ccf5b8d3184403c7dfad501129db15", 4611686018427387904L, new Class[0], ShelfViewCache.class)) {
            return (ShelfViewCache) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a1ccf5b8d3184403c7dfad501129db15", new Class[0], ShelfViewCache.class);
        }
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (ShelfViewCache.class) {
                if (instance == null) {
                    instance = new ShelfViewCache();
                }
            }
        }
        return instance;
    }

    public static void release() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d6927b5d9d06729c6a0f0a5e832cbb07", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d6927b5d9d06729c6a0f0a5e832cbb07", new Class[0], Void.TYPE);
        } else if (instance != null) {
            // Uses the same double check as getInstance, so concurrent release calls clear the
            // pool only once.
            synchronized (ShelfViewCache.class) {
                if (instance != null) {
                    ShelfViewCache cache = instance;
                    // The clearing step has its own PatchProxy check, separate from the one at the
                    // top of release.
                    if (PatchProxy.isSupport(new Object[0], cache, changeQuickRedirect, false, "c2cc0557eadd1d65a138124a761f6c54", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], cache, changeQuickRedirect, false, "c2cc0557eadd1d65a138124a761f6c54", new Class[0], Void.TYPE);
                    } else {
                        // clear and drop the cached views
                        if (cache.mpCellViews != null) {
                            // Clearing before nulling also empties the list for any caller that
                            // still holds a reference to it.
                            cache.mpCellViews.clear();
                            cache.mpCellViews = null;
                        }
                        if (cache.spuExpandableViews != null) {
                            cache.spuExpandableViews.clear();
                            cache.spuExpandableViews = null;
                        }
                    }
                    // Cleared after the lists, so the next getInstance starts from a new pool with
                    // empty lists.
                    instance = null;
                }
            }
        }
    }
}
