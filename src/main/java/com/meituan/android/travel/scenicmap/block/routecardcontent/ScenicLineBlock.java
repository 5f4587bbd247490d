/*
 * Presenter for RouteCardBlock that works through white-board subscriptions; onEvent ignores every
 * event. updateContent subscribes to two keys. A new ScenicLine is stored here and in the view's
 * model with lineChanged raised, and the rebuild waits for the view's next onViewReady. A
 * ScenicItemPosition scrolls to that row and highlights it. The scenicLine kept here is used only
 * to bounds-check incoming positions.
 */
package com.meituan.android.travel.scenicmap.block.routecardcontent;

import android.content.Context;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.scenicmap.block.recyclerviewblock.RecyclerViewPresenter;
import com.meituan.android.travel.scenicmap.data.ScenicItemPosition;
import com.meituan.android.travel.scenicmap.data.ScenicLine;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScenicLineBlock extends RecyclerViewPresenter<RouteCardBlock> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ScenicLine scenicLine;

    public ScenicLineBlock(Context context, RouteCardBlock view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "3edd87ed41da98014c1bc48ecc747272", 6917529027641081856L, new Class[]{Context.class, RouteCardBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "3edd87ed41da98014c1bc48ecc747272", new Class[]{Context.class, RouteCardBlock.class}, Void.TYPE);
        }
    }

    @Override
    public final void onEvent(Object event) {
    }

    @Override
    public final void updateContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c04c2877a49689a6a4f409af7f43ea6e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c04c2877a49689a6a4f409af7f43ea6e", new Class[0], Void.TYPE);
            return;
        }

        subscribeKey(Event.getKey(ScenicLine.class), ScenicLine.class, new rx.functions.Action1<ScenicLine>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(ScenicLine scenicLine) {
                if (PatchProxy.isSupport(new Object[]{scenicLine}, this, changeQuickRedirect, false, "425942f1cc4b827999dba04b9ce5c6e5", 4611686018427387904L, new Class[]{ScenicLine.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{scenicLine}, this, changeQuickRedirect, false, "425942f1cc4b827999dba04b9ce5c6e5", new Class[]{ScenicLine.class}, Void.TYPE);
                    return;
                }
                // A null line is ignored, so the previous line and model value stay in place.
                if (scenicLine != null) {
                    ScenicLineBlock.this.scenicLine = scenicLine;
                    ((RouteCardModel) ScenicLineBlock.this.getView().getModel()).setValue(scenicLine);
                    ((RouteCardModel) ScenicLineBlock.this.getView().getModel()).lineChanged = true;
                }
            }
        });

        subscribeKey(Event.getKey(ScenicItemPosition.class), ScenicItemPosition.class, new rx.functions.Action1<ScenicItemPosition>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(ScenicItemPosition scenicItemPosition) {
                if (PatchProxy.isSupport(new Object[]{scenicItemPosition}, this, changeQuickRedirect, false, "b289ca9a9fdc8f0a8bb29f6ea40c97ce", 4611686018427387904L, new Class[]{ScenicItemPosition.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{scenicItemPosition}, this, changeQuickRedirect, false, "b289ca9a9fdc8f0a8bb29f6ea40c97ce", new Class[]{ScenicItemPosition.class}, Void.TYPE);
                    return;
                }
                if (scenicItemPosition != null && scenicLine != null) {
                    // Positions are checked against this presenter's line, e.g. with five items
                    // position 4 is accepted and 5 is dropped without scrolling or highlighting.
                    if (scenicLine.itemList != null && scenicItemPosition.position < scenicLine.itemList.size()) {
                        // Uses the same 12dp offset as a tap on a row in RouteCardBlock.
                        getView().scrollToItem(scenicItemPosition.position, CollectionUtils2.dp2px(12));
                        // Mark the item as selected in the adapter
                        ScenicLineContentAdapter adapter = getView().adapter2;
                        // getView().adapter2 is read without a null check, so a position must not
                        // arrive before createAdapter has run. The selection below is done inline,
                        // guarded by a PatchProxy redirect keyed to ScenicLineContentAdapter.
                        int itemPosition = scenicItemPosition.position;
                        if (PatchProxy.isSupport(new Object[]{new Integer(itemPosition)}, adapter, ScenicLineContentAdapter.changeQuickRedirect, false, "c9984dcc3fece94b6098a3f71e1a949c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Integer(itemPosition)}, adapter, ScenicLineContentAdapter.changeQuickRedirect, false, "c9984dcc3fece94b6098a3f71e1a949c", new Class[]{Integer.TYPE}, Void.TYPE);
                        } else if (itemPosition < adapter.items.size()) {
                            // This second bound uses adapter.items, which changes only when
                            // createAdapter runs again. After a new line arrives, and before the
                            // view rebuilds, it can differ from the check above. Setting the
                            // static selectedPosition and rebinding every row moves the highlight,
                            // since onBindViewHolder repaints each row as selected or not.
                            ScenicLineContentAdapter.selectedPosition = itemPosition;
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }
}
