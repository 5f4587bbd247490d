/*
 * Builds a plain View that fills the parent's width, with the background color and dp height given
 * to the constructor. createModel returns an empty ValueHolder, and createView reads only the two
 * fields.
 */
package com.meituan.android.travel.search.newsearchresult.block;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * SpacerView
 */
public class SpacerView extends BaseRipperView<ValueHolder<Object>, SpacerPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Color int passed directly to View.setBackgroundColor.
     */
    private int backgroundColor;
    /**
     * Measured in dp, not pixels.
     */
    private int height;

    public SpacerView(Context context, int backgroundColor, int height) {
        super(context);
        // On the patched path the else branch is skipped, so both fields keep their default 0
        // unless the patch sets them.
        if (PatchProxy.isSupport(new Object[]{context, new Integer(backgroundColor), new Integer(height)}, this, changeQuickRedirect, false, "16404117c8dea4716ffe4497bf222c29", 6917529027641081856L, new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(backgroundColor), new Integer(height)}, this, changeQuickRedirect, false, "16404117c8dea4716ffe4497bf222c29", new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // These are the values createView reads: the background color and the height,
            // which goes through dp2px.
            this.backgroundColor = backgroundColor;
            this.height = height;
        }
    }

    @Override
    public final ValueHolder<Object> createModel() {
        // Returns a new, empty ValueHolder; createView never reads the model.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ecb0822e55b1f63cf1d8dfd288433a0b", 4611686018427387904L, new Class[0], ValueHolder.class) ? (ValueHolder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ecb0822e55b1f63cf1d8dfd288433a0b", new Class[0], ValueHolder.class) : new ValueHolder<>();
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        View space;
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "73b0ee84d1f8954af3d963533beabeea", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            // A patched createView returns its own View, and no spacer is built.
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "73b0ee84d1f8954af3d963533beabeea", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The View is created from the container's Context rather than the constructor's. A null
        // container throws NullPointerException here.
        space = new View(container.getContext());
        space.setBackgroundColor(backgroundColor);
        // The spacer fills the parent's width. Its height is CollectionUtils2.dp2px(height), which
        // is the height given to the constructor in the unpatched path.
        space.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CollectionUtils2.dp2px(height)));
        return space;
    }
}
