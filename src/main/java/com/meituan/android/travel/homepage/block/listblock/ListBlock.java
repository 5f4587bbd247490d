/*
 * Ripper block that connects a ListBlockView to the given RipperModel through a
 * ListBlockPresenter, which super receives together with the model. The five-argument constructor
 * builds the ListBlockView from child views and an image URL, then delegates to the four-argument
 * constructor, which also keeps the block list. getViewLayer returns currentView(), which gives
 * the superclass's current view unless a redirect supplies another.
 */
package com.meituan.android.travel.homepage.block.listblock;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.view.ViewLayer;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ListBlock extends WeaverBlock {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<RipperBlock2> blockItems;

    @Override
    public final ViewLayer getViewLayer() {
        return currentView();
    }

    /**
     * The presenter is built inside the super call, so the view passed here is the one this block
     * renders. A redirect returns early without storing the block list.
     */
    public ListBlock(Context context, RipperModel model, ListBlockView view, List<RipperBlock2> blocks) {
        super(new ListBlockPresenter(context, view), model);
        if (PatchProxy.isSupport(new Object[]{context, model, view, blocks}, this, changeQuickRedirect, false, "3ced164fbf8aa56ade4556b9d6a9db0c", 6917529027641081856L, new Class[]{Context.class, RipperModel.class, ListBlockView.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, model, view, blocks}, this, changeQuickRedirect, false, "3ced164fbf8aa56ade4556b9d6a9db0c", new Class[]{Context.class, RipperModel.class, ListBlockView.class, List.class}, Void.TYPE);
            return;
        }
        this.blockItems = blocks;
    }

    public ListBlock(Context context, RipperModel model, List<BaseRipperView> childViews, List<RipperBlock2> blockItems, String imageUrl) {
        // Each block built through this constructor gets its own new ListBlockView holding the
        // child views and image URL it will stack.
        this(context, model, new ListBlockView(context, childViews, imageUrl), blockItems);
        if (PatchProxy.isSupport(new Object[]{context, model, childViews, blockItems, imageUrl}, this, changeQuickRedirect, false, "243132a09421a48ad734f50c20c19c98", 6917529027641081856L, new Class[]{Context.class, RipperModel.class, List.class, List.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, model, childViews, blockItems, imageUrl}, this, changeQuickRedirect, false, "243132a09421a48ad734f50c20c19c98", new Class[]{Context.class, RipperModel.class, List.class, List.class, String.class}, Void.TYPE);
        }
    }

    @Override
    public final BaseRipperView currentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e4749615ed3e85245d47bfb21400e9d3", 4611686018427387904L, new Class[0], BaseRipperView.class)) {
            return (BaseRipperView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e4749615ed3e85245d47bfb21400e9d3", new Class[0], BaseRipperView.class);
        }
        return super.currentView();
    }
}
