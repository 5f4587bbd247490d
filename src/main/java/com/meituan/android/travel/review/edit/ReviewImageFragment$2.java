package com.meituan.android.travel.review.edit;

import android.graphics.Bitmap;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.review.image.common.ImageLoadCallback;

public final class ReviewImageFragment$2 implements ImageLoadCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final /* synthetic */ ReviewImageFragment fragment;

    public ReviewImageFragment$2(ReviewImageFragment reviewImageFragment) {
        this.fragment = reviewImageFragment;
    }

    public final void onImageLoaded(Bitmap bitmap) {
        // When PatchProxy reports a handler for this method, the call is routed through
        // accessDispatch and the body below never runs.
        if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, "a4558288d0628131a6cf9f3fe2a41b15", 4611686018427387904L, new Class[]{Bitmap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeQuickRedirect, false, "a4558288d0628131a6cf9f3fe2a41b15", new Class[]{Bitmap.class}, Void.TYPE);
            return;
        }
        ReviewImageFragment.getImageView(this.fragment).setImageBitmap(bitmap);
        // 0 is View.VISIBLE; the image view is revealed only after a bitmap arrives.
        ReviewImageFragment.getImageView(this.fragment).setVisibility(View.VISIBLE);
        this.fragment.updateStatus();
    }

    public final void updateVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "88887f1e7a7ae03cdf66c5d51011ddc5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88887f1e7a7ae03cdf66c5d51011ddc5", new Class[0], Void.TYPE);
            return;
        }
        // 8 is View.GONE, so the progress view and label container give up their layout space
        // while the error view (0, View.VISIBLE) is shown.
        ReviewImageFragment.getProgressView(this.fragment).setVisibility(View.GONE);
        ReviewImageFragment.getErrorView(this.fragment).setVisibility(View.VISIBLE);
        ReviewImageFragment.getLabelContainer(this.fragment).setVisibility(View.GONE);
    }
}
