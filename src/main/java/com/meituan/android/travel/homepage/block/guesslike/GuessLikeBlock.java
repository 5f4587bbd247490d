/*
 * Contributes an empty block to the ripper framework. createView returns a bare View built from
 * getContext2(), createModel returns null so the block carries no model, and the PositionFilter
 * test answers true for every position. Each guarded method first asks PatchProxy whether
 * changeQuickRedirect supplies a replacement, and when it does, the call is dispatched there
 * instead of running the body below.
 */
package com.meituan.android.travel.homepage.block.guesslike;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.helper.PositionHelper;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GuessLikeBlock extends BaseRipperView implements PositionHelper.PositionFilter {
    /**
     * Redirect handed to each PatchProxy guard in this class, together with that method's argument
     * and return types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public GuessLikeBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0f9f1cdde38a1c1d2d79a2cc0af49a87", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0f9f1cdde38a1c1d2d79a2cc0af49a87", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "a87033f72299bf1ba0e0e392a4238b35", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "a87033f72299bf1ba0e0e392a4238b35", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Neither the bundle nor the parent is read, and the result is a plain View with no
        // content of its own.
        return new View(getContext2());
    }

    @Override
    public final ValueHolder createModel() {
        return null;
    }

    @Override // com.meituan.android.ripperweaver.helper.PositionHelper.PositionFilter
    public final boolean test(int position) {
        // Returns true whatever the position, including zero or negative values.
        return true;
    }
}
