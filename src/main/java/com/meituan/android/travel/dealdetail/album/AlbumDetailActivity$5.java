package com.meituan.android.travel.dealdetail.album;

import android.graphics.drawable.BitmapDrawable;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.travel.utils.BitmapLoader;
import com.meituan.android.travel.utils.DarkenedImageTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * When the first alpha animation ends, requests the next background image and then plays val$c on
 * the background view.
 */
public final class AlbumDetailActivity$5 implements Animation.AnimationListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final AlbumDetailActivity val$d;
    public final String val$b;
    public final AlphaAnimation val$c;

    public AlbumDetailActivity$5(AlbumDetailActivity albumDetailActivity, String str, AlphaAnimation alphaAnimation) {
        this.val$d = albumDetailActivity;
        this.val$b = str;
        this.val$c = alphaAnimation;
    }

    public final void onAnimationStart(Animation animation) {
    }

    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "dc1afce245c19d1be81b113c9c22992d", 4611686018427387904L, new Class[]{Animation.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "dc1afce245c19d1be81b113c9c22992d", new Class[]{Animation.class}, Void.TYPE);
            return;
        }
        // The target must point at the background view before loading. A cached drawable is shown
        // right away, and an async load delivers to targetView later.
        AlbumDetailActivity.getBitmapLoader(this.val$d).targetView = AlbumDetailActivity.getBackgroundView(this.val$d);
        BitmapLoader bitmapLoader = AlbumDetailActivity.getBitmapLoader(this.val$d);
        String url = ImageUrlUtils.formatImageUrl(this.val$b);
        // Show the cached drawable if present, otherwise load it asynchronously.
        if (PatchProxy.isSupport(new Object[]{url}, bitmapLoader, BitmapLoader.changeQuickRedirect, false, "361997b01f82f6cdb79533e36abc7376", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, bitmapLoader, BitmapLoader.changeQuickRedirect, false, "361997b01f82f6cdb79533e36abc7376", new Class[]{String.class}, Void.TYPE);
        } else if (bitmapLoader.cache.get(url) != null) {
            bitmapLoader.setBackground(bitmapLoader.cache.get(url), 0);
        } else if (PatchProxy.isSupport(new Object[]{url}, bitmapLoader, BitmapLoader.changeQuickRedirect, false, "c5d62036ea13d5857282df03c8a98d1a", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, bitmapLoader, BitmapLoader.changeQuickRedirect, false, "c5d62036ea13d5857282df03c8a98d1a", new Class[]{String.class}, Void.TYPE);
        } else {
            // The load completes asynchronously, so val$c can start before the new image arrives.
            new DarkenedImageTask(bitmapLoader, url).exe();
        }
        AlbumDetailActivity.getBackgroundView(this.val$d).startAnimation(this.val$c);
    }

    public final void onAnimationRepeat(Animation animation) {
    }
}
