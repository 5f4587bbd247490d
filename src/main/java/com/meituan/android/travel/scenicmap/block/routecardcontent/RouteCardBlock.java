/*
 * Shows the items of one ScenicLine as a recycler list and turns taps on its rows into white-board
 * updates. ScenicLineBlock stores an incoming line in the RouteCardModel and raises lineChanged.
 * onViewReady then copies that line into scenicLine, clears the flag and only then runs the base
 * setup. createAdapter builds adapter2 from scenicLine.itemList, so scenicLine must be set before
 * it runs. setUpViews writes to adapter2, so createAdapter must have run before it.
 */
package com.meituan.android.travel.scenicmap.block.routecardcontent;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.scenicmap.block.recyclerviewblock.RecyclerViewBlock;
import com.meituan.android.travel.scenicmap.data.ScenicItem;
import com.meituan.android.travel.scenicmap.data.ScenicLine;
import com.meituan.android.travel.scenicmap.event.MapDragEvent;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RouteCardBlock extends RecyclerViewBlock {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in createAdapter and read by ScenicLineBlock to mark a row as selected; it is null
     * until createAdapter has run.
     */
    public ScenicLineContentAdapter adapter2;
    /**
     * The line last taken from the model in onViewReady; tap positions index into its itemList.
     */
    private ScenicLine scenicLine;

    public RouteCardBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b120b91536329eb9c7dabc35cc82e189", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b120b91536329eb9c7dabc35cc82e189", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final void setUpViews() {
        // When PatchProxy.isSupport reports a redirect for this method, the call goes to
        // accessDispatch and the body below is skipped; most methods in these files open the same
        // way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62ed1e0f4dc8af6731792bb8a6d378ab", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62ed1e0f4dc8af6731792bb8a6d378ab", new Class[0], Void.TYPE);
            return;
        }
        adapter2.clickListener = new ScenicLineContentAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(View view, int position) {
                if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "11a8e37617abfbfc635f7e19963cd157", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "11a8e37617abfbfc635f7e19963cd157", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // The drag entry is cleared to null before the tapped item is published. position
                // is the row's tag from onBindViewHolder, so it indexes the line's itemList
                // directly, e.g. tapping the third row reads itemList.get(2).
                getPresenter().resolveWhiteBoard().putValue(Event.getKey(MapDragEvent.class), (Object) null);
                getPresenter().resolveWhiteBoard().putValue(Event.getKey(ScenicItem.class), RouteCardBlock.this.scenicLine.itemList.get(position));
                // Uses the same 12dp offset that ScenicLineBlock uses when a position arrives from
                // the white board.
                RouteCardBlock.this.scrollToItem(position, CollectionUtils2.dp2px(12));
            }
        };
    }

    @Override
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b6dab20061d18f7fc5b1091d0ceaec8", 4611686018427387904L, new Class[0], RecyclerView.Adapter.class)) {
            return (RecyclerView.Adapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b6dab20061d18f7fc5b1091d0ceaec8", new Class[0], RecyclerView.Adapter.class);
        } else {
            adapter2 = new ScenicLineContentAdapter(getContext2(), scenicLine.itemList);
            // selectedPosition is static and outlives any single adapter; resetting it to -1 keeps
            // a highlight left over from the previous line from landing on a row of the new one.
            ScenicLineContentAdapter.selectedPosition = -1;
            return adapter2;
        }
    }

    @Override
    public final void onViewReady(View rootView, Bundle savedInstanceState, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{rootView, savedInstanceState, viewGroup}, this, changeQuickRedirect, false, "84f3c39b9e11e4643f9e541a3e6083de", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rootView, savedInstanceState, viewGroup}, this, changeQuickRedirect, false, "84f3c39b9e11e4643f9e541a3e6083de", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // Rebuilds only when the model holds a line that has not been shown yet; otherwise the
        // base onViewReady is skipped and the list keeps its old content. Because lineChanged is
        // cleared here, a repeated call with the same line does nothing.
        if (getModel() != null && ((RouteCardModel) getModel()).getValue() != null && ((RouteCardModel) getModel()).lineChanged) {
            scenicLine = ((RouteCardModel) getModel()).getValue();
            ((RouteCardModel) getModel()).lineChanged = false;
            super.onViewReady(rootView, savedInstanceState, viewGroup);
        }
    }

    @Override
    public final ValueHolder createModel() {
        // The casts to RouteCardModel in this class and in ScenicLineBlock rely on this being the
        // model type.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97696b43be7f9a743f9bec72da8119a8", 4611686018427387904L, new Class[0], RouteCardModel.class) ? (RouteCardModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97696b43be7f9a743f9bec72da8119a8", new Class[0], RouteCardModel.class) : new RouteCardModel();
    }
}
