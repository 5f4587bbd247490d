/*
 * Turns a list of blocks into the set of flat list positions that their view layers' filters pick
 * out. collectPositions first keeps only blocks whose view layer exists and is cacheable. It then
 * lays those layers end to end: a RecyclerItemProvider spans getItemCount() positions and any
 * other layer spans one. A layer that also implements PositionFilter is asked about each of its
 * own indexes, and each accepted index is shifted by the layer's running start position.
 */
package com.meituan.android.ripperweaver.helper;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.layout.recycler.RecyclerItemProvider;
import com.meituan.android.hplus.ripper.view.ViewLayer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class PositionHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Implemented by a view layer to choose which of its own item indexes, counted from 0,
     * collectPositions reports.
     */
    public interface PositionFilter {
        boolean test(int i);
    }

    // Walks the view layers in order and collects the global positions their filters accept.
    public static Set<Integer> collectPositions(List<RipperBlock2> layers) {
        if (PatchProxy.isSupport(new Object[]{layers}, null, changeQuickRedirect, true, "583584885092b48d0de774290928e35e", 4611686018427387904L, new Class[]{List.class}, Set.class)) {
            return (Set) PatchProxy.accessDispatch(new Object[]{layers}, null, changeQuickRedirect, true, "583584885092b48d0de774290928e35e", new Class[]{List.class}, Set.class);
        }
        Set<Integer> resultList = new HashSet();
        // A null or empty list yields an empty set, never null.
        if (layers != null && layers.size() > 0) {
            int position = 0;
            List<ViewLayer> validLayers = new ArrayList();
            for (RipperBlock2 block : layers) {
                ViewLayer layer = block.getViewLayer();
                if (layer != null && layer.isCacheable()) {
                    validLayers.add(layer);
                }
            }
            // Example: layers A (provider with 3 items, accepts index 1), B (plain layer) and C
            // (provider with 2 items, accepts all) start at 0, 3 and 4, so the result is {1, 4,
            // 5}.
            for (ViewLayer layer2 : validLayers) {
                int offset;
                if (layer2 instanceof RecyclerItemProvider) {
                    offset = ((RecyclerItemProvider) layer2).getItemCount();
                } else {
                    offset = 1;
                }
                if (layer2 instanceof PositionFilter) {
                    for (int i = 0; i < offset; i++) {
                        if (((PositionFilter) layer2).test(i)) {
                            resultList.add(Integer.valueOf(position + i));
                        }
                    }
                }
                // The position advances whether or not the layer filters, so a layer without a
                // filter still takes up its slots.
                position += offset;
            }
        }
        return resultList;
    }

    public PositionHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "731de1c40735aa78afea002191af0e6e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "731de1c40735aa78afea002191af0e6e", new Class[0], Void.TYPE);
        }
    }
}
