/*
 * Pairs one container view with an ItemBinder and forwards to it. renderItems hands the whole list
 * to bindItems to build the container's contents, and renderItem passes a single position and item
 * to bindItem. With IndicatorBinder, renderItems has to come first, because bindItem only restyles
 * children that already exist.
 */
package com.meituan.android.travel.widgets.slide;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ItemRenderer<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ItemBinder<T> binder;
    public View container;

    /**
     * bindItem updates the container for one selected position; bindItems rebuilds it for a whole
     * list.
     */
    public interface ItemBinder<T> {
        void bindItem(View container, int position, T item);

        void bindItems(View container, List<T> data);
    }

    /**
     * The binder is used without a null check by both render methods, so it must be non-null.
     */
    public ItemRenderer(View container, ItemBinder<T> binder) {
        if (PatchProxy.isSupport(new Object[]{container, binder}, this, changeQuickRedirect, false, "195cc2c071b87eb3551a7e90a94613fb", 6917529027641081856L, new Class[]{View.class, ItemBinder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container, binder}, this, changeQuickRedirect, false, "195cc2c071b87eb3551a7e90a94613fb", new Class[]{View.class, ItemBinder.class}, Void.TYPE);
            return;
        }
        this.binder = binder;
        this.container = container;
    }

    public final void renderItem(int position, T item) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), item}, this, changeQuickRedirect, false, "5f63d46ed6b2e1bb084b0bcaa2900fcc", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), item}, this, changeQuickRedirect, false, "5f63d46ed6b2e1bb084b0bcaa2900fcc", new Class[]{Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        binder.bindItem(container, position, item);
    }

    public final void renderItems(List<T> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "55a557ca76a201d039d02912af71181f", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "55a557ca76a201d039d02912af71181f", new Class[]{List.class}, Void.TYPE);
            return;
        }
        binder.bindItems(container, data);
    }
}
