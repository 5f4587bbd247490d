/*
 * Adapts an Rx Action1 to HeaderImageView's error handling. call casts the emitted object to
 * Throwable and passes it, with the view bound at construction, to the static
 * HeaderImageView.onAutoScrollError. Both create and call consult PatchProxy first, and the
 * forwarding runs only when PatchProxy.isSupport returns false.
 */
package com.meituan.android.travel.poidetail.blocks.headerimage;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Rx callback that hands an emitted {@link Throwable} to {@link HeaderImageView}.
 */
public final class HeaderImageErrorCallback implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once by the constructor with no null check, and passed unchanged to onAutoScrollError.
     */
    private final HeaderImageView imageView;

    public HeaderImageErrorCallback(HeaderImageView imageView) {
        this.imageView = imageView;
    }

    public static Action1 create(HeaderImageView headerImageView) {
        return PatchProxy.isSupport(new Object[]{headerImageView}, null, changeQuickRedirect, true, "1b3da4bf8657d4593d3135dfc8fab70d", 4611686018427387904L, new Class[]{HeaderImageView.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{headerImageView}, null, changeQuickRedirect, true, "1b3da4bf8657d4593d3135dfc8fab70d", new Class[]{HeaderImageView.class}, Action1.class) : new HeaderImageErrorCallback(headerImageView);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "a77318d59833319041c97fd64bf9714f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "a77318d59833319041c97fd64bf9714f", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast requires every emitted value to be a Throwable; any other type throws
            // ClassCastException here before onAutoScrollError is reached.
            HeaderImageView.onAutoScrollError(this.imageView, (Throwable) obj);
        }
    }
}
