/*
 * Wraps a given ImageView in a FrameLayout so it can be frozen and unfrozen. pauseGif snapshots
 * what the image view currently draws into a second, normally hidden ImageView and swaps
 * visibility, and resumeGif swaps back. The two methods only toggle visibility and set the
 * snapshot, so they may be called in any order.
 */
package com.meituan.android.travel.widgets;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GifView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView sourceView;
    private ImageView staticView;

    /**
     * The passed view becomes a child here, so it must not already have a parent, or addView
     * throws.
     */
    public GifView(ImageView imageView) {
        super(imageView.getContext());
        if(PatchProxy.isSupport(new Object[]{imageView}, this, changeQuickRedirect, false, "1cc84340ac43d1bbb75c976904585328", 6917529027641081856L, new Class[]{ImageView.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{imageView}, this, changeQuickRedirect, false, "1cc84340ac43d1bbb75c976904585328", new Class[]{ImageView.class}, Void.TYPE);
            return;
        }
        this.sourceView = imageView;
        this.staticView = new ImageView(getContext());
        this.staticView.setVisibility(View.GONE);
        addView(this.sourceView);
        addView(this.staticView);
    }

    public final void pauseGif() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc3249c2d6f03fbcd2c727573330d69b", 4611686018427387904L, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc3249c2d6f03fbcd2c727573330d69b", new Class[0], Void.TYPE);
            return;
        }
        this.sourceView.setDrawingCacheEnabled(true);
        if (this.sourceView.getDrawingCache() != null) {
            // The cache bitmap is copied because disabling the drawing cache right afterwards
            // releases it; if no cache could be built, the earlier snapshot, if any, is shown
            // instead.
            this.staticView.setImageBitmap(Bitmap.createBitmap(this.sourceView.getDrawingCache()));
        }
        this.sourceView.setDrawingCacheEnabled(false);
        // The snapshot takes the source view's place on screen; the source is set GONE, not
        // removed, so resumeGif can bring it back.
        this.staticView.setVisibility(View.VISIBLE);
        this.sourceView.setVisibility(View.GONE);
    }

    public final void resumeGif() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "85e05885dd156742810859b0937195da", 4611686018427387904L, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "85e05885dd156742810859b0937195da", new Class[0], Void.TYPE);
            return;
        }
        this.staticView.setVisibility(View.GONE);
        this.sourceView.setVisibility(View.VISIBLE);
    }
}
