/*
 * Builds a block that adds only blank space at the bottom of the home page list. An anonymous
 * BaseRipperView creates an empty ValueHolder model and a plain full-width View 48dp tall.
 * BottomDividerPresenter ignores every event, so nothing changes after the view is made. The
 * constructor wires the view into the presenter and hands both, with the RipperModel, to
 * WeaverBlock.
 */
package com.meituan.android.travel.homepage.block.bottomdivider;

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

public final class BottomDividerBlock extends WeaverBlock {
    public BottomDividerBlock(Context context, RipperModel ripperModel) {
        super(new BottomDividerPresenter(context, new BaseRipperView(context) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final ValueHolder createModel() {
                // An empty ValueHolder is enough here because createView draws nothing from the
                // model.
                return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a7651a1fa2438a3e716b0ccca769d42c", 4611686018427387904L, new Class[0], ValueHolder.class) ? (ValueHolder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a7651a1fa2438a3e716b0ccca769d42c", new Class[0], ValueHolder.class) : new ValueHolder();
            }

            @Override
            public final View createView(Bundle bundle, ViewGroup root) {
                if (PatchProxy.isSupport(new Object[]{bundle, root}, this, changeQuickRedirect, false, "929329db096765c9f633af3df83c30c6", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
                    return (View) PatchProxy.accessDispatch(new Object[]{bundle, root}, this, changeQuickRedirect, false, "929329db096765c9f633af3df83c30c6", new Class[]{Bundle.class, ViewGroup.class}, View.class);
                }
                // The bare View gets no content or background here, so it shows as empty space.
                View line = new View(getContext2());
                // Height is 48dp in pixels, e.g. 96px at density 2.
                // RecyclerView layout params are used because the row sits in a RecyclerView.
                line.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(getContext2(), 48.0f)));
                return line;
            }
        }), ripperModel);
    }

    static class BottomDividerPresenter extends BasePresenter<BaseRipperView> {
        public BottomDividerPresenter(Context context, BaseRipperView view) {
            super(context, view);
        }

        /**
         * Every event is dropped, since the divider has no state to update.
         */
        @Override
        public final void onEvent(Object event) {
        }
    }
}
