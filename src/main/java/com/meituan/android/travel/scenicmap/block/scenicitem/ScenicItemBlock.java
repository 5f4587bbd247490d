/*
 * Shows the scenic item tabs in a RecyclerView and tells the shared white board which tab is
 * current. Data arrives through the ScenicItemState model, which the presenter fills and flags.
 * onViewReady takes the flagged response once and keeps it, createAdapter builds a
 * ScenicItemTabAdapter from it, and setUpViews wires that adapter's clicks back to handleTabClick.
 * A selection made by a click, or by a zoom event through selectTab, ends with the chosen
 * ItemTabVOData written on the white board under its event key.
 */
package com.meituan.android.travel.scenicmap.block.scenicitem;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.scenicmap.block.recyclerviewblock.RecyclerViewBlock;
import com.meituan.android.travel.scenicmap.block.scenic.TravelScenicResponse;
import com.meituan.android.travel.scenicmap.event.MapDragEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ScenicItemBlock extends RecyclerViewBlock {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created by createAdapter and used by setUpViews and selectTab, so setUpViews needs
     * createAdapter to have run first.
     */
    public ScenicItemTabAdapter tabAdapter;
    /**
     * Last response taken from the model in onViewReady; the adapter, handleTabClick and selectTab
     * all index its itemTabVOList.
     */
    TravelScenicResponse response;

    public ScenicItemBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "fc3e3d6059eaf8518aabb1a1f69b2d55",
                6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "fc3e3d6059eaf8518aabb1a1f69b2d55", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a7cb1f506791cc49540d9e567e4363e",
                4611686018427387904L, new Class[0], RecyclerView.Adapter.class)) {
            return (RecyclerView.Adapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a7cb1f506791cc49540d9e567e4363e", new Class[0], RecyclerView.Adapter.class);
        }
        // selectedPosition is static and shared by every adapter, so it is reset here. A fresh
        // adapter then starts with the first tab highlighted, matching the first tab that
        // handleScenicResponse publishes.
        this.tabAdapter = new ScenicItemTabAdapter(getContext2(), this.response);
        ScenicItemTabAdapter.selectedPosition = 0;
        return this.tabAdapter;
    }

    @Override
    public final void onViewReady(View rootView, Bundle savedInstanceState, ViewGroup frame) {
        if (PatchProxy.isSupport(new Object[]{rootView, savedInstanceState, frame}, this, changeQuickRedirect, false, "a0b2294836626d59e6116d1c9ff2c64e",
                4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rootView, savedInstanceState, frame}, this, changeQuickRedirect, false, "a0b2294836626d59e6116d1c9ff2c64e",
                    new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else if (getModel() != null && ((ScenicItemState) getModel()).getValue() != null && ((ScenicItemState) getModel()).getValue().data != null && ((ScenicItemState) getModel()).hasNewData) {
            // The response is cached before the base call because createAdapter reads
            // this.response. The flag is cleared so that a later onViewReady with no new response
            // does nothing.
            this.response = ((ScenicItemState) getModel()).getValue();
            ((ScenicItemState) getModel()).hasNewData = false;
            super.onViewReady(rootView, savedInstanceState, frame);
        }
    }

    @Override
    public final ValueHolder createModel() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bcd066b6d39eec870adc3a5b72283483",
                4611686018427387904L, new Class[0], ScenicItemState.class) ? (ScenicItemState) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bcd066b6d39eec870adc3a5b72283483", new Class[0], ScenicItemState.class) : new ScenicItemState();
    }

    @Override
    public final void setUpViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f8e92848f2a22b5e214c19a0474eefb",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f8e92848f2a22b5e214c19a0474eefb", new Class[0], Void.TYPE);
        } else {
            // Routes tab clicks from the adapter to handleTabClick for this block.
            this.tabAdapter.clickListener = ScenicItemClickAction.create(this);
        }
    }

    public static void handleTabClick(ScenicItemBlock block, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{block, view, new Integer(position)}, null, changeQuickRedirect, true, "82e792596934983a192db74b5c83ef51",
                4611686018427387904L, new Class[]{ScenicItemBlock.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block, view, new Integer(position)}, null, changeQuickRedirect, true, "82e792596934983a192db74b5c83ef51", new Class[]{ScenicItemBlock.class, View.class, Integer.TYPE},
                    Void.TYPE);
            return;
        }
        // Clears any stored MapDragEvent value on the white board before the tapped tab's data is
        // published.
        block.getPresenter().resolveWhiteBoard().putValue(Event.getKey(MapDragEvent.class), (Object) null);
        // position comes from the tag the adapter set while binding and is used directly as an
        // index into this block's response.
        block.getPresenter().resolveWhiteBoard().putValue(Event.getKey(TravelScenicResponse.Data.ItemTabVOData.class), block.response.data.itemTabVOList.get(position));
    }

    /**
     * Selects a tab by index without a click, as handleZoomLevelEvent does with a zoom value;
     * nothing happens until createAdapter has made tabAdapter.
     */
    final void selectTab(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "da970f216b7516f44b26d6e4ab992581",
                4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "da970f216b7516f44b26d6e4ab992581", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (this.tabAdapter != null) {
            ScenicItemTabAdapter adapter = this.tabAdapter;
            // The adapter's selection step runs here with its own PatchProxy hook under
            // ScenicItemTabAdapter.changeQuickRedirect.
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, adapter, ScenicItemTabAdapter.changeQuickRedirect, false, "7df3fae8d88193835c8a4b6aa913cb7e",
                    4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(position)}, adapter, ScenicItemTabAdapter.changeQuickRedirect, false, "7df3fae8d88193835c8a4b6aa913cb7e", new Class[]{Integer.TYPE}, Void.TYPE);
            } else if (position < adapter.response.data.itemTabVOList.size()) {
                ScenicItemTabAdapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
            }
            // Publishing is checked separately against the block's own response, so the white
            // board only gets a tab that exists there.
            if (position < this.response.data.itemTabVOList.size()) {
                TravelScenicResponse.Data.ItemTabVOData data = this.response.data.itemTabVOList.get(position);
                getPresenter().resolveWhiteBoard().putValue(Event.getKey(TravelScenicResponse.Data.ItemTabVOData.class), data);
            }
        }
    }
}
