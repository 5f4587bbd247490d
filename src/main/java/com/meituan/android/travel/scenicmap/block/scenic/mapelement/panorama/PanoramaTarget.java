package com.meituan.android.travel.scenicmap.block.scenic.mapelement.panorama;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.meituan.robust.ChangeQuickRedirect;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Receives one panorama point's thumbnail: it is kept on the point, with its size, and the
 * callback is told so the map can be redrawn. A failed load leaves the point without a bitmap, so
 * it is not drawn.
 */
public class PanoramaTarget implements Target {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ScenicPanoramaMaterielResponse.ScenicPanoramaMateriel materiel;
    private final PanoramaCallback callback;

    public interface PanoramaCallback {
        void onLoaded();
    }

    public PanoramaTarget(Context context, ScenicPanoramaMaterielResponse.ScenicPanoramaMateriel materiel, PanoramaCallback callback) {
        this.materiel = materiel;
        this.callback = callback;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        if (this.materiel == null || bitmap == null) {
            return;
        }
        this.materiel.bitmap = bitmap;
        this.materiel.iconWidth = bitmap.getWidth();
        this.materiel.iconHeight = bitmap.getHeight();
        if (this.callback != null) {
            this.callback.onLoaded();
        }
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
