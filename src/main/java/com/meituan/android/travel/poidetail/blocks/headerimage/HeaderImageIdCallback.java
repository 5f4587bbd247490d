/*
 * Adapts an Rx Action1 to HeaderImageView's auto-scroll step. call casts each emitted value to
 * Long and hands it, with the view bound at construction, to the static
 * HeaderImageView.autoScrollNext. PatchProxy.isSupport is checked first in both create and call,
 * and only a false result lets their own body run.
 */
package com.meituan.android.travel.poidetail.blocks.headerimage;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Rx callback that hands an emitted {@link Long} to {@link HeaderImageView}.
 */
public final class HeaderImageIdCallback implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final HeaderImageView imageView;

    public HeaderImageIdCallback(HeaderImageView imageView) {
        this.imageView = imageView;
    }

    public static Action1 create(HeaderImageView headerImageView) {
        // Static factory: PatchProxy receives a null target and true as the static flag; otherwise
        // a new callback for the given view is returned as a plain Action1.
        return PatchProxy.isSupport(new Object[]{headerImageView}, null, changeQuickRedirect, true, "116ca1eb8f4892cbf96dc6dd1dd4157c", 4611686018427387904L, new Class[]{HeaderImageView.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{headerImageView}, null, changeQuickRedirect, true, "116ca1eb8f4892cbf96dc6dd1dd4157c", new Class[]{HeaderImageView.class}, Action1.class) : new HeaderImageIdCallback(headerImageView);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "3f3c5a108a1a2d55a058ef5ba0d3d35f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "3f3c5a108a1a2d55a058ef5ba0d3d35f", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Emitted values must be Long; any other type fails this cast with ClassCastException.
            HeaderImageView.autoScrollNext(this.imageView, (Long) obj);
        }
    }
}
