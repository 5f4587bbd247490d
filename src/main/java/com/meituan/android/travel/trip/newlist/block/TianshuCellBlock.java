/*
 * Renders a scene card row from a ListPoiScene and reports taps on it. createView builds a
 * TianshuCellView and caches it under "item". bindView fetches it, sets a click listener that
 * captures the scene and its ItemContext, and binds a SceneCellData wrapper of the scene using the
 * shared Picasso instance. A tap sends a "click/scene_view_item" TaskSignal to the PageModel given
 * to the constructor, with a Bundle holding the row position and the scene.
 */
package com.meituan.android.travel.trip.newlist.block;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper2.model.PageModel;
import com.meituan.android.hplus.ripper2.mvp.ItemContext;
import com.meituan.android.hplus.ripper2.mvp.ViewCache;
import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.trip.list.poilist.bean.ListPoiScene;
import com.meituan.android.travel.trip.list.poilist.widget.TianshuCellView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

/**
 * 天书卡片渲染Block
 */
public final class TianshuCellBlock implements BlockRenderer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Target of the click signals sent by SceneItemClickListener.
     */
    PageModel dispatcher;
    private Picasso picasso;

    public TianshuCellBlock(PageModel pageModel) {
        if (PatchProxy.isSupport(new Object[]{pageModel}, this, changeQuickRedirect, false, "86832f674073259221f527d32b7dc03b", 6917529027641081856L, new Class[]{PageModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pageModel}, this, changeQuickRedirect, false, "86832f674073259221f527d32b7dc03b", new Class[]{PageModel.class}, Void.TYPE);
            return;
        }
        this.dispatcher = pageModel;
        this.picasso = PicassoHolder.getInstance();
    }

    @Override
    public final View createView(ViewGroup viewGroup, ViewCache viewCache, ItemContext itemContext) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, viewCache, itemContext}, this, changeQuickRedirect, false, "c6b131c36c9cf3530228390a22561cf5", 4611686018427387904L, new Class[]{ViewGroup.class, ViewCache.class, ItemContext.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewGroup, viewCache, itemContext}, this, changeQuickRedirect, false, "c6b131c36c9cf3530228390a22561cf5", new Class[]{ViewGroup.class, ViewCache.class, ItemContext.class}, View.class);
        }
        // Unlike the ad and topic rows, no RecyclerView layout params are set on this view here.
        TianshuCellView tianshuCellView = new TianshuCellView(viewGroup.getContext());
        // The key "item" must match the lookup in bindView.
        viewCache.putView(tianshuCellView, new String[]{"item"});
        return tianshuCellView;
    }

    @Override
    public final void bindView(ViewCache viewCache, ItemContext itemContext, Object obj) {
        // The cast runs before the guard, so obj must be a ListPoiScene or a ClassCastException is
        // thrown.
        ListPoiScene listPoiScene = (ListPoiScene) obj;
        if (PatchProxy.isSupport(new Object[]{viewCache, itemContext, listPoiScene}, this, changeQuickRedirect, false, "56c73c052ef2990637c0a1ae20c5551f", 4611686018427387904L, new Class[]{ViewCache.class, ItemContext.class, ListPoiScene.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewCache, itemContext, listPoiScene}, this, changeQuickRedirect, false, "56c73c052ef2990637c0a1ae20c5551f", new Class[]{ViewCache.class, ItemContext.class, ListPoiScene.class}, Void.TYPE);
            return;
        }
        View view = viewCache.getView(View.class, new String[]{"item"});
        // If anything other than a TianshuCellView is stored under "item", the row is left unbound
        // and gets no listener.
        if (view instanceof TianshuCellView) {
            // The listener is set before the data bind and replaced on every bind, so a tap
            // reports the scene bound last.
            view.setOnClickListener(new SceneItemClickListener(this, itemContext, listPoiScene));
            ((TianshuCellView) view).bind(new TianshuCellView.SceneCellData(listPoiScene), this.picasso);
        }
    }

    /**
     * Carries the block, used for its page model, plus the ItemContext and scene captured at bind
     * time.
     */
    public static final class SceneItemClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TianshuCellBlock block;
        public final ItemContext itemContext;
        public final ListPoiScene listPoiScene;

        public SceneItemClickListener(TianshuCellBlock block, ItemContext itemContext, ListPoiScene listPoiScene) {
            this.block = block;
            this.itemContext = itemContext;
            this.listPoiScene = listPoiScene;
        }

        @Override
        public final void onClick(View view2) {
            if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "ab5e15200f9e31b558de58fd7dae53d7", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "ab5e15200f9e31b558de58fd7dae53d7", new Class[]{View.class}, Void.TYPE);
                return;
            }
            Bundle bundle = new Bundle();
            // The position is read when the row is tapped, not when it was bound.
            bundle.putInt("position", itemContext.getPosition());
            // The scene is stored as Serializable under "itemData" and the position under
            // "position", the same layout the POI cell's Bundle uses.
            bundle.putSerializable("itemData", listPoiScene);
            TaskSignal taskSignal = new TaskSignal("click/scene_view_item", bundle);
            // Sent to the page model held by the owning block.
            block.dispatcher.sendSignal(taskSignal);
        }
    }
}
