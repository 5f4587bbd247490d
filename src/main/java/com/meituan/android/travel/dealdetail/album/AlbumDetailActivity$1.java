package com.meituan.android.travel.dealdetail.album;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Shrinks pages as they move away from the centre, so neighbouring photos show smaller.
 */
public final class AlbumDetailActivity$1 implements ViewPager.PageTransformer {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final AlbumDetailActivity this$0;

    public AlbumDetailActivity$1(AlbumDetailActivity albumDetailActivity) {
        this.this$0 = albumDetailActivity;
    }

    public final void transformPage(View view, float f) {
        // When PatchProxy reports support, the call is dispatched through it and the body below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{view, new Float((double) f)}, this, changeQuickRedirect, false, "5bd9f0cebbe60285e5d65eea47ca9bf1", 4611686018427387904L, new Class[]{View.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Float((double) f)}, this, changeQuickRedirect, false, "5bd9f0cebbe60285e5d65eea47ca9bf1", new Class[]{View.class, Float.TYPE}, Void.TYPE);
        } else if (view != null) {
            // Scale is 1.0 at f=0, 0.9 at |f|=0.5 and 0.8 at |f|=1. Beyond one page it keeps
            // falling, to 0.6 at |f|=2.
            view.setScaleY((1.0f - Math.abs(f)) * 0.19999999f + 0.8f);
            view.setScaleX((1.0f - Math.abs(f)) * 0.19999999f + 0.8f);
        }
    }
}
