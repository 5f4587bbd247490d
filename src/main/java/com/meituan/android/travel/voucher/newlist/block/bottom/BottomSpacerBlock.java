/*
 * Supplies a fixed blank gap as one block of a page built from blocks. Its view is an empty
 * full-width View 45 dp tall, its model is an empty ValueHolder, and its presenter discards every
 * event. The presenter and the view are anonymous classes built inline in the constructor, so the
 * block needs no other classes. The view uses RecyclerView.LayoutParams so it can be placed as a
 * recycler row.
 */
package com.meituan.android.travel.voucher.newlist.block.bottom;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BottomSpacerBlock extends WeaverBlock {
    public BottomSpacerBlock(Context context, RipperModel parentModel) {
        // The view is created first and passed into the presenter. The presenter and the parent
        // model are then handed to WeaverBlock.
        super(new BasePresenter<BaseRipperView>(context,
                new BaseRipperView(context) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final ValueHolder createModel() {
                        // When PatchProxy.isSupport reports a redirect through
                        // changeQuickRedirect, the body is skipped and accessDispatch's result is
                        // returned in its place. The same check opens each method below.
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "92dc3ff9dc734fcf42a39c8fb1957dfa", 4611686018427387904L, new Class[0], ValueHolder.class)) {
                            return (ValueHolder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "92dc3ff9dc734fcf42a39c8fb1957dfa", new Class[0], ValueHolder.class);
                        }
                        return new ValueHolder<>();
                    }

                    @Override
                    public final View createView(Bundle data, ViewGroup parent) {
                        if (PatchProxy.isSupport(new Object[]{data, parent}, this, changeQuickRedirect, false, "d28844261441ff0848972cc34964ab97", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
                            return (View) PatchProxy.accessDispatch(new Object[]{data, parent}, this, changeQuickRedirect, false, "d28844261441ff0848972cc34964ab97", new Class[]{Bundle.class, ViewGroup.class}, View.class);
                        }
                        View v = new View(getContext());
                        // The height is 45 dp converted to pixels for the screen density; for
                        // example, 90 px at a density of 2.0. The width matches the parent.
                        v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(getContext(), 45.0f)));
                        return v;
                    }

                }) {
            // The body is empty, so any event delivered to this block is dropped.
            @Override
            public final void onEvent(Object e) {
            }
        }, parentModel);
    }
}
