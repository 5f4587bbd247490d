/*
 * Shows the scenic lines of a route card as a tab strip and turns a tab click into whiteboard
 * updates for the map. The presenter stores each new result in the ScenicLineModel and raises its
 * needsRefresh flag. onViewReady then copies the result's scenicLineCellList into lines, clears
 * the flag and hands on to the base block. createAdapter wraps that list in a
 * ScenicLineTabAdapter, and setUpViews attaches the click listener to it, so createAdapter must
 * run before setUpViews. Each PatchProxy check sends the call to a dispatched replacement when one
 * is supported and skips the body after it.
 */
package com.meituan.android.travel.scenicmap.block.routecardtab;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.scenicmap.block.recyclerviewblock.RecyclerViewBlock;
import com.meituan.android.travel.scenicmap.data.ScenicLine;
import com.meituan.android.travel.scenicmap.event.MapDragEvent;
import com.meituan.android.travel.scenicmap.event.MapLayerToggleEvent;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ScenicLineBlock extends RecyclerViewBlock {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by createAdapter; setUpViews dereferences it without a null check.
     */
    public ScenicLineTabAdapter lineAdapter;
    /**
     * Copied from the model in onViewReady; the adapter and the click handler both read this list,
     * so a clicked position indexes the same entries the tabs show.
     */
    private List<ScenicLine> lines;

    public ScenicLineBlock(final Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "281a9ea1a5384d6c7fb7fdee78cccd07", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "281a9ea1a5384d6c7fb7fdee78cccd07", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final ValueHolder createModel() {
        // Supplies the model type that the presenter and onViewReady cast to; a new model starts
        // with needsRefresh false.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c50a956eaa185bfadb90898080c6c5b2", 4611686018427387904L, new Class[0], ScenicLineModel.class) ? (ScenicLineModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c50a956eaa185bfadb90898080c6c5b2", new Class[0],
                ScenicLineModel.class) : new ScenicLineModel();
    }

    @Override
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6101b59f5caa11927f415af8d124ece7", 4611686018427387904L, new Class[0], RecyclerView.Adapter.class)) {
            return (RecyclerView.Adapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6101b59f5caa11927f415af8d124ece7", new Class[0], RecyclerView.Adapter.class);
        }
        // The adapter keeps the list reference it is given, so lines must already hold the current
        // result here; a null list gives zero tabs.
        this.lineAdapter = new ScenicLineTabAdapter(getContext2(), this.lines);
        // selectedPosition is static and shared by every adapter, so it is reset here; a new
        // adapter then highlights the first tab, matching the first line the presenter posts.
        ScenicLineTabAdapter.selectedPosition = 0;
        return this.lineAdapter;
    }

    @Override
    public final void setUpViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab9ee4c987499b7c43be1564facfb75b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab9ee4c987499b7c43be1564facfb75b", new Class[0], Void.TYPE);
        } else {
            this.lineAdapter.clickListener = new ScenicLineTabAdapter.OnLineClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onItemClick(View view, int position) {
                    if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(position)}, this, changeQuickRedirect, false, "288f02a9553ae6dc6bb82ff4e3889966", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view, Integer.valueOf(position)}, this, changeQuickRedirect, false, "288f02a9553ae6dc6bb82ff4e3889966", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // On a tap the stored MapDragEvent is replaced with null, then the chosen line
                    // is published and the map layer toggle is posted.
                    ScenicLineBlock.this.getPresenter().resolveWhiteBoard().putValue(Event.getKey(MapDragEvent.class), null);
                    // position is the tag the adapter set while binding, so it indexes this same
                    // list.
                    ScenicLineBlock.this.getPresenter().resolveWhiteBoard().putValue(Event.getKey(ScenicLine.class), ScenicLineBlock.this.lines.get(position));
                    ScenicLineBlock.this.getPresenter().resolveWhiteBoard().putValue(Event.getKey(MapLayerToggleEvent.class), new MapLayerToggleEvent(true));
                    // Scrolls the tapped tab into view with a 12dp offset, the same width as the
                    // adapter's outer margins.
                    ScenicLineBlock.this.scrollToItem(position, CollectionUtils2.dp2px(12));
                }
            };
        }
    }

    @Override
    public final void onViewReady(final View view, final Bundle bundle, final ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "afed1f4f3f40e3ad9453958af8ffebce", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "afed1f4f3f40e3ad9453958af8ffebce", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // Rebuild only when the model holds data that has not been consumed yet
        if (this.getModel() != null && ((ScenicLineModel) this.getModel()).getValue() != null && ((ScenicLineModel) this.getModel()).getValue().data != null && ((ScenicLineModel) this.getModel()).needsRefresh) {
            // The list is taken before super.onViewReady runs, and the flag is cleared so a later
            // call with the same result rebuilds nothing.
            this.lines = ((ScenicLineModel) this.getModel()).getValue().data.scenicLineCellList;
            ((ScenicLineModel) this.getModel()).needsRefresh = false;
            super.onViewReady(view, bundle, viewGroup);
        }
    }

}
